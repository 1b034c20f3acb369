/*
 * Binds MainActivity's eight annotated view fields from a root view and clears them again. The
 * constructor fills every field, and unbind sets each one to null, so the activity's code can
 * touch them only between these two calls.
 */
package com.lorrato.converters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.numberstowords.converter.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mNativeAd_layout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'mNativeAd_layout'", FrameLayout.class);
    target.mMainNativeAd_layout = Utils.findRequiredViewAsType(source, R.id.ads_layout, "field 'mMainNativeAd_layout'", LinearLayout.class);
    target.mShimmer = Utils.findRequiredViewAsType(source, R.id.shimmer_eefects, "field 'mShimmer'", ShimmerFrameLayout.class);
    target.onlyView = Utils.findRequiredView(source, R.id.view, "field 'onlyView'");
    target.mVersionName_txtv = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'mVersionName_txtv'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once. The target reference is dropped before the fields are cleared, so
    // a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mDrawer = null;
    target.mNavigationView = null;
    target.mNativeAd_layout = null;
    target.mMainNativeAd_layout = null;
    target.mShimmer = null;
    target.onlyView = null;
    target.mVersionName_txtv = null;
  }
}
