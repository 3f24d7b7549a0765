/*
 * Five page-mode constants, including NONE and SCROLL.
 */
package com.elsanex.perfectreader.book;

public enum PageMode {
    SIMULATION, COVER, SLIDE, NONE, SCROLL
}
