/*
 * Request data for adding a comment to a post: the post id, text, content type and image uri. Each
 * field is a wrapper type, so any field that is never set stays null instead of taking a default
 * such as 0.
 */
package com.taltevo.customsp.rest.forum.dto;

public class AddCommentDTO {

    private Long postId;

    private String content;

    private String contentType;

    private String imgUri;

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }
}
