/*
 * Static helpers for an Android app's screens: dialogs and toasts, file and directory handling,
 * time and progress formatting, mail and link intents, and runtime permission checks. Settings
 * such as favourites, first launch, the rate-app counter, sound index, language and timer start
 * each live under a fixed string key, read and written through a fresh AppSharedPref per call. The
 * single instance from getInstance caches the ringtone list that getRingToneList builds from raw
 * resources, and hands that same list to a background thread that writes each item's duration.
 * getTimerValueBy positions line up with getTimerIntervalList indices.
 */
package islamic.ringtone.despo.utility;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.selnotix.islamicringtones.islam.bestislamicringtones.R;

import islamic.ringtone.despo.model.DespacitoSongsItem;
import islamic.ringtone.despo.songs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.StringHelper;

public class AppUtility {

	public static boolean DEBUG = true;

	private AppUtility() {
	}

	/**
	 * Created lazily by getInstance and only assigned there, so the cached song list lives as long
	 * as the process.
	 */
	private static AppUtility instance;
	/**
	 * Filled once by getRingToneList; the same list object is returned to callers and also written
	 * to by the duration thread that calculateRTDuration starts.
	 */
	private ArrayList<DespacitoSongsItem> arrSongsList;

	/**
	 * Creates the object on the first call only; later calls return the same one, so its song
	 * cache is shared by every caller.
	 */
	public static AppUtility getInstance() {
		if (instance == null) {
			instance = new AppUtility();
		}
		return instance;
	}

	public static boolean isFileOrDirExist(String path) {
		boolean mExist = false;
		File f = new File(path);
		if (f.exists()) {
			mExist = true;
		}
		return mExist;
	}

	public static void writeConsoleLog(String msg) {
		System.out.println(msg);
	}

	public static void showToastMsg(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * mkdirs also creates any missing parent directories; an existing path, file or directory, is
	 * left as it is.
	 */
	public static void createDirectory(String path) {
		if (!new File(path).exists())
			new File(path).mkdirs();
	}

	public static void showErrorMessage(Activity activity, String titleString, String messageString) {
		new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE).setTitleText(titleString)
				.setContentText(messageString).show();

	}

	public static void showSuccessMessage(Activity activity, String titleString, String messageString) {
		new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE).setTitleText(titleString)
				.setContentText(messageString).show();
	}

	public static void showSuccessMessages(final Activity activity, String titleString, String messageString) {
		// The confirm button stores "valide" = true in the private "MyPref" preferences with
		// commit, which writes synchronously, before dismissing. The cancel button only cancels
		// the dialog and writes nothing, so the flag keeps its earlier value.
		new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE).setTitleText(titleString)
				.setContentText(messageString).setConfirmButton("ok", new SweetAlertDialog.OnSweetClickListener() {

					@Override
					public void onClick(SweetAlertDialog sweetDialog) {
						SharedPreferences pref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = pref.edit();
						editor.putBoolean("valide", true);
						editor.commit();
						sweetDialog.dismiss();
					}
				}).setCancelButton("cancel", new CancelSweetClickListener()).show();
	}

	@SuppressLint("NewApi")
	public static void showMessageDialog(Activity activity, String titleString, String messageString) {
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle(titleString);
		builder.setMessage(messageString);

		// The listener does nothing; AlertDialog dismisses itself when one of its buttons is
		// tapped, so "Ok" still closes the dialog.
		builder.setNeutralButton("Ok", new NoOpClickListener());
		builder.show();
	}

	/**
	 * Copies until read returns -1 with a 1 MiB buffer, writing only the bytes actually read each
	 * round; neither stream is flushed or closed here, so the caller owns both.
	 */
	public static void copyFile(InputStream in, OutputStream out) throws IOException {
		final int BUFFER_SIZE = 1024 * 1024;
		byte[] buffer = new byte[BUFFER_SIZE];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	/**
	 * A directory goes through the recursive deleteNoneEmptyDir; anything else goes through
	 * File.delete, which returns false for a path that does not exist.
	 */
	public static boolean removeFile(String path) {
		boolean result = false;
		File file = new File(path);
		if (file.isDirectory()) {
			result = deleteNoneEmptyDir(file);
		} else
			result = file.delete();
		return result;
	}

	public static boolean removeDirectory(String path) {
		boolean result;
		File file = new File(path);
		result = deleteNoneEmptyDir(file);
		return result;
	}

	/**
	 * Deletes depth first, every child before its parent, because File.delete fails on a non-empty
	 * directory. The first child that cannot be deleted stops the walk and returns false, leaving
	 * that child, its later siblings and all its ancestors in place.
	 */
	public static boolean deleteNoneEmptyDir(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory())
			for (String child : fileOrDirectory.list()) {
				if (!deleteNoneEmptyDir(new File(fileOrDirectory, child)))
					return false;
			}
		return fileOrDirectory.delete();
	}

	/* read a text file line by line; null when it cannot be read */
	public static String readTextFile(String path) {
		// readLine strips line terminators and a '\n' is added after each line, so "a\r\nb" comes
		// back as "a\nb\n" and a file without a final newline gains one. A missing file raises
		// FileNotFoundException, an IOException, and yields null; an empty file yields "".
		File file = new File(path);
		StringBuilder text = new StringBuilder();
		try {
			BufferedReader br = new BufferedReader(new FileReader(file));
			String line;
			while ((line = br.readLine()) != null) {
				text.append(line);
				text.append('\n');
			}
			br.close();
		} catch (IOException e) {
			return null;
		}
		return text.toString();
	}

	public static Spanned getHtmlTxt(String htmlData) {
		return Html.fromHtml(htmlData);
	}

	public static String getCommaSepStr(ArrayList<String> nameSelectedList) {
		// Joins with "," and no spaces: ["a","b"] gives "a,b", and an empty list gives "".
		return TextUtils.join(",", nameSelectedList);
	}

	public static void composeMailBy(Context context, String emailToS, int type) {
		try {
			String[] emailTo = { emailToS };
			// Only the recipient is filled in; the chooser lets the user pick a mail app, and if
			// no activity can take it the exception is swallowed and nothing is shown.
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emailTo);
			context.startActivity(Intent.createChooser(emailIntent, "Send mail"));
		} catch (ActivityNotFoundException e) {
		}
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static int getDimensionInPixel(Context context, int dp) {
		Resources r = context.getResources();
		// applyDimension returns a float that the cast truncates: 10 dp at density 2.625 gives
		// 26.25, returned as 26.
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
		return px;
	}

	// get favorite sound list
	public static ArrayList<String> getFavItemList(Context context) {
		AppSharedPref sharepref = new AppSharedPref(context);
		ArrayList<String> favList = sharepref.getValue_list("FAV_LIST");
		return favList;
	}

	// get already stored list
	public static boolean isFavItem(Context context, String item) {
		AppSharedPref sharepref = new AppSharedPref(context);
		ArrayList<String> favList = sharepref.getValue_list("FAV_LIST");
		if (favList.contains(item))
			return true;
		return false;
	}

	// save or delete added item
	public static void saveFavItem(Context context, String item) {
		AppSharedPref sharepref = new AppSharedPref(context);
		ArrayList<String> favList = sharepref.getValue_list("FAV_LIST");
		if (favList.contains(item))
			favList.remove(item);
		else
			favList.add(item);
		sharepref.setValue_list("FAV_LIST", favList);
	}

	public static void setFirstTimeLaunch(Context context, boolean status) {
		AppSharedPref sharepref = new AppSharedPref(context);
		sharepref.setValue_bool("IS_FIRST_TIME_LAUNCH", status);
	}

	/**
	 * true is passed as the fallback, so a device on which setFirstTimeLaunch was never called
	 * reports a first launch.
	 */
	public static boolean isFirstTimeLaunch(Context context) {
		AppSharedPref sharepref = new AppSharedPref(context);
		return sharepref.getValue_bool("IS_FIRST_TIME_LAUNCH", true);
	}

	/* Get Resource string */
	public static String getResStringBy(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	/* function for open web link */
	public static void openWebLink(Context context, String url) {
		try {
			Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			context.startActivity(webIntent);
		} catch (ActivityNotFoundException e) {
		}
	}

	/* function for open play store link */
	public static void openPlayStore(Context context, String url) {
		try {
			Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			context.startActivity(playStoreIntent);
		} catch (ActivityNotFoundException e) {
		}
	}

	/* function for set rate app options (true once the counter reaches 10) */
	public static boolean isRateAppOption(Context context) {
		AppSharedPref sharepref = new AppSharedPref(context);
		// get current index
		int currentIndex = sharepref.getValue_int("RATE_APP_INDEX_KEY");
		boolean showRate = false;
		// 99 is the done marker written by setRateAppOptionDone; it short-circuits to false
		// without writing, so the counter stops advancing.
		if (currentIndex == 99) {
			return false;
		}
		// Worked values: stored 5 saves 6 and returns false; stored 10, or anything from 11 to 98,
		// resets to 0, saves 1 and returns true, so the prompt comes back ten calls later.
		if (currentIndex >= 10) {// reset the index
			currentIndex = 0;
			showRate = true;
		}

		// save the new index
		sharepref.setValue_int("RATE_APP_INDEX_KEY", currentIndex + 1);
		return showRate;
	}

	/* function for set rate app options done(never shown again) */
	public static void setRateAppOptionDone(Context context) {
		// This is the sentinel isRateAppOption checks first, so after this call that method
		// returns false on every call as long as nothing else rewrites the key.
		int currentStatus = 99;// mark as done

		AppSharedPref sharepref = new AppSharedPref(context);
		sharepref.setValue_int("RATE_APP_INDEX_KEY", currentStatus);
	}

	/* function for save sound selected item */
	public static void saveSoundItemIndex(Context context, int itemIndex) {
		AppSharedPref sharepref = new AppSharedPref(context);
		sharepref.setValue_int("SOUND_INDEX_KEY", itemIndex);
	}

	/* function for get sound selected item index */
	public static int getSoundItemIndex(Context context) {
		AppSharedPref sharepref = new AppSharedPref(context);
		return sharepref.getValue_int("SOUND_INDEX_KEY");
	}

	/* function for save language settings */
	public static void saveLanguageOption(Context context, String languageCode) {
		AppSharedPref sharepref = new AppSharedPref(context);
		sharepref.setValue_string("LANG_KEY", languageCode);
	}

	/* function for getting language code */
	public static String getSavedLanguageOption(Context context) {
		AppSharedPref sharepref = new AppSharedPref(context);
		String languageCode = sharepref.getValue_string("LANG_KEY");
		// An empty stored code is reported as null, so callers can tell "nothing saved" apart from
		// a real code.
		if (languageCode.length() > 0)
			return languageCode;
		return null;
	}

	/* format seconds as a short time string */
	public static final String makeShortTimeString(final Context context, long secs) {
		long hours, mins, seconds;
		String durationFormat;
		// Splits seconds into hours, minutes and seconds: 3725 becomes 1, 2 and 5. The long
		// resource format is chosen only when hours is non-zero; both formats receive hours,
		// minutes and seconds in that order.
		hours = secs / 3600;
		secs = secs % 3600;
		mins = secs / 60;
		secs = secs % 60;
		seconds = secs;
		durationFormat = context.getResources()
				.getString(hours == 0 ? R.string.durationformatshort : R.string.durationformatlong);

		String timer_string = String.format(durationFormat, hours, mins, seconds);
		return timer_string == null ? "0.0" : timer_string;
	}

	/* getTimerValueBy */
	public static int getTimerValueBy(int position) {
		// default time - 10 seconds
		int TIMER_INTERVAL = 10;
		// Positions 0 to 10 follow the order of getTimerIntervalList, so position 7 ("2 hours")
		// gives 7200 seconds. Any other position, negatives included, matches no case and keeps
		// the 10-second default.
		switch (position) {
		case 0:
			TIMER_INTERVAL = (2 * 60);// 2 mins
			break;
		case 1:
			TIMER_INTERVAL = (10 * 60);// 10 mins
			break;
		case 2:
			TIMER_INTERVAL = (15 * 60);// 15 mins
			break;
		case 3:
			TIMER_INTERVAL = (20 * 60);// 20 mins
			break;
		case 4:
			TIMER_INTERVAL = (30 * 60);// 30 mins
			break;
		case 5:
			TIMER_INTERVAL = (45 * 60);// 45 mins
			break;
		case 6:
			TIMER_INTERVAL = (60 * 60);// 1 hours
			break;
		case 7:
			TIMER_INTERVAL = (2 * 60 * 60);// 2 hours
			break;
		case 8:
			TIMER_INTERVAL = (3 * 60 * 60);// 3 hours
			break;
		case 9:
			TIMER_INTERVAL = (4 * 60 * 60);// 4 hours
			break;
		case 10:
			TIMER_INTERVAL = (5 * 60 * 60);// 5 hours
			break;
		}
		return TIMER_INTERVAL;
	}

	/* function for getting time in minute to people's text */
	public static String getDurationBreakdownInText(long duration) {
		// Hours are taken modulo 24 and whole days are dropped, so 90061 seconds prints "1 hours 1
		// mins 1 secs". Hours appear only when non-zero: 125 gives "2 mins 5 secs". Zero is
		// accepted and gives "0 mins 0 secs"; only negative input throws.
		if (duration < 0) {
			throw new IllegalArgumentException("Duration must be greater than zero!");
		}
		long hours = TimeUnit.SECONDS.toHours(duration) % 24;
		long minutes = TimeUnit.SECONDS.toMinutes(duration) % 60;
		long seconds = TimeUnit.SECONDS.toSeconds(duration) % 60;
		if (hours > 0) {
			return (String.format("%d hours %d mins %d secs", hours, minutes, seconds));
		} else {
			return (String.format("%d mins %d secs", minutes, seconds));
		}
	}

	public static String getDurationBreakdown(long duration) {
		// Same breakdown with zero-padded fields: 125 gives "02:05" and 3725 gives "01:02:05". The
		// hours field is again modulo 24, so 86400 seconds prints "00:00".
		if (duration < 0) {
			throw new IllegalArgumentException("Duration must be greater than zero!");
		}
		long min = TimeUnit.SECONDS.toMinutes(duration) % 60;
		long sec = TimeUnit.SECONDS.toSeconds(duration) % 60;
		String durationText = "";
		long hours = TimeUnit.SECONDS.toHours(duration) % 24;
		if (hours > 0) {
			durationText = String.format("%02d:%02d:%02d", TimeUnit.SECONDS.toHours(duration) % 24, min, sec);
		} else {
			durationText = String.format("%02d:%02d", min, sec);
		}

		return durationText;
	}

	/*
	 * save the timer interval after selections
	 * */
	public static void saveTimerStartTime(Context context, String timerStartTime) {
		AppSharedPref sharepref = new AppSharedPref(context);
		sharepref.setValue_string("SAVE_TIMER_START_TIME", timerStartTime);
	}

	/*
	 * save the timer interval after selections(in milisecs)
	 * */
	public static void saveTimerStartTimeInMillis(Context context, long timerStartTimeInMillis) {
		AppSharedPref sharepref = new AppSharedPref(context);
		sharepref.setValue_long("SAVE_TIMER_START_TIME_IN_MILLIS", timerStartTimeInMillis);
	}

	/*
	 * function for get TimerStartTimeInMillis
	 * */
	public static long getTimerStartTimeInMillis(Context context) {
		AppSharedPref sharepref = new AppSharedPref(context);
		// 0 is passed as the fallback for when no start time in milliseconds has been saved.
		return sharepref.getValue_long("SAVE_TIMER_START_TIME_IN_MILLIS", 0);
	}

	/*
	 * function for get StartTime
	 * */
	public static String getTimerStartTime(Context context) {
		AppSharedPref sharepref = new AppSharedPref(context);
		return sharepref.getValue_string("SAVE_TIMER_START_TIME");
	}

	/*
	 * Function to get Progress percentage
	 * @param currentDuration
	 * 
	 * @param totalDuration
	 */
	public static int getProgressPercentage(long currentDuration, long totalDuration) {
		Double percentage = (double) 0;

		// Both inputs are milliseconds cut to whole seconds before dividing, so 45999 ms of 180000
		// ms counts as 45 of 180 seconds and gives 25. A total under 1000 ms becomes 0 seconds;
		// the double division then yields NaN when current is also 0, whose intValue is 0, or
		// Infinity, whose intValue is Integer.MAX_VALUE.
		long currentSeconds = (int) (currentDuration / 1000);
		long totalSeconds = (int) (totalDuration / 1000);

		// calculating percentage
		percentage = (((double) currentSeconds) / totalSeconds) * 100;

		// return percentage
		return percentage.intValue();
	}

	/*
	 * Function to change progress to timer
	 * @param progress -
	 * 
	 * @param totalDuration
	 * returns current duration in milliseconds
	 */
	public static int progressToTimer(int progress, int totalDuration) {
		int currentDuration = 0;
		// Inverse of getProgressPercentage: progress is a 0 to 100 percentage and totalDuration is
		// milliseconds cut to whole seconds. Progress 50 of 181500 ms uses 181 s, gives 90.5
		// truncated to 90 and returns 90000 ms, so the result is always a whole number of seconds.
		totalDuration = totalDuration / 1000;
		currentDuration = (int) ((((double) progress) / 100) * totalDuration);

		// return current duration in milliseconds
		return currentDuration * 1000;
	}

	/*
	 * Get time list
	 */
	public static ArrayList<String> getTimerIntervalList() {
		// The labels follow the order of the cases in getTimerValueBy; adding, removing or
		// reordering an entry here needs the same change there.
		ArrayList<String> timeList = new ArrayList<>();
		timeList.add("2 mins");
		timeList.add("10 mins");
		timeList.add("15 mins");
		timeList.add("20 mins");
		timeList.add("30 mins");
		timeList.add("45 mins");
		timeList.add("1 hour");
		timeList.add("2 hours");
		timeList.add("3 hours");
		timeList.add("4 hours");
		timeList.add("5 hours");
		return timeList;
	}

	/*
	 * function for get AlbumArt uri
	 */
	public static Uri getAlbumArtUri(long albumId) {
		final Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
		// Appends the album id as the last path segment of the album-art content URI, so id 42
		// ends the URI with "/albumart/42".
		Uri albumArtUri = ContentUris.withAppendedId(sArtworkUri, albumId);
		return albumArtUri;
	}

	/*
	 * Hide keybaord output window
	 * @param activity
	 */
	public static void hideKeybaordWindow(Activity activity) {
		// Check if no view has focus:
		View view = activity.getCurrentFocus();
		// Without a focused view there is no window token to pass, so nothing is hidden.
		if (view != null) {
			InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/* function for check if the device has an accelerometer sensor */
	public static boolean isCompassSensorSupported(Context context) {
		boolean isSupported = false;
		try {
			// The feature checked is the accelerometer; any exception leaves the result false.
			isSupported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);
		} catch (Exception e) {
		}
		return isSupported;
	}

	/* save the bitmap as a png file and get its uri */
	public static Uri getLocalBitmapUri(Context context, Bitmap bmp) {
		Uri bmpUri = null;
		try {
			// The file goes to the app's own external Pictures directory with the current time in
			// its name, so each call writes a new file and earlier ones are kept.
			File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so compress ignores the quality value 70.
			bmp.compress(Bitmap.CompressFormat.PNG, 70, out);
			out.close();
			// A file URI is returned; on IOException the stack trace is printed and null is
			// returned.
			bmpUri = Uri.fromFile(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmpUri;
	}

	/**
	 * Runs on its own thread, so getRingToneList returns before the durations are filled in and
	 * the items are mutated afterwards. An item whose duration cannot be read keeps its value and
	 * the loop goes on with the next.
	 */
	private void calculateRTDuration(final Context context, final ArrayList<DespacitoSongsItem> items) {
		Runnable runnable = new Runnable() {
			public void run() {
				// The size is read once when the loop starts, so items added to the list
				// afterwards are not visited.
				for (int n = 0, size = items.size(); n < size; n++) {
					DespacitoSongsItem entity = items.get(n);
					try {
						entity.mDuration = AppUtility.readAudioDuration(context, entity.getFileName());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		};
		Thread thread = new Thread(runnable);
		thread.start();
	}

	// Read Duration Of Songs
	public static String readAudioDuration(Context context, String fileName) {
		String resCode = "";

		Uri mUri = Uri.parse(StringHelper.newBuilder("android.resource://").append(AppUtility.getPackageName(context)).append("/raw/").append(fileName).toString());
		try {
			mUri.getPath();

			MediaMetadataRetriever mRMetadataRetriever = new MediaMetadataRetriever();
			mRMetadataRetriever.setDataSource(context, mUri);
			// The duration comes back as a decimal string of milliseconds, or null when the source
			// has no such metadata.
			resCode = mRMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			mRMetadataRetriever.release();
			return resCode;
		} catch (Throwable t) {
			// Any Throwable, checked or not, leaves this method unchanged through sneakyRethrow.
			throw sneakyRethrow(t);
		}
	}

	// rethrows any throwable (including checked ones) without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so no ClassCastException occurs and the original
		// throwable is thrown; at the call site T is inferred as RuntimeException, so no throws
		// clause is demanded. The RuntimeException return type lets callers write "throw
		// sneakyRethrow(t)", telling the compiler the path ends there, though this method never
		// returns.
		throw (T) thrown;
	}

	public ArrayList<DespacitoSongsItem> getRingToneList(Context context) {

		// Only a non-empty cache is returned at once; an existing but empty list is kept and
		// filled on this call.
		if (arrSongsList != null && arrSongsList.size() > 0)
			return arrSongsList;
		if (arrSongsList == null) {
			arrSongsList = new ArrayList<DespacitoSongsItem>();
		}

		// Items are collected locally and added to the cache with one addAll, so an exception
		// while resolving a resource leaves the cache empty rather than partly filled.
		ArrayList<DespacitoSongsItem> tempList = new ArrayList<DespacitoSongsItem>();

		// Each entry pairs a display-name string resource with a raw audio resource; this order is
		// the order of the returned list.
		ArrayList<songs> song = new ArrayList<songs>();
		song.add(new songs(R.string.song1, R.raw.song1));
		song.add(new songs(R.string.song2, R.raw.song2));
		song.add(new songs(R.string.song3, R.raw.song3));
		song.add(new songs(R.string.song4, R.raw.song4));
		song.add(new songs(R.string.song5, R.raw.song5));
		song.add(new songs(R.string.song6, R.raw.song6));
		song.add(new songs(R.string.song7, R.raw.song7));
		song.add(new songs(R.string.song8, R.raw.song8));
		song.add(new songs(R.string.song9, R.raw.song9));
		song.add(new songs(R.string.song10, R.raw.song10));

		song.add(new songs(R.string.song11, R.raw.song11));
		song.add(new songs(R.string.song12, R.raw.song12));
		song.add(new songs(R.string.song13, R.raw.song13));
		song.add(new songs(R.string.song14, R.raw.song14));
		song.add(new songs(R.string.song15, R.raw.song15));
		song.add(new songs(R.string.song16, R.raw.song16));
		song.add(new songs(R.string.song17, R.raw.song17));
		song.add(new songs(R.string.song18, R.raw.song18));
		song.add(new songs(R.string.song19, R.raw.song19));
		song.add(new songs(R.string.song20, R.raw.song20));

		song.add(new songs(R.string.song21, R.raw.song21));
		song.add(new songs(R.string.song22, R.raw.song22));
		song.add(new songs(R.string.song23, R.raw.song23));
		song.add(new songs(R.string.song24, R.raw.song24));
		song.add(new songs(R.string.song25, R.raw.song25));
		song.add(new songs(R.string.song26, R.raw.song26));
		song.add(new songs(R.string.song27, R.raw.song27));
		song.add(new songs(R.string.song28, R.raw.song28));
		song.add(new songs(R.string.song29, R.raw.song29));
		song.add(new songs(R.string.song30, R.raw.song30));

		song.add(new songs(R.string.song31, R.raw.song31));
		song.add(new songs(R.string.song32, R.raw.song32));
		song.add(new songs(R.string.song33, R.raw.song33));
		song.add(new songs(R.string.song34, R.raw.song34));
		song.add(new songs(R.string.song35, R.raw.song35));
		song.add(new songs(R.string.song36, R.raw.song36));
		song.add(new songs(R.string.song37, R.raw.song37));
		song.add(new songs(R.string.song38, R.raw.song38));
		song.add(new songs(R.string.song39, R.raw.song39));
		song.add(new songs(R.string.song40, R.raw.song40));

		song.add(new songs(R.string.song41, R.raw.song41));
		song.add(new songs(R.string.song42, R.raw.song42));
		song.add(new songs(R.string.song43, R.raw.song43));
		song.add(new songs(R.string.song44, R.raw.song44));
		song.add(new songs(R.string.song45, R.raw.song45));
		song.add(new songs(R.string.song46, R.raw.song46));
		song.add(new songs(R.string.song47, R.raw.song47));
		song.add(new songs(R.string.song48, R.raw.song48));
		song.add(new songs(R.string.song49, R.raw.song49));
		song.add(new songs(R.string.song50, R.raw.song50));

		song.add(new songs(R.string.song51, R.raw.song51));
		song.add(new songs(R.string.song52, R.raw.song52));
		song.add(new songs(R.string.song53, R.raw.song53));
		song.add(new songs(R.string.song54, R.raw.song54));
		song.add(new songs(R.string.song55, R.raw.song55));
		song.add(new songs(R.string.song56, R.raw.song56));
		song.add(new songs(R.string.song57, R.raw.song57));
		song.add(new songs(R.string.song58, R.raw.song58));
		song.add(new songs(R.string.song59, R.raw.song59));
		song.add(new songs(R.string.song60, R.raw.song60));

		song.add(new songs(R.string.song61, R.raw.song61));
		song.add(new songs(R.string.song62, R.raw.song62));
		song.add(new songs(R.string.song63, R.raw.song63));
		song.add(new songs(R.string.song64, R.raw.song64));
		song.add(new songs(R.string.song65, R.raw.song65));

		song.add(new songs(R.string.song66, R.raw.song66));
		song.add(new songs(R.string.song67, R.raw.song67));
		song.add(new songs(R.string.song68, R.raw.song68));
		song.add(new songs(R.string.song69, R.raw.song69));
		song.add(new songs(R.string.song70, R.raw.song70));

		song.add(new songs(R.string.song71, R.raw.song71));
		song.add(new songs(R.string.song72, R.raw.song72));
		song.add(new songs(R.string.song73, R.raw.song73));
		song.add(new songs(R.string.song74, R.raw.song74));
		song.add(new songs(R.string.song75, R.raw.song75));

		song.add(new songs(R.string.song76, R.raw.song76));
		song.add(new songs(R.string.song77, R.raw.song77));
		song.add(new songs(R.string.song78, R.raw.song78));
		song.add(new songs(R.string.song79, R.raw.song79));
		song.add(new songs(R.string.song80, R.raw.song80));

		song.add(new songs(R.string.song81, R.raw.song81));
		song.add(new songs(R.string.song82, R.raw.song82));
		song.add(new songs(R.string.song83, R.raw.song83));
		song.add(new songs(R.string.song84, R.raw.song84));
		song.add(new songs(R.string.song85, R.raw.song85));
		song.add(new songs(R.string.song86, R.raw.song86));
		song.add(new songs(R.string.song87, R.raw.song87));
		song.add(new songs(R.string.song88, R.raw.song88));
		song.add(new songs(R.string.song89, R.raw.song89));

		for (int counter = 0; counter < song.size(); counter++) {

			// getResourceName returns "package:type/entry", ending for example in "raw/song1", so
			// element 1 after splitting on "/" is the bare entry name.
			String file = context.getResources().getResourceName(song.get(counter).getFileraw());
			String[] fileName = file.split("/");
			DespacitoSongsItem item = new DespacitoSongsItem(context.getString(song.get(counter).getTextname()), "0", "" + fileName[1]);

			tempList.add(item);
		}
		this.arrSongsList.addAll(tempList);
		System.out.println(StringHelper.newBuilder("Total songs count ").append(this.arrSongsList.size()).toString());

		// Durations are written later on the same list returned below, so a caller reading them
		// right away may still see the initial values.
		calculateRTDuration(context, arrSongsList);

		return arrSongsList;
	}

	/**
	 * Does nothing; used where AlertDialog's own button handling is enough to close the dialog.
	 */
	public static class NoOpClickListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(final DialogInterface dialog, final int which) {
		}
	}

	public static class DismissClickListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(final DialogInterface dialog, final int which) {
			dialog.dismiss();
		}
	}

	public static class CancelSweetClickListener implements SweetAlertDialog.OnSweetClickListener {
		@Override
		public void onClick(final SweetAlertDialog dialog) {
			dialog.cancel();
		}
	}

	/* for request storage permission */
	public static boolean checkAndRequestPermissions(Activity activity, boolean requestPermission) {
		int readExternalStoragePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
		int writeExternalStoragePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ArrayList<String> permissions = new ArrayList<>();
		if (readExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (!permissions.isEmpty()) {
			if (requestPermission) {// check for ask permission
				// The request code must match the code the activity checks in its permission result
				// handler.
				ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), AppConstants.REQUEST_ID_MULTIPLE_PERMISSIONS);
			}
			return false;
		}
		return true;
	}

	/* check and request contacts permission */
	public static boolean checkAndRequestContactsPermissions(Activity activity) {
		// When READ_CONTACTS is not granted it is requested and false is returned at once; the
		// answer arrives later under REQUEST_ID_READ_CONTACTS_PERMISSION.
		int contactPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);
		if (contactPermission != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.READ_CONTACTS },
					AppConstants.REQUEST_ID_READ_CONTACTS_PERMISSION);
			return false;
		}
		return true;
	}

	/**
	 * Below API 23 the write-settings permission needs no runtime grant and true is returned. From
	 * API 23 the current canWrite value is returned; when false, a non-cancelable dialog offers to
	 * open the system screen for this package, so the caller must check again once the user comes
	 * back.
	 */
	public static boolean checkSystemWritePermission(Activity activity) {
		boolean retVal = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			retVal = Settings.System.canWrite(activity);
			if (!retVal) {
				new AlertDialog.Builder(activity).setTitle(R.string.set_ringtone)
						.setMessage(activity.getString(R.string.write_setting_text))
						.setPositiveButton(R.string.alert_ok_button, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
								intent.setData(Uri.parse(StringHelper.newBuilder("package:").append(activity.getPackageName()).toString()));
								activity.startActivity(intent);
								dialog.dismiss();
							}
						}).setNegativeButton(android.R.string.cancel, new DismissClickListener()).setCancelable(false).show();
			}
		}
		return retVal;
	}

}
