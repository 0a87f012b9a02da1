package com.zentevo.go.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.zentevo.go.R;
import com.zentevo.go.ui.fragment.Fragment_Order;
import com.zentevo.go.ui.fragment.Fragment_Sy;
import com.zentevo.go.ui.fragment.minorframents.ActivityAllTypeFragment;

/**
 * The start: the home, activities and orders tabs. Each tab's screen is added when first chosen and
 * then kept, hidden behind the others, so that its answers still find it.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragments = new Fragment[]{new Fragment_Sy(), new ActivityAllTypeFragment("all"), new Fragment_Order()};
        // A re-created activity gets back the screens that the system restored, by their tags.
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        RadioGroup tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        tabs.check(R.id.main_tab_sy);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = group.indexOfChild(group.findViewById(checkedId));
        Fragment fragment = fragments[index];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment added : fragments) {
            if (added.isAdded()) {
                transaction.hide(added);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_content, fragment, String.valueOf(index));
        }
        transaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }
}
