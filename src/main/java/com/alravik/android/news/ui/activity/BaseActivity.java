/*
 * Base activity that shows an exception's message in an alert. The alert's OK button calls
 * errorDialogFragmentButtonClicked, and getActivityNavType defaults to null.
 */
package com.alravik.android.news.ui.activity;

import android.app.*;

import com.alravik.android.news.staticvalues.ActivityUpBehavior;

public abstract class BaseActivity extends Activity {
    protected ActivityUpBehavior getActivityNavType() {
        return null;
    }

    public void showErrorDialogWithException(Exception ex) {
        new AlertDialog.Builder(this).setMessage(ex.getMessage())
            .setPositiveButton(android.R.string.ok, (dialog, which) -> errorDialogFragmentButtonClicked()).show();
    }

    /**
     * Does nothing here; a subclass overrides it to act after OK is pressed.
     */
    public void errorDialogFragmentButtonClicked() {
    }
}
