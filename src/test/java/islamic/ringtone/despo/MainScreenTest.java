/*
 * Tests the main screen of the ringtone app: the list after storage permission, row taps that play
 * and pause, next and previous, auto-advance, seeking, favourites and tabs, the sleep timer,
 * sharing, settings and back handling. Every test starts from HostSetup's device, so each song
 * lasts 10 seconds and the list is rebuilt fresh.
 */
package islamic.ringtone.despo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.selnotix.islamicringtones.islam.bestislamicringtones.R;

import islamic.ringtone.despo.model.DespacitoSongsItem;
import islamic.ringtone.despo.utility.AppUtility;

import java.time.Duration;
import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends HostSetup {

    @Test
    public void listsTheBundledRingtonesWhenStorageIsAllowed() {
        // A song whose length cannot be read shows none, and the songs after it still get theirs.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(app, new DespacitoSongsItem("", "0", "song2").getUriBy(app)),
                new IllegalArgumentException());
        startMain();
        assertEquals(89, list().getAdapter().getItemCount());
        assertEquals("Ringtone 1", rowName(0));
        assertEquals("0:10", ((TextView) row(0).itemView.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("0:00", ((TextView) row(1).itemView.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("Ringtone 89", rowName(88));
    }

    @Test
    public void asksForStorageAndListsOnceItIsGranted() {
        // Built without granting storage, so the screen asks instead of listing.
        main = Robolectric.buildActivity(despacito_MainActivity.class).setup().get();
        assertEquals(0, list().getAdapter().getItemCount());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(45, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));

        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        main.onRequestPermissionsResult(45, request.requestedPermissions, denied);
        assertEquals(0, list().getAdapter().getItemCount());
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // A grant under another request code, 44 here, must leave the list empty.
        main.onRequestPermissionsResult(44, request.requestedPermissions, granted);
        assertEquals(0, list().getAdapter().getItemCount());
        main.onRequestPermissionsResult(45, request.requestedPermissions, granted);
        assertEquals(89, list().getAdapter().getItemCount());
        // Waits for the duration thread started by the grant, so it does not outlive the test.
        waitForDurations();
    }

    @Test
    public void tappingARowPlaysPausesAndResumesIt() {
        startMain();
        // Row position 2 holds the third song, as song() counts from 1.
        tapRow(2);
        MediaPlayer player = player();
        assertEquals(DataSource.toDataSource(app, song(3).getUriBy(app)), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals("Ringtone 3", text(R.id.tvName2));
        assertEquals(R.drawable.pause_btn, imageOf(R.id.btnPlayPause));
        assertTrue(song(3).isPlayingState);
        // After 2.5 seconds both the seek bar and the item's progressValue read 20.
        idleFor(2500);
        assertEquals(20, ((SeekBar) main.findViewById(R.id.seekBar)).getProgress());
        assertEquals(20, song(3).progressValue);

        tapRow(2);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.play_btn, imageOf(R.id.btnPlayPause));
        assertFalse(song(3).isPlayingState);
        tapRow(2);
        assertTrue(player.isPlaying());
        // Resuming keeps the same player instead of creating a new one.
        assertEquals(player, player());
    }

    @Test
    public void playPauseWithNothingLoadedPlaysTheFirstRow() {
        startMain();
        click(R.id.btnPlayPause);
        assertTrue(player().isPlaying());
        assertEquals("Ringtone 1", text(R.id.tvName2));
        click(R.id.btnPlayPause);
        assertFalse(player().isPlaying());
    }

    @Test
    public void nextAndPreviousMoveOneRowWithoutWrapping() {
        startMain();
        // With nothing loaded, previous does nothing and no player is created.
        click(R.id.btnPrev);
        assertNull(player());
        // With nothing loaded, next starts from the first row rather than the second.
        click(R.id.btnNext);
        assertEquals("Ringtone 1", text(R.id.tvName2));
        click(R.id.btnNext);
        assertEquals("Ringtone 2", text(R.id.tvName2));
        assertFalse(song(1).isPlayingState);
        click(R.id.btnPrev);
        // Two steps back from the second song stop at the first; the index does not wrap to the
        // last.
        click(R.id.btnPrev);
        assertEquals("Ringtone 1", text(R.id.tvName2));

        tapRow(88);
        // Next on the last song, row 88, keeps it playing instead of wrapping to the first.
        click(R.id.btnNext);
        assertEquals("Ringtone 89", text(R.id.tvName2));
        assertTrue(player().isPlaying());
    }

    @Test
    public void aFinishedSongGoesOnToTheNext() {
        startMain();
        tapRow(0);
        // 200 milliseconds past the 10-second end gives the completion handler time to move on.
        idleFor(SONG_MS + 200);
        assertEquals("Ringtone 2", text(R.id.tvName2));
        assertTrue(player().isPlaying());
        assertEquals(DataSource.toDataSource(app, song(2).getUriBy(app)), shadowOf(player()).getDataSource());
    }

    @Test
    public void releasingTheSeekBarSeeksThePlayer() {
        startMain();
        tapRow(0);
        SeekBar seekBar = main.findViewById(R.id.seekBar);
        main.onStartTrackingTouch(seekBar);
        seekBar.setProgress(50);
        // 50 percent of a 10000 millisecond song seeks to 5000 milliseconds.
        main.onStopTrackingTouch(seekBar);
        idle();
        assertEquals(5000, player().getCurrentPosition());
    }

    @Test
    public void favouriteButtonTogglesThePlayingSong() {
        startMain();
        // With no song loaded the favourite control stores nothing.
        click(R.id.btnFav);
        assertTrue(AppUtility.getFavItemList(app).isEmpty());
        tapRow(1);
        click(R.id.btnFav);
        // Favourites are kept as file names in a string set in the RINGTONE_OFFLINE_PRO_KEY
        // preferences.
        Set<String> stored = app.getSharedPreferences("RINGTONE_OFFLINE_PRO_KEY", 0).getStringSet("FAV_LIST", null);
        assertEquals(Set.of("song2"), stored);
        assertTrue(main.findViewById(R.id.btnFav).isSelected());
        click(R.id.btnFav);
        assertFalse(AppUtility.isFavItem(app, "song2"));
        assertFalse(main.findViewById(R.id.btnFav).isSelected());
    }

    @Test
    public void tabsSwitchBetweenAllAndFavouritesAndBackClosesFromAll() {
        AppUtility.saveFavItem(app, "song3");
        startMain();
        click(R.id.btnOption2);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Ringtone 3", rowName(0));
        assertTrue(main.findViewById(R.id.btnOption2).isSelected());
        // Back from settings, the favourite goes on playing; one removed meanwhile leaves the list.
        tapRow(0);
        click(R.id.setting);
        // Runs the lifecycle of leaving for settings and coming back without recreating the
        // activity.
        mainController.pause().stop().restart().start().resume();
        assertTrue(player().isPlaying());
        assertEquals("Ringtone 3", text(R.id.tvName2));
        AppUtility.saveFavItem(app, "song3");
        // Pause and resume make the screen reread favourites, so the removed song leaves the tab.
        mainController.pause().resume();
        assertEquals(0, list().getAdapter().getItemCount());
        click(R.id.btnOption1);
        assertEquals(89, list().getAdapter().getItemCount());

        click(R.id.btnOption2);
        // Back from the favourites tab switches to all songs instead of closing; only back from
        // all songs finishes.
        pressBack();
        assertEquals(89, list().getAdapter().getItemCount());
        assertTrue(main.findViewById(R.id.btnOption1).isSelected());
        assertFalse(main.isFinishing());
        pressBack();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backButtonClosesTheScreen() {
        startMain();
        click(R.id.btnBack);
        assertTrue(main.isFinishing());
    }

    @Test
    public void sleepTimerCountsDownAndStopsPlayback() {
        startMain();
        tapRow(0);
        click(R.id.btnTimer);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(AppUtility.getTimerIntervalList().size(), picker.getListView().getCount());
        // The first option is the 2-minute interval.
        assertEquals("2 mins", picker.getListView().getItemAtPosition(0));
        shadowOf(picker).clickOnItem(0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The countdown runs on a real thread, so waitFor polls until it shows 01:59 and then
        // 01:58.
        waitFor(() -> "01:59".equals(text(R.id.tvCountdown)));
        assertShownWhole(main.findViewById(R.id.tvCountdown));
        waitFor(() -> "01:58".equals(text(R.id.tvCountdown)));
        assertTrue(player().isPlaying());

        // Setting the private counter to 1 ends the timer on its next tick instead of waiting two
        // minutes.
        ReflectionHelpers.setField(main, "timerCounter", 1);
        // When the timer ends the player is released and set to null.
        waitFor(() -> player() == null);
        assertEquals("00:00", text(R.id.tvCountdown));
        assertEquals(R.drawable.play_btn, imageOf(R.id.btnPlayPause));
    }

    @Test
    public void backClosesAnOpenTimerPicker() {
        startMain();
        click(R.id.btnTimer);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Back first dismisses the open picker and leaves the screen running.
        pressBack();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void shareSendsTheAppTextThroughAChooser() {
        startMain();
        click(R.id.btnShare);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Shares plain app text through a chooser, not a song file.
        assertEquals("Islamic App.", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingIconOpensSettingsAndEverySecondTapShowsTheAd() {
        startMain();
        InterstitialAd ad = ReflectionHelpers.getField(main, "interstitialAd");
        click(R.id.setting);
        assertEquals(despacito_SettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The first tap opens settings with the ad still loaded, not shown.
        assertTrue(ad.isAdLoaded());
        click(R.id.setting);
        assertNotNull(shadowOf(main).getNextStartedActivity());
        // The second tap shows the ad and still opens settings.
        assertFalse(ad.isAdLoaded());
    }

    private void pressBack() {
        // Both down and up are sent, since the activity acts on back only when the key is
        // released.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private int imageOf(int id) {
        // Gives the resource id the shown drawable was created from, to compare play and pause
        // icons.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
