/*
 * Declares no fields or methods, so an instance holds no data of its own.
 */
package com.taltevo.rest.userauth.portal;

public class ListSpaceUserGroupResponse {
}
