/*
 * Hosts three fragments in one container and switches between them by showing one and hiding the
 * other two, so a hidden fragment keeps its views and state. onCreate adds all three once under
 * the tags "0" to "2" and wires each tab view to showTab with its index. showTab then finds the
 * fragments again through those same tags.
 */
package com.example.tangpoetry.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.tangpoetry.R;
import com.example.tangpoetry.fragment.HomeFragment;
import com.example.tangpoetry.fragment.LibraryFragment;
import com.example.tangpoetry.fragment.MyFragment;

/**
 * Three tabs, 首页 / 文库 / 我的; the fragments are tagged by tab index, and a tap shows one and
 * hides the others.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Position i here is also the tag of the fragment that tab shows, so this order must match the
     * add order below.
     */
    private static final int[] TABS = {R.id.tv_tab_home, R.id.tv_tab_library, R.id.tv_tab_my};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the three fragments with their tags, so
        // adding them again would stack duplicates.
        if (savedInstanceState == null) {
            // commitNow rather than commit, so the fragments are attached before showTab looks
            // them up by tag.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new HomeFragment(), "0")
                    .add(R.id.fl_container, new LibraryFragment(), "1")
                    .add(R.id.fl_container, new MyFragment(), "2")
                    .commitNow();
            showTab(0);
        }
        // Listeners are set on every create, even a restored one, because the tab views are new
        // each time.
        for (int i = 0; i < TABS.length; i++) {
            final int index = i;
            findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
    }

    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            if (i == index) {
                // Example: showTab(1) shows the fragment tagged "1" and hides those tagged "0" and
                // "2".
                transaction.show(manager.findFragmentByTag(String.valueOf(i)));
            } else {
                transaction.hide(manager.findFragmentByTag(String.valueOf(i)));
            }
        }
        // commit is asynchronous, so the switch is applied on a later main-thread pass.
        transaction.commit();
    }
}
