package com.renvodex.reyada.stub;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push provider's delivery (no push library is served): hands a push to the
 * app as the provider's broadcast, carrying text, image, and type and id, or a url.
 */
public final class PushServiceStandIn {

    private PushServiceStandIn() {
    }

    public static void deliver(Context context, String text, String image, String type, String id, String url) {
        Intent push = new Intent("com.renvodex.reyada.PUSH_RECEIVED").setPackage(context.getPackageName());
        push.putExtra("text", text).putExtra("image", image).putExtra("type", type).putExtra("id", id).putExtra("url", url);
        context.sendBroadcast(push);
    }
}
