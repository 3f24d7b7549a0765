/*
 * An immutable pair of a state and its request tag, both set once in the constructor. point is
 * null if the caller passes null.
 */
package com.ixnovan.base.livedata;

/**
 * A progress change (1 started, 2 finished) tagged with the request it belongs to.
 */
public class ProgressLiveDataBean {

    private final int state;
    private final String point;

    public ProgressLiveDataBean(int state, String point) {
        this.state = state;
        this.point = point;
    }

    public int getState() {
        return state;
    }

    public String getPoint() {
        return point;
    }
}
