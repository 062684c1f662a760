/*
 * Settings screen that sets up a toolbar with up navigation and places a SettingsFragment in its
 * container on creation; both the toolbar home button and the back key go to showAdWithFallback
 * instead of the default back handling.
 */
package com.lib.main.google.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.ai.novel.R;

import app.ui.fragment.SettingsFragment;

import app.startup.BaseStartupActivity;

public class MySettingsActivity extends BaseStartupActivity {

    public Toolbar toolBar;
    public MySettingsActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        activity = this;

        toolBar = findViewById(R.id.toolbar);
        // Concatenating with an empty literal turns the resource text into a plain String for the
        // title.
        toolBar.setTitle("" + getResources().getString(R.string.setting));
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Fragment fragment = new SettingsFragment();
        // The fragment is added to fmContainerSetting and placed on the back stack under its
        // toString name.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fmContainerSetting, fragment);
        transaction.addToBackStack(fragment.toString());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so no menu item reaches default handling.
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Back neither pops the fragment back stack nor finishes the activity here; whatever
        // follows is up to showAdWithFallback.
        showAdWithFallback(activity);
    }
}
