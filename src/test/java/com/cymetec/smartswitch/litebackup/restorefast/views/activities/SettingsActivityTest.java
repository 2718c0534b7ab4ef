package com.cymetec.smartswitch.litebackup.restorefast.views.activities;

import android.content.Intent;
import android.provider.Settings;

import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivitySettingsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void appPermissionsOpenThisAppsSystemPageAndBackLeaves() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ActivitySettingsBinding binding = binding(activity);
        binding.appPermissions.performClick();

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
        assertEquals("package:" + activity.getPackageName(), page.getDataString());

        binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
