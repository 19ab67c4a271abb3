package com.taltevo.android.events.main;

/**
 * Posted on EventBus when the main screen's tabs must be rebuilt, e.g. after the last workbench
 * company was left.
 */
public class RefreshMainComboEvent {
}
