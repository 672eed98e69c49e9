package com.belvovio.merger.internal.pivot;

/**
 * Represents the list of all the conditional formatting rules that applies to PivotTable.
 */

public class PivotFormatConditionCollection extends CollectionBase {
    Worksheet worksheet;
    PivotTable pivotTable;

    PivotFormatConditionCollection(PivotTable ptTable, Worksheet ws) {
        this.pivotTable = ptTable;
        this.worksheet = ws;
    }

    /**
     * The new condition has no data area and no format conditions, so add*AreaCondition fails on
     * it until areas is filled. Returns the new index.
     */
    int addDefault() {
        com.belvovio.merger.internal.pivot.common.util.collections.CellAreaList.add(InnerList, new PivotFormatCondition(this, false));
        return this.getCount() - 1;
    }

    /**
     * Add new PivotFormatCondition to the end of the collection.
     */
    public int add() {
        // Each call also appends a new format-condition collection to the worksheet's conditional
        // formattings.
        com.belvovio.merger.internal.pivot.common.util.collections.CellAreaList.add(InnerList, new PivotFormatCondition(this, true));
        return this.getCount() - 1;
    }

    /**
     * Returns the PivotFormatCondition at the specified index.
     *
     * @return PivotFormatCondition.
     */
    @Override
    public PivotFormatCondition get(int index) {
        return (PivotFormatCondition) InnerList.get(index);
    }

    /**
     * Appends copies after any existing entries without clearing first. The parameter is the
     * collection read from.
     */
    void copyFrom(PivotFormatConditionCollection targetRuleCollection) {
        for (int i = 0; i < targetRuleCollection.getCount(); i++) {
            PivotFormatCondition targetRule = new PivotFormatCondition(this, false);
            targetRule.copyFrom(targetRuleCollection.get(i));

            com.belvovio.merger.internal.pivot.common.util.collections.CellAreaList.add(InnerList, targetRule);

        }

    }
}
