/*
 * Shows a full-screen bottom popup where the user picks an address one level at a time (province,
 * city, area, street) from a single ListView whose adapter is swapped per level. The data for each
 * level comes from a post to the same address endpoint, sending the token and, below provinces,
 * the ID of the parent picked one level up. A tapped item updates the tab strip through
 * showSelector and fetches the next level. Any response whose status is not "200" ends the pick at
 * the current level. The chosen text is written into the optional TextView, the optional lists are
 * refreshed, and the popup is dismissed. showPopupwindow must run first, since it stores the
 * context and views that every other method uses.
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
import com.renretia.ybt.model.AddressMode;

import java.util.ArrayList;
import java.util.List;

public class Address_PopWindow2 {
    private PopupWindow popupWindow;
    private LRecyclerView new_list;
    private LRecyclerView start_list;
    /**
     * Static, so shared by every instance; only the early-finish branches of the city, area and
     * street fetches write it, while a street pick builds its own local string instead.
     */
    public static String selctor = "";
    private TextView text;
    private PopupWindowAdapter pAdapter;
    private ListView lv_address;
    private RelativeLayout rl_province, rl_city, rl_area, rl_street; //四个选择页面
    private ImageView iv_area1, iv_area2, iv_area3, iv_area4;//四个选择页面指示小箭头
    private TextView tv_area1, tv_area2, tv_area3, tv_area4;//四个选择页面文字
    /**
     * Level being listed: 0 province, 1 city, 2 area, 3 street. A level's response sets it once
     * the list shows, tab taps set it directly; an item tap picks at this level.
     */
    private int tag = 0;//列表切换tag
    /**
     * The four lists are cleared and refilled in place by their fetch callbacks; list_pro survives
     * between shows on the same instance, which lets a second show bind cached provinces at once.
     */
    private List<AddressMode.DataBean> list_pro = new ArrayList<>();//省份列表
    private List<AddressMode.DataBean> list_city = new ArrayList<>();//城市列表
    private List<AddressMode.DataBean> list_area = new ArrayList<>();//地区列表
    private List<AddressMode.DataBean> list_street = new ArrayList<>();//街道列表
    /**
     * A value of -1 means nothing is picked at that level; initSelect puts all three back to -1,
     * and no street position is kept because a street pick finishes the selection.
     */
    private int position_province = -1;///记录省份第几个被点击
    private int position_city = -1;///记录城市第几个被点击
    private int position_area = -1;///记录地区第几个被点击
    /**
     * Static, so after the first province load by any instance, later loads also highlight
     * position_province in the list.
     */
    public static boolean isFirstCom = true;
    /**
     * Set by showSelector to the ID of the province, city or area just picked; the final street
     * pick does not change it.
     */
    public static String selectId = "";
    Context context;


    public void showPopupwindow(final Context context, View anchor, @Nullable final LRecyclerView new_list, @Nullable final LRecyclerView start_list, @Nullable final TextView text) {
        this.context = context;
        this.new_list = new_list;
        this.start_list = start_list;
        this.text = text;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popup_address, null);
        // Full-screen and focusable, so the popup takes input until it is dismissed.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        lv_address = view.findViewById(R.id.lv_popup_address);
        //地址选择区域
        rl_province = view.findViewById(R.id.rl_area_province);
        rl_city = view.findViewById(R.id.rl_area_city);
        rl_area = view.findViewById(R.id.rl_area_area);
        rl_street = view.findViewById(R.id.rl_area_street);
        // Only the province tab shows at first; showSelector reveals each deeper tab after a pick
        // at the level above.
        rl_city.setVisibility(View.GONE);
        rl_area.setVisibility(View.GONE);
        rl_street.setVisibility(View.GONE);
        iv_area1 = view.findViewById(R.id.iv_area_province);
        tv_area1 = view.findViewById(R.id.tv_area_province);
        iv_area2 = view.findViewById(R.id.iv_area_city);
        tv_area2 = view.findViewById(R.id.tv_area_city);
        iv_area3 = view.findViewById(R.id.iv_area_area);
        tv_area3 = view.findViewById(R.id.tv_area_area);
        iv_area4 = view.findViewById(R.id.iv_area_street);
        tv_area4 = view.findViewById(R.id.tv_area_street);
        ImageView iv_cancle = view.findViewById(R.id.iv_address_cancle);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets only the level; the picked positions are kept, so a later province load
                // highlights the last province picked.
                tag = 0;
                popupWindow.dismiss();
            }
        });
        //省份选择
        rl_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getProvinceData rebinds the cached provinces with the picked one highlighted,
                // then requests the list again.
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
                getProvinceData(context);
            }


        });
        //城市选择
        rl_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Relies on position_province, which the province pick that made this tab visible
                // has set; the city list is fetched again and its response sets tag to 1 a second
                // time.
                getCityData(list_pro.get(position_province).getID());
            }
        });
//        区域选择
        rl_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Same pattern one level down: the area tab appears only after a city pick has
                // stored position_city.
                getAreaData(list_city.get(position_city).getID());
            }
        });
//        街道选择
        rl_street.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tag = 3;
                tv_area4.setTextColor(Color.parseColor("#ea9061"));
                mesureTextWidth(tv_area4, iv_area4);
                iv_area4.setImageResource(R.drawable.selectthebar);
                iv_area1.setVisibility(View.GONE);
                iv_area2.setVisibility(View.GONE);
                iv_area3.setVisibility(View.GONE);
                tv_area1.setTextColor(Color.parseColor("#4e4e4e"));
                tv_area2.setTextColor(Color.parseColor("#4e4e4e"));
                tv_area3.setTextColor(Color.parseColor("#4e4e4e"));
                // Re-fetches the streets of the area picked at position_area and leaves tag at 3.
                getStreetData(list_area.get(position_area).getID());
            }
        });
        // Opening state: the province tab shows the prompt text in the highlight colour, with its
        // arrow sized to that text.
        tv_area1.setText(context.getString(R.string.instal_selector));
        tv_area1.setTextColor(Color.parseColor("#ea9061"));
        mesureTextWidth(tv_area1, iv_area1);
        iv_area1.setImageResource(R.drawable.selectthebar);
        //数据适配器设置
        if (list_pro.size() > 0) {
            pAdapter = new PopupWindowAdapter(list_pro, context);
            lv_address.setAdapter(pAdapter);
        }
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // tag is the level listed: until the next level's response arrives, a tap picks
                // again at this one.
                //下面四个列表分别对应各个选择条目的选择事件
//                选择省份后逻辑
                if (tag == 0 && position < list_pro.size()) {
                    position_province = position;//记录选择的位置
                    getCityData(list_pro.get(position).getID());
                    showSelector(position, rl_city, iv_area1, iv_area2, tv_area1, tv_area2, 1);
                    // Picking a province again hides any deeper tabs left from an earlier path.
                    rl_area.setVisibility(View.GONE);
                    rl_street.setVisibility(View.GONE);
                }
//                选择城市后逻辑
                if (tag == 1 && position < list_city.size()) {
                    position_city = position;//记录选择的位置
                    showSelector(position, rl_area, iv_area2, iv_area3, tv_area2, tv_area3, 2);
                    rl_street.setVisibility(View.GONE);
                    getAreaData(list_city.get(position).getID());
                }
//                选择区域后逻辑
                if (tag == 2 && position < list_area.size()) {
                    position_area = position;//记录选择的位置
                    showSelector(position, rl_street, iv_area3, iv_area4, tv_area3, tv_area4, 3);
                    getStreetData(list_area.get(position).getID());
                }
//                完成选择后逻辑
                if (tag == 3 && position < list_street.size()) {
                    // Joins the tab texts, which showSelector may have shortened to seven
                    // characters plus "...". The joined string therefore carries that shortening,
                    // while the street name is taken whole from the list.
                    String selctor = tv_area1.getText().toString() + tv_area2.getText().toString() + tv_area3.getText().toString() + list_street.get(position).getNAME();
                    if (text != null)
                        text.setText(selctor);
                    if (new_list != null) {
                        new_list.refresh();
                    }
                    if (start_list != null) {
                        start_list.refresh();
                    }
                    popupWindow.dismiss();
                    // Returns to the province level and clears the stored positions, so the next
                    // show starts fresh.
                    tag = 0;
                    initSelect();
                }
            }
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // A transparent drawable as background, shown at the bottom of the window that holds the
        // anchor.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Provinces are requested after the popup is on screen; the response fills whatever
        // adapter is bound by then.
        getProvinceData(context);

    }

    //    设置各级选择地址更改后逻辑
    private void showSelector(int position, View view, ImageView iv1, ImageView iv2, TextView tv1, TextView tv2, int type) {
        view.setVisibility(View.VISIBLE);
        iv2.setVisibility(View.VISIBLE);
        // tv2 gets the prompt before mesureTextWidth runs, so the arrow matches the prompt's width
        // rather than the previous text.
        tv2.setText(context.getString(R.string.instal_selector));
        tv2.setTextColor(Color.parseColor("#ea9061"));
        mesureTextWidth(tv2, iv2);
        iv2.setImageResource(R.drawable.selectthebar);
        if (type == 1 && position < list_pro.size()) {
            // Names of eight or more characters keep their first seven plus "...". A ten-character
            // name becomes seven characters and "...", while a seven-character name is shown
            // whole.
            if (list_pro.get(position).getNAME().length() >= 8) {
                tv1.setText(list_pro.get(position).getNAME().substring(0, 7) + "...");
            } else {
                tv1.setText(list_pro.get(position).getNAME());
            }
            // Records the ID of the item just picked, and returns the current tab to the plain
            // colour with its arrow hidden.
            selectId = list_pro.get(position).getID();
            tv1.setTextColor(Color.parseColor("#4e4e4e"));
            iv1.setVisibility(View.GONE);
        }
        if (type == 2 && position < list_city.size()) {
            if (list_city.get(position).getNAME().length() >= 8) {
                tv1.setText(list_city.get(position).getNAME().substring(0, 7) + "...");
            } else {
                tv1.setText(list_city.get(position).getNAME());
            }
            selectId = list_city.get(position).getID();
            tv1.setTextColor(Color.parseColor("#4e4e4e"));
            iv1.setVisibility(View.GONE);
        }
        if (type == 3 && position < list_area.size()) {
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

    //用于计算选择项在text view 中占的宽度
    private void mesureTextWidth(TextView tv, ImageView iv) {
        // Measures the current text in pixels with the view's own paint, so callers must set the
        // text first.
        TextPaint paint = tv.getPaint();
        // Passes the arrow, the measured width and 1 to ImageUtils.ViewWidth, then makes the arrow
        // visible.
        ImageUtils.ViewWidth(iv, paint.measureText(tv.getText().toString()), 1);
        iv.setVisibility(View.VISIBLE);

    }

    //  获取省份数据
    private void getProvinceData(Context context) {
        // Both branches bind a new adapter over list_pro, which may still be empty. Only later
        // loads also highlight position_province, which stays at -1 until a province is picked.
        if (isFirstCom) {
            pAdapter = new PopupWindowAdapter(list_pro, context);
            lv_address.setAdapter(pAdapter);
            isFirstCom = false;
        } else {
            pAdapter = new PopupWindowAdapter(list_pro, context);
            lv_address.setAdapter(pAdapter);
            pAdapter.setSelectItem(position_province);
        }
        // The request carries only the token, with no address_id. The tag lets OkGo cancel
        // requests grouped under this context.
        OkGo.<AddressMode>post("https://api.shop.example/Liuopen/address")
                .tag(context)
                .params("token", UserManager.getManager(context).getToken())
                .execute(new JsonCallback<AddressMode>() {
                    @Override
                    public void onSuccess(Response<AddressMode> response) {
                        // Unlike the deeper levels, the status is not checked here; any non-null
                        // data replaces the provinces in place, and the bound adapter is notified.
                        if (response.body().getData() != null) {
                            list_pro.clear();
                            list_pro.addAll(response.body().getData());
                            if (pAdapter != null) {
                                pAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<AddressMode> response) {
                        // A failure only logs, so the list and level stay as they were.
                        Log.d("error", "网络请求错误");
                    }
                });
    }

    //  获取城市数据
    private void getCityData(final String provinceid) {
        // Posts the province ID as address_id; the response decides whether the city level exists.
        OkGo.<AddressMode>post("https://api.shop.example/Liuopen/address")
                .tag(context)
                .params("token", UserManager.getManager(context).getToken())
                .params("address_id", provinceid)
                .execute(new JsonCallback<AddressMode>() {
                    @Override
                    public void onSuccess(Response<AddressMode> response) {
                        // On status "200", the city list replaces the shown list, and tag 1 makes
                        // the next tap pick a city. The highlight uses position_city, which is -1
                        // until a city is picked.
                        if (response.body().getStatus().equals("200")) {
                            list_city.clear();
                            list_city.addAll(response.body().getData());
                            pAdapter = new PopupWindowAdapter(list_city, MyApplication.context);
                            lv_address.setAdapter(pAdapter);
                            pAdapter.setSelectItem(position_city);
                            pAdapter.notifyDataSetChanged();
                            tag = 1;
                        } else {
                            // Any other status means the province has no deeper level. The
                            // selection ends with tab 1, which now holds the province name, stored
                            // in the static selctor.
                            selctor = tv_area1.getText().toString();
                            if (new_list != null) {
                                new_list.refresh();
                            }
                            if (start_list != null) {
                                start_list.refresh();
                            }
                            popupWindow.dismiss();
                            if (text != null) {
                                text.setText(selctor);
                            }
                            tag = 0;
                            // initSelect runs after dismiss, so a later show starts with no
                            // positions.
                            initSelect();
                        }

                    }

                    @Override
                    public void onError(Response<AddressMode> response) {
                        // On failure, tag stays at the level still listed, so another tap picks
                        // again at that level.
                        Log.d("error", "网络请求错误");
                    }
                });
    }

    //  获取区域数据
    private void getAreaData(final String cityId) {
        // Posts the city ID; on status "200" the areas replace the list and tag becomes 2.
        OkGo.<AddressMode>post("https://api.shop.example/Liuopen/address")
                .tag(context)
                .params("token", UserManager.getManager(context).getToken())
                .params("address_id", cityId)
                .execute(new JsonCallback<AddressMode>() {
                    @Override
                    public void onSuccess(Response<AddressMode> response) {
                        if (response.body().getStatus().equals("200")) {
                            list_area.clear();
                            list_area.addAll(response.body().getData());
                            pAdapter = new PopupWindowAdapter(list_area, MyApplication.context);
                            lv_address.setAdapter(pAdapter);
                            pAdapter.setSelectItem(position_area);
                            pAdapter.notifyDataSetChanged();
                            tag = 2;
                        } else {
                            // A city with no areas finishes with province and city text joined.
                            // For example, tabs holding "A" and "B" give "AB".
                            selctor = tv_area1.getText().toString() + tv_area2.getText().toString();

                            if (new_list != null) {
                                new_list.refresh();
                            }
                            if (start_list != null) {
                                start_list.refresh();
                            }
                            popupWindow.dismiss();
                            if (text != null) {
                                text.setText(selctor);
                            }
                            tag = 0;
                            initSelect();
                        }
                    }

                    @Override
                    public void onError(Response<AddressMode> response) {
                        // Only logged; the city list stays shown, and tag stays at 1.
                        Log.d("error", "网络请求错误");
                    }
                });
    }

    //  获取街道数据
    private void getStreetData(final String areaId) {
        // Posts the area ID; a status of "200" lists the streets and sets tag 3, so the next tap
        // completes the address in the item handler.
        OkGo.<AddressMode>post("https://api.shop.example/Liuopen/address")
                .tag(context)
                .params("token", UserManager.getManager(context).getToken())
                .params("address_id", areaId)
                .execute(new JsonCallback<AddressMode>() {
                    @Override
                    public void onSuccess(Response<AddressMode> response) {
                        if (response.body().getStatus().equals("200")) {
                            list_street.clear();
                            list_street.addAll(response.body().getData());
                            pAdapter = new PopupWindowAdapter(list_street, MyApplication.context);
                            lv_address.setAdapter(pAdapter);
                            // No highlight is set, since no street position is stored.
                            pAdapter.notifyDataSetChanged();
                            tag = 3;
                        } else {
                            // An area with no streets finishes with the three tab texts joined.
                            // Here the dismiss happens before the text and refreshes, while the
                            // other levels dismiss after the refreshes.
                            popupWindow.dismiss();
                            selctor = tv_area1.getText().toString() + tv_area2.getText().toString() + tv_area3.getText().toString();
                            if (text != null) {
                                text.setText(selctor);
                            }
                            if (new_list != null) {
                                new_list.refresh();
                            }
                            if (start_list != null) {
                                start_list.refresh();
                            }
                            tag = 0;
                            initSelect();
                        }
                    }

                    @Override
                    public void onError(Response<AddressMode> response) {
                        // Only logged; the area list and tag 2 remain.
                        Log.d("error", "网络请求错误");
                    }
                });


    }

    /**
     * Clears the three picked positions so the next province, city and area lists highlight
     * nothing. Callers reset tag themselves.
     */
    private void initSelect() {
        position_province = -1;///记录省份第几个被点击
        position_area = -1;///记录区域第几个被点击
        position_city = -1;///记录城市第几个被点击

    }

}
