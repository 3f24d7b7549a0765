/*
 * Holds a total count and a last-month count as plain int fields with getters and setters; both
 * start at zero.
 */
package com.elsanex.perfectreader.ui.search.livedata;

public class FedBackBookData {

    private int count;
    private int lastMonthCount;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLastMonthCount() {
        return lastMonthCount;
    }

    public void setLastMonthCount(int lastMonthCount) {
        this.lastMonthCount = lastMonthCount;
    }
}
