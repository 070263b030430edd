/*
 * Binds PreviewImageActivity's imagePreview field to the view with id imageView and its toolbar
 * field to the view with id toolbar. Each is looked up as a required view whose absence is
 * reported by naming the field. unbind sets both fields back to null, so the activity keeps no
 * view references afterwards.
 */
package com.obretia.textonphoto.ui.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obretia.textonphoto.R;

public class PreviewImageActivity$$ViewBinder<T extends PreviewImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imagePreview'");
    target.imagePreview = finder.castView(view, R.id.imageView, "field 'imagePreview'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.imagePreview = null;
    target.toolbar = null;
  }
}
