/*
 * Models a circular arc by its center, radius and start and end angles in degrees, and turns it
 * into drawing operators, XML markup and a hit test. buildPath gets radian angles and a sweep
 * direction from getAngles, emits a MoveTo to the start point, then splits the sweep into steps of
 * at most a quarter turn. appendArc draws each step as one cubic Bezier. writeTo and readFrom map
 * the five numeric fields to attributes of an "Arc" element, matching names through propertyKeys.
 * checkBounds tests the two end points, and any axis extreme point inside the swept range, against
 * a query point with HitTester.isNear.
 */
package com.belvovio.merger.internal.c.a.pd.drawing;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.core.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.core.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.core.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.HitTester;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;

public final class Arc extends Shape {
    /**
     * Center of the arc. Alpha and beta below are angles in degrees; getAngles and the point
     * getters convert them to radians.
     */
    private double posX;
    private double posY;
    private double radius;
    private double alpha;
    private double beta;

    /**
     * A remaining sweep at or below this counts as done in buildPath, so rounding left over from
     * repeated subtraction does not add a tiny extra curve.
     */
    private static final double epsilon = 0.00001;

    /**
     * Attribute names in the order readFrom's switch expects, PosX at index 0 through Beta at 4. A
     * name not in the list matches no case and is skipped.
     */
    private static final KeywordList propertyKeys = new KeywordList("PosX", "PosY", "Radius", "Alpha", "Beta");

    public Arc() {
    }

    /**
     * The angles are stored in degrees as given, with no range check; getAngles reduces them only
     * when they are used.
     */
    public Arc(double x, double y, double radius, double alpha, double beta) {
        this.posX = x;
        this.posY = y;
        this.radius = radius;
        this.alpha = alpha;
        this.beta = beta;
    }

    public double getPosX() {
        return this.posX;
    }

    public void setPosX(double value) {
        this.posX = value;
    }

    public double getPosY() {
        return this.posY;
    }

    public void setPosY(double value) {
        this.posY = value;
    }

    public double getRadius() {
        return this.radius;
    }

    public void setRadius(double value) {
        this.radius = value;
    }

    public double getAlpha() {
        return this.alpha;
    }

    public void setAlpha(double value) {
        this.alpha = value;
    }

    public double getBeta() {
        return this.beta;
    }

    public void setBeta(double value) {
        this.beta = value;
    }

    // appends one cubic Bezier curve approximating the arc of radius r from ang0 to ang1 (at most PI/2) around the center
    private void appendArc(double r, double ang0, double ang1, List2<Operator> operators, double centerX, double centerY) {
        // Builds the curve for an arc that is symmetric about the x axis, from -middleAng to
        // +middleAng, then rotates it by middleAng + ang0 so that it runs from ang0 to ang1.
        // middleAng is negative when ang1 < ang0, which mirrors the control points for a clockwise
        // step.
        double middleAng = (ang1 - ang0) / 2;
        double x1 = r * MathHelper.cos(middleAng);
        double y1 = r * MathHelper.sin(middleAng);
        // (x0, y0) is the start of the symmetric arc, the mirror of (x1, y1) across the x axis.
        double x0 = x1;
        double y0 = -y1;
        // Control-point factor 4/3 * tan(middleAng / 2). For a quarter step middleAng is PI/4,
        // giving 0.5523, the same kappa that Circle and Ellipse use.
        double cubeOffset = 4.0 / 3.0 * MathHelper.tan(middleAng / 2);
        // The first control point is the start point moved along its tangent by cubeOffset times
        // r, because y1 and x1 equal r sin and r cos of middleAng.
        double x2 = x0 + cubeOffset * y1;
        double y2 = y0 + cubeOffset * x1;
        // By symmetry, the second control point is the first one mirrored across the x axis.
        double x3 = x2;
        double y3 = -y2;
        // Example: with ang0 = 0 and ang1 = PI/2, middleAng is PI/4 and the rotation is PI/4, so
        // the symmetric arc from -PI/4 to PI/4 lands on 0 to PI/2.
        double rotateAngle = middleAng + ang0;
        double cos = MathHelper.cos(rotateAngle);
        double sin = MathHelper.sin(rotateAngle);
        // The end point is computed straight from ang1, not rotated. The curve's start is the
        // current point left by the MoveTo or by the previous CurveTo.
        operators.addItem(new CurveTo(
                centerX + x2 * cos - y2 * sin,
                centerY + x2 * sin + y2 * cos,
                centerX + x3 * cos - y3 * sin,
                centerY + x3 * sin + y3 * cos,
                centerX + r * MathHelper.cos(ang1),
                centerY + r * MathHelper.sin(ang1)));
    }

    @Override
    void buildPath(List2<Operator> operators) {
        final double PI2 = Math.PI * 2;

        ArcAngles angles = getAngles().copy();

        final double angleStep = Math.PI / 2;  // at most one curve per quarter circle
        // Caps the sweep at one full turn.
        final double angleOffset = PI2;

        double ang = angles.getStartAngle();
        // move to the start point of the arc
        operators.addItem(new MoveTo(getPosX() + radius * MathHelper.cos(ang), getPosY() + radius * MathHelper.sin(ang)));

        // The sweep is the absolute difference of the reduced angles. Example: alpha 0 and beta
        // 270 give 3PI/2, drawn as three quarter-turn curves. Equal angles give 0, so only the
        // MoveTo is emitted. Beta 360 reduces to 0 as well.
        double angleCover = MathHelper.min(angleOffset, MathHelper.abs(angles.getEndAngle() - angles.getStartAngle()));
        while (angleCover > epsilon) {
            // Each step moves in the sign of direction by a quarter turn, or by whatever remains
            // if that is less.
            double nextAngle = ang + angles.getDirection() * MathHelper.min(angleCover, angleStep);
            appendArc(radius, ang, nextAngle, operators, this.getPosX(), this.getPosY());

            // Subtracts the step actually taken. The loop stops once the remainder is within
            // epsilon.
            angleCover -= MathHelper.abs(nextAngle - ang);
            ang = nextAngle;
        }
    }

    @Override
    com.belvovio.merger.internal.c.a.pd.Rectangle getBounds() {
        return null;
    }

    @Override
    void writeTo(XmlWriter writer) {
        writer.writeStartElement("Arc");
        // An attribute is written only when the value's bits are nonzero. A 0.0 is left out and
        // reads back as the field's default 0, while -0.0 has nonzero bits and is written.
        if (Double.doubleToRawLongBits(this.getPosX()) != 0L) {
            writer.writeAttribute("PosX", NumberHelper.toString(this.getPosX()));
        }
        if (Double.doubleToRawLongBits(this.getPosY()) != 0L) {
            writer.writeAttribute("PosY", NumberHelper.toString(this.getPosY()));
        }
        if (Double.doubleToRawLongBits(this.getRadius()) != 0L) {
            writer.writeAttribute("Radius", NumberHelper.toString(this.getRadius()));
        }
        if (Double.doubleToRawLongBits(this.getAlpha()) != 0L) {
            writer.writeAttribute("Alpha", NumberHelper.toString(this.getAlpha()));
        }
        if (Double.doubleToRawLongBits(this.getBeta()) != 0L) {
            writer.writeAttribute("Beta", NumberHelper.toString(this.getBeta()));
        }
        writer.writeEndElement();
    }

    @Override
    void readFrom(MarkupReader reader) {
        // Visits every attribute by index and sets the field whose name matches, then lets the
        // base class read its own attributes from the same reader.
        int count = reader.attributeCount();
        for (int i = 0; i < count; i++) {
            reader.moveToAttribute(i);
            switch (propertyKeys.indexOf(reader.getName())) {
                case 0:
                    this.setPosX(IntegerUtils.parseDouble(reader.getValue()));
                    break;
                case 1:
                    this.setPosY(IntegerUtils.parseDouble(reader.getValue()));
                    break;
                case 2:
                    this.setRadius(IntegerUtils.parseDouble(reader.getValue()));
                    break;
                case 3:
                    this.setAlpha(IntegerUtils.parseDouble(reader.getValue()));
                    break;
                case 4:
                    this.setBeta(IntegerUtils.parseDouble(reader.getValue()));
            }
        }
        super.readFrom(reader);
    }

    /**
     * The start point on the circle, with alpha converted from degrees to radians and the result
     * narrowed to float by a plain cast.
     */
    float[] getAlphaPoint() {
        float x = (float) (this.posX + this.radius * MathHelper.cos(this.alpha * Math.PI / 180));
        float y = (float) (this.posY + this.radius * MathHelper.sin(this.alpha * Math.PI / 180));
        return new float[]{x, y};
    }

    float[] getBetaPoint() {
        // The end point for beta, computed like getAlphaPoint but converted to float through
        // TypeCast.round with 14 as its argument.
        float x = TypeCast.round(this.posX + this.radius * MathHelper.cos(this.beta * Math.PI / 180), 14);
        float y = TypeCast.round(this.posY + this.radius * MathHelper.sin(this.beta * Math.PI / 180), 14);
        return new float[]{x, y};
    }

    @Override
    public boolean checkBounds(double x, double y) {
        // Returns false as soon as any tested point fails HitTester.isNear against (x, y). Both
        // end points are always tested.
        float[] point = this.getAlphaPoint();
        if (!HitTester.isNear(point[0], point[1], x, y, true)) {
            return false;
        }
        point = this.getBetaPoint();
        if (!HitTester.isNear(point[0], point[1], x, y, true)) {
            return false;
        }
        double startAngle = 0;
        double endAngle = 0;
        // Orders the degree angles so the range runs from the smaller angle to the larger,
        // following the direction that getAngles found. % 360 keeps the sign, so a negative input
        // stays negative.
        if (this.getAngles().getDirection() == 1) {
            startAngle = this.alpha % 360;
            endAngle = this.beta % 360;
        } else {
            startAngle = this.beta % 360;
            endAngle = this.alpha % 360;
        }
        // Each axis extreme at 0, 90, 270 and 180 degrees is tested only if it lies in
        // [startAngle, endAngle]. Example: alpha 0 and beta 135 test the 0 and 90 points and skip
        // 180 and 270.
        if (!checkExtremum(0, this.posX + this.radius, this.posY, startAngle, endAngle, x, y)) {
            return false;
        }
        if (!checkExtremum(90, this.posX, this.posY + this.radius, startAngle, endAngle, x, y)) {
            return false;
        }
        if (!checkExtremum(270, this.posX, this.posY - this.radius, startAngle, endAngle, x, y)) {
            return false;
        }
        if (!checkExtremum(180, this.posX - this.radius, this.posY, startAngle, endAngle, x, y)) {
            return false;
        }
        return true;
    }

    /**
     * An extreme outside the range passes by default, so it can never make checkBounds fail.
     */
    private boolean checkExtremum(int angle, double px, double py, double startAngle, double endAngle, double x, double y) {
        if (angle >= startAngle && angle <= endAngle) {
            return HitTester.isNear(px, py, x, y, true);
        }
        return true;
    }

    private ArcAngles getAngles() {
        final double pi2 = Math.PI * 2;
        // Converts degrees to radians, then applies % 2PI, which keeps the sign: -90 gives -PI/2
        // and 450 gives PI/2.
        double v0 = this.getAlpha() / 360 * pi2;
        v0 = v0 % pi2;
        double v1 = this.getBeta() / 360 * pi2;
        v1 = v1 % pi2;
        // Direction is +1 when start is below end and -1 otherwise, so equal angles get -1.
        // buildPath then has no sweep to draw.
        int direction = v0 < v1 ? 1 : -1;
        ArcAngles angles = new ArcAngles();
        angles.setStartAngle(v0);
        angles.setEndAngle(v1);
        angles.setDirection(direction);
        return angles;
    }

    /**
     * Holds the radian start and end angles and the sweep direction that getAngles produces and
     * that buildPath and checkBounds read.
     */
    private static class ArcAngles extends ObjectBase {
        private double startAngle;
        private double endAngle;
        private int direction;
        private static final KeywordList propertyKeys = new KeywordList("PosX", "PosY", "Radius", "Alpha", "Beta");

        public ArcAngles() {
        }

        public final double getStartAngle() {
            return this.startAngle;
        }

        public final void setStartAngle(double value) {
            this.startAngle = value;
        }

        public final double getEndAngle() {
            return this.endAngle;
        }

        public final void setEndAngle(double value) {
            this.endAngle = value;
        }

        public final int getDirection() {
            return this.direction;
        }

        public final void setDirection(int value) {
            this.direction = value;
        }

        /**
         * Copies all three fields into target; copy, clone, Clone and CloneTo all go through here.
         */
        public void copyTo(ArcAngles target) {
            target.startAngle = this.startAngle;
            target.endAngle = this.endAngle;
            target.direction = this.direction;
        }

        public ArcAngles copy() {
            ArcAngles obj = new ArcAngles();
            this.copyTo(obj);
            return obj;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean isEqualTo(ArcAngles obj) {
            return true;
        }

        @Override
        public boolean equals(Object obj) {
            // Null and non-ArcAngles arguments give false and the same instance gives true; any
            // other ArcAngles is passed on to isEqualTo.
            if (ObjectExtensions.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectExtensions.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof ArcAngles)) {
                return false;
            }
            return this.isEqualTo((ArcAngles) obj);
        }

        public static boolean areEqual(ArcAngles obj1, ArcAngles obj2) {
            // obj1 must not be null, since equals is called on it.
            return obj1.equals(obj2);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object dest) {
            // dest must be an ArcAngles; any other type throws ClassCastException at the cast.
            this.copyTo((ArcAngles) dest);
        }
    }
}
