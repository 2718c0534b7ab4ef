/*
 * Hosts the home screen with a navigation drawer and routes each tap to another screen. onCreate
 * binds the layout and passes this activity as listener to the root binding and to its included
 * layouts, so buttons and drawer items call the public click methods here. Backup and restore open
 * directly. Settings, feedback and the two web pages go through startFromDrawer, which closes the
 * drawer first. Back closes an open drawer before it leaves the activity.
 */
package com.cymetec.smartswitch.litebackup.restorefast.views.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;

import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // ActivityMainBinding only stores its listener, so each included layout gets it too.
        binding.setListener(this);
        binding.layoutNavigationDrawer.setListener(this);
        binding.appBarMain.contentMain.setListener(this);
        setSupportActionBar(binding.appBarMain.toolbar);
        // The toggle ties the toolbar's navigation icon to the drawer; as a drawer listener it
        // follows slides, and syncState sets the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.appBarMain.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    public void onCreateBackupClicked() {
        startActivity(new Intent(this, CreateBackupActivity.class));
    }

    public void onRestoreBackupClicked() {
        startActivity(new Intent(this, RestoreBackupActivity.class));
    }

    public void onSettingsClicked() {
        startFromDrawer(new Intent(this, SettingsActivity.class));
    }

    public void onFeedbackClicked() {
        startFromDrawer(new Intent(this, FeedbackActivity.class));
    }

    public void onMoreAppsClicked() {
        startFromDrawer(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_apps_url))));
    }

    public void onPrivacyPolicyClicked() {
        startFromDrawer(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
    }

    private void startFromDrawer(Intent intent) {
        // Closing first means the drawer is shut when the user comes back to this screen.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        startActivity(intent);
    }
}
