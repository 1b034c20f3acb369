// Stand-in for the Google Mobile Ads SDK (not the real library): ad events, all empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void d() {
    }

    public void e(LoadAdError error) {
    }

    public void g() {
    }

    public void o() {
    }

    public void y0() {
    }
}
