// Stand-in for LitePal (org.litepal), written from the app's callers.
package org.litepal;

import org.litepal.crud.Store;

import java.util.List;

/** The result of LitePal.where(...): the conditions are a where clause with ? and then its arguments. */
public final class FluentQuery {
    /**
     * Holds only the where clause; there is no select, order or limit.
     */
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Store.find(modelClass, false, null, conditions);
    }

    public <T> T findFirst(Class<T> modelClass) {
        return findFirst(modelClass, false);
    }

    /** The first matching row, or null; with isEager its List children are loaded too. */
    public <T> T findFirst(Class<T> modelClass, boolean isEager) {
        List<T> rows = Store.find(modelClass, isEager, "1", conditions);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
