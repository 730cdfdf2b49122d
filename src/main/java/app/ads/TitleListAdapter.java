/*
 * Backs a RecyclerView with a two-dimensional string array, one list row per outer entry. Each row
 * shows its first string in the custom_title layout. A tap is handed to CategoryClickListener,
 * which reads the row's first two strings.
 */
package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.branotec.allserialtvchannel.guideforsony.R;

public class TitleListAdapter extends RecyclerView.Adapter {
    /**
     * Each inner array needs the title at index 0 and the description at index 1. getItemCount
     * counts outer entries only.
     */
    public String[][] titles;
    /**
     * Used by CategoryClickListener as the context for the intent it launches.
     */
    public Activity activity;

    public TitleListAdapter(String[][] titles, Activity activity) {
        this.titles = titles;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_title, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleViewHolder titleholder = (TitleViewHolder) holder;
        titleholder.titleText.setText(titles[position][0]);
        // Holders are recycled, so a new listener is attached on every bind to keep taps pointing
        // at the row currently shown.
        titleholder.titleLayout.setOnClickListener(new CategoryClickListener(this,position));

    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView titleText;
        public LinearLayout titleLayout;

        public TitleViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder, not on each bind.
            titleText = view.findViewById(R.id.custm_title);
            titleLayout = view.findViewById(R.id.linear);

        }

    }
}
