package util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

public class ImageLoader {

    public static ImageLoader instance;

    /**
     * Synchronized so concurrent first calls create a single instance.
     */
    public synchronized static ImageLoader getInstance() {

        if (instance == null) {
            instance = new ImageLoader();
        }

        return instance;
    }

    public final n3.f_2 defaultOptions() {

        // A new options object is built on each call.
        return new n3.f_2()
                .Y(com.bumptech.glide.g_2.NORMAL)
                .i(x2.j_2.c);
    }

    public final n3.f_2 placeholderOptions(int placeholderResId) {
        // Prefers RGB_565 with DecodeFormat, unlike defaultOptions.
        n3.f_2 options = new n3.f_2()
                .Y(com.bumptech.glide.g_2.NORMAL)
                .X(placeholderResId)
                .m(image.DecodeFormat.PREFER_RGB_565)
                .W(480, 270)
                .i(x2.j_2.c);
        return options;
    }

    public void loadWithPlaceholder(ImageView imgView, String url, int resourceId, Context context) {

        if (imgView == null) {
            return;
        }

        n3.f_2 options = placeholderOptions(resourceId);
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.b_2.t(context)
                    .k(url)
                    .a(options)
                    .w0(imgView);
        } else {
            // With no url the placeholder is shown directly and no request is made.
            imgView.setImageResource(resourceId);
        }
    }

    public void load(ImageView imgView, String url, Context context) {
        if (imgView == null) {
            return;
        }
        // With no url nothing happens, and the view keeps whatever image it had.
        if (!TextUtils.isEmpty(url)) {
            n3.f_2 options = defaultOptions();

            com.bumptech.glide.b_2.t(context)
                    .k(url)
                    .a(options)
                    .w0(imgView);
        }
    }
}
