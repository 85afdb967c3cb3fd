/*
 * Shows a list of EpisodeItem entries as tappable labels that display each item's language, and
 * keeps one row marked as selected. Holders are inflated from a landscape or a portrait layout,
 * depending on the flag passed to the constructor. Binding colours the selected row with the
 * indicator colour and every other row white. Tapping a different row moves selectedPosition,
 * reports the position to the registered listener and rebinds every row, so the old highlight
 * turns white again.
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

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    /**
     * Index of the highlighted row. It starts at the first row, and tapping the row that is
     * already selected is ignored.
     */
    public int selectedPosition = 0;
    public OnLanguageClickListener listener;
    public final boolean landscape;
    public final Context context;
    public final List<EpisodeItem> items;

    public LanguageAdapter(List<EpisodeItem> items, Context ctx,boolean landscape) {
        this.landscape = landscape;
        this.items=items;
        context=ctx;
    }


    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            label=itemView.findViewById(R.id.type);
        }
    }

    @Override
    public void onBindViewHolder(final LanguageViewHolder holder, final int position) {
        // Each bind installs a new click listener that captures this position and holder, so the
        // handler always refers to the row as it was last bound.
        holder.label.setText(items.get(position).language);
        holder.label.setClickable(true);

        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition == position) {
                    return;
                }
                selectedPosition = position;
                holder.label.setTextColor(context.getResources().getColor(R.color.skin_color_tab_indicator));
                if (listener != null) {
                    listener.onClick(position);
                    // A full rebind runs the colour check below for every row, which clears the
                    // previous selection without tracking its index.
                    notifyDataSetChanged();
                }
            }
        });
        // Both branches set a colour because a recycled holder keeps the colour of the row it
        // showed before.
        if (selectedPosition != position) {
            holder.label.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.label.setTextColor(context.getResources().getColor(R.color.skin_color_tab_indicator));
        }
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Either layout must contain a TextView with id type, because the holder looks it up by
        // that id.
        int resId=landscape?R.layout.item_player_setting_flow: R.layout.item_player_setting_portrait_flow;
        View itemView = inflater.inflate(resId, parent, false);
        LanguageViewHolder holder = new LanguageViewHolder(itemView);

        return holder;
    }

    public void setOnLanguageClickListener(OnLanguageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnLanguageClickListener {

        void onClick(int position);
    }

}
