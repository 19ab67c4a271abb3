package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumPostsAddCommentRestResponse;
import com.taltevo.customsp.rest.forum.dto.AddCommentDTO;

/** Adds a comment; localId names the temporary row shown until the server's copy replaces it. */
public class AddCommentRequest extends RestRequestBase {

    private final long localId;

    public AddCommentRequest(Context context, AddCommentDTO command, long localId) {
        super(context, command);
        this.localId = localId;
        setApi("/customsp/forum/posts/addComment");
        setResponseClazz(ForumPostsAddCommentRestResponse.class);
    }

    public long getLocalId() {
        return localId;
    }
}
