/*
 * A request command carrying four alarm settings: interval, enable, dealInterval and alarmEnable.
 * All four are boxed, so an absent value stays null rather than 0. It mirrors
 * AlarmTimeIntervalConfigResponse field for field, and toString renders JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.common.BaseCommand;
import com.taltevo.util.StringHelper;

public class AlarmTimeIntervalConfigCommand extends BaseCommand {

    private Integer interval;
    /**
     * The enable flags are Byte codes; this class does not check which values they take.
     */
    private Byte enable;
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
