package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Stand-in (stubs/): makes the tag views of a TagFlowLayout from a list it keeps (not a copy);
 * notifyDataChanged() makes the layout build its tags again from the list as it is now.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    /**
     * This is package-private here, while the library's getCount is public.
     */
    int getCount() {
        return data == null ? 0 : data.size();
    }

    View viewAt(FlowLayout parent, int position) {
        return getView(parent, position, data.get(position));
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
