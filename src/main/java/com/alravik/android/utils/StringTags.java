/*
 * Intent extra key under which a deep link string travels.
 */
package com.alravik.android.utils;

public final class StringTags {
    public static final String DEEP_LINK = "deep_link";
}
