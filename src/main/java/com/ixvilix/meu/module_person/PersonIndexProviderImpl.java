package com.ixvilix.meu.module_person;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvilix.meu.common_server.provider.PersonIndexProvider;
import com.ixvilix.meu.index.PersonIndexFragment;

/**
 * 个人主页服务：交出个人主页 Fragment
 */
@Route(path = "/person/provider")
public class PersonIndexProviderImpl implements PersonIndexProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment getPersonIndexFragment(String id, boolean isMe) {
        return PersonIndexFragment.newInstance(id, isMe);
    }
}
