package com.alravik.local.library.news.floridatoday.receiver;

/**
 * The Push Intent Receiver.
 */
public class PushIntentReceiver extends com.alravik.android.news.receiver.PushIntentReceiver {
}
