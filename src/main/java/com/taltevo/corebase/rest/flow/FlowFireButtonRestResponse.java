/*
 * Reply envelope that has only the base fields and no typed response.
 */
package com.taltevo.corebase.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class FlowFireButtonRestResponse extends RestResponseBase {
}
