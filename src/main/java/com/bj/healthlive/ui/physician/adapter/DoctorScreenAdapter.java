/*
 * Shows a doctor filter panel as a RecyclerView of String section headings and selectable
 * DoctorsType chips, and keeps one chosen entry per group. setData has to be called before any
 * rows appear; it passes in the display list and the three group lists that clicks search. A tap
 * on a chip goes through toggleSelection to its group's list, which flips the matched entry,
 * clears the rest of that list, records the match in selectedTypes and redraws. selectByCode does
 * the same but always selects. getTypes exposes the recorded picks at index 0, 1 and 2 for groups
 * 1, 2 and 3.
 */
package com.bj.healthlive.ui.physician.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.DoctorsType;

import java.util.ArrayList;

public class DoctorScreenAdapter extends RecyclerView.Adapter{
    public static final int TYPE_TITLE = 0x1001;
    public static final int TYPE_SCREEN = 0x2001;
    private Context context;
    private ArrayList<Object> items;
    /**
     * Holds the latest matched entry per group. Entries are only replaced with set after
     * construction, never added or removed, so the size stays three.
     */
    private ArrayList<DoctorsType> selectedTypes = new ArrayList<>();
    private ArrayList<DoctorsType> sortTypes;
    private ArrayList<DoctorsType> doctorTypes;
    private ArrayList<DoctorsType> departments;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ScreenViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Three placeholder entries, one per group, so that set(0..2) in toggleSelection and
     * selectByCode never goes out of bounds. Slot 0 is group 1, slot 1 is group 2, slot 2 is group
     * 3.
     */
    public DoctorScreenAdapter(Context context) {
        this.context = context;
        for (int i = 0; i < 3; i++) {
            selectedTypes.add(new DoctorsType());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount returns 0 until setData runs, so this lookup is never reached while items
        // is null.
        Object item = items.get(position);
        if (item instanceof String) {
            return TYPE_TITLE;
        } else if (item instanceof DoctorsType) {
            return TYPE_SCREEN;
        }
        return super.getItemViewType(position);
    }

    public ScreenViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        int layout = 0;
        switch (viewType) {
            case TYPE_TITLE:
                layout = R.layout.item_feed_recommend_title;
                break;
            case TYPE_SCREEN:
                layout = R.layout.item_screen_physician;
                break;
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                layout, parent, false);
        return new ScreenViewHolder(itemView, viewType);
    }

    public void bindItemViewHolder(ScreenViewHolder holder, int position) {
        final Object item = items.get(position);
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_TITLE:
                String title = (String) item;
                bindTitle(holder, title);
                break;
            case TYPE_SCREEN:
                final DoctorsType screen = (DoctorsType) item;
                bindScreenItem(holder, screen);
                break;
        }
    }

    private void bindTitle(ScreenViewHolder holder, String item) {
        holder.titleView.setText(item);
    }

    private void bindScreenItem(ScreenViewHolder holder, DoctorsType screen) {
        String name = screen.getName();
        String value = screen.getValue();
        // A chip with an empty name shows its value instead.
        if (!TextUtils.isEmpty(name)) {
            holder.screenView.setText(name);
        } else {
            holder.screenView.setText(value);
        }
        if (screen.isSelected()) {
            holder.screenView.setSelected(true);
        } else {
            holder.screenView.setSelected(false);
        }
        // group, code and id are captured at bind time, so the listener acts on the entry bound
        // here. Group 1 and 3 chips are matched by id, group 2 chips by code.
        final int group = screen.getGroup();
        final String code = screen.getCode();
        final String id = screen.getId();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (group == 1) {
                    toggleSelection(sortTypes, id, "1");
                } else if (group == 2) {
                    toggleSelection(doctorTypes, code, "2");
                } else if (group == 3) {
                    toggleSelection(departments, id, "3");
                }
            }
        });
    }

    /**
     * Single-choice toggle within one group: type picks both the key (id for "1" and "3", code for
     * "2") and the selectedTypes slot. With entries A, B, C where B is selected, tapping A selects
     * A and clears B and C; tapping B again clears B. The slot is overwritten with the matched
     * entry whether the flip turned it on or off, so a slot can hold an entry whose isSelected is
     * false.
     */
    private void toggleSelection(ArrayList<DoctorsType> typeGroup, String id, String type) {
        boolean isSelected;
        for (int i = 0; i < typeGroup.size(); i++) {
            String s = null;
            if (type.equals("1") || type.equals("3")) {
                s = typeGroup.get(i).getId();
            } else if (type.equals("2")) {
                s = typeGroup.get(i).getCode();
            }
            // TextUtils.equals treats two nulls as equal, so a null key matches every entry whose
            // key is also null.
            if (TextUtils.equals(id, s)) {
                isSelected = typeGroup.get(i).isSelected();
                typeGroup.get(i).setSelected(!isSelected);
                if (type.equals("1")) {
                    selectedTypes.set(0, typeGroup.get(i));
                } else if (type.equals("2")) {
                    selectedTypes.set(1, typeGroup.get(i));
                } else if (type.equals("3")) {
                    selectedTypes.set(2, typeGroup.get(i));
                }
            } else {
                typeGroup.get(i).setSelected(false);
            }
        }
        // Redraws everything because any chip in the group may have changed highlight.
        // bindScreenItem re-reads isSelected from the entries in items, so the change shows where
        // those entries are the same objects as in the group list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setData(ArrayList<Object> objects, ArrayList<DoctorsType> sortTypes,
                        ArrayList<DoctorsType> doctorTypes, ArrayList<DoctorsType> departments) {
        items = objects;
        this.sortTypes = sortTypes;
        this.doctorTypes = doctorTypes;
        this.departments = departments;
        notifyDataSetChanged();
    }

    /**
     * Unlike toggleSelection, this forces the match on instead of flipping it, so calling it twice
     * with the same key leaves the entry selected; every other entry in typeGroup is cleared. If
     * group is not "1", "2" or "3", s stays null and no slot is written, and a null id then
     * selects every entry.
     */
    public void selectByCode(String id, ArrayList<DoctorsType> typeGroup, String group) {
        for (int i = 0; i < typeGroup.size(); i++) {
            String s = null;
            if (group.equals("1") || group.equals("3")) {
                s = typeGroup.get(i).getId();
            } else if (group.equals("2")) {
                s = typeGroup.get(i).getCode();
            }
            if (TextUtils.equals(s, id)) {
                typeGroup.get(i).setSelected(true);
                if (group.equals("1")) {
                    selectedTypes.set(0, typeGroup.get(i));
                } else if (group.equals("2")) {
                    selectedTypes.set(1, typeGroup.get(i));
                } else if (group.equals("3")) {
                    selectedTypes.set(2, typeGroup.get(i));
                }
            } else {
                typeGroup.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so later clicks change what the caller
     * holds.
     */
    public ArrayList<DoctorsType> getTypes() {
        return selectedTypes;
    }

    static class ScreenViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView screenView;

        /**
         * Only the view for this holder's type is looked up and the other field stays null, so the
         * bind method has to match the same type.
         */
        public ScreenViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case TYPE_TITLE:
                    titleView = (TextView) itemView.findViewById(R.id.feed_tv_title);
                    break;
                case TYPE_SCREEN:
                    screenView = (TextView) itemView.findViewById(R.id.tv_screen);
                    break;
            }
        }
    }
}
