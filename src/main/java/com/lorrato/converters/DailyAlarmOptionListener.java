/*
 * Holds a daily or non-daily choice from an option dialog in the activity's isDaily field, then
 * either restores it from the "is_daily" preference or saves it and updates the alarm.
 */
package com.lorrato.converters;

import com.lorrato.listener.OptionDialogClickListener;
import com.lorrato.sharedPreference.SharedPref;

class DailyAlarmOptionListener implements OptionDialogClickListener {
  MainActivity activity;
  DailyAlarmOptionListener(MainActivity ctx) {this.activity=ctx;}
  @Override
  public void onOptionSelected(int index) {
    // Index 0 selects daily, and any other index selects non-daily.
    if(index==0) activity.isDaily =true;
    else activity.isDaily =false;
  }

  @Override
  public void onPositiveClick() {
    activity.isDaily = SharedPref.getInstance(activity.appContext).getBoolean("is_daily", true);
  }

  @Override
  public void onNegativeClick() {
    // Alarms change only when the choice differs from the stored value, so picking the current
    // setting again does nothing.
    if(SharedPref.getInstance(activity.appContext).getBoolean("is_daily", true) != activity.isDaily) {
      SharedPref.getInstance(activity.appContext).putBoolean("is_daily", activity.isDaily);
      if (activity.isDaily) {
        Constants.cancelAlarm(activity.appContext);
        Constants.scheduleDailyAlarm(activity);
      } else {
        Constants.cancelAlarm(activity);
      }
    }
  }
}
