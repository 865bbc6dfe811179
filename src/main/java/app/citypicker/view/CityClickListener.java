package app.citypicker.view;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.citypicker.model.CityItem;
import com.zaaach.citypicker.adapter.CityListAdapter;

/**
 * Type 0 always dismisses the dialog. Any other type acts on the adapter's d: 0x84 dismisses,
 * 0x141 switches to 0x7B and redraws the first item.
 */
public final class CityClickListener implements View.OnClickListener {
    public final CityListAdapter listAdapter;
    public final int type;
    public CityClickListener(CityListAdapter adapter, int position, CityItem city, int type) {
        super();
        this.type = type;
        this.listAdapter = adapter;
    }
    @Override
    public final void onClick(View v) {
        switch (this.type){
            case 0:{
                DialogFragment dialogFragment = this.listAdapter.e;
                if(dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                break;
            }
            default:{
                if(this.listAdapter.d == 0x84) {
                    DialogFragment dialogFragment = this.listAdapter.e;
                    if(dialogFragment != null) {
                        dialogFragment.dismiss();
                    }
                }
                else if(this.listAdapter.d == 0x141) {
                    this.listAdapter.d = 0x7B;
                    this.listAdapter.notifyItemChanged(0);
                }
            }
        }
    }
}
