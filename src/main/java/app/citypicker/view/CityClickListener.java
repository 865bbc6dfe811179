/*
 * Click handler for one city row. It carries the adapter, the row position, the city and a type
 * chosen at construction. On click it either hands the city back to the picker dialog or restarts
 * location through the adapter's shared locateState.
 */
package app.citypicker.view;

import android.view.View;

import app.citypicker.model.CityItem;
import com.zaaach.citypicker.CityPickerDialogFragment;
import com.zaaach.citypicker.adapter.CityListAdapter;

/**
 * Type 0 always dismisses the dialog with the city. Any other type acts on the adapter's locateState: 0x84
 * dismisses with the city, 0x141 switches to 0x7B, redraws the first item and locates again.
 */
public final class CityClickListener implements View.OnClickListener {
    public final CityListAdapter listAdapter;
    /**
     * Selects the branch in onClick; only 0 is singled out, and every other value takes the
     * locateState path.
     */
    public final int type;
    public final int position;
    public final CityItem city;
    public CityClickListener(CityListAdapter adapter, int position, CityItem city, int type) {
        super();
        this.type = type;
        this.listAdapter = adapter;
        this.position = position;
        this.city = city;
    }
    @Override
    public final void onClick(View v) {
        switch (this.type){
            case 0:{
                CityPickerDialogFragment dialogFragment = this.listAdapter.dialog;
                // The adapter's dialog may be null, in which case the click does nothing.
                if(dialogFragment != null) {
                    dialogFragment.dismiss(this.position, this.city);
                }
                break;
            }
            default:{
                if(this.listAdapter.locateState == 0x84) {
                    CityPickerDialogFragment dialogFragment = this.listAdapter.dialog;
                    if(dialogFragment != null) {
                        dialogFragment.dismiss(this.position, this.city);
                    }
                }
                else if(this.listAdapter.locateState == 0x141) {
                    // The state is changed before notifyItemChanged(0) so the first row is rebound
                    // with the new value, and only then is locate() asked for a fresh position.
                    this.listAdapter.locateState = 0x7B;
                    this.listAdapter.notifyItemChanged(0);
                    if(this.listAdapter.dialog != null) {
                        this.listAdapter.dialog.locate();
                    }
                }
            }
        }
    }
}
