package com.elnovio.baselib.permission;

/**
 * A pending permission request held while its rationale is shown: resume asks the system,
 * cancel reports the permissions as denied.
 */
public interface Rationale {

    void resume();

    void cancel();
}
