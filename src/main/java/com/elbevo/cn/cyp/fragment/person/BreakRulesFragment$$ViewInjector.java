/*
 * Binds the ten view fields of a BreakRulesFragment to the views with matching ids under the given
 * source, and clears them again later. inject looks up each id as required and casts it to the
 * field's declared type. reset sets the same ten fields to null, so the fragment stops holding its
 * views once it is unbound.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

/**
 * The type bound lets T be BreakRulesFragment or a subclass, so the package-private fields of the
 * fragment can be assigned directly from this same package.
 */
public class BreakRulesFragment$$ViewInjector<T extends BreakRulesFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup: if the id is absent from source, ButterKnife's finder throws an
    // error that names the quoted field, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_province_break_rules, "field 'tvProvinceBreakRules'");
    // castView checks the found view against the field's declared type and uses the same id and
    // description in any error it raises.
    target.tvProvinceBreakRules = finder.castView(view, R.id.tv_province_break_rules, "field 'tvProvinceBreakRules'");
    view = finder.findRequiredView(source, R.id.tv_city_break_rules, "field 'tvCityBreakRules'");
    target.tvCityBreakRules = finder.castView(view, R.id.tv_city_break_rules, "field 'tvCityBreakRules'");
    view = finder.findRequiredView(source, R.id.tv_plate_number_one_break_rules, "field 'tvPlateNumberOneBreakRules'");
    target.tvPlateNumberOneBreakRules = finder.castView(view, R.id.tv_plate_number_one_break_rules, "field 'tvPlateNumberOneBreakRules'");
    view = finder.findRequiredView(source, R.id.tv_plate_number_two_break_rules, "field 'tvPlateNumberTwoBreakRules'");
    target.tvPlateNumberTwoBreakRules = finder.castView(view, R.id.tv_plate_number_two_break_rules, "field 'tvPlateNumberTwoBreakRules'");
    view = finder.findRequiredView(source, R.id.et_plate_number_third_break_rules, "field 'etPlateNumberThirdBreakRules'");
    target.etPlateNumberThirdBreakRules = finder.castView(view, R.id.et_plate_number_third_break_rules, "field 'etPlateNumberThirdBreakRules'");
    view = finder.findRequiredView(source, R.id.et_engine_type_break_rules, "field 'etEngineTypeBreakRules'");
    target.etEngineTypeBreakRules = finder.castView(view, R.id.et_engine_type_break_rules, "field 'etEngineTypeBreakRules'");
    view = finder.findRequiredView(source, R.id.ll_engine_type_break_rules, "field 'llEngineTypeBreakRules'");
    target.llEngineTypeBreakRules = finder.castView(view, R.id.ll_engine_type_break_rules, "field 'llEngineTypeBreakRules'");
    view = finder.findRequiredView(source, R.id.et_frame_number_break_rules, "field 'etFrameNumberBreakRules'");
    target.etFrameNumberBreakRules = finder.castView(view, R.id.et_frame_number_break_rules, "field 'etFrameNumberBreakRules'");
    view = finder.findRequiredView(source, R.id.ll_frame_number_break_rules, "field 'llFrameNumberBreakRules'");
    target.llFrameNumberBreakRules = finder.castView(view, R.id.ll_frame_number_break_rules, "field 'llFrameNumberBreakRules'");
    view = finder.findRequiredView(source, R.id.tv_find_break_rules_result, "field 'tvFindBreakRulesResult'");
    target.tvFindBreakRulesResult = finder.castView(view, R.id.tv_find_break_rules_result, "field 'tvFindBreakRulesResult'");
  }

  /**
   * reset must cover every field that inject assigns. The fragment's onDestroyView reaches it
   * through ButterKnife.reset.
   */
  @Override public void reset(T target) {
    target.tvProvinceBreakRules = null;
    target.tvCityBreakRules = null;
    target.tvPlateNumberOneBreakRules = null;
    target.tvPlateNumberTwoBreakRules = null;
    target.etPlateNumberThirdBreakRules = null;
    target.etEngineTypeBreakRules = null;
    target.llEngineTypeBreakRules = null;
    target.etFrameNumberBreakRules = null;
    target.llFrameNumberBreakRules = null;
    target.tvFindBreakRulesResult = null;
  }
}
