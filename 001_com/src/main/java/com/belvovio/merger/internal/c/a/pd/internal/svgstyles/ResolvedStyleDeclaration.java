/*
 * Presents an element's SVG styles as typed properties that are resolved on demand and cached.
 * Every getter hands a CSS property name to getValue. On the first request for a name, getValue
 * calls PropertyResolverBase.resolveProperty with the stored context and records the result in the
 * values map; later requests for that name return the recorded object without resolving again.
 * dispose releases the context, disposes each cached value that implements Disposable and empties
 * the map. Because dispose sets the context to null, any property requested after it is resolved
 * with a null context, so dispose belongs after the last getter call.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgstyles;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ISVGStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGMarkerElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.IBrush;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Numeric;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.layout2.GraphicsPath;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

@DocReference(name = "T:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration")
public class ResolvedStyleDeclaration implements ISVGStyleDeclaration {
    /**
     * The context given to the constructor is passed to every resolution and set to null by
     * dispose.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.context")
    private IPropertyResolvingContext context;
    /**
     * Cache keyed by CSS property name, such as "fill" or "stroke-width"; the map reference never
     * changes, but dispose empties it.
     */
    @Internal2
    @Constant
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.values")
    private final Dictionary2<String, Object> values = new Dictionary2<>();

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.ClipPath")
    public final GraphicsPath getClipPath() {
        // T is inferred as GraphicsPath from the return type, so the erased cast in getValue is
        // checked here, and a resolved value of another type fails with ClassCastException at this
        // line.
        return getValue("clip-path");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.ClipRule")
    public final int getClipRule() {
        // Unboxing the cached value throws NullPointerException if it is null and
        // ClassCastException if it is not an Integer; the same holds for the other int getters.
        return (Integer) getValue("clip-rule");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.Cx")
    public final Numeric getCx() {
        // Lengths like this stay Numeric objects, unlike the opacity and miterlimit getters, so
        // nothing is unboxed here and a null result is returned as null.
        return getValue("cx");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.Cy")
    public final Numeric getCy() {
        return getValue("cy");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.Display")
    public final CSSValue getDisplay() {
        return getValue("display");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.Fill")
    public final IBrush getFill() {
        return getValue("fill");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.FillOpacity")
    public final float getFillOpacity() {
        // As with the int getters, the value must be a non-null Float; a Double or another Number
        // fails the cast instead of being converted.
        return (Float) getValue("fill-opacity");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.FillRule")
    public final int getFillRule() {
        return (Integer) getValue("fill-rule");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.FontKerning")
    public final CSSValue getFontKerning() {
        return getValue("font-kerning");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.FontSize")
    public final Numeric getFontSize() {
        return getValue("font-size");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.Height")
    public final Numeric getHeight() {
        return getValue("height");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.LetterSpacing")
    public final Numeric getLetterSpacing() {
        return getValue("letter-spacing");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.MarkerEnd")
    public final SVGMarkerElement getMarkerEnd() {
        return getValue("marker-end");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.MarkerMid")
    public final SVGMarkerElement getMarkerMid() {
        return getValue("marker-mid");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.MarkerStart")
    public final SVGMarkerElement getMarkerStart() {
        return getValue("marker-start");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.Opacity")
    public final float getOpacity() {
        return (Float) getValue("opacity");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.Overflow")
    public final CSSValue getOverflow() {
        return getValue("overflow");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.PaintOrder")
    public final CSSValueList getPaintOrder() {
        return getValue("paint-order");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.R")
    public final Numeric getR() {
        return getValue("r");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.Rx")
    public final Numeric getRx() {
        return getValue("rx");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.Ry")
    public final Numeric getRy() {
        return getValue("ry");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.Stroke")
    public final IBrush getStroke() {
        return getValue("stroke");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.StrokeDasharray")
    public final float[] getStrokeDasharray() {
        // The cast does not copy, so the cached array itself is returned, and changes a caller
        // makes to it are seen by every later getStrokeDasharray call on this declaration.
        return (float[]) getValue("stroke-dasharray");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.StrokeDashoffset")
    public final Numeric getStrokeDashoffset() {
        return getValue("stroke-dashoffset");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.StrokeLinecap")
    public final int getStrokeLinecap() {
        // Linecap and linejoin are held as int codes, and the resolver that produced them decides
        // what each code means, not this class.
        return (Integer) getValue("stroke-linecap");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.StrokeLinejoin")
    public final int getStrokeLinejoin() {
        return (Integer) getValue("stroke-linejoin");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.StrokeMiterlimit")
    public final float getStrokeMiterlimit() {
        return (Float) getValue("stroke-miterlimit");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.StrokeOpacity")
    public final float getStrokeOpacity() {
        return (Float) getValue("stroke-opacity");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.StrokeWidth")
    public final Numeric getStrokeWidth() {
        return getValue("stroke-width");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.Transform")
    public final AffineMatrix getTransform() {
        return getValue("transform");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.Visibility")
    public final CSSValue getVisibility() {
        return getValue("visibility");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.WhiteSpace")
    public final CSSValue getWhiteSpace() {
        return getValue("white-space");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.Width")
    public final Numeric getWidth() {
        return getValue("width");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.WordSpacing")
    public final Numeric getWordSpacing() {
        return getValue("word-spacing");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.X")
    public final Numeric getX() {
        return getValue("x");
    }

    @PropertyMarker
    @Exported
    @Override
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.Y")
    public final Numeric getY() {
        return getValue("y");
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.#ctor(IPropertyResolvingContext)")
    public ResolvedStyleDeclaration(IPropertyResolvingContext context) {
        // The context is stored as given, with no check, and nothing is resolved until a getter is
        // first called.
        this.context = context;
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.Dispose()")
    public final void dispose() {
        if (this.context != null) {
            // Once the context is released, a getter for a name that is not yet cached resolves
            // against null.
            this.context = null;
        }
        // Values are disposed before the map is cleared, so each cached value is reached once per
        // dispose call.
        Iterator iterator = this.values.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                // asType gives the value as Disposable when it implements that type; values for
                // which it yields null, such as boxed numbers, are left alone.
                Disposable disposable = TypeCast.asType(iterator.next(), Disposable.class);
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        } finally {
            // This block runs even when a value's dispose throws, and it disposes the iterator
            // only if the iterator implements Disposable.
            if (TypeCast.isType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Emptying the map means a later getter resolves the property again instead of returning a
        // disposed object; if any value's dispose threw, this line is skipped and the entries
        // remain.
        this.values.clear();
    }

    // Resolves a property once through the context and caches the result.
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Styles.ResolvedStyleDeclaration.GetValue(string)")
    public final <T> T getValue(String propertyName) {
        // For example, the first getFill call finds no "fill" key, so it resolves the value and
        // stores it; a second getFill call takes the else branch and returns that same object
        // without resolving.
        T value;
        if (!this.values.containsKey(propertyName)) {
            // The unchecked cast to T is erased, so no type check happens here; the assignment at
            // the caller performs it.
            value = (T) PropertyResolverBase.resolveProperty(this.context, propertyName);
            // This line is reached only for a name that is not yet present, so no key is added
            // twice, and between clears each name is resolved at most once.
            this.values.addItem(propertyName, value);
        } else {
            value = (T) this.values.get_Item(propertyName);
        }
        return value;
    }
}
