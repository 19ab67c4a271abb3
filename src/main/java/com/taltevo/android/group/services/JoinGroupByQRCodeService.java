package com.taltevo.android.group.services;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.EmptyService;

/** Route target whose work this app doesn't hold: the join-group-by-QR-code service, started with its ids. */
public class JoinGroupByQRCodeService extends EmptyService {

    public static void startService(Context context, Long groupId, Long inviterId) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putLong("inviterId", inviterId);
        start(context, JoinGroupByQRCodeService.class, bundle);
    }
}
