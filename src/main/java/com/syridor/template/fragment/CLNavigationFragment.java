/*
 * Hosts child fragments in one container as several independent roots, each with its own back
 * stack. The stacks are lists of fragment tags in mRootHistoryList, keyed by root key, next to an
 * optional per-root map from caller-chosen index names to tags. The fragments themselves live only
 * in the child FragmentManager and are found by tag, so every change updates both the list and a
 * transaction. mLastRootKey picks the active root: setRootFragment switches it, and push, pop and
 * the popTo methods act only on that root's stack by detaching, removing, attaching or showing
 * fragments. The tag lists, index maps and active key are saved with the instance state and read
 * back in onCreateView.
 */
package com.syridor.template.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syridor.template.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 导航Fragment
 */
public class CLNavigationFragment extends CLBaseFragment {
    /**
     * Fixed middle part of every tag that createFragmentKey builds for pushed fragments.
     */
    private static final String KEY_PREFIX = "Navigation_KEY_PREFIX";

    private static final String STORE_KEY_LAST_ROOT = "STORE_KEY_LAST_ROOT";
    private static final String STORE_KEY_ROOT_HISTORY_LIST = "STORE_KEY_ROOT_HISTORY_LIST";
    private static final String STORE_KEY_FRAGMENT_INDEX_MAP = "STORE_KEY_FRAGMENT_INDEX_MAP";
    /**
     * In push, every action value other than ACTION_CURRENT_FRAGMENT_DESTROY ends in a detach,
     * including this one and ACTION_CURRENT_FRAGMENT_HIDE.
     */
    public static final int ACTION_CURRENT_FRAGMENT_NONE = 0;
    /**
     * 隐藏当前FRAGMENT
     */
    public static final int ACTION_CURRENT_FRAGMENT_HIDE = 1;
    /**
     * 将当前对象从hierarchy中删除
     */
    public static final int ACTION_CURRENT_FRAGMENT_DETACH = 2;
    /**
     * 直接摧毁当前FRAGMENT
     */
    public static final int ACTION_CURRENT_FRAGMENT_DESTROY = 3;

    public static final String TAG = "CLNavigationFragment";
    private static final boolean DEBUG = false;

    /**
     * 每一个ROOT的key对应一个次级栈
     */
    private HashMap<String, List<String>> mRootHistoryList = new HashMap<>();

    /**
     * 每一个ROOT的key对应一个记录下标
     */
    private HashMap<String, HashMap<String, String>> mRootFragmentIndexMap = new HashMap<>();

    /**
     * Container view inside the inflated layout that receives every child fragment added here.
     */
    private int mContentLayoutId;
    /**
     * Key of the active root; also the lookup key into both maps for the active stack. It is null
     * until setRootFragment runs and becomes null again when removeRootFragmentByRootKey removes
     * the active root.
     */
    private String mLastRootKey;

    public int[] mDefaultAnim = new int[]{
            R.anim.window_open,
            R.anim.window_close,
            R.anim.window_none
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller is told only while attached to an activity, and it receives the saved
        // state so it can tell a fresh start from a restore.
        if (getCLBaseActivity() != null) {
            getFragmentController().onNavigationFragmentCreated(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentLayoutId = R.id.fm_navigation_content;

        // Restores the stacks, index maps and active key that onSaveInstanceState wrote, replacing
        // the field initializers' empty maps.
        if (savedInstanceState != null) {
            mLastRootKey = savedInstanceState.getString(STORE_KEY_LAST_ROOT);
            mRootHistoryList = (HashMap<String, List<String>>) savedInstanceState.getSerializable(STORE_KEY_ROOT_HISTORY_LIST);
            mRootFragmentIndexMap = (HashMap<String, HashMap<String, String>>) savedInstanceState.getSerializable(STORE_KEY_FRAGMENT_INDEX_MAP);
        } else {
            //只初始化一次
            if (mRootHistoryList == null) {
                mRootHistoryList = new HashMap<>();
            }
        }

        // Inflated with a null parent and not attached; the FragmentManager attaches the returned
        // view itself.
        return inflater.inflate(R.layout.fm_navigation, null, false);
    }


    /**
     * 默认参数压栈
     */
    public String push(CLBaseFragment fragment) {
        // Pushes with no index name and detaches the current fragment, so it stays in the stack
        // and comes back on pop.
        return push(null, fragment, false);
    }

    /**
     * @param fragmentIndex
     * @param fragment
     * @param destroyCurrentFragment true:将当前FRAGMENT移出栈 false:将当前对象detach
     * @return
     */
    public String push(String fragmentIndex, CLBaseFragment fragment, boolean destroyCurrentFragment) {
        // true maps to DESTROY, which takes the current fragment out of the manager and the stack;
        // false maps to DETACH, which keeps it for a later pop.
        return push(fragmentIndex, fragment, destroyCurrentFragment ? ACTION_CURRENT_FRAGMENT_DESTROY : ACTION_CURRENT_FRAGMENT_DETACH);
    }

    /**
     * @param fragmentIndex-       JAVA本身的HashMap无法根据VALUE获取KEY  所以同时建立KEY-INDEX
     * @param fragment-           fragmentIndex为空的默认不加入到mFragmentIndexMap
     * @param currentFragmentAction
     * @return
     */
    public String push(String fragmentIndex, CLBaseFragment fragment, int currentFragmentAction) {
        getFragmentController().hideKeyBoardOnly();
        // Each push gets a fresh tag, so the same fragment class can appear in a stack several
        // times.
        String createKey = createFragmentKey(fragment);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            String currentFragmentTag = currentFragment.getTag();
            String oldFragmentIndex = findFragmentIndexByTag(currentFragmentTag);
            // Pushing with the index name the top fragment is already registered under changes
            // nothing and returns its tag. A null index never matches, because oldFragmentIndex
            // must be non-null.
            if (oldFragmentIndex != null && oldFragmentIndex.equals(fragmentIndex)) {
                // 如果是当前界面  不再进行任何操作
                return currentFragmentTag;
            }

            // DESTROY also clears the top fragment's index name and history entry, so the stack no
            // longer points at a removed fragment.
            if (ACTION_CURRENT_FRAGMENT_DESTROY == currentFragmentAction) {
                transaction.remove(currentFragment);
                getLastRootFragmentIndex().remove(oldFragmentIndex);
                removeLastRootFragmentKey(currentFragmentTag);
            } else {
                transaction.detach(currentFragment);
            }
        }

        // Guarantees arguments exist, because popToFragmentByKey merges a result bundle into them
        // only when they are non-null.
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }

        transaction.add(mContentLayoutId, fragment, createKey);
        transaction.commitAllowingStateLoss();

        // History is updated after the commit call; commitAllowingStateLoss schedules the
        // transaction, so the fragment may not be in the manager yet when push returns.
        addFragmentKeyToLastRoot(createKey);
        // The index map for the active root is created on demand, so a name can be recorded even
        // if setRootFragment never made one. Example: stack [Home], push("detail", f, DETACH)
        // gives stack [Home, key] and the map {detail=key}, where key is the returned tag.
        HashMap<String, String> indexMap = getLastRootFragmentIndex();
        if (indexMap == null) {
            indexMap = new HashMap<>();
            mRootFragmentIndexMap.put(mLastRootKey, indexMap);
        }
        if (fragmentIndex != null) {
            indexMap.put(fragmentIndex, createKey);
        }

        return createKey;
    }

    /**
     * 回退
     */
    public void pop() {
        pop(null);
    }

    /**
     * 回退
     */
    public void pop(Bundle bundle) {
        // Returns to the entry just below the top. Example: [A, B, C] pops to B and removes C.
        // With fewer than two entries nothing happens.
        List<String> list = getLastRootHistoryList();
        if (list != null && list.size() > 1) {
            String tag = list.get(list.size() - 2);
            popToFragmentByKey(tag, bundle);
        }
    }

    public void popToRootFragment() {
        // Removes everything above the first entry of the active stack, which setRootFragment sets
        // to the root key.
        List<String> list = getLastRootHistoryList();
        if (list != null && list.size() > 0) {
            String tag = list.get(0);
            popToFragmentByKey(tag, null);
        }
    }

    /**
     * 回退到指定页面
     *
     * @param fragmentIndex
     */
    public void popToFragmentByIndex(String fragmentIndex) {
        // Resolves the name through the active root's index map. An unknown name, or a root with
        // no map, does nothing.
        HashMap<String, String> mFragmentIndexMap = getLastRootFragmentIndex();
        if (mFragmentIndexMap != null) {
            String tag = mFragmentIndexMap.get(fragmentIndex);
            if (tag != null) {
                popToFragmentByKey(tag, null);
            }
        }
    }

    /**
     * 回退到指定页面
     *
     * @param key
     */
    public void popToFragmentByKey(String key, Bundle bundle) {
        getFragmentController().hideKeyBoardOnly();
        List<String> list = getLastRootHistoryList();
        if (list != null) {
            int index = list.indexOf(key);
            // Nothing happens if the key is not in the active stack or is already on top.
            if (index >= 0 && index != list.size() - 1) {
                List<String> removeList = new ArrayList<>();
                getCurrentFragment();
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
                String tag;
                Fragment fragment;
                // Every entry above the target loses its index names and is collected for one
                // removeAll after the loop, so the list is not shortened while it is being
                // indexed. Example: [A, B, C, D] with key B removes C and D, leaving [A, B].
                for (int i = index + 1; i < list.size(); i++) {
                    tag = getLastRootHistoryList().get(i);

                    // 将index删除
                    removeFragmentIndexByTag(tag, mLastRootKey);
                    // 记录需要删除的Fragement  最后统一删除
                    removeList.add(tag);
                    fragment = getChildFragmentManager().findFragmentByTag(tag);
                    // Only fragments found in the manager as CLBaseFragment are removed; a tag
                    // with no fragment is still dropped from the history.
                    if (fragment instanceof CLBaseFragment) {
                        CLBaseFragment baseFragment = (CLBaseFragment) fragment;
                        transaction.remove(baseFragment);
                    }
                }

                list.removeAll(removeList);

                CLBaseFragment mLastFragment = (CLBaseFragment) getChildFragmentManager().findFragmentByTag(key);
                // Merges the caller's bundle into the revealed fragment's existing arguments,
                // which is how values get passed back to a fragment on pop.
                if (bundle != null && mLastFragment.getArguments() != null) {
                    mLastFragment.getArguments().putAll(bundle);
                }

                // Pushed-over fragments were detached and root switches may hide them, so the
                // revealed one is reattached or shown in the same transaction that removes the
                // ones above it.
                if (mLastFragment.isDetached()) {
                    transaction.attach(mLastFragment);
                }

                if (mLastFragment.isHidden()) {
                    transaction.show(mLastFragment);
                }

                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * 获取导航栈中的当前FRAGMENT
     *
     * @return
     */
    public CLBaseFragment getCurrentFragment() {
        // Resolves the top tag of the active stack through the child FragmentManager. Returns null
        // when the active root has no stack, the stack is empty, or no fragment holds that tag.
        CLBaseFragment currentFragment = null;
        List<String> list = getLastRootHistoryList();
        if (list == null) {
            return null;
        }

        if (getLastRootHistorySize() > 0) {
            String currentKey = list.get(list.size() - 1);
            currentFragment = (CLBaseFragment) getChildFragmentManager().findFragmentByTag(currentKey);
        }

        return currentFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Pairs with the restore in onCreateView. The nested maps and lists are stored as
        // serializable values, so they go into the bundle whole.
        outState.putString(STORE_KEY_LAST_ROOT, mLastRootKey);
        outState.putSerializable(STORE_KEY_ROOT_HISTORY_LIST, mRootHistoryList);
        outState.putSerializable(STORE_KEY_FRAGMENT_INDEX_MAP, mRootFragmentIndexMap);
        super.onSaveInstanceState(outState);
    }

    /**
     * 开始指定FRAGMENT
     * 导航模式下 每个ROOT是一个单独的界面
     * 设置默认ROOT FRAGMENT
     *
     * @param rootFragment
     */
    public boolean setRootFragment(CLBaseFragment rootFragment) {
        // By default the old root's whole stack is destroyed; use the two-argument overload to
        // keep it for a later switch back.
        return setRootFragment(rootFragment, true);
    }

    public boolean setRootFragment(CLBaseFragment rootFragment, boolean destroyLastRoot) {
        if (rootFragment == null) {
            return false;
        }

        // Selecting the root that is already active changes nothing and returns false, as does a
        // null root.
        if (mLastRootKey != null && mLastRootKey.equals(rootFragment.getFragmentKey())) {
            return false;
        }

        String rootKey = rootFragment.getFragmentKey();
        System.currentTimeMillis();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);

        // The new root's stack and index map are created empty the first time this key is seen.
        List<String> mCurrentHistoryList = getRootHistoryListByKey(rootKey);
        HashMap<String, String> mCurrentRootFragmentIndex = getFragmentIndexByKey(rootKey);
        if (mCurrentHistoryList == null) {
            mCurrentHistoryList = new ArrayList<>();
            mRootHistoryList.put(rootKey, mCurrentHistoryList);
        }

        if (mCurrentRootFragmentIndex == null) {
            mCurrentRootFragmentIndex = new HashMap<>();
            mRootFragmentIndexMap.put(rootKey, mCurrentRootFragmentIndex);
        }

        Fragment currentFragment = getCurrentFragment();
        boolean isNeedDestroyCurrentFragment = false;
        // Destroying the old root drops its stack and every index name, and removes its fragments.
        // The current fragment is only flagged here so that the step below removes it instead of
        // detaching it. This must happen before mLastRootKey is reassigned, since the old root's
        // map is looked up by that key.
        if (destroyLastRoot && currentFragment != null) {
            // 销毁之前的ROOT
            String removeKey;
            List<String> destroyFragmentList = mRootHistoryList.remove(mLastRootKey);
            if (destroyFragmentList != null && destroyFragmentList.size() > 0) {
                for (int i = 0; i < destroyFragmentList.size(); i++) {
                    removeKey = destroyFragmentList.get(i);
                    // 将index删除
                    removeFragmentIndexByTag(removeKey, mLastRootKey);
                    Fragment fragment = (CLBaseFragment) getChildFragmentManager().findFragmentByTag(removeKey);
                    if (fragment != null) {
                        if (removeKey.equals(currentFragment.getTag())) {
                            isNeedDestroyCurrentFragment = true;
                        } else {
                            transaction.remove(fragment);
                        }
                    }
                }
            }
        }

        // When the old root is kept, its top fragment is only detached, so its stack can be
        // restored when that root is selected again.
        if (currentFragment != null) {
            if (isNeedDestroyCurrentFragment) {
                transaction.remove(currentFragment);
            } else {
                transaction.detach(currentFragment);
            }
        }

        Fragment destFragment = null;
        // A root that already has history gets its top fragment reattached or shown, and the
        // rootFragment instance passed in is not used. Otherwise rootFragment is added under its
        // own key, which becomes the first stack entry.
        if (mCurrentHistoryList.size() > 0) {
            String lastKey = mCurrentHistoryList.get(mCurrentHistoryList.size() - 1);
            destFragment = (CLBaseFragment) getChildFragmentManager().findFragmentByTag(lastKey);
        }

        if (destFragment != null) {
            if (destFragment.isDetached()) {
                transaction.attach(destFragment);
            }

            if (destFragment.isHidden()) {
                transaction.show(destFragment);
            }
        } else {
            if (rootFragment.getArguments() == null) {
                rootFragment.setArguments(new Bundle());
            }

            transaction.add(mContentLayoutId, rootFragment, rootKey);
            mCurrentHistoryList.add(rootKey);
        }

        mLastRootKey = rootKey;
        transaction.commitAllowingStateLoss();

        return true;
    }

    /**
     * 添加一个ROOT 根页
     * 导航模式下 每个ROOT是一个单独的界面
     *
     * @param fragment
     */
    public void addRootFragment(Class... fragment) {
        // Each class is created through its no-argument constructor. If that fails the trace is
        // printed and the class is skipped, because obj stays null and fails the instanceof test.
        if (fragment != null) {
            for (Class clazz : fragment) {
                Object obj = null;
                try {
                    obj = clazz.newInstance();
                } catch (java.lang.InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                if (obj instanceof Fragment) {
                    CLBaseFragment mInitFragment = (CLBaseFragment) obj;
                    String rootKey = mInitFragment.getFragmentKey();
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    //不需要做切换动画 只是初始化fragment
                    CLBaseFragment mCurrentFragment = (CLBaseFragment) getChildFragmentManager().findFragmentByTag(rootKey);
                    // Only adds when no fragment with this root key exists yet.
                    if (mCurrentFragment == null) {
                        // Added and detached in one transaction, so the fragment is created
                        // without showing; the root stacks are not touched here.
                        transaction.add(mContentLayoutId, mInitFragment, rootKey);
                        transaction.detach(mInitFragment);
                    }
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }


    /**
     * Builds the tag as the fragment's existing tag (or its toString when it has none), then "_",
     * KEY_PREFIX, "_", and the current thread's running time in milliseconds. Example: tag null
     * and thread time 1234 give "<toString>_Navigation_KEY_PREFIX_1234".
     */
    private String createFragmentKey(CLBaseFragment fragment) {
        StringBuilder builder = new StringBuilder();
        builder.append(fragment.getTag() == null ? fragment.toString() : fragment.getTag());
        builder.append("_");
        builder.append(KEY_PREFIX);
        builder.append("_");
        builder.append(SystemClock.currentThreadTimeMillis());
        return builder.toString();
    }

    /**
     * 移除栈顶的FRAGMENT   最长保留一层
     *
     * @return 移除成功返回true
     */
    public boolean popFragment() {
        boolean bReturn = false;
        // 如果当前栈内的次级层级fragment>=2 则移除并恢复上一级fragment
        if (getLastRootHistorySize() >= 2) {
            pop();
            bReturn = true;
        }
        return bReturn;
    }

    /**
     * 通过TAG获取Index
     *
     * @param tag 检索的FRGAMENT Tag
     * @return FragmentIndex  未找到为空
     */
    private String findFragmentIndexByTag(String tag) {
        // Reverse lookup by a linear scan of the active root's index map. Returns the first
        // matching name in HashMap iteration order, or null.
        HashMap<String, String> mFragmentIndexMap = getLastRootFragmentIndex();
        if (mFragmentIndexMap != null && mFragmentIndexMap.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = mFragmentIndexMap.entrySet().iterator();
            Map.Entry<String, String> itemMap;
            while (iterator.hasNext()) {
                itemMap = iterator.next();
                if (itemMap.getValue().equals(tag)) {
                    return itemMap.getKey();
                }
            }
        }
        return null;
    }


    /**
     * Removes every index name of the given root that maps to the tag. Names are collected first
     * and removed after the scan, because removing from the map while iterating its entrySet would
     * throw ConcurrentModificationException.
     */
    private void removeFragmentIndexByTag(String tag, String rootKey) {
        HashMap<String, String> mFragmentIndexMap = getFragmentIndexByKey(rootKey);
        synchronized (mFragmentIndexMap) {
            if (mFragmentIndexMap != null && mFragmentIndexMap.size() > 0) {
                List<String> removeList = new ArrayList<String>();
                Iterator<Map.Entry<String, String>> iterator = mFragmentIndexMap.entrySet().iterator();
                Map.Entry<String, String> itemMap;
                while (iterator.hasNext()) {
                    itemMap = iterator.next();
                    if (itemMap.getValue().equals(tag)) {
                        removeList.add(itemMap.getKey());
                    }
                }

                for (int i = 0; i < removeList.size(); i++) {
                    mFragmentIndexMap.remove(removeList.get(i));
                }
            }
        }
    }


    /**
     * May return null when the active root has no index map yet.
     */
    private HashMap<String, String> getLastRootFragmentIndex() {
        return mRootFragmentIndexMap.get(mLastRootKey);
    }


    private HashMap<String, String> getFragmentIndexByKey(String rootKey) {
        return mRootFragmentIndexMap.get(rootKey);
    }


    public int getLastRootHistorySize() {
        List<String> list = getLastRootHistoryList();
        return list != null ? list.size() : 0;
    }


    /**
     * Returns null when the active root has no stack, including when mLastRootKey is null and no
     * stack was stored under a null key.
     */
    public List<String> getLastRootHistoryList() {
        return getRootHistoryListByKey(mLastRootKey);
    }


    public List<String> getRootHistoryListByKey(String rootKey) {
        return mRootHistoryList.get(rootKey);
    }


    /**
     * Only changes the history list, not the FragmentManager. If the active root has no list yet,
     * one is created under mLastRootKey, even when that key is null, since HashMap accepts null
     * keys.
     */
    public void addFragmentKeyToLastRoot(String fragmentKey) {
        List<String> list = getLastRootHistoryList();
        if (list == null) {
            list = new ArrayList<String>();
            mRootHistoryList.put(mLastRootKey, list);
        }
        list.add(fragmentKey);
    }


    /**
     * Removes only the first occurrence of the tag from the active stack.
     */
    public void removeLastRootFragmentKey(String fragmentKey) {
        List<String> list = getLastRootHistoryList();
        if (list != null) {
            list.remove(fragmentKey);
        }
    }


    /**
     * Tag of the top fragment of the active stack, or null when that stack is missing or empty.
     */
    public String getLastRootHistoryKey() {
        List<String> list = getLastRootHistoryList();
        String result = null;
        if (list != null && list.size() > 0) {
            result = list.get(list.size() - 1);
        }

        return result;
    }


    public CLBaseFragment findRootFragmentByKey(String rootKey) {
        Fragment mFragment = getChildFragmentManager().findFragmentByTag(rootKey);
        CLBaseFragment baseFragment = null;
        // Any fragment with this tag is returned, but only if it is a CLBaseFragment; otherwise
        // null.
        if (mFragment != null && mFragment instanceof CLBaseFragment) {
            baseFragment = (CLBaseFragment) mFragment;
        }
        return baseFragment;
    }


    public void removeRootFragmentByRootKey(String rootKey) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String removeKey;
        // Drops the root's stack, every index name and its fragments. If it was the active root,
        // mLastRootKey becomes null, so later push and pop calls act on the null key. The root's
        // index map is removed only when its stack had entries.
        List<String> destroyFragmentList = mRootHistoryList.remove(rootKey);
        if (destroyFragmentList != null && destroyFragmentList.size() > 0) {
            for (int i = 0; i < destroyFragmentList.size(); i++) {
                removeKey = destroyFragmentList.get(i);
                // 将index删除
                removeFragmentIndexByTag(removeKey, rootKey);
                CLBaseFragment fragment = (CLBaseFragment) getChildFragmentManager().findFragmentByTag(removeKey);
                transaction.remove(fragment);
            }

            if (rootKey.equals(mLastRootKey)) {
                mLastRootKey = null;
            }

            mRootFragmentIndexMap.remove(rootKey);
        }

        transaction.commitAllowingStateLoss();
    }


    public void removeRootHistoryFragmentByRootKey(String rootKey) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        String removeKey;
        List<String> destroyFragmentList = mRootHistoryList.get(rootKey);
        // Keeps the first entry (the root) and removes everything above it. Example: [R, X, Y]
        // becomes [R]. The root fragment is not attached or shown here, so if it was detached it
        // stays detached.
        if (destroyFragmentList != null && destroyFragmentList.size() > 1) {
            List<String> removeList = new ArrayList<>();
            for (int i = 1; i < destroyFragmentList.size(); i++) {
                removeKey = destroyFragmentList.get(i);
                removeList.add(removeKey);
                // 将index删除
                removeFragmentIndexByTag(removeKey, rootKey);
                CLBaseFragment fragment = (CLBaseFragment) getChildFragmentManager().findFragmentByTag(removeKey);
                transaction.remove(fragment);
            }

            destroyFragmentList.removeAll(removeList);
        }

        transaction.commitAllowingStateLoss();
    }

    public String getLastRootKey() {
        return mLastRootKey;
    }
}
