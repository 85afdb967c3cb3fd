// Stand-in for LitePal (org.litepal), written from the app's callers.
package org.litepal;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Store;

import java.util.Collection;
import java.util.List;

/** Static queries over the model tables; conditions are a where clause with ? and then its arguments. */
public final class LitePal {
    /**
     * There is no initialize(context) and no litepal.xml; Store opens the database itself on first
     * use.
     */
    private LitePal() {
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** All rows, or the rows with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return Store.findByIds(modelClass, false, ids);
    }

    /** As findAll, and with isEager each row's List children are loaded too. */
    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager, long... ids) {
        return Store.findByIds(modelClass, isEager, ids);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return Store.exists(modelClass, conditions);
    }

    /** Saves each object in one transaction; true if all were saved. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return Store.saveAll(collection);
    }

    public static int delete(Class<?> modelClass, long id) {
        return Store.deleteById(modelClass, id);
    }

    /** Deletes the matching rows (all rows without conditions); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Store.deleteAll(modelClass, conditions);
    }
}
