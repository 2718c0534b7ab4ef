package com.cymetec.smartswitch.litebackup.restorefast.views.activities;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.view.View;

import com.cymetec.smartswitch.litebackup.restorefast.FakePhone;
import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityRestoreBackupBinding;
import com.cymetec.smartswitch.litebackup.restorefast.helpers.AppConstants;
import com.github.angads25.filepicker.view.FilePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.binding;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.alert;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.assertTogglesFlip;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.count;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.message;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.rows;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.string;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RestoreBackupActivityTest {

    private FakePhone phone;
    private RestoreBackupActivity activity;
    private ActivityRestoreBackupBinding binding;

    private void open() {
        phone = new FakePhone().grantPermissions();
        activity = Robolectric.buildActivity(RestoreBackupActivity.class).setup().get();
        binding = binding(activity);
    }

    /** The backup that the create screen writes for FakePhone's standard content. */
    static String backupJson() {
        InputStream in = RestoreBackupActivityTest.class.getResourceAsStream("/backup.json");
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    static File zip(String json) throws IOException {
        return zip("picked.json", json);
    }

    static File zip(String entry, String json) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "picked.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** Picks the file in the storage dialog. */
    private void pick(File file) {
        binding.cardStorage.performClick();
        FilePickerDialog picker = (FilePickerDialog) ShadowDialog.getLatestDialog();
        picker.markFiles(Collections.singletonList(file.getPath()));
        picker.findViewById(com.github.angads25.filepicker.R.id.select).performClick();
    }

    @Test
    public void pickingABackupShowsItsCategoriesWithTheEmptyOnesHidden() throws IOException {
        open();
        pick(zip(backupJson().replaceAll("(?s)\"contacts\": \\[.*?\\n  \\],", "\"contacts\": [],")));

        assertEquals(View.VISIBLE, binding.restoreBackupScreen.getVisibility());
        assertEquals(View.GONE, binding.shareScreen.getVisibility());
        assertEquals(View.VISIBLE, binding.restoreBackup.getVisibility());
        assertEquals(View.VISIBLE, binding.cardSms.getVisibility());
        assertEquals(View.VISIBLE, binding.cardDictionary.getVisibility());
        assertEquals(View.GONE, binding.cardContacts.getVisibility());
        assertEquals("0", binding.ivContactsChecked.getTag().toString());
    }

    @Test
    public void anImportReadsTheChosenBackupAndNotTheFileThatACancelledImportLeft() throws IOException {
        open();
        pick(zip(backupJson()));
        binding.cancel.performClick();

        open();
        pick(zip("words.json", "{\"dictionary\": [{\"word\": \"lovelace\", \"shortcut\": \"ll\", \"frequency\": \"250\"}]}"));
        assertEquals(View.GONE, binding.cardSms.getVisibility());
        assertEquals(View.VISIBLE, binding.cardDictionary.getVisibility());
        assertArrayEquals(new String[]{"words.json"},
                new File(Environment.getExternalStorageDirectory(), "Backup Restore/Unzipped").list());
    }

    @Test
    public void anInvalidFileIsRefused() throws IOException {
        open();
        pick(zip("not a backup"));

        assertEquals(string(R.string.invalid_file_selected), message(alert()));
        assertEquals(View.GONE, binding.restoreBackupScreen.getVisibility());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Backup Restore/Unzipped").exists());
    }

    @Test
    public void restoringWritesEveryItemBackToThePhone() throws IOException {
        open();
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(activity.getPackageName());
        pick(zip(backupJson()));
        binding.restoreBackup.performClick();
        waitUntil(() -> binding.restoredScreen.getVisibility() == View.VISIBLE);

        assertEquals("+15550001|1700000000001|1699999990001|1|Hello from the inbox|1|+15559999\n"
                        + "+15550002|1700000000002|1699999990002|2|Sent from this phone|1|null\n",
                rows(phone.sms, "SELECT address, date, date_sent, type, body, read, service_center FROM sms"));
        assertEquals("vnd.android.cursor.item/name|Ada Lovelace|null|null|null|null|null\n"
                        + "vnd.android.cursor.item/phone_v2|+442079460000|2|null|null|null|null\n"
                        + "vnd.android.cursor.item/note|First programmer|null|null|null|null|null\n"
                        + "vnd.android.cursor.item/organization|Analytical Engines|1|null|Programmer|null|null\n"
                        + "vnd.android.cursor.item/email_v2|ada@example.com|1|null|null|null|null\n"
                        + "vnd.android.cursor.item/im|ada.l|null|null|null|3|null\n"
                        + "vnd.android.cursor.item/contact_event|1815-12-10|3|null|null|null|null\n"
                        + "vnd.android.cursor.item/postal-address_v2|null|2|null|12 St James's Square|null|null\n",
                rows(phone.contacts, "SELECT mimetype, data1, data2, data3, data4, data5, data6 FROM view_data"));
        assertEquals("London|SW1Y 4JH\n", rows(phone.contacts, "SELECT data7, data9 FROM data WHERE data7 IS NOT NULL"));
        assertEquals("+15550003|1700000100000|42|1\n", rows(phone.callLog, "SELECT number, date, duration, type FROM calls"));
        assertEquals("lovelace|ll|250\n", rows(phone.dictionary, "SELECT word, shortcut, frequency FROM words"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Backup Restore/Unzipped").exists());
    }

    /** A contacts provider that refuses every batch, as a phone does when it rejects an operation. */
    public static class RejectingContactsProvider extends FakePhone.ContactsProvider {
        @Override
        public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
                throws OperationApplicationException {
            throw new OperationApplicationException("Rejected");
        }
    }

    @Test
    public void contactsThatThePhoneRefusesAreReportedAsNotRestored() throws IOException {
        open();
        Robolectric.setupContentProvider(RejectingContactsProvider.class, ContactsContract.AUTHORITY);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(activity.getPackageName());
        pick(zip(backupJson()));
        binding.restoreBackup.performClick();
        waitUntil(() -> binding.restoredScreen.getVisibility() == View.VISIBLE);

        assertEquals(string(R.string.contacts_not_restored), ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(phone.sms, "sms"));
    }

    @Test
    public void withoutADefaultSmsAppRestoringSmsAsksToBecomeItAndTheRestIsRestored() throws IOException {
        open();
        pick(zip(backupJson()));
        binding.restoreBackup.performClick();
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, shadowOf(activity).getNextStartedActivity().getAction());

        binding.cardSms.performClick();
        binding.restoreBackup.performClick();
        waitUntil(() -> binding.restoredScreen.getVisibility() == View.VISIBLE);
        assertEquals(1, count(phone.callLog, "calls"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void restoringNothingTickedAsksToSelect() throws IOException {
        open();
        pick(zip(backupJson()));
        for (View card : new View[]{binding.cardSms, binding.cardContacts, binding.cardLogs, binding.cardDictionary}) {
            card.performClick();
        }
        binding.restoreBackup.performClick();

        assertEquals(string(R.string.select_content_restore_backup), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, binding.restoredScreen.getVisibility());
    }

    @Test
    public void restoringSmsAsksToBecomeTheDefaultSmsApp() throws IOException {
        open();
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        pick(zip(backupJson()));
        binding.restoreBackup.performClick();

        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, change.getAction());
        assertEquals(activity.getPackageName(), change.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
        assertEquals("com.android.messaging", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(AppConstants.DEFAULT_SMS_APP, null));
        assertEquals(0, count(phone.sms, "sms"));
    }

    @Test
    public void categoryTogglesFlipTheirTagAndImage() {
        open();
        assertTogglesFlip(new View[]{binding.cardSms, binding.cardContacts, binding.cardLogs, binding.cardDictionary},
                binding.ivSmsChecked, binding.ivContactsChecked, binding.ivLogsChecked, binding.ivDictionaryChecked);
    }
}
