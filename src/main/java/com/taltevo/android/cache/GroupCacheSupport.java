/*
 * Persists the user's group list as one JSON string in the "group_cache" preferences and filters
 * it on read. update overwrites the whole list. getActiveGroup parses it back and keeps the groups
 * whose privacy flag equals the given one and whose member status is active.
 */
package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GroupPrivacy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The groups the user belongs to, kept as JSON in the app's preferences.
 */
public class GroupCacheSupport {

    private static final String PREFERENCES = "group_cache";
    private static final String KEY_GROUPS = "groups";

    public static void update(Context context, List<GroupDTO> groups) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // an immediate getActiveGroup sees the new list.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY_GROUPS, GsonHelper.toJson(groups)).apply();
    }

    /**
     * The groups of the given privacy in which the user is an active member.
     */
    public static Collection<GroupDTO> getActiveGroup(Context context, GroupPrivacy privacy) {
        String json = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_GROUPS, null);
        // When nothing has been stored yet, groups is null and the method returns an empty list.
        List<GroupDTO> groups = json == null ? null
                : GsonHelper.newGson().<List<GroupDTO>>fromJson(json, new TypeToken<List<GroupDTO>>() { }.getType());
        List<GroupDTO> active = new ArrayList<>();
        if (groups != null) {
            for (GroupDTO group : groups) {
                // A group with a null privacy flag or a null member status is never kept.
                if (group.getPrivateFlag() != null && group.getPrivateFlag() == privacy.getCode()
                        && GroupMemberStatus.ACTIVE.getCode().equals(group.getMemberStatus())) {
                    active.add(group);
                }
            }
        }
        return active;
    }
}
