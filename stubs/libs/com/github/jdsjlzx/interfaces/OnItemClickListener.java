// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: a tap on a row, with
// the row's position in the wrapped adapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
