package com.renvodex.reyada.ui.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.renvodex.reyada.ui.widget.adapters.WidgetViewsFactory;

/**
 * Part of the widget implementation, this is the "remote view service"
 */
public class WidgetViewsService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // A new factory is made for each adapter intent. The intent carries the widget id, the tab
        // action and the three selection flags.
        return new WidgetViewsFactory(getApplicationContext(),
                intent);
    }

}
