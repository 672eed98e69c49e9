/*
 * Holds box style values for alignment, breaks, column gap, generated content tokens, counter
 * increments and resets, opacity, order, and text-decoration color and style. The public
 * constructor reads each CSS property from a CSSStyleDeclaration, converts it through BoxStyle2
 * helpers or CSSPrimitiveValue accessors, and stores the result. Three larger sub-groups are kept
 * behind DataRef wrappers. copy and deepClone build a new instance field by field, while isEqualTo
 * and toHashCode cover all eighteen fields in one shared order, and hashCode and isEqual delegate
 * to them. sync commits the three DataRef wrappers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering.style;

import com.belvovio.merger.internal.c.a.pd.internal.collections.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.pd.internal.data.DataRef;
import com.belvovio.merger.internal.c.a.pd.internal.data.DeepCloneable;
import com.belvovio.merger.internal.c.a.pd.internal.data.SyncableData;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.Counter;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BoxStyle2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function;
import com.belvovio.merger.internal.c.a.pd.internal.lang.HashCodeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.linq.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.values.CountersValue;

import java.util.Iterator;

@DocReference(name = "T:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData")
@ApiType
public class StyleRareNonInheritedData extends SyncableData implements DeepCloneable {
    /**
     * Each of the four alignment fields holds the int that BoxStyle2.toAlignment returns for the
     * matching CSS property; this class only stores, compares and hashes it.
     */
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.alignContent")
    @Internal2
    private int alignContent;
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.alignItems")
    @Internal2
    private int alignItems;
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.alignSelf")
    @Internal2
    private int alignSelf;
    /**
     * The three break fields hold byte codes from BoxStyle2.toBreakValue or toBreakInsideValue.
     * The constructor treats a result of 0 (and for breakInside also 1) as the signal to read a
     * second property.
     */
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.breakAfter")
    @Internal2
    private byte breakAfter;
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.breakBefore")
    @Internal2
    private byte breakBefore;
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.breakInside")
    @Internal2
    private byte breakInside;
    /**
     * Created in both constructors and never reassigned afterwards, so setColumnGap, the public
     * constructor and copy all write into this same instance through copyTo.
     */
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.columnGap")
    @Internal2
    private LayoutUnit columnGap;
    /**
     * Tokens built from the CSS content list in the order the list yields them; a normal or none
     * value leaves the building list empty.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.content")
    private Token[] content;
    /**
     * One ModeScore per name and number pair read from counter-increment; counterReset below is
     * filled the same way from counter-reset.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.counterIncrement")
    private ModeScore[] counterIncrement;
    @Internal2
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.counterReset")
    private ModeScore[] counterReset;
    /**
     * flexibleBox, multiCol and transform sit in DataRef wrappers; equality and hashing look
     * through getValue(), and sync commits each wrapper.
     */
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.flexibleBox")
    @Internal2
    private DataRef<StyleFlexibleBoxData> flexibleBox;
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.justifyContent")
    @Internal2
    private int justifyContent;
    /**
     * Built from DefaultPixelLoader(style, cssStyle) in the public constructor; like the other two
     * DataRef fields it is assigned only by a constructor or by copy.
     */
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.multiCol")
    @Internal2
    private DataRef<DefaultPixelLoader> multiCol;
    /**
     * Read as a float from the Opacity value; isEqualTo treats two opacities as equal when they
     * differ by less than 1.0E-4, so 0.5 and 0.50005 compare equal.
     */
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.opacity")
    @Internal2
    private float opacity;
    /**
     * Stored as an int after conversion from a float in the constructor, and compared exactly in
     * isEqualTo, unlike opacity.
     */
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.order")
    @Internal2
    private int order;
    /**
     * Like columnGap, allocated once per instance and filled through copyTo, so the reference
     * never changes after construction.
     */
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.textDecorationColor")
    @Internal2
    private Color2 textDecorationColor;
    /**
     * Byte code from BoxStyle2.toTextDecorationStyle; it is masked to 0..255 when hashed.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.textDecorationStyle")
    private byte textDecorationStyle;
    /**
     * Built from StyleTransformData(style, cssStyle) in the public constructor and committed last
     * in sync.
     */
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.transform")
    @Internal2
    private DataRef<StyleTransformData> transform;

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.AlignContent")
    public final int getAlignContent() {
        return this.alignContent;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.AlignContent")
    public final void setAlignContent(int value) {
        this.alignContent = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.AlignItems")
    public final int getAlignItems() {
        return this.alignItems;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.AlignItems")
    public final void setAlignItems(int value) {
        this.alignItems = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.AlignSelf")
    public final int getAlignSelf() {
        return this.alignSelf;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.AlignSelf")
    public final void setAlignSelf(int value) {
        this.alignSelf = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.BreakAfter")
    public final byte getBreakAfter() {
        return this.breakAfter;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.BreakAfter")
    public final void setBreakAfter(byte value) {
        this.breakAfter = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.BreakBefore")
    public final byte getBreakBefore() {
        return this.breakBefore;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.BreakBefore")
    public final void setBreakBefore(byte value) {
        this.breakBefore = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.BreakInside")
    public final byte getBreakInside() {
        return this.breakInside;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.BreakInside")
    public final void setBreakInside(byte value) {
        this.breakInside = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.ColumnGap")
    public final LayoutUnit getColumnGap() {
        // Returns the held LayoutUnit itself, so a caller that mutates the result changes this
        // object's column gap.
        return this.columnGap;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.ColumnGap")
    public final void setColumnGap(LayoutUnit value) {
        // Copies the argument into the existing columnGap instead of keeping the caller's object;
        // a null value throws NullPointerException here.
        value.copyTo(this.columnGap);
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.Content")
    public final Token[] getContent() {
        return this.content;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.Content")
    public final void setContent(Token[] value) {
        // Stores the caller's array reference as is, so later changes to that array are seen by
        // isEqualTo and toHashCode.
        this.content = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.CounterIncrement")
    public final ModeScore[] getCounterIncrement() {
        return this.counterIncrement;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.CounterIncrement")
    public final void setCounterIncrement(ModeScore[] value) {
        this.counterIncrement = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.CounterReset")
    public final ModeScore[] getCounterReset() {
        return this.counterReset;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.CounterReset")
    public final void setCounterReset(ModeScore[] value) {
        this.counterReset = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.FlexibleBox")
    public final DataRef<StyleFlexibleBoxData> getFlexibleBox() {
        // This class has no setter for this wrapper, for multiCol or for transform; they are
        // assigned only in the constructors and in copy.
        return this.flexibleBox;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.JustifyContent")
    public final int getJustifyContent() {
        return this.justifyContent;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.JustifyContent")
    public final void setJustifyContent(int value) {
        this.justifyContent = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.MultiCol")
    public final DataRef<DefaultPixelLoader> getMultiCol() {
        return this.multiCol;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.Opacity")
    public final float getOpacity() {
        return this.opacity;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.Opacity")
    public final void setOpacity(float value) {
        this.opacity = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.Order")
    public final int getOrder() {
        return this.order;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.Order")
    public final void setOrder(int value) {
        this.order = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.TextDecorationColor")
    public final Color2 getTextDecorationColor() {
        return this.textDecorationColor;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.TextDecorationColor")
    public final void setTextDecorationColor(Color2 value) {
        // Same copy-in rule as setColumnGap: the argument's state is written into the held Color2,
        // and a null argument throws NullPointerException.
        value.copyTo(this.textDecorationColor);
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.TextDecorationStyle")
    public final byte getTextDecorationStyle() {
        return this.textDecorationStyle;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.TextDecorationStyle")
    public final void setTextDecorationStyle(byte value) {
        this.textDecorationStyle = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.Transform")
    public final DataRef<StyleTransformData> getTransform() {
        return this.transform;
    }

    /**
     * Used only by copy. It allocates columnGap and textDecorationColor so copy can copyTo into
     * them; every other field keeps its Java default (null reference or zero) until copy assigns
     * it.
     */
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.#ctor()")
    @Internal2
    private StyleRareNonInheritedData() {
        this.columnGap = new LayoutUnit();
        this.textDecorationColor = new Color2();
    }

    /**
     * Resolves every field from cssStyle, passing style to the helpers that need it. Each property
     * is fetched once with getCssValue. The casts to CSSPrimitiveValue or CSSValueList throw
     * ClassCastException if the declaration holds another kind of value.
     */
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.#ctor(RenderStyle,CSSStyleDeclaration)")
    public StyleRareNonInheritedData(BoxStyle2 style, CSSStyleDeclaration cssStyle) {
        this.columnGap = new LayoutUnit();
        this.textDecorationColor = new Color2();
        // The three sub-objects are all built from the same style and cssStyle pair and wrapped in
        // DataRef together with their class, a pattern copy repeats for the clone.
        this.multiCol = new DataRef<>(DefaultPixelLoader.class, new DefaultPixelLoader(style, cssStyle));
        this.flexibleBox = new DataRef<>(StyleFlexibleBoxData.class, new StyleFlexibleBoxData(style, cssStyle));
        BoxStyle2.resolveColumnGap(cssStyle, style).copyTo(this.columnGap);
        // Prefers break-before. If its conversion yields 0, the page-break-before property is read
        // instead, and that second result is kept even when it is also 0.
        this.breakBefore = BoxStyle2.toBreakValue(cssStyle.getCssValue(CssPropertyType.BreakBefore));
        if (this.breakBefore == 0) {
            this.breakBefore = BoxStyle2.toBreakValue(cssStyle.getCssValue(CssPropertyType.PageBreakBefore));
        }

        // Same fallback as breakBefore: break-after first, then page-break-after when the first
        // result is 0.
        this.breakAfter = BoxStyle2.toBreakValue(cssStyle.getCssValue(CssPropertyType.BreakAfter));
        if (this.breakAfter == 0) {
            this.breakAfter = BoxStyle2.toBreakValue(cssStyle.getCssValue(CssPropertyType.PageBreakAfter));
        }

        // The order is reversed here. page-break-inside is read first, and break-inside replaces
        // it only when that result is 0 or 1, so a page-break-inside result of 2 wins over any
        // break-inside value.
        this.breakInside = BoxStyle2.toBreakInsideValue(cssStyle.getCssValue(CssPropertyType.PageBreakInside));
        if (this.breakInside == 0 || this.breakInside == 1) {
            this.breakInside = BoxStyle2.toBreakInsideValue(cssStyle.getCssValue(CssPropertyType.BreakInside));
        }

        this.alignContent = BoxStyle2.toAlignment(cssStyle.getCssValue(CssPropertyType.AlignContent));
        this.alignItems = BoxStyle2.toAlignment(cssStyle.getCssValue(CssPropertyType.AlignItems));
        this.alignSelf = BoxStyle2.toAlignment(cssStyle.getCssValue(CssPropertyType.AlignSelf));
        this.justifyContent = BoxStyle2.toAlignment(cssStyle.getCssValue(CssPropertyType.JustifyContent));
        // Opacity keeps the float as read. Order is also read as a float and only then converted
        // through TypeCast.castToInt, so a fractional value passes through that conversion.
        this.opacity = ((CSSPrimitiveValue) cssStyle.getCssValue(CssPropertyType.Opacity)).getFloatValue(1);
        this.order = TypeCast.castToInt(((CSSPrimitiveValue) cssStyle.getCssValue(CssPropertyType.Order)).getFloatValue(1), 13);
        ((CSSPrimitiveValue) cssStyle.getCssValue(CssPropertyType.TextDecorationColor)).getRGBColorValue().toNative().copyTo(this.textDecorationColor);
        // Unlike the other fields, the style conversion receives the whole declaration rather than
        // a single CSS value.
        this.textDecorationStyle = BoxStyle2.toTextDecorationStyle(cssStyle);
        this.transform = new DataRef<>(StyleTransformData.class, new StyleTransformData(style, cssStyle));
        // The normal or none keyword leaves bindContent empty. Any other value is cast to
        // CSSValueList and walked in order, adding at most one token per item.
        CSSValue contentValue = cssStyle.getCssValue(CssPropertyType.Content);
        List2 bindContent = new List2();
        if (CSSValue.op_Inequality(CSSConstants.keywords.normal, contentValue) && CSSValue.op_Inequality(CSSConstants.keywords.none, contentValue)) {
            IGenericEnumerable nativeArray = (IGenericEnumerable) (CSSValueList) contentValue;
            Iterator iterator = BoxIterable.toEnumerable(nativeArray).iterator();

            try {
                while (iterator.hasNext()) {
                    CSSPrimitiveValue val = (CSSPrimitiveValue) iterator.next();
                    // Dispatches on getPrimitiveType. Types 21 and 24 both become TextToken from
                    // the string value, 22 becomes EndToken, 25 is read as a Counter, and 23 is
                    // matched against the four quote keywords. A value of any other type, or a
                    // type 23 value matching none of the keywords, adds no token.
                    if (val.getPrimitiveType() == 21) {
                        bindContent.addItem(new TextToken(val.getStringValue()));
                    } else if (val.getPrimitiveType() == 24) {
                        bindContent.addItem(new TextToken(val.getStringValue()));
                    } else if (val.getPrimitiveType() == 22) {
                        bindContent.addItem(new EndToken(val.getStringValue()));
                    } else if (val.getPrimitiveType() == 25) {
                        Counter counterItem = val.getCounterValue();
                        // Identifier, list style and separator come from the Counter. The last
                        // argument is TypeCast.is(val, CountersValue.class), so the token records
                        // whether the value is of type CountersValue.
                        bindContent.addItem(new HtmlDtdCatalog(counterItem.getIdentifier(), counterItem.getListStyle(), counterItem.getSeparator(), TypeCast.is(val, CountersValue.class)));
                    } else if (val.getPrimitiveType() == 23) {
                        // Quote keywords map to byte codes in the order listed: openQuote 0,
                        // closeQuote 1, noOpenQuote 2, noCloseQuote 3.
                        if (CSSValue.op_Equality(val, CSSConstants.keywords.openQuote)) {
                            bindContent.addItem(new LinkedList2((byte) 0));
                        } else if (CSSValue.op_Equality(val, CSSConstants.keywords.closeQuote)) {
                            bindContent.addItem(new LinkedList2((byte) 1));
                        } else if (CSSValue.op_Equality(val, CSSConstants.keywords.noOpenQuote)) {
                            bindContent.addItem(new LinkedList2((byte) 2));
                        } else if (CSSValue.op_Equality(val, CSSConstants.keywords.noCloseQuote)) {
                            bindContent.addItem(new LinkedList2((byte) 3));
                        }
                    }
                }
            } finally {
                // The finally block disposes the iterator only when it implements Disposable, and
                // it does so even if a cast inside the loop throws.
                if (TypeCast.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }

            }
        }

        this.content = (Token[]) bindContent.toArray(new Token[0]);
        List2 counterIncrements = new List2();
        // If TypeCast.as returns null, the loop is skipped and counterIncrement is built from an
        // empty list. For example, a list of chapter, 2, section, 1 adds ModeScore("chapter", 2)
        // and then ModeScore("section", 1).
        CSSValueList counterIncrementValueList = TypeCast.as(cssStyle.getCssValue(CssPropertyType.CounterIncrement), CSSValueList.class);
        if (counterIncrementValueList != null) {
            ElementEnumerator enumerator = counterIncrementValueList.iterator();

            try {
                // The list holds counter name and number pairs.
                while (enumerator.hasNext()) {
                    String id = ((CSSPrimitiveValue) enumerator.next()).getStringValue();
                    enumerator.hasNext();
                    int number = ((CSSPrimitiveValue) enumerator.next()).getIntValue(1);
                    counterIncrements.addItem(new ModeScore(id, number));
                }
            } finally {
                // Disposing in finally releases the enumerator even when a cast or a getIntValue
                // call throws partway through the pairs.
                if (enumerator != null) {
                    enumerator.dispose();
                }

            }
        }

        this.counterIncrement = (ModeScore[]) counterIncrements.toArray(new ModeScore[0]);
        List2 counterResets = new List2();
        // counter-reset is parsed the same way as counter-increment, into its own list; a list of
        // page, 0 yields one ModeScore("page", 0).
        CSSValueList counterResetValueList = TypeCast.as(cssStyle.getCssValue(CssPropertyType.CounterReset), CSSValueList.class);
        if (counterResetValueList != null) {
            ElementEnumerator enumerator = counterResetValueList.iterator();

            try {
                // The list holds counter name and number pairs.
                while (enumerator.hasNext()) {
                    String id = ((CSSPrimitiveValue) enumerator.next()).getStringValue();
                    enumerator.hasNext();
                    int number = ((CSSPrimitiveValue) enumerator.next()).getIntValue(1);
                    counterResets.addItem(new ModeScore(id, number));
                }
            } finally {
                if (enumerator != null) {
                    enumerator.dispose();
                }

            }
        }

        this.counterReset = (ModeScore[]) counterResets.toArray(new ModeScore[0]);
    }

    /**
     * Creates the instance through the private constructor and then assigns every field.
     * Primitives are copied directly, columnGap and textDecorationColor are copied into the
     * clone's own objects, and the three arrays are rebuilt element by element.
     */
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.Clone()")
    public StyleRareNonInheritedData copy() {
        StyleRareNonInheritedData clone = new StyleRareNonInheritedData();
        // The clone gets new DataRef wrappers, not this object's wrappers. Each new wrapper is
        // given the value returned by getValue() here, and this method makes no copy of that
        // value.
        clone.multiCol = new DataRef<>(DefaultPixelLoader.class, this.multiCol.getValue());
        clone.flexibleBox = new DataRef<>(StyleFlexibleBoxData.class, this.flexibleBox.getValue());
        clone.transform = new DataRef<>(StyleTransformData.class, this.transform.getValue());
        this.columnGap.copyTo(clone.columnGap);
        clone.breakBefore = this.breakBefore;
        clone.breakAfter = this.breakAfter;
        clone.breakInside = this.breakInside;
        clone.alignContent = this.alignContent;
        clone.alignItems = this.alignItems;
        clone.alignSelf = this.alignSelf;
        clone.justifyContent = this.justifyContent;
        // Each element is mapped through cloneToken, and the results are collected with
        // BoxIterable.toArray. The counterIncrement and counterReset arrays below are rebuilt the
        // same way with cloneModeScore.
        clone.content = BoxIterable.toArray(Token.class, BoxIterable.select(Token.class, Token.class, ArrayExtensions.asEnumerable(this.content), new Function<Token, Token>() {
            @Override
            public Token apply(Token value) {
                return value.cloneToken();
            }
        }));
        clone.counterIncrement = BoxIterable.toArray(ModeScore.class, BoxIterable.select(ModeScore.class, ModeScore.class, ArrayExtensions.asEnumerable(this.counterIncrement), new Function<ModeScore, ModeScore>() {
            @Override
            public ModeScore apply(ModeScore value) {
                return value.cloneModeScore();
            }
        }));
        clone.counterReset = BoxIterable.toArray(ModeScore.class, BoxIterable.select(ModeScore.class, ModeScore.class, ArrayExtensions.asEnumerable(this.counterReset), new Function<ModeScore, ModeScore>() {
            @Override
            public ModeScore apply(ModeScore value) {
                return value.cloneModeScore();
            }
        }));
        clone.opacity = this.opacity;
        clone.order = this.order;
        // The copy runs from this object into the clone's Color2, which the private constructor
        // allocated.
        this.textDecorationColor.copyTo(clone.textDecorationColor);
        clone.textDecorationStyle = this.textDecorationStyle;
        return clone;
    }

    /**
     * Returns false for null and true for the same reference. Otherwise it checks the fields in a
     * fixed order: DataRef contents via getValue().isEqualTo, columnGap and textDecorationColor
     * via their static areEqual helpers, arrays via BoxIterable.sequenceEqual, and opacity within
     * 1.0E-4.
     */
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.Equals(StyleRareNonInheritedData)")
    public boolean isEqualTo(StyleRareNonInheritedData other) {
        if (ObjectExtensions2.referenceEquals(null, other)) {
            return false;
        } else if (ObjectExtensions2.referenceEquals(this, other)) {
            return true;
        } else {
            // Each ternary returns false as soon as its field differs, and only when all earlier
            // fields match does the final expression decide. For example, two instances that
            // differ only in order (1 versus 2) pass every check up to order and return false
            // there.
            return !this.multiCol.getValue().isEqualTo(other.multiCol.getValue()) ? false : (!this.flexibleBox.getValue().isEqualTo(other.flexibleBox.getValue()) ? false : (!this.transform.getValue().isEqualTo(other.transform.getValue()) ? false : (!LayoutUnit.areEqual(this.columnGap, other.columnGap) ? false : (this.breakBefore != other.breakBefore ? false : (this.breakAfter != other.breakAfter ? false : (this.breakInside != other.breakInside ? false : (this.alignContent != other.alignContent ? false : (this.alignItems != other.alignItems ? false : (this.alignSelf != other.alignSelf ? false : (this.justifyContent != other.justifyContent ? false : (!BoxIterable.sequenceEqual(ArrayExtensions.asEnumerable(this.content), ArrayExtensions.asEnumerable(other.content)) ? false : (!BoxIterable.sequenceEqual(ArrayExtensions.asEnumerable(this.counterIncrement), ArrayExtensions.asEnumerable(other.counterIncrement)) ? false : (!BoxIterable.sequenceEqual(ArrayExtensions.asEnumerable(this.counterReset), ArrayExtensions.asEnumerable(other.counterReset)) ? false : (MathHelper.abs(this.opacity - other.opacity) >= 1.0E-4F ? false : (this.order != other.order ? false : (Color2.areEqual(this.textDecorationColor, other.textDecorationColor) && this.textDecorationStyle == other.textDecorationStyle))))))))))))))));
        }
    }

    /**
     * Delegates to toHashCode, so both hashing entry points give the same value.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.GetHashCode()")
    public int hashCode() {
        return this.toHashCode();
    }

    /**
     * Commits the three DataRef fields in the order multiCol, flexibleBox, transform; the
     * remaining fields are not touched.
     */
    @Override
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.Sync()")
    public final void sync() {
        this.multiCol.commit();
        this.flexibleBox.commit();
        this.transform.commit();
    }

    /**
     * Mixes the fields in the same order that isEqualTo checks them. Each step multiplies the
     * running value by 397 and XORs in the next field's hash, and int overflow wraps silently.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.ToHashCode()")
    public int toHashCode() {
        int hashCode = this.multiCol.getValue().toHashCode();
        hashCode = hashCode * 397 ^ this.flexibleBox.getValue().toHashCode();
        hashCode = hashCode * 397 ^ this.transform.getValue().toHashCode();
        hashCode = hashCode * 397 ^ this.columnGap.hashCode();
        // The & operator binds tighter than ^, so each byte is masked to 0..255 before the XOR; a
        // byte of -1 contributes 255 instead of a sign-extended -1.
        hashCode = hashCode * 397 ^ this.breakBefore & 255;
        hashCode = hashCode * 397 ^ this.breakAfter & 255;
        hashCode = hashCode * 397 ^ this.breakInside & 255;
        hashCode = hashCode * 397 ^ this.alignContent;
        hashCode = hashCode * 397 ^ this.alignItems;
        hashCode = hashCode * 397 ^ this.alignSelf;
        hashCode = hashCode * 397 ^ this.justifyContent;
        // Arrays are wrapped with ArrayExtensions.asEnumerable before hashing, the same view that
        // sequenceEqual receives in isEqualTo.
        hashCode = hashCode * 397 ^ HashCodeHelper.getHashCode(ArrayExtensions.asEnumerable(this.content));
        hashCode = hashCode * 397 ^ HashCodeHelper.getHashCode(ArrayExtensions.asEnumerable(this.counterIncrement));
        hashCode = hashCode * 397 ^ HashCodeHelper.getHashCode(ArrayExtensions.asEnumerable(this.counterReset));
        hashCode = hashCode * 397 ^ FloatHelper.getHashCode(this.opacity);
        hashCode = hashCode * 397 ^ this.order;
        hashCode = hashCode * 397 ^ this.textDecorationColor.hashCode();
        hashCode = hashCode * 397 ^ this.textDecorationStyle & 255;
        return hashCode;
    }

    /**
     * Casts obj to this class and delegates to isEqualTo; a null obj passes the cast and makes
     * isEqualTo return false.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.Equals(StyleRareNonInheritedData)")
    public boolean isEqual(Object obj) {
        return this.isEqualTo((StyleRareNonInheritedData) obj);
    }

    /**
     * Returns the result of copy(), typed as Object to satisfy DeepCloneable.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareNonInheritedData.Clone()")
    public Object deepClone() {
        return this.copy();
    }
}
