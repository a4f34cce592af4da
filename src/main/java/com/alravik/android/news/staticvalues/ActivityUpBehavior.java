/*
 * Single-value enum returned by BaseActivity.getActivityNavType, whose default is null.
 */
package com.alravik.android.news.staticvalues;

public enum ActivityUpBehavior {
    BACK
}
