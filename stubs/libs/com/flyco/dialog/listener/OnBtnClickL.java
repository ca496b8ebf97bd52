// Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves: a tap on one dialog button.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
