package com.taltevo.android.modual.activity.services;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.EmptyService;

/** Route target whose work this app doesn't hold: the activity check-in service, started with its ids. */
public class CheckInActivityService extends EmptyService {

    public static void startService(Context context, long forumId, long topicId, long activityId) {
        Bundle bundle = new Bundle();
        bundle.putLong("forumId", forumId);
        bundle.putLong("topicId", topicId);
        bundle.putLong("activityId", activityId);
        start(context, CheckInActivityService.class, bundle);
    }
}
