/*
 * Turns a list of image URL strings into ViewPager pages, each an inflated view whose ImageView is
 * filled by Glide, and reports a tap on a page to the listener with that page's index. ViewPager
 * calls instantiateItem to build pages on demand and destroyItem to remove them. The page view
 * itself is the key object, which is why isViewFromObject compares by identity.
 */
package app.vod.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zalsaro.home.R;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class ImagePagerAdapter extends PagerAdapter {
    /**
     * The caller's list is stored, not copied, and getCount reads its size on every call.
     */
    public List<String> images;
    public int currentIndex;
    public OnItemClickListener2 listener;

    public ImagePagerAdapter(List<String> list, OnItemClickListener2 listener) {
        this.images = list;
        currentIndex = currentIndex;
        this.listener = listener;
    }


    private void notifyItemClick(int position, View item) {
        if (listener != null) {
            listener.onItemClick(position);
        }

    }

    @Override
    public int getCount() {
        return this.images.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated with attachToRoot false and added by hand below, because
        // instantiateItem must add the page to the container itself.
        View item = LayoutInflater.from(container.getContext())
                .inflate(R.layout.tablet_item_dialog_screen_shot, container, false);
        ImageView poster1 = item.findViewById(R.id.iv_poster);
        // The 16:9 placeholder drawable is shown until Glide finishes loading the URL at this
        // position.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder_horizontal_16_9);
        Glide.with(container.getContext())
                .load(images.get(position))
                .apply(options)
                .into(poster1);

        // The lambda captures this page's position, so a tap reports the index of the page that
        // was tapped.
        item.setOnClickListener(v -> notifyItemClick(position, v));
        container.addView(item);
        return item;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This matches because instantiateItem returns the very view it adds to the container.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }
}
