/*
 * A response with the same four boxed fields as AlarmTimeIntervalConfigCommand (interval, enable,
 * dealInterval and alarmEnable), each null when never set; toString gives JSON via StringHelper.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.util.StringHelper;

public class AlarmTimeIntervalConfigResponse {

    private Integer interval;
    private Byte enable;

    /**
     * No range or unit checks apply to either interval, and the setters store whatever value
     * arrives.
     */
    private Integer dealInterval;
    private Byte alarmEnable;

    public Integer getInterval() {
        return interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public Byte getEnable() {
        return enable;
    }

    public void setEnable(Byte enable) {
        this.enable = enable;
    }

    public Integer getDealInterval() {
        return dealInterval;
    }

    public void setDealInterval(Integer dealInterval) {
        this.dealInterval = dealInterval;
    }

    public Byte getAlarmEnable() {
        return alarmEnable;
    }

    public void setAlarmEnable(Byte alarmEnable) {
        this.alarmEnable = alarmEnable;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }


}
