// Stand-in for LitePal 3.x (org.litepal.FluentQuery): a query built in steps (where, order, limit, offset) and run by find.
package org.litepal;

import java.util.List;

public class FluentQuery {

    String[] conditions;
    String orderBy;
    String limit;
    String offset;

    /** conditions[0] is the where clause with ? placeholders, the rest its arguments. */
    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public FluentQuery offset(int value) {
        this.offset = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, this);
    }

    /** Eager loading of associations: the models have none, so this is find(modelClass). */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return find(modelClass);
    }
}
