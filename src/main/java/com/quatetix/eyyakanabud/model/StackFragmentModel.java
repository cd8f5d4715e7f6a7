/*
 * Pairs a fragment with an integer page id in a mutable holder; note the constructor takes the id
 * first, the reverse of the field order.
 */
package com.quatetix.eyyakanabud.model;

import androidx.fragment.app.Fragment;

public class StackFragmentModel {
    Fragment fragment;
    int idPage;

    public StackFragmentModel(int idPage, Fragment fragment) {
        this.fragment = fragment;
        this.idPage = idPage;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public int getIdPage() {
        return idPage;
    }

    public void setIdPage(int idPage) {
        this.idPage = idPage;
    }
}
