/*
 * On each widget update, schedules a job for the subclass's job service that needs any network.
 * The job id is the hash of the provider class name, so repeated updates replace the pending job
 * rather than adding more.
 */
package com.alravik.android.news.ui.widget;

import android.app.job.*;
import android.appwidget.*;
import android.content.*;

public abstract class USATodayWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        context.getSystemService(JobScheduler.class).schedule(new JobInfo.Builder(getWidgetProviderClass().getName().hashCode(),
            new ComponentName(context, getWidgetJobServiceClass())).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
    }

    protected abstract Class<?> getWidgetProviderClass();

    protected abstract Class<?> getWidgetJobServiceClass();
}
