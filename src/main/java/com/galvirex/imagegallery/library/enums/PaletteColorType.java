/*
 * VIBRANT is the only value the gallery acts on.
 */
package com.galvirex.imagegallery.library.enums;

/**
 * Names the palette swatch whose colour a gallery cell takes once its image has loaded.
 */
public enum PaletteColorType {
    VIBRANT
}
