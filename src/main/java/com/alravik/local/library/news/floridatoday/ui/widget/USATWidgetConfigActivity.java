/*
 * Points the shared widget configuration screen at this package's USATodayWidgetProvider subclass
 * rather than the base class of the same name.
 */
package com.alravik.local.library.news.floridatoday.ui.widget;

public class USATWidgetConfigActivity extends com.alravik.android.news.ui.widget.USATWidgetConfigActivity {
    @Override
    protected Class<?> getWidgetProviderClass() {
        return USATodayWidgetProvider.class;
    }
}
