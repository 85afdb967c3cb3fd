/*
 * Pages through a list of drawable resource ids and shows each one as an image in an inflated tip
 * page. Each page's root view is both added to the container and returned as its key;
 * isViewFromObject compares that key by identity, and destroyItem removes the view again.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zalsaro.mobile.R;

import java.util.List;

public class ViewPagerTipsAdapter extends PagerAdapter {
    public Context context;
    public List<Integer> imageResIds;


    public ViewPagerTipsAdapter(Context context, List<Integer> resIds){
        this.context = context;
        this.imageResIds = resIds;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_pager_first_star_tips, container, false);
        ImageView image = view.findViewById(R.id.iv_poster);
        // position indexes imageResIds directly, and getCount reports that same list's size.
        image.setImageResource(imageResIds.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return imageResIds.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
