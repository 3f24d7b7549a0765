/*
 * An immutable holder: both fields are final, set by the constructor, with no getter or setter.
 */
package com.elsanex.perfectreader.ui.root;

import java.util.List;

/**
 * Body of device/v1/labels: the reader's channel ("male" or "female") and the interest tags
 * chosen.
 */
public class PutLabel {

    private final String gender;
    private final List<String> labels;

    public PutLabel(String gender, List<String> labels) {
        this.gender = gender;
        this.labels = labels;
    }
}
