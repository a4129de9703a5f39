// Stand-in for owo-lib's Color: components as floats from 0 to 1.
package io.wispforest.owo.ui.core;

public record Color(float red, float green, float blue, float alpha) {
    public static Color ofArgb(int argb) {
        return new Color((argb >> 16 & 0xFF) / 255f, (argb >> 8 & 0xFF) / 255f, (argb & 0xFF) / 255f, (argb >>> 24) / 255f);
    }

    public static Color ofRgb(int rgb) {
        return ofArgb(0xFF000000 | rgb);
    }

    public int argb() {
        return Math.round(alpha * 255) << 24 | Math.round(red * 255) << 16 | Math.round(green * 255) << 8 | Math.round(blue * 255);
    }
}
