/*
 * Holds a quadratic Bezier curve as start, control and end points. Setters copy the given point's
 * coordinates into the curve's own point objects, while getters return those stored objects
 * themselves, so changes made through a returned point alter the curve. Copying and cloning all
 * reduce to copying the three points into another instance, and equality compares the three
 * points.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering2;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.ICurve;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

@Serializable2
@ApiType
@DocReference(name = "T:Aspose.Html.APS.Rendering.ApsQuadraticBezierCurve")
public class QuadraticBezierCurve
        extends ObjectBase
        implements ICurve {
    /**
     * The three point fields are created with the instance and never reassigned, since setters and
     * copyTo write into them; they are never null.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.APS.Rendering.ApsQuadraticBezierCurve.mControlPoint")
    private PointF2 controlPoint = new PointF2();
    @Internal2
    @DocReference(name = "F:Aspose.Html.APS.Rendering.ApsQuadraticBezierCurve.mEndPoint")
    private PointF2 endPoint = new PointF2();
    @Internal2
    @DocReference(name = "F:Aspose.Html.APS.Rendering.ApsQuadraticBezierCurve.mStartPoint")
    private PointF2 startPoint = new PointF2();

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.Rendering.ApsQuadraticBezierCurve.ControlPoint")
    public final PointF2 getControlPoint() {return this.controlPoint;
    }

    /**
     * A null value throws, because copyTo is called on it; the same holds for the other setters.
     */
    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.Rendering.ApsQuadraticBezierCurve.ControlPoint")
    public final void setControlPoint(PointF2 value) {value.copyTo(controlPoint);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.Rendering.ApsQuadraticBezierCurve.EndPoint")
    public final PointF2 getEndPoint() {return this.endPoint;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.Rendering.ApsQuadraticBezierCurve.EndPoint")
    public final void setEndPoint(PointF2 value) {value.copyTo(endPoint);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.Rendering.ApsQuadraticBezierCurve.StartPoint")
    public final PointF2 getStartPoint() {return this.startPoint;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.APS.Rendering.ApsQuadraticBezierCurve.StartPoint")
    public final void setStartPoint(PointF2 value) {value.copyTo(startPoint);
    }

    /**
     * target must not be null; its existing point objects are overwritten in place, so any
     * references to them see the new coordinates.
     */
    public void copyTo(QuadraticBezierCurve target) {
        controlPoint.copyTo(target.controlPoint);
        endPoint.copyTo(target.endPoint);
        startPoint.copyTo(target.startPoint);
    }

    /**
     * Builds a fresh curve and fills it through copyTo, so the result shares no point objects with
     * this one.
     */
    public QuadraticBezierCurve copy() {
        QuadraticBezierCurve copy = new QuadraticBezierCurve();
        copyTo(copy);
        return copy;
    }

    @Override
    public Object clone() {return copy();
    }

    /**
     * True only when all three corresponding points are equal by objectEquals.
     */
    private boolean equalsCurve(QuadraticBezierCurve other) {return (ObjectExtensions2.objectEquals(other.controlPoint, controlPoint)) && (ObjectExtensions2.objectEquals(other.endPoint, endPoint)) && (ObjectExtensions2.objectEquals(other.startPoint, startPoint));
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectExtensions2.referenceEquals(null, obj))
            return false;
        if (ObjectExtensions2.referenceEquals(this, obj))
            return true;
        // Any other type yields false, so a curve never equals a plain point or another curve
        // type.
        if (!(obj instanceof QuadraticBezierCurve))
            return false;
        return equalsCurve((QuadraticBezierCurve) obj);
    }

    /**
     * one must not be null, since equals is called on it; a null two simply gives false.
     */
    public static boolean areEqual(QuadraticBezierCurve one, QuadraticBezierCurve two) {return one.equals(two);
    }

    /**
     * Gives the same result as clone.
     */
    @Override
    public Object Clone() {
        return copy();
    }

    /**
     * target must be a QuadraticBezierCurve, otherwise the cast throws ClassCastException.
     */
    @Override
    public void CloneTo(Object target) {
        copyTo((QuadraticBezierCurve) target);
    }
}
