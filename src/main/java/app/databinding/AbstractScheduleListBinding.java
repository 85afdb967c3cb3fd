/*
 * Declares a schedule list layout with a title, a subtitle, a content frame and a recycler view,
 * and no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractScheduleListBinding extends ViewDataBinding {
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	public final FrameLayout contentContainer;
	@NonNull
	public final RecyclerView recyclerView;
	public AbstractScheduleListBinding(
        Object obj,
        View view,
        int i,
        TextView titleText,
        TextView subtitleText,
        FrameLayout contentContainer,
        RecyclerView recyclerView
    ) {
        super(obj, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
		this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
    }
}
