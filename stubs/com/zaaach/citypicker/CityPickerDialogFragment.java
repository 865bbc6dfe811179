// Stand-in for citypicker's CityPickerDialogFragment: a dialog listing cities (CityListAdapter); a tapped city
// closes it and goes to onPickListener, a tap on a failed location asks onPickListener to locate again.
package com.zaaach.citypicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.citypicker.listener.CityKeyListener;
import app.citypicker.listener.CityScrollListener;
import app.citypicker.model.CityItem;

import com.zaaach.citypicker.adapter.CityListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialogFragment extends DialogFragment {
    public interface OnPickListener {
        void onPick(int position, CityItem city);

        void onLocate();
    }

    /** The located city (null until found) followed by the cities to offer. */
    public List<CityItem> cities = new ArrayList<>();
    public OnPickListener onPickListener;
    public CityListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new CityListAdapter(this, cities);
        list.setAdapter(adapter);
        list.addOnScrollListener(new CityScrollListener(this));
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setOnKeyListener(new CityKeyListener(this));
    }

    /** Closes the dialog with the city picked. */
    public void dismiss(int position, CityItem city) {
        dismiss();
        if (onPickListener != null) {
            onPickListener.onPick(position, city);
        }
    }

    public void locate() {
        if (onPickListener != null) {
            onPickListener.onLocate();
        }
    }
}
