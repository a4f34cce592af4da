/*
 * Completes widget configuration at once: it broadcasts an update for the launching widget id to
 * the subclass's provider, returns RESULT_OK with the original intent so the host keeps the
 * widget, and finishes.
 */
package com.alravik.android.news.ui.widget;

import static android.appwidget.AppWidgetManager.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class USATWidgetConfigActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch without the id sends INVALID_APPWIDGET_ID in the array.
        int[] ids = {getIntent().getIntExtra(EXTRA_APPWIDGET_ID, INVALID_APPWIDGET_ID)};
        sendBroadcast(new Intent(ACTION_APPWIDGET_UPDATE, null, this, getWidgetProviderClass()).putExtra(EXTRA_APPWIDGET_IDS, ids));
        setResult(RESULT_OK, getIntent());
        finish();
    }

    protected abstract Class<?> getWidgetProviderClass();
}
