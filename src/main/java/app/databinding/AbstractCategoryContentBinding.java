/*
 * Declares the views and the bound entry for a layout that shows one category item as a poster
 * image above a name. A subclass resolves the three views, fills them from content when bindings
 * run, and must supply setContent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.CategoryContentData;

public abstract class AbstractCategoryContentBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout rootLayout;
	@NonNull
	public final ImageView posterImage;
	@NonNull
	public final TextView nameText;
    public CategoryContentData.Content content;
	public AbstractCategoryContentBinding(
        Object obj,
        View view,
        int i,
        LinearLayout rootLayout,
        ImageView posterImage,
        TextView nameText
    ) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.posterImage = posterImage;
        this.nameText = nameText;
    }

    /**
     * In the implementation, the value is stored, a rebind is scheduled, and null is accepted. A
     * null entry binds a null poster and a null name.
     */
    public abstract void setContent(@Nullable CategoryContentData.Content Content);
}
