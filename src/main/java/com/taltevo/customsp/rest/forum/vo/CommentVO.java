/*
 * A comment as the client holds it: its id, text, content type, a content URL and the creator's
 * nick name. It has plain getters and setters. Every field is a wrapper type or a String, so any
 * value missing from the data stays null.
 */
package com.taltevo.customsp.rest.forum.vo;

public class CommentVO {

    private Long id;

    private String content;

    private String contentType;

    private String contentUrl;

    private String creatorNickName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }
}
