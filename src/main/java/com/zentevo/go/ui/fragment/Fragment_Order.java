/*
 * Shows the order tab: four entries that each open OrderActivity with an order type, an image per
 * entry that shows while that entry has new orders, and a message icon that opens
 * MessageNewCenterActivity. The new-order flags are static and change through the static setters,
 * which can run while no view exists; onResume copies them onto the images through initView. The
 * message icon sits in a static field so setMessage_image can repaint it without an instance; it
 * is null from onDestroyView until the next onCreateView. onResume and onPause mark the start and
 * end of the page visit for TCAgent under the same page name.
 */
package com.zentevo.go.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tendcloud.tenddata.TCAgent;
import com.zentevo.go.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.go.R;
import com.zentevo.go.receicer.JPushMyReceiver;
import com.zentevo.go.ui.activity.OrderActivity;
import com.zentevo.go.ui.base.BaseFragment;

public class Fragment_Order extends BaseFragment implements View.OnClickListener{

    private static final String TAG="Fragment_Order";

    View view;

    @Bind(R.id.ll_recycle)
    LinearLayout llRecycle;//回收列表
    @Bind(R.id.ll_rent)
    LinearLayout llRent;//租赁列表
    @Bind(R.id.ll_sales)
    LinearLayout llSales;//销售列表
    @Bind(R.id.ll_repair)
    LinearLayout llRepair;//维修列表

    @Bind(R.id.iv_recycle_new)
    ImageView ivRecycleNew;
    @Bind(R.id.iv_rent_new)
    ImageView ivRentNew;
    @Bind(R.id.iv_sales_new)
    ImageView ivSalesNew;
    @Bind(R.id.iv_repair_new)
    ImageView ivRepaireNew;

    /**
     * Static so that setMessage_image can reach it without an instance. It is null while no view
     * exists.
     */
    static ImageView toMessage;

    private static int orderType=0;

    /**
     * The four flags are static, so a value set before the fragment exists, or while its view is
     * gone, still shows at the next onResume; they change only through the four static setters.
     */
    private static boolean isNewRecycleOrder=false;//是否有新回收订单更新
    private static boolean isNewRentOrder=false;//是否有新租赁订单更新
    private static boolean isNewSalesOrder=false;//是否有新销售订单更新
    private static boolean isNewRepairOrder=false;//是否有新维修订单更新

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind has to run before initListener, which sets listeners on the bound
        // fields; toMessage is not a bound field and is looked up by hand.
        view=inflater.inflate(R.layout.fragment_order,container,false);
        ButterKnife.bind(this,view);
        toMessage= (ImageView) view.findViewById(R.id.fragment_order_toMessage);
        initListener();
        return view;
    }
    /**
     * Runs only from onResume, so a flag set while the fragment is on screen shows no change until
     * the next resume. INVISIBLE keeps each image's space in the layout whether or not it shows.
     */
    private void initView(){
        if (isNewRecycleOrder){
            ivRecycleNew.setVisibility(View.VISIBLE);
        }else {
            ivRecycleNew.setVisibility(View.INVISIBLE);
        }
        if (isNewRentOrder){
            ivRentNew.setVisibility(View.VISIBLE);
        }else {
            ivRentNew.setVisibility(View.INVISIBLE);
        }
        if (isNewSalesOrder){
            ivSalesNew.setVisibility(View.VISIBLE);
        }else {
            ivSalesNew.setVisibility(View.INVISIBLE);
        }
        if (isNewRepairOrder){
            ivRepaireNew.setVisibility(View.VISIBLE);
        }else {
            ivRepaireNew.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The fragment is the one listener for all five views; onClick tells them apart by view id.
     */
    private void initListener(){
        toMessage.setOnClickListener(this);
        llRecycle.setOnClickListener(this);
        llRent.setOnClickListener(this);
        llSales.setOnClickListener(this);
        llRepair.setOnClickListener(this);
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the TCAgent page visit that onResume opened, under the same page name.
        TCAgent.onPageEnd(getContext(), "订单管理");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the ButterKnife-bound fields. toMessage is found by hand and cleared here.
        ButterKnife.unbind(this);
        // With toMessage null, setMessage_image paints nothing while there is no view.
        toMessage = null;
    }
    /**
     * Each setter only stores its flag; the image follows at the next onResume.
     */
    public static void setIsNewRecycleOrder(boolean bool){
        isNewRecycleOrder=bool;
    }
    public static void setIsNewRentOrder(boolean bool){
        isNewRentOrder=bool;
    }
    public static void setIsNewSalesOrder(boolean bool){
        isNewSalesOrder=bool;
    }
    public static void setIsNewRepairOrder(boolean bool){
        isNewRepairOrder=bool;
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();

        // Makes the same red-or-white choice from JPushMyReceiver.image_Message as
        // setMessage_image, so the icon is right after a resume even if a repaint came while there
        // was no view.
        if (JPushMyReceiver.image_Message){
            toMessage.setImageResource(R.drawable.message_red);
        }else {
            toMessage.setImageResource(R.drawable.message_white);
        }

        TCAgent.onPageStart(getContext(), "订单管理");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The message screen is opened with a boolean extra "flag" set to true.
            case R.id.fragment_order_toMessage:
                Intent toMessageIntent=new Intent(getContext(), MessageNewCenterActivity.class);
                Bundle bundle=new Bundle();
                bundle.putBoolean("flag",true);
                toMessageIntent.putExtras(bundle);
                startActivity(toMessageIntent);
                break;
            // The OrderType extra is 1 for recycle, 2 for rent, 3 for sales and 4 for repair, as
            // the four cases set it.
            case R.id.ll_recycle: {
                Intent intent = new Intent(getContext(), OrderActivity.class);
                intent.putExtra("OrderType", 1);
                startActivity(intent);
                break;
            }
            case R.id.ll_rent: {
                Intent intent = new Intent(getContext(), OrderActivity.class);
                intent.putExtra("OrderType", 2);
                startActivity(intent);
                break;
            }
            case R.id.ll_sales: {
                Intent intent = new Intent(getContext(), OrderActivity.class);
                intent.putExtra("OrderType", 3);
                startActivity(intent);
                break;
            }
            case R.id.ll_repair: {
                Intent intent = new Intent(getContext(), OrderActivity.class);
                intent.putExtra("OrderType", 4);
                startActivity(intent);
                break;
            }
        }
    }
    /**
     * Repaints the static icon from the current JPushMyReceiver.image_Message, and can be called
     * with no instance. When toMessage is null it does nothing.
     */
    public static void setMessage_image()
    {
        if(JPushMyReceiver.image_Message)
        {
            if(toMessage!=null)
                toMessage.setImageResource(R.drawable.message_red);
        }
        else {
            if(toMessage!=null)
                toMessage.setImageResource(R.drawable.message_white);
        }
    }
}
