/*
 * Shows the goods of a cart in a RecyclerView and tracks which rows are selected. Selection lives
 * in a set of cart ids inside the adapter, not in the checkboxes, because RecyclerView reuses row
 * views. onBindViewHolder sets each box from that set, and box changes write back to it and call
 * the fragment's setTotal. The fragment can query one item with isChecked, or select or clear all
 * rows with setCheckAll.
 */
package com.elbevo.cn.cyp.adapter.shoppingcart;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.ShoppingCartGoods;
import com.elbevo.cn.cyp.fragment.shoppingcart.ShoppingCartFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 购物车列表：每行一个勾选框、图片、名称、规格、单价和数量；勾选变化时让页面重算合计。
 */
public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder> {
    private ShoppingCartFragment fragment;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private List<ShoppingCartGoods> mList;
    // 选中行的 cart_id
    private Set<String> checked = new HashSet<>();

    public ShoppingCartAdapter(ShoppingCartFragment fragment, List<ShoppingCartGoods> list) {
        this.fragment = fragment;
        this.mList = list;
        context = fragment.getActivity();
        mLayoutInflater = LayoutInflater.from(context);
    }

    public boolean isChecked(ShoppingCartGoods goods) {
        return checked.contains(goods.getCart_id());
    }

    public void setCheckAll(boolean checkAll) {
        // Clearing first makes setCheckAll(false) deselect everything. With true it then adds
        // every current cart id, so ids "7" and "9" give {7, 9}. notifyDataSetChanged rebinds the
        // rows so the boxes show the new state.
        checked.clear();
        if (checkAll) {
            for (ShoppingCartGoods goods : mList) {
                checked.add(goods.getCart_id());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_shopping_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShoppingCartGoods goods = mList.get(position);
        holder.sdvGoodsShoppingCart.setImageURI(Uri.parse(goods.getThumb()));
        holder.tvGoodsNameShoppingCart.setText(goods.getName());
        holder.tvGoodsSkuShoppingCart.setText(goods.getSku_name());
        holder.tvGoodsPriceShoppingCart.setText(context.getResources().getString(R.string.money_us_dollar) + goods.getPrice());
        holder.tvGoodsNumberShoppingCart.setText(context.getResources().getString(R.string.X) + goods.getQuantity());
        // Detach the previous listener before setChecked. A recycled holder still carries the
        // listener bound to its old item, and setChecked would fire it on a state change, altering
        // that other item's selection and calling setTotal.
        holder.ckChooseShoppingCart.setOnCheckedChangeListener(null);
        holder.ckChooseShoppingCart.setChecked(isChecked(goods));
        holder.ckChooseShoppingCart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checked.add(goods.getCart_id());
                } else {
                    checked.remove(goods.getCart_id());
                }
                // This runs after the set has changed, so the fragment sees the updated selection.
                fragment.setTotal();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ck_choose_shopping_cart)
        CheckBox ckChooseShoppingCart;
        @InjectView(R.id.sdv_goods_shopping_cart)
        SimpleDraweeView sdvGoodsShoppingCart;
        @InjectView(R.id.tv_goods_name_shopping_cart)
        TextView tvGoodsNameShoppingCart;
        @InjectView(R.id.tv_goods_sku_shopping_cart)
        TextView tvGoodsSkuShoppingCart;
        @InjectView(R.id.tv_goods_price_shopping_cart)
        TextView tvGoodsPriceShoppingCart;
        @InjectView(R.id.tv_goods_number_shopping_cart)
        TextView tvGoodsNumberShoppingCart;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
