/*
 * Declares an empty response type with no fields.
 */
package com.taltevo.rest.user;

public class SystemInfoResponse {

}
