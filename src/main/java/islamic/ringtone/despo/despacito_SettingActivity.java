/*
 * Shows the about and privacy text rendered from HTML and closes when its back control is tapped.
 */
package islamic.ringtone.despo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selnotix.islamicringtones.islam.bestislamicringtones.R;

import islamic.ringtone.despo.utility.AppConstants;
import islamic.ringtone.despo.utility.AppUtility;

/**
 * Settings screen: shows the about/privacy text; its back control closes it.
 */
public class despacito_SettingActivity extends despacito_ParentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        TextView tvAbout = findViewById(R.id.tvAbout);
        // The constant holds HTML markup; rendering it turns tags into styling, so no raw tags are
        // shown.
        tvAbout.setText(AppUtility.getHtmlTxt(AppConstants.ABOUT_TEXT));
        // Only btnBack is wired, so onClick needs to handle just that id.
        setClick(R.id.btnBack);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnBack) {
            closeActivity();
        }
    }
}
