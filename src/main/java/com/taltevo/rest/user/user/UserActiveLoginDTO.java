/*
 * Declares no fields or methods, so an instance holds no data of its own.
 */
package com.taltevo.rest.user.user;

public class UserActiveLoginDTO {
}
