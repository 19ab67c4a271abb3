/*
 * An empty class with no fields or methods.
 */
package com.taltevo.rest.organization;

public class OrganizationDetailDTO {
}
