/*
 * A mutable news summary with an id, a news token, a title, a publish time and a top flag.
 * ListNewsResponse holds a list of these.
 */
package com.taltevo.rest.news;

public class BriefNewsDTO {

    private Long id;

    private String newsToken;

    private String title;

    /**
     * publishTime is a Long, and this class fixes no unit for it.
     */
    private Long publishTime;

    /**
     * A Byte flag; nothing here limits it to 0 or 1.
     */
    private Byte topFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNewsToken() {
        return newsToken;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public Byte getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(Byte topFlag) {
        this.topFlag = topFlag;
    }
}
