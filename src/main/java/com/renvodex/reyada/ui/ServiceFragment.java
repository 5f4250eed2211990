/*
 * Fragment counterpart of ServiceActivity. It looks up a service by key and runs it with
 * getUiData(key) as input. The result goes to sendDataTobeShown with its key, and an error goes to
 * handleException after its stack trace is printed.
 */
package com.renvodex.reyada.ui;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.renvodex.reyada.engine.business.services.Service;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.business.services.listener.OnServiceChangeListener;
import com.renvodex.reyada.engine.controller.ServiceManager;

public abstract class ServiceFragment extends Fragment {

	private Service mService;

	protected void executeService(final String key, boolean isOnlyRefresh) {

		mService = ServiceManager.getInstance().getService(key);

		// When no service is registered under the key, no request is made and no callback fires.
		if (mService != null) {
			mService.executeService(getUiData(key),
					new OnServiceChangeListener() {

						@Override
						public void onServiceExecutionError(Service service,
								ServiceException e) {

							e.printStackTrace();
							handleException(e);
						}

						@Override
						public void onServiceDataFinish(Service service,
								Object data, boolean isLocal) {

							sendDataTobeShown(data, key);
						}
					}, isOnlyRefresh);
		}

		// Cleared right after the request starts, so mService is set only while executeService
		// runs.
		mService = null;

	}

	protected boolean cancelRunningTasks() {
		// Cancels only when isRunning() is true and mService is non-null; otherwise it reports
		// false.
		if (isRunning()) {
			if (mService != null) {
				return mService.cancelRunningServices();
			}
		}

		return false;
	}

	protected abstract void sendDataTobeShown(Object data, String key);

	protected abstract boolean isRunning();

	protected abstract ArrayMap<String, String> getUiData(String key);

	protected abstract void handleException(ServiceException e);
}
