package com.lorrato.helper;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Wraps the UMP consent state. getInstance shares one instance, while the public constructor, used
 * by AppOpenManager, makes a separate wrapper.
 */
public class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;
    private final ConsentInformation consentInformation;

    public GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Created on first call. Later calls ignore their context argument.
     */
    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    /**
     * Helper method to determine if the app can request ads.
     */
    public boolean canRequestAds() {
        return this.consentInformation.canRequestAds();
    }

    /**
     * Helper method to determine if the privacy options form is required.
     */
    public boolean isPrivacyOptionsRequired() {
        return this.consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Interface for implementing a callback to be invoked after consent gathering completes.
     */
    public interface OnConsentGatheringCompleteListener {
        void onConsentGatheringComplete(FormError formError);
    }

    /**
     * Helper method to call the UMP Consent Information SDK to request consent information and
     * load the consent form if necessary.
     */
    public void gatherConsent(
            Activity activity,
            OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        ConsentDebugSettings debugSettings =
                new ConsentDebugSettings.Builder(activity)
                        .build();

        // Create a ConsentRequestParameters object.
        ConsentRequestParameters params =
                new ConsentRequestParameters.Builder()
                        .setConsentDebugSettings(debugSettings)
                        .build();

        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                // Consent information updated successfully.
                () -> loadConsentForm(activity, onConsentGatheringCompleteListener),
                // Consent gathering failed.
                formError -> notifyFormDismissed(onConsentGatheringCompleteListener, formError));
    }

    /**
     * Static, so the callback holds no reference to this manager.
     */
    private static void loadConsentForm(
            Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        // Release only loads a form if consent is required.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity, formError -> notifyConsentComplete(onConsentGatheringCompleteListener, formError));
    }

    /**
     * Failure and completion both end in the same listener call. Callers can tell them apart only
     * by the error they receive.
     */
    private static void notifyFormDismissed(
            OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, FormError formError) {
        // Consent gathering failed.
        onConsentGatheringCompleteListener.onConsentGatheringComplete(formError);
    }

    private static void notifyConsentComplete(
            OnConsentGatheringCompleteListener onConsentGatheringCompleteListener,
            FormError formError) {
        // Consent has been gathered.
        onConsentGatheringCompleteListener.onConsentGatheringComplete(formError);
    }
}
