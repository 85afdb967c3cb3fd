/*
 * Item decoration that paints a solid bar of one colour and height under each visible child, and
 * optionally along its top edge. The colour and height are resolved once in the constructor.
 * onDraw runs whenever the RecyclerView draws, painting on the canvas before the children are
 * drawn.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import player.DensityUtil;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public int dividerHeight;
    public Paint paint;
    public Context context;
    public int screenWidth, screenHeight;
    public int color;
    public boolean drawTop;

    public DividerDecoration(Context context, @ColorRes int color, float dividerHeight, boolean drawTop) {
        this.context = context;
        // color is a resource id resolved to an ARGB value here; dividerHeight arrives in dp and
        // DensityUtil converts it to pixels.
        this.color = context.getResources().getColor(color);
        this.dividerHeight = DensityUtil.dpToPx(context, dividerHeight);
        this.drawTop = drawTop;
        init(context);
    }

    /**
     * final, so the constructor's call cannot reach a subclass override. The screen width is read
     * once here, and every bar spans from x 0 to that width.
     */
    public final void init(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setColor(color);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // Each bar starts at the child's bottom and extends dividerHeight pixels down; a child
            // ending at y 200 with a 2px height fills 200 to 202.
            int rectTop = child.getBottom();
            int rectBottom = rectTop + dividerHeight;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //左边，上边，右边，下边
            c.drawRect(0, rectTop, screenWidth, rectBottom, paint);

            // With drawTop, a bar of the same height is also painted downward from the child's top
            // edge, inside the child's own bounds.
            if (drawTop) {
                int topRectTop = child.getTop();
                int topRectBottom=topRectTop+dividerHeight;
                c.drawRect(0, topRectTop, screenWidth, topRectBottom, paint);
            }
        }
    }


}
