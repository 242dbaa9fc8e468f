/*
 * Binds the four view fields of PersonInfoFragment to views found by id in the given source, and
 * clears them again in reset. inject has to run before the fragment uses those fields. After reset
 * they are null, which the fragment's network callbacks check before touching the avatar or
 * nickname views.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonInfoFragment$$ViewInjector<T extends PersonInfoFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is first looked up as a required view and then cast to the field's type. The
    // quoted text names the field when the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.sdv_head_person_info, "field 'sdvHeadPersonInfo'");
    target.sdvHeadPersonInfo = finder.castView(view, R.id.sdv_head_person_info, "field 'sdvHeadPersonInfo'");
    view = finder.findRequiredView(source, R.id.tv_nickname_person_info, "field 'tvNicknamePersonInfo'");
    target.tvNicknamePersonInfo = finder.castView(view, R.id.tv_nickname_person_info, "field 'tvNicknamePersonInfo'");
    view = finder.findRequiredView(source, R.id.tv_logout_person_info, "field 'tvLogoutPersonInfo'");
    target.tvLogoutPersonInfo = finder.castView(view, R.id.tv_logout_person_info, "field 'tvLogoutPersonInfo'");
    view = finder.findRequiredView(source, R.id.et_nickname_person_info, "field 'etNicknamePersonInfo'");
    target.etNicknamePersonInfo = finder.castView(view, R.id.et_nickname_person_info, "field 'etNicknamePersonInfo'");
  }

  @Override public void reset(T target) {
    // Nulling every bound field lets late callbacks tell that the fragment's view is gone.
    target.sdvHeadPersonInfo = null;
    target.tvNicknamePersonInfo = null;
    target.tvLogoutPersonInfo = null;
    target.etNicknamePersonInfo = null;
  }
}
