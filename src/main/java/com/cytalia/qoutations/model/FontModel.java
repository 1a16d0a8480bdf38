/*
 * Immutable pair of a font's display name and the font name passed to FontTextView.setFont.
 */
package com.cytalia.qoutations.model;

public class FontModel {
    private final String name;
    private final String fontName;

    public FontModel(String name, String fontName) {
        this.name = name;
        this.fontName = fontName;
    }

    public String getName() {
        return name;
    }

    public String getFontName() {
        return fontName;
    }
}
