/*
 * Shows the settings screen and opens the app's system details page on request. onCreate binds the
 * layout and sets this activity as its listener, which is how onAppPermissionsClicked is reached;
 * the binding is held only as a local.
 */
package com.cymetec.smartswitch.litebackup.restorefast.views.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivitySettingsBinding;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.setListener(this);
    }

    /**
     * Opens this app's page in the system settings, where its permissions are granted.
     */
    public void onAppPermissionsClicked() {
        // The package uri built from getPackageName points the system at this app's own entry.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null)));
    }
}
