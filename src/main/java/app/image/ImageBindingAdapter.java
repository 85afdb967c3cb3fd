package app.image;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Binding adapters that load an image address into an ImageView.
 */
public class ImageBindingAdapter {
    /**
     * Corner radius of the rounded posters, in dp.
     */
    private static final float CORNER_RADIUS_DP = 6f;

    /**
     * Layouts use this through the imageUrl attribute. SearchVideoBinding also calls it directly.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    @BindingAdapter("roundedImageUrl")
    public static void loadRoundedImage(ImageView view, String url) {
        // Converts dp to pixels and truncates. For example, density 2.0 gives 12 px and density
        // 1.5 gives 9 px.
        int radius = (int) (CORNER_RADIUS_DP * view.getResources().getDisplayMetrics().density);
        Glide.with(view.getContext()).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(view);
    }
}
