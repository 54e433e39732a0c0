/*
 * Lets implementing types report a numeric kind through getType.
 */
package com.elnovio.busi.entities.local;

public interface IDepartment {
    int getType();

}
