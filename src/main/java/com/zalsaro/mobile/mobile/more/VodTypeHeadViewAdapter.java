/*
 * Binds each category's name into the text view with id condition, so the row layout passed in
 * must contain a TextView with that id.
 */
package com.zalsaro.mobile.mobile.more;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementCategoryInfo;
import com.zalsaro.mobile.R;

import java.util.List;

  public class VodTypeHeadViewAdapter extends BaseQuickAdapter<ElementCategoryInfo, BaseViewHolder> {
    public final Context context;

    public VodTypeHeadViewAdapter(int layoutResId, List<ElementCategoryInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ElementCategoryInfo item) {


        TextView title = helper.getView(R.id.condition);

        title.setText(item.categoryName);
    }


}
