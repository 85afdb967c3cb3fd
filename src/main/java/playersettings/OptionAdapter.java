/*
 * Lists EpisodeItem entries by their title as single-choice labels, using a landscape or a
 * portrait item layout. selectedPosition decides which row gets the indicator colour; the others
 * are drawn white. A tap on an unselected row stores its index, notifies the OnItemClickListener2
 * listener with that index and redraws the whole list, so only one row stays highlighted.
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

import player.model.EpisodeItem;

public class OptionAdapter  extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

    /**
     * Index of the highlighted row. The first row is selected until a different one is tapped, and
     * repeated taps on the same row do nothing.
     */
    public int selectedPosition = 0;
    public OnItemClickListener2 listener;
    public final boolean landscape;
    public final Context context;
    /**
     * Not final, so the list can be replaced; getItemCount and binding always read whichever list
     * is assigned at the time.
     */
    public List<EpisodeItem> items;

    public OptionAdapter(List<EpisodeItem> items, Context ctx,boolean landscape) {
        this.landscape = landscape;
        this.items=items;
        context=ctx;
    }



    public class OptionViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;

        public OptionViewHolder(View itemView) {
            super(itemView);
            label=itemView.findViewById(R.id.type);
        }
    }

    @Override
    public void onBindViewHolder(final OptionViewHolder holder, final int position) {
        holder.label.setText(items.get(position).title);
        holder.label.setClickable(true);

        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This early return keeps the listener from firing again for a choice that is
                // already active.
                if (selectedPosition == position) {
                    return;
                }
                selectedPosition = position;
                holder.label.setTextColor(context.getResources().getColor(R.color.skin_color_tab_indicator));
                if (listener != null) {
                    listener.onClick(position);
                    // Rebinding every row recolours the one selected before, because the check
                    // below runs again for each position.
                    notifyDataSetChanged();
                }
            }
        });
        // Colours are reapplied on every bind because holders are recycled between rows.
        if (selectedPosition != position) {
            holder.label.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.label.setTextColor(context.getResources().getColor(R.color.skin_color_tab_indicator));
        }
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The item layout differs by orientation but must expose a TextView with id type.
        int resId=landscape?R.layout.item_player_setting_flow: R.layout.item_player_setting_portrait_flow;
        View itemView = inflater.inflate(resId, parent, false);
        OptionViewHolder holder = new OptionViewHolder(itemView);

        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener2 {

        void onClick(int position);
    }

}
