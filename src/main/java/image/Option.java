package image;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

/**
 * An option identified by its key, with a default value.
 */
public final class Option<T> {
    /**
     * Shared no-op updater. An option using it adds nothing to a digest, neither key nor value.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {

        }
    };

    public final String key;

    public final T value;

    public final Updater<T> updater;

    /**
     * Lazily filled. Concurrent first calls may each encode the key; volatile makes any written
     * array visible.
     */
    public volatile byte[] keyBytes;

    /**
     * @param key      the key identifying this option.
     * @param value    the default value (can be null).
     * @param updater  the {@link Updater} that fills a {@link MessageDigest} with the key and value.
     */
    public Option(String key, T value, Updater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    /**
     * @param key      the key identifying this option.
     * @param value    the default value (can be null).
     * @param updater  the {@link Updater} that fills a {@link MessageDigest} with the key and value.
     */
    public static <T> Option<T> of(String key, T value, Updater<T> updater) {
        return new Option<>(key, value, updater);
    }

    @SuppressWarnings("unchecked")
    public static <T> Updater<T> emptyUpdater() {
        // The unchecked cast holds only because EMPTY_UPDATER never reads its value.
        return (Updater<T>) EMPTY_UPDATER;
    }

    /** Equivalent to calling {@link #of(String, Object, Updater)} with a null value and an empty updater. */
    public static <T> Option<T> withKey(String key) {
        return new Option<>(key, null /*value*/, emptyUpdater());
    }

    /** Equivalent to calling {@link #of(String, Object, Updater)} with an empty updater. */
    public static <T> Option<T> withValue(String key, T value) {
        return new Option<>(key, value, emptyUpdater());
    }

    public T getValue() {
        return value;
    }

    public final byte[] getKeyBytes() {
        if (keyBytes == null) {
            // Encoded once and reused on every digest update.
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the key. Options sharing a key but with different defaults or
        // updaters are equal and replace each other in Options.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    public void updateDigest(T value, MessageDigest messageDigest) {
        // Digests the given value, not this option's default, together with the cached key bytes.
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" +
                "key='" + key + '\'' +
                '}';
    }

    /** An interface for updating {@link MessageDigest} with {@link Option} key and value data. */
    public interface Updater<T> {
        /**
         * Updates the given {@link MessageDigest} with the {@link Option} key and value data.
         * @param keyBytes The option key.
         * @param value The option value.
         * @param messageDigest The message digest to update.
         */
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
