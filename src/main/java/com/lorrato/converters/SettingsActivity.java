/*
 * Builds a settings screen where the user turns a daily notification on or off, opens a privacy
 * screen and sees a banner ad unless ads were removed. On API 33 and above, the notification
 * switch stays hidden behind a permission prompt until POST_NOTIFICATIONS is granted. initExtras
 * picks which of the two layouts to show, and onResume and onRequestPermissionsResult swap them
 * once the grant is seen. setupToolbar wires every listener, restores the saved switch and starts
 * the ad. The flag that chooses between asking the system and opening the settings dialog is kept
 * in the "MyPrefs" preferences so it survives restarts.
 */
package com.lorrato.converters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lorrato.helper.GoogleAds;
import com.lorrato.listener.BannerAdListener;
import com.lorrato.sharedPreference.SharedPref;
import com.numberstowords.converter.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Acts as its own BannerAdListener so the ad helper can call onAdLoaded to replace the shimmer
 * placeholder with the banner.
 */
public class SettingsActivity extends BaseActivity implements BannerAdListener {

    private NativeAd nativeAd;
    @BindView(R.id.ad_view)
    FrameLayout mAdlayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.shimmer_eefects)
    ShimmerFrameLayout mShimmer;

    @BindView(R.id.layout_askForPermission)
    LinearLayout mLayoutAskForPermission;
    @BindView(R.id.btn_askForPermission)
    Button mButtonAskForPermission;
    @BindView(R.id.daily_notification_layout)
    LinearLayout mLayoutNotificationHideOrShow;

    @BindView(R.id.daily_notification_segment)
    SegmentedGroup dailyNotification_Segment;

    @BindView(R.id.daily_notification_on_btn)
    RadioButton dailyNotificationOn_Btn;

    @BindView(R.id.daily_notification_off_btn)
    RadioButton dailyNotificationOff_Btn;

    @BindView(R.id.privacy_layout)
    LinearLayout privacyLayout;

    @BindView(R.id.ads_layout)
    LinearLayout adsLayout;

    /**
     * Mirrors the segment's checked button and is written only by the checked-change listener,
     * which persists it at once.
     */
    private boolean notificationSwitchOn;

    /**
     * False means the system permission prompt has not been requested yet; once true, the
     * permission button opens the settings dialog instead.
     */
    private boolean permissionRequested = false;
    /**
     * Key in the "MyPrefs" file that records a permission request was made, so permissionRequested
     * can be restored on the next launch.
     */
    private static final String PREF_NOTIFICATION_DIALOG_SHOWN = "SystemNotificationDialogShown";


    /**
     * The first press asks the system for the permission. Any later press, in this or a future
     * session, sends the user to the app's notification settings instead.
     */
    private void onPermissionButtonClick(View view) {
        if (!permissionRequested) {
            requestNotificationPermission();
        } else {
            showSettingsDialog();
        }
    }

    private void onPrivacyClick(View view) {
        openActivity(privacyActivity.class);
    }

    /**
     * Returns false when the key was never written, for example on a fresh install.
     */
    private boolean wasNotificationDialogShown() {
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        return prefs.getBoolean(PREF_NOTIFICATION_DIALOG_SHOWN, false);
    }

    private void showNotificationLayout() {
        mLayoutNotificationHideOrShow.setVisibility(View.VISIBLE);
        mLayoutAskForPermission.setVisibility(View.GONE);
    }

    /**
     * Does nothing below API 33, where no runtime notification permission exists. Request code 1
     * must match the check in onRequestPermissionsResult. The flag is saved before the result is
     * known, so even after a denial or a dismissed prompt the next button press shows the settings
     * dialog.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1);
                permissionRequested = true;
                saveNotificationDialogShown(true); // Save the state
            } else {
                Constants.isNotificationPermissionGranted = true;
                showNotificationLayout();
            }
        }
    }

    /**
     * apply() writes in the background, so a read right after this call may still see the old
     * value on disk, but not in memory.
     */
    private void saveNotificationDialogShown(boolean shown) {
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_NOTIFICATION_DIALOG_SHOWN, shown);
        editor.apply();
    }

    /**
     * The Settings button opens this package's system notification page. When the user comes back,
     * onResume rechecks the permission and reveals the switch if it was granted there.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Notifications Not Available")
                .setMessage("You have previously denied Notifications. Please go to settings to enable.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();  // User cancelled the dialog
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reports false below API 33, so onResume leaves the layouts alone there, while initExtras
     * handles older versions through its own SDK check.
     */
    private boolean hasNotificationPermission() {
        // Check permission state only for API 33+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return false;
        }

        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    private void onToolbarNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Called by the ad helper once a banner is ready. The shimmer is stopped and hidden, and the
     * container is shown.
     */
    @Override
    public void onAdLoaded() {

        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);

        mAdlayout.setVisibility(View.VISIBLE);

        // The height change only takes effect when the params are passed back through
        // setLayoutParams, which triggers a new layout with WRAP_CONTENT so the container fits the
        // banner.
        ViewGroup.LayoutParams params = mAdlayout.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAdlayout.setLayoutParams(params);
    }

    /**
     * Defaults to true when "switch-state" was never saved, so On is selected on first run.
     * setupToolbar calls this before attaching the checked-change listener, so restoring does not
     * reschedule or cancel alarms.
     */
    public void restoreDailyNotificationSwitch() {
        boolean dailyNotificationSwitchState = SharedPref.getInstance(appContext).getBoolean("switch-state", true);

        if (dailyNotificationSwitchState) {
            dailyNotificationOn_Btn.toggle();
        } else {
            dailyNotificationOff_Btn.toggle();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_banner;
    }

    /**
     * Destroys the native ad only if one was assigned.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Pauses the shimmer animation while the screen is not visible; onResume starts it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mShimmer.stopShimmer();
    }

    /**
     * Handles only request code 1 from requestNotificationPermission. An empty grantResults, as
     * with an interrupted request, or a denial leaves the permission prompt on screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Constants.isNotificationPermissionGranted = true;
                showNotificationLayout();
            }
        }
    }

    /**
     * Rechecking here catches a grant made in system settings through showSettingsDialog, as well
     * as one made while the activity was away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mShimmer.startShimmer();

        if (hasNotificationPermission()) {
            Constants.isNotificationPermissionGranted = true;
            showNotificationLayout();
            mLayoutNotificationHideOrShow.setVisibility(View.VISIBLE);
            mLayoutAskForPermission.setVisibility(View.GONE);
        }


    }

    /**
     * appContext is the context that SharedPref, GoogleAds and the alarm helpers receive elsewhere
     * in this class.
     */
    @Override
    protected void initExtras(Bundle savedInstanceState) {

        appContext = this;

        // Below API 33 notifications need no runtime grant, so the switch is shown directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (!hasNotificationPermission()) {
                mLayoutAskForPermission.setVisibility(View.VISIBLE);
                mLayoutNotificationHideOrShow.setVisibility(View.GONE);
            } else {
                mLayoutAskForPermission.setVisibility(View.GONE);
                mLayoutNotificationHideOrShow.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutAskForPermission.setVisibility(View.GONE);
            mLayoutNotificationHideOrShow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setupToolbar(Bundle savedInstanceState) {

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setCustomView(null);
            mToolbar.setTitle("Settings");
            mToolbar.setNavigationIcon(R.drawable.arrow_back);
            mToolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);
        }

        // Restores whether a request was already made, so after a restart the button opens the
        // settings dialog instead of asking again.
        permissionRequested = wasNotificationDialogShown();

        mButtonAskForPermission.setOnClickListener(this::onPermissionButtonClick);

        restoreDailyNotificationSwitch();

        // Every change saves "switch-state", but alarms change only when the new choice differs
        // from "is_daily" (default true). Example: with "is_daily" true, picking Off stores false
        // and cancels the alarm, then picking On stores true and schedules it again.
        dailyNotification_Segment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == dailyNotificationOn_Btn.getId()) {
                    notificationSwitchOn = true;
                } else {
                    notificationSwitchOn = false;
                }

                SharedPref.getInstance(appContext).putBoolean("switch-state", notificationSwitchOn);

                boolean isDailyAlarmSetting = SharedPref.getInstance(appContext).getBoolean("is_daily", true);

                //Schedule New Notification if settings changes, if Settings is not same already
                if (isDailyAlarmSetting != notificationSwitchOn) {
                    SharedPref.getInstance(appContext).putBoolean("is_daily", notificationSwitchOn);

                    if (notificationSwitchOn) {
                        Constants.scheduleDailyAlarm(appContext);
                    } else {
                        Constants.cancelAlarm(appContext);
                    }
                }
            }
        });

        // When "removeads" is true, the whole ad section is hidden and no banner is requested, so
        // the shimmer is never started here.
        boolean isBillingEnabled = SharedPref.getInstance(appContext).getBoolean("removeads", false);

        if (isBillingEnabled) {
            adsLayout.setVisibility(View.GONE);
        } else {
            mShimmer.startShimmer();
            googleAds = new GoogleAds(appContext, this);
            googleAds.showBanner(mAdlayout);
            googleAds.setInterstitialAdId(getString(R.string.admob_interstitial_id));
            googleAds.setBannerAdListener(this);
            adsLayout.setVisibility(View.VISIBLE);
        }

        privacyLayout.setOnClickListener(this::onPrivacyClick);
    }
}
