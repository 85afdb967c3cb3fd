/*
 * Loads URLs into ImageViews through Glide using one lazily created shared instance. Two option
 * presets exist: a plain one, and one with a placeholder that decodes at reduced size.
 * loadWithPlaceholder shows the placeholder resource directly when the URL is empty, while load
 * then leaves the view unchanged. Both methods return early when the view is null.
 */
package util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    public static ImageLoader instance;

    /**
     * Being synchronized, concurrent first calls still end up sharing a single instance.
     */
    public synchronized static ImageLoader getInstance() {

        if (instance == null) {
            instance = new ImageLoader();
        }

        return instance;
    }

    public final RequestOptions defaultOptions() {

        // DiskCacheStrategy.DATA stores the fetched source data on disk, not the decoded result.
        return new RequestOptions()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    public final RequestOptions placeholderOptions(int placeholderResId) {
        // RGB_565 uses 2 bytes per pixel instead of 4, and the 480x270 override caps the decoded
        // size, so list thumbnails use less memory.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(placeholderResId)
                .format(DecodeFormat.PREFER_RGB_565)
                .override(480, 270)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        return options;
    }

    public void loadWithPlaceholder(ImageView imgView, String url, int resourceId, Context context) {

        if (imgView == null) {
            return;
        }

        RequestOptions options = placeholderOptions(resourceId);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imgView);
        } else {
            imgView.setImageResource(resourceId);
        }
    }

    public void load(ImageView imgView, String url, Context context) {
        if (imgView == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = defaultOptions();

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imgView);
        }
    }
}
