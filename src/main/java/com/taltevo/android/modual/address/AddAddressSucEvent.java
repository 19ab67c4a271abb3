package com.taltevo.android.modual.address;

/**
 * Posted on EventBus once an address has been added.
 */
public class AddAddressSucEvent {
}
