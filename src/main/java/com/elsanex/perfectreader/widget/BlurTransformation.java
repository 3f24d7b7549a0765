/*
 * Passes radius and sampling unchanged to the library blur, so it behaves exactly like that class.
 */
package com.elsanex.perfectreader.widget;

/**
 * Blur of the detail page's cover background: the glide-transformations blur.
 */
public class BlurTransformation extends jp.wasabeef.glide.transformations.BlurTransformation {
    public BlurTransformation(int radius, int sampling) {
        super(radius, sampling);
    }
}
