/*
 * Fills the activity's view fields by looking up each id under the given root view and casting it
 * to the field's type, and clears those fields again on unbind. The constructor is marked to run
 * on the UI thread and must finish before the activity uses the fields. Unbind succeeds once; a
 * second call throws.
 */
package com.lorrato.converters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.numberstowords.converter.R;

public class LanguageSelectionActivity_ViewBinding implements Unbinder {
    private LanguageSelectionActivity activity;

    @UiThread
    public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // quoted field name appears in that error message.
        activity.mToolBar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        activity.mAdlayout = Utils.findRequiredViewAsType(view, R.id.ad_view, "field 'mAdlayout'", FrameLayout.class);
        activity.adsLayout = Utils.findRequiredViewAsType(view, R.id.ads_layout, "field 'adsLayout'", LinearLayout.class);
        activity.languageRecyclerView = Utils.findRequiredViewAsType(view, R.id.language_recycler_view, "field 'languageRecyclerView'", RecyclerView.class);
        activity.languageSearchView = Utils.findRequiredViewAsType(view, R.id.search_view, "field 'languageSearchView'", SearchView.class);
        activity.mShimmer = Utils.findRequiredViewAsType(view, R.id.shimmer_eefects, "field 'mShimmer'", ShimmerFrameLayout.class);
    }

    @Override
    public void unbind() {
        LanguageSelectionActivity target = this.activity;
        if (target != null) {
            // Dropping the activity reference first marks the binding as cleared, which is what
            // makes a later unbind fail.
            this.activity = null;
            target.mToolBar = null;
            target.mAdlayout = null;
            target.adsLayout = null;
            target.languageRecyclerView = null;
            target.languageSearchView = null;
            target.mShimmer = null;
            return;
        }
        // Reached only when the activity reference is already null, that is, on a repeated unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
