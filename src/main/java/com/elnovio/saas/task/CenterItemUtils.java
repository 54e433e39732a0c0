/*
 * Picks the entry with the smallest distance from a list of positions paired with distances.
 */
package com.elnovio.saas.task;

import java.util.List;

public class CenterItemUtils {
    public static class CenterViewItem {
        public CenterViewItem(int position, int differ) {
            this.position = position;
            this.differ = differ;
        }

        public int position;
        public int differ;
    }

    /**
     * The <= comparison means that on a tie the later entry wins; for example, differs 4, 2, 2
     * return the third. An empty list throws, because index 0 is read first.
     */
    public static CenterViewItem getMinDifferItem(List<CenterViewItem> differList) {
        CenterViewItem centerViewItem = differList.get(0);
        for (int i = 0; i < differList.size(); i++) {
            if (differList.get(i).differ <= centerViewItem.differ) {
                centerViewItem = differList.get(i);
            }
        }
        return centerViewItem;
    }
}
