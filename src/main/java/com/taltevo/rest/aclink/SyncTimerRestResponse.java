/*
 * Adds no fields to RestResponseBase, so only the base envelope is returned.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class SyncTimerRestResponse extends RestResponseBase {
}
