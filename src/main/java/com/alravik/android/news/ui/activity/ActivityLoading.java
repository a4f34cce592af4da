/*
 * Shows a bare progress bar as the whole screen and starts the remote configuration download; the
 * returned Future is not awaited here.
 */
package com.alravik.android.news.ui.activity;

import android.os.Bundle;
import android.widget.ProgressBar;

import com.alravik.android.news.entities.appconfig.ApplicationConfiguration;

public class ActivityLoading extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        ApplicationConfiguration.ensureRemoteConfigLoaded(this);
    }
}
