package com.zentevo.go.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;

import com.zentevo.go.R;
import com.zentevo.go.ui.fragment.Fragment_Order;
import com.zentevo.go.ui.fragment.Fragment_Sy;
import com.zentevo.go.ui.fragment.minorframents.ActivityAllTypeFragment;

/**
 * The start: the home, activities and orders tabs.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragments = new Fragment[]{new Fragment_Sy(), new ActivityAllTypeFragment("all"), new Fragment_Order()};
        RadioGroup tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        tabs.check(R.id.main_tab_sy);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment fragment = fragments[group.indexOfChild(group.findViewById(checkedId))];
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }
}
