/*
 * Shows the all-activities page, a banner carousel above four lists (rent, beauty care,
 * second-hand, parts) that arrive in one answer. onCreateView reads the content argument, binds
 * the views, opens a wait dialog, asks Content2PresenterImpl for the data and sets up the
 * carousel. The presenter answers through the BaseView callbacks. setData passes the text to
 * getData, which splits it into five Base64 parts, decodes them, parses each with Gson, fills the
 * carousel and the four list adapters, closes the dialog and shows the card container. showError
 * only closes the dialog.
 */
package com.zentevo.go.ui.fragment.minorframents;

import Decoder.BASE64Decoder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.march.billboardview.billboard.BillBoardInterface;
import com.march.billboardview.billboard.BillBoardView;
import com.march.billboardview.billboard.OnBoardClickListener;
import com.march.billboardview.billboard.OnBoardLongClickListener;
import com.zentevo.go.R;
import com.zentevo.go.model.activity.AllActivityEntity;
import com.zentevo.go.model.activity.AllActivityItemEntity;
import com.zentevo.go.model.commonmodel.ImgEntity;
import com.zentevo.go.model.sy.MainPageBoardAddressEntity;
import com.zentevo.go.model.sy.MainPageBoardEntity;
import com.zentevo.go.presenter.Content2Presenter;
import com.zentevo.go.presenter.impl.Content2PresenterImpl;
import com.zentevo.go.ui.activity.AdrImageLinkActivity;
import com.zentevo.go.ui.adapters.ActivityItemAdapter;
import com.zentevo.go.ui.base.BaseFragment;
import com.zentevo.go.ui.widgets.NoScrollListView;
import com.zentevo.go.utils.Dialogs;
import com.zentevo.go.view.BaseView;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class ActivityAllTypeFragment extends BaseFragment implements BaseView {
    private View view;
    //轮播图
    @Bind(R.id.fragment_activity_all_type_topBoard)
    BillBoardView<ImgEntity> billboardView;
    //列表
    @Bind(R.id.rent_noscrollList)
    NoScrollListView rentNoScrollList;
    @Bind(R.id.beau_noscrollList)
    NoScrollListView beauNoScrollList;
    @Bind(R.id.second_noscrollList)
    NoScrollListView secondNoScrollList;
    @Bind(R.id.part_noscrollList)
    NoScrollListView partNoScrollList;
    //卡片容器
    @Bind(R.id.activity_all_type_linear)
    LinearLayout linearLayout;
    private MainPageBoardEntity bannerEntity;//banner实体
    //数据
    private String content;
    private AllActivityEntity rentEntity;//租赁
    private AllActivityEntity beauEntity;//美容护理
    private AllActivityEntity secondEntity;//二手产品
    private AllActivityEntity partEntity;//零配件

    private List<AllActivityItemEntity> rents;
    private List<AllActivityItemEntity> beaus;
    private List<AllActivityItemEntity> seconds;
    private List<AllActivityItemEntity> parts;

    @Bind(R.id.all_activity_scroll)
    ScrollView scrollView;

    private Content2Presenter mPresenter;

    private List<ImgEntity> imgEntities;//轮播数据

    /**
     * The system re-creates the fragment through this one, with the arguments it had.
     */
    public ActivityAllTypeFragment() {
    }

    /**
     * content is the argument later sent with getAllActivity. It is kept in the arguments, so a
     * re-created fragment sends it too.
     */
    public ActivityAllTypeFragment(String content) {
        Bundle arguments = new Bundle();
        arguments.putString("content", content);
        setArguments(arguments);
    }

    @Override
    public String getFragmentTitle() {
        // Title of this fragment: "全部".
        return "全部";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs arguments to be set, as the one-argument constructor does; getArguments returns
        // null when none were set.
        content = getArguments().getString("content");
        view = inflater.inflate(R.layout.fragment_activity_all_type, container, false);
        ButterKnife.bind(this, view);
        initEvent();
        initBillBoard();
        updateData();
        return view;
    }

    private void updateData() {
    }


    private void initBillBoard() {
        //加载图片
        billboardView.setBillLoadImg(new BillBoardView.BillLoadImg() {
            @Override
            public void loadImg(Context context, String title, String url, ImageView imageView) {
                Glide.with(context).load(url).placeholder(R.drawable.loading_icon).into(imageView);
            }
        });

        billboardView
                .setGuideIndexRes(R.drawable.index_select, R.drawable.index_normal)
                .click(new OnBoardClickListener() {
                    @Override
                    public void clickBillBoard(int pos, BillBoardInterface b) {
                        Intent intent = new Intent(getContext(), AdrImageLinkActivity.class);
                        // pos is taken as one-based: slide pos links to banner item pos - 1. This
                        // holds only because getData builds the slides in the same order as
                        // bannerEntity's items.
                        intent.putExtra("Link", bannerEntity.getItems().get(pos - 1).getLink());
                        getContext().startActivity(intent);
                    }
                })
                .longClick(new OnBoardLongClickListener() {
                    @Override
                    public void longClickBillBoard(int pos, BillBoardInterface b) {
                        // A long click only writes a log line.
                        Log.e("devlog", "long click pos " + pos + "   title is " + b.getTitle() + "  url is " + b.getUrl());
                    }
                });
    }

    private void initEvent() {
        // This dialog is closed at the end of getData, after all four lists are filled, or by
        // showError.
        Dialogs.shows(getContext(), "请稍等...");
        // The presenter gets this fragment as its BaseView and answers through setData or
        // showError.
        mPresenter = new Content2PresenterImpl(this); //实例化P对象
        mPresenter.getAllActivity(content);

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Only the dialog is closed; no adapters are set and the card container is not made
        // visible here.
        Dialogs.dismis();
    }


    @Override
    public void setData(String json) {
        // An answer that comes after onDestroyView finds no views and is dropped.
        if (getView() == null) return;
        if(json!=null) {
            // State 1 fills the carousel at once. Any other state would swap the slides in after a
            // delay, but 1 is the only state passed here.
            getData(json,1);
        }
    }
    private void getData(String json,int state)
    {
        // Expects at least five comma-separated parts in the order banner, rent, beauty,
        // second-hand, parts. Fewer parts throw ArrayIndexOutOfBoundsException, and extra parts
        // are ignored. The Base64 alphabet has no comma, so the split never cuts through a part.
        String[]str= json.split(",");
        String bannerJson=str[0];//banner图片json
        String rentJson=str[1];
        String beauJson=str[2];
        String secondJson=str[3];
        String partJson=str[4];
        try {
            // Each part is Base64 text whose decoded bytes are read as UTF-8 JSON.
            bannerJson=new String(new BASE64Decoder().decodeBuffer(bannerJson),"utf-8");
            rentJson=new String(new BASE64Decoder().decodeBuffer(rentJson),"utf-8");
            beauJson=new String(new BASE64Decoder().decodeBuffer(beauJson),"utf-8");
            secondJson=new String(new BASE64Decoder().decodeBuffer(secondJson),"utf-8");
            partJson=new String(new BASE64Decoder().decodeBuffer(partJson),"utf-8");

        } catch (IOException e) {
            e.printStackTrace();
        }

        //实例化实体类，并解析json
        bannerEntity = new Gson().fromJson(bannerJson, MainPageBoardEntity.class);
        // Final, so the delayed Runnable below can read it.
        final List<MainPageBoardAddressEntity> bannerEntityItems = bannerEntity.getItems();

        if(state==1){
            // One slide per banner item, in item order: three items give three slides, and slide
            // pos 1 links to item 0.
            imgEntities = new LinkedList<>();
            for (int i = 0; i < bannerEntityItems.size(); i++) {
                imgEntities.add(new ImgEntity(bannerEntityItems.get(i).getImgUrl()));
            }
            billboardView.setDatas(imgEntities).show();
        }else {
            // Waits 10000 ms and then swaps new slides into the carousel that is already showing;
            // the Handler posts to the looper of the thread that calls getData.
            new Handler().postDelayed(new Runnable() {//过一段时间再执行该动作
                @Override
                public void run() {
                    imgEntities = new LinkedList<>();
                    for (int i = 0; i < bannerEntityItems.size(); i++) {
                        imgEntities.add(new ImgEntity(bannerEntityItems.get(i).getImgUrl()));
                    }
                    Log.e("devlog", "切换数据源");
                    billboardView.swapDatas(imgEntities);

                }
            }, 10000);
        }

        //cardView
        rentEntity = new Gson().fromJson(rentJson, AllActivityEntity.class);
        // Each list gets its own ActivityItemAdapter with a category number: 1 for rent, 2 for
        // beauty, 3 for second-hand and 4 for parts.
        rents = rentEntity.getItems();
        ActivityItemAdapter rentAdapter = new ActivityItemAdapter(getContext(), R.layout.item_activity, rents,1);
        rentNoScrollList.setAdapter(rentAdapter);

        beauEntity = new Gson().fromJson(beauJson, AllActivityEntity.class);
        beaus = beauEntity.getItems();
        ActivityItemAdapter beauAdapter = new ActivityItemAdapter(getContext(), R.layout.item_activity, beaus,2);
        beauNoScrollList.setAdapter(beauAdapter);

        secondEntity = new Gson().fromJson(secondJson, AllActivityEntity.class);
        seconds = secondEntity.getItems();
        ActivityItemAdapter secondAdapter = new ActivityItemAdapter(getContext(), R.layout.item_activity, seconds,3);
        secondNoScrollList.setAdapter(secondAdapter);

        partEntity = new Gson().fromJson(partJson, AllActivityEntity.class);
        parts = partEntity.getItems();
        ActivityItemAdapter partAdapter = new ActivityItemAdapter(getContext(), R.layout.item_activity, parts,4);
        partNoScrollList.setAdapter(partAdapter);
        Dialogs.dismis();
        // The card container becomes visible only here, after every list has its adapter.
        linearLayout.setVisibility(View.VISIBLE);
    }
}
