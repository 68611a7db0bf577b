/*
 * Loads a URL into an ImageView through Glide at a fixed pixel size.
 */
package com.brironia.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

/**
 * Loads pictures with Glide at a given size and priority.
 */
public final class PicLoader {
    private PicLoader() {
    }

    public static void loadImage(Context context, String url, int width, int height, Priority priority, ImageView view) {
        // override decodes at width×height pixels whatever the view's size; priority orders this
        // request among pending loads.
        Glide.with(context).load(url).override(width, height).priority(priority).into(view);
    }
}
