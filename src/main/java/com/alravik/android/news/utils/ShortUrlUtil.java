/*
 * Resolves a short URL with one request that does not follow redirects, reading the Location
 * header on a background thread. The outcome is posted to the main thread and delivered only if
 * the handler's current URL still equals the requested one, so answers to superseded requests are
 * dropped. A missing Location, like any I/O error, goes to handleError.
 */
package com.alravik.android.news.utils;

import android.os.*;

import java.net.*;

public final class ShortUrlUtil {
    public interface ShortUrlHandler {
        void handleUrl(String url);

        void handleError(Exception ex);

        String getUrl();
    }

    public static void decodeShortUrl(String url, ShortUrlHandler handler) {
        new Thread(() -> {
            Runnable result;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Keeps the first response itself, so Location is its redirect target.
                connection.setInstanceFollowRedirects(false);
                String location = connection.getHeaderField("Location");
                result = location != null ? () -> handler.handleUrl(location)
                    : () -> handler.handleError(new Exception("No redirect for " + url));
            } catch (Exception e) {
                result = () -> handler.handleError(e);
            }
            // Effectively final copy, needed for capture by the posted lambda.
            Runnable answer = result;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (url.equals(handler.getUrl())) {
                    answer.run();
                }
            });
        }).start();
    }
}
