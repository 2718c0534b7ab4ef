/*
 * Checks that FeedbackActivity refuses blank feedback by setting an error on the text field,
 * starting nothing and staying open. It also checks that filled feedback starts a mailto intent to
 * the feedback address with a fixed subject and a body built from the ticked areas, and then
 * finishes.
 */
package com.cymetec.smartswitch.litebackup.restorefast.views.activities;

import android.content.Intent;

import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityFeedbackBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.binding;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void anEmptyFeedbackIsRefusedAndAFilledOneIsMailedWithTheTickedAreas() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ActivityFeedbackBinding binding = binding(activity);
        // Spaces only count as empty, so the error is shown and no mail intent is started.
        binding.feedback.setText("   ");
        binding.submit.performClick();
        assertEquals(string(R.string.write_your_feedback), binding.feedbackLayout.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Each ticked area becomes one line of the body, followed by a blank line and the typed
        // text, which gives "Design\nPerformance\n\nRestores quickly".
        binding.design.setChecked(true);
        binding.performance.setChecked(true);
        binding.feedback.setText("Restores quickly");
        binding.submit.performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + string(R.string.feedback_email), mail.getDataString());
        assertEquals("Backup Restore feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Design\nPerformance\n\nRestores quickly", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }
}
