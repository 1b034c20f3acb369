/*
 * Base for the app's screens: onCreate sets the subclass layout, binds its annotated views, stores
 * the application context and then runs the subclass hooks. It also pauses and resumes a
 * subclass-supplied GoogleAds instance with the activity, and offers helpers for starting other
 * activities.
 */
package com.lorrato.converters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lorrato.helper.AppExceptionHandling;
import com.lorrato.helper.GoogleAds;
import com.lorrato.sharedPreference.SharedPref;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context appContext;
    protected GoogleAds googleAds;
    protected AppExceptionHandling exceptionHandling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before ButterKnife.bind can find views, and
        // binding comes before initExtras and setupToolbar so subclasses can use bound fields
        // there.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        appContext = getApplicationContext();

        initExtras(savedInstanceState);
        setupToolbar(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (googleAds != null)
            googleAds.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (googleAds != null) {
            // Ads resume only when the removeads preference is false, its default; pause runs
            // regardless.
            if (!SharedPref.getInstance(this).getBoolean("removeads", false))
                googleAds.resume();
        }
    }

    protected void openActivity(Class clazz) {
        openActivityWithExtras(clazz, null);
    }

    protected void openActivityWithExtras(Class clazz, Bundle extras) {
        try {
            Intent intent = new Intent(this, clazz);
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initExtras(Bundle savedInstanceState);

    protected abstract void setupToolbar(Bundle savedInstanceState);
}
