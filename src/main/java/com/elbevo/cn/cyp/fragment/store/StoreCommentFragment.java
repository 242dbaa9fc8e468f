/*
 * Lists a store's ratings page by page with pull-to-refresh. Pulling down asks for page 1 and
 * replaces the list; pulling up asks for the next page and appends it. Each trigger sets page and
 * isFresh before calling requesData, which copies isFresh for its callback and reads page again on
 * failure to undo a pull-up. The comment list outlives the view, while the adapter and layout
 * manager are rebuilt on each onCreateView.
 */
package com.elbevo.cn.cyp.fragment.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.store.StoreCommentAdapter;
import com.elbevo.cn.cyp.bean.StoreComment;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreCommentFragment extends NotNaviFragment2 implements PullToRefreshBase.OnRefreshListener2 {
    public static final String TAG = StoreCommentFragment.class.getSimpleName();
    public static final String ARG = "storeId";
    public static final String URL_STORE_RATINGS = "/store/ratings";
    public static final int ROWNUMBER = 1;
    @InjectView(R.id.prrcv)
    PullToRefreshRecyclerView prrcv;
    private HttpUtils httpUtils;
    private String storeId = "";
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private List<StoreComment> mStoreCommentList;
    private StoreCommentAdapter mStoreCommentAdapter;
    private int page = 1; // 当前显示的page数，
    private int psize = 10; // 每页条数，
    private boolean isFresh = false;//是否刷新


    /**
     * The store id travels as a string argument, is read back in onCreate, and is sent as the id
     * query value.
     */
    public static StoreCommentFragment newInstance(String storeId) {
        StoreCommentFragment fragment = new StoreCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG, storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void jumpIn(AppCompatActivity activity, String storeId) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = newInstance(storeId);
        fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            storeId = (String) getArguments().get(ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_comment, container, false);
        // Created before requesData runs below, which sends through it.
        httpUtils = new HttpUtils();

        initView(view);
        initData();
        initPrrcv();
        // The list outlives the view on the back stack, so each view's first load replaces it with
        // page 1. initEvent comes after, so no pull can start before it.
        page = 1;
        isFresh = true;
        requesData();
        initEvent();

        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initData() {
        if (mStoreCommentList == null) {
            mStoreCommentList = new ArrayList<>();
        }
    }

    private void initPrrcv() {

        // With ROWNUMBER 1 there is a single column, so ratings stack vertically.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(ROWNUMBER, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView ref = prrcv.getRefreshableView();
        ref.setLayoutManager(mStaggeredGridLayoutManager);
        // A new adapter is made for each view, wrapped around the list that persists across views.
        mStoreCommentAdapter = new StoreCommentAdapter(this, mStoreCommentList);
        ref.setAdapter(mStoreCommentAdapter);
    }

    private void requesData() {

        // Ends the refresh indicator as soon as a request starts, rather than when its reply
        // arrives.
        prrcv.onRefreshComplete();

        String urlStoreComment = URL_STORE_RATINGS;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", storeId);
        // page and psize go out as query values; for example, the second pull-up after the first
        // load sends page 3 with psize 10.
        params.put("page", page + "");
        params.put("psize", psize + "");

        // The GET URL is the one UrlUtils builds from the path and these params.
        urlStoreComment = UrlUtils.addUrlWithParamsAfterLogin(urlStoreComment, params);

        // The reply replaces or appends as its own request asked, whatever pull came after it.
        final boolean fresh = isFresh;
        httpUtils.send(HttpRequest.HttpMethod.GET, urlStoreComment, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                // The body is parsed as a JSON array of StoreComment.
                List<StoreComment> storeCommentList = gson.fromJson(responseInfo.result, new TypeToken<List<StoreComment>>() {
                }.getType());

                // fresh picks between replacing (pull down) and appending (pull up).
                if (fresh) {
                    mStoreCommentList.clear();
                }
                mStoreCommentList.addAll(storeCommentList);
                // The adapter holds this same list, so notifying it is enough to redraw.
                mStoreCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed pull-up gives its page back, so the next pull-up asks for it again.
                if (!fresh && page > 1) {
                    // Example: at page 3 a pull-up sets page 4; if that request fails, page
                    // returns to 3 and the next pull-up asks for 4 again. A failed pull-down or
                    // first load leaves page at 1.
                    page -= 1;
                }
            }
        });

    }

    private void initEvent() {
        prrcv.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so it comes back when the user returns to this screen
        // from the back stack.
        setTitle(getResources().getString(R.string.title_store_comment));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls prrcv through the injector's reset, while mStoreCommentList keeps its items for
        // the next view.
        ButterKnife.reset(this);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Returning to page 1 and marking the load fresh makes the reply replace everything loaded
        // so far.
        page = 1;
        isFresh = true;
        requesData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page number advances before the request is sent, and goes back if it fails.
        page += 1;
        isFresh = false;
        requesData();
    }
}
