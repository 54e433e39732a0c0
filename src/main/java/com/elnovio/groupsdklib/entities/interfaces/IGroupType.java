package com.elnovio.groupsdklib.entities.interfaces;

/**
 * Group type codes kept in GroupEntity.getType(); 0 is the only type reqCreateGroup accepts.
 */
public interface IGroupType {
    int GROUP_TYPE_NORMAL = 0;
}
