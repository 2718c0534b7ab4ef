/*
 * Walks the user through backing up SMS, contacts, call logs and user dictionary words into one
 * pretty-printed JSON file, zipped into an app-named folder on external storage. It then offers to
 * share that zip and to delete the backed-up originals from the device. Each of the four checkbox
 * images keeps its selection as a tag of 0 or 1, and each step re-reads those tags instead of
 * caching them. A click on create runs through permission checks, content checks and a file-name
 * dialog. A small state machine in startBackupProcess then visits each selected category in a
 * fixed order, and each category's finishing step calls back into it until finalizeBackupProcess
 * writes the shared Backup object. Background tasks reach the shared progress dialog only by
 * posting messages to the main-thread handler.
 */
package com.cymetec.smartswitch.litebackup.restorefast.views.activities;

import android.Manifest;
import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.provider.UserDictionary;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tml.sharethem.sender.SHAREthemActivity;
import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityCreateBackupBinding;
import com.cymetec.smartswitch.litebackup.restorefast.helpers.AppConstants;
import com.cymetec.smartswitch.litebackup.restorefast.helpers.ContactQuery;
import com.cymetec.smartswitch.litebackup.restorefast.helpers.LogHelper;
import com.cymetec.smartswitch.litebackup.restorefast.managers.AdsManager;
import com.cymetec.smartswitch.litebackup.restorefast.managers.AnalyticsManager;
import com.cymetec.smartswitch.litebackup.restorefast.managers.SharedPreferencesManager;
import com.cymetec.smartswitch.litebackup.restorefast.managers.ZipManager;
import com.cymetec.smartswitch.litebackup.restorefast.models.Backup;
import com.cymetec.smartswitch.litebackup.restorefast.models.Contact;
import com.cymetec.smartswitch.litebackup.restorefast.models.ContactModel;
import com.cymetec.smartswitch.litebackup.restorefast.models.Sms;
import com.cymetec.smartswitch.litebackup.restorefast.utils.PhoneBookUtils;
import com.cymetec.smartswitch.litebackup.restorefast.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Besides being the screen, the activity hands itself to the data binding as listener in onCreate,
 * so the public on...Clicked methods are reached through the binding. It also serves as the loader
 * callback for the contacts and call-log cursors started from startBackupProcess.
 */
public class CreateBackupActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Generated binding for activity_create_backup; gives access to the four checkbox images, the
     * "none found" labels, the create, share and remove-original screens and the ad containers.
     */
    private ActivityCreateBackupBinding binding;
    /**
     * The category that was started last; startBackupProcess reads it to pick the next one. It is
     * reset to Start before a backup begins and again once the last category is done.
     */
    private BackupProcess backupProcess = BackupProcess.Start;
    /**
     * Filled one category at a time while a backup runs and serialized whole by
     * finalizeBackupProcess; it stays null until a backup starts, which onRemoveOriginalClicked
     * checks before deleting anything.
     */
    private Backup backup;
    /**
     * appName names the folder under external storage; backupFileName is the user's base name
     * without extension, used for both the .json and .zip files and later by the share methods to
     * find the zip again.
     */
    private String appName, backupFileName;
    /**
     * Created in initializePreRequisiteAndStartBackupProcess and replaced in
     * deleteAllContentFromPhone; the handler always acts on whichever instance this field holds at
     * the time a message arrives.
     */
    private ProgressDialog progressDialog;
    private final String TAG = CreateBackupActivity.class.getSimpleName();
    /**
     * Bound to the main looper so that doInBackground code on worker threads can change the dialog
     * through posted messages instead of touching views directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG:
                    // Setting the text also shows the dialog, so it appears only once a task posts
                    // its first text message and reappears for each new category after the
                    // previous one dismissed it.
                    progressDialog.setMessage(msg.obj.toString());
                    progressDialog.show();
                    break;
                case AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG:
                    // obtainMessage boxes the int progress into an Integer, which this cast
                    // unboxes; the value is on the dialog's 0 to 100 scale set by setMax(100).
                    int progress = (int) msg.obj;
                    progressDialog.setProgress(progress);
                    break;
                default:
                    // Any other message code falls through to the default Handler behaviour.
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and binds it in one call; the binding must exist before setListener
        // and before any tag is read by the click methods.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_backup);
        // Hands this activity to the layout as its listener, so click handlers defined in the
        // layout can call the public on...Clicked methods.
        binding.setListener(this);
        appName = getString(R.string.app_name);
        AnalyticsManager.getInstance().sendAnalytics(TAG, "Activity opened");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ads are requested on each resume, so returning from the share or SMS-default screens
        // loads them again.
        AdsManager.getInstance().showBanner(binding.adView);
        AdsManager.getInstance().loadNativeAppInstall(this, binding.nativeContainerShare, AdsManager.NativeAdType.REGULAR_TYPE);
        AdsManager.getInstance().loadNativeAppInstall(this, binding.nativeContainerDeleted, AdsManager.NativeAdType.REGULAR_TYPE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onSmsClicked() {
        // The tag is read through toString and parseInt so it works whether it was set as a string
        // in the layout or as an Integer by setTag here; any non-numeric tag would throw
        // NumberFormatException. A value of 1 means selected, anything else counts as unselected
        // and becomes 1 on click.
        if (Integer.parseInt(binding.ivSmsChecked.getTag().toString()) == 1) {
            binding.ivSmsChecked.setTag(0);
            binding.ivSmsChecked.setImageResource(R.drawable.unchecked);
        } else {
            binding.ivSmsChecked.setTag(1);
            binding.ivSmsChecked.setImageResource(R.drawable.checked);
        }
        AnalyticsManager.getInstance().sendAnalytics("Create Backup", "Sms (selected/unselected)");
    }

    public void onContactsClicked() {
        // Same 0/1 toggle as onSmsClicked, for the contacts checkbox.
        if (Integer.parseInt(binding.ivContactsChecked.getTag().toString()) == 1) {
            binding.ivContactsChecked.setTag(0);
            binding.ivContactsChecked.setImageResource(R.drawable.unchecked);
        } else {
            binding.ivContactsChecked.setTag(1);
            binding.ivContactsChecked.setImageResource(R.drawable.checked);
        }
        AnalyticsManager.getInstance().sendAnalytics("Create Backup", "Contacts (selected/unselected)");
    }

    public void onLogsClicked() {
        // Same 0/1 toggle as onSmsClicked, for the call-log checkbox.
        if (Integer.parseInt(binding.ivLogsChecked.getTag().toString()) == 1) {
            binding.ivLogsChecked.setTag(0);
            binding.ivLogsChecked.setImageResource(R.drawable.unchecked);
        } else {
            binding.ivLogsChecked.setTag(1);
            binding.ivLogsChecked.setImageResource(R.drawable.checked);
        }
        AnalyticsManager.getInstance().sendAnalytics("Create Backup", "Call Logs (selected/unselected)");
    }

    public void onDictionaryClicked() {
        // Same 0/1 toggle as onSmsClicked, for the user dictionary checkbox.
        if (Integer.parseInt(binding.ivDictionaryChecked.getTag().toString()) == 1) {
            binding.ivDictionaryChecked.setTag(0);
            binding.ivDictionaryChecked.setImageResource(R.drawable.unchecked);
        } else {
            binding.ivDictionaryChecked.setTag(1);
            binding.ivDictionaryChecked.setImageResource(R.drawable.checked);
        }
        AnalyticsManager.getInstance().sendAnalytics("Create Backup", "User Dictionary (selected/unselected)");
    }

    public void onCreateBackupClicked() {
        // All four selections are read up front; they decide both whether anything is selected
        // and, later, which categories the state machine visits.
        int smsStatus = Integer.parseInt(binding.ivSmsChecked.getTag().toString());
        int contactsStatus = Integer.parseInt(binding.ivContactsChecked.getTag().toString());
        int logsStatus = Integer.parseInt(binding.ivLogsChecked.getTag().toString());
        int dictionaryStatus = Integer.parseInt(binding.ivDictionaryChecked.getTag().toString());

        // With nothing selected the user only gets a toast, and no permissions are requested.
        if (smsStatus == 0 && contactsStatus == 0 && logsStatus == 0 && dictionaryStatus == 0) {
            Toast.makeText(this, getText(R.string.select_contents_to_create_backup), Toast.LENGTH_SHORT).show();
        } else {
            // Runtime permissions exist only from Android M on; on older versions they are granted
            // at install and the code goes straight to initBackupProcess.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A single missing permission is enough to request all five together, whatever
                // categories are selected.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager
                                .PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) !=
                                PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALL_LOG) !=
                                PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS,
                            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest
                            .permission.WRITE_EXTERNAL_STORAGE}, AppConstants.REQUEST_RUNTIME_PERMISSIONS);
                    // The backup continues from onRequestPermissionsResult once the user answers,
                    // not from here.
                    return;
                }
            }
            initBackupProcess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made in onCreateBackupClicked is handled here.
        if (requestCode == AppConstants.REQUEST_RUNTIME_PERMISSIONS) {
            LogHelper.logD(TAG, "onRequestPermissionsResult granted permissions length: " + grantResults.length);
            if (grantResults.length > 0) {
                // If request is cancelled, the result arrays are empty.
                boolean permissionsGranted = true;
                // Every entry must be granted; one denied permission out of five keeps
                // permissionsGranted false and shows the toast instead of starting the backup.
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        permissionsGranted = false;
                    }
                }

                if (!permissionsGranted) {
                    Toast.makeText(this, getString(R.string.grant_permission_to_create_backup), Toast.LENGTH_SHORT)
                            .show();
                } else initBackupProcess();
            } else Toast.makeText(this, getString(R.string.grant_permission_to_create_backup), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Queries each source once to untick categories that have no data and to show their "none
     * found" labels, then decides between the file-name dialog and a "no content" alert. Without
     * READ_CALL_LOG it returns early, with no message to the user and before the call log and
     * dictionary are queried.
     */
    private void initBackupProcess() {
        ContentResolver contentResolver = getContentResolver();
        Cursor mCursorSent = contentResolver.query(Uri.parse("content://sms/sent"), null, null, null, null);
        Cursor mCursorInbox = contentResolver.query(Uri.parse("content://sms/inbox"), null, null, null, null);
        Cursor mCursorContacts = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission
                .READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Cursor mCursorCallLogs = contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null);
        String[] projection = new String[]{UserDictionary.Words.WORD,
                UserDictionary.Words.SHORTCUT,
                UserDictionary.Words.FREQUENCY,
        };
        Cursor mCursorDictionary = contentResolver.query(UserDictionary.Words.CONTENT_URI,
                projection,    // Which columns to return.
                null,      // Return all rows.
                null,      // Selection arguments (none).
                null
        );
        // SMS is unticked only when both the sent and the inbox cursors exist and are empty; a
        // null cursor leaves the user's choice as it is.
        if (mCursorSent != null && mCursorSent.getCount() == 0 && mCursorInbox != null && mCursorInbox.getCount() ==
                0) {
            binding.ivSmsChecked.setTag(0);
            binding.ivSmsChecked.setImageResource(R.drawable.unchecked);
            binding.noSmsFound.setVisibility(View.VISIBLE);
        }
        if (mCursorContacts != null && mCursorContacts.getCount() == 0) {
            binding.ivContactsChecked.setTag(0);
            binding.ivContactsChecked.setImageResource(R.drawable.unchecked);
            binding.noContactsFound.setVisibility(View.VISIBLE);
        }
        if (mCursorCallLogs != null && mCursorCallLogs.getCount() == 0) {
            binding.ivLogsChecked.setTag(0);
            binding.ivLogsChecked.setImageResource(R.drawable.unchecked);
            binding.noLogsFound.setVisibility(View.VISIBLE);
        }
        if (mCursorDictionary != null && mCursorDictionary.getCount() == 0) {
            binding.ivDictionaryChecked.setTag(0);
            binding.ivDictionaryChecked.setImageResource(R.drawable.unchecked);
            binding.noDictionaryFound.setVisibility(View.VISIBLE);
        }
        // Closing is wrapped so that an exception from any close is logged and does not stop the
        // content check and the dialog that follow.
        try {
            if (mCursorSent != null && !mCursorSent.isClosed()) {
                mCursorSent.close();
            }
            if (mCursorInbox != null && !mCursorInbox.isClosed()) {
                mCursorInbox.close();
            }
            if (mCursorContacts != null && !mCursorContacts.isClosed()) {
                mCursorContacts.close();
            }
            if (mCursorCallLogs != null && !mCursorCallLogs.isClosed()) {
                mCursorCallLogs.close();
            }
            if (mCursorDictionary != null && !mCursorDictionary.isClosed()) {
                mCursorDictionary.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "initBackupProcess closing cursors " + e.getLocalizedMessage());
        }
        // Runs its own fresh queries, independent of the cursors just closed.
        boolean hasSomeContentToBackup = checkIfThereIsContentInDevice();
        if (hasSomeContentToBackup) {
            int smsStatus = Integer.parseInt(binding.ivSmsChecked.getTag().toString());
            int contactsStatus = Integer.parseInt(binding.ivContactsChecked.getTag().toString());
            int logsStatus = Integer.parseInt(binding.ivLogsChecked.getTag().toString());
            int dictionaryStatus = Integer.parseInt(binding.ivDictionaryChecked.getTag().toString());
            // Checked again because the unticking above may have cleared every choice; for
            // example, a user who ticked only SMS on a device with no messages sees the "select
            // contents" toast instead of the file-name dialog.
            if (smsStatus == 0 && contactsStatus == 0 && logsStatus == 0 && dictionaryStatus == 0)
                Toast.makeText(this, getString(R.string.select_contents_to_create_backup), Toast
                        .LENGTH_SHORT).show();
            else inputBackupFileName();

        } else {
            // Reached only when every source is empty, so nothing could be backed up whatever is
            // ticked.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.please_confirm);
            builder.setMessage(getString(R.string.no_content_found));
            builder.setPositiveButton(R.string.ok, null);
            builder.show();
        }
    }

    /**
     * Returns true when any source has at least one row or when any of its queries returned null,
     * so a provider that cannot be read still counts as possible content. For example, sent 0,
     * inbox 0, contacts 3, call logs 0 and dictionary 0 gives true, while all five at zero gives
     * false. It returns false straight away when READ_CALL_LOG is not granted.
     */
    private boolean checkIfThereIsContentInDevice() {
        ContentResolver contentResolver = getContentResolver();
        Cursor mCursorSent = contentResolver.query(Uri.parse("content://sms/sent"), null, null, null, null);
        Cursor mCursorInbox = contentResolver.query(Uri.parse("content://sms/inbox"), null, null, null, null);
        Cursor mCursorContacts = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission
                .READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Cursor mCursorCallLogs = contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null);
        String[] projection = new String[]{UserDictionary.Words.WORD,
                UserDictionary.Words.SHORTCUT,
                UserDictionary.Words.FREQUENCY,
        };
        Cursor mCursorDictionary = contentResolver.query(UserDictionary.Words.CONTENT_URI,
                projection,    // Which columns to return.
                null,      // Return all rows.
                null,      // Selection arguments (none).
                null
        );
        // The null checks come before each getCount, so the short-circuit || never calls getCount
        // on a null cursor.
        boolean hasContent = mCursorSent == null || mCursorSent.getCount() != 0 || mCursorInbox == null || mCursorInbox.getCount
                () != 0 || mCursorContacts == null || mCursorContacts.getCount() != 0 || mCursorCallLogs == null ||
                mCursorCallLogs.getCount() != 0 || mCursorDictionary ==
                null || mCursorDictionary.getCount() != 0;
        // Every non-null cursor is closed before the result is returned, whatever its count.
        for (Cursor cursor : new Cursor[]{mCursorSent, mCursorInbox, mCursorContacts, mCursorCallLogs, mCursorDictionary})
            if (cursor != null) cursor.close();
        return hasContent;
    }

    /**
     * Shows a dialog with a text field pre-filled with the current date and time. On OK it rejects
     * blank names, makes sure the app folder exists and compares the name against the .zip files
     * already in that folder. On a match it shows an alert whose OK reopens this dialog, so the
     * user can pick another name.
     */
    private void inputBackupFileName() {
        // Avoids showing a dialog on an activity that is already finishing.
        if (!isFinishing()) {
            View layout = LayoutInflater.from(this).inflate(R.layout.dialog_backup_file_name, null, false);
            final EditText fileName = layout.findViewById(R.id.fileName);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(layout);
            builder.setTitle(R.string.please_confirm);
            String currentDateTime = Utils.getCurrentDateTime();
            fileName.setText(currentDateTime);
            builder.setPositiveButton(R.string.ok, (dialog, id) -> {
                backupFileName = fileName.getText().toString();
                // Whitespace-only input is rejected, but the stored name keeps any leading or
                // trailing spaces and is used as typed for both file names.
                if (backupFileName.trim().length() > 0) {
                    // The folder is external storage root plus "/" plus the app name; mkdir
                    // creates just this one level.
                    File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + appName)
                            ;
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    // Only .zip files take part in the duplicate check, so a same-named file with
                    // another extension does not block the name.
                    File[] fileList = dir.listFiles((dir1, name) -> name.endsWith(".zip"));
                    // listFiles returns null when the folder cannot be listed, and in that case
                    // the OK click ends without starting the backup or showing a message.
                    if (fileList != null && fileList.length >= 0) {
                        for (File currentFile : fileList) {
                            // The comparison is exact and case-sensitive; for example "Backup1"
                            // does not clash with an existing "backup1.zip".
                            if (currentFile.getName().equals(backupFileName + ".zip")) {
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                                builder1.setTitle(R.string.alert);
                                builder1.setMessage(R.string.file_already_exists);
                                builder1.setNegativeButton(R.string.cancel, null);
                                // Reopening the dialog resets the field to the current date and
                                // time, not to the rejected name.
                                builder1.setPositiveButton(R.string.ok, (dialog1, id1) -> inputBackupFileName());
                                builder1.show();
                                return;
                            }
                        }
                        AnalyticsManager.getInstance().sendAnalytics("Create Backup", "Backup file name entered");
                        // Reached only after the whole list was checked without a match.
                        initializePreRequisiteAndStartBackupProcess();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.valid_file_name), Toast.LENGTH_LONG).show();
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
    }

    /**
     * Prepares a fresh run: keeps the screen on, builds the progress dialog and resets the state
     * machine before the first category starts.
     */
    private void initializePreRequisiteAndStartBackupProcess() {
        // The keep-screen-on flag is cleared again on a failed write in finalizeBackupProcess or
        // after the originals are deleted.
        if (!isFinishing())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it between categories while a background task
        // still writes into backup.
        progressDialog.setCancelable(false);
        // Every category reports progress on this 0 to 100 scale.
        progressDialog.setMax(100);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        backupProcess = BackupProcess.Start;
        // A new Backup per run, so categories from an earlier run in the same activity are not
        // carried over.
        backup = new Backup();
        AnalyticsManager.getInstance().sendAnalytics("Create Backup", "Backup started");
        startBackupProcess();
    }

    /**
     * Moves to the first selected category that comes after the current one, in the fixed order
     * SMS, contacts, call logs, user dictionary; after the last one it resets to Start and
     * finalizes. Each category's finishing step calls back in here. For example, with contacts and
     * dictionary ticked: Start goes to CONTACTS through the loader, CONTACTS goes to
     * USER_DICTIONARY, and USER_DICTIONARY returns to Start and writes the file. Tags are re-read
     * on each call, so the path follows the ticks as they stand at that moment.
     */
    private void startBackupProcess() {
        int smsStatus = Integer.parseInt(binding.ivSmsChecked.getTag().toString());
        int contactsStatus = Integer.parseInt(binding.ivContactsChecked.getTag().toString());
        int logsStatus = Integer.parseInt(binding.ivLogsChecked.getTag().toString());
        int dictionaryStatus = Integer.parseInt(binding.ivDictionaryChecked.getTag().toString());

        // Each branch sets backupProcess before starting the work, because the work's completion
        // calls this method again and must see the new state.
        if (backupProcess == BackupProcess.Start) {
            if (smsStatus != 0) {
                backupProcess = BackupProcess.SMS;
                backupMessages();
            } else {
                if (contactsStatus != 0) {
                    backupProcess = BackupProcess.CONTACTS;
                    // restartLoader drops any earlier loader with this id, so a second backup in
                    // the same activity queries fresh data instead of getting the finished result
                    // again.
                    getLoaderManager().restartLoader(AppConstants.ALL_CONTACT_QUERY_ID, null, this);
                } else {
                    if (logsStatus != 0) {
                        backupProcess = BackupProcess.CALL_LOGS;
                        getLoaderManager().restartLoader(AppConstants.ALL_CALL_LOGS_QUERY_ID, null, this);
                    } else {
                        if (dictionaryStatus != 0) {
                            backupProcess = BackupProcess.USER_DICTIONARY;
                            // The dictionary is read with a direct query, not through a loader.
                            backupDictionary();
                        } else {
                            // Only reachable when nothing is ticked; it writes a backup with no
                            // categories filled.
                            backupProcess = BackupProcess.Start;
                            finalizeBackupProcess();
                        }
                    }
                }
            }
        } else if (backupProcess == BackupProcess.SMS) {
            if (contactsStatus != 0) {
                backupProcess = BackupProcess.CONTACTS;
                getLoaderManager().restartLoader(AppConstants.ALL_CONTACT_QUERY_ID, null, this);
            } else {
                if (logsStatus != 0) {
                    backupProcess = BackupProcess.CALL_LOGS;
                    getLoaderManager().restartLoader(AppConstants.ALL_CALL_LOGS_QUERY_ID, null, this);
                } else {
                    if (dictionaryStatus != 0) {
                        backupProcess = BackupProcess.USER_DICTIONARY;
                        backupDictionary();
                    } else {
                        backupProcess = BackupProcess.Start;
                        finalizeBackupProcess();
                    }
                }
            }
        } else if (backupProcess == BackupProcess.CONTACTS) {
            if (logsStatus != 0) {
                backupProcess = BackupProcess.CALL_LOGS;
                getLoaderManager().restartLoader(AppConstants.ALL_CALL_LOGS_QUERY_ID, null, this);
            } else {
                if (dictionaryStatus != 0) {
                    backupProcess = BackupProcess.USER_DICTIONARY;
                    backupDictionary();
                } else {
                    backupProcess = BackupProcess.Start;
                    finalizeBackupProcess();
                }
            }
        } else if (backupProcess == BackupProcess.CALL_LOGS) {
            if (dictionaryStatus != 0) {
                backupProcess = BackupProcess.USER_DICTIONARY;
                backupDictionary();
            } else {
                backupProcess = BackupProcess.Start;
                finalizeBackupProcess();
            }
        } else if (backupProcess == BackupProcess.USER_DICTIONARY) {
            backupProcess = BackupProcess.Start;
            finalizeBackupProcess();
        }
    }

    /**
     * Builds the cursor loader for the id passed to restartLoader: contacts use the projection,
     * selection and sort order defined in ContactQuery, and call logs use every column with the
     * provider's default order. Any other id gets null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == AppConstants.ALL_CONTACT_QUERY_ID) {
            // Returns a new CursorLoader for querying the Contacts table. No arguments are used
            // for this query, other than the search criteria.
            return new CursorLoader(
                    this,
                    ContactQuery.Contacts.CONTENT_URI,
                    ContactQuery.Contacts.PROJECTION,
                    ContactQuery.Contacts.SELECTION,
                    null,
                    ContactQuery.Contacts.SORT_ORDER);
        } else if (id == AppConstants.ALL_CALL_LOGS_QUERY_ID) {
            return new CursorLoader(
                    this,
                    // Get all call logs rows for the device phone.
                    CallLog.Calls.CONTENT_URI,
                    // Gets all values.
                    null,
                    // Gets all call logs.
                    null,
                    // No arguments are used for this query.
                    null,
                    null);
        }
        return null;
    }

    /**
     * Runs on the main thread when a loader delivers its cursor. An empty cursor records an empty
     * list and moves on straight away; otherwise the cursor goes to a background task that reads
     * it, closes it and then continues the state machine.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == AppConstants.ALL_CONTACT_QUERY_ID) {
            if (data != null) {
                // The isClosed check comes first so getCount is never called on a closed cursor; a
                // closed cursor takes the else branch, where the task's own isClosed checks apply.
                if (!data.isClosed() && data.getCount() == 0) {
                    // Storing an empty list rather than leaving it null marks the category as
                    // done, with no entries.
                    backup.setContacts(new ArrayList<Contact>());
                    data.close();
                    startBackupProcess();
                } else {
                    backupContacts(data);
                }
            }
        } else if (loader.getId() == AppConstants.ALL_CALL_LOGS_QUERY_ID) {
            if (data != null) {
                // Same empty-cursor handling as for contacts, for the call-log loader.
                if (!data.isClosed() && data.getCount() == 0) {
                    backup.setCallLogs(new ArrayList<com.cymetec.smartswitch.litebackup.restorefast.models.CallLog>
                            ());
                    data.close();
                    startBackupProcess();
                } else {
                    backupCallLogs(data);
                }
            }
        }
    }

    /**
     * No cursor is kept in a field, and each task closes the cursor it was given, so there is
     * nothing to release here.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Reads inbox and sent messages through direct content-provider queries rather than a loader.
     * When either query returns null, or both are empty, it records an empty list and continues at
     * once; otherwise a background task copies every row into Sms objects.
     */
    private void backupMessages() {
        Cursor cursorSent = getContentResolver().query(Uri.parse("content://sms/sent"), null, null, null, null);
        Cursor cursorInbox = getContentResolver().query(Uri.parse("content://sms/inbox"), null, null, null, null);
        // && binds tighter than ||, so this reads as sent null, or inbox null, or both empty; one
        // empty folder next to a non-empty one still goes to the task.
        if (cursorSent == null || cursorInbox == null || cursorSent.getCount() == 0 && cursorInbox.getCount() == 0) {
            if (cursorSent != null) cursorSent.close();
            if (cursorInbox != null) cursorInbox.close();
            backup.setMessages(new ArrayList<>());
            startBackupProcess();
        } else
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Resets the scale before the task starts, since the same dialog is reused
                    // from category to category.
                    progressDialog.setMax(100);
                }

                @Override
                protected Void doInBackground(Void... voids) {
                    // Posting the text also shows the dialog through the handler.
                    handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.sms_backup))
                            .sendToTarget();
                    ArrayList<Sms> messagesArrayList = new ArrayList<>();
                    // The same seven column names are looked up by name on both the inbox and the
                    // sent cursors.
                    String[] properties = {"address", "date", "date_sent", "type", "body", "read", "service_center"};
                    // Read Inbox SMS
                    if (cursorInbox.moveToFirst()) {
                        do {
                            Sms customSms = new Sms();
                            customSms.setAddress(cursorInbox.getString(cursorInbox.getColumnIndex(properties[0])));
                            customSms.setDate(cursorInbox.getString(cursorInbox.getColumnIndex(properties[1])));
                            customSms.setDateSend(cursorInbox.getString(cursorInbox.getColumnIndex(properties[2])));
                            customSms.setType(cursorInbox.getString(cursorInbox.getColumnIndex(properties[3])));
                            customSms.setBody(cursorInbox.getString(cursorInbox.getColumnIndex(properties[4])));
                            customSms.setRead(cursorInbox.getString(cursorInbox.getColumnIndex(properties[5])));
                            customSms.setService_center(cursorInbox.getString(cursorInbox.getColumnIndex(properties[6])));
                            messagesArrayList.add(customSms);
                            // The inbox fills the first half of the bar. With 10 inbox rows,
                            // position 4 gives 4/10 × 50 = 20, and the last row (position 9) gives
                            // 45, so 50 is only reached by the sent part.
                            int progress = (int) (((double) cursorInbox.getPosition() / cursorInbox.getCount()) * 50);
                            handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progress)
                                    .sendToTarget();
                        } while (cursorInbox.moveToNext());
                    }
                    // Each cursor is closed right after it has been read, before the sent folder
                    // is read.
                    cursorInbox.close();
                    // Read Sent SMS
                    if (cursorSent.moveToFirst()) {
                        do {
                            Sms customSms = new Sms();
                            customSms.setAddress(cursorSent.getString(cursorSent.getColumnIndex(properties[0])));
                            customSms.setDate(cursorSent.getString(cursorSent.getColumnIndex(properties[1])));
                            customSms.setDateSend(cursorSent.getString(cursorSent.getColumnIndex(properties[2])));
                            customSms.setType(cursorSent.getString(cursorSent.getColumnIndex(properties[3])));
                            customSms.setBody(cursorSent.getString(cursorSent.getColumnIndex(properties[4])));
                            customSms.setRead(cursorSent.getString(cursorSent.getColumnIndex(properties[5])));
                            customSms.setService_center(cursorSent.getString(cursorSent.getColumnIndex(properties[6])));
                            messagesArrayList.add(customSms);
                            // The sent folder maps onto 50 to 100: with 10 sent rows, position 4
                            // gives 20 + 50 = 70.
                            int progress = (int) (((double) cursorSent.getPosition() / cursorSent.getCount()) * 50);
                            handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progress + 50)
                                    .sendToTarget();
                        } while (cursorSent.moveToNext());
                    }
                    cursorSent.close();
                    // Written on the worker thread; finalizeBackupProcess reads it later on the
                    // main thread, after onPostExecute has moved the state machine on.
                    backup.setMessages(messagesArrayList);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // The dialog is dismissed between categories; the next category's first text
                    // message shows it again.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Continues the chain on the main thread once the list is stored.
                    startBackupProcess();
                }
            }.execute();
    }

    /**
     * Copies the loader's contacts cursor into Contact objects on a worker thread. Columns are
     * read by position (0 id, 1 lookup key, 2 display name, 3 photo, 4 raw contact id), so they
     * depend on the order of ContactQuery.Contacts.PROJECTION. Each row also triggers further
     * lookups through PhoneBookUtils for phone numbers and full details.
     */
    private void backupContacts(Cursor data) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMax(100);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.contacts_backup))
                        .sendToTarget();

                // The guard keeps the log call from reading position or count on a cursor that is
                // already closed.
                if (!data.isClosed())
                    Log.e("doInBackground: ", "contacts backup " + data.getPosition() + "   " + data.getCount());
                ArrayList<Contact> arrayList = new ArrayList<>();
                // moveToNext starts from the cursor's current position; the row on which the loop
                // ends is past the last one. The isClosed check stops the loop if the cursor gets
                // closed while it runs.
                while (!data.isClosed() && data.moveToNext()) {
                    ContactModel contactModel = new ContactModel();
                    contactModel.setId(data.getInt(0));
                    contactModel.setDisplayName(data.getString(2));
                    contactModel.setLookup(data.getString(1));
                    contactModel.setDisplayPhoto(data.getString(3));
                    contactModel.setRawContactId(data.getInt(4));
                    // Phone numbers are fetched by contact id in a separate lookup, once per
                    // contact.
                    contactModel.setPhoneNumberList(PhoneBookUtils.getPhoneNumbersList(contactModel.getId()));
                    contactModel.setInternationalised(false);
                    // The full contact comes from a separate lookup by id, and the lighter
                    // ContactModel built above is attached to it.
                    Contact contact = PhoneBookUtils.getCompleteContactDetails(contactModel.getId(),
                            CreateBackupActivity.this);
                    contact.setContactModel(contactModel);
                    arrayList.add(contact);
                    if (!data.isClosed()) {
                        // Progress is the row position over the row count: with 4 contacts it
                        // posts 0, 25, 50 and 75, never 100.
                        int progress = (int) (((double) data.getPosition() / data.getCount()) * 100);
                        handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progress).sendToTarget();
                    }
                }
                // The task closes the loader's cursor itself once reading is done.
                data.close();
                backup.setContacts(arrayList);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                startBackupProcess();
            }
        }.execute();
    }

    /**
     * Copies every call-log row into CallLog model objects on a worker thread and stores them as
     * the backup's call logs. Type, date, number and duration are all kept as strings.
     */
    private void backupCallLogs(Cursor data) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMax(100);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.call_logs_backup))
                        .sendToTarget();
                // Get column indices
                int type = data.getColumnIndex(CallLog.Calls.TYPE);
                int date = data.getColumnIndex(CallLog.Calls.DATE);
                int number = data.getColumnIndex(CallLog.Calls.NUMBER);
                int duration = data.getColumnIndex(CallLog.Calls.DURATION);

                ArrayList<com.cymetec.smartswitch.litebackup.restorefast.models.CallLog> callLogArrayList = new
                        ArrayList<>();
                // moveToFirst makes the read start at the first row whatever position the loader
                // left the cursor at.
                if (data.moveToFirst()) {
                    do {
                        com.cymetec.smartswitch.litebackup.restorefast.models.CallLog callLog = new com
                                .cymetec.smartswitch.litebackup.restorefast.models.CallLog();
                        callLog.setNumber(data.getString(number));
                        callLog.setCallType(data.getString(type));
                        callLog.setDuration(data.getString(duration));
                        callLog.setDate(data.getString(date));
                        callLogArrayList.add(callLog);
                        if (!data.isClosed()) {
                            // Same position-over-count progress as the contacts backup, for
                            // example positions 0 to 2 of 3 rows give 0, 33 and 66.
                            int progress = (int) (((double) data.getPosition() / data.getCount()) * 100);
                            handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progress)
                                    .sendToTarget();
                        }
                    } while (data.moveToNext());
                }
                // Closed here because the loader handed over ownership of the cursor in
                // onLoadFinished.
                data.close();
                backup.setCallLogs(callLogArrayList);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                startBackupProcess();
            }
        }.execute();
    }

    /**
     * Queries the user dictionary directly and copies each word, shortcut and frequency into model
     * objects on a worker thread. A null cursor records an empty list at once; an empty but
     * non-null cursor still runs the task, which stores an empty list.
     */
    private void backupDictionary() {
        // Queries the user dictionary and returns results
        String[] projection = new String[]{UserDictionary.Words.WORD,
                UserDictionary.Words.SHORTCUT,
                UserDictionary.Words.FREQUENCY,
        };
        // The projection order word, shortcut, frequency is what the getString(0), getString(1)
        // and getString(2) calls below rely on.
        Cursor mCursor = getContentResolver().query(UserDictionary.Words.CONTENT_URI,
                projection,    // Which columns to return.
                null,      // Return all rows.
                null,      // Selection arguments (none).
                null
        );

        if (mCursor == null) {
            backup.setDictionary(new ArrayList<>());
            startBackupProcess();
        } else
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    progressDialog.setMax(100);
                }

                @Override
                protected Void doInBackground(Void... voids) {
                    handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.dictionary_backup))
                            .sendToTarget();
                    ArrayList<com.cymetec.smartswitch.litebackup.restorefast.models.UserDictionary>
                            userDictionaryArrayList = new ArrayList<>();
                    // Retrieves the cursor data from the user dictionary and adds it to the list.
                    if (mCursor.moveToFirst()) {
                        do {
                            com.cymetec.smartswitch.litebackup.restorefast.models.UserDictionary userDictionary = new
                                    com.cymetec.smartswitch.litebackup.restorefast.models.UserDictionary();
                            // Columns are read by position, matching the order of the projection
                            // above.
                            userDictionary.setWord(mCursor.getString(0));
                            userDictionary.setShortcut(mCursor.getString(1));
                            userDictionary.setFrequency(mCursor.getString(2));
                            userDictionaryArrayList.add(userDictionary);
                            if (!mCursor.isClosed()) {
                                // Position over count, scaled to 100; for 5 words it posts 0, 20,
                                // 40, 60 and 80.
                                int progress = (int) (((double) mCursor.getPosition() / mCursor.getCount()) * 100);
                                handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progress)
                                        .sendToTarget();
                            }
                        } while (mCursor.moveToNext());
                        mCursor.close();
                    }
                    // An empty cursor skips the loop and leaves an empty list here.
                    backup.setDictionary(userDictionaryArrayList);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    startBackupProcess();
                }
            }.execute();
    }

    /**
     * Serializes the whole Backup as pretty-printed JSON into <app folder>/Backup/<name>.json,
     * zips that Backup folder into <app folder>/<name>.zip, then deletes the folder's files and
     * the folder itself. For the name "mybackup" the only file left is mybackup.zip directly in
     * the app folder. Any I/O error, including a failed zip, clears keep-screen-on and shows a
     * toast.
     */
    private void finalizeBackupProcess() {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        // The JSON covers every category stored during this run, in whatever form the Backup model
        // gives it.
        String jsonString = gson.toJson(backup);

        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + appName);
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // The Backup subfolder holds only the JSON while it is being zipped, so the zip contains
        // just this run's file.
        File directory = new File(appDir.getAbsolutePath() + "/Backup/");
        if (!directory.exists()) {
            directory.mkdir();
        }
        File jsonFile = new File(directory, backupFileName + ".json");
        try {
            try (FileOutputStream fileOutputStream = new FileOutputStream(jsonFile)) {
                // getBytes uses the platform default charset, which is UTF-8 on Android;
                // try-with-resources closes the stream even if write throws.
                fileOutputStream.write(jsonString.getBytes());
            }

            // Arguments are the folder to zip, the destination folder with a trailing slash, the
            // zip file name and a flag passed as false.
            boolean isZipped = ZipManager.getInstance().zip(directory.getAbsolutePath(), appDir.getAbsolutePath() +
                    "/", backupFileName + ".zip", false);
            if (isZipped) {
                // Only the files directly inside Backup are deleted before the folder itself; the
                // folder delete follows inside the same check, after its files are gone.
                File[] fileList = directory.listFiles();
                if (fileList != null && fileList.length > 0) {
                    for (File currentFile : fileList)
                        //noinspection ResultOfMethodCallIgnored
                        currentFile.delete();
                    //noinspection ResultOfMethodCallIgnored
                    directory.delete();
                }
            } else throw new IOException("The backup could not be zipped");
            // Reached only after the JSON was written and zipped successfully.
            showBackupSuccessfullyCreated();
        } catch (FileNotFoundException e) {
            // The FileNotFoundException handler must come before the IOException one because it is
            // a subclass; both do the same cleanup.
            if (!isFinishing())
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Log.e("createBackup()", "File not found: " + e.getMessage());
            Toast.makeText(this, getString(R.string.backup_not_created), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            if (!isFinishing())
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Log.e("createBackup()", "Error accessing file: " + e.getMessage());
            Toast.makeText(this, getString(R.string.backup_not_created), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Switches the screen from the create step to the share step, with a skip option to move on to
     * removing the originals.
     */
    private void showBackupSuccessfullyCreated() {
        AnalyticsManager.getInstance().sendAnalytics("Create Backup", "Backup successfully created");
        binding.createBackup.setVisibility(View.GONE);
        binding.createBackupScreen.setVisibility(View.GONE);
        binding.message.setText(R.string.share_your_backup);
        binding.skip.setVisibility(View.VISIBLE);
        binding.shareScreen.setVisibility(View.VISIBLE);
        AdsManager.getInstance().showFacebookInterstitialAd();
    }

    /**
     * Finds the zip with the current backup's name in the app folder and opens the sender activity
     * for it, expecting a result. It does nothing when no backup name is set yet or the folder is
     * missing, and shows a toast when the zip cannot be found.
     */
    public void onDirectShareClicked() {
        if (backupFileName != null) {
            File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
            if (!dir.exists()) {
                return;
            }
            // The match ignores case, so a zip whose name differs only in case also counts; the
            // first match is shared.
            File[] filesArray = dir.listFiles((dir1, name) -> name.toLowerCase().equalsIgnoreCase(backupFileName +
                    ".zip"));
            if (filesArray == null || filesArray.length == 0) {
                Toast.makeText(this, getString(R.string.file_not_found_to_upload), Toast.LENGTH_SHORT).show();
                return;
            }

            if (isFinishing()) {
                return;
            }

            Intent intent = new Intent(getApplicationContext(), SHAREthemActivity.class);
            String[] arg = new String[1];
            arg[0] = filesArray[0].getPath();
            // The sender receives an array of paths, here of length one, plus a fixed port and a
            // fixed sender name.
            intent.putExtra("file_paths", arg);
            intent.putExtra("server_port", 52287);
            intent.putExtra("sender_name", "Alex");
            startActivityForResult(intent, AppConstants.SENDER_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful send from the sender activity counts; the flow then moves on exactly
        // as if Skip had been pressed.
        if (requestCode == AppConstants.SENDER_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            Toast.makeText(this, getString(R.string.backup_file_shared_successfully), Toast.LENGTH_LONG).show();
            onSkipClicked();
        }
    }

    public void onBluetoothShareClicked() {
        if (backupFileName != null) {
            File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
            if (!dir.exists()) {
                return;
            }
            File[] filesArray = dir.listFiles((dir1, name) -> name.toLowerCase().equalsIgnoreCase(backupFileName +
                    ".zip"));
            if (filesArray == null || filesArray.length == 0) {
                Toast.makeText(this, getString(R.string.file_not_found_to_upload), Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/zip");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filesArray[0].getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getResources().getText(R.string.send_to)));
        }
    }

    /**
     * Moves from the share step to the remove-original step.
     */
    public void onSkipClicked() {
        binding.skip.setVisibility(View.GONE);
        binding.shareScreen.setVisibility(View.GONE);
        binding.message.setText(R.string.remove_original);
        binding.removeOriginalScreen.setVisibility(View.VISIBLE);
    }

    public void onCancelClicked() {
        onBackPressed();
    }

    /**
     * Starts deleting the originals only after a backup exists in this activity. When SMS was
     * ticked and at least one message was backed up, the app must first hold the default SMS role;
     * otherwise deletion starts right away.
     */
    public void onRemoveOriginalClicked() {
        if (backup == null) return;

        final int smsStatus = Integer.parseInt(binding.ivSmsChecked.getTag().toString());
        // Only the SMS tick is read here; the other categories are checked again inside
        // deleteAllContentFromPhone.
        if (backup.getMessages().size() > 0 && smsStatus != 0) {
            changeDefaultSmsApp();
        } else deleteAllContentFromPhone();
    }

    /**
     * From KitKat on, only the default SMS app can write to the SMS provider, so the app asks to
     * become the default before deleting messages. Below KitKat, or when it already is the
     * default, it deletes directly. After the confirmation it launches the system request and
     * stores the current default package, so that the role can be handed back later.
     */
    private void changeDefaultSmsApp() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            deleteAllContentFromPhone();
        } else {
            if (!getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.default_app_to_delete)
                        .setCancelable(false)
                        .setTitle(R.string.please_confirm)
                        .setNegativeButton(R.string.no, null)
                        .setPositiveButton(R.string.yes, (dialog, which) -> {
                            Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                            intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getPackageName());
                            startActivityForResult(intent, AppConstants.REQUEST_PERMISSION_DEFAULT_SMS_APP);
                            // Saved while the old app is still default; deleteAllContentFromPhone
                            // reads this key to switch back once deletion is done.
                            SharedPreferencesManager.getInstance().setString(AppConstants.DEFAULT_SMS_APP,
                                    Telephony.Sms.getDefaultSmsPackage(this));
                        });
                builder.show();
            } else {
                deleteAllContentFromPhone();
            }
        }
    }

    /**
     * Deletes from the device each category that was backed up with at least one entry and is
     * still ticked, on a worker thread with a fresh progress dialog. When it finishes, and this
     * app is the default SMS app, it asks the system to return the role to the package saved in
     * preferences. It then shows the "deleted" card.
     */
    private void deleteAllContentFromPhone() {
        // The ticks are read on the main thread into finals, because the worker thread must not
        // touch views.
        final int smsStatus = Integer.parseInt(binding.ivSmsChecked.getTag().toString());
        final int contactsStatus = Integer.parseInt(binding.ivContactsChecked.getTag().toString());
        final int logsStatus = Integer.parseInt(binding.ivLogsChecked.getTag().toString());
        final int dictionaryStatus = Integer.parseInt(binding.ivDictionaryChecked.getTag().toString());
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Replaces the backup's dialog, so the handler's messages now update this one.
                progressDialog = new ProgressDialog(CreateBackupActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMax(100);
                progressDialog.setMessage("");
                progressDialog.setTitle(R.string.please_wait);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // A category is removed only if the backup holds at least one entry for it and it
                // is still ticked; the order is messages, contacts, call logs, dictionary.
                if (backup.getMessages().size() > 0 && smsStatus != 0) deleteAllMessages();
                if (backup.getContacts().size() > 0 && contactsStatus != 0) deleteAllContacts();
                if (backup.getCallLogs().size() > 0 && logsStatus != 0) deleteAllCallLogs();
                if (backup.getDictionary().size() > 0 && dictionaryStatus != 0) deleteAllDictionary();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Handing the default role back only happens when this app holds it at this point.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getPackageName().equals(Telephony.Sms
                        .getDefaultSmsPackage(CreateBackupActivity.this))) {
                    Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                    intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, SharedPreferencesManager.getInstance()
                            .getString(AppConstants.DEFAULT_SMS_APP));
                    startActivity(intent);
                }
                // Clears the keep-screen-on flag added when the backup started.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                binding.cardRemoveOriginal.setVisibility(View.GONE);
                binding.cardOriginalDeleted.setVisibility(View.VISIBLE);
                AdsManager.getInstance().showFacebookInterstitialAd();
                AnalyticsManager.getInstance().sendAnalytics("Remove Original Content", "Original content has been removed from phone");
            }
        }.execute();
    }

    public void onDoneClicked() {
        onBackPressed();
    }

    private void deleteAllMessages() {
        handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.deleting_sms))
                .sendToTarget();

        Uri uriSent = Uri.parse("content://sms/sent");
        Uri uriInbox = Uri.parse("content://sms/inbox");
        Cursor cursorSent = getContentResolver().query(uriSent, null, null, null, null);
        Cursor cursorInbox = getContentResolver().query(uriInbox, null, null, null, null);
        String smsUri;
        if (cursorInbox != null && cursorInbox.getCount() > 0) {
            while (cursorInbox.moveToNext()) {
                try {
                    // Inbox deletions fill 0 to 50 of the bar and sent deletions 50 to 100, as in
                    // backupMessages.
                    int progress = (int) (((double) cursorInbox.getPosition() / cursorInbox.getCount()) * 50);
                    handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progress).sendToTarget();
                    // Each message is deleted through its own URI rather than with one bulk
                    // delete.
                    smsUri = "content://sms/" + cursorInbox.getString(0);
                    getContentResolver().delete(Uri.parse(smsUri), null, null);
                } catch (Exception e) {
                }
            }
        }
        // The sent folder is queried before any inbox row is removed, but its rows are deleted
        // only after the inbox loop ends.
        if (cursorSent != null && cursorSent.getCount() > 0) {
            while (cursorSent.moveToNext()) {
                try {
                    int progress = (int) (((double) cursorSent.getPosition() / cursorSent.getCount()) * 50);
                    handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progress + 50)
                            .sendToTarget();
                    smsUri = "content://sms/" + cursorSent.getString(0);
                    getContentResolver().delete(Uri.parse(smsUri), null, null);
                } catch (Exception e) {
                }
            }
        }
        if (cursorInbox != null) cursorInbox.close();
        if (cursorSent != null) cursorSent.close();
    }

    /**
     * Queries every contact and deletes each one through its lookup URI, not only the contacts
     * listed in the backup. Progress divides the cursor position by the number of backed-up
     * contacts rather than by the cursor count; for example, with 4 backed-up contacts, position 2
     * gives 50.
     */
    private void deleteAllContacts() {
        if (!isFinishing()) {
            handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.deleting_contacts))
                    .sendToTarget();

            ContentResolver contentResolver = getContentResolver();
            if (contentResolver != null) {
                final Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null
                        , null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Get the selected contact uri
                        String lookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts
                                .LOOKUP_KEY));
                        // The lookup URI names a single aggregate contact, so each delete call
                        // removes one contact.
                        Uri selectedContactsUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI,
                                lookupKey);
                        int progress = (int) (((double) cursor.getPosition() / backup.getContacts().size())
                                * 100);
                        handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progress).sendToTarget();
                        contentResolver.delete(selectedContactsUri, null, null);
                    }
                    cursor.close();
                }
            }
        }
    }

    /**
     * For each backed-up call log, deletes every call-log row with the same number. When several
     * entries share a number, the first pass removes all of them and later passes delete nothing.
     * The loop stops quietly if WRITE_CALL_LOG is no longer granted.
     */
    private void deleteAllCallLogs() {
        if (!isFinishing()) {
            handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.deleting_call_logs))
                    .sendToTarget();

            for (int i = 0; i < backup.getCallLogs().size(); i++) {
                // Progress counts backed-up entries: with 4 entries the bar shows 0, 25, 50 and
                // 75.
                int progress = (int) (((double) i / backup.getCallLogs().size()) * 100);
                handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progress).sendToTarget();
                // Re-checked on each pass, so a permission revoked mid-run stops the remaining
                // deletions.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALL_LOG) != PackageManager
                        .PERMISSION_GRANTED) {
                    return;
                }
                getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER + "=?",
                        new String[]{backup.getCallLogs().get(i).getNumber()});
            }
        }
    }

    /**
     * Deletes, for each backed-up entry, every dictionary row whose word equals it, using a bound
     * selection argument. Repeated words delete once and then match nothing on later passes.
     */
    private void deleteAllDictionary() {
        if (!isFinishing()) {
            handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.deleting_dictionary))
                    .sendToTarget();

            for (int i = 0; i < backup.getDictionary().size(); i++) {
                // Same index-over-size progress as deleteAllCallLogs.
                int progress = (int) (((double) i / backup.getDictionary().size()) * 100);
                handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progress).sendToTarget();
                getContentResolver().delete(UserDictionary.Words.CONTENT_URI, UserDictionary.Words.WORD + "=?",
                        new String[]{backup.getDictionary().get(i).getWord()});
            }
        }
    }

    /**
     * Start marks both "not begun" and "finished"; the other constants follow the fixed order in
     * which startBackupProcess visits the categories.
     */
    private enum BackupProcess {
        Start, SMS, CONTACTS, CALL_LOGS, USER_DICTIONARY,
    }
}
