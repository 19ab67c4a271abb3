/*
 * A class with no members, so an instance carries no values.
 */
package com.taltevo.rest.feedback;

public class FeedbackPostDTO {
}
