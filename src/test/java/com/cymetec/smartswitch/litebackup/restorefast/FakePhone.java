/*
 * Builds a simulated device for Robolectric tests. Four SqlProvider subclasses are registered as
 * the object's fields are initialised, under the sms, contacts, call log and user dictionary
 * authorities; each creates its own in-memory SQLite database in onCreate. Insert helpers write
 * through those providers, and static helpers read tables back, wait on the main looper, find
 * dialogs and bindings, and press buttons. A test makes a new FakePhone, optionally chains
 * grantPermissions and withStandardContent, runs the app, and then checks rows or counts.
 */
package com.cymetec.smartswitch.litebackup.restorefast;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.UserDictionary;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone that the tests run on: SQLite-backed providers for the SMS, contacts, call log and
 * user dictionary authorities, answering the queries that the app makes, with a standard set of
 * content, the permissions that the app asks for, and ways to wait for its background work.
 */
public class FakePhone {

    /**
     * Granted together to the application by grantPermissions, through the shadow application.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Each provider is set up while a FakePhone is constructed, so every new instance starts with
     * fresh, empty in-memory databases.
     */
    public final SmsProvider sms = Robolectric.setupContentProvider(SmsProvider.class, "sms");
    public final ContactsProvider contacts = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    public final CallLogProvider callLog = Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
    public final DictionaryProvider dictionary = Robolectric.setupContentProvider(DictionaryProvider.class, UserDictionary.AUTHORITY);

    public FakePhone grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return this;
    }

    /** Two SMS, a contact with a phone, email, address, event, IM, note and organization, a call and a word. */
    public FakePhone withStandardContent() {
        // The two messages differ by type: 1 is seen by inbox queries and 2 by sent ones, and only
        // the first has a service centre.
        insertSms("+15550001", 1, "Hello from the inbox", "+15559999");
        insertSms("+15550002", 2, "Sent from this phone", null);
        insertContact("Ada Lovelace");
        insertCall("+15550003");
        insertWord();
        return this;
    }

    public void insertSms(String address, int type, String body, String serviceCenter) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        // Dates are offset by the type so the two standard messages get distinct times: type 1
        // gives 1700000000001 and type 2 gives 1700000000002.
        values.put("date", 1700000000000L + type);
        values.put("date_sent", 1699999990000L + type);
        values.put("type", type);
        values.put("body", body);
        values.put("read", 1);
        values.put("service_center", serviceCenter);
        // Inserts go to the sms table whatever the uri; the type column alone decides whether
        // later inbox or sent queries see the row.
        sms.insert(Uri.parse("content://sms"), values);
    }

    public void insertCall(String number) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        // A fixed date and a 42-second duration let tests compare the row exactly.
        values.put(CallLog.Calls.DATE, 1700000100000L);
        values.put(CallLog.Calls.DURATION, 42);
        values.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
        callLog.insert(CallLog.Calls.CONTENT_URI, values);
    }

    public void insertWord() {
        ContentValues values = new ContentValues();
        values.put(UserDictionary.Words.WORD, "lovelace");
        values.put(UserDictionary.Words.SHORTCUT, "ll");
        // Stored as an integer column value; readers that go through getString see it as "250".
        values.put(UserDictionary.Words.FREQUENCY, 250);
        dictionary.insert(UserDictionary.Words.CONTENT_URI, values);
    }

    public void insertContact(String name) {
        // Inserting the raw contact first makes ContactsProvider create its contact and lookup
        // key, and the returned id ties every data row below to it.
        long raw = ContentUris.parseId(contacts.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        insertData(raw, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        // The number is stored with its spaces, dash and 0044 prefix as written; nothing here
        // normalises it.
        insertData(raw, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.NUMBER, "0044 20-7946 0000",
                CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_MOBILE);
        insertData(raw, CommonDataKinds.Email.CONTENT_ITEM_TYPE, CommonDataKinds.Email.ADDRESS, "ada@example.com",
                CommonDataKinds.Email.TYPE, CommonDataKinds.Email.TYPE_HOME);
        // Each pair after the mimetype is a column and its value, so this one call sets street,
        // city, postcode and type on a single postal row.
        insertData(raw, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, CommonDataKinds.StructuredPostal.STREET,
                "12 St James's Square", CommonDataKinds.StructuredPostal.CITY, "London",
                CommonDataKinds.StructuredPostal.POSTCODE, "SW1Y 4JH",
                CommonDataKinds.StructuredPostal.TYPE, CommonDataKinds.StructuredPostal.TYPE_WORK);
        insertData(raw, CommonDataKinds.Event.CONTENT_ITEM_TYPE, CommonDataKinds.Event.START_DATE, "1815-12-10",
                CommonDataKinds.Event.TYPE, CommonDataKinds.Event.TYPE_BIRTHDAY);
        insertData(raw, CommonDataKinds.Im.CONTENT_ITEM_TYPE, CommonDataKinds.Im.DATA, "ada.l",
                CommonDataKinds.Im.PROTOCOL, CommonDataKinds.Im.PROTOCOL_SKYPE);
        insertData(raw, CommonDataKinds.Note.CONTENT_ITEM_TYPE, CommonDataKinds.Note.NOTE, "First programmer");
        insertData(raw, CommonDataKinds.Organization.CONTENT_ITEM_TYPE, CommonDataKinds.Organization.COMPANY,
                "Analytical Engines", CommonDataKinds.Organization.TITLE, "Programmer");
    }

    /** Inserts a data row of the raw contact from mimetype and column, value pairs. */
    public void insertData(long rawContactId, String mimeType, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, mimeType);
        // Walks pairs: an even index holds the column name and the next index its value. An
        // odd-length array throws ArrayIndexOutOfBoundsException on the last name, and a
        // non-String name throws ClassCastException. Every value goes through String.valueOf, so
        // type codes land as text; for example, TYPE_MOBILE, 2, becomes "2".
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        // Goes through ContactsProvider.insert; for a data uri that reaches the base insert
        // unchanged.
        contacts.insert(ContactsContract.Data.CONTENT_URI, values);
    }

    /** Rows of a table or view, each column joined by '|', in _id order. */
    public static String rows(SqlProvider provider, String sql) {
        StringBuilder out = new StringBuilder();
        // Each column is read with getString, so integers come back as decimal text and SQL NULL
        // appends the word null; a row (1, NULL) gives "1|null". The try block closes the cursor.
        try (Cursor cursor = provider.db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    out.append(i == 0 ? "" : "|").append(cursor.getString(i));
                }
                out.append('\n');
            }
        }
        return out.toString();
    }

    public static long count(SqlProvider provider, String table) {
        // Counts rows straight from the provider's database, bypassing query, so nothing is added
        // to its cursors list.
        return DatabaseUtils.queryNumEntries(provider.db, table);
    }

    /** Runs the main looper while background work goes on, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives up after 30 seconds of wall time with an AssertionError. The condition is checked
        // before each pass, so one that already holds returns without idling. Each pass runs the
        // tasks queued on the main looper, then sleeps 10 ms so that background threads can post
        // their results.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The newest alert dialog that is showing. */
    public static AlertDialog alert() {
        // Idling first lets a dialog shown by a posted task enter the list. The list is scanned
        // from its end, so the last shown dialog that is still showing wins, and other dialog
        // kinds or dismissed ones are skipped.
        ShadowLooper.idleMainLooper();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof AlertDialog && dialogs.get(i).isShowing()) {
                return (AlertDialog) dialogs.get(i);
            }
        }
        throw new AssertionError("No alert dialog shows");
    }

    /** The binding of the layout that an activity shows. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        // The activity's layout root is the first child of android.R.id.content. The cast to T is
        // unchecked, so asking for the wrong binding type fails only where the caller uses the
        // result.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Each card flips its category's tag and image off, then on again. */
    public static void assertTogglesFlip(View[] cards, ImageView... checks) {
        // cards and checks are parallel, and check i must belong to card i. Each category must
        // start on: the first click has to give tag "0" and the unchecked image, and the second
        // has to restore "1" and checked, so every category ends as it began.
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            assertEquals("0", checks[i].getTag().toString());
            assertEquals(R.drawable.unchecked, shadowOf(checks[i].getDrawable()).getCreatedFromResId());
            cards[i].performClick();
            assertEquals("1", checks[i].getTag().toString());
            assertEquals(R.drawable.checked, shadowOf(checks[i].getDrawable()).getCreatedFromResId());
        }
    }

    /** Presses a dialog button; the dialog hands the press on through the main looper. */
    public static void press(AlertDialog dialog, int which) {
        // which is a DialogInterface button constant such as BUTTON_POSITIVE; getButton gives null
        // for a button that the dialog lacks, and performClick then throws NullPointerException.
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A provider over an in-memory SQLite database: reads go to view(uri), writes to table(uri). */
    public abstract static class SqlProvider extends ContentProvider {
        /**
         * Public so that rows and count can read the same database that queries use; null until
         * onCreate runs.
         */
        public SQLiteDatabase db;
        /** Every cursor that the provider has handed out, so that a test can see each one closed. */
        public final List<Cursor> cursors = new CopyOnWriteArrayList<>();

        protected abstract String[] schema();

        protected abstract String table(Uri uri);

        /**
         * Defaults to the table that writes use; ContactsProvider overrides it to read from views.
         */
        protected String view(Uri uri) {
            return table(uri);
        }

        /** A condition that the uri itself sets, such as an SMS folder or row. */
        protected String where(Uri uri) {
            return null;
        }

        @Override
        public boolean onCreate() {
            // create(null) gives a database held only in memory, so its data lasts as long as this
            // provider instance. Schema statements run in array order, so tables must come before
            // the views that read them.
            db = SQLiteDatabase.create(null);
            for (String sql : schema()) {
                db.execSQL(sql);
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Joins the uri's own condition to the caller's selection. selectionArgs bind only to
            // placeholders in the caller's part, since where() adds none. Each cursor is recorded
            // before it is returned.
            Cursor cursor = db.query(view(uri), projection, and(where(uri), selection), selectionArgs, null, null, sortOrder);
            cursors.add(cursor);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // db.insert gives -1 when the insert fails, so a failed insert yields a uri ending in
            // /-1 rather than an exception.
            return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return db.delete(table(uri), and(where(uri), selection), selectionArgs);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("The app updates nothing");
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        private static String and(String first, String second) {
            // Example: "type = 1" and "read = 0" give "(type = 1) AND (read = 0)"; the parentheses
            // keep an OR inside either part from spreading. A null side drops out, and two nulls
            // give null, meaning no condition.
            return first == null ? second : second == null ? first : "(" + first + ") AND (" + second + ")";
        }
    }

    /** content://sms, content://sms/inbox (type 1), content://sms/sent (type 2), content://sms/<id>. */
    public static class SmsProvider extends SqlProvider {
        @Override
        protected String[] schema() {
            return new String[]{"CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, date INTEGER, date_sent INTEGER,"
                    + " type INTEGER, body TEXT, read INTEGER, service_center TEXT)"};
        }

        @Override
        protected String table(Uri uri) {
            return "sms";
        }

        @Override
        protected String where(Uri uri) {
            String folder = uri.getLastPathSegment();
            if ("inbox".equals(folder)) {
                return "type = 1";
            } else if ("sent".equals(folder)) {
                return "type = 2";
            }
            return folder == null ? null : "_id = " + Long.parseLong(folder);
        }
    }

    /**
     * Every call-log uri maps to the one calls table, and with no where override, queries carry
     * only the caller's selection.
     */
    public static class CallLogProvider extends SqlProvider {
        @Override
        protected String[] schema() {
            return new String[]{"CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, duration INTEGER,"
                    + " type INTEGER)"};
        }

        @Override
        protected String table(Uri uri) {
            return "calls";
        }
    }

    /**
     * Every dictionary uri maps to the words table; locale and appid are columns that the standard
     * word leaves null.
     */
    public static class DictionaryProvider extends SqlProvider {
        @Override
        protected String[] schema() {
            return new String[]{"CREATE TABLE words (_id INTEGER PRIMARY KEY, word TEXT, frequency INTEGER, locale TEXT,"
                    + " appid INTEGER, shortcut TEXT)"};
        }

        @Override
        protected String table(Uri uri) {
            return "words";
        }
    }

    /**
     * Contacts, raw contacts, data and groups. Each raw contact makes its own contact, whose lookup
     * key is "lookup-<id>"; data rows are read joined with their contact id, lookup key and the
     * phonetic name of their structured name.
     */
    public static class ContactsProvider extends SqlProvider {
        @Override
        protected String[] schema() {
            // Builds ", data1" through ", data15", giving the data table the fifteen generic
            // columns that the CommonDataKinds constants name.
            StringBuilder dataColumns = new StringBuilder();
            for (int i = 1; i <= 15; i++) {
                dataColumns.append(", data").append(i);
            }
            // The structured-name mimetype as a quoted SQL literal, spliced into both views.
            String name = "'" + CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "'";
            // The joins in view_data are inner joins, so a data row whose raw contact or contact
            // is missing never shows in reads. In view_contacts, display_name is data1 of a
            // structured-name row, and sort_key copies it. photo_uri is always NULL,
            // name_raw_contact_id is the contact's smallest raw contact id, and in_visible_group
            // is always 1. When a contact has several name rows, each scalar subquery takes
            // whichever row SQLite returns first.
            return new String[]{
                    "CREATE TABLE contacts (_id INTEGER PRIMARY KEY, lookup TEXT)",
                    "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, account_type TEXT, account_name TEXT)",
                    "CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT, is_super_primary INTEGER"
                            + dataColumns + ")",
                    "CREATE TABLE groups (_id INTEGER PRIMARY KEY, title TEXT)",
                    "CREATE VIEW view_data AS SELECT data.*, contact_id, lookup, (SELECT data7 FROM data AS name"
                            + " WHERE name.raw_contact_id = data.raw_contact_id AND name.mimetype = " + name
                            + " AND name.data7 IS NOT NULL) AS phonetic_name FROM data"
                            + " JOIN raw_contacts ON raw_contact_id = raw_contacts._id JOIN contacts ON contact_id = contacts._id",
                    "CREATE VIEW view_contacts AS SELECT *, display_name AS sort_key FROM (SELECT _id, lookup,"
                            + " (SELECT data1 FROM view_data WHERE contact_id = contacts._id AND mimetype = " + name
                            + " AND data1 IS NOT NULL) AS display_name, NULL AS photo_uri,"
                            + " (SELECT MIN(_id) FROM raw_contacts WHERE contact_id = contacts._id) AS name_raw_contact_id,"
                            + " 1 AS in_visible_group FROM contacts)"};
        }

        @Override
        protected String table(Uri uri) {
            return uri.getPathSegments().get(0);
        }

        @Override
        protected String view(Uri uri) {
            String table = table(uri);
            // Reads of contacts and data go to their views; raw_contacts and groups are read
            // straight from their tables.
            return table.equals("contacts") || table.equals("data") ? "view_" + table : table;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (table(uri).equals("raw_contacts")) {
                // Each raw contact gets a fresh contact: the lookup column given as nullColumnHack
                // lets SQLite insert a row with no values, and then the key is set from the new
                // id, so contact 3 gets "lookup-3".
                long contactId = db.insert("contacts", "lookup", new ContentValues());
                db.execSQL("UPDATE contacts SET lookup = 'lookup-' || _id WHERE _id = ?", new Object[]{contactId});
                // Changes values in place, so the caller's ContentValues gains contact_id.
                values.put("contact_id", contactId);
            }
            return super.insert(uri, values);
        }

        /** Deletes content://com.android.contacts/contacts/lookup/<key> with its raw contacts and data. */
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Only the last segment is used, as the lookup key, and selection and selectionArgs
            // are ignored. Data goes first, then raw contacts, because both deletes find their
            // rows through the contacts table, which is removed last. The count returned covers
            // contacts only.
            String[] lookup = {uri.getLastPathSegment()};
            db.delete("data", "raw_contact_id IN (SELECT raw_contacts._id FROM raw_contacts"
                    + " JOIN contacts ON contact_id = contacts._id WHERE lookup = ?)", lookup);
            db.delete("raw_contacts", "contact_id IN (SELECT _id FROM contacts WHERE lookup = ?)", lookup);
            return db.delete("contacts", "lookup = ?", lookup);
        }
    }
}
