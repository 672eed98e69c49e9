/*
 * Describes one conditional formatting rule of a pivot table as a list of PivotArea objects plus
 * the FormatConditionCollection that holds the formats. When asked to, the constructor builds the
 * data area at index 0 and registers a new linked format collection on the worksheet. The
 * add...AreaCondition methods then append PivotAreaFilter entries to that first area, and they
 * accept the field either by caption or as an object. setConditionalAreas pushes stored cell areas
 * into the format collection. copyFrom rebuilds the state from another condition, reusing a
 * worksheet format collection by matching index when the source's collection is registered on its
 * worksheet.
 */
package com.belvovio.merger.internal.pivot;

import java.util.ArrayList;

public class PivotFormatCondition {

    /**
     * Starts at 2 for every new condition; only setScopeType and copyFrom change it.
     */
    int scopeType = 2;
    int ruleType;
    /**
     * Assigned only by copyFrom here, which copies it from the source condition.
     */
    int priority;
    PivotFormatConditionCollection conditionCollection;
    /**
     * Holds PivotArea objects. Every add...AreaCondition method reads element 0, so the list must
     * already contain the data area built by the constructor or copied in by copyFrom.
     */
    ArrayList areas;
    FormatConditionCollection formatConditions;
    /**
     * Read only by setConditionalAreas and never assigned in this class; while it is null,
     * setConditionalAreas does nothing.
     */
    ConditionalAreaCollection conditionalAreas;

    /**
     * With generateDataArea false, areas stays empty and formatConditions stays null. addDefault
     * uses this form, and so does the collection's copyFrom before this class's copyFrom fills the
     * fields in.
     */
    PivotFormatCondition(PivotFormatConditionCollection factory, boolean generateDataArea) {
        this.conditionCollection = factory;
        if (areas == null) {
            areas = new ArrayList();
        }


        if (generateDataArea) {
            PivotArea area = new PivotArea(this.conditionCollection.pivotTable);
            // The single area created here has outlining turned off and becomes element 0, the
            // target of all later filter additions.
            area.setOutline(false);
            com.belvovio.merger.internal.pivot.common.util.collections.CellAreaList.add(areas, area);

            // The new format collection is built against the worksheet's conditional formattings,
            // flagged as linked, and then appended to that same list. It is therefore both held by
            // this condition and present among the worksheet's formattings.
            formatConditions = new com.belvovio.merger.internal.pivot.FormatConditionCollection(this.conditionCollection.worksheet.getConditionalFormattings());
            formatConditions.linked = true;
            this.conditionCollection.worksheet.getConditionalFormattings().add(formatConditions);
        }
    }

    /**
     * Adds the Value Format Condition.
     *
     * @param fieldCaption Caption of the pivot field.
     */
    public void addDataAreaCondition(String fieldCaption) {
        // Only the table's data fields are searched; a caption with no match makes the call a
        // silent no-op.
        PivotField dataField = this.conditionCollection.pivotTable.getDataFields().get(fieldCaption);

        if (dataField != null) {
            this.addDataAreaCondition(dataField);

        }
    }

    /**
     * Adds the Value Format Condition.
     *
     * @param dataField Data field.
     */
    public void addDataAreaCondition(PivotField dataField) {
        // Throws IndexOutOfBoundsException when areas is empty, as it is for a condition created
        // without its data area.
        PivotArea dataArea = (PivotArea) areas.get(0);
        int dataFieldIndex = dataField.fieldIndex;
        PivotAreaFilter targetFilter = new PivotAreaFilter();
        targetFilter.setSelected(false);
        // Data-field filters use the fixed field index 65534 with filter type 8 instead of the
        // field's base index. The chosen field is identified by its fieldIndex, which is stored in
        // the filter's values list.
        targetFilter.setFieldIndex(65534);
        targetFilter.setFilterType(8);
        com.belvovio.merger.internal.pivot.common.util.collections.CellAreaList.add(targetFilter.values, dataFieldIndex);
        // Each call appends a further filter, so adding the same field twice yields two filters on
        // the area.
        dataArea.filters.add(targetFilter);

    }

    /**
     * Adds the Row Format Condition.
     *
     * @param fieldCaption Caption of the pivot field.
     */
    public void addRowAreaCondition(String fieldCaption) {
        // Searches the table's row fields; a caption with no match is ignored.
        PivotField dataField = this.conditionCollection.pivotTable.getRowFields().get(fieldCaption);
        if (dataField != null) {
            this.addRowAreaCondition(dataField);

        }

    }

    /**
     * Adds the Row Format Condition.
     *
     * @param rowField Row field.
     */
    public void addRowAreaCondition(PivotField rowField) {
        PivotArea dataArea = (PivotArea) areas.get(0);

        PivotAreaFilter targetFilter = new PivotAreaFilter();
        targetFilter.setSelected(false);
        // Row filters use filter type 1 with the field's base index, whereas column filters use
        // type 2.
        targetFilter.setFilterType(1);
        targetFilter.setFieldIndex(rowField.getBaseIndex());
        applySubtotals(targetFilter, rowField);


        // One non-compact row or column field switches useFieldKeys on for the whole area, and
        // nothing here switches it back off.
        if (!rowField.isCompact()) {
            dataArea.useFieldKeys = true;
        }
        dataArea.filters.add(targetFilter);
    }

    /**
     * Adds the Column Format Condition.
     *
     * @param fieldCaption Caption of the pivot field.
     */
    public void addColumnAreaCondition(String fieldCaption) {
        PivotField dataField = this.conditionCollection.pivotTable.getColumnFields().get(fieldCaption);
        if (dataField != null) {
            this.addColumnAreaCondition(dataField);

        }
    }

    /**
     * Adds the Column Format Condition.
     *
     * @param columnField Column field.
     */
    public void addColumnAreaCondition(PivotField columnField) {
        PivotArea dataArea = (PivotArea) areas.get(0);
        PivotAreaFilter targetFilter = new PivotAreaFilter();
        targetFilter.setSelected(false);
        targetFilter.setFilterType(2);
        targetFilter.setFieldIndex(columnField.getBaseIndex());
        applySubtotals(targetFilter, columnField);

        if (!columnField.isCompact()) {
            dataArea.useFieldKeys = true;
        }
        dataArea.filters.add(targetFilter);
    }

    /**
     * Sets Format Condition Areas.
     */
    public void setConditionalAreas() {
        // Each call appends every stored area again through addArea, so a second call adds
        // duplicates. getFormatConditions must be non-null whenever conditionalAreas holds any
        // area.
        if (conditionalAreas != null) {
            int count = conditionalAreas.getCount();

            for (int i = 0; i < count; i++) {
                getFormatConditions().addArea(conditionalAreas.getArea(i));
            }
        }
    }

    /**
     * Copies the field's subtotal settings onto a new filter. Bit 1 follows isAutoSubtotals, a
     * compact field turns on the filter's automatic subtotals, and each of bits 2 through 2048 is
     * set only when the field reports it. Bits are only ever set, never cleared, so callers pass a
     * newly created filter.
     */
    private void applySubtotals(PivotAreaFilter targetFilter, PivotField columnField) {
        if (columnField.isAutoSubtotals()) {
            targetFilter.setSubtotals(1, true);
        }
        if (columnField.isCompact()) {
            targetFilter.setAutoSubtotals(true);
        }
        if (columnField.getSubtotals(2)) {
            targetFilter.setSubtotals(2, true);
        }
        if (columnField.getSubtotals(4)) {
            targetFilter.setSubtotals(4, true);
        }
        if (columnField.getSubtotals(8)) {
            targetFilter.setSubtotals(8, true);
        }
        if (columnField.getSubtotals(16)) {
            targetFilter.setSubtotals(16, true);
        }
        if (columnField.getSubtotals(32)) {
            targetFilter.setSubtotals(32, true);
        }
        if (columnField.getSubtotals(64)) {
            targetFilter.setSubtotals(64, true);
        }
        if (columnField.getSubtotals(128)) {
            targetFilter.setSubtotals(128, true);
        }
        if (columnField.getSubtotals(256)) {
            targetFilter.setSubtotals(256, true);
        }
        if (columnField.getSubtotals(512)) {
            targetFilter.setSubtotals(512, true);
        }
        if (columnField.getSubtotals(1024)) {
            targetFilter.setSubtotals(1024, true);
        }
        if (columnField.getSubtotals(2048)) {
            targetFilter.setSubtotals(2048, true);
        }
    }

    /**
     * Type of the scope where the conditional formatting should be applied.
     *
     * @returns int.
     */
    public int getScopeType() {
        return scopeType;
    }

    /**
     * Type of the scope where the conditional formatting should be applied.
     *
     * @param value
     */
    public void setScopeType(int value) {
        scopeType = value;
    }

    /**
     * Type of the conditional formatting rule.
     *
     * @returns int.
     */
    public int getRuleType() {
        return ruleType;
    }

    /**
     * Type of the conditional formatting rule.
     *
     * @param value
     */
    public void setRuleType(int value) {
        ruleType = value;
    }

    FormatConditionCollection refreshConditions() {
        // Delegates to PivotFilterTypes.refresh with the worksheet and this condition, then reads
        // formatConditions afterwards, so the caller gets whatever collection the refresh leaves
        // in place.
        PivotFilterTypes.refresh(conditionCollection.worksheet, this);
        return formatConditions;
    }

    /**
     * Returns Format Condition.
     */
    public com.belvovio.merger.internal.pivot.FormatConditionCollection getFormatConditions() {
        return formatConditions;
    }

    /**
     * Used after the constructor has run with generateDataArea false. It replaces areas outright
     * and does not copy conditionalAreas.
     */
    void copyFrom(PivotFormatCondition sourceCondition) {
        this.priority = sourceCondition.priority;
        this.scopeType = sourceCondition.scopeType;
        this.ruleType = sourceCondition.getRuleType();

        // The area list is rebuilt by adding each source PivotArea through CellAreaList.add; no
        // new PivotArea objects are created here.
        this.areas = new ArrayList();

        for (int i = 0; i < sourceCondition.areas.size(); i++) {
            PivotArea sourceArea = (PivotArea) sourceCondition.areas.get(i);
            com.belvovio.merger.internal.pivot.common.util.collections.CellAreaList.add(this.areas, sourceArea);
        }

        // Finds the source's format collection by reference in the source worksheet's list; -1
        // means it is not registered there.
        int sourcefcIndex = -1;
        ConditionalFormattingCollection sourceConditionalFormattingCollection = sourceCondition.conditionCollection.worksheet.getConditionalFormattings();
        int sourceFormatConditionCounter = sourceConditionalFormattingCollection.getCount();

        for (int i = 0; i < sourceFormatConditionCounter; i++) {
            FormatConditionCollection sourceFormatCondition = sourceConditionalFormattingCollection.get(i);
            if (sourceCondition.formatConditions == sourceFormatCondition) {
                sourcefcIndex = i;
                break;
            }

        }

        // An unregistered source is deep-copied into a new collection on the source's worksheet,
        // and that collection is not added to any worksheet list here. A registered one is
        // replaced by the entry at the same index in this condition's worksheet list; for example,
        // a source at index 3 maps to target entry 3, so both lists must line up by position.
        if (sourcefcIndex == -1) {
            this.formatConditions = new FormatConditionCollection(sourceCondition.formatConditions.worksheet);
            this.formatConditions.copyFrom(sourceCondition.formatConditions, null);
        } else {
            this.formatConditions = this.conditionCollection.worksheet.getConditionalFormattings().get(sourcefcIndex);
        }
    }
}
