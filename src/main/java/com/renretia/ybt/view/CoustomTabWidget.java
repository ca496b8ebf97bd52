/*
 * Bottom tab bar: a vertical LinearLayout holding a one-pixel divider over a horizontal row of
 * inflated items, one per label read from the TabWidget styleable. Each item is a CheckedTextView
 * with a top icon taken by position from two parallel arrays, one for normal and one for selected
 * state. A click runs setTabsDisplay to restyle every item and then tells the registered
 * OnTabSelectedListener the chosen position.
 */
package com.renretia.ybt.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renretia.ybt.R;

import java.util.ArrayList;
import java.util.List;

public class CoustomTabWidget extends LinearLayout {

	private static final String TAG = "CoustomTabWidget";
	private CharSequence[] mLabels;
	private OnTabSelectedListener mTabListener;
	public interface OnTabSelectedListener{
		public void onTabSelected(int index);
	}
	/**
	 * Indexed by tab position alongside mSelectedDrawableIds; with five entries each, a sixth
	 * label would throw ArrayIndexOutOfBoundsException in init.
	 */
	private int[] mDrawableIds = {R.drawable.homepageicons,R.drawable.partnericon,R.drawable.publicly_agreed_select,R.drawable.conventionicon,R.drawable.myicon};
	private int[] mSelectedDrawableIds = {R.drawable.homepageicons_selected,R.drawable.partnericon_selected,R.drawable.publicly_agreed_selected,R.drawable.conventionicon_selected,R.drawable.myicon_selected};
	/**
	 * Filled in label order, so list position and each item's tag hold the same index.
	 */
	private List<CheckedTextView> mCheckedList = new ArrayList<CheckedTextView>();
	private List<View> mViewList = new ArrayList<View>();
	private List<ImageView> mIndicateImgs = new ArrayList<ImageView>();
	public CoustomTabWidget(Context context) {
		super(context);
		init(context);
	}

	public CoustomTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Reads the first attribute of the TabWidget styleable as the label array.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabWidget);
		mLabels = ta.getTextArray(0);
		if (mLabels != null && mLabels.length > 0) {
			// Recycled before init, which only needs the already copied labels; each branch
			// recycles exactly once.
			ta.recycle();
			init(context);
		} else {
			// With no labels the error is only printed and logged; construction finishes, init is
			// skipped, and the widget stays empty with no divider or row.
			try {
				throw new IllegalAccessError("底部菜单的文字数组未添加...");
			} catch (IllegalAccessError e) {
				e.printStackTrace();
			}finally{
				Log.d(TAG, CoustomTabWidget.class.getSimpleName() + " 出错");
			}
			ta.recycle();
		}
	}

	private void init(Context context) {
		/** 顶部线条 */
		View line = new View(context);
		// The divider is added with height 1, making it a single pixel line across the full width.
		line.setBackgroundColor(getResources().getColor(R.color.lightgray));
		/** 创建线性主体和设置竖向排列 */
		setOrientation(LinearLayout.VERTICAL);
		LinearLayout body = new LinearLayout(context);
		body.setOrientation(LinearLayout.HORIZONTAL);
		/** 加入线条和主体 */
		addView(line, new LayoutParams(LayoutParams.FILL_PARENT, 1));
		addView(body, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		/** 初始化item */
		LayoutInflater inflater = LayoutInflater.from(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		// Weight 1 on every item splits the row's spare width among them.
		params.weight = 1;
		params.gravity = Gravity.CENTER;
		// A widget made in code has no labels, so it gets no items.
		int size = mLabels == null ? 0 : mLabels.length;
		for (int i = 0; i < size; i++) {
			final int index = i;
			View view = inflater.inflate(R.layout.tab_bar_item, null);
			final CheckedTextView itemName = view.findViewById(R.id.bar_item_name);
			itemName.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(mDrawableIds[i]),null, null); //icon
			itemName.setText(mLabels[i]); // name
			body.addView(view, params);
			// The tag is what setTabsDisplay compares against the clicked index.
			itemName.setTag(index);
			mCheckedList.add(itemName); // for select update
			mViewList.add(view);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Restyles before notifying, so the listener sees the new selection already
					// shown; with no listener set, the click only restyles.
					setTabsDisplay(context, index);
					if (mTabListener != null) {
						mTabListener.onTabSelected(index);
					}
				}
			});
			if (i == 0) { // default is first item selected
				itemName.setChecked(true);
				// Initial styling uses the same gray for selected and unselected text; the blue
				// and dark-gray colours appear only after setTabsDisplay runs.
				itemName.setTextColor(Color.rgb(128,128,128));
				itemName.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(mSelectedDrawableIds[i]),null, null);//icon
			} else {
				itemName.setChecked(false);
				itemName.setTextColor(Color.rgb(128,128,128));
				itemName.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(mDrawableIds[i]), null, null);//icon
			}
		}
	}
    

	/**
	 * 设置标示显示隐藏
	 * 
	 * @param context
	 * @param position
	 * @param visible
	 */
	public void setIndicateDisplay(Context context, int position, boolean visible) {
		// Positions at or beyond the list size are ignored.
		int size = mIndicateImgs.size();
		if (size > position) {
			ImageView indicateImg = mIndicateImgs.get(position);
			indicateImg.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
	
	public void setTabsDisplay(Context context, int index) {
		// An index matching no tag leaves every item unselected; a matching tag equals i, so i
		// also picks the drawable.
		int size = mCheckedList.size();
		for (int i = 0; i < size; i++) {
			CheckedTextView c = mCheckedList.get(i);
			if (((Integer) c.getTag()).intValue() == index) {
				Log.d(TAG, mLabels[index] + " is selected...");
				c.setChecked(true);
				c.setTextColor(Color.parseColor("#2fb4e7"));
				mCheckedList.get(i).setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(mSelectedDrawableIds[i]), null, null);//icon
			} else {
				c.setChecked(false);
				c.setTextColor(Color.parseColor("#4e4e4e"));
				mCheckedList.get(i).setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(mDrawableIds[i]), null, null);//icon
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
	    int widthSpecSize =  MeasureSpec.getSize(widthMeasureSpec);
	    int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
	    int heightSpecSize =  MeasureSpec.getSize(heightMeasureSpec);
	    // Only an EXACTLY spec is honoured: for 1080 EXACTLY against a measured 1000, width
	    // becomes 1080; AT_MOST and UNSPECIFIED count as 0, keeping the measured size.
	    if(widthSpecMode != MeasureSpec.EXACTLY){
	    	widthSpecSize = 0;
	    }
	    if(heightSpecMode != MeasureSpec.EXACTLY){
	    	heightSpecSize = 0;
	    }
	    int width = Math.max(getMeasuredWidth(), widthSpecSize);
	    int height = Math.max(getMeasuredHeight(), heightSpecSize);
		setMeasuredDimension(width, height);
	}
	
	public void setOnTabSelectedListener (OnTabSelectedListener tabListener) {
		mTabListener = tabListener;
	}
}
