/*
 * Requests the details for the amount passed in the "price" extra and shows the name, address,
 * card number, card name and the "ls" value in five text fields. onCreate binds the views and
 * immediately starts the request, and the callback fills whichever fields the response provides.
 * The save button captures the entire window as a bitmap, hands it to Save_Iamge_utils to store in
 * the gallery, and then closes the screen.
 */
package com.renretia.ybt.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.DaEChongZhiModel;
import com.renretia.ybt.util.Save_Iamge_utils;
import com.renretia.ybt.util.ToastMgr;

public class DaEChongZhiActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.head_line)
    View headLine;

    /**
     * The fields from here down are the ones filled from the response, plus the save button.
     */
    @BindView(R.id.tv_chongZhi_name)
    TextView tv_name;
    @BindView(R.id.tv_chongZhi_adress)
    TextView tv_adress;
    @BindView(R.id.tv_chongZhi_banckNum)
    TextView tv_num;
    @BindView(R.id.tv_chongZhi_banck)
    TextView tv_banck;
    @BindView(R.id.tv_chongZhi_beiZhu)
    TextView tv_beiZhu;
    @BindView(R.id.rl_chongZhi_save)
    RelativeLayout rl_save;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_da_echong_zhi);
        ButterKnife.bind(this);

        tvHeader.setText("大额充值");

        /**
         * 请求大额充值数据
         */
        initData();
    }

    private void initData() {
        // Sends the token from preferences ("" if none is stored) and the "price" extra exactly as
        // received.
        OkGo.<DaEChongZhiModel>post("https://userif.service.example/Linecharge/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("price",getIntent().getStringExtra("price"))
                .execute(new DialogCallback<DaEChongZhiModel>(this) {
                    @Override
                    public void onSuccess(Response<DaEChongZhiModel> response) {
                        // A null body does nothing at all. For a body with status "200", each
                        // field is filled only if its value is non-null, so a missing value keeps
                        // the layout's own text. Any other status shows the server's message as a
                        // toast.
                        if(null!=response.body()){
                            if(response.body().getStatus().equals("200")){

                                if(null!=response.body().getData().getName()){
                                    tv_name.setText(response.body().getData().getName());
                                }
                                if(null!=response.body().getData().getAddress()) {
                                    tv_adress.setText(response.body().getData().getAddress());
                                }
                                if(null!=response.body().getData().getCard_number()){
                                    tv_num.setText(response.body().getData().getCard_number());
                                }
                                if(null!=response.body().getData().getCard_name()){
                                    tv_banck.setText(response.body().getData().getCard_name());
                                }
                                if(null!=response.body().getData().getLs()){
                                    tv_beiZhu.setText(response.body().getData().getLs());
                                }
                            }else{
                                // Shows the server message for every status other than "200".
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.iv_header_back, R.id.rl_chongZhi_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.rl_chongZhi_save:
                // The confirmation toast is shown before the capture and save run.
                ToastMgr.builder.display("已保存到相册");

                // Capture the whole window as a bitmap and store it in the gallery
                View dView = getWindow().getDecorView();
                // Turning on the drawing cache and building it renders the decor view, meaning the
                // whole window including the header, into a cached bitmap.
                dView.setDrawingCacheEnabled(true);
                dView.buildDrawingCache();
                // createBitmap makes a separate bitmap from the cached one, so the image handed to
                // the saver does not depend on the view's cache.
                Bitmap bitmap = Bitmap.createBitmap(dView.getDrawingCache());

                Save_Iamge_utils.saveImageToGallery(this,bitmap);
                // Closes the screen right after the save call returns.
                finish();
                break;
        }
    }
}
