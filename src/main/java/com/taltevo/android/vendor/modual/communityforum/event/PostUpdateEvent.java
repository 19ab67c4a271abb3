package com.taltevo.android.vendor.modual.communityforum.event;

/** Posted on EventBus when a post changed (a comment was added or deleted), so post lists refresh. */
public class PostUpdateEvent {
}
