package com.renretia.ybt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * RecyclerView adapter over a flat list of header rows (type 1000) each followed by its child
 * rows. Only headers are shown after setItems; a tap on a header opens or closes its children,
 * and expandAll opens every shown header. Subclasses read the shown rows from visibleItems.
 */
public abstract class ExpandableRecyclerAdapter<T extends ExpandableRecyclerAdapter.ListItem>
        extends RecyclerView.Adapter<ExpandableRecyclerAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 1000;
    /** Headers open and close independently. */
    public static final int MODE_NORMAL = 0;
    /** Opening a header closes the others. */
    public static final int MODE_ACCORDION = 1;

    protected Context mContext;
    protected List<T> visibleItems = new ArrayList<>();
    private List<T> allItems = new ArrayList<>();
    // Open headers, by identity (CommentItem.equals compares names, which headers lack).
    private final Set<T> expanded = Collections.newSetFromMap(new IdentityHashMap<T, Boolean>());
    private int mode = MODE_NORMAL;

    public ExpandableRecyclerAdapter(Context context) {
        mContext = context;
    }

    public static class ListItem {
        public int itemType;

        public ListItem(int itemType) {
            this.itemType = itemType;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * A header row: tapping it opens or closes its group. The list is the LRecyclerView that
     * shows this adapter; positions come through bind(), already relative to this adapter.
     */
    public class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View view, LRecyclerView recyclerView) {
            super(view);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleExpandedItems(position);
                }
            });
        }
    }

    protected View inflate(int resourceID, ViewGroup viewGroup) {
        return LayoutInflater.from(mContext).inflate(resourceID, viewGroup, false);
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return visibleItems.get(position).itemType;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Takes the full list (headers and children, in order) and shows its headers, all closed.
     */
    public void setItems(List<T> items) {
        allItems = items;
        expanded.clear();
        List<T> headers = new ArrayList<>();
        for (T item : items) {
            if (item.itemType == TYPE_HEADER) {
                headers.add(item);
            }
        }
        visibleItems = headers;
        notifyDataSetChanged();
    }

    /**
     * Opens every header that is shown now.
     */
    public void expandAll() {
        for (int i = visibleItems.size() - 1; i >= 0; i--) {
            T item = visibleItems.get(i);
            if (item.itemType == TYPE_HEADER && !expanded.contains(item)) {
                visibleItems.addAll(i + 1, childrenOf(item));
                expanded.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public void toggleExpandedItems(int position) {
        T header = visibleItems.get(position);
        if (expanded.contains(header)) {
            collapse(header);
        } else {
            if (mode == MODE_ACCORDION) {
                for (T open : new ArrayList<>(expanded)) {
                    collapse(open);
                }
            }
            visibleItems.addAll(indexOf(visibleItems, header) + 1, childrenOf(header));
            expanded.add(header);
        }
        notifyDataSetChanged();
    }

    private void collapse(T header) {
        int index = indexOf(visibleItems, header);
        while (index + 1 < visibleItems.size() && visibleItems.get(index + 1).itemType != TYPE_HEADER) {
            visibleItems.remove(index + 1);
        }
        expanded.remove(header);
    }

    /**
     * The rows after the header in the full list, up to the next header.
     */
    private List<T> childrenOf(T header) {
        List<T> children = new ArrayList<>();
        for (int i = indexOf(allItems, header) + 1; i < allItems.size() && allItems.get(i).itemType != TYPE_HEADER; i++) {
            children.add(allItems.get(i));
        }
        return children;
    }

    private int indexOf(List<T> list, T item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == item) {
                return i;
            }
        }
        return -1;
    }
}
