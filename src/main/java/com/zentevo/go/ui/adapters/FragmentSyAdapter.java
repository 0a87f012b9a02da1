/*
 * Binds home-screen articles to item_activity rows and fills only the name and image views. The
 * price view in that layout keeps whatever the layout itself defines.
 */
package com.zentevo.go.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevo.go.R;
import com.zentevo.go.model.sy.ArticleItemNewEntity;
import com.zentevo.go.ui.adapters.adapterlibs.Quick;

import java.util.List;

/**
 * 首页资讯文章列表: image and title of each article
 */
public class FragmentSyAdapter extends ArrayAdapter<ArticleItemNewEntity> {

    public FragmentSyAdapter(Context context, List<ArticleItemNewEntity> articles) {
        super(context, R.layout.item_activity, articles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when ListView has no row to recycle, so scrolling reuses a small set
            // of views.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_activity, parent, false);
        }
        ArticleItemNewEntity article = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_name)).setText(article.getTitle());
        // The default goods icon shows until the thumbnail arrives.
        Quick.get().load(getContext(), article.getThumbnail(), (ImageView) convertView.findViewById(R.id.item_image));
        return convertView;
    }
}
