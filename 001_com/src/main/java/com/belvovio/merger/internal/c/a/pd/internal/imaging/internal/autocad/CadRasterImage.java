/*
 * Models a raster image placed in a drawing and writes it out as group-code/value pairs. The
 * default constructor builds every tagged property and registers it under the "AcDbRasterImage"
 * subclass. The second constructor also checks a CadRasterImageDef and copies its handle and U/V
 * sizes, along with the insertion point and the U and V vectors. writeEntity emits the base data,
 * then these values in a fixed group-code order, then the clip boundary, then the extended data.
 * The clip vertices live in a plain list, apart from the count tag. The written count always comes
 * from the tag, never from the list size.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.dxf.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.BoolTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.IntTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.StringTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

import java.util.Iterator;

public class CadRasterImage extends CadEntity
{
    private final StringTag imageDefHandle;
    private final StringTag ownerHandle;
    private final DoubleTag imageSizeU;
    private final DoubleTag imageSizeV;
    private final ShortTag version;
    private final ShortTag clipping;
    private final ShortTag brightness;
    private final ShortTag contrast;
    private final ShortTag fade;
    private final IntTag classVersion;
    private final ShortTag clipBoundaryType;
    private final IntTag clipVertexCount;
    /**
     * Not a registered attribute; only writeEntity reads it, and only when the default rectangle
     * is not chosen.
     */
    private ItemList<PointPair> clipVertices;
    private final BoolTag showImage;
    /**
     * The three point fields hold Point3D objects whose X/Y/Z attributes the constructor
     * registers; writeEntity reads coordinates through these fields at write time.
     */
    private Point3D uVector;
    private Point3D vVector;
	private Point3D insertionPoint;

	public CadRasterImage()
    {
        setEntityType(14);

        // Created first so the class version follows the base attributes in the subclass's
        // attribute order.
        this.classVersion = (IntTag) PropertyFactory.create(90, this, "AcDbRasterImage");

        // The three arguments are the X, Y and Z group codes; writeEntity writes the insertion
        // point under the same codes 10, 20 and 30.
        this.insertionPoint = Point3D.create(10, 20, 30);
        this.insertionPoint.addTo("AcDbRasterImage", this);

        this.uVector = Point3D.create(11, 21, 31);
        this.uVector.addTo("AcDbRasterImage", this);

        this.vVector = Point3D.create(12, 22, 32);
        this.vVector.addTo("AcDbRasterImage", this);

        this.imageSizeU = (DoubleTag) PropertyFactory.create(13, this, "AcDbRasterImage");
        this.imageSizeV = (DoubleTag) PropertyFactory.create(23, this, "AcDbRasterImage");
        this.imageDefHandle = (StringTag) PropertyFactory.create(340, this, "AcDbRasterImage");

        // Version is constructed directly and registered at once, unlike the factory-created tags
        // around it.
        this.version = new ShortTag(70);
        this.addAttribute("AcDbRasterImage", this.version);
        this.clipping = (ShortTag) PropertyFactory.create(280, this, "AcDbRasterImage");
        // Brightness, contrast and fade are built here but registered only at the end of the
        // constructor. They therefore come after every factory-created tag in the attribute list.
        this.brightness = new ShortTag(281, 0, (short)50);
        this.contrast = new ShortTag(282, 0, (short)50);
        this.fade = new ShortTag(283, 0, (short)0);
        this.ownerHandle = (StringTag) PropertyFactory.create(360, this, "AcDbRasterImage");
        this.clipBoundaryType = (ShortTag) PropertyFactory.create(71, this, "AcDbRasterImage");
        this.clipVertexCount = (IntTag) PropertyFactory.create(91, this, "AcDbRasterImage");
        this.clipVertices = new ItemList<>();
        this.showImage = (BoolTag) PropertyFactory.create(290, this, "AcDbRasterImage");

        this.addAttribute("AcDbRasterImage", this.brightness);
        this.addAttribute("AcDbRasterImage", this.contrast);
        this.addAttribute("AcDbRasterImage", this.fade);
    }

    /**
     * Delegates to the default constructor first so that every tag and point exists before the
     * setters below run. The checks run in order: definition, its handle, point, u, v. The first
     * failure throws.
     */
    public CadRasterImage(CadRasterImageDef cadRasterImageDef, Point3D point, Point3D u, Point3D v)
    {
        this();

        if (cadRasterImageDef == null)
        {
            throw new ArgumentNullException("imageDef");
        }
        else if (StringHelper.isNullOrEmpty(cadRasterImageDef.getObjectHandle()))
        {
            throw new ArgumentException("CadRasterImageDef.ObjectHandle must be defined");
        }
        else if (point == null)
        {
            throw new ArgumentNullException("insertionPoint");
        }
        else if (u == null)
        {
            throw new ArgumentNullException("uVector");
        }
        else if (v == null)
        {
            throw new ArgumentNullException("vVector");
        }

        // Coordinates are copied one component at a time into the points already registered,
        // instead of storing the caller's objects. Later changes to point, u or v therefore do not
        // affect this entity.
        this.insertionPoint.getXAttribute().setValue(point.getX());
        this.insertionPoint.getYAttribute().setValue(point.getY());
        this.insertionPoint.getZAttribute().setValue(point.getZ());

        this.uVector.getXAttribute().setValue(u.getX());
        this.uVector.getYAttribute().setValue(u.getY());
        this.uVector.getZAttribute().setValue(u.getZ());

        this.vVector.getXAttribute().setValue(v.getX());
        this.vVector.getYAttribute().setValue(v.getY());
        this.vVector.getZAttribute().setValue(v.getZ());


        // The handle is known to be non-empty here because of the check above. The sizes are
        // copied from the definition as they are at this moment.
        setImageDefHandle(cadRasterImageDef.getObjectHandle());
        setImageSizeU(cadRasterImageDef.getSizeU());
        setImageSizeV(cadRasterImageDef.getSizeV());
        // Boundary type 1 together with a clip vertex count of 0 makes writeEntity emit a
        // rectangle over the whole image.
        setClipBoundaryType((short)1);
        setVersion((short)7);
    }

    public final boolean isShowImage()
    {
        return showImage.getValue();
    }

    public final void setShowImage(boolean value)
    {
        showImage.setValue(value);
    }

    /**
     * Returns the live list. Adding to it does not change the count tag, so callers keep the two
     * in step through setClipVertexCount.
     */
    public final ItemList<PointPair> getClipVertices()
    {
        return this.clipVertices;
    }

    /**
     * Replaces the list only; the count tag keeps its old value.
     */
    public final void setClipVertices(ItemList<PointPair> value)
    {
        this.clipVertices = value;
    }

    public final int getClipVertexCount()
    {
        // A value of 0 together with boundary type 1 is what selects the default rectangle in
        // writeEntity.
        return clipVertexCount.getValue();
    }

    public final void setClipVertexCount(int value)
    {
        clipVertexCount.setValue(value);
    }

    public final short getClipBoundaryType()
    {
        return clipBoundaryType.getValue();
    }

    public final void setClipBoundaryType(short value)
    {
        this.clipBoundaryType.setValue(value);
    }

    public final int getClassVersion()
    {
        return classVersion.getValue();
    }

    public final void setClassVersion(int value)
    {
        classVersion.setValue(value);
    }

    public final short getBrightness()
    {
        return brightness.getValue();
    }

    public final void setBrightness(short value)
    {
        brightness.setValue(value);
    }

    public final short getContrast()
    {
        return contrast.getValue();
    }

    public final void setContrast(short value)
    {
        contrast.setValue(value);
    }

    public final short getFade()
    {
        return fade.getValue();
    }

    public final void setFade(short value)
    {
        fade.setValue(value);
    }

    public final short getVersion()
    {
        return version.getValue();
    }

    public final void setVersion(short value)
    {
        version.setValue(value);
    }

    public final short getClipping()
    {
        return clipping.getValue();
    }

    public final void setClipping(short value)
    {
        clipping.setValue(value);
    }

    public final String getOwnerHandle()
    {
        return ownerHandle.getValue();
    }

    public final void setOwnerHandle(String value)
    {
        ownerHandle.setValue(value);
    }

    public final String getImageDefHandle()
    {
        return imageDefHandle.getValue();
    }

    public final void setImageDefHandle(String value)
    {
        this.imageDefHandle.setValue(value);
    }

    /**
     * Returns the live object, so changes made through it appear in the next writeEntity output.
     */
    public final Point3D getInsertionPoint()
    {
        return insertionPoint;
    }

    /**
     * Swaps the field's object; writeEntity reads coordinates from whatever object the field holds
     * at write time.
     */
    public final void setInsertionPoint(Point3D value)
    {
        this.insertionPoint = value;
    }

    public final double getImageSizeU()
    {
        return imageSizeU.getValue();
    }

    public final void setImageSizeU(double value)
    {
        this.imageSizeU.setValue(value);
    }

    public final double getImageSizeV()
    {
        return imageSizeV.getValue();
    }

    public final void setImageSizeV(double value)
    {
        imageSizeV.setValue(value);
    }

    public final Point3D getUVector()
    {
        return uVector;
    }

    public final void setUVector(Point3D value)
    {
        this.uVector = value;
    }

    public final Point3D getVVector()
    {
        return vVector;
    }

    public final void setVVector(Point3D value)
    {
        this.vVector = value;
    }

    @Override
    public void accept(EntityVisitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void writeEntity(DwgWriter dwgW, BinaryWriter writer)
    {
        writeBaseData(dwgW, writer);
        
        // Subclass marker pair; every pair after it belongs to the raster image subclass.
        dwgW.writePair(writer, "100", "AcDbRasterImage");
        // Tag-backed values go through writeAttribute with the attribute list. Coordinates, sizes
        // and the definition handle go through writeValue with their group code.
        dwgW.writeAttribute(attributes, writer, 90, getClassVersion(), "AcDbRasterImage");
        dwgW.writeValue(writer, GroupCodes.fromCode(10), insertionPoint.getX());
        dwgW.writeValue(writer, GroupCodes.fromCode(20), insertionPoint.getY());
        dwgW.writeValue(writer, GroupCodes.fromCode(30), insertionPoint.getZ());

        dwgW.writeValue(writer, GroupCodes.fromCode(11), uVector.getX());
        dwgW.writeValue(writer, GroupCodes.fromCode(21), uVector.getY());
        dwgW.writeValue(writer, GroupCodes.fromCode(31), uVector.getZ());

        dwgW.writeValue(writer, GroupCodes.fromCode(12), vVector.getX());
        dwgW.writeValue(writer, GroupCodes.fromCode(22), vVector.getY());
        dwgW.writeValue(writer, GroupCodes.fromCode(32), vVector.getZ());

        dwgW.writeValue(writer, GroupCodes.fromCode(13), getImageSizeU());
        dwgW.writeValue(writer, GroupCodes.fromCode(23), getImageSizeV());
        // The handle that links this entity to its image definition.
        dwgW.writeValue(writer, GroupCodes.fromCode(340), getImageDefHandle());
        dwgW.writeAttribute(attributes, writer, 70, getVersion(), "AcDbRasterImage");
        dwgW.writeAttribute(attributes, writer, 280, getClipping(), "AcDbRasterImage");
        dwgW.writeAttribute(attributes, writer, 281, getBrightness(), "AcDbRasterImage");
        dwgW.writeAttribute(attributes, writer, 282, getContrast(), "AcDbRasterImage");
        dwgW.writeAttribute(attributes, writer, 283, getFade(), "AcDbRasterImage");
        dwgW.writeAttribute(attributes, writer, 290, isShowImage(), "AcDbRasterImage");
        dwgW.writeAttribute(attributes, writer, 360, getOwnerHandle(), "AcDbRasterImage");
        dwgW.writeAttribute(attributes, writer, 71, getClipBoundaryType(), "AcDbRasterImage");

        // Chooses between the default full-image rectangle and the caller's vertex list. Any other
        // boundary type, or a non-zero count, uses the list.
        if (getClipBoundaryType() == 1 && getClipVertexCount() == 0)
        {
            // No clip vertices given: write a rectangle covering the whole image
            dwgW.writeAttribute(attributes, writer, 91, 2, "AcDbRasterImage");
            PointPair leftDown = new PointPair(-0.5, -0.5);
            // Corners sit half a unit outside the image. For example, sizes 640 by 480 give (-0.5,
            // -0.5) and (639.5, 479.5), written as two 14/24 pairs after a count of 2.
            PointPair rightUp = new PointPair(getImageSizeU() - 0.5d, getImageSizeV() - 0.5d);

            dwgW.writeValue(writer, GroupCodes.fromCode(14), leftDown.getX());
            dwgW.writeValue(writer, GroupCodes.fromCode(24), leftDown.getY());
            dwgW.writeValue(writer, GroupCodes.fromCode(14), rightUp.getX());
            dwgW.writeValue(writer, GroupCodes.fromCode(24), rightUp.getY());
        }
        else
        {
            // The count comes from the tag, while the pairs come from the list. If the two
            // disagree, the written count will not match the number of pairs written.
            dwgW.writeAttribute(attributes, writer, 91, getClipVertexCount(), "AcDbRasterImage");
            Iterator iterator = clipVertices.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    PointPair clipVertex = (PointPair) iterator.next();
                    // Each vertex is written as its X under code 14, then its Y under code 24.
                    dwgW.writeValue(writer, GroupCodes.fromCode(14), clipVertex.getX());
                    dwgW.writeValue(writer, GroupCodes.fromCode(24), clipVertex.getY());
                }
            }
            finally
            {
                // Release the iterator if it is disposable
                if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        // Written last, after all the subclass pairs.
        dwgW.writeExtendedData(writer, getExtendedData());
    }
}
