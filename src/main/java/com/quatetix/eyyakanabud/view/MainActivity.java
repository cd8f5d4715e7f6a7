/*
 * Bottom-navigation host. Every selection builds a new page fragment and puts it in R.id.container
 * after clearing any screens pushed on top. A page pushes a deeper screen through
 * onFragmentInteraction, with a back-stack entry.
 */
package com.quatetix.eyyakanabud.view;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.model.StackFragmentModel;

/**
 * The launcher: shows the four pages through the bottom navigation, Home first. A fragment that a
 * page hands to onFragmentInteraction is shown in its place, and back returns to the page.
 */
public class MainActivity extends AppCompatActivity implements HomeFragment.OnFragmentInteractionListener,
        DownloadFragment.OnFragmentInteractionListener, NotificationFragment.OnFragmentInteractionListener,
        SettingFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                showPage(item.getItemId());
                return true;
            }
        });
        // Only on first creation: selecting page_3 fires the listener, which shows Home through
        // the last branch. After recreation the fragment manager restores the container itself.
        if (savedInstanceState == null) {
            navigation.setSelectedItemId(R.id.page_3);
        }
    }

    private void showPage(int pageId) {
        Fragment page;
        // page_3 and any id not listed fall through to Home.
        if (pageId == R.id.page_1) {
            page = SettingFragment.newInstance();
        } else if (pageId == R.id.page_2) {
            page = DownloadFragment.newInstance();
        } else if (pageId == R.id.page_4) {
            page = NotificationFragment.newInstance();
        } else {
            page = HomeFragment.newInstance();
        }
        // Pops every pushed screen first, synchronously, so back from a fresh page does not return
        // into another page's screens.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // No back-stack entry here, so back on a page leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commit();
    }

    @Override
    public void onFragmentInteraction(StackFragmentModel model) {
        // addToBackStack lets back restore the page that was replaced.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, model.getFragment())
                .addToBackStack(null).commit();
    }
}
