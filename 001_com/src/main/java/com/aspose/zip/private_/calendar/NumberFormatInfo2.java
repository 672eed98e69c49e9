/*
 * Holds the number, currency and percent formatting symbols for one culture. The invariant culture
 * id 127 fills them from built-in constants, and any other id copies them from CultureInfoLoader's
 * data. The public getters hand out the three group-size arrays as clones, while package-level Raw
 * accessors return the live arrays. fromProvider and getReadOnlyCurrent resolve an instance from a
 * provider or from the current culture. copy, clone and getReadOnlyCurrent all build through
 * duplicate, which deep-copies the arrays, and then each sets the readOnly flag as it needs.
 */
package com.aspose.zip.private_.calendar;

import com.aspose.zip.private_.arrays.Copyable;
import com.aspose.zip.private_.arrays.Copyable2;
import com.aspose.zip.private_.arrays.Objects2;
import com.aspose.zip.private_.arrays.TypeInfo;
import com.aspose.zip.private_.culture.CultureData;
import com.aspose.zip.private_.culture.CultureInfoLoader;

import java.util.Arrays;

public final class NumberFormatInfo2 implements Copyable, Copyable2, Cloneable {
    /**
     * Keeps the value passed to the constructor, except that getReadOnlyCurrent sets it true and
     * copy sets it false. It takes no part in equals or hashCode.
     */
    private boolean readOnly;
    private final String name;
    /**
     * Fixed at construction; 127 selects the built-in invariant values instead of a
     * CultureInfoLoader lookup.
     */
    private final int cultureId;
    private int currencyDecimalDigits;
    private String currencyDecimalSeparator;
    private String currencyGroupSeparator;
    /**
     * As the getter's documentation says, these are group lengths to the left of the decimal
     * separator; the invariant value {3} means groups of three.
     */
    private int[] currencyGroupSizes;
    private int currencyNegativePattern;
    private int currencyPositivePattern;
    private String currencySymbol;
    private String nanSymbol;
    private String negativeInfinitySymbol;
    private String negativeSign;
    private int numberDecimalDigits;
    private String numberDecimalSeparator;
    private String numberGroupSeparator;
    private int[] numberGroupSizes;
    private int numberNegativePattern;
    private int percentDecimalDigits;
    private String percentDecimalSeparator;
    private String percentGroupSeparator;
    private int[] percentGroupSizes;
    private int percentNegativePattern;
    private int percentPositivePattern;
    private String percentSymbol;
    private String perMilleSymbol;
    private String positiveInfinitySymbol;
    private String positiveSign;
    /**
     * Holds one String per digit, index 0 through 9 in the invariant culture; it stays null when a
     * named culture is not found.
     */
    private String[] digits = null;
    /**
     * Not reassigned anywhere in this class, yet it takes part in equals and hashCode.
     */
    private int version = 1;

    /**
     * name matters only when cultureId is not 127. It is then the key for CultureInfoLoader, and
     * it is kept so that duplicate can repeat the same construction.
     */
    NumberFormatInfo2(String name, int cultureId, boolean readOnly) {
        this.name = name;
        this.cultureId = cultureId;
        this.readOnly = readOnly;

        // 127 is the invariant culture id
        if (cultureId == 127) {
            // These literals are the only values an instance gets without CultureInfoLoader, and
            // they are what the public constructor and createDefault produce.
            this.currencyDecimalDigits = 2;
            this.currencyDecimalSeparator = ".";
            this.currencyGroupSeparator = ",";
            this.currencyGroupSizes = new int[]{3};
            this.currencyNegativePattern = 0;
            this.currencyPositivePattern = 0;
            // '¤' is the Unicode generic currency sign.
            this.currencySymbol = "¤";
            this.nanSymbol = "NaN";
            this.negativeInfinitySymbol = "-Infinity";
            this.negativeSign = "-";
            this.numberDecimalDigits = 2;
            this.numberDecimalSeparator = ".";
            this.numberGroupSeparator = ",";
            this.numberGroupSizes = new int[]{3};
            this.numberNegativePattern = 1;
            this.percentDecimalDigits = 2;
            this.percentDecimalSeparator = ".";
            this.percentGroupSeparator = ",";
            this.percentGroupSizes = new int[]{3};
            this.percentNegativePattern = 0;
            this.percentPositivePattern = 0;
            this.percentSymbol = "%";
            this.perMilleSymbol = "‰";
            this.positiveInfinitySymbol = "Infinity";
            this.positiveSign = "+";
            // Each digit is its own String, so digits[n] is the text for the value n.
            this.digits = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        } else {
            // If no culture data is found, every field keeps its Java default: strings and arrays
            // stay null, and counts and patterns stay 0.
            CultureData cd = CultureInfoLoader.getCulture(name);
            if (cd != null) {
                this.currencyDecimalDigits = cd.numberFormat.currencyDecimalDigits;
                this.currencyDecimalSeparator = cd.numberFormat.currencyDecimalSeparator;
                this.currencyGroupSeparator = cd.numberFormat.currencyGroupSeparator;
                // These arrays are assigned by reference, so this instance shares them with the
                // loaded CultureData; only duplicates get their own clones.
                this.currencyGroupSizes = cd.numberFormat.currencyGroupSizes;
                this.currencyNegativePattern = cd.numberFormat.currencyNegativePattern;
                this.currencyPositivePattern = cd.numberFormat.currencyPositivePattern;
                this.currencySymbol = cd.numberFormat.currencySymbol;
                this.nanSymbol = cd.numberFormat.nanSymbol;
                this.negativeInfinitySymbol = cd.numberFormat.negativeInfinitySymbol;
                this.negativeSign = cd.numberFormat.negativeSign;
                this.numberDecimalDigits = cd.numberFormat.numberDecimalDigits;
                this.numberDecimalSeparator = cd.numberFormat.numberDecimalSeparator;
                this.numberGroupSeparator = cd.numberFormat.numberGroupSeparator;
                this.numberGroupSizes = cd.numberFormat.numberGroupSizes;
                this.numberNegativePattern = cd.numberFormat.numberNegativePattern;
                this.percentDecimalDigits = cd.numberFormat.percentDecimalDigits;
                this.percentDecimalSeparator = cd.numberFormat.percentDecimalSeparator;
                this.percentGroupSeparator = cd.numberFormat.percentGroupSeparator;
                this.percentGroupSizes = cd.numberFormat.percentGroupSizes;
                this.percentNegativePattern = cd.numberFormat.percentNegativePattern;
                this.percentPositivePattern = cd.numberFormat.percentPositivePattern;
                this.percentSymbol = cd.numberFormat.percentSymbol;
                this.perMilleSymbol = cd.numberFormat.perMilleSymbol;
                this.positiveInfinitySymbol = cd.numberFormat.positiveInfinitySymbol;
                this.positiveSign = cd.numberFormat.positiveSign;
                this.digits = cd.numberFormat.digits;
            }
        }
    }

    NumberFormatInfo2(boolean readOnly) {
        // An empty name with id 127 always takes the invariant branch, so no culture lookup
        // happens.
        this("", 127, readOnly);
    }

    public NumberFormatInfo2() {
        // Produces a writable invariant instance, the same as createDefault.
        this(false);
    }

    /**
     * This is the id given at construction; duplicate passes it on, so copies take the same
     * constructor branch.
     */
    public int getCultureId() {
        return this.cultureId;
    }

    public int getCurrencyDecimalDigits() {
        return this.currencyDecimalDigits;
    }

    public String getCurrencyDecimalSeparator() {
        return this.currencyDecimalSeparator;
    }

    public String getCurrencyGroupSeparator() {
        return this.currencyGroupSeparator;
    }

    /**
     * Returns a copy of the actual array of currency group sizes.
     *
     * @return an array of 32-bit signed integers that specify the sizes of groups to the left of the decimal separator in a
     * currency value.
     */
    public int[] getCurrencyGroupSizes() {
        // The clone keeps callers from altering this instance's array; package code that only
        // reads can use the Raw accessor and avoid the allocation.
        return this.getCurrencyGroupSizesRaw().clone();
    }

    /**
     * Returns the live array, which is null when culture data was missing; writing to it changes
     * this instance and any CultureData that shares it.
     */
    int[] getCurrencyGroupSizesRaw() {
        return this.currencyGroupSizes;
    }

    public int getCurrencyNegativePattern() {
        return this.currencyNegativePattern;
    }

    public int getCurrencyPositivePattern() {
        return this.currencyPositivePattern;
    }

    public String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public static NumberFormatInfo2 getReadOnlyCurrent() {
        // duplicate always returns a writable object, so the read-only flag has to be set
        // afterwards. Each call gives a new instance, so the current culture's own format object
        // is not marked.
        NumberFormatInfo2 fmt = (NumberFormatInfo2) CultureInfo2.current().numberFormat().duplicate();
        fmt.readOnly = true;
        return fmt;
    }

    public static NumberFormatInfo2 createDefault() {
        return new NumberFormatInfo2(false);
    }

    public String getNaNSymbol() {
        return this.nanSymbol;
    }

    public String getNegativeInfinitySymbol() {
        return this.negativeInfinitySymbol;
    }

    public String getNegativeSign() {
        return this.negativeSign;
    }

    public int getNumberDecimalDigits() {
        return this.numberDecimalDigits;
    }

    public String getNumberDecimalSeparator() {
        return this.numberDecimalSeparator;
    }

    public String getNumberGroupSeparator() {
        return this.numberGroupSeparator;
    }

    /**
     * Returns a copy of the actual array of number group sizes.
     *
     * @return an array of 32-bit signed integers that specify the sizes of groups to the left of the decimal separator in a
     * numeric value.
     */
    public int[] getNumberGroupSizes() {
        return this.getNumberGroupSizesRaw().clone();
    }

    int[] getNumberGroupSizesRaw() {
        return this.numberGroupSizes;
    }

    public int getNumberNegativePattern() {
        return this.numberNegativePattern;
    }

    public int getPercentDecimalDigits() {
        return this.percentDecimalDigits;
    }

    public String getPercentDecimalSeparator() {
        return this.percentDecimalSeparator;
    }

    public String getPercentGroupSeparator() {
        return this.percentGroupSeparator;
    }

    /**
     * Returns a copy of the actual array of percent group sizes.
     *
     * @return an array of 32-bit signed integers that specify the sizes of groups to the left of the decimal separator in a
     * percent value.
     */
    public int[] getPercentGroupSizes() {
        return this.getPercentGroupSizesRaw().clone();
    }

    int[] getPercentGroupSizesRaw() {
        return this.percentGroupSizes;
    }

    public int getPercentNegativePattern() {
        return this.percentNegativePattern;
    }

    public int getPercentPositivePattern() {
        return this.percentPositivePattern;
    }

    public String getPercentSymbol() {
        return this.percentSymbol;
    }

    public String getPerMilleSymbol() {
        return this.perMilleSymbol;
    }

    public String getPositiveInfinitySymbol() {
        return this.positiveInfinitySymbol;
    }

    public String getPositiveSign() {
        return this.positiveSign;
    }

    @Override
    public Object getFormat(TypeInfo typeInfo) {
        // Uses exact class equality: only a request for NumberFormatInfo2 itself returns this
        // instance, and any other type yields null.
        if (typeInfo.getJavaClass().equals(NumberFormatInfo2.class)) {
            return this;
        }
        return null;
    }

    @Override
    public Object copy() {
        // Gives a writable, independent copy: duplicate clones the arrays, and the flag is then
        // cleared explicitly.
        NumberFormatInfo2 copy = (NumberFormatInfo2) this.duplicate();
        copy.readOnly = false;
        return copy;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Goes through duplicate instead of Object.clone, so it never actually throws, and the
        // result has fresh arrays and readOnly false.
        return duplicate();
    }

    public static NumberFormatInfo2 fromProvider(Copyable2 provider) {
        // Resolution order: a CultureInfo2 gives its numberFormat(), and a NumberFormatInfo2 is
        // returned as itself, both without copying. A null or any other provider falls back to a
        // new read-only copy of the current culture's format.
        if (provider != null) {
            if (provider instanceof CultureInfo2) {
                return ((CultureInfo2) provider).numberFormat();
            } else if (provider instanceof NumberFormatInfo2) {
                return (NumberFormatInfo2) provider;
            }
        }

        // Each fallback allocates a new duplicate, so the result is never the current culture's
        // own object.
        return getReadOnlyCurrent();
    }

    private Object duplicate() {
        // Building through the constructor re-runs the invariant setup or the CultureInfoLoader
        // lookup for the same name. Every field is then overwritten from this instance, so the
        // lookup result does not matter. Strings are shared because they are immutable; the four
        // arrays are cloned, and null stays null. version keeps its initial value, and readOnly
        // stays false.
        NumberFormatInfo2 copy = new NumberFormatInfo2(this.name, this.getCultureId(), false);
        copy.currencyDecimalDigits = this.currencyDecimalDigits;
        copy.currencyDecimalSeparator = this.currencyDecimalSeparator;
        copy.currencyGroupSeparator = this.currencyGroupSeparator;
        copy.currencyGroupSizes = this.currencyGroupSizes != null ? this.currencyGroupSizes.clone() : null;
        copy.currencyNegativePattern = this.currencyNegativePattern;
        copy.currencyPositivePattern = this.currencyPositivePattern;
        copy.currencySymbol = this.currencySymbol;
        copy.nanSymbol = this.nanSymbol;
        copy.negativeInfinitySymbol = this.negativeInfinitySymbol;
        copy.negativeSign = this.negativeSign;
        copy.numberDecimalDigits = this.numberDecimalDigits;
        copy.numberDecimalSeparator = this.numberDecimalSeparator;
        copy.numberGroupSeparator = this.numberGroupSeparator;
        copy.numberGroupSizes = this.numberGroupSizes != null ? this.numberGroupSizes.clone() : null;
        copy.numberNegativePattern = this.numberNegativePattern;
        copy.percentDecimalDigits = this.percentDecimalDigits;
        copy.percentDecimalSeparator = this.percentDecimalSeparator;
        copy.percentGroupSeparator = this.percentGroupSeparator;
        copy.percentGroupSizes = this.percentGroupSizes != null ? this.percentGroupSizes.clone() : null;
        copy.percentNegativePattern = this.percentNegativePattern;
        copy.percentPositivePattern = this.percentPositivePattern;
        copy.percentSymbol = this.percentSymbol;
        copy.perMilleSymbol = this.perMilleSymbol;
        copy.positiveInfinitySymbol = this.positiveInfinitySymbol;
        copy.positiveSign = this.positiveSign;
        // digits gets a shallow array clone: its String elements are shared, which is enough
        // because strings cannot change.
        copy.digits = this.digits != null ? this.digits.clone() : null;
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test already rejects null. name and readOnly are not compared, so a
        // read-only instance equals a writable copy of it. Arrays.equals treats two null arrays as
        // equal, and digits, a String array, is compared with Arrays.deepEquals.
        if (obj == null || !(obj instanceof NumberFormatInfo2)) {
            return false;
        }

        NumberFormatInfo2 other = (NumberFormatInfo2) obj;

        // The int comparison of cultureId comes first, so instances of different cultures are
        // rejected before any string or array is compared.
        return other.cultureId == this.cultureId
                && other.currencyDecimalDigits == this.currencyDecimalDigits
                && Objects2.equal(other.currencyDecimalSeparator, this.currencyDecimalSeparator)
                && Objects2.equal(other.currencyGroupSeparator, this.currencyGroupSeparator)
                && Arrays.equals(other.currencyGroupSizes, this.currencyGroupSizes)
                && other.currencyNegativePattern == this.currencyNegativePattern
                && other.currencyPositivePattern == this.currencyPositivePattern
                && Objects2.equal(other.currencySymbol, this.currencySymbol)
                && Objects2.equal(other.nanSymbol, this.nanSymbol)
                && Objects2.equal(other.negativeInfinitySymbol, this.negativeInfinitySymbol)
                && Objects2.equal(other.negativeSign, this.negativeSign)
                && other.numberDecimalDigits == this.numberDecimalDigits
                && Objects2.equal(other.numberDecimalSeparator, this.numberDecimalSeparator)
                && Objects2.equal(other.numberGroupSeparator, this.numberGroupSeparator)
                && Arrays.equals(other.numberGroupSizes, this.numberGroupSizes)
                && other.numberNegativePattern == this.numberNegativePattern
                && other.percentDecimalDigits == this.percentDecimalDigits
                && Objects2.equal(other.percentDecimalSeparator, this.percentDecimalSeparator)
                && Objects2.equal(other.percentGroupSeparator, this.percentGroupSeparator)
                && Arrays.equals(other.percentGroupSizes, this.percentGroupSizes)
                && other.percentNegativePattern == this.percentNegativePattern
                && other.percentPositivePattern == this.percentPositivePattern
                && Objects2.equal(other.percentSymbol, this.percentSymbol)
                && Objects2.equal(other.perMilleSymbol, this.perMilleSymbol)
                && Objects2.equal(other.positiveInfinitySymbol, this.positiveInfinitySymbol)
                && Objects2.equal(other.positiveSign, this.positiveSign)
                && Arrays.deepEquals(other.digits, this.digits)
                && other.version == this.version;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals, in declaration order, with the usual multiply-by-31
        // step, mapping null to 0, and adds cultureId last. The int arithmetic may wrap on
        // overflow, which does no harm to a hash. name and readOnly are left out here as in
        // equals, so equal objects get equal hashes.
        int result = 0;
        result = 31 * result + this.currencyDecimalDigits;
        result = 31 * result + (this.currencyDecimalSeparator != null ? this.currencyDecimalSeparator.hashCode() : 0);
        result = 31 * result + (this.currencyGroupSeparator != null ? this.currencyGroupSeparator.hashCode() : 0);
        result = 31 * result + (this.currencyGroupSizes != null ? Arrays.hashCode(this.currencyGroupSizes) : 0);
        result = 31 * result + this.currencyNegativePattern;
        result = 31 * result + this.currencyPositivePattern;
        result = 31 * result + (this.currencySymbol != null ? this.currencySymbol.hashCode() : 0);
        result = 31 * result + (this.nanSymbol != null ? this.nanSymbol.hashCode() : 0);
        result = 31 * result + (this.negativeInfinitySymbol != null ? this.negativeInfinitySymbol.hashCode() : 0);
        result = 31 * result + (this.negativeSign != null ? this.negativeSign.hashCode() : 0);
        result = 31 * result + this.numberDecimalDigits;
        result = 31 * result + (this.numberDecimalSeparator != null ? this.numberDecimalSeparator.hashCode() : 0);
        result = 31 * result + (this.numberGroupSeparator != null ? this.numberGroupSeparator.hashCode() : 0);
        result = 31 * result + (this.numberGroupSizes != null ? Arrays.hashCode(this.numberGroupSizes) : 0);
        result = 31 * result + this.numberNegativePattern;
        result = 31 * result + this.percentDecimalDigits;
        result = 31 * result + (this.percentDecimalSeparator != null ? this.percentDecimalSeparator.hashCode() : 0);
        result = 31 * result + (this.percentGroupSeparator != null ? this.percentGroupSeparator.hashCode() : 0);
        result = 31 * result + (this.percentGroupSizes != null ? Arrays.hashCode(this.percentGroupSizes) : 0);
        result = 31 * result + this.percentNegativePattern;
        result = 31 * result + this.percentPositivePattern;
        result = 31 * result + (this.percentSymbol != null ? this.percentSymbol.hashCode() : 0);
        result = 31 * result + (this.perMilleSymbol != null ? this.perMilleSymbol.hashCode() : 0);
        result = 31 * result + (this.positiveInfinitySymbol != null ? this.positiveInfinitySymbol.hashCode() : 0);
        result = 31 * result + (this.positiveSign != null ? this.positiveSign.hashCode() : 0);
        result = 31 * result + (this.digits != null ? Arrays.hashCode(this.digits) : 0);
        result = 31 * result + this.version;
        result = 31 * result + this.cultureId;
        return result;
    }
}
