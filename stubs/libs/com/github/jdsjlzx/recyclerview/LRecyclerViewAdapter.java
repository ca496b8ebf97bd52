// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: wraps an adapter as
// [refresh header][header views][the wrapped adapter's rows][load-more footer].
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private View refreshHeader;
    private View footerView;
    private OnItemClickListener onItemClickListener;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // Changes of the wrapped adapter are passed on, shifted past the headers.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + offset(), toPosition + offset());
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    /** Removes the first header view, if there is one. */
    public void removeHeaderView() {
        if (!headerViews.isEmpty()) {
            headerViews.remove(0);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** True for a row of the wrapped adapter, false for the refresh header, header views and footer. */
    public boolean isContentItem(int position) {
        return position >= offset() && position < offset() + innerAdapter.getItemCount();
    }

    void setRefreshHeader(View refreshHeader) {
        this.refreshHeader = refreshHeader;
    }

    void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    /** Position of the wrapped adapter's first row: after the refresh header and the header views. */
    private int offset() {
        return 1 + headerViews.size();
    }

    @Override
    public int getItemCount() {
        return offset() + innerAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_REFRESH_HEADER;
        if (position < offset()) return TYPE_HEADER;
        if (position >= offset() + innerAdapter.getItemCount()) return TYPE_FOOTER;
        return innerAdapter.getItemViewType(position - offset());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            // Each holder gets its own frame; the fixed view is moved into it when bound, so a view
            // never has two parents.
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(frame) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int type = getItemViewType(position);
        if (type == TYPE_REFRESH_HEADER) {
            putInto((FrameLayout) holder.itemView, refreshHeader);
        } else if (type == TYPE_HEADER) {
            putInto((FrameLayout) holder.itemView, headerViews.get(position - 1));
        } else if (type == TYPE_FOOTER) {
            putInto((FrameLayout) holder.itemView, footerView);
        } else {
            innerAdapter.onBindViewHolder(holder, position - offset(), payloads);
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION && onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, adapterPosition - offset());
                        }
                    }
                });
            }
        }
    }

    private static void putInto(FrameLayout frame, View view) {
        if (view == null) {
            frame.removeAllViews();
            return;
        }
        if (view.getParent() == frame) return;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        frame.removeAllViews();
        frame.addView(view);
    }
}
