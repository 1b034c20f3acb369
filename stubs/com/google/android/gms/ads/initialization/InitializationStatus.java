// Stand-in for the Google Mobile Ads SDK (not the real library): the status handed to the initialization callback.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
