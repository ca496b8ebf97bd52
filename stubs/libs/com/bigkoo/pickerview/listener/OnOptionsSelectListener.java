// Stand-in for PickerView (com.bigkoo.pickerview), which no registry serves: the confirmed choice of
// an options picker, one position per column (unused columns give 0).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
