package com.alravik.android.news.ui.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

public abstract class USATWidgetConfigActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] ids = {getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)};
        sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, this, getWidgetProviderClass())
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        // the intent that brought the widget's id takes it back
        setResult(RESULT_OK, getIntent());
        finish();
    }

    protected abstract Class<?> getWidgetProviderClass();
}
