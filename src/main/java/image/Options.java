/*
 * Keeps a map from each Option to its chosen value and acts as a cache key. get falls back to the
 * option's default, set and putAll write into the map, and updateDiskCacheKey passes each entry to
 * its option's updater in map order. Equality and hash come only from the map, so two Options with
 * the same entries count as the same key.
 */
package image;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * A map of {@link Option} to values.
 */
public final class Options implements Key {

    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @SuppressWarnings("unchecked")
    public static <T> void updateKey(Option<T> option, Object value, MessageDigest messageDigest) {
        // The unchecked cast holds because set only stores a value of the option's own type T.
        option.updateDigest((T) value, messageDigest);
    }

    public Options() {
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            updateKey(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // Using containsKey instead of a null check lets an explicitly set null override a
        // non-null default.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    public void putAll(Options other) {
        values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
    }

    @SuppressWarnings("unchecked")
    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }
}
