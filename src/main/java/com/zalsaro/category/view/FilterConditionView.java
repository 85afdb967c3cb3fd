/*
 * Builds a vertical stack of horizontal lists, one per condition group, and reports the chosen
 * conditions. Each list shows an entry for the group itself, then the group's children.
 * setConditionGroups must run before getCategoryId or getLabelId, because it creates the groups
 * and adapters lists they read in parallel: adapter i belongs to group i. A tap, or a setup match
 * with choiceName, marks that row in its adapter. It then sends the listener the ids chosen in
 * non-"category" groups and in "category" groups.
 */
package com.zalsaro.category.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsaro.common.views.adapterItemDecoration.TabletLinerItemDecoration;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.category.ConditionInfo;

import java.util.ArrayList;
import java.util.List;

import player.DensityUtil;

public class FilterConditionView extends LinearLayout {

    /**
     * Index i here and in adapters describes the same on-screen row.
     */
    public List<ConditionInfo.Group> groups;
    public List<FilterConditionAdapter> adapters;

    /**
     * Called with no null check on every selection, so it must be set before setConditionGroups
     * can match choiceName.
     */
    public ConditionClickListener conditionClickListener;

    public FilterConditionView(Context context) {
        this(context, null);
    }

    public FilterConditionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterConditionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Full width and wrap-content height, with rows stacked vertically.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setOrientation(VERTICAL);
        setLayoutParams(params);
    }

    /**
     * groups must not be null. Each call starts a fresh adapters list and adds one RecyclerView
     * per group to this layout.
     */
    public void setConditionGroups(List<ConditionInfo.Group> groups, String choiceName){
        adapters = new ArrayList<>();
        this.groups = groups;
        for (int i = 0 ; i<groups.size(); i++){
            RecyclerView recyclerView = new RecyclerView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(layoutParams);
            // The margin is set on the params object already attached to the view, so it still
            // applies when the view is laid out.
            layoutParams.bottomMargin = DensityUtil.dpToPx(getContext(), 12f);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new TabletLinerItemDecoration(DensityUtil.dpToPx(getContext(), 12f), DensityUtil.dpToPx(getContext(), 24f), true));
            List<ConditionInfo.Group.Children> children1 = new ArrayList<>();

            // The adapter gets children1 while it is still empty; the list is filled below, and
            // setList hands it over again.
            FilterConditionAdapter filterConditionAdapter = new FilterConditionAdapter(R.layout.tablet_item_vod_filter_condition, children1);
            adapters.add(filterConditionAdapter);
            recyclerView.setAdapter(filterConditionAdapter);
            addView(recyclerView);
            // first entry of each row stands for the group itself
            children1.add(new ConditionInfo.Group.Children(groups.get(i).getGroupId(), groups.get(i).getGroupName(), groups.get(i).getGroupType()));
            // Row position p (p ≥ 1) is child p - 1. For example, a group with 3 children gives 4
            // rows, at positions 0 to 3.
            children1.addAll(groups.get(i).getChildren());
            filterConditionAdapter.setList(children1);
            // The lambda captures this row's adapter, so a tap updates only the tapped row's
            // selection.
            filterConditionAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                onAdapterItemClick(filterConditionAdapter, baseQuickAdapter, view, position);
            });
            // Every row (positions 0 to count) is compared with choiceName,
            // and each match fires the listener.
            int count = groups.get(i).getChildren().size();
            // With 2 children there are 3 rows, so j takes 0, 1 and 2. getLabelName must not
            // return null for any row.
            for (int j = 0; j <= count; j++) {
                if (children1.get(j).getLabelName().equals(choiceName)){
                    filterConditionAdapter.setSelectedPosition(j);
                    // At this point adapters holds only rows 0 to i, so the reported ids come only
                    // from groups built so far.
                    conditionClickListener.onConditionSelected(getLabelId(), getCategoryId());
                }
            }
        }
    }

    /**
     * Stores the tapped position, then reports the ids combined across every row, not only this
     * one.
     */
    private void onAdapterItemClick(FilterConditionAdapter filterConditionAdapter, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        filterConditionAdapter.setSelectedPosition(position);
        conditionClickListener.onConditionSelected(getLabelId(), getCategoryId());
    }

    /**
     * Joins the label ids of selected rows in "category" groups, each followed by a comma, for
     * example "12,15,"; empty when nothing qualifies. Position 0 (the group entry) counts as no
     * choice; position p is the group's child p - 1.
     */
    public String getCategoryId(){
        String categoryId = "";
        if (adapters.size()>=0 && groups.size()>=0) {
            for (int i = 0; i < adapters.size(); i++) {
                // getGroupType must not be null for any group.
                if (groups.get(i).getGroupType().equals("category")) {

                    int selectedPosition = adapters.get(i).getSelectedPosition();
                    // The size check keeps selectedPosition - 1 inside the child list. For
                    // example, 3 children allow positions 1 to 3.
                    if (selectedPosition!=-1 && selectedPosition!=0 && groups.size()>i&&groups.get(i).getChildren().size()>=selectedPosition){
                        categoryId += groups.get(i).getChildren().get(selectedPosition - 1).getLabelId()+",";
                    }
                }
            }
        }
        return categoryId;
    }

    /**
     * Same comma-joined form as getCategoryId for every group that is not "category". Position 0
     * (the group entry) counts as no choice; position p is the group's child p - 1.
     */
    public String getLabelId(){
        String  labelId = "";
        if (adapters.size()>=0 && groups.size()>=0){
            for (int i=0; i<adapters.size(); i++){
                // Groups of any type other than "category" land here. Each selected child adds its
                // label id followed by a comma.
                if (!groups.get(i).getGroupType().equals("category")) {
                    int selectedPosition = adapters.get(i).getSelectedPosition();
                    if (selectedPosition!=-1 && selectedPosition!=0){
                        labelId += groups.get(i).getChildren().get(selectedPosition - 1).getLabelId()+",";
                    }
                }
            }
        }

        return labelId;
    }

    /**
     * Either string may be empty when nothing is chosen in that kind of group.
     */
    public interface ConditionClickListener{
        void onConditionSelected(String labelId, String categoryId);
    }

    public void setConditionClickListener(ConditionClickListener conditionClickListener) {
        this.conditionClickListener = conditionClickListener;
    }
}
