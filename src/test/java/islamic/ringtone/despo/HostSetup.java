/*
 * Prepares the emulated device the screen tests share and gives them user-level actions on the
 * main screen. Before each test it clears the cached song list and makes every bundled song last
 * SONG_MS for both the media player and the metadata retriever. startMain must run before the
 * helpers that read main or the list. Tests then tap views through real touch events, which fail
 * unless the view lies whole on screen, and wait on background threads by polling while draining
 * the main looper.
 */
package islamic.ringtone.despo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotix.islamicringtones.islam.bestislamicringtones.R;

import islamic.ringtone.despo.model.DespacitoSongsItem;
import islamic.ringtone.despo.utility.AppUtility;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device as the screens' tests see it: each bundled song lasts SONG_MS for the media player
 * and the metadata retriever, and the main screen starts with storage access allowed.
 */
abstract class HostSetup {
    /**
     * Every song reports 10000 milliseconds, so progress and time values in tests can be worked
     * out from it.
     */
    static final int SONG_MS = 10_000;
    Application app;
    ActivityController<despacito_MainActivity> mainController;
    despacito_MainActivity main;

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        // The song list is cached in a static; each test starts from a fresh one.
        ReflectionHelpers.setStaticField(AppUtility.class, "instance", null);
        // Gives each data source a 10-second length and no preparation delay, so playback starts
        // without extra looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SONG_MS, 0));
        // Registers the length for song1 to song89, the songs the list holds; each item is built
        // only to produce its resource URI.
        for (int i = 1; i <= 89; i++) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, new DespacitoSongsItem("", "0", "song" + i).getUriBy(app)),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(SONG_MS));
        }
    }

    void startMain() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup runs create, start and resume and makes the activity visible, so views are laid
        // out and can be touched.
        mainController = Robolectric.buildActivity(despacito_MainActivity.class).setup();
        main = mainController.get();
        waitForDurations();
    }

    /** The list's durations are read on a thread of the app's own; the rows show them once read. */
    void waitForDurations() {
        // Polls until the 89th song reports 10 seconds (10000 / 1000); the rows were bound before
        // that, so notifyDataSetChanged rebinds them to show the read lengths.
        waitFor(() -> song(89).getDurationInSec() == SONG_MS / 1000);
        list().getAdapter().notifyDataSetChanged();
        idle();
    }

    RecyclerView list() {
        return main.findViewById(R.id.rvList);
    }

    DespacitoSongsItem song(int number) {
        // Numbers are 1-based: song(1) is the first list item.
        return AppUtility.getInstance().getRingToneList(app).get(number - 1);
    }

    RecyclerView.ViewHolder row(int position) {
        // Scrolls and lays out first, since findViewHolderForAdapterPosition returns null for a
        // row that is not attached, such as row 88 on first start.
        list().scrollToPosition(position);
        idle();
        return list().findViewHolderForAdapterPosition(position);
    }

    String rowName(int position) {
        return ((TextView) row(position).itemView.findViewById(R.id.tvName)).getText().toString();
    }

    void tapRow(int position) {
        row(position).itemView.performClick();
        idle();
    }

    void click(int id) {
        touch(main.findViewById(id));
    }

    /** A finger's tap on the middle of a view, which must show whole on the screen. */
    void touch(View view) {
        assertShownWhole(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Aims at the view's centre in window coordinates, for example a 100x40 view at (20, 300)
        // gets the tap at (70, 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events go to the root view so they travel the normal dispatch path, where an
        // overlapping view would take the tap instead.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // A tap's click is run after the touch is released, so the looper is drained before the
        // test checks its result.
        idle();
    }

    void assertShownWhole(View view) {
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown));
        // Compares sizes as WxH text, so a failure shows both the full and the visible size of a
        // partly hidden view.
        assertEquals(view.getWidth() + "x" + view.getHeight(), shown.width() + "x" + shown.height());
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    MediaPlayer player() {
        // Reads the main screen's private player; tests show it is null while nothing has been
        // loaded.
        return ReflectionHelpers.getField(main, "mediaRTPlayer");
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** For work that real threads do (the duration reader, the sleep timer). */
    void waitFor(BooleanSupplier condition) {
        // Tries up to 100 times 50 milliseconds, about 5 seconds, idling the main looper each time
        // so what the thread posted back to it runs.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        // Checked once more after the loop, so a condition never met fails the test instead of
        // passing silently.
        assertTrue(condition.getAsBoolean());
    }
}
