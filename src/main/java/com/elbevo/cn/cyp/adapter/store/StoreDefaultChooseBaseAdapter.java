/*
 * Shows a list of option labels as radio-button rows, where tapping one marks only that row as
 * checked and passes the choice to the hosting StoreHome fragment. A parallel list of booleans,
 * indexed like the labels, holds the checked state. getView reads it to set each button, and the
 * click listener rebuilds it with only the tapped index true. The tapped label is kept in
 * mDefaultChooseName, and the adapter is refreshed so the visible rows redraw with the new state.
 */
package com.elbevo.cn.cyp.adapter.store;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.fragment.store.StoreHome;

import java.util.ArrayList;
import java.util.List;

public class StoreDefaultChooseBaseAdapter extends BaseAdapter {

    private Fragment fragment;
    private Context mContext;
    private List<String> mList;
    /**
     * Checked flag for each row, indexed like mList. getView reads the entry at position, so the
     * list must hold at least getCount() entries.
     */
    private List<Boolean> isCheck = new ArrayList<>();
    /**
     * Label of the last tapped row; it stays empty until a row is tapped.
     */
    private String mDefaultChooseName = "";

    /**
     * Starts with every row unchecked. The context comes from the fragment's activity, so the
     * fragment must be attached when this runs, and mList must not be null.
     */
    public StoreDefaultChooseBaseAdapter(List<String> mList, Fragment fragment) {
        this.mList = mList;
        this.fragment = fragment;
        this.mContext = fragment.getActivity();
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                isCheck.add(false);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (!TextUtils.isEmpty(mDefaultChooseName) && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mDefaultChooseName.equals(mList.get(i))) {
                    isCheck.add(true);
                } else {
                    isCheck.add(false);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the row's root layout parameters from the XML are
            // not resolved against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store_default_choose, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The holder is reused across positions, so the text, checked state and listener are all
        // set again on every call.
        viewHolder.rbDefaultChoose.setText(mList.get(position).toString());

        // Clearing and refilling the flags leaves exactly one true entry, at the tapped position.
        // For example, tapping row 1 of three labels leaves false, true, false.
        final View.OnClickListener checkRow = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCheck.clear();
                for (int i = 0; i < mList.size(); i++) {
                    if (position == i) {
                        isCheck.add(true);
                    } else {
                        isCheck.add(false);
                    }
                }
                mDefaultChooseName = mList.get(position);
                notifyDataSetChanged();
            }
        };
        // The guard skips the lookup for an empty list, though getView is not normally called when
        // getCount() is zero.
        if (mList.size() > 0) {
            viewHolder.rbDefaultChoose.setChecked(isCheck.get(position));
        }

        // Row 0 maps to StoreHome.LOC_DISTANCE, row 1 to StoreHome.LOC_RATE, and any later row to
        // an empty string.
        String orderby = "";
        if (position == 0) {
            orderby = StoreHome.LOC_DISTANCE;
        } else if (position == 1) {
            orderby = StoreHome.LOC_RATE;
        }
        final String finalOrderby = orderby;
        // The one listener first marks the tapped row, then hands the choice to the fragment. The
        // fragment is cast to StoreHome, so hosting this adapter in any other fragment throws
        // ClassCastException on click.
        viewHolder.rbDefaultChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkRow.onClick(v);
                ((StoreHome) fragment).setTvDefaultSelection(mList.get(position), finalOrderby);
            }
        });
        //点击后赋值给主界面默认选择框text
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.rb_default_choose)
        RadioButton rbDefaultChoose;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
