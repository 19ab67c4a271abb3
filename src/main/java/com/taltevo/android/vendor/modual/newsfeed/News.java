package com.taltevo.android.vendor.modual.newsfeed;

/** A cached news item as a list shows it. */
public class News {

    public String newsToken;

    public String title;
}
