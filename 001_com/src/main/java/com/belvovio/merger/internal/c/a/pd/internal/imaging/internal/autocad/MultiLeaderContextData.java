/*
 * Holds the values of a multileader context-data block and writes them in one fixed order through
 * a DwgWriter onto a BinaryWriter. Each scalar field is a typed tag made by PropertyFactory from a
 * numeric code, either inline or in the constructor; each point is made by Point3D.create from
 * three numbers. For fields declared final, the accessors read and change the value inside the
 * tag; for the others, they hand out or replace the tag object itself. writeContextData brackets
 * the output between an opening string under code 300 and a closing string under code 301. Some
 * values go out as raw values paired with a code from GroupCodes, which depends on
 * DwgWriteContext's version; the rest go out as tags that carry their own code, followed by a
 * nested LeaderNode.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.writing.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.BoolTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.IntTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.StringTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.groupcodes.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.context.DwgWriteContext;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

import java.util.Iterator;

/**
 * Fields come in two kinds. Final tags can never be swapped and are only changed through primitive
 * setters. Non-final tags can be replaced whole by their setters, and for most of them the
 * replacement tag's own code is what gets written.
 */
public class MultiLeaderContextData extends DwgEntity {
    private ShortTag leftAttachment;
    /**
     * Created with code 40, the same code writeContextData pairs with getLandingGap(). Because
     * writing uses that explicit code, only the value stored in this tag reaches the output.
     */
    private final DoubleTag landingGap = (DoubleTag) PropertyFactory.create(40);
    private final DoubleTag doglegLength = (DoubleTag) PropertyFactory.create(41);
    private final DoubleTag textHeight;
    /**
     * Written as a tag, so a replacement given to setContentBasePoint is emitted under whatever
     * code that replacement was created with, not necessarily 42.
     */
    private DoubleTag contentBasePoint = (DoubleTag) PropertyFactory.create(42);
    private DoubleTag contentBase = (DoubleTag) PropertyFactory.create(43);
    private DoubleTag contentWidth;
    private DoubleTag contentHeight;
    private DoubleTag contentRotation;
    private final DoubleTag textRotation;
    private DoubleTag textAlignment;
    private StringTag contentTextStyle;
    private StringTag blockContent;
    private ShortTag leaderLineStyle;
    private Point3D landingPoint;
    /**
     * Created inline with code 90 and written as a tag directly after leaderLineStyle.
     */
    private IntTag leaderLineFormat = (IntTag) PropertyFactory.create(90);
    private BoolTag landingFlag;
    private BoolTag doglegFlag;
    private IntTag textStyle = (IntTag) PropertyFactory.create(91);
    private ShortTag arrowheadStyle;
    private IntTag contentStyle = (IntTag) PropertyFactory.create(92);
    private ShortTag dimensionStyle;
    private Point3D doglegPoint;
    private Point3D leaderPoint;
    private Point3D textPoint;
    /**
     * Serializes itself inside the context block, after the visibility flag and before the two
     * extra style tags.
     */
    private LeaderNode annotationData;
    private final ShortTag leaderIndent;
    private BoolTag contentFlag;
    private final ShortTag landingIndent;
    private DoubleTag blockRotation;
    private final ShortTag doglegIndent;
    private final ShortTag textIndent;
    private DoubleTag doglegAngle;
    private BoolTag extensionFlag;
    private BoolTag scaleFlag;
    private BoolTag overrideFlag;
    private Point3D arrowPoint;
    private Point3D firstVertex;
    private Point3D secondVertex;
    private final BoolTag visibilityFlag;
    private StringTag blockContentStyle;
    private Point3D connectionPoint;
    private Point3D neighborPoint;
    private Point3D extraPoint;
    private DoubleTag textLineSpacing;
    private IntTag contentFormat;
    /**
     * Every item is written under code 47 taken from GroupCodes, whatever code the DoubleTag
     * itself was made with. The list starts empty, so a fresh instance writes no code-47 entries.
     */
    private ItemList<DoubleTag> blockAttributes;
    private ShortTag extraStyle1;
    private ShortTag extraStyle2;
    /**
     * Final like the other primitive-backed tags; it is read through getDoglegEnabled() when
     * writing under code 290.
     */
    private final BoolTag doglegEnabled;

    public final ShortTag getExtraStyle2() {
        return this.extraStyle2;
    }

    public final void setExtraStyle2(ShortTag value) {
        this.extraStyle2 = value;
    }

    public final ShortTag getExtraStyle1() {
        return this.extraStyle1;
    }

    public final void setExtraStyle1(ShortTag value) {
        this.extraStyle1 = value;
    }

    public final StringTag getBlockContentStyle() {
        return this.blockContentStyle;
    }

    public final void setBlockContentStyle(StringTag blockContentStyle) {
        this.blockContentStyle = blockContentStyle;
    }

    public final Point3D getConnectionPoint() {
        return this.connectionPoint;
    }

    public final void setConnectionPoint(Point3D value) {
        this.connectionPoint = value;
    }

    public final Point3D getNeighborPoint() {
        return this.neighborPoint;
    }

    public final void setNeighborPoint(Point3D value) {
        this.neighborPoint = value;
    }

    public final Point3D getExtraPoint() {
        return this.extraPoint;
    }

    public final void setExtraPoint(Point3D value) {
        this.extraPoint = value;
    }

    public final DoubleTag getTextLineSpacing() {
        return this.textLineSpacing;
    }

    public final void setTextLineSpacing(DoubleTag value) {
        this.textLineSpacing = value;
    }

    public final IntTag getContentFormat() {
        return this.contentFormat;
    }

    public final void setContentFormat(IntTag value) {
        this.contentFormat = value;
    }

    /**
     * Returns the same list object the writer iterates, so items a caller adds here appear in the
     * next writeContextData output in list order.
     */
    public final ItemList<DoubleTag> getBlockAttributes() {
        return this.blockAttributes;
    }

    /**
     * The list must not be null, because writeContextData calls iterator() on it unconditionally.
     */
    public final void setBlockAttributes(ItemList<DoubleTag> value) {
        this.blockAttributes = value;
    }

    /**
     * Unwraps the Boolean held by the final tag created with code 297; writeContextData reads the
     * flag through this getter.
     */
    public final boolean getVisibilityFlag() {
        return this.visibilityFlag.getValue().booleanValue();
    }

    public final void setVisibilityFlag(boolean value) {
        this.visibilityFlag.setValue(Boolean.valueOf(value));
    }

    public final Point3D getSecondVertex() {
        return this.secondVertex;
    }

    public final void setSecondVertex(Point3D value) {
        this.secondVertex = value;
    }

    public final Point3D getFirstVertex() {
        return this.firstVertex;
    }

    public final void setFirstVertex(Point3D value) {
        this.firstVertex = value;
    }

    public final Point3D getArrowPoint() {
        return this.arrowPoint;
    }

    public final void setArrowPoint(Point3D value) {
        this.arrowPoint = value;
    }

    public final BoolTag getExtensionFlag() {
        return this.extensionFlag;
    }

    /**
     * Replaces the tag object; writeContextData emits whichever tag is held at write time, under
     * that tag's own code.
     */
    public final void setExtensionFlag(BoolTag value) {
        this.extensionFlag = value;
    }

    public final BoolTag getScaleFlag() {
        return this.scaleFlag;
    }

    public final void setScaleFlag(BoolTag value) {
        this.scaleFlag = value;
    }

    public final BoolTag getOverrideFlag() {
        return this.overrideFlag;
    }

    public final void setOverrideFlag(BoolTag value) {
        this.overrideFlag = value;
    }

    public final DoubleTag getDoglegAngle() {
        return this.doglegAngle;
    }

    public final void setDoglegAngle(DoubleTag value) {
        this.doglegAngle = value;
    }

    /**
     * Unwraps the Short in the final tag created with code 177; writeContextData writes this value
     * under code 177.
     */
    public final short getTextIndent() {
        return this.textIndent.getValue().shortValue();
    }

    public final void setTextIndent(short value) {
        this.textIndent.setValue(Short.valueOf(value));
    }

    public final short getDoglegIndent() {
        return this.doglegIndent.getValue().shortValue();
    }

    public final void setDoglegIndent(short value) {
        this.doglegIndent.setValue(Short.valueOf(value));
    }

    public final boolean getDoglegEnabled() {
        return this.doglegEnabled.getValue().booleanValue();
    }

    public final void setDoglegEnabled(boolean value) {
        this.doglegEnabled.setValue(Boolean.valueOf(value));
    }

    public final ShortTag getLeftAttachment() {
        return this.leftAttachment;
    }

    /**
     * The replacement is written as a tag between dimensionStyle and textStyle, so its own code
     * decides what appears in the output.
     */
    public final void setLeftAttachment(ShortTag value) {
        this.leftAttachment = value;
    }

    public final ShortTag getArrowheadStyle() {
        return this.arrowheadStyle;
    }

    public final void setArrowheadStyle(ShortTag value) {
        this.arrowheadStyle = value;
    }

    public final BoolTag getLandingFlag() {
        return this.landingFlag;
    }

    public final void setLandingFlag(BoolTag value) {
        this.landingFlag = value;
    }

    public final BoolTag getDoglegFlag() {
        return this.doglegFlag;
    }

    public final void setDoglegFlag(BoolTag value) {
        this.doglegFlag = value;
    }

    public final StringTag getContentTextStyle() {
        return this.contentTextStyle;
    }

    public final void setContentTextStyle(StringTag value) {
        this.contentTextStyle = value;
    }

    public final ShortTag getLeaderLineStyle() {
        return this.leaderLineStyle;
    }

    public final void setLeaderLineStyle(ShortTag value) {
        this.leaderLineStyle = value;
    }

    public final StringTag getBlockContent() {
        return this.blockContent;
    }

    public final void setBlockContent(StringTag value) {
        this.blockContent = value;
    }

    public final DoubleTag getContentBase() {
        return this.contentBase;
    }

    public final void setContentBase(DoubleTag value) {
        this.contentBase = value;
    }

    public final DoubleTag getContentHeight() {
        return this.contentHeight;
    }

    public final void setContentHeight(DoubleTag value) {
        this.contentHeight = value;
    }

    public final DoubleTag getBlockRotation() {
        return this.blockRotation;
    }

    public final void setBlockRotation(DoubleTag value) {
        this.blockRotation = value;
    }

    public final DoubleTag getTextAlignment() {
        return this.textAlignment;
    }

    public final void setTextAlignment(DoubleTag value) {
        this.textAlignment = value;
    }

    public final IntTag getContentStyle() {
        return this.contentStyle;
    }

    public final void setContentStyle(IntTag value) {
        this.contentStyle = value;
    }

    /**
     * Reads the Double from the final tag created with code 145, which is also the code this value
     * is written under.
     */
    public final double getTextRotation() {
        return this.textRotation.getValue().doubleValue();
    }

    public final void setTextRotation(double value) {
        this.textRotation.setValue(Double.valueOf(value));
    }

    public final BoolTag getContentFlag() {
        return this.contentFlag;
    }

    public final void setContentFlag(BoolTag value) {
        this.contentFlag = value;
    }

    public final DoubleTag getContentWidth() {
        return this.contentWidth;
    }

    public final void setContentWidth(DoubleTag value) {
        this.contentWidth = value;
    }

    public final DoubleTag getContentRotation() {
        return this.contentRotation;
    }

    public final void setContentRotation(DoubleTag value) {
        this.contentRotation = value;
    }

    public final double getLandingGap() {
        return this.landingGap.getValue().doubleValue();
    }

    /**
     * Changes the value inside the existing final tag rather than swapping the tag, so the tag
     * created with code 40 stays in place.
     */
    public final void setLandingGap(double value) {
        this.landingGap.setValue(Double.valueOf(value));
    }

    public final DoubleTag getContentBasePoint() {
        return this.contentBasePoint;
    }

    public final void setContentBasePoint(DoubleTag value) {
        this.contentBasePoint = value;
    }

    public final double getDoglegLength() {
        return this.doglegLength.getValue().doubleValue();
    }

    public final void setDoglegLength(double value) {
        this.doglegLength.setValue(Double.valueOf(value));
    }

    public final double getTextHeight() {
        return this.textHeight.getValue().doubleValue();
    }

    public final void setTextHeight(double value) {
        this.textHeight.setValue(Double.valueOf(value));
    }

    /**
     * Writing uses this point's getX, getY and getZ under explicit codes 10, 20 and 30, so a
     * replacement point contributes only its coordinates.
     */
    public final Point3D getLandingPoint() {
        return this.landingPoint;
    }

    public final void setLandingPoint(Point3D value) {
        this.landingPoint = value;
    }

    /**
     * Unlike the landing point, this point is written through its X, Y and Z tags, so a
     * replacement point's own tags decide the codes in the output.
     */
    public final Point3D getLeaderPoint() {
        return this.leaderPoint;
    }

    public final void setLeaderPoint(Point3D value) {
        this.leaderPoint = value;
    }

    public final Point3D getDoglegPoint() {
        return this.doglegPoint;
    }

    public final void setDoglegPoint(Point3D value) {
        this.doglegPoint = value;
    }

    public final Point3D getTextPoint() {
        return this.textPoint;
    }

    public final void setTextPoint(Point3D value) {
        this.textPoint = value;
    }

    public final LeaderNode getAnnotationData() {
        return this.annotationData;
    }

    /**
     * The node assigned here is the one whose write method runs inside writeContextData; it must
     * not be null at write time.
     */
    public final void setAnnotationData(LeaderNode value) {
        this.annotationData = value;
    }

    public final IntTag getLeaderLineFormat() {
        return this.leaderLineFormat;
    }

    public final void setLeaderLineFormat(IntTag value) {
        this.leaderLineFormat = value;
    }

    public final IntTag getTextStyle() {
        return this.textStyle;
    }

    public final void setTextStyle(IntTag value) {
        this.textStyle = value;
    }

    public final ShortTag getDimensionStyle() {
        return this.dimensionStyle;
    }

    public final void setDimensionStyle(ShortTag value) {
        this.dimensionStyle = value;
    }

    public final short getLeaderIndent() {
        return this.leaderIndent.getValue().shortValue();
    }

    public final void setLeaderIndent(short value) {
        this.leaderIndent.setValue(Short.valueOf(value));
    }

    public final short getLandingIndent() {
        return this.landingIndent.getValue().shortValue();
    }

    public final void setLandingIndent(short value) {
        this.landingIndent.setValue(Short.valueOf(value));
    }

    /**
     * Builds every field with its code. The numbers given to PropertyFactory and Point3D.create
     * match the codes writeContextData pairs with each field; for example, the landing point gets
     * 10, 20 and 30, and the landing gap gets 40.
     */
    public MultiLeaderContextData() {
        this.textHeight = (DoubleTag) PropertyFactory.create(140);
        this.textAlignment = (DoubleTag) PropertyFactory.create(141);
        this.contentWidth = (DoubleTag) PropertyFactory.create(142);
        this.contentHeight = (DoubleTag) PropertyFactory.create(143);
        this.blockRotation = (DoubleTag) PropertyFactory.create(144);
        this.textRotation = (DoubleTag) PropertyFactory.create(145);
        this.contentRotation = (DoubleTag) PropertyFactory.create(45);
        this.doglegEnabled = (BoolTag) PropertyFactory.create(290);
        this.landingFlag = (BoolTag) PropertyFactory.create(291);
        this.doglegFlag = (BoolTag) PropertyFactory.create(292);
        this.contentFlag = (BoolTag) PropertyFactory.create(293);
        this.extensionFlag = (BoolTag) PropertyFactory.create(294);
        this.scaleFlag = (BoolTag) PropertyFactory.create(295);
        this.overrideFlag = (BoolTag) PropertyFactory.create(296);
        this.blockContentStyle = (StringTag) PropertyFactory.create(341);
        this.connectionPoint = new Point3D();
        // The numbers 14, 24 and 34 match the codes used in the optional block of
        // writeContextData, which writes this point only when its X tag holds a value.
        this.connectionPoint = Point3D.create(14, 24, 34);
        this.neighborPoint = new Point3D();
        this.neighborPoint = Point3D.create(15, 25, 35);
        this.extraPoint = new Point3D();
        this.extraPoint = Point3D.create(16, 26, 36);
        this.textLineSpacing = (DoubleTag) PropertyFactory.create(46);
        this.contentFormat = (IntTag) PropertyFactory.create(93);
        // Starts empty, so nothing is written under code 47 until items are added through
        // getBlockAttributes or a replacement list is set.
        this.blockAttributes = new ItemList<>();
        this.visibilityFlag = (BoolTag) PropertyFactory.create(297);
        this.contentTextStyle = (StringTag) PropertyFactory.create(304);
        this.blockContent = (StringTag) PropertyFactory.create(340);
        this.leaderLineStyle = (ShortTag) PropertyFactory.create(170);
        this.dimensionStyle = (ShortTag) PropertyFactory.create(171);
        this.leftAttachment = (ShortTag) PropertyFactory.create(172);
        this.arrowheadStyle = (ShortTag) PropertyFactory.create(173);
        this.leaderIndent = (ShortTag) PropertyFactory.create(174);
        this.landingIndent = (ShortTag) PropertyFactory.create(175);
        this.doglegIndent = (ShortTag) PropertyFactory.create(176);
        this.textIndent = (ShortTag) PropertyFactory.create(177);
        this.doglegAngle = (DoubleTag) PropertyFactory.create(44);
        this.leaderPoint = new Point3D();
        this.leaderPoint = Point3D.create(11, 21, 31);
        // Registers this object as owner of the point under the name MLEADERCONTEXTDATA. The same
        // is done for the landing, dogleg, text, arrow and both vertex points.
        this.leaderPoint.setOwner("MLEADERCONTEXTDATA", this);
        this.landingPoint = new Point3D();
        this.landingPoint = Point3D.create(10, 20, 30);
        this.landingPoint.setOwner("MLEADERCONTEXTDATA", this);
        this.doglegPoint = new Point3D();
        this.doglegPoint = Point3D.create(12, 22, 32);
        this.doglegPoint.setOwner("MLEADERCONTEXTDATA", this);
        this.textPoint = new Point3D();
        this.textPoint = Point3D.create(13, 23, 33);
        this.textPoint.setOwner("MLEADERCONTEXTDATA", this);
        this.arrowPoint = new Point3D();
        this.arrowPoint = Point3D.create(110, 120, 130);
        this.arrowPoint.setOwner("MLEADERCONTEXTDATA", this);
        this.firstVertex = new Point3D();
        this.firstVertex = Point3D.create(111, 121, 131);
        this.firstVertex.setOwner("MLEADERCONTEXTDATA", this);
        this.secondVertex = new Point3D();
        this.secondVertex = Point3D.create(112, 122, 132);
        this.secondVertex.setOwner("MLEADERCONTEXTDATA", this);
        this.extraStyle1 = (ShortTag) PropertyFactory.create(272);
        this.extraStyle2 = (ShortTag) PropertyFactory.create(273);
        // Given a fresh node, so writeContextData can call annotationData.write without a prior
        // setter call.
        this.annotationData = new LeaderNode();
    }

    /**
     * Writes the whole context block in a fixed sequence. Values read through getters are paired
     * with a code from GroupCodes for the current DwgWriteContext version. Tag fields are passed
     * as they are and carry their own code. Changing the order of these calls changes the order of
     * entries in the output.
     */
    @Override
    public void writeContextData(DwgWriter writer, BinaryWriter bw) {
        // Opens the block under code 300; the matching closing string under code 301 is the last
        // write, so anything inserted must go between them.
        writer.write(bw, GroupCodes.get(300,
                DwgWriteContext.getVersion()),
                "CONTEXT_DATA{");
        // The code is looked up per call with DwgWriteContext.getVersion(), so the same field can
        // map to a different written code depending on the version active when this runs.
        writer.write(bw, GroupCodes.get(40,
                DwgWriteContext.getVersion()),
                this.getLandingGap());
        // The landing point's coordinates go out one by one under codes 10, 20 and 30, in X, Y, Z
        // order.
        writer.write(bw, GroupCodes.get(10,
                DwgWriteContext.getVersion()),
                this.landingPoint.getX());
        writer.write(bw, GroupCodes.get(20,
                DwgWriteContext.getVersion()),
                this.landingPoint.getY());
        writer.write(bw, GroupCodes.get(30,
                DwgWriteContext.getVersion()),
                this.landingPoint.getZ());
        writer.write(bw, GroupCodes.get(41,
                DwgWriteContext.getVersion()),
                this.getDoglegLength());
        writer.write(bw, GroupCodes.get(140,
                DwgWriteContext.getVersion()),
                this.getTextHeight());
        writer.write(bw, GroupCodes.get(145,
                DwgWriteContext.getVersion()),
                this.getTextRotation());
        // The four indent values are shorts read from final tags and written under codes 174 to
        // 177 in ascending order.
        writer.write(bw, GroupCodes.get(174,
                DwgWriteContext.getVersion()),
                this.getLeaderIndent());
        writer.write(bw, GroupCodes.get(175,
                DwgWriteContext.getVersion()),
                this.getLandingIndent());
        writer.write(bw, GroupCodes.get(176,
                DwgWriteContext.getVersion()),
                this.getDoglegIndent());
        writer.write(bw, GroupCodes.get(177,
                DwgWriteContext.getVersion()),
                this.getTextIndent());
        writer.write(bw, GroupCodes.get(290,
                DwgWriteContext.getVersion()),
                this.getDoglegEnabled());
        // From here the tag-based writes begin: each tag is passed whole and supplies its own
        // code, so the codes here follow the tags created in the constructor or given by setters.
        writer.write(bw, this.contentTextStyle);
        writer.write(bw, this.leaderPoint.getXTag());
        writer.write(bw, this.leaderPoint.getYTag());
        writer.write(bw, this.leaderPoint.getZTag());
        writer.write(bw, this.blockContent);
        writer.write(bw, this.doglegPoint.getXTag());
        writer.write(bw, this.doglegPoint.getYTag());
        writer.write(bw, this.doglegPoint.getZTag());
        writer.write(bw, this.textPoint.getXTag());
        writer.write(bw, this.textPoint.getYTag());
        writer.write(bw, this.textPoint.getZTag());
        // The two inline-created double tags (42 and 43) are written back to back, followed by
        // doglegAngle and contentRotation.
        writer.write(bw, this.contentBasePoint);
        writer.write(bw, this.contentBase);
        writer.write(bw, this.doglegAngle);
        writer.write(bw, this.contentRotation);
        writer.write(bw, this.leaderLineStyle);
        writer.write(bw, this.leaderLineFormat);
        writer.write(bw, this.dimensionStyle);
        writer.write(bw, this.leftAttachment);
        writer.write(bw, this.textStyle);
        writer.write(bw, this.textAlignment);
        writer.write(bw, this.contentStyle);
        writer.write(bw, this.landingFlag);
        writer.write(bw, this.doglegFlag);
        writer.write(bw, this.arrowheadStyle);
        writer.write(bw, this.contentFlag);
        writer.write(bw, this.contentWidth);
        writer.write(bw, this.contentHeight);
        writer.write(bw, this.extensionFlag);
        writer.write(bw, this.blockRotation);
        writer.write(bw, this.scaleFlag);
        // The override flag goes out under the explicit code 296 from GroupCodes, unlike the
        // neighbouring flags, which are written as tags.
        writer.write(bw, GroupCodes.get(296,
                DwgWriteContext.getVersion()),
                this.getOverrideFlag());
        writer.write(bw, this.blockContentStyle);
        // optional points are written only when their X value is set
        if (this.connectionPoint.getXTag().hasValue()) {
            // Only the X tag is tested, so a point counts as present by its X alone; Y and Z are
            // then written with whatever they hold. With X unset, none of codes 14, 24 or 34
            // appears.
            writer.write(bw, GroupCodes.get(14,
                    DwgWriteContext.getVersion()),
                    this.connectionPoint.getX());
            writer.write(bw, GroupCodes.get(24,
                    DwgWriteContext.getVersion()),
                    this.connectionPoint.getY());
            writer.write(bw,
                    GroupCodes.get(34, DwgWriteContext.getVersion()),
                    this.connectionPoint.getZ());
        }
        // Same rule for the point created with codes 15, 25 and 35; its presence is judged only by
        // its X tag.
        if (this.neighborPoint.getXTag().hasValue()) {
            writer.write(bw, GroupCodes.get(15,
                    DwgWriteContext.getVersion()),
                    this.neighborPoint.getX());
            writer.write(bw, GroupCodes.get(25,
                    DwgWriteContext.getVersion()),
                    this.neighborPoint.getY());
            writer.write(bw, GroupCodes.get(35,
                    DwgWriteContext.getVersion()),
                    this.neighborPoint.getZ());
        }
        // Same rule for the point created with codes 16, 26 and 36; it is the last of the three
        // optional points.
        if (this.extraPoint.getXTag().hasValue()) {
            writer.write(bw, GroupCodes.get(16,
                    DwgWriteContext.getVersion()),
                    this.extraPoint.getX());
            writer.write(bw, GroupCodes.get(26,
                    DwgWriteContext.getVersion()),
                    this.extraPoint.getY());
            writer.write(bw,
                    GroupCodes.get(36, DwgWriteContext.getVersion()),
                    this.extraPoint.getZ());
        }
        // Line spacing and content format are written as tags right before the code-47 list.
        writer.write(bw, this.textLineSpacing);
        writer.write(bw, this.contentFormat);
        // Walks the list in order, writing each DoubleTag under code 47. For example, a list of
        // three tags yields three code-47 entries, and an empty list yields none.
        Iterator iterator = this.blockAttributes.iterator();
        try {
            while (iterator.hasNext()) {
                DoubleTag d = (DoubleTag) iterator.next();
                writer.write(bw,
                        GroupCodes.get(47, DwgWriteContext.getVersion()),
                        d);
            }
        } finally {
            // Runs even if a write throws, so an iterator that implements Disposable is released
            // in every case.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // The arrow point and both vertices are written unconditionally, under codes 110/120/130,
        // 111/121/131 and 112/122/132.
        writer.write(bw, GroupCodes.get(110,
                DwgWriteContext.getVersion()),
                this.arrowPoint.getX());
        writer.write(bw, GroupCodes.get(120,
                DwgWriteContext.getVersion()),
                this.arrowPoint.getY());
        writer.write(bw, GroupCodes.get(130,
                DwgWriteContext.getVersion()),
                this.arrowPoint.getZ());
        writer.write(bw,
                GroupCodes.get(111, DwgWriteContext.getVersion()),
                this.firstVertex.getX());
        writer.write(bw,
                GroupCodes.get(121, DwgWriteContext.getVersion()),
                this.firstVertex.getY());
        writer.write(bw,
                GroupCodes.get(131, DwgWriteContext.getVersion()),
                this.firstVertex.getZ());
        writer.write(bw,
                GroupCodes.get(112, DwgWriteContext.getVersion()),
                this.secondVertex.getX());
        writer.write(bw,
                GroupCodes.get(122, DwgWriteContext.getVersion()),
                this.secondVertex.getY());
        writer.write(bw,
                GroupCodes.get(132, DwgWriteContext.getVersion()),
                this.secondVertex.getZ());
        // The visibility value comes from the final tag via getVisibilityFlag() and is written
        // under code 297.
        writer.write(bw, GroupCodes.get(297,
                DwgWriteContext.getVersion()),
                this.getVisibilityFlag());
        // Hands the same writer and stream to the nested node, so its entries appear inside this
        // block, between code 297 and the two extra style tags.
        this.annotationData.write(writer, bw);
        writer.write(bw, this.extraStyle1);
        writer.write(bw,
                this.extraStyle2);
        // Closes the block opened under code 300. It must remain the last write so that everything
        // above, including the nested node, falls inside the block.
        writer.write(bw,
                GroupCodes.get(301, DwgWriteContext.getVersion()), "}");
    }
}
