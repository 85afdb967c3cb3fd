// Stand-in for LitePal (org.litepal.crud), written from the app's callers.
package org.litepal.crud;

/**
 * A model stored as a row of its class's table (see Store). transient keeps the row id out of Gson,
 * which the app uses to send these models to its server.
 */
public class LitePalSupport {
    transient long baseObjId;

    /** Inserts the row, or updates it if this object already has one; links saved List children to it. */
    public boolean save() {
        return Store.save(this);
    }

    /** Updates the rows that match the conditions (where clause, then its arguments), or saves if none match. */
    public boolean saveOrUpdate(String... conditions) {
        return Store.saveOrUpdate(this, conditions);
    }

    /** Writes this object's values into the row with the given id; returns the rows changed. */
    public int update(long id) {
        // Writes every column; LitePal's update skips fields still at their default values.
        return Store.update(this, id);
    }

    /** Deletes this object's row; returns the rows deleted. */
    public int delete() {
        return Store.delete(this);
    }
}
