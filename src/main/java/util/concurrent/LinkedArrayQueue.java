/*
 * An append-only queue stored as a chain of arrays. Each array has blockSize item slots plus one
 * final slot that holds the next array. offer writes into the tail array and links a new array
 * when the tail is full. forEachUntil and anyMatch walk from head, stop within an array at the
 * first null and stop entirely once the callback returns true. size counts the filled slots of the
 * tail array only.
 */
package util.concurrent;

import io.reactivex.Observer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.util.NotificationLite;

public class LinkedArrayQueue<T> {
    public final int blockSize;
    public final Object[] head;
    public Object[] tail;
    public int size;

    public LinkedArrayQueue(final int bufferSize) {
        this.blockSize = bufferSize;
        Object[] array = new Object[bufferSize + 1];
        this.head = array;
        this.tail = array;
    }
    public void offer(final T value) {
        final int mask = blockSize;
        int idx = this.size;
        // With blockSize 4, the fifth offer finds size 4, links a new array into slot 4, writes
        // the value at index 0 and sets size to 1.
        if (idx == mask) {
            final Object[] next = new Object[mask + 1];
            final Object[] arr = this.tail;
            arr[mask] = next;
            this.tail = next;
            idx = 0;
        }
        tail[idx] = value;
        this.size = idx + 1;
    }
    public void forEachUntil(final ItemPredicate<? super T> consumer) {
        Object[] array = this.head;
        final int bs = blockSize;
        while (array != null) {
            for (int i = 0; i < bs; i++) {
                Object o = array[i];
                // A null marks the end of the filled slots, so a stored null would hide every
                // later item from iteration.
                if (o == null) {
                    break;
                } else if (consumer.test((T)o)) {
                    return;
                }
            }
            // The link slot is null in the last array, which ends the walk.
            array = (Object[])array[bs];
        }
    }
    public void setFirst(final T value) {
        // This overwrites slot 0 of the first array whatever the current size is.
        this.head[0] = value;
    }

    /**
     * Predicate used by {@link #forEachUntil}; returning true stops the iteration.
     * @param <T> the input type

     */
    public interface ItemPredicate<T> extends Predicate<T> {
        @Override
        boolean test(T o) ;
    }
    /**
     * Returns true at the first value for which NotificationLite.accept returns true.
     */
    public <U> boolean anyMatch(final Observer<? super U> consumer) {
        int mask = blockSize;
        Object[] array = this.head;
        while (array != null) {
            for (int i = 0; i < mask; i++) {
                Object v = array[i];
                if (v == null) {
                    break;
                } else if (NotificationLite.accept(v, consumer)) {
                    return true;
                }
            }
            array = (Object[])array[mask];
        }
        return false;
    }

}
