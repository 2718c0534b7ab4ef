/*
 * Moves a backup from CreateBackupActivity to RestoreBackupActivity through the SHAREthem sender
 * and receiver activities in one Robolectric test. Each screen starts its transfer activity for a
 * result. The test builds those activities from the captured intents, waits until both finish, and
 * feeds their results back to the starting screens by hand. It then checks that the creating side
 * moves on to removing originals and that the restore side shows the received backup, saved under
 * Backup Restore/Download.
 */
package com.cymetec.smartswitch.litebackup.restorefast.views.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.cymetec.smartswitch.litebackup.restorefast.FakePhone;
import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityCreateBackupBinding;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityRestoreBackupBinding;
import com.tml.sharethem.receiver.ReceiverActivity;
import com.tml.sharethem.sender.SHAREthemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.binding;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.alert;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.press;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.string;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DirectTransferTest {

    @Test
    public void aBackupSentDirectlyArrivesOnTheRestoreScreen() {
        new FakePhone().grantPermissions().withStandardContent();
        CreateBackupActivity creator = Robolectric.buildActivity(CreateBackupActivity.class).setup().get();
        ActivityCreateBackupBinding create = binding(creator);
        // Clicking the contacts card unticks it, so the backup leaves contacts out; the restore
        // screen later hides its contacts card while showing the SMS card.
        create.cardContacts.performClick();
        create.createBackup.performClick();
        AlertDialog name = alert();
        ((EditText) name.findViewById(R.id.fileName)).setText("direct");
        press(name, DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> create.shareScreen.getVisibility() == View.VISIBLE);
        create.cardDirect.performClick();
        // The direct card starts SHAREthemActivity for a result. The captured intent is reused
        // below both to build the sender and to route its result back.
        ShadowActivity.IntentForResult send = shadowOf(creator).getNextStartedActivityForResult();
        assertEquals(SHAREthemActivity.class.getName(), send.intent.getComponent().getClassName());

        RestoreBackupActivity restorer = Robolectric.buildActivity(RestoreBackupActivity.class).setup().get();
        ActivityRestoreBackupBinding restore = binding(restorer);
        restore.cardDirect.performClick();
        ShadowActivity.IntentForResult receive = shadowOf(restorer).getNextStartedActivityForResult();
        assertEquals(ReceiverActivity.class.getName(), receive.intent.getComponent().getClassName());

        // Both transfer activities are built from the captured intents, so they carry whatever the
        // two screens put in them. The wait lets them exchange the file before both finish.
        Activity sender = Robolectric.buildActivity(SHAREthemActivity.class, send.intent).setup().get();
        Activity receiver = Robolectric.buildActivity(ReceiverActivity.class, receive.intent).setup().get();
        waitUntil(() -> sender.isFinishing() && receiver.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(receiver).getResultCode());
        // The sender's result code and intent are passed through unchanged. The restorer gets
        // RESULT_OK with the receiver's result intent, whose "file_name" extra gives the
        // downloaded zip path.
        shadowOf(creator).receiveResult(send.intent, shadowOf(sender).getResultCode(), shadowOf(sender).getResultIntent());
        shadowOf(restorer).receiveResult(receive.intent, Activity.RESULT_OK, shadowOf(receiver).getResultIntent());

        assertEquals(string(R.string.backup_file_shared_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, create.removeOriginalScreen.getVisibility());
        assertEquals(View.VISIBLE, restore.restoreBackupScreen.getVisibility());
        assertEquals(View.VISIBLE, restore.cardSms.getVisibility());
        assertEquals(View.GONE, restore.cardContacts.getVisibility());
        // The received zip keeps the backup's name, here "direct", and is saved in the Download
        // folder under Backup Restore.
        assertTrue(shadowOf(receiver).getResultIntent().getStringExtra("file_name").endsWith("/Backup Restore/Download/direct.zip"));
    }
}
