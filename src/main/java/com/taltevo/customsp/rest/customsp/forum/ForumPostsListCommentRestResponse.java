/*
 * Reply envelope for listing comments: the base error fields plus one CommentPageVO read from the
 * response field.
 */
package com.taltevo.customsp.rest.customsp.forum;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.customsp.rest.forum.vo.CommentPageVO;

public class ForumPostsListCommentRestResponse extends RestResponseBase {

    private CommentPageVO response;

    public CommentPageVO getResponse() {
        return response;
    }

    public void setResponse(CommentPageVO response) {
        this.response = response;
    }
}
