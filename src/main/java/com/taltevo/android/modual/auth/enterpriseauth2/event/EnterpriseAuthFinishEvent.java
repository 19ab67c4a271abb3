package com.taltevo.android.modual.auth.enterpriseauth2.event;

/**
 * Posted on EventBus once a company authentication is finished.
 */
public class EnterpriseAuthFinishEvent {
}
