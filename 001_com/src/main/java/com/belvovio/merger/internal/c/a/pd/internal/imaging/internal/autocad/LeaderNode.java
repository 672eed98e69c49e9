/*
 * Builds one leader node of a multileader entity and serializes it as a group-code tag block. The
 * constructor creates each scalar property as a tag keyed by its group code and each point from
 * its three coordinate codes, registering the points under "MLEADERNODEDATA". Setters either
 * change a tag's value in place or replace a point, tag or content object outright. write then
 * emits every value in a fixed order between an opening and a closing marker string, with the
 * nested leader content written inside that block.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.components.libraries.pd.internal.imaging.internal.writers.DwgWriter;
import com.belvovio.merger.internal.components.libraries.pd.internal.imaging.internal.tags.BoolTag;
import com.belvovio.merger.internal.components.libraries.pd.internal.imaging.internal.tags.DoubleTag;
import com.belvovio.merger.internal.components.libraries.pd.internal.imaging.internal.tags.IntTag;
import com.belvovio.merger.internal.components.libraries.pd.internal.imaging.internal.tags.PropertyFactory;
import com.belvovio.merger.internal.components.libraries.pd.internal.imaging.internal.tags.ShortTag;
import com.belvovio.merger.internal.components.libraries.pd.internal.imaging.internal.codes.GroupCodes;
import com.belvovio.merger.internal.components.libraries.pd.internal.imaging.internal.context.DwgWriteContext;
import com.belvovio.merger.internal.components.libraries.pd.internal.io.BinaryWriter;

/**
 * Leader node definition in AutoCAD graphical object
 */
public class LeaderNode extends DwgEntity
{
    /**
     * The final tag fields keep one tag object for life, and their setters only change its value;
     * the points, attachment and content can be swapped by setters.
     */
    private final BoolTag doglegEnabled;
    private final BoolTag textFrameEnabled;
    private Point3D basePoint;
    private Point3D landingPoint;
    private Point3D arrowPoint;
    private Point3D textPoint;
    private final IntTag connectionType;
    private final DoubleTag landingLength;
    private ShortTag attachment;
    private LeaderContent leaderContent;

	public LeaderNode()
    {
        // PropertyFactory builds a tag from the group code, and the cast succeeds only if that
        // code yields the matching tag type; otherwise a ClassCastException is thrown here.
        this.doglegEnabled = (BoolTag) PropertyFactory.create(290);
        this.textFrameEnabled = (BoolTag) PropertyFactory.create(291);
        
        this.basePoint = new Point3D();
        // Each point is built from its X, Y and Z group codes; for example 10, 20 and 30 here
        // match the codes write uses for the base point coordinates.
        this.basePoint = Point3D.create(10, 20, 30);
        // Registering the owner matters for the arrow and text points, because write checks
        // hasOwner before emitting them.
        this.basePoint.addOwner("MLEADERNODEDATA", this);
        this.landingPoint = new Point3D();
        this.landingPoint = Point3D.create(11, 21, 31);
        this.landingPoint.addOwner("MLEADERNODEDATA", this);
        this.arrowPoint = new Point3D();
        this.arrowPoint = Point3D.create(12, 22, 32);
        this.arrowPoint.addOwner("MLEADERNODEDATA", this);
        this.textPoint = new Point3D();
        this.textPoint = Point3D.create(13, 23, 33);
        this.textPoint.addOwner("MLEADERNODEDATA", this);

		this.connectionType = (IntTag) PropertyFactory.create(90);
		this.landingLength = (DoubleTag) PropertyFactory.create(40);
		// The attachment tag carries its own group code, so write passes the tag itself instead of
		// looking the code up.
		this.attachment = (ShortTag) PropertyFactory.create(271);
		this.leaderContent = new LeaderContent();
    }

	public final ShortTag getAttachment()
    {
        return this.attachment;
    }

	/**
	 * The new tag is written as it stands, including whatever group code it holds, so it should be
	 * built for code 271 to keep the output consistent.
	 */
	public final void setAttachment(ShortTag value)
    {
        this.attachment = value;
    }

	public final boolean hasTextFrame()
    {
        return this.textFrameEnabled.getValue();
    }

	public final void setTextFrame(boolean value)
    {
        this.textFrameEnabled.setValue(value);
    }

	public final boolean hasDoglegLine()
    {
        return this.doglegEnabled.getValue();
    }

	public final void setDoglegLine(boolean value)
    {
        this.doglegEnabled.setValue(value);
    }

	public final Point3D getTextPoint()
    {
        return this.textPoint;
    }

	/**
	 * The point is stored as given; write emits it only when its hasOwner reports true, so a point
	 * never given an owner through addOwner is left out of the output.
	 */
	public final void setTextPoint(Point3D value)
    {
        this.textPoint = value;
    }

	public final Point3D getArrowPoint()
    {
        return this.arrowPoint;
    }

	public final void setArrowPoint(Point3D value)
    {
        this.arrowPoint = value;
    }

	public final Point3D getLandingPoint()
    {
        return this.landingPoint;
    }

	public final void setLandingPoint(Point3D value)
    {
        this.landingPoint = value;
    }

	public final Point3D getBasePoint()
    {
        return this.basePoint;
    }

	public final void setBasePoint(Point3D value)
    {
        this.basePoint = value;
    }

	public final LeaderContent getLeaderContent()
    {
        return this.leaderContent;
    }

	public final void setLeaderContent(LeaderContent value)
    {
        this.leaderContent = value;
    }

	public final int getConnectionType()
    {
        return this.connectionType.getValue();
    }

	public final void setConnectionType(int value)
    {
        this.connectionType.setValue(value);
    }

	public final double getLandingLength()
    {
        return this.landingLength.getValue();
    }

	public final void setLandingLength(double value)
    {
        this.landingLength.setValue(value);
    }

	@Override
	public void write(DwgWriter writer, BinaryWriter bw)
    {
        // The "LEADER{" string under code 302 opens the block and the "}" under code 303 at the
        // end closes it; anything written between them belongs to this node.
        writer.writeTag(bw, GroupCodes.getTag(302, DwgWriteContext.getVersion()), "LEADER{");
        // Each code is resolved through GroupCodes for the current DwgWriteContext version, so the
        // same logical value can map to a different tag per output version.
        writer.writeTag(bw, GroupCodes.getTag(290, DwgWriteContext.getVersion()), this.hasDoglegLine());
        writer.writeTag(bw, GroupCodes.getTag(291, DwgWriteContext.getVersion()), this.hasTextFrame());
        writer.writeTag(bw, GroupCodes.getTag(10, DwgWriteContext.getVersion()), this.basePoint.getX());
        writer.writeTag(bw, GroupCodes.getTag(20, DwgWriteContext.getVersion()), this.basePoint.getY());
        writer.writeTag(bw, GroupCodes.getTag(30, DwgWriteContext.getVersion()), this.basePoint.getZ());
        writer.writeTag(bw, GroupCodes.getTag(11, DwgWriteContext.getVersion()), this.landingPoint.getX());
        writer.writeTag(bw, GroupCodes.getTag(21, DwgWriteContext.getVersion()), this.landingPoint.getY());
        writer.writeTag(bw, GroupCodes.getTag(31, DwgWriteContext.getVersion()), this.landingPoint.getZ());
        // The base and landing points are always written, but the arrow point is optional and
        // depends on its owner flag.
        if (this.arrowPoint.hasOwner().getValue())
        {
            writer.writeTag(bw, GroupCodes.getTag(12, DwgWriteContext.getVersion()), this.arrowPoint.getX());
            writer.writeTag(bw, GroupCodes.getTag(22, DwgWriteContext.getVersion()), this.arrowPoint.getY());
            writer.writeTag(bw, GroupCodes.getTag(32, DwgWriteContext.getVersion()), this.arrowPoint.getZ());
        }
        if (this.textPoint.hasOwner().getValue())
        {
            writer.writeTag(bw, GroupCodes.getTag(13, DwgWriteContext.getVersion()), this.textPoint.getX());
            writer.writeTag(bw, GroupCodes.getTag(23, DwgWriteContext.getVersion()), this.textPoint.getY());
            writer.writeTag(bw, GroupCodes.getTag(33, DwgWriteContext.getVersion()), this.textPoint.getZ());
        }
        writer.writeTag(bw, GroupCodes.getTag(90, DwgWriteContext.getVersion()), this.getConnectionType());
        writer.writeTag(bw, GroupCodes.getTag(40, DwgWriteContext.getVersion()), this.getLandingLength());
		// The leader content writes its own tags here, inside the node's block, before the
		// attachment value.
		this.leaderContent.write(writer, bw);
        writer.writeTag(bw, this.attachment);
        writer.writeTag(bw, GroupCodes.getTag(303, DwgWriteContext.getVersion()), "}");
    }
}
