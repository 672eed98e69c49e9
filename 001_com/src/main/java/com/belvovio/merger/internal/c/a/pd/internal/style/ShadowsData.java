/*
 * Turns the BoxShadow property of a CSS style declaration into a list of Shadow entries. Each
 * entry holds a color, horizontal and vertical offsets, blur, spread and an inset flag, and the
 * class offers copying, equality and hashing over that list. The public constructor reads the
 * declaration once and resolves each length against the given box style. The private constructor
 * serves copy(), which assigns the list afterwards. isEqualTo compares list counts before pairing
 * entries by position, and toHashCode folds each entry's computeHashCode into a running value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.style;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TokenIterator;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.shared.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.enumerable.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.porting.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.porting.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Function;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.porting.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BoxStyle2;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.linq.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Booleans;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

/// <summary>
/// Represents the shadows style data.
/// </summary>
@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData")
@ApiType
public class ShadowsData extends HtmlDtdCatalog {
    static {
        // Registers with TypeCast a factory whose createObject and create both return a new Shadow
        // built by the no-argument constructor.
        TypeCast.register(ShadowsData.Shadow.class, new TokenIterator() {
            public ShadowsData.Shadow create() {
                return new ShadowsData.Shadow();
            }

            @Override
            public Object createObject() {
                return create();
            }

        });
    }

    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadows")
    @PropertyMarker
    public final GenericList<Shadow> getShadows() {
        // Returns the stored list reference itself, so changes a caller makes to it alter this
        // instance's hashing and equality.
        return this.shadows;
    }


    /**
     * Assigned by the public constructor or by copy(); the private constructor leaves it null
     * until copy() sets it.
     */
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.shadows")
    @Internal2
    private GenericList<Shadow> shadows;


    /// <summary>
    /// Initializes a new instance of the <see cref="ShadowsData" /> class.
    /// </summary>
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.#ctor()")
    @Internal2
    private ShadowsData() {
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ShadowsData" /> class.
    /// </summary>
    /// <param name="style">Render style.</param>
    /// <param name="styleDeclaration">CSS style declaration.</param>
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.#ctor(RenderStyle,CSSStyleDeclaration)")
    public ShadowsData(final BoxStyle2 style, final CSSStyleDeclaration styleDeclaration) {
        // When this cast result is null, the empty-array branch below is taken, so the instance
        // ends up with an empty shadow list.
        final CSSValueList shadows = TypeCast.as(styleDeclaration.getPropertyValue(CssPropertyType.BoxShadow), CSSValueList.class);
        // Two mapping steps run over the value list: each entry is cast to CSSValueList and then
        // turned into a Shadow; the mapped sequence becomes an array and then a GenericList.
        this.shadows = ArrayUtil.toGenericList(shadows != null
                ? BoxIterable.toArray(ShadowsData.Shadow.class, BoxIterable.map(CSSValueList.class, ShadowsData.Shadow.class, BoxIterable.map(CSSValue.class, CSSValueList.class, shadows, new Function<CSSValue, CSSValueList>() {
                    @Override
                    public CSSValueList apply(CSSValue v) {
                        // Each entry must itself be a value list; an entry of any other CSSValue
                        // type makes this cast throw ClassCastException.
                        return (CSSValueList) v;
                    }
                }), new Function<CSSValueList, ShadowsData.Shadow>() {
                    @Override
                    public ShadowsData.Shadow apply(CSSValueList v) {
                        // Expected entry layout: index 0 is the color, indices 1 to 4 are the
                        // horizontal offset, vertical offset, blur and spread, each resolved by
                        // LayoutUnit.fromValue against style. Index 5 is optional and sets inset
                        // only when it is present and equals INSET. For example, a five-item entry
                        // gives inset false, and a six-item entry whose last item is INSET gives
                        // true.
                        return new ShadowsData.Shadow(((CSSPrimitiveValue) v.get_Item(0)).getRGBColorValue().toNative().copy(), LayoutUnit.fromValue(v.get_Item(1), style).copy(), LayoutUnit.fromValue(v.get_Item(2), style).copy(), LayoutUnit.fromValue(v.get_Item(3), style).copy(), LayoutUnit.fromValue(v.get_Item(4), style).copy(), v.getLength() > 5 && CSSValue.op_Equality(v.get_Item(5), CSSConstants.CSSValue2.INSET));
                    }
                })) : ArrayUtil.<ShadowsData.Shadow>toArray(ArrayUtil.<ShadowsData.Shadow>newArray(TypeCast.<ShadowsData.Shadow>typeOf(ShadowsData.Shadow.class), 0)));
    }

    /// <summary>
    /// Creates a new object that is a copy of the current instance.
    /// </summary>
    /// <returns>A copy of the current instance.</returns>
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Clone()")
    public ShadowsData copy() {
        // The private constructor leaves shadows unset, so the list has to be assigned before the
        // copy is returned.
        final ShadowsData data = new ShadowsData();
        // BoxIterable.copyList builds the new instance's list from this instance's entries.
        data.shadows = BoxIterable.copyList(this.shadows);
        return data;
    }

    /// <summary>
    /// Returns a value indicating whether this instance is equal to a specified object.
    /// </summary>
    /// <param name="toCompare">An object to compare to this instance.</param>
    /// <returns>true if toCompare represents the same value as this
    /// instance; otherwise, false.</returns>
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Equals(ShadowsData)")
    public boolean isEqualTo(final ShadowsData toCompare) {
        // A null argument is unequal; the reference check that follows settles comparing an
        // instance with itself without walking the lists.
        if (ObjectExtensions2.referenceEquals(null, toCompare)) {
            return false;
        }
        if (ObjectExtensions2.referenceEquals(this, toCompare)) {
            return true;
        }
        // Lists of different lengths are unequal without any pairing. With equal counts, zip pairs
        // entries by position and all requires every pair's result to be true.
        if (Bitmap2.count(this.shadows) != Bitmap2.count(toCompare.shadows)) {
            return false;
        } else if (!BoxIterable.all(BoxIterable.zip(this.shadows, toCompare.shadows, new Comparison<ShadowsData.Shadow, ShadowsData.Shadow, Boolean>() {
            @Override
            public Boolean apply(ShadowsData.Shadow v0, ShadowsData.Shadow v1) {
                // The right entry goes through Shadow.copy first, so equals receives a separate
                // Shadow object rather than the list's own entry.
                return v0.equals(v1.copy());
            }
        }), new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean v) {
                // Identity predicate for all: each pair's Boolean result passes through unchanged.
                return v;
            }
        })) {
            return false;
        } else {
            return true;
        }
    }

    /// <summary>
    /// Returns the hash code for this instance.
    /// </summary>
    /// <returns>A 32-bit signed integer that is the hash code for this instance.</returns>
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.ToHashCode()")
    public int toHashCode() {
        // Folds the list starting from seed 1, and each step multiplies the running value by 397
        // and XORs in the shadow's computeHashCode, with int overflow wrapping. An empty list
        // hashes to 1, one shadow with code h gives 397 ^ h, and two give (397 ^ h1) * 397 ^ h2.
        return BoxIterable.aggregate(this.shadows, 1, new Comparison<Integer, ShadowsData.Shadow, Integer>() {
            @Override
            public Integer apply(Integer seed, ShadowsData.Shadow v1) {
                return seed * 397 ^ v1.computeHashCode();
            }
        });
    }


    /// <summary>
    /// Returns a value indicating whether this instance is equal to a specified object.
    /// </summary>
    /// <param name="obj">An object to compare to this instance.</param>
    /// <returns>true if <paramref name="obj" /> represents the same value as this
    /// instance; otherwise, false.</returns>
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Equals(ShadowsData)")
    public boolean isEqualTo(Object obj) {
        // Casts without a type check, so an argument of another type throws ClassCastException,
        // while null casts to null and the typed overload returns false.
        return isEqualTo((ShadowsData) obj);
    }

    /// <summary>
    /// Creates a new object that is a copy of the current instance.
    /// </summary>
    /// <returns>A copy of the current instance.</returns>
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Clone()")
    public Object deepClone() {
        // Returns the same result as copy(), typed as Object.
        return copy();
    }

    /// <summary>
    /// Represents the shadow style data.
    /// </summary>
    @DocReference(value = "T:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadow")
    @Serializable2
    @ApiType
    public static class Shadow extends ObjectBase {
        /**
         * Each getter returns copy() of its field and each private setter stores copy() of its
         * argument. The fields start as new LayoutUnit or Color2 values, so a Shadow from the
         * no-argument constructor holds those defaults.
         */
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadow.Blur")
        @PropertyMarker
        public final LayoutUnit getBlur() {
            return this.blur.copy();
        }

        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadow.Blur")
        @PropertyMarker
        private void setBlur(LayoutUnit value) {
            this.blur = value.copy();
        }


        private LayoutUnit blur = new LayoutUnit();


        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadow.Color")
        @PropertyMarker
        public final Color2 getColor() {
            return this.color.copy();
        }

        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadow.Color")
        @PropertyMarker
        private void setColor(Color2 value) {
            this.color = value.copy();
        }


        private Color2 color = new Color2();


        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadow.HOffset")
        @PropertyMarker
        public final LayoutUnit getHOffset() {
            return this.hOffset.copy();
        }

        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadow.HOffset")
        @PropertyMarker
        private void setHOffset(LayoutUnit value) {
            this.hOffset = value.copy();
        }


        private LayoutUnit hOffset = new LayoutUnit();


        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadow.Inset")
        @PropertyMarker
        public final boolean isInset() {
            return this.inset;
        }

        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadow.Inset")
        @PropertyMarker
        private void setInset(boolean value) {
            this.inset = value;
        }


        /**
         * Stays false for a Shadow made by the no-argument constructor.
         */
        private boolean inset;

        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadow.Spread")
        @PropertyMarker
        public final LayoutUnit getSpread() {
            // Spread is kept in the field named shadowsData.
            return this.shadowsData.copy();
        }

        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadow.Spread")
        @PropertyMarker
        private void setSpread(LayoutUnit value) {
            this.shadowsData = value.copy();
        }


        private LayoutUnit shadowsData = new LayoutUnit();


        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadow.VOffset")
        @PropertyMarker
        public final LayoutUnit getVOffset() {
            // The vertical offset is kept in the field named inlineBoxElement.
            return this.inlineBoxElement.copy();
        }

        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadow.VOffset")
        @PropertyMarker
        private void setVOffset(LayoutUnit value) {
            this.inlineBoxElement = value.copy();
        }


        private LayoutUnit inlineBoxElement = new LayoutUnit();

        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadow.#ctor(Color,LayoutUnit,LayoutUnit,LayoutUnit,LayoutUnit,bool)")
        public Shadow(Color2 color, LayoutUnit hOffset, LayoutUnit vOffset, LayoutUnit blur, LayoutUnit spread, boolean inset) {
            // Each argument is copied here and again inside its setter. The parameter order color,
            // hOffset, vOffset, blur, spread, inset matches the value-list indices 0 to 5 that the
            // ShadowsData constructor reads.
            this.setColor(color.copy());
            this.setHOffset(hOffset.copy());
            this.setVOffset(vOffset.copy());
            this.setBlur(blur.copy());
            this.setSpread(spread.copy());
            this.setInset(inset);
        }

        /**
         * Leaves every field at its initializer value; the TypeCast factory and copy() create
         * instances through it.
         */
        public Shadow() {
        }

        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.ShadowsData.Shadow.ToHashCode()")
        public final int computeHashCode() {
            // Combines the six getter values in the fixed order color, hOffset, vOffset, blur,
            // spread, inset, multiplying the running value by 397 before each XOR. Inset
            // contributes through Booleans.hash, and reordering the terms changes the resulting
            // hash.
            return ((((this.getColor().hashCode() * 397 ^ this.getHOffset().hashCode()) * 397 ^ this.getVOffset().hashCode()) * 397 ^ this.getBlur().hashCode()) * 397 ^ this.getSpread().hashCode()) * 397 ^ Booleans.hash(this.isInset());
        }

        // Copies the values of this shadow into dest.
        public void copyTo(ShadowsData.Shadow dest) {
            // Writes into dest's existing component objects instead of replacing them, so dest's
            // fields must be non-null, as the field initializers make them for a newly created
            // Shadow.
            this.color.copyTo(dest.color);
            this.hOffset.copyTo(dest.hOffset);
            this.inlineBoxElement.copyTo(dest.inlineBoxElement);
            this.blur.copyTo(dest.blur);
            this.shadowsData.copyTo(dest.shadowsData);
            dest.inset = this.inset;
        }

        public ShadowsData.Shadow copy() {
            // A fresh Shadow supplies initialized fields for copyTo to fill.
            ShadowsData.Shadow dest = new ShadowsData.Shadow();
            this.copyTo(dest);
            return dest;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean matches(ShadowsData.Shadow obj) {
            return true;
        }

        @Override
        public boolean equals(Object obj) {
            // Null and non-Shadow arguments are unequal and the same reference is equal; every
            // other case is decided by matches.
            if (ObjectExtensions2.referenceEquals(null, obj)) {
                return false;
            } else if (ObjectExtensions2.referenceEquals(this, obj)) {
                return true;
            } else {
                return !(obj instanceof ShadowsData.Shadow) ? false : this.matches((ShadowsData.Shadow) obj);
            }
        }


        /**
         * left must be non-null because the call dereferences it; a null right gives false through
         * equals.
         */
        public static boolean areEqual(ShadowsData.Shadow left, ShadowsData.Shadow right) {
            return left.equals(right);
        }

        /**
         * Like clone, this delegates to copy(), so both return an independent Shadow filled
         * through copyTo.
         */
        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object obj) {
            // The argument must be a Shadow, or the cast throws ClassCastException; its existing
            // fields are then overwritten through copyTo.
            this.copyTo((ShadowsData.Shadow) obj);
        }
    }
}
