/*
 * Holds one resource's typed properties and its child collections. Reads and writes go through
 * keys that yield descriptors. A write tries the notes field store first, then the parent
 * project's field value store, then the local attribute store. A read of a string checks the notes
 * store first, then the project store, then the local store. The private constructor builds every
 * store and collection, assigns a fresh GUID and sets defaults. The package constructors then
 * attach a project, a read-only assignment collection and, for named resources, the project's
 * default rates. Equality and hashing depend only on the UID property.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.AttributeBag;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.CostValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.CurrencyFormatter;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Enumerables;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.LongMath;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

/**
 Represents a resource in a project.
 It provides access to resource properties, assignments, rates and related data.
 */
public class Resource extends IContainer<Integer> implements IAssignable
{
    static final AttributeBag defaultKey = new AttributeBag(StringDecoder.decode(new byte[] {}));
    static final AttributeBag emptyBytesKey = new AttributeBag(StringDecoder.decode(new byte[] {}));
    private static final SyncRoot syncRoot = new SyncRoot();

    /**
     * Local property storage, sized by the number of keys registered for RscKey. It is the last
     * fallback for both reads and writes, so a value lands here only when neither the notes store
     * nor the project store accepts it.
     */
    private final AttributeStore<Integer> valueStore;
    /**
     * Handles the two notes descriptors (RTF and text). It is asked first on every write and on
     * every string read, before the project or the local store.
     */
    private final NotesStore<Integer> fieldStore;
    private ExtendedAttributeCollection extendedAttributes;
    private AvailabilityPeriodCollection availabilityPeriods;
    private ResourceAssignmentCollection assignments;
    private RateCollection rates;
    private BaselineCollection baselines;
    private Project parentProject;
    private OutlineCodeCollection outlineCodes;
    private TimephasedDataCollection timephasedData;
    private final IGenericDictionary<Integer, byte[]> textDataCache;
    private final IGenericDictionary<Integer, byte[]> binaryDataCache;
    private WorkingState workingState;
    private final DataRange changeTracker;

    /**
     * Runs the private constructor first, so every store exists before any property is touched.
     * Its defaults are therefore written while the parent project is still null. The assignment
     * collection is built read-only, so it can only be filled through addInternal.
     */
    Resource(Project project)
    {
        this();
        this.setParentProject(project);
        this.setAssignments(new ResourceAssignmentCollection(project, true));
    }

    /**
     * The project must be non-null because its default standard and overtime rates are read here.
     * Each rate is converted to a decimal and stored as a cost. Because the parent project is
     * already set, these writes may go to the project's field store rather than the local one.
     */
    Resource(String name, Project project)
    {
        this(project);
        this.set(String.class, Rsc.NAME.Clone(), name);
        this.setCostTyped(CostValue.class, Rsc.STANDARD_RATE.Clone(), TypeCaster.toDecimal(project.get(Prj.DEFAULT_STANDARD_RATE.Clone()), 14).copy());
        this.setCostTyped(CostValue.class, Rsc.OVERTIME_RATE.Clone(), TypeCaster.toDecimal(project.get(Prj.DEFAULT_OVERTIME_RATE.Clone()), 14).copy());
    }

    /**
     * The caches and the two stores are created before any set call, because storeValue needs both
     * stores. parentProject is null throughout, so tryStoreInProject returns false and every
     * default stays in the fieldStore or the valueStore.
     */
    private Resource()
    {
        this.textDataCache = new Dictionary<Integer, byte[]>();
        this.binaryDataCache = new Dictionary<Integer, byte[]>();
        this.valueStore = new AttributeStore<Integer>(KeyRegistry.of(RscKey.class).getCount());
        this.fieldStore = new NotesStore<Integer>(Rsc.NOTES_RTF.getTypedDescriptor(), Rsc.NOTES_TEXT.getTypedDescriptor());
        this.outlineCodes = new OutlineCodeCollection();
        this.changeTracker = new DataRange();
        this.setExtendedAttributes(new ExtendedAttributeCollection(this));
        this.setAvailabilityPeriods(new AvailabilityPeriodCollection(this));
        this.setRates(new RateCollection(this));
        this.setBaselines(new BaselineCollection(this));
        this.setWorkingState(new WorkingState(this));
        // Each resource gets a new GUID string, formatted from the value of a freshly created
        // AttributeBag.
        this.set(String.class, Rsc.GUID.Clone(), GuidGenerator.format(AttributeBag.create().getValue()));
        this.initDefaults();
    }

    /**
     * A null argument gives false. Otherwise only the UIDs are compared, using Objects.equals, so
     * two resources whose UID reads are both null count as equal.
     */
    public final boolean equals(Resource other)
    {
        if (other == null)
        {
            return false;
        }
        return Objects.equals(this.getTyped(Integer.class, Rsc.UID.Clone()), other.getTyped(Integer.class, Rsc.UID.Clone()));
    }

    /**
     * Uses the same UID comparison as the typed overload, and returns false when the cast yields
     * null.
     */
    @Override
    public boolean equals(Object obj)
    {
        Resource other = TypeCaster.as(obj, Resource.class);
        return other != null && Objects.equals(this.getTyped(Integer.class, Rsc.UID.Clone()), other.getTyped(Integer.class, Rsc.UID.Clone()));
    }

    /**
     * Reads the stored internal value and converts it to the key's external type through the
     * descriptor. set applies the inverse toInternal conversion.
     */
    public final <T> T get(Key<T, Integer> key)
    {
        PropertyDescriptor descriptor = key.getDescriptor();
        return (T)descriptor.toExternal(this.getValue(descriptor));
    }

    /**
     * String descriptors are routed through getStringValue so the notes fields can be served by
     * the fieldStore. All other types go straight to the project-then-local lookup.
     */
    @Override
    final <T> T getValue(PropertyDescriptor<T, Integer, ?> descriptor)
    {
        if (descriptor.getValueType() == String.class)
        {
            return (T)this.getStringValue((PropertyDescriptor)descriptor);
        }
        return this.<T>getValueOrDefault(descriptor);
    }

    public final ResourceAssignmentCollection getAssignments()
    {
        return this.assignments;
    }

    final void setAssignments(ResourceAssignmentCollection value)
    {
        this.assignments = value;
    }

    public final AvailabilityPeriodCollection getAvailabilityPeriods()
    {
        return this.availabilityPeriods;
    }

    final void setAvailabilityPeriods(AvailabilityPeriodCollection value)
    {
        this.availabilityPeriods = value;
    }

    /**
     * Uses the baseline found with index 0. When none exists, a newly constructed Baseline
     * supplies the cost, so the result comes from that object's initial cost value.
     */
    final CostValue getBaselineCost()
    {
        Baseline baseline = DateCalculator.find(Baseline.class, this.getBaselines(), new BaselineIndex(0));
        if (baseline == null)
        {
            baseline = new Baseline();
        }
        return baseline.getCostValue();
    }

    public final BaselineCollection getBaselines()
    {
        return this.baselines;
    }

    final void setBaselines(BaselineCollection value)
    {
        this.baselines = value;
    }

    final IGenericDictionary<Integer, byte[]> getTextDataCache()
    {
        return this.textDataCache;
    }

    final IGenericDictionary<Integer, byte[]> getBinaryDataCache()
    {
        return this.binaryDataCache;
    }

    /**
     * result is a one-element out-parameter. It is cleared first so callers see null whenever
     * false is returned. False is returned when there is no parent project, or when the project's
     * store has no value for this resource and field.
     */
    final boolean tryGetProjectValue(int fieldId, Object[] result)
    {
        result[0] = null;
        return this.getParentProject() != null && this.getParentProject().getFieldValueStore().tryGetValue(this, fieldId, result);
    }

    @Override
    public final ExtendedAttributeCollection getExtendedAttributes()
    {
        return this.extendedAttributes;
    }

    final void setExtendedAttributes(ExtendedAttributeCollection value)
    {
        this.extendedAttributes = value;
    }

    /**
     * A resource has no child assignables: this is always an empty sequence, consistent with
     * hasChildren returning false.
     */
    @Override
    public final IGenericEnumerable<IAssignable> getItems()
    {
        return Enumerables.of(new IAssignable[0]);
    }

    /**
     * When no period collection exists, or no period matches, the result is the MAX_UNITS
     * property. Otherwise the first period in iteration order whose range holds the date wins.
     * Both ends are inclusive, and the end is cut to its date part first. Example: a period from
     * day 1 to day 5 at 17:00 is compared against day 5 at midnight, so a date-only value on day 5
     * matches.
     */
    final double getAvailableUnits(DateValue date)
    {
        if (this.getAvailabilityPeriods() == null)
        {
            return (Double)this.getTyped(Double.class, Rsc.MAX_UNITS.Clone());
        }
        Iterator iterator = this.getAvailabilityPeriods().iterator();
        try
        {
            while (iterator.hasNext())
            {
                AvailabilityPeriod available = (AvailabilityPeriod)iterator.next();
                DateValue availableTo = available.getAvailableToValue().getDatePart();
                if (DateValue.lessOrEqual(available.getAvailableFromValue(), date) && DateValue.lessOrEqual(date, availableTo))
                {
                    return available.getAvailableUnits();
                }
            }
        }
        finally
        {
            // Runs even when the loop returns early from inside, so a disposable iterator is
            // always released.
            if (TypeCaster.is(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }
        return (Double)this.getTyped(Double.class, Rsc.MAX_UNITS.Clone());
    }

    public final OutlineCodeCollection getOutlineCode()
    {
        return this.outlineCodes;
    }

    final void setOutlineCode(OutlineCodeCollection value)
    {
        this.outlineCodes = value;
    }

    /**
     * The stored OVERTIME_RATE_FORMAT code decides how formatCurrency scales the rate. Its default
     * of 1 leaves the amount unscaled.
     */
    final String formatOvertimeRate()
    {
        return formatCurrency(this.getCost(CostValue.class, Rsc.OVERTIME_RATE.Clone()).copy(), (Integer)this.getTyped(Integer.class, Rsc.OVERTIME_RATE_FORMAT.Clone()));
    }

    public final Project getParentProject()
    {
        return this.parentProject;
    }

    final void setParentProject(Project value)
    {
        this.parentProject = value;
    }

    private void setWorkingState(WorkingState value)
    {
        this.workingState = value;
    }

    /**
     * Needs a parent project, which supplies the currency pattern, the digit count and the hours
     * per period. Codes 2, 3, 4 and 5 multiply the amount by the hours per day, week, month and
     * year. Code 0 divides it by 60. Any other code, including the default 1, leaves it unchanged.
     * Example: an amount of 10 with code 2 and 8 hours per day becomes 80, rounded to
     * CURRENCY_DIGITS and then formatted.
     */
    private String formatCurrency(CostValue amount, int format)
    {
        String currencyFormat = this.getParentProject().buildCurrencyPattern(StringDecoder.decode(new byte[] {}));
        switch (format)
        {
            case 3:
                return StringHelper.concat(new String[] { LongMath.roundCost(CostValue.multiply(amount, TypeCaster.toDecimal(this.getParentProject().getHoursPerWeek(), 14)).copy(), (Integer)this.getParentProject().get(Prj.CURRENCY_DIGITS.Clone())).format(currencyFormat), StringDecoder.decode(new byte[] {}) });
            case 4:
                return StringHelper.concat(new String[] { LongMath.roundCost(CostValue.multiply(amount, TypeCaster.toDecimal(this.getParentProject().getHoursPerMonth(), 14)).copy(), (Integer)this.getParentProject().get(Prj.CURRENCY_DIGITS.Clone())).format(currencyFormat), StringDecoder.decode(new byte[] {}) });
            case 5:
                return StringHelper.concat(new String[] { LongMath.roundCost(CostValue.multiply(amount, TypeCaster.toDecimal(this.getParentProject().getHoursPerYear(), 14)).copy(), (Integer)this.getParentProject().get(Prj.CURRENCY_DIGITS.Clone())).format(currencyFormat), StringDecoder.decode(new byte[] {}) });
            case 0:
                // This branch alone converts to double, divides by 60.0 and rounds as a
                // floating-point value, instead of rounding a CostValue.
                return StringHelper.concat(new String[] { CurrencyFormatter.format(LongMath.roundValue(TypeCaster.toDouble(amount, 15) / 60.0, (Integer)this.getParentProject().get(Prj.CURRENCY_DIGITS.Clone())), currencyFormat), StringDecoder.decode(new byte[] {}) });
            case 2:
                return StringHelper.concat(new String[] { LongMath.roundCost(CostValue.multiply(amount, TypeCaster.toDecimal(this.getParentProject().getHoursPerDay(), 14)).copy(), (Integer)this.getParentProject().get(Prj.CURRENCY_DIGITS.Clone())).format(currencyFormat), StringDecoder.decode(new byte[] {}) });
            default:
                return StringHelper.concat(new String[] { LongMath.roundCost(amount.copy(), (Integer)this.getParentProject().get(Prj.CURRENCY_DIGITS.Clone())).format(currencyFormat), StringDecoder.decode(new byte[] {}) });
        }
    }

    public final RateCollection getRates()
    {
        return this.rates;
    }

    final void setRates(RateCollection value)
    {
        this.rates = value;
    }

    final String getString(Key<String, Integer> key)
    {
        return this.getStringValue(key.getTypedDescriptor());
    }

    /**
     * A value present in the fieldStore wins. Only when the fieldStore reports nothing does the
     * lookup fall back to the project store and then the local store.
     */
    final String getStringValue(PropertyDescriptor<String, Integer, String> descriptor)
    {
        String[] value = { null };
        boolean found = this.fieldStore.tryGetValue(this.valueStore, descriptor, value);
        String result = value[0];
        if (found)
        {
            return result;
        }
        return this.<String>getValueOrDefault(descriptor);
    }

    public final void setTimephasedData(TimephasedDataCollection value)
    {
        this.timephasedData = value;
    }

    /**
     * A value held by the parent project overrides the local one. The local valueStore supplies
     * whatever it holds for the descriptor otherwise.
     */
    final <T> T getValueOrDefault(PropertyDescriptor<T, Integer, ?> descriptor)
    {
        Object[] result = { null };
        boolean projectHasValue = this.tryGetProjectValue(descriptor.getFieldId(), result);
        Object temp = result[0];
        if (projectHasValue)
        {
            return (T)temp;
        }
        return this.valueStore.getValue(descriptor);
    }

    @Override
    public final boolean hasChildren()
    {
        return false;
    }

    @Override
    public int hashCode()
    {
        // Matches equals by hashing only the UID, which is unboxed from the stored Integer.
        return (Integer)this.getTyped(Integer.class, Rsc.UID.Clone());
    }

    /**
     * Registers the flag properties with their initial values. CAN_LEVEL starts true and the other
     * NullableBool flags start false. IS_TEAM_ASSIGNMENT_POOL is registered as a plain Boolean
     * with no value given.
     */
    private void initNullableFlags()
    {
        this.valueStore.register(Rsc.IS_NULL.Clone(), new PropertyEntry(Resource.class, NullableBool.class, new NullableBool(false)));
        this.valueStore.register(Rsc.OVERALLOCATED.Clone(), new PropertyEntry(Resource.class, NullableBool.class, new NullableBool(false)));
        this.valueStore.register(Rsc.CAN_LEVEL.Clone(), new PropertyEntry(Resource.class, NullableBool.class, new NullableBool(true)));
        this.valueStore.register(Rsc.IS_GENERIC.Clone(), new PropertyEntry(Resource.class, NullableBool.class, new NullableBool(false)));
        this.valueStore.register(Rsc.INACTIVE.Clone(), new PropertyEntry(Resource.class, NullableBool.class, new NullableBool(false)));
        this.valueStore.register(Rsc.IS_ENTERPRISE.Clone(), new PropertyEntry(Resource.class, NullableBool.class, new NullableBool(false)));
        this.valueStore.register(Rsc.IS_COST_RESOURCE.Clone(), new PropertyEntry(Resource.class, NullableBool.class, new NullableBool(false)));
        this.valueStore.register(Rsc.IS_BUDGET.Clone(), new PropertyEntry(Resource.class, NullableBool.class, new NullableBool(false)));
        this.valueStore.register(Rsc.IS_TEAM_ASSIGNMENT_POOL.Clone(), new PropertyEntry(Resource.class, Boolean.class));
    }

    /**
     * Flags are registered before any set call. CREATED holds today's date without time. TYPE,
     * both rate formats and ACCRUE_AT are set to 1, and MAX_UNITS to 1.0, which getAvailableUnits
     * returns when no period applies.
     */
    private void initDefaults()
    {
        this.initNullableFlags();
        this.setDate(Rsc.CREATED.Clone(), DateValue.now().getDatePart());
        this.set(Integer.class, Rsc.TYPE.Clone(), 1);
        this.set(Integer.class, Rsc.STANDARD_RATE_FORMAT.Clone(), 1);
        this.set(Integer.class, Rsc.OVERTIME_RATE_FORMAT.Clone(), 1);
        this.set(Integer.class, Rsc.ACCRUE_AT.Clone(), 1);
        this.set(Double.class, Rsc.MAX_UNITS.Clone(), 1.0);
    }

    /**
     * Always false for a resource.
     */
    boolean hasPendingChanges()
    {
        return false;
    }

    public <T> void set(Key<T, Integer> key, T value)
    {
        PropertyDescriptor descriptor = key.getDescriptor();
        this.storeValue(descriptor, descriptor.toInternal(value));
    }

    /**
     * Stops at the first store that accepts the value: the fieldStore, then the project store,
     * then the local valueStore. The same order is used by setDate.
     */
    @Override
    <T> void storeValue(PropertyDescriptor<T, Integer, ?> descriptor, T value)
    {
        if (this.fieldStore.trySetValue(this.valueStore, descriptor, value))
        {
            return;
        }
        if (this.tryStoreInProject(descriptor.getFieldId(), value))
        {
            return;
        }
        this.valueStore.setValue(descriptor, value);
    }

    final boolean tryStoreInProject(int fieldId, Object value)
    {
        return this.getParentProject() != null && this.getParentProject().getFieldValueStore().trySetValue(this, fieldId, value);
    }

    /**
     * The date is normalized first and only its date part is stored, so any time of day is
     * dropped. The project store is addressed by the key's field id rather than the date
     * descriptor's.
     */
    void setDate(Key<Date, Integer> key, DateValue date)
    {
        DateValue validDate = DateCalculator.normalize(date);
        PropertyDescriptor descriptor = key.getDateDescriptor();
        if (this.fieldStore.trySetValue(this.valueStore, descriptor, validDate.getDatePart()))
        {
            return;
        }
        if (this.tryStoreInProject(key.getFieldId(), validDate.getDatePart()))
        {
            return;
        }
        this.valueStore.setValue(descriptor, validDate.getDatePart());
    }

    /**
     * Formats the ID and the name with a fixed pattern. The name is read through getString, so the
     * notes-aware lookup applies.
     */
    @Override
    public String toString()
    {
        return StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[]
        {
            this.getTyped(Integer.class, Rsc.ID.Clone()),
            this.getString(Rsc.NAME.Clone())
        });
    }

    /**
     * The Class argument is not used. It only fixes T at the call site before delegating to
     * set(key, value).
     */
    public final <T> void set(Class<T> ignored, Key<T, Integer> key, T value)
    {
        this.set(key, value);
    }

    final void setCost(Key<BigDecimal, Integer> key, CostValue value)
    {
        this.storeValue(key.getCostDescriptor(), value);
    }

    final void setCostTyped(Class<CostValue> ignored, Key<BigDecimal, Integer> key, CostValue value)
    {
        this.setCost(key, value);
    }

    final <T> T getTyped(Class<T> ignored, Key<T, Integer> key)
    {
        return this.get(key);
    }

    /**
     * Reads through the date descriptor via getValueOrDefault, so the fieldStore is never
     * consulted. getDateValue below does exactly the same.
     */
    final DateValue getDate(Class<DateValue> ignored, Key<Date, Integer> key)
    {
        return this.getValueOrDefault(key.getDateDescriptor());
    }

    final DateValue getDateValue(Key<Date, Integer> key)
    {
        return this.getValueOrDefault(key.getDateDescriptor());
    }

    /**
     * Cost reads use the cost descriptor and skip the fieldStore, like getCostValue below.
     */
    final CostValue getCost(Class<CostValue> ignored, Key<BigDecimal, Integer> key)
    {
        return this.getValueOrDefault(key.getCostDescriptor());
    }

    final CostValue getCostValue(Key<BigDecimal, Integer> key)
    {
        return this.getValueOrDefault(key.getCostDescriptor());
    }
}
