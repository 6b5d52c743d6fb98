/*
 * Runs the launcher screen on Robolectric with storage permission granted and prints how many
 * ringtones it lists and the names of the rows currently laid out. It checks nothing; it only
 * shows what a first start looks like.
 */
package islamic.ringtone.despo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotix.islamicringtones.islam.bestislamicringtones.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (mvn -B -ntp test -Dtest=AppStart): Robolectric, the host, starts the launcher
 * screen as a phone does once the user has allowed storage access, and this prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        // Both storage permissions are granted before the activity starts, so the screen lists the
        // songs instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        despacito_MainActivity activity = Robolectric.buildActivity(despacito_MainActivity.class).setup().get();
        // Runs the tasks posted during start-up so the list is laid out before its children are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvList);
        System.out.println("Main screen: " + list.getAdapter().getItemCount() + " ringtones; first rows:");
        // Only rows attached to the RecyclerView are printed, not all items the adapter holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText());
        }
    }
}
