package com.briribex.zhifou.app;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.callback.FragmentCallback;
import com.example.fansonlib.callback.FragmentRegistrar;
import com.ixvilix.meu.R;
import com.ixvilix.meu.common_server.provider.DynamicIndexProvider;
import com.ixvilix.meu.common_server.provider.GameIndexProvider;
import com.ixvilix.meu.common_server.provider.LoginProvider;
import com.ixvilix.meu.common_server.provider.MatchingIndexProvider;
import com.ixvilix.meu.common_server.provider.MessageIndexProvider;
import com.ixvilix.meu.common_server.provider.PersonIndexProvider;

/**
 * 主界面：五个标签页，每页的 Fragment 由各模块的路由服务提供
 */
@Route(path = "/main/index")
public class MainActivity extends AppCompatActivity implements FragmentCallback, FragmentRegistrar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        if (savedInstanceState == null) {
            tabs.check(R.id.main_tab_game);
            LoginProvider loginProvider = ARouter.getInstance().navigation(LoginProvider.class);
            if (loginProvider != null) {
                loginProvider.checkLoginStatus();
            }
        }
    }

    private void showTab(int tabId) {
        String tag = String.valueOf(tabId);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createTab(tabId);
        }
        if (fragment == null) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment added : getSupportFragmentManager().getFragments()) {
            transaction.hide(added);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 模块未提供时返回 null，该页保持空白
     */
    private Fragment createTab(int tabId) {
        if (tabId == R.id.main_tab_game) {
            GameIndexProvider provider = ARouter.getInstance().navigation(GameIndexProvider.class);
            return provider == null ? null : provider.getGameIndexFragment();
        } else if (tabId == R.id.main_tab_dynamic) {
            DynamicIndexProvider provider = ARouter.getInstance().navigation(DynamicIndexProvider.class);
            return provider == null ? null : provider.getDynamicIndexFragment();
        } else if (tabId == R.id.main_tab_matching) {
            MatchingIndexProvider provider = ARouter.getInstance().navigation(MatchingIndexProvider.class);
            return provider == null ? null : provider.getMatchingIndexFragment();
        } else if (tabId == R.id.main_tab_message) {
            MessageIndexProvider provider = ARouter.getInstance().navigation(MessageIndexProvider.class);
            return provider == null ? null : provider.getMessageIndexFragment();
        }
        PersonIndexProvider provider = ARouter.getInstance().navigation(PersonIndexProvider.class);
        return provider == null ? null : provider.getPersonIndexFragment("", true);
    }

    /**
     * 标签页 Fragment 的回调：8000 返回
     */
    @Override
    public void onCallback(Object... valArray) {
        if (valArray != null && valArray.length > 0 && Integer.valueOf(8000).equals(valArray[0])) {
            onBackPressed();
        }
    }

    /**
     * 标签页常驻，无需登记
     */
    @Override
    public void register(Fragment fragment) {
    }
}
