/*
 * Holds one human traffic reading: the current inside count, an event time kept as a raw string, a
 * channel id, and entered and exited counters for hour, today and total spans. Every field is a
 * boxed Integer or a String, so any counter can be null when it was never set.
 */
package com.taltevo.aclink.rest.aclink;

public class HumanTrafficDTO {
    
    /**
     * Field names start with a capital N, and JavaBeans introspection derives the property names
     * ninsidePeopleNum and nchannelID from the getters, not from these field names.
     */
    private Integer NinsidePeopleNum;
    /**
     * Kept as an unparsed string, so no time format is checked here.
     */
    private String eventTime;
    private Integer NchannelID;
    private Integer enteredHour;
    private Integer exitedHour;
    private Integer enteredToday;
    private Integer exitedToday;
    private Integer enteredTotal;
    private Integer exitedTotal;

    public HumanTrafficDTO() {
        super();
    }

    public Integer getNchannelID() {
        return NchannelID;
    }

    /**
     * Assigns without this. because the parameter name differs from the capitalised field name.
     */
    public void setNchannelID(Integer nchannelID) {
        NchannelID = nchannelID;
    }

    public Integer getNinsidePeopleNum() {
        return NinsidePeopleNum;
    }

    /**
     * Same pattern as setNchannelID: the lower-case parameter is copied straight into the
     * capitalised field.
     */
    public void setNinsidePeopleNum(Integer ninsidePeopleNum) {
        NinsidePeopleNum = ninsidePeopleNum;
    }
    
    public Integer getEnteredHour() {
        return enteredHour;
    }

    public void setEnteredHour(Integer enteredHour) {
        this.enteredHour = enteredHour;
    }

    public Integer getEnteredToday() {
        return enteredToday;
    }

    public void setEnteredToday(Integer enteredToday) {
        this.enteredToday = enteredToday;
    }

    public Integer getEnteredTotal() {
        return enteredTotal;
    }

    public void setEnteredTotal(Integer enteredTotal) {
        this.enteredTotal = enteredTotal;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }
    
    public Integer getExitedHour() {
        return exitedHour;
    }

    public void setExitedHour(Integer exitedHour) {
        this.exitedHour = exitedHour;
    }
    
    public Integer getExitedToday() {
        return exitedToday;
    }

    public void setExitedToday(Integer exitedToday) {
        this.exitedToday = exitedToday;
    }
    
    public Integer getExitedTotal() {
        return exitedTotal;
    }

    public void setExitedTotal(Integer exitedTotal) {
        this.exitedTotal = exitedTotal;
    }
}
