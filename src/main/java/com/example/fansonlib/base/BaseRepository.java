/*
 * Repository base whose no-op onDestroy is called by BaseViewModel.destroy.
 */
package com.example.fansonlib.base;

/**
 * Repository 基类：随所属的视图模型一起释放
 */
public abstract class BaseRepository implements ReleasableRepository {

    @Override
    public void onDestroy() {
    }
}
