// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: told when the list is
// scrolled to its end and the next page should be loaded.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
