/*
 * Shows a fixed catalogue of eight books in a three-column grid and opens a detail screen for the
 * tapped one. getData fills the list field in memory with no network access. initData must call it
 * before constructing LibraryAdapter, which receives that list. Each item click sends the book's
 * id and title to LibraryDetailActivity.
 */
package com.example.tangpoetry.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangpoetry.R;
import com.example.tangpoetry.activity.LibraryDetailActivity;
import com.example.tangpoetry.databinding.FragmentLibraryBinding;
import com.example.tangpoetry.fragment.adapter.LibraryAdapter;
import com.example.tangpoetry.model.LibraryBean;
import com.example.tangpoetry.utils.JumpUtils;
import com.example.tangpoetry.widget.OnNoDoubleClickListener;
import com.zalrotia.adcommon.base.BaseFragment;
import com.zalrotia.adcommon.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 专辑
 *
 */
public class LibraryFragment extends BaseFragment<FragmentLibraryBinding, BaseViewModel> {

    /**
     * Filled by getData and reassigned on every initData call.
     */
    List<LibraryBean> list;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_library;
    }

    @Override
    public int initVariableId() {
        return 0;
    }


    @Override
    public void initData() {
        super.initData();
        // Must run first: the adapter below is built from list, which stays null until getData
        // assigns it.
        getData();
        binding.rvWK.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Kept as a local; the anonymous click listener can use it because it is never reassigned.
        LibraryAdapter mAdapter = new LibraryAdapter(list);
        binding.rvWK.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping the first cell, position 0, sends id 1 and that entry's title.
                int id = mAdapter.getData().get(position).getId();
                String title = mAdapter.getData().get(position).getTitle();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putString("title", title);
                JumpUtils.jump((AppCompatActivity) getActivity(), LibraryDetailActivity.class, bundle);
            }
        });

    }

    private void getData() {
        // A new list on each call, so repeated initData calls do not duplicate entries.
        list = new ArrayList<>();
        list.add(new LibraryBean(1, "诗经全集", "最古老的诗集"));
        list.add(new LibraryBean(2, "道德经", "道家哲学经典"));
        list.add(new LibraryBean(3, "山海经", "中国志怪古籍"));
        list.add(new LibraryBean(4, "唐诗三百首", "蘅塘退士编"));
        list.add(new LibraryBean(5, "宋词三百首", "朱孝臧编"));
        list.add(new LibraryBean(6, "元曲三百首", "元曲精选全集"));
        list.add(new LibraryBean(7, "周易", "群经之首"));
        list.add(new LibraryBean(8, "三十六计", "中国古代兵法"));

    }

    @Override
    public boolean isShowNativeAd() {
        // No ads are shown on this screen, and the stimulate callbacks below are empty.
        return false;
    }

    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }
}
