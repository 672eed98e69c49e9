/*
 * Holds the symbols, separators, group sizes and pattern numbers used to format and parse
 * currency, plain numbers and percentages, and acts as an IFormatProvider that answers requests
 * for its own type. The main constructor fills every setting either from fixed values for id 127
 * or from the culture data that CultureInfoReader returns for the id. A single isReadOnly flag,
 * set at construction, by readOnly or by getCurrentInfo, makes the setters that check it throw.
 * Array settings are cloned on the way through the public accessors, while package-private raw
 * accessors hand out the stored arrays directly. Cloning rebuilds an instance through the same
 * constructor, copies every setting over it and yields a writable result.
 */
package com.belvovio.merger.internal.c.a.ms.System.Globalization;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.ICloneable;
import com.belvovio.merger.internal.c.a.ms.System.IFormatProvider;
import com.belvovio.merger.internal.c.a.ms.System.InvalidOperationException;
import com.belvovio.merger.internal.c.a.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Type;
import com.belvovio.merger.internal.c.a.ms.core.System.Globalization.CultureInfoData;
import com.belvovio.merger.internal.c.a.ms.core.System.Globalization.CultureInfoReader;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.util.Arrays;

/**
 * Marked with the library's SerializableAttribute and implementing both the library's ICloneable
 * and java.lang.Cloneable, yet copies are built by memberwiseClone below rather than by
 * Object.clone.
 */
@SerializableAttribute
public final class NumberFormatInfo implements ICloneable, IFormatProvider, Cloneable {

    /**
     * When true, the setters that check it throw InvalidOperationException; equals and hashCode
     * leave it out, so a read-only copy and a writable copy with the same settings compare equal.
     */
    private boolean isReadOnly;

    /**
     * Digit counts for the currency, number and percent kinds; their setters keep each one within
     * 0 to 99.
     */
    private int currencyDecimalDigits;
    /**
     * Separator and symbol strings; their setters reject null but accept any other string, the
     * empty string included.
     */
    private String currencyDecimalSeparator;
    private String currencyGroupSeparator;
    /**
     * Group sizes, here and for number and percent: through the setters every element but the last
     * lies in 1 to 9 and the last in 0 to 9, while the constructor takes them from its source
     * unchecked.
     */
    private int[] currencyGroupSizes;
    /**
     * Pattern indexes; the setters limit currency negative to 0 to 15 and currency positive to 0
     * to 3.
     */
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
     * Ten digit strings; null until the constructor fills it, and it stays null when no culture
     * data is found for the id.
     */
    private String[] nativeDigits;
    /**
     * Starts at 1 for every id; neither the fixed values nor the culture data change it, so only
     * setDigitSubstitution or cloning sets it to anything else.
     */
    private int digitSubstitution;
    /**
     * Culture id passed to the constructor; equals compares it, hashCode adds it last, and
     * memberwiseClone passes it back into the constructor to build the copy.
     */
    private int lcid;

    /**
     * Fills all settings for the given id and fixes the read-only flag; every other constructor
     * delegates here, and so does memberwiseClone.
     */
    NumberFormatInfo(int id, boolean ro) {
        this.nativeDigits = null;
        // Set before the id branch, so the fixed values, the culture-data path and the no-data
        // path all start from the same value.
        this.digitSubstitution = 1;

        this.lcid = id;
        this.isReadOnly = ro;

        // Id 127, the value the boolean and no-argument constructors pass, skips the culture
        // lookup and uses fixed values such as a '.' decimal separator, a ',' group separator,
        // groups of 3, two decimal digits and the ASCII digits 0 to 9.
        if (id == 127) {
            this.currencyDecimalDigits = 2;
            this.currencyDecimalSeparator = ".";
            this.currencyGroupSeparator = ",";
            this.currencyGroupSizes = new int[]{3};
            this.currencyNegativePattern = 0;
            this.currencyPositivePattern = 0;
            this.currencySymbol = "\u00a4";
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
            this.perMilleSymbol = "\u2030";
            this.positiveInfinitySymbol = "Infinity";
            this.positiveSign = "+";
            this.nativeDigits = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        } else {
            // Any other id is looked up; when the reader returns null nothing below runs and every
            // setting keeps its Java default of 0 or null, while lcid, isReadOnly and
            // digitSubstitution have already been set.
            CultureInfoData cultureInfoData = CultureInfoReader.getSimpleCultureInfo(id);
            if (cultureInfoData != null) {
                // A neutral culture is rejected with InvalidOperationException before any setting
                // is copied, so the constructor fails instead of yielding an instance.
                if (cultureInfoData.IsNeutralCulture) {
                    throw new InvalidOperationException(StringExtensions.format("Culture '{0}' is a neutral culture. It cannot be used in formatting and parsing and therefore cannot be set as the thread\'s current ", cultureInfoData.Name));
                }

                currencyDecimalDigits = cultureInfoData.NumberFormat.CurrencyDecimalDigits ;
                currencyDecimalSeparator = cultureInfoData.NumberFormat.CurrencyDecimalSeparator ;
                currencyGroupSeparator = cultureInfoData.NumberFormat.CurrencyGroupSeparator ;
                // Arrays are stored as the reader returned them, without a clone; the public
                // getters still hand out copies.
                currencyGroupSizes = cultureInfoData.NumberFormat.CurrencyGroupSizes ;
                currencyNegativePattern = cultureInfoData.NumberFormat.CurrencyNegativePattern ;
                currencyPositivePattern = cultureInfoData.NumberFormat.CurrencyPositivePattern ;
                currencySymbol = cultureInfoData.NumberFormat.CurrencySymbol ;
                nanSymbol = cultureInfoData.NumberFormat.NaNSymbol ;
                negativeInfinitySymbol = cultureInfoData.NumberFormat.NegativeInfinitySymbol ;
                negativeSign = cultureInfoData.NumberFormat.NegativeSign ;
                numberDecimalDigits = cultureInfoData.NumberFormat.NumberDecimalDigits ;
                numberDecimalSeparator = cultureInfoData.NumberFormat.NumberDecimalSeparator ;
                numberGroupSeparator = cultureInfoData.NumberFormat.NumberGroupSeparator ;
                numberGroupSizes = cultureInfoData.NumberFormat.NumberGroupSizes ;
                numberNegativePattern = cultureInfoData.NumberFormat.NumberNegativePattern ;
                percentDecimalDigits = cultureInfoData.NumberFormat.PercentDecimalDigits ;
                percentDecimalSeparator = cultureInfoData.NumberFormat.PercentDecimalSeparator;
                percentGroupSeparator = cultureInfoData.NumberFormat.PercentGroupSeparator;
                percentGroupSizes = cultureInfoData.NumberFormat.PercentGroupSizes;
                percentNegativePattern = cultureInfoData.NumberFormat.PercentNegativePattern ;
                percentPositivePattern = cultureInfoData.NumberFormat.PercentPositivePattern ;
                percentSymbol = cultureInfoData.NumberFormat.PercentSymbol ;
                perMilleSymbol = cultureInfoData.NumberFormat.PerMilleSymbol;
                positiveInfinitySymbol = cultureInfoData.NumberFormat.PositiveInfinitySymbol;
                positiveSign = cultureInfoData.NumberFormat.PositiveSign;
                nativeDigits = cultureInfoData.NumberFormat.NativeDigits;
            }
        }
    }

    /**
     * Builds the id-127 settings with the given read-only flag; getInvariantInfo calls it with
     * false.
     */
    NumberFormatInfo(boolean ro) {
        this(127, ro);
    }

    /**
     * Public default: id-127 settings, writable.
     */
    public NumberFormatInfo() {
        this(false);
    }

    /**
     * Takes the id from the culture's getLCID and loads that culture's data, writable; a neutral
     * culture's id makes it throw as in the main constructor.
     */
    NumberFormatInfo(CultureInfo ci) {
        this(ci.getLCID(), false);
    }

    public int getLCID() {
        return this.lcid;
    }

    public int getCurrencyDecimalDigits() {
        return this.currencyDecimalDigits;
    }

    /**
     * The range is checked before the read-only flag, so setting 100 on a read-only instance
     * throws ArgumentOutOfRangeException, not InvalidOperationException; the pattern, digit-count
     * and string setters keep the same order, while the group-size setters check the flag before
     * the array contents.
     */
    public void setCurrencyDecimalDigits(int value) {
        if (value < 0 || value > 99) {
            throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 99");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.currencyDecimalDigits = value;
    }

    public String getCurrencyDecimalSeparator() {
        return this.currencyDecimalSeparator;
    }

    public void setCurrencyDecimalSeparator(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.currencyDecimalSeparator = value;
    }

    public String getCurrencyGroupSeparator() {
        return this.currencyGroupSeparator;
    }

    public void setCurrencyGroupSeparator(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.currencyGroupSeparator = value;
    }

    /**
     * Returns a clone, so a caller editing the array cannot change this instance.
     */
    public int[] getCurrencyGroupSizes() {
        return (int[]) this.getRawCurrencyGroupSizes().clone();
    }

    /**
     * Delegates the null, read-only and content checks and the copy to the package-private raw
     * setter.
     */
    public void setCurrencyGroupSizes(int[] value) {
        this.setRawCurrencyGroupSizes(value);
    }

    /**
     * Returns the stored array itself, with no copy; an in-package caller that writes to it
     * changes this instance's settings directly.
     */
    int[] getRawCurrencyGroupSizes() {
        return this.currencyGroupSizes;
    }

    /**
     * Checks run in this order: null, then the read-only flag, then the contents.
     */
    void setRawCurrencyGroupSizes(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        // An empty array is accepted and replaced by a fresh empty array rather than kept as the
        // caller's object.
        if (value.length == 0) {
            this.currencyGroupSizes = new int[0];
        } else {
            // Every element before the last must be 1 to 9, while the last may also be 0. For {3,
            // 2} the loop checks 3 and the last check takes 2, so it is accepted; {3, 0} is
            // accepted too; {0, 3} fails in the loop at index 0 and {3, 10} fails the last check.
            int length = value.length - 1;
            for (int i = 0; i < length; ++i) {
                if (value[i] < 1 || value[i] > 9) {
                    throw new ArgumentOutOfRangeException("One of the elements in the array specified is not between 1 and 9");
                }
            }
            if (value[length] < 0 || value[length] > 9) {
                throw new ArgumentOutOfRangeException("Last element in the array specified is not between 0 and 9");
            }
            // The clone keeps later edits to the caller's array out of this instance.
            this.currencyGroupSizes = (int[]) value.clone();
        }
    }

    public int getCurrencyNegativePattern() {
        return this.currencyNegativePattern;
    }

    public void setCurrencyNegativePattern(int value) {
        if (value < 0 || value > 15) {
            throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 15");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.currencyNegativePattern = value;
    }

    public int getCurrencyPositivePattern() {
        return this.currencyPositivePattern;
    }

    public void setCurrencyPositivePattern(int value) {
        if (value < 0 || value > 3) {
            throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 3");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.currencyPositivePattern = value;
    }

    public String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public void setCurrencySymbol(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.currencySymbol = value;
    }

    /**
     * Takes the current culture's number format and sets the flag on that very object rather than
     * on a copy, so anyone holding the same object then finds it read-only too.
     */
    public static NumberFormatInfo getCurrentInfo() {
        final NumberFormatInfo numberFormat = CultureInfo.getCurrentCulture().getNumberFormat();
        numberFormat.isReadOnly = true;
        return numberFormat;
    }

    /**
     * Each call builds a new writable instance with the id-127 settings, so changes made to one
     * result never reach another.
     */
    public static NumberFormatInfo getInvariantInfo() {
        return new NumberFormatInfo(false);
    }

    /**
     * After construction the flag turns true only through getCurrentInfo or readOnly, and a false
     * flag otherwise appears only on new clones.
     */
    public boolean isReadOnly() {
        return this.isReadOnly;
    }

    public String getNaNSymbol() {
        return this.nanSymbol;
    }

    public void setNaNSymbol(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.nanSymbol = value;
    }

    /**
     * Returns a clone, so the stored strings cannot be replaced through the result.
     */
    public String[] getNativeDigits() {
        return (String[]) this.nativeDigits.clone();
    }

    /**
     * Requires exactly ten entries, none null or empty; a null array throws ArgumentNullException
     * and any other failure ArgumentException. The accepted array is cloned before it is stored.
     */
    public void setNativeDigits(String[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (value.length != 10) {
            throw new ArgumentException("Argument array length must be 10");
        }
        for (String str : value) {
            if (StringExtensions.isNullOrEmpty(str)) {
                throw new ArgumentException("Argument array contains one or more null strings");
            }
        }
        this.nativeDigits = (String[]) value.clone();
    }

    public int getDigitSubstitution() {
        return this.digitSubstitution;
    }

    /**
     * Any int is stored as given.
     */
    public void setDigitSubstitution(int value) {
        this.digitSubstitution = value;
    }

    public String getNegativeInfinitySymbol() {
        return this.negativeInfinitySymbol;
    }

    public void setNegativeInfinitySymbol(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.negativeInfinitySymbol = value;
    }

    public String getNegativeSign() {
        return this.negativeSign;
    }

    public void setNegativeSign(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.negativeSign = value;
    }

    public int getNumberDecimalDigits() {
        return this.numberDecimalDigits;
    }

    public void setNumberDecimalDigits(int value) {
        if (value < 0 || value > 99) {
            throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 99");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.numberDecimalDigits = value;
    }

    public String getNumberDecimalSeparator() {
        return this.numberDecimalSeparator;
    }

    public void setNumberDecimalSeparator(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.numberDecimalSeparator = value;
    }

    public String getNumberGroupSeparator() {
        return this.numberGroupSeparator;
    }

    public void setNumberGroupSeparator(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.numberGroupSeparator = value;
    }

    /**
     * Returns a clone of the stored number group sizes, as the currency getter does.
     */
    public int[] getNumberGroupSizes() {
        return (int[]) this.getRawNumberGroupSizes().clone();
    }

    public void setNumberGroupSizes(int[] value) {
        this.setRawNumberGroupSizes(value);
    }

    int[] getRawNumberGroupSizes() {
        return this.numberGroupSizes;
    }

    /**
     * Same rules as setRawCurrencyGroupSizes: null check, read-only check, elements before the
     * last in 1 to 9, the last in 0 to 9, and an empty array stored as a fresh empty one.
     */
    void setRawNumberGroupSizes(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        if (value.length == 0) {
            this.numberGroupSizes = new int[0];
        } else {
            int length = value.length - 1;
            for (int i = 0; i < length; ++i) {
                if (value[i] < 1 || value[i] > 9) {
                    throw new ArgumentOutOfRangeException("One of the elements in the array specified is not between 1 and 9");
                }
            }
            if (value[length] < 0 || value[length] > 9) {
                throw new ArgumentOutOfRangeException("Last element in the array specified is not between 0 and 9");
            }
            this.numberGroupSizes = (int[]) value.clone();
        }
    }

    public int getNumberNegativePattern() {
        return this.numberNegativePattern;
    }

    /**
     * Accepts only 0 through 4.
     */
    public void setNumberNegativePattern(int value) {
        if (value < 0 || value > 4) {
            throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 15");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.numberNegativePattern = value;
    }

    public int getPercentDecimalDigits() {
        return this.percentDecimalDigits;
    }

    /**
     * Same 0 to 99 range as the other digit counts, checked before the read-only flag.
     */
    public void setPercentDecimalDigits(int value) {
        if (value < 0 || value > 99) {
            throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 99");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.percentDecimalDigits = value;
    }

    public String getPercentDecimalSeparator() {
        return this.percentDecimalSeparator;
    }

    public void setPercentDecimalSeparator(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.percentDecimalSeparator = value;
    }

    public String getPercentGroupSeparator() {
        return this.percentGroupSeparator;
    }

    public void setPercentGroupSeparator(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.percentGroupSeparator = value;
    }

    public int[] getPercentGroupSizes() {
        return (int[]) this.getRawPercentGroupSizes().clone();
    }

    public void setPercentGroupSizes(int[] value) {
        this.setRawPercentGroupSizes(value);
    }

    int[] getRawPercentGroupSizes() {
        return this.percentGroupSizes;
    }

    /**
     * Same validation as the currency variant; {5} is accepted because its only element is the
     * last and lies in 0 to 9.
     */
    void setRawPercentGroupSizes(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }

        if (value.length == 0) {
            this.percentGroupSizes = new int[0];
        } else {
            int length = value.length - 1;
            for (int i = 0; i < length; ++i) {
                if (value[i] < 1 || value[i] > 9) {
                    throw new ArgumentOutOfRangeException("One of the elements in the array specified is not between 1 and 9");
                }
            }
            if (value[length] < 0 || value[length] > 9) {
                throw new ArgumentOutOfRangeException("Last element in the array specified is not between 0 and 9");
            }
            this.percentGroupSizes = (int[]) value.clone();
        }
    }

    public int getPercentNegativePattern() {
        return this.percentNegativePattern;
    }

    /**
     * Accepts only 0 through 2.
     */
    public void setPercentNegativePattern(int value) {
        if (value < 0 || value > 2) {
            throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 15");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.percentNegativePattern = value;
    }

    public int getPercentPositivePattern() {
        return this.percentPositivePattern;
    }

    /**
     * Accepts only 0 through 2.
     */
    public void setPercentPositivePattern(int value) {
        if (value < 0 || value > 2) {
            throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 3");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.percentPositivePattern = value;
    }

    public String getPercentSymbol() {
        return this.percentSymbol;
    }

    public void setPercentSymbol(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.percentSymbol = value;
    }

    public String getPerMilleSymbol() {
        return this.perMilleSymbol;
    }

    public void setPerMilleSymbol(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.perMilleSymbol = value;
    }

    public String getPositiveInfinitySymbol() {
        return this.positiveInfinitySymbol;
    }

    public void setPositiveInfinitySymbol(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.positiveInfinitySymbol = value;
    }

    public String getPositiveSign() {
        return this.positiveSign;
    }

    public void setPositiveSign(String value) {
        if (value == null) {
            throw new ArgumentNullException("The value specified for the property is a null reference");
        }
        if (this.isReadOnly) {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }
        this.positiveSign = value;
    }

    /**
     * Answers only a request for its own type, by returning itself; any other type gets null.
     * service must not be null, because equals is called on it.
     */
    @Override
    public Object getFormat(Type service) {
        return service.equals(Operators.typeOf(NumberFormatInfo.class)) ? this : null;
    }

    /**
     * Copies through memberwiseClone and clears the flag, so a clone of a read-only instance can
     * be changed; the source keeps its flag.
     */
    @Override
    public Object deepClone() {
        final NumberFormatInfo numberFormatInfo = (NumberFormatInfo) this.memberwiseClone();
        numberFormatInfo.isReadOnly = false;
        return numberFormatInfo;
    }

    /**
     * Clones nfi and flags only the clone, so nfi keeps whatever flag it had; a null nfi fails at
     * the deepClone call.
     */
    public static NumberFormatInfo readOnly(final NumberFormatInfo nfi) {
        final NumberFormatInfo numberFormatInfo = (NumberFormatInfo) nfi.deepClone();
        numberFormatInfo.isReadOnly = true;
        return numberFormatInfo;
    }

    /**
     * A CultureInfo yields its number format, a NumberFormatInfo is returned as it is, read-only
     * or not, and null or any other provider falls back to getCurrentInfo.
     */
    public static NumberFormatInfo getInstance(final IFormatProvider provider) {
        if (provider != null) {
            if (provider instanceof CultureInfo) {
                return ((CultureInfo) provider).getNumberFormat();
            }
            if (provider instanceof NumberFormatInfo) {
                return (NumberFormatInfo) provider;
            }
        }
        return getCurrentInfo();
    }

    /**
     * Builds the copy through the main constructor with this lcid, which again runs the id-127
     * values or the culture lookup and can throw for a neutral culture, then overwrites every
     * setting with this instance's values.
     */
    protected Object memberwiseClone() {
        final NumberFormatInfo numberFormatInfo = new NumberFormatInfo(this.getLCID(), false);
        numberFormatInfo.currencyDecimalDigits = this.currencyDecimalDigits;
        numberFormatInfo.currencyDecimalSeparator = this.currencyDecimalSeparator;
        numberFormatInfo.currencyGroupSeparator = this.currencyGroupSeparator;
        // The group-size arrays and the digit strings array are cloned so the copy shares no array
        // with this instance; the strings themselves are shared, being immutable.
        numberFormatInfo.currencyGroupSizes = (int[]) this.currencyGroupSizes.clone();
        numberFormatInfo.currencyNegativePattern = this.currencyNegativePattern;
        numberFormatInfo.currencyPositivePattern = this.currencyPositivePattern;
        numberFormatInfo.currencySymbol = this.currencySymbol;
        numberFormatInfo.nanSymbol = this.nanSymbol;
        numberFormatInfo.negativeInfinitySymbol = this.negativeInfinitySymbol;
        numberFormatInfo.negativeSign = this.negativeSign;
        numberFormatInfo.numberDecimalDigits = this.numberDecimalDigits;
        numberFormatInfo.numberDecimalSeparator = this.numberDecimalSeparator;
        numberFormatInfo.numberGroupSeparator = this.numberGroupSeparator;
        numberFormatInfo.numberGroupSizes = (int[]) this.numberGroupSizes.clone();
        numberFormatInfo.numberNegativePattern = this.numberNegativePattern;
        numberFormatInfo.percentDecimalDigits = this.percentDecimalDigits;
        numberFormatInfo.percentDecimalSeparator = this.percentDecimalSeparator;
        numberFormatInfo.percentGroupSeparator = this.percentGroupSeparator;
        numberFormatInfo.percentGroupSizes = (int[]) this.percentGroupSizes.clone();
        numberFormatInfo.percentNegativePattern = this.percentNegativePattern;
        numberFormatInfo.percentPositivePattern = this.percentPositivePattern;
        numberFormatInfo.percentSymbol = this.percentSymbol;
        numberFormatInfo.perMilleSymbol = this.perMilleSymbol;
        numberFormatInfo.positiveInfinitySymbol = this.positiveInfinitySymbol;
        numberFormatInfo.positiveSign = this.positiveSign;
        numberFormatInfo.nativeDigits = (String[]) this.nativeDigits.clone();
        // digitSubstitution is copied as well; isReadOnly is not, so the copy keeps the false the
        // constructor gave it.
        numberFormatInfo.digitSubstitution = this.digitSubstitution;
        return numberFormatInfo;
    }

    /**
     * Compares lcid and every setting through the public getters, so group sizes and digits are
     * compared by content on fresh clones; isReadOnly is not compared.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == null || !(obj instanceof NumberFormatInfo)) {
            return false;
        }
        final NumberFormatInfo numberFormatInfo = (NumberFormatInfo) obj;
        // Runs in field declaration order and stops at the first difference; strings go through
        // StringExtensions.equals, int arrays through Arrays.equals and the digit strings through
        // Arrays.deepEquals.
        return numberFormatInfo.getLCID() == this.getLCID() && numberFormatInfo.getCurrencyDecimalDigits() == this.getCurrencyDecimalDigits() && StringExtensions.equals(numberFormatInfo.getCurrencyDecimalSeparator(), this.getCurrencyDecimalSeparator()) && StringExtensions.equals(numberFormatInfo.getCurrencyGroupSeparator(), this.getCurrencyGroupSeparator()) && Arrays.equals(numberFormatInfo.getCurrencyGroupSizes(), this.getCurrencyGroupSizes()) && numberFormatInfo.getCurrencyNegativePattern() == this.getCurrencyNegativePattern() && numberFormatInfo.getCurrencyPositivePattern() == this.getCurrencyPositivePattern() && StringExtensions.equals(numberFormatInfo.getCurrencySymbol(), this.getCurrencySymbol()) && StringExtensions.equals(numberFormatInfo.getNaNSymbol(), this.getNaNSymbol()) && StringExtensions.equals(numberFormatInfo.getNegativeInfinitySymbol(), this.getNegativeInfinitySymbol()) && StringExtensions.equals(numberFormatInfo.getNegativeSign(), this.getNegativeSign()) && numberFormatInfo.getNumberDecimalDigits() == this.getNumberDecimalDigits() && StringExtensions.equals(numberFormatInfo.getNumberDecimalSeparator(), this.getNumberDecimalSeparator()) && StringExtensions.equals(numberFormatInfo.getNumberGroupSeparator(), this.getNumberGroupSeparator()) && Arrays.equals(numberFormatInfo.getNumberGroupSizes(), this.getNumberGroupSizes()) && numberFormatInfo.getNumberNegativePattern() == this.getNumberNegativePattern() && numberFormatInfo.getPercentDecimalDigits() == this.getPercentDecimalDigits() && StringExtensions.equals(numberFormatInfo.getPercentDecimalSeparator(), this.getPercentDecimalSeparator()) && StringExtensions.equals(numberFormatInfo.getPercentGroupSeparator(), this.getPercentGroupSeparator()) && Arrays.equals(numberFormatInfo.getPercentGroupSizes(), this.getPercentGroupSizes()) && numberFormatInfo.getPercentNegativePattern() == this.getPercentNegativePattern() && numberFormatInfo.getPercentPositivePattern() == this.getPercentPositivePattern() && StringExtensions.equals(numberFormatInfo.getPercentSymbol(), this.getPercentSymbol()) && StringExtensions.equals(numberFormatInfo.getPerMilleSymbol(), this.getPerMilleSymbol()) && StringExtensions.equals(numberFormatInfo.getPositiveInfinitySymbol(), this.getPositiveInfinitySymbol()) && StringExtensions.equals(numberFormatInfo.getPositiveSign(), this.getPositiveSign()) && Arrays.deepEquals(numberFormatInfo.getNativeDigits(), this.getNativeDigits()) && numberFormatInfo.getDigitSubstitution() == this.getDigitSubstitution();
    }

    /**
     * Folds the fields in declaration order into a base-31 polynomial whose int arithmetic wraps
     * on overflow; null strings and arrays add 0 and arrays hash by content, in line with the
     * content comparison in equals.
     */
    @Override
    public int hashCode() {
        // isReadOnly is left out, as in equals, so a read-only copy hashes like its source.
        int n = this.currencyDecimalDigits;
        // With the id-127 values n starts at 2, and this step gives 2 * 31 + ".".hashCode(), that
        // is 62 + 46 = 108.
        n = n * 31 + ((this.currencyDecimalSeparator != null) ? this.currencyDecimalSeparator.hashCode() : 0);
        n = n * 31 + ((this.currencyGroupSeparator != null) ? this.currencyGroupSeparator.hashCode() : 0);
        n = n * 31 + ((this.currencyGroupSizes != null) ? Arrays.hashCode(this.currencyGroupSizes) : 0);
        n = n * 31 + this.currencyNegativePattern;
        n = n * 31 + this.currencyPositivePattern;
        n = n * 31 + ((this.currencySymbol != null) ? this.currencySymbol.hashCode() : 0);
        n = n * 31 + ((this.nanSymbol != null) ? this.nanSymbol.hashCode() : 0);
        n = n * 31 + ((this.negativeInfinitySymbol != null) ? this.negativeInfinitySymbol.hashCode() : 0);
        n = n * 31 + ((this.negativeSign != null) ? this.negativeSign.hashCode() : 0);
        n = n * 31 + this.numberDecimalDigits;
        n = n * 31 + ((this.numberDecimalSeparator != null) ? this.numberDecimalSeparator.hashCode() : 0);
        n = n * 31 + ((this.numberGroupSeparator != null) ? this.numberGroupSeparator.hashCode() : 0);
        n = n * 31 + ((this.numberGroupSizes != null) ? Arrays.hashCode(this.numberGroupSizes) : 0);
        n = n * 31 + this.numberNegativePattern;
        n = n * 31 + this.percentDecimalDigits;
        n = n * 31 + ((this.percentDecimalSeparator != null) ? this.percentDecimalSeparator.hashCode() : 0);
        n = n * 31 + ((this.percentGroupSeparator != null) ? this.percentGroupSeparator.hashCode() : 0);
        n = n * 31 + ((this.percentGroupSizes != null) ? Arrays.hashCode(this.percentGroupSizes) : 0);
        n = n * 31 + this.percentNegativePattern;
        n = n * 31 + this.percentPositivePattern;
        n = n * 31 + ((this.percentSymbol != null) ? this.percentSymbol.hashCode() : 0);
        n = n * 31 + ((this.perMilleSymbol != null) ? this.perMilleSymbol.hashCode() : 0);
        n = n * 31 + ((this.positiveInfinitySymbol != null) ? this.positiveInfinitySymbol.hashCode() : 0);
        n = n * 31 + ((this.positiveSign != null) ? this.positiveSign.hashCode() : 0);
        n = n * 31 + ((this.nativeDigits != null) ? Arrays.hashCode(this.nativeDigits) : 0);
        n = n * 31 + this.digitSubstitution;
        // lcid enters last, added after the final multiply by 31.
        return n * 31 + this.lcid;
    }
}
