/*
 * Forwards a card click to the owning adapter's itemClickListener, using the row position stored
 * when onBindViewHolder created this listener.
 */
package com.example.framework.history;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener
{
    public final HistoryAdapter.InnerHolder holder;
    public final int position;

    public PositionClickListener(HistoryAdapter.InnerHolder holder, int position)
    {
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View view)
    {
        this.holder.outerAdapter().itemClickListener.onIndexChanged(this.position);
    }
}
