/*
 * Supplies the rows of a popup list, each inflated from item_popwindow with one TextView whose
 * text comes from a Province's name, a City's name or a String item. The constructor takes the
 * fragment's activity as the inflation context, so the fragment must be attached when the adapter
 * is built.
 */
package com.elbevo.cn.cyp.adapter.popwindow;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.City;
import com.elbevo.cn.cyp.bean.Province;

import java.util.List;

public class PopwindowBaseAdapter extends BaseAdapter {

    private Fragment fragment;
    private Context context;
    private List objects;

    public PopwindowBaseAdapter(Fragment fragment, List objects){
        this.fragment = fragment;
        this.objects = objects;
        context = fragment.getActivity();
    }
    @Override
    public int getCount() {
        // A null list is read as zero rows.
        return objects == null ? 0 : objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled row carries its ViewHolder in the view tag, so findViewById runs only once
        // for each inflated row.
        if (view == null){
            view = (LayoutInflater.from(context)).inflate(R.layout.item_popwindow,viewGroup,false);
            holder = new ViewHolder();
            holder.mTextView = (TextView) view.findViewById(R.id.tv_popwindow);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        Object item = getItem(i);
        if (item instanceof Province){
        Province province = (Province) item;
            holder.mTextView.setText(province.getName());
        }else if (item instanceof City){
            City city = (City) item;
            holder.mTextView.setText(city.getName());
        }
        // Province, City and String are the only item types that set the text; any other item
        // leaves the row showing the text it last had.
        if (item instanceof String){
            holder.mTextView.setText(item.toString());
        }
        return view;
    }


    static class ViewHolder{
        TextView mTextView;
    }
}
