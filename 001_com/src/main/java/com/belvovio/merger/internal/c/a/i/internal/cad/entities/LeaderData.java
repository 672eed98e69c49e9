/*
 * Holds one leader of a multileader's node data and writes it out as a brace-delimited group of
 * DXF tags. The flags, arrow type and arrow length live in typed tag objects whose numbers match
 * the group codes writeTo emits, and their accessors read or change those objects in place. The
 * four points and the text block are whole objects that their setters replace. writeTo emits a
 * fixed order: opening marker, flags, first and end point, optional third and fourth point, arrow
 * values, text block, leader line, closing marker.
 */
package com.belvovio.merger.internal.c.a.i.internal.cad.entities;

import com.belvovio.merger.internal.core.drawing.api.StreamContainer;
import com.belvovio.merger.internal.core.drawing.api.internal.tags.BooleanProperty;
import com.belvovio.merger.internal.core.drawing.api.internal.tags.DoubleProperty;
import com.belvovio.merger.internal.core.drawing.api.internal.tags.IntProperty;
import com.belvovio.merger.internal.core.drawing.api.internal.tags.ShortProperty;
import com.belvovio.merger.internal.core.drawing.api.internal.tags.TagFactory;
import com.belvovio.merger.internal.core.drawing.api.internal.writers.DxfWriter;
import com.belvovio.merger.internal.core.drawing.api.internal.dxf.DxfCodes;
import com.belvovio.merger.internal.shared.ported.runtime.internal.calendars.Encoding2;

public class LeaderData extends DwgObject {

    /**
     * Final tag objects are created with the same numbers (290, 291) that writeTo uses as their
     * group codes, and the setters change their value, never the object.
     */
    private final BooleanProperty arrowheadEnabled = (BooleanProperty) TagFactory.a(290);
    private final BooleanProperty doglegEnabled = (BooleanProperty) TagFactory.a(291);
    private final IntProperty arrowType;
    private final DoubleProperty arrowLength;
    private Point3D firstPoint;
    private Point3D endPoint;
    private Point3D thirdPoint;
    private Point3D fourthPoint;
    /**
     * Not final, because setLeaderLine swaps the whole tag. writeTo writes whatever tag it holds,
     * so a replacement carries its own code rather than 271.
     */
    private ShortProperty leaderLine;
    private TextBlock textBlock;

    /**
     * Each point is built from its X, Y and Z code triple (10/20/30 through 13/23/33), the same
     * triples writeTo writes. Each is then given the MLEADERNODEDATA name together with this
     * owner.
     */
    public LeaderData() {
        firstPoint = new Point3D();
        firstPoint = Point3D.a(10, 20, 30);
        firstPoint.a("MLEADERNODEDATA", this);
        endPoint = new Point3D();
        endPoint = Point3D.a(11, 21, 31);
        endPoint.a("MLEADERNODEDATA", this);
        thirdPoint = new Point3D();
        thirdPoint = Point3D.a(12, 22, 32);
        thirdPoint.a("MLEADERNODEDATA", this);
        fourthPoint = new Point3D();
        fourthPoint = Point3D.a(13, 23, 33);
        fourthPoint.a("MLEADERNODEDATA", this);
        arrowType = (IntProperty) TagFactory.a(90);
        arrowLength = (DoubleProperty) TagFactory.a(40);
        leaderLine = (ShortProperty) TagFactory.a(271);
        textBlock = new TextBlock();
    }


    public final ShortProperty getLeaderLine() {
        return leaderLine;
    }

    public final void setLeaderLine(ShortProperty value) {
        leaderLine = value;
    }

    public final boolean getDoglegEnabled() {
        return doglegEnabled.i();
    }

    public final void setDoglegEnabled(boolean value) {
        doglegEnabled.b(value);
    }

    public final boolean getArrowheadEnabled() {
        return arrowheadEnabled.i();
    }

    public final void setArrowheadEnabled(boolean value) {
        arrowheadEnabled.b(value);
    }

    public final Point3D getFourthPoint() {
        return fourthPoint;
    }

    /**
     * Replaces the constructed point outright, and a null value makes writeTo throw
     * NullPointerException when it reads the point; the other three point setters behave the same
     * way.
     */
    public final void setFourthPoint(Point3D value) {
        fourthPoint = value;
    }

    public final Point3D getThirdPoint() {
        return thirdPoint;
    }

    public final void setThirdPoint(Point3D value) {
        thirdPoint = value;
    }

    public final Point3D getEndPoint() {
        return endPoint;
    }

    public final void setEndPoint(Point3D value) {
        endPoint = value;
    }

    public final Point3D getFirstPoint() {
        return firstPoint;
    }

    public final void setFirstPoint(Point3D value) {
        firstPoint = value;
    }

    public final TextBlock getTextBlock() {
        return textBlock;

    }

    /**
     * A null text block makes writeTo throw NullPointerException at the delegated write.
     */
    public final void setTextBlock(TextBlock value) {
        textBlock = value;
    }

    public final int getArrowType() {
        return arrowType.i();
    }

    public final void setArrowType(int value) {
        arrowType.b(value);
    }

    public final double getArrowLength() {
        return arrowLength.i();
    }

    public final void setArrowLength(double value) {
        arrowLength.b(value);
    }

    @Override
    public void writeTo(DxfWriter vector, StreamContainer stream) {
        // The "LEADER{" marker under code 302 and the "}" marker under 303 enclose everything
        // written between them, so the text block's own output lands inside the group.
        vector.a(stream, DxfCodes.a(302, Encoding2.e()), "LEADER{");
        vector.a(stream, DxfCodes.a(290, Encoding2.e()), getArrowheadEnabled());
        vector.a(stream, DxfCodes.a(291, Encoding2.e()), getDoglegEnabled());
        vector.a(stream, DxfCodes.a(10, Encoding2.e()), firstPoint.a());
        vector.a(stream, DxfCodes.a(20, Encoding2.e()), firstPoint.b());
        vector.a(stream, DxfCodes.a(30, Encoding2.e()), firstPoint.f());
        vector.a(stream, DxfCodes.a(11, Encoding2.e()), endPoint.a());
        vector.a(stream, DxfCodes.a(21, Encoding2.e()), endPoint.b());
        vector.a(stream, DxfCodes.a(31, Encoding2.e()), endPoint.f());

        // The first and end point are always written, but the third and fourth are written only
        // when the check on the point passes, and otherwise their codes are left out entirely.
        if (thirdPoint.c().f()) {
            vector.a(stream, DxfCodes.a(12, Encoding2.e()), thirdPoint.a());
            vector.a(stream, DxfCodes.a(22, Encoding2.e()), thirdPoint.b());
            vector.a(stream, DxfCodes.a(32, Encoding2.e()), thirdPoint.f());
        }
        if (fourthPoint.c().f()) {
            vector.a(stream, DxfCodes.a(13, Encoding2.e()), fourthPoint.a());
            vector.a(stream, DxfCodes.a(23, Encoding2.e()), fourthPoint.b());
            vector.a(stream, DxfCodes.a(33, Encoding2.e()), fourthPoint.f());
        }

        vector.a(stream, DxfCodes.a(90, Encoding2.e()), getArrowType());
        vector.a(stream, DxfCodes.a(40, Encoding2.e()), getArrowLength());
        // The text block writes itself through the same writer and stream, after the arrow values
        // and before the leader line.
        textBlock.a(vector, stream);
        vector.a(stream, leaderLine);
        vector.a(stream, DxfCodes.a(303, Encoding2.e()), "}");
    }
}
