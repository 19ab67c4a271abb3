/*
 * Reply envelope for adding a comment: the base error fields plus a CommentVO read from the
 * response field.
 */
package com.taltevo.customsp.rest.customsp.forum;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.customsp.rest.forum.vo.CommentVO;

public class ForumPostsAddCommentRestResponse extends RestResponseBase {

    private CommentVO response;

    public CommentVO getResponse() {
        return response;
    }

    public void setResponse(CommentVO response) {
        this.response = response;
    }
}
