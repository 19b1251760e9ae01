/*
 * Shows filter groups, one row per title, each with a grid of options drawn by RvItemSortAdapter.
 * selectedItems maps each group index to its chosen ResultSortBean, and the shared emptyBean
 * stands for no choice. selectItem, restoreSelection, clearSelection and option clicks all update
 * this map together with the beans' check flags, then redraw every row. When the span count is 2,
 * rows 3 and 4 are shown, hidden and cleared according to the id chosen in group 2. setData must
 * be called before any selection method, because those methods read sortGroups.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.ResultSortBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 分类筛选
 */

public class RvSortAdapter extends RecyclerView.Adapter {

    private Context context;
    private String[] titles;
    /**
     * Keyed by group index, in insertion order. From the constructor on, every index from 0 to
     * titles.length - 1 has an entry.
     */
    private Map<Integer, ResultSortBean> selectedItems;
    /**
     * One shared placeholder meaning nothing is chosen. The same instance may sit under several
     * keys at once.
     */
    private ResultSortBean emptyBean;
    private OnSortSelectListener sortListener;
    private ArrayList<ArrayList<ResultSortBean>> sortGroups;
    /**
     * Column count for each option grid. The value 2 also turns on the group 3 and 4 rules in
     * bindData.
     */
    private int spanCount;

    public RvSortAdapter(Context context, String[] titles) {
        this.selectedItems = new LinkedHashMap<>();
        this.emptyBean = new ResultSortBean();
        this.context = context;
        this.titles = titles;
        // Each group starts with its own blank bean rather than emptyBean.
        for (int i = 0; i < titles.length; i++) {
            selectedItems.put(i, new ResultSortBean());
        }
    }

    public void setData(ArrayList<ArrayList<ResultSortBean>> groups, int spanCount) {
        this.sortGroups = groups;
        this.spanCount = spanCount;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return sortGroups == null ? 0 : sortGroups.size();
    }

    /**
     * Checks the option named text in group position and unchecks the rest. Group 3 behaves
     * differently: it stops at the first match and leaves later options untouched, and if nothing
     * matches and text is not 全国课程, the last option is checked and selected. Example: with options
     * A, B, C and text X, A and B are unchecked, and C, at the last index, is checked and stored.
     */
    public void selectItem(int position, String text) {
        ArrayList<ResultSortBean> sortBeans = sortGroups.get(position);
        for (int i = 0; i < sortBeans.size(); i++) {
            String itemText = sortBeans.get(i).getName();
            if (itemText.equals(text)) {
                sortBeans.get(i).setCheck(true);
                selectedItems.put(position, sortBeans.get(i));
                if (position == 3) {
                    break;
                }
            } else {
                sortBeans.get(i).setCheck(false);
                // For 全部, each non-matching option stores emptyBean. The entry therefore ends as
                // emptyBean unless the matching option is the last one.
                if (text.equals("全部")) {
                    selectedItems.put(position, emptyBean);
                }
                if (position == 3 && i == sortBeans.size() - 1 && !text.equals("全国课程")) {
                    sortBeans.get(sortBeans.size() - 1).setCheck(true);
                    selectedItems.put(position, sortBeans.get(sortBeans.size() - 1));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Group 0 keeps its selection. Every other group's chosen bean is unchecked and replaced by
     * emptyBean. Replacing the values of existing keys leaves the key set unchanged, so the loop
     * can put while it iterates.
     */
    public void clearSelection() {
        for (Integer key : selectedItems.keySet()) {
            if (key != 0) {
                ResultSortBean item = selectedItems.get(key);
                if (item.isCheck()) {
                    item.setCheck(false);
                }
                selectedItems.put(key, emptyBean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Re-selects saved choices: grade id in group 1, type id in group 2, order id in group 4, and
     * city in group 3, matched by city name. Null or empty arguments leave their group as it is.
     */
    public void restoreSelection(String typeId, String gradeId, String orderId, String cityName) {
        if (!TextUtils.isEmpty(gradeId)) {
            selectById(1, gradeId);
        }

        if (!TextUtils.isEmpty(typeId)) {
            selectById(2, typeId);
        }

        if (!TextUtils.isEmpty(orderId)) {
            selectById(4, orderId);
        }
        if (!TextUtils.isEmpty(cityName)) {
            ArrayList<ResultSortBean> sortBeans = sortGroups.get(3);
            for (int i = 0; i < sortBeans.size(); i++) {
                if (sortBeans.get(i).getCityName().equals(cityName)) {
                    sortBeans.get(i).setCheck(true);
                    selectedItems.put(3, sortBeans.get(i));
                } else {
                    sortBeans.get(i).setCheck(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * If no option has the id, all options are unchecked, but the stored selection for the group
     * stays as it was.
     */
    private void selectById(int position, String id) {
        ArrayList<ResultSortBean> sortBeans = sortGroups.get(position);
        for (ResultSortBean sortBean : sortBeans) {
            if (sortBean.getId().equals(id)) {
                sortBean.setCheck(true);
                selectedItems.put(position, sortBean);
            } else {
                sortBean.setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_item_sort)
        RecyclerView rvItemSort;
        @BindView(R.id.tv_sort)
        TextView tvSort;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(final int position) {
            tvSort.setText(titles[position]);
            final ArrayList<ResultSortBean> items = sortGroups.get(position);
            // The group title is hidden when its option list is null or empty.
            if (items != null && items.size() > 0) {
                tvSort.setVisibility(View.VISIBLE);
            } else {
                tvSort.setVisibility(View.GONE);
            }
            // A fresh layout manager and option adapter are built on every bind, so each grid
            // shows the current bean list.
            GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
            rvItemSort.setLayoutManager(layoutManager);
            final RvItemSortAdapter itemAdapter = new RvItemSortAdapter(context);
            itemAdapter.setItems(items);
            rvItemSort.setAdapter(itemAdapter);
            // A reused holder may have been collapsed by an earlier bind, so the row is shown
            // again before the rules below decide.
            if (itemView.getVisibility() == View.GONE) {
                setItemVisible(true);
            }
            // Group 2's chosen id controls rows 3 and 4. Id 4 shows row 3 only, id 3 shows row 4
            // only, any other id hides both, and no choice hides and clears both. A hidden row's
            // selection is unchecked and reset to emptyBean. This needs entries under keys 3 and
            // 4, so at least five titles.
            if (spanCount == 2) {
                ResultSortBean sortBean = selectedItems.get(2);
                if (sortBean != null) {
                    String id = sortBean.getId();
                    if (!TextUtils.isEmpty(id)) {
                        if (position == 3) {
                            if (id.equals("4")) {
                                setItemVisible(true);
                                selectedItems.get(4).setCheck(false);
                                selectedItems.put(4, emptyBean);
                            } else {
                                setItemVisible(false);
                                selectedItems.get(3).setCheck(false);
                                selectedItems.put(3, emptyBean);
                            }
                        } else if (position == 4) {
                            if (id.equals("3")) {
                                setItemVisible(true);
                                selectedItems.get(3).setCheck(false);
                                selectedItems.put(3, emptyBean);
                            } else {
                                setItemVisible(false);
                                selectedItems.get(4).setCheck(false);
                                selectedItems.put(4, emptyBean);
                            }
                        }
                    } else if (position == 3 || position == 4) {
                        selectedItems.get(4).setCheck(false);
                        selectedItems.get(3).setCheck(false);
                        selectedItems.put(3, emptyBean);
                        selectedItems.put(4, emptyBean);
                        setItemVisible(false);
                    }
                } else if (position == 3 || position == 4) {
                    selectedItems.get(4).setCheck(false);
                    selectedItems.get(3).setCheck(false);
                    selectedItems.put(3, emptyBean);
                    selectedItems.put(4, emptyBean);
                    setItemVisible(false);
                }
            }

            itemAdapter.setOnSortItemClickListener(new RvItemSortAdapter.OnSortItemClickListener() {
                @Override
                public void onSortItemClick(int pos, ResultSortBean bean) {
                    // Every click is forwarded with the group index, the bean and the bean's index
                    // in the group. sortListener must be set before any option is clicked.
                    sortListener.onSortSelected(position, bean, pos);

                    if (spanCount == 2) {
                        onItemClicked(position, pos, bean, items, itemAdapter);
                    }
                }
            });

        }

        /**
         * Keeps one choice per group. When the clicked bean is checked, the other options are
         * unchecked and this bean is stored; when it is unchecked, the group falls back to
         * emptyBean. The full redraw then reruns the row 3 and 4 rules in bindData.
         */
        private void onItemClicked(int position, int pos, ResultSortBean bean, ArrayList<ResultSortBean> items, RvItemSortAdapter itemAdapter) {
            if (bean.isCheck()) {
                for (int i = 0; i < items.size(); i++) {
                    if (pos != i) {
                        items.get(i).setCheck(false);
                    } else {
                        selectedItems.put(position, bean);
                    }
                }
            } else {
                selectedItems.put(position, emptyBean);
            }
            notifyDataSetChanged();
        }

        /**
         * Hiding also collapses the row to zero size. Showing restores wrap-content height and
         * full width.
         */
        public void setItemVisible(boolean visible) {
            RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (visible) {
                itemLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                itemLayoutParams.height = 0;
                itemLayoutParams.width = 0;
            }
            itemView.setLayoutParams(itemLayoutParams);
        }

    }

    /**
     * Returns the map itself, so callers see the current choices, and any change they make alters
     * the adapter's state.
     */
    public Map<Integer, ResultSortBean> getSelectedItems() {
        return selectedItems;
    }

    public void setSortListener(OnSortSelectListener listener) {
        this.sortListener = listener;
    }

    public interface OnSortSelectListener {
        void onSortSelected(int position, ResultSortBean bean, int pos);
    }
}
