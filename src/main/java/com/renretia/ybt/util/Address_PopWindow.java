/*
 * Shows a full-screen popup at the bottom of the screen in which the user drills down through
 * three levels of addresses loaded from a remote endpoint: the children of the fixed id "110",
 * then the chosen entry's areas, then the chosen area's streets. showPopupwindow builds the views
 * and starts the first load. Each successful load in getCityData, getAreaData or getStreetData
 * swaps the list's contents and raises the shared tag counter. The item click handler reads tag to
 * decide which list a tap belongs to. A finished choice is joined into the static selctor string,
 * written into the optional TextView, refreshes the optional LRecyclerView, and resets the stage
 * and positions.
 */
package com.renretia.ybt.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.PopupWindowAdapter;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.fragment.NewFragment;
import com.renretia.ybt.model.AddressMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance holds one popup's views and loaded lists, but selctor, selectId and isFirstCom are
 * static and therefore shared by every instance.
 */
public class Address_PopWindow {
    private PopupWindow popupWindow;
    private ListView lv_address;
    private PopupWindowAdapter pAdapter;
    private RelativeLayout rl_province, rl_city, rl_area, rl_street;
    private ImageView iv_area1, iv_area2, iv_area3, iv_area4;
    private TextView tv_area1, tv_area2, tv_area3, tv_area4;
    /**
     * Stage counter read by the item click handler: 1 means list_city is shown, 2 list_area, 3
     * list_street. It rises by one on each successful load and returns to 0 on cancel or on a
     * finished choice.
     */
    private int tag = 0;
    private List<AddressMode.DataBean> list_pro = new ArrayList<>();
    /**
     * Loaders clear and refill these lists in place, so an adapter built on one of them shows the
     * new rows after notifyDataSetChanged.
     */
    private List<AddressMode.DataBean> list_city = new ArrayList<>();
    private List<AddressMode.DataBean> list_area = new ArrayList<>();
    private List<AddressMode.DataBean> list_street = new ArrayList<>();
    private LRecyclerView list;
    Context context;
    /**
     * -1 means nothing chosen at that level; initSelect restores -1 after each finished choice,
     * and position_city and position_area are passed to setSelectItem when their lists are shown
     * again.
     */
    private int position_province = -1;
    private int position_city = -1;
    private int position_area = -1;
    /**
     * Label of the last finished choice: tapping street "C" after city tab text "A" and area tab
     * text "B" gives "ABC". getCityData writes it back into the target TextView each time the
     * first level loads.
     */
    public static String selctor = "";
    /**
     * Set by showSelector to the id of the most recently tapped city or area; street taps leave it
     * unchanged.
     */
    public static String selectId = "";
    //标记才加载数据
    public static boolean isFirstCom = true;
    private TextView text;

    /**
     * list and text are optional targets: when present, a finished choice writes the label into
     * text, sets NewFragment.sort to 0 and refreshes list. Inflates and shows views, so it has to
     * be called on the UI thread.
     */
    public void showPopupwindow(final Context context, View anchor, @Nullable final LRecyclerView list, @Nullable final TextView text) {
        this.context = context;
        this.list = list;
        this.text = text;
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.layout_popup_address, null);

        // Full-screen and focusable, so the popup takes key and touch input while it is open.
        popupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        lv_address = contentview.findViewById(R.id.lv_popup_address);
        rl_province = contentview.findViewById(R.id.rl_area_province);
        rl_city = contentview.findViewById(R.id.rl_area_city);
        rl_area = contentview.findViewById(R.id.rl_area_area);
        rl_street = contentview.findViewById(R.id.rl_area_street);

        // Only the first tab starts visible; showSelector reveals the city and area rows as the
        // user goes deeper.
        rl_city.setVisibility(View.GONE);
        rl_area.setVisibility(View.GONE);
        rl_street.setVisibility(View.GONE);

        iv_area1 = contentview.findViewById(R.id.iv_area_province);
        tv_area1 = contentview.findViewById(R.id.tv_area_province);

        iv_area2 = contentview.findViewById(R.id.iv_area_city);
        tv_area2 = contentview.findViewById(R.id.tv_area_city);

        iv_area3 = contentview.findViewById(R.id.iv_area_area);
        tv_area3 = contentview.findViewById(R.id.tv_area_area);

        iv_area4 = contentview.findViewById(R.id.iv_area_street);
        tv_area4 = contentview.findViewById(R.id.tv_area_street);

        ImageView iv_cancle = contentview.findViewById(R.id.iv_address_cancle);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting tag makes the next first-level load count from 0 again.
                tag = 0;
                popupWindow.dismiss();
            }
        });

        rl_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the first level: tag drops to 0 and getCityData's success raises it
                // to 1, so taps map to list_city again.
                tag = 0;
                tv_area1.setTextColor(Color.parseColor("#ea9061"));
                mesureTextWidth(tv_area1, iv_area1);
                iv_area1.setImageResource(R.drawable.selectthebar);
                iv_area2.setVisibility(View.GONE);
                iv_area3.setVisibility(View.GONE);
                iv_area4.setVisibility(View.GONE);
                tv_area2.setTextColor(Color.parseColor("#4e4e4e"));
                tv_area3.setTextColor(Color.parseColor("#4e4e4e"));
                tv_area4.setTextColor(Color.parseColor("#4e4e4e"));
                getCityData("110");
            }
        });
        rl_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set one below the stage being reloaded, because getAreaData's success adds one,
                // taking 1 to 2 to match list_area. position_city must already hold a tapped
                // index.
                tag = 1;
                tv_area2.setTextColor(Color.parseColor("#ea9061"));
                mesureTextWidth(tv_area2, iv_area2);
                iv_area2.setImageResource(R.drawable.selectthebar);
                iv_area1.setVisibility(View.GONE);
                iv_area3.setVisibility(View.GONE);
                iv_area4.setVisibility(View.GONE);
                tv_area1.setTextColor(Color.parseColor("#4e4e4e"));
                tv_area3.setTextColor(Color.parseColor("#4e4e4e"));
                tv_area4.setTextColor(Color.parseColor("#4e4e4e"));
                getAreaData(list_city.get(position_city).getID());
            }
        });
        rl_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern one level down: getStreetData's success takes tag from 2 to 3, and
                // position_area must already hold a tapped index.
                tag = 2;
                tv_area3.setTextColor(Color.parseColor("#ea9061"));
                mesureTextWidth(tv_area3, iv_area3);
                iv_area3.setImageResource(R.drawable.selectthebar);
                iv_area1.setVisibility(View.GONE);
                iv_area2.setVisibility(View.GONE);
                iv_area4.setVisibility(View.GONE);
                tv_area1.setTextColor(Color.parseColor("#4e4e4e"));
                tv_area2.setTextColor(Color.parseColor("#4e4e4e"));
                tv_area4.setTextColor(Color.parseColor("#4e4e4e"));
                getStreetData(list_area.get(position_area).getID());
            }
        });
        //默认显示
        tv_area1.setText(context.getString(R.string.instal_selector));
        tv_area1.setTextColor(Color.parseColor("#ea9061"));
        // Measuring after setText sizes the indicator from the prompt text, not from an empty
        // label.
        mesureTextWidth(tv_area1, iv_area1);
        iv_area1.setImageResource(R.drawable.selectthebar);
        if (list_pro.size() > 0) {
            pAdapter = new PopupWindowAdapter(list_pro, context);
            lv_address.setAdapter(pAdapter);
        }

        //点击之后的数据回调
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取地点
                if (tag >= 3) {
                    // Clamps any count above 3, so extra increments still land in the street
                    // branch.
                    tag = 3;
                }
                // While the first load is pending tag is 0 and no branch matches, so taps do
                // nothing. The size checks keep get() within the list for the current stage.
                if (tag == 1 && position < list_city.size()) {
                    position_city = position;
                    showSelector(position, rl_city, iv_area1, iv_area2, tv_area1, tv_area2,
                            1);
                    rl_street.setVisibility(View.GONE);
                    // The outcome of this request decides whether the flow goes one level deeper
                    // or ends with the city as the final choice.
                    getAreaData(list_city.get(position).getID());
                }
                if (tag == 2 && position < list_area.size()) {
                    position_area = position;
                    showSelector(position, rl_area, iv_area2, iv_area3, tv_area2, tv_area3,
                            2);
                    getStreetData(list_area.get(position).getID());
                }
                if (tag == 3 && position < list_street.size()) {
                    // tv_area1 holds the city name and tv_area2 the area name as set by
                    // showSelector, so the label uses their displayed, possibly shortened forms.
                    selctor = tv_area1.getText().toString() +
                            tv_area2.getText().toString() + list_street.get(position).getNAME();
                    if (text != null) {
                        text.setText(selctor);
                        text.setTextColor(context.getResources().getColor(R.color.car_text_black));
                    }
                    if (list != null) {
                        NewFragment.sort = 0;
                        list.refresh();
                    }
                    // Dismissing, then zeroing tag and the positions, leaves the instance ready
                    // for another showPopupwindow call.
                    popupWindow.dismiss();
                    tag = 0;
                    initSelect();
                }
            }
        });
        popupWindow.setOutsideTouchable(false);
        // 设置窗口可获得焦点
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Started last, after the list and its click listener exist, because the callback touches
        // the adapter and tag.
        getCityData("110");
    }

    /**
     * @param position 点击的位置
     * @param view     选择显示的整个布局
     * @param iv1      上一个的图标
     * @param iv2      选中的图标
     * @param tv1      上一个文字
     * @param tv2      选择的文字
     * @param type     类型
     */
    private void showSelector(int position, View view, ImageView iv1,
                              ImageView iv2, TextView tv1, TextView tv2, int type) {
        //地区显示
        view.setVisibility(View.VISIBLE);
        // Turns the new tab into the highlighted prompt, and the previous tab into the chosen name
        // in grey with its indicator hidden.
        iv2.setVisibility(View.VISIBLE);
        tv2.setText(context.getString(R.string.instal_selector));
        tv2.setTextColor(Color.parseColor("#ea9061"));
        mesureTextWidth(tv2, iv2);
        iv2.setImageResource(R.drawable.selectthebar);
        if (type == 1 && position < list_city.size()) {
            // Names of 8 or more characters are cut to their first 7 plus "...", so a 10-character
            // name shows as 7 characters and "...". Shorter names are shown whole.
            if (list_city.get(position).getNAME().length() >= 8) {
                tv1.setText(list_city.get(position).getNAME().substring(0, 7) + "...");
            } else {
                tv1.setText(list_city.get(position).getNAME());
            }
            selectId = list_city.get(position).getID();
            tv1.setTextColor(Color.parseColor("#4e4e4e"));
            iv1.setVisibility(View.GONE);
        }
        if (type == 2 && position < list_area.size()) {
            if (list_area.get(position).getNAME().length() >= 8) {
                tv1.setText(list_area.get(position).getNAME().substring(0, 7) + "...");
            } else {
                tv1.setText(list_area.get(position).getNAME());
            }
            selectId = list_area.get(position).getID();
            tv1.setTextColor(Color.parseColor("#4e4e4e"));
            iv1.setVisibility(View.GONE);
        }
    }

    /**
     * 测量宽度
     */
    private void mesureTextWidth(TextView tv, ImageView iv) {
        // Measured with the TextView's own paint so font size and style match what is drawn.
        // Callers set the text first so the width fits the new label.
        TextPaint textPaint = tv.getPaint();
        float textPaintWidth = textPaint.measureText(tv.getText().toString());
        // The measured width goes to ImageUtils.ViewWidth for the indicator image, which is then
        // made visible.
        ImageUtils.ViewWidth(iv, textPaintWidth, 1);
        iv.setVisibility(View.VISIBLE);
    }


    /**
     * The adapter is attached before the request, so the list keeps its old contents (empty on the
     * first call) until the response arrives.
     */
    private void getCityData(String provinceid) {
        // Because isFirstCom is static, only the first call in the process skips setSelectItem;
        // every later call, from any instance, passes position_city.
        if (isFirstCom) {
            pAdapter = new PopupWindowAdapter(list_city, context);
            lv_address.setAdapter(pAdapter);
            isFirstCom = false;
        } else {
            pAdapter = new PopupWindowAdapter(list_city, context);
            lv_address.setAdapter(pAdapter);
            pAdapter.setSelectItem(position_city);
        }
        // Sends the user's token from UserManager and the parent id as address_id. Tagging with
        // context groups the request under it in OkGo.
        OkGo.<AddressMode>post("https://userif.example/open/address")
                .tag(context)
                .params("token", UserManager.getManager(context).getToken())
                .params("address_id", provinceid)
                .execute(new JsonCallback<AddressMode>() {
                    @Override
                    public void onSuccess(Response<AddressMode> response) {
                        // Only a non-null data list counts. The target text is reset to the stored
                        // selctor, and tag moves from 0 to 1 so taps are read as first-level
                        // picks.
                        if (response.body().getData() != null) {
                            //适配器匹配数据
                            list_city.clear();
                            list_city.addAll(response.body().getData());
                            if (text != null) {
                                text.setTextColor(context.getResources().getColor(R.color.car_text_black));
                                text.setText(selctor);
                            }
                            if (pAdapter != null) {
                                pAdapter.notifyDataSetChanged();
                                ++tag;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<AddressMode> response) {
                        // Failures are only logged; tag and the shown list stay as they were, so
                        // taps keep their previous meaning.
                        Log.d("error", "网络请求错误");
                    }
                });

    }

    /**
     * Fetches the children of a tapped city. Status "200" shows them and advances tag from 1 to 2;
     * any other status ends the flow with the first two tab labels as the result.
     */
    private void getAreaData(String cityId) {
        OkGo.<AddressMode>post("https://userif.example/open/address")
                .tag(context)
                .params("token", UserManager.getManager(context).getToken())
                .params("address_id", cityId)
                .execute(new JsonCallback<AddressMode>() {
                    @Override
                    public void onSuccess(Response<AddressMode> response) {
                        if (response.body().getStatus().equals("200")) {
                            //适配器匹配数据
                            list_area.clear();
                            list_area.addAll(response.body().getData());
                            // A fresh adapter is built on list_area with the application context,
                            // and setSelectItem marks position_area from an earlier area tap, or
                            // -1.
                            pAdapter = new PopupWindowAdapter(list_area, MyApplication.context);
                            lv_address.setAdapter(pAdapter);
                            pAdapter.setSelectItem(position_area);
                            pAdapter.notifyDataSetChanged();
                            ++tag;
                        } else {
                            // At this point tv_area1 holds the city name and tv_area2 the prompt
                            // set by showSelector, so the label is their concatenation.
                            selctor = tv_area1.getText().toString() +
                                    tv_area2.getText().toString();
                            popupWindow.dismiss();
                            tag = 0;
                            if (text != null) {
                                text.setTextColor(context.getResources().getColor(R.color.car_text_black));
                                text.setText(selctor);
                            }
                            if (list != null) {
                                NewFragment.sort = 0;
                                list.refresh();
                            }
                            initSelect();
                        }
                    }

                    @Override
                    public void onError(Response<AddressMode> response) {
                        Log.d("error", "网络请求错误");
                    }
                });

    }


    /**
     * Fetches the streets of a tapped area. Status "200" shows them and advances tag from 2 to 3;
     * any other status ends the flow with the city and area labels.
     */
    private void getStreetData(String areaId) {
        OkGo.<AddressMode>post("https://userif.example/open/address")
                .tag(context)
                .params("token", UserManager.getManager(context).getToken())
                .params("address_id", areaId)
                .execute(new JsonCallback<AddressMode>() {
                    @Override
                    public void onSuccess(Response<AddressMode> response) {
                        if (response.body().getStatus().equals("200")) {
                            //适配器匹配数据
                            list_street.clear();
                            list_street.addAll(response.body().getData());
                            // Unlike the area level, no setSelectItem call follows, so no street
                            // row is marked on display.
                            pAdapter = new PopupWindowAdapter(list_street, MyApplication.context);
                            lv_address.setAdapter(pAdapter);
                            pAdapter.notifyDataSetChanged();
                            ++tag;
                        } else {
                            popupWindow.dismiss();
                            // After an area tap tv_area1 holds the city name and tv_area2 the area
                            // name, so the label is city followed by area.
                            selctor = tv_area1.getText().toString() +
                                    tv_area2.getText().toString();
                            tag = 0;
                            if (text != null) {
                                text.setTextColor(context.getResources().getColor(R.color.car_text_black));
                                text.setText(selctor);
                            }
                            if (list != null) {
                                NewFragment.sort = 0;
                                list.refresh();
                            }
                            initSelect();
                        }
                    }

                    @Override
                    public void onError(Response<AddressMode> response) {
                        Log.d("error", "网络请求错误");
                    }
                });

    }

    /**
     * 重置选中位置
     */
    private void initSelect() {
        // Called after every finished choice, so later reloads pass -1 to setSelectItem instead of
        // an index into an older list.
        position_province = -1;
        position_city = -1;
        position_area = -1;
    }
}
