/*
 * Activity base that runs a keyed service from the ServiceManager singleton and hands the outcome
 * to subclass hooks. Request parameters come from getUiData(key). Data goes to sendDataTobeShown
 * with the original key, and failures go to handleException.
 */
package com.renvodex.reyada.ui;

import androidx.collection.ArrayMap;

import com.renvodex.reyada.engine.business.services.Service;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.business.services.listener.OnServiceChangeListener;
import com.renvodex.reyada.engine.controller.ServiceManager;

public abstract class ServiceActivity extends CustomFragmentActivity {

	private Service service;

	protected void executeService(final String key, boolean isOnlyRefresh) {

		service = ServiceManager.getInstance().getService(key);

		// An unknown key yields no service, so nothing runs or is reported. The isLocal flag of
		// the data callback is ignored.
		if (service != null) {
			service.executeService(getUiData(key),
					new OnServiceChangeListener() {

						@Override
						public void onServiceExecutionError(Service service,
								ServiceException e) {

							handleException(e);
						}

						@Override
						public void onServiceDataFinish(Service service,
								Object data, boolean isLocal) {

							sendDataTobeShown(data, key);
						}
					}, isOnlyRefresh);
		}

		// The field is cleared as soon as the request is started, so it refers to a service only
		// during this call.
		service = null;

	}

	protected boolean cancelRunningTasks() {
		// Returns the service's cancel result only when the subclass reports it is running and a
		// service is held; otherwise it returns false.
		if (isRunning()) {
			if (service != null) {
				return service.cancelRunningServices();
			}
		}

		return false;
	}

	protected abstract void sendDataTobeShown(Object data, String key);

	protected abstract boolean isRunning();

	protected abstract ArrayMap<String, String> getUiData(String key);

	protected abstract void handleException(ServiceException e);
}
