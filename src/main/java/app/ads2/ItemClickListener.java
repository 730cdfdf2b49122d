/*
 * Opens one LocalAdsAdapter row's storeUrl through an ACTION_VIEW intent, finding the item by the
 * position stored at bind time.
 */
package app.ads2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final int position;
    public final LocalAdsAdapter adapter;

    public ItemClickListener(LocalAdsAdapter localAdsAdapter, int position) {
        this.adapter = localAdsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Throws ActivityNotFoundException if no installed app can view the URL.
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).storeUrl)));

    }
}
