/*
 * Presents ScreenRatioOption entries as single-choice labels showing getTitle, inflated from a
 * landscape or a portrait layout. The index in selectedPosition gets the indicator colour, and
 * every other row is white. Tapping an unselected row stores its index, passes it to
 * OnTrackClickListener and rebinds every row so the old highlight is cleared.
 */
package playersettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.player.R;

import java.util.List;

import app.player.ScreenRatioOption;

public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.TrackViewHolder> {

    /**
     * The third entry is highlighted at first. With fewer than three entries, no row is
     * highlighted until one is tapped.
     */
    public int selectedPosition = 2;
    public OnTrackClickListener listener;
    public final boolean landscape;
    public final Context context;
    public final List<ScreenRatioOption> items;

    public TrackAdapter(List<ScreenRatioOption> items, Context ctx,boolean landscape) {
        this.landscape = landscape;
        this.items=items;
        context=ctx;
    }


    public class TrackViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;

        public TrackViewHolder(View itemView) {
            super(itemView);
            label=itemView.findViewById(R.id.type);
        }
    }

    @Override
    public void onBindViewHolder(final TrackViewHolder holder, final int position) {
        // Every bind replaces the row's text, click handler and colour, so recycled holders carry
        // nothing over from earlier rows.
        holder.label.setText(items.get(position).getTitle());
        holder.label.setClickable(true);

        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-tapping the active row exits before the listener is called.
                if (selectedPosition == position) {
                    return;
                }
                selectedPosition = position;
                holder.label.setTextColor(context.getResources().getColor(R.color.skin_color_tab_indicator));
                if (listener != null) {
                    listener.onClick(position);
                    // The full rebind recolours every row from selectedPosition, including the one
                    // that lost the selection.
                    notifyDataSetChanged();
                }
            }
        });
        // Both colours are set explicitly because a holder may previously have shown the selected
        // row.
        if (selectedPosition != position) {
            holder.label.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.label.setTextColor(context.getResources().getColor(R.color.skin_color_tab_indicator));
        }
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The flag picks the item layout for the orientation; each layout needs a TextView with id
        // type.
        int resId=landscape?R.layout.item_player_setting_flow: R.layout.item_player_setting_portrait_flow;
        View itemView = inflater.inflate(resId, parent, false);
        TrackViewHolder holder = new TrackViewHolder(itemView);

        return holder;
    }

    public void setOnTrackClickListener(OnTrackClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnTrackClickListener {

        void onClick(int position);
    }

}
