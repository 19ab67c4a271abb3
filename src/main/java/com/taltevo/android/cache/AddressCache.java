/*
 * Stores the user's address list in the provider table behind CacheUri.ADDRESS and reads it back
 * as AddressModel objects. update empties the table and bulk-inserts one row per server DTO. Each
 * row keeps the full DTO as JSON next to the few columns that readers filter on. Every reader goes
 * through query, which sorts by type descending and maps each row with build. getAddressById and
 * the workbench methods narrow that query with a selection on the id, type or status column.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's addresses (families and companies) in the cache table of CacheUri.ADDRESS.
 */
public class AddressCache {

    public static final String TABLE_NAME = "table_address";
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_ID = "id";
    public static final String KEY_TYPE = "type";
    public static final String KEY_STATUS = "status";
    public static final String KEY_NAME = "name";
    public static final String KEY_DISPLAY_NAME = "display_name";
    public static final String KEY_ADDRESS_JSON = "address_json";

    /**
     * The _id column is only a row key. The server's id goes in its own id column with no unique
     * constraint, so an id sent twice produces two rows.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_ID + " bigint, "
            + KEY_TYPE + " integer, "
            + KEY_STATUS + " integer, "
            + KEY_NAME + " text, "
            + KEY_DISPLAY_NAME + " text, "
            + KEY_ADDRESS_JSON + " text);";

    /**
     * build reads the columns by these positions.
     */
    public static final String[] PROJECTION = {
            KEY_MAIN_ID, KEY_ID, KEY_TYPE, KEY_STATUS, KEY_NAME, KEY_DISPLAY_NAME, KEY_ADDRESS_JSON
    };

    /**
     * Reads positions 1 to 6 of PROJECTION and skips the _id at 0. A null type or status stays
     * null rather than taking the value getInt would return.
     */
    public static AddressModel build(Cursor c) {
        AddressModel model = new AddressModel();
        model.setId(c.getLong(1));
        model.setType(c.isNull(2) ? null : (byte) c.getInt(2));
        model.setStatus(c.isNull(3) ? null : (byte) c.getInt(3));
        model.setName(c.getString(4));
        model.setDisplayName(c.getString(5));
        model.setAddressJson(c.getString(6));
        return model;
    }

    private static List<AddressModel> query(Context context, String selection, String[] args) {
        List<AddressModel> models = new ArrayList<>();
        // Sorting by type descending puts higher type codes first. When an id occurs more than
        // once, that first row is also the one getAddressById returns.
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.ADDRESS, PROJECTION, selection, args, KEY_TYPE + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    models.add(build(cursor));
                }
            } finally {
                // The finally closes the cursor even when build throws, so the cursor is released
                // either way.
                cursor.close();
            }
        }
        return models;
    }

    public static List<AddressModel> getAll(Context context) {
        return query(context, null, null);
    }

    public static AddressModel getAddressById(Context context, long id) {
        List<AddressModel> models = query(context, KEY_ID + " = ?", new String[]{String.valueOf(id)});
        return models.isEmpty() ? null : models.get(0);
    }

    /**
     * The companies that open the workbench: organizations the user is an active member of.
     */
    public static List<AddressModel> getSupportWorkBenchValidAddresses(Context context) {
        // Both codes are bound as strings. The INTEGER affinity of the type and status columns
        // converts them before SQLite compares.
        return query(context, KEY_TYPE + " = ? AND " + KEY_STATUS + " = ?",
                new String[]{String.valueOf(AddressUserType.ORGANIZATION.getCode()), String.valueOf(GroupMemberStatus.ACTIVE.getCode())});
    }

    public static int getSupportWorkBenchValidAddressCount(Context context) {
        // Builds the full list of matching models and returns its size.
        return getSupportWorkBenchValidAddresses(context).size();
    }

    public static void deleteById(Context context, long id) {
        context.getContentResolver().delete(CacheProvider.CacheUri.ADDRESS, KEY_ID + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Replaces the cached addresses with the server's list.
     */
    public static void update(Context context, List<AddressUserDTO> addresses) {
        // The delete and the bulk insert are separate provider calls, and each one notifies
        // observers of CacheUri.ADDRESS. A listener may therefore re-query and see the empty table
        // between them.
        context.getContentResolver().delete(CacheProvider.CacheUri.ADDRESS, null, null);
        ContentValues[] values = new ContentValues[addresses.size()];
        for (int i = 0; i < values.length; i++) {
            AddressUserDTO dto = addresses.get(i);
            values[i] = new ContentValues();
            values[i].put(KEY_ID, dto.getId());
            values[i].put(KEY_TYPE, dto.getType());
            values[i].put(KEY_STATUS, dto.getStatus());
            values[i].put(KEY_NAME, dto.getName());
            // A null or empty alias falls back to the name. For example, name "Home" with alias ""
            // is stored as "Home".
            values[i].put(KEY_DISPLAY_NAME, dto.getAliasName() == null || dto.getAliasName().isEmpty() ? dto.getName() : dto.getAliasName());
            // The whole DTO is kept as JSON so that readers such as CommunityCache can recover
            // fields that have no column, like the address sites.
            values[i].put(KEY_ADDRESS_JSON, GsonHelper.toJson(dto));
        }
        context.getContentResolver().bulkInsert(CacheProvider.CacheUri.ADDRESS, values);
    }
}
