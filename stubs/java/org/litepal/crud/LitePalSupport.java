// Stand-in for LitePal 3.x (org.litepal.crud.LitePalSupport): base class of stored models; save() inserts the row, or updates it once it has an id.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /** The row id; 0 until saved or loaded. */
    protected long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean save() {
        return LitePal.save(this);
    }
}
