/*
 * Shows a list of TypedItem records as cards, each with an image read from the URI in the item's
 * subtitle, the item's title and its type text. onCreateViewHolder inflates the card layout and
 * wraps it in InnerHolder, which looks up the four child views once per card. onBindViewHolder
 * fills those views for a position and attaches a PositionClickListener that remembers that
 * position. A click goes from the card through that listener to this adapter's itemClickListener,
 * so the listener must be set before any card can be clicked.
 */
package com.example.framework.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framework.R;

import app.select.OnIndexChangedListener;
import app.select.TypedItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter
{
    /**
     * Every element must be a TypedItem, because onBindViewHolder casts it; a null list shows zero
     * rows.
     */
    public List items;
    public OnIndexChangedListener itemClickListener;
    public final android.content.Context context;

    public HistoryAdapter(android.content.Context context, ArrayList items)
    {
        this.context = context;
        this.items = items;
    }

    public int getItemCount()
    {
        return items != null ? items.size() : 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        InnerHolder holder = (InnerHolder) viewHolder;
        TypedItem item = (TypedItem) items.get(position);
        String uriString = item.subtitle;
        // A null subtitle leaves imageUri null and never reaches Uri.parse.
        Uri imageUri = uriString != null ? Uri.parse(uriString) : null;
        Bitmap bitmap = null;
        // The stream is closed once the row's image is decoded.
        try (InputStream inputStream = context.getContentResolver().openInputStream(imageUri))
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // BitmapFactory rounds this down to a power of two, 4, so a 4000x3000 photo decodes at
            // 1000x750.
            options.inSampleSize = 6;
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        }
        catch (Exception e)
        {
            // Any failure while opening or decoding leaves bitmap null and still binds the text
            // below.
            e.printStackTrace();
        }
        // A null bitmap clears the image, so a recycled card never keeps the previous row's
        // picture.
        holder.image.setImageBitmap(bitmap);
        holder.titleView.setText(item.title);
        holder.typeView.setText(item.getType());
        // The position is fixed at bind time; the click reports it even if the list changes before
        // the card is rebound.
        PositionClickListener listener = new PositionClickListener(holder, position);
        holder.card.setOnClickListener(listener);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Passing false lets RecyclerView attach the view itself while still using the parent's
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_search, parent, false);
        return new InnerHolder(view);
    }

    public class InnerHolder extends RecyclerView.ViewHolder
    {
        public final ImageView image;
        public final TextView typeView;
        public final TextView titleView;
        public final CardView card;

        public InnerHolder(View itemView)
        {
            super(itemView);
            this.image = itemView.findViewById(R.id.image_question);
            this.typeView = itemView.findViewById(R.id.btn_type);
            this.titleView = itemView.findViewById(R.id.text_title);
            this.card = itemView.findViewById(R.id.main);
        }

        /** Returns the adapter that created this holder. */
        HistoryAdapter outerAdapter()
        {
            return HistoryAdapter.this;
        }
    }
}
