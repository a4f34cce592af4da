/*
 * Keeps the shared widget provider's behavior while both hooks return classes from this package:
 * the provider itself and WidgetJobService.
 */
package com.alravik.local.library.news.floridatoday.ui.widget;

public class USATodayWidgetProvider
    extends com.alravik.android.news.ui.widget.USATodayWidgetProvider {

    @Override
    protected Class<?> getWidgetProviderClass() {
        return USATodayWidgetProvider.class;
    }

    @Override
    protected Class<?> getWidgetJobServiceClass() {
        return WidgetJobService.class;
    }
}
