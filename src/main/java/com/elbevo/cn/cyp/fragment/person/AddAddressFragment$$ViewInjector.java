/*
 * Connects the address form's eight layout views to the matching fields of an AddAddressFragment,
 * and later clears those fields. ButterKnife calls inject with a finder, the fragment and the root
 * view to look each view up by its id and cast it to the field's type, and calls reset to drop all
 * eight references. The view ids and field names here must match the fragment's @InjectView
 * fields.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class AddAddressFragment$$ViewInjector<T extends com.elbevo.cn.cyp.fragment.person.AddAddressFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails here, with the
   * quoted field name in the message, rather than leaving a null field. Each found view is cast to
   * the field's declared type before it is assigned.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name_add_address, "field 'etNameAddAddress'");
    target.etNameAddAddress = finder.castView(view, R.id.et_name_add_address, "field 'etNameAddAddress'");
    view = finder.findRequiredView(source, R.id.et_phone_add_address, "field 'etPhoneAddAddress'");
    target.etPhoneAddAddress = finder.castView(view, R.id.et_phone_add_address, "field 'etPhoneAddAddress'");
    view = finder.findRequiredView(source, R.id.tv_province_add_address, "field 'tvProvinceAddAddress'");
    target.tvProvinceAddAddress = finder.castView(view, R.id.tv_province_add_address, "field 'tvProvinceAddAddress'");
    view = finder.findRequiredView(source, R.id.tv_city_add_address, "field 'tvCityAddAddress'");
    target.tvCityAddAddress = finder.castView(view, R.id.tv_city_add_address, "field 'tvCityAddAddress'");
    view = finder.findRequiredView(source, R.id.et_address_add_address, "field 'etAddressAddAddress'");
    target.etAddressAddAddress = finder.castView(view, R.id.et_address_add_address, "field 'etAddressAddAddress'");
    view = finder.findRequiredView(source, R.id.tv_encode_add_address, "field 'tvEncodeAddAddress'");
    target.tvEncodeAddAddress = finder.castView(view, R.id.tv_encode_add_address, "field 'tvEncodeAddAddress'");
    view = finder.findRequiredView(source, R.id.ck_default_address, "field 'ckDefaultAddress'");
    target.ckDefaultAddress = finder.castView(view, R.id.ck_default_address, "field 'ckDefaultAddress'");
    view = finder.findRequiredView(source, R.id.tv_save_address, "field 'tvSaveAddress'");
    target.tvSaveAddress = finder.castView(view, R.id.tv_save_address, "field 'tvSaveAddress'");
  }

  /**
   * Nulls the same eight fields inject set, so the fragment keeps no view references after its
   * view hierarchy is torn down.
   */
  @Override public void reset(T target) {
    target.etNameAddAddress = null;
    target.etPhoneAddAddress = null;
    target.tvProvinceAddAddress = null;
    target.tvCityAddAddress = null;
    target.etAddressAddAddress = null;
    target.tvEncodeAddAddress = null;
    target.ckDefaultAddress = null;
    target.tvSaveAddress = null;
  }
}
