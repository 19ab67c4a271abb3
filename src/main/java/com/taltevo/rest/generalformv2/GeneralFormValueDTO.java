/*
 * Has no members, so an instance carries no form values.
 */
package com.taltevo.rest.generalformv2;

public class GeneralFormValueDTO {
}
