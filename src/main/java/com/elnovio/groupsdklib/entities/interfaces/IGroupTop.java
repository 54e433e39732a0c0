package com.elnovio.groupsdklib.entities.interfaces;

/**
 * Integer codes for the pinned-to-top setting, off and on.
 */
public interface IGroupTop {
    int GROUP_TOP_FALSE = 0;
    int GROUP_TOP_TRUE = 1;
}
