// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: told when the list
// starts a refresh (pulled down, or LRecyclerView.refresh()).
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
