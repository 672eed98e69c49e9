/*
 * Resource usage view whose field list starts as the single field code 0 and whose screen both
 * constructors set to 15 through applyDefaults.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;

public class ResourceUsageView extends UsageView {
    private ResourceUsageViewFieldCollection fields;

    ResourceUsageView(int baseId) {
        super(baseId);
        IGenericList<Integer> fieldList = new List<>();
        fieldList.addItem(0);
        this.fields = new ResourceUsageViewFieldCollection(fieldList);
        this.applyDefaults();
    }

    ResourceUsageView() {
        IGenericList<Integer> fieldList = new List<>();
        fieldList.addItem(0);
        this.fields = new ResourceUsageViewFieldCollection(fieldList);
        this.applyDefaults();
    }

    /**
     * Replaces the default one-entry field collection outright; the old and new entries are not
     * merged.
     */
    final void setFields(ResourceUsageViewFieldCollection fields) {
        this.fields = fields;
    }

    private void applyDefaults() {
        this.setScreen(15);
    }
}
