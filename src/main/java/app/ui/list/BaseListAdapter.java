/*
 * Generic RecyclerView adapter that inflates one layout for every row and passes each position's
 * item to the subclass's convert. A rebind that carries payloads goes to bindPayload instead,
 * which does nothing unless overridden. setItems swaps the backing list and redraws every row.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {
    /**
     * The list is stored by reference. It must not be null, and outside changes to it need a
     * notify call before the view sees them.
     */
    public List<T> items;

    public Context context;

    public int layoutId;

    public LayoutInflater inflater;

    public BaseListAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public abstract void convert(BaseViewHolder2 holder2, T item, int position);

    public void bindPayload(BaseViewHolder2 holder, T item, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        convert(holder, items.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload list marks a partial rebind, so convert is skipped; an empty list
        // runs the full bind, as in the two-argument overload.
        if (!payloads.isEmpty()) {
            bindPayload(holder, items.get(position), position);
        } else {
            convert(holder, items.get(position), position);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself; viewType
        // is ignored, since every row uses layoutId.
        View view = inflater.inflate(layoutId, parent, false);

        return new BaseViewHolder2(view);
    }

    public void setItems(List<T> items) {
        this.items = items;
        // notifyDataSetChanged rebinds all visible rows without item animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
