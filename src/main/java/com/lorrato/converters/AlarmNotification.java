/*
 * Receives an alarm launch with no title bar and forwards the alarm_id extra (0 when absent) to
 * SplashActivity only when LifecycleHandler.shouldLaunchApp allows it; it finishes itself at once
 * in both cases.
 */
package com.lorrato.converters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.lorrato.helper.LifecycleHandler;

public class AlarmNotification extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int alarmId = getIntent().getIntExtra("alarm_id", 0);
        if (LifecycleHandler.shouldLaunchApp(this)) {
            Intent i = new Intent(this, SplashActivity.class);
            i.putExtra("alarm_id", alarmId);
            startActivity(i);
        }
        finish();
    }
}
