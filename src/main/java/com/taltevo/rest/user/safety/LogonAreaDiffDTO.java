/*
 * Declares an empty type with no fields.
 */
package com.taltevo.rest.user.safety;

public class LogonAreaDiffDTO {
}
