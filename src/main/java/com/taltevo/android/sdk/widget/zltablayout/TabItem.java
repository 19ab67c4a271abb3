package com.taltevo.android.sdk.widget.zltablayout;

/** One tab of a ZLTabLayout: an id the caller chooses, a name and its position. */
public class TabItem {
    private int id;
    private String name;
    private int position;

    public int getId() {
        return id;
    }

    public TabItem setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public TabItem setName(String name) {
        this.name = name;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public TabItem setPosition(int position) {
        this.position = position;
        return this;
    }
}
