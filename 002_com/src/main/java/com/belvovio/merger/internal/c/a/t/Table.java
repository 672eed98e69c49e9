/*
 * Describes a table layout: an identifying UID, an index, display settings and the ordered fields
 * it shows. The package constructor turns lock-first-column on and creates a field collection
 * bound to this table, so fields added through that collection point back here. Equality depends
 * on the UID alone.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.IntComparer;
import com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster;

public class Table {
    private int uid;
    private int index;
    private String name;
    private int rowHeight;
    private boolean adjustHeaderRowHeight;
    private int dateFormat;
    private int displayOrder;
    private boolean showInMenu;
    private boolean lockFirstColumn;
    private boolean showAddNewColumn;
    private TableFieldCollection tableFields;
    private Project project;

    Table(int uid, int index) {
        this.uid = uid;
        this.index = index;
        this.setLockFirstColumn(true);
        this.setTableFields(new TableFieldCollection(this));
    }

    /**
     * Uses UID -1 and index 0.
     */
    public Table() {
        this(-1, 0);
    }

    public final void setAdjustHeaderRowHeight(boolean value) {
        this.adjustHeaderRowHeight = value;
    }

    public final void setDateFormat(int value) {
        this.dateFormat = value;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setLockFirstColumn(boolean value) {
        this.lockFirstColumn = value;
    }

    public final void setName(String value) {
        this.name = value;
    }

    final void setProject(Project value) {
        this.project = value;
    }

    public final void setRowHeight(int value) {
        this.rowHeight = value;
    }

    public final void setShowAddNewColumn(boolean value) {
        this.showAddNewColumn = value;
    }

    public final void setShowInMenu(boolean value) {
        this.showInMenu = value;
    }

    public final TableFieldCollection getTableFields() {
        return this.tableFields;
    }

    private void setTableFields(TableFieldCollection value) {
        this.tableFields = value;
    }

    final void setDisplayOrder(int value) {
        this.displayOrder = value;
    }

    @Override
    public boolean equals(Object obj) {
        Table table = TypeCaster.as(obj, Table.class);
        return table != null && IntComparer.areEqual(table.uid, this.uid);
    }

    public final int getUid() {
        return this.uid;
    }

    /**
     * Mixes UID and index with the 17 and 31 scheme; for example, UID 5 and index 2 give 17*31+5 =
     * 532, then 532*31+2 = 16494.
     */
    @Override
    public int hashCode() {
        byte hashCode = 17;
        int hashCode1 = hashCode * 31 + this.uid;
        hashCode1 = hashCode1 * 31 + this.getIndex();
        return hashCode1;
    }
}
