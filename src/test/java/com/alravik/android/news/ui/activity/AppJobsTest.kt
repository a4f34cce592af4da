/*
 * Robolectric tests for start-up, push deep links and the widget path. They run against a local
 * HTTP stub that serves the config, a feed and a short-link redirect. Each test drives real
 * Android entry points and polls with await until background work settles.
 */
package com.alravik.android.news.ui.activity

import android.appwidget.AppWidgetManager
import android.content.*
import android.widget.*
import com.alravik.android.news.receiver.PushIntentReceiver.ACTION_PUSH_OPENED
import com.alravik.android.utils.StringTags.DEEP_LINK
import com.alravik.local.library.news.floridatoday.ui.activity.LocalActivity
import com.alravik.local.library.news.floridatoday.ui.widget.*
import com.alravik.stubs.startSiteStub
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

const val SITE = "http://www.news-site.example/"
const val SHORT = "http://on.news-site.example/s"

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    val app = RuntimeEnvironment.getApplication()

    /**
     * Runs once when the class loads, before any test, so the proxy is set before the
     * configuration is first fetched.
     */
    companion object {
        init {
            // The config's widget_feed points at SITE, whose feed lists New before Old, and SHORT
            // redirects to SITE.
            startSiteStub(mapOf("http://config.news-site.example/android.json" to "{widget_feed:'$SITE'}",
                SITE to "{items:[{title:New},{title:Old}]}", SHORT to SITE))
        }
    }

    @Test
    fun startShowsProgress() {
        assertTrue(shadowOf(Robolectric.setupActivity(LocalActivity::class.java)).contentView is ProgressBar)
    }

    @Test
    fun openedPushShortLinkReachesStartScreen() {
        // Expected chain: the receiver starts ActivityDeepLink, which resolves SHORT and starts
        // LocalActivity with SITE as data and SHORT as extra.
        app.sendBroadcast(Intent(ACTION_PUSH_OPENED).putExtra(DEEP_LINK, SHORT))
        val deepLink = await { shadowOf(app).nextStartedActivity }
        assertEquals(ActivityDeepLink::class.java.name, deepLink.component?.className)
        Robolectric.buildActivity(ActivityDeepLink::class.java, deepLink).create()
        val start = await { shadowOf(app).nextStartedActivity }
        assertEquals(Triple(LocalActivity::class.java.name, SITE, SHORT),
            Triple(start.component?.className, start.dataString, start.getStringExtra(DEEP_LINK)))
    }

    @Test
    fun configuredWidgetShowsNewestHeadline() {
        val widgets = AppWidgetManager.getInstance(app)
        // Binds id 7 to the provider so the update broadcast and the job service reach it.
        shadowOf(widgets).bindAppWidgetId(7, ComponentName(app, USATodayWidgetProvider::class.java))
        val config = shadowOf(Robolectric.buildActivity(USATWidgetConfigActivity::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).create().get())
        assertEquals(android.app.Activity.RESULT_OK to 7, config.resultCode to config.resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        // Waits until the provider has scheduled exactly one job.
        await { app.getSystemService(android.app.job.JobScheduler::class.java)?.allPendingJobs?.singleOrNull() }
        Robolectric.setupService(WidgetJobService::class.java).onStartJob(null)
        assertEquals("New", await { (shadowOf(widgets).getViewFor(7) as TextView?)?.text })
    }

    /**
     * Tries up to 100 times, 50 ms apart (about 5 s), idling the main looper first so posted
     * callbacks run. It throws AssertionError if the value stays null.
     */
    fun <T> await(value: () -> T?): T {
        repeat(100) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError()
    }
}
