/*
 * A process-wide singleton for shared group state: a set of group ids, a separate list of group
 * ids, and the GroupService link that BaseServiceShare requires. The set and the list are
 * independent, so adding an id to one never updates the other.
 */
package com.elnovio.groupsdklib.group;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class GroupShare extends BaseServiceShare {

    private static GroupShare instance;

    private Set<String> groupIds = new HashSet<>();

    private List<String> groupIdList = new ArrayList<>();

    private GroupShare() {
    }

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both saw null from each creating an instance.
     */
    public static GroupShare getInstance() {
        if (instance == null) {
            synchronized (GroupShare.class) {
                if (instance == null) {
                    instance = new GroupShare();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the live list itself, so callers add or remove entries directly.
     */
    public List<String> getGroupIdList() {
        return groupIdList;
    }

    public boolean addGroupId(String groupId) {
        // Returns false when the id is already present, as HashSet.add does for duplicates.
        return groupIds.add(groupId);
    }

    public void removeGroupId(String groupId) {
        groupIds.remove(groupId);
    }

    @Override
    protected BaseService getService() {
        return GroupService.getInstance();
    }
}
