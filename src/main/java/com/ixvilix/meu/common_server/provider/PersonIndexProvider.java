/*
 * ARouter service contract that builds a person index fragment from an id and an isMe flag.
 */
package com.ixvilix.meu.common_server.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PersonIndexProvider extends IProvider {
    Fragment getPersonIndexFragment(String id, boolean isMe);
}
