/*
 * Keeps the registered BaseItemProviders in a SparseArray keyed by their viewType, which
 * MultipleItemRvAdapter looks up for each row.
 */
package com.elnovio.baselib.adapter;

import android.util.SparseArray;

/**
 * The item providers of a MultipleItemRvAdapter, by view type.
 */
public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> itemProviders = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        if (provider == null) {
            throw new ItemProviderException("ItemProvider can not be null");
        }
        // A provider whose viewType is already registered replaces the earlier one without error.
        itemProviders.put(provider.viewType(), provider);
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return itemProviders;
    }
}
