/*
 * Opens the store link from the intent's "LINK" extra when it is present, then finishes itself as
 * soon as it is paused, so it never stays behind the store page.
 */
package com.lorrato.converters;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

public class PushNotification extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        String uriLink = getIntent().getStringExtra("LINK");
        if (!TextUtils.isEmpty(uriLink)) {
                    Constants.openPlayStore(this, uriLink);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

}
