/*
 * Maps each numeric module id to the router module string used for dispatch. fromId gives the
 * reverse lookup from an id back to its constant.
 */
package com.taltevo.android.dispatcher.moduledispatcher;

public enum ModuleMapping {
    //社区
    FORUM(10100L, "post"),
    ACTIVITY(10600L, "activity"),
    CLUB(10750L, "group"),
    /**
     * CLUB and GUILD_GROUP share the router string "group", so a lookup by router string alone
     * cannot tell them apart.
     */
    GUILD_GROUP(10760L, "group"),




    TASK_MANAGEMENT(13000L, "task-management"),

    //报修
    PROPERTY_REPAIR(20100L, "propertyrepair"),
    //门禁
    ACCESS_CONTROL(41000L, "access-control"),

    //wifi连接
    CONNECT_WIFI(41100L, "wifi"),
    //车辆放行
    PARKING_CLEARANCE(20900L, "vehicle-release"),

    //社区企业
    COMMUNITY_ENTERPRISE(33000L, "park-enterprises"),
    PARKING_SETTLE(36000L, ""),

    //社区地图
    COMMUNITY_MAP(40070L, "community-map"),
    // 园区入驻
    ENTERPRISE_SETTLE(40100L, "park-settle"),
    //热线电话
    HOTLINE(40300L, "hot-line"),
    //资源预约
    RESOURCE_RESERVATION(40400L, "resource-reservation"),
    //服务联盟
    SERVICE_ALLIANCE(40500L, "service-alliance"),
    //车辆充值
    PARKING_RECHARGE(40800L, "parking"),

    //最新公告
    NEWSFEED(10800L, "news-feed"),
    //创客空间
    HACKER_STUDIO(40600L, "maker-zone"),


    //通讯录
    CONTACT(50100L, "enterprise-contact"),
    ATTENDANCE(50600L, "attendance"),
    VIDEO_CONF(50700L, "video_conference"),

    //审批
    MY_APPROVAL(52000L, "approval"),
    //日志
    WORK_REPORT(54000L, "work-report"),
    //文档
    FILE_MANAGER(55000L, "file-management"),

    ;

    private long moduleId;
    private String routerModual;

    /**
     * Each constant's id and router string are fixed here and are only read through the getters.
     */
    ModuleMapping(long moduleId, String routerModual) {
        this.moduleId = moduleId;
        this.routerModual = routerModual;
    }

    public long getModuleId() {
        return moduleId;
    }

    public String getRouterModual() {
        return routerModual;
    }

    /**
     * Scans the constants in declaration order and returns the first whose id matches, or null
     * when none does. The ids are distinct, so at most one can match: fromId(10760) returns
     * GUILD_GROUP, while fromId(99999) returns null, which callers must check.
     */
    public static ModuleMapping fromId(long id) {
        ModuleMapping done = null;
        ModuleMapping moduleMappings[] = ModuleMapping.values();
        for (ModuleMapping moduleMapping: moduleMappings) {
            if (moduleMapping != null && moduleMapping.getModuleId() == id) {
                done = moduleMapping;
                break;
            }
        }
        return done;
    }
}
