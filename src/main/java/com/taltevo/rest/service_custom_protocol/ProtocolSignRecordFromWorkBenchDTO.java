/*
 * Represents one protocol sign record for display on the workbench. Values are stored as set, but
 * several getters derive what they return. The scene getter translates the stored code through
 * SignSceneType, and both sign-time getters compute from signTimeDate, so that field must be set
 * for time values to be produced.
 */
package com.taltevo.rest.service_custom_protocol;

import com.taltevo.tachikoma.commons.util.date.DateHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProtocolSignRecordFromWorkBenchDTO {

    private Long id; //主表id

    private Long userId;  //用户id

    private String phone; //手机号

    /**
     * Holds the raw scene code. getSignScene returns its description and getOrginSignScene returns
     * the code itself.
     */
    private String signScene; //签约场景

    private Long signTimeMills; //签约时间

    private String protocolName; //协议名称

    private Integer version; // 版本

    private Long protocolBaseId; //协议baseId

    private String signTime; //签署时间

    private Date signTimeDate;//签署时间Date类型,内部使用

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Looks up the stored code with SignSceneType.fromCode and returns its description, or null
     * for a null or unknown code; for example, "visitor_login" yields the VISITOR_LOGIN
     * description.
     */
    public String getSignScene() {
        SignSceneType type = SignSceneType.fromCode(signScene);
        return type == null ? null : type.getDesc();
    }

    public String getOrginSignScene() {
        return signScene;
    }

    public void setSignScene(String signScene) {
        this.signScene = signScene;
    }

    /**
     * The result comes from DateHelper.getDateTimeLong applied to signTimeDate, not from the
     * signTimeMills field.
     */
    public Long getSignTimeMills() {
        return DateHelper.getDateTimeLong(signTimeDate);
    }

    public void setSignTimeMills(Long signTimeMills) {
        this.signTimeMills = signTimeMills;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Long getProtocolBaseId() {
        return protocolBaseId;
    }

    public void setProtocolBaseId(Long protocolBaseId) {
        this.protocolBaseId = protocolBaseId;
    }

    /**
     * Formats signTimeDate to minute precision in the JVM default time zone, so seconds are
     * dropped. A new SimpleDateFormat is built on each call, so no formatter instance is shared
     * across threads, which that class does not support.
     */
    public String getSignTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(signTimeDate);
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public Date getSignTimeDate() {
        return signTimeDate;
    }

    public void setSignTimeDate(Date signTimeDate) {
        this.signTimeDate = signTimeDate;
    }
}
