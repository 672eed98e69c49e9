/*
 * Turns a box's style lengths into used values by resolving percentages against a containing size
 * and writing the results onto the box. resolvePercentages takes the containing width and height,
 * either from a container box or from a pair. It feeds each margin, padding, size and min/max
 * property through resolveOnePercentage, which applies per-property rules before the plain
 * percent-of-base arithmetic in resolvePercentage. Border radii and position offsets have their
 * own entry points that work the same way. The style is only read, and every result is stored
 * through the box's setters, so values that later steps read from the box, such as border widths
 * and containing size, must already be set.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layouts;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLIFrameElement;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.Box2;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.PageBox;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BorderRadius;
import com.belvovio.merger.internal.c.a.pd.internal.units.BoundsSpecified;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.types.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.FloatPairFactory;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@Static
@DocReference(id = "T:Aspose.Web.Sandbox.Rendering.Layouts.Percentages")
@ApiType
public class Percentages {
    /**
     * Entry for properties without bounds handling. It passes boundsSpecified 0, so an auto
     * min-width or min-height always becomes zero here.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Layouts.Percentages.ResolveOnePercentage(IBox,string,LayoutUnit,LayoutUnit)")
    public static LayoutUnit resolveOnePercentage(Box2 box, String name, LayoutUnit value, LayoutUnit baseValue) {
        // Copies are passed because the callee can overwrite value in place with NONE, which would
        // otherwise change the caller's unit.
        return resolveOnePercentage(box, name, value.copy(), baseValue.copy(), (byte) 0);
    }
    
    @Static
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Layouts.Percentages.ResolveOnePercentage(IBox,string,LayoutUnit,LayoutUnit,BoundsSpecified)")
    @Internal2
    private static LayoutUnit resolveOnePercentage(Box2 box, String name, LayoutUnit value, LayoutUnit baseValue, byte boundsSpecified) {
        // A fixed max-width or max-height that passes isUnit(1) is replaced by NONE before
        // resolution, and the write goes into the local copy.
        if (value.isFixed() && ("max-width".equals(name) || "max-height".equals(name)) && value.isUnit(1)) {
            LayoutUnit.NONE.set(value);    
        }
        
        LayoutUnit result = resolvePercentage(value.copy(), baseValue.copy()).copy();
        // An auto min-width or min-height resolves to zero. The exception is a nonzero
        // boundsSpecified whose enum name completes the property name as min-{name}; then auto is
        // kept. With boundsSpecified 0, an auto min-height therefore always becomes 0.
        if (("min-width".equals(name) || "min-height".equals(name)) &&
                result.isAuto() && (boundsSpecified == 0 || !StringHelper.equals(name, 
                        StringHelper.format("min-{0}",
                                new Object[]{EnumHelper.getName(BoundsSpecified.class, boundsSpecified)})))) {
            LayoutUnit.ZERO.set(result);
        }
        return result;
    }
    
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Layouts.Percentages.ResolvePercentage(LayoutSize,LayoutUnit,LayoutUnit)")
    public static BorderRadius resolvePercentage(BorderRadius radius, LayoutUnit containerWidth, LayoutUnit containerHeight) {
        // The horizontal radius resolves against the container width and the vertical radius
        // against the container height, so 50% on a 200 by 100 container gives 100 by 50.
        return new BorderRadius(
                        resolvePercentage(radius.getHorizontal(), containerWidth.copy()).copy(),
                        resolvePercentage(radius.getVertical(), containerHeight.copy()).copy());
    }
    
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Layouts.Percentages.ResolvePercentage(LayoutUnit,LayoutUnit)")
    public static LayoutUnit resolvePercentage(LayoutUnit subject, LayoutUnit width) {
        // Percent values are scaled as value times base over 100, so 25% of 320 gives 80. Any
        // other value, auto included, is returned as the same object rather than a copy, which is
        // why callers copy it before changing it.
        return subject.isPercent()
                ? LayoutUnit.of(subject.getValue() * width.getValue() / 100f)
                : subject;
    }
    
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Layouts.Percentages.ResolvePercentages(IBox,IBox,BoundsSpecified)")
    public static void resolvePercentages(Box2 box, Box2 container) {
        resolvePercentages(box, container, (byte) 0);
    }
    
    public static void resolvePercentages(Box2 box, Box2 container, byte boundsSpecified) {
        // Packs the container's width and height into a pair with width as the key, so both
        // container forms share one implementation.
        resolvePercentages(box, FloatPairFactory.create(container.getWidth().copy(), container.getHeight().copy()), boundsSpecified);
    }
    
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Layouts.Percentages.ResolvePercentages(IBox,Tuple2<LayoutUnit, LayoutUnit>,BoundsSpecified)")
    public static void resolvePercentages(Box2 box, KeyValuePair2<LayoutUnit, LayoutUnit> container) {
        resolvePercentages(box, container, (byte) 0);
    }
    
    public static void resolvePercentages(Box2 box, KeyValuePair2<LayoutUnit, LayoutUnit> container, byte boundsSpecified) {
        // The container's width and height are written into fresh local units, which are then used
        // as bases for the resolutions below.
        LayoutUnit containingWidth = new LayoutUnit(), containingHeight = new LayoutUnit();
        container.getKey().set(containingWidth);
        container.getValue().set(containingHeight);
        // marginPaddingBase is the base for top and bottom margins and paddings. For boxes that
        // are not page boxes it is the containing width, so a 10% padding-top in a 500-wide
        // container is 50 whatever the height.
        LayoutUnit marginPaddingBase = new LayoutUnit();
        
        // Page boxes resolve vertical margins and paddings against the containing height
        if (TypeCast.isInstance(box, PageBox.class)) {
            containingHeight.set(marginPaddingBase);
        } else {
            containingWidth.set(marginPaddingBase);
        }
        
        // Left and right margins and paddings always resolve against the containing width.
        box.setMarginLeft(resolveOnePercentage(box, "margin-left", box.getStyle().getMarginLeft().copy(), containingWidth.copy()).copy());
        box.setMarginRight(resolveOnePercentage(box, "margin-right", box.getStyle().getMarginRight().copy(), containingWidth.copy()).copy());
        box.setMarginTop(resolveOnePercentage(box, "margin-top", box.getStyle().getMarginTop().copy(), marginPaddingBase.copy()).copy());
        box.setMarginBottom(resolveOnePercentage(box, "margin-bottom", box.getStyle().getMarginBottom().copy(), marginPaddingBase.copy()).copy());
        
        box.setPaddingLeft(resolveOnePercentage(box, "padding-left", box.getStyle().getPaddingLeft().copy(), containingWidth.copy()).copy());
        box.setPaddingRight(resolveOnePercentage(box, "padding-right", box.getStyle().getPaddingRight().copy(), containingWidth.copy()).copy());
        box.setPaddingTop(resolveOnePercentage(box, "padding-top", box.getStyle().getPaddingTop().copy(), marginPaddingBase.copy()).copy());
        box.setPaddingBottom(resolveOnePercentage(box, "padding-bottom", box.getStyle().getPaddingBottom().copy(), marginPaddingBase.copy()).copy());

        // width takes no boundsSpecified; only the min and max properties carry the flag.
        box.setWidth(resolveOnePercentage(box, "width", box.getStyle().getWidth().copy(), containingWidth.copy()).copy());
        
        box.setMinWidth(resolveOnePercentage(box, "min-width", box.getStyle().getMinWidth().copy(), containingWidth.copy(), boundsSpecified).copy());
        box.setMaxWidth(resolveOnePercentage(box, "max-width", box.getStyle().getMaxWidth().copy(), containingWidth.copy(), boundsSpecified).copy());
        
        // An auto containing height gives percent heights no base, so height is chosen here
        // instead of being resolved against it.
        if (containingHeight.isAuto()) {
            LayoutUnit height = box.getStyle().getHeight().copy();
            
            // An auto or percent height falls back to a fixed value. A replaced box whose element
            // is an iframe gets 112.5, the same value as Replaced.defaultHeight, and any other box
            // gets LayoutUnit.FALLBACK.
            if (height.isAuto() || height.isPercent()) {
                box.setHeight(
                        (box.isReplaced() && TypeCast.isInstance(box.getStyle().getElement(), HTMLIFrameElement.class)
                                ? LayoutUnit.of(112.5F)
                                : LayoutUnit.FALLBACK).copy());
            } else { 
                box.setHeight(height.copy());
            }          
            
            // Without a containing height, min-height resolves against 0 and max-height against none
            box.setMinHeight(resolveOnePercentage(box, "min-height", box.getStyle().getMinHeight().copy(), LayoutUnit.of(0).copy(), boundsSpecified).copy());
            box.setMaxHeight(resolveOnePercentage(box, "max-height", box.getStyle().getMaxHeight().copy(), LayoutUnit.NONE.copy(), boundsSpecified).copy());
        } else {

        	// With a known containing height, height and its limits resolve the same way as width;
        	// for example, 50% of 600 gives 300.
        	box.setHeight(resolveOnePercentage(box, "height", box.getStyle().getHeight().copy(), containingHeight.copy()).copy());
        	box.setMinHeight(resolveOnePercentage(box, "min-height", box.getStyle().getMinHeight().copy(), containingHeight.copy(), boundsSpecified).copy());
        	box.setMaxHeight(resolveOnePercentage(box, "max-height", box.getStyle().getMaxHeight().copy(), containingHeight.copy(), boundsSpecified).copy());
        }
        
        // These four properties are copied from the style as they are, with no percentage
        // resolution.
        box.setLineHeight(box.getStyle().getLineHeight().copy());
        box.setTextIndent(box.getStyle().getTextIndent().copy());
        box.setLetterSpacing(box.getStyle().getLetterSpacing().copy());
        box.setWordSpacing(box.getStyle().getWordSpacing().copy());
        
        // With box sizing 1 the specified width and height include the edges
        if (box.getStyle().getBoxSizing() == 1) {
            // Border widths are read from the box, and this method does not assign them, so they
            // must be set before the call. The width is clamped against left border plus both
            // paddings plus right border, and an auto width is left alone.
            if (!box.getWidth().isAuto())
                box.setWidth(LayoutUnit.clamp(box.getWidth(),
                        LayoutUnit.add(LayoutUnit.add(LayoutUnit.add(
                                box.getBorderLeft(), box.getPaddingLeft()), box.getPaddingRight()), box.getBorderRight())).copy());
            
            // Same as for width, using the top and bottom borders and paddings; an auto height is
            // left alone.
            if (!box.getHeight().isAuto()) 
                box.setHeight(LayoutUnit.clamp(box.getHeight(),
                        LayoutUnit.add(LayoutUnit.add(LayoutUnit.add(
                                box.getBorderTop(), box.getPaddingTop()), box.getPaddingBottom()), box.getBorderBottom())).copy());
        }
    }
    
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Layouts.Percentages.ResolveRadiiPercentages(IBox)")
    public static void resolveRadiiPercentages(Box2 box) {
        // Reads the box's containing width and height, so both must be set before this runs. Each
        // corner's resolved BorderRadius is converted with toRadii before it is stored.
        box.setBorderTopLeftRadius(resolvePercentage(
                box.getStyle().getBorderTopLeftRadius(), box.getContainingWidth().copy(), box.getContainingHeight().copy()).toRadii());
        
        box.setBorderTopRightRadius(resolvePercentage(
                box.getStyle().getBorderTopRightRadius(), box.getContainingWidth().copy(), box.getContainingHeight().copy()).toRadii());
        
        box.setBorderBottomLeftRadius(resolvePercentage(
                box.getStyle().getBorderBottomLeftRadius(), box.getContainingWidth().copy(), box.getContainingHeight().copy()).toRadii());
        
        box.setBorderBottomRightRadius(resolvePercentage(
                box.getStyle().getBorderBottomRightRadius(), box.getContainingWidth().copy(), box.getContainingHeight().copy()).toRadii());
    }
    
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Layouts.Percentages.resolve_position_percentages(IBox,Tuple2<LayoutUnit, LayoutUnit>)")
    public static void resolvePositionPercentages(
            Box2 box, KeyValuePair2<LayoutUnit, LayoutUnit> container) {
        // Unlike resolvePercentages, passes no bounds flag and has no special case for an auto
        // containing height.
        LayoutUnit containingWidth = container.getKey().copy(), containingHeight = container.getValue().copy();
        
        // Left and right resolve against the containing width, and top and bottom against the
        // containing height; a 10% top in a 300-high container gives 30.
        box.setLeft(resolveOnePercentage(box, "left", box.getStyle().getLeft().copy(), containingWidth.copy()).copy());
        box.setRight(resolveOnePercentage(box, "right", box.getStyle().getRight().copy(), containingWidth.copy()).copy());
        
        box.setTop(resolveOnePercentage(box, "top", box.getStyle().getTop().copy(), containingHeight.copy()).copy());
        box.setBottom(resolveOnePercentage(box, "bottom", box.getStyle().getBottom().copy(), containingHeight.copy()).copy());
    }
}
