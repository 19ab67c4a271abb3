package com.taltevo.android.scene;

import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.rest.ui.user.SceneType;
import com.taltevo.rest.user.AddressUserType;

/**
 * The user's current scene, which follows the current address: a family scene or an enterprise scene. Its token
 * names the scene type and the address id, e.g. "family:12"; both are null without a current address.
 */
public class SceneHelper {

    public static String getToken() {
        AddressModel current = AddressHelper.getCurrent();
        return current == null ? null : getSceneType() + ":" + current.getId();
    }

    public static String getSceneType() {
        AddressModel current = AddressHelper.getCurrent();
        if (current == null) {
            return null;
        }
        return AddressUserType.fromCode(current.getType()) == AddressUserType.FAMILY ? SceneType.FAMILY.getCode()
                : SceneType.ENTERPRISE.getCode();
    }
}
