/*
 * Models one resource cost rate for a rate table and a date range: standard and overtime rates
 * with their formats, plus a cost per use. A rate in table 0 whose RateCollection has a parent
 * resource mirrors these values into that resource. Each relevant setter calls syncParentResource,
 * which picks the current rate through findRate and copies the matching value onto the resource.
 * Rates in other tables, or without a collection or parent, change only their own fields.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.CostValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.Date;
import java.util.Iterator;

public class Rate {
    static final DateValue maxDate;
    static final DateValue minDate;
    private int rateTable;
    /**
     * The range is set to minDate through maxDate by initialize, unless a constructor is given its
     * own ratesFrom.
     */
    private DateValue ratesFrom = new DateValue();
    private DateValue ratesTo = new DateValue();
    /**
     * The three CostValue fields are never reassigned. Their setters pass the field to
     * value.cloneTo, and their getters return the field itself.
     */
    private CostValue costPerUse = new CostValue();
    private CostValue overtimeRate = new CostValue();
    private int overtimeRateFormat;
    private RateCollection rateCollection;
    private CostValue standardRate = new CostValue();
    private int standardRateFormat;

    @Deprecated
    public Rate() {
        // Gives rate table 0, both formats set to 1, and the full minDate-to-maxDate range.
        initialize(1);
    }

    Rate(CostValue standardRate, DateValue ratesFrom) {
        // this(1) calls Rate(int) with rate table 1, so this constructor and the other
        // single-value ones create rates for table 1, not table 0.
        this(1);
        standardRate.cloneTo(this.standardRate);
        setRatesFrom(ratesFrom.Clone());
    }

    Rate(int rateTable) {
        initialize(1);
        setRateTable(rateTable);
    }

    Rate(CostValue standardRate) {
        this(1);
        standardRate.cloneTo(this.standardRate);
    }

    Rate(DateValue ratesFrom) {
        this(1);
        setRatesFrom(ratesFrom.Clone());
    }

    private void initialize(int standardRateFormat) {
        this.standardRateFormat = standardRateFormat;
        this.overtimeRateFormat = standardRateFormat;
        setRatesFrom(minDate.Clone());
        setRatesTo(maxDate.Clone());
        setRateTable(0);
    }

    /**
     * Writes format 6 directly with no syncParentResource call, unlike setStandardRateFormat.
     */
    final void resetStandardRateFormat() {
        standardRateFormat = 6;
    }

    static Rate createDefault() {
        return new Rate();
    }

    CostValue getCostPerUse() {
        return costPerUse;
    }

    void setCostPerUse(CostValue value) {
        value.cloneTo(costPerUse);
        syncParentResource(4);
    }

    static Rate createFromResource(RateCollection collection, int rateTable) {
        // The collection and its parent resource must be non-null. The new rate has no collection
        // yet, so the sync inside setCostPerUse does nothing and the resource is only read.
        Rate rate = new Rate(rateTable);

        collection.getParentResource().getCostValue(Rsc.STANDARD_RATE).cloneTo(rate.standardRate);
        rate.standardRateFormat = collection.getParentResource().get(Rsc.STANDARD_RATE_FORMAT.Clone()).intValue();
        collection.getParentResource().getCostValue(Rsc.OVERTIME_RATE).cloneTo(rate.overtimeRate);
        rate.overtimeRateFormat = collection.getParentResource().get(Rsc.OVERTIME_RATE_FORMAT.Clone()).intValue();
        rate.setCostPerUse(collection.getParentResource().getCostValue(Rsc.COST_PER_USE).Clone());
        return rate;
    }

    static Rate createForTable(int rateTable) {
        Rate rate = createDefault();

        rate.setRateTable(rateTable);
        rate.setRatesFrom(minDate.Clone());
        rate.setRatesTo(maxDate.Clone());
        return rate;
    }

    private Rate findCurrentRate() {
        // Needs a non-null collection and parent resource; syncParentResource checks both before
        // calling this.
        return findRate(getRateCollection().getParentResource().getRates().getAllRates(), getRateTable());
    }

    static Rate findRate(IGenericList<Rate> genericList, int rateTable) {
        if (genericList == null || genericList.size() == 0) {
            return null;
        } else {
            List<Rate> rates = new List<>();
            Iterator<Rate> iterator = genericList.iterator();

            try {
                while (iterator.hasNext()) {
                    Rate rate = iterator.next();

                    if (rate.getRateTable() == rateTable) {
                        rates.addItem(rate);
                    }
                }
            } finally {
                if (TypeCaster.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            // Example for one table: a single rate starting at minDate is returned as it is. If a
            // second rate starts later and its costs differ from those hasDefaultCosts checks,
            // that later rate is returned. If no rate qualifies, the result is null.
            if (rates.size() == 1 && rates.getItemAt(0).startsAtMinDate()) {
                return rates.getItemAt(0);
            } else {
                for (int i = 0; i < rates.size(); i++) {
                    // Any rate starting at minDate is skipped here, so the first later-starting
                    // rate with non-default costs wins, in list order.
                    if (!rates.getItemAt(i).startsAtMinDate() && !rates.getItemAt(i).hasDefaultCosts()) {
                        return rates.getItemAt(i);
                    }
                }

                return null;
            }
        }
    }

    public final int getOvertimeRateFormat() {
        return overtimeRateFormat;
    }

    public final void setOvertimeRateFormat(int value) {
        overtimeRateFormat = value;
        syncParentResource(3);
    }

    CostValue getOvertimeRate() {
        return overtimeRate;
    }

    void setOvertimeRate(CostValue value) {
        value.cloneTo(overtimeRate);
        syncParentResource(2);
    }

    final RateCollection getRateCollection() {
        return rateCollection;
    }

    final void setRateCollection(RateCollection value) {
        rateCollection = value;
        // Joining a collection pushes all five synced values, ids 0 to 4, to the parent resource
        // at once.
        syncParentResource(0);
        syncParentResource(1);
        syncParentResource(2);
        syncParentResource(3);
        syncParentResource(4);
    }

    public final int getRateTable() {
        return rateTable;
    }

    public final void setRateTable(int value) {
        rateTable = value;
    }

    public final Date getRatesFrom() {
        return DateValue.toDate(getRatesFromValue());
    }

    DateValue getRatesFromValue() {
        return ratesFrom.Clone();
    }

    void setRatesFrom(DateValue value) {
        ratesFrom = value.Clone();
    }

    DateValue getRatesToValue() {
        return ratesTo.Clone();
    }

    void setRatesTo(DateValue value) {
        ratesTo = value.Clone();
    }

    public final int getStandardRateFormat() {
        return standardRateFormat;
    }

    public final void setStandardRateFormat(int value) {
        // When the parent resource's TYPE value is 0, the argument is ignored and format 6 is
        // stored. In both branches the format is then synced.
        boolean condition = getRateCollection() != null && getRateCollection().getParentResource() != null && getRateCollection().getParentResource().get(Rsc.TYPE.Clone()).intValue() == 0;

        if (condition) {
            standardRateFormat = 6;
            syncParentResource(1);
        } else {
            standardRateFormat = value;
            syncParentResource(1);
        }
    }

    CostValue getStandardRate() {
        return standardRate;
    }

    void setStandardRate(CostValue value) {
        value.cloneTo(standardRate);
        syncParentResource(0);
    }

    private boolean startsAtMinDate() {
        return DateValue.areEqual(getRatesFromValue(), minDate);
    }

    private boolean hasDefaultCosts() {
        // True only when the standard rate, the overtime rate and the cost per use all equal the
        // CostValue built here.
        return CostValue.areEqual(getStandardRate(), new CostValue(StringDecoder.decode(new byte[]{}))) && CostValue.areEqual(getOvertimeRate(), new CostValue(StringDecoder.decode(new byte[]{}))) && CostValue.areEqual(getCostPerUse(), new CostValue(StringDecoder.decode(new byte[]{})));
    }

    // Copies one value of the current rate of the standard table to the parent resource.
    private void syncParentResource(int resourceId) {
        if (getRateTable() == 0 && getRateCollection() != null && getRateCollection().getParentResource() != null) {
            // The copied value comes from the rate that findRate picks for table 0, which may be a
            // different Rate from this one. If none qualifies, the resource is left unchanged.
            Rate rate = findCurrentRate();

            if (rate != null) {
                // Ids 0 to 4 select standard rate, standard rate format, overtime rate, overtime
                // rate format and cost per use; any other id throws.
                switch (resourceId) {
                    case 0:
                        getRateCollection().getParentResource().setCostValue(Rsc.STANDARD_RATE.Clone(), rate.getStandardRate().Clone());
                        break;
                    case 1:
                        getRateCollection().getParentResource().set(Rsc.STANDARD_RATE_FORMAT.Clone(), rate.getStandardRateFormat());
                        break;
                    case 2:
                        getRateCollection().getParentResource().setCostValue(Rsc.OVERTIME_RATE.Clone(), rate.getOvertimeRate().Clone());
                        break;
                    case 3:
                        getRateCollection().getParentResource().set(Rsc.OVERTIME_RATE_FORMAT.Clone(), rate.getOvertimeRateFormat());
                        break;
                    case 4:
                        getRateCollection().getParentResource().setCostValue(Rsc.COST_PER_USE.Clone(), rate.getCostPerUse().Clone());
                        break;
                    default:
                        throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), resourceId, null);
                }
            }
        }
    }

    static {
        // These bounds are the default ratesFrom and ratesTo. findRate also uses minDate to spot
        // rates that start at the earliest date.
        maxDate = new DateValue(2049, 12, 31, 23, 59, 6);
        minDate = new DateValue(1984, 1, 1, 0, 0, 0);
    }
}
