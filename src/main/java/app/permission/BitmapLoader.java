/*
 * Loads an image from a URL with Glide and hands the result to a caller-supplied callback.
 * loadBitmap builds the request options and starts the load. An anonymous SimpleTarget receives
 * either a ready Drawable or a failure, and reports each outcome as onBitmapLoaded or
 * onBitmapFail.
 */
package app.permission;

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

public class BitmapLoader {

    public interface BitmapLoadCallback {
        void onBitmapLoaded(BitmapDrawable bitmap);

        void onBitmapFail();
    }

    public void loadBitmap(String url, Context context, BitmapLoadCallback callback) {
        // IMMEDIATE ranks this load ahead of lower-priority requests. DATA keeps the original
        // fetched data in the disk cache, so a repeat load of the same URL can skip the network.
        BaseRequestOptions<RequestOptions> mRequestOptionsBase = new RequestOptions().priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.DATA);
        // Glide.with(context) binds the request to the context's lifecycle, so the callback may
        // not fire if that context is destroyed first.
        Glide.with(context)
                .load(url)
                .apply(mRequestOptionsBase)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable bitmap, Transition<? super Drawable> transition) {
                        // Only a BitmapDrawable can be passed on. Any other Drawable
                        // subclass is reported through onBitmapFail.
                        if (!(bitmap instanceof BitmapDrawable)) {
                            callback.onBitmapFail();
                            return;
                        }
                        BitmapDrawable drawable = (BitmapDrawable) bitmap;
                        callback.onBitmapLoaded(drawable);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // The default target handling runs first, then the caller is told of the
                        // failure.
                        super.onLoadFailed(errorDrawable);
                        callback.onBitmapFail();
                    }
                });
    }
}
