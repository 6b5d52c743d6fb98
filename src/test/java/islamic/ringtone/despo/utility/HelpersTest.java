/*
 * Robolectric-run unit tests for the static helpers in AppUtility and StringHelper, and for
 * CustomTypeface, run against a simulated Android application. Each test calls the helpers
 * directly and checks their results. Settings and favourites go through the application's stored
 * preferences, so those tests rely on each test starting with a fresh application. File tests work
 * under a per-test temporary folder, and the link tests check the intents that Robolectric records
 * when an activity is started.
 */
package islamic.ringtone.despo.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.itune.pickerview.lib.WheelView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.StringHelper;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * A fresh directory is created before each test and deleted after it, so the file test never
     * sees paths left by an earlier run.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Every Context-taking helper reads resources and writes preferences through this simulated
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void timerChoicesMapToSecondsWithTenSecondsBeyondTheList() {
        // Eleven choices sit at indices 0 to 10, and each maps to a number of seconds.
        assertEquals(11, AppUtility.getTimerIntervalList().size());
        assertEquals(2 * 60, AppUtility.getTimerValueBy(0));
        assertEquals(60 * 60, AppUtility.getTimerValueBy(6));
        assertEquals(5 * 60 * 60, AppUtility.getTimerValueBy(10));
        // Index 11 lies past the list and yields 10 seconds, the fallback named in the test.
        assertEquals(10, AppUtility.getTimerValueBy(11));
    }

    @Test
    public void durationsFormatAsClockText() {
        // 125 s is 2 min 5 s, giving "02:05", with no hour field. 3725 s is 3600 + 120 + 5, giving
        // "01:02:05".
        assertEquals("02:05", AppUtility.getDurationBreakdown(125));
        assertEquals("01:02:05", AppUtility.getDurationBreakdown(3725));
        // 86465 s is 86400 + 65, one day plus 1:05, and the expected "01:05" shows the whole day
        // is not counted as 24 hours.
        assertEquals("01:05", AppUtility.getDurationBreakdown(86465));
        assertThrows(IllegalArgumentException.class, () -> AppUtility.getDurationBreakdown(-1));
        assertEquals("1 hours 2 mins 5 secs", AppUtility.getDurationBreakdownInText(3725));
        // The short form leaves its leading field unpadded, so 75 s gives "1:15", not "01:15".
        assertEquals("1:15", AppUtility.makeShortTimeString(app, 75));
        assertEquals("1:02:05", AppUtility.makeShortTimeString(app, 3725));
    }

    @Test
    public void progressAndPositionConvertInWholeSeconds() {
        // Both values are milliseconds cut to whole seconds first. 2500 ms and 10000 ms become 2 s
        // of 10 s, which is 20%, not 25%. 999 ms becomes 0 s, which is 0%.
        assertEquals(20, AppUtility.getProgressPercentage(2500, 10000));
        assertEquals(0, AppUtility.getProgressPercentage(999, 10000));
        assertEquals(5000, AppUtility.progressToTimer(50, 10000));
        // 10999 ms becomes 10 s, 33% of that is 3.3 s, and this is cut to 3 s, giving 3000 ms.
        assertEquals(3000, AppUtility.progressToTimer(33, 10999));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpBecomePixelsByTheScreensDensity() {
        // At xhdpi the density factor is 2, so 10 dp gives 20 px.
        assertEquals(20, AppUtility.getDimensionInPixel(app, 10));
    }

    @Test
    public void savingAFavouriteTwiceRemovesItAndLeavesTheOthers() {
        AppUtility.saveFavItem(app, "song1");
        AppUtility.saveFavItem(app, "song2");
        // Saving an existing favourite toggles it off, so only song2 remains.
        AppUtility.saveFavItem(app, "song1");
        assertEquals(List.of("song2"), AppUtility.getFavItemList(app));
        assertFalse(AppUtility.isFavItem(app, "song1"));
    }

    @Test
    public void storedSettingsKeepTheirDefaultsAndCounters() {
        // With no stored value, first launch reads as true and the language reads as null.
        assertTrue(AppUtility.isFirstTimeLaunch(app));
        AppUtility.setFirstTimeLaunch(app, false);
        assertFalse(AppUtility.isFirstTimeLaunch(app));
        assertNull(AppUtility.getSavedLanguageOption(app));
        AppUtility.saveLanguageOption(app, "ar");
        assertEquals("ar", AppUtility.getSavedLanguageOption(app));

        // The first ten checks say no, the eleventh says yes, and the next says no again, so the
        // prompt comes on one check only.
        for (int i = 0; i < 10; i++) {
            assertFalse(AppUtility.isRateAppOption(app));
        }
        assertTrue(AppUtility.isRateAppOption(app));
        assertFalse(AppUtility.isRateAppOption(app));
        AppUtility.setRateAppOptionDone(app);
        // Once the prompt is marked done, no further check says yes.
        for (int i = 0; i < 12; i++) {
            assertFalse(AppUtility.isRateAppOption(app));
        }
    }

    @Test
    public void filesAreCreatedCopiedReadAndRemoved() throws IOException {
        String dir = tmp.getRoot() + "/a/b";
        // The directory is two levels deep, so both missing levels must be created.
        AppUtility.createDirectory(dir);
        assertTrue(AppUtility.isFileOrDirExist(dir));
        try (FileWriter writer = new FileWriter(dir + "/note.txt")) {
            writer.write("one\ntwo");
        }
        // Each line read gets a newline appended, including the last one, which had none in the
        // file.
        assertEquals("one\ntwo\n", AppUtility.readTextFile(dir + "/note.txt"));
        // A missing file gives null rather than an exception.
        assertNull(AppUtility.readTextFile(dir + "/missing.txt"));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The size check shows every one of the 3 MiB of zeros arrives, whatever buffer size the
        // copy uses.
        AppUtility.copyFile(new ByteArrayInputStream(new byte[3 * 1024 * 1024]), out);
        assertEquals(3 * 1024 * 1024, out.size());

        // The directory still holds b and note.txt, so removal has to delete recursively. The
        // repeat call returns false because nothing is left.
        assertTrue(AppUtility.removeFile(tmp.getRoot() + "/a"));
        assertFalse(new File(tmp.getRoot(), "a").exists());
        assertFalse(AppUtility.removeFile(tmp.getRoot() + "/a"));
    }

    @Test
    public void mailAndLinksStartTheirActivities() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtility.composeMailBy(activity, "a@b.c", 0);
        // The mail intent arrives wrapped in a chooser under EXTRA_INTENT and is unwrapped here.
        // getNextStartedActivity pops started intents in order, so the later call sees the web
        // link.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("a@b.c", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        AppUtility.openWebLink(activity, "https://example.org");
        assertEquals(Uri.parse("https://example.org"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void stringHelpersBuildInTheirOwnOrder() {
        WheelView wheel = new WheelView(app);
        StringHelper.setNumericRange(2000, 2030, wheel);
        StringBuilder sb = StringHelper.newBuilder("item ");
        // The expected "item 0" shows the wheel's current item, 0 after the range was set, is
        // appended rather than the value 2000. The next check shows the passed builder itself is
        // changed.
        assertEquals("item 0", StringHelper.appendViewText(wheel, sb));
        assertEquals("item 0", sb.toString());
        assertEquals("ab", StringHelper.newBuilderWith("a", "b").toString());
        // A null fragment joins as the text "null".
        assertEquals("xnully", StringHelper.concatWithFragment("x", null, "y"));
    }

    @Test
    public void aMissingFontGivesNull() {
        // A font missing from the assets gives null instead of throwing.
        assertNull(CustomTypeface.get(app, "fonts/missing.ttf"));
    }
}
