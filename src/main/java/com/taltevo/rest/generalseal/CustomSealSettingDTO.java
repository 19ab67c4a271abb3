/*
 * Holds a custom seal setting as plain fields with no validation or toString: enabled and mode as
 * boxed bytes, plus the seal name and seal company name.
 */
package com.taltevo.rest.generalseal;

public class CustomSealSettingDTO {
	
	/**
	 * Boxed Byte, so it can hold null as well as a number.
	 */
	private Byte enabled;
	
	private Byte mode;
	
	private String sealName;
	
	private String sealCompanyName;

	public Byte getEnabled() {
		return enabled;
	}

	public void setEnabled(Byte enabled) {
		this.enabled = enabled;
	}

	public Byte getMode() {
		return mode;
	}

	public void setMode(Byte mode) {
		this.mode = mode;
	}

	public String getSealName() {
		return sealName;
	}

	public void setSealName(String sealName) {
		this.sealName = sealName;
	}

	public String getSealCompanyName() {
		return sealCompanyName;
	}

	public void setSealCompanyName(String sealCompanyName) {
		this.sealCompanyName = sealCompanyName;
	}
	
}
