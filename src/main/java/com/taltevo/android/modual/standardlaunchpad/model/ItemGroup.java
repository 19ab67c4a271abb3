package com.taltevo.android.modual.standardlaunchpad.model;

/**
 * One item group of a launchpad layout: the widget that shows it and the widget's instance config
 * (a JSON object, kept as parsed).
 */
public class ItemGroup {

    private Long id;

    private String title;

    private String widget;

    private Object instanceConfig;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWidget() {
        return widget;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }

    public Object getInstanceConfig() {
        return instanceConfig;
    }

    public void setInstanceConfig(Object instanceConfig) {
        this.instanceConfig = instanceConfig;
    }
}
