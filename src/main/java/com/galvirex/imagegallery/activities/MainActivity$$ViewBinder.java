/*
 * Attaches click handlers from the main layout to MainActivity. bind looks up three required views
 * by id and gives each a debouncing listener that forwards the click to the matching activity
 * method. No fields are bound, so unbind has nothing to release.
 */
package com.galvirex.imagegallery.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvirex.imagegallery.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted method if this id is absent from
    // the layout, so every id looked up here must exist in it.
    view = finder.findRequiredView(source, R.id.img1, "method 'onimage1buttonclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onimage1buttonclick();
      }
    });
    view = finder.findRequiredView(source, R.id.img2, "method 'onimage2buttonclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onimage2buttonclick();
      }
    });
    view = finder.findRequiredView(source, R.id.view_gallery_btn, "method 'onViewGalleryButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewGalleryButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
