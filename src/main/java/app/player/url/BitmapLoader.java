/*
 * Downloads an image from a URL with Glide and returns it through BitmapCallback: onBitmapLoaded
 * for a bitmap drawable, onBitmapFail for a failed load or any other drawable type. The request
 * runs at immediate priority and keeps the fetched source data in Glide's disk cache. A null
 * context or an empty URL skips the load, so neither callback fires.
 */
package app.player.url;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.NotNull;

public class BitmapLoader {

    public interface BitmapCallback {
        void onBitmapLoaded(BitmapDrawable bitmap);
        void onBitmapFail();
    }

    @SuppressLint("CheckResult")
    public void loadImage(String url, Context context, BitmapCallback callback) {
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.priority(Priority.IMMEDIATE);
        options.diskCacheStrategy(DiskCacheStrategy.DATA);
        // url must not be null, because isEmpty is called on it before anything else.
        if (context != null && !url.isEmpty()) {

            // Glide.with ties the request to the context's lifecycle; a new anonymous target is
            // created for each call and keeps the callback until Glide delivers a result.
            Glide.with(context).load(url).apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NotNull Drawable resource, Transition<? super Drawable> transition) {
                        // Only a BitmapDrawable can be delivered; another drawable type,
                        // such as an animated one, is reported through onBitmapFail.
                        if (!(resource instanceof BitmapDrawable)) {
                            callback.onBitmapFail();
                            return;
                        }
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                        callback.onBitmapLoaded(bitmapDrawable);
                    }

                    //当图片加载异常的时候
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                        callback.onBitmapFail();
                    }

                });

        }


    }
}
