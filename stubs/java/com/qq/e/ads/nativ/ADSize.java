package com.qq.e.ads.nativ;

/**
 * Stand-in (stubs/): the GDT ad SDK's size of a native express ad; AUTO_HEIGHT lets the ad pick
 * its own height. The
 * placeholder ads fill the width they are given, so only the height is kept.
 */
public class ADSize {

    public static final int AUTO_HEIGHT = -2;

    final int height;

    public ADSize(int width, int height) {
        this.height = height;
    }
}
