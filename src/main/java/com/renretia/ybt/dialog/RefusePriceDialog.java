/*
 * Decides whether to open RefusePriceActivity: the diaog_native view opens it with yd_id, rid and
 * three price strings as extras, while mody_dialog_linear and diaog_cancle only dismiss.
 * Everything the activity receives is stored by the seven-argument constructor and read only in
 * onClick.
 */
package com.renretia.ybt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.WindowManager;

import com.renretia.ybt.R;
import com.renretia.ybt.activity.RefusePriceActivity;

public class RefusePriceDialog extends Dialog implements View.OnClickListener {

    /**
     * Set only by the seven-argument constructor, which onClick needs in order to start the
     * activity.
     */
    private Context context;
    private static final String TAG = "RefusePriceDialog";

    String yd_id;
    String rid;
    /**
     * The three price strings are neither read nor changed here; they are passed on as extras
     * under the keys "price", "payprice" and "restprice".
     */
    private String price;
    private String payprice;
    private String restprice;

    public RefusePriceDialog(@NonNull Context context) {
        super(context);
    }

    public RefusePriceDialog(@NonNull Context context, @StyleRes int themeResId,String yd_id,String rid,String price,String payprice,String restprice) {
        super(context, themeResId);
        this.context = context;
        this.yd_id = yd_id;
        this.rid = rid;
        this.price = price;
        this.payprice =payprice;
        this.restprice = restprice;
    }

    protected RefusePriceDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//状态栏透明
        setContentView(R.layout.diaog_price_refuse);

        findViewById(R.id.mody_dialog_linear).setOnClickListener(this);
        findViewById(R.id.diaog_native).setOnClickListener(this);
        findViewById(R.id.diaog_cancle).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mody_dialog_linear:
                dismiss();
                break;
            case R.id.diaog_native:
                // yd_id travels under "YD_ID" and rid under "rid"; the activity is started before
                // the dialog dismisses itself.
                context.startActivity(new Intent(context, RefusePriceActivity.class).putExtra("YD_ID",yd_id).
                        putExtra("rid",rid).putExtra("payprice",payprice).putExtra("price",price).putExtra("restprice",restprice));
                dismiss();
                break;
            case R.id.diaog_cancle:
                dismiss();
                break;
        }
    }
}
