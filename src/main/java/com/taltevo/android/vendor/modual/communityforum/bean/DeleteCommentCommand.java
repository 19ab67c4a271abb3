/*
 * Holds one comment id; the boxed Long stays null until set.
 */
package com.taltevo.android.vendor.modual.communityforum.bean;

public class DeleteCommentCommand {

    private Long commentId;

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }
}
