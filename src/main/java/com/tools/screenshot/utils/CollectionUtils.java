/*
 * Null-tolerant helpers that map, filter and turn collections into arrays through two callbacks:
 * Function converts one element and Generator allocates a typed array of a requested size. Methods
 * that return lists always return a new ArrayList, which is empty for null input. Methods that
 * return arrays return null for null or empty input.
 */
package com.tools.screenshot.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectionUtils {

    private CollectionUtils() { }

    @NonNull
    public static <A, B> List<B> convert(@Nullable Collection<A> source, @NonNull Function<A, B> converter) {
        // A null predicate keeps every converted element.
        return convertAndFilter(source, converter, null);
    }

    @NonNull
    public static <A, B> List<B> convertAndFilter(@Nullable Collection<A> source, @NonNull Function<A, B> converter, @Nullable Predicate<B> predicate) {
        List<B> list = new ArrayList<>();

        if (source != null) {
            for (A object : source) {
                B value = converter.apply(object);
                // The predicate tests the converted value, not the source element;
                // filterAndConvert does the reverse and converts only the elements that pass.
                if (predicate == null || predicate.apply(value)) {
                    list.add(value);
                }
            }
        }

        return list;
    }

    @Nullable
    public static <A, B> B[] convertToArray(@Nullable Collection<A> source, @NonNull Function<A, B> converter, @NonNull Generator<B> generator) {
        final B[] array;
        if (source == null || source.isEmpty()) {
            array = null;
        } else {
            // The generator must return an array of at least source.size() slots, which are filled
            // in iteration order; for example, a two-element set yields a length-2 array with
            // indexes 0 and 1 set.
            array = generator.generate(source.size());
            int i = 0;
            for (A a : source) {
                array[i] = converter.apply(a);
                i ++;
            }
        }
        return array;
    }

    public static <E> void filter(Collection<E> collection, Predicate<E> predicate) {
        // Removes rejected elements in place through Iterator.remove, so the collection must
        // support removal; a null or empty collection, or a null predicate, leaves it unchanged.
        if (isEmpty(collection) || predicate == null) return;
        for (Iterator<E> iter = collection.iterator(); iter.hasNext(); ) {
            E element = iter.next();
            if (!predicate.apply(element)) {
                iter.remove();
            }
        }
    }

    @NonNull
    public static <A, B> List<B> filterAndConvert(@Nullable Collection<A> source, @Nullable Predicate<A> predicate, @NonNull Function<A, B> converter) {
        List<B> list = new ArrayList<>();

        if (source != null) {
            for (A object : source) {
                // The converter runs only after the predicate accepts, so it never sees rejected
                // elements.
                if (predicate == null || predicate.apply(object)) {
                    list.add(converter.apply(object));
                }
            }
        }

        return list;
    }

    public static <E> boolean isEmpty(@Nullable Collection<E> collection) {
        return collection == null || collection.isEmpty();
    }

    @NonNull
    public static <A, B> List<B> listFromArray(A[] array, Function<A, B> function) {
        List<B> list = new ArrayList<>();
        if (array != null) {
            for (A a : array) {
                list.add(function.apply(a));
            }
        }
        return list;
    }

    /**
     * Removes every null in place; like filter, it needs an iterator that supports remove.
     */
    public static <E> void omitNulls(Collection<E> collection) {
        if (isEmpty(collection)) return;

        for (Iterator<E> iter = collection.iterator(); iter.hasNext(); ) {
            E element = iter.next();
            if (element == null) {
                iter.remove();
            }
        }
    }

    @Nullable
    public static <A, B> B[] toArray(Collection<A> collection, Function<A, B> converter, Generator<B> generator) {
        B[] array = null;
        if (!isEmpty(collection)) {
            array = generator.generate(collection.size());
            int i = 0;
            for (A entry : collection) {
                array[i] = converter.apply(entry);
                i++;
            }
        }
        return array;
    }

    @Nullable
    public static <T> T[] toArray(@Nullable Collection<T> collection, @NonNull Generator<T> generator) {
        // An array of exactly the collection's size lets Collection.toArray fill and return that
        // same array; null or empty input gives null rather than an empty array.
        return !isEmpty(collection)
                ? collection.toArray(generator.generate(collection.size()))
                : null;
    }

    public interface Function<A, B> {

        B apply(A a);
    }

    public interface Generator<T> {

        /**
         * Must return an array of length n; the array helpers write into every index.
         */
        @NonNull T[] generate(int n);
    }
}
