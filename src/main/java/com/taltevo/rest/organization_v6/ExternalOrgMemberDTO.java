/*
 * An empty class with no state.
 */
package com.taltevo.rest.organization_v6;

public class ExternalOrgMemberDTO {
}
