/*
 * Connects the fragment's view fields to the views of its inflated layout, and later disconnects
 * them. inject looks up nine views by resource id and assigns each one to the matching field.
 * reset sets those same nine fields back to null.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbevo.cn.cyp.R;

public class AddTheCarInfoFragment$$ViewInjector<T extends AddTheCarInfoFragment> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with an error naming the field when the id is absent from source, so
     * each of these nine views must exist in the layout. castView then casts the view to the
     * field's declared type, and the quoted text is used only in error messages.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_brand_car_info, "field 'tvBrandCarInfo'");
        target.tvBrandCarInfo = finder.castView(view, R.id.tv_brand_car_info, "field 'tvBrandCarInfo'");
        view = finder.findRequiredView(source, R.id.ll_brand_car_info, "field 'llBrandCarInfo'");
        target.llBrandCarInfo = finder.castView(view, R.id.ll_brand_car_info, "field 'llBrandCarInfo'");
        view = finder.findRequiredView(source, R.id.tv_area_car_info, "field 'tvAreaCarInfo'");
        target.tvAreaCarInfo = finder.castView(view, R.id.tv_area_car_info, "field 'tvAreaCarInfo'");
        view = finder.findRequiredView(source, R.id.tv_letter_car_info, "field 'tvLetterCarInfo'");
        target.tvLetterCarInfo = finder.castView(view, R.id.tv_letter_car_info, "field 'tvLetterCarInfo'");
        view = finder.findRequiredView(source, R.id.et_5_car_info, "field 'et5CarInfo'");
        target.et5CarInfo = finder.castView(view, R.id.et_5_car_info, "field 'et5CarInfo'");
        view = finder.findRequiredView(source, R.id.tv_car_type_car_info, "field 'tvCarTypeCarInfo'");
        target.tvCarTypeCarInfo = finder.castView(view, R.id.tv_car_type_car_info, "field 'tvCarTypeCarInfo'");
        view = finder.findRequiredView(source, R.id.ll_car_type_car_info, "field 'llCarTypeCarInfo'");
        target.llCarTypeCarInfo = finder.castView(view, R.id.ll_car_type_car_info, "field 'llCarTypeCarInfo'");
        view = finder.findRequiredView(source, R.id.tv_number_year, "field 'tvNumberYear'");
        target.tvNumberYear = finder.castView(view, R.id.tv_number_year, "field 'tvNumberYear'");
        view = finder.findRequiredView(source, R.id.tv_save_car_info, "field 'tvSaveCarInfo'");
        target.tvSaveCarInfo = finder.castView(view, R.id.tv_save_car_info, "field 'tvSaveCarInfo'");
    }

    /**
     * Reached through ButterKnife.reset in the fragment's onDestroyView, so the fragment holds no
     * views from a destroyed layout.
     */
    @Override public void reset(T target) {
        target.tvBrandCarInfo = null;
        target.llBrandCarInfo = null;
        target.tvAreaCarInfo = null;
        target.tvLetterCarInfo = null;
        target.et5CarInfo = null;
        target.tvCarTypeCarInfo = null;
        target.llCarTypeCarInfo = null;
        target.tvNumberYear = null;
        target.tvSaveCarInfo = null;
    }
}
