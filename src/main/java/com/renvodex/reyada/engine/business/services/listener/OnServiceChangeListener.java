package com.renvodex.reyada.engine.business.services.listener;

import com.renvodex.reyada.engine.business.services.Service;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;

/**
 * This interface used to notify any one who interested in the process of the Service while executing 
 *
 */
public interface OnServiceChangeListener {

	/**
	 * This function will be called in case the service finish successfully 
	 * @param source the service which finish
	 * @param data result of the service execution
	 */
	public void onServiceDataFinish(Service source, Object data, boolean isFromCache);
	
	
	/**
	 * This function will be called in case of error
	 * @param source the service that generate the error 
	 * @param error the error 
	 */
	public void onServiceExecutionError(Service source, ServiceException error);
}
