/*
 * Loads typefaces from assets and keeps them in a process-wide table keyed by asset path, so each
 * font is created once.
 */
package islamic.ringtone.despo.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

public class CustomTypeface {
    private static final String TAG = "Typefaces";
    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    public static Typeface get(Context c, String assetPath) {
        synchronized (cache) {
            if (!cache.containsKey(assetPath)) {
                try {
                    Typeface t = Typeface.createFromAsset(c.getAssets(), assetPath);
                    cache.put(assetPath, t);
                } catch (Exception e) {
                    Log.e(TAG, "Could not create typeface " + assetPath, e);
                }
            }
            // Null when creation failed; nothing is cached then, so the next call retries.
            return cache.get(assetPath);
        }
    }
}
