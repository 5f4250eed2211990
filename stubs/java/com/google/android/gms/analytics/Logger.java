// Stand-in for Google Analytics' Logger (play-services-analytics-impl is not served): the log-level setter.
package com.google.android.gms.analytics;

public interface Logger {

    void setLogLevel(int level);
}
