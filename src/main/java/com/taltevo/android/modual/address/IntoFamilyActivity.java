package com.taltevo.android.modual.address;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.router.EmptyScreenActivity;
import com.taltevo.android.router.Router;

/** Route target whose screen this app doesn't hold: an empty screen with its title. */
public class IntoFamilyActivity extends EmptyScreenActivity {

    public static void actionActivity(Context context, Long familyId, String addressJson) {
        Bundle bundle = new Bundle();
        bundle.putLong("familyId", familyId);
        bundle.putString("addressJson", addressJson);
        Router.startActivity(context, IntoFamilyActivity.class, bundle);
    }
}
