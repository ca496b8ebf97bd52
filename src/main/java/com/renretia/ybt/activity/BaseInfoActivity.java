/*
 * Shows the user's profile (account name, nickname, mobile and avatar) and lets them replace the
 * avatar. initData loads the profile on every onStart and fills the views from the first entry it
 * receives. To change the avatar, the user picks the camera or the gallery in a dialog. The camera
 * needs the CAMERA permission, which EasyPermissions requests first. Either image then goes to the
 * system crop screen, which writes into a file path recorded in cropPaths. The cropped file is
 * uploaded to object storage on a background thread through PutObjectSample. uploadToService then
 * stores the returned value on the server and shows the local file as a circular image. The
 * request codes route each result through onActivityResult, and photoUri and cropPaths are kept in
 * the saved instance state so results still land after the activity is recreated.
 */
package com.renretia.ybt.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.Sample.PutObjectSample;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.BaseInfoModel;
import com.renretia.ybt.model.TongYongModel;
import com.renretia.ybt.util.FileUtils;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.ResponseListener01;
import com.renretia.ybt.util.ToastMgr;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class BaseInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.iv_info_phto)
    ImageView iv_phto;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Read once in onCreate; the ybt folder is only created when this reports mounted storage.
     */
    private String sdcardState;
    private String sdcardPathDir;// SD卡路径
    /**
     * Target file the camera writes to; the TAKE_PICTURE result is cropped from this value rather
     * than from the returned intent, which is why it is saved across recreation.
     */
    private Uri photoUri;
    /**
     * The request codes 1, 0 and 2 are distinct so onActivityResult can tell gallery, camera and
     * crop results apart.
     */
    private static final int RESULT_LOAD_IMAGE = 1;
    private static final int TAKE_PICTURE = 0;
    File file = null;
    /**
     * Each successful profile load inserts at the front, and only entry 0 is ever read.
     */
    private List<BaseInfoModel.DataBean> list = new ArrayList<>();
    private static final String TAG = "BaseInfoActivity";
    private String path = "";
    private static final int CUT_PHOTO_REQUEST_CODE = 2;
    /**
     * Grows by one path each time a crop is started; the last entry is always the output of the
     * most recent crop.
     */
    public List<String> cropPaths = new ArrayList<String>();//照片的位置
    /**
     * Empty until a crop returns; uploadToService reads it again after the server confirms, to
     * display the local file.
     */
    private String avater="";

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_info);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.basic_info));
        if (savedInstanceState != null) {
            // Recreated while the camera or crop screen was open: their results need these back.
            cropPaths.addAll(savedInstanceState.getStringArrayList("drr"));
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        sdcardState = Environment.getExternalStorageState();
        // For example, an external storage root of "/sdcard" gives "/sdcard/ybt/"; photo() appends
        // file names directly, relying on the trailing slash.
        sdcardPathDir = Environment.getExternalStorageDirectory().getPath() + "/ybt/";


        if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
            File fileDir = new File(sdcardPathDir);
            // 判断文件目录是否存在
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
        }
        // Shows the default head drawable until the profile load replaces it.
        Glide.with(this)

                .load(R.drawable.lgo_head)
                .asBitmap()
                .into(new BitmapImageViewTarget(iv_phto));


    }


    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    /**
     * Sends the stored token; on status "200" with data, each text view is set only when its value
     * is non-null, so a missing field leaves the text that was already there.
     */
    private void initData() {
        OkGo.<BaseInfoModel>get("https://userif.service.example/Mttuserinfo/index")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(BaseInfoActivity.this).getString("token", ""))
                .execute(new DialogCallback<BaseInfoModel>(this) {
                    @Override
                    public void onSuccess(Response<BaseInfoModel> response) {
                        if (response.body().getStatus().equals("200")) {
                            if (response.body().getData() != null) {
                                // The newest load goes first: the account click reads entry 0.
                                list.add(0, response.body().getData());

                                if (response.body().getData().getName() != null) {
                                    tvAccount.setText(response.body().getData().getName());
                                }

                                if (response.body().getData().getNickname() != null) {
                                    tvName.setText(response.body().getData().getNickname());
                                }
                                if (response.body().getData().getMobile() != null) {
                                    tvPhone.setText(response.body().getData().getMobile());
                                }
                                // The avatar loads through a custom target so it can be shown as a
                                // circle, with the default head drawable as the placeholder.
                                if (response.body().getData().getHead_images() != null) {
                                    Glide.with(BaseInfoActivity.this)
                                            .load(response.body().getData().getHead_images())
                                            .asBitmap()
                                            .placeholder(R.drawable.lgo_head)
                                            .into(new BitmapImageViewTarget(iv_phto) {
                                                @Override
                                                protected void setResource(Bitmap resource) {
                                                    super.setResource(resource);

                                                    // After super.setResource puts the square bitmap in
                                                    // place, it is replaced by a circular drawable built
                                                    // from the same bitmap.
                                                    RoundedBitmapDrawable circularBitmapDrawable =
                                                            RoundedBitmapDrawableFactory.create(MyApplication.context.getResources(), resource);
                                                    circularBitmapDrawable.setCircular(true);
                                                    Log.d(TAG, "111111111circularBitmapDrawable: "+circularBitmapDrawable);
                                                    iv_phto.setImageDrawable(circularBitmapDrawable);
                                                }
                                            });
                                }
                            }
                        }
                    }
                });


    }

    @OnClick({R.id.iv_header_back, R.id.rl_info_photo, R.id.rl_info_phone, R.id.rl_info_erWeiMa, R.id.rl_info_name, R.id.rl_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_info_photo:
                showDialog();
                break;
            case R.id.rl_account:

                // The account screen opens only after a profile has loaded and its name is
                // non-empty; before the first load the click does nothing.
                if (list.size() > 0) {
                    if (list.get(0).getName() != null && !list.get(0).getName().equals("")) {
                        startActivity(new Intent(BaseInfoActivity.this, AccountActivity.class).putExtra("phone", list.get(0).getName()));
                    } else {
                        ToastMgr.builder.display("账号为空");
                    }
                }
                break;
            case R.id.rl_info_name:
                startActivity(new Intent(BaseInfoActivity.this,RealyNameActivity.class));
                break;
            case R.id.rl_info_phone:
                startActivity(new Intent(BaseInfoActivity.this,PhoneNumActivity.class));
                break;
            case R.id.rl_info_erWeiMa:
                startActivity(new Intent(BaseInfoActivity.this, MyTwoCodeActivity.class));
                break;
            case R.id.iv_header_back:
                finish();
                break;

        }
    }

    /**
     * Offers three choices: cancel, camera and gallery; tapping outside also closes the dialog.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(BaseInfoActivity.this,
                R.style.MyDialogStyles);

        dialog.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setContentView(R.layout.activity_app_photo_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.btn_to_cancle).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        dialog.cancel();
                    }
                });
        dialog.findViewById(R.id.btn_to_camera).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Without the permission the camera opens in onPermissionsGranted.
                        if (!EasyPermissions.hasPermissions(BaseInfoActivity.this, Manifest.permission.CAMERA)) {
                            EasyPermissions.requestPermissions(BaseInfoActivity.this, getString(R.string.xjqx), 0, Manifest.permission.CAMERA);
                        } else {
                            // 调用系统的拍照功能
                            photo();
                        }


                        dialog.cancel();
                    }
                });
        dialog.findViewById(R.id.btn_to_photo).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        dialog.cancel();
                        // ACTION_PICK on external images returns the chosen image's uri in the
                        // result intent's data.
                        Intent i = new Intent(
                                Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        // 开启一个带有返回值的Activity，请求码为RESULT_LOAD_IMAGE
                        startActivityForResult(i, RESULT_LOAD_IMAGE);
                        dialog.cancel();

                    }
                });
        dialog.show();
    }

    /**
     * Names the camera file from the current time in milliseconds plus ".JPEG" under
     * sdcardPathDir; EXTRA_OUTPUT tells the camera to write the full image there.
     */
    public void photo() {
        try {
            // 直接调用系统拍照
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定的文件目录是sd卡上
            file = new File(sdcardPathDir + System.currentTimeMillis()
                    + ".JPEG");

            LogUtils.d("BaseInfoActivity", "111111111photo: file" + file);
            if (file != null) {
                path = file.getPath();
                photoUri = Uri.fromFile(file);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(openCameraIntent, TAKE_PICTURE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which in turn calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the camera for any granted request; the only request made here is the camera one
        // with code 0.
        photo();
    }

    /**
     * Refused: the camera stays closed.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A copy of cropPaths goes under "drr", the key onCreate reads when restoring.
        outState.putStringArrayList("drr", new ArrayList<>(cropPaths));
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //当requestCode为RESULT_LOAD_IMAGE时采取响应的操作
            case RESULT_LOAD_IMAGE:
                // Backing out of the gallery gives a null intent or uri, and then no crop starts.
                if (data != null) {
                    Uri uri = data.getData();
                    LogUtils.d("BaseInfoActivity", "11111111111+uri" + uri);
                    if (uri != null) {
                        startPhotoZoom(uri);
                    }

                }
                break;
            case TAKE_PICTURE:
                LogUtils.d("BaseInfoActivity", "11111111111resultCode " + resultCode);
                LogUtils.d("BaseInfoActivity", "11111111111111photoUri" + photoUri);
                // A cancelled shot skips cropping.
                if (resultCode == RESULT_OK) {//当调用相机正常返回
                    startPhotoZoom(photoUri);
                }
                break;
            case CUT_PHOTO_REQUEST_CODE://当裁剪完毕后返回到此方法
                // The cropped image comes from the last path startPhotoZoom added to cropPaths, not
                // from the returned intent.
                Log.d("ccccccccccccc", "onActivityResult: " + cropPaths.get(cropPaths.size() - 1));
                // The upload starts only when the crop screen returns an intent; a null intent
                // leaves avater unchanged.
                if (data != null) {
                    avater = cropPaths.get(cropPaths.size() - 1);
                    Log.d(TAG, "onActivityResult: " + avater);
                    uploadToTencent(avater);
                }
                break;

        }
    }

    /**
     * Records the output path in cropPaths before launching the crop, so that the
     * CUT_PHOTO_REQUEST_CODE result can find the file.
     */
    private void startPhotoZoom(Uri uri) {
        Log.d(TAG, "startPhotoZoom: 333333333333333333");

        try {
            SimpleDateFormat sDateFormat = new SimpleDateFormat(
                    "yyyyMMddhhmmss");
            // The crop file name is the current time formatted as yyyyMMddhhmmss, placed under
            // FileUtils.SDPATH with a ".JPEG" suffix.
            String address = sDateFormat.format(new Date());

            File file = new File(FileUtils.SDPATH + address + ".JPEG");

            cropPaths.add(FileUtils.SDPATH + address + ".JPEG");
            Uri imageUri = Uri.fromFile(file);

            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");


            intent.putExtra("crop", "true");

            // An aspect ratio of 1 to 1 asks for a square crop, which suits the circular avatar
            // display.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            // 裁剪结果写入imageUri，不通过返回数据传回
            intent.putExtra("noFaceDetection", false);
            intent.putExtra("return-data", false);
            startActivityForResult(intent, CUT_PHOTO_REQUEST_CODE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs the upload off the main thread. The remote path joins "ybt/app/", the stored USERID and
     * the file name with no separator: USERID "42" and file "a.JPEG" give "ybt/app/42a.JPEG".
     */
    private void uploadToTencent(final String avater) {
        new Thread(new Runnable() {//开启子线程上传图片至腾讯服务器
            @Override
            public void run() {
                if (avater != "") {
                    String filename = com.tencent.cos.utils.FileUtils.getFileName(avater);
                    final String cosPath = "ybt/app/" + PreferenceHelper.getInstance(BaseInfoActivity.this).getString("USERID", "") + filename;
                    LogUtils.d(TAG, "ddddddddddddddddfilename: " + filename);
                    LogUtils.d(TAG, "ddddddddddddddddfilename: " + avater);
                    LogUtils.d(TAG, "ddddddddddddddddfilename: " + cosPath);
                    PutObjectSample.putObjectForSamllFile(MyApplication.bizService, cosPath, avater,
                            new ResponseListener01() {//异步回调用于监控上传进度
                                @Override
                                public void onSuccess(String t) {
                                    LogUtils.d(TAG, "onSuccess: wwwwwwwww" + t);


                                    uploadToService(t);
                                }

                                @Override
                                public void onProgress(String pro) {

                                }

                                @Override
                                public void onFail() {

                                }
                            });

                }
            }
        }).start();
    }

    /**
     * Stores the uploaded avatar value on the server. On "200" the view reloads from the local
     * cropped file held in the avater field, not from head.
     */
    private void uploadToService(String head) {
        // Sends the token and the head value; the reply is handled by JsonCallback, so no progress
        // dialog is shown.
        OkGo.<TongYongModel>put("https://userif.service.example/Mttupdateinfo/updatehead")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(BaseInfoActivity.this).getString("token", ""))
                .params("head",head)
                .execute(new JsonCallback<TongYongModel>() {
                    @Override
                    public void onSuccess(Response<TongYongModel> response) {
                        Log.d(TAG, "onSuccess: sssssssssss" + response.body().getMessage());
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("200")) {
                                // Loads from the local cropped path in avater rather than
                                // downloading the uploaded copy.
                                Glide.with(BaseInfoActivity.this)
                                        .load(avater)
                                        .asBitmap()
                                        .placeholder(R.drawable.lgo_head)
                                        .into(new BitmapImageViewTarget(iv_phto) {
                                            @Override
                                            protected void setResource(Bitmap resource) {
                                                super.setResource(resource);

                                                RoundedBitmapDrawable circularBitmapDrawable =
                                                        RoundedBitmapDrawableFactory.create(MyApplication.context.getResources(), resource);
                                                circularBitmapDrawable.setCircular(true);
                                                Log.d(TAG, "111111111circularBitmapDrawable: "+circularBitmapDrawable);
                                                iv_phto.setImageDrawable(circularBitmapDrawable);
                                            }
                                        });
                                // The server's message is shown as a toast on both success and
                                // failure statuses.
                                ToastMgr.builder.display(response.body().getMessage());
                            } else {
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }
                    }
                });
    }

}
