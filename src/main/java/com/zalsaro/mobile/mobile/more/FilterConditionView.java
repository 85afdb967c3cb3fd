/*
 * Builds a vertical stack of horizontal lists, one per filter group, each with its own
 * FilterConditionAdapter. The adapters list matches the groups list index for index. Before
 * binding, a label made from the group itself is inserted at index 0 of each group's children, so
 * position 0 stands for the whole group. Selections are turned into comma-terminated id strings by
 * getLabelId and getCategoryId, and those strings go to the listener on every click. The listener
 * has to be set before bindGroups whenever selectedLabelName can match a label, because bindGroups
 * calls it directly.
 */
package com.zalsaro.mobile.mobile.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellato.xmedia.elements.ElementFilterGroup;
import com.tellato.xmedia.elements.ElementFilterLabel;
import com.zalsaro.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤选项
 */
public class FilterConditionView extends LinearLayout {
    /**
     * Index i here matches adapters.get(i); both id getters depend on that pairing.
     */
    public ArrayList<ElementFilterGroup> groups;
    // Adapter的集合
    public List<FilterConditionAdapter> adapters;
    /**
     * This is null until setOnConditionClickListener runs, and both bindGroups and
     * onConditionItemClick call it without a null check.
     */
    public ConditionClickListener conditionListener;

    public FilterConditionView(Context context) {
        this(context, null);
    }

    public FilterConditionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterConditionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(params);
    }

    /**
     * This changes the caller's data: each group's children list gains an extra leading entry. It
     * also appends new list views to those already added.
     */
    public void bindGroups(ArrayList<ElementFilterGroup> groupList, String selectedLabelName) {
        adapters = new ArrayList<>();

        groups = groupList;
        for (int i = 0; i < groupList.size(); i++) {
            RecyclerView recyclerView = new RecyclerView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(params);
            addView(recyclerView);

            LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(manager);

            // children and groupList.get(i).children are the same list, so the insert below is
            // what the adapter displays.
            ArrayList<ElementFilterLabel> children = groupList.get(i).children;
            // The group's own id, name and type are copied into a label placed first. For example,
            // a group with children [a, b] becomes [group, a, b].
            ElementFilterLabel elementVideoLabelInfo = new ElementFilterLabel();
            elementVideoLabelInfo.labelId = groupList.get(i).groupId;
            elementVideoLabelInfo.labelName = groupList.get(i).groupName;
            elementVideoLabelInfo.labelType = groupList.get(i).groupType;
            children.add(0, elementVideoLabelInfo);

            FilterConditionAdapter adapter = new FilterConditionAdapter(R.layout.item_filter_condition_top_bar, groupList.get(i).children, getContext(), selectedLabelName);
            adapters.add(adapter);
            recyclerView.setAdapter(adapter);
            // The lambda captures this iteration's adapter, so a click updates the selection of
            // the group that was tapped.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                onConditionItemClick(adapter, adapter1, view, position);
            });

            // Every label whose name matches selects that index and fires the listener. If two
            // groups hold the name, the listener fires twice, and each time it sees only the
            // adapters built so far. Index 0, the group itself, can match too.
            for (int j = 0; j < groupList.get(i).children.size(); j++) {
                if (children.get(j).labelName.equals(selectedLabelName)) {
                    adapter.setSelectedPosition(j);
                    conditionListener.onConditionClick(getLabelId(), getCategoryId());
                }
            }
        }
    }

    /**
     * adapter1 is this group's own FilterConditionAdapter, captured at bind time, so the selection
     * is updated on the right list.
     */
    private void onConditionItemClick(FilterConditionAdapter adapter1, BaseQuickAdapter adapter2, View view, int position) {
        adapter1.setSelectedPosition(position);
        conditionListener.onConditionClick(getLabelId(), getCategoryId());
    }

    /**
     * Only groups whose type is "category" count, and unlike getLabelId, index 0 is included,
     * which yields the group's own id. For example, selecting index 0 of a category group with
     * groupId 9 gives "9,". The method returns an empty string when no group qualifies.
     */
    public String getCategoryId() {
        if (adapters.size() >= 0 && groups.size() >= 0) {
            String categoryId = "";
            for (int i = 0; i < adapters.size(); i++) {
                if (groups.get(i).groupType.equals("category")) {
                    int selectedId = adapters.get(i).getSelectedPosition();
                    // The bounds checks mean a selection beyond the children list is skipped
                    // rather than thrown on.
                    if (selectedId != -1 && groups.size() > i && groups.get(i).children.size() > selectedId) {
                        categoryId += groups.get(i).children.get(selectedId).labelId + ",";
                    }
                }
            }
            return categoryId;
        }
        return "";
    }

    /**
     * Collects the ids of non-category groups, skipping both -1 and index 0. For example, two tag
     * groups with picks whose labelIds are 3 and 7 give "3,7,", with the trailing comma kept.
     */
    public String getLabelId() {
        if (adapters.size() >= 0 && groups.size() >= 0) {
            String labelId = "";
            for (int i = 0; i < adapters.size(); i++) {
                if (!groups.get(i).groupType.equals("category")) {
                    int selectedId = adapters.get(i).getSelectedPosition();
                    // 第0项为分组本身，不作为筛选条件
                    if (selectedId != -1 && selectedId != 0) {
                        labelId += groups.get(i).children.get(selectedId).labelId + ",";
                    }
                }
            }
            return labelId;
        }
        return "";
    }

    public void setOnConditionClickListener(FilterConditionView.ConditionClickListener listener) {
        this.conditionListener = listener;
    }

    public interface ConditionClickListener {
        void onConditionClick(String labelId, String categoryId);
    }
}
