package com.elnovio.imsdklib.cache;

import com.elnovio.imsdklib.cache2.ReceiptCache;
import com.elnovio.imsdklib.repository.ImDataRepository;
import com.dravivan.sdklib.component.cache.ICacheManager;

/**
 * The IM module's memory cache: what ReceiptCache keeps about the account's offline pushes
 * (revoked ids, delete and ack times) and ImDataRepository's latest effective time. It is built as
 * pushes arrive and at the offline sync, and cleared when the account leaves.
 */
public class ImCacheManager implements ICacheManager {

    private static ImCacheManager instance;

    private ImCacheManager() {
    }

    public static ImCacheManager getInstance() {
        if (instance == null) {
            synchronized (ImCacheManager.class) {
                if (instance == null) {
                    instance = new ImCacheManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void buildCache() {

    }

    @Override
    public void clearCache() {
        ReceiptCache.clearAll();
        ImDataRepository.getInstance().clearCache();
    }
}
