/*
 * Fetches a JSON configuration from the URL in a string resource on a background thread, at most
 * once per process, and hands every caller the same Future. read returns a URL's whole body as
 * text.
 */
package com.alravik.android.news.entities.appconfig;

import android.content.Context;

import com.alravik.android.news.R;

import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.*;

public final class ApplicationConfiguration {
    private static FutureTask<JSONObject> remote;

    public static synchronized Future<JSONObject> ensureRemoteConfigLoaded(Context context) {
        if (remote == null) {
            String url = context.getString(R.string.remote_config_url);
            remote = new FutureTask<>(() -> new JSONObject(read(url)));
            new Thread(remote).start();
        }
        return remote;
    }

    public static String read(String url) throws Exception {
        // The \A delimiter matches only at input start, so next() returns the entire stream as one
        // token; an empty body makes next() throw.
        return new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
