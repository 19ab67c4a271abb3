/*
 * Declares no members at all, so instances carry no values.
 */
package com.taltevo.propertymgr.rest.contract.template.word;

public class ApartmentDetailDTO {
}
