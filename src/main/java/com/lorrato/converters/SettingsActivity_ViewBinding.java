/*
 * Binds views for SettingsActivity by looking up each @BindView view under a root view and storing
 * it in the matching activity field. All 11 annotated fields are filled in the constructor and set
 * back to null in unbind. The binder keeps a reference to the activity until it is unbound.
 */
package com.lorrato.converters;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.numberstowords.converter.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view has a different
   * type. The quoted field name is used only in that error message, so the activity never sees a
   * partly bound state.
   */
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.dailyNotification_Segment = Utils.findRequiredViewAsType(source, R.id.daily_notification_segment, "field 'dailyNotification_Segment'", SegmentedGroup.class);
    target.dailyNotificationOn_Btn = Utils.findRequiredViewAsType(source, R.id.daily_notification_on_btn, "field 'dailyNotificationOn_Btn'", RadioButton.class);
    target.dailyNotificationOff_Btn = Utils.findRequiredViewAsType(source, R.id.daily_notification_off_btn, "field 'dailyNotificationOff_Btn'", RadioButton.class);
    target.privacyLayout = Utils.findRequiredViewAsType(source, R.id.privacy_layout, "field 'privacyLayout'", LinearLayout.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.ads_layout, "field 'adsLayout'", LinearLayout.class);
    target.mAdlayout = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdlayout'", FrameLayout.class);
    target.mShimmer = Utils.findRequiredViewAsType(source, R.id.shimmer_eefects, "field 'mShimmer'", ShimmerFrameLayout.class);
    target.mLayoutAskForPermission = Utils.findRequiredViewAsType(source, R.id.layout_askForPermission, "field 'mLayoutAskForPermission'", LinearLayout.class);
    target.mButtonAskForPermission = Utils.findRequiredViewAsType(source, R.id.btn_askForPermission, "field 'mButtonAskForPermission'", Button.class);
    target.mLayoutNotificationHideOrShow = Utils.findRequiredViewAsType(source, R.id.daily_notification_layout, "field 'mLayoutNotificationHideOrShow'", LinearLayout.class);
  }

  /**
   * Clears the same 11 fields the constructor set, so the activity holds no view references
   * afterwards.
   */
  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing, because target was set to null
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields means this binder no longer points at the
    // activity once unbinding begins.
    this.target = null;

    target.mToolbar = null;
    target.dailyNotification_Segment = null;
    target.dailyNotificationOn_Btn = null;
    target.dailyNotificationOff_Btn = null;
    target.privacyLayout = null;
    target.adsLayout = null;
    target.mAdlayout = null;
    target.mShimmer = null;
    target.mLayoutAskForPermission = null;
    target.mButtonAskForPermission = null;
    target.mLayoutNotificationHideOrShow = null;
  }
}
