/*
 * Lists the user's cars in a ListView adapter, each row showing the car's name and a radio button
 * marking the default. Rows are recycled: a new row stores its ViewHolder as the view tag and
 * later calls fetch it back. Clicking a row's radio button rebuilds isCheck around that position
 * and calls notifyDataSetChanged, which redraws every visible row from isCheck. isCheck is built
 * once in the constructor, so its size follows the list as it was then until a click rebuilds it.
 */
package com.elbevo.cn.cyp.adapter.person;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.MyCar;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list. isCheck runs parallel to mListCar and holds true at exactly one
 * position, the first by default.
 */
public class MyCarsrBaseAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyCar> mListCar;
    /**
     * Indexed by position in getView, so it must hold at least as many entries as mListCar.
     */
    private List<Boolean> isCheck = new ArrayList<>();
    private Fragment fragment;

    public MyCarsrBaseAdapter(List<MyCar> list, Fragment fragment) {
        mListCar = list;
        this.fragment = fragment;
        mContext = fragment.getActivity();
        // An empty list leaves isCheck empty; getView then skips reading it.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    isCheck.add(true);
                } else {
                    isCheck.add(false);
                }
            }
        }

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListCar.size();
    }

    @Override
    public Object getItem(int position) {
        return mListCar.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the row root gets no layout params from the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mycarsr, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reassigned on every bind so a recycled button always refers to the current position.
        viewHolder.rbDefaultCarMycarsr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebuilt from the current list size: with 3 cars, clicking position 1 gives
                // [false, true, false].
                isCheck.clear();
                for (int i = 0; i < mListCar.size(); i++) {
                    if (position == i) {
                        isCheck.add(true);
                    } else {
                        isCheck.add(false);
                    }
                }
                notifyDataSetChanged();
            }
        });

        // isCheck is read by position, so it needs as many entries as mListCar.
        if (mListCar.size() > 0) {
            viewHolder.rbDefaultCarMycarsr.setChecked(isCheck.get(position));
        }
        // Read after the checked state is set; the name is the only car field shown.
        MyCar myCar = mListCar.get(position);

        // 姓名
        viewHolder.tvNameMycarsr.setText(myCar.getName());

        viewHolder.tvEditMycarsr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // 编辑
        viewHolder.tvEditMycarsr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        return convertView;
    }

    /**
     * Every field is optional, so a view missing from item_mycarsr stays null.
     */
    static class ViewHolder {
        @InjectView(R.id.sdv_picture_mycarsr)
        @Optional
        SimpleDraweeView sdvPictureMycarsr;
        @InjectView(R.id.tv_name_mycarsr)
        @Optional
        TextView tvNameMycarsr;
        @InjectView(R.id.tv_info_mycarsr)
        @Optional
        TextView tvInfoMycarsr;
        @InjectView(R.id.rb_default_car_mycarsr)
        @Optional
        RadioButton rbDefaultCarMycarsr;
        @InjectView(R.id.tv_edit_mycarsr)
        @Optional
        TextView tvEditMycarsr;
        @InjectView(R.id.tv_delete_mycarsr)
        @Optional
        TextView tvDeleteMycarsr;

        ViewHolder(View view) {
            // Fills the annotated fields through the generated injector.
            ButterKnife.inject(this, view);
        }
    }

}
