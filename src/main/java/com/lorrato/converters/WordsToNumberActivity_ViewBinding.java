/*
 * Binds WordsToNumberActivity's toolbar, title, ad containers, input and output views by ID from
 * an inflated layout, and unbind clears them. Each lookup fails loudly if a view is missing or of
 * the wrong type, so the layout must contain every listed ID.
 */
package com.lorrato.converters;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.numberstowords.converter.R;

public class WordsToNumberActivity_ViewBinding implements Unbinder {
  private WordsToNumberActivity target;

  @UiThread
  public WordsToNumberActivity_ViewBinding(WordsToNumberActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.titleTbTv = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTbTv'", TextView.class);
    target.mAdlayout = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdlayout'", FrameLayout.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.ads_layout, "field 'adsLayout'", LinearLayout.class);
    target.enterNumberEditText = Utils.findRequiredViewAsType(source, R.id.numer_et, "field 'enterNumberEditText'", EditText.class);
    // outputEditText is bound as a TextView, so its declared field type has to accept a TextView.
    target.outputEditText = Utils.findRequiredViewAsType(source, R.id.output_edit_text, "field 'outputEditText'", TextView.class);
    target.mShimmer = Utils.findRequiredViewAsType(source, R.id.shimmer_eefects, "field 'mShimmer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    WordsToNumberActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.titleTbTv = null;
    target.mAdlayout = null;
    target.adsLayout = null;
    target.enterNumberEditText = null;
    target.outputEditText = null;
    target.mShimmer = null;
  }
}
