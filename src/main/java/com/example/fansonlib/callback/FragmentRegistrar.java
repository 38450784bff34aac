/*
 * Implemented by hosts; BaseActivity pushes registered fragments onto its FragmentStack.
 */
package com.example.fansonlib.callback;

import androidx.fragment.app.Fragment;

/**
 * 宿主登记当前显示的 Fragment
 */
public interface FragmentRegistrar {

    void register(Fragment fragment);
}
