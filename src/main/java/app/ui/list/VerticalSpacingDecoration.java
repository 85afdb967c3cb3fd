/*
 * Adds half of a dp spacing above and below every item, so adjacent items are one full spacing
 * apart and the two list ends get half.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import player.DensityUtil;

public class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public VerticalSpacingDecoration(Context context, int spacing) {

        // Converted from dp to pixels once; integer halving drops the odd pixel, so 15px gives 7
        // top and 7 bottom.
        this.spacing = DensityUtil.dp2px(context, spacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        outRect.top = spacing / 2;

        outRect.bottom = spacing / 2;
    }
}
