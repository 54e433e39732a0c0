/*
 * Abstract pair of hooks for subclasses: execute and busy, both without arguments or result.
 */
package com.elnovio.baselib.arouter;

public abstract class CallTask {
    public abstract void execute();
    public abstract void busy();
}
