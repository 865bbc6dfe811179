/*
 * Scroll listener for a city list RecyclerView that keeps a reference to the picker fragment but
 * takes no action on any scroll event.
 */
package app.citypicker.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.CityPickerDialogFragment;

public final class CityScrollListener extends RecyclerView.OnScrollListener {
    public final CityPickerDialogFragment fragment;

    public CityScrollListener(CityPickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both callbacks have empty bodies, so attaching this listener changes nothing about
     * scrolling.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
