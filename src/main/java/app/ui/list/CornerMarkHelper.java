/*
 * Shows at most one corner badge image on a card. The constructor finds the four corner ImageViews
 * once. Each bind call first hides all four, so a recycled view never keeps an old badge. It then
 * shows the one corner named by markPosition and loads markUrl into it. Both bind methods apply
 * the same rule to two element types.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tellato.xmedia.elements.ElementContentInfo;
import com.tellato.xmedia.elements.ElementMenuInfo;
import com.zalsaro.mobile.R;

import util.ImageLoader;

public class CornerMarkHelper {

    public ImageView topLeftIcon;
    public ImageView topRightIcon;
    public ImageView bottomLeftIcon;
    public ImageView bottomRightIcon;

    public Context context;

    /**
     * An id missing from the view leaves that field null, and the hide and show calls skip null
     * views.
     */
    public CornerMarkHelper(View view, Context context) {

        this.context = context;
        topLeftIcon = view.findViewById(R.id.iv_icon_top_left);
        topRightIcon = view.findViewById(R.id.iv_icon_top_right);
        bottomLeftIcon = view.findViewById(R.id.iv_icon_bottom_left);
        bottomRightIcon = view.findViewById(R.id.iv_icon_bottom_right);
    }



    public void bindContentMark(ElementContentInfo info) {
        ViewVisibility.hide(topLeftIcon);
        ViewVisibility.hide(topRightIcon);
        ViewVisibility.hide(bottomLeftIcon);
        ViewVisibility.hide(bottomRightIcon);

        // A badge needs both a URL and a position; if either is null or empty, all corners stay
        // hidden. info itself must not be null.
        if (TextUtils.isEmpty(info.markUrl) || TextUtils.isEmpty(info.markPosition)) {
            return;
        }

        // Positions are matched exactly and case-sensitively, so "left_top" shows the top-left
        // icon. Any other value leaves all four hidden and the URL unused.
        if (info.markPosition.equals("left_top")) {
            ViewVisibility.show(topLeftIcon);
            ImageLoader.getInstance().load(topLeftIcon, info.markUrl, context);
        } else if (info.markPosition.equals("left_bottom")) {
            ViewVisibility.show(bottomLeftIcon);
            ImageLoader.getInstance().load(bottomLeftIcon,info.markUrl, context);
        } else if (info.markPosition.equals("right_top")) {
            ViewVisibility.show(topRightIcon);
            ImageLoader.getInstance().load(topRightIcon,info.markUrl, context);
        } else if (info.markPosition.equals("right_bottom")) {
            ViewVisibility.show(bottomRightIcon);
            ImageLoader.getInstance().load(bottomRightIcon,info.markUrl, context);
        }
    }

    /**
     * Same hide-then-show logic as bindContentMark, reading markUrl and markPosition from a menu
     * recommendation item.
     */
    public void bindMenuMark(ElementMenuInfo.MenuRecommendContentInfo info) {
        ViewVisibility.hide(topLeftIcon);
        ViewVisibility.hide(topRightIcon);
        ViewVisibility.hide(bottomLeftIcon);
        ViewVisibility.hide(bottomRightIcon);

        if (TextUtils.isEmpty(info.markUrl) || TextUtils.isEmpty(info.markPosition)) {
            return;
        }

        if (info.markPosition.equals("left_top")) {
            ViewVisibility.show(topLeftIcon);
            ImageLoader.getInstance().load(topLeftIcon, info.markUrl, context);
        } else if (info.markPosition.equals("left_bottom")) {
            ViewVisibility.show(bottomLeftIcon);
            ImageLoader.getInstance().load(bottomLeftIcon,info.markUrl, context);
        } else if (info.markPosition.equals("right_top")) {
            ViewVisibility.show(topRightIcon);
            ImageLoader.getInstance().load(topRightIcon,info.markUrl, context);
        } else if (info.markPosition.equals("right_bottom")) {
            ViewVisibility.show(bottomRightIcon);
            ImageLoader.getInstance().load(bottomRightIcon,info.markUrl, context);
        }
    }
}
