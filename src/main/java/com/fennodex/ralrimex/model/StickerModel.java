/*
 * Wraps a single int sticker value that is given at construction and can be replaced through
 * setSticker.
 */
package com.fennodex.ralrimex.model;

public class StickerModel {

    public StickerModel(int sticker) {
        this.sticker = sticker;
    }

    public int getSticker() {
        return sticker;
    }

    public void setSticker(int sticker) {
        this.sticker = sticker;
    }

    int sticker;

}
