package com.ixvilix.meu.module_message.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvilix.meu.common_server.provider.MessageIndexProvider;
import com.ixvilix.meu.module_message.index.MessageIndexFragment;

/**
 * 消息标签页
 */
@Route(path = "/message/index_provider")
public class MessageIndexProviderImpl implements MessageIndexProvider {

    @Override
    public Fragment getMessageIndexFragment() {
        return MessageIndexFragment.newInstance();
    }

    @Override
    public void init(Context context) {
    }
}
