/*
 * Static helpers that build strings by concatenation or by appending to a StringBuilder, plus one
 * that gives a wheel view a numeric adapter. The methods share no state, so they can be called in
 * any order.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.itune.pickerview.adapter.NumericWheelAdapter;
import com.itune.pickerview.lib.WheelView;

public class StringHelper {

    // Appends a value read from the view and returns the builder's text
    public static String appendViewText(WheelView wheel, StringBuilder sb) {
        // This changes the caller's builder, so repeated calls add up and the returned text holds
        // any earlier contents too.
        sb.append(wheel.getCurrentItem());
        return sb.toString();
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        // String concatenation turns the fragment into text with String.valueOf, so a null
        // fragment gives "null" instead of throwing.
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String appendBoth(StringBuilder sb, String tag, String className) {
        sb.append(tag);
        sb.append(className);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    public static StringBuilder newBuilderWith(String extra, String prefix) {
        StringBuilder sb = new StringBuilder();
        // Extra goes before prefix, so ("a", "b") gives "ab".
        sb.append(extra).append(prefix);
        return sb;
    }

    public static void setNumericRange(int startYear, int endYear, WheelView wheelView) {
        // Each call makes a new adapter, and the bounds are passed on with no check of their
        // order.
        wheelView.setAdapter(new NumericWheelAdapter(startYear, endYear));
    }

    // The built string is not used
    public static void buildFragmentLabel(String name, Fragment parentFragment) {
        String s = name + parentFragment;
    }
}
