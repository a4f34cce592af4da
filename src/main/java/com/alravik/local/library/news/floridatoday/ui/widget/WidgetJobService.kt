/*
 * Subclasses the shared widget job service, supplying USATodayWidgetProvider as its widget
 * provider class.
 */
package com.alravik.local.library.news.floridatoday.ui.widget

class WidgetJobService: com.alravik.android.news.ui.widget.WidgetJobService() {

    override fun getWidgetProviderClass(): Class<*> {
        return USATodayWidgetProvider::class.java
    }

}
