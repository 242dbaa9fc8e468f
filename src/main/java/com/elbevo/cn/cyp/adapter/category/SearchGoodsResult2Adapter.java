/*
 * Shows search results as RecyclerView rows, one per Goods, with logo, name, struck-through old
 * price, a fixed free-shipping label and the current price. Each row's buy button picks a route
 * when clicked. If the user is not logged in, it starts login with REQUEST_ORDER. If the goods has
 * no attribute string, it opens order confirmation with quantity "1". Otherwise it opens the goods
 * detail page so attributes can be chosen. Item clicks go to the listener set through
 * setOnItemClickListener.
 */
package com.elbevo.cn.cyp.adapter.category;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.Goods;
import com.elbevo.cn.cyp.fragment.category.GoodsDetailFragment;
import com.elbevo.cn.cyp.fragment.category.OrderConfirmationFragment;
import com.elbevo.cn.cyp.fragment.category.SearchGoodsResult2Fragment;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class SearchGoodsResult2Adapter extends RecyclerView.Adapter<SearchGoodsResult2Adapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    /**
     * Request code handed to CommonUtils.loginIn together with the fragment, so the fragment can
     * tell this login result apart from others.
     */
    public static final int REQUEST_ORDER = 40001; // 立即购买
    private SearchGoodsResult2Fragment fragment;
    private LayoutInflater mLayoutInflater;
    private List<Goods> mListSearchResult;
    private BitmapUtils bitmapUtils;//图片缓存类

    /**
     * Must be built while the fragment is attached, since the context comes from
     * fragment.getActivity(). The fragment is kept and used later for login and navigation.
     */
    public SearchGoodsResult2Adapter(SearchGoodsResult2Fragment fragment, List<Goods> mListSearchResult) {
        this.fragment = fragment;
        this.mListSearchResult = mListSearchResult;
        context = fragment.getActivity();
        mLayoutInflater = LayoutInflater.from(context);
        bitmapUtils = new BitmapUtils(context);
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_search_goods_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The listener is attached only if one was set before this row bound. The click reports
        // the position captured at bind time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.OnItemClick(holder.itemView, position);
                }
            });
        }
        // A null logo clears the image, so a recycled holder does not keep the previous row's
        // picture.
        if (mListSearchResult.get(position).getLogo() != null) {
            holder.ivHeadPerson.setImageURI(Uri.parse(mListSearchResult.get(position).getLogo()));
        } else {
            holder.ivHeadPerson.setImageURI(null);
        }
        holder.tvGoodsNameSearchResult.setText(mListSearchResult.get(position).getName());
        holder.tvGoodsOldPriceSearchResult.setText(mListSearchResult.get(position).getPrice1());
        holder.tvGoodsOldPriceSearchResult.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        // The same fixed label is shown on every row, whatever the goods is.
        holder.tvCarriageSearchResult.setText("包邮");
        holder.tvGoodsNewPriceSearchResult.setText(mListSearchResult.get(position).getPrice());
        //立即购买
        final Goods goods = mListSearchResult.get(position);
        // The login check runs first, so the attribute check only runs for a logged-in user. An
        // empty sku_attr goes straight to order confirmation; any other value goes to the detail
        // page.
        holder.tvImmediatelyPaySearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断登录
                if (!CommonUtils.isLogin()) {
                    CommonUtils.loginIn(fragment, null, REQUEST_ORDER);
                } else if (goods.getSku_attr().equals("")) { // 判断是否需要属性选择
                    // 直接订单确认
                    OrderConfirmationFragment.jumpIn(fragment.mMainActivity, goods.getProduct_id(), "1");
                } else {
                    // 商品详情选择属性
                    GoodsDetailFragment.jumpIn(fragment.mMainActivity, goods.getProduct_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows; otherwise there is exactly one row per Goods.
        return mListSearchResult == null ? 0 : mListSearchResult.size();
    }

    /**
     * All fields are optional, so any id missing from the row layout leaves its field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_head_person)
        @Optional
        SimpleDraweeView ivHeadPerson;//头像
        @InjectView(R.id.tv_goods_name_search_result)
        @Optional
        TextView tvGoodsNameSearchResult;//名称
        @InjectView(R.id.tv_goods_old_price_search_result)
        @Optional
        TextView tvGoodsOldPriceSearchResult;//原价
        @InjectView(R.id.tv_carriage_search_result)
        @Optional
        TextView tvCarriageSearchResult;//包邮
        @InjectView(R.id.tv_goods_new_price_search_result)
        @Optional
        TextView tvGoodsNewPriceSearchResult;//现价
        @InjectView(R.id.tv_immediately_pay_search_result)
        @Optional
        TextView tvImmediatelyPaySearchResult;//立即购买

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
