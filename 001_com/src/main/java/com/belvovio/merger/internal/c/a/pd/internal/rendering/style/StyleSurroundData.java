/*
 * Resolves a CSS style declaration, against a BoxStyle2, into the box geometry of an element:
 * offset, margin and padding as four-sided LayoutRects, plus border data made of four sides and
 * four corner radii. Each group is wrapped in a StyleProperty, and the ICacheableContent methods
 * (sync, toHashCode, contentEquals, deepClone) all work through getValue or syncValue on those
 * four properties. The public constructor fills every field; the private one leaves them null and
 * is used only by copy, which fills all four right away. Equality and hashing read the four values
 * in the same order: offset, margin, padding, border.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering.style;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.ICacheableContent;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.StyleBase;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.StyleProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BorderRadius;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BoxStyle2;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutRect;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ImplementsInterface;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

@Documented2
@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData")
@ApiType
public final class StyleSurroundData extends StyleBase implements ICacheableContent {
	/**
	 * Combined side styles, colours, widths and corner radii; see the public constructor for the
	 * order of its parts.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.border")
	private StyleProperty<BorderData> border;
	@Internal2
	@DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.margin")
	private StyleProperty<LayoutRect> margin;
	@Internal2
	@DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.offset")
	private StyleProperty<LayoutRect> offset;
	@Internal2
	@DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.padding")
	private StyleProperty<LayoutRect> padding;

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.Border")
	public final StyleProperty<BorderData> getBorder() {
		return border;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.Margin")
	public final StyleProperty<LayoutRect> getMargin() {
		return margin;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.Offset")
	public final StyleProperty<LayoutRect> getOffset() {
		return offset;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.Padding")
	public final StyleProperty<LayoutRect> getPadding() {
		return padding;
	}

	@DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.#ctor()")
	@Internal2
	private StyleSurroundData() {
	}

	/**
	 * Every value is read from style by property type and resolved against renderStyle; any
	 * resolve or cast that fails throws here, so no partly built object escapes.
	 */
	@Exported
	@DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.#ctor(RenderStyle,CSSStyleDeclaration)")
	public StyleSurroundData(BoxStyle2 renderStyle, CSSStyleDeclaration style) {
		// Offset holds the top, right, bottom and left properties in that order, each resolved
		// with the true flag, as are margin and padding.
		this.offset = new StyleProperty<LayoutRect>(LayoutRect.class, new LayoutRect(LayoutUnit
				.resolve(style.getPropertyValue(CssPropertyType.Top), renderStyle, true).getLayoutUnit(),
				LayoutUnit.resolve(style.getPropertyValue(CssPropertyType.Right), renderStyle, true).getLayoutUnit(),
				LayoutUnit.resolve(style.getPropertyValue(CssPropertyType.Bottom), renderStyle, true).getLayoutUnit(),
				LayoutUnit.resolve(style.getPropertyValue(CssPropertyType.Left), renderStyle, true).getLayoutUnit()));
		// Margin sides use the same top, right, bottom, left order that the LayoutRect constructor
		// receives for offset.
		this.margin = new StyleProperty<LayoutRect>(LayoutRect.class, new LayoutRect(LayoutUnit
				.resolve(style.getPropertyValue(CssPropertyType.MarginTop), renderStyle, true).getLayoutUnit(),
				LayoutUnit.resolve(style.getPropertyValue(CssPropertyType.MarginRight), renderStyle, true)
						.getLayoutUnit(),
				LayoutUnit.resolve(style.getPropertyValue(CssPropertyType.MarginBottom), renderStyle, true)
						.getLayoutUnit(),
				LayoutUnit.resolve(style.getPropertyValue(CssPropertyType.MarginLeft), renderStyle, true)
						.getLayoutUnit()));
		// Padding is resolved exactly like margin, only from the padding properties.
		this.padding = new StyleProperty<LayoutRect>(LayoutRect.class,
				new LayoutRect(
						LayoutUnit.resolve(style.getPropertyValue(CssPropertyType.PaddingTop), renderStyle, true)
								.getLayoutUnit(),
						LayoutUnit
								.resolve(style.getPropertyValue(CssPropertyType.PaddingRight), renderStyle, true)
								.getLayoutUnit(),
						LayoutUnit.resolve(style.getPropertyValue(CssPropertyType.PaddingBottom), renderStyle, true)
								.getLayoutUnit(),
						LayoutUnit.resolve(style.getPropertyValue(CssPropertyType.PaddingLeft), renderStyle, true)
								.getLayoutUnit()));
		// BorderData receives its sides as left, right, top, bottom, which is not the top-first
		// order of the rects above, followed by radii as top-left, top-right, bottom-left,
		// bottom-right. Each colour value is cast to CSSPrimitiveValue and throws
		// ClassCastException if the declaration holds another kind; each width goes through
		// parseBorderWidth before being resolved.
		this.border = new StyleProperty<BorderData>(BorderData.class,
				new BorderData(
						new BorderSide(
								BoxStyle2.parseBorderStyle(
										style.getPropertyValue(CssPropertyType.BorderLeftStyle)),
								((CSSPrimitiveValue) style.getPropertyValue(CssPropertyType.BorderLeftColor))
										.getRGBColorValue().toNative().getColor(),
								LayoutUnit.resolve(
										BoxStyle2.parseBorderWidth(
												style.getPropertyValue(CssPropertyType.BorderLeftWidth)),
										renderStyle, true).getLayoutUnit()),
						new BorderSide(
								BoxStyle2.parseBorderStyle(
										style.getPropertyValue(CssPropertyType.BorderRightStyle)),
								((CSSPrimitiveValue) style.getPropertyValue(CssPropertyType.BorderRightColor))
										.getRGBColorValue().toNative().getColor(),
								LayoutUnit.resolve(
										BoxStyle2.parseBorderWidth(
												style.getPropertyValue(CssPropertyType.BorderRightWidth)),
										renderStyle, true).getLayoutUnit()),
						new BorderSide(
								BoxStyle2.parseBorderStyle(
										style.getPropertyValue(CssPropertyType.BorderTopStyle)),
								((CSSPrimitiveValue) style.getPropertyValue(CssPropertyType.BorderTopColor))
										.getRGBColorValue().toNative().getColor(),
								LayoutUnit.resolve(
										BoxStyle2.parseBorderWidth(
												style.getPropertyValue(CssPropertyType.BorderTopWidth)),
										renderStyle, true).getLayoutUnit()),
						new BorderSide(
								BoxStyle2.parseBorderStyle(
										style.getPropertyValue(CssPropertyType.BorderBottomStyle)),
								((CSSPrimitiveValue) style.getPropertyValue(CssPropertyType.BorderBottomColor))
										.getRGBColorValue().toNative().getColor(),
								LayoutUnit.resolve(
										BoxStyle2.parseBorderWidth(
												style.getPropertyValue(CssPropertyType.BorderBottomWidth)),
										renderStyle, true).getLayoutUnit()),
						borderRadiusToLengthSize(
								style.getPropertyValue(CssPropertyType.BorderTopLeftRadius), renderStyle).getRadius(),
						borderRadiusToLengthSize(
								style.getPropertyValue(CssPropertyType.BorderTopRightRadius), renderStyle)
								.getRadius(),
						borderRadiusToLengthSize(
								style.getPropertyValue(CssPropertyType.BorderBottomLeftRadius), renderStyle)
								.getRadius(),
						borderRadiusToLengthSize(
								style.getPropertyValue(CssPropertyType.BorderBottomRightRadius), renderStyle)
								.getRadius()));
	}

	// The radius value is a list holding two lengths.
	@Static
	@DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.BorderRadiusToLengthSize(CSSValue,RenderStyle)")
	@Internal2
	private static BorderRadius borderRadiusToLengthSize(CSSValue value, BoxStyle2 renderStyle) {
		// A value that is not a CSSValueList throws ClassCastException here.
		CSSValueList list = (CSSValueList) value;
		// Item 0 becomes the first radius length and item 1 the second; both use resolveDefault
		// instead of resolve with the true flag used elsewhere in this class.
		return new BorderRadius(LayoutUnit.resolveDefault(list.get_Item(0), renderStyle).getLayoutUnit(),
				LayoutUnit.resolveDefault(list.get_Item(1), renderStyle).getLayoutUnit());
	}

	@ApiOverride
	@Exported
	@DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.Clone()")
	public StyleSurroundData copy() {
		// The private constructor leaves every property null, so all four must be assigned before
		// the copy is returned.
		StyleSurroundData copy = new StyleSurroundData();
		// Each copy gets a new StyleProperty wrapper around the current value, so calling
		// syncValue on the copy does not touch this object's wrappers.
		copy.offset = new StyleProperty<LayoutRect>(LayoutRect.class, this.offset.getValue());
		copy.margin = new StyleProperty<LayoutRect>(LayoutRect.class, this.margin.getValue());
		copy.padding = new StyleProperty<LayoutRect>(LayoutRect.class, this.padding.getValue());
		copy.border = new StyleProperty<BorderData>(BorderData.class, this.border.getValue());
		return copy;
	}

	@ApiOverride
	@Exported
	@DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.Equals(StyleSurroundData)")
	public boolean isEqualTo(StyleSurroundData other) {
		// A null argument returns false before the reference check.
		if (ObjectExtensions2.referenceEquals(null, other))
			return false;
		if (ObjectExtensions2.referenceEquals(this, other))
			return true;
		// The values are compared in the order offset, margin, padding, border, and && stops at
		// the first one that differs.
		return this.offset.getValue().isEqualTo(other.offset.getValue())
				&& this.margin.getValue().isEqualTo(other.margin.getValue())
				&& this.padding.getValue().isEqualTo(other.padding.getValue())
				&& this.border.getValue().isEqualTo(other.border.getValue());
	}

	@Override
	@ApiOverride
	@Exported
	@DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.GetHashCode()")
	public int hashCode() {
		// Delegates to toHashCode so that both hash methods always agree.
		return toHashCode();
	}

	@Override
	@ImplementsInterface(value = "ICacheableContent")
	@DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.@ICacheableContent.Sync()")
	public final void sync() {
		// Each of the four properties is synced; a property added later must also be added here,
		// in copy, isEqualTo and toHashCode.
		this.offset.syncValue();
		this.margin.syncValue();
		this.padding.syncValue();
		this.border.syncValue();
	}

	@Override
	@ApiOverride
	@Exported
	@DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.ToHashCode()")
	public int toHashCode() {
		// Classic 17/23 fold: 391 plus the offset hash, times 23, plus the margin hash, and so on;
		// if all four value hashes were 0 the result would be 391*23*23*23 = 4757297. Overflow
		// wraps silently.
		return (((17 * 23 + this.offset.getValue().hashCode()) * 23 + this.margin.getValue().hashCode()) * 23
				+ this.padding.getValue().hashCode()) * 23 + this.border.getValue().hashCode();
	}

	@Override
	@ApiOverride
	@Exported
	@DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.Equals(StyleSurroundData)")
	public boolean contentEquals(Object o) {
		// A null o casts fine and yields false through isEqualTo, while an object of another type
		// throws ClassCastException instead of returning false.
		return isEqualTo((StyleSurroundData) o);
	}

	@Override
	@ApiOverride
	@Exported
	@DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Style.StyleSurroundData.Clone()")
	public Object deepClone() {
		// Same result as copy, returned as Object to satisfy ICacheableContent.
		return copy();
	}
}
