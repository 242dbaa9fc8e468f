/*
 * Expandable list of brand names grouped by pinyin initial. The constructor files every name into
 * the HashList of its own AssortPinyinList, puts "#" after the letter groups and sorts the names
 * in each group by pinyin. From then on every group and child call reads that HashList by
 * position. A tap on a name finds its position in strList and hands the brand at the same position
 * in brandList to AddTheCarInfoFragment.
 */
package com.elbevo.cn.cyp.fragment.person.mycarsr;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.CarBrand;
import com.elbevo.cn.cyp.fragment.person.AddTheCarInfoFragment;

import java.util.Comparator;
import java.util.List;

/**
 * 按拼音首字母分组的品牌列表: one group per initial (A–Z, "#" last), the brand names inside sorted
 * by pinyin. Tapping a name opens AddTheCarInfoFragment for that brand. names and brands line up
 * index for index, as AddTheCarFragment builds them.
 */
public class PinyinAdapter extends BaseExpandableListAdapter {

    /**
     * Held by reference and searched on each tap; the groups are built from it only once, in the
     * constructor.
     */
    private List<String> strList;
    private List<CarBrand> brandList;
    private AssortPinyinList assort = new AssortPinyinList();
    private Context context;
    private Fragment fragment;
    private LayoutInflater inflater;

    public PinyinAdapter(Fragment fragment, List<String> strList, List<CarBrand> brandList) {
        this.fragment = fragment;
        // The fragment must be attached, since its activity supplies the inflater's context.
        this.context = fragment.getActivity();
        this.inflater = LayoutInflater.from(context);
        this.strList = strList;
        this.brandList = brandList;
        sort();
    }

    /**
     * Grouping must finish before the sorts: sortKeyComparator orders the keys that exist, and
     * sortValueComparator sorts each group's list.
     */
    private void sort() {
        // 分组
        for (String str : strList) {
            assort.getHashList().add(str);
        }
        // "#" after the letters
        assort.getHashList().sortKeyComparator(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                // Keys that arrive as D, #, A end up as A, D, #.
                if (lhs.equals(rhs)) {
                    return 0;
                }
                if (lhs.equals("#")) {
                    return 1;
                }
                if (rhs.equals("#")) {
                    return -1;
                }
                return lhs.compareTo(rhs);
            }
        });
        assort.getHashList().sortValueComparator(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                // Names compare by their pinyin, ignoring case, so a name read "an ..." comes
                // before one read "ba ...".
                return AssortPinyinList.getPinyin(lhs).compareToIgnoreCase(AssortPinyinList.getPinyin(rhs));
            }
        });
    }

    /**
     * Exposes the grouping, for example to find a letter's group index with indexOfKey.
     */
    public AssortPinyinList getAssort() {
        return assort;
    }

    @Override
    public int getGroupCount() {
        return assort.getHashList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return assort.getHashList().getValueListIndex(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's list of names; the header text comes from getKey instead.
        return assort.getHashList().getValueListIndex(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return assort.getHashList().getValueIndex(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pinyin_group, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_group_pinyin);
        // 首字母
        textView.setText(assort.getHashList().getKey(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pinyin_child, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_child_pinyin);
        final String name = assort.getHashList().getValueIndex(groupPosition, childPosition);
        textView.setText(name);
        // 选择品牌,进入车辆信息页面
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf returns the first match, so two equal names both open the first brand;
                // -1 means the name is not in strList, and nothing happens.
                int index = strList.indexOf(name);
                if (index != -1) {
                    AddTheCarInfoFragment.jumpIn((AppCompatActivity) fragment.getActivity(), brandList.get(index).getBrand_id());
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
