/*
 * Shows a list of ElementAreaInfo rows, each with an area name and a phone area code, in a
 * RecyclerView and reports taps back with the tapped position and the whole list. Every row
 * created by onCreateViewHolder registers the adapter itself as its click listener. Binding stores
 * the row's position in the view tag so onClick can read it back. setAreas swaps the backing list
 * and redraws every row.
 */
package app.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellato.xmedia.elements.ElementAreaInfo;
import com.zalsaro.mobile.R;

import java.util.ArrayList;

public class AreaAdapter2 extends RecyclerView.Adapter<AreaAdapter2.AreaViewHolder> implements View.OnClickListener {
    public Context context;
    /**
     * Holds only the most recently created view holder, because each onCreateViewHolder call
     * overwrites it.
     */
    public AreaViewHolder holder;
    public ArrayList<ElementAreaInfo> areas;

    public interface OnAreaClickListener {
        public void onItemClick(int position, ArrayList<ElementAreaInfo> data);
    }

    public OnAreaClickListener itemClickListener;

    public void setOnMyItemClickListener(OnAreaClickListener listener) {
        this.itemClickListener = listener;
    }

    public AreaAdapter2(ArrayList<ElementAreaInfo> areas, Context context) {
        this.context = context;
        this.areas = areas;
    }

    @Override
    public void onBindViewHolder(final AreaViewHolder holder, int position) {
        ElementAreaInfo area = areas.get(position);
        holder.nameView.setText(area.areaName);
        holder.codeView.setText(area.phoneAreaCode);
        // The tag is read back by onClick as an Integer. It is rewritten on every bind, so a
        // recycled row reports its current position, not the one it was first created for.
        holder.itemView.setTag(position);
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.recycleview_area_item, parent, false);
        this.holder = new AreaViewHolder(view);
        return this.holder;
    }

    public void setAreas(ArrayList<ElementAreaInfo> areas) {
        this.areas = areas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // areas must be non-null: a null list passed to the constructor or to setAreas throws
        // here.
        return this.areas.size();
    }

    @Override
    public void onClick(View view) {
        if (this.itemClickListener != null) {
            // The listener receives the adapter's own list reference along with the tapped
            // position.
            itemClickListener.onItemClick((Integer) view.getTag(), areas);
        }
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView codeView;

        public AreaViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_area_title);
            this.codeView = (TextView) itemView.findViewById(R.id.tv_area_num);
            // Registering the outer adapter routes every row's tap through AreaAdapter2.onClick,
            // which uses the tag set in onBindViewHolder.
            itemView.setOnClickListener(AreaAdapter2.this);
        }
    }
}
