/*
 * Adds a fragment to a container view in a single transaction.
 */
package com.example.fansonlib.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment 操作
 */
public class FragmentUtils {

    /**
     * 把 fragment 加入容器
     */
    public static void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        // commit is asynchronous, and it throws IllegalStateException if called after the host's
        // state has been saved.
        fragmentManager.beginTransaction().add(containerId, fragment).commit();
    }
}
