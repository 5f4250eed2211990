// Stand-in for HUAWEI Ads Kit's AdParam (no com.huawei.hms artifact is served): an empty ad request.
package com.huawei.hms.ads;

public final class AdParam {

    /** Error code the stand-in ads report: no ad available. */
    public static final int NO_AD = 3;

    private AdParam() {
    }

    public static final class Builder {

        public AdParam build() {
            return new AdParam();
        }
    }
}
