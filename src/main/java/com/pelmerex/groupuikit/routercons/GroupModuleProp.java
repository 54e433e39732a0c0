/*
 * Holds a single static boolean flag that starts as true and can be changed.
 */
package com.pelmerex.groupuikit.routercons;

public class GroupModuleProp {
    public static boolean isAppModule = true;
}
