/*
 * Binds privacyActivity's toolbar, WebView and progress bar by ID, throwing if any is missing or
 * of the wrong type, and unbind sets them back to null.
 */
package com.lorrato.converters;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.numberstowords.converter.R;

public class privacyActivity_ViewBinding implements Unbinder {
  private privacyActivity target;

  @UiThread
  public privacyActivity_ViewBinding(privacyActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    privacyActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.webView = null;
    target.progressBar = null;
  }
}
