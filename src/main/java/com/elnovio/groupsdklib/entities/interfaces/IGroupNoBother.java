package com.elnovio.groupsdklib.entities.interfaces;

/**
 * Integer codes for the no-bother setting, off and on.
 */
public interface IGroupNoBother {
    int GROUP_NO_BOTHER_FALSE = 0;
    int GROUP_NO_BOTHER_TRUE = 1;
}
