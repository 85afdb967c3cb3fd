/*
 * Turns a list of recommended contents into ViewPager pages. The adapter keeps its own copy of the
 * list, filled in the constructor and replaced by updateData. instantiateItem inflates one page
 * per item, loads the poster through Glide with a placeholder, sets the title and reports a tap on
 * that item to the listener. The page view itself is the key object: isViewFromObject matches it
 * and destroyItem removes it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.tellato.xmedia.elements.ElementMenuInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.vod.VodRecommendRvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the VOD banner: each shows one recommended content's poster and title and opens it when tapped.
 */
public class BannerPagerAdapter extends PagerAdapter {

    /**
     * The adapter's own copy, so later changes to the caller's list do not reach the pager until
     * updateData is called.
     */
    private final List<ElementMenuInfo.MenuRecommendContentInfo> items = new ArrayList<>();
    private final Context context;
    private final VodRecommendRvAdapter.OnContentClickListener clickListener;

    public BannerPagerAdapter(List<ElementMenuInfo.MenuRecommendContentInfo> list, Context context,
                              VodRecommendRvAdapter.OnContentClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        items.addAll(list);
    }

    public void updateData(List<ElementMenuInfo.MenuRecommendContentInfo> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are their own keys, because instantiateItem returns the inflated view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ElementMenuInfo.MenuRecommendContentInfo info = items.get(position);
        View page = LayoutInflater.from(context).inflate(R.layout.ott_vod_banner_view, container, false);
        ImageView poster = page.findViewById(R.id.banner_image_view_id);
        TextView title = page.findViewById(R.id.banner_title);
        Glide.with(context).load(info.poster).placeholder(R.drawable.placeholder_horizontal_16_9).into(poster);
        title.setText(info.title);
        page.setOnClickListener(v -> clickListener.onContentClick(info));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so
        // updateData also refreshes the pages already on screen.
        return POSITION_NONE;
    }
}
