package com.zentevo.go.ui.activity;

import android.app.Activity;

/**
 * A screen of the larger app that this code opens; it has no content here.
 */
public class InfoDetailActivity extends Activity {
}
