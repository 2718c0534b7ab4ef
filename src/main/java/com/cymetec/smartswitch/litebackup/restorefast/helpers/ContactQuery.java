/*
 * Holds the column lists, selections, sort orders and query ids used to read contacts and their
 * data rows from the Android contacts provider. Contacts describes the contact-list query. Each
 * data kind (Address, Email, Phone, Relation, Event, Website, Im) inherits the four indices of
 * columnName and supplies a four-column PROJECTION in that same order, so a cursor from any of
 * them is read with one set of indices. Only Phone's selection has a placeholder and needs a
 * contact id argument.
 */
package com.cymetec.smartswitch.litebackup.restorefast.helpers;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.provider.ContactsContract;

import com.cymetec.smartswitch.litebackup.restorefast.utils.Utils;

public class ContactQuery {


    /**
     * Cursor indices shared by every data-kind projection: the row id, the main value, then DATA2
     * and DATA3, which hold the type and label for these kinds.
     */
    public interface columnName {

        int ID = 0;

        int DATA = 1;

        int TYPE = 2;

        int LABEL = 3;
    }

    public interface Contacts {


        int QUERY_ID = 1;

        /** The content:// style URI for the contacts table */
        Uri CONTENT_URI = ContactsContract.Contacts.CONTENT_URI;

        // Filter URI
        Uri FILTER_URI = ContactsContract.Contacts.CONTENT_FILTER_URI;

        /**
         * Skips contacts whose display name is empty and any contact not in a visible group.
         */
        String SELECTION = ContactsContract.Contacts.DISPLAY_NAME + "<>'' AND " +
                ContactsContract.Contacts.IN_VISIBLE_GROUP + "=1";

        /**
         * Sort order for this sort key.  It is used in the ORDER BY clause of
         * a query.
         */
        String SORT_ORDER = Utils.hasHoneycomb() ? ContactsContract.Contacts.SORT_KEY_PRIMARY
                : ContactsContract.Contacts.DISPLAY_NAME;

        /** Index of the contact id column in PROJECTION. */
        int ID = 0;

        /** Index of the lookup key column in PROJECTION. */
        int LOOKUP_KEY = 1;

        /** Index of the display name column in PROJECTION. */
        int DISPLAY_NAME = 2;

        /** Index of the photo URI column in PROJECTION. */
        int PHOTO_THUMBNAIL_DATA = 3;

        /**
         * When Utils.hasHoneycomb() is true this index holds NAME_RAW_CONTACT_ID. Otherwise
         * PROJECTION repeats DISPLAY_NAME here, and PHOTO_THUMBNAIL_DATA reads _ID instead of a
         * photo URI.
         */
        int RAW_KEY = 4;

        /**
         * Each entry is chosen by Utils.hasHoneycomb(), so there are always five positions, but
         * the meaning of positions 2 to 4 changes; SORT_ORDER switches the same way.
         */
        @SuppressLint("InlinedApi")
        String[] PROJECTION = {
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.LOOKUP_KEY,
                Utils.hasHoneycomb() ? ContactsContract.Contacts.DISPLAY_NAME_PRIMARY : ContactsContract.Contacts.DISPLAY_NAME,
                Utils.hasHoneycomb() ? ContactsContract.Contacts.PHOTO_URI : ContactsContract.Contacts._ID,
                Utils.hasHoneycomb() ? ContactsContract.Contacts.NAME_RAW_CONTACT_ID : ContactsContract.Contacts.DISPLAY_NAME
        };

    }

    public interface Address extends columnName {

        int QUERY_ID = 1;

        /**
         * Filters data rows to postal addresses by MIME type. The value is written into the string
         * in quotes, so the query takes no selection arguments.
         */
        String SELECTION =
                ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE + "'";

        String[] PROJECTION = new String[] {
                ContactsContract.Data._ID,
                ContactsContract.CommonDataKinds.StructuredPostal.DATA,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.DATA3,
        };

    }

    public interface Email extends columnName {

        int QUERY_ID = 2;

        /**
         * The content:// style URI for the email data table.
         */
        Uri CONTENT_URI = ContactsContract.CommonDataKinds.Email.CONTENT_URI;

        /**
         * Selects email rows for every contact. CONTACT_ID names the column that links each row to
         * its contact.
         */
        String SELECTION = ContactsContract.Contacts.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "'";

        /** The contact id column */
        String CONTACT_ID = ContactsContract.Data.CONTACT_ID;

        String[] PROJECTION = new String[] {
                ContactsContract.Data._ID,
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.DATA3,
        };
    }

    public interface Phone extends columnName {

        int QUERY_ID = 3;

        /**
         * The ? must be bound to one contact id in the selection arguments; for example, "42"
         * limits the results to that contact's phone rows.
         */
        String SELECTION = ContactsContract.Data.CONTACT_ID+ "=? AND " +
                ContactsContract.Contacts.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'";

        /**
         * NUMBER is the phone kind's main value and is read at columnName.DATA.
         */
        String[] PROJECTION = new String[] {
                ContactsContract.Data._ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.DATA3,
        };

    }

    /**
     * Relation, Event, Website and Im are declared without public, so only classes in this package
     * can use them.
     */
    interface Relation extends columnName {
        int QUERY_ID = 4;

        String SELECTION = ContactsContract.Contacts.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE + "'";

        String[] PROJECTION = new String[] {
                ContactsContract.Data._ID,
                ContactsContract.CommonDataKinds.Relation.DATA,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.DATA3,
        };
    }

    interface Event extends columnName {
        int QUERY_ID = 5;

        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE + "'";

        /**
         * START_DATE is read at columnName.DATA, the position where the other kinds return their
         * main value.
         */
        String[] PROJECTION = new String[] {
                ContactsContract.Data._ID,
                ContactsContract.CommonDataKinds.Event.START_DATE,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.DATA3,
        };
    }

    interface Website extends columnName {
        int QUERY_ID = 6;

        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE + "'";

        String[] PROJECTION = new String[] {
                ContactsContract.Data._ID,
                ContactsContract.CommonDataKinds.Website.URL,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.DATA3,
        };
    }

    interface Im extends columnName {
        int QUERY_ID = 7;

        String SELECTION = ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE + "'";

        String[] PROJECTION = new String[] {
                ContactsContract.Data._ID,
                ContactsContract.CommonDataKinds.Im.DATA,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.DATA3,
        };
    }
}
