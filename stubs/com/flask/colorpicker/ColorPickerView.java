// Stand-in for the colour picker library, which no reachable registry serves: a wheel of
// `density` colour swatches, evenly spread over the hues; tapping one picks it.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class ColorPickerView extends ViewGroup {
    /** Every type is drawn as the same ring of swatches. */
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private int selectedColor;

    public ColorPickerView(Context context, int initialColor, int density, OnColorSelectedListener listener) {
        super(context);
        selectedColor = initialColor;
        for (int i = 0; i < density; i++) {
            // Only hue varies here, at full saturation and value; the library's wheel also varies
            // saturation from the centre outwards.
            int color = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(view -> {
                selectedColor = color;
                // The picked swatch stays full, the others fade, so the choice shows.
                for (int j = 0; j < getChildCount(); j++) {
                    getChildAt(j).setAlpha(getChildAt(j) == view ? 1f : 0.4f);
                }
                if (listener != null) listener.onColorSelected(color);
            });
            addView(swatch);
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = resolveSize((int) (240 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        int swatch = MeasureSpec.makeMeasureSpec(size / 6, MeasureSpec.EXACTLY);
        measureChildren(swatch, swatch);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = r - l;
        int swatch = size / 6;
        int radius = (size - swatch) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            double angle = 2 * Math.PI * i / getChildCount();
            int left = (int) (radius + radius * Math.cos(angle));
            int top = (int) (radius + radius * Math.sin(angle));
            getChildAt(i).layout(left, top, left + swatch, top + swatch);
        }
    }
}
