/*
 * Keeps one RiskItemStatistics per Task in a map, and exposes the statistics both as a Map view
 * and as an Iterable. New items are made by getOrCreate through createStatistics. Each new item
 * receives this collection's typeValue and a reference back to the collection, from which its
 * constructor reads getCount to size its StatisticsHolder. The public clear, put, putAll and
 * remove methods all throw UnsupportedOperationException, so callers outside the package add
 * nothing through the Map interface.
 */
package com.belvovio.merger.internal.c.a.t;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Provides access to actual span
 * and duration of tasks with particular risk item type.
 *
 */
public class RiskItemStatisticsCollection implements Iterable<RiskItemStatistics>, Map {


    private Map<Task, RiskItemStatistics> statisticsByTask;
    private int count;
    private int typeValue;

    /**
     * Registers the new item under its task with Map.put, which would replace any existing entry;
     * getOrCreate calls this only after find returned null for that task.
     */
    RiskItemStatistics createStatistics(Task task) {
        RiskItemStatistics item = new RiskItemStatistics(task, typeValue, this);
        statisticsByTask.put(task, item);
        return item;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}));

    }

    @Override
    public boolean containsKey(Object key) {
        return statisticsByTask.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return statisticsByTask.containsValue(value);
    }

    @Override
    public Set<Entry<Task, RiskItemStatistics>> entrySet() {
        return statisticsByTask.entrySet();
    }

    /**
     * Obtains {@link RiskItemStatistics} by its task.
     *
     * @param task Task to obtain statistics for.
     */
    public RiskItemStatistics find(Object task) {
        // An absent key short-circuits to null before get is called; get and getOrCreate both look
        // entries up through here.
        return !containsKey(task) ? null : statisticsByTask.get(task);
    }

    /**
     * Each RiskItemStatistics constructor reads this value when it creates its StatisticsHolder.
     */
    int getCount() {
        return this.count;
    }

    /**
     * The first call for a task creates and stores the item, and later calls return that same
     * instance, so repeated apply calls accumulate into one holder per task.
     */
    RiskItemStatistics getOrCreate(Task task) {
        RiskItemStatistics value = find(task);

        if (value == null) {
            value = createStatistics(task);
        }

        return value;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Iterator<RiskItemStatistics> iterator() {
        // Iteration yields the map's values, so the order is whatever order the backing map gives.
        return statisticsByTask.values().iterator();

    }

    @Override
    public Set<Task> keySet() {
        return statisticsByTask.keySet();
    }

    public RiskItemStatistics addStatistics(Task i, RiskItemStatistics val) {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}));
    }

    @Override
    public void putAll(Map map) {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}));
    }

    public RiskItemStatistics removeStatistics(Object key) {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}));
    }

    @Override
    public int size() {
        return statisticsByTask.size();
    }

    @Override
    public Collection<RiskItemStatistics> values() {
        return statisticsByTask.values();
    }

    /**
     * Removal is not supported. Throws {@link UnsupportedOperationException}.
     *
     * @param task
     */
    @Override
    public Object remove(Object task) {
        // Removal goes through removeStatistics, which always throws.
        return removeStatistics(task);
    }

    @Override
    public Object put(Object task, Object riskItemStatistics) {
        // The casts run before addStatistics throws, so a key that is not a Task or a value of the
        // wrong type fails with ClassCastException instead.
        return addStatistics((Task) task, (RiskItemStatistics) riskItemStatistics);
    }

    /**
     * Obtains {@link RiskItemStatistics} for specified task.
     *
     * @param task Task to obtain statistics for.
     */
    @Override
    public Object get(Object task) {
        return find(task);
    }


}
