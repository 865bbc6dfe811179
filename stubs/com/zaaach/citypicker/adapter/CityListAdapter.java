// Stand-in for citypicker's CityListAdapter: row 0 is the located city, the rest are the cities. locateState is
// 0x7B while locating, 0x84 once found, 0x141 when it failed; dialog is the dialog a tapped row hands its city to.
package com.zaaach.citypicker.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.citypicker.model.CityItem;
import app.citypicker.view.CityClickListener;
import app.citypicker.view.CityListViewHolder;

import com.zaaach.citypicker.CityPickerDialogFragment;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListViewHolder> {
    public int locateState = 0x7B;
    public CityPickerDialogFragment dialog;
    /** The located city (null until found) followed by the cities. */
    public final List<CityItem> cities;

    public CityListAdapter(CityPickerDialogFragment dialog, List<CityItem> cities) {
        this.dialog = dialog;
        this.cities = cities;
    }

    @Override
    public CityListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(48, 32, 48, 32);
        row.setTextSize(16);
        return new CityListViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(CityListViewHolder holder, int position) {
        CityItem city = cities.get(position);
        String text = position != 0 ? city.name : locateState == 0x84 ? "当前定位：" + city.name : locateState == 0x141 ? "定位失败，点击重试" : "正在定位…";
        ((TextView) holder.itemView).setText(text);
        holder.itemView.setOnClickListener(new CityClickListener(this, position, city, position == 0 ? 1 : 0));
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }
}
