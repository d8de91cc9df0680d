/* Stand-in for AppInit's AppInitCommonUtils (library not served): timing of a step, and the
 * ordering of the init items of several tables. */
package com.sankuai.erp.component.appinit.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

public final class AppInitCommonUtils {

    private AppInitCommonUtils() {
    }

    /** Runs the step and logs how long it took. */
    public static void timeStr(String desc, Runnable step) {
        long start = System.nanoTime();
        step.run();
        AppInitLogger.d(desc + "耗时 " + (System.nanoTime() - start) / 1_000_000 + " ms");
    }

    /**
     * The items of all tables in run order. Tables go by their priority (lower first), with a
     * table's dependencies moved before it; within a table items go by their priority number.
     * Then each "A ahead of B" rule is honoured, moving A before B and leaving the rest in that
     * order: an item's own aheadOf, and each entry of coordinateAheadOfMap (key ahead of value).
     * A coordinate names an item, or a table and so all of its items. A rule naming no item or
     * table throws when abortOnNotExist, else is logged and skipped; rules that form a cycle
     * throw. The resulting order is appended to log.
     */
    public static List<AppInitItem> sortAppInitItem(boolean abortOnNotExist, List<ChildInitTable> childInitTableList,
                                                    Map<String, String> coordinateAheadOfMap, StringBuilder log) {
        // 1. tables: by priority, then dependencies first
        List<ChildInitTable> tables = new ArrayList<>(childInitTableList);
        tables.sort(Comparator.comparingInt(t -> t.priority));
        Map<String, ChildInitTable> tableByCoordinate = new HashMap<>();
        for (ChildInitTable table : tables) {
            tableByCoordinate.put(table.getCoordinate(), table);
        }
        List<int[]> tableRules = new ArrayList<>();
        for (int i = 0; i < tables.size(); i++) {
            for (String dependency : tables.get(i).getDependencies()) {
                ChildInitTable before = tableByCoordinate.get(dependency);
                if (before == null) {
                    missing(abortOnNotExist, "table " + tables.get(i).getCoordinate() + " depends on " + dependency, log);
                } else {
                    tableRules.add(new int[]{tables.indexOf(before), i});
                }
            }
        }
        tables = stableOrder(tables, tableRules, "tables");

        // 2. items: table order, then priority within each table
        List<AppInitItem> items = new ArrayList<>();
        for (ChildInitTable table : tables) {
            List<AppInitItem> tableItems = new ArrayList<>(table);
            tableItems.sort(Comparator.comparingInt(item -> item.priority));
            items.addAll(tableItems);
        }

        // 3. "ahead of" rules between items
        Map<String, Integer> itemIndex = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            itemIndex.put(items.get(i).coordinate, i);
        }
        List<String[]> pairs = new ArrayList<>();
        for (AppInitItem item : items) {
            if (item.aheadOf != null && !item.aheadOf.isEmpty()) {
                pairs.add(new String[]{item.coordinate, item.aheadOf});
            }
        }
        if (coordinateAheadOfMap != null) {
            for (Map.Entry<String, String> entry : coordinateAheadOfMap.entrySet()) {
                pairs.add(new String[]{entry.getKey(), entry.getValue()});
            }
        }
        List<int[]> itemRules = new ArrayList<>();
        for (String[] pair : pairs) {
            Set<Integer> before = resolve(pair[0], itemIndex, tableByCoordinate);
            Set<Integer> after = resolve(pair[1], itemIndex, tableByCoordinate);
            if (before.isEmpty() || after.isEmpty()) {
                missing(abortOnNotExist, pair[0] + " ahead of " + pair[1], log);
                continue;
            }
            for (int b : before) {
                for (int a : after) {
                    if (a != b) {
                        itemRules.add(new int[]{b, a});
                    }
                }
            }
        }
        items = stableOrder(items, itemRules, "items");

        for (AppInitItem item : items) {
            log.append(item).append('\n');
        }
        AppInitLogger.d("sorted init items:\n" + log);
        return items;
    }

    /** The indexes of the items a coordinate names: one item, or all items of a table. */
    private static Set<Integer> resolve(String coordinate, Map<String, Integer> itemIndex,
                                        Map<String, ChildInitTable> tableByCoordinate) {
        Set<Integer> result = new LinkedHashSet<>();
        Integer index = itemIndex.get(coordinate);
        if (index != null) {
            result.add(index);
        }
        ChildInitTable table = tableByCoordinate.get(coordinate);
        if (table != null) {
            for (AppInitItem item : table) {
                Integer i = itemIndex.get(item.coordinate);
                if (i != null) {
                    result.add(i);
                }
            }
        }
        return result;
    }

    private static void missing(boolean abortOnNotExist, String rule, StringBuilder log) {
        String msg = "AppInit: nothing named by rule '" + rule + "'";
        if (abortOnNotExist) {
            throw new IllegalStateException(msg);
        }
        AppInitLogger.e(msg);
        log.append(msg).append('\n');
    }

    /**
     * Topological order for the rules {before, after} (indexes into list) that keeps the list's
     * order wherever no rule says otherwise; an element that must come before another is moved
     * forward (built from the end: each time the latest element whose followers are all placed).
     */
    private static <T> List<T> stableOrder(List<T> list, List<int[]> rules, String what) {
        int n = list.size();
        List<List<Integer>> previous = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            previous.add(new ArrayList<>());
        }
        int[] followers = new int[n];
        for (int[] rule : rules) {
            previous.get(rule[1]).add(rule[0]);
            followers[rule[0]]++;
        }
        PriorityQueue<Integer> ready = new PriorityQueue<>(Comparator.reverseOrder());
        for (int i = 0; i < n; i++) {
            if (followers[i] == 0) {
                ready.add(i);
            }
        }
        List<T> result = new ArrayList<>(n);
        while (!ready.isEmpty()) {
            int i = ready.poll();
            result.add(list.get(i));
            for (int j : previous.get(i)) {
                if (--followers[j] == 0) {
                    ready.add(j);
                }
            }
        }
        if (result.size() != n) {
            throw new IllegalStateException("AppInit: the ahead-of rules of the " + what + " form a cycle");
        }
        Collections.reverse(result);
        return result;
    }
}
