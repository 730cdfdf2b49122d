/*
 * Shows a list of ItemData entries in a RecyclerView, one card per entry with its title and an
 * icon that Picasso fetches from imageUrl. Each bound card gets an ItemClickListener, which opens
 * the entry's storeUrl by reading this adapter's public context and items fields. The list is kept
 * by reference, so later changes to it show only after the adapter is notified.
 */
package app.ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.branotec.allserialtvchannel.guideforsony.R;

import java.util.ArrayList;

public class LocalAdsAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ItemData> items;


    public LocalAdsAdapter(Context context, ArrayList<ItemData> list) {
        this.context = context;
        items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder below creates only ItemViewHolder instances.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.title.setText(items.get(position).title);
        // Picasso.get() fails without its provider's context. A null URL loads nothing; a blank or
        // whitespace-only URL throws.
        Picasso.get().load(items.get(position).imageUrl).into(itemViewHolder.icon);
        // Each bind sets a new listener, replacing the one left by the previous item that used
        // this recycled card.
        itemViewHolder.card.setOnClickListener(new ItemClickListener(this, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.localads_item_layout, viewGroup, false);
        return new ItemViewHolder(v);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ImageView icon;

        public CardView card;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.name);
            icon = itemView.findViewById(R.id.imgIcon);
            title.setSelected(true);
            card = itemView.findViewById(R.id.gostore);
        }
    }


}
