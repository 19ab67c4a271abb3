/*
 * Response wrapper whose response field carries a FeedbackPostDTO next to the RestResponseBase
 * fields, null until setResponse is called.
 */
package com.taltevo.rest.feedback;

import com.taltevo.rest.RestResponseBase;

public class GetFeedbackFullDetailRestResponse extends RestResponseBase {

	private FeedbackPostDTO response;

	public GetFeedbackFullDetailRestResponse() {
	}

	public FeedbackPostDTO getResponse() {
		return response;
	}

	public void setResponse(FeedbackPostDTO response) {
		this.response = response;
	}

}
