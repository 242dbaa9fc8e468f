/*
 * Lists provinces as radio-button rows. Tapping one checks only that row, stores its short name,
 * and asks the hosting StoreHome fragment to load cities for that province's id. The checked state
 * lives in a boolean list indexed like the province list, and getView reads it for each row.
 * notifyDataSetChanged adds flags when there are fewer flags than provinces, setting true where a
 * province's short name equals the stored choice.
 */
package com.elbevo.cn.cyp.adapter.store;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.Province;
import com.elbevo.cn.cyp.fragment.store.StoreHome;

import java.util.ArrayList;
import java.util.List;

public class StoreProvinceBaseAdapter extends BaseAdapter {

    public String PROVINCE_TAIWAN = "3519";
    public String PROVINCE_XIANGGANG = "3520";
    public String PROVINCE_AOMEN = "3521";
    private Fragment fragment;
    private Context mContext;
    private List<Province> mListProvince;
    /**
     * One checked flag per province position; getView indexes it by position.
     */
    private List<Boolean> isCheck = new ArrayList<>();
    /**
     * Short name of the tapped province, compared with getShortname() when flags are added; empty
     * means nothing has been chosen yet.
     */
    private String mCurrentProvinceName = "";

    /**
     * Flags start all false for the provinces present now. An empty list leaves the flags empty
     * until notifyDataSetChanged adds them.
     */
    public StoreProvinceBaseAdapter(List<Province> mListProvince, Fragment fragment) {
        this.mListProvince = mListProvince;
        this.fragment = fragment;
        this.mContext = fragment.getActivity();
        if (mListProvince.size() > 0) {
            for (int i = 0; i < mListProvince.size(); i++) {
                isCheck.add(false);
            }
        }

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Rows without a flag yet (the provinces arrived after the adapter was made) get one.
        // Matches on getShortname(), while the row label shows getName(). mCurrentProvinceName
        // must therefore hold a short name.
        if (isCheck.size() < mListProvince.size()) {
            for (int i = 0; i < mListProvince.size(); i++) {
                if (mCurrentProvinceName.equals(mListProvince.get(i).getShortname())) {
                    isCheck.add(true);
                } else {
                    isCheck.add(false);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return mListProvince.size();
    }

    @Override
    public Object getItem(int position) {
        return mListProvince.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store_province, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rows are recycled, so the label, the listener and the checked state are set again on
        // each call.
        viewHolder.rbProvince.setText(mListProvince.get(position).getName());

        // The flags are rebuilt with only the tapped index true before the city request, and then
        // the refresh redraws the rows from them. The cast to StoreHome throws ClassCastException
        // if another fragment hosts this adapter.
        viewHolder.rbProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCheck.clear();
                for (int i = 0; i < mListProvince.size(); i++) {
                    if (position == i) {
                        isCheck.add(true);
                    } else {
                        isCheck.add(false);
                    }
                }
                Province province = mListProvince.get(position);
                mCurrentProvinceName = province.getShortname();
                ((StoreHome) fragment).requestCityData(province.getId());
                notifyDataSetChanged(); //选中适配器（select变化）
            }
        });
        if (mListProvince.size() > 0) {
            // rbProvince is injected as optional, so the row layout must still contain
            // rb_Province, or this call and the setText above act on a null field.
            viewHolder.rbProvince.setChecked(isCheck.get(position));
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.rb_Province)
        @Optional
        RadioButton rbProvince;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
