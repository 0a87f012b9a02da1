/*
 * Binds a section's goods to rows of the given layout, recycling row views. That layout must
 * contain item_name, item_price and item_image. Price text comes from Constants.getPrice, and
 * image loading is handed to Quick.
 */
package com.zentevo.go.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevo.go.Constants;
import com.zentevo.go.R;
import com.zentevo.go.model.activity.AllActivityItemEntity;
import com.zentevo.go.ui.adapters.adapterlibs.Quick;

import java.util.List;

/**
 * 活动页一个分区的商品: image, name and price of each
 */
public class ActivityItemAdapter extends ArrayAdapter<AllActivityItemEntity> {
    /**
     * Kept because getView inflates it and ArrayAdapter does not expose the resource it was given.
     */
    private final int layoutRes;

    /**
     * @param section 1 租赁, 2 美容护理, 3 二手产品, 4 零配件; every section shows its goods alike
     */
    public ActivityItemAdapter(Context context, int layoutRes, List<AllActivityItemEntity> items, int section) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the row that ListView hands back; only a null one is inflated, attached to
        // nothing so that the parent's layout parameters apply.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        }
        AllActivityItemEntity item = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_name)).setText(item.getGoodsName());
        ((TextView) convertView.findViewById(R.id.item_price)).setText(Constants.getPrice(item.getActivityPrice()));
        // Glide replaces any earlier request on a reused view, so a recycled row does not show the
        // old image.
        Quick.get().load(getContext(), item.getThumbnail(), (ImageView) convertView.findViewById(R.id.item_image));
        return convertView;
    }
}
