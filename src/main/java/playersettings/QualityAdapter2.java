/*
 * Shows PlayUrlInfo entries as quality labels, marking the entries whose playUrl is "lock" (case
 * ignored) with a lock icon. The constructor picks the starting selection from the first entry
 * flagged as default. Unlocked rows get the indicator colour when selected and white otherwise. A
 * tap on a different row stores its index, passes the index and its lock state to the listener,
 * and rebinds all rows so the highlight moves.
 */
package playersettings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.player.R;

import java.util.List;

import player.DensityUtil;
import app.permission.PlayerLog;
import player.model.PlayUrlInfo;

public class QualityAdapter2 extends RecyclerView.Adapter<QualityAdapter2.QualityViewHolder> {

    /**
     * Stays at 1 when no entry is a default. For example, with three entries and none flagged, the
     * second row is highlighted; with a single entry, no row matches.
     */
    public int selectedPosition = 1;
    public OnQualityClickListener listener;
    public final boolean landscape;
    public final Context context;
    public final List<PlayUrlInfo> items;

    public QualityAdapter2(List<PlayUrlInfo> items, Context ctx,boolean landscape) {
        this.landscape = landscape;
        this.items=items;
        context=ctx;
        // Picks the first item whose default flag is set, and stops there. If none is set, the
        // default of 1 stays.
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).isDefault)
            {
                selectedPosition=i;
                break;
            }
        }
    }



    public class QualityViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;

        public QualityViewHolder(View itemView) {
            super(itemView);
            label=itemView.findViewById(R.id.type);

        }
    }

    @Override
    public void onBindViewHolder(final QualityViewHolder holder, final int position) {
        holder.label.setText(items.get(position).qualityName);
        // playUrl is dereferenced here, so every entry needs a non-null URL.
        final boolean isLock = items.get(position).playUrl.equalsIgnoreCase("lock");
        if (isLock) {
            // Locked qualities get a lock icon and no highlight colour
            holder.label.setClickable(false);
            Drawable drawable =context.getResources().getDrawable(R.drawable.skin_permission_lock, null);
            // Sets the gap between the label text and the lock icon, which sits at the end (right)
            // position of the TextView.
            holder.label.setCompoundDrawablePadding(DensityUtil.dpToPx(context, 14));
            holder.label.setCompoundDrawablesWithIntrinsicBounds(null,null , drawable, null);
        } else {
            holder.label.setClickable(true);
            // Clearing the compound drawables matters because a recycled holder may last have
            // shown a locked row with its icon.
            holder.label.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Logs the current selection index on every bind of an unlocked row.
            PlayerLog.logInfo("QualityAdapter",selectedPosition+"currentPosition");

            if (selectedPosition != position) {
                holder.label.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.label.setTextColor(context.getResources().getColor(R.color.skin_color_tab_indicator));
            }
        }
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition == position) {
                    return;
                }
                // The selection moves even to a locked row, and the listener receives isLock so it
                // can decide what choosing that row means.
                selectedPosition = position;
                holder.label.setTextColor(context.getResources().getColor(R.color.skin_color_tab_indicator));
                if (listener != null) {
                    listener.onQualityClick(position, isLock);
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public QualityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both layouts must hold a TextView with id type for the holder lookup.
        int resId=landscape?R.layout.item_player_setting_flow: R.layout.item_player_setting_portrait_flow;

        View itemView = inflater.inflate(resId, parent, false);
        QualityViewHolder holder = new QualityViewHolder(itemView);

        return holder;
    }

    public void setOnQualityClickListener(OnQualityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnQualityClickListener {

        void onQualityClick(int position, boolean isLock);
    }
}
