/*
 * Null-tolerant helpers over java.util.List that take the project's own Predicate, Consumer,
 * Function and DoublePredicate types, covering removal, search, filtering, mapping, summing, tree
 * walks, and string joining and splitting. Most methods return early, or return 0, -1, false or a
 * new empty ArrayList, when the list or a callback is null instead of throwing. Methods that build
 * results return fresh ArrayLists and leave the input alone, while remove and removeRange change
 * the given list in place.
 */
package com.obtador.lib_common.utils;

import com.obtador.lib_common.function.Consumer;
import com.obtador.lib_common.function.DoublePredicate;
import com.obtador.lib_common.function.Function;
import com.obtador.lib_common.function.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ListUtil {

    public static <T> void remove(List<T> list, Predicate<T> predicate) {
        if (list == null || predicate == null) {
            return;
        }

        // Removing through the iterator is what allows deletion during the walk; list.remove
        // inside a for-each loop would throw ConcurrentModificationException on an ArrayList.
        for (Iterator<T> iterator = list.iterator(); iterator.hasNext();) {
            T t = iterator.next();
            if (predicate.test(t)) {
                iterator.remove();
            }
        }
    }

    public static <T> void removeRange(List<T> list, int startIndex, int count) {
        if (list == null) return;

        // Walking from the end keeps the indices still to be checked stable as items are removed:
        // for size 5, startIndex 1 and count 2 it removes index 2, then index 1, leaving the old
        // items 0, 3 and 4. A count of zero or less removes nothing.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (i >= startIndex && i < startIndex + count) {
                list.remove(i);
            }
        }
    }

    public static <T> int findFirstIndex(List<T> list, Predicate<T> predicate) {
        if (list == null || predicate == null) {
            // -1 serves both for null arguments and for no match.
            return -1;
        }

        for (int i = 0; i < list.size(); i++) {
            T t = list.get(i);
            if (predicate.test(t)) {
                return i;
            }
        }

        return -1;
    }

    public static <T> void find(List<T> list, Predicate<T> predicate, Consumer<T> action) {
        if (list == null || predicate == null || action == null) {
            return;
        }

        // Calls action for every matching element in list order, not just the first one.
        for (T t : list) {
            if (predicate.test(t)) {
                action.accept(t);
            }
        }
    }

    public static <T> void find(List<T> list, Predicate<T> predicate, Consumer<T> matchAction, Consumer<T> notMatchAction) {
        if (list == null || predicate == null || matchAction == null || notMatchAction == null) {
            return;
        }

        // Each element goes to exactly one of the two consumers.
        for (T t : list) {
            if (predicate.test(t)) {
                matchAction.accept(t);
            } else {
                notMatchAction.accept(t);
            }
        }
    }

    public static <T> ArrayList<T> distinct(List<T> list, DoublePredicate<T, T> predicate) {
        if (list == null || predicate == null) {
            return new ArrayList<>();
        }

        final ArrayList<T> rc = new ArrayList<>();
        // Keeps the first element of each group the predicate calls equal and preserves order,
        // calling predicate with (already kept, candidate). With plain equality, [1, 2, 1, 3]
        // becomes [1, 2, 3]. Each element is checked against every kept one, so the cost grows
        // with the square of the size.
        for (T t : list) {
            int index = findFirstIndex(rc, t1 -> predicate.test(t1, t));
            if (index == -1) {
                rc.add(t);
            }
        }

        return rc;
    }

    public static <T, R> ArrayList<R> map(List<T> list, Function<T, R> func) {
        if (list == null || func == null) {
            return new ArrayList<>();
        }

        final ArrayList<R> rc = new ArrayList<>();
        for (T t : list) {
            R r = func.apply(t);
            rc.add(r);
        }

        return rc;
    }

    public static <T> int sumInt(List<T> list, Function<T, Integer> func) {
        if (list == null || func == null) {
            return 0;
        }

        int rc = 0;
        for (T t : list) {
            // The Integer from func is unboxed here, and the running sum uses int arithmetic, so
            // totals past Integer.MAX_VALUE wrap to negative.
            int r = func.apply(t);
            rc += r;
        }

        return rc;
    }

    public static <T> int sumIntIf(List<T> list, Predicate<T> predicate, Function<T, Integer> func) {
        if (list == null || func == null) {
            return 0;
        }

        int rc = 0;
        for (T t : list) {
            // func is applied only to elements the predicate accepts: for [2, 5, 7] with an
            // identity func and an even-number predicate, the result is 2.
            if (predicate.test(t)) {
                int r = func.apply(t);
                rc += r;
            }
        }

        return rc;
    }

    public static <T> int countInt(List<T> list, Predicate<T> predicate) {
        if (list == null || predicate == null) {
            return 0;
        }

        int rc = 0;
        for (T t : list) {
            if (predicate.test(t)) {
                rc++;
            }
        }

        return rc;
    }

    public static <T> List<T> filter(List<T> list, Predicate<T> predicate) {
        if (list == null || predicate == null) {
            return new ArrayList<>();
        }

        List<T> rc = new ArrayList<>();
        for (T t : list) {
            if (predicate.test(t)) {
                rc.add(t);
            }
        }

        return rc;
    }

    public static <T> void forEachTree(List<T> list, Function<T, List<T>> childSelector, Consumer<T> action) {
        if (list == null || childSelector == null || action == null) {
            return;
        }

        for (T t : list) {

            // Pre-order and depth-first: a node's action runs before any of its children are
            // visited, and recursion goes as deep as the tree.
            action.accept(t);

            List<T> children = childSelector.apply(t);
            // A null or empty child list ends that branch.
            if (children != null && children.size() > 0) {
                forEachTree(children, childSelector, action);
            }

        }
    }

    public static <T> void forEach(List<T> list, Consumer<? super T> action) {
        if (list == null || action == null) {
            return;
        }

        for (T t : list) {

            action.accept(t);

        }
    }

    public static <T> void forEach(List<T> list, Predicate<T> predicate, Consumer<T> action) {
        if (list == null || predicate == null || action == null) {
            return;
        }

        for (T t : list) {
            if (predicate.test(t)) {
                action.accept(t);
            }
        }
    }

    public static <T> List<T> toList(T... values) {
        // Copies into an ArrayList because Arrays.asList alone is fixed-size; callers can add to
        // and remove from the result.
        return new ArrayList<>(Arrays.asList(values));
    }

    public static <T> String toString(List<T> list, String split) {
        if (list == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (T t : list) {
            // The separator follows every element, the last one included, so [a, b] with "," gives
            // "a,b,", and an empty list gives an empty string.
            sb.append(t.toString());
            sb.append(split);
        }

        return sb.toString();
    }

    public static <T> String toString(List<T> list) {
        return toString(list, ",");
    }

    public static List<String> toStringList(String str, String split) {
        // Null or empty input, as judged by CommonUtils.isEmptyStr on both strings, gives an empty
        // mutable list.
        if (CommonUtils.isEmptyStr(str, split)) {
            return new ArrayList<>();
        }

        // split treats the separator as a regular expression and drops trailing empty pieces, so
        // "a,b," splits into [a, b], which undoes the trailing separator toString adds.
        String[] words = str.split(split);
        return toList(words);
    }

    public static List<String> toStringList(String str) {
        return toStringList(str, ",");
    }

    public static <T> boolean isIndexIn(List<T> list, int targetIndex) {
        // Valid indices run from 0 to size - 1; a null list has none.
        return list != null && targetIndex >= 0 && targetIndex < list.size();
    }

    public static <T> boolean isAvailable(List<T> list, int index) {
        return isIndexIn(list, index);
    }

    public static <T> void checkInList(List<T> list, int index, Consumer<T> action, Runnable safeAction) {
        // action runs only for a valid index and a non-null action; every other case falls through
        // to safeAction, if one was given.
        if (isIndexIn(list, index) && action != null) {
            action.accept(list.get(index));
        } else {
            if (safeAction != null) {
                safeAction.run();
            }
        }
    }

    public static <T> void checkInList(List<T> list, int index, Consumer<T> action) {
        checkInList(list, index, action, null);
    }

    public static <T> boolean forEachMatch(List<T> list, Predicate<T> predicate) {
        // Tests that every element matches, but a null or empty list yields false rather than the
        // vacuous true of an all-match.
        if (list == null || predicate == null || list.isEmpty()) {
            return false;
        }

        for (T t : list) {
            if (!predicate.test(t)) {
                return false;
            }
        }

        return true;
    }

    public static <T> void checkNullOrEmpty(List<T> list, Consumer<List<T>> action, Runnable safeAction) {
        // At most one of the two callbacks runs: safeAction for a null or empty list, otherwise
        // action with the list.
        if (list == null || list.isEmpty()) {
            if (safeAction != null) {
                safeAction.run();
            }
        } else {
            if (action != null) {
                action.accept(list);
            }
        }
    }

    public static <T> boolean checkNullOrEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

 }
