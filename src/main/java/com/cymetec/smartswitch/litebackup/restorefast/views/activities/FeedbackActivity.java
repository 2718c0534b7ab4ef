/*
 * Shows the feedback form and turns it into an email draft. onCreate inflates the layout through
 * data binding and registers this activity as the layout's listener; that is how onSubmitClicked
 * is reached, so the binding field is set before any click. On submit the trimmed text is checked,
 * the labels of the ticked areas are gathered, and a mailto intent is started. The activity then
 * reports the send and finishes.
 */
package com.cymetec.smartswitch.litebackup.restorefast.views.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;

import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityFeedbackBinding;
import com.cymetec.smartswitch.litebackup.restorefast.managers.AnalyticsManager;

public class FeedbackActivity extends AppCompatActivity {

    private ActivityFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setListener(this);
    }

    /**
     * Mails the feedback with the ticked areas; an empty text is refused on the field.
     */
    public void onSubmitClicked() {
        // Trimming makes text of only spaces or newlines count as empty.
        String feedback = binding.feedback.getText().toString().trim();
        if (feedback.isEmpty()) {
            binding.feedbackLayout.setError(getString(R.string.write_your_feedback));
            return;
        }
        // Clears an error left by an earlier empty submit.
        binding.feedbackLayout.setError(null);
        StringBuilder body = new StringBuilder();
        // Example: with design and performance ticked, the body starts with those two labels, each
        // on its own line, then a blank line, then the text.
        for (CheckBox area : new CheckBox[]{binding.design, binding.functionality, binding.performance}) {
            if (area.isChecked()) {
                body.append(area.getText()).append('\n');
            }
        }
        body.append('\n').append(feedback);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject, getString(R.string.app_name)));
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        startActivity(intent);
        AnalyticsManager.getInstance().sendAnalytics("Feedback", "Feedback sent");
        // Runs after startActivity, so the mail app opens and this form closes behind it.
        finish();
    }
}
