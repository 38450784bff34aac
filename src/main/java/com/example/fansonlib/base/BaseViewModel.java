/*
 * Base view model that owns a lazily created data layer and two LiveData streams, one for request
 * states and one for results. The data layer is built on the first getModel call through a chain
 * of factory hooks and released by destroy, which onCleared also calls. Every result getter
 * returns the same liveData instance.
 */
package com.example.fansonlib.base;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.callback.IBaseViewModel;

/**
 * ViewModel 基类：R 为数据层（Model/Presenter/Repository），B 为结果数据
 */
public abstract class BaseViewModel<R, B> extends AndroidViewModel implements IBaseViewModel {

    /**
     * 请求状态，每个状态都按发出顺序送达
     */
    public final ResultLiveData<StateResult> stateLiveData = new ResultLiveData<>();

    /**
     * 结果数据
     */
    protected final ResultLiveData<B> liveData = new ResultLiveData<>();

    private R model;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 创建数据层；子类覆盖三者之一
     */
    protected R createModel() {
        return null;
    }

    protected R createPresenter() {
        return createModel();
    }

    protected R createRepository() {
        // getModel calls createRepository, which calls createPresenter, which calls createModel;
        // overriding any one supplies the model, and overriding a later one bypasses the earlier
        // ones.
        return createPresenter();
    }

    /**
     * 数据层，首次使用时创建
     */
    protected R getModel() {
        // A factory that returns null is asked again on every call; after destroy, the next call
        // builds a fresh data layer.
        if (model == null) {
            model = createRepository();
        }
        return model;
    }

    protected R getPresenter() {
        return getModel();
    }

    protected R getRepository() {
        return getModel();
    }

    protected void postState(StateResult stateResult) {
        // Delivered on the main thread, synchronously when already there.
        stateLiveData.post(stateResult);
    }

    public LiveData<B> getLiveData() {
        return liveData;
    }

    public LiveData<B> getDataLiveData() {
        return liveData;
    }

    public LiveData<B> getResultLiveData() {
        return liveData;
    }

    public LiveData<B> getResultData() {
        return liveData;
    }

    public LiveData<B> getResult() {
        return liveData;
    }

    public LiveData<B> getPositionLiveData() {
        return liveData;
    }

    public LiveData<B> getSubmitResult() {
        return liveData;
    }

    public LiveData<B> getMatchingInfo() {
        return liveData;
    }

    /**
     * 服务端返回码不为成功时的回调
     */
    public void onError(int errorCode, String message) {
        // Example: onError(500, "timeout") posts StateResult("error", "timeout") with code 0; a
        // BaseVmFragment observer then hides loading and calls showError("timeout").
        postState(new StateResult("error", message));
    }

    /**
     * 释放数据层
     */
    public void destroy() {
        // Only a data layer that implements ReleasableRepository gets onDestroy; the reference is
        // cleared either way.
        if (model instanceof ReleasableRepository) {
            ((ReleasableRepository) model).onDestroy();
        }
        model = null;
    }

    public void release() {
        destroy();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Runs when the owning store clears this view model, so the data layer is released even if
        // no one calls destroy.
        destroy();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onAny(LifecycleOwner source, Lifecycle.Event event) {
    }

    /**
     * 在主线程按顺序送达每个值的 LiveData（postValue 会合并连续的值）
     */
    public static class ResultLiveData<T> extends MutableLiveData<T> {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        public void post(final T value) {
            // On the main thread the value is set at once; from another thread each value gets its
            // own Handler message, so posting A then B from a worker delivers A and then B.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        setValue(value);
                    }
                });
            }
        }
    }
}
