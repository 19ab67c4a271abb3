/*
 * Fetches the contacts of a scene from "/ui/user/listContactsByScene" and, when the response
 * arrives, refreshes the local contact cache in a background task. The cache is keyed by the
 * request's api key. The freshly read map is posted on the default EventBus, and the fetch time is
 * stored per api key and user id.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.user.ListContactBySceneRespose;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneContactDTO;
import com.taltevo.rest.ui.user.UserListContactsBySceneRestResponse;
import com.taltevo.rest.user.AddressUserType;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ListContactsBySceneRequest extends RestRequestBase {

    private AddressUserType myAddressUserType;

    public ListContactsBySceneRequest(Context context, ListContactsBySceneCommand command) {
        super(context, command);
        setApi("/ui/user/listContactsByScene");
        setResponseClazz(UserListContactsBySceneRestResponse.class);
    }

    public ListContactsBySceneRequest(Context context, ListContactsBySceneCommand command, AddressUserType addressUserType) {
        super(context, command);
        this.myAddressUserType = addressUserType;
        setApi("/ui/user/listContactsByScene");
        setResponseClazz(UserListContactsBySceneRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // The cache writes and the bus post run inside a WeakAsyncTask tied to the request's
        // context rather than inline in the result callback.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

            @Override
            protected Object doInBackground(Object o, Object... params) {
                UserListContactsBySceneRestResponse userListContactsBySceneRestResponse = (UserListContactsBySceneRestResponse) getRestResponse();
                ListContactBySceneRespose listContactBySceneRespose = userListContactsBySceneRestResponse.getResponse();
                if (listContactBySceneRespose != null) {
                    Context context = ListContactsBySceneRequest.this.getContext();
                    List<SceneContactDTO> sceneContactDTOList = listContactBySceneRespose.getContacts();
                    // With an address user type from the three-argument constructor, the contacts
                    // are converted with that type; otherwise the plain conversion is used.
                    if (myAddressUserType != null) {
                        ContactCache.updateContactData(context, getApiKey(), Contact.toContacts(sceneContactDTOList, myAddressUserType));
                    } else {
                        ContactCache.updateContactData(context, getApiKey(), Contact.toContacts(sceneContactDTOList));
                    }

                    // The map is read back from the cache after the update, so subscribers get
                    // what was stored under this api key.
                    Map<String, List<Contact>> contactMap = ContactCache.getDataMap(context, getApiKey());
                    EventBus.getDefault().post(contactMap);

                    // The timestamp key is the api key followed by the user id, so each user has a
                    // separate last-fetch time.
                    LocalPreferences.saveLong(context, getApiKey() + LocalPreferences.getUid(context), System.currentTimeMillis());

                }
                return null;
            }
        });
    }
}
