/*
 * Defines a fixed set of measurement units, with one shared UnitType instance per unit key. Each
 * instance carries a byte category, a base unit it relates to (its fraction) and an integer
 * multiplier. The public constants are filled during class initialization by calling get. On a
 * cache miss, get builds the instance from a factory table that getLazyUnitInitialization creates
 * once. A factory for a derived unit calls get for its base unit first, so resolving em also
 * creates and caches pt. to_UnitType parses text against the same cache, and equality, hashing and
 * toString all work on these shared instances.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.l104h.ld;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l0f;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l0v;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1f;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1if;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1j;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1k;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1p;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1v;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1y;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l2if;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l2k;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l2l;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l6v;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l7u;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l6if;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l10if;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l8l;

/**
 * Instances come only from the private constructors, which only the factory table calls, so
 * callers obtain units through the constants or to_UnitType.
 */
@l7u(lI = true, lt =
		"origin", lj = "", lb = "", ld = "", lu = "", lf = "T:Aspose.Html.Drawing.UnitType")
@com.belvovio.merger.internal.c.a.pd.internal.le.lI
@l1k
@l2if
public final class UnitType implements l6if<UnitType> {
	/**
	 * Powers of ten indexed by a constructor's multiplierIndex: index 0 gives 1, index 3 gives
	 * 1000 and index 4 gives 10000. It must be initialized before the constants below, because
	 * every constructor indexes it. An index above 5 would throw ArrayIndexOutOfBoundsException.
	 */
	@l1y
	@l1f
	@l2l
	@l7u(lf = "F:Aspose.Html.Drawing.UnitType.multiplier")
	private static final int[] multiplier = new int[]{1, 10, 100, 1000, 10000, 100000};

	/**
	 * Cache of created instances, keyed by the result of l10if.ld on the unit name. It is declared
	 * above the constants so it already exists when their get calls run during static
	 * initialization. Placed below them, it would still be null at that point.
	 */
	@l1y
	@l1f
	@l2l
	@l7u(lf = "F:Aspose.Html.Drawing.UnitType.units")
	private static final lf<String, UnitType> units = new lf();

	/**
	 * Category codes stored in categoryValue; units with the same code measure the same kind of
	 * quantity. The factory table assigns codes 1 through 10.
	 */
	@l1v
	@l1p
	@l7u(lf = "F:Aspose.Html.Drawing.UnitType.EMPTY")
	static final byte EMPTY = 0;
	@l1v
	@l1p
	@l7u(lf = "F:Aspose.Html.Drawing.UnitType.FONT_RELATIVE")
	static final byte FONT_RELATIVE = 1;
	@l1v
	@l1p
	@l7u(lf = "F:Aspose.Html.Drawing.UnitType.VIEWPORT_PERCENTAGE_UNIT")
	static final byte VIEWPORT_PERCENTAGE_UNIT = 2;
	@l1v
	@l1p
	@l7u(lf = "F:Aspose.Html.Drawing.UnitType.ABSOLUTE_LENGTH_UNIT")
	static final byte ABSOLUTE_LENGTH_UNIT = 3;
	@l1v
	@l1p
	@l7u(lf = "F:Aspose.Html.Drawing.UnitType.ANGLE_UNIT")
	static final byte ANGLE_UNIT = 4;
	@l1v
	@l1p
	@l7u(lf = "F:Aspose.Html.Drawing.UnitType.DURATION_UNIT")
	static final byte DURATION_UNIT = 5;
	@l1v
	@l1p
	@l7u(lf = "F:Aspose.Html.Drawing.UnitType.FREQUENCY_UNIT")
	static final byte FREQUENCY_UNIT = 6;
	@l1v
	@l1p
	@l7u(lf = "F:Aspose.Html.Drawing.UnitType.RESOLUTION_UNIT")
	static final byte RESOLUTION_UNIT = 7;
	@l1v
	@l1p
	@l7u(lf = "F:Aspose.Html.Drawing.UnitType.PERCENTAGE_UNIT")
	static final byte PERCENTAGE_UNIT = 8;
	@l1v
	@l1p
	@l7u(lf = "F:Aspose.Html.Drawing.UnitType.NUMBER_UNIT")
	static final byte NUMBER_UNIT = 9;
	@l1v
	@l1p
	@l7u(lf = "F:Aspose.Html.Drawing.UnitType.AUTO_UNIT")
	static final byte AUTO_UNIT = 10;
	/**
	 * Resolving em runs its factory, which calls get("pt") first, so pt is created and cached here
	 * before em itself.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Em")
	public static final UnitType EM = get("em");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Ex")
	public static final UnitType EX = get("ex");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Ch")
	public static final UnitType CH = get("ch");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Rem")
	public static final UnitType REM = get("rem");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Vw")
	public static final UnitType VW = get("vw");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Vh")
	public static final UnitType VH = get("vh");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Vmin")
	public static final UnitType VMIN = get("vmin");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Vmax")
	public static final UnitType VMAX = get("vmax");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Cm")
	public static final UnitType CM = get("cm");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Mm")
	public static final UnitType MM = get("mm");
	/**
	 * Alias of MM: the second get("mm") finds the key already cached and returns the same
	 * instance.
	 */
	public static final UnitType Mm = get("mm");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Q")
	public static final UnitType Q = get("q");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.In")
	public static final UnitType IN = get("in");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Pc")
	public static final UnitType PC = get("pc");
	/**
	 * pt was cached while EM was resolved, so this field and PT refer to one object.
	 */
	@Deprecated
	public static final UnitType Pt = get("pt");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Pt")
	public static final UnitType PT = get("pt");
	/**
	 * Same cached instance as PX, which repeats the lookup below.
	 */
	public static final UnitType Px = get("px");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Px")
	public static final UnitType PX = get("px");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Deg")
	public static final UnitType DEG = get("deg");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Grad")
	public static final UnitType GRAD = get("grad");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Rad")
	public static final UnitType RAD = get("rad");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Turn")
	public static final UnitType TURN = get("turn");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.S")
	public static final UnitType S = get("s");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Ms")
	public static final UnitType MS = get("ms");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Hz")
	public static final UnitType HZ = get("hz");
	/**
	 * The name passed here differs in case from the factory key khz. The factory stores the name
	 * kHz on the instance, so toString on this constant returns kHz.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.KHz")
	public static final UnitType K_HZ = get("kHz");
	/**
	 * Declared before DPI, so this call runs the dpi factory, and DPI then receives the cached
	 * object.
	 */
	public static final UnitType Dpi = get("dpi");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Dpi")
	public static final UnitType DPI = get("dpi");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Dpcm")
	public static final UnitType DPCM = get("dpcm");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Dppx")
	public static final UnitType DPPX = get("dppx");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Percentage")
	public static final UnitType PERCENTAGE = get("%");
	/**
	 * integer and real are built through the category-only constructor, which leaves their name
	 * null, so toString and to_String return null for both. They are still two distinct instances.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Integer")
	public static final UnitType INTEGER = get("integer");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Real")
	public static final UnitType REAL = get("real");
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l1f
	@l2l
	@l7u(lI = true, lt =
			"origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Drawing.UnitType.Auto")
	public static final UnitType AUTO = get("auto");
	/**
	 * Factory table, null until the first get call fills it through getLazyUnitInitialization. It
	 * has no initializer, so static initialization does not reset it to null after the constants
	 * above have already filled it.
	 */
	@l1y
	@l2l
	@l7u(lf = "F:Aspose.Html.Drawing.UnitType.initialization")
	private static lf<String, l6v<UnitType>> initialization;
	/**
	 * A unit's category
	 */
	private byte categoryValue;

	/**
	 * Fixed after construction: setCategory is private and is called only from the constructor.
	 */
	@l1if
	@l1p
	@l7u(lf = "P:Aspose.Html.Drawing.UnitType.Category")
	final byte getCategory() {
		return categoryValue;
	}

	@l1if
	@l1p
	@l7u(lf = "P:Aspose.Html.Drawing.UnitType.Category")
	private void setCategory(byte value) {
		categoryValue = value;
	}

	/**
	 * The fundamental equivalent unit of a unit's category
	 */
	private UnitType fractionValue;

	/**
	 * Never null, because the constructor substitutes the instance itself when no base unit is
	 * given. Base units such as pt, deg, ms, hz and dpi therefore return themselves.
	 */
	@l1if
	@l1p
	@l7u(lf = "P:Aspose.Html.Drawing.UnitType.Fraction")
	final UnitType getFraction() {
		return fractionValue;
	}

	@l1if
	@l1p
	@l7u(lf = "P:Aspose.Html.Drawing.UnitType.Fraction")
	private void setFraction(UnitType value) {
		fractionValue = value;
	}

	/**
	 * The multiplier necessary to be multiplied with the unit before its fraction
	 * counterpart
	 */
	private int multiplierValue;

	/**
	 * Taken from multiplier at construction: pt yields 10000 and deg, hz, dpi and % yield 1000.
	 * Every unit built with a base unit yields 1, because those constructors pass index 0.
	 */
	@l1if
	@l1p
	@l7u(lf = "P:Aspose.Html.Drawing.UnitType.Multiplier")
	final int getMultiplier() {
		return multiplierValue;
	}

	@l1if
	@l1p
	@l7u(lf = "P:Aspose.Html.Drawing.UnitType.Multiplier")
	private void setMultiplier(int value) {
		multiplierValue = value;
	}

	/**
	 * Builds the factory table on first use and returns the same map afterwards. The first call
	 * comes from get while EM is being initialized.
	 */
	@l1if
	@l1y
	@l2l
	@l7u(lf = "P:Aspose.Html.Drawing.UnitType.UnitInitialization")
	private static lf<String, l6v<UnitType>> getLazyUnitInitialization() {
		if (initialization == null) {
			initialization = getUnitInitialization();
		}

		return initialization;
	}

	/**
	 * Leaves the name null; the integer and real factories use this form.
	 */
	@l1y
	@l7u(lf = "M:Aspose.Html.Drawing.UnitType.#ctor(byte)")
	private UnitType(byte category) {
		this((String) null, category);
	}

	@l1y
	@l7u(lf = "M:Aspose.Html.Drawing.UnitType.#ctor(string,byte)")
	private UnitType(String unitName, byte category) {
		this(unitName, category, (UnitType) null);
	}

	@l1y
	@l7u(lf = "M:Aspose.Html.Drawing.UnitType.#ctor(string,byte,UnitType)")
	private UnitType(String unitName, byte category, UnitType fraction) {
		this(unitName, category, fraction, 0);
	}

	/**
	 * Every other constructor ends here. The name field initializer runs before this body, so the
	 * assignment below replaces it, and a null unitName stays null. Example: new UnitType("pt",
	 * ABSOLUTE_LENGTH_UNIT, 4) gives pt as its own fraction and a multiplier of multiplier[4] =
	 * 10000.
	 */
	@l1y
	@l7u(lf = "M:Aspose.Html.Drawing.UnitType.#ctor(string,byte,UnitType,int)")
	private UnitType(String unitName, byte category, UnitType fraction, int multiplierIndex) {
		name = unitName;
		// The self-reference for base units keeps getFraction from returning null.
		setFraction(fraction != null ? fraction : this);
		setCategory(category);
		// Runs after the fraction is set, and fails if multiplierIndex is outside 0 to 5.
		setMultiplier(multiplier[multiplierIndex]);
	}

	/**
	 * Used for base units that need a multiplier above 1, e.g. deg with index 3 giving 1000.
	 */
	@l1y
	@l7u(lf = "M:Aspose.Html.Drawing.UnitType.#ctor(string,byte,int)")
	private UnitType(String unitName, byte category, int multiplierIndex) {
		this(unitName, category, (UnitType) null, multiplierIndex);
	}

	/**
	 * The unit's human-readable name
	 */
	@l1y
	@l1f
	@l7u(lf = "F:Aspose.Html.Drawing.UnitType.name")
	private String name = l10if.lI;

	/**
	 * Checks two unit types for equality.
	 * 
	 * @param unitType1
	 * @param unitType2
	 * @return <c>true</c> if <c>unitType1</c> and <c>unitType2</c> are equal.
	 */
	@l0f(lI = "EqualsEqualsToken")
	@l1k
	@l2l
	@l7u(lf = "M:Aspose.Html.Drawing.UnitType.EqualsEqualsToken(UnitType,UnitType)")
	public static boolean op_Equality(UnitType unitType1, UnitType unitType2) {
		// Returns true at once when l8l.lf reports that the two arguments match, before anything
		// is dereferenced.
		if (l8l.lf(unitType1, unitType2)) {
			return true;
		}

		// This null check must come before the equals call below; a null unitType1 would otherwise
		// throw NullPointerException.
		if (l8l.lf(unitType1, (Object) null)) {
			return false;
		}

		return unitType1.equals(unitType2);
	}

	/**
	 * Checks two unit types for inequality.
	 * 
	 * @param unitType1
	 * @param unitType2
	 * @return <c>true</c> if <c>unitType1</c> and <c>unitType2</c> are not equal.
	 */
	@l0f(lI = "ExclamationEqualsToken")
	@l1k
	@l2l
	@l7u(lf = "M:Aspose.Html.Drawing.UnitType.ExclamationEqualsToken(UnitType,UnitType)")
	public static boolean op_Inequality(UnitType unitType1, UnitType unitType2) {
		// Defined as the exact negation, so the two operators can never disagree.
		return !op_Equality(unitType1, unitType2);
	}

	/**
	 * Returns the unit type from its string representation, if such a unit is
	 * defined.
	 * 
	 * @param value String representation of a unit type.
	 * @return Unit type.
	 */
	@l0v
	@l1k
	@l2l
	@l7u(lf = "M:Aspose.Html.Drawing.UnitType.UnitType(string)")
	public static UnitType to_UnitType(String value) {
		// Looks only in the cache and never invokes the factory table. Every factory key has a
		// matching constant, and class initialization finishes before this static method runs, so
		// each of those units has already been through get.
		String unitName = l10if.ld(value);
		if (units.containsKey(unitName)) {
			return units.get_Item(unitName);
		} else {
			// The message reports unitName after l10if.ld, not the caller's original text.
			throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.lh(l10if.lI("Specified unit '{0}' is not supported.",
					new Object[]{unitName}));
		}
	}

	/**
	 * Returns a string representation of the unit type.
	 * 
	 * @param value Unit type.
	 * @return The string representation of the <c>value</c>.
	 */
	@l0v
	@l1k
	@l2l
	@l7u(lf = "M:Aspose.Html.Drawing.UnitType.string(UnitType)")
	public static String to_String(UnitType value) {
		// Reads the field directly, so a null value throws NullPointerException, and integer and
		// real give null.
		return value.name;
	}

	/**
	 * Checks whether the specified <em>obj</em> is : an instance of unit type and
	 * equals the current instance.
	 * 
	 * @param other A <see cref="UnitType" /> to compare with this instance.
	 * @return <c>true</c> if the specified <em>obj</em> is : an instance of unit
	 * type and equals the current instance; otherwise, <c>false</c>.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1k
	@l7u(lI = true, lt =
			"none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb =
			"M:Aspose.Html.Drawing.UnitType.Equals(#1)", ld = "M:Aspose.Html.Drawing.UnitType.Equals", lu =
			"M:Aspose.Html.Drawing.UnitType.Equals(UnitType)", lf = "M:Aspose.Html.Drawing.UnitType.Equals(UnitType)")
	public final boolean equals(UnitType other) {
		// Returns false for a null other, then compares this and other through l8l.lf. Since get
		// hands out one cached instance per key, two lookups of the same key yield the same
		// object.
		if (l8l.lf((Object) null, other)) {
			return false;
		}

		return l8l.lf(this, other);
	}

	/**
	 * Checks whether the specified <em>obj</em> is : an instance of unit type and
	 * equals the current instance.
	 * 
	 * @param obj Object to compare with the <see cref="UnitType" />.
	 * @return <c>true</c> if the object is a <see cref="UnitType" /> and equals the
	 * current one, otherwise <c>false</c>.
	 */
	@Override
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1j
	@l1k
	@l7u(lI = true, lt =
			"none|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb =
			"M:Aspose.Html.Drawing.UnitType.Equals(#1)", ld = "M:Aspose.Html.Drawing.UnitType.Equals", lu =
			"", lf = "M:Aspose.Html.Drawing.UnitType.Equals(object)")
	public boolean equals(Object obj) {
		// Converts obj with ld.lI and delegates to the typed overload above.
		return this.equals(ld.lI(obj, UnitType.class));
	}

	/**
	 * Cache-or-create lookup. On a miss, it fetches the key's factory entry and stores the result
	 * of its lI() under the key, then returns the cached value. Derived units recurse once:
	 * get("grad") first runs get("deg"), which stores deg with multiplier 1000, then stores grad
	 * with fraction deg. The factories for base units call get for nothing further, so the
	 * recursion never goes deeper.
	 */
	@l2l
	@l7u(lf = "M:Aspose.Html.Drawing.UnitType.Get(string)")
	@l1y
	private static UnitType get(String name) {
		// The cache check, the factory lookup and the final read all use this same transformed
		// key.
		String key = l10if.ld(name);
		// The store happens after the factory returns, so in a recursive call the base unit is
		// cached before the derived one.
		if (!units.containsKey(key)) {
			((lf) units).set_Item(key, getLazyUnitInitialization().get_Item(key).lI());
		}

		return units.get_Item(key);
	}

	@Override
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1j
	@l1k
	@l7u(lI = true, lt =
			"none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", lj = "", lb =
			"", ld = "M:Aspose.Html.Drawing.UnitType.GetHashCode", lu =
			"M:Aspose.Html.Drawing.UnitType.GetHashCode", lf = "M:Aspose.Html.Drawing.UnitType.GetHashCode()")
	public int hashCode() {
		// Object identity hash, which matches the single shared instance per key held in units.
		return super.hashCode();
	}

	/**
	 * Registers one deferred factory per unit key; nothing is constructed here, and each factory
	 * runs only when get first misses its key. Derived units name a base unit: length,
	 * font-relative and viewport units use pt, angles use deg, s uses ms, kHz uses hz, and dpcm
	 * and dppx use dpi.
	 */
	@l1y
	@l2l
	@l7u(lf = "M:Aspose.Html.Drawing.UnitType.GetUnitInitialization()")
	private static lf<String, l6v<UnitType>> getUnitInitialization() {
		lf<String, l6v<UnitType>> lazyUnitInitialization = new lf();
		lazyUnitInitialization.addItem("em", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("em", FONT_RELATIVE, UnitType.get("pt"));
			}
		}));
		lazyUnitInitialization.addItem("ex", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("ex", FONT_RELATIVE, UnitType.get("pt"));
			}
		}));
		lazyUnitInitialization.addItem("ch", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("ch", FONT_RELATIVE, UnitType.get("pt"));
			}
		}));
		lazyUnitInitialization.addItem("rem", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("rem", FONT_RELATIVE, UnitType.get("pt"));
			}
		}));
		lazyUnitInitialization.addItem("vw", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("vw", VIEWPORT_PERCENTAGE_UNIT, UnitType.get("pt"));
			}
		}));
		lazyUnitInitialization.addItem("vh", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("vh", VIEWPORT_PERCENTAGE_UNIT, UnitType.get("pt"));
			}
		}));
		lazyUnitInitialization.addItem("vmin", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("vmin", VIEWPORT_PERCENTAGE_UNIT, UnitType.get("pt"));
			}
		}));
		lazyUnitInitialization.addItem("vmax", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("vmax", VIEWPORT_PERCENTAGE_UNIT, UnitType.get("pt"));
			}
		}));
		lazyUnitInitialization.addItem("cm", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("cm", ABSOLUTE_LENGTH_UNIT, UnitType.get("pt"));
			}
		}));
		lazyUnitInitialization.addItem("mm", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("mm", ABSOLUTE_LENGTH_UNIT, UnitType.get("pt"));
			}
		}));
		lazyUnitInitialization.addItem("q", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("q", ABSOLUTE_LENGTH_UNIT, UnitType.get("pt"));
			}
		}));
		lazyUnitInitialization.addItem("in", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("in", ABSOLUTE_LENGTH_UNIT, UnitType.get("pt"));
			}
		}));
		lazyUnitInitialization.addItem("pc", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("pc", ABSOLUTE_LENGTH_UNIT, UnitType.get("pt"));
			}
		}));
		// pt is the base for every length, font-relative and viewport unit, and the only entry
		// with index 4, so its multiplier is 10000.
		lazyUnitInitialization.addItem("pt", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("pt", ABSOLUTE_LENGTH_UNIT, 4);
			}
		}));
		lazyUnitInitialization.addItem("px", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("px", ABSOLUTE_LENGTH_UNIT, UnitType.get("pt"));
			}
		}));
		lazyUnitInitialization.addItem("deg", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("deg", ANGLE_UNIT, 3);
			}
		}));
		lazyUnitInitialization.addItem("grad", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("grad", ANGLE_UNIT, UnitType.get("deg"));
			}
		}));
		lazyUnitInitialization.addItem("rad", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("rad", ANGLE_UNIT, UnitType.get("deg"));
			}
		}));
		lazyUnitInitialization.addItem("turn", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("turn", ANGLE_UNIT, UnitType.get("deg"));
			}
		}));
		lazyUnitInitialization.addItem("s", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("s", DURATION_UNIT, UnitType.get("ms"));
			}
		}));
		// Built with the two-argument constructor, so ms is its own fraction with multiplier 1,
		// unlike the other base units, which use index 3 or 4.
		lazyUnitInitialization.addItem("ms", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("ms", DURATION_UNIT);
			}
		}));
		lazyUnitInitialization.addItem("hz", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("hz", FREQUENCY_UNIT, 3);
			}
		}));
		// The table key is khz while the instance's name is kHz, so toString returns the
		// mixed-case form.
		lazyUnitInitialization.addItem("khz", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("kHz", FREQUENCY_UNIT, UnitType.get("hz"));
			}
		}));
		lazyUnitInitialization.addItem("dpi", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("dpi", RESOLUTION_UNIT, 3);
			}
		}));
		lazyUnitInitialization.addItem("dpcm", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("dpcm", RESOLUTION_UNIT, UnitType.get("dpi"));
			}
		}));
		lazyUnitInitialization.addItem("dppx", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("dppx", RESOLUTION_UNIT, UnitType.get("dpi"));
			}
		}));
		// % is its own fraction with multiplier 1000, like deg, hz and dpi.
		lazyUnitInitialization.addItem("%", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("%", PERCENTAGE_UNIT, 3);
			}
		}));
		// Both number entries go through the category-only constructor, so they get NUMBER_UNIT,
		// themselves as fraction, multiplier 1 and no name.
		lazyUnitInitialization.addItem("integer", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType(NUMBER_UNIT);
			}
		}));
		lazyUnitInitialization.addItem("real", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType(NUMBER_UNIT);
			}
		}));
		// auto has a name but no base unit, so it is its own fraction with multiplier 1.
		lazyUnitInitialization.addItem("auto", new l6v(new l2k<UnitType>() {
			public UnitType invoke() {
				return new UnitType("auto", AUTO_UNIT);
			}
		}));
		// getLazyUnitInitialization keeps this map and reuses it for every later cache miss.
		return lazyUnitInitialization;
	}

	/**
	 * Returns a string that represents the current unit type.
	 * 
	 * @return A string that represents the current unit type.
	 */
	@Override
	@com.belvovio.merger.internal.c.a.pd.internal.le.lI
	@l1j
	@l1k
	@l7u(lI = true, lt =
			"none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", lj = "", lb =
			"", ld = "M:Aspose.Html.Drawing.UnitType.ToString", lu =
			"M:Aspose.Html.Drawing.UnitType.ToString", lf = "M:Aspose.Html.Drawing.UnitType.ToString()")
	public String toString() {
		// Returns the stored name, which is null for integer and real.
		return name;
	}

}
