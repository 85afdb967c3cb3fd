/*
 * Shows each filter label as a checkable chip in a horizontal list and keeps one selected position
 * per list. When nothing is selected yet, row 0 is shown checked. Changing the selection rebinds
 * every row, so only one chip stays checked.
 */
package com.zalsaro.mobile.mobile.more;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementFilterLabel;
import com.zalsaro.mobile.R;

import java.util.List;

import player.DensityUtil;

/**
 * 过滤选项的adapter
 */
public class FilterConditionAdapter extends BaseQuickAdapter<ElementFilterLabel, BaseViewHolder> {
    public final Context context;
    public final String selectedLabel;
    /**
     * A value of -1 means no choice has been made yet. In that state convert checks row 0, but
     * getSelectedPosition still returns -1.
     */
    public int selectedPosition = -1;

    public FilterConditionAdapter(int layoutResId, List<ElementFilterLabel> data, Context context, String selectedLabel) {
        super(layoutResId, data);
        this.context = context;
        this.selectedLabel = selectedLabel;
    }

    @Override
    public void convert(BaseViewHolder helper, ElementFilterLabel item) {
        CheckBox mCheckBox = helper.getView(R.id.condition);
        mCheckBox.setText(item.labelName);

        // The comparison uses the holder's current adapter position, so after
        // setSelectedPosition(2) only the row bound at position 2 is checked.
        if (selectedPosition == helper.getAdapterPosition()) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
            //未选择时默认选中第一项
            if (selectedPosition == -1 && helper.getAdapterPosition() == 0) {
                mCheckBox.setChecked(true);
            }
        }

        // Every chip gets an 8dp top margin. Only the first chip also gets a 16dp left margin,
        // which indents the row.
        if (helper.getAdapterPosition() == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtil.dpToPx(context, 16), DensityUtil.dpToPx(context, 8), 0, 0);
            mCheckBox.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DensityUtil.dpToPx(context, 8), 0, 0);
            mCheckBox.setLayoutParams(layoutParams);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * notifyDataSetChanged rebinds every row, which is what unchecks the chip that was selected
     * before.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
