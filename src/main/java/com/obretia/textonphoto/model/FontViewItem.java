package com.obretia.textonphoto.model;

/**
 * A built-in font: its file name under assets/fonts/.
 */
public class FontViewItem {
    private final String font;

    public FontViewItem(String font) {
        this.font = font;
    }

    public String getFont() {
        return font;
    }
}
