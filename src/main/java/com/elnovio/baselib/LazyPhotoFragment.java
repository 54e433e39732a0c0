/*
 * Both onViewCreated and setUserVisibleHint call tryLoadData, so whichever happens second, with
 * the other condition already met, starts the load. getUserVisibleHint is true by default, so
 * outside a pager the load runs from onViewCreated.
 */
package com.elnovio.baselib;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnovio.baselib.media.image.photo.PhotoFragment;

/**
 * PhotoFragment (take, choose and crop photos) that loads its data like LazyFragment: once the
 * view exists and the fragment is visible.
 */
public abstract class LazyPhotoFragment extends PhotoFragment {

    private boolean isViewCreated;
    private boolean isDataLoaded;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadData();
    }

    private void tryLoadData() {
        if (isViewCreated && getUserVisibleHint() && !isDataLoaded) {
            // Set before loadData, so a visibility change fired during loadData cannot start a
            // second load.
            isDataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing both lets the next view load again; a hint change while no view exists only
        // waits.
        isViewCreated = false;
        isDataLoaded = false;
        super.onDestroyView();
    }

    protected abstract void loadData();
}
