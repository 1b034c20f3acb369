// Stand-in for the Google Mobile Ads SDK (not the real library): native ad loads end in "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.e(new LoadAdError(3, "No fill"));
            }
        });
    }

    public static final class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder b(NativeAd.OnNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder c(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder d(NativeAdOptions options) {
            return this;
        }

        public AdLoader a() {
            return new AdLoader(listener);
        }
    }
}
