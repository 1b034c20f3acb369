/*
 * Connects the activity's view fields to views under a given root: the constructor fills each
 * field by its resource id, and unbind sets them all to null again. The target reference is kept
 * so unbind reaches the same activity, and clearing it marks the binding as used up.
 */
package com.lorrato.converters;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.numberstowords.converter.R;

public class NumbersToWordsActivity_ViewBinding implements Unbinder {
  private NumbersToWordsActivity target;

  /**
   * Runs on the UI thread, with source as the root searched. Each lookup throws if the id is
   * absent or the view is not of the given class, and the quoted field name appears in that error
   * message.
   */
  @UiThread
  public NumbersToWordsActivity_ViewBinding(NumbersToWordsActivity target, View source) {
    this.target = target;

    // Each field is bound to one id, and unbind clears the same fields.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.titleTbTv = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTbTv'", TextView.class);
    target.languageNameTv = Utils.findRequiredViewAsType(source, R.id.language_name_tv, "field 'languageNameTv'", TextView.class);
    target.langTbTv = Utils.findRequiredViewAsType(source, R.id.lang_title_tv, "field 'langTbTv'", TextView.class);
    target.translateBtn = Utils.findRequiredViewAsType(source, R.id.translate_btn, "field 'translateBtn'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mAdlayout = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdlayout'", FrameLayout.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.ads_layout, "field 'adsLayout'", LinearLayout.class);
    target.enterNumberEditText = Utils.findRequiredViewAsType(source, R.id.numer_et, "field 'enterNumberEditText'", EditText.class);
    target.outputEditText = Utils.findRequiredViewAsType(source, R.id.output_edit_text, "field 'outputEditText'", TextView.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.country_spinner, "field 'countrySpinner'", Spinner.class);
    target.countryLayout = Utils.findRequiredViewAsType(source, R.id.country_ll, "field 'countryLayout'", LinearLayout.class);
    target.mShimmer = Utils.findRequiredViewAsType(source, R.id.shimmer_eefects, "field 'mShimmer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    NumbersToWordsActivity target = this.target;
    // A second unbind fails here instead of clearing fields on an activity that is no longer
    // tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to its views, so any later use of these fields
    // meets null.
    target.mToolBar = null;
    target.titleTbTv = null;
    target.languageNameTv = null;
    target.langTbTv = null;
    target.translateBtn = null;
    target.progressBar = null;
    target.mAdlayout = null;
    target.adsLayout = null;
    target.enterNumberEditText = null;
    target.outputEditText = null;
    target.countrySpinner = null;
    target.countryLayout = null;
    target.mShimmer = null;
  }
}
