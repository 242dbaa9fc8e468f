/*
 * Pages through a list of image URLs, building one SimpleDraweeView per page and loading it from
 * its URL. With the infinite loop on, the count is Integer.MAX_VALUE and each position maps to an
 * image by modulo, so the pager can keep scrolling in one direction. The constructor keeps a
 * reference to the caller's list rather than a copy, so changes to it appear once the adapter is
 * set again.
 */
package com.elbevo.cn.cyp.fragment.autosrcollviewpager;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 轮播图的适配器，每页显示一张网络图片
 */
public class ImagePagerBaseAdapter2 extends PagerAdapter {

    private List<String> mListUrl;
    private boolean isInfiniteLoop;

    public ImagePagerBaseAdapter2(Fragment fragment, List<String> mListUrl) {
        this.mListUrl = mListUrl;
    }

    /**
     * 是否无限循环，返回自己以便直接setAdapter
     */
    public ImagePagerBaseAdapter2 setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    private int getRealCount() {
        return mListUrl == null ? 0 : mListUrl.size();
    }

    @Override
    public int getCount() {
        // 列表为空时没有页，避免position % 0
        if (getRealCount() == 0) return 0;
        // Example: with 3 URLs the count is 3, or Integer.MAX_VALUE when looping.
        return isInfiniteLoop ? Integer.MAX_VALUE : getRealCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView imageView = new SimpleDraweeView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Modulo maps a virtual position to a real image: position 7 with 3 URLs shows index 1.
        // getCount returns 0 for an empty list, so this division by zero is not reached.
        String url = mListUrl.get(position % getRealCount());
        if (url != null) {
            imageView.setImageURI(Uri.parse(url));
        }
        container.addView(imageView);
        // The returned view is the object that isViewFromObject compares against and that
        // destroyItem later removes.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // 列表内容会被调用者直接修改，重新setAdapter时全部重建
        return POSITION_NONE;
    }
}
