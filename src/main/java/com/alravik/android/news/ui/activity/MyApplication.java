/*
 * At process start, builds the receiver class picked by the subclass through its no-argument
 * constructor and registers it for the push-opened action. The registration is not exported, so
 * other apps cannot deliver to it.
 */
package com.alravik.android.news.ui.activity;

import android.app.Application;
import android.content.*;

import com.alravik.android.news.receiver.PushIntentReceiver;

public abstract class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            registerReceiver(getIntentReceiver().getDeclaredConstructor().newInstance(),
                new IntentFilter(PushIntentReceiver.ACTION_PUSH_OPENED), RECEIVER_NOT_EXPORTED);
        } catch (ReflectiveOperationException e) {
            // A receiver class without an accessible no-argument constructor stops application
            // startup.
            throw new IllegalStateException(e);
        }
    }

    protected abstract Class<? extends BroadcastReceiver> getIntentReceiver();
}
