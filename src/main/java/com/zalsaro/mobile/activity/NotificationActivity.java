package com.zalsaro.mobile.activity;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.xmedia.acpi.APIXMediaSMS;
import com.tellato.xmedia.elements.ElementSMSInfo;
import com.tellato.xmedia.elements.ReturnSMSElement;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.activity.base.AutoBaseActivity;
import com.zalsaro.mobile.mobile.notification.NotificationAdapter;

import java.util.ArrayList;

/**
 * The signed-in user's messages, newest first. Opening one marks it read and, for a message that
 * points at a VOD or a channel, plays it.
 */
public class NotificationActivity extends AutoBaseActivity {

    public final ArrayList<ElementSMSInfo> messages = new ArrayList<>();
    public NotificationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void initWidgets() {
        setToolbar(getString(R.string.notification_title));
        adapter = new NotificationAdapter(R.layout.item_notification, messages);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener((a, view, position) -> openMessage(messages.get(position)));
    }

    @Override
    public void initData() {
        new LoadMessagesTask().execute();
    }

    @Override
    public void onClick(View v) {}

    public final void openMessage(ElementSMSInfo message) {
        new MarkReadTask().execute(message.id);
        ElementSMSInfo.ElementSmsNotificationInfo info = message.notificationInfo;
        if (message.msgType != 1 || info == null) {
            return;
        }
        if (info.type.equals("vod")) {
            VodActivity.launch(this, info.contentId, String.valueOf(info.sort));
        } else if (info.type.equals("live")) {
            LiveActivity.launch(this, info.channelId, info.scheduleId);
        }
    }

    public class LoadMessagesTask extends AsyncTask<Void, Void, ReturnSMSElement> {
        @Override
        public ReturnSMSElement doInBackground(Void... params) {
            return new APIXMediaSMS().getMessages("", 0, 50);
        }

        @Override
        public void onPostExecute(ReturnSMSElement result) {
            if (result != null && result.messages != null) {
                messages.clear();
                messages.addAll(result.messages);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public static class MarkReadTask extends AsyncTask<String, Void, ReturnSMSElement> {
        @Override
        public ReturnSMSElement doInBackground(String... ids) {
            return new APIXMediaSMS().postMessageResult(ids[0]);
        }
    }
}
