/*
 * Flat record describing one carport together with its car, garage, channel, device and alarm
 * attributes, every one stored as a String. Several values come in pairs: a raw field and a
 * matching Str field, such as carportStatus and carportStatusStr. The class never derives one from
 * the other, so each is set separately. Plain getters and setters are the only behaviour.
 */
package com.taltevo.aclink.rest.aclink;

public class VideoCarPortDTO {
	//车牌号
	private String carNum;

    //parking_lot_code; 车库编号
    private String parkingLotCode;

    //parking_lot_id ; 车库id
    private String parkingLotId;
    
    //parking_lot; 车库名称
    private String parkingLot;
    
    //车位分配日期
    private String carportAllocation;
    
    //车位分配日期展示
    private String carportAllocationStr;
    
    //车位编号
    private String carportCode;
    
    //车位状态
    private String carportStatus;
    
    //车位状态展示
    private String carportStatusStr;
    
    //车位类别
    private String carportType;
    
    //车位类别展示
    private String carportTypeStr;
    
    //通道id
    private String channelId;
    
    /**
     * This field and the four after it are plain Strings, so none of them is parsed or
     * range-checked.
     */
    private String channelSeq;
    
    private String deviceCode;
    
    private String deviceType;
    
    /**
     * The record id is a String here, while ids such as doorId and ownerId elsewhere in this
     * package are Long.
     */
    private String id;
    
    private String ipmsMapId;
    
    /**
     * 是否支持视频识别
     */
    private String isOpenVideo;
 
    //车库所有者
    private String ownerName;
    
    //私家车报警
    private String privateCarAlarm;
    
    //私家车报警展示
    private String privateCarAlarmStr;

	public String getCarNum() {
		return carNum;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

	public String getCarportAllocation() {
		return carportAllocation;
	}

	/**
	 * The allocation date is held as a String with no parsing; carportAllocationStr is a separate
	 * value set through its own setter.
	 */
	public void setCarportAllocation(String carportAllocation) {
		this.carportAllocation = carportAllocation;
	}

	public String getCarportAllocationStr() {
		return carportAllocationStr;
	}

	public void setCarportAllocationStr(String carportAllocationStr) {
		this.carportAllocationStr = carportAllocationStr;
	}

	public String getCarportCode() {
		return carportCode;
	}

	public void setCarportCode(String carportCode) {
		this.carportCode = carportCode;
	}

	public String getCarportStatus() {
		return carportStatus;
	}

	/**
	 * Setting carportStatus does not refresh carportStatusStr; the two are independent fields.
	 */
	public void setCarportStatus(String carportStatus) {
		this.carportStatus = carportStatus;
	}

	public String getCarportStatusStr() {
		return carportStatusStr;
	}

	public void setCarportStatusStr(String carportStatusStr) {
		this.carportStatusStr = carportStatusStr;
	}

	public String getCarportType() {
		return carportType;
	}

	/**
	 * Likewise, carportType and carportTypeStr change only through their own setters.
	 */
	public void setCarportType(String carportType) {
		this.carportType = carportType;
	}

	public String getCarportTypeStr() {
		return carportTypeStr;
	}

	public void setCarportTypeStr(String carportTypeStr) {
		this.carportTypeStr = carportTypeStr;
	}

	/**
	 * channelId is a String, whereas HumanTrafficDTO keeps its channel id as an Integer, so
	 * matching the two needs a conversion.
	 */
	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getChannelSeq() {
		return channelSeq;
	}

	public void setChannelSeq(String channelSeq) {
		this.channelSeq = channelSeq;
	}

	public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIpmsMapId() {
		return ipmsMapId;
	}

	public void setIpmsMapId(String ipmsMapId) {
		this.ipmsMapId = ipmsMapId;
	}

	public String getIsOpenVideo() {
		return isOpenVideo;
	}

	/**
	 * isOpenVideo is a String, not a Boolean, so any text value is accepted as is.
	 */
	public void setIsOpenVideo(String isOpenVideo) {
		this.isOpenVideo = isOpenVideo;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getParkingLot() {
		return parkingLot;
	}

	/**
	 * parkingLot, parkingLotCode and parkingLotId are three separate strings; setting one leaves
	 * the others unchanged.
	 */
	public void setParkingLot(String parkingLot) {
		this.parkingLot = parkingLot;
	}

	public String getParkingLotCode() {
		return parkingLotCode;
	}

	public void setParkingLotCode(String parkingLotCode) {
		this.parkingLotCode = parkingLotCode;
	}

	public String getParkingLotId() {
		return parkingLotId;
	}

	public void setParkingLotId(String parkingLotId) {
		this.parkingLotId = parkingLotId;
	}

	public String getPrivateCarAlarm() {
		return privateCarAlarm;
	}

	/**
	 * privateCarAlarm and privateCarAlarmStr are set separately; neither setter touches the other.
	 */
	public void setPrivateCarAlarm(String privateCarAlarm) {
		this.privateCarAlarm = privateCarAlarm;
	}

	public String getPrivateCarAlarmStr() {
		return privateCarAlarmStr;
	}

	public void setPrivateCarAlarmStr(String privateCarAlarmStr) {
		this.privateCarAlarmStr = privateCarAlarmStr;
	}
    
	
}
