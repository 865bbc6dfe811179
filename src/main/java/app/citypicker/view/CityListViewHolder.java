/*
 * Abstract base for city list view holders; it only passes the item view to
 * RecyclerView.ViewHolder.
 */
package app.citypicker.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CityListViewHolder extends RecyclerView.ViewHolder {
    public CityListViewHolder(View itemView) {
        super(itemView);
    }
}
