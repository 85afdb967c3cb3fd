/*
 * ViewHolder with chainable helpers that look up child views by id. Each lookup is cached in a
 * SparseArray, so later binds of the same holder skip findViewById.
 */
package app.ui.list;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ImageLoader;

public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    public SparseArray<View> views;

    public BaseViewHolder2(View view) {
        super(view);
        views =new SparseArray<>();
    }

    /**
     * The view is cast to ImageView, so imageId must name one or a ClassCastException follows; the
     * URL load and placeholder are left to ImageLoader.
     */
    public BaseViewHolder2 loadImage(int imageId, String imageUrl, int defaultImg, Context context) {
        ImageView imageView = (ImageView) getView(imageId);
        ImageLoader.getInstance().loadWithPlaceholder(imageView, imageUrl, defaultImg,context);
        return this;
    }



    public BaseViewHolder2 setOnClick(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder2 setText2(int viewId, String text) {
        TextView textView = (TextView) getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * The cast to V is unchecked, so a wrong type only fails at the caller's assignment. An id
     * that is not found caches null, and the search is repeated on the next call.
     */
    public <V extends View> V getView(int viewId) {

        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }
}
