/*
 * Declares the miniProgram error scope and five int error codes, 10001 through 10005, as
 * implicitly public static final interface constants.
 */
package com.taltevo.rest.miniProgram;

public interface MiniProgramErrorCode {
		
	final static String SCOPE = "miniProgram";
	
	final static int ERROR_MINI_PROGRAM_QR_CODE = 10001;

	final static int ERROR_MINI_PROGRAM_ITEM_DELETE = 10002;

	final static int ERROR_INVALID_PARAMETER = 10003;

	final static int ERROR_MINI_PROGRAM_NOT_EXISTS = 10004;

	final static int ERROR_GET_ACCESS_TOKEN = 10005;

}
