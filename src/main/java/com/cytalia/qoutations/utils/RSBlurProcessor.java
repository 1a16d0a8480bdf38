/*
 * Blurs a bitmap in place with RenderScript's intrinsic blur. The caller supplies the RenderScript
 * context and keeps ownership of it. Each call builds one input and one output allocation shaped
 * like the bitmap, runs the first pass, then repeats the pass times more. The result is copied
 * back into the given bitmap.
 */
package com.cytalia.qoutations.utils;

import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;

public class RSBlurProcessor {

    /**
     * On API levels below this check, blur returns null and leaves the bitmap untouched.
     */
    private static final boolean IS_BLUR_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    /**
     * ScriptIntrinsicBlur accepts radii only up to 25, so a larger request such as 40 is lowered
     * to 25.
     */
    private static final int MAX_RADIUS = 25;

    private RenderScript rs;

    public RSBlurProcessor(RenderScript rs) {
        this.rs = rs;
    }

    public Bitmap blur(Bitmap image, float radius, int times) {
        if (!IS_BLUR_SUPPORTED) {
            return null;
        }
        if (radius > MAX_RADIUS) {
            radius = MAX_RADIUS;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // One type is shared by both allocations: RGBA 8888 pixels at the bitmap's width and
        // height, with no mipmaps. This lets the whole-image copies between them line up.
        Type.Builder tb = new Type.Builder(rs, Element.RGBA_8888(rs))
                .setX(width)
                .setY(height)
                .setMipmaps(false);

        final Type t = tb.create();
        Allocation in = Allocation.createTyped(rs, t);
        Allocation out = Allocation.createTyped(rs, t);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setRadius(radius);

        in.copyFrom(image);
        // The blur reads one allocation and writes another; each further pass copies the previous
        // result back into the input, so times = 2 gives three passes in total.
        blur.setInput(in);
        blur.forEach(out);

        // Additional passes on top of the first one
        for (int i = 0; i < times; i++) {
            in.copy2DRangeFrom(0, 0, width, height, out, 0, 0);
            blur.forEach(out);
        }

        // The result overwrites the caller's bitmap, and that same object is returned.
        out.copyTo(image);

        // The per-call allocations and the script are released here. The RenderScript context
        // itself is not destroyed.
        in.destroy();
        out.destroy();
        blur.destroy();

        return image;
    }
}
