package com.zentevo.go.receicer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentevo.go.ui.fragment.Fragment_Order;
import com.zentevo.go.ui.fragment.Fragment_Sy;
import com.zentevo.go.utils.SPUtils;

/**
 * Receives the push service's messages and notifications: keeps the message for the message
 * center and turns the message buttons red.
 */
public class JPushMyReceiver extends BroadcastReceiver {
    static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    // 有新消息时为 true, the message buttons show red
    public static boolean image_Message = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(EXTRA_MESSAGE);
        if (message == null) {
            message = intent.getStringExtra(EXTRA_ALERT);
        }
        image_Message = true;
        SPUtils.getInstance(context).putJPushMessage(message);
        Fragment_Sy.setMessage_image();
        Fragment_Order.setMessage_image();
    }
}
