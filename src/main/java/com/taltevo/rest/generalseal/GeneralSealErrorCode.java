/*
 * Declares the seal feature's result codes as interface constants, which Java already makes
 * public, static and final, so the explicit modifiers change nothing.
 */
package com.taltevo.rest.generalseal;

public interface GeneralSealErrorCode {
	
	public static final String SCOPE = "GeneralSeal";
	
	/**
	 * SUCCESS uses 200, outside the 10001 to 10019 band that every other code here occupies.
	 */
	public static final int SUCCESS = 200;

	public static final int ERROR_SEAL_NOT_EXISTS = 10001;
	
	public static final int DOWNLOAD_ERROR = 10002;
	
	public static final int SEAL_NOT_SUPPORTED = 10003;
	
	public static final int SIGN_RECORD_NOT_EXISTS = 10004;
	
	public static final int SEAL_TEMPLATE_NOT_EXISTS = 10005;
	
	public static final int DATA_ERROR = 10006;
	
	public static final int SEAL_RECORD_INVALID_STATUS = 10007;
	
	public static final int OPERATE_ERROR = 10008;
	
	/**
	 * The sequence skips 10009, so the codes are not contiguous and cannot be checked as one
	 * simple range.
	 */
	public static final int OPERATE_IN_PROGRESS = 10010;
	
	public static final int FILE_SYNC_IN_PROGRESS = 10011;
	
	public static final int COMMUNITY_NOT_EXISTS = 10012;
	
	public static final int COMMUNITY_HAS_SEAL_MAPPING_ERROR = 10013;
	
	public static final int PARAMETER_ERROR = 10014;
	
	public static final int COMMUNITY_SEAL_MAPPING_NOT_EXISTS_ERROR = 10015;
	
	public static final int COMMUNITY_NAME_NULL_ERROR = 10016;
	
	public static final int SEAL_NAME_NULL_ERROR = 10017;
	
	public static final int COMMUNITY_NAME_REPEAT = 10018;
	
	public static final int SEAL_COMPANY_NAME_NULL_ERROR = 10019;

}
