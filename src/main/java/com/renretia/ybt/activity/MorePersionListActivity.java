/*
 * Lists the people on one agreement, chosen by the YD_ID and num extras, lets the user select the
 * payable ones and pays them together after a pay-password check. getdata loads the rows into list
 * and builds the adapter. Tapping an item flips a per-position flag in the adapter's map and adds
 * or removes that entry's id in list_num, and the send button is enabled only while list_num is
 * non-empty. The send button opens the password dialog, or the password setup screen when none is
 * stored. The typed password and list_num, as JSON, go to the payoff request.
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
import com.renretia.ybt.adapter.MorePersionNumdapter;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.AppManager;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.MorePersionNum;
import com.renretia.ybt.model.Token;
import com.renretia.ybt.util.DialogWidget;
import com.renretia.ybt.util.PayPasswordView;
import com.renretia.ybt.util.SPUtils;
import com.renretia.ybt.util.ToastMgr;

import java.util.ArrayList;
import java.util.List;

public class MorePersionListActivity extends BaseActivity {
  @BindView(R.id.tv_header)
  TextView tvHeader;
  @BindView(R.id.iv_header_back)
  ImageView ivHeaderBack;
  @BindView(R.id.lv_list_number)
  ListView lvListNumber;
  @BindView(R.id.linear_send_money)
  LinearLayout linearSendMoney;


  /**
   * Backs both the adapter and the by-position lookups in the item click handler.
   */
  private List<MorePersionNum.DataEntity> list = new ArrayList<>();
  private MorePersionNumdapter numdapter;
  private DialogWidget dialogWidget;
  /**
   * Ids of the selected entries in tap order, sent as a JSON array by payOff; selecting rows with
   * ids 7 and 9 sends ["7","9"].
   */
  private List<String> list_num = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_more_persion_list);
    ButterKnife.bind(this);
    ivHeaderBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    tvHeader.setText("多人约定放款");

    // Starts disabled; the item click handler then keeps its enabled state and background colour
    // in step with list_num.
    linearSendMoney.setEnabled(false);
  }

  @Override
  protected void getdata() {
    super.getdata();
    // num is passed through here unchanged and later forwarded to the success screen.
    OkGo.<MorePersionNum>post("https://api.loan-service.example/Lenderslist/rest").tag(this)
      .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
      .params("order_id", getIntent().getStringExtra("YD_ID"))
        .params("num",getIntent().getStringExtra("num"))
      .execute(new DialogCallback<MorePersionNum>(MorePersionListActivity.this) {

        @Override
        public void onSuccess(Response<MorePersionNum> response) {
          Log.d("aaaaaaaaaa", "onSuccess: " + response.body().toString());
          // With null data, list stays empty and no adapter or item listener is set.
          if (response.body().getData() != null) {
            list.addAll(response.body().getData());
            initList();
          }

        }
      });
  }

  private void initList() {

    numdapter = new MorePersionNumdapter(list, this);
    lvListNumber.setAdapter(numdapter);
    lvListNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        String status=list.get(position).getStatus();
        // only entries to pay ("1", or "4" with a changed reward) can be selected
        if (status.equals("1") || status.equals("4")) {
          // The flag is read and written by position while list_num changes by id; remove with a
          // String removes one matching element, not the one at an index.
          if (numdapter.map.get(position)) {
            numdapter.map.put(position, false);
            list_num.remove(list.get(position).getId());
          } else {
            list_num.add(list.get(position).getId());
            numdapter.map.put(position, true);
          }

          // Selecting one row gives size 1 and enables the button; deselecting it again gives 0
          // and disables it.
          if (list_num.size() > 0) {
            linearSendMoney.setBackgroundColor(getResources().getColor(R.color.title_status));
            linearSendMoney.setEnabled(true);
          } else {
            linearSendMoney.setBackgroundColor(getResources().getColor(R.color.car_text_black2));
            linearSendMoney.setEnabled(false);
          }

          numdapter.notifyDataSetChanged();
        }



      }
    });
  }

  @OnClick(R.id.linear_send_money)
  public void onViewClicked() {
    // A stored "pass" key is taken to mean a pay password exists; otherwise the setup screen opens
    // with type "0".
    if (SPUtils.contains(MorePersionListActivity.this, "pass")) {
      dialogWidget = new DialogWidget(MorePersionListActivity.this, getDecorViewDialog());
      dialogWidget.show();

    } else {
      startActivity(new Intent(MorePersionListActivity.this, SetPayPWActivity.class).putExtra("type", "0"));
    }
  }

  /**
   * Builds the password entry view whose callbacks run the pay, cancel and forgotten-password
   * paths. dialogWidget is assigned before show, so it is already set when these callbacks fire.
   */
  protected View getDecorViewDialog() {

    PayPasswordView payPasswordView = PayPasswordView.getInstance("", MorePersionListActivity.this, new PayPasswordView.OnPayListener() {

      @Override
      public void onSurePay(String password) {
        payOff(password);
      }

      @Override
      public void onCancelPay() {
        dialogWidget.dismiss();
        dialogWidget = null;
      }

      @Override
      public void onFoget() {
        // Opens the setup screen with type "2" for the forgotten-password path.
        startActivity(new Intent(MorePersionListActivity.this, SetPayPWActivity.class)
          .putExtra("type", "2"));
        dialogWidget.dismiss();
      }
    });
    return payPasswordView.getView();
  }

  private void payOff(String password) {
    Gson gson = new Gson();
    // Sends the token, the typed password and the selected ids; only a status of "200" counts as
    // paid.
    OkGo.<Token>post("https://api.loan-service.example/Onekeypayoff/rest").tag(this)
      .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
      .params("payword", password)
      .params("fid", gson.toJson(list_num))
      .execute(new DialogCallback<Token>(MorePersionListActivity.this) {
        @Override
        public void onSuccess(Response<Token> response) {
          Log.d("aaaaaaaaaa", "onSuccess: " + response.body().toString());
          if (response.body().getStatus().equals("200")) {
            dialogWidget.dismiss();
            // Concatenating with an empty string means a missing num extra arrives as the text
            // "null".
            startActivity(new Intent(MorePersionListActivity.this,SendMoneySuccessActivity.class)
            .putExtra("num",""+getIntent().getStringExtra("num")));
            AppManager.finishActivity(MorePeopleNumberActivity.class);
            finish();
          } else {
            // On any other status the server message is shown and the dialog closed, while
            // list_num keeps the selection for another try.
            ToastMgr.builder.display(response.body().getMessage());
            dialogWidget.dismiss();
          }


        }
      });
  }


}
