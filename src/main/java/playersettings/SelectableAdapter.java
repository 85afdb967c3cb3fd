/*
 * Renders SpeedOption entries as single-choice labels, showing the text from getLabel, in a
 * landscape or a portrait item layout. On each bind the row is both marked selected on the view
 * and coloured: indicator colour for the selected index, white for the rest. A tap on another row
 * records its index, tells the listener and rebinds every row so exactly one is highlighted.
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

import player.model.SpeedOption;

public class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.SelectableViewHolder> {

    /**
     * Starts on the second entry. If the list has only one entry, nothing is highlighted until a
     * tap.
     */
    public int selectedPosition = 1;
    public OnSelectableClickListener listener;
    public final boolean landscape;
    public final Context context;
    public final List<SpeedOption> items;

    public SelectableAdapter(List<SpeedOption> items, Context ctx, boolean landscape) {
        this.landscape = landscape;
        this.items=items;
        context=ctx;
    }

    public class SelectableViewHolder extends RecyclerView.ViewHolder {
        /**
         * Not final, unlike the other fields; it is assigned once in the holder constructor from
         * the id type.
         */
        public TextView label;

        public SelectableViewHolder(View itemView) {
            super(itemView);

            label=itemView.findViewById(R.id.type);


        }
    }

    @Override
    public void onBindViewHolder(final SelectableViewHolder holder, final int position) {
        holder.label.setText(items.get(position).getLabel());
        holder.label.setClickable(true);

        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the current choice returns before the listener is called, so the
                // listener sees only real changes.
                if (selectedPosition == position) {
                    return;
                }
                selectedPosition = position;
                holder.label.setTextColor(context.getResources().getColor(
                        R.color.skin_color_tab_indicator));
                if (listener != null) {

                    listener.onClick(position);
                    // Rebinding all rows is what turns the previously selected row white again.
                    notifyDataSetChanged();
                }
            }
        });
        // The selected state lets selector drawables or colour state lists in the item layout
        // react, alongside the explicit text colour set below.
        holder.label.setSelected(selectedPosition == position);
        // The colour is reapplied on both branches because recycled holders carry over the colour
        // of their previous row.
        if (selectedPosition != position) {
            holder.label.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.label.setTextColor(context.getResources().getColor(
                    R.color.skin_color_tab_indicator));
        }
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The orientation flag only picks the item layout; both layouts need a TextView with id
        // type.
        int resId=landscape?R.layout.item_player_setting_flow: R.layout.item_player_setting_portrait_flow;
        View view = inflater.inflate(resId, parent, false);
        SelectableViewHolder holder = new SelectableViewHolder(view);

        return holder;
    }

    public void setOnSelectableClickListener(OnSelectableClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnSelectableClickListener {

        void onClick(int position);
    }
}
