/*
 * Lets the user change their password. A click on save checks the three inputs, hashes the old and
 * new values with MD5Util, and sends them with the stored phone through AccountPresenterImpl. That
 * presenter was built with this activity as its BaseView, so the reply comes back through setData.
 * There the Base64 text is decoded to UTF-8 JSON and parsed into PswWordNewEntry. State 0 closes
 * the screen; any other state shows the server's message.
 */
package com.zentevo.go.ui.activity;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zentevo.go.R;
import com.zentevo.go.presenter.AccountPresenter;
import com.zentevo.go.presenter.impl.AccountPresenterImpl;
import com.zentevo.go.ui.base.BaseActivity;
import com.zentevo.go.utils.Dialogs;
import com.zentevo.go.utils.MD5Util;
import com.zentevo.go.utils.SPUtils;
import com.zentevo.go.view.BaseView;

import java.io.IOException;

/**
 * 更新用户密码
 */
public class EditPasswordActivity extends BaseActivity implements View.OnClickListener,BaseView{
    private final String TAG = "EditPasswordActivity";
    @Bind(R.id.et_old_pws)
    EditText oldEdit;
    @Bind(R.id.et_new_pws)
    EditText newEdit;
    @Bind(R.id.et_confirm_pws)
    EditText confirmEdit;
    @Bind(R.id.bt_save_newPsw)
    Button btSave;
    private PswWordNewEntry pswWordNewEntry;
    private AccountPresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_password_activity);
        ButterKnife.bind(this);
        setBaseBackgroundTitle(R.color.white);
        isShowMessage(false);
        setTopTitle(R.string.setting_password);
        initEvent();
        initListener();
    }

    private void initListener() {
        btSave.setOnClickListener(this);
    }

    private void initEvent() {
        // Must run before any click because onClick uses mPresenter; passing this makes setData
        // receive the responses.
        mPresenter = new AccountPresenterImpl(this);
    }

    @Override
    public void onClick(View v) {
        // The checks stop at the first failure, in this order: empty old, empty new, empty
        // confirm, old shorter than 6, new shorter than 6, mismatch. For example, new "abcdef"
        // with confirm "abcdeg" passes the length checks but stops at the mismatch.
        String oldPsw=oldEdit.getText().toString();
        String newPsw=newEdit.getText().toString();
        String confirmPsw=confirmEdit.getText().toString();
        if (TextUtils.isEmpty(oldPsw)){
            Toast.makeText(getApplicationContext(),"请输入旧密码",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(newPsw)){
            Toast.makeText(getApplicationContext(),"请输入新密码",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(confirmPsw)){
            Toast.makeText(getApplicationContext(),"请确认新密码",Toast.LENGTH_SHORT).show();
            return;
        }
        //6--16位
        if (oldPsw.length() < 6){
            Toast.makeText(getApplicationContext(),"旧密码长度6-16位",Toast.LENGTH_SHORT).show();
            return;
        }
        //6--16位
        if (newPsw.length()<6){
            Toast.makeText(getApplicationContext(),"新密码长度6-16位",Toast.LENGTH_SHORT).show();
            return;
        }
        if (!newPsw.equals(confirmPsw)){
            Toast.makeText(getApplicationContext(),"确认密码不正确",Toast.LENGTH_SHORT).show();
            return;
        }
        //调用接口
        String oldPwd = MD5Util.encode(oldPsw, "utf-8");
        // Only the hashes are sent, each computed over the UTF-8 bytes of the typed text.
        String newPwd = MD5Util.encode(newPsw, "utf-8");
        // The phone number is read from SPUtils; the other arguments are passed as they stand.
        mPresenter.upDatePsw(11011,2,SPUtils.getInstance(getApplication()).getUserPhone(),oldPwd,newPwd,"201604051256");

    }

    /**
     * The loading and error callbacks do nothing on this screen; only setData reacts to a reply.
     */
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
        // The dialog is dismissed before the reply is checked, including when the reply is null.
        Dialogs.dismis();
        String decode = null;
        // A null reply is ignored apart from the dismiss above.
        if (json != null) {
            try {
                BASE64Decoder decoder = new BASE64Decoder();
                byte[] bytes = decoder.decodeBuffer(json);
                decode = new String(bytes,"utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.e(TAG, "TXJ___JSON=" + decode);
            Gson gson = new Gson();
            pswWordNewEntry = gson.fromJson(decode, PswWordNewEntry.class);
            // State 0 shows a success toast and finishes; every other state shows the message from
            // the reply.
            if (pswWordNewEntry.getState()==0){
                Toast.makeText(getApplicationContext(),"修改密码成功",Toast.LENGTH_SHORT).show();
                finish();
            }else {
                Toast.makeText(getApplicationContext(),pswWordNewEntry.getMessage(),Toast.LENGTH_SHORT).show();
            }

        }
    }

}
