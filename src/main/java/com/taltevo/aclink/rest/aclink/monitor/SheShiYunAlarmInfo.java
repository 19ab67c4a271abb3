/*
 * Holds one alarm record as a plain bean with a public no-argument constructor and one getter and
 * setter per field. It keeps thirty-one fields: nine are primitive int and the other twenty-two
 * are String. No method validates, converts or combines values; each setter just stores its
 * argument. Because the numeric fields are int, an unset one reads as 0 and cannot be told apart
 * from a real 0, while an unset String field reads as null.
 */
package com.taltevo.aclink.rest.aclink.monitor;

public class SheShiYunAlarmInfo {
    /**
     * The category, description and destination are plain strings, and no fixed set of values is
     * enforced on them.
     */
    private String alarmCategory;
    private String alarmDesc;
    private String alarmDest;
    /**
     * A numeric id held as int; its accessors are named getAlarmEventID and setAlarmEventID,
     * keeping the capital ID.
     */
    private int alarmEventID;
    private String alarmInCode;
    private String alarmInName;
    private int alarmInType;
    /**
     * The level is split into a color, a name and an int value, and nothing here keeps the three
     * consistent with each other.
     */
    private String alarmLevelColor;
    private String alarmLevelName;
    private int alarmLevelValue;
    /**
     * alarmMatch and alarmStatus are int codes whose values are not checked.
     */
    private int alarmMatch;
    private int alarmStatus;
    private String alarmType;
    private String deviceDomainCode;
    /**
     * existsRecord is an int, not a boolean, so any integer is accepted.
     */
    private int existsRecord;
    private String extParam;
    /**
     * fileId and fileIdEx are independent strings; setting one leaves the other untouched.
     */
    private String fileId;
    private String fileIdEx;
    /**
     * isRedAlarm is an int while isUserDefind is a String, so the two flags take different types
     * in their setters.
     */
    private int isRedAlarm;
    private String isUserDefind;
    private String notificationId;
    private int occurNumber;
    /**
     * occurTime stays as raw text, and no date parsing or format check happens here.
     */
    private String occurTime;
    private String previewUrl;
    private int source;
    private String suspectId;
    private String taskId;
    private String thirdAlarmType;
    /**
     * ip is stored as text without any address validation.
     */
    private String ip;

    /**
     * picUrl and picUri are set separately, and neither is derived from previewUrl or fileId.
     */
    private String picUrl;
    private String picUri;

    /**
     * Leaves every String null and every int 0, so each field has to be filled through its setter.
     */
    public SheShiYunAlarmInfo() {

    }

    public String getAlarmCategory() {
        return alarmCategory;
    }

    public void setAlarmCategory(String alarmCategory) {
        this.alarmCategory = alarmCategory;
    }

    public String getAlarmDesc() {
        return alarmDesc;
    }

    public void setAlarmDesc(String alarmDesc) {
        this.alarmDesc = alarmDesc;
    }

    public String getAlarmDest() {
        return alarmDest;
    }

    public void setAlarmDest(String alarmDest) {
        this.alarmDest = alarmDest;
    }

    /**
     * Returns 0 when the id was never set.
     */
    public int getAlarmEventID() {
        return alarmEventID;
    }

    public void setAlarmEventID(int alarmEventID) {
        this.alarmEventID = alarmEventID;
    }

    public String getAlarmInCode() {
        return alarmInCode;
    }

    public void setAlarmInCode(String alarmInCode) {
        this.alarmInCode = alarmInCode;
    }

    public String getAlarmInName() {
        return alarmInName;
    }

    public void setAlarmInName(String alarmInName) {
        this.alarmInName = alarmInName;
    }

    public int getAlarmInType() {
        return alarmInType;
    }

    public void setAlarmInType(int alarmInType) {
        this.alarmInType = alarmInType;
    }

    public String getAlarmLevelColor() {
        return alarmLevelColor;
    }

    public void setAlarmLevelColor(String alarmLevelColor) {
        this.alarmLevelColor = alarmLevelColor;
    }

    public String getAlarmLevelName() {
        return alarmLevelName;
    }

    public void setAlarmLevelName(String alarmLevelName) {
        this.alarmLevelName = alarmLevelName;
    }

    public int getAlarmLevelValue() {
        return alarmLevelValue;
    }

    public void setAlarmLevelValue(int alarmLevelValue) {
        this.alarmLevelValue = alarmLevelValue;
    }

    public int getAlarmMatch() {
        return alarmMatch;
    }

    public void setAlarmMatch(int alarmMatch) {
        this.alarmMatch = alarmMatch;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getDeviceDomainCode() {
        return deviceDomainCode;
    }

    public void setDeviceDomainCode(String deviceDomainCode) {
        this.deviceDomainCode = deviceDomainCode;
    }

    public int getExistsRecord() {
        return existsRecord;
    }

    public void setExistsRecord(int existsRecord) {
        this.existsRecord = existsRecord;
    }

    public String getExtParam() {
        return extParam;
    }

    public void setExtParam(String extParam) {
        this.extParam = extParam;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileIdEx() {
        return fileIdEx;
    }

    public void setFileIdEx(String fileIdEx) {
        this.fileIdEx = fileIdEx;
    }

    public int getIsRedAlarm() {
        return isRedAlarm;
    }

    public void setIsRedAlarm(int isRedAlarm) {
        this.isRedAlarm = isRedAlarm;
    }

    /**
     * Returns the String exactly as stored; no conversion to boolean takes place.
     */
    public String getIsUserDefind() {
        return isUserDefind;
    }

    public void setIsUserDefind(String isUserDefind) {
        this.isUserDefind = isUserDefind;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public int getOccurNumber() {
        return occurNumber;
    }

    public void setOccurNumber(int occurNumber) {
        this.occurNumber = occurNumber;
    }

    /**
     * Returns the raw time text exactly as it was set.
     */
    public String getOccurTime() {
        return occurTime;
    }

    public void setOccurTime(String occurTime) {
        this.occurTime = occurTime;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getSuspectId() {
        return suspectId;
    }

    public void setSuspectId(String suspectId) {
        this.suspectId = suspectId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getThirdAlarmType() {
        return thirdAlarmType;
    }

    public void setThirdAlarmType(String thirdAlarmType) {
        this.thirdAlarmType = thirdAlarmType;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUri() {
        return picUri;
    }

    public void setPicUri(String picUri) {
        this.picUri = picUri;
    }
}
