/*
 * Reads contacts from the Android contacts provider into the app's contact models, and writes a
 * merged contact back as a new raw contact. On the read side, mapCursorToLocalClass walks a
 * caller's contact cursor and builds one ContactModel per row. It gets the phone numbers from
 * getPhoneNumbersList, then uses getCompleteContactDetails to run one private reader per data
 * kind: note, nickname, phonetic name, organization, emails, IMs, websites, events, relations,
 * postal addresses and groups. On the write side, insertMergedContact turns those models into one
 * batch of provider operations, using the label mappers to turn type text back into type
 * constants, and then copies the new ids back into the model. Each reader catches its own
 * exceptions, logs them and returns what it has gathered, so one failing query does not stop the
 * others. Deletion by contact id, a version fingerprint of all raw contacts and a typed
 * cursor-to-string helper complete the class.
 */
package com.cymetec.smartswitch.litebackup.restorefast.utils;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.cymetec.smartswitch.litebackup.restorefast.Application;
import com.cymetec.smartswitch.litebackup.restorefast.helpers.ContactQuery;
import com.cymetec.smartswitch.litebackup.restorefast.models.Address;
import com.cymetec.smartswitch.litebackup.restorefast.models.Contact;
import com.cymetec.smartswitch.litebackup.restorefast.models.ContactModel;
import com.cymetec.smartswitch.litebackup.restorefast.models.Email;
import com.cymetec.smartswitch.litebackup.restorefast.models.Event;
import com.cymetec.smartswitch.litebackup.restorefast.models.IM;
import com.cymetec.smartswitch.litebackup.restorefast.models.Organization;
import com.cymetec.smartswitch.litebackup.restorefast.models.PhoneNumberModel;
import com.cymetec.smartswitch.litebackup.restorefast.models.Relationship;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds only static helpers. The log tag is the only field, so calls share no state and can be
 * made in any order.
 */
public class PhoneBookUtils {

    /**
     * The fully qualified class name is used as the tag for every Log.e call in this class.
     */
    private static final String TAG = PhoneBookUtils.class.getName();

    //convert cursor data list to contact model list
    public static ArrayList<Contact> mapCursorToLocalClass(Cursor cursor) {

        // This list is returned even when an exception stops the loop, so it holds the contacts
        // mapped before the failure.
        ArrayList<Contact> contacts = new ArrayList<Contact>();

        // Each row below runs thirteen provider queries: one for phones and twelve inside
        // getCompleteContactDetails, since the group reader makes two. For example, a cursor of
        // 100 contacts costs 1,300 queries.
        try {
            // A null or already closed cursor yields an empty list without any query.
            if (null != cursor && !cursor.isClosed()) {
                // Saves the caller's row before the walk, so it can be put back once every row has
                // been read.
                int position = cursor.getPosition();
                // Moving to -1 puts the cursor before the first row, so the first moveToNext lands
                // on row 0 wherever the caller left it.
                cursor.moveToPosition(-1);

                while (cursor.moveToNext()) {

                    //populate the contact data into local contact model
                    //columns: 0 id, 1 lookup key, 2 display name, 3 photo uri, 4 raw contact id
                    ContactModel contactModel = new ContactModel();
                    // The contact id read here is the key for every per-contact query that
                    // follows, including the phone and detail lookups.
                    contactModel.setId(cursor.getInt(0));
                    contactModel.setDisplayName(cursor.getString(2));
                    contactModel.setLookup(cursor.getString(1));
                    contactModel.setDisplayPhoto(cursor.getString(3));
                    contactModel.setRawContactId(cursor.getInt(4));
                    // Phones are selected by contact id, not raw contact id, so numbers from all
                    // raw contacts joined under this contact are gathered into one list.
                    contactModel.setPhoneNumberList(getPhoneNumbersList(contactModel.getId()));

                    // Every contact mapped here starts with this flag set to false.
                    contactModel.setInternationalised(false);

                    //populate the complete contact details related to this contact model like note, emails etc
                    Contact contact = getCompleteContactDetails(contactModel.getId(), Application.getContext());
                    // The model is attached only after the detail readers have run, because they
                    // build the Contact without it.
                    contact.setContactModel(contactModel);

                    contacts.add(contact);

                }
                // The saved position is restored and the cursor is then closed, so the caller
                // cannot read from it again after this returns.
                cursor.moveToPosition(position);
                cursor.close();

            }

        } catch (Exception ex) {
            // Only the exception message is logged. The partial list is still returned below.
            Log.e(TAG, "mapCursorToLocalClass exception: " + ex.getMessage());
        }

        return contacts;
    }

    //returns list of phone numbers for the specified contact id
    public static ArrayList<PhoneNumberModel> getPhoneNumbersList(int contactId) {

        // Holds numbers in cursor order after normalising. A number equal to one already held is
        // dropped.
        ArrayList<PhoneNumberModel> phoneNumberModels = new ArrayList<PhoneNumberModel>();

        try {

            // The contact id is bound as the only argument. The phone MIME type is written into
            // the clause as a quoted literal, so only phone data rows of that contact come back.
            String selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                    + "=?"
                    + " AND "
                    + ContactsContract.CommonDataKinds.Phone.MIMETYPE
                    + "='"
                    + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    + "'";

            // The index reads in the loop depend on the column order of
            // ContactQuery.Phone.PROJECTION, not on column names.
            Cursor phoneCursor = Application.getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    ContactQuery.Phone.PROJECTION, selection, new String[]{String.valueOf(contactId)},
                    null);

            if (null != phoneCursor && !phoneCursor.isClosed()) {

                // Records the starting position so it can be restored before closing; a freshly
                // returned cursor sits before its first row.
                int position = phoneCursor.getPosition();
                // Rows are read with a do-while starting at the first row, so the loop body runs
                // before the first moveToNext. A contact without phone numbers skips the loop.

                //columns: 0 id, 1 number, 2 type, 3 label
                if (phoneCursor.moveToFirst())
                do {
                    // One model is built per phone row. Its id is the data row id from column 0.
                    PhoneNumberModel number = new PhoneNumberModel();

                    number.setId(phoneCursor.getInt(0));

                    // Normalising runs in three steps, and their order matters. Spaces go first,
                    // then a leading "00" becomes "+", then hyphens go. For example, "0044 20-7946
                    // 0000" becomes "004420-79460000", then "+4420-79460000", then
                    // "+442079460000".
                    String phoneNumber = phoneCursor.getString(1);

                    // Spaces are removed before the prefix check, so a number typed with a leading
                    // space before its "00" is still turned into the "+" form.
                    if (phoneNumber.contains(" ")) {
                        phoneNumber = phoneNumber.replace(" ", "");
                    }

                    // Only the first "00" is replaced, and only when the number starts with it. A
                    // "00" later in the number, as in "+4400", is left unchanged.
                    if(phoneNumber.startsWith("00")){
                        phoneNumber = phoneNumber.replaceFirst("00","+");
                    }

                    // Only hyphens and spaces are removed. Other separators such as brackets or
                    // dots stay, so "(555) 123" becomes "(555)123".
                    if(phoneNumber.contains("-")){
                        phoneNumber=phoneNumber.replace("-","");
                    }

                    number.setPhoneNumber(phoneNumber);

                    // The type id and custom label are turned into display text through the
                    // platform's getTypeLabel. That text comes from the device resources, so it
                    // follows the device language. insertMergedContact later matches it against
                    // English names.
                    int typeId = phoneCursor.getInt(2);
                    String customLabel = phoneCursor.getString(3);
                    // For a custom type with a label set, the text is that label. For a built-in
                    // type it is the platform's name for that type.
                    String type = ContactsContract.CommonDataKinds.Phone.getTypeLabel(Application.getContext().getResources(), typeId, customLabel).toString();
                    number.setPhoneType(type);

                    // The raw label column is stored as-is, separately from the resolved type text
                    // above, and can be null for built-in types.
                    number.setPhoneLabel(phoneCursor.getString(3));

                    // Numbers are compared after normalising, so two rows that differ only in
                    // spacing, hyphens or a "00" against "+" prefix count as one. The first row
                    // wins and keeps its id and type.
                    boolean numberExist = false;

                    //check if the phone number is already added to make sure there are no duplicates
                    for (PhoneNumberModel numberModel : phoneNumberModels) {
                        // The comparison is exact. "+4420" and "4420" are different strings, so
                        // both are kept.
                        if (number.getPhoneNumber().equals(numberModel.getPhoneNumber())) {
                            numberExist = true;
                            break;
                        }
                    }

                    //only add the phone number if the number does not exist
                    if (!numberExist) {
                        phoneNumberModels.add(number);
                    }
                }
                while (phoneCursor.moveToNext());

                // The cursor belongs to this method, so it is restored and closed here in all
                // paths that reach this point.
                phoneCursor.moveToPosition(position);
                phoneCursor.close();
            }
        }
        catch (Exception ex)
        {
            // The list gathered so far is returned after logging.
            Log.e(TAG, "getPhoneNumbersList exception: " + ex.getMessage());
        }

        // The list is empty when the contact has no phone rows, the query returned null, or the
        // first row failed.
        return phoneNumberModels;
    }

    //get version of all contacts in phone book
    public static String getVersionOfAllContacts(Context context)
    {
        // Stays empty when there are no raw contacts or the query fails. The caller gets "" rather
        // than null in both cases.
        String versionOfAllContacts = "";

        try
        {
            // Reads the contact id and version of every raw contact, with no filter and no sort
            // order. The string therefore follows the provider's default order, and two results
            // are comparable only if that order is the same.
            Cursor versionCursor = context.getContentResolver().
                    query(ContactsContract.RawContacts.CONTENT_URI,
                            new String[]{ContactsContract.RawContacts.CONTACT_ID,
                                    ContactsContract.RawContacts.VERSION}, null, null, null);

            if (null != versionCursor && !versionCursor.isClosed())
            {
                // The caller never sees this cursor. The save and restore keep the same walk
                // pattern as the other readers.
                int position = versionCursor.getPosition();
                versionCursor.moveToPosition(-1);

                while (versionCursor.moveToNext())
                {
                    // Columns are found by name here, unlike the index-based reads in the phone
                    // and contact mappers.
                    String contactId = versionCursor.getString(versionCursor.getColumnIndex(ContactsContract.RawContacts.CONTACT_ID));
                    String version = versionCursor.getString(versionCursor.getColumnIndex(ContactsContract.RawContacts.VERSION));

                    // Raw contacts with a null contact id add nothing. A null version on an
                    // included row is added as the text "null" followed by a comma.
                    if(null!=contactId)
                    {
                        // Versions are joined in cursor order, each followed by a comma. For
                        // example, versions 3, 7 and 12 give "3,7,12,".
                        versionOfAllContacts+=version + ",";
                    }
                }

                // Restores and closes the cursor after the walk.
                versionCursor.moveToPosition(position);
                versionCursor.close();

            }
        }
        catch (Exception ex)
        {
            // On failure the versions gathered so far are still returned.
            Log.e(TAG, "getVersionOfAllContacts exception: " + ex.getMessage());
        }

        // Any change to the set of raw contacts or their versions changes this string, so two
        // calls can be compared to tell whether the phone book changed.
        return versionOfAllContacts;
    }

    //get the complete contact details for the specified contact like 'note' of the contact
    public static Contact getCompleteContactDetails(int contactId, Context context) {

        // Each field is filled by one private reader. Each reader catches its own exceptions, so a
        // failing kind leaves a null or empty value and the others still run.
        Contact contact = new Contact();

        // The note reader turns an empty note into null, so this field is null either when no note
        // exists or when it is empty.
        String note = getContactNote(contactId, context);
        contact.setNote(note);

        // Nickname and phonetic name are null when the contact has no such row.
        String nickName = getContactNickName(contactId, context);
        contact.setNickname(nickName);

        String phoneticName = getContactPhoneticName(contactId, context);
        contact.setPhoneticName(phoneticName);

        // The organization reader always returns an object, even when no row exists. Contacts
        // built here therefore never have a null organization, and insertMergedContact writes an
        // organization row for them.
        Organization organization = getContactOrganization(contactId, context);
        contact.setOrganization(organization);

        // The list readers return empty lists, never null, when a contact has no rows of that
        // kind.
        ArrayList<Email> emails = getContactEmails(contactId, context);
        contact.setEmails(emails);

        ArrayList<IM> ims = getContactIMs(contactId, context);
        contact.setIms(ims);

        ArrayList<String> websites = getContactWebsites(contactId, context);
        contact.setWebsites(websites);

        ArrayList<Event> events = getContactEvents(contactId, context);
        contact.setEvents(events);

        ArrayList<Relationship> relationships = getContactRelationships(contactId, context);
        contact.setRelationships(relationships);

        ArrayList<Address> addresses = getContactAddresses(contactId, context);
        contact.setAddresses(addresses);

        // Holds only the groups this contact belongs to, keyed by group row id with the group
        // title as value.
        HashMap<String, String> contactGroup = getContactGroup(contactId, context);
        contact.setGroups(contactGroup);

        return contact;
    }

    //get contact data
    public static ContactModel getContactModel(int contactId, Context context) {
        // The model is returned with its default fields when the query fails or no contact has the
        // id.
        ContactModel contactModel = new ContactModel();

        try
        {
            // Selects the aggregate contact by its _ID. At most one row can match.
            String selection = ContactsContract.Contacts._ID + "=?";

            // A null projection returns all columns, so each value below is found by column name.
            Cursor contactCursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null,
                    selection, new String[]{String.valueOf(contactId)}, null);

            if (null != contactCursor && !contactCursor.isClosed())
            {
                // The result of moveToFirst is not checked. When no row matches, the first read
                // below throws and the catch returns the still-empty model.
                contactCursor.moveToFirst();

                contactModel.setId(contactCursor.getInt(contactCursor.getColumnIndex(ContactsContract.Contacts._ID)));
                // NAME_RAW_CONTACT_ID on a contact row is the raw contact whose name the contact
                // displays. It is stored as this model's raw contact id.
                contactModel.setRawContactId(contactCursor.getInt(contactCursor.getColumnIndex(ContactsContract.Data.NAME_RAW_CONTACT_ID)));
                contactModel.setLookup(contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)));
                contactModel.setDisplayName(contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
                contactModel.setDisplayPhoto(contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)));

                // The phone list is read through getPhoneNumbersList, which uses the application
                // context rather than the one passed in here.
                ArrayList<PhoneNumberModel> phoneNumberList = getPhoneNumbersList(contactId);
                contactModel.setPhoneNumberList(phoneNumberList);

                // Closed only after all values, including the phone list, have been copied into
                // the model.
                contactCursor.close();
            }
        }
        catch (Exception ex)
        {
            // Logged with the message only. The model keeps whatever fields were set before the
            // failure.
            Log.e(TAG, "getContactModel exception: " + ex.getMessage());
        }

        return contactModel;
    }

    /**
     * Returns the account name of the first raw contact row for the contact, in provider order.
     * When a contact joins raw contacts from several accounts, only one name comes back. Returns
     * null when there is no row or the query fails.
     */
    private static String getAccountName(int contactId, Context context)
    {
        String accountName=null;

        try
        {
            // A one-column projection keeps the row small, since only the account name is read.
            Cursor accountCursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, new String[]
                    {ContactsContract.RawContacts.ACCOUNT_NAME}, ContactsContract.RawContacts.CONTACT_ID + "=?",
                    new String[]{String.valueOf(contactId)}, null);

            // Checking moveToFirst in the same condition keeps an empty result from reaching the
            // read below.
            if (null != accountCursor && !accountCursor.isClosed() && accountCursor.moveToFirst())
            {
                accountName = accountCursor.getString
                        (accountCursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME));

                accountCursor.close();
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "getAccountName exception: " + ex.getMessage());
        }

        return accountName;
    }

    /**
     * Works like the account-name reader but returns ACCOUNT_TYPE. Because it runs its own query,
     * it also takes the first raw contact in provider order, or null when none exists.
     */
    private static String getAccountType(int contactId, Context context)
    {
        String accountType=null;

        try
        {
            Cursor accountCursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, new String[]
                    {ContactsContract.RawContacts.ACCOUNT_TYPE}, ContactsContract.RawContacts.CONTACT_ID + "=?",
                    new String[]{String.valueOf(contactId)}, null);

            if (null != accountCursor && !accountCursor.isClosed() && accountCursor.moveToFirst())
            {
                accountType = accountCursor.getString(accountCursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE));

                accountCursor.close();
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "getAccountType exception: " + ex.getMessage());
        }

        return accountType;
    }

    /**
     * Returns the text of the contact's first note row. It returns null when there is no note row,
     * when the note is empty, or when the query fails.
     */
    private static String getContactNote(int contactId, Context context)
    {
        String note=null;

        // Holds only the MIME clause. The contact-id clause is put in front of it in the query, so
        // the arguments must list the id first and the MIME type second.
        String noteWhere = ContactsContract.CommonDataKinds.Note.MIMETYPE + " = ?";

        // The order of the arguments matches the two placeholders: the contact id for the first
        // and the note MIME type for the second.
        String[] noteWhereParams = new String[]{String.valueOf(contactId),
                ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE};

        try
        {
            // Reads from the generic data table with all columns, filtered to note rows of this
            // contact.
            Cursor noteCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Note.CONTACT_ID + " = ? AND " + noteWhere, noteWhereParams, null);

            // Only the first note row is read. Any further note rows of the contact are ignored.
            if (null != noteCursor && !noteCursor.isClosed() && noteCursor.moveToFirst())
            {
                note = noteCursor.getString
                        (noteCursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE));

                // An empty note becomes null. insertMergedContact checks for null, so this keeps
                // it from writing an empty note row.
                if("".equals(note))
                {
                    note=null;
                }

                noteCursor.close();
            }
            else if (null != noteCursor)
            {
                // The cursor is still closed when the query matched no row.
                noteCursor.close();
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "getContactNote exception: " + ex.getMessage());
        }

        return note;
    }

    /**
     * Returns the NAME of the contact's first nickname row, or null when there is none. Unlike the
     * note reader, an empty nickname is returned as an empty string.
     */
    private static String getContactNickName(int contactId, Context context)
    {
        String nickName=null;

        String nickWhere = ContactsContract.Data.MIMETYPE + " = ?";

        // The first argument fills the contact-id placeholder and the second fills the MIME
        // placeholder, in that order.
        String[] nickWhereParams = new String[]{String.valueOf(contactId),
                ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE};

        try
        {
            Cursor nickNameCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                    ContactsContract.Data.CONTACT_ID + " = ? AND " + nickWhere, nickWhereParams, null);

            // Only the first nickname row is read.
            if (null != nickNameCursor && !nickNameCursor.isClosed() && nickNameCursor.moveToFirst())
            {
                nickName = nickNameCursor.getString
                        (nickNameCursor.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.NAME));

                nickNameCursor.close();
            }
            else if (null != nickNameCursor)
            {
                nickNameCursor.close();
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "getContactNickName exception: " + ex.getMessage());
        }

        return nickName;
    }

    /**
     * Reads the phonetic name column from the contact's first structured-name row. On insert this
     * single value is written into PHONETIC_GIVEN_NAME, so the whole phonetic name ends up in the
     * given-name part.
     */
    private static String getContactPhoneticName(int contactId, Context context)
    {
        String phoneticName=null;

        String phoneticWhere = ContactsContract.Data.MIMETYPE + " = ?";

        // Selects structured-name rows, the same MIME type as the display name row, so the value
        // comes from the first such row of the contact.
        String[] phoneticWhereParams = new String[]{String.valueOf(contactId),
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};

        try
        {
            Cursor phoneticNameCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                    ContactsContract.Data.CONTACT_ID + " = ? AND " + phoneticWhere, phoneticWhereParams, null);

            if (null != phoneticNameCursor && !phoneticNameCursor.isClosed() && phoneticNameCursor.moveToFirst())
            {
                phoneticName = phoneticNameCursor.getString
                        (phoneticNameCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_NAME));

                phoneticNameCursor.close();
            }
            else if (null != phoneticNameCursor)
            {
                phoneticNameCursor.close();
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "getContactPhoneticName exception: " + ex.getMessage());
        }

        return phoneticName;
    }

    /**
     * Returns an Organization in every case. When the contact has no organization row, or the
     * query fails, its company and title are left unset.
     */
    private static Organization getContactOrganization(int contactId, Context context)
    {
        // Created before the query so that a failure still returns a non-null object.
        Organization organization = new Organization();

        String orgWhere = ContactsContract.Data.MIMETYPE + " = ?";

        String[] orgWhereParams = new String[]{String.valueOf(contactId),
                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};

        try
        {
            Cursor organizationCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Organization.CONTACT_ID + " = ? AND " + orgWhere, orgWhereParams, null);

            if (null != organizationCursor && !organizationCursor.isClosed())
            {
                // Moving to -1 before moveToFirst has no further effect. Only the first
                // organization row is read.
                organizationCursor.moveToPosition(-1);

                if (organizationCursor.moveToFirst())
                {
                    // COMPANY goes to the model's organization field and TITLE to its title.
                    // insertMergedContact writes them back to the same two columns.
                    organization.setOrganization(organizationCursor.getString
                            (organizationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY)));

                    organization.setTitle(organizationCursor.getString
                            (organizationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE)));

                    organizationCursor.close();
                }
                else
                {
                    // The cursor is closed even when the contact has no organization row.
                    organizationCursor.close();
                }
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "getContactOrganization exception: " + ex.getMessage());
        }

        return organization;
    }

    /**
     * Returns one Email per email row of the contact. Each holds the address and its type as
     * display text, and the list is empty when there are no rows.
     */
    private static ArrayList<Email> getContactEmails(int contactId, Context context)
    {
        ArrayList<Email> emails = new ArrayList<Email>();

        String emailWhere = ContactsContract.Data.MIMETYPE + " = ?";

        // The first argument fills the contact-id placeholder and the second fills the MIME
        // placeholder.
        String[] emailWhereParams = new String[]{String.valueOf(contactId),
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE};

        try
        {
            // Uses the email content URI but still filters by MIME type through the shared clause
            // pattern.
            Cursor emailCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ? AND " + emailWhere, emailWhereParams, null);

            // An empty result goes to the else branch, which closes the cursor without walking it.
            if (null != emailCursor && !emailCursor.isClosed() && emailCursor.getCount() > 0)
            {
                int position = emailCursor.getPosition();
                emailCursor.moveToPosition(-1);

                while (emailCursor.moveToNext())
                {
                    String email = emailCursor.getString
                            (emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));

                    // The type id and custom label are combined into display text. For example, an
                    // address of type home on an English device gives "Home", and on insert this
                    // maps back to TYPE_HOME. A custom label "Club" comes back as "Club" and is
                    // stored as TYPE_CUSTOM with that label.
                    int typeId = emailCursor.getInt(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));

                    String customLabel = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL));

                    String type = ContactsContract.CommonDataKinds.Email.getTypeLabel(context.getResources(), typeId, customLabel).toString();

                    Email emailObj = new Email();
                    emailObj.setEmail(email);
                    emailObj.setType(type);

                    emails.add(emailObj);
                }

                // Restores the position and closes the cursor after the walk.
                emailCursor.moveToPosition(position);
                emailCursor.close();
            }
            else if (null != emailCursor)
            {
                emailCursor.close();
            }

        }
        catch (Exception ex)
        {
            Log.e(TAG, "getContactEmails exception: " + ex.getMessage());
        }

        return emails;
    }

    /**
     * Returns one IM per instant-messaging row of the contact: the handle and the protocol as
     * display text. The list is empty when there are none.
     */
    private static ArrayList<IM> getContactIMs(int contactId, Context context)
    {
        ArrayList<IM> ims = new ArrayList<IM>();

        String imWhere = ContactsContract.Data.MIMETYPE + " = ?";

        String[] imWhereParams = new String[]{String.valueOf(contactId),
                ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE};

        try
        {
            Cursor imCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Im.CONTACT_ID + " = ? AND " + imWhere, imWhereParams, null);

            // There is no row-count check here. On an empty cursor moveToNext simply returns false
            // and the list stays empty.
            if (null != imCursor && !imCursor.isClosed())
            {
                int position = imCursor.getPosition();
                imCursor.moveToPosition(-1);

                while (imCursor.moveToNext())
                {
                    // For IM rows the DATA column holds the handle, stored here as the name.
                    String name = imCursor.getString
                            (imCursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.DATA));

                    // IM rows are labelled by protocol, not by a home or work type.
                    // CUSTOM_PROTOCOL supplies the text when the protocol is custom.
                    int typeId = imCursor.getInt(imCursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.PROTOCOL));

                    String customLabel = imCursor.getString(imCursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL));

                    // getProtocolLabel gives the protocol's display name, which getIMLabelType
                    // later matches against a fixed set of protocol names.
                    String type = ContactsContract.CommonDataKinds.Im.getProtocolLabel(context.getResources(), typeId, customLabel).toString();

                    IM imObj = new IM();
                    imObj.setName(name);
                    imObj.setType(type);

                    ims.add(imObj);
                }

                imCursor.moveToPosition(position);
                imCursor.close();
            }

        }
        catch (Exception ex)
        {
            Log.e(TAG, "getContactIMs exception: " + ex.getMessage());
        }

        return ims;
    }

    /**
     * Returns the URL of every website row of the contact. The website type is not read, so
     * insertMergedContact writes website rows without a type.
     */
    private static ArrayList<String> getContactWebsites(int contactId, Context context)
    {
        ArrayList<String> websites = new ArrayList<String>();

        String webWhere = ContactsContract.Data.MIMETYPE + " = ?";

        String[] webWhereParams = new String[]{String.valueOf(contactId),
                ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE};

        try
        {
            Cursor websiteCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Website.CONTACT_ID + " = ? AND " + webWhere, webWhereParams, null);

            if (null != websiteCursor && !websiteCursor.isClosed())
            {
                int position = websiteCursor.getPosition();
                websiteCursor.moveToPosition(-1);

                while (websiteCursor.moveToNext())
                {
                    // Each URL is added as read, including duplicates and null values.
                    String website = websiteCursor.getString
                            (websiteCursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.URL));

                    websites.add(website);
                }

                websiteCursor.moveToPosition(position);
                websiteCursor.close();
            }

        }
        catch (Exception ex)
        {
            Log.e(TAG, "getContactWebsites exception: " + ex.getMessage());
        }

        return websites;
    }

    /**
     * Returns one Event per event row, holding the start date as stored and the type as display
     * text.
     */
    private static ArrayList<Event> getContactEvents(int contactId, Context context) {

        ArrayList<Event> events = new ArrayList<Event>();

        String eventWhere = ContactsContract.Data.MIMETYPE + " = ?";

        String[] eventWhereParams = new String[]{String.valueOf(contactId),
                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE};

        try
        {
            Cursor eventCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Event.CONTACT_ID + " = ? AND " + eventWhere, eventWhereParams, null);

            if (null != eventCursor && !eventCursor.isClosed())
            {
                int position = eventCursor.getPosition();
                eventCursor.moveToPosition(-1);

                while (eventCursor.moveToNext())
                {
                    // The date string is kept as stored, without parsing, and written back
                    // unchanged on insert.
                    String date = eventCursor.getString
                            (eventCursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE));

                    int typeId = eventCursor.getInt(eventCursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.TYPE));

                    String customLabel = eventCursor.getString(eventCursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.LABEL));

                    // Type stays null on releases below Lollipop.
                    String type = null;

                    // Event.getTypeLabel exists only from API level 21 (Lollipop), so the call is
                    // guarded by a version check.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        type = ContactsContract.CommonDataKinds.Event.getTypeLabel(context.getResources(), typeId, customLabel).toString();
                    }

                    // Every row produces an Event, even when its date or type is null.
                    Event event = new Event();
                    event.setDate(date);
                    event.setType(type);

                    events.add(event);
                }

                eventCursor.moveToPosition(position);
                eventCursor.close();
            }

        }
        catch (Exception ex)
        {
            Log.e(TAG, "getContactEvents exception: " + ex.getMessage());
        }

        return events;
    }

    /**
     * Returns one Relationship per relation row, holding the related person's name and the
     * relation type as display text.
     */
    private static ArrayList<Relationship> getContactRelationships(int contactId, Context context)
    {
        ArrayList<Relationship> relationships = new ArrayList<Relationship>();

        String relationshipWhere = ContactsContract.Data.MIMETYPE + " = ?";

        String[] relationshipWhereParams = new String[]{String.valueOf(contactId),
                ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE};

        try
        {
            Cursor relationshipCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Relation.CONTACT_ID + " = ? AND " + relationshipWhere, relationshipWhereParams, null);

            if (null != relationshipCursor && !relationshipCursor.isClosed())
            {
                int position = relationshipCursor.getPosition();
                relationshipCursor.moveToPosition(-1);

                while (relationshipCursor.moveToNext())
                {
                    String name = relationshipCursor.getString
                            (relationshipCursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.NAME));

                    // The TYPE and LABEL columns are read together, so a custom relation keeps its
                    // own wording in the resolved text.
                    int typeId = relationshipCursor.getInt(relationshipCursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.TYPE));

                    String customLabel = relationshipCursor.getString(relationshipCursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.LABEL));

                    // For example, a relation of type mother on an English device gives "Mother",
                    // which getRelationshipLabelType maps back to TYPE_MOTHER.
                    String type = ContactsContract.CommonDataKinds.Relation.getTypeLabel(context.getResources(), typeId, customLabel).toString();

                    Relationship relationship = new Relationship();
                    relationship.setName(name);
                    relationship.setType(type);

                    relationships.add(relationship);
                }

                relationshipCursor.moveToPosition(position);
                relationshipCursor.close();
            }

        }
        catch (Exception ex)
        {
            Log.e(TAG, "getContactRelationships exception: " + ex.getMessage());
        }

        return relationships;
    }

    /**
     * Returns one Address per postal row of the contact, copying six address parts and the type
     * text.
     */
    private static ArrayList<Address> getContactAddresses(int contactId, Context context)
    {
        ArrayList<Address> addresses = new ArrayList<Address>();

        String addressWhere = ContactsContract.Data.MIMETYPE + " = ?";

        String[] addressWhereParams = new String[]{String.valueOf(contactId),
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE};

        try
        {
            Cursor addressCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ? AND " + addressWhere, addressWhereParams, null);

            if (null != addressCursor && !addressCursor.isClosed())
            {
                int position = addressCursor.getPosition();
                addressCursor.moveToPosition(-1);

                while (addressCursor.moveToNext())
                {
                    String street = addressCursor.getString
                            (addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));

                    String poBox = addressCursor.getString
                            (addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POBOX));

                    String neighborhood = addressCursor.getString
                            (addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD));

                    String city = addressCursor.getString
                            (addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));

                    // REGION is carried in the model's state field, and insertMergedContact writes
                    // it back to REGION.
                    String state = addressCursor.getString
                            (addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));

                    String zipCode = addressCursor.getString
                            (addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));

                    // The type id and custom label are combined into display text, as in the other
                    // readers. Only Home, Work and Other map back to constants on insert.
                    int typeId = addressCursor.getInt(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE));

                    String customLabel = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.LABEL));

                    String type = ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(context.getResources(), typeId, customLabel).toString();

                    // All six parts are copied even when null. The insert writes them back in the
                    // same way.
                    Address address = new Address();
                    address.setStreet(street);
                    address.setPoBox(poBox);
                    address.setNeighborhood(neighborhood);
                    address.setCity(city);
                    address.setState(state);
                    address.setZipCode(zipCode);
                    address.setType(type);

                    addresses.add(address);
                }

                addressCursor.moveToPosition(position);
                addressCursor.close();
            }

        }
        catch (Exception ex)
        {
            Log.e(TAG, "getContactAddresses exception: " + ex.getMessage());
        }

        return addresses;
    }

    /**
     * Returns the groups the contact belongs to, keyed by group row id with the title as value. It
     * first reads every group in the provider, then keeps only those that appear in the contact's
     * membership rows.
     */
    private static HashMap<String, String> getContactGroup(int contactId, Context context)
    {
        // Holds the result: only the groups this contact is in.
        HashMap<String, String> contactGroups = new HashMap<String, String>();

        // A lookup of all groups by id, filled by the first query and read by the second.
        HashMap<String, String> groups = new HashMap<String, String>();

        try
        {
            // Reads every group of every account, with no filter.
            Cursor groupCursor = context.getContentResolver().query(ContactsContract.Groups.CONTENT_URI,
                    new String[]{ContactsContract.Groups._ID, ContactsContract.Groups.TITLE}, null, null, null);

            if (null != groupCursor && !groupCursor.isClosed())
            {
                int position = groupCursor.getPosition();
                groupCursor.moveToPosition(-1);

                while (groupCursor.moveToNext())
                {
                    // Group ids are read as strings, so they can be compared directly with the
                    // membership values read later.
                    String id = groupCursor.getString(0);
                    String groupName = groupCursor.getString(1);

                    // Titles are kept unique. When two groups share a title, only the first in
                    // cursor order is kept. For example, with groups 1 and 5 both titled "Family",
                    // only "1" is kept, so a membership in group 5 finds no match below.
                    boolean itemExist = groups.containsValue(groupName);

                    // Groups with a null title are left out, so memberships in them are also
                    // dropped.
                    if ((null != groupName) && !itemExist)
                    {
                        groups.put(id, groupName);
                    }
                }

                groupCursor.moveToPosition(position);
                groupCursor.close();
            }

            // The first argument fills the contact-id placeholder and the second fills the MIME
            // placeholder.
            String[] groupWhereParams = { String.valueOf(contactId),
                    ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE };

            String groupWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";

            // The membership query has its own try and log message, so the log shows which of the
            // two stages failed.
            try
            {
                // DATA1 is read from the contact's group membership rows, where it holds the group
                // row id. A value counts only when it equals a collected group id.
                Cursor dataCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[] { ContactsContract.Data.DATA1 }, groupWhere, groupWhereParams, null);

                if (null != dataCursor && !dataCursor.isClosed())
                {
                    int position1 = dataCursor.getPosition();
                    dataCursor.moveToPosition(-1);

                    while (dataCursor.moveToNext())
                    {
                        // Each membership row's DATA1 value is read as a string and looked up
                        // among the collected group ids.
                        String id = dataCursor.getString(0);

                        boolean isGroup = groups.containsKey(id);

                        // Duplicate membership rows for the same group add nothing new.
                        boolean itemExist = contactGroups.containsKey(id);

                        if (isGroup && !itemExist)
                        {
                            // The title comes from the lookup map built by the first query.
                            contactGroups.put(id, groups.get(id));
                        }

                    }

                    dataCursor.moveToPosition(position1);
                    dataCursor.close();
                }
            }
            catch (Exception ex1)
            {
                // On failure the groups gathered so far are still returned.
                Log.e(TAG, "getContactGroup dataCursor exception: " + ex1.getMessage());
            }

        }
        catch (Exception ex)
        {
            Log.e(TAG, "getContactGroup exception: " + ex.getMessage());
        }

        return contactGroups;
    }

    /**
     * inserts a new merged contact to the phone book
     * @param contact contact to be inserted
     * @param context required context
     * @return false when the phone book refused the contact
     */
    public static boolean insertMergedContact(Contact contact, Context context) {

        //create a list of all the operations respective to each contact
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        //create raw contact id so that different contact data can be added to the same raw contact
        operations.add(ContentProviderOperation
                .newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, contact.getAccountType())
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, contact.getAccountName())
                .build());

        //name
        if (null != contact.getContactModel().getDisplayName()) {
            // Every data row below uses back-reference index 0 for RAW_CONTACT_ID. At apply time
            // this takes the id from the result of the first operation, so the raw contact insert
            // must stay first in the list. The contact model, its phone list and its group map are
            // dereferenced outside the try, so a null there throws to the caller instead of
            // returning false.
            operations.add(ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getContactModel().getDisplayName())
                    .build());
        }

        //phone number
        if (contact.getContactModel().getPhoneNumberList().size() > 0) {

            // Each number's stored type text is mapped back to a type constant and decides which
            // of the two row shapes is written.
            for (PhoneNumberModel phoneNumberModel : contact.getContactModel().getPhoneNumberList()) {

                // The type text must not be null, since the mapper calls a method on it. For
                // example, "Mobile" gives TYPE_MOBILE and takes the first branch. "Car" is not in
                // the mapper's list, so it gives TYPE_CUSTOM and takes the second branch with
                // LABEL set to "Car".
                int phoneLabelType = getPhoneLabelType(phoneNumberModel.getPhoneType());

                // For TYPE_CUSTOM the original label text is also written to LABEL. Otherwise the
                // custom wording would be lost.
                if(phoneLabelType!=ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM)
                {
                    // Built-in types are written without a LABEL, so the platform shows its own
                    // name for the type.
                    operations.add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumberModel.getPhoneNumber())
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneLabelType)
                            .build());
                }
                else
                {
                    // TYPE stays custom, and the stored phone type text becomes the label.
                    operations.add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumberModel.getPhoneNumber())
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneLabelType)
                            .withValue(ContactsContract.CommonDataKinds.Phone.LABEL, phoneNumberModel.getPhoneType())
                            .build());
                }
            }
        }

        //note
        if (null != contact.getNote()) {
            // The note is written only when non-null. The note reader turns empty notes into null,
            // so copied contacts never get an empty note row.
            operations.add(ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Note.NOTE, contact.getNote())
                    .build());
        }

        //nick name
        if (null != contact.getNickname()) {
            // The nickname is written as its own data row under the new raw contact.
            operations.add(ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Nickname.NAME, contact.getNickname())
                    .build());
        }

        //phonetic name
        if (null != contact.getPhoneticName()) {
            // A second structured-name row is written for the phonetic name. When both are
            // present, the new raw contact has two structured-name rows: one with the display name
            // and one with the phonetic given name.
            operations.add(ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME, contact.getPhoneticName())
                    .build());
        }

        //organization
        if (null != contact.getOrganization()) {
            // Organization rows are always written as TYPE_WORK. Contacts built by
            // getCompleteContactDetails always carry an Organization, so this row is written for
            // them even when company and title are both null.
            operations.add(ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                    .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, contact.getOrganization().getOrganization())
                    .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, contact.getOrganization().getTitle())
                    .build());
        }

        //emails
        if (null != contact.getEmails() && contact.getEmails().size() > 0) {

            // Emails follow the same rule as phones: a recognised type text gives a constant, and
            // any other text is kept as a custom label.
            for (Email email : contact.getEmails()) {

                // The type text must not be null. For example, "MOBILE" matches case-insensitively
                // and gives TYPE_MOBILE. "Club" gives TYPE_CUSTOM.
                int emailLabelType = getEmailLabelType(email.getType());

                if(emailLabelType!=ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM)
                {
                    // The address goes into the email DATA column, paired with the mapped type and
                    // no label.
                    operations.add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Email.DATA, email.getEmail())
                            .withValue(ContactsContract.CommonDataKinds.Email.TYPE, emailLabelType)
                            .build());
                }
                else
                {
                    // The custom branch also stores the original type text as LABEL, so the
                    // wording survives the copy.
                    operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Email.DATA, email.getEmail())
                            .withValue(ContactsContract.CommonDataKinds.Email.TYPE, emailLabelType)
                            .withValue(ContactsContract.CommonDataKinds.Email.LABEL, email.getType())
                            .build());
                }
            }
        }

        //ims
        if (null != contact.getIms() && contact.getIms().size() > 0) {

            // Each IM's protocol text is mapped back to a protocol constant and decides which row
            // shape is used.
            for (IM im : contact.getIms()) {

                // The protocol text must not be null. For example, "Skype" gives PROTOCOL_SKYPE.
                // "GoogleTalk" without the space does not match "Google Talk", so it falls to the
                // custom branch.
                int imLabelType = getIMLabelType(im.getType());

                // The IM mapper signals "unknown" with PROTOCOL_CUSTOM, not 0, because PROTOCOL_AIM
                // is 0. Unknown protocols are stored as PROTOCOL_CUSTOM with the label text as
                // CUSTOM_PROTOCOL.
                if(imLabelType!=ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM)
                {
                    // Recognised protocols are written with the protocol constant only.
                    operations.add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Im.DATA, im.getName())
                            .withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL, imLabelType)
                            .build());
                }
                else
                {
                    // PROTOCOL_CUSTOM is written as a literal here, matching the value the mapper
                    // returned.
                    operations.add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Im.DATA, im.getName())
                            .withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL, ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM)
                            .withValue(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL, im.getType())
                            .build());
                }
            }
        }

        //websites
        if (null != contact.getWebsites()) {

            // Only null is checked. An empty list adds no rows, and each URL is written without a
            // website type.
            for (String website : contact.getWebsites()) {

                operations.add(ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Website.URL, website)
                        .build());
            }
        }

        //events
        if (null != contact.getEvents() && contact.getEvents().size() > 0) {

            // The event type may be null for events read below Lollipop. The event mapper accepts
            // null and returns the custom type.
            for (Event event : contact.getEvents()) {

                // For example, "Birthday" gives TYPE_BIRTHDAY. A null type gives TYPE_CUSTOM, and
                // the custom branch then writes a null LABEL.
                int eventLabelType = getEventLabelType(event.getType());

                if(eventLabelType != ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM)
                {
                    // The date is written exactly as it was read, with no reformatting.
                    operations.add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, event.getDate())
                            .withValue(ContactsContract.CommonDataKinds.Event.TYPE, eventLabelType)
                            .build());
                }
                else
                {
                    // Custom events keep their type text as LABEL next to TYPE_CUSTOM.
                    operations.add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, event.getDate())
                            .withValue(ContactsContract.CommonDataKinds.Event.TYPE, eventLabelType)
                            .withValue(ContactsContract.CommonDataKinds.Event.LABEL, event.getType())
                            .build());
                }
            }
        }

        //relationships
        if (null != contact.getRelationships() && contact.getRelationships().size() > 0) {

            // Relations are mapped by name. Unmatched names are stored as custom labels.
            for (Relationship relationship : contact.getRelationships()) {

                // The type text must not be null. For example, "referred BY" matches "Referred by"
                // case-insensitively and gives TYPE_REFERRED_BY.
                int relationshipLabelType = getRelationshipLabelType(relationship.getType());

                if(relationshipLabelType != ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM)
                {
                    // Built-in relation types are written without a label.
                    operations.add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Relation.NAME, relationship.getName())
                            .withValue(ContactsContract.CommonDataKinds.Relation.TYPE, relationshipLabelType)
                            .build());
                }
                else
                {
                    // The custom branch keeps the relation's type text as LABEL.
                    operations.add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Relation.NAME, relationship.getName())
                            .withValue(ContactsContract.CommonDataKinds.Relation.TYPE, relationshipLabelType)
                            .withValue(ContactsContract.CommonDataKinds.Relation.LABEL, relationship.getType())
                            .build());
                }
            }
        }

        //addresses
        if (null != contact.getAddresses() && contact.getAddresses().size() > 0) {

            // Each address's type text is mapped back. Only Home, Work and Other avoid the custom
            // branch.
            for (Address address : contact.getAddresses()) {

                // The type text must not be null. For example, "Work" gives TYPE_WORK, and
                // "Holiday" gives TYPE_CUSTOM.
                int addressLabelType = getAddressLabelType(address.getType());

                if(addressLabelType != ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM)
                {
                    // The six parts are written to the same columns they were read from, with the
                    // model's state going to REGION.
                    operations.add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, address.getStreet())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POBOX, address.getPoBox())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD, address.getNeighborhood())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, address.getCity())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.REGION, address.getState())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, address.getZipCode())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, addressLabelType)
                            .build());
                }
                else
                {
                    // Same columns as the branch above, plus LABEL holding the custom type text.
                    operations.add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, address.getStreet())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POBOX, address.getPoBox())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD, address.getNeighborhood())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, address.getCity())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.REGION, address.getState())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, address.getZipCode())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, addressLabelType)
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, address.getType())
                            .build());
                }
            }
        }

        //groups
        for (String s : contact.getGroups().keySet()) {

            // Only the map's keys are used. Each key is written as GROUP_ROW_ID and titles are not
            // written, so each id must name a group row that already exists in this provider.
            operations.add(ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, s)
                    .build());
        }

        //display picture
        if (null != contact.getContactModel().getDisplayPhoto()) {
            // The stored photo string is parsed as a URI and its image is loaded below.
            Uri uri = Uri.parse(contact.getContactModel().getDisplayPhoto());

            if (null != uri) {
                Bitmap displayPic = null;
                try {
                    // Loads the full image through MediaStore using the application context. An
                    // IOException is printed, the photo row is left out, and the rest of the
                    // contact is still inserted.
                    displayPic = MediaStore.Images.Media.getBitmap(Application.getContext().getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (null != displayPic) {
                    // IS_SUPER_PRIMARY set to 1 makes this photo the default for the aggregate
                    // contact. The bitmap is turned into bytes by Utils.getBytesFromBitmap before
                    // it is stored.
                    operations.add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.IS_SUPER_PRIMARY, 1)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, Utils.getBytesFromBitmap(displayPic))
                            .build());
                }
            }
        }

        // All rows are applied as one batch. Any exception is printed and false is returned, and
        // the contact model keeps its old ids.
        try {
            //add the contact to device contacts and get the result
            ContentProviderResult[] results = context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);

            //update the raw contact id in this contact after it has been inserted
            if (results.length > 0) {
                // results[0] belongs to the raw contact insert because that operation is first.
                // Its URI ends in the new row id, so for example ".../raw_contacts/457" gives 457
                // from the text after the last "/".
                String rawContactUri = results[0].uri.toString();
                int rawContactId = Integer.parseInt(rawContactUri.substring(rawContactUri.lastIndexOf("/") + 1));
                contact.getContactModel().setRawContactId(rawContactId);
            }

            //update lookup key and contact id using raw contact id
            Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data.CONTACT_ID, ContactsContract.Data.LOOKUP_KEY}, "raw_contact_id=? AND " + ContactsContract.CommonDataKinds.Phone.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'", new String[]{String.valueOf(contact.getContactModel().getRawContactId())}, null);

            // The lookup searches for phone rows of the new raw contact. A contact inserted
            // without numbers yields no row, so its id and lookup key keep their old values, yet
            // the method still returns true.
            if (cursor.moveToFirst()) {
                // "contact_id" and "lookup" are the column names behind Data.CONTACT_ID and
                // Data.LOOKUP_KEY in the projection above.
                String contactId = cursor.getString(cursor.getColumnIndex("contact_id"));
                String lookUp = cursor.getString(cursor.getColumnIndex("lookup"));

                // The model now points at the aggregate contact that the provider joined the new
                // raw contact into.
                contact.getContactModel().setId(Integer.parseInt(contactId));
                contact.getContactModel().setLookup(lookUp);
            }
            cursor.close();
            // True means the batch was applied. It does not mean the id and lookup key were
            // updated.
            return true;
        } catch (Exception e) {
            // Any failure, from the batch or the lookup, is printed and reported as false.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Turns phone type text back into a type constant by a case-insensitive match on fixed English
     * names. The label must not be null. For example, "work fax" gives TYPE_FAX_WORK, while "Work
     * Mobile" matches nothing and gives TYPE_CUSTOM.
     */
    private static int getPhoneLabelType(String label)
    {
        if(label.equalsIgnoreCase("Home"))
        {
            return ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        }
        else if(label.equalsIgnoreCase("Mobile"))
        {
            return ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        }
        else if(label.equalsIgnoreCase("Work"))
        {
            return ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
        }
        else if(label.equalsIgnoreCase("Work Fax"))
        {
            return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
        }
        else if(label.equalsIgnoreCase("Home Fax"))
        {
            return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME;
        }
        else if(label.equalsIgnoreCase("Pager"))
        {
            return ContactsContract.CommonDataKinds.Phone.TYPE_PAGER;
        }
        else if(label.equalsIgnoreCase("Other"))
        {
            return ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
        }
        else if(label.equalsIgnoreCase("Callback"))
        {
            return ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK;
        }
        else if(label.equalsIgnoreCase("Main"))
        {
            return ContactsContract.CommonDataKinds.Phone.TYPE_MAIN;
        }
        else
        {
            // The custom type tells the caller to store the label text as-is.
            return ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM;
        }
    }

    /**
     * The label must not be null. Only four names are recognised: for example, "MOBILE" gives
     * TYPE_MOBILE, and "Personal" gives TYPE_CUSTOM.
     */
    private static int getEmailLabelType(String label)
    {
        // Same rule as the phone mapper: a case-insensitive English name gives a type constant,
        // and anything else gives the custom type.
        if(label.equalsIgnoreCase("Home"))
        {
            return ContactsContract.CommonDataKinds.Email.TYPE_HOME;
        }
        else if(label.equalsIgnoreCase("Work"))
        {
            return ContactsContract.CommonDataKinds.Email.TYPE_WORK;
        }
        else if(label.equalsIgnoreCase("Other"))
        {
            return ContactsContract.CommonDataKinds.Email.TYPE_OTHER;
        }
        else if(label.equalsIgnoreCase("Mobile"))
        {
            return ContactsContract.CommonDataKinds.Email.TYPE_MOBILE;
        }
        else
        {
            return ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM;
        }
    }

    /**
     * Matches protocol names case-insensitively. Multi-word names must match exactly, so "google
     * talk" matches and "GoogleTalk" does not. The label must not be null.
     */
    private static int getIMLabelType(String label)
    {
        if(label.equalsIgnoreCase("AIM"))
        {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_AIM;
        }
        else if(label.equalsIgnoreCase("MSN"))
        {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_MSN;
        }
        else if(label.equalsIgnoreCase("Yahoo"))
        {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_YAHOO;
        }
        else if(label.equalsIgnoreCase("Skype"))
        {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_SKYPE;
        }
        else if(label.equalsIgnoreCase("QQ"))
        {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_QQ;
        }
        else if(label.equalsIgnoreCase("Google Talk"))
        {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_GOOGLE_TALK;
        }
        else if(label.equalsIgnoreCase("ICQ"))
        {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_ICQ;
        }
        else if(label.equalsIgnoreCase("Jabber"))
        {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_JABBER;
        }
        else
        {
            // PROTOCOL_CUSTOM is the IM "not recognised" value, since 0 is already taken by
            // PROTOCOL_AIM. The caller writes it explicitly.
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM;
        }
    }

    /**
     * Puts the constant before the label in each comparison, so a null label reaches the final
     * branch instead of throwing.
     */
    private static int getEventLabelType(String label)
    {
        // Only three event names are recognised. Any other name, or none as read below Lollipop,
        // gives the custom type, and the caller stores it as a custom label.
        if("Anniversary".equalsIgnoreCase(label))
        {
            return ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY;
        }
        else if("Other".equalsIgnoreCase(label))
        {
            return ContactsContract.CommonDataKinds.Event.TYPE_OTHER;
        }
        else if("Birthday".equalsIgnoreCase(label))
        {
            return ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY;
        }
        else
        {
            return ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM;
        }
    }

    /**
     * The label must not be null. Multi-word names such as "Domestic Partner" must match with a
     * single space, and case is ignored.
     */
    private static int getRelationshipLabelType(String label)
    {
        // A case-insensitive match on relation names. Unmatched names give the custom type and are
        // kept as a custom LABEL by the caller.
        if(label.equalsIgnoreCase("Assistant"))
        {
            return ContactsContract.CommonDataKinds.Relation.TYPE_ASSISTANT;
        }
        else if(label.equalsIgnoreCase("Brother"))
        {
            return ContactsContract.CommonDataKinds.Relation.TYPE_BROTHER;
        }
        else if(label.equalsIgnoreCase("Child"))
        {
            return ContactsContract.CommonDataKinds.Relation.TYPE_CHILD;
        }
        else if(label.equalsIgnoreCase("Domestic Partner"))
        {
            return ContactsContract.CommonDataKinds.Relation.TYPE_DOMESTIC_PARTNER;
        }
        else if(label.equalsIgnoreCase("Father"))
        {
            return ContactsContract.CommonDataKinds.Relation.TYPE_FATHER;
        }
        else if(label.equalsIgnoreCase("Friend"))
        {
            return ContactsContract.CommonDataKinds.Relation.TYPE_FRIEND;
        }
        else if(label.equalsIgnoreCase("Manager"))
        {
            return ContactsContract.CommonDataKinds.Relation.TYPE_MANAGER;
        }
        else if(label.equalsIgnoreCase("Mother"))
        {
            return ContactsContract.CommonDataKinds.Relation.TYPE_MOTHER;
        }
        else if(label.equalsIgnoreCase("Parent"))
        {
            return ContactsContract.CommonDataKinds.Relation.TYPE_PARENT;
        }
        else if(label.equalsIgnoreCase("Partner"))
        {
            return ContactsContract.CommonDataKinds.Relation.TYPE_PARTNER;
        }
        else if(label.equalsIgnoreCase("Referred by"))
        {
            return ContactsContract.CommonDataKinds.Relation.TYPE_REFERRED_BY;
        }
        else if(label.equalsIgnoreCase("Relative"))
        {
            return ContactsContract.CommonDataKinds.Relation.TYPE_RELATIVE;
        }
        else if(label.equalsIgnoreCase("Sister"))
        {
            return ContactsContract.CommonDataKinds.Relation.TYPE_SISTER;
        }
        else if(label.equalsIgnoreCase("Spouse"))
        {
            return ContactsContract.CommonDataKinds.Relation.TYPE_SPOUSE;
        }
        else
        {
            return ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM;
        }
    }

    /**
     * The label must not be null. For example, "HOME" gives TYPE_HOME.
     */
    private static int getAddressLabelType(String label)
    {
        // Only Home, Work and Other map to constants. Any other label gives the custom type, which
        // the caller keeps as custom text.
        if(label.equalsIgnoreCase("Home"))
        {
            return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME;
        }
        else if(label.equalsIgnoreCase("Work"))
        {
            return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK;
        }
        else if(label.equalsIgnoreCase("Other"))
        {
            return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER;
        }
        else
        {
            return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM;
        }
    }

    /**
     * deletes the contact with the specified contact id
     * @param contactId id of the contact
     * @param context required context
     */
    public static void deleteContactFromPhoneBook(int contactId, Context context) {

        // Deletes every raw contact whose contact id matches, not just one, in a single batch.
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        // The selection binds the contact id as its only argument.
        operations.add(ContentProviderOperation
                .newDelete(ContactsContract.RawContacts.CONTENT_URI)
                .withSelection(ContactsContract.RawContacts.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)})
                .build());

        try {
            // A failure is printed and not reported. The method returns nothing whether or not
            // anything was deleted.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the column at the given index into text according to its stored type. The cursor must
     * be on a row and the index must be valid.
     */
    public static String getCursorValueAsString(Cursor cursor, int index) {
        // Returned unchanged for a null cursor, or when the type matches none of the cases below.
        String value = "";

        if (null != cursor) {
            switch (cursor.getType(index)) {
                // A null column is reported as "0" rather than null or an empty string.
                case Cursor.FIELD_TYPE_NULL:
                    value = "0";
                    break;
                // An integer column is read with getInt. For example, 42 becomes "42".
                case Cursor.FIELD_TYPE_INTEGER:
                    value = String.valueOf(cursor.getInt(index));
                    break;
                // A float column is read with getFloat. For example, 2.5 becomes "2.5".
                case Cursor.FIELD_TYPE_FLOAT:
                    value = String.valueOf(cursor.getFloat(index));
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    // A text column is returned as stored.
                    value = cursor.getString(index);
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    value = String.valueOf(cursor.getBlob(index));
                    break;
            }
        }

        return value;
    }
}
