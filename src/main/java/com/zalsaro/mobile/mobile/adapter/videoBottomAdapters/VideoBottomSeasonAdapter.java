/*
 * Shows seasons as a row of check boxes and keeps one of them checked: the box at
 * selectedPosition, or the first box while no choice has been made (-1). getSelectedPosition
 * applies the same default, so the checked box and the reported season agree. refresh changes the
 * choice and redraws all rows.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementSeasonsDetailInfo;
import com.zalsaro.mobile.R;

import java.util.List;

import player.DensityUtil;

public class VideoBottomSeasonAdapter extends BaseQuickAdapter<ElementSeasonsDetailInfo.SeasonsContentInfo, BaseViewHolder> {

    /**
     * -1 means no explicit choice has been made; position 0 is then treated as selected.
     */
    public int selectedPosition=-1;

    public VideoBottomSeasonAdapter(int layoutResId, List<ElementSeasonsDetailInfo.SeasonsContentInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ElementSeasonsDetailInfo.SeasonsContentInfo item) {
        CheckBox checkBox = helper.getView(R.id.condition);
        checkBox.setText(item.title);

        // Example: with selectedPosition -1, row 0 is checked and the rest are unchecked; after
        // refresh(2), only row 2 is checked. Every path sets the checked state because a recycled
        // check box keeps its last value.
        if (selectedPosition == helper.getAdapterPosition()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
            if (selectedPosition == -1) {
                if (helper.getAdapterPosition() == 0) {
                    checkBox.setChecked(true);
                }
            }
        }

        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each box gets a 16dp left margin, converted to pixels for the device density. The params
        // type assumes the box sits in a LinearLayout.
        layoutParams.setMargins(DensityUtil.dp2px(getContext(),16.0F),0,0,0);
        checkBox.setLayoutParams(layoutParams);
    }

    /**
     * Maps -1 to 0 so the result matches the box convert checks by default. With an empty list,
     * that 0 has no matching row.
     */
    public int getSelectedPosition() {
        return selectedPosition == -1 ? 0 : selectedPosition;
    }

    /**
     * 刷新选中的集数
     */
    public void refresh(int pos) {
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }
}
