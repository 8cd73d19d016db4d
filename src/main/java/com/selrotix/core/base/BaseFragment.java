/*
 * Fragment base that inflates the layout without attaching it to the container, binds views to it
 * and hands off to subclasses; the Unbinder kept from onCreateView to onDestroyView links the two
 * lifecycle points.
 */
package com.selrotix.core.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds the views through the fragment's X_ViewBinding, then calls
 * initView().
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding has to come before initView(), since subclasses use the bound fields there.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view hierarchy is gone, since the fragment
        // object can outlive its views.
        unbinder.unbind();
    }
}
