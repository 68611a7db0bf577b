/*
 * Loads bitmaps with Glide through two chained transforms: a center crop to the view's size, then
 * a rounded-corner mask. Corner radii are given in dp and scaled by the display density. Each
 * distinct radius set has its own cache id.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Loads pictures with Glide, cropped to the view and with rounded corners; radii are in dp.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadRoundImage(String url, ImageView view, float radius) {
        // One radius for all four corners.
        loadCornerImage(url, view, radius, radius, radius, radius);
    }

    public static void loadCornerImage(String url, ImageView view, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        Context context = view.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // CenterCrop runs first, so corners are cut from the cropped bitmap that fills the view.
        Glide.with(context).load(url).asBitmap()
                .transform(new CenterCrop(context), new CornerTransformation(context, density,
                        topLeft, topRight, bottomRight, bottomLeft))
                .into(view);
    }

    static class CornerTransformation extends BitmapTransformation {
        private final float[] radii;
        private final String id;

        CornerTransformation(Context context, float density, float tl, float tr, float br, float bl) {
            super(context);
            // Eight values, an x and a y radius per corner, in Path's order: top-left, top-right,
            // bottom-right, bottom-left. At density 2 a 4dp corner becomes 8px.
            radii = new float[]{tl * density, tl * density, tr * density, tr * density,
                    br * density, br * density, bl * density, bl * density};
            // The cache key Glide uses for this transform. It includes every radius and the
            // density, so different corners never share cached results.
            id = "corner:" + tl + "," + tr + "," + br + "," + bl + "," + density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Reuses a pooled bitmap of the source's size when one is available; round creates one
            // when the pool returns null.
            return round(source, pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888));
        }

        /**
         * Draws source into target (made when null) through a rounded-rectangle path, leaving the
         * corners transparent.
         */
        Bitmap round(Bitmap source, Bitmap target) {
            if (target == null) {
                target = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(target);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP fills any area past the source's edge with its edge pixels, though the path
            // never leaves the source's bounds.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radii, Path.Direction.CW);
            // Only pixels inside the rounded path are drawn, so the corners keep the target's
            // existing pixels.
            canvas.drawPath(path, paint);
            return target;
        }

        @Override
        public String getId() {
            return id;
        }
    }
}
