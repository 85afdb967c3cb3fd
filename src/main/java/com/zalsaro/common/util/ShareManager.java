package com.zalsaro.common.util;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a text (a link) through the system share sheet, with the title as subject.
 */
public class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void shareText(Context context, String text, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text);
        // From a non-activity context this start needs FLAG_ACTIVITY_NEW_TASK; the title also
        // heads the chooser.
        context.startActivity(Intent.createChooser(send, title));
    }
}
