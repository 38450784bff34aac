package com.example.fansonlib.base;

import androidx.databinding.ViewDataBinding;

/**
 * 不带视图模型的 Fragment
 */
public abstract class BaseFragment<D extends ViewDataBinding> extends BaseBindingFragment<D> {
}
