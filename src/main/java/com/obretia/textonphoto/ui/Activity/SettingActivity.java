/*
 * Settings screen that supplies the dp_settings layout and installs its ButterKnife-bound toolbar
 * as the support action bar, adding nothing beyond BaseActivity otherwise.
 */
package com.obretia.textonphoto.ui.Activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.obretia.textonphoto.BaseActivity;
import com.obretia.textonphoto.R;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.toolbar) Toolbar toolbar;

    @Override
    protected int getResourceLayout() {
        return R.layout.dp_settings;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
    }
}
