/*
 * Binds the ten view fields of ChefHome to views in its inflated layout and clears them again.
 * inject looks up each view by resource id with findRequiredView, which in ButterKnife throws when
 * the id is missing. castView then converts the view to the field's type, and the quoted field
 * name is used only in those error messages. ButterKnife.inject(target, view) and
 * ButterKnife.reset(target) in the fragment reach these two methods, so inject must run before any
 * field is read and reset after the view is destroyed.
 */
package com.elbevo.cn.cyp.fragment.chef;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class ChefHome$$ViewInjector<T extends ChefHome> implements ButterKnife.Injector<T> {
  /**
   * Every pair of lines reuses the one local view variable, so the pairs are independent of each
   * other; a layout missing any of these ids fails here, not later with a null field.
   */
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_match_chef, "field 'ivMatchChef'");
    target.ivMatchChef = finder.castView(view, R.id.iv_match_chef, "field 'ivMatchChef'");
    view = finder.findRequiredView(source, R.id.iv_match_dot_chef, "field 'ivMatchDotChef'");
    target.ivMatchDotChef = finder.castView(view, R.id.iv_match_dot_chef, "field 'ivMatchDotChef'");
    view = finder.findRequiredView(source, R.id.iv_match_scan_chef, "field 'ivMatchScanChef'");
    target.ivMatchScanChef = finder.castView(view, R.id.iv_match_scan_chef, "field 'ivMatchScanChef'");
    view = finder.findRequiredView(source, R.id.iv_matching_location_chef, "field 'ivMatchingLocationChef'");
    target.ivMatchingLocationChef = finder.castView(view, R.id.iv_matching_location_chef, "field 'ivMatchingLocationChef'");
    view = finder.findRequiredView(source, R.id.iv_match_result_chef, "field 'ivMatchResultChef'");
    target.ivMatchResultChef = finder.castView(view, R.id.iv_match_result_chef, "field 'ivMatchResultChef'");
    view = finder.findRequiredView(source, R.id.tv_match_result_person_chef, "field 'tvMatchResultPersonChef'");
    target.tvMatchResultPersonChef = finder.castView(view, R.id.tv_match_result_person_chef, "field 'tvMatchResultPersonChef'");
    view = finder.findRequiredView(source, R.id.iv_close_match_result, "field 'ivCloseMatchResult'");
    target.ivCloseMatchResult = finder.castView(view, R.id.iv_close_match_result, "field 'ivCloseMatchResult'");
    view = finder.findRequiredView(source, R.id.ll_match_chef, "field 'llMatchChef'");
    target.llMatchChef = finder.castView(view, R.id.ll_match_chef, "field 'llMatchChef'");
    view = finder.findRequiredView(source, R.id.fl_matching_chef, "field 'flMatchingChef'");
    target.flMatchingChef = finder.castView(view, R.id.fl_matching_chef, "field 'flMatchingChef'");
    view = finder.findRequiredView(source, R.id.ll_match_result_chef, "field 'llMatchResultChef'");
    target.llMatchResultChef = finder.castView(view, R.id.ll_match_result_chef, "field 'llMatchResultChef'");
  }

  /**
   * Nulls the same ten fields that inject set, so the fragment keeps no reference into a destroyed
   * view hierarchy; any field added to inject needs a matching line here.
   */
  public void reset(T target) {
    target.ivMatchChef = null;
    target.ivMatchDotChef = null;
    target.ivMatchScanChef = null;
    target.ivMatchingLocationChef = null;
    target.ivMatchResultChef = null;
    target.tvMatchResultPersonChef = null;
    target.ivCloseMatchResult = null;
    target.llMatchChef = null;
    target.flMatchingChef = null;
    target.llMatchResultChef = null;
  }
}
