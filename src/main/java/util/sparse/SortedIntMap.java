package util.sparse;

/**
 * SparseArrays map integers to Objects. Unlike a normal array of Objects,
 * there can be gaps in the indices. Keys are plain ints, so they are not
 * auto-boxed.
 *
 * <p>Note that this container keeps its mappings in an array data structure,
 * using a binary search to find keys. Adds and removes
 * require inserting and deleting entries in the array.</p>
 *
 * <p>It is possible to iterate over the items in this container using
 * {@link #keyAt(int)} and {@link #valueAt(int)}. Iterating over the keys using
 * <code>keyAt(int)</code> with ascending values of the index will return the
 * keys in ascending order, or the values corresponding to the keys in ascending
 * order in the case of <code>valueAt(int)</code>.</p>
 *
 */
public class SortedIntMap<E> implements Cloneable {
    /**
     * Marker stored in values by remove. A key whose value is this object counts as absent until
     * compact drops it. It is compared by identity, so it never equals a caller's value.
     */
    public static final Object tombstone = new Object();


    /**
     * Creates a new SparseArray containing no mappings.
     */
    public SortedIntMap() {
        // The default capacity is whatever ArrayHelpers.capacityFor makes of 10.
        this(10);
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void put(int key, E value) {
        // Fast path. An empty map or a key above the current largest goes at the end, so no search
        // or shift is needed and keys stay ascending. An equal key falls through to insert, which
        // replaces the value.
        if (size == 0 || key > keys[size - 1]) {
            // this is the unique case where we can safely assume that we need to append at the end of the array
            // gc if usefull and needed
            if (gcPending && size >= keys.length) {
                compact();
            }
            int index = size;
            if (index >= keys.length) {
                // Growth copies the whole old arrays; the new tail slots start as 0 and null.
                int n = ArrayHelpers.capacityFor(index + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }
            keys[index] = key;
            values[index] = value;
            this.size = index + 1;
            return;
        }
        insert(key, value);
    }

    /**
     * Removes all key-value mappings from this SparseArray.
     */
    public void clear() {
        int n = size;
        // Only values are nulled, so their objects can be collected. Stale keys past size are
        // never read, because every lookup is bounded by size.
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        size = 0;
        // Any tombstones were inside the cleared range, so nothing is left to compact.
        gcPending = false;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public SortedIntMap<E> clone() {
        SortedIntMap<E> clone = null;
        try {
            clone = (SortedIntMap<E>) super.clone();
            // The backing arrays are copied so puts and removes on either map don't reach the
            // other; the stored value objects are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            // Cannot happen, since this class implements Cloneable.
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Removes the entries marked as {@link #tombstone}, shifting the
     * remaining ones down while keeping their order.
     */
    public final void compact() {
        // compact the array
        final int n = size;
        final int[] keys = this.keys;
        final Object[] values = this.values;
        Object val;
        // i0 is the write position and never passes i, so entries only move down and keep their
        // order. Example: keys [1,2,3] with values [a,T,b] become keys [1,3], values [a,b], size
        // 2.
        int i0 = 0;

        for (int i = 0; i < n; i++) {
            val = values[i];

            if (val != tombstone) {
                if (i != i0) {
                    keys[i0] = keys[i];
                    values[i0] = val;
                    // Clears the vacated slot so the moved value is not held twice.
                    values[i] = null;
                }
                i0++;
            }
        }

        gcPending = false;
        size = i0;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public E get(int key) {
        return get(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    @SuppressWarnings("unchecked")
    public E get(int key, E valueIfKeyNotFound) {
        // Tombstoned entries keep their keys, so a hit may still be a removed entry; that is why
        // the value is checked. get does not compact.
        int i = ArrayHelpers.binarySearch(keys, size, key);

        if (i < 0 || values[i] == tombstone) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }

    /**
     * Returns the index for which {@link #keyAt} would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     */
    public int indexOfKey(int key) {
        // Compacting first makes the index agree with keyAt and valueAt, which also compact.
        if (gcPending) {
            compact();
        }

        return ArrayHelpers.binarySearch(keys, size, key);
    }

    /**
     * Returns an index for which {@link #valueAt} would return the
     * specified key, or a negative number if no keys map to the
     * specified value.
     * Beware that this is a linear search, unlike lookups by key,
     * and that multiple keys can map to the same value and this will
     * find only one of them.
     * Note also that this method compares values by identity.
     */
    public int indexOfValue(E value) {
        if (gcPending) {
            compact();
        }

        // Identity compare; a null argument matches the first null value.
        for (int i = 0; i < size; i++)
            if (values[i] == value) {
                return i;
            }

        return -1;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * SparseArrays stores.
     *
     * <p>The keys corresponding to indices in ascending order are guaranteed to
     * be in ascending order, e.g., <code>keyAt(0)</code> will return the
     * smallest key and <code>keyAt(size()-1)</code> will return the largest
     * key.</p>
     */
    public int keyAt(int index) {
        // The index refers to the compacted array, so only indexes below size() are meaningful.
        if (gcPending) {
            compact();
        }

        return keys[index];
    }


    /**
     * Replaces an existing value, reuses a tombstoned slot at the insertion point, or shifts later
     * entries up by one.
     */
    public void insert(int key, E value) {
        int i = ArrayHelpers.binarySearch(keys, size, key);

        if (i >= 0) {
            // This also covers a key whose value is a tombstone; storing here revives it.
            values[i] = value;
        } else {
            // ~i is the insertion point: the first index whose key is greater than key.
            i = ~i;

            // The dead slot holds the next larger key, so keys[i-1] < key < keys[i+1] and
            // overwriting keeps the order without any shift.
            if (i < size && values[i] == tombstone) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // Compact only when that could avoid growing the arrays.
            if (gcPending && size >= keys.length) {
                compact();

                // search again because indices may have changed
                i = ~ArrayHelpers.binarySearch(keys, size, key);
            }

            if (size >= keys.length) {
                final int n = ArrayHelpers.capacityFor(size + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Moves entries i..size-1 up one slot; arraycopy handles the overlapping ranges.
            // Example: keys [1,5,9] with key 3 gives i=1 and [1,3,5,9].
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void remove(int key) {
        int i = ArrayHelpers.binarySearch(keys, size, key);

        if (i >= 0) {
            if (values[i] != tombstone) {
                // Lazy delete. The key stays so positions and search are untouched, and the size
                // field still counts the entry until the next compaction.
                values[i] = tombstone;
                gcPending = true;
            }
        }
    }

    /**
     * Returns the number of key-value mappings that this SparseArray
     * currently stores.
     */
    public int size() {
        // The size field includes tombstones; compacting first returns the live count.
        if (gcPending) {
            compact();
        }

        return size;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     *
     * <p>The values corresponding to indices in ascending order are guaranteed
     * to be associated with keys in ascending order, e.g.,
     * <code>valueAt(0)</code> will return the value associated with the
     * smallest key and <code>valueAt(size()-1)</code> will return the value
     * associated with the largest key.</p>
     */
    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (gcPending) {
            compact();
        }

        return (E) values[index];
    }


    /**
     * Returns a string representation of the object.
     */
    @Override
    public String toString() {
        // size() compacts first, so the loop below can use the size field directly.
        if (size() <= 0) {
            return "{}";
        }

        // 28 characters per entry is only a presizing guess.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');

        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }

            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);

            // A map stored in itself prints a placeholder instead of recursing without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }

        buffer.append('}');
        return buffer.toString();
    }


    // ===============================================================
    // Creates a new SparseArray containing no mappings that will not
    // require any additional memory allocation to store the specified
    // number of mappings.
    // ===============================================================
    public SortedIntMap(int initialCapacity) {
        // Zero capacity uses the shared empty arrays; the first put grows them.
        if (initialCapacity == 0) {
            keys = ArrayHelpers.EMPTY_INTS;
            values = ArrayHelpers.EMPTY_OBJECTS;
        } else {
            final int n = ArrayHelpers.capacityFor(initialCapacity);
            keys = new int[n];
            values = new Object[n];
        }
    }

    public int[] keys;
    public Object[] values;
    public boolean gcPending = false;
    public int size;
}
