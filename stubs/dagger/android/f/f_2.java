package dagger.android.f;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import dagger.android.support.DaggerFragment;

/**
 * dagger.android.support.DaggerFragment under its minified name. Fragment members under their
 * minified names: U0() is onViewCreated(), z0() onCreateView(), u1() requireActivity(),
 * a0() getViewLifecycleOwner(), m() getActivity(), r() getArguments(),
 * s() getParentFragmentManager(), t() getContext().
 */
public abstract class f_2 extends DaggerFragment {
    public void U0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        U0(view, savedInstanceState);
    }

    public View z0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return z0(inflater, container, savedInstanceState);
    }

    public FragmentActivity u1() {
        return requireActivity();
    }

    public LifecycleOwner a0() {
        return getViewLifecycleOwner();
    }

    public FragmentActivity m() {
        return getActivity();
    }

    public Bundle r() {
        return getArguments();
    }

    public FragmentManager s() {
        return getParentFragmentManager();
    }

    public Context t() {
        return getContext();
    }
}
