/*
 * Caches contact lists per API key in the table behind CacheUri.CONTACT. updateContactData
 * replaces the rows of one key, storing each contact as JSON together with its display name,
 * detail id and an index letter from indexOf. Reads go through query, which returns pairs of index
 * letter and parsed Contact sorted by index and then name. getDataMap groups those pairs per
 * letter, and getContactByDetailId takes the first match.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Contacts of a scene in the cache table of CacheUri.CONTACT, kept per API key (the key of the request that fetched
 * them) and grouped by index letter: the first letter of the name, or "#".
 */
public class ContactCache {

    public static final String TABLE_NAME = "table_contact";
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_INDEX = "index_key";
    public static final String KEY_NAME = "display_name";
    public static final String KEY_DETAIL_ID = "detail_id";
    public static final String KEY_CONTACT_JSON = "contact_json";

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_INDEX + " text, "
            + KEY_NAME + " text, "
            + KEY_DETAIL_ID + " bigint, "
            + KEY_CONTACT_JSON + " text);";

    /**
     * query depends on this order: position 0 is the index letter and position 1 is the JSON.
     */
    private static final String[] PROJECTION = {KEY_INDEX, KEY_CONTACT_JSON};

    /**
     * Replaces the contacts stored under apiKey.
     */
    public static void updateContactData(Context context, String apiKey, List<Contact> contacts) {
        // Only rows of this apiKey are deleted, so lists stored under other keys stay.
        context.getContentResolver().delete(CacheProvider.CacheUri.CONTACT, KEY_API_KEY + " = ?", new String[]{apiKey});
        ContentValues[] values = new ContentValues[contacts.size()];
        for (int i = 0; i < values.length; i++) {
            Contact contact = contacts.get(i);
            values[i] = new ContentValues();
            values[i].put(KEY_API_KEY, apiKey);
            values[i].put(KEY_INDEX, indexOf(contact.getDisplayName()));
            values[i].put(KEY_NAME, contact.getDisplayName());
            values[i].put(KEY_DETAIL_ID, contact.getDetailId());
            values[i].put(KEY_CONTACT_JSON, GsonHelper.toJson(contact));
        }
        context.getContentResolver().bulkInsert(CacheProvider.CacheUri.CONTACT, values);
    }

    public static Map<String, List<Contact>> getDataMap(Context context, String apiKey) {
        // A TreeMap sorts the letters, and "#" sorts before "A" as a string. The "#" group
        // therefore comes first here, unlike in the community picker.
        Map<String, List<Contact>> map = new TreeMap<>();
        for (Object[] row : query(context, KEY_API_KEY + " = ?", apiKey)) {
            List<Contact> list = map.get(row[0]);
            if (list == null) {
                list = new ArrayList<>();
                map.put((String) row[0], list);
            }
            // Within a letter, contacts keep the query's name order.
            list.add((Contact) row[1]);
        }
        return map;
    }

    public static Contact getContactByDetailId(Context context, long detailId) {
        // Detail ids are searched across every API key. When a contact is stored under several
        // keys, the first row in index and name order is returned.
        List<Object[]> rows = query(context, KEY_DETAIL_ID + " = ?", String.valueOf(detailId));
        return rows.isEmpty() ? null : (Contact) rows.get(0)[1];
    }

    private static List<Object[]> query(Context context, String selection, String arg) {
        List<Object[]> rows = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONTACT, PROJECTION, selection,
                new String[]{arg}, KEY_INDEX + ", " + KEY_NAME);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    rows.add(new Object[]{cursor.getString(0), GsonHelper.fromJson(cursor.getString(1), Contact.class)});
                }
            } finally {
                cursor.close();
            }
        }
        return rows;
    }

    private static String indexOf(String name) {
        // Upper-casing with Locale.ROOT makes the result independent of the device language. For
        // example, "bob" gives "B", while "1st" and "Émile" give "#".
        String first = name == null || name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(Locale.ROOT);
        return first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
    }
}
