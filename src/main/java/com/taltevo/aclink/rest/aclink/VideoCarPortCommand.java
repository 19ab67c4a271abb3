/*
 * Carport query that adds a carport code and a car number string to the paging fields inherited
 * from PageParam.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.aclink.rest.common.PageParam;

public class VideoCarPortCommand extends PageParam{

	//车位编号
	private String carportCode;
	//车牌号
	private String carNumLikeStr;
	
	/**
	 * The no-argument constructor leaves both filters null.
	 */
	public VideoCarPortCommand() {
	}

	public String getCarportCode() {
		return carportCode;
	}

	public void setCarportCode(String carportCode) {
		this.carportCode = carportCode;
	}

	public String getCarNumLikeStr() {
		return carNumLikeStr;
	}

	public void setCarNumLikeStr(String carNumLikeStr) {
		this.carNumLikeStr = carNumLikeStr;
	}

	
	
}
