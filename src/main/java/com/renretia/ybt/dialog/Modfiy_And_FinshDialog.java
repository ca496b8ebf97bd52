/*
 * Offers two follow-up actions for a booking and closes after either one. The six-argument
 * constructor stores the context and ids; onClick then starts ModifyPriceActivity with yd_id and
 * bid, or FinshYdActivity with aid, bid and appointment_id, while mody_dialog_linear only
 * dismisses.
 */
package com.renretia.ybt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.renretia.ybt.R;
import com.renretia.ybt.activity.FinshYdActivity;
import com.renretia.ybt.activity.ModifyPriceActivity;

public class Modfiy_And_FinshDialog extends Dialog implements View.OnClickListener {

    /**
     * Set only by the six-argument constructor; onClick calls startActivity on it, so the two
     * action buttons need that constructor.
     */
    private Context context;
    private static final String TAG = "Modfiy_And_FinshDialog";


    String aid;
    String bid;
    String yd_id;
    /**
     * Forwarded to FinshYdActivity under the key "YD_ID", the same key that carries yd_id to
     * ModifyPriceActivity.
     */
    String appointment_id;

    public Modfiy_And_FinshDialog(@NonNull Context context) {
        super(context);
    }

    public Modfiy_And_FinshDialog(@NonNull Context context, @StyleRes int themeResId,String aid,String bid,String yd_id,String appointment_id) {
        super(context, themeResId);
        this.context = context;

        this.aid = aid;
        this.bid = bid;
        this.yd_id = yd_id;
        this.appointment_id = appointment_id;
    }

    protected Modfiy_And_FinshDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//状态栏透明
        setContentView(R.layout.dialog_modfiy_and_finsh);

        findViewById(R.id.mody_dialog_linear).setOnClickListener(this);
        findViewById(R.id.mody_dialog_price).setOnClickListener(this);
        findViewById(R.id.mody_dialog_finsh).setOnClickListener(this);

        Log.d(TAG, "onCreate: "+aid);
        Log.d(TAG, "onCreate: "+bid);
        Log.d(TAG, "onCreate: "+yd_id);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mody_dialog_linear:
                dismiss();
                break;
            case R.id.mody_dialog_price:
                // Each action starts its screen first and then dismisses, so the dialog does not
                // stay open after the activity is launched.
                context.startActivity(new Intent(context, ModifyPriceActivity.class).putExtra("YD_ID",yd_id).putExtra("bid",bid));
                dismiss();
                break;
            case R.id.mody_dialog_finsh:
                context.startActivity(new Intent(context, FinshYdActivity.class).putExtra("aid",aid).putExtra("bid",bid).putExtra("YD_ID",appointment_id));
                dismiss();
                break;

        }
    }
}
