/*
 * Hosts a LocationFragment in fl_location_content; initView sets the layout first because the
 * container must exist before the fragment is added.
 */
package com.dorlenia.edit.activity;

import androidx.fragment.app.FragmentTransaction;

import com.norberex.basecore.base.BaseCoreActivity;
import com.norberex.edit.R;
import com.dorlenia.edit.fragment.LocationFragment;

public class LocationActivity extends BaseCoreActivity {

    public LocationFragment mLocationFragment;

    public final void showLocationFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Reuses a LocationFragment the FragmentManager already holds in the container, such as
        // one restored after recreation, so a second copy is not added; one that is already added
        // is just shown.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_location_content) instanceof LocationFragment) {
            mLocationFragment = (LocationFragment) getSupportFragmentManager().findFragmentById(R.id.fl_location_content);
        } else {
            mLocationFragment = new LocationFragment();
        }
        if (!mLocationFragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_location_content, mLocationFragment);
        } else {
            fragmentTransaction.show(mLocationFragment);
        }
        // Runs the transaction at once and does not throw if the activity's state was already
        // saved.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.edit_activity_location);
        showLocationFragment();
    }
}
