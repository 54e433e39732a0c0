/*
 * Pairs one collection entry with whether it was added or deleted. Both values are set in the
 * constructor and can only be read back through getters.
 */
package com.dravivan.circlelib.entities;

/**
 * 收藏变化通知
 */
public class CollectionChangeNotify {
    public enum Type {
        ADD,DELETE
    }
    private CollectionEntity entity;
    private Type type;

    public CollectionEntity getEntity() {
        return entity;
    }

    public Type getType() {
        return type;
    }

    public CollectionChangeNotify(final CollectionEntity entity, final Type type) {
        this.entity = entity;
        this.type = type;
    }
}
