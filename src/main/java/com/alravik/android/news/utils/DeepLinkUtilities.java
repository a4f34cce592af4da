/*
 * Routes URLs. handleCustomTabsUrl opens http links on foreign hosts in an external viewer and
 * returns false for everything else, so the caller handles those. determineIntent maps a link on
 * the site host to the app's launch intent with the link as data, and it reports any other host
 * through onError. setFromDeepLink ignores its argument.
 */
package com.alravik.android.news.utils;

import android.app.Activity;
import android.content.*;
import android.net.Uri;

import com.alravik.android.news.*;

public final class DeepLinkUtilities {
    public interface ResponseListener {
        void onIntentDetermined(Intent i);

        void onError(Exception ex);
    }

    public static void setFromDeepLink(boolean value) {
    }

    public static boolean handleCustomTabsUrl(Activity activity, String url) {
        String host = Uri.parse(url).getHost();
        if (!url.startsWith("http") || activity.getString(R.string.site_host).equals(host)
            || BuildConfig.DEEP_LINK_SHORT_HOST.equals(host)) {
            return false;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .putExtra("android.support.customtabs.extra.SESSION", (String) null));
        return true;
    }

    public static void determineIntent(Context context, String url, ResponseListener listener) {
        Uri link = Uri.parse(url.replaceFirst("^android-app://[^/]+/([^/]+)/", "$1://"));
        if (context.getString(R.string.site_host).equals(link.getHost())) {
            listener.onIntentDetermined(
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).setData(link));
        } else {
            listener.onError(new Exception("No screen for " + url));
        }
    }
}
