/*
 * Glide image loading: a shared instance loads into an ImageView with a context stored beforehand,
 * and a static loader crops images to a circle through a custom transformation. The circle crop
 * takes the largest centered square of the source and draws it as a disk on a new bitmap.
 */
package com.selrotix.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Loads images with Glide.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private Context context;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before loadImage, which uses the stored context; returns the instance so calls can
     * be chained.
     */
    public ImageLoader initGlide(Context context) {
        this.context = context;
        return this;
    }

    public void loadImage(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads the image cropped to a circle; placeholder is a drawable id, 0 for none.
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).bitmapTransform(new CircleTransform(context)).into(imageView);
    }

    private static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Side of the square crop: for a 300x200 source, size is 200.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Shifts the shader so the centered square lines up with the output: for 300x200 the
            // translate is (-50, 0), dropping 50 pixels on each side.
            matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            // ARGB_8888 leaves the area outside the circle transparent; a radius of size/2 makes
            // the circle touch all four edges.
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            // Cache key of the transformation; every CircleTransform shares it, as its output
            // depends only on the source.
            return "circle";
        }
    }
}
