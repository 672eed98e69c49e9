/*
 * Lists a form field's options as 1-based Option views over a PointOnPathCalculator store, which
 * holds the real entries. Lookups by position or by name build a new Option around the stored
 * entry on each call, and iteration does the same through OptionIterator. Changes pass straight to
 * the store; add, contains and remove throw NotSupportedException3, so deleting by name is the
 * only way to remove entries.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.l6n.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.c.a.pd.internal.l104h.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.l78if.IEnumerator;

import java.util.Iterator;

public final class OptionCollection implements Iterable<Option>
{
    /**
     * Walks the store by position, starting before the first entry.
     */
    private static class OptionIterator extends List2.Enumerator{
        private int index = -1;
        private PointOnPathCalculator options;

        public OptionIterator(PointOnPathCalculator options) {
            this.options = options;
        }

        @Override
        public boolean hasNext() {
            // Each hasNext call advances the position, so call it exactly once before each next; a
            // second call skips an entry.
            ++index;
            return index < this.options.getSize();
        }

        @Override
        public void reset() {
            index = -1;
        }

        @Override
        public void dispose() {

        }

        public Option getCurrent(){
            // The store is 1-based, so position 0 reads entry 1, position 1 reads entry 2, and so
            // on.
            return new Option(this.options.getItem(index + 1));
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return this.getCurrent();
        }
    }

    /**
     * Shared store of option entries; every Option this collection returns wraps an entry from it.
     */
    private PointOnPathCalculator options;

    private Object syncRoot = new Object();

    public boolean isSynchronized() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    public Object getSyncRoot() {
        return syncRoot;
    }

    public int size() {
        return options.getSize();
    }

    void copyTo(Object[] array, int index)
    {
        // The array's class must be exactly Object[] or Option[]; any other array type throws
        // ArgumentException2.
        if (TypeCast.typeOf(array.getClass()) == TypeCast.typeOf(Object[].class) ||
                TypeCast.typeOf(array.getClass()) == TypeCast.typeOf(Option[].class)) {
            Iterator<Option> enumerator = iterator();
            while (enumerator.hasNext()) {
                Option option = enumerator.next();
                // Writes options in iteration order, starting at index; for three options and
                // index 2, they land at slots 2, 3 and 4.
                ArrayUtil.getArray(array).setValue(option, index++);
            }
        }
        else
            throw new ArgumentException2("Array can be only Object[] or Option[].");
    }

    public IEnumerator iterator_Rename_Namesake()
    {
        return new OptionIterator(this.options);
    }

    @Override
    public IEnumerator<Option> iterator()
    {
        return new OptionIterator(this.options);
    }

    public Option get(int index) {
        // Positions run from 1 to size; with 3 options, get(0) and get(4) throw and get(3) returns
        // the last one.
        if (index > 0 && index <= size())
            return new Option(options.getItem(index));
        else
            throw new ArgumentOutOfRangeException("Invalid index: index should be in the range [1..n] where n equals to the options count.");
    }

    public Option get(String optionName) {
        MarkdownSyntaxHelper optionPrimitive = options.getItem(optionName);
        // A name with no matching entry gives null rather than an exception.
        if (optionPrimitive == null) {
            return null;
        }
        return new Option(optionPrimitive);
    }

    OptionCollection(PointOnPathCalculator options) {
        this.options = options;
    }

    public Option get_Item(int index) {
        return get(index);
    }

    public Option get_Item(String optionName) {
        return get(optionName);
    }

    void addName(String m) {
        this.options.addName(m);
    }

    void addOption(String optionName, boolean isSelected) {
        this.options.addOption(optionName, isSelected);
    }

    void addOptionWithValue(String optionName, String value) {
        this.options.addOptionWithValue(optionName, value);
    }

    public void deleteOption(String optionName) {
        this.options.deleteOption(optionName);
    }

    void loadOptions(PdfDictionary widget) {
        // commit runs straight after the widget's entries are loaded into the store.
        this.options.loadOptions(widget);
        this.options.commit();
    }

    public void add(final Option field) {
        throw new NotSupportedException3();
    }

    public void clear()
    {
        // Loops while any option is left, each pass deleting the option at position 1 by its name.
        while (size() > 0)
            deleteOption(get_Item(1).getName());
    }

    public boolean contains(final Option item) {
        throw new NotSupportedException3();
    }

    public boolean remove(final Option item) {
        throw new NotSupportedException3();
    }
}
