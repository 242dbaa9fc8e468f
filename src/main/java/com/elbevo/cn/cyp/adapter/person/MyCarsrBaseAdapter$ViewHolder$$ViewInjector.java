/*
 * Binds the six optional row views of the car list holder (picture, name, info, default radio
 * button, edit and delete labels) from the given source by id. Every lookup goes through
 * findOptionalView, so an id the row layout lacks leaves that field null rather than raising an
 * error, and castView converts each found view to its declared field type. reset undoes the
 * binding by setting each of the six fields back to null.
 */
package com.elbevo.cn.cyp.adapter.person;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyCarsrBaseAdapter$ViewHolder$$ViewInjector<T extends MyCarsrBaseAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.sdv_picture_mycarsr, null);
    target.sdvPictureMycarsr = finder.castView(view, R.id.sdv_picture_mycarsr, "field 'sdvPictureMycarsr'");
    view = finder.findOptionalView(source, R.id.tv_name_mycarsr, null);
    target.tvNameMycarsr = finder.castView(view, R.id.tv_name_mycarsr, "field 'tvNameMycarsr'");
    view = finder.findOptionalView(source, R.id.tv_info_mycarsr, null);
    target.tvInfoMycarsr = finder.castView(view, R.id.tv_info_mycarsr, "field 'tvInfoMycarsr'");
    view = finder.findOptionalView(source, R.id.rb_default_car_mycarsr, null);
    target.rbDefaultCarMycarsr = finder.castView(view, R.id.rb_default_car_mycarsr, "field 'rbDefaultCarMycarsr'");
    view = finder.findOptionalView(source, R.id.tv_edit_mycarsr, null);
    target.tvEditMycarsr = finder.castView(view, R.id.tv_edit_mycarsr, "field 'tvEditMycarsr'");
    view = finder.findOptionalView(source, R.id.tv_delete_mycarsr, null);
    target.tvDeleteMycarsr = finder.castView(view, R.id.tv_delete_mycarsr, "field 'tvDeleteMycarsr'");
  }

  /**
   * Clears every field set by inject so the holder drops its view references.
   */
  @Override public void reset(T target) {
    target.sdvPictureMycarsr = null;
    target.tvNameMycarsr = null;
    target.tvInfoMycarsr = null;
    target.rbDefaultCarMycarsr = null;
    target.tvEditMycarsr = null;
    target.tvDeleteMycarsr = null;
  }
}
