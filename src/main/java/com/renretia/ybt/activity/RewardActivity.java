/*
 * Lets the user set a reward price on each row of the static InviteActivity.selectData list,
 * either row by row through RewardAdapter or for many rows at once through a dialog. The header's
 * right button flips the static editMode flag. In that mode, submit opens the dialog, and its
 * confirm button writes the entered text into every row whose index is a key in the static map.
 * Outside that mode, submit finishes the screen only when every row has a non-empty price. The
 * static isSet flag carries that check into the next onCreate, and an observer on YuEEvent enables
 * submit when it is notified with "over".
 */
package com.renretia.ybt.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.RewardAdapter;
import com.renretia.ybt.util.AppToast;
import com.renretia.ybt.view.CustomDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 设置赏金的页面
 * */
public class RewardActivity extends BaseActivity implements Observer {
    @BindView(R.id.list)
    LRecyclerView list;
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private RewardAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Being static, editMode and isSet keep their values after this activity finishes, so the next
     * instance starts from them.
     */
    public static Boolean editMode = false;//是否批量设置
    public static Boolean isSet = false;//是否设置过
    public CustomDialog customDialog;
    /**
     * Edit text of the batch dialog. It is looked up after initAlertDialog has built customDialog,
     * and the confirm listener reads it when clicked.
     */
    TextView price;
    /**
     * Keys are row indexes into InviteActivity.selectData. This class checks only whether a key is
     * present and never reads the Boolean value or clears the map.
     */
    public static Map<Integer, Boolean> map = new HashMap<>();//批量设置时被勾选的条目
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_reward);
        ButterKnife.bind(this);
        mDataAdapter = new RewardAdapter(this);
        mDataAdapter.setDataList(InviteActivity.selectData);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setLoadMoreEnabled(false);
        list.setPullRefreshEnabled(false);
        rlRight.setVisibility(View.VISIBLE);
        tvHeader.setText("设置报酬");
        // Must run before the findViewById below, because customDialog is created inside it.
        initAlertDialog();
        YuEEvent.getClassEvent().addObserver(this);
        price = customDialog.findViewById(R.id.ed_pricie);
        // isSet holds the result stored by the last onStop or submit check, so true means every
        // row already had a price and submit starts enabled. Otherwise submit stays disabled until
        // multi-select is entered or update receives "over".
        if (isSet){
            tvSubmit.setBackgroundResource(R.color.app_bg);
            tvSubmit.setText("确定");
            tvHeaderRight.setText("多选");
            tvSubmit.setEnabled(true);
        }else {
            tvSubmit.setBackgroundResource(R.color.gray);
            tvSubmit.setEnabled(false);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @OnClick({R.id.iv_header_back, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.rl_right:
                // Leaving multi-select restores the plain submit label but keeps the enabled state
                // that entering it set.
                if (editMode) {
                    //修改成非批量设置
                    editMode = false;
                    tvSubmit.setBackgroundResource(R.color.app_bg);
                    tvSubmit.setText("确定");
                    tvHeaderRight.setText("多选");
                } else {
                    tvHeaderRight.setText("完成");
                    editMode = true;
                    tvSubmit.setBackgroundResource(R.color.app_bg);
                    tvSubmit.setEnabled(true);
                    tvSubmit.setText("批量设置");
                }
                // Rebinds every row after the mode flips.
                mDataAdapter.notifyDataSetChanged();

                break;
        }
    }

    public void initAlertDialog() {
        if (!isFinishing()) {
            // Inflated against the content root with attachToRoot false, so the layout gets its
            // parameters without being added to the activity's view.
            View layout = LayoutInflater.from(this).inflate(R.layout.dialog_set_reward, findViewById(android.R.id.content), false);
            CustomDialog.Builder builder = new CustomDialog.Builder(this, layout);
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                                          @Override
                                          public void onClick(DialogInterface dialog, int which) {
                                              dialog.dismiss();
                                          }
                                      }
            );
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only an empty string is refused, and the text is stored as it is, without
                    // parsing. Example: with map keys {0, 2} over three rows, rows 0 and 2 get the
                    // price and row 1 keeps its own.
                    if (!price.getText().toString().equals("")) {
                        for (int i = 0; i < InviteActivity.selectData.size(); i++) {
                            if (map.containsKey(i)){//判断是否被选中 被选中则设置价格
                                InviteActivity.selectData.get(i).price = price.getText().toString();
                            }
                        }
                        dialog.dismiss();
                        mDataAdapter.notifyDataSetChanged();
                    } else {
                        AppToast.makeShortToast(RewardActivity.this, "请输入正确的报酬");
                    }

                }
            });
            customDialog = builder.create();
            // These lookups need the dialog returned by create(). ed_pricie is the same view that
            // onCreate later stores in price.
            TextView tv_name = customDialog.findViewById(R.id.tv_name);
            EditText ed_price = customDialog.findViewById(R.id.ed_pricie);
            tv_name.setText("批量设置的报酬为：");
            ed_price.setHint("请输入您要批量设置的报酬");
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (editMode) {//批量
            // map.size() counts keys, so an entry whose value is false still counts as checked.
            if (map.size() == 0) {
                AppToast.makeShortToast(RewardActivity.this, "请至少勾选一个选项");
            } else {
                customDialog.show();
            }
        } else {
            // The first row without a price stops the check with isSet false, so every row must
            // have one. With an empty list, isSet keeps its previous value.
            for (int i = 0; i < InviteActivity.selectData.size(); i++) {
                isSet = InviteActivity.selectData.get(i).price != null
                        && !InviteActivity.selectData.get(i).price.equals("");
                if (!isSet) break;
            }
            // Example: for prices "5", null, "3", row 0 sets isSet true, then row 1 sets it false
            // and breaks the loop, so the toast shows and the screen stays open.
            if (isSet) {
                finish();
            }else {
                AppToast.makeShortToast(RewardActivity.this,"请设置报酬报酬");
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {//更新
        // Only "over" changes the button, and other arguments are ignored. The prices are still
        // checked when submit is clicked.
        if (arg.equals("over")){
            tvSubmit.setBackgroundResource(R.color.app_bg);
            tvSubmit.setText("确定");
            tvSubmit.setEnabled(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Uses the same every-row rule as the submit check, and is stored in the static flag for
        // the next onCreate.
        for (int i = 0; i < InviteActivity.selectData.size(); i++) {
                isSet = (InviteActivity.selectData.get(i).price != null) && !InviteActivity.selectData.get(i).price.equals("");
                if (!isSet) break;
        }
        Log.d("isSet", isSet + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the observable stops calling update on this finished activity.
        YuEEvent.getClassEvent().deleteObserver(this);
    }
}
