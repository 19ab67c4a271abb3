/*
 * Class with no fields or methods, so its instances carry no data.
 */
package com.taltevo.rest.authorization_v2.oa_authorization;

public class JobPositionResponsibleSpacesDTO {
}
