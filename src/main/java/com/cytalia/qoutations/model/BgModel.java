/*
 * Immutable holder for one background's drawable resource id.
 */
package com.cytalia.qoutations.model;

public class BgModel {
    private final int drawableRes;

    public BgModel(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }
}
