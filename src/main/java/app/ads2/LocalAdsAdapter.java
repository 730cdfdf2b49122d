package app.ads2;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.branotec.allserialtvchannel.guideforsony.R;

import app.bitmap.a0;
import app.bitmap.i;
import app.bitmap.n;
import app.bitmap.s;
import app.bitmap.t;
import app.bitmap.v;
import app.bitmap.x;

import java.util.ArrayList;

/**
 * Shows ItemData rows. The list is kept by reference, so the caller's later changes appear after a
 * notify call.
 */
public class LocalAdsAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ItemData> items;


    public LocalAdsAdapter(Context context, ArrayList<ItemData> list) {
        this.context = context;
        items = list;
    }

    @Override
    public int getItemCount() {
        // A null list throws here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // This cast holds because onCreateViewHolder only ever returns an ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.title.setText(items.get(position).title);
        // Lazily build the shared image loader singleton
        if (t.p == null) {
            // The second null check inside the lock stops two threads from both building it.
            synchronized (t.class) {
                if (t.p == null) {
                    Context providerContext = PicassoProvider.a;
                    if (providerContext == null) {
                        // Fails at once rather than building with a null context.
                        throw new IllegalStateException("context == null");
                    }
                    Context applicationContext = providerContext.getApplicationContext();
                    s downloader = new s(applicationContext);
                    n cache = new n(applicationContext);
                    v service = new v();
                    t.f_2 transformer = t.f_2.a;
                    a0 stats = new a0(cache);
                    i dispatcher = new i(applicationContext, service, t.o, downloader, cache, stats);
                    t.p = new t(applicationContext, dispatcher, cache, null, transformer, null, stats, null, false, false);
                }
            }
        }
        t imageLoader = t.p;
        String imageUrl = items.get(position).imageUrl;
        x request;
        // A null URL still issues a request, with a null Uri. A blank or whitespace-only URL
        // throws instead.
        if (imageUrl == null) {
            request = new x(imageLoader, null, 0);
        } else {
            if (imageUrl.trim().length() == 0) {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            Uri uri = Uri.parse(imageUrl);
            request = new x(imageLoader, uri, 0);
        }
        request.a(itemViewHolder.icon, null);
        // The position is captured at bind time; each rebind replaces this listener.
        itemViewHolder.card.setOnClickListener(new ItemClickListener(this, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the view itself.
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
            // A marquee-ellipsized TextView scrolls only while it is selected.
            title.setSelected(true);
            card = itemView.findViewById(R.id.gostore);
        }
    }


}
