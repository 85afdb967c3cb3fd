package app.permission;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

public class BitmapLoader {

    public interface BitmapLoadCallback {
        void onBitmapLoaded(BitmapDrawable bitmap);

        void onBitmapFail();
    }

    /**
     * Reports the result only through the callback: onBitmapLoaded on success, onBitmapFail on
     * failure.
     */
    public void loadBitmap(String url, Context context, BitmapLoadCallback callback) {
        n3.a_2<n3.f_2> mRequestOptionsBase = new n3.f_2().Y(Priority.IMMEDIATE).i(x2.j_2.c);
        Glide.with(context)
                .load(url)
                .a(mRequestOptionsBase)
                .t0(new o3.g_2<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable bitmap, p3.b_2<? super Drawable> transition) {
                        // Assumes the loaded resource is a BitmapDrawable. Any other Drawable
                        // subclass makes this cast throw instead of reaching the callback.
                        BitmapDrawable drawable = (BitmapDrawable) bitmap;
                        callback.onBitmapLoaded(drawable);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // The base handling runs first, then the caller is told of the failure.
                        super.onLoadFailed(errorDrawable);
                        callback.onBitmapFail();
                    }
                });
    }
}
