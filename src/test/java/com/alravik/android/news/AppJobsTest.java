package com.alravik.android.news;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.*;
import android.net.Uri;
import android.widget.*;
import com.alravik.android.news.entities.appconfig.ApplicationConfiguration;
import com.alravik.android.news.ui.activity.ActivityDeepLink;
import com.alravik.android.utils.StringTags;
import com.alravik.local.library.news.floridatoday.receiver.PushIntentReceiver;
import com.alravik.local.library.news.floridatoday.ui.activity.LocalActivity;
import com.alravik.local.library.news.floridatoday.ui.widget.*;
import com.alravik.stubs.SiteStub;
import java.util.Map;
import java.util.function.Supplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    static final String SITE = "http://www.news-site.example/", SHORT = "http://on.news-site.example/s";
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startStub() throws Exception {
        SiteStub.start(Map.of("http://config.news-site.example/android.json", "{widget_feed:'" + SITE + "'}",
            SITE, "{items:[{title:New},{title:Old}]}", SHORT, SITE));
    }

    @Test
    public void startShowsProgressAndLoadsConfiguration() throws Exception {
        assertTrue(shadowOf(Robolectric.setupActivity(LocalActivity.class)).getContentView() instanceof ProgressBar);
        assertEquals(SITE, ApplicationConfiguration.ensureRemoteConfigLoaded(app).get().get("widget_feed"));
    }

    @Test
    public void linksOpenStartScreenCustomTabOrErrorDialog() throws Exception {
        for (String link : new String[] {"android-app://" + app.getPackageName() + "/http/www.news-site.example/", "https://a.example/"}) {
            Robolectric.buildActivity(ActivityDeepLink.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create();
        }
        assertTrue(shadowOf(app).getNextStartedActivity().hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(SITE, shadowOf(app).getNextStartedActivity().getDataString());
        Activity noLink = Robolectric.setupActivity(ActivityDeepLink.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(await(noLink::isFinishing));
    }

    @Test
    public void openedPushShortLinkReachesStartScreen() throws Exception {
        app.sendBroadcast(new Intent(PushIntentReceiver.ACTION_PUSH_OPENED).putExtra(StringTags.DEEP_LINK, SHORT));
        Robolectric.buildActivity(ActivityDeepLink.class, await(shadowOf(app)::getNextStartedActivity)).create();
        Intent start = await(shadowOf(app)::getNextStartedActivity);
        assertEquals(LocalActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(SITE, start.getDataString());
        assertEquals(SHORT, start.getStringExtra(StringTags.DEEP_LINK));
    }

    @Test
    public void configuredWidgetShowsNewestHeadline() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        shadowOf(widgets).bindAppWidgetId(7, new ComponentName(app, USATodayWidgetProvider.class));
        ShadowActivity config = shadowOf(Robolectric.buildActivity(USATWidgetConfigActivity.class,
            new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).create().get());
        assertEquals(Activity.RESULT_OK, config.getResultCode());
        assertEquals(7, config.getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        await(() -> app.getSystemService(JobScheduler.class).getAllPendingJobs().size() == 1);
        WidgetJobService service = Robolectric.setupService(WidgetJobService.class);
        service.onStartJob(null);
        await(shadowOf(service)::getIsJobFinished);
        assertEquals("New", ((TextView) shadowOf(widgets).getViewFor(7).findViewById(R.id.widget_headline)).getText());
    }

    /** Runs the main looper until the value is neither null nor false. */
    static <T> T await(Supplier<T> value) throws Exception {
        for (int i = 0; i < 100; i++, Thread.sleep(50)) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
        }
        throw new AssertionError("timed out");
    }
}
