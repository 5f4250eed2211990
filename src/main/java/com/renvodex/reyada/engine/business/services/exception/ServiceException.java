/*
 * Checked exception that pairs a message with an integer error code, set once in the constructor
 * and read back through getErrorCode, so callers can branch on the kind of failure.
 */
package com.renvodex.reyada.engine.business.services.exception;

public class ServiceException extends Exception {

	private int mErrorCode;
	
	/**
	 * The codes run from 1 to 8. The constructor does not check that the value passed is one of
	 * these codes.
	 */
	public static final int ERROR_CODE_CONNECTION_TIME_OUT = 1;
	public static final int ERROR_CODE_NO_INTERNET_CONNECTION = 2;
	public static final int ERROR_CODE_MALFORMED_URL = 3;
	public static final int ERROR_CODE_INTERNET_CONNECTION_ERROR = 4;
	public static final int ERROR_CODE_MISSING_PARAMETER_IN_RESPONSE = 5;
	public static final int ERROR_CODE_ERROR_NO_RESPONSE = 6;
	public static final int ERROR_CODE_DATABASE_ERROR = 7;
	public static final int ERROR_CODE_NO_DATA_AVAILABLE = 8;
	
	public ServiceException(int error, String message) {
		super(message);
		mErrorCode = error;
	}

	/**
	 * @return the mErrorCode
	 */
	public int getErrorCode() {
		return mErrorCode;
	}
	
	
	
}
