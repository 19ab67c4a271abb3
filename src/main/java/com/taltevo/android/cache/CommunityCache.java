/*
 * Keeps the community list in the table behind CacheUri.COMMUNITY and serves it to the picker
 * grouped by initial letter. update replaces all rows and stores, next to each name, the letter
 * computed by capitalPinyin, so sorting and grouping happen in SQL rather than at read time.
 * getCommunitiesOrderByCapitalPinyin builds a selection from an optional name keyword and, when
 * asked, from the community ids found in the JSON of AddressCache rows. It then walks the sorted
 * cursor and groups rows by letter in a LinkedHashMap, which keeps the query's order.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * All communities in the cache table of CacheUri.COMMUNITY, each with the capital letter of its
 * name's pinyin, which groups the community picker.
 */
public class CommunityCache {

    public static final String TABLE_NAME = "table_community";
    public static final String KEY_ID = "_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_TYPE = "type";
    public static final String KEY_SITE_FLAG = "site_flag";
    public static final String KEY_APARTMENT_FLAG = "apartment_flag";
    public static final String KEY_CAPITAL_PINYIN = "capital_pinyin";

    /**
     * Here _id is the server's community id itself. Because the provider's bulkInsert uses the
     * REPLACE conflict rule, a later duplicate id overwrites the earlier row.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_ID + " integer primary key, "
            + KEY_NAME + " text, "
            + KEY_TYPE + " integer, "
            + KEY_SITE_FLAG + " integer, "
            + KEY_APARTMENT_FLAG + " integer, "
            + KEY_CAPITAL_PINYIN + " text);";

    private static final String[] PROJECTION = {
            KEY_ID, KEY_NAME, KEY_TYPE, KEY_SITE_FLAG, KEY_APARTMENT_FLAG, KEY_CAPITAL_PINYIN
    };

    /**
     * Keeps an SQL null as null instead of reading it as a number.
     */
    private static Byte getByte(Cursor c, int index) {
        return c.isNull(index) ? null : (byte) c.getInt(index);
    }

    /**
     * Fills the model from positions 0 to 4. The capital letter at position 5 is read only by the
     * grouping query.
     */
    private static CommunityModel build(Cursor c) {
        CommunityModel model = new CommunityModel();
        model.setId(c.getLong(0));
        model.setName(c.getString(1));
        model.setType(getByte(c, 2));
        model.setSiteFlag(getByte(c, 3));
        model.setApartmentFlag(getByte(c, 4));
        return model;
    }

    /**
     * "A" to "Z" for a name whose first letter, or the pinyin of its first character, starts with
     * one; "#" otherwise.
     */
    static String capitalPinyin(String name) {
        // Null and empty names go to the "#" group.
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char first = name.charAt(0);
        // Only non-ASCII characters are looked up in pinyin4j. A character with no reading leaves
        // first unchanged, so "Émile" ends up as "#" after the range check below.
        if (first > 127) {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(first);
            if (pinyins != null && pinyins.length > 0) {
                // Takes the first letter of the first reading. pinyin4j returns readings in lower
                // case, which is why the upper-casing below is needed.
                first = pinyins[0].charAt(0);
            }
        }
        first = Character.toUpperCase(first);
        // For example, "apple park" gives "A", while "3rd Street" keeps '3' and becomes "#".
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /**
     * Replaces the cached communities with the server's list.
     */
    public static void update(Context context, List<CommunityInfoDTO> communities) {
        // The delete and the insert are separate calls, and each notifies observers, so readers
        // may briefly see an empty table.
        context.getContentResolver().delete(CacheProvider.CacheUri.COMMUNITY, null, null);
        ContentValues[] values = new ContentValues[communities.size()];
        for (int i = 0; i < values.length; i++) {
            CommunityInfoDTO dto = communities.get(i);
            values[i] = new ContentValues();
            values[i].put(KEY_ID, dto.getId());
            values[i].put(KEY_NAME, dto.getName());
            values[i].put(KEY_TYPE, dto.getCommunityType());
            values[i].put(KEY_SITE_FLAG, dto.getSiteFlag());
            values[i].put(KEY_APARTMENT_FLAG, dto.getApartmentFlag());
            // Storing the letter lets the read query sort on it. A change to capitalPinyin affects
            // only rows written by later updates.
            values[i].put(KEY_CAPITAL_PINYIN, capitalPinyin(dto.getName()));
        }
        context.getContentResolver().bulkInsert(CacheProvider.CacheUri.COMMUNITY, values);
    }

    public static CommunityModel getCommunityModelById(Context context, Long id) {
        CommunityModel model = null;
        // The id is bound as text, and String.valueOf turns a null id into "null". That value
        // matches no integer key, so the method then returns null.
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.COMMUNITY, PROJECTION, KEY_ID + " = ?", new String[]{String.valueOf(id)}, null);
        if (cursor != null) {
            // Only the first row is read, and because _id is the primary key there is at most one.
            if (cursor.moveToFirst()) {
                model = build(cursor);
            }
            cursor.close();
        }
        return model;
    }

    /**
     * The communities of the user's cached addresses, grouped as {@link #getCommunitiesOrderByCapitalPinyin}.
     */
    public static LinkedHashMap<String, List<CommunityModel>> getUserRelatedCommunity(Context context, String keyword) {
        return getCommunitiesOrderByCapitalPinyin(context, true, keyword);
    }

    /**
     * Communities whose name contains the keyword (all for an empty one), grouped by capital
     * pinyin letter in alphabetical order, "#" last. userRelated keeps only the communities of the
     * user's cached addresses.
     */
    public static LinkedHashMap<String, List<CommunityModel>> getCommunitiesOrderByCapitalPinyin(Context context, boolean userRelated, String keyword) {
        // The always-true start lets each optional condition be appended with " AND " in the same
        // way.
        StringBuilder selection = new StringBuilder("1 = 1");
        List<String> args = new ArrayList<>();
        if (keyword != null && !keyword.isEmpty()) {
            selection.append(" AND ").append(KEY_NAME).append(" LIKE ?");
            // Wrapping the keyword in % gives a contains match.
            args.add("%" + keyword + "%");
        }
        if (userRelated) {
            // A LinkedHashSet drops ids shared by several addresses, so each id appears once in
            // the IN list.
            Set<Long> ids = new LinkedHashSet<>();
            for (AddressModel address : AddressCache.getAll(context)) {
                AddressUserDTO dto = GsonHelper.fromJson(address.getAddressJson(), AddressUserDTO.class);
                if (dto != null && dto.getAddressSiteDtos() != null) {
                    for (AddressSiteDTO site : dto.getAddressSiteDtos()) {
                        if (site.getCommunityId() != null) {
                            ids.add(site.getCommunityId());
                        }
                    }
                }
            }
            List<String> marks = new ArrayList<>();
            for (Long id : ids) {
                marks.add("?");
                args.add(String.valueOf(id));
            }
            // There is one ? per id, bound in the same order as args. With no ids the list is
            // empty, which SQLite accepts and which matches no row, so an empty map comes back.
            selection.append(" AND ").append(KEY_ID).append(" IN (").append(TextUtils.join(", ", marks)).append(")");
        }
        // As text, "#" sorts before "A", so the case expression is what moves "#" after every
        // letter. Name breaks ties within a letter.
        String order = "case when " + KEY_CAPITAL_PINYIN + " = '#' then 1 else 0 end, " + KEY_CAPITAL_PINYIN + ", " + KEY_NAME;
        LinkedHashMap<String, List<CommunityModel>> groups = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.COMMUNITY, PROJECTION, selection.toString(), args.toArray(new String[0]), order);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Rows arrive sorted by letter, so each new letter opens the next group. The map's
                // insertion order is therefore the display order, for example A, B, then #.
                String capital = cursor.getString(5);
                if (!groups.containsKey(capital)) {
                    groups.put(capital, new ArrayList<CommunityModel>());
                }
                groups.get(capital).add(build(cursor));
            }
            cursor.close();
        }
        return groups;
    }
}
