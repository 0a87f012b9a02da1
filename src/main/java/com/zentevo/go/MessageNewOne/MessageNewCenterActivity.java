package com.zentevo.go.MessageNewOne;

import android.app.Activity;

/**
 * 消息中心, a screen of the larger app that this code opens; it has no content here.
 */
public class MessageNewCenterActivity extends Activity {
}
