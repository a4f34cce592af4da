package com.alravik.android.news.ui.widget;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;

public abstract class USATodayWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        ComponentName service = new ComponentName(context, getWidgetJobServiceClass());
        context.getSystemService(JobScheduler.class).schedule(new JobInfo.Builder(
            getWidgetProviderClass().getName().hashCode(), service).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
    }

    protected abstract Class<?> getWidgetProviderClass();

    protected abstract Class<?> getWidgetJobServiceClass();
}
