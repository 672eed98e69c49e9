/*
 * Holds at most one RiskPattern per task in a dictionary keyed by the pattern's task, and presents
 * the patterns as a java.util collection. Adding a pattern for a task that already has one
 * replaces the old pattern, so add returns true every time. The contains and remove methods
 * compare by task, not by pattern identity.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.engine.project.tasks.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.engine.project.tasks.private_.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.engine.project.tasks.private_.Exceptions.ArgumentNullException;

import java.util.AbstractCollection;
import java.util.Iterator;

public class RiskPatternCollection extends AbstractCollection {

    private final IGenericDictionary<Task, RiskPattern> patternsByTask;

    RiskPatternCollection(IGenericDictionary<Task, RiskPattern> patternsByTask) {
        this.patternsByTask = patternsByTask;
    }

    RiskPatternCollection() {
        this(new Dictionary<Task, RiskPattern>());
    }

    public boolean addPattern(RiskPattern risk) {
        // The task is the dictionary key, so a pattern with no task is rejected with
        // ArgumentNullException.
        if (risk.getTask() == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
        // A new key goes in through addEntry; an existing key is overwritten through setEntry.
        if (!this.patternsByTask.hasKey(risk.getTask())) {
            this.patternsByTask.addEntry(risk.getTask(), risk);
        } else {
            this.patternsByTask.setEntry(risk.getTask(), risk);
        }

        return true;
    }

    @Override
    public void clear() {
        patternsByTask.clear();
    }

    @Override
    public boolean contains(Object item) {
        // The cast means a non-RiskPattern argument throws ClassCastException instead of returning
        // false.
        return patternsByTask.hasKey(((RiskPattern) item).getTask());
    }

    public RiskPattern getPattern(Task task) {
        // A task without a pattern gives null.
        return patternsByTask.hasKey(task) ? patternsByTask.getEntry(task) : null;
    }

    @Override
    public Iterator<RiskPattern> iterator() {
        return patternsByTask.getValueCollection().toIterator();
    }

    @Override
    public boolean remove(Object entity) {
        RiskPattern risk = (RiskPattern) entity;
        // Because of the short-circuit, removeKey runs only for a task that is present; any other
        // task returns false.
        return this.patternsByTask.hasKey(risk.getTask()) &&
                this.patternsByTask.removeKey(risk.getTask());

    }

    @Override
    public int size() {
        return patternsByTask.size();
    }

    @Override
    public boolean add(Object entity) {
        return addPattern((RiskPattern) entity);
    }

}
