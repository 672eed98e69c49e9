/*
 * Mutable holder of a Long id and a zzZ31 value, set and read through accessors.
 */
package com.belvovio.merger.internal.c.a.w;

//
// Represents subscription pricing plan
//

public class SubscriptionPricingPlan {
    /**
     * Boxed, so this is null until setId is called.
     */
    private Long id;
    private zzZ31 pricingPlan;

    public void setId(Long id) {
        this.id = id;
    }

    public zzZ31 getPricing_plan() {
        return pricingPlan;
    }

    public void setPricing_plan(zzZ31 pricingPlan) {
        this.pricingPlan = pricingPlan;
    }
}
