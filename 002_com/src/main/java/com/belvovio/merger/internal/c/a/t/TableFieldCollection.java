/*
 * java.util.List over the library's generic list that holds a table's fields. add, add at an index
 * and set bind each field to the owning table before storing it. Every other operation passes
 * straight through to the inner list, so addAll stores fields without rebinding their table.
 * getByField provides a linear lookup by field code.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class TableFieldCollection implements List<TableField> {
    private final com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List<TableField> fields;
    private final Table table;

    TableFieldCollection(Table table) {
        this.table = table;
        this.fields = new com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List<>();
    }

    /**
     * Linear scan that returns the first field whose code matches, or null when none does; when
     * codes repeat, the earliest field wins.
     */
    TableField getByField(int fieldId) {
        Iterator iterator = this.fields.iterator();

        while(iterator.hasNext()) {
            TableField field = (TableField) iterator.next();
            if (field.getField() == fieldId) {
                return field;
            }
        }

        return null;
    }

    @Override
    public int size() {
        return this.fields.size();
    }

    @Override
    public boolean isEmpty() {
        return this.fields.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return this.fields.contains(o);
    }

    @Override
    public Iterator<TableField> iterator() {
        return this.fields.iterator();
    }

    @Override
    public Object[] toArray() {
        return this.fields.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return this.fields.toArray(array);
    }

    /**
     * Rejects null before binding, so a null argument leaves the list unchanged.
     */
    @Override
    public boolean add(TableField tableField) {
        if (tableField == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        else {
            tableField.setTable(this.table);
            return this.fields.add(tableField);
        }
    }

    @Override
    public boolean remove(Object o) {
        return this.fields.remove(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return this.fields.containsAll(c);
    }

    /**
     * Unlike add, this does not set the fields' table.
     */
    @Override
    public boolean addAll(Collection<? extends TableField> c) {
        return this.fields.addAll(c);
    }

    @Override
    public boolean addAll(int index, Collection<? extends TableField> c) {
        return this.fields.addAll(index, c);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return this.fields.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return this.fields.retainAll(c);
    }

    @Override
    public void clear() {
        this.fields.clear();
    }

    @Override
    public TableField get(int index) {
        return this.fields.get(index);
    }

    /**
     * No null check here: a null element fails at the setTable call, before the inner list is
     * touched.
     */
    @Override
    public TableField set(int index, TableField element) {
        element.setTable(this.table);
        return this.fields.set(index, element);
    }

    /**
     * Applies the same null rule and binding as add, inserting at the given position.
     */
    @Override
    public final void add(int index, TableField element) {
        if (element == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        else {
            element.setTable(this.table);
            this.fields.add(index, element);
        }
    }

    @Override
    public TableField remove(int index) {
        return this.fields.remove(index);
    }

    @Override
    public int indexOf(Object o) {
        return this.fields.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return this.fields.lastIndexOf(o);
    }

    @Override
    public ListIterator<TableField> listIterator() {
        return this.fields.listIterator();
    }

    @Override
    public ListIterator<TableField> listIterator(int index) {
        return this.fields.listIterator(index);
    }

    @Override
    public List<TableField> subList(int fromIndex, int toIndex) {
        return this.fields.subList(fromIndex, toIndex);
    }
}
