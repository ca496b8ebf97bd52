/*
 * Shows an amount-entry dialog for a booking's reward, with part of its prompt shown in red, and
 * sends the entered amount to the server. The seven-argument constructor stores the amount and
 * ids. onCreate builds the views and the coloured prompt through colorKeyword. onClick routes
 * taps: two views dismiss, while diaog_cancle runs postPrice. postPrice checks the input against
 * money and posts it with the token and ids through OkGo, tagged with this dialog, and a
 * successful response is passed on to whatever onSucessText was set through setSucess.
 */
package com.renretia.ybt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.util.MoneyValueFilter;
import com.renretia.ybt.util.ToastMgr;

/**
 * Dialog for lowering the reward on a booking. Only the seven-argument constructor sets context,
 * money and the ids, and onCreate, colorKeyword and postPrice all read them, so callers must use that
 * one.
 */
public class ModfiyPriceDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private static final String TAG = "ModfiyPriceDialog";

    private EditText ed_price;
    private TextView tv_name;
    private TextView tv_name01;
    /**
     * Shown in full in the prompt, but postPrice drops its last character before parsing the rest
     * as the upper bound, so it must end in exactly one non-numeric character: "80元" gives 80.
     */
    String money;
    String bid;
    String yd_id;
    String fid;
    private String name;

    public ModfiyPriceDialog(@NonNull Context context) {
        super(context);
    }

    public ModfiyPriceDialog(@NonNull Context context, @StyleRes int themeResId,String money,String bid,String yd_id,String fid,String name) {
        super(context, themeResId);
        this.context = context;
        this.money = money;
        this.bid = bid;
        this.yd_id = yd_id;
        this.fid = fid;
        this.name = name;
    }

    protected ModfiyPriceDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//状态栏透明
        setContentView(R.layout.diaog_modfiy_price);

        findViewById(R.id.mody_dialog_linear).setOnClickListener(this);
        findViewById(R.id.diaog_native).setOnClickListener(this);
        findViewById(R.id.diaog_cancle).setOnClickListener(this);

        ed_price = findViewById(R.id.ed_tv_pricie);
        tv_name = findViewById(R.id.tv_name);
        tv_name01 = findViewById(R.id.tv_name01);

        ed_price.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // The plain text goes in first so that colorKeyword below has a string to search. The keyword it
        // searches for is a suffix of this text, so it is always found.
        tv_name.setText("的报酬最小修改为0,最大修改为"+money);

        tv_name01.setText(name);
        /*修改字体变色*/
        tv_name.setText(colorKeyword("最小修改为0,最大修改为"+money,tv_name.getText().toString()));

    }
    /**
     * Returns strtext as a SpannableStringBuilder with every non-overlapping occurrence of keyword
     * coloured red, or uncoloured if keyword is absent; each search restarts just past the
     * previous match. Example from onCreate with money "80元": the keyword starts at index 3, after
     * the text's three leading characters, is coloured to the end, and the empty tail that follows
     * ends the loop.
     */
    public SpannableStringBuilder colorKeyword(String keyword, String strtext){
        int keywordIndex = 0;
        int keywordTempIndex = 0; //保存临时查找位置（此处不用也可以）
        String docInfo = strtext;
        SpannableStringBuilder style;
        Log.d(TAG, "colorKeyword: "+keyword);
        Log.d(TAG, "colorKeyword: "+strtext);
        if (strtext.indexOf(keyword) != -1) {  //判断是否包含关键字
            style = new SpannableStringBuilder(docInfo); //需要处理的文本，类型为android.text.SpannableStringBuilder
            keywordIndex = strtext.indexOf(keyword);
            while (true) {
                Log.d(TAG, "colorKeyword: "+style.toString());
                //搜索关键字在text中的keywordIndex位置
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), keywordIndex, keywordIndex + keyword.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //分别是（变色处理的字符在整个字符串中的起始位置，终止位置，字体颜色，改变属性）
                keywordTempIndex = keywordIndex + keyword.length();
                String text1 = docInfo.substring(keywordTempIndex, docInfo.length()); //下次搜索的位置（即当出现多个关键字时，如果不设置查找起点下次还是从0开始，以至于陷入死循环）
                // indexOf on the tail gives a position relative to the tail, so keywordTempIndex
                // is added back to make it a position in docInfo: for "abXab" with keyword "ab",
                // the tail "Xab" yields 1, which becomes 3.
                keywordIndex = text1.indexOf(keyword);
                if (keywordIndex != -1) {
                    keywordIndex += keywordTempIndex;
                } else{
                    break;
                }
            }
        }else{
            style = new SpannableStringBuilder(docInfo); //需要处理的文本，类型为android.text.SpannableStringBuilder
        }
        return  style;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mody_dialog_linear:
                dismiss();
                break;
            case R.id.diaog_native:
                dismiss();
                break;
            // This path posts without dismissing, so the dialog itself stays open while the
            // request runs.
            case R.id.diaog_cancle:
            postPrice();
                break;
        }
    }

    /**
     * Null until setSucess is called; the success callback reads it only when the response
     * arrives, so a listener set after posting but before the reply is still called.
     */
    private onSucessText sucessText;

    /**
     * onPriceSent is called with "1" after the server accepts the new amount.
     */
    public interface onSucessText{
        void onPriceSent(String text);
    }

    public void setSucess(onSucessText sucessText) {
        this.sucessText = sucessText;
    }
    private void postPrice() {
        // Empty input is stopped here with a toast, before parseDouble can see it.
        if(ed_price.getText().toString().equals("")){
            ToastMgr.builder.display("您的修改报酬不能为空");
        }else{
            // An amount equal to the bound passes: with money "80元", 80 is sent and 80.5 is
            // rejected with a toast.
            if(Double.parseDouble(ed_price.getText().toString())>Double.parseDouble(money.substring(0,money.length()-1))){
                ToastMgr.builder.display("您的修改报酬不能大于您的原始报酬");
            }else{
                // The token comes from preferences and falls back to an empty string; the tag ties
                // the request to this dialog instance.
                OkGo.<String>post("https://api.service.example/Weimodifymoney/rest")
                        .tag(this)
                        .params("token",PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                        .params("orderid", yd_id)  //预定订单id
                        .params("bid", bid)
                        .params("money", ed_price.getText().toString())  //修改后的报酬
                        .params("fid", fid)
                        .execute(new JsonCallback<String>() {
                            @Override
                            public void onSuccess(Response<String> response) {

                                // Any response that reaches onSuccess is reported as "1" without
                                // its body being read.
                                if(sucessText!=null){
                                    sucessText.onPriceSent("1");
                                }

                            }
                        });
            }
        }
    }
}
