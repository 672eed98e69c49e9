/*
 * Holds one attribute value for an owner, both as cached text and as a typed slot (date value,
 * duration, cost value or flag) picked by the definition's type code. The typed setters check the
 * type with checkType, write into the slot and rewrite cachedText. setCachedText and
 * setAttributeDefinition go the other way and parse cachedText back into the slot through
 * applyValue. A value can be read-only, through a formula or through a rollup on an owner with
 * children. When it is, and the parent project's calculation settings are enabled, the getters
 * skip the stored slots, compute the value through resolveValue and convert it with the parse
 * helpers.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.ArrayHelper;
import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.FormatException;
import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.ObjectEquality;
import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.ReferenceComparer;
import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.TimeInterval;
import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.LongMath;
import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.Converter;
import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.CostValue;
import com.belvovio.merger.internal.core.formats.project.private_.Exceptions.DoubleHelper;
import com.belvovio.merger.internal.core.formats.project.private_.formatting.DateFormatter;
import com.belvovio.merger.internal.core.formats.project.private_.globalization.CultureProvider;
import com.belvovio.merger.internal.core.formats.project.private_.runtime.TypeHelper;

/**
 * Represents an attribute - a user-defined datum associated with a project (column value).
 */
public class ExtendedAttribute {
    /**
     * Text form of the value. For the text type it is the value itself; for other types the
     * setters keep it in step. It is the source applyValue parses from and the fallback when
     * formula evaluation yields nothing.
     */
    private String cachedText;
    private boolean flag;
    private CostValue richText;
    private Duration duration;
    private DateValue plainValue;
    private int index;
    private String valueGuid;
    private String fieldId;
    private IAssignable owner;
    private ExtendedAttributeDefinition definition;

    /**
     * Every typed slot starts as an object, so the setters and applyValue can write into it with
     * CloneTo rather than replace the reference.
     */
    ExtendedAttribute() {
        plainValue = new DateValue();
        duration = new Duration(-1);
        richText = new CostValue();
    }

    /**
     * Guards every typed accessor by throwing InvalidOperationException in two cases. The first is
     * when no definition is set. The second is when the definition's type code is not among the
     * accepted ones; that message is formatted with the CustomFieldType name for the code. For
     * example, getDurationValue passes only 3, so an attribute whose definition has type code 8
     * fails here before any value is read.
     */
    private void checkType(int... types) {
        if (getAttributeDefinition() == null) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }

        if (ArrayHelper.indexOf(ArrayHelper.box(types), getAttributeDefinition().getCfType()) < 0) {
            throw new InvalidOperationException(
                    StringHelper.format(CultureProvider.getInvariantCulture(), StringDecoder.decode(new byte[]{}),
                            new Object[]{ObjectEquality.getName(CustomFieldType.class,
                                    getAttributeDefinition().getCfType())}));
        }
    }

    /**
     * Gets the definition.
     *
     * @return the definition.
     */
    public final ExtendedAttributeDefinition getAttributeDefinition() {
        return definition;
    }

    /**
     * Sets the definition.
     *
     * @param value the definition.
     */
    public final void setAttributeDefinition(final ExtendedAttributeDefinition value) {
        // Only a change of reference does anything, so setting the same definition again is a
        // no-op.
        if (!ReferenceComparer.referenceEquals(definition, value)) {
            // Cached text is parsed into a slot only when there is text and the old definition was
            // absent or had type code 0, the case where applyValue had no slot to parse into. The
            // new definition must be stored before applyValue runs, because applyValue reads its
            // type code.
            boolean shouldApply = !StringHelper.isNullOrEmpty(cachedText)
                    && (definition == null || definition.getCfType() == 0);
            definition = value;
            if (shouldApply) {
                applyValue();
            }
        }
    }

    /**
     * A formula takes precedence over a rollup. A rollup is calculated for the owner only when the
     * definition supplies a rollup cache. The result is null when neither applies or the cache is
     * missing.
     */
    private Object resolveValue() {
        if (hasFormula()) {
            return fetchValue();
        } else {
            if (hasRollup()) {
                RollupCache rollupCache = getAttributeDefinition().getRollupCache();
                if (rollupCache != null) {
                    return rollupCache.calculate(getOwner());
                }
            }
        }

        return null;
    }

    /**
     * Serves type codes 2, 7 and 4. A computed value that is already a DateValue is returned as
     * is; anything else goes through parseRawValue, where failed parsing yields
     * DateValue.MIN_VALUE.
     */
    DateValue getRawValue() {
        checkType(2, 7, 4);

        if (isProjectBound()) {
            Object value = resolveValue();
            return parseRawValue(value);
        }

        return plainValue;
    }

    void setRawValue(DateValue value) {
        checkType(2, 7, 4);
        // Writes into the existing slot via CloneTo, then records the text in the shared date
        // format so applyValue can parse it back later.
        value.CloneTo(plainValue);
        cachedText = DateFormatter.format(value.Clone(), TimeSpanUtil.DATE_FORMAT);
    }

    /**
     * Gets the value.
     *
     * @return the value.
     */
    public final Duration getDurationValue() {
        checkType(3);
        return isProjectBound() ? parseDuration(resolveValue()) : duration;
    }

    /**
     * Sets the value.
     *
     * @param value the value.
     */
    public final void setDurationValue(final Duration value) {
        checkType(3);
        value.CloneTo(duration);
        // The text form is built from the stored duration's total ticks alone; its time unit does
        // not enter the text.
        this.cachedText = DurationFormatter.formatTicks(duration.getTicks().getTotalTicks());
    }

    /**
     * Gets the identifier.
     *
     * @return the identifier.
     */
    public final String getFieldId() {
        return fieldId;
    }

    /**
     * Sets the identifier.
     *
     * @param value the identifier.
     */
    public final void setFieldId(final String value) {
        fieldId = value;
    }

    /**
     * Gets the value.
     *
     * @return the value.
     */
    public final boolean getFlagValue() {
        // A computed Boolean is returned directly. Any other computed value is turned into
        // invariant text, lower-cased with the current culture, and reads as true unless it equals
        // one of three fixed strings.
        checkType(5);
        if (isProjectBound()) {
            Object value = resolveValue();
            if (TypeHelper.is(value, Boolean.class)) {
                return TypeHelper.cast(value, boolean.class);
            }

            String s = StringHelper.toLower(Converter.toString(value, CultureProvider.getInvariantCulture()),
                    CultureProvider.getCurrentCulture());
            return !StringDecoder.decode(new byte[]{}).equals(s) && !StringDecoder.decode(new byte[]{}).equals(s)
                    && !StringDecoder.decode(new byte[]{}).equals(s);
        }

        return flag;

    }

    /**
     * Sets the value.
     *
     * @param value the value.
     */
    public final void setFlagValue(final boolean value) {
        checkType(5);
        flag = value;
        cachedText = value ? StringDecoder.decode(new byte[]{}) : StringDecoder.decode(new byte[]{});
    }

    /**
     * Evaluates the definition's formula for the owner and the type code. A null result, or any of
     * the four caught exceptions, falls back to cachedText, so a failing formula reads as the last
     * stored text instead of throwing.
     */
    private Object fetchValue() {
        try {
            Object value = getAttributeDefinition().getFormulaObject().evaluate(getOwner(),
                    getAttributeDefinition().getCfType());
            if (value != null) {
                return value;
            }
        } catch (FormatException | InvalidOperationException | NullPointerException | NotImplementedException ignored) {
        }

        return cachedText;
    }

    /**
     * Gets the value.
     *
     * @return the value.
     */
    CostValue getRichText() {
        // Serves type codes 1 and 6. A computed value whose parsing throws FormatException reads
        // as CostValue.ZERO.
        checkType(1, 6);

        if (!isProjectBound()) {
            return richText;
        }

        try {
            return parseRichText(resolveValue());
        } catch (FormatException e) {
            return CostValue.ZERO;
        }
    }

    /**
     * Sets the value.
     *
     * @param value the value.
     */
    void setRichText(final CostValue value) {
        checkType(1, 6);
        value.CloneTo(richText);
        // Type code 1 is formatted with a fixed format string; the other accepted code, 6, uses
        // the plain invariant string form.
        this.cachedText = getAttributeDefinition().getCfType() == 1
                ? richText.format(StringDecoder.decode(new byte[]{}), CultureProvider.getInvariantCulture())
                : richText.toString(CultureProvider.getInvariantCulture());
    }

    /**
     * Gets the owner.
     *
     * @return the owner.
     */
    final IAssignable getOwner() {
        return owner;
    }

    /**
     * Sets the owner.
     *
     * @param value the owner.
     */
    final void setOwner(final IAssignable value) {
        owner = value;
    }

    /**
     * Gets the value.
     *
     * @return the value.
     */
    public final String getTextValue() {
        // A computed null maps to the empty string, while a stored text value is cachedText
        // itself, which may be null.
        checkType(8);

        if (isProjectBound()) {
            Object value = resolveValue();
            return value != null ? Converter.toString(value, CultureProvider.getInvariantCulture()) : StringHelper.EMPTY;
        }

        return cachedText;
    }

    /**
     * Sets the value.
     *
     * @param value the value.
     */
    public final void setTextValue(final String value) {
        checkType(8);
        cachedText = value;
    }

    /**
     * Gets the text for displaying.
     *
     * @return the text for displaying.
     */
    final String getDisplayText() {
        // Unlike the typed getters, this calls no checkType, so it works for any type code and
        // even without a definition. In that case getValueReadOnly is false and cachedText is
        // returned.
        if (isProjectBound()) {
            Object value = resolveValue();
            if (value == null) {
                return StringHelper.EMPTY;
            }

            String result = value.toString();
            int cfType = getAttributeDefinition() != null ? getAttributeDefinition().getCfType()
                    : 0;
            // For type code 3, a Duration is re-rendered from its ticks. Other values have their
            // text passed through DurationFormatter.normalize only when isValid rejects it.
            if (cfType == 3) {
                if (TypeHelper.is(value, Duration.class)) {
                    result = DurationFormatter.formatTicks(
                            TypeHelper.cast(value, Duration.class).getTicks().getTotalTicks());
                } else {
                    if (!DurationFormatter.isValid(result)) {
                        result = DurationFormatter.normalize(result);
                    }
                }
            }

            // Double results for type codes 1 and 6 go through LongMath.round with 2 first. Type 1
            // is then formatted with a fixed format string and type 6 with the plain invariant
            // form.
            if (cfType == 1 && TypeHelper.is(value, Double.class)) {
                return DoubleHelper.format(LongMath.round(TypeHelper.cast(value, double.class), 2),
                        StringDecoder.decode(new byte[]{}), CultureProvider.getInvariantCulture());
            } else if (cfType == 6 && TypeHelper.is(value, Double.class)) {
                return DoubleHelper.toString(LongMath.round(TypeHelper.cast(value, double.class), 2),
                        CultureProvider.getInvariantCulture());
            }

            return result;
        } else {
            return cachedText;
        }
    }

    /**
     * Sets the cached text.
     *
     * @param value the cached text.
     */
    final void setCachedText(final String value) {
        // Unlike setTextValue, this parses the text into the slot for the current type code. With
        // no definition or an unlisted code, only the text is kept.
        cachedText = value;
        applyValue();
    }

    /**
     * Gets the value unique ID.
     *
     * @return the value unique ID.
     */
    public final String getValueGuid() {
        return valueGuid;
    }

    /**
     * Sets the value unique ID.
     *
     * @param value the value unique id.
     */
    final void setValueGuid(final String value) {
        valueGuid = value;
    }

    /**
     * Gets the index.
     *
     * @return the index.
     */
    final int getIndex() {
        return index;
    }

    /**
     * Sets the index.
     *
     * @param value the index.
     */
    final void setIndex(final int value) {
        index = value;
    }

    /**
     * Gets a value indicating whether the value is read-only.
     *
     * @return {@code true} if the value is calculated and cannot be modified; otherwise, {@code false}.
     */
    public final boolean getValueReadOnly() {
        // A formula always makes the value read-only. A rollup does so only when there is an owner
        // and it has children, so a rollup on a leaf owner stays editable.
        boolean hierarchyRead = hasRollup() && getOwner() != null && getOwner().hasChildren();
        return hasFormula() || hierarchyRead;
    }

    private boolean hasFormula() {
        return getAttributeDefinition() != null && getAttributeDefinition().getFormula() != null;
    }

    private boolean hasRollup() {
        return getAttributeDefinition() != null && getAttributeDefinition().getRollupType() != 0;
    }

    /**
     * Typed slots are not consulted. A value set through a typed setter counts as present because
     * that setter also assigns cachedText.
     */
    final boolean isEmpty() {
        return StringHelper.isNullOrEmpty(cachedText) && getIndex() == 0
                && StringHelper.isNullOrEmpty(getValueGuid());
    }

    /**
     * Requires a definition; it is true for exactly the two type codes getRichText accepts.
     */
    final boolean isDoubleType() {
        return getAttributeDefinition().getCfType() == 1
                || getAttributeDefinition().getCfType() == 6;
    }

    private boolean isProjectBound() {
        // The && short-circuit reaches the parent project only for read-only values, which always
        // have a definition. That definition's parent project is dereferenced without a null
        // check.
        return getValueReadOnly() && getAttributeDefinition().getParentProject().getCalculationSettings().isEnabled();
    }

    private DateValue parseRawValue(Object value) {
        if (TypeHelper.is(value, DateValue.class)) {
            return TypeHelper.cast(value, DateValue.class);
        }

        // Parsing tries the shared exact date format first, then a general invariant-culture
        // parse, both through the one-element holder.
        String s = TypeHelper.as(value, String.class);
        DateValue result = new DateValue();
        DateValue[] resultRef = new DateValue[] { result };
        boolean success = DateValue.tryParseExact(s, TimeSpanUtil.DATE_FORMAT, CultureProvider.getInvariantCulture(),
                0, resultRef) ||
                DateValue.tryParse(s, CultureProvider.getInvariantCulture(), 0, resultRef);
        // The holder's content is copied into result before the success flag decides between it
        // and MIN_VALUE.
        resultRef[0].CloneTo(result);

        return success ? result : DateValue.MIN_VALUE.Clone();
    }

    /**
     * A Duration passes through as is. Text is resolved in up to three steps. A plain number is
     * taken as minutes, so "90" gives a 90-minute interval. Otherwise DurationFormatter.tryParse
     * is tried, and after that Duration.parse against the parent project, whose result is returned
     * directly. If Duration.parse throws FormatException, the interval becomes zero.
     */
    private Duration parseDuration(Object value) {
        if (TypeHelper.is(value, Duration.class)) {
            return TypeHelper.cast(value, Duration.class);
        }

        TimeInterval interval = new TimeInterval();
        String timeIntervalToParse = Converter.toString(value, CultureProvider.getInvariantCulture());
        double[] doubleResult = new double[] { 0D };
        boolean numeric = DoubleHelper.tryParse(timeIntervalToParse, doubleResult);
        double minutes = doubleResult[0];
        if (numeric) {
            TimeInterval.fromMinutes(minutes).CloneTo(interval);
        } else {
            TimeInterval[] resultRef = new TimeInterval[] { interval };
            boolean success = DurationFormatter.tryParse(timeIntervalToParse, resultRef);
            resultRef[0].CloneTo(interval);
            if (!success) {
                try {
                    return Duration.parse(getAttributeDefinition().getParentProject(), timeIntervalToParse);
                } catch (FormatException e) {
                    TimeInterval.ZERO.CloneTo(interval);
                }
            }
        }

        // The result's time unit is the slot's own unit unless that is -1. In that case the
        // project's duration format is used, or 2 when there is no parent project.
        int durationFormat = getAttributeDefinition().getParentProject() != null
                ? getAttributeDefinition().getParentProject().get(Prj.DURATION_FORMAT.Clone())
                : 2;
        return new Duration(getAttributeDefinition().getParentProject(), interval.getTotalTicks(),
                duration.getTimeUnit() != -1 ? duration.getTimeUnit() : durationFormat);
    }

    /**
     * Booleans map to one of two cost values built from fixed strings. Doubles are rounded with
     * LongMath.round to 2 places and integers converted directly, both through
     * TypeHelper.toCostValue. Any other value becomes invariant text: empty or null text gives a
     * fixed-string value, anything else goes to NumberParser.parse.
     */
    private CostValue parseRichText(Object value) {
        if (TypeHelper.is(value, Boolean.class)) {
            return TypeHelper.cast(value, boolean.class)
                    ? CostValue.copy(new CostValue(StringDecoder.decode(new byte[]{}))) : new CostValue(
                    StringDecoder.decode(new byte[]{}));
        } else if (TypeHelper.is(value, Double.class)) {
            return TypeHelper.toCostValue(LongMath.round(TypeHelper.cast(value, double.class), 2), 14);
        } else if (TypeHelper.is(value, Integer.class)) {
            return TypeHelper.toCostValue((Integer) value, 9);
        } else {
            String s = Converter.toString(value, CultureProvider.getInvariantCulture());
            if (StringHelper.isNullOrEmpty(s)) {
                return new CostValue(StringDecoder.decode(new byte[]{}));
            } else {
                return NumberParser.parse(s);
            }
        }
    }

    /**
     * Returns a {@link String} that represents this instance.
     *
     * @return A {@link String} that represents this instance.
     */
    @Override
    public String toString() {
        // Falls back to the field ID without a definition. It also calls getDisplayText, so it can
        // trigger formula or rollup evaluation.
        String fieldName = definition != null ? definition.getFieldName() : getFieldId();
        return StringHelper.format(CultureProvider.getCurrentCulture(), StringDecoder.decode(new byte[]{}),
                new Object[]{fieldName, getDisplayText()});
    }

    /**
     * Codes not listed, including 0 for a missing definition and 8 for text, leave every slot
     * untouched.
     */
    private void applyValue() {
        int customFieldType = getAttributeDefinition() != null ? getAttributeDefinition().getCfType()
                : 0;
        switch (customFieldType) {
            case 2:
            case 7:
            case 4:
                // Goes through setRawValue, which also rewrites cachedText in the shared date
                // format. Text that fails to parse is therefore replaced by the text of
                // DateValue.MIN_VALUE.
                setRawValue(parseRawValue(this.cachedText).Clone());
                break;
            case 3:
                // Writes the duration slot directly, leaving cachedText as it was.
                parseDuration(this.cachedText).CloneTo(duration);
                break;
            case 1:
            case 6:
                CostValue richTextValue = parseRichText(this.cachedText);
                richTextValue.CloneTo(richText);
                break;
            case 5:
                // An exact, case-sensitive match against one fixed string; any other text,
                // including null, gives false.
                flag = StringDecoder.decode(new byte[]{}).equals(this.cachedText);
                break;
        }
    }
}
