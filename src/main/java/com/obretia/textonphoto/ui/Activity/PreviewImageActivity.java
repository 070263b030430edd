/*
 * Shows the image whose URI string arrives in the uriimage extra, below a toolbar titled Preview
 * whose up arrow finishes the activity.
 */
package com.obretia.textonphoto.ui.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.Bind;

import com.obretia.textonphoto.BaseActivity;
import com.obretia.textonphoto.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;

public class PreviewImageActivity extends BaseActivity {
    @Bind(R.id.imageView) ImageView imagePreview;
    @Bind(R.id.toolbar) Toolbar toolbar;

    @Override
    protected int getResourceLayout() {
        return R.layout.dp_preview_image;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        if(toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitle("Preview");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When extras exist, uriimage must be present, because Uri.parse throws on a null
            // string.
            Uri path = Uri.parse(bundle.getString("uriimage"));
            // A timestamp signature, no disk cache and a skipped memory cache make Glide decode
            // the image anew on each open. An image rewritten at the same URI is therefore not
            // shown stale.
            Glide.with(this).load(path).signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imagePreview);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar's up arrow arrives as android.R.id.home and simply finishes, returning
            // to the previous activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
