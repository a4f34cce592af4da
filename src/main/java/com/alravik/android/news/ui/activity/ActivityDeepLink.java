package com.alravik.android.news.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alravik.android.news.BuildConfig;
import com.alravik.android.news.entities.appconfig.ApplicationConfiguration;
import com.alravik.android.news.staticvalues.ActivityUpBehavior;
import com.alravik.android.news.utils.DeepLinkUtilities;
import com.alravik.android.news.utils.ShortUrlUtil;
import com.alravik.android.utils.StringTags;

import java.lang.ref.WeakReference;

/**
 * The ActivityDeepLink class is used to handle intent filters on any kind of links. Short urls
 * are decoded first; the Dereference objects are then used to figure out what to do.
 */
public class ActivityDeepLink extends BaseActivity {
    public final static String PREFIX = "appindexing";
    private static final String SHORT_HOSTNAME =
        BuildConfig.DEEP_LINK_SHORT_HOST;

    private String url;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Kept in a field because launchDeepLinkIntent and the short-url handler read it later;
        // each new intent replaces it.
        url = intent.getDataString();
        // An intent without data cannot be routed; the error dialog ends the activity once
        // dismissed.
        if (url == null) {
            handleError(new Exception("null url"));
            return;
        }

        // links that open in a custom tab are handled right away.
        if (DeepLinkUtilities.handleCustomTabsUrl(this, url)) {
            finish();
            return;
        }

        // make sure remote cfg is loaded.
        ApplicationConfiguration.ensureRemoteConfigLoaded(this);
        if (SHORT_HOSTNAME != null) {
            // the short urls are here and we are not one of our links, so
            // first try to decode the short url.
            if (
                !url.startsWith("android-app://") &&
                !url.startsWith("applink://") &&
                url.contains(SHORT_HOSTNAME)) {
                ShortUrlUtil.decodeShortUrl(url, new ShortUrlActivityHandler(this));
                return;
            }
        }

        // Figure out where we need to go.
        DeepLinkUtilities.determineIntent(
            getApplicationContext(), url, new DereferenceListener(this));
    }

    @Override
    protected ActivityUpBehavior getActivityNavType() {
        return ActivityUpBehavior.BACK;
    }

    /**
     * Any button on the error dialog closes this activity.
     */
    @Override
    public void errorDialogFragmentButtonClicked() {
        finish();
        super.errorDialogFragmentButtonClicked();
    }

    /**
     * The extra carries the url this activity received, which for short links is still the
     * undecoded form.
     */
    private void launchDeepLinkIntent(Intent intent) {
        // stick in the url just like we would if we get it from the manifest intent.
        intent.putExtra(StringTags.DEEP_LINK, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DeepLinkUtilities.setFromDeepLink(true);
        startActivity(intent);

        // kill ourself.
        finish();
    }

    private void handleError(Exception ex) {
        // show an error dialog; closing it finishes this activity.
        showErrorDialogWithException(ex);
    }

    /**
     * Holds the activity weakly so a pending decode does not keep it alive; results arriving after
     * it is collected are dropped.
     */
    private static class ShortUrlActivityHandler implements ShortUrlUtil.ShortUrlHandler {
        WeakReference<ActivityDeepLink> ref;

        ShortUrlActivityHandler(ActivityDeepLink owner) {
            ref = new WeakReference<>(owner);
        }

        @Override
        public void handleUrl(String url) {
            ActivityDeepLink owner = ref.get();
            if (owner == null) {
                return;
            }
            DeepLinkUtilities.determineIntent(
                owner.getApplicationContext(), url, new DereferenceListener(owner));
        }

        @Override
        public void handleError(Exception ex) {
            ActivityDeepLink owner = ref.get();
            if (owner == null) {
                return;
            }
            owner.handleError(ex);
        }

        @Override
        public String getUrl() {
            ActivityDeepLink owner = ref.get();
            if (owner == null) {
                // No url once the activity has been collected.
                return null;
            }
            return owner.url;
        }
    }

    /**
     * Same weak holding as the short-url handler: once the activity is gone, routing results and
     * errors are ignored.
     */
    private static class DereferenceListener
        implements DeepLinkUtilities.ResponseListener {

        WeakReference<ActivityDeepLink> ref;

        DereferenceListener(ActivityDeepLink owner) {
            ref = new WeakReference<>(owner);
        }

        @Override
        public void onIntentDetermined(Intent i) {
            ActivityDeepLink owner = ref.get();
            if (owner != null) {
                owner.launchDeepLinkIntent(i);
            }
        }

        @Override
        public void onError(Exception ex) {
            ActivityDeepLink owner = ref.get();
            if (owner != null) {
                owner.handleError(ex);
            }
        }
    }
}
