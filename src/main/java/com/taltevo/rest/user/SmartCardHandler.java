/*
 * One handler entry of the startup smart-card config. It holds a module id, an app origin id and a
 * data string, all boxed or String and null until set.
 */
package com.taltevo.rest.user;

public class SmartCardHandler {
    private Long moduleId;
    private Long appOriginId;
    private String data;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getAppOriginId() {
        return appOriginId;
    }

    public void setAppOriginId(Long appOriginId) {
        this.appOriginId = appOriginId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
