/*
 * Turns a broadcast that carries a deep link extra into a VIEW intent for ActivityDeepLink. The
 * activity is started in a new task because a receiver's context is not an activity. Broadcasts
 * without the extra are ignored.
 */
package com.alravik.android.news.receiver;

import android.content.*;
import android.net.Uri;

import com.alravik.android.news.ui.activity.ActivityDeepLink;
import com.alravik.android.utils.StringTags;

public class PushIntentReceiver extends BroadcastReceiver {
    /**
     * MyApplication registers its receiver for this action.
     */
    public static final String ACTION_PUSH_OPENED = "com.alravik.android.news.PUSH_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String link = intent.getStringExtra(StringTags.DEEP_LINK);
        if (link != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link), context, ActivityDeepLink.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
