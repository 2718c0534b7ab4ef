/*
 * Round-trips contacts through PhoneBookUtils on a FakePhone contacts provider. Rows are inserted
 * as raw data and read back into a Contact. That Contact is written again with
 * insertMergedContact, and the copy under raw contact 2 is read and compared. The comparison uses
 * the phone list, the Gson JSON of every other field, and raw SQL on the data table to confirm
 * that custom type codes and labels survive. The second test covers a contact with only a name, an
 * event whose type is null, and a check that every cursor the provider handed out was closed.
 */
package com.cymetec.smartswitch.litebackup.restorefast.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import com.cymetec.smartswitch.litebackup.restorefast.FakePhone;
import com.cymetec.smartswitch.litebackup.restorefast.models.Contact;
import com.cymetec.smartswitch.litebackup.restorefast.models.ContactModel;
import com.cymetec.smartswitch.litebackup.restorefast.models.Event;
import com.cymetec.smartswitch.litebackup.restorefast.models.PhoneNumberModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.context;
import static com.cymetec.smartswitch.litebackup.restorefast.FakePhone.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PhoneBookUtilsTest {

    /** Reads a contact the way the create screen does. */
    private static Contact read(int contactId, String displayName) {
        // The ContactModel is filled separately from the other details: the display name is passed
        // in and the numbers come from getPhoneNumbersList. It is attached after
        // getCompleteContactDetails, so it is the model the returned Contact ends up holding.
        ContactModel model = new ContactModel();
        model.setDisplayName(displayName);
        model.setPhoneNumberList(PhoneBookUtils.getPhoneNumbersList(contactId));
        Contact contact = PhoneBookUtils.getCompleteContactDetails(contactId, context());
        contact.setContactModel(model);
        return contact;
    }

    /**
     * Renders each phone as "number type" on its own line, so a contact without numbers yields the
     * empty string.
     */
    private static String phones(Contact contact) {
        StringBuilder out = new StringBuilder();
        for (PhoneNumberModel phone : contact.getContactModel().getPhoneNumberList()) {
            out.append(phone.getPhoneNumber()).append(' ').append(phone.getPhoneType()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void aContactReadAndInsertedBackKeepsItsDetailsAndLabelTypes() {
        FakePhone phone = new FakePhone();
        phone.insertContact("Ada Lovelace");
        ContentValues friends = new ContentValues();
        friends.put(ContactsContract.Groups.TITLE, "Friends");
        phone.contacts.insert(ContactsContract.Groups.CONTENT_URI, friends);
        // The first number is TYPE_CUSTOM with the label "Satellite" and the second is TYPE_WORK,
        // spelled differently but with the same digits. The restored list below holds a single
        // +15550100 entry labelled Satellite, and it equals the list read from the original. The
        // mobile number in that list is not added here, so it comes with insertContact.
        phone.insertData(1, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.NUMBER, "+1 555-0100",
                CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_CUSTOM, CommonDataKinds.Phone.LABEL, "Satellite");
        phone.insertData(1, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.NUMBER, "+15550100",
                CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_WORK);
        phone.insertData(1, CommonDataKinds.Im.CONTENT_ITEM_TYPE, CommonDataKinds.Im.DATA, "@ada:example.org",
                CommonDataKinds.Im.PROTOCOL, CommonDataKinds.Im.PROTOCOL_CUSTOM, CommonDataKinds.Im.CUSTOM_PROTOCOL, "Matrix");
        phone.insertData(1, CommonDataKinds.Relation.CONTENT_ITEM_TYPE, CommonDataKinds.Relation.NAME, "Byron",
                CommonDataKinds.Relation.TYPE, CommonDataKinds.Relation.TYPE_FATHER);
        phone.insertData(1, CommonDataKinds.Event.CONTENT_ITEM_TYPE, CommonDataKinds.Event.START_DATE, "1835-07-08",
                CommonDataKinds.Event.TYPE, CommonDataKinds.Event.TYPE_CUSTOM, CommonDataKinds.Event.LABEL, "Wedding");
        phone.insertData(1, CommonDataKinds.Website.CONTENT_ITEM_TYPE, CommonDataKinds.Website.URL, "https://example.com/ada");
        phone.insertData(1, CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, CommonDataKinds.Nickname.NAME, "Enchantress");
        phone.insertData(1, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME, "AY-da");
        // Group row id 1 refers to the "Friends" group inserted just above, the first row in
        // Groups.
        phone.insertData(1, CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, CommonDataKinds.GroupMembership.GROUP_ROW_ID, 1);
        Contact original = read(1, "Ada Lovelace");

        PhoneBookUtils.insertMergedContact(original, context());

        // insertMergedContact writes the new raw contact's id back into the model. The phone
        // already holds raw contact 1, so the copy gets 2.
        assertEquals(2, original.getContactModel().getRawContactId());
        assertEquals(2, original.getContactModel().getId());
        Contact restored = read(2, "Ada Lovelace");
        assertEquals("+442079460000 Mobile\n+15550100 Satellite\n", phones(restored));
        assertEquals(phones(original), phones(restored));
        Gson gson = new Gson();
        // Both models are dropped here because they are compared through phones above; the JSON
        // comparison then covers every other field.
        restored.setContactModel(null);
        original.setContactModel(null);
        assertEquals(gson.toJson(original), gson.toJson(restored));
        // For phones and events, data2 is the type and data3 the label; for IM, data5 is PROTOCOL
        // and data6 is CUSTOM_PROTOCOL. Android defines TYPE_CUSTOM as 0 and PROTOCOL_CUSTOM as
        // -1, so these checks show that custom labels are written with their custom codes.
        assertEquals("0|Satellite\n", rows(phone.contacts, "SELECT data2, data3 FROM data WHERE raw_contact_id = 2 AND data1 = '+15550100'"));
        assertEquals("-1|Matrix\n", rows(phone.contacts, "SELECT data5, data6 FROM data WHERE raw_contact_id = 2 AND data1 = '@ada:example.org'"));
        assertEquals("0|Wedding\n", rows(phone.contacts, "SELECT data2, data3 FROM data WHERE raw_contact_id = 2 AND data1 = '1835-07-08'"));
    }

    @Test
    public void aContactWithoutOptionalRowsIsCopiedAndEveryCursorIsClosed() {
        FakePhone phone = new FakePhone();
        // The raw contact is inserted with no values, so apart from the structured name below it
        // has no phone, note or other optional rows.
        long raw = ContentUris.parseId(phone.contacts.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        phone.insertData(raw, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, CommonDataKinds.StructuredName.DISPLAY_NAME, "Bare");
        Contact original = read(1, "Bare");
        // A contact read below Lollipop keeps its event's type null.
        Event birthday = new Event();
        // The event is added after the read, so only the insert path sees it. Its null type is
        // stored as 0 with a null label, as the SQL check below expects.
        birthday.setDate("1815-12-10");
        original.getEvents().add(birthday);

        PhoneBookUtils.insertMergedContact(original, context());

        Contact restored = read(2, "Bare");
        assertEquals("", phones(restored));
        // A missing note stays null after the copy rather than becoming an empty string.
        assertNull(restored.getNote());
        assertEquals("1815-12-10|0|null\n", rows(phone.contacts, "SELECT data1, data2, data3 FROM data WHERE raw_contact_id = 2"
                + " AND mimetype = '" + CommonDataKinds.Event.CONTENT_ITEM_TYPE + "'"));
        // The provider records every cursor it hands out, so this fails if any read or insert path
        // leaves one open.
        for (Cursor cursor : phone.contacts.cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
