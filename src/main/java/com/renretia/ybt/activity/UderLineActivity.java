/*
 * Shows the bank details for paying one order by offline transfer and lets the user save them as
 * an image. onCreate binds the views and posts the order code from the "order_id" extra; the JSON
 * reply fills the name, address, bank, account, remark and total labels. The save button captures
 * the whole window into the gallery once WRITE_EXTERNAL_STORAGE is held. Without that permission
 * it asks through EasyPermissions, and the saving resumes in onPermissionsGranted. The back button
 * sets shared static state before closing: HomeActivity.mIndex, MyApplication.isClose and a
 * YuEEvent message.
 */
package com.renretia.ybt.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.model.UnderLineInfo;
import com.renretia.ybt.util.AppToast;
import com.renretia.ybt.util.Save_Iamge_utils;
import com.renretia.ybt.util.ToastMgr;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class UderLineActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.text_num)
    TextView textNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uderline_pay);
        ButterKnife.bind(this);
        tvHeader.setText("线下汇款");
        // The request is asynchronous, so the labels keep their layout text until the reply
        // arrives.
        requestData();
    }

    private void requestData() {
        // tag(this) files the request under this activity, so OkGo can cancel it by that tag.
        PostRequest<UnderLineInfo> request = OkGo.<UnderLineInfo>post("https://api.service.example/Linepayment/rest")
                .tag(this)
                .params("token", UserManager.getManager(this).getToken());

        // A missing "order_id" extra gives null here, so the order code goes out without a value.
        request.params("order_code",getIntent().getStringExtra("order_id"));

        request.execute(new JsonCallback<UnderLineInfo>() {
            @Override
            public void onSuccess(Response<UnderLineInfo> response) {
                showDialog("正在加载中...");
                // When the body or its data is null, every label keeps its current text, but the
                // dialog below is still dismissed.
                if (response.body()!=null){
                    if (response.body().getData()!=null){
                        tvName.setText(response.body().getData().getName());
                        tvAddress.setText(response.body().getData().getAddress());
                        tvAccount.setText(response.body().getData().getCard_number());
                        tvBank.setText(response.body().getData().getCard_name());
                        // The Ls value is placed inside fixed text, and the price below gets a
                        // yuan sign in front. For example, a price of 120 shows as ￥120.
                        tvRemark.setText("交易码"+response.body().getData().getLs()+"（仅限本次交易）");
                        tvTotal.setText("￥"+response.body().getData().getPrice());

                    }
                }
                dismissDialog();
            }

            @Override
            public void onError(Response<UnderLineInfo> response) {
                // Failures are only logged, and the labels stay unchanged.
                Log.d("error", "网络请求错误");
            }
        });

    }

    @OnClick({R.id.iv_header_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                // These statics are read elsewhere: YdActivity.onRestart finishes itself when
                // MyApplication.isClose is true.
                HomeActivity.mIndex=3;
                MyApplication.isClose=true;
                YuEEvent.setMessage("update");
                finish();
                break;
            case R.id.tv_save:

                String[] perms1 = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(this, perms1)) {

                    // The toast appears before saveImageToGallery runs, so it does not depend on
                    // the save succeeding.
                    ToastMgr.builder.display("保存完成");
                    // The decor view covers the whole window, so the header and both buttons are
                    // in the saved image along with the details.
                    View dView = getWindow().getDecorView();
                    dView.setDrawingCacheEnabled(true);
                    dView.buildDrawingCache();
                    Bitmap bitmap = Bitmap.createBitmap(dView.getDrawingCache());
                    Save_Iamge_utils.saveImageToGallery(this, bitmap);

                } else {
                    // Request code 0 comes back through onRequestPermissionsResult below.
                    EasyPermissions.requestPermissions(this, getString(R.string.sdqx), 0, perms1);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // Repeats the tv_save capture, so a fresh grant saves the image without a second tap.
        ToastMgr.builder.display("保存完成");
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(dView.getDrawingCache());
        Save_Iamge_utils.saveImageToGallery(this, bitmap);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Nothing is saved on denial; the only feedback is the toast.
        AppToast.makeShortToast(this, getString(R.string.get_error));
    }

}
