/*
 * Reuses ActivityLoading unchanged, giving it a class in this app's package.
 */
package com.alravik.local.library.news.floridatoday.ui.activity;

import com.alravik.android.news.ui.activity.ActivityLoading;

public class LocalActivity extends ActivityLoading {
}
