/*
 * List adapter for the user's delivery addresses, shared by the address manager and choose-address
 * screens. Each row shows name, phone, region and street, a label when the server marks the
 * address as default, and edit, delete and default-radio controls. Choosing the radio button sends
 * a POST update with is_default set to 1, and delete sends a GET remove request. Both run on one
 * shared HttpUtils. setType must be given one of the two screen constants, with a fragment of the
 * matching class, before edit works or the owning fragment's requestAddress is called after a
 * change.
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

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.Address;
import com.elbevo.cn.cyp.bean.DeleteAddres;
import com.elbevo.cn.cyp.fragment.category.ChooseAdressFragment;
import com.elbevo.cn.cyp.fragment.person.AddAddressFragment;
import com.elbevo.cn.cyp.fragment.person.AddressManagerFragment;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressManageBaseAdapter extends BaseAdapter {

    /**
     * Caller's list, read in place; isCheck must keep the same length, since getView indexes both
     * by position.
     */
    private List<Address> mListAddress;
    private Context mContext;
    private Fragment fragment;

    /**
     * 地址管理界面
     */
    public static final int ADDRESS_MANAGER_FRAGMENT = 0;
    /**
     * 选择地址界面
     */
    public static final int CHOOSE_ADRESS_FRAGMENT = 1;

    /**
     * Stays null until setType is called; while null, the edit link and the calls to
     * requestAddress after a change do nothing.
     */
    private Integer type = null;
    private HttpUtils httpUtils;
    /**
     * Holds the most recently parsed delete response; overwritten by each delete.
     */
    private DeleteAddres deleteAddres;
    /**
     * One flag per address, in list order, telling which radio button is checked. It is built from
     * is_default in the constructor, rebuilt when a radio button is tapped, and set back from
     * is_default when that change fails.
     */
    private List<Boolean> isCheck = new ArrayList<Boolean>();
    private static final String URL_ADDRESS_REMOVE = "/address/remove";
    private static final String URL_ADDRESS_UPDATE = "/address/update";

    /**
     * The fragment must be attached, because the context used to inflate rows is its activity.
     */
    public AddressManageBaseAdapter(List<Address> mListAddress, Fragment fragment) {
        this.mListAddress = mListAddress;
        this.fragment = fragment;
        this.mContext = fragment.getActivity();
        isCheck.clear();
        // With an empty list no flags are added and isCheck stays empty.
        if (mListAddress.size() > 0) {
            for (int i = 0; i < mListAddress.size(); i++) {
                if (mListAddress.get(i).getIs_default() == 1) {
                    isCheck.add(true);
                } else {
                    isCheck.add(false);
                }
            }
        }
        httpUtils = new HttpUtils();
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListAddress.size();
    }

    @Override
    public Object getItem(int position) {
        return mListAddress.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Rows are inflated once, and their child views are cached in the tag, so recycled rows
        // skip the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address_manage, null);
            viewHolder = new ViewHolder();
            viewHolder.tvNameAddressManage = (TextView) convertView.findViewById(R.id.tv_name_address_manage);
            viewHolder.tvPhoneAddressManage = (TextView) convertView.findViewById(R.id.tv_phone_address_manage);
            viewHolder.tvAddressAddressManage = (TextView) convertView.findViewById(R.id.tv_address_address_manage);
            viewHolder.tvDefaultAddress = (TextView) convertView.findViewById(R.id.tv_default_address);
            viewHolder.tvEditAddressManage = (TextView) convertView.findViewById(R.id.tv_edit_address_manage);
            viewHolder.tvDeleteAddressManage = (TextView) convertView.findViewById(R.id.tv_delete_address_manage);
            viewHolder.rbDefaultAddressAddressManage = (RadioButton) convertView.findViewById(R.id.rb_default_address_address_manage);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Address address = mListAddress.get(position);

        // The listener is replaced on every bind so that it captures this row's current position
        // and address.
        viewHolder.rbDefaultAddressAddressManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped row's flag becomes true, before the server replies. For example,
                // with three addresses, tapping position 1 gives [false, true, false].
                isCheck.clear();
                for (int i = 0; i < mListAddress.size(); i++) {
                    if (position == i) {
                        isCheck.add(true);
                    } else {
                        isCheck.add(false);
                    }
                }
                AddressManageBaseAdapter.this.notifyDataSetChanged();
                String urlAddressUpdate = URL_ADDRESS_UPDATE;
                RequestParams params = new RequestParams();
                // The whole address is sent back, with distcode as the city field and is_default
                // forced to "1".
                params.addBodyParameter("id", address.getId());
                params.addBodyParameter("realname", address.getRealname());
                params.addBodyParameter("city", address.getDistcode());
                params.addBodyParameter("address", address.getAddress());
                params.addBodyParameter("mobile", address.getPmobile());
                params.addBodyParameter("is_default", "1");
                // zip is sent only when present; a null zip is left out of the request.
                if (address.getZip() != null) {
                    params.addBodyParameter("zip", address.getZip());
                }
                urlAddressUpdate = UrlUtils.addUrlBodyParamsAfterLogin(urlAddressUpdate, params);
                httpUtils.send(HttpRequest.HttpMethod.POST, urlAddressUpdate, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        ToastUtils.s(mContext, "设置默认地址成功");
                        if (type != null) {
                            switch (type) {
                                case ADDRESS_MANAGER_FRAGMENT:
                                    ((AddressManagerFragment) fragment).requestAddress();
                                    break;
                                case CHOOSE_ADRESS_FRAGMENT:
                                    ((ChooseAdressFragment) fragment).requestAddress();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Flags are set back from the server's is_default values. For example, if
                        // only address 0 is default, the flags return to [true, false, false] and
                        // the radio moves back.
                        for (int i = 0; i < isCheck.size(); i++) {
                            isCheck.set(i, mListAddress.get(i).getIs_default() == 1);
                        }
                        AddressManageBaseAdapter.this.notifyDataSetChanged();
                        ToastUtils.s(mContext, "设置默认地址失败");
                    }
                });
            }
        });
        // Radio state comes from isCheck rather than is_default, so a tap shows at once, before
        // the list is reloaded.
        if (mListAddress.size() > 0)
            viewHolder.rbDefaultAddressAddressManage.setChecked(isCheck.get(position));
        bindData(viewHolder, address);
        initEvent(viewHolder, address);
        return convertView;
    }

    /**
     * The default label follows the server's is_default only, so it can differ from the radio
     * button until the list is reloaded.
     */
    private void bindData(ViewHolder viewHolder, Address address) {
        viewHolder.tvNameAddressManage.setText(address.getRealname());
        viewHolder.tvPhoneAddressManage.setText(address.getPmobile());
        // Region text from getPcd and the street address are joined with two spaces.
        viewHolder.tvAddressAddressManage.setText(address.getPcd() + "  " + address.getAddress());
        if (address.getIs_default() == 1) {
            viewHolder.tvDefaultAddress.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDefaultAddress.setVisibility(View.GONE);
        }

    }

    /**
     * Edit passes the row's address to AddAddressFragment.jumpIn, using the owning fragment's
     * mMainActivity. The cast used follows type, so the fragment must match it.
     */
    private void initEvent(ViewHolder viewHolder, final Address address) {
        viewHolder.tvEditAddressManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != null) {
                    switch (type) {
                        case ADDRESS_MANAGER_FRAGMENT:
                            AddAddressFragment.jumpIn(((AddressManagerFragment) fragment).mMainActivity, address);
                            break;
                        case CHOOSE_ADRESS_FRAGMENT:
                            AddAddressFragment.jumpIn(((ChooseAdressFragment) fragment).mMainActivity, address);
                            break;
                    }
                }
            }
        });
        viewHolder.tvDeleteAddressManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String urlAddressRemove = URL_ADDRESS_REMOVE;
                HashMap<String, String> params = new HashMap<String, String>();
                // The id goes into the query string of a GET request, and no confirmation is asked
                // before it is sent.
                params.put("id", "" + address.getId());
                urlAddressRemove = UrlUtils.addUrlWithParamsAfterLogin(urlAddressRemove, params);
                httpUtils.send(HttpRequest.HttpMethod.GET, urlAddressRemove, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        deleteAddres = GsonUtils.jsonToBean(responseInfo.result, DeleteAddres.class);
                        // Only a code of "1" counts as removed; then the first server message, if
                        // any, is shown and the owning fragment's requestAddress is called.
                        if (deleteAddres.getCode().equals("1")) {
                            if (deleteAddres.getMessages().size() > 0) {
                                ToastUtils.s(mContext, deleteAddres.getMessages().get(0));
                            }
                            if (type != null) {
                                switch (type) {
                                    case ADDRESS_MANAGER_FRAGMENT:
                                        ((AddressManagerFragment) fragment).requestAddress();
                                        break;
                                    case CHOOSE_ADRESS_FRAGMENT:
                                        ((ChooseAdressFragment) fragment).requestAddress();
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {

                    }
                });
            }
        });
    }

    /**
     * Caches one row's child views in its tag so that recycled rows can rebind without looking
     * them up again.
     */
    static class ViewHolder {
        TextView tvNameAddressManage;
        TextView tvPhoneAddressManage;
        TextView tvAddressAddressManage;
        TextView tvDefaultAddress;
        TextView tvEditAddressManage;
        TextView tvDeleteAddressManage;
        RadioButton rbDefaultAddressAddressManage;
    }
}
