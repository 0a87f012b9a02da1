/*
 * Screen for redeeming a coupon code. On start it focuses the code field, opens the soft keyboard
 * after 500 ms, and recolors the submit button as the field fills or empties. Tapping submit
 * builds a presenter with an anonymous BaseView and sends the entered code with the stored user
 * id. The Base64 reply is decoded, parsed into ExChangeCouponEntity, and shown as a success dialog
 * that closes the screen, a not-found dialog, or a toast when the result list is empty.
 */
package com.zentevo.go.ui.activity;

import Decoder.BASE64Decoder;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zentevo.go.R;
import com.zentevo.go.model.mine.ExChangeCouponEntity;
import com.zentevo.go.presenter.AccountPresenter;
import com.zentevo.go.presenter.impl.AccountPresenterImpl;
import com.zentevo.go.ui.base.BaseActivity;
import com.zentevo.go.utils.SPUtils;
import com.zentevo.go.view.BaseView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 兑换优惠券
 */
public class ExchangeCouponActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.coupon_mine_number)
    EditText etCouponMineNumber;
    @Bind(R.id.coupon_mine_submit)
    Button btCouponSubmit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_exchange);
        ButterKnife.bind(this);
        setTopTitle("兑换优惠券");

        initEvent();
        // Both views get this listener, but onClick acts only on the submit id; taps on the field
        // fall to default.
        btCouponSubmit.setOnClickListener(this);
        etCouponMineNumber.setOnClickListener(this);


    }

    private void initEvent() {
        etCouponMineNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text: non-empty gives a red background with white
                // text, and empty gives gray with gray text. The button stays clickable in both
                // states.
                if (!etCouponMineNumber.getText().toString().equals("")) {
                    btCouponSubmit.setBackground(getResources().getDrawable(R.drawable.shape_red_bg_e31436));
                    btCouponSubmit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btCouponSubmit.setBackground(getResources().getDrawable(R.drawable.shape_gra_999999));
                    btCouponSubmit.setTextColor(getResources().getColor(R.color.text_gray));
                }

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The field must be focusable and focused so that showSoftInput below has a target.
        etCouponMineNumber.setFocusable(true);
        etCouponMineNumber.setFocusableInTouchMode(true);
        etCouponMineNumber.requestFocus();
        // One-shot timer that runs once after 500 ms and then cancels itself so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)etCouponMineNumber.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etCouponMineNumber, 0);
                timer.cancel();
            }
        }, 500);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.coupon_mine_submit:
        // Each tap creates a new presenter and view, so every tap sends its own request.
        AccountPresenter cPresenter=new AccountPresenterImpl(new BaseView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(String msg) {

            }

            @Override
            public void setData(String json) {
                //数据解码
                try {
                    // The decoded text replaces json; if decoding throws, json keeps the text as
                    // it was received.
                    BASE64Decoder decoder = new BASE64Decoder();
                    byte[] bytes = decoder.decodeBuffer(json);
                    json = new String(bytes, "utf-8");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.e("TXJ------>", "json=" + json);
                Gson gson = new Gson();
                ExChangeCouponEntity data = gson.fromJson(json, ExChangeCouponEntity.class);
                // Only state 0 is handled; any other state shows nothing.
                if (data.getState() == 0) {
                    if (data.getResult().size() > 0) {
                        // Only the first result's exchangeStatus is checked. "ok" shows a dialog
                        // whose button closes the screen, "fail" shows one whose button only
                        // dismisses it, and any other value shows nothing.
                        if (data.getResult().get(0).getExchangeStatus().equals("ok")) {
                            new AlertDialog.Builder(ExchangeCouponActivity.this).setTitle("温馨提示")
                                    .setMessage("兑换成功！")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    }).show();
                        } else if (data.getResult().get(0).getExchangeStatus().equals("fail")) {
                            new AlertDialog.Builder(ExchangeCouponActivity.this).setTitle("温馨提示")
                                    .setMessage("兑换码不存在，请重新输入")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();

                        }
                    } else {
                        Toast.makeText(ExchangeCouponActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
                // The code is sent exactly as typed, without trimming, together with the user id
                // from SPUtils.
                cPresenter.exchangeCouponCode(11051,etCouponMineNumber.getText().toString(), SPUtils.getInstance(this).getUserId());

                break;
            default:
                break;
        }
    }
}
