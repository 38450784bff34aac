package com.example.fansonlib.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.manager.SupportRequestManagerFragment;

import java.util.LinkedList;
import java.util.List;

/**
 * Fragment栈
 */
public class FragmentStack {
    /**
     * The last element is the top. Each fragment appears at most once, because push removes before
     * adding.
     */
    public List<Fragment> fragments = new LinkedList<>();

    /**
     * 入栈，如果栈中已有此fragment，则将其置为栈顶
     */
    public synchronized void push(Fragment fragment) {
        // Pushing an existing fragment moves it to the top. For example, [A, B, C] push B gives
        // [A, C, B].
        if (fragments.contains(fragment)) {
            fragments.remove(fragment);
            fragments.add(fragment);
        } else {
            fragments.add(fragment);
        }
    }

    /**
     * 出栈
     */
    public synchronized void pop() {
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        // Removes only the top entry. Does nothing on an empty stack.
        fragments.remove(fragments.size() - 1);
    }

    /**
     * 获取Fragment栈的长度
     */
    public int size() {
        return fragments.size();
    }

    /**
     * 处理返回按键事件
     */
    public boolean handleBack(@NonNull FragmentManager fm) {
        // This stack is popped only when fm.popBackStackImmediate() returns true. The return value tells the caller
        // whether the back press was handled here.
        if (fm.popBackStackImmediate()) {
            pop();
            return true;
        }
        return false;
    }

    /**
     * 查找可见且可交互的子Fragment
     */
    public boolean hasUserVisibleFragment(@NonNull FragmentManager fm) {
        List<Fragment> fragmentList = fm.getFragments();
        if (fragmentList == null || fragmentList.isEmpty()) return false;

        // Searched from the last child backwards. The first interactive match ends the search.
        for (int i = fragmentList.size() - 1; i >= 0; --i) {
            Fragment child = fragmentList.get(i);
            // A child counts only if it is resumed, visible, has the user-visible hint set and
            // implements UserVisibleAware.
            if (child != null && child.isResumed() && child.isVisible()
                    && child.getUserVisibleHint() && child instanceof UserVisibleAware) {
                if (((UserVisibleAware) child).isInteractive()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 清空栈
     */
    public synchronized void clear() {
        for (int i = fragments.size() - 1; i > -1; i--) {
            Fragment fragment = fragments.get(i);
            fragments.remove(fragment);
        }
        fragments.clear();
    }

    /**
     * 获取栈顶的首个 Fragment，跳过 Glide 的 SupportRequestManagerFragment
     */
    public synchronized Fragment topFragment(@NonNull FragmentManager fm) {
        // Returns null when this stack is empty, even if fm still holds fragments. Also returns
        // null when every inspected fragment is Glide's.
        if (size() <= 0) {
            return null;
        } else {
            Fragment f = null;
            for (int i = 0; i < fm.getFragments().size(); i++) {
                if (!(fm.getFragments().get(fm.getFragments().size() - 1 - i) instanceof SupportRequestManagerFragment)) {
                    f = fm.getFragments().get(fm.getFragments().size() - 1 - i);
                    break;
                }
            }
            return f;
        }
    }

    /**
     * 根据 Tag 查找 Fragment
     */
    public Fragment findFragment(@NonNull FragmentManager fm, String tag) {
        return fm.findFragmentByTag(tag);
    }

    /**
     * 使用无动画或默认动画显示 Fragment
     *
     * @param container 要替换的布局容器
     * @param showFrag  待显示的 Fragment
     */
    public void showFragment(@NonNull FragmentManager fm, int container,
                             Fragment showFrag) {
        // Passing 17 for both enter and exit means no custom animation is set.
        showFragmentWithAnim(fm, container, showFrag, null, 17, 17);
    }

    /**
     * 使用无动画或默认动画显示 Fragment
     *
     * @param container 要替换的布局容器
     * @param showFrag  待显示的 Fragment
     */
    public void showFragmentWithTag(@NonNull FragmentManager fm, int container,
                                    Fragment showFrag, String tag) {
        showFragmentWithAnim(fm, container, showFrag, tag, 17, 17);
    }

    /**
     * 使用指定的入场、退场动画显示 Fragment
     *
     * @param container   要替换的布局容器
     * @param showFrag    待显示的 Fragment
     * @param enterAnimId 入场动画资源ID
     * @param exitAnimId  退场动画资源ID
     */
    public void showFragmentWithAnim(@NonNull FragmentManager fm, int container,
                                     Fragment showFrag, String tag, int enterAnimId,
                                     int exitAnimId) {
        showFragmentWithAnimPair(fm, container, showFrag, tag,
                enterAnimId, exitAnimId, 17, 17);
    }

    /**
     * 使用指定动画显示 Fragment
     *
     * @param container   要替换的布局容器
     * @param showFrag    待显示的 Fragment
     * @param enterAnimId 入场动画资源ID
     * @param exitAnimId  退场动画资源ID
     * @param popEnterId  出栈时入场动画资源ID
     * @param popExitId   出栈时退场动画资源ID
     */
    public void showFragmentWithAnimPair(@NonNull FragmentManager fm, int container,
                                         Fragment showFrag, String tag, int enterAnimId,
                                         int exitAnimId, int popEnterId,
                                         int popExitId) {
        FragmentTransaction ft = fm.beginTransaction();

        // 17 表示不设置该动画
        if (popEnterId != 17) {
            // The pop pair takes precedence and sends all four ids. Otherwise enter and exit are
            // applied only when enterAnimId is set, so exitAnimId alone is ignored.
            ft.setCustomAnimations(enterAnimId, exitAnimId, popEnterId, popExitId);
        } else {
            if (enterAnimId != 17) {
                ft.setCustomAnimations(enterAnimId, exitAnimId);
            }
        }

        ft.replace(container, showFrag, tag); // 显示 Fragment

        ft.addToBackStack(tag);// 添加入返回栈

        ft.commit();
        // Whatever was pushed before, showFrag becomes the only entry in the stack.
        clear();
        push(showFrag);
    }

    /**
     * 根据指定的布局容器使用默认动画切换 Fragment
     *
     * @param container 要替换的布局容器
     * @param hideFrag  待隐藏的 Fragment
     * @param showFrag  待显示的 Fragment
     */
    public void switchFragment(@NonNull FragmentManager fm, int container,
                               Fragment hideFrag, Fragment showFrag) {
        switchFragmentWithAnimPair(fm, container, hideFrag, showFrag, null,
                17, 17, 17, 17);
    }

    /**
     * 根据指定的布局容器使用默认动画切换 Fragment
     *
     * @param container 要替换的布局容器
     * @param hideFrag  待隐藏的 Fragment
     * @param showFrag  待显示的 Fragment
     */
    public void switchFragmentWithTag(@NonNull FragmentManager fm, int container,
                                      Fragment hideFrag, Fragment showFrag, String tag) {
        switchFragmentWithAnimPair(fm, container, hideFrag, showFrag, tag,
                17, 17, 17, 17);
    }

    /**
     * 根据指定的布局容器使用指定入场退场动画切换 Fragment
     * <p>
     * 1、若待切换到前台的 Fragment 之前已经add，则直接show 目标 Fragment，hide 当前 Fragment；
     * <p>
     * 2、若待切换到前台的 Fragment 之前还没有add，则 add 目标 Fragment，hide 当前 Fragment，并加入返回栈；
     *
     * @param container   要替换的布局容器
     * @param hideFrag    待隐藏的 Fragment
     * @param showFrag    待显示的 Fragment
     * @param tag         Fragment 标签
     * @param enterAnimId 入场动画资源ID
     * @param exitAnimId  退场动画资源ID
     * @param popEnterId  出栈时入场动画资源ID
     * @param popExitId   出栈时退场动画资源ID
     */
    public void switchFragmentWithAnimPair(@NonNull FragmentManager fm, int container,
                                           Fragment hideFrag, Fragment showFrag, String tag,
                                           int enterAnimId, int exitAnimId,
                                           int popEnterId, int popExitId) {
        // Both branches apply the same animation rule as showFragmentWithAnimPair.
        FragmentTransaction ft = fm.beginTransaction();
        // Fragment 已经 add
        if (showFrag.isAdded()) {
            if (popEnterId != 17) {
                ft.setCustomAnimations(enterAnimId, exitAnimId, popEnterId, popExitId); // popEnter && popExit
            } else {
                if (enterAnimId != 17) {
                    ft.setCustomAnimations(enterAnimId, exitAnimId); // enter && exit
                }
            }
            // This path adds no back-stack entry, unlike the not-yet-added branch below.
            ft.show(showFrag).hide(hideFrag);
            ft.commit();
            // Moves showFrag to the top. hideFrag stays in the stack.
            push(showFrag);
        } else {
            if (popEnterId != 17) {
                ft.setCustomAnimations(enterAnimId, exitAnimId, popEnterId, popExitId); // popEnter && popExit
            } else {
                if (enterAnimId != 17) {
                    ft.setCustomAnimations(enterAnimId, exitAnimId); // enter && exit
                }
            }
            // tag serves as both the fragment tag and the back-stack name. It is null when called
            // from switchFragment.
            ft.add(container, showFrag, tag)
                    .hide(hideFrag).addToBackStack(tag)
                    .commit();
            push(showFrag);
        }
    }


    /**
     * 自定义一个监听接口，用来判断是否应该处理返回键事件
     */
    public interface UserVisibleAware {

        /**
         * Consulted only for children already resumed and visible. Returning true makes
         * hasUserVisibleFragment report true.
         */
        boolean isInteractive();
    }
}
