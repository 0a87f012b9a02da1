/*
 * Drives the app's home screen: onCreateView inflates the layout, builds a ListView header holding
 * a carousel, tab entries, a special-offer strip and three product modules, wires clicks to
 * onClick and starts loading through initEvent. initEvent sends six independent requests through
 * ContentPresenterImpl, each with its own BaseView callback; each answer is Base64 text that is
 * decoded to UTF-8 JSON, parsed by Gson into an entity with a state code, and drawn into header
 * views. Articles fill the list page by page: SwipeRefreshUtil's onLoad asks for the next page,
 * while onRefresh resets paging, sets isDataClear and reruns initEvent, and getLoad appends each
 * page and marks the end. Carousel taps are resolved through imageUrlLink, a list of
 * query-parameter maps kept index-aligned with adrInfoItems1. The static toMessageBtn lets
 * setMessage_image change the message icon without the fragment instance.
 */
package com.zentevo.go.ui.fragment;

import Decoder.BASE64Decoder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.march.billboardview.billboard.BillBoardInterface;
import com.march.billboardview.billboard.BillBoardView;
import com.march.billboardview.billboard.OnBoardClickListener;
import com.march.billboardview.billboard.OnBoardLongClickListener;
import com.tendcloud.tenddata.TCAgent;
import com.zentevo.go.Constants;
import com.zentevo.go.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.go.R;
import com.zentevo.go.model.activity.ActivityFragmentRecycleEntity;
import com.zentevo.go.model.activity.ActivityFragmentRecycleItemEntity;
import com.zentevo.go.model.activity.ActivityFragmentSpecTitle;
import com.zentevo.go.model.activity.ActivitySpectialEntity;
import com.zentevo.go.model.activity.ActivitySpectialItem;
import com.zentevo.go.model.commonmodel.AdrInfoItemNewEntity;
import com.zentevo.go.model.commonmodel.AdrInfoNewEntity;
import com.zentevo.go.model.commonmodel.ImgEntity;
import com.zentevo.go.model.sy.ArticleItemNewEntity;
import com.zentevo.go.model.sy.ArticleListNewEntity;
import com.zentevo.go.model.sy.LinearEntity;
import com.zentevo.go.model.sy.LinearItemEntity;
import com.zentevo.go.presenter.ContentPresenter;
import com.zentevo.go.presenter.impl.ContentPresenterImpl;
import com.zentevo.go.receicer.JPushMyReceiver;
import com.zentevo.go.ui.activity.AdrImageLinkActivity;
import com.zentevo.go.ui.activity.DetailActivity;
import com.zentevo.go.ui.activity.InfoDetailActivity;
import com.zentevo.go.ui.activity.LoginActivity;
import com.zentevo.go.ui.activity.MainSearchActivity;
import com.zentevo.go.ui.activity.RecycleActivity;
import com.zentevo.go.ui.activity.RentActivity;
import com.zentevo.go.ui.activity.RepairActivity;
import com.zentevo.go.ui.activity.SalesActivity;
import com.zentevo.go.ui.activity.SalesDetailActivity;
import com.zentevo.go.ui.activity.SelectRecyclePhoneTypeActivity;
import com.zentevo.go.ui.adapters.FragmentSyAdapter;
import com.zentevo.go.ui.adapters.RecyclerAdapter;
import com.zentevo.go.ui.adapters.adapterlibs.Quick;
import com.zentevo.go.ui.base.BaseFragment;
import com.zentevo.go.ui.widgets.SpaceItemDecoration;
import com.zentevo.go.ui.widgets.SyLinearLayoutManager;
import com.zentevo.go.utils.Dialogs;
import com.zentevo.go.utils.DialogsCoupon;
import com.zentevo.go.utils.SPUtils;
import com.zentevo.go.utils.SwipeRefreshUtil;
import com.zentevo.go.view.BaseView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页组件
 */
public class Fragment_Sy extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "Fragment_Sy";
    /**
     * Module names as they appear in goodsModule, moduleType and the module link parameter; the
     * string switches compare exactly and case-sensitively, so any other value matches no case and
     * is ignored.
     */
    private static final String RECYCLE = "recycle";
    private static final String RENT = "rent";
    private static final String SALES = "sale";

    @Bind (R.id.fragment_sy_listview_frame)
    LinearLayout fragmentSyFrame;

    @Bind (R.id.fragment_sy_search_edit)
    EditText btnKeySearch;

    @Bind (R.id.fragment_sy_listview_data)
    ListView fragmentSyListviewData;

    @Bind(R.id.fragment_sy_swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private SwipeRefreshUtil swipeRefreshUtil;
    /**
     * Set by a pull-to-refresh and consumed by the next getLoad, which empties
     * articleItemTotalData before appending the fresh first page and then resets the flag, so old
     * articles stay visible until the new page arrives.
     */
    private boolean isDataClear = false;

    /**
     * Root view inflated in onCreateView; initData and initHead look up views in it, while header
     * widgets are looked up in headerView.
     */
    View view;

    // 数据源定义
    private List<ImgEntity> imgEntities;


    // ---------------------- 首页轮播 广告部分(10011) --------------------
    private AdrInfoNewEntity adrInfoNewEntity1;
    /**
     * Carousel ad items; carousel position p, counted from 1, maps to index p-1 both here and in
     * imageUrlLink.
     */
    private List<AdrInfoItemNewEntity> adrInfoItems1;

    // ---------------------- 特惠图标广告(10012) --------------------
    private AdrInfoNewEntity adrInfoNewEntity2;
    /**
     * Special-icon ad items; only index 0 is read, for the image in initEvent and for the link in
     * onClick.
     */
    private List<AdrInfoItemNewEntity> adrInfoItems2;

    // ------------------ 资讯文章(10001) -----------------
    private ArticleListNewEntity articleEntity;
    /**
     * All articles loaded so far across pages; the list adapter wraps this same list, so clearing
     * or appending here changes what the ListView shows once it is notified.
     */
    private List<ArticleItemNewEntity> articleItemTotalData;

    private LinearEntity linearEntity;
    private List<LinearItemEntity> linearItem;

    // ---------------- 特惠清单  (11011) ---------------------------
    private ActivitySpectialEntity spectialEntity;
    private List<ActivitySpectialItem> spectialItem;

    // ----------------首页回收、租赁、销售(11011)-------------------
    private ActivityFragmentRecycleEntity recycleEntity;
    /**
     * Goods of all three modules from one response; recycleList, rentList and salesList hold
     * indices into this list and are rebuilt by the module callback each time it is replaced.
     */
    private List<ActivityFragmentRecycleItemEntity> recycleItemEntity;

    // 数据源相关
    private int totalNum = Integer.MAX_VALUE;
    /**
     * Page index for the article request, starting at 1. onLoad asks for another page only while
     * pageNum < totalNum. getLoad sets totalNum to Integer.MIN_VALUE after a short page, and a
     * refresh raises it again.
     */
    private int pageNum = 1;
    /**
     * Articles per request; getLoad also treats any page shorter than this as the last one.
     */
    private int pageSize = 20;

    // 回收模块的三个商品布局
    private LinearLayout linearLyoutOne, linearLyoutTwo, linearLyoutThree;

    // 租赁模块的三个商品布局
    private LinearLayout linearLyoutRentOne, linearLyoutRentTwo, linearLyoutRentThree;

    // 销售模块的三个商品布局
    private LinearLayout linearLyoutstoreOne, linearLyoutstoreTwo, linearLyoutstoreThree;

    // 头部入口
    TextView llRecycle, llRent, systore, syonestore, synstrument;

    // 首页特惠标题
    private RelativeLayout specialHeadTitle;

    // 特惠标题文字
    private TextView tv_headSpecBlack, tv_headSpecRed;
    private TextView tv_Title;

    // 回收
    private TextView recycle_OnePhoneName, recycle_OnePrice;
    private TextView recycle_TwoPhoneName, recycle_TwoPrice;
    private TextView recycle_ThreePhoneName, recycle_ThreePrice;
    private ImageView recycle_OneImage, recycle_TwoImage, recycle_ThreeImage;

    // 租赁
    private TextView rent_OnePhoneName, rent_OnePrice;
    private TextView rent_TwoPhoneName, rent_TwoPrice;
    private TextView rent_ThreePhoneName, rent_ThreePrice;
    private ImageView rent_OneImage, rent_TwoImage, rent_ThreeImage;
    private TextView rent_OneolderPrice, rent_TwoolderPrice, rent_ThreeolderPrice;

    // 销售
    private TextView store_OnePhoneName, store_OnePrice;
    private TextView store_TwoPhoneName, store_TwoPrice;
    private TextView store_ThreePhoneName, store_ThreePrice;
    private ImageView store_OneImage, store_TwoImage, store_ThreeImage;
    private TextView store_OneolderPrice, store_TwoolderPrice, store_ThreeolderPrice;

    // 各模块商品在结果列表中的下标
    List<Integer> recycleList;
    List<Integer> rentList;
    List<Integer> salesList;

    /**
     * One map of link query parameters per carousel item, built by imageUrlMake in the same order
     * as adrInfoItems1; null until the first successful carousel answer.
     */
    private List<HashMap<String, String>> imageUrlLink;

    /**
     * The "more" links of the three modules; onClick opens the matching list screen for each.
     */
    private TextView recycleMore, rentMore, salesMore;

    private RecyclerView recyclerView;
    private SyLinearLayoutManager manager;

    // 消息按钮
    static ImageView toMessageBtn;

    // 首页标签
    private TextView partTxt;
    private TextView beautifyTxt;
    private TextView secondPhoneTxt;
    private TextView displaceTxt;
    private TextView repairTxt;
    private TextView appstoreTxt;
    private TextView rentTxt, recycleTxt;
    private DialogsCoupon dialogsCoupon;

    private ImageView sySpecialIcon;
    /**
     * Carousel in the header, configured in initView and filled by setAdrInfo1.
     */
    private BillBoardView<ImgEntity> mBoardView;

    // headerView
    private LinearLayout headerView;

    // 划线价格文本
    private SpannableString textSpan;

    // 适配器
    private FragmentSyAdapter fragmentSyAdapter;
    /**
     * fragmentSyAdapter is created anew by getLoad for every non-empty page, recyclerAdapter by
     * getSpecialData.
     */
    private RecyclerAdapter recyclerAdapter;

    // ------------------- 3个公共部分 view ------------------
    private LinearLayout linearIncludeRecycle, linearIncludeRent, linearIncludestore;

    private ActivityFragmentSpecTitle fragmentSpecTitle;

    private List<Map<String, String>> totList = null;
    private JSONObject jsonObject_to = null;
    private JSONArray jsonArray_to = null;

    // 定义一个加载器对象
    private ContentPresenterImpl lPresenter;

    private int tag = -1;
    /**
     * The call order matters: initData finds toMessageBtn and creates the article list, initView
     * finds the header widgets, and setListener needs both because it registers onClick on them;
     * initEvent follows initView because its callbacks draw into header views such as mBoardView,
     * sySpecialIcon and recyclerView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sy, container, false);
        ButterKnife.bind(this, view);
        // Only the article, special-list, special-title and module callbacks dismiss this dialog;
        // the two ad callbacks never do.
        Dialogs.shows(getActivity(),"请稍等...");
        initData();
        initView();
        initHead();
        setListener();
        initEvent();
        setRefresh();
        // The header becomes list position 0, which is why getLoad's item click reads position-1.
        fragmentSyListviewData.addHeaderView(headerView);
        tag = 0;
        return view;
    }

    /**
     * 处理信息中心的小圆点
     */
    @Override
    public void onResume() {
        // Picks the message icon from the static push flag each time the page comes back to the
        // front, the same choice setMessage_image makes.
        if( JPushMyReceiver.image_Message ){
            toMessageBtn.setImageResource( R.drawable.message_red );
        } else {
            toMessageBtn.setImageResource(R.drawable.message_white);
        }

        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name so the analytics
        // library can pair them.
        TCAgent.onPageStart(getContext(), "二手go首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), "二手go首页");
    }

    /**
     * Wraps the swipe layout and the article list: onRefresh reloads every section from page one,
     * onLoad fetches the next article page.
     */
    private void setRefresh(){
        swipeRefreshUtil = new SwipeRefreshUtil(swipeRefreshLayout, fragmentSyListviewData, new SwipeRefreshUtil.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // Only paging state is reset here; the old articles remain until getLoad sees
                // isDataClear and clears them.
                isDataClear = true;
                pageNum=1;
                totalNum = Integer.MAX_VALUE;
                // imageUrlMake rebuilds this list when the carousel response succeeds, or on a tap
                // before that.
                if (imageUrlLink != null)
                    imageUrlLink.clear();
                initEvent();
            }

            @Override
            public void onLoad() {
                // totalNum is Integer.MIN_VALUE after a short page, so this test then fails for
                // every pageNum until a refresh.
                if(pageNum < totalNum){
                    Dialogs.shows(getContext(),"请稍等...");
                    // pageNum advances before the request, and showError steps it back.
                    pageNum ++;
                    // Each load uses its own presenter in a local variable, leaving the field
                    // lPresenter as it was.
                    ContentPresenter lPresenter = new ContentPresenterImpl(new BaseView() {
                        @Override
                        public void showLoading() {

                        }

                        @Override
                        public void hideLoading() {

                        }

                        @Override
                        public void showError(String msg) {
                            // Example: a load moves pageNum from 2 to 3; on failure it drops back
                            // to 2, so the next pull asks for page 3 again.
                            pageNum --;
                            Dialogs.dismis();
                            // The counter and dialog are handled before this check, so they update
                            // even when the view is already gone.
                            if (getView() == null) return;
                            swipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(getContext(),"加载失败,请检查你的网络!",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void setData(String result) {
                            Dialogs.dismis();
                            if (getView() == null) return;
                            // getLoad appends the page to the shown list and sets totalNum to the
                            // end marker when the page is short.
                            getLoad(result);
                        }
                    });
                    lPresenter.getArticleList(10001,pageNum,pageSize);
                } else {
                    // Reached once a short page has arrived, and stays so until a refresh resets
                    // totalNum.
                    Toast.makeText(getContext(),"没有更多数据!",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * 初始化数据
     */
    private void initData() {
        // Created once per view, so a recreated view starts with an empty article list; getLoad
        // appends to it and clears it.
        articleItemTotalData = new LinkedList<>();
        // 初始化消息按钮
        toMessageBtn = (ImageView) view.findViewById(R.id.fragment_sy_view_custom_btn);
        totList = new ArrayList<Map<String, String>>();
        jsonArray_to = new JSONArray();
        jsonObject_to = new JSONObject();
    }

    /**
     * 加载数据
     */
    private void initEvent() {
        // 项目首页上方图片广告
        lPresenter = new ContentPresenterImpl(new BaseView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(String msg) {
                // An answer that comes after onDestroyView finds no views and is dropped.
                if (getView() == null) return;
                // The carousel, icon and article failure handlers all stop the refresh spinner.
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getContext(),"加载失败,请检查你的网络!",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void setData(String result) {
                if (getView() == null) return;
                // Among successful answers only this carousel one stops the refresh spinner.
                swipeRefreshLayout.setRefreshing(false);
                String json=result;
                if(json != null){
                    // Responses come Base64 encoded and are turned into UTF-8 text; if decoding
                    // throws, json keeps the raw response and Gson parses that instead.
                    BASE64Decoder decoder = new BASE64Decoder();
                    try
                    {
                        byte[] bt = decoder.decodeBuffer(json);
                        json = new String(bt, "utf-8");
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                    Log.e(TAG,"haibao="+ json);
                    adrInfoNewEntity1 = new Gson().fromJson(json, AdrInfoNewEntity.class);
                    // The result list must be non-empty before the state is read, so an empty or
                    // missing list shows the generic error toast even with state 0; state 0 means
                    // success, any other value shows the server's message.
                    if(adrInfoNewEntity1!=null&&adrInfoNewEntity1.getResult()!=null&&adrInfoNewEntity1.getResult().size()>0) {
                        adrInfoItems1 = adrInfoNewEntity1.getResult();
                        int code = adrInfoNewEntity1.getState();
                        if (code == 0) {
                            // Shows the images first, then builds the link maps so a tapped
                            // position finds its parameters at the same index.
                            setAdrInfo1(1);
                            imageUrlMake();
                        } else {
                            Toast.makeText(getContext(),
                                    adrInfoNewEntity1.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(),"服务器返回数据异常",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // First of six requests sent one after another: carousel ads, special icon, article page
        // pageNum, special list, special title and module goods. The field lPresenter is
        // overwritten by each new presenter, so afterwards it refers only to the last; each
        // callback draws only into its own part of the header.
        lPresenter.getRecycleAdrData(10011);

        // 获取首页特惠图标广告
        lPresenter = new ContentPresenterImpl(new BaseView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(String msg) {
                if (getView() == null) return;
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getContext(),"加载失败,请检查你的网络!",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void setData(String result) {
                if (getView() == null) return;
                String json=result;
                if(json != null){
                    BASE64Decoder decoder = new BASE64Decoder();
                    try
                    {
                        byte[] bt = decoder.decodeBuffer(json);
                        json = new String(bt, "utf-8");
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                    Log.e(TAG,"TXJ__json2="+json);
                    adrInfoNewEntity2 = new Gson().fromJson(json, AdrInfoNewEntity.class);
                    if(adrInfoNewEntity2!=null&&adrInfoNewEntity2.getResult()!=null&&adrInfoNewEntity2.getResult().size()>0) {
                        int code = adrInfoNewEntity2.getState();
                        if (code == 0) {
                            adrInfoItems2 = adrInfoNewEntity2.getResult();
                            // Only the first ad of this slot is shown; onClick reads the same
                            // index-0 item for its link.
                            String imgUrl = adrInfoItems2.get(0).getAdImgPath();
                            // Glide shows loading_icon until the image is loaded into the special
                            // icon.
                            Glide.with(getContext()).load(imgUrl).placeholder(R.drawable.loading_icon).into(sySpecialIcon);
                        } else {
                            Toast.makeText(getContext(),
                                    adrInfoNewEntity2.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(),"服务器返回数据异常",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        lPresenter.getRecycleAdrData(10012);

        // 项目首页资讯(文章)
        lPresenter = new ContentPresenterImpl(new BaseView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(String msg) {
                Dialogs.dismis();
                if (getView() == null) return;
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getContext(),"加载失败,请检查你的网络!",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void setData(String result) {
                // Several callbacks dismiss the shared dialog. The first answer to arrive, success
                // or failure, closes it.
                Dialogs.dismis();
                if (getView() == null) return;
                // A null result is ignored; the wait dialog was already dismissed above.
                if(result != null){
                    getLoad(result);
                }
            }
        });
        // Asks for page pageNum, which is 1 on the first load and after a refresh.
        lPresenter.getArticleList(10001,pageNum,pageSize);

        // 获取特惠内容
        lPresenter = new ContentPresenterImpl(new BaseView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(String msg) {
                // A failure of the special list only dismisses the dialog: no toast, and the
                // refresh spinner is left as it is.
                Dialogs.dismis();

            }

            @Override
            public void setData(String result) {
                Dialogs.dismis();
                if (getView() == null) return;
                if(result != null){
                    getSpecialData(result);
                }
            }
        });
        // Sends the app version from Constants along with the code.
        lPresenter.getRecycleSpecialInfo(11011,Constants.getVersion(getContext()));

        // 获取特惠标题
        lPresenter = new ContentPresenterImpl(new BaseView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(String msg) {
                Dialogs.dismis();

            }

            @Override
            public void setData(String result) {
                Dialogs.dismis();
                if (getView() == null) return;
                if(result != null){
                    getSpecialTitle(result);
                }
            }
        });
        lPresenter.getRecycleSpecialTitle(11011,Constants.getVersion(getContext()));

        // 获取回收、租赁、销售商品
        lPresenter = new ContentPresenterImpl(new BaseView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(String msg) {
                Dialogs.dismis();

            }

            @Override
            public void setData(String result) {
                Dialogs.dismis();
                if (getView() == null) return;
                String json=result;
                if(json != null){
                    BASE64Decoder decoder = new BASE64Decoder();
                    try {
                        byte[] bt = decoder.decodeBuffer(json);
                        json = new String(bt, "utf-8");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Log.e("tag", "RecycleRent:" + json);
                    recycleEntity = new Gson().fromJson(json, ActivityFragmentRecycleEntity.class);
                    // A null entity ends here without any message; a non-zero state shows the
                    // server's message.
                    if(recycleEntity!=null){

                        int code = recycleEntity.getState();
                        if (code != 0) {
                            Toast.makeText(getContext(),
                                    recycleEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        } else{
                            recycleItemEntity = recycleEntity.getResult();
                            if(recycleItemEntity!=null&&recycleItemEntity.size()>0) {

                                // 保存三个类型的列表信息
                                recycleList = new ArrayList<Integer>();
                                rentList = new ArrayList<Integer>();
                                salesList = new ArrayList<Integer>();

                                for (int i = 0; i < recycleItemEntity.size(); i++) {
                                    switch (recycleItemEntity.get(i).getGoodsModule()) {
                                        case RECYCLE:
                                            recycleList.add(i);
                                            break;
                                        case RENT:
                                            rentList.add(i);
                                            break;
                                        case SALES:
                                            salesList.add(i);
                                            break;
                                    }
                                }
                                // Each show method hides its section when its list is empty,
                                // otherwise looks up its slot views and fills them.
                                getRecycleShow();
                                getRentShow();
                                getSalesShow();

                            } else {
                                Toast.makeText(getContext(),"服务器返回数据异常",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });
        lPresenter.getFragmentSyInfo(11011,Constants.getVersion(getContext()));
    }

    /**
     * 解析特惠标题
     * @param json
     */
    private void getSpecialTitle(String json) {
        // Decoded like the initEvent responses, then split on single spaces: the first word goes
        // to the black text and the second to the red. Example: "Big Sale" shows "Big" in black
        // and "Sale" in red; any further words are dropped.
        BASE64Decoder decoder = new BASE64Decoder();
        try {
            byte[] bt = decoder.decodeBuffer(json);
            json = new String(bt, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "title" + json);
        fragmentSpecTitle = new Gson().fromJson(json, ActivityFragmentSpecTitle.class);
        if(fragmentSpecTitle!=null){

            if(fragmentSpecTitle.getState() == 0){
                if(!fragmentSpecTitle.getResult().isEmpty()){
                    // The title bar is made visible only for a non-empty title; an empty title
                    // leaves its visibility as the layout set it.
                    specialHeadTitle.setVisibility(View.VISIBLE);
                    String[] sArray = fragmentSpecTitle.getResult().split(" ");
                    // split drops trailing empty strings, so a title made only of spaces gives
                    // zero parts and is shown whole in black.
                    if (sArray.length < 1) {
                        tv_headSpecBlack.setText(fragmentSpecTitle.getResult());
                    } else if (sArray.length >= 1) {
                        tv_headSpecBlack.setText(sArray[0]);
                    }
                    if (sArray.length >= 2) {
                        tv_headSpecRed.setText(sArray[1]);
                    }
                }
            } else {
                Toast.makeText(getContext(),
                        fragmentSpecTitle.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 轮播部分
     * @param adrInfoNo 1 立即显示, 其他值 延迟后刷新数据
     */
    private void setAdrInfo1(int adrInfoNo){
        // Value 1 replaces the carousel data and shows it at once; any other value waits 10000 ms
        // and then swaps in images rebuilt from adrInfoItems1 as it is at that moment. This class
        // calls it only with 1.
        if (adrInfoNo == 1) {
            imgEntities = new LinkedList<>();
            for( int i=0; i < adrInfoItems1.size(); i++ ){
                imgEntities.add(new ImgEntity(adrInfoItems1.get(i).getAdImgPath()));
            }
            mBoardView.setDatas(imgEntities)
                    .show();
            // 当数据就一个时不让滚动
            if( adrInfoItems1.size() == 1 ){
                mBoardView.stopPlay();
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgEntities = new LinkedList<>();
                    for (int i = 0; i < adrInfoItems1.size(); i++) {
                        imgEntities.add(new ImgEntity(adrInfoItems1.get(i).getAdImgPath()));
                    }
                    mBoardView.swapDatas(imgEntities);
                }
            }, 10000);
        }
    }

    /**
     * 界面点击监听器
     */
    private void setListener() {
        // Every view registered here must already exist: btnKeySearch comes from ButterKnife,
        // toMessageBtn from initData and the rest from initView. Module slot layouts get their
        // listeners later, from getRecycleData, getRentData and getStoreData.
        btnKeySearch.setOnClickListener(this);
        rentTxt.setOnClickListener(this);
        recycleTxt.setOnClickListener(this);
        beautifyTxt.setOnClickListener(this);
        secondPhoneTxt.setOnClickListener(this);
        partTxt.setOnClickListener(this);
        repairTxt.setOnClickListener(this);
        displaceTxt.setOnClickListener(this);
        appstoreTxt.setOnClickListener(this);
        toMessageBtn.setOnClickListener(this);
        llRecycle.setOnClickListener(this);
        llRent.setOnClickListener(this);
        synstrument.setOnClickListener(this);
        syonestore.setOnClickListener(this);
        systore.setOnClickListener(this);
        recycleMore.setOnClickListener(this);
        rentMore.setOnClickListener(this);
        salesMore.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * View初始化处理
     */
    private void initView() {
        // Inflated with no parent, so root layout params from the XML are not applied; all header
        // widgets below are looked up in this view.
        headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.header_fragmentsy_sy_view_custom, null);
        // 加载头部里面的控件
        llRecycle = (TextView) headerView.findViewById(R.id.ll_recycle);
        llRent = (TextView) headerView.findViewById(R.id.ll_rent);
        systore = (TextView) headerView.findViewById(R.id.sy_store);
        syonestore = (TextView) headerView.findViewById(R.id.sy_onestore);
        synstrument = (TextView) headerView.findViewById(R.id.sy_nstrument);
        specialHeadTitle = (RelativeLayout) headerView.findViewById(R.id.sy_specialHead);
        tv_headSpecBlack = (TextView) headerView.findViewById(R.id.tv_header__black_title);
        tv_headSpecRed = (TextView) headerView.findViewById(R.id.tv_header__red_title);

        // 头部轮播框
        mBoardView = (BillBoardView) headerView.findViewById(
                R.id.view_custom_header_billboard);
        // Carousel images are loaded with Glide, showing sy_defualt_icon until each one arrives.
        mBoardView.setBillLoadImg(new BillBoardView.BillLoadImg() {
            @Override
            public void loadImg(Context context, String title, String url, ImageView bbvIv) {
                Glide.with(context).load(url).placeholder(R.mipmap.sy_defualt_icon).into(bbvIv);
            }
        });
        // Adds guide dots, a 500 ms transition and the tap and long-press handlers.
        mBoardView.setGuideIndexRes(R.mipmap.index_normal, R.mipmap.index_select)
                .setAnimation(500, null)
                .click(new OnBoardClickListener() {
                    @Override
                    public void clickBillBoard(int pos, BillBoardInterface billBoard) {
                        // pos counts from 1, so item pos-1 of adrInfoItems1 is checked; an ad with
                        // a null or empty URL does nothing on tap.
                        if (adrInfoItems1.get(pos - 1).getAdUrl() != null && !"".equals(adrInfoItems1.get(pos - 1).getAdUrl())) {
                            gotoUrlLink(pos);
                        }
                    }
                }).longClick(new OnBoardLongClickListener() {
            @Override
            public void longClickBillBoard(int pos, BillBoardInterface billBoard) {
                // A long press only logs the position, title and url.
                Log.e("zhangsan", "long click pos " + pos + "   title is " + billBoard.getTitle() + "  url is " + billBoard.getUrl());
            }
        });

        // 首页中间标签部分
        rentTxt = (TextView) headerView.findViewById(R.id.id_tab_rent);
        recycleTxt = (TextView) headerView.findViewById(R.id.id_tab_recycle);
        beautifyTxt = (TextView) headerView.findViewById(R.id.id_tab_beautify);
        secondPhoneTxt = (TextView) headerView.findViewById(R.id.id_tab_secondPhone);
        partTxt = (TextView) headerView.findViewById(R.id.id_tab_part);
        repairTxt = (TextView) headerView.findViewById(R.id.id_tab_repair);
        displaceTxt = (TextView) headerView.findViewById(R.id.id_tab_displace);
        appstoreTxt = (TextView) headerView.findViewById(R.id.id_tab_appStore);

        // 特惠列表
        recyclerView = (RecyclerView) headerView.findViewById(R.id.view_custom_header_recycler);
        // Spacing between special-offer cards comes from the padding_8 dimension.
        int mSpace = getResources().getDimensionPixelSize(R.dimen.padding_8);
        recyclerView.addItemDecoration(new SpaceItemDecoration(mSpace));
        linearItem = new ArrayList<LinearItemEntity>();

        // 特惠图标
        sySpecialIcon = (ImageView) headerView.findViewById(R.id.view_custom_header_special_icon);
        // Taps on the special icon are handled in onClick under view_custom_header_special_icon.
        sySpecialIcon.setOnClickListener(this);

        // 初始化集合布局
        linearIncludeRecycle = (LinearLayout) headerView.findViewById(R.id.sy_recycle_include);
        // These three containers are shown or hidden per module by getRecycleShow, getRentShow and
        // getSalesShow.
        linearIncludeRent = (LinearLayout) headerView.findViewById(R.id.sy_rent_include);
        linearIncludestore = (LinearLayout) headerView.findViewById(R.id.sy_store_include);

        // ---------------列表三个Item的更多文字-----------
        recycleMore = (TextView) headerView.findViewById(R.id.tv_recycle_more);
        // Each "more" link opens its module's list screen through onClick.
        rentMore = (TextView) headerView.findViewById(R.id.tv_rent_more);
        salesMore = (TextView) headerView.findViewById(R.id.tv_sales_more);
    }

    /**
     * 轮播图点击跳转
     * @param urlItem 轮播位置(从1开始)
     */
    private void gotoUrlLink(int urlItem) {
        // A refresh empties imageUrlLink while the old items stay on the carousel until it
        // answers, so their maps are made again here.
        if (imageUrlLink.size() < urlItem) {
            // Example: after a refresh emptied imageUrlLink, tapping item 2 finds size 0 < 2 and
            // rebuilds the maps from the current adrInfoItems1.
            imageUrlMake();
        }
        // urlItem counts from 1, so item 1 reads the map at index 0.
        HashMap<String, String> hashMap = imageUrlLink.get(urlItem-1);
        String gotoStr = hashMap.get("goto");
        // With a goto parameter the link is handled in-app. If webPage is present it opens the
        // module's list; otherwise it opens the module's detail by goodsId. Without goto, the raw
        // link opens in AdrImageLinkActivity, and a goto link without a module does nothing.
        // Example: ?goto=1&module=rent&goodsId=7 opens DetailActivity with BaseUrl "7".
        if (gotoStr != null && hashMap.get("module") != null) {
            if (hashMap.get("webPage") != null) {
                switch (hashMap.get("module")) {
                    case RECYCLE:
                        Intent intent1 = new Intent(getContext(), RecycleActivity.class);
                        startActivity(intent1);
                        break;
                    case RENT:
                        Intent intent2 = new Intent(getContext(), RentActivity.class);
                        startActivity(intent2);
                        break;
                    case SALES:
                        Intent intent3 = new Intent(getContext(), SalesActivity.class);
                        startActivity(intent3);
                        break;
                }
            } else {
                switch (hashMap.get("module")) {
                    case RECYCLE:
                        String recycleGoodsId = hashMap.get("goodsId");
                        String recycleGoodsName = hashMap.get("rpdName");
                        String recycleBrandId = hashMap.get("brandId");

                        // A recycle link needs goodsId, rpdName and brandId all present, or the
                        // tap does nothing; brandId is passed as the arg extra.
                        if (recycleGoodsId != null && recycleGoodsName != null && recycleBrandId != null) {
                            Intent intent = new Intent(getContext(), SelectRecyclePhoneTypeActivity.class);
                            intent.putExtra("BaseUrl", recycleGoodsId);
                            intent.putExtra("title", recycleGoodsName);
                            intent.putExtra("arg", recycleBrandId);
                            startActivity(intent);
                        }
                        break;
                    case RENT:
                        String rentGoodsId = hashMap.get("goodsId");
                        if (rentGoodsId != null) {
                            Intent intent1 = new Intent(getContext(), DetailActivity.class);
                            // Passes tag1 as 1 and the goods id as BaseUrl, the same extras
                            // getSpecialData and itemClickGoTo use for rent.
                            intent1.putExtra("tag1", 1);
                            intent1.putExtra("BaseUrl", rentGoodsId);
                            startActivity(intent1);
                        }
                        break;
                    case SALES:
                        String saleGoodsId = hashMap.get("goodsId");
                        if (saleGoodsId != null) {
                            Intent intent2 = new Intent(getContext(), SalesDetailActivity.class);
                            intent2.putExtra("tag1", 1);
                            intent2.putExtra("BaseUrl", saleGoodsId);
                            startActivity(intent2);
                        }
                        break;
                }

            }
        } else if (gotoStr == null) {
            // The item's full URL is passed, not the parsed parameters.
            Intent intent = new Intent(getContext(), AdrImageLinkActivity.class);
            intent.putExtra("Link", adrInfoItems1.get(urlItem-1).getAdUrl());
            startActivity(intent);
        }
    }

    /**
     * ImageUrl处理
     */
    private void imageUrlMake() {
        // A new list each time, with one map added per carousel item in either branch, so it
        // always matches adrInfoItems1 in length and order.
        imageUrlLink = new LinkedList<HashMap<String, String>>();
        for (int i = 0; i < adrInfoItems1.size(); i++) {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            // Only the text after the last '?' is parsed. A null link gives an empty map.
            String adUrl = adrInfoItems1.get(i).getAdUrl();
            String[] questionSplit = adUrl == null ? new String[0] : adUrl.split("\\?");

            // A link with no '?' splits into one part, so its map stays empty and gotoUrlLink,
            // finding no goto, opens the raw link. Example: "page?goto=1&module=sale" yields goto
            // → 1 and module → sale.
            if (questionSplit.length >= 2) {
                String[] andSplit = questionSplit[questionSplit.length - 1].split("\\&");

                for (int j = 0; j < andSplit.length; j++) {
                    // Splits on every '=' and keeps only the first two parts, so a=b=c stores a →
                    // b, and a parameter without '=' stores an empty value. A repeated key keeps
                    // its last value.
                    String[] equalSplit = andSplit[j].split("=");
                    hashMap.put(equalSplit[0], equalSplit.length > 1 ? equalSplit[1] : "");
                }
                imageUrlLink.add(hashMap);
            } else {
                imageUrlLink.add(hashMap);
            }

        }
    }

    /**
     * 初始化列表头部
     */
    private void initHead() {
        // Falls back to a direct lookup in the root view if the field is still null after binding.
        if (fragmentSyListviewData == null) {
            fragmentSyListviewData = (ListView) view.findViewById(R.id.fragment_sy_listview_data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound fields. Header views found by hand keep their references, but the
        // static toMessageBtn lets go of this view tree.
        ButterKnife.unbind(this);
        toMessageBtn = null;
    }

    /**
     * 点击监听器
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

        // Dispatch by view ID; several IDs share one target, for example the header entry
        // ll_recycle and the tab id_tab_recycle both open RecycleActivity.
        switch (v.getId()) {
            // 跳转至首页回收界面(头部)
            case R.id.ll_recycle:
            case R.id.id_tab_recycle:
                Intent recycleIntent = new Intent(getActivity(), RecycleActivity.class);
                startActivity(recycleIntent);
                break;
            // 跳转至首页租赁界面(头部)
            case R.id.ll_rent:
            case R.id.id_tab_rent:
                Intent rentIntent = new Intent(getActivity(), RentActivity.class);
                startActivity(rentIntent);
                break;
            // 搜索框只用于点击，点击后跳转到搜索界面
            case R.id.fragment_sy_search_edit:
                Intent searchCenterIntent = new Intent(getActivity(), MainSearchActivity.class);
                // The search field only opens MainSearchActivity, passing WhatSearch as 0.
                searchCenterIntent.putExtra("WhatSearch", 0);
                startActivity(searchCenterIntent);
                break;
            case R.id.fragment_sy_view_custom_btn: // 跳转至消息中心
                // 已登录或有推送消息时进入消息中心, 否则跳转登录
                if( SPUtils.getInstance(getContext()).getIsLogin() ){
                    Intent messageCenterIntent = new Intent(getActivity(), MessageNewCenterActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("flag",true);
                    messageCenterIntent.putExtras(mBundle);
                    startActivity(messageCenterIntent);
                } else {
                    String jPushMessage = SPUtils.getInstance(getContext()).getJPushMessage();
                    // The stored push message is compared with the empty string, so any non-empty
                    // value opens the message center even when logged out.
                    if (!jPushMessage.equals("")) {
                        Intent intent = new Intent(getActivity(), MessageNewCenterActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("flag", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Intent intentToLogin = new Intent(getContext(),LoginActivity.class);
                        startActivity(intentToLogin);
                    }
                }
                break;
            // These six tabs show only a placeholder toast.
            case R.id.id_tab_secondPhone:// 二手手机
                Toast.makeText(getContext(), "程序正在开发中....敬请期待！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_tab_part://零部件
                Toast.makeText(getContext(), "程序正在开发中....敬请期待！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_tab_displace:
                Toast.makeText(getContext(), "程序正在开发中....敬请期待！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_tab_repair://手机维修
                Toast.makeText(getContext(), "程序正在开发中....敬请期待！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_tab_beautify:
                Toast.makeText(getContext(), "程序正在开发中....敬请期待！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_tab_appStore://软件商城
                Toast.makeText(getContext(), "程序正在开发中....敬请期待！", Toast.LENGTH_SHORT).show();
                break;

            // 销售
            case R.id.sy_store:
                Intent Salesintent = new Intent(getActivity(), SalesActivity.class);
                startActivity(Salesintent);
                break;
            // 维修
            case R.id.sy_nstrument:
                Intent repairIntent = new Intent(getActivity(), RepairActivity.class);
                startActivity(repairIntent);
                break;
            case R.id.sy_onestore:
                Toast.makeText(getContext(), "大量优惠活动 ，敬请期待！", Toast.LENGTH_SHORT).show();
                break;
            // 点击特惠图标进入超链接界面
            case R.id.view_custom_header_special_icon:
                // Opens only if the icon response has arrived and its first ad has a non-empty
                // URL.
                if (adrInfoItems2 != null && adrInfoItems2.get(0).getAdUrl() != null && !"".equals(adrInfoItems2.get(0).getAdUrl())) {
                    Intent imageIntent = new Intent(getContext(), AdrImageLinkActivity.class);
                    imageIntent.putExtra("Link", adrInfoItems2.get(0).getAdUrl());
                    startActivity(imageIntent);
                }
                break;



            case R.id.tv_recycle_more:
                Intent recycleMore = new Intent(getActivity(), RecycleActivity.class);
                startActivity(recycleMore);
                break;
            // Slot layouts get this listener only once their module section has been filled, and
            // each slot index matches the orderNum that filled it.
            case R.id.sy_recycle_oneLayout:
                itemClickGoTo(1,0);
                break;
            case R.id.sy_recycle_twoLayout:
                itemClickGoTo(1,1);
                break;
            case R.id.sy_recycle_threeLayout:
                itemClickGoTo(1,2);
                break;
            case R.id.tv_rent_more:
                Intent rentleMore = new Intent(getActivity(), RentActivity.class);
                startActivity(rentleMore);
                break;
            case R.id.sy_rent_oneLayout:
                itemClickGoTo(2,0);
                break;
            case R.id.sy_rent_twoLayout:
                itemClickGoTo(2,1);
                break;
            case R.id.sy_rent_threeLayout:
                itemClickGoTo(2,2);
                break;
            case R.id.tv_sales_more:
                Intent salesMore = new Intent(getActivity(), SalesActivity.class);
                startActivity(salesMore);
                break;
            case R.id.sy_store_onelayout:
                itemClickGoTo(3,0);
                break;
            case R.id.sy_store_twolayout:
                itemClickGoTo(3,1);
                break;
            case R.id.sy_store_threelayout:
                itemClickGoTo(3,2);
                break;
            default:
                break;
        }
    }

    @Override
    public String getFragmentTitle() {
        // Returns null; this fragment supplies no title.
        return null;
    }

    /**
     * @description 获取二手go首页特惠清单
     * @param json
     */
    private void getSpecialData(String json) {
        // Decoded like the other responses. On state 0 the horizontal layout manager is always
        // set, but the adapter only when items exist.
        BASE64Decoder decoder = new BASE64Decoder();
        try {
            byte[] bt = decoder.decodeBuffer(json);
            json = new String(bt, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "specital" + json);
        spectialEntity = new Gson().fromJson(json, ActivitySpectialEntity.class);
        if(spectialEntity!=null){

            int code = spectialEntity.getState();
            if (code != 0) {
                Toast.makeText(getContext(),
                        spectialEntity.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                spectialItem = spectialEntity.getResult();
                SyLinearLayoutManager syLinearLayoutManager = new SyLinearLayoutManager(getContext(), SyLinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(syLinearLayoutManager);

                if(spectialItem!=null&&spectialItem.size()>0) {
                    recyclerAdapter = new RecyclerAdapter(getContext(), spectialItem);
                    recyclerView.setAdapter(recyclerAdapter);
                    // 设置点击监听器的处理
                    recyclerAdapter.setOnItemClickListener(new RecyclerAdapter.OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // position indexes spectialItem directly; the module type picks the
                            // screen, and recycle passes an empty arg.
                            switch (spectialItem.get(position).getModuleType()) {
                                case RECYCLE:
                                    Intent intent1 = new Intent(getContext(), SelectRecyclePhoneTypeActivity.class);
                                    intent1.putExtra("BaseUrl", spectialItem.get(position).getGoodsId());
                                    intent1.putExtra("title", spectialItem.get(position).getGoodsName());
                                    intent1.putExtra("arg", "");
                                    startActivity(intent1);
                                    break;
                                case SALES:
                                    Intent intent = new Intent(getContext(), SalesDetailActivity.class);
                                    intent.putExtra("tag1", 1);
                                    intent.putExtra("BaseUrl", spectialItem.get(position).getGoodsId());
                                    startActivity(intent);
                                    break;
                                case RENT:
                                    Intent intent2 = new Intent(getContext(), DetailActivity.class);
                                    intent2.putExtra("tag1", 1);
                                    intent2.putExtra("BaseUrl", spectialItem.get(position).getGoodsId());
                                    startActivity(intent2);
                                    break;
                                default:
                                    break;
                            }

                        }
                    });
                } else {
                    Toast.makeText(getContext(),"服务器返回数据异常",Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * 获取回收部分的控件并设置点击监听
     */
    private void getRecycleData() {

        // Runs each time the module response is drawn with recycle items, looking up the same
        // header views again and re-registering onClick; these IDs must match the cases in
        // onClick.
        linearLyoutOne = (LinearLayout)headerView.findViewById(R.id.sy_recycle_oneLayout);
        linearLyoutTwo = (LinearLayout)headerView.findViewById(R.id.sy_recycle_twoLayout);
        linearLyoutThree = (LinearLayout)headerView.findViewById(R.id.sy_recycle_threeLayout);

        recycle_OneImage = (ImageView)headerView.findViewById(R.id.sy_recycle_headImageOne);
        recycle_OnePhoneName = (TextView)headerView.findViewById(R.id.sy_recycle_headNameOne);
        recycle_OnePrice = (TextView)headerView.findViewById(R.id.sy_recycle_headPriceOne);

        recycle_TwoImage = (ImageView)headerView.findViewById(R.id.sy_recycleHeadImageTwo);
        recycle_TwoPhoneName = (TextView)headerView.findViewById(R.id.sy_recycleHeadNameTwo);
        recycle_TwoPrice = (TextView)headerView.findViewById(R.id.sy_recycleHeadPriceTwo);

        recycle_ThreeImage = (ImageView)headerView.findViewById(R.id.sy_recycleHeadImageThree);
        recycle_ThreePhoneName = (TextView)headerView.findViewById(R.id.sy_recycleHeadNameThree);
        recycle_ThreePrice = (TextView)headerView.findViewById(R.id.sy_recycleHeadPriceThree);


        // 添加点击监听器(回收)
        linearLyoutOne.setOnClickListener(this);
        linearLyoutTwo.setOnClickListener(this);
        linearLyoutThree.setOnClickListener(this);
    }

    /**
     * 获取销售部分的控件并设置点击监听
     */
    private void getStoreData() {
        // The first sales slot has no struck-out price view; only slots two and three look one up.
        linearLyoutstoreOne = (LinearLayout)headerView.findViewById(R.id.sy_store_onelayout);
        linearLyoutstoreTwo = (LinearLayout)headerView.findViewById(R.id.sy_store_twolayout);
        linearLyoutstoreThree = (LinearLayout)headerView.findViewById(R.id.sy_store_threelayout);

        store_OneImage = (ImageView)headerView.findViewById(R.id.sy_store_headImageOne);
        store_OnePhoneName = (TextView)headerView.findViewById(R.id.sy_store_headNameOne);
        store_OnePrice = (TextView)headerView.findViewById(R.id.sy_store_headPriceOne);

        store_TwoImage = (ImageView)headerView.findViewById(R.id.sy_storeHeadImageTwo);
        store_TwoPhoneName = (TextView)headerView.findViewById(R.id.sy_storeHeadNameTwo);
        store_TwoPrice = (TextView)headerView.findViewById(R.id.sy_storeHeadPriceTwo);
        store_TwoolderPrice = (TextView)headerView.findViewById(R.id.sy_storeHeadPriceTwoClear);

        store_ThreeImage = (ImageView)headerView.findViewById(R.id.sy_storeHeadImageThree);
        store_ThreePhoneName = (TextView)headerView.findViewById(R.id.sy_storeHeadNameThree);
        store_ThreePrice = (TextView)headerView.findViewById(R.id.sy_storeHeadPriceThree);
        store_ThreeolderPrice = (TextView)headerView.findViewById(R.id.sy_storeHeadPriceThreeClear);

        linearLyoutstoreOne.setOnClickListener(this);
        linearLyoutstoreTwo.setOnClickListener(this);
        linearLyoutstoreThree.setOnClickListener(this);

    }

    /**
     * 获取租赁部分的控件并设置点击监听
     */
    private void getRentData() {
        // As with sales, only rent slots two and three have an old-price view.
        linearLyoutRentOne = (LinearLayout)headerView.findViewById(R.id.sy_rent_oneLayout);
        linearLyoutRentTwo = (LinearLayout)headerView.findViewById(R.id.sy_rent_twoLayout);
        linearLyoutRentThree = (LinearLayout)headerView.findViewById(R.id.sy_rent_threeLayout);

        rent_OneImage = (ImageView)headerView.findViewById(R.id.sy_rent_headImageOne);
        rent_OnePhoneName = (TextView)headerView.findViewById(R.id.sy_rent_headNameOne);
        rent_OnePrice = (TextView)headerView.findViewById(R.id.sy_rent_headPriceOne);

        rent_TwoImage = (ImageView)headerView.findViewById(R.id.sy_rentHeadImageTwo);
        rent_TwoPhoneName = (TextView)headerView.findViewById(R.id.sy_rentHeadNameTwo);
        rent_TwoPrice = (TextView)headerView.findViewById(R.id.sy_rentHeadPriceTwo);
        rent_TwoolderPrice = (TextView)headerView.findViewById(R.id.sy_rentHeadPriceTwoClear);

        rent_ThreeImage = (ImageView)headerView.findViewById(R.id.sy_rentHeadImageThree);
        rent_ThreePhoneName = (TextView)headerView.findViewById(R.id.sy_rentHeadNameThree);
        rent_ThreePrice = (TextView)headerView.findViewById(R.id.sy_rentHeadPriceThree);
        rent_ThreeolderPrice = (TextView)headerView.findViewById(R.id.sy_rentHeadPriceThreeClear);

        linearLyoutRentOne.setOnClickListener(this);
        linearLyoutRentTwo.setOnClickListener(this);
        linearLyoutRentThree.setOnClickListener(this);
    }

    /**
     * 解析资讯文章列表
     */
    private void getLoad(String json) {
        // Decodes the page, then, if a refresh is pending, clears the shown articles before
        // appending.
        BASE64Decoder decoder = new BASE64Decoder();
        try
        {
            byte[] bt = decoder.decodeBuffer(json);
            json = new String(bt, "utf-8");
        } catch (IOException e){
            e.printStackTrace();
        }
        Log.e(TAG,"TXJ__ArticleJson="+ json);
        articleEntity = new Gson().fromJson(json, ArticleListNewEntity.class);

        if( isDataClear && articleItemTotalData!=null ){
            articleItemTotalData.clear();
            // Notified right after clearing so the ListView learns at once that its list is empty.
            if (fragmentSyAdapter != null)
                fragmentSyAdapter.notifyDataSetChanged();
            isDataClear = false;
        }

        // A non-null entity with a non-zero state shows the server's message; a null entity or a
        // missing result falls to the generic error toast below.
        if (articleEntity != null && articleEntity.getState() != 0) {
            Toast.makeText(getContext(),
                    articleEntity.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
        if(articleEntity!=null&&articleEntity.getResult()!=null) {

            // 不足一页时不再加载更多
            if( articleEntity.getResult().size()<pageSize ){
                // Example: 13 articles with pageSize 20 mark the list complete, and onLoad's
                // pageNum < totalNum fails until a refresh raises totalNum again.
                totalNum = Integer.MIN_VALUE;
            }
            List<ArticleItemNewEntity> item = articleEntity.getResult();
            // An empty page adds nothing and leaves the adapter as it was, so after a refresh the
            // list stays empty; otherwise a new adapter over the whole list is set each time.
            if(item.size()!=0) {

                articleItemTotalData.addAll(item);
                // 创建Adapter对象并填入列表控件
                fragmentSyAdapter = new FragmentSyAdapter(getContext(), articleItemTotalData);
                fragmentSyListviewData.setAdapter(fragmentSyAdapter);

                // 查看详情(位置减去列表头部)
                fragmentSyListviewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getContext(), InfoDetailActivity.class);
                        // Example: tapping the first article gives position 1, which reads index
                        // 0.
                        intent.putExtra("ArticleId", articleItemTotalData.get(position-1).getId());
                        getContext().startActivity(intent);
                    }
                });
                fragmentSyAdapter.notifyDataSetChanged();
            }
        }else {
            Toast.makeText(getContext(),"服务器返回数据异常",Toast.LENGTH_SHORT).show();
        }
        }
    }

    /**
     * 更新消息按钮的小圆点
     */
    public static void setMessage_image() {
        // Static, so it works without the fragment instance. toMessageBtn is null while no
        // view exists.
        if (JPushMyReceiver.image_Message) {
            if( toMessageBtn != null )
                toMessageBtn.setImageResource(R.drawable.message_red);
        } else {
            if( toMessageBtn != null )
                toMessageBtn.setImageResource(R.drawable.message_white);
        }
    }
    /**
     * 回收部分进行了显示与不显示的处理
     */
    private void getRecycleShow(){
        // Fills up to three slots by each item's orderNum: 0, 1 and 2 pick the first, second and
        // third views, other values are skipped, and a repeated orderNum leaves the last such item
        // in the slot. Example: recycleList [1, 4] with orderNums 2 and 0 fills slot three with
        // item 1 and slot one with item 4. A slot with no item keeps its previous contents.
        if(recycleList.size()==0){
            linearIncludeRecycle.setVisibility(View.GONE);
        }else {

            getRecycleData();
            linearIncludeRecycle.setVisibility(View.VISIBLE);
            for (int i = 0; i < recycleList.size(); i++) {
                switch (recycleItemEntity.get(recycleList.get(i)).getOrderNum()) {
                    case 0:
                        Quick.get().load(getContext(),recycleItemEntity.get(recycleList.get(i)).getThumbnail(),
                                recycle_OneImage);
                        recycle_OnePhoneName.setText(recycleItemEntity.get(recycleList.get(i)).getGoodsName()+"回收");
                        // Recycle prices use getPriceNoSign inside fixed text, while rent and
                        // sales use getPrice.
                        recycle_OnePrice.setText("回收价 "+Constants.getPriceNoSign(recycleItemEntity.get(recycleList.get(i)).getActivityPrice())+" 元");
                        break;
                    case 1:
                        Quick.get().load(getContext(),recycleItemEntity.get(recycleList.get(i)).getThumbnail(),
                                recycle_TwoImage);
                        recycle_TwoPhoneName.setText(recycleItemEntity.get(recycleList.get(i)).getGoodsName()+"回收");
                        recycle_TwoPrice.setText("回收价 "+Constants.getPriceNoSign(recycleItemEntity.get(recycleList.get(i)).getActivityPrice())+" 元");
                        break;
                    case 2:
                        Quick.get().load(getContext(),recycleItemEntity.get(recycleList.get(i)).getThumbnail(),
                                recycle_ThreeImage);
                        recycle_ThreePhoneName.setText(recycleItemEntity.get(recycleList.get(i)).getGoodsName()+"回收");
                        recycle_ThreePrice.setText("回收价 "+Constants.getPriceNoSign(recycleItemEntity.get(recycleList.get(i)).getActivityPrice())+" 元");
                        break;
                }
            }

        }
    }
    /**
     * 租赁部分进行了显示与不显示的处理
     */
    private void getRentShow(){
        // Same slot rules as getRecycleShow; slot one has no old-price view, and slots two and
        // three show the struck-out init price only when isActivity is true, otherwise hide it.
        if(rentList.size()==0){
            linearIncludeRent.setVisibility(View.GONE);
        }else {

            getRentData();
            linearIncludeRent.setVisibility(View.VISIBLE);
            for (int i = 0; i < rentList.size(); i++) {
                switch (recycleItemEntity.get(rentList.get(i)).getOrderNum()) {
                    case 0:
                        Quick.get().load(getContext(),recycleItemEntity.get(rentList.get(i)).getThumbnail(),
                                rent_OneImage);
                        rent_OnePhoneName.setText(recycleItemEntity.get(rentList.get(i)).getGoodsName());
                        rent_OnePrice.setText(Constants.getPrice(recycleItemEntity.get(rentList.get(i)).getActivityPrice()));
                        break;
                    case 1:
                        Quick.get().load(getContext(),recycleItemEntity.get(rentList.get(i)).getThumbnail(),
                                rent_TwoImage);
                        rent_TwoPhoneName.setText(recycleItemEntity.get(rentList.get(i)).getGoodsName());
                        rent_TwoPrice.setText(Constants.getPrice(recycleItemEntity.get(rentList.get(i)).getActivityPrice()));
                        if( recycleItemEntity.get(rentList.get(i)).isActivity() ){
                            setOldPrice(Constants.getPrice(recycleItemEntity.get(rentList.get(i)).getInitPrice()),rent_TwoolderPrice);
                        } else {
                            rent_TwoolderPrice.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        Quick.get().load(getContext(),recycleItemEntity.get(rentList.get(i)).getThumbnail(),
                                rent_ThreeImage);
                        rent_ThreePhoneName.setText(recycleItemEntity.get(rentList.get(i)).getGoodsName());
                        rent_ThreePrice.setText(Constants.getPrice(recycleItemEntity.get(rentList.get(i)).getActivityPrice()));
                        if( recycleItemEntity.get(rentList.get(i)).isActivity() ){
                            setOldPrice(Constants.getPrice(recycleItemEntity.get(rentList.get(i)).getInitPrice()),rent_ThreeolderPrice);
                        } else {
                            rent_ThreeolderPrice.setVisibility(View.GONE);
                        }
                        break;
                }
            }

        }

    }



    /**
     * 销售部分进行了显示与不显示的处理
     */
    private void getSalesShow(){
        // Same rules as getRentShow, applied to the sales views.
        if(salesList.size()==0){
            linearIncludestore.setVisibility(View.GONE);
        }else {

            getStoreData();
            linearIncludestore.setVisibility(View.VISIBLE);
            for (int i = 0; i < salesList.size(); i++) {
                switch (recycleItemEntity.get(salesList.get(i)).getOrderNum()) {
                    case 0:
                        Quick.get().load(getContext(),recycleItemEntity.get(salesList.get(i)).getThumbnail(),
                                store_OneImage);
                        store_OnePhoneName.setText(recycleItemEntity.get(salesList.get(i)).getGoodsName());
                        store_OnePrice.setText(Constants.getPrice(recycleItemEntity.get(salesList.get(i)).getActivityPrice()));
                        break;
                    case 1:
                        Quick.get().load(getContext(),recycleItemEntity.get(salesList.get(i)).getThumbnail(),
                                store_TwoImage);
                        store_TwoPhoneName.setText(recycleItemEntity.get(salesList.get(i)).getGoodsName());
                        store_TwoPrice.setText(Constants.getPrice(recycleItemEntity.get(salesList.get(i)).getActivityPrice()));
                        if( recycleItemEntity.get(salesList.get(i)).isActivity() ){
                            setOldPrice(Constants.getPrice(recycleItemEntity.get(salesList.get(i)).getInitPrice()),store_TwoolderPrice);
                        } else {
                            store_TwoolderPrice.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        Quick.get().load(getContext(),recycleItemEntity.get(salesList.get(i)).getThumbnail(),
                                store_ThreeImage);
                        store_ThreePhoneName.setText(recycleItemEntity.get(salesList.get(i)).getGoodsName());
                        store_ThreePrice.setText(Constants.getPrice(recycleItemEntity.get(salesList.get(i)).getActivityPrice()));
                        if( recycleItemEntity.get(salesList.get(i)).isActivity() ){
                            setOldPrice(Constants.getPrice(recycleItemEntity.get(salesList.get(i)).getInitPrice()),store_ThreeolderPrice);
                        } else {
                            store_ThreeolderPrice.setVisibility(View.GONE);
                        }
                        break;
                }
            }

        }
    }

    /**
     * 商品类型1:回收;2:租赁;3:销售
     * @param type
     * @param num 点击的商品位置
     */
    private void itemClickGoTo(int type,int num){
        // Scans the module's index list for entries whose orderNum equals num and starts a screen
        // for each match: no match does nothing, two matches start two. Example: itemClickGoTo(2,
        // 1) finds the rent item with orderNum 1 and opens DetailActivity with its goods id.
        switch (type) {
            case 1:
                for (int i = 0; i < recycleList.size(); i++) {
                    if(recycleItemEntity.get(recycleList.get(i)).getOrderNum()==num) {
                        Intent intent1 = new Intent(getContext(), SelectRecyclePhoneTypeActivity.class);
                        intent1.putExtra("BaseUrl", recycleItemEntity.get(recycleList.get(i)).getGoodsId());
                        intent1.putExtra("title", recycleItemEntity.get(recycleList.get(i)).getGoodsName());
                        intent1.putExtra("arg", "");
                        startActivity(intent1);
                    }
                }
                break;
            case 2:
                for (int i = 0; i < rentList.size(); i++) {
                    if(recycleItemEntity.get(rentList.get(i)).getOrderNum()==num) {
                        Intent intent1 = new Intent(getContext(), DetailActivity.class);
                        intent1.putExtra("tag1", 1);
                        intent1.putExtra("BaseUrl", recycleItemEntity.get(rentList.get(i)).getGoodsId());
                        startActivity(intent1);
                    }
                }
                break;
            case 3:
                for (int i = 0; i < salesList.size(); i++) {
                    if(recycleItemEntity.get(salesList.get(i)).getOrderNum()==num) {
                        Intent intent2 = new Intent(getContext(), SalesDetailActivity.class);
                        intent2.putExtra("tag1", 1);
                        // The sales detail also gets the goods name as title, which the rent route
                        // does not pass.
                        intent2.putExtra("title", recycleItemEntity.get(salesList.get(i)).getGoodsName());
                        intent2.putExtra("BaseUrl", recycleItemEntity.get(salesList.get(i)).getGoodsId());
                        startActivity(intent2);
                    }
                }
                break;
        }
    }

    /**
     * 设置划线部分的TextView
     */
    public void setOldPrice(String price,TextView textview) {
        // A null price leaves the view's text and visibility unchanged.
        if(price != null){
            // Made visible again because getRentShow and getSalesShow may have hidden it for an
            // earlier item; the span then covers the whole string. Example: price "99" gets the
            // strikethrough over 0 to 2.
            textview.setVisibility(View.VISIBLE);
            textSpan = new SpannableString(price);
            textSpan.setSpan(new StrikethroughSpan(), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textview.setText(textSpan);
        }
    }

}
