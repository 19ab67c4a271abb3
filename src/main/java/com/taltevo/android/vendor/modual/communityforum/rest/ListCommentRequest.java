/*
 * Sends a ListCommentDTO, holding the post id, page number and page size as
 * ForumHandler.listComments fills them, to the listComment API. The reply is parsed as
 * ForumPostsListCommentRestResponse.
 */
package com.taltevo.android.vendor.modual.communityforum.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.forum.ForumPostsListCommentRestResponse;
import com.taltevo.customsp.rest.forum.dto.ListCommentDTO;

public class ListCommentRequest extends RestRequestBase {

    public ListCommentRequest(Context context, ListCommentDTO command) {
        super(context, command);
        setApi("/customsp/forum/posts/listComment");
        setResponseClazz(ForumPostsListCommentRestResponse.class);
    }
}
