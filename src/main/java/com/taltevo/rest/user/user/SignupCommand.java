/*
 * Extends RsaBaseCommand with a namespace id, a token, a region code, a channel id and an override
 * setting. Each is nullable with plain accessors.
 */
package com.taltevo.rest.user.user;

public class SignupCommand extends RsaBaseCommand {

    private Integer namespaceId;
    private String token;
    private Integer regionCode;
    /**
     * The underscore carries into the accessors, getChannel_id and setChannel_id, so any mapper
     * that goes by field or accessor names sees channel_id, not channelId.
     */
    private Long channel_id;
    /**
     * An Integer, not a Boolean, so it can hold null or any number; nothing here says which values
     * mean yes.
     */
    private Integer ifExistsThenOverride;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public Long getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(Long channel_id) {
        this.channel_id = channel_id;
    }

    public Integer getIfExistsThenOverride() {
        return ifExistsThenOverride;
    }

    public void setIfExistsThenOverride(Integer ifExistsThenOverride) {
        this.ifExistsThenOverride = ifExistsThenOverride;
    }
}
