/*
 * Drives the ringtone details screen as a user would, opening it from the main list's first
 * Details control and tapping its controls. A fake content provider stands in for the media store
 * and contacts, so tests can read the rows the screen inserts and updates. Each test checks one
 * path: playback with progress, favourites, sharing a file copy, setting system defaults, the
 * write-settings prompt, assigning a contact ringtone and the interstitial ads.
 */
package islamic.ringtone.despo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.ads.InterstitialAd;
import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.selnotix.islamicringtones.islam.bestislamicringtones.R;

import islamic.ringtone.despo.utility.AppUtility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest extends HostSetup {
    /**
     * One provider serves both authorities, so media rows and contact rows live in one map keyed
     * by URI.
     */
    private final DeviceProvider provider = new DeviceProvider();
    private RTDtlsActivity detail;

    @Before
    public void openFirstSongFromTheList() {
        // Registered before the main screen starts, so every query and insert by the app reaches
        // this provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, provider);
        startMain();
        row(0).itemView.findViewById(R.id.btnDetails).performClick();
        // Takes the intent the Details control started, which carries the serialized item, and
        // builds the details activity from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RTDtlsActivity.class.getName(), intent.getComponent().getClassName());
        detail = Robolectric.buildActivity(RTDtlsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSongsNameAndDuration() {
        assertEquals("Ringtone 1", detailText(R.id.tvName));
        // SONG_MS is 10000 milliseconds, which is 10 seconds and shows as 0:10.
        assertEquals("0:10", detailText(R.id.tvTime));
    }

    @Test
    public void playPausesAndShowsProgressUntilTheEnd() {
        tap(R.id.btnPlayPause);
        // The player is read from a private field, since no accessor exposes it.
        MediaPlayer player = ReflectionHelpers.getField(detail, "rtPlayer");
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.pause_ic_big, playIcon());
        // About 2 seconds of a 10-second song gives 20 percent on the circular bar.
        idleFor(2050);
        CircleProgressbar progress = detail.findViewById(R.id.btnAudioProgress);
        assertEquals(20, progress.getProgress(), 0);
        tap(R.id.btnPlayPause);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.play_ic_big, playIcon());
        tap(R.id.btnPlayPause);
        // Running past the song's full length makes the screen reset the progress to 0 and show
        // the play icon again.
        idleFor(SONG_MS);
        assertEquals(0, progress.getProgress(), 0);
        assertEquals(R.drawable.play_ic_big, playIcon());
    }

    @Test
    public void favouriteShowsInTheMainScreensFavouritesTab() {
        tap(R.id.btnFav);
        assertTrue(detail.findViewById(R.id.btnFav).isSelected());
        // The favourite is stored under the file name song1, which the main screen's favourites
        // tab then lists.
        assertTrue(AppUtility.isFavItem(app, "song1"));
        click(R.id.btnOption2);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Ringtone 1", rowName(0));
    }

    @Test
    public void shareSendsACopyOfTheFileThroughTheFileProvider() throws IOException {
        // Where the copy cannot be written, nothing is shared.
        tap(R.id.btnShare);
        // With no Android/data directory on external storage the copy cannot be written, and no
        // activity is started.
        assertNull(shadowOf(detail).getNextStartedActivity());
        new File(Environment.getExternalStorageDirectory(), "Android/data").mkdirs();
        tap(R.id.btnShare);
        // The started intent wraps the send intent under EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/mp3", send.getType());
        // The stream is a content URI for the copy under the app's authority, not the file path
        // itself.
        assertEquals(Uri.parse("content://" + app.getPackageName() + "/external/Android/data/song1.mp3"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertCopyOfSong1(new File(Environment.getExternalStorageDirectory(), "Android/data/song1.mp3"));
    }

    @Test
    public void setsTheDefaultRingtoneNotificationAndAlarm() throws IOException {
        // Write-settings access is allowed first; without it no defaults would be set.
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        int[] options = {R.id.btnOption1, R.id.btnOption3, R.id.btnOption4};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        String[] dirs = {"Ringtone", "SMSNOTIF", "Alarm"};
        String[] flags = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_ALARM};
        // Option i writes a copy into a per-type folder and makes that media row the system
        // default of type i, flagged for that use.
        for (int i = 0; i < 3; i++) {
            tap(options[i]);
            File file = new File(Environment.getExternalStorageDirectory(), app.getPackageName() + "/" + dirs[i] + "/song1.mp3");
            assertCopyOfSong1(file);
            // The default URI returned for the type is the key of the row the screen inserted into
            // the fake provider.
            ContentValues row = provider.rows.get(RingtoneManager.getActualDefaultRingtoneUri(app, types[i]));
            assertEquals(file.getAbsolutePath(), row.getAsString(MediaStore.Audio.Media.DATA));
            assertTrue(row.getAsBoolean(flags[i]));
        }
    }

    @Test
    public void firstSuccessAsksOnceThenShowsTheTypesMessage() {
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        tap(R.id.btnOption3);
        SweetAlertDialog first = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.messageringtones), first.getContentText());
        // Cancelling the first prompt leaves the flag unset, so the same prompt comes again on the
        // next success.
        first.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        tap(R.id.btnOption3);
        SweetAlertDialog again = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.messageringtones), again.getContentText());
        again.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Confirming stores valide as true in MyPref, after which the alarm option shows its own
        // message instead.
        assertTrue(app.getSharedPreferences("MyPref", 0).getBoolean("valide", false));
        tap(R.id.btnOption4);
        assertEquals(app.getString(R.string.change_alarm_msg), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    @Test
    public void withoutWriteSettingsItAsksAndOpensTheSystemScreen() {
        // MODE_ERRORED makes the write-settings check fail, so no media row must be inserted.
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        tap(R.id.btnOption1);
        assertTrue(provider.rows.isEmpty());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the positive button posted, which starts the system settings screen for
        // this package.
        idle();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), intent.getData());
    }

    @Test
    public void assignsTheRingtoneToAPickedContact() {
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        ContentValues amina = new ContentValues();
        amina.put(ContactsContract.Contacts._ID, "7");
        amina.put(ContactsContract.Contacts.DISPLAY_NAME, "Amina");
        // The very ContentValues object is stored, so the provider's update, which calls putAll on
        // it, also adds CUSTOM_RINGTONE to the test's own copy read later.
        provider.rows.put(contact, amina);

        tap(R.id.btnOption2);
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        // Request code 47 is the one the screen uses when asking for contacts access.
        assertEquals(47, request.requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The permission is granted in the shadow first, then the result is delivered by hand, as
        // the system would after the dialog.
        detail.onRequestPermissionsResult(47, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());

        // Returns the contact URI as the pick result, as a contacts picker would.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        idle();
        // The contact's CUSTOM_RINGTONE holds the URI of the media row inserted for the copy, so
        // that row is looked up by it.
        ContentValues ringtone = provider.rows.get(Uri.parse(amina.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE)));
        assertTrue(ringtone.getAsString(MediaStore.Audio.Media.DATA).endsWith("/RingtoneContact/song1.mp3"));
        assertEquals(String.format(app.getString(R.string.assign_rt_msg), "Amina"),
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    @Test
    public void backClosesAndOptionTapsOfferTheInterstitials() {
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        InterstitialAd ringtoneAd = ReflectionHelpers.getField(detail, "interstitialAd");
        InterstitialAd alarmAd = ReflectionHelpers.getField(detail, "interstitialAd1");
        tap(R.id.btnOption1);
        // After the first ringtone tap the ad is loaded but not yet shown.
        assertTrue(ringtoneAd.isAdLoaded());
        tap(R.id.btnOption1);
        // The second tap shows the loaded ad, which clears its loaded state.
        assertFalse(ringtoneAd.isAdLoaded());
        tap(R.id.btnOption4);
        // The alarm option's ad is loaded only after two taps and shown on the third.
        tap(R.id.btnOption4);
        assertTrue(alarmAd.isAdLoaded());
        tap(R.id.btnOption4);
        assertFalse(alarmAd.isAdLoaded());

        tap(R.id.btnBack);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void settingsShowTheAboutTextAndBackCloses() {
        click(R.id.setting);
        despacito_SettingActivity settings = Robolectric.buildActivity(despacito_SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        String about = ((TextView) settings.findViewById(R.id.tvAbout)).getText().toString();
        assertTrue(about.contains("What information do we obtain and how is it used?"));
        // Raw tags would mean the HTML was shown as text instead of being rendered.
        assertFalse(about.contains("<br>") || about.contains("<b>"));
        settings.findViewById(R.id.btnBack).performClick();
        assertTrue(settings.isFinishing());
    }

    /** Scrolls the view into sight as a user would, then taps it. */
    private void tap(int id) {
        View view = detail.findViewById(id);
        // Scrolls any enclosing scroll view at once so the view lies whole on the screen, which
        // touch requires.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        touch(view);
    }

    private String detailText(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private int playIcon() {
        // Returns the drawable's source resource id, so icons are compared by resource and not by
        // bitmap.
        return shadowOf(((ImageView) detail.findViewById(R.id.btnPlayPause)).getDrawable()).getCreatedFromResId();
    }

    private void allowWriteSettings(int mode) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Sets the app-op for this uid and package, which is what the screen's write-settings
        // check reads.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    private void assertCopyOfSong1(File file) throws IOException {
        try (InputStream raw = app.getResources().openRawResource(R.raw.song1)) {
            // Compares every byte of the written copy with the raw resource, so a truncated or
            // altered copy fails.
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }

    /** A phone's media store and contacts as far as the detail screen uses them: rows by URI. */
    static class DeviceProvider extends ContentProvider {
        /**
         * Insertion order is kept, and rows are never removed, since delete does nothing.
         */
        final Map<Uri, ContentValues> rows = new LinkedHashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids are the row count plus one, so the first insert gets id 1, the next id 2, and
            // none repeat because rows are never removed.
            Uri row = ContentUris.withAppendedId(uri, rows.size() + 1);
            rows.put(row, new ContentValues(values));
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns the requested columns of the row stored under the exact URI, or an empty
            // cursor when there is none; a column the row lacks comes back null.
            MatrixCursor cursor = new MatrixCursor(projection);
            ContentValues values = rows.get(uri);
            if (values != null) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = values.get(projection[i]);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            ContentValues row = rows.get(uri);
            // Returns 0 for an unknown URI, the count a real provider gives when nothing matched.
            if (row == null) {
                return 0;
            }
            // Merges the new values into the stored row instead of replacing it, so existing
            // columns survive.
            row.putAll(values);
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
