/*
 * Backs a ListView or similar AdapterView with a list of cities and shows each city's name. A tap
 * on a name asks the owning StoreHome fragment to reload its data for that city's short name and
 * code. Rows are reused through a ViewHolder kept in each view's tag.
 */
package com.elbevo.cn.cyp.adapter.store;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.City;
import com.elbevo.cn.cyp.fragment.store.StoreHome;

import java.util.List;

public class StoreCityBaseAdapter extends BaseAdapter {
    private List<City> mListCity;
    private Context mContext;
    private Fragment fragment;

    public StoreCityBaseAdapter(List<City> mListCity, Fragment fragment) {
        this.mListCity = mListCity;
        this.fragment = fragment;
        mContext = fragment.getActivity();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Found once per inflated row and then kept in the row's tag, so recycled rows skip the
     * lookup.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_city)
        @Optional
        TextView tvCity;

        ViewHolder(View view) {
            ButterKnife.inject(ViewHolder.this, view);
        }
    }

    @Override
    public int getCount() {
        return mListCity.size();
    }

    @Override
    public Object getItem(int position) {
        return mListCity.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow a city when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row can be reused. It is inflated without a parent and
        // tagged with its holder. Otherwise the stored holder is taken back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store_city, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final City city = mListCity.get(position);
        viewHolder.tvCity.setText(city.getName());
        // The listener is replaced on every bind so a reused row reports its current city. The
        // fragment cast requires the adapter to be built with a StoreHome.
        viewHolder.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StoreHome) fragment).clickCityfreshData(city.getShortname(), city.getCode());
            }
        });
        return convertView;
    }
}
