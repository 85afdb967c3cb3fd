package app.recording.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.tellato.xmedia.elements.ElementRecordInfo;
import com.zalsaro.mobile.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.list.BaseListAdapter;
import app.ui.list.BaseViewHolder2;
import util.ImageLoader;

/**
 * Favourite or history rows with an edit mode: outside it a tap opens the item, inside it a tap
 * ticks the row for deletion. Live rows show the channel logo and name, others the poster and title.
 */
public class SelectableRecordingAdapter extends BaseListAdapter<ElementRecordInfo> {

    public interface SelectionListener {
        void onItemClick(int position);
    }

    public final boolean editable;
    public final boolean isLive;
    public boolean editMode;
    /**
     * Holds the item objects themselves, so contains and remove depend on ElementRecordInfo
     * equality; it is emptied whenever edit mode ends.
     */
    public final List<ElementRecordInfo> selected = new ArrayList<>();
    public SelectionListener selectionListener;

    public SelectableRecordingAdapter(Context context, int layoutId, List<ElementRecordInfo> items, boolean editable, boolean isLive) {
        super(context, layoutId, items);
        this.editable = editable;
        this.isLive = isLive;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void convert(BaseViewHolder2 holder, ElementRecordInfo item, int position) {
        holder.setText2(R.id.tv_title, isLive ? item.channelName : item.title);
        ImageLoader.getInstance().load(holder.getView(R.id.iv_poster), isLive ? item.logo : item.poster, context);
        CheckBox checkBox = holder.getView(R.id.checkbox);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        checkBox.setChecked(selected.contains(item));
        // Positions are read from getAdapterPosition at tap time, not the bound position, because
        // rows can move after binding.
        holder.setOnClick(v -> {
            if (editMode) {
                // A false from remove means the row was not ticked, so one tap toggles it either
                // way.
                if (!selected.remove(item)) {
                    selected.add(item);
                }
                notifyItemChanged(holder.getAdapterPosition());
            } else if (selectionListener != null) {
                selectionListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Only an editable list enters edit mode; leaving it drops the selection.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editable && editMode;
        if (!this.editMode) {
            selected.clear();
        }
    }

    /**
     * Selects every row, or clears the selection when every row is already selected.
     */
    public void toggleSelectAll() {
        // Only the counts are compared: with 3 rows and 3 ticked a call clears all, and with 2
        // ticked it selects all 3.
        boolean all = selected.size() == items.size();
        selected.clear();
        if (!all) {
            selected.addAll(items);
        }
    }

    /**
     * The content ids of the selected rows, comma separated.
     */
    public String getSelectedIds() {
        // For content ids 12 and 40 this gives "12,40"; an empty selection gives an empty string.
        StringBuilder ids = new StringBuilder();
        for (ElementRecordInfo record : selected) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(record.contentId);
        }
        return ids.toString();
    }

    /**
     * Returns the selection list itself, not a copy, so changes made through it change the
     * selection.
     */
    public List<ElementRecordInfo> getSelectedItems() {
        return selected;
    }

    public void resetSelection() {
        selected.clear();
    }

    public void setRecords(List<ElementRecordInfo> records) {
        setItems(records);
    }
}
