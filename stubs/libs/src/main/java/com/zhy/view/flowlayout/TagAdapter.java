// Stand-in for FlowLayout (com.zhy.view.flowlayout), written from the app's callers.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * The tags of a TagFlowLayout: a view per item of the list it was given (the caller's own list, so
 * notifyDataChanged() after changing that list shows the change).
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private TagFlowLayout observer;

    /**
     * No preselected tags, unlike the library's TagAdapter.
     */
    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** The view of one tag. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (observer != null) {
            observer.rebuildTags();
        }
    }

    void attach(TagFlowLayout layout) {
        observer = layout;
    }
}
