package com.taltevo.android.vendor.modual.servicealliance;

/** The action data of a service-alliance route (carried as JSON): its title, type, display type and parent. */
public class ServiceAllianceActionData {
    public String title;
    public long type;
    public String displayType;
    public long parentId;
}
