/*
 * Runs a DataAccessHandler fetch on AsyncTask's shared thread pool and reports the outcome to an
 * OnServiceChangeListener on the UI thread. Subclasses only supply the handler. The handler's
 * getData does the work, and its isCachedData flag is read after the fetch finishes.
 * gettingServiceData holds the most recent task so that cancelRunningServices can stop it.
 */
package com.renvodex.reyada.engine.business.services;

import android.os.AsyncTask;

import androidx.collection.ArrayMap;

import com.renvodex.reyada.engine.business.dataaccesshandler.DataAccessHandler;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.engine.business.services.listener.OnServiceChangeListener;

public class Service
{
    private final DataAccessHandler mDataAccessHandler;
    private AsyncTask<Object, Object, Object> gettingServiceData;

    protected Service(DataAccessHandler dataAccessHandler)
    {
        mDataAccessHandler = dataAccessHandler;
    }

    /**
     * Each call replaces gettingServiceData without cancelling the earlier task. The earlier task
     * still reports to its own listener, but only the newest task can be cancelled here.
     */
    public void executeService(ArrayMap<String, String> uiData, OnServiceChangeListener onServiceChangeListener,
                               boolean hasStaticData)
    {
        gettingServiceData = new ThreadGettingServiceData(uiData, onServiceChangeListener, hasStaticData)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs synchronously on the caller's thread and passes both arguments straight to the handler.
     */
    public Object getDataToBeShown(Object data, ArrayMap<String, String> uiData)
    {
        return mDataAccessHandler.getDataToBeShown(data, uiData);
    }

    public boolean cancelRunningServices()
    {
        boolean isCanceled = false;

        if (gettingServiceData != null)
        {
            // cancel(true) may interrupt the worker thread. It returns false if the task has
            // already finished or was already cancelled, and the reference is dropped in every
            // case.
            isCanceled = gettingServiceData.cancel(true);
            gettingServiceData = null;
        }

        return isCanceled;
    }

    protected class ThreadGettingServiceData extends AsyncTask<Object, Object, Object>
    {
        final ArrayMap<String, String> uiData;
        final OnServiceChangeListener onServiceChangeListener;
        final boolean hasCachedData;

        protected ThreadGettingServiceData(ArrayMap<String, String> uiData,
                                           OnServiceChangeListener onServiceChangeListener, boolean hasCachedData)
        {
            this.uiData = uiData;
            this.onServiceChangeListener = onServiceChangeListener;
            this.hasCachedData = hasCachedData;
        }

        @Override
        protected Object doInBackground(Object... params)
        {
            try
            {
                // hasCachedData is the hasStaticData value given to executeService.
                return mDataAccessHandler.getData(uiData, hasCachedData);
            } catch (ServiceException e)
            {
                // Returned so that onPostExecute can report it on the UI thread
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result)
        {
            if (!isCancelled())
            {
                // doInBackground catches and returns only ServiceException, which is why the cast
                // in the else branch holds.
                if (!(result instanceof Exception))
                {
                    onServiceChangeListener.onServiceDataFinish(Service.this, result,
                            mDataAccessHandler.isCachedData());

                } else
                    onServiceChangeListener.onServiceExecutionError(Service.this, (ServiceException) result);

                // Cleared only if the field still points at this task, so an older task finishing
                // does not drop a newer task's handle.
                if (gettingServiceData == this)
                    gettingServiceData = null;
            }
        }

        @Override
        protected void onCancelled(Object o)
        {
            super.onCancelled(o);
        }
    }
}
