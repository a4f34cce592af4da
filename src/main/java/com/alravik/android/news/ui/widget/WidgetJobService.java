/*
 * Job that puts the first headline into every widget of the subclass's provider. On a worker
 * thread it waits for the shared remote configuration, reads its widget_feed URL, downloads that
 * feed and shows items[0].title in a one-line layout. Success ends the job without a reschedule.
 * Any exception, such as a missing key or an empty items array, asks the scheduler to retry.
 */
package com.alravik.android.news.ui.widget;

import android.app.job.*;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import com.alravik.android.news.entities.appconfig.ApplicationConfiguration;

import org.json.JSONObject;

public abstract class WidgetJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        new Thread(() -> {
            try {
                String feed = ApplicationConfiguration.ensureRemoteConfigLoaded(this).get().getString("widget_feed");
                RemoteViews views = new RemoteViews(getPackageName(), android.R.layout.simple_list_item_1);
                views.setTextViewText(android.R.id.text1,
                    new JSONObject(ApplicationConfiguration.read(feed)).getJSONArray("items").getJSONObject(0).getString("title"));
                AppWidgetManager manager = AppWidgetManager.getInstance(this);
                manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(this, getWidgetProviderClass())), views);
                jobFinished(params, false);
            } catch (Exception e) {
                jobFinished(params, true);
            }
        }).start();
        // Returning true means work goes on in the thread until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Asks for a reschedule if the system stops the job early.
        return true;
    }

    protected abstract Class<?> getWidgetProviderClass();
}
