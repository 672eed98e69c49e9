/*
 * Keeps effective data values for reuse in three ways. One map goes from kind, variant and render
 * context to a value. Per-type lists hold registered values that are searched by equality.
 * Per-type stacks hold spare instances, which acquire hands out and release takes back. Types are
 * grouped by class name, with everything from the first '$' dropped, and clear empties all three.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.s.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.Collections.Generic.Stack;
import com.belvovio.merger.internal.c.a.s.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.s.internal.runtime.Casts;
import com.belvovio.merger.internal.c.a.s.ms.System.Delegate;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;

import java.util.Iterator;

class EffectiveDataCache {

    private Dictionary<CacheKey, Object> keyedValues = new Dictionary<CacheKey, Object>();
    private Dictionary<String, List<Object>> listsByType = new Dictionary<String, List<Object>>();
    private Dictionary<String, Stack<Object>> stacksByType = new Dictionary<String, Stack<Object>>();

    final <TEffective extends EffectiveData> TEffective get(PVIObject raw, TEffective source, RenderContext context) {
        // Reuses the key object that ThreadCache holds for the current thread when there is one,
        // overwriting its fields, so a lookup need not allocate. A missing entry returns null.
        CacheKey key = (CacheKey) ThreadCache.getCurrent();
        if (key == null) {
            key = new CacheKey();
        }
        key.setKind(source.getKind());
        key.setVariant(source.getVariant());
        key.setContext(context);
        return keyedValues.containsKey(key) ? (TEffective) keyedValues.get_Item(key) : null;
    }

    final <TEffective extends EffectiveData> TEffective find(TEffective value) {
        // Returns the stored instance equal to the given value, so callers can share one object.
        // Returns null when the type has no list or no equal entry.
        String typeName = baseTypeName(value.getClass().getName());
        if (listsByType.containsKey(typeName)) {
            int index = listsByType.get_Item(typeName).indexOf(value);
            return index >= 0 ? (TEffective) listsByType.get_Item(typeName).get_Item(index) : null;
        }

        return null;
    }

    final <TEffective extends EffectiveData> void put(PVIObject raw, TEffective source, RenderContext context, TEffective value) {
        // A fresh key is made here rather than using the thread's key. get rewrites that key on
        // each lookup, and a stored key must keep its fields.
        CacheKey key = new CacheKey();
        key.setKind(source.getKind());
        key.setVariant(source.getVariant());
        key.setContext(context);
        // A second value for the same kind, variant and context throws instead of replacing the
        // first.
        if (!keyedValues.containsKey(key)) {
            keyedValues.addItem(key, value);
        } else {
            throw new InvalidOperationException("Trying to add new cached value with the same keys.");
        }
    }

    final <TEffective extends EffectiveData> void register(TEffective value) {
        String typeName = baseTypeName(value.getClass().getName());
        if (!listsByType.containsKey(typeName)) {
            listsByType.addItem(typeName, new List<Object>());
        }
        listsByType.get_Item(typeName).addItem(value);
    }

    /**
     * The stack is chosen by the factory's class name and is created on first use. A spare
     * instance is popped when one exists; otherwise the factory builds a new one.
     */
    final <TEffective extends EffectiveData> TEffective acquire(CreateEmptyEffective<TEffective> factory) {
        String typeName = baseTypeName(factory.getClass().getName());
        if (!stacksByType.containsKey(typeName)) {
            stacksByType.addItem(typeName, new Stack<Object>());
        }
        Stack<Object> values = stacksByType.get_Item(typeName);
        if (values.size() != 0) {
            return (TEffective) values.pop();
        } else {
            return factory.invoke();
        }
    }

    final <TEffective> void release(TEffective value) {
        String typeName = baseTypeName(value.getClass().getName());
        // Only names for which acquire has already created a stack are accepted, and the name here
        // comes from the value's own class.
        if (!stacksByType.containsKey(typeName)) {
            throw new InvalidOperationException("Trying to return an instance of not registered type.");
        }
        stacksByType.get_Item(typeName).push(value);
    }

    // strips the nested/anonymous class suffix so all instances of one outer type share a slot
    private String baseTypeName(String typeName) {
        // For example, a.b.Outer$1 becomes a.b.Outer, and a name with no '$' is returned as it is.
        if (typeName.indexOf("$") != -1) {
            return typeName.substring(0, typeName.indexOf("$"));
        }

        return typeName;
    }

    final void clear() {
        keyedValues.clear();

        Iterator iterator = listsByType.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                listsByType.get_Item(key).clear();
            }
        } finally {
            if (Casts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        listsByType.clear();

        Iterator stackIterator = stacksByType.getKeys().iterator();
        try {
            while (stackIterator.hasNext()) {
                String key = (String) stackIterator.next();
                stacksByType.get_Item(key).clear();
            }
        } finally {
            if (Casts.isInstanceOf(stackIterator, IDisposable.class)) {
                ((IDisposable) stackIterator).dispose();
            }
        }

        stacksByType.clear();
    }

    public abstract static class CreateEmptyEffective<TEffective> extends Delegate {
        public abstract TEffective invoke();
    }
}
