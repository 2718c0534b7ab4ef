/*
 * Opens MainActivity before each test and clicks each home card and drawer item, checking the
 * intent each one starts. Create, restore, settings and feedback start activity classes, while
 * more apps and privacy policy start view intents for URLs taken from resources. Drawer state is
 * checked only after settleDrawer, which advances the main looper and drives the drawer's scroll,
 * since nothing is drawn in this test.
 */
package com.cymetec.smartswitch.litebackup.restorefast.views.activities;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.view.View;

import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityMainBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.binding;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ActivityMainBinding binding;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        binding = binding(activity);
    }

    /**
     * Returns the next intent started after the click. If nothing was started the result is null,
     * and the caller fails when it reads the intent.
     */
    private Intent started(View clicked) {
        clicked.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the drawer's slide to its end; nothing draws here, so the drawer is asked to scroll. */
    private void settleDrawer() {
        // Ten steps of 100 ms give the drawer one second of looper time. computeScroll after each
        // step moves the drawer along, and the final idle runs whatever is left.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            binding.drawerLayout.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachCardAndDrawerItemOpensWhatItNames() {
        assertEquals(CreateBackupActivity.class.getName(), started(binding.appBarMain.contentMain.createBackup).getComponent().getClassName());
        assertEquals(RestoreBackupActivity.class.getName(), started(binding.appBarMain.contentMain.restoreBackup).getComponent().getClassName());
        // The drawer is opened without animation so its items can be clicked at once; the last
        // assertion shows it ends up closed after the clicks.
        binding.drawerLayout.openDrawer(GravityCompat.START, false);
        assertEquals(SettingsActivity.class.getName(), started(binding.layoutNavigationDrawer.settings).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), started(binding.layoutNavigationDrawer.feedback).getComponent().getClassName());
        Intent moreApps = started(binding.layoutNavigationDrawer.moreApps);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals(string(R.string.more_apps_url), moreApps.getDataString());
        assertEquals(string(R.string.privacy_policy_url), started(binding.layoutNavigationDrawer.privacyPolicy).getDataString());
        settleDrawer();
        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesTheOpenDrawerFirst() {
        binding.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes the drawer; the activity does not finish.
        activity.onBackPressed();
        settleDrawer();

        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }
}
