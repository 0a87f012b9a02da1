/*
 * Overrides setContentView so that a subclass's layout is inflated into the base layout's content
 * area. The title, background and message helpers work only after that call, because their views
 * are looked up there.
 */
package com.zentevo.go.ui.base;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevo.go.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.go.R;

/**
 * Puts each screen's layout under the shared title bar: back, title and message button.
 */
public class BaseActivity extends AppCompatActivity {
    private View titleBar;
    private TextView topTitle;
    private ImageView message;

    @Override
    public void setContentView(int layoutResID) {
        // The base layout replaces the whole window content; the subclass layout is then added as
        // a child of base_content.
        super.setContentView(R.layout.activity_base);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.base_content), true);
        titleBar = findViewById(R.id.base_title_bar);
        topTitle = (TextView) findViewById(R.id.base_title);
        message = (ImageView) findViewById(R.id.base_message);
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseActivity.this, MessageNewCenterActivity.class).putExtra("flag", true));
            }
        });
    }

    public void setBaseBackgroundTitle(int colorRes) {
        // Takes a color resource id, not a color value; the id is resolved through the resources.
        titleBar.setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * GONE rather than INVISIBLE, so the title bar lays out as if the button were absent.
     */
    public void isShowMessage(boolean show) {
        message.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTopTitle(int resId) {
        topTitle.setText(resId);
    }

    public void setTopTitle(String title) {
        topTitle.setText(title);
    }
}
