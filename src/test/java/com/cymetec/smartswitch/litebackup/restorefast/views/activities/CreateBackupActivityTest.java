/*
 * Drives CreateBackupActivity under Robolectric against a FakePhone whose providers hold messages,
 * contacts, call logs and dictionary words. The happy path names the backup in the dialog and
 * waits for the share screen. It then opens the zip written under "Backup Restore" on external
 * storage and parses its first entry back into a Backup for field checks. Other tests cover the
 * refusals: a blank name, an existing file, nothing ticked, or nothing on the phone. They also
 * cover the share intents, the cancel and done buttons that finish the activity, and removing the
 * originals. Removal requires the app to become the default SMS app first, and the role is handed
 * back afterwards.
 */
package com.cymetec.smartswitch.litebackup.restorefast.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.cymetec.smartswitch.litebackup.restorefast.FakePhone;
import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityCreateBackupBinding;
import com.cymetec.smartswitch.litebackup.restorefast.helpers.AppConstants;
import com.cymetec.smartswitch.litebackup.restorefast.models.Backup;
import com.cymetec.smartswitch.litebackup.restorefast.models.Contact;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.binding;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.alert;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.assertTogglesFlip;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.count;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.message;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.press;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.string;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateBackupActivityTest {

    private CreateBackupActivity activity;
    private ActivityCreateBackupBinding binding;

    /**
     * Builds the activity through create, start and resume, and keeps its data binding so tests
     * can reach views directly. Each test prepares its FakePhone before calling this.
     */
    private void open() {
        activity = Robolectric.buildActivity(CreateBackupActivity.class).setup().get();
        binding = binding(activity);
    }

    /** Asks for a backup and names it in the dialog. */
    private void nameBackup(String name) {
        // The naming dialog opens only when something ticked has content; the refusal tests show a
        // toast or an alert in its place otherwise.
        binding.createBackup.performClick();
        AlertDialog dialog = alert();
        ((EditText) dialog.findViewById(R.id.fileName)).setText(name);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** Backs up what is ticked and returns the backup once the share screen shows. */
    private Backup backUp(String name) throws IOException {
        nameBackup(name);
        // The backup is written asynchronously, and the share screen only becomes visible once it
        // is done, so the zip is read only after this wait.
        waitUntil(() -> binding.shareScreen.getVisibility() == View.VISIBLE);
        try (ZipFile zip = new ZipFile(zipFile(name))) {
            // The entry is named after the backup, so a backup named "phone" is parsed from
            // phone.json inside phone.zip.
            ZipEntry entry = Collections.list(zip.entries()).get(0);
            assertEquals(name + ".json", entry.getName());
            return new Gson().fromJson(new InputStreamReader(zip.getInputStream(entry), "UTF-8"), Backup.class);
        }
    }

    /**
     * Mirrors where the activity writes: the name "taken" maps to Backup Restore/taken.zip under
     * external storage.
     */
    private static File zipFile(String name) {
        return new File(Environment.getExternalStorageDirectory(), "Backup Restore/" + name + ".zip");
    }

    @Test
    public void backsUpEveryCategoryIntoAZipAndOffersToShareIt() throws IOException {
        new FakePhone().grantPermissions().withStandardContent();
        open();

        binding.createBackup.performClick();
        // The dialog first offers a timestamp name: four digits, then two-digit groups joined by
        // dashes, with an underscore between the date part and the time part. The dialog is then
        // cancelled so backUp can open a fresh one.
        String offeredName = ((EditText) alert().findViewById(R.id.fileName)).getText().toString();
        assertTrue(offeredName, offeredName.matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d"));
        alert().cancel();
        Backup backup = backUp("phone");

        // Both messages in the standard content are kept. The first is the inbox message, with its
        // sent date and service centre. The second has type 2, the sent-box value in Telephony.
        assertEquals(2, backup.getMessages().size());
        assertEquals("+15550001", backup.getMessages().get(0).getAddress());
        assertEquals("Hello from the inbox", backup.getMessages().get(0).getBody());
        assertEquals("1700000000001", backup.getMessages().get(0).getDate());
        assertEquals("1699999990001", backup.getMessages().get(0).getDateSend());
        assertEquals("+15559999", backup.getMessages().get(0).getService_center());
        assertEquals("2", backup.getMessages().get(1).getType());
        // Types are saved as readable labels such as "Mobile", "Home", "Work", "Birthday" and
        // "Skype", not as the numeric codes the providers store.
        Contact contact = backup.getContacts().get(0);
        assertEquals("Ada Lovelace", contact.getContactModel().getDisplayName());
        assertEquals("+442079460000", contact.getContactModel().getPhoneNumberList().get(0).getPhoneNumber());
        assertEquals("Mobile", contact.getContactModel().getPhoneNumberList().get(0).getPhoneType());
        assertEquals("ada@example.com Home", contact.getEmails().get(0).getEmail() + " " + contact.getEmails().get(0).getType());
        assertEquals("London SW1Y 4JH Work", contact.getAddresses().get(0).getCity() + " "
                + contact.getAddresses().get(0).getZipCode() + " " + contact.getAddresses().get(0).getType());
        assertEquals("1815-12-10 Birthday", contact.getEvents().get(0).getDate() + " " + contact.getEvents().get(0).getType());
        assertEquals("ada.l Skype", contact.getIms().get(0).getName() + " " + contact.getIms().get(0).getType());
        assertEquals("First programmer", contact.getNote());
        assertEquals("Analytical Engines Programmer", contact.getOrganization().getOrganization() + " "
                + contact.getOrganization().getTitle());
        // Call fields are joined into one string: number, call type 1 (incoming in CallLog.Calls),
        // duration 42 and the date in milliseconds.
        assertEquals("+15550003 1 42 1700000100000", backup.getCallLogs().get(0).getNumber() + " "
                + backup.getCallLogs().get(0).getCallType() + " " + backup.getCallLogs().get(0).getDuration() + " "
                + backup.getCallLogs().get(0).getDate());
        assertEquals("lovelace ll 250", backup.getDictionary().get(0).getWord() + " "
                + backup.getDictionary().get(0).getShortcut() + " " + backup.getDictionary().get(0).getFrequency());
        // Once the backup is written, the screen hides the create button and shows the share
        // prompt together with a skip option.
        assertEquals(string(R.string.share_your_backup), binding.message.getText().toString());
        assertEquals(View.VISIBLE, binding.skip.getVisibility());
        assertEquals(View.GONE, binding.createBackup.getVisibility());
    }

    @Test
    public void backupIsRefusedForAnEmptyOrTakenNameAndWhenNothingIsTickedOrOnThePhone() throws IOException {
        new FakePhone().grantPermissions().withStandardContent();
        open();
        // A name of only spaces counts as empty, so the toast appears and no backup starts.
        nameBackup("  ");
        assertEquals(string(R.string.valid_file_name), ShadowToast.getTextOfLatestToast());

        //noinspection ResultOfMethodCallIgnored
        zipFile("taken").getParentFile().mkdirs();
        assertTrue(zipFile("taken").createNewFile());
        nameBackup("taken");
        AlertDialog exists = alert();
        assertEquals(string(R.string.file_already_exists), message(exists));
        // Confirming the "already exists" alert returns to the naming dialog instead of
        // overwriting. Cancelling that dialog then leaves the share screen hidden.
        press(exists, DialogInterface.BUTTON_POSITIVE);
        assertTrue(alert().findViewById(R.id.fileName) != null);
        alert().cancel();
        assertEquals(View.GONE, binding.shareScreen.getVisibility());

        // Dialogs are reset so that the null check below only sees dialogs opened after this
        // point. The first test backs up all four categories without touching a card, so they
        // start ticked and one click on each unticks them all.
        ShadowDialog.reset();
        for (View card : new View[]{binding.cardSms, binding.cardContacts, binding.cardLogs, binding.cardDictionary}) {
            card.performClick();
        }
        binding.createBackup.performClick();
        assertEquals(string(R.string.select_contents_to_create_backup), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anEmptyPhoneHasNothingToBackUp() {
        // Permissions are granted without standard content, so every provider is empty.
        new FakePhone().grantPermissions();
        open();
        binding.createBackup.performClick();

        // An empty phone gets an alert instead of the naming dialog, and each category shows its
        // not-found state; the calls tick also carries the tag "0".
        assertEquals(string(R.string.no_content_found), message(alert()));
        assertEquals(View.VISIBLE, binding.noSmsFound.getVisibility());
        assertEquals(View.VISIBLE, binding.noDictionaryFound.getVisibility());
        assertEquals("0", binding.ivLogsChecked.getTag().toString());
    }

    @Test
    public void aPhoneWithCallLogsAloneIsBackedUp() throws IOException {
        // Only one call exists. The backup still proceeds, with empty lists for the other
        // categories, and the contacts card shows its not-found label.
        new FakePhone().grantPermissions().insertCall("+15550003");
        open();
        Backup backup = backUp("calls");

        assertEquals(1, backup.getCallLogs().size());
        assertEquals(0, backup.getMessages().size() + backup.getContacts().size() + backup.getDictionary().size());
        assertEquals(View.VISIBLE, binding.noContactsFound.getVisibility());
    }

    @Test
    public void categoryTogglesFlipTheirTagAndImage() {
        open();
        // Cards and tick images are paired by position; the helper checks that clicking each card
        // flips the tag and image of its tick.
        assertTogglesFlip(new View[]{binding.cardSms, binding.cardContacts, binding.cardLogs, binding.cardDictionary},
                binding.ivSmsChecked, binding.ivContactsChecked, binding.ivLogsChecked, binding.ivDictionaryChecked);
    }

    @Test
    public void sharingByBluetoothOrOtherAppsSendsTheZip() throws IOException {
        new FakePhone().grantPermissions().withStandardContent();
        open();
        backUp("shared");
        binding.cardBluetooth.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/zip", send.getType());
        assertEquals(Uri.parse("file://" + zipFile("shared")), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void removingTheOriginalsDeletesTheTickedCategoriesOnceThisIsTheDefaultSmsApp() throws IOException {
        FakePhone phone = new FakePhone().grantPermissions().withStandardContent();
        open();
        backUp("before-removal");
        // Skip moves from the share screen to the remove-originals screen.
        binding.skip.performClick();
        assertEquals(View.VISIBLE, binding.removeOriginalScreen.getVisibility());
        assertEquals(string(R.string.remove_original), binding.message.getText().toString());

        // With another app as the default SMS app, the first removal only asks to take over the
        // role and starts ACTION_CHANGE_DEFAULT for this package. Nothing is deleted yet, so both
        // messages remain.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        binding.removeOriginal.performClick();
        AlertDialog ask = alert();
        assertEquals(string(R.string.default_app_to_delete), message(ask));
        press(ask, DialogInterface.BUTTON_POSITIVE);
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, change.getAction());
        assertEquals(activity.getPackageName(), change.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
        assertEquals(2, count(phone.sms, "sms"));

        // Once this app is the default, deletion runs asynchronously across all four providers.
        // Afterwards a change-default intent hands the role back to the earlier app, whose package
        // is saved in shared preferences under DEFAULT_SMS_APP.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(activity.getPackageName());
        binding.removeOriginal.performClick();
        waitUntil(() -> binding.cardOriginalDeleted.getVisibility() == View.VISIBLE);
        assertEquals(0, count(phone.sms, "sms") + count(phone.contacts, "contacts") + count(phone.callLog, "calls")
                + count(phone.dictionary, "words"));
        Intent changeBack = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.messaging", changeBack.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
        assertEquals("com.android.messaging", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(AppConstants.DEFAULT_SMS_APP, null));

        binding.done.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelGoesBack() {
        open();
        binding.cancel.performClick();
        assertTrue(activity.isFinishing());
    }
}
