/*
 * Loads the installment entries of one order, lets the user pick a single entry, and pays it off
 * once a payment password is entered. onCreate calls getData, whose success fills list and calls
 * initlist to attach the adapter and the row click handler. A click on an entry with status "1" to
 * "4" stores its id in list_num and enables the send button. Tapping the button opens the password
 * dialog from getDecorViewDialog if a "pass" preference exists, or the password setup screen if
 * not. Confirming calls payOff, which posts list_num as JSON and, on status "200", opens the
 * success screen and finishes.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.OneNumListAdapter;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.MoneyOneNum;
import com.renretia.ybt.util.DialogWidget;
import com.renretia.ybt.util.PayPasswordView;
import com.renretia.ybt.util.SPUtils;
import com.renretia.ybt.util.ToastMgr;

import java.util.ArrayList;
import java.util.List;

public class MoneyNumberActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    private OneNumListAdapter listAdapter;
    /**
     * Entries returned by getData; the adapter built in initlist shares this list, and click
     * positions index straight into it.
     */
    private List<MoneyOneNum.DataEntity> list = new ArrayList<>();
    private String id;
    /**
     * Holds at most one id, because each enabling case clears it before adding; payOff sends it to
     * the server as a JSON array, for example ["57"].
     */
    private List<String> list_num = new ArrayList<>();
    @BindView(R.id.lv_list_number)
    ListView lvListNumber;
    /**
     * Replaced on each selection that enables the button, taken from the chosen entry's getNum.
     */
    private String num;
    @BindView(R.id.linear_send_money)
    LinearLayout linearSendMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_number);
        ButterKnife.bind(this);
        //返回
        ivHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHeader.setText("放款期数");

        getData();
        // The button stays disabled until a row whose status enables it is clicked, so payOff
        // cannot be reached before a selection exists.
        linearSendMoney.setEnabled(false);

    }

    /**
     * Posts the stored token together with the "YD_ID" and "bid" intent extras; when the response
     * data is null, nothing is added and no adapter is attached.
     */
    private void getData() {
        OkGo.<MoneyOneNum>post("https://api.lender.example/Onenumlist/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token",""))
                .params("order_id",getIntent().getStringExtra("YD_ID"))
                .params("bid",getIntent().getStringExtra("bid"))
                .execute(new DialogCallback<MoneyOneNum>(this) {
                    @Override
                    public void onSuccess(Response<MoneyOneNum> response) {
                        Log.d("aaaaaaaaaa", "onSuccess: "+response.body().toString());
                        if (response.body().getData() != null){
                            list.addAll(response.body().getData());
                            initlist();
                        }
                    }
                });

    }

    /**
     * Builds the adapter only after data has arrived, because getData calls this from its success
     * callback.
     */
    private void initlist() {
        listAdapter = new OneNumListAdapter(list,this);
        lvListNumber.setAdapter(listAdapter);
        lvListNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // Every flag in the adapter's position map is reset before the clicked position is
                // set, so only one row is marked as selected.
                for (int i = 0;i<listAdapter.list.size();i++){
                    listAdapter.map.put(i,false);
                }
                listAdapter.map.put(position,true);
                listAdapter.notifyDataSetChanged();
                // Statuses "1" to "4" select the row: a row with id "57" leaves list_num as ["57"]
                // and turns the button on with the title_status colour. "0", "6" and any other
                // value grey the button and disable it, but they leave id and list_num as the
                // previous selection set them.
                switch (list.get(position).getStatus()){
                    case "0":
                        linearSendMoney.setBackgroundColor(getResources().getColor(R.color.car_text_black2));
                        linearSendMoney.setEnabled(false);
                        break;
                    case "1":
                        id = list.get(position).getId();
                        list_num.clear();
                        list_num.add(id);
                        linearSendMoney.setEnabled(true);
                        linearSendMoney.setBackgroundColor(getResources().getColor(R.color.title_status));
                        num = list.get(position).getNum();
                        break;
                    case "2":
                        id = list.get(position).getId();
                        list_num.clear();
                        list_num.add(id);
                        linearSendMoney.setEnabled(true);
                        linearSendMoney.setBackgroundColor(getResources().getColor(R.color.title_status));
                        num = list.get(position).getNum();
                        break;
                    case "3":
                        id = list.get(position).getId();
                        list_num.clear();
                        list_num.add(id);
                        linearSendMoney.setEnabled(true);
                        linearSendMoney.setBackgroundColor(getResources().getColor(R.color.title_status));
                        num = list.get(position).getNum();
                        break;
                    case "4":
                        id = list.get(position).getId();
                        list_num.clear();
                        list_num.add(id);
                        linearSendMoney.setEnabled(true);
                        linearSendMoney.setBackgroundColor(getResources().getColor(R.color.title_status));
                        num = list.get(position).getNum();
                        break;
                    case "6":
                        linearSendMoney.setBackgroundColor(getResources().getColor(R.color.car_text_black2));
                        linearSendMoney.setEnabled(false);
                        break;
                    default:
                        linearSendMoney.setBackgroundColor(getResources().getColor(R.color.car_text_black2));
                        linearSendMoney.setEnabled(false);
                        break;
                }
            }
        });
    }

    private DialogWidget dialogWidget;

    @OnClick(R.id.linear_send_money)
    public void onViewClicked() {
        // Whether a payment password exists is decided only by whether the "pass" key is present
        // in the shared preferences, not by its value.
        if (SPUtils.contains(this, "pass")) {
            dialogWidget = new DialogWidget(this, getDecorViewDialog());
            dialogWidget.show();
        } else {
            // Setup is opened with type "0"; the forgotten-password path in the dialog passes "2".
            startActivity(new Intent(this, SetPayPWActivity.class).putExtra("type", "0"));
        }

    }
    /**
     * 支付密码弹窗的内容视图
     */
    protected View getDecorViewDialog() {
        // The listener links the dialog's buttons to this screen: confirm goes to payOff, cancel
        // closes the dialog, and forget opens the password screen and then closes the dialog.
        return PayPasswordView.getInstance("",this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String password) {
                payOff(password);
            }

            @Override
            public void onCancelPay() {
                dialogWidget.dismiss();
                // Clearing the field means the next button tap builds a new dialog rather than
                // reusing this one.
                dialogWidget = null;

            }

            @Override
            public void onFoget() {
                startActivity(new Intent(MoneyNumberActivity.this,SetPayPWActivity.class).putExtra("type","2"));
                dialogWidget.dismiss();
            }
        }).getView();
    }

    private void payOff(String password) {
        // Gson turns list_num into a JSON array string for the "fid" parameter.
        Gson gson = new Gson();
        OkGo.<MoneyOneNum>post("https://api.lender.example/Onekeypayoff/rest")
                .tag(this)
                .params("token",PreferenceHelper.getInstance(this).getString("token",""))
                .params("payword",password)
                .params("fid",gson.toJson(list_num))
                .execute(new DialogCallback<MoneyOneNum>(this) {
                    @Override
                    public void onSuccess(Response<MoneyOneNum> response) {
                        Log.d("aaaaaaaaaa", "onSuccess: "+response.body().toString());
                        // The status is compared as the string "200". Any other status shows the
                        // server message, and the dialog stays open so the password can be entered
                        // again.
                        if (response.body().getStatus().equals("200")){
                            dialogWidget.dismiss();
                            // The success screen gets the same "YD_ID", "bid" and "yue_type"
                            // extras this screen was started with; finish removes this screen so
                            // the back button does not return to it.
                            startActivity(new Intent(MoneyNumberActivity.this,SendMoneySuccessActivity.class).putExtra("YD_ID",getIntent().getStringExtra("YD_ID")).putExtra("bid",getIntent().getStringExtra("bid")).putExtra("yue_type",getIntent().getStringExtra("yue_type")));
                            finish();
                        }else {
                            //提示错误信息
                            ToastMgr.builder.display(response.body().getMessage());
                        }

                    }
                });
    }
}
