/*
 * Holds one pricing plan's id, name, product id and product items as plain mutable properties,
 * with no checks, copying or derived values.
 */
package com.belvovio.merger.internal.c.a.pd.internal.metered;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@ApiType
@DocReference(reference = "T:Dynabic.Metered.PricingPlan")
class PricingPlan {
    @Internal2
    @DocReference(reference = "F:Dynabic.Metered.PricingPlan.mId")
    private long mId;
    @Internal2
    @DocReference(reference = "F:Dynabic.Metered.PricingPlan.mName")
    private String mName;
    @Internal2
    @DocReference(reference = "F:Dynabic.Metered.PricingPlan.mProductId")
    private long mProductId;
    /**
     * Starts as a fresh instance, so getProductItems returns a non-null object until
     * setProductItems stores something else, null included.
     */
    @Internal2
    @DocReference(reference = "F:Dynabic.Metered.PricingPlan.mProductItems")
    private HotkeyPrefix mProductItems = new HotkeyPrefix();

    @PropertyMarker
    @Exported
    @DocReference(reference = "P:Dynabic.Metered.PricingPlan.Id")
    public final long getId() {
        return this.mId;
    }

    @PropertyMarker
    @Exported
    @DocReference(reference = "P:Dynabic.Metered.PricingPlan.Id")
    public final void setId(long value) {
        // Id and product id are independent longs; nothing here ties the product id to any of the
        // product items.
        this.mId = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(reference = "P:Dynabic.Metered.PricingPlan.Name")
    public final String getName() {
        return this.mName;
    }

    @PropertyMarker
    @Exported
    @DocReference(reference = "P:Dynabic.Metered.PricingPlan.Name")
    public final void setName(String value) {
        // The name may be set to null or any text, since nothing here validates or trims it.
        this.mName = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(reference = "P:Dynabic.Metered.PricingPlan.ProductId")
    public final long getProductId() {
        return this.mProductId;
    }

    @PropertyMarker
    @Exported
    @DocReference(reference = "P:Dynabic.Metered.PricingPlan.ProductId")
    public final void setProductId(long value) {
        this.mProductId = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(reference = "P:Dynabic.Metered.PricingPlan.ProductItems")
    public final HotkeyPrefix getProductItems() {
        // Returns the stored reference itself, so changes the caller makes through it show up in
        // this plan.
        return this.mProductItems;
    }

    @PropertyMarker
    @Exported
    @DocReference(reference = "P:Dynabic.Metered.PricingPlan.ProductItems")
    public final void setProductItems(HotkeyPrefix value) {
        // No copy or null check is made; from this call on the plan shares the passed object with
        // the caller.
        this.mProductItems = value;
    }

    /**
     * Leaves id and product id at 0 and name at null, with only the product items preset.
     */
    @Exported
    @DocReference(reference = "M:Dynabic.Metered.PricingPlan.#ctor()")
    public PricingPlan() {}
}
