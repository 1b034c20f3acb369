/*
 * Shows the about screen. BaseActivity inflates its layout, binds mToolbar and then calls
 * setupToolbar, which installs the toolbar as the action bar with a title and a back arrow that
 * acts like the system back button.
 */
package com.lorrato.converters;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.numberstowords.converter.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
    }

    @Override
    protected void setupToolbar(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // Removes any custom view from the action bar before the title is set.
            getSupportActionBar().setCustomView(null);
            mToolbar.setTitle(R.string.about);
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }
}
