/*
 * Binds each message into a row with a type caption, a state icon, a date, a title and body text.
 */
package com.zalsaro.mobile.mobile.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementSMSInfo;
import com.zalsaro.mobile.R;

import java.util.Date;
import java.util.List;

import app.player.url.DateUtils2;

public class NotificationAdapter extends BaseQuickAdapter<ElementSMSInfo, BaseViewHolder> {
    public NotificationAdapter(int layoutResId, List<ElementSMSInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ElementSMSInfo item) {
        TextView date = helper.getView(R.id.message_date);
        ImageView state = helper.getView(R.id.message_state);
        TextView title = helper.getView(R.id.message_title);
        TextView content = helper.getView(R.id.message_content);
        TextView type  = helper.getView(R.id.message_type);

        // A msgType of 0 means a system message; any other value is shown as a news push.
        if (item.msgType == 0){
            type.setText(getContext().getString(R.string.notification_system_messages));
        }else {
            type.setText(getContext().getString(R.string.notification_news_push));
        }

        // A showType of 1 hides the state icon. Every other value shows it, and both branches are
        // needed because rows are recycled.
        if (item.showType == 1) {
            state.setVisibility(View.GONE);
        }else{
            state.setVisibility(View.VISIBLE);
        }

        // createTime holds epoch milliseconds as a string and is passed to Date(long). Non-numeric
        // text would throw NumberFormatException. The pattern puts spaces around both hyphens.
        if (!item.createTime.isEmpty()) {
            long s = Long.valueOf(item.createTime);
            date.setText(DateUtils2.format2(new Date(s), "yyyy - MM - dd"));
        }

        title.setText(item.title);
        content.setText(item.content);
    }
}
