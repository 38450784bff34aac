/*
 * Model base whose no-op onDestroy is called by BaseViewModel.destroy.
 */
package com.example.fansonlib.base;

/**
 * Model 基类：随所属的视图模型一起释放
 */
public abstract class BaseModel implements ReleasableRepository {

    @Override
    public void onDestroy() {
    }
}
