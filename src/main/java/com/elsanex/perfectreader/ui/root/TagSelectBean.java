/*
 * Three public fields with only a name getter; isCheck starts false, so every tag begins unpicked.
 */
package com.elsanex.perfectreader.ui.root;

/**
 * An interest tag of the first-start screen, read from assets man.json / woman.json: its name, its
 * channel gende ("男" for the male list) and whether the reader picked it.
 */
public class TagSelectBean {

    public String name;
    public String gende;
    public boolean isCheck;

    public String getName() {
        return name;
    }
}
