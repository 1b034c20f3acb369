// Stand-in for the Google Mobile Ads SDK (not the real library): a native ad's assets; none is ever loaded.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    public abstract void a();

    public abstract void destroy();

    public abstract String c();

    public abstract String d();

    public abstract Image e();

    public abstract MediaContent f();

    public abstract String g();

    public abstract Double i();

    public abstract String j();

    public abstract static class Image {
        public abstract Drawable a();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
