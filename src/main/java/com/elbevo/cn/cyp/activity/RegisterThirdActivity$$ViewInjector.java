/*
 * Binds the six views of the phone-binding screen to the matching fields of a
 * RegisterThirdActivity, and clears them again. inject finds each id in the source through the
 * Finder and casts it to the field's type. reset nulls the same fields afterwards.
 */
package com.elbevo.cn.cyp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class RegisterThirdActivity$$ViewInjector<T extends RegisterThirdActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView makes every one of these ids mandatory: if one is missing from the layout,
   * injection stops with an error that names the field given in the string.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_actionbar, "field 'ivBackActionbar'");
    target.ivBackActionbar = finder.castView(view, R.id.iv_back_actionbar, "field 'ivBackActionbar'");
    view = finder.findRequiredView(source, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
    target.tvTitleActionbar = finder.castView(view, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
    view = finder.findRequiredView(source, R.id.et_phone_number_register, "field 'etPhoneNumberRegister'");
    target.etPhoneNumberRegister = finder.castView(view, R.id.et_phone_number_register, "field 'etPhoneNumberRegister'");
    view = finder.findRequiredView(source, R.id.et_security_code_register, "field 'etSecurityCodeRegister'");
    target.etSecurityCodeRegister = finder.castView(view, R.id.et_security_code_register, "field 'etSecurityCodeRegister'");
    view = finder.findRequiredView(source, R.id.tv_get_security_code_register, "field 'tvGetSecurityCodeRegister'");
    target.tvGetSecurityCodeRegister = finder.castView(view, R.id.tv_get_security_code_register, "field 'tvGetSecurityCodeRegister'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
  }

  /**
   * Sets each field that inject filled back to null, which drops the activity's references to
   * these views.
   */
  @Override public void reset(T target) {
    target.ivBackActionbar = null;
    target.tvTitleActionbar = null;
    target.etPhoneNumberRegister = null;
    target.etSecurityCodeRegister = null;
    target.tvGetSecurityCodeRegister = null;
    target.tvRegister = null;
  }
}
