/*
 * Handles incoming Firebase Cloud Messaging messages. onMessageReceived logs the sender and data,
 * schedules a job when the message carries data, and posts a notification when it carries a
 * notification part. The text of the data map is kept in the dataPayload field, which
 * showNotification later attaches as an intent extra, so the field must be set first. Tapping the
 * notification opens a home screen chosen by device type and resolved through ARouter.
 */
package com.alnora.firebase.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alnora.firebase.R;
import com.zalsaro.common.util.DeviceTypeUtils;
import com.zalsaro.common.util.LogUtil;

import androidx.core.app.NotificationCompat;

import jobs.JobDriver;

import compat.OsUtil;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Starts empty and is overwritten by every received message.
     */
    public String dataPayload = "";

    /**
     * Schedule a job using FirebaseJobDispatcher.
     */
    public final void scheduleJob() {
        // A new dispatcher is created on every call, wrapping a JobDriver built around this
        // service.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new JobDriver(this));
        dispatcher.b(dispatcher.a()
                .s(MyJobService.class)
                .t("my-job-tag")
                .q());
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param message FCM message received.
     */
    public final void showNotification(RemoteMessage message) {
        // Callers must pass a message whose getNotification() is non-null; onMessageReceived
        // checks this before calling.
        String messageBody = message.getNotification().getBody()  ;
        String title = message.getNotification().getTitle();
        // Tablets get the tablet route and all other devices the mobile route; completion then
        // fills in the destination class that the Intent needs.
        Postcard postcard = ARouter.getInstance()
                .build(DeviceTypeUtils.isTabletDevice(this) ?
                        "/tablet/home_activity" : "/mobile/home_activity");
        // Resolves the route so that the postcard gets its destination class.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(this, postcard.getDestination());

        int flags;
        // FLAG_UPDATE_CURRENT lets a newer intent's extras replace those of an existing pending
        // intent with the same request code and target.
        if (OsUtil.needsImmutableFlag()) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extra holds the text of the data map set in onMessageReceived, such as "{id=5}";
        // messages without data add no extra.
        if (message.getData().size() > 0) {
            intent.putExtra("extra_str", dataPayload);
        }

        // Request code 0 is used for every notification, so they all share one PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes its extras each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                flags);

        // The same channel id string resource names the builder's channel and the channel created
        // below.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The title doubles as the channel name, or the channel id when there is no title;
            // creating an existing channel again does not add a duplicate.
            NotificationChannel channel = new NotificationChannel(channelId,
                    title != null ? title : channelId,
                    NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        // Notification id 0 is fixed, so each new notification replaces the one before instead of
        // stacking.
        manager.notify(0 /* ID of notification */, notificationBuilder.build());

    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        LogUtil.e( "MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Set before showNotification runs further down in this method; for a map with one entry
        // this gives text such as "{key=value}".
        dataPayload = remoteMessage.getData().toString();
        if (TextUtils.isEmpty(dataPayload)) {
            LogUtil.e( "MyFirebaseMsgService", "Message data payload: " + null);
        } else {
            LogUtil.e( "MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // Runs whenever the data map has any entry, whether or not a notification part is also
            // present.
            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            LogUtil.e( "MyFirebaseMsgService", "Message Notification Body: "
                    + remoteMessage.getNotification().getBody());
            // A message with both data and a notification part triggers both the job and the
            // notification.
            showNotification(remoteMessage);
        }

    }

}
