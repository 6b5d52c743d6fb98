/*
 * Gives every screen one click handler: setClick routes a view's clicks to the activity's own
 * onClick, and small helpers return the activity, read string resources and finish it.
 */
package islamic.ringtone.despo;

import android.app.Activity;
import android.view.View;

/**
 * Base of the app's screens: each screen handles the clicks of the views it wires with setClick
 * in its own onClick.
 */
public abstract class despacito_ParentActivity extends Activity implements View.OnClickListener {

    /**
     * The id must exist in the layout already set, so this is called after setContentView.
     */
    protected void setClick(int viewId) {
        findViewById(viewId).setOnClickListener(this);
    }

    public Activity getCurrentContext() {
        return this;
    }

    public String getResStringBy(int resId) {
        return getResources().getString(resId);
    }

    public void closeActivity() {
        finish();
    }
}
