// Stand-in for the Google Mobile Ads SDK (not the real library): a controller with no video.
package com.google.android.gms.ads;

public final class VideoController {
    public boolean a() {
        return false;
    }

    public void b(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void a() {
        }
    }
}
