package com.elnovio.baselib;

import com.elnovio.baselib.media.image.photo.PhotoFragment;

/**
 * PhotoFragment (take, choose and crop photos) that loads its data like LazyFragment2: the first
 * time it resumes.
 */
public abstract class LazyPhotoFragment2 extends PhotoFragment {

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
