/*
 * Base for the app's activities that, after BenihActivity's onCreate, passes the concrete
 * subclass's simple class name to GoogleAnalytics.sendScreenName.
 */
package com.obretia.textonphoto;

import android.os.Bundle;

import com.obretia.textonphoto.stats.GoogleAnalytics;

import id.zelory.benih.ui.BenihActivity;

public abstract class BaseActivity extends BenihActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleAnalytics.getInstance(this).sendScreenName(getClass().getSimpleName());
    }
}
