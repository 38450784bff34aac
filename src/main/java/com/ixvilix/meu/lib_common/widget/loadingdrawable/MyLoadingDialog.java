/*
 * A loading dialog fragment whose content is inflated from a layout and which can be dismissed by
 * the user. The custom show(FragmentManager) adds it under its class name the first time, or only
 * shows it again once it is already added. The overridden show(manager, tag) first removes any
 * earlier instance of this fragment and then hands off to the standard DialogFragment show.
 * hideDialog removes it with a commit that tolerates state loss.
 */
package com.ixvilix.meu.lib_common.widget.loadingdrawable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvilix.meu.lib_common.R;

/**
 * Description: 加载动画
 **/
public class MyLoadingDialog extends DialogFragment {

    private static final String TAG = MyLoadingDialog.class.getSimpleName();

    public static MyLoadingDialog newInstance() {
        Bundle args = new Bundle();
        MyLoadingDialog fragment = new MyLoadingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when getShowsDialog() is false. Otherwise it removes the fragment with
     * commitAllowingStateLoss, so hiding still works after the host has saved its state.
     */
    public void hideDialog(FragmentManager fragmentManager){
        if (getShowsDialog()){
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(this);
            transaction.commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ui_dialog_loading,container,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(true);
    }

    /**
     * Pending transactions are run first, so isAdded() reflects any add still queued and the same
     * fragment is not added twice. An IllegalStateException from commit, for example after the
     * host has saved its state, is printed and swallowed. The same instance is returned either way
     * so calls can be chained.
     */
    public MyLoadingDialog show(FragmentManager fragmentManager){
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragmentManager.executePendingTransactions();
            if (isAdded()){
                transaction.show(this);
            }else {
                transaction.add(this, TAG);
            }
            transaction.commit();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            // Removing the fragment before super.show lets the same instance be shown again
            // without an "already added" failure. Any exception is printed, not thrown.
            transaction.remove(this);
            transaction.commitAllowingStateLoss();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
