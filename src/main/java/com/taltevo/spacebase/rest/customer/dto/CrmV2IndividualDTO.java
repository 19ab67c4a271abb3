/*
 * Declares no fields or methods, so an instance holds no data of its own.
 */
package com.taltevo.spacebase.rest.customer.dto;

public class CrmV2IndividualDTO {
}
