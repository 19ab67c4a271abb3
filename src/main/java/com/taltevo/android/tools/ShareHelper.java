package com.taltevo.android.tools;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.dialog.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The share targets offered by the app and the share itself. The WeChat share SDK is not available here, so a share
 * hands the title, description and link to the system's share sheet (ACTION_SEND); WeChat receives it from there.
 */
public class ShareHelper {

    public static final int ID_WECHAT = 512;
    public static final int ID_MOMENTS = 256;

    /** The share targets; the flag asks for targets beyond WeChat, of which there are none here. */
    public List<Item> shareItems(boolean more) {
        List<Item> items = new ArrayList<>();
        items.add(new Item(ID_WECHAT, R.drawable.ic_share_wechat, R.string.share_wechat));
        items.add(new Item(ID_MOMENTS, R.drawable.ic_share_moments, R.string.share_moments));
        return items;
    }

    public void share(Activity activity, int id, int type, Object extra, String title, String description, String url,
                      String imageUrl, boolean isWeb) {
        StringBuilder text = new StringBuilder(title == null ? "" : title);
        for (String part : new String[]{description, url}) {
            if (!TextUtils.isEmpty(part)) text.append('\n').append(part);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(intent, activity.getString(id == ID_MOMENTS ? R.string.share_moments : R.string.share_wechat)));
    }
}
