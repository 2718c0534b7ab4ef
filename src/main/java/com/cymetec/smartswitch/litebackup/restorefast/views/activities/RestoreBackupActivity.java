/*
 * Restores a zipped JSON backup of SMS messages, contacts, call logs and user dictionary words
 * into the phone's own providers. The backup file comes either from a zip picker on storage or
 * from ReceiverActivity, and both paths end in extractContentFromBackupFileToRestore. That method
 * unzips the file into the app's Unzipped folder, parses it with Gson into the backup field, and
 * hides the card of every empty category. Each card's check state is kept in the tag of its image
 * view, with 1 for checked and 0 for unchecked, and the restore methods read it from there. The
 * restore runs in an AsyncTask whose background steps post status text and percent to the progress
 * dialog through the main-looper handler. SMS restore first asks for the default SMS role, and
 * onPostExecute offers to hand it back to the saved package.
 */
package com.cymetec.smartswitch.litebackup.restorefast.views.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.provider.Telephony;
import android.provider.UserDictionary;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tml.sharethem.receiver.ReceiverActivity;
import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityRestoreBackupBinding;
import com.cymetec.smartswitch.litebackup.restorefast.helpers.AppConstants;
import com.cymetec.smartswitch.litebackup.restorefast.managers.AdsManager;
import com.cymetec.smartswitch.litebackup.restorefast.managers.AnalyticsManager;
import com.cymetec.smartswitch.litebackup.restorefast.managers.SharedPreferencesManager;
import com.cymetec.smartswitch.litebackup.restorefast.managers.ZipManager;
import com.cymetec.smartswitch.litebackup.restorefast.models.Backup;
import com.cymetec.smartswitch.litebackup.restorefast.utils.PhoneBookUtils;
import com.cymetec.smartswitch.litebackup.restorefast.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Restore backup screen
 *
 */

public class RestoreBackupActivity extends AppCompatActivity {

    /**
     * Used as the log tag and as the screen name of the analytics event sent from onCreate.
     */
    private final String TAG = RestoreBackupActivity.class.getSimpleName();
    /**
     * Set in onCreate and used for every view access. Its listener is this activity, so the
     * layout's click bindings call the public on...Clicked methods.
     */
    private ActivityRestoreBackupBinding binding;
    /**
     * Null until the first restore starts, then replaced by a new dialog in each onPreExecute. The
     * handler checks for null and isShowing, so progress messages that arrive after dismissal are
     * dropped.
     */
    private ProgressDialog progressDialog;
    /**
     * Set by each successful parse in extractContentFromBackupFileToRestore and read by
     * onRestoreBackupClicked and the four restore methods. The restore button only becomes visible
     * through initRestoreBackupScreen, which runs after a non-null backup with at least one
     * non-empty list.
     */
    private Backup backup;
    /**
     * Bound to the main looper, so background restore steps can post to it and the progress dialog
     * is only touched on the UI thread. UPDATE_MESSAGE_OF_PROGRESS_DIALOG carries a status text in
     * obj, and UPDATE_PROGRESS_OF_PROGRESS_DIALOG carries an Integer percent in obj.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message inputMessage) {
            switch (inputMessage.what) {
                case AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        // Status texts are posted before each category's progress loop, so the
                        // title line always names the category that the bar refers to.
                        progressDialog.setMessage(inputMessage.obj.toString());
                    }
                    break;

                case AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        // Unboxes the Integer posted by the restore loops; posting any other type
                        // under this code would throw ClassCastException here.
                        int progress = (int) inputMessage.obj;
                        progressDialog.setProgress(progress);
                    }
                    break;

                default:
                    // Any other message code falls through to the default Handler handling, which
                    // does nothing here.
                    super.handleMessage(inputMessage);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns its generated binding. setListener then wires this
        // activity into the layout's click expressions.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore_backup);
        binding.setListener(this);
        AnalyticsManager.getInstance().sendAnalytics(TAG, "Activity opened");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner and both native ad containers are requested again
        // each time the screen comes back, including the share and restored screens.
        AdsManager.getInstance().showBanner(binding.adView);
        AdsManager.getInstance().loadNativeAppInstall(this, binding.nativeContainerShare, AdsManager.NativeAdType.REGULAR_TYPE);
        AdsManager.getInstance().loadNativeAppInstall(this, binding.nativeContainerRestored, AdsManager.NativeAdType.REGULAR_TYPE);
    }

    @Override
    public void onBackPressed() {
        // Only delegates. onCancelClicked and onDoneClicked both leave the screen through this
        // call.
        super.onBackPressed();
    }

    /**
     * On Android M and later, all four runtime permissions must already be granted before the
     * picker opens. Below M they are granted at install, so the picker opens directly.
     */
    public void onStorageClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //ask the necessary permissions
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                    android.Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                importBackup();
            } else {
                // The request code is shared with onDirectShareClicked and checked in
                // onRequestPermissionsResult. Granting does not resume the action, so the user has
                // to tap again.
                requestPermissions(new String[]{android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.READ_SMS, android.Manifest.permission.WRITE_CALL_LOG,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        AppConstants.REQUEST_RUNTIME_PERMISSIONS);
            }
        } else {
            importBackup();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the shared runtime-permission request code is handled, and the only visible effect
        // is a toast. Any single denied entry sets permissionsGranted to false. An empty
        // grantResults array, which Android returns when the request is interrupted, gets the same
        // toast.
        if (requestCode == AppConstants.REQUEST_RUNTIME_PERMISSIONS) {
            Log.e("onRequestPermissions", String.valueOf(grantResults.length));
            if (grantResults.length > 0) {
                boolean permissionsGranted = true;
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        permissionsGranted = false;
                    }
                }
                if (!permissionsGranted) {
                    Toast.makeText(this, getString(R.string.grant_permission_to_restore), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getString(R.string.grant_permission_to_restore), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uses the same four-permission gate as onStorageClicked, but on success it opens the receiver
     * screen instead of the file picker.
     */
    public void onDirectShareClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //ask the necessary permissions
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                    android.Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The request code is matched in onActivityResult, which expects a "file_name" extra
                // holding the path of the received backup zip.
                startActivityForResult(new Intent(getApplicationContext(), ReceiverActivity.class),
                        AppConstants.RECEIVER_ACTIVITY_REQUEST_CODE);
            } else {
                requestPermissions(new String[]{android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.READ_SMS, android.Manifest.permission.WRITE_CALL_LOG,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        AppConstants.REQUEST_RUNTIME_PERMISSIONS);
            }
        } else {
            // Below Android M there is no runtime check, so the receiver screen opens straight
            // away.
            startActivityForResult(new Intent(getApplicationContext(), ReceiverActivity.class),
                    AppConstants.RECEIVER_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the receiver request is acted on. The intent, the extra and the
        // file's existence are checked in turn, and if any of them is missing the screen stays as
        // it is without a message.
        if (requestCode == AppConstants.RECEIVER_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                if (data != null) {
                    if (data.hasExtra("file_name")) {
                        String name = data.getStringExtra("file_name");
                        File file = new File(name);
                        if (file.exists()) {
                            extractContentFromBackupFileToRestore(file.getPath());
                        }
                    }

                }
            } catch (Exception e) {
                // Any exception thrown while extracting from a received file on this path is only
                // logged.
                Log.e(TAG, "onActivityResult: " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Opens a single-file picker rooted at /sdcard that lists only .zip files. The selection
     * listener is attached after show, and it passes the chosen path to the same extraction method
     * used for received files.
     */
    private void importBackup() {
        DialogProperties properties = new DialogProperties();
        properties.selection_mode = DialogConfigs.SINGLE_MODE;
        properties.selection_type = DialogConfigs.FILE_SELECT;
        properties.root = new File("/sdcard");
        properties.error_dir = new File("/mnt");
        properties.offset = new File("/mnt");
        properties.extensions = new String[]{"zip"};

        FilePickerDialog dialog = new FilePickerDialog(this, properties);
        dialog.setTitle(R.string.select_backup_file);
        dialog.show();
        // In SINGLE_MODE the callback array holds the one selected path, so index 0 is the chosen
        // zip.
        dialog.setDialogSelectionListener(files -> extractContentFromBackupFileToRestore(files[0]));
    }

    /**
     * Works in a folder on external storage named after the app_name string, with an Unzipped
     * subfolder that is deleted and recreated on every call. When unzip returns false, the method
     * ends without changing the screen or showing a message.
     */
    public void extractContentFromBackupFileToRestore(String filePath) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File folder = new File(path + '/' + getString(R.string.app_name));
        if (!folder.exists())
            folder.mkdir();
        final File unZippedFolder = new File(folder.getAbsolutePath() + "/Unzipped/");
        // Clearing first keeps files from an earlier import out of the listing read below.
        Utils.deleteFolder(unZippedFolder);
        unZippedFolder.mkdir();
        boolean result = ZipManager.getInstance().unzip(filePath, unZippedFolder.getAbsolutePath());
        if (result) {
            // Takes whichever entry listFiles returns first, and the order is not defined. The
            // archive is expected to hold a single backup file, and Unzipped is emptied before each
            // import, so nothing left from an earlier run is picked instead.
            final File backupFile = unZippedFolder.listFiles()[0];
            if (backupFile != null) {
                try {
                    FileInputStream fIn = new FileInputStream(backupFile);
                    // The whole file is read into one buffer sized by available(), so the entire
                    // backup has to fit in memory at once.
                    int fileSize = fIn.available();
                    byte[] buffer = new byte[fileSize];
                    fIn.read(buffer);
                    fIn.close();

                    // The backup is treated as UTF-8 JSON text.
                    String backupString = new String(buffer, "UTF-8");

                    // Gson maps the JSON onto Backup through the TypeToken type. Pretty printing
                    // only affects serialization, so it has no effect on this parse.
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    try {
                        backup = gson.fromJson(backupString, new TypeToken<Backup>() {
                        }.getType());
                        if (backup != null) {
                            // All four lists are read without null checks. A Backup starts with
                            // four empty lists, so a missing array reads as empty, while an array
                            // given as null throws here. That is caught below as an invalid file.
                            if (backup.getMessages().size() > 0 || backup.getContacts().size() > 0 || backup.getCallLogs().size() > 0 || backup.getDictionary().size() > 0) {
                                // The restore screen is only shown when at least one category has
                                // data. If all four lists are empty, the cards are hidden but the
                                // share screen stays in place.
                                initRestoreBackupScreen();
                            }
                            // Setting the tag to 0 makes a hidden card count as unchecked, so
                            // onRestoreBackupClicked and initRestoreProcess skip that category.
                            if (backup.getMessages().size() == 0) {
                                binding.ivSmsChecked.setTag(0);
                                binding.cardSms.setVisibility(View.GONE);
                            }
                            if (backup.getContacts().size() == 0) {
                                binding.ivContactsChecked.setTag(0);
                                binding.cardContacts.setVisibility(View.GONE);
                            }
                            if (backup.getCallLogs().size() == 0) {
                                binding.ivLogsChecked.setTag(0);
                                binding.cardLogs.setVisibility(View.GONE);
                            }
                            if (backup.getDictionary().size() == 0) {
                                binding.ivDictionaryChecked.setTag(0);
                                binding.cardDictionary.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        // Reached on a parse failure or on a null list. The unzipped files are
                        // removed, and a dialog lets the user pick another file through
                        // importBackup or leave the screen through onCancelClicked.
                        Log.e(TAG, e.getMessage());
                        Utils.deleteFolder(unZippedFolder);
                        AlertDialog.Builder dialog = new AlertDialog.Builder(RestoreBackupActivity.this);
                        dialog.setTitle(R.string.please_confirm);
                        dialog.setMessage(R.string.invalid_file_selected);
                        dialog.setPositiveButton(R.string.select_file, (dialog1, which) -> {
                            importBackup();
                        });
                        dialog.setNegativeButton(R.string.cancel, (dialog1, which) -> {
                            onCancelClicked();
                        }).show();
                    }
                } catch (FileNotFoundException e) {
                    // Errors opening or reading the unzipped file are only logged, and the screen
                    // does not change.
                    Log.e("Contacts Restore", "File not found: " + e.getMessage());
                } catch (IOException e) {
                    Log.e("Contacts Restore", "Error accessing file: " + e.getMessage());
                }
            } else {
                // The unzipped folder is also removed in this branch, before nothing else is done.
                Utils.deleteFolder(unZippedFolder);
            }
        }
    }

    /**
     * Toggles the SMS card. A tag of 1 becomes 0 with the unchecked icon, and any other value
     * becomes 1 with the checked icon. The tag has to hold an integer string, because
     * Integer.parseInt reads it.
     */
    public void onSmsClicked() {
        if (Integer.parseInt(binding.ivSmsChecked.getTag().toString()) == 1) {
            binding.ivSmsChecked.setTag(0);
            binding.ivSmsChecked.setImageResource(R.drawable.unchecked);
        } else {
            binding.ivSmsChecked.setTag(1);
            binding.ivSmsChecked.setImageResource(R.drawable.checked);
        }
        AnalyticsManager.getInstance().sendAnalytics("Restore Backup", "Sms (selected/unselected)");
    }

    /**
     * Same toggle for contacts, with tag 1 meaning the category will be restored.
     */
    public void onContactsClicked() {
        if (Integer.parseInt(binding.ivContactsChecked.getTag().toString()) == 1) {
            binding.ivContactsChecked.setTag(0);
            binding.ivContactsChecked.setImageResource(R.drawable.unchecked);
        } else {
            binding.ivContactsChecked.setTag(1);
            binding.ivContactsChecked.setImageResource(R.drawable.checked);
        }
        AnalyticsManager.getInstance().sendAnalytics("Restore Backup", "Contacts (selected/unselected)");
    }

    /**
     * Same toggle for call logs, with tag 1 meaning the category will be restored.
     */
    public void onLogsClicked() {
        if (Integer.parseInt(binding.ivLogsChecked.getTag().toString()) == 1) {
            binding.ivLogsChecked.setTag(0);
            binding.ivLogsChecked.setImageResource(R.drawable.unchecked);
        } else {
            binding.ivLogsChecked.setTag(1);
            binding.ivLogsChecked.setImageResource(R.drawable.checked);
        }
        AnalyticsManager.getInstance().sendAnalytics("Restore Backup", "Call Logs (selected/unselected)");
    }

    /**
     * Same toggle for the user dictionary, with tag 1 meaning the category will be restored.
     */
    public void onDictionaryClicked() {
        if (Integer.parseInt(binding.ivDictionaryChecked.getTag().toString()) == 1) {
            binding.ivDictionaryChecked.setTag(0);
            binding.ivDictionaryChecked.setImageResource(R.drawable.unchecked);
        } else {
            binding.ivDictionaryChecked.setTag(1);
            binding.ivDictionaryChecked.setImageResource(R.drawable.checked);
        }
        AnalyticsManager.getInstance().sendAnalytics("Restore Backup", "User Dictionary (selected/unselected)");
    }

    /**
     * Below KitKat any app can write SMS, so the restore starts at once. From KitKat on, the
     * restore only starts here if this app already holds the default SMS role.
     */
    private void changeDefaultSmsApp() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            initRestoreProcess();
        } else {
            // From KitKat on, only the default SMS app can write to the SMS provider, so the app
            // asks to become the default. The request code is not handled in onActivityResult. Once
            // the user accepts, the restore has to be started with another tap.
            if (!getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this))) {
                Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getPackageName());
                startActivityForResult(intent, AppConstants.REQUEST_PERMISSION_DEFAULT_SMS_APP);
                //save the value of current sms app
                SharedPreferencesManager.getInstance().setString(AppConstants.DEFAULT_SMS_APP, Telephony.Sms.getDefaultSmsPackage(this));
            } else {
                initRestoreProcess();
            }
        }
    }

    /**
     * Switches from the share screen to the restore screen, showing the cancel and restore
     * buttons, and shows an interstitial ad.
     */
    private void initRestoreBackupScreen() {
        binding.cancel.setVisibility(View.VISIBLE);
        binding.restoreBackup.setVisibility(View.VISIBLE);
        binding.restoreBackupScreen.setVisibility(View.VISIBLE);
        binding.shareScreen.setVisibility(View.GONE);
        AdsManager.getInstance().showFacebookInterstitialAd();
    }

    /**
     * Clears the keep-screen-on flag that a restore may have set, shows an interstitial ad and
     * leaves the screen. It does nothing once the activity is finishing.
     */
    public void onCancelClicked() {
        if (!isFinishing()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            AdsManager.getInstance().showFacebookInterstitialAd();
            onBackPressed();
        }
    }

    /**
     * Reads the four card tags. If all are 0, only a toast is shown. If SMS is checked and there
     * are messages, the default SMS step comes first. For example, with contacts at 1 and the rest
     * at 0, initRestoreProcess runs directly.
     */
    public void onRestoreBackupClicked() {
        final int smsValue = Integer.parseInt(binding.ivSmsChecked.getTag().toString());
        final int contactsValue = Integer.parseInt(binding.ivContactsChecked.getTag().toString());
        final int callLogsValue = Integer.parseInt(binding.ivLogsChecked.getTag().toString());
        final int dictionaryValue = Integer.parseInt(binding.ivDictionaryChecked.getTag().toString());
        if (smsValue != 0 || contactsValue != 0 || callLogsValue != 0 || dictionaryValue != 0) {
            if (backup.getMessages().size() > 0 && smsValue != 0) {
                changeDefaultSmsApp();
            } else {
                initRestoreProcess();
            }
        } else {
            Toast.makeText(this, getString(R.string.select_content_restore_backup), Toast.LENGTH_LONG).show();
        }
    }

    private void initRestoreProcess() {
        // The tags are read again because this is reached both directly and through
        // changeDefaultSmsApp. They are held in final locals that the task captures, so toggling a
        // card after the start does not change the run.
        final int smsValue = Integer.parseInt(binding.ivSmsChecked.getTag().toString());
        final int contactsValue = Integer.parseInt(binding.ivContactsChecked.getTag().toString());
        final int callLogsValue = Integer.parseInt(binding.ivLogsChecked.getTag().toString());
        final int dictionaryValue = Integer.parseInt(binding.ivDictionaryChecked.getTag().toString());
        AnalyticsManager.getInstance().sendAnalytics("Restore Backup", "Restore backup started");
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Keeps the screen on while the restore runs. The flag is cleared again in
                // onPostExecute, onCancelClicked or onDoneClicked.
                if (!isFinishing())
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // A fresh dialog is made for each run. It cannot be cancelled, so the user cannot
                // dismiss it mid-restore, and its max of 100 matches the percents that the restore
                // loops post.
                progressDialog = new ProgressDialog(RestoreBackupActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("");
                progressDialog.setMax(100);
                progressDialog.setTitle(R.string.restoring_backup);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                //restore all the messages
                if (backup.getMessages().size() > 0) {
                    if (smsValue != 0)
                        restoreMessages();
                }
                //restore all the contacts
                if (backup.getContacts().size() > 0) {
                    if (contactsValue != 0)
                        restoreContacts();
                }
                //restore all the call logs
                if (backup.getCallLogs().size() > 0) {
                    if (callLogsValue != 0)
                        restoreCallLogs();
                }
                //restore the dictionary words
                if (backup.getDictionary().size() > 0) {
                    if (dictionaryValue != 0)
                        restoreDictionary();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // doInBackground has no try/catch, so a restore step that throws crashes the task
                // and this point is not reached.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // After the restore, the Unzipped and Download folders under the app folder are
                // deleted, so the extracted backup does not stay on storage.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                File folder = new File(path + '/' + getString(R.string.app_name));
                if (!folder.exists())
                    folder.mkdir();
                File unZipFolder = new File(folder.getAbsolutePath() + "/Unzipped/");
                if (unZipFolder.exists()) {
                    Utils.deleteFolder(unZipFolder);
                }
                File downloadFolder = new File(folder.getAbsolutePath() + "/Download/");
                if (downloadFolder.exists()) {
                    Utils.deleteFolder(downloadFolder);
                }
                if (!isFinishing())
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Hides the restore controls and shows the restored screen with its Done action.
                binding.cancel.setVisibility(View.GONE);
                binding.restoreBackup.setVisibility(View.GONE);
                binding.restoreBackupScreen.setVisibility(View.GONE);
                //show the interstitial ad
                AdsManager.getInstance().showFacebookInterstitialAd();
                binding.restoredScreen.setVisibility(View.VISIBLE);
                AnalyticsManager.getInstance().sendAnalytics("Restore Backup", "Backup restored successfully");
                //restore back the old sms app
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // If the app still holds the SMS role, it asks the user to switch back to the
                    // package saved in changeDefaultSmsApp. The user can decline this request.
                    if (getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(RestoreBackupActivity.this))) {
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, SharedPreferencesManager.getInstance().getString(AppConstants.DEFAULT_SMS_APP));
                        startActivity(intent);
                    }
                }
            }
        }.execute();
    }

    /**
     * Clears the keep-screen-on flag, records completion and leaves the screen, unless the
     * activity is already finishing.
     */
    public void onDoneClicked() {
        if (!isFinishing()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            AnalyticsManager.getInstance().sendAnalytics("Restore Backup", "Restore backup done");
            onBackPressed();
        }
    }

    /**
     * Builds one row per message and splits the rows between the inbox and sent providers, writing
     * them in batches of 2500 rows. Nothing runs if the activity is finishing.
     */
    private void restoreMessages() {
        if (!isFinishing()) {
            //set the current status
            handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.restoring_sms)).sendToTarget();
            ArrayList<ContentValues> inboxValues = new ArrayList<>();
            ArrayList<ContentValues> sentValues = new ArrayList<>();
            // The order of these column names matches the index used by each put below.
            String[] columns = new String[]{Telephony.Sms.ADDRESS, Telephony.Sms.DATE, Telephony.Sms.DATE_SENT, Telephony.Sms.TYPE, Telephony.Sms.BODY, Telephony.Sms.READ, Telephony.Sms.SERVICE_CENTER};
            int queuedRows = 0;
            for (int i = 0; i < backup.getMessages().size(); i++) {
                ContentValues values = new ContentValues();
                values.put(columns[0], backup.getMessages().get(i).getAddress());
                values.put(columns[1], backup.getMessages().get(i).getDate());
                values.put(columns[2], backup.getMessages().get(i).getDateSend());
                values.put(columns[3], backup.getMessages().get(i).getType());
                values.put(columns[4], backup.getMessages().get(i).getBody());
                values.put(columns[5], backup.getMessages().get(i).getRead());
                values.put(columns[6], backup.getMessages().get(i).getService_center());
                // Uses a truncated percent of rows done before this one. For 3 messages it posts
                // 0, 33 and 66, so the bar does not reach 100 inside the loop.
                int progress = (int) (((double) i / backup.getMessages().size() * 100));
                handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progress).sendToTarget();
                // Only a type string equal to MESSAGE_TYPE_INBOX goes to the inbox. Every other
                // type, drafts included, is written to the sent provider.
                if (backup.getMessages().get(i).getType().equals(String.valueOf(Telephony.Sms.MESSAGE_TYPE_INBOX))) {
                    inboxValues.add(values);
                } else {
                    sentValues.add(values);
                }
                queuedRows++;
                // Both lists are flushed once 2500 rows are queued in total. With 6000 messages,
                // flushes happen after rows 2500 and 5000, and the last 1000 go in after the loop.
                if (queuedRows == 2500) {
                    //insert the inbox messages
                    getContentResolver().bulkInsert(Uri.parse("content://sms/inbox"), inboxValues.toArray(new ContentValues[inboxValues.size()]));
                    //insert the sent message
                    getContentResolver().bulkInsert(Uri.parse("content://sms/sent"), sentValues.toArray(new ContentValues[sentValues.size()]));
                    //clear all the lists
                    inboxValues.clear();
                    // The lists are cleared and the counter reset, so the next batch starts empty.
                    sentValues.clear();
                    queuedRows = 0;
                }
            }
            //insert the inbox messages
            getContentResolver().bulkInsert(Uri.parse("content://sms/inbox"), inboxValues.toArray(new ContentValues[inboxValues.size()]));
            //insert the sent message
            getContentResolver().bulkInsert(Uri.parse("content://sms/sent"), sentValues.toArray(new ContentValues[sentValues.size()]));
            //clear all the lists
            inboxValues.clear();
            // Writes whatever remains from the last partial batch.
            sentValues.clear();
        }
    }

    /**
     * Unlike the SMS and call log steps, this runs without an isFinishing check.
     */
    private void restoreContacts() {
        //set the current status
        handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.restoring_contacts)).sendToTarget();
        // Starts as true and becomes false once any insert returns false. Every contact is still
        // attempted after a failure.
        boolean restored = true;
        for (int i = 0; i < backup.getContacts().size(); i++) {
            int progress = (int) (((double) i / backup.getContacts().size() * 100));
            handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progress).sendToTarget();
            // Each contact goes through PhoneBookUtils.insertMergedContact, one at a time on this
            // background thread. Contacts that the phone book refuses are reported once at the end.
            restored &= PhoneBookUtils.insertMergedContact(backup.getContacts().get(i), RestoreBackupActivity.this);
        }
        // The toast is posted through runOnUiThread because this method runs on the task's
        // background thread.
        if (!restored)
            runOnUiThread(() -> Toast.makeText(this, getString(R.string.contacts_not_restored), Toast.LENGTH_LONG).show());
    }

    private void restoreCallLogs() {
        if (!isFinishing()) {
            //set the current status
            handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.restoring_call_logs)).sendToTarget();
            // The permission is checked again here. If WRITE_CALL_LOG is missing, the step ends
            // after posting its status, and no rows are written.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            for (int i = 0; i < backup.getCallLogs().size(); i++) {
                int progress = (int) (((double) i / backup.getCallLogs().size() * 100));
                handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progress).sendToTarget();
                ContentValues values = new ContentValues();
                values.put(CallLog.Calls.TYPE, backup.getCallLogs().get(i).getCallType());
                // The backup stores the call date as a string, which is parsed here into a long.
                values.put(CallLog.Calls.DATE, Long.parseLong(backup.getCallLogs().get(i).getDate()));
                values.put(CallLog.Calls.DURATION, backup.getCallLogs().get(i).getDuration());
                values.put(CallLog.Calls.NUMBER, backup.getCallLogs().get(i).getNumber());
                // Each call is inserted on its own, with no batching as in restoreMessages.
                getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
            }
        }
    }

    /**
     * Adds each word with its frequency parsed from a string. From Jelly Bean on, it passes the
     * shortcut and the device's default locale. Earlier versions use the locale-type form, where 1
     * is UserDictionary.Words.LOCALE_TYPE_CURRENT.
     */
    private void restoreDictionary() {
        //set the current status
        handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.restoring_dictionary)).sendToTarget();
        for (int i = 0; i < backup.getDictionary().size(); i++) {
            int progress = (int) (((double) i / backup.getDictionary().size() * 100));
            // Uses the same truncated percent as the other steps, so for 4 words it posts 0, 25,
            // 50 and 75.
            handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progress).sendToTarget();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                UserDictionary.Words.addWord(this, backup.getDictionary().get(i).getWord(), Integer.parseInt(backup.getDictionary().get(i).getFrequency()), backup.getDictionary().get(i).getShortcut(), Locale.getDefault());
            } else {
                UserDictionary.Words.addWord(this, backup.getDictionary().get(i).getWord(), Integer.parseInt(backup.getDictionary().get(i).getFrequency()), 1);
            }
        }
    }
}
