/*
 * Single shared image loader used by the three adapters. load fetches the URL with Glide and shows
 * the default goods icon until the image arrives.
 */
package com.zentevo.go.ui.adapters.adapterlibs;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentevo.go.R;

/**
 * Loads a goods image into a view.
 */
public class Quick {
    private static final Quick INSTANCE = new Quick();

    public static Quick get() {
        return INSTANCE;
    }

    public void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.sy_defualt_icon).into(imageView);
    }
}
