/*
 * Keeps MyApplication's behavior but supplies this package's PushIntentReceiver as the receiver
 * class it asks for.
 */
package com.alravik.local.library.news.floridatoday.ui.activity;

import android.content.BroadcastReceiver;

import com.alravik.android.news.ui.activity.MyApplication;
import com.alravik.local.library.news.floridatoday.receiver.PushIntentReceiver;

/**
 * Application class that supplies the push intent receiver.
 */
public class LocalApplication extends MyApplication {
    /**
     * Returns only the class object, so no receiver instance is created here.
     */
    @Override
    protected Class<? extends BroadcastReceiver> getIntentReceiver() {
        return PushIntentReceiver.class;
    }
}
