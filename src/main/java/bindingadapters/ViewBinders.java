package bindingadapters;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.zalsaro.common.views.RatingBarX;

/**
 * Binding adapters for the details views: a view shows only when its text is there, and the
 * rating bar shows the star text.
 */
public class ViewBinders {
    @BindingAdapter("visibleIfNotEmpty")
    public static void bindVisibility(View view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter("star")
    public static void setRating(RatingBarX ratingBar, String star) {
        if (!TextUtils.isEmpty(star)) {
            // Float.valueOf throws NumberFormatException on text that is not a number; a null or
            // empty star leaves the bar unchanged.
            ratingBar.setShowStartCount(Float.valueOf(star));
        }
    }
}
