package app.recording.ui;

import android.content.Context;

import com.tellato.xmedia.elements.ElementRecordInfo;
import com.zalsaro.mobile.R;

import java.util.List;

import app.ui.list.BaseListAdapter;
import app.ui.list.BaseViewHolder2;
import util.ImageLoader;

/**
 * Poster and title of each watched item, for the short list on the Me tab.
 */
public class RecordingListAdapter extends BaseListAdapter<ElementRecordInfo> {

    public RecordingListAdapter(Context context, int layoutId, List<ElementRecordInfo> items) {
        super(context, layoutId, items);
    }

    @Override
    public void convert(BaseViewHolder2 holder, ElementRecordInfo item, int position) {
        holder.setText2(R.id.tv_title, item.title);
        // Every row shows poster and title; unlike SelectableRecordingAdapter, live rows get no
        // logo or channel name here.
        ImageLoader.getInstance().load(holder.getView(R.id.iv_poster), item.poster, context);
    }
}
