package com.elnovio.groupsdklib.entities.interfaces;

/**
 * Two integer role codes shared by whatever implements this interface.
 */
public interface IGroupUserRole {
    int MNG = 9;
    int NORMAL = 10;
}
