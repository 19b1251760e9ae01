/*
 * Wraps another RecyclerView adapter to place header views before its items and footer views after
 * them. Positions run as headers first, then the inner items shifted by the header count, then
 * footers. Each header or footer has its own view type key, and onCreateViewHolder uses that key
 * to find the stored view and wrap it in a CommonViewHolder. Any other type goes to the inner
 * adapter, so the inner view types must not use these keys.
 */
package com.bj.healthlive.widget;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class HeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView
        .ViewHolder> {

    /**
     * Headers use keys 100000 + index and footers 200000 + index. This keeps them apart from each
     * other and from small inner view type values.
     */
    private static final int HEADER_KEY_BASE = 100000;
    private static final int FOOTER_KEY_BASE = 200000;
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    private RecyclerView.Adapter innerAdapter;

    public HeaderFooterAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    private boolean isFooterPosition(int position) {
        return position >= getHeaderCount() + getInnerItemCount();

    }

    public void addHeaderView(View view) {
        // Keys are assigned as base + current size, and views are never removed, so keys stay
        // contiguous in insertion order.
        headerViews.put(headerViews.size() + HEADER_KEY_BASE, view);
    }

    public void addFooterView(View view) {
        footerViews.put(footerViews.size() + FOOTER_KEY_BASE, view);
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The viewType is matched against the header keys first, then the footer keys, and
        // anything else is delegated.
        if (headerViews.get(viewType) != null) {
            viewHolder = CommonViewHolder.create(parent.getContext(),
                    headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            viewHolder = CommonViewHolder.create(parent.getContext(),
                    footerViews.get(viewType));
        } else {
            viewHolder = innerAdapter.onCreateViewHolder(parent, viewType);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if (isHeaderPosition(position)) {
            // SparseArrayCompat keeps its keys sorted, so keyAt(position) returns the key of the
            // header added at that index. For example, with 2 headers, 3 items and 1 footer,
            // position 5 goes to footer keyAt(5 - 2 - 3 = 0), which is 200000.
            viewType = headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            viewType = footerViews.keyAt(position - getHeaderCount() -
                    getInnerItemCount());
        } else {
            // Inner positions are shifted down by the header count, so position 2 with 2 headers
            // is inner item 0.
            viewType = innerAdapter.getItemViewType(position -
                    getHeaderCount());
        }
        return viewType;
    }

    private int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int
            position) {
        // Header and footer views arrive already built, so there is nothing to bind for them.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        } else {
            innerAdapter.onBindViewHolder(holder, position -
                    getHeaderCount());
        }
    }

    @Override
    public int getItemCount() {
        // For example, 2 headers, 1 footer and 3 inner items give 6 positions.
        return getHeaderCount() + getFooterCount() + getInnerItemCount();
    }

}
