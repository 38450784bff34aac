/*
 * Drives BaseVmActivity and BaseFragment under Robolectric through small subclasses that record
 * what the base classes call. ItemActivity appends one entry per hook to its calls list, so the
 * first test can check the hook order after setup. It then posts states and results from two view
 * models, idles the main looper, and checks which of them reach the screen. HostActivity gives a
 * BaseFragment a host with empty FragmentCallback and FragmentRegistrar implementations, and the
 * second test counts lazy loads as the fragment is hidden and then shown.
 */
package com.example.fansonlib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.callback.FragmentCallback;
import com.example.fansonlib.callback.FragmentRegistrar;
import com.ixvilix.meu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseVmActivityTest {

    /**
     * A second view model class, OtherViewModel, is declared below so that obtainViewModel has a
     * type to fetch that differs from the activity's own ItemViewModel.
     */
    public static class ItemViewModel extends BaseViewModel<Object, String> {
        public ItemViewModel(@NonNull Application application) {
            super(application);
        }
    }

    public static class OtherViewModel extends BaseViewModel<Object, String> {
        public OtherViewModel(@NonNull Application application) {
            super(application);
        }
    }

    /**
     * Each hook records its name in calls, and the expected list in the test pins down the order
     * in which BaseVmActivity runs them.
     */
    public static class ItemActivity extends BaseVmActivity<ItemViewModel, ViewDataBinding> {
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            // Any existing layout will do, because the test reads only the recorded calls and
            // never the views.
            return R.layout.base_dialog_confirm;
        }

        @Override
        protected ItemViewModel createViewModel() {
            return ViewModelProviders.of(this).get(ItemViewModel.class);
        }

        @Override
        protected void initView() {
            calls.add("initView");
        }

        @Override
        protected void initData() {
            // Records whether viewModel was already set. The expected "initData:true" entry,
            // listed before "initView", means the view model is created first and initData runs
            // ahead of every other hook.
            calls.add("initData:" + (viewModel != null));
            // This observer is the only path by which liveData.post turns into a "result:" entry.
            viewModel.getResultLiveData().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    calls.add("result:" + s);
                }
            });
        }

        @Override
        protected void initObserver() {
            calls.add("initObserver");
        }

        @Override
        protected void initListener() {
            calls.add("initListener");
        }

        @Override
        protected void loadData() {
            calls.add("loadData");
        }

        @Override
        protected void onLoadError(String msg) {
            // The base handling runs first, and only then is the message recorded.
            super.onLoadError(msg);
            calls.add("loadError:" + msg);
        }
    }

    @Test
    public void hooksRunOnceInOrderAndStatesAndResultsReachTheScreen() {
        ItemActivity activity = Robolectric.buildActivity(ItemActivity.class).setup().get();
        // setup() takes the activity through create, start and resume, and each hook must appear
        // exactly once, in this order.
        assertEquals(Arrays.asList("initData:true", "initView", "initObserver", "initListener", "loadData"), activity.calls);

        activity.calls.clear();
        // obtainViewModel and getViewModel must hand back the same instance for the same class.
        OtherViewModel other = activity.obtainViewModel(OtherViewModel.class);
        assertSame(other, activity.getViewModel(OtherViewModel.class));
        // The error state comes from the secondary view model, yet it is expected to reach
        // onLoadError as "loadError:timeout".
        other.postState(new StateResult("error", "timeout"));
        activity.viewModel.liveData.post("page 1");
        // An "empty" state adds no entry: the expected list below holds only the error and the
        // result.
        activity.viewModel.postState(new StateResult("empty"));
        // Posted values are delivered only while the main looper runs, so nothing is recorded
        // before this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loadError:timeout", "result:page 1"), activity.calls);
    }

    public static class HostActivity extends FragmentActivity implements FragmentCallback, FragmentRegistrar {
        @Override
        public void onCallback(Object... valArray) {
        }

        @Override
        public void register(Fragment fragment) {
        }
    }

    /**
     * loads counts onLazyLoad calls, so the test can tell when the lazy load fires.
     */
    public static class LazyFragment extends BaseFragment<ViewDataBinding> {
        int loads;

        @Override
        protected View createView(View mRootView, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Hands back the inflated root unchanged.
            return mRootView;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.game_fragment_chat_func;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void onLazyLoad() {
            loads++;
        }
    }

    @Test
    public void aFragmentAddedHiddenLoadsLazilyWhenShown() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        LazyFragment fragment = new LazyFragment();
        // The fragment is added and hidden in a single transaction. commitNow applies the
        // transaction synchronously, so loads can be read straight after it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).hide(fragment).commitNow();
        assertEquals(0, fragment.loads);
        host.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        // Showing the hidden fragment must trigger the lazy load exactly once.
        assertEquals(1, fragment.loads);
    }
}
