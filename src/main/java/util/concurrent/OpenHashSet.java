/*
 * A hash set that keeps its keys in one array with linear probing. The array length is a power of
 * two, so a slot index is hash & mask. add places a key in the first free slot of its probe run
 * and doubles the table once size reaches threshold. remove finds the key and calls shiftBack to
 * close the gap, so later keys in the same run can still be found. Keys must be non-null because
 * hashCode is called on them.
 */
package util.concurrent;

/**
 * Open-addressing hash set with linear probing.
 *
 */
public final class OpenHashSet<T> {
    /** The hash table keys. */
    public T[] table;

    /** The mask for wrapping the table indices. */
    public int mask;

    /** The number of occupied slots. */
    public int size;

    /** The load fraction. */
    public final float loadFactor;

    /** The resize threshold. */
    public int threshold;

    public OpenHashSet() {
        // With these defaults, the threshold is 16 * 0.75 = 12.
        this(16, 0.75f);
    }
    /**
     * Constructs an OpenHashSet with the given capacity and load factor.
     * @param capacity the initial capacity, positive
     * @param loadFactor the load factor, between 0 and 1
     */
    public OpenHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;

        // Rounding up keeps the mask valid. A capacity of 10 becomes 16, giving mask 15 and, at
        // 0.75, threshold 12.
        capacity = PowerOfTwo.nextPowerOfTwo(capacity);

        this.mask = capacity - 1;
        this.threshold = (int)((float)capacity * loadFactor);

        @SuppressWarnings("unchecked")
        T[] t = (T[])new Object[capacity];
        this.table = t;
    }
    public static int hash(int x) {
        // The product's high 16 bits are folded into the low bits, so the bits kept by the mask
        // also depend on the high bits of hashCode.
        final int h = x * -1640531527;
        return h ^ (h >>> 16);
    }

    public boolean add(T key) {
        T[] tab = table;
        int mask = this.mask;
        int idx = hash(key.hashCode()) & mask;

        T e = tab[idx];
        if (e != null) {
            if (e.equals(key)) {
                return false;
            }
            for (;;) {
                // Addition binds tighter than &, so this is (idx + 1) & mask, and with mask 15
                // slot 15 wraps to 0.
                idx = idx + 1 & mask;
                e = tab[idx];
                if (e == null) {
                    break;
                }
                if (e.equals(key)) {
                    return false;
                }
            }
        }
        tab[idx] = key;

        // Growing once size reaches the threshold keeps empty slots in the table, and every probe
        // loop relies on them to end. With 16 slots at 0.75, the 12th add doubles the table to 32.
        if (++size >= threshold) {
            resize();
        }

        return true;
    }
    public Object[] getTable() {
        return table;
    }

    public void resize() {
        T[] tab = this.table;
        int pos = tab.length;

        int capacity = pos << 1;
        int mask = capacity - 1;

        Object[] newTab = new Object[capacity];
        // The scan runs backward from the end of the old table and skips empty slots. It stops
        // once all size keys have moved, without scanning the rest.
        for (int remaining = this.size; remaining != 0; remaining--) {
            Object key;
            do {
                key = tab[--pos];
            } while (key == null);
            int idx = hash(key.hashCode()) & mask;
            while (newTab[idx] != null) {
                idx = idx + 1 & mask;
            }

            newTab[idx] = tab[pos];
        }

        this.mask = mask;
        // The threshold follows the new capacity: 32 * 0.75 = 24.
        this.threshold = (int)((float)(mask + 1) * loadFactor);
        @SuppressWarnings("unchecked")
        T[] t = (T[])newTab;
        this.table = t;
    }
    public boolean remove(T key) {
        T[] tab = table;
        int mask = this.mask;
        int idx = hash(key.hashCode()) & mask;

        Object k = tab[idx];
        // An empty home slot means the key was never inserted, since add would have placed it
        // there or later in the same run.
        if (k == null) {
            return false;
        }
        if (k.equals(key)) {
            return shiftBack(idx, tab, mask);
        }
        for (;;) {
            idx = idx + 1 & mask;
            k = tab[idx];
            if (k == null) {
                return false;
            }
            if (k.equals(key)) {
                return shiftBack(idx, tab, mask);
            }
        }
    }


    /**
     * Backward-shift deletion scans the slots after pos until it finds an empty one. A key at last
     * whose home slot is not cyclically inside (pos, last] could not be reached past a gap at pos,
     * so it moves into pos and the gap moves to last. For example, with mask 7 and pos 2, a key in
     * slot 3 whose home is 2 moves to slot 2, and if slot 4 is empty, slot 3 is cleared.
     */
    public boolean shiftBack(int pos, T[] tab, int mask) {
        --size;
        int last;
        T t;
        for (int idx = pos + 1;; idx = last + 1) {
            last = idx & mask;
            t = tab[last];
            if (t == null) {
                break;
            }
            int following = hash(t.hashCode()) & mask;
            // The two branches test the same range, one for a run that has not wrapped past the
            // end of the table and one for a run that has.
            if (pos <= last) {
                if (pos >= following || following > last) {
                    tab[pos] = t;
                    pos = last;
                }
            } else if (pos >= following && following > last) {
                tab[pos] = t;
                pos = last;
            }
        }

        // Clearing the slot where the gap finally rests keeps exactly size keys in the table.
        tab[pos] = null;

        return true;
    }
}
