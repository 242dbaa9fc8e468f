/*
 * Feeds a list of CarBrand beans to an AdapterView through the BaseAdapter contract. getView
 * reuses the convertView that the AdapterView supplies and keeps its ViewHolder in the view's tag.
 * As a result, inflation and ButterKnife lookups happen only once per cell view. getView then
 * fills the logo and name from the brand at that position.
 */
package com.elbevo.cn.cyp.adapter.person;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.CarBrand;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 热门品牌: the hot-brand grid of AddTheCarFragment, a logo and a name per brand. The grid's own
 * item listener opens AddTheCarInfoFragment for the tapped brand.
 */
public class HotBrandCarBaseAdapter extends BaseAdapter {

    private Context mContext;
    private List<CarBrand> mListCarBrand;

    public HotBrandCarBaseAdapter(List<CarBrand> list, Fragment fragment) {
        mListCarBrand = list;
        mContext = fragment.getActivity();
    }

    @Override
    public int getCount() {
        return mListCarBrand.size();
    }

    @Override
    public Object getItem(int position) {
        return mListCarBrand.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_brand_car, parent, false);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder as the tag is what lets the else branch recover it from a
            // recycled view without another lookup.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CarBrand carBrand = mListCarBrand.get(position);
        // 品牌logo
        if (!TextUtils.isEmpty(carBrand.getLogo())) {
            // Only a non-empty logo string is parsed into a URI and loaded.
            viewHolder.sdvHotBrandCar.setImageURI(Uri.parse(carBrand.getLogo()));
        }
        // 品牌名称
        viewHolder.tvHotBrandCar.setText(carBrand.getName());
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.sdv_hot_brand_car)
        @Optional
        SimpleDraweeView sdvHotBrandCar;
        @InjectView(R.id.tv_hot_brand_car)
        @Optional
        TextView tvHotBrandCar;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
