/*
 * Wraps a DeleteCommentCommand as a call to the forum's deleteComment API and parses the reply as
 * a StringRestResponse. ForumHandler.deleteComment builds it with id 10022.
 */
package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.vendor.modual.communityforum.bean.DeleteCommentCommand;
import com.taltevo.rest.StringRestResponse;

public class DeleteCommentRequest extends RestRequestBase {

    public DeleteCommentRequest(Context context, DeleteCommentCommand command) {
        super(context, command);
        setApi("/customsp/forum/posts/deleteComment");
        setResponseClazz(StringRestResponse.class);
    }
}
