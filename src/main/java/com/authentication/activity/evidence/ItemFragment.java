/*
 * Shows the current user's SMRZ records in a paged list with pull-to-refresh and load-more.
 * onRefresh and the scroll listener both build a GetMattersApplyListRequest from the stored uid
 * and the current page and pass it to GetMattersApplyListPresenter, and answers arrive through
 * showMattersApplyList or showFail. AdaperDataZJ merges each page into datas, which the adapter
 * shares, sets the adapter's status-row flags and advances page. The loading flag is set before
 * each request and cleared on either answer.
 */
package com.authentication.activity.evidence;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.authentication.R;
import com.authentication.been.MatterList;
import com.authentication.imp.GetMattersApplyListContract;
import com.authentication.network.reponse.GetMattersApplyListResponse;
import com.authentication.network.request.GetMattersApplyListRequest;
import com.authentication.persenter.GetMattersApplyListPresenter;
import com.authentication.utils.SharePreferenceUtil;
import com.authentication.utils.svp.SVProgressHUD;

import java.util.ArrayList;
import java.util.List;

public class ItemFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, GetMattersApplyListContract.View {

    private TextView title_id;
    private RecyclerView mrecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EvidenceAdapter adapter;
    List<MatterList> datas;
    private LinearLayoutManager manager;
    GetMattersApplyListPresenter presenter;
    private GetMattersApplyListRequest request;
    /**
     * page is the next page to request. size is the page size, and AdaperDataZJ takes a shorter
     * page as the last one.
     */
    int page = 1, size = 10;
    /**
     * Set while a list request is out, so reaching the bottom again does not ask for the same page
     * twice.
     */
    private boolean loading;
    //加载更多的数据判断
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Holds the position from the latest scroll, because onScrollStateChanged has no position
        // of its own to test.
        private int lastVsisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVsisibleItem = manager.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //当前为空闲的状态，并且底部的Itemview+1等于适配器的getItemCount()加载更多。
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVsisibleItem + 1 == adapter.getItemCount() && adapter.isFooter() && !loading) {
                // Reached only when scrolling stops with the status row visible (last visible
                // position + 1 equals the item count), the loading footer is on and no request is
                // out. After a short last page, isFooter is false, so no further pages are
                // requested until a refresh.
                loading = true;
                SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(getActivity());
                // The stored uid must be a decimal integer string, or Integer.parseInt throws
                // before any request is sent.
                String uid = sharePreferenceUtil.getuid();

                //获取当前用户的数据
                request = new GetMattersApplyListRequest("", page, size, Integer.parseInt(uid), "", "SMRZ");
                // Asks for the current value of page, which AdaperDataZJ already advanced after
                // the last full page.
                presenter.getMattersApplyList(request);
            }
        }

    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before onCreateView calls onRefresh for the first load.
        presenter = new GetMattersApplyListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.new_itemfragment, container, false);
        title_id = v.findViewById(R.id.title_id);
        title_id.setText("认证信息管理");
        mrecyclerView = v.findViewById(R.id.recycle_v);
        swipeRefreshLayout = v.findViewById(R.id.swipe_r_ly);

        //设置颜色组
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(this);


        mrecyclerView.setHasFixedSize(true);

        //创建适配器
        adapter = new EvidenceAdapter(getActivity());
        //RecyclerView布局管理器
        manager = new LinearLayoutManager(getActivity());

        //设置布局管理器
        mrecyclerView.setLayoutManager(manager);

        //设置适配器
        mrecyclerView.setAdapter(adapter);

        //加载更多
        mrecyclerView.addOnScrollListener(mOnScrollListener);

        //首次加载数据
        onRefresh();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRefresh() {

        SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(getActivity());
        String uid = sharePreferenceUtil.getuid();

        SVProgressHUD.showWithStatus(getActivity(), "请求中...");
        // Going back to page 1 makes AdaperDataZJ clear datas, so a refresh replaces the list
        // instead of appending to it.
        page = 1;
        // Set even on refresh, so a scroll-triggered load cannot overlap the refresh request.
        loading = true;
        //获取当前用户的数据
        request = new GetMattersApplyListRequest("", page, size, Integer.parseInt(uid), "", "SMRZ");
        presenter.getMattersApplyList(request);
    }

    @Override
    public void showMattersApplyList(GetMattersApplyListResponse response) {
        // Load-more requests never show the HUD, but dismissing it here is harmless for them.
        SVProgressHUD.dismiss(getActivity());
        loading = false;
        //填充列表数据
        AdaperDataZJ(response);
    }

    @Override
    public void showFail(Throwable throwable) {
        // Clearing loading on failure lets the user retry by scrolling to the bottom again. The
        // page number is unchanged, so the same page is asked for.
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        SVProgressHUD.showErrorWithStatus(getActivity(), "请求失败");
    }

    //判断是否是加载更多还是刷新，setData适配器
    private void AdaperDataZJ(GetMattersApplyListResponse response) {

        boolean ismore;
        // The footer is switched on first and switched off below only when the page turns out to
        // be the last.
        adapter.setShowFooter(true);
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // page still holds the number just requested, because it is advanced only after a full
        // page.
        if (page == 1) {
            datas.clear();
        }
        // A page with fewer than size rows is taken as the last. For example, with size 10, 10
        // rows mean more may follow, while 4 rows, or 0, end paging.
        if (response.getData().size() < size) {
            ismore = false;
        } else {
            ismore = true;
        }
        if (ismore) {
            if (page == 1) {
                datas.addAll(response.getData());
                // On page 1, datas is handed to the adapter, which then shares this list for later
                // appends.
                adapter.setData(datas);
            } else {
                // Later pages only append to the shared list and notify, which also applies the
                // footer flags just set.
                datas.addAll(response.getData());
                adapter.setShowFooter(true);
                adapter.setNomore(false);
                adapter.notifyDataSetChanged();
            }
            // Advanced only after a full page, so the next load-more asks for the following page.
            page++;
        } else {
            // Switching the footer off also blocks the scroll listener, and no-more makes the
            // status row show the end-of-list view.
            adapter.setShowFooter(false);
            adapter.setNomore(true);
            if (page == 1) {
                datas.addAll(response.getData());
                adapter.setData(datas);
            } else {
                datas.addAll(response.getData());
                adapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
            }
        }
        // Stops the pull-to-refresh spinner on every successful answer, whether the response was a
        // refresh or a load-more.
        swipeRefreshLayout.setRefreshing(false);
    }
}
