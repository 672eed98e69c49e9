/*
 * Holds the definition of a raster image: the file name, U/V size, pixel size, resolution units,
 * loaded state and class version, all as tagged attributes under "AcDbRasterImageDef".
 * CadRasterImage reads its object handle and sizes when it is constructed. The class also keeps an
 * "ACAD_REACTORS" dictionary inside the application-data group stored under the empty-string key.
 * addOwnerReactor creates that group and dictionary and records the owning document's handle.
 * addReactor then appends reactor handles without duplicates, and removeReactor deletes one by
 * handle. Both of these read the group directly, so they rely on addOwnerReactor having created
 * it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.dxf.Reactor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.document.DocumentVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.IntTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.StringTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.Predicate;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

public class CadRasterImageDef extends DxfObject
{
	private final StringTag fileName;
    private final IntTag classVersion;
    private final DoubleTag sizeU;
    private final DoubleTag sizeV;
    private final DoubleTag pixelSizeU;
    private final DoubleTag pixelSizeV;
    private final ShortTag resolutionUnits;
    private final ShortTag loadedState;

    public CadRasterImageDef()
    {
        setObjectType(52);
        // The class version and file name come from the factory. The size tags are built and
        // registered in pairs, U then V, so the attribute order is 10, 20, 11, 21.
        this.classVersion = (IntTag) PropertyFactory.create(90, this, "AcDbRasterImageDef");
        this.fileName = (StringTag) PropertyFactory.create(1, this, "AcDbRasterImageDef");
        this.sizeU = new DoubleTag(10);
        this.addAttribute("AcDbRasterImageDef", this.sizeU);
        this.sizeV = new DoubleTag(20);
        this.addAttribute("AcDbRasterImageDef", this.sizeV);
        this.pixelSizeU = new DoubleTag(11);
        this.addAttribute("AcDbRasterImageDef", this.pixelSizeU);
        this.pixelSizeV = new DoubleTag(21);
        this.addAttribute("AcDbRasterImageDef", this.pixelSizeV);
        this.loadedState = new ShortTag(280, 0, (short)1);
        this.addAttribute("AcDbRasterImageDef", this.loadedState);
        this.resolutionUnits = (ShortTag) PropertyFactory.create(281, this, "AcDbRasterImageDef");
    }

    /**
     * Runs the default constructor first, then checks the file name, then each size. For example,
     * ("a.png", 0, 10) throws for imageSizeU before anything is set. The int sizes are widened to
     * double when stored.
     */
    public CadRasterImageDef(String fileName, int xMax, int yMax)
    {
        this();
        if (StringHelper.isNullOrEmpty(fileName))
        {
            throw new ArgumentException("cannot be null or empty", "fileNameOfImage");
        }
        if (xMax <= 0)
        {
            throw new ArgumentOutOfRangeException("imageSizeU", "must be greater than 0");
        }
        if (yMax <= 0)
        {
            throw new ArgumentOutOfRangeException("imageSizeV", "must be greater than 0");
        }

        setFileName(fileName);
        setSizeU(xMax);
        setSizeV(yMax);
    }

    public final short getLoadedState()
    {
        return loadedState.getValue();
    }

    public final void setLoadedState(short value)
    {
       loadedState.setValue(value);
    }
    
    public final String getFileName()
    {
        return fileName.getValue();
    }

    public final void setFileName(String value)
    {
        fileName.setValue(value);
    }

    public final int getClassVersion()
    {
        return classVersion.getValue();
    }

    public final void setClassVersion(int value)
    {
        classVersion.setValue(value);
    }

    public final short getResolutionUnits()
    {
        return resolutionUnits.getValue();
    }

    public final void setResolutionUnits(short value)
    {
        resolutionUnits.setValue(value);
    }

    public final double getSizeU()
    {
        return sizeU.getValue();
    }

    public final void setSizeU(double value)
    {
        sizeU.setValue(value);
    }

    public final double getSizeV()
    {
        return sizeV.getValue();
    }

    public final void setSizeV(double value)
    {
        sizeV.setValue(value);
    }

    public final double getPixelSizeU()
    {
        return pixelSizeU.getValue();
    }

    public final void setPixelSizeU(double value)
    {
        pixelSizeU.setValue(value);
    }

    public final double getPixelSizeV()
    {
        return pixelSizeV.getValue();
    }

    public final void setPixelSizeV(double value)
    {
        pixelSizeV.setValue(value);
    }

    public final void addOwnerReactor(DocumentVisitor doc)
    {
        // A one-element array acts as the out parameter for tryGetValue.
        ItemList[] cellValue = {null};

        // True when no group exists yet under the empty key. In that case a new list is created
        // and stored, so entities is never null past this block.
        boolean cellInitialized = !getApplicationData().getGroups().tryGetValue(StringHelper.EMPTY, cellValue);
        ItemList entities = cellValue[0];
        if (cellInitialized)
        {
            entities = new ItemList<>();
            getApplicationData().getGroups().addItem(StringHelper.EMPTY, entities);
        }

        Dictionary2 imageDictionary = (Dictionary2)entities.find(new Predicate<Dictionary2>() {
            @Override public boolean match(Dictionary2 k) {
                return "ACAD_REACTORS".equals(k.getName());
            }});
        // A missing dictionary is created. An existing one that already has entries makes the call
        // throw, so this only takes effect on a dictionary that is new or empty.
        if (imageDictionary == null)
        {
            imageDictionary = new Dictionary2("ACAD_REACTORS");
            entities.addItem(imageDictionary);
        }
        else if (imageDictionary.getEntries().size() > 0)
        {
            throw new InvalidOperationException("Image dictionary has already been added");
        }

        // Records the document's handle as the first entry. addReactor refuses to run on an empty
        // dictionary, so this entry is what allows it.
        imageDictionary.getEntries().addItem(new Reactor(5, 330, doc.getObjectHandle()));
    }

    public final void addReactor(final RasterImageDefReactor item)
    {
        // Reads the empty-key group directly, without creating it, relying on addOwnerReactor
        // having stored it.
        final ItemList entities = (ItemList) getApplicationData().getGroups().get_Item(StringHelper.EMPTY);
        Dictionary2 imageDictionary = (Dictionary2)entities.find(new Predicate<Dictionary2>() {
            @Override public boolean match(Dictionary2 k) {
                return "ACAD_REACTORS".equals(k.getName());
            }});
        // A missing dictionary is created and used without the emptiness check. Only an existing
        // but empty dictionary throws.
        if (imageDictionary == null)
        {
            imageDictionary = new Dictionary2("ACAD_REACTORS");
            ((ItemList) getApplicationData().getGroups().get_Item(StringHelper.EMPTY)).addItem(imageDictionary);
        }
        else if (imageDictionary.getEntries().size() < 1)
        {
            throw new InvalidOperationException("you cannot add image def reactor when image dictionary has not been added yet");
        }

        // Handles are compared with StringHelper.areEqual, so a handle already present is not
        // added a second time.
        final Reactor reactor = (Reactor)imageDictionary.getEntries().find(new Predicate<Reactor>() {
            @Override public boolean match(Reactor k) {
                return StringHelper.areEqual(k.getHandle(), item.getObjectHandle());
            }
        });
        if (reactor == null)
        {
            imageDictionary.getEntries().addItem(new Reactor(5, 330, item.getObjectHandle()));
        }
    }

    /**
     * Finds the dictionary, then the first reactor whose handle equals item's, and removes that
     * entry. Neither the group nor the dictionary is created here.
     */
    public final void removeReactor(final RasterImageDefReactor item)
    {
        ItemList entity = ((Dictionary2)((ItemList) getApplicationData().getGroups().get_Item(StringHelper.EMPTY)).find(new Predicate<Dictionary2>() {
            @Override public boolean match(Dictionary2 k) {
                return "ACAD_REACTORS".equals(k.getName());
            }
        })).getEntries();

        entity.removeItem((Reactor)entity.find(new Predicate<Reactor>() {
            @Override public boolean match(Reactor k) {
                return StringHelper.areEqual(k.getHandle(), item.getObjectHandle());
            }
        }));
    }
}
