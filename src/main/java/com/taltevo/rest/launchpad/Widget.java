package com.taltevo.rest.launchpad;

/** The widget of a launchpad item group; its code is also the cache tag of the widget's data. */
public enum Widget {
    BANNERS("Banners"), NEWS_FLASH("NewsFlash"), WORKBENCH("Workbench");

    private String code;

    Widget(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static Widget fromCode(String code) {
        for (Widget widget : values()) {
            if (widget.code.equals(code)) {
                return widget;
            }
        }
        return null;
    }
}
