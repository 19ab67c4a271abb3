/*
 * Builds the forum's comment requests. Each request gets a fixed id, has this handler set as its
 * callback and is handed to call(). The three RestCallback methods forward to onComplete, onError
 * and the abstract onStateChanged, so a subclass handles every result in one place. A subclass
 * must supply onStateChanged as well as whatever RequestHandler leaves open.
 */
package com.taltevo.android.vendor.modual.communityforum.handler;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.communityforum.bean.DeleteCommentCommand;
import com.taltevo.android.vendor.modual.communityforum.rest.AddCommentRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.DeleteCommentRequest;
import com.taltevo.android.vendor.modual.communityforum.rest.ListCommentRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.forum.dto.AddCommentDTO;
import com.taltevo.customsp.rest.forum.dto.ListCommentDTO;
import com.taltevo.rest.RestResponseBase;

/**
 * Builds the forum's comment requests and registers itself as their callback. Request ids: 10020 adds a comment,
 * 10021 lists a page of comments, 10022 deletes one.
 */
public abstract class ForumHandler extends RequestHandler implements RestCallback {

    /**
     * Sent as the page size on every list request; the caller chooses only the page number.
     */
    public static final int PAGE_SIZE = 20;

    public ForumHandler(BaseFragmentActivity activity) {
        super(activity);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        // Completion is always reported as handled, whatever onComplete does.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Unlike completion, whether an error counts as handled is left to onError's result.
        return onError(request, errCode, errDesc);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    public void addComment(AddCommentDTO cmd, long localId) {
        // The localId travels on the request object, so the completion handler can read it back
        // through getLocalId when the response arrives.
        AddCommentRequest request = new AddCommentRequest(context, cmd, localId);
        request.setId(10020);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * postId is a boxed Long and is passed to the DTO as given, without a null check.
     */
    public void listComments(Long postId, int pageNo) {
        ListCommentDTO cmd = new ListCommentDTO();
        cmd.setPostId(postId);
        cmd.setPageNo(pageNo);
        cmd.setPageSize(PAGE_SIZE);
        ListCommentRequest request = new ListCommentRequest(context, cmd);
        request.setId(10021);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * commentId is passed to the command as given; the caller supplies a non-null id.
     */
    public void deleteComment(Long commentId) {
        DeleteCommentCommand cmd = new DeleteCommentCommand();
        cmd.setCommentId(commentId);
        DeleteCommentRequest request = new DeleteCommentRequest(context, cmd);
        request.setId(10022);
        request.setRestCallback(this);
        call(request.call());
    }
}
