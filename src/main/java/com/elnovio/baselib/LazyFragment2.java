package com.elnovio.baselib;

/**
 * Loads its data the first time the fragment resumes, which is when a ViewPager with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT shows it. A new view loads again.
 */
public abstract class LazyFragment2 extends BaseFragment {

    private boolean isDataLoaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!isDataLoaded) {
            isDataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        isDataLoaded = false;
        super.onDestroyView();
    }

    protected abstract void loadData();
}
