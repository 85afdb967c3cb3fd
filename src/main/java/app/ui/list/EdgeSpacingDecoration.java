/*
 * Horizontal item offsets: every item gets half the spacing on its right and, apart from the
 * first, half on its left, so neighbours end up one full spacing apart.
 */
package app.ui.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int edge;
    public boolean includeEdge;

    public EdgeSpacingDecoration(int spacing, int border, boolean includeEdge) {
        this.spacing = spacing;
        this.edge = border;
        this.includeEdge = includeEdge;
    }

    /**
     * The single-value form uses border as both the gap and the leading edge.
     */
    public EdgeSpacingDecoration(int border, boolean includeEdge) {
        this.spacing = border;
        this.edge = border;
        this.includeEdge = includeEdge;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (includeEdge) {
            // The first item's left inset is edge with includeEdge and 0 otherwise. With spacing
            // 20 and edge 30, the first item gets 30 left and 10 right, and later items get 10 on
            // each side.
            if (position == 0) {
                outRect.left = edge;
            } else {
                outRect.left = spacing / 2;
            }
        } else {
            if (position == 0) {
                outRect.left = 0;
            } else {
                outRect.left = spacing / 2;
            }
        }
        outRect.right = spacing / 2;
    }
}
