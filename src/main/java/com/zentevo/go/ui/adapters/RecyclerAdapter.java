/*
 * Shows the home screen's special offers in a RecyclerView. Each row is built from item_activity
 * and bound with name, price and image. Taps go to a listener the screen sets later, with the
 * row's current adapter position. The list is held by reference, so the caller must notify the
 * adapter after changing it.
 */
package com.zentevo.go.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevo.go.Constants;
import com.zentevo.go.R;
import com.zentevo.go.model.activity.ActivitySpectialItem;
import com.zentevo.go.ui.adapters.adapterlibs.Quick;

import java.util.List;

/**
 * 首页特惠清单: image, name and price of each special offer
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    /**
     * Receives the tapped row view and its position in the items list.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<ActivitySpectialItem> items;
    /**
     * Null until setOnItemClickListener is called; until then taps are ignored.
     */
    private OnRecyclerViewItemClickListener listener;

    public RecyclerAdapter(Context context, List<ActivitySpectialItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ActivitySpectialItem item = items.get(position);
        holder.name.setText(item.getGoodsName());
        holder.price.setText(Constants.getPrice(item.getActivityPrice()));
        Quick.get().load(context, item.getThumbnail(), holder.image);
        // A new listener is set on each bind. It reads the position at tap time, so a row that
        // moved since binding reports where it is now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition returns NO_POSITION (-1) while a row is being removed,
                    // and the listener then receives -1.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three views once per inflated row, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_image);
            name = (TextView) itemView.findViewById(R.id.item_name);
            price = (TextView) itemView.findViewById(R.id.item_price);
        }
    }
}
