/*
 * Shows one ringtone item from the launching intent, plays it, and lets the user share it, mark it
 * favourite, or install it as the default ringtone, notification or alarm sound or as a contact's
 * ringtone. onClick routes taps to handlers; installing copies the item's raw resource to external
 * storage, registers the copy in MediaStore and points RingtoneManager or the contact at the new
 * entry. rtPlayer and playState are shared: play and handlePlayPause set them, updateUI renders
 * them, and a handler loop polls progress every 100 ms. Contact assignment runs across callbacks,
 * from a tap or a permission result to the picker to onActivityResult.
 */
package islamic.ringtone.despo;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.selnotix.islamicringtones.islam.bestislamicringtones.R;

import islamic.ringtone.despo.model.DespacitoSongsItem;
import islamic.ringtone.despo.utility.AppConstants;
import islamic.ringtone.despo.utility.AppUtility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnCompletionListener so each player built in play reports the end of its track back
 * to onCompletion on this activity.
 */
public class RTDtlsActivity extends despacito_ParentActivity implements MediaPlayer.OnCompletionListener {
    /**
     * Null whenever nothing is loaded; stop() releases and clears it, and handlePlayPause uses
     * null to choose between building a new player and toggling the existing one.
     */
    private MediaPlayer rtPlayer;
    /**
     * AppConstants.STOPPED, PLAYING or PAUSED. updateUI maps this to the button icon, and both
     * STOPPED and PAUSED show the play icon.
     */
    private int playState;
    private DespacitoSongsItem songsItem;
    private ImageView buttonPlayPause;
    private ImageButton btnFav;
    /**
     * Created while the activity is built, so posted runnables run on the main thread's looper.
     */
    private Handler mHandler = new Handler();
    /**
     * One reused instance, so removeCallbacks in updateProgressBar can find and cancel a tick that
     * is still queued.
     */
    private Runnable mUpdateTimeTask = new ProgressUpdateRunnable();
    private CircleProgressbar btnRTProgress;
    private final List<View> viewsToAnimates = new ArrayList<>();
    private final String TAG = RTDtlsActivity.class.getSimpleName();
    /**
     * Assigned by copyFileToExternalStorage on each copy and closed in its finally block.
     */
    public InputStream in;
    public FileOutputStream out;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rt_details);

        // Both interstitials start loading here so one may be ready by the time the option-button
        // counters reach their thresholds; the show methods do nothing while an ad is not loaded.
        loadInterstitialAd();
        loadInterstitialAd1();

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        loadFbBanner(this, bannerContainer);

        // The launching intent must carry a serializable DespacitoSongsItem under "item"; every
        // handler below reads songsItem, so it is set before buildPageUI runs.
        songsItem = (DespacitoSongsItem) getIntent().getExtras().getSerializable("item");
        buildPageUI();
        setupButtonLayout();
        setupButtonLayout();
    }
    private InterstitialAd interstitialAd;
    private InterstitialAd interstitialAd2;
    /**
     * Creates the interstitial that showAdWithDelay shows and starts loading it; the listener only
     * logs each event.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this,getResources().getString(R.string.interstitial_fb3));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial ad dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // The listener is attached through the load config, and loading runs asynchronously, with
        // its outcome reported only through those callbacks.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }
    private InterstitialAd interstitialAd1;
    /**
     * Same as loadInterstitialAd, but fills interstitialAd1, the ad that showAdWithDelay1 shows,
     * from the same placement string resource.
     */
    public void loadInterstitialAd1() {
        interstitialAd1 = new InterstitialAd(this,getResources().getString(R.string.interstitial_fb3));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial ad dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        interstitialAd1.loadAd(
                interstitialAd1.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }

    /**
     * Fills the name and duration labels from songsItem, restores the favourite button's selected
     * state from stored favourites, and looks up the play button and progress bar that updateUI
     * and the progress loop use.
     */
    private void buildPageUI() {
        TextView tvName, tvTime;
        tvName = findViewById(R.id.tvName);
        tvTime = findViewById(R.id.tvTime);

        tvName.setText(songsItem.getName());
        // Duration is handed over in seconds; the formatting is left to
        // AppUtility.makeShortTimeString.
        tvTime.setText(AppUtility.makeShortTimeString(getApplicationContext(), songsItem.getDurationInSec()));

        btnFav = findViewById(R.id.btnFav);
        // Selected means the item's file name is among the stored favourites; handleFavAction
        // inverts this on each tap.
        btnFav.setSelected(AppUtility.isFavItem(getCurrentContext(), songsItem.getFileName()));

        buttonPlayPause = findViewById(R.id.btnPlayPause);
        btnRTProgress = findViewById(R.id.btnAudioProgress);

        // Register all the click listeners
        setClick(R.id.btnPlayPause);
        setClick(R.id.btnBack);
        setClick(R.id.btnShare);
        setClick(R.id.btnFav);
        setClick(R.id.btnOption1);
        setClick(R.id.btnOption2);
        setClick(R.id.btnOption3);
        setClick(R.id.btnOption4);
    }
    /**
     * Every second tap on option1 tries interstitialAd, and every third tap on option4 tries
     * interstitialAd1; each counter returns to 0 when its ad is tried.
     */
    public int option1ClickCount = 0; // Track clicks on option1
    public int option4ClickCount = 0;
    private void setupButtonLayout() {
        findViewById(R.id.btnOption1);
        findViewById(R.id.btnOption2);
        findViewById(R.id.btnOption3);
        findViewById(R.id.btnOption4);
    }

    /**
     * Can be called with no player, in which case it only resets playState; it leaves the icon
     * alone, so play refreshes it through updateUI afterwards.
     */
    private void stop() {
        if (rtPlayer != null) {
            rtPlayer.stop();
            rtPlayer.release();
            rtPlayer = null;
        }
        playState = AppConstants.STOPPED;
    }

    /**
     * Always starts from a fresh player, because stop() discards any previous one first; prepare()
     * blocks until the source is ready, so start() never runs on an unprepared player.
     */
    private void play(DespacitoSongsItem rtItem) {
        try {
            stop();
            Uri ringToneUri = rtItem.getUriBy(getCurrentContext());
            rtPlayer = new MediaPlayer();
            // Registered before start so onCompletion fires when this track ends.
            rtPlayer.setOnCompletionListener(this);

            rtPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            rtPlayer.setDataSource(getApplicationContext(), ringToneUri);
            rtPlayer.prepare();
            rtPlayer.start();

            playState = AppConstants.PLAYING;

            // Starts the progress loop, which ends on its own once the player is no longer
            // playing.
            updateProgressBar();
        } catch (Exception ex) {
            // A player that could not be prepared is dropped, so the next tap builds a new one.
            if (rtPlayer != null) rtPlayer.release();
            rtPlayer = null;
        }
        // If any step above throws, playState keeps the STOPPED set by stop(), so the play icon
        // is shown.
        updateUI();
    }

    @Override
    public void onClick(View v) {
        // The option buttons map to tone types 1 ringtone, 2 contact, 3 notification and 4 alarm,
        // which handleToneSetup handles.
        switch (v.getId()) {
            case R.id.btnPlayPause:
                handlePlayPause();
                break;
            case R.id.btnBack:
                closeActivity();
                break;
            case R.id.btnShare:
                handleShareRT();
                break;
            case R.id.btnFav:
                handleFavAction();
                break;
            case R.id.btnOption1:
                handleToneSetup(1);

                // The count rises even when handleToneSetup returned early for lack of permission.
                // Example: taps make it 1, then 2, which tries the ad and resets it to 0, so the
                // third tap starts again at 1.
                option1ClickCount++;
                if (option1ClickCount == 2) {
                    showAdWithDelay();

                    option1ClickCount = 0; // Reset the click count
                }

                break;
            case R.id.btnOption2:
                handleToneSetup(2);
                break;
            case R.id.btnOption3:
                handleToneSetup(3);
                break;
            case R.id.btnOption4:
                handleToneSetup(4);

                // Example: the third tap makes the count 3, tries interstitialAd1 and resets it to
                // 0.
                option4ClickCount++;
                if (option4ClickCount == 3) {
                    showAdWithDelay1();

                    option4ClickCount = 0; // Reset the click count
                }

                break;

        }
    }
    /**
     * Shows interstitialAd at once if it has finished loading and is not invalidated; otherwise
     * the tap passes with no ad.
     */
    private void showAdWithDelay() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                return;
            }
            interstitialAd.show();
        }
    }
    /**
     * Same check and show as showAdWithDelay, applied to interstitialAd1.
     */
    private void showAdWithDelay1() {
        if (interstitialAd1 != null && interstitialAd1.isAdLoaded()) {
            if (interstitialAd1.isAdInvalidated()) {
                return;
            }
            interstitialAd1.show();
        }
    }

    /**
     * Copies the raw resource to a file, wraps it in a content URI from FileProvider and offers it
     * to other apps through a chooser.
     */
    private void handleShareRT() {
        // copyFileToExternalStorage catches its own errors and gives null when the copy failed.
        String filePath = copyFileToExternalStorage(songsItem.getSongResID(getCurrentContext()), songsItem.getFileNameWithExt());
        if (filePath == null) return;
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under a path that provider exposes, or getUriForFile throws.
        Uri fileUri = FileProvider.getUriForFile(this, "com.selnotix.islamicringtones.islam.bestislamicringtones", new File(filePath));

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("audio/mp3");
        // EXTRA_STREAM carries the content URI instead of a file path, so the receiving app reads
        // the audio through the provider.
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        startActivity(Intent.createChooser(shareIntent, "Choose"));
    }

    /**
     * With no player, play builds one and refreshes the icon itself, so the early return skips the
     * update below. Otherwise a playing player pauses, a paused one resumes where it stopped, and
     * one that finished starts again from the beginning.
     */
    private void handlePlayPause() {
        if (rtPlayer == null) {
            play(songsItem);
            return;
        }
        if (rtPlayer.isPlaying()) {
            if (rtPlayer != null) {
                rtPlayer.pause();
                playState = AppConstants.PAUSED;
            }
        } else {
            if (rtPlayer != null) {
                rtPlayer.start();
                playState = AppConstants.PLAYING;
            }
        }
        updateUI();
        // Rearms polling after a resume; after a pause the next tick sees isPlaying false and
        // ends.
        updateProgressBar();
    }

    private void updateUI() {
        switch (playState) {
            case AppConstants.STOPPED:
                buttonPlayPause.setImageResource(R.drawable.play_ic_big); //Play
                break;
            case AppConstants.PLAYING:
                buttonPlayPause.setImageResource(R.drawable.pause_ic_big); //Pause
                break;
            case AppConstants.PAUSED:
                buttonPlayPause.setImageResource(R.drawable.play_ic_big); //Play
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Marks PAUSED rather than STOPPED and keeps rtPlayer, so the next tap goes through
        // handlePlayPause's resume branch instead of building a new player.
        playState = AppConstants.PAUSED;
        btnRTProgress.setProgress(0);
        updateUI();
    }

    public void updateProgressBar() {
        // Removing first keeps at most one tick pending, so repeated calls do not start parallel
        // loops.
        mHandler.removeCallbacks(mUpdateTimeTask);
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    public class ProgressUpdateRunnable implements Runnable{
        @Override
        public void run() {
            // Ends the loop once the player is released, paused or finished; a tick still queued
            // after onDestroy finds rtPlayer null here.
            if (rtPlayer == null || !rtPlayer.isPlaying()) return;
            // Position and duration are both MediaPlayer milliseconds;
            // AppUtility.getProgressPercentage turns them into the bar value.
            btnRTProgress.setProgress(AppUtility.getProgressPercentage(rtPlayer.getCurrentPosition(), rtPlayer.getDuration()));
            mHandler.postDelayed(this, 100);
        }
    }

    private void handleFavAction() {
        AppUtility.saveFavItem(getCurrentContext(), songsItem.getFileName());
        // The button's selection is inverted without re-reading the stored favourites.
        btnFav.setSelected(!btnFav.isSelected());
    }

    /**
     * Nothing happens unless AppUtility.checkAndRequestPermissions reports the needed permissions;
     * a type outside 1 to 4 matches no case and does nothing.
     */
    private void handleToneSetup(int toneType) {
        if (!AppUtility.checkAndRequestPermissions(this, false)) return;
        switch (toneType) {
            case 1:
                setAsDefaultRingtoneOrNotif(1);
                break;
            case 2:
                // When contacts access still has to be requested, the picker is opened later from
                // onRequestPermissionsResult.
                if (AppUtility.checkAndRequestContactsPermissions(getCurrentContext())) {
                    pickContactItem();
                }
                break;
            case 3:
                setAsDefaultRingtoneOrNotif(3);
                break;
            case 4:
                setAsDefaultRingtoneOrNotif(4);
                break;

        }
    }

    /**
     * Copies the raw resource in 1024-byte chunks to a file named resName in the Android/data
     * directory of external storage and returns that path, or null if opening, reading or writing
     * threw.
     */
    private String copyFileToExternalStorage(int resId, String resName) {
        String pathSDCard = Environment.getExternalStorageDirectory() + "/Android/data/" + resName;
        try {
            out = new FileOutputStream(pathSDCard);
            in = getResources().openRawResource(resId);
            byte[] buff = new byte[1024];
            int read = 0;

            try {
                // read() returns -1 at end of stream, and the > 0 test ends the loop there.
                while ((read = in.read(buff)) > 0) {
                    out.write(buff, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return pathSDCard;
    }

    /**
     * Needs the write-settings permission first. The type picks the MediaStore flag, the
     * RingtoneManager type, the message and the subfolder: 1 gives /Ringtone, 3 gives /SMSNOTIF
     * and 4 gives /Alarm; the defaults above the switch apply only to other values, which no
     * caller here passes.
     */
    private void setAsDefaultRingtoneOrNotif(int toneType) {
        if (!AppUtility.checkSystemWritePermission(this)) return;
        boolean rtFlag = false;
        boolean notificationFlag = false, alarmFlag = false;
        int soundType = RingtoneManager.TYPE_RINGTONE; // default Ringtione
        String tone_dir = "/SMSNOTIF";

        String successM = getResStringBy(R.string.change_rt_msg);

        switch (toneType) {
            case 1: // ring tone
                rtFlag = true;
                soundType = RingtoneManager.TYPE_RINGTONE;
                successM = getResStringBy(R.string.change_rt_msg);
                tone_dir = "/Ringtone";
                break;
            case 3: //notification
                notificationFlag = true;
                soundType = RingtoneManager.TYPE_NOTIFICATION;
                successM = getResStringBy(R.string.change_notification_msg);
                tone_dir = "/SMSNOTIF";
                break;
            case 4: // Alarm
                alarmFlag = true;
                soundType = RingtoneManager.TYPE_ALARM;
                tone_dir = "/Alarm";
                successM = getResStringBy(R.string.change_alarm_msg);
                break;
        }

        // Example: for type 4 the file goes to external storage, then the package name, then
        // /Alarm, then the file name with extension. The result of mkdirs is not checked; a
        // missing folder shows up when the stream is opened.
        File toneFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getCurrentContext().getPackageName() + tone_dir);
        toneFolder.mkdirs();
        OutputStream outputStream;
        try {
            // The copy is written and closed before any MediaStore row is made, so the row
            // describes a complete file.
            File mFile = new File(toneFolder, songsItem.getFileNameWithExt());
            outputStream = new FileOutputStream(mFile);
            try {
                final InputStream ins = getResources().openRawResource(songsItem.getSongResID(getCurrentContext()));
                try {
                    AppUtility.copyFile(ins, outputStream);
                    outputStream.flush();
                } finally {
                    ins.close();
                    outputStream.close();
                }

                //ContentResolver
                ContentValues cv = new ContentValues();
                // DATA ties the row to the file just written; exactly one of the three flags is
                // true for types 1, 3 and 4.
                cv.put(MediaStore.Audio.Media.DATA, mFile.getAbsolutePath());
                cv.put(MediaStore.Audio.Media.TITLE, songsItem.getFileName());
                cv.put(MediaStore.Audio.Media.MIME_TYPE, "audio/*");
                cv.put(MediaStore.Audio.Media.ARTIST, "");
                cv.put(MediaStore.Audio.Media.IS_RINGTONE, rtFlag);
                cv.put(MediaStore.Audio.Media.IS_NOTIFICATION, notificationFlag);
                cv.put(MediaStore.Audio.Media.IS_ALARM, alarmFlag);
                cv.put(MediaStore.Audio.Media.IS_MUSIC, false);

                //delete if already info exists
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(mFile.getAbsolutePath());
                getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + mFile.getAbsolutePath() + "\"", null);
                // A null insert result ends the method with no default changed and no message
                // shown.
                Uri newUri = getContentResolver().insert(uri, cv);
                if (newUri == null) return;
                // Points the chosen system default at the new content URI; this is the step that
                // needs the permission checked at the top.
                RingtoneManager.setActualDefaultRingtoneUri(getCurrentContext(), soundType, newUri);
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        // Reached only when the copy and insert above succeeded. Which message appears depends only
        // on the "valide" preference.
        SharedPreferences mPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        mPref.edit();

        // A missing key reads as false; this class never writes "valide", so the first branch
        // depends on a value stored elsewhere.
        boolean valide = mPref.getBoolean("valide",false);
        if (valide) {
            AppUtility.showSuccessMessage(this, "", successM);
        }
        else {
            AppUtility.showSuccessMessages(this, "",getString(R.string.messageringtones));

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releasing the player here keeps it from outliving the activity.
        super.onDestroy();
        stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case AppConstants.REQUEST_ID_READ_CONTACTS_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    // Check for READ_CONTACTS
                    if (perms.get(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        pickContactItem();
                    }
                }
                return;
            }
        }

    }
    // Let's Pick Contact Item
    public static final int REQUEST_CHOOSE_CONTACT = 2115;

    /**
     * Launches the system contact picker; the chosen contact's URI arrives in onActivityResult
     * under REQUEST_CHOOSE_CONTACT.
     */
    public void pickContactItem() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, REQUEST_CHOOSE_CONTACT);
    }

    /**
     * Read the uri after just choosing the contact
     */
    private void assignRingToneToContact(Uri uri) {
        // The picked contact URI ends with the contact's id.
        String contactId = uri.getLastPathSegment();
        File toneFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getCurrentContext().getPackageName() + "/RingtoneContact");
        toneFolder.mkdirs();
        String contactName = "";
        OutputStream outputStream;
        try {
            File mFile = new File(toneFolder, songsItem.getFileNameWithExt());
            //ContentResolver
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.Audio.Media.DATA, mFile.getAbsolutePath());
            cv.put(MediaStore.Audio.Media.TITLE, songsItem.getFileName());
            cv.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3");
            // SIZE is read before the copy below, so it reflects any earlier copy at this path and
            // is 0 when no file exists there yet.
            cv.put(MediaStore.Audio.Media.SIZE, mFile.length());
            cv.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
            cv.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            cv.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            cv.put(MediaStore.Audio.Media.IS_ALARM, false);
            cv.put(MediaStore.Audio.Media.IS_MUSIC, false);

            Uri uriN = MediaStore.Audio.Media.getContentUriForPath(mFile.getAbsolutePath());
            //delete if already info exists
            getContentResolver().delete(uriN, MediaStore.MediaColumns.DATA + "=\"" + mFile.getAbsolutePath() + "\"", null);
            // Here the MediaStore row is inserted before the file is copied, and its URI is what
            // the contact is later pointed at.
            Uri newUri = getContentResolver().insert(uriN, cv);
            outputStream = new FileOutputStream(mFile);
            try {
                final InputStream ins = getResources().openRawResource(songsItem.getSongResID(getCurrentContext()));
                try {
                    AppUtility.copyFile(ins, outputStream); // Here i copy my media file from raw to SD card
                    outputStream.flush();
                } finally {
                    ins.close();
                    outputStream.close();
                }

                // Reads the picked contact's id and display name back from the picker's URI.
                Cursor cursor = managedQuery(uri, new String[]{
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER
                }, null, null, null);

                // Only the first row is used; with no row, no contact is updated.
                if (cursor.moveToFirst()) {
                    contactName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                    String idContact = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    Uri people = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, idContact);
                    ContentValues values1 = new ContentValues();
                    values1.put(ContactsContract.Contacts.Photo.RAW_CONTACT_ID, contactId);
                    // CUSTOM_RINGTONE takes the string form of the MediaStore URI inserted above.
                    values1.put(ContactsContract.Contacts.CUSTOM_RINGTONE, newUri.toString());
                    getContentResolver().update(people, values1, null, null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        // Shown unless the copy, insert or update above failed; contactName stays empty when the
        // query found no row.
        String msg = String.format(getResStringBy(R.string.assign_rt_msg), contactName);
        AppUtility.showSuccessMessage(this, "", msg);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CHOOSE_CONTACT:
                if (resultCode == RESULT_OK) {
                    assignRingToneToContact(data.getData());
                }
                break;
        }
    }
    /**
     * Creates a 50-dp-high banner for the banner_fb4 placement, starts its load and adds the view
     * to the container passed from onCreate.
     */
    public void loadFbBanner(Activity activity, LinearLayout adViewContainer) {
        AdView adView = new AdView(activity, activity.getString(R.string.banner_fb4), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        adView.buildLoadAdConfig().withAdListener(adListener);
        adViewContainer.addView(adView);
    }
}
