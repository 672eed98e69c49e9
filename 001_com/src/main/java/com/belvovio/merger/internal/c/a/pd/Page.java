/*
 * Page wraps one engine page object and exposes its boxes, rotation, contents, resources,
 * annotations, layers and generated content, mostly by reading or writing entries of the page
 * dictionary and by caching wrapper objects in lazily filled fields. Generated content (background
 * image, paragraphs, TOC columns, header, footer) is laid out by ParagraphLayouter in layoutPage,
 * and runPagination repeats that on continuation pages from createContinuationPage until a layout
 * returns no further page. Image, background and watermark methods build operator lists and splice
 * them into the 1-based contents collection, wrapping existing content in GSave/GRestore where
 * needed. Unused resource removal is two-pass: fillUsedObjectsTable marks reachable object
 * numbers, then deleteUnusedResources drops unmarked entries. Many members call checkNotDisposed,
 * and dispose nulls the cached wrappers and the engine page, so a page is constructed with an
 * EnginePage, used, then disposed or closed.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.devices.BmpDevice;
import com.belvovio.merger.internal.c.a.pd.devices.ImageDevice;
import com.belvovio.merger.internal.c.a.pd.devices.PageDevice;
import com.belvovio.merger.internal.c.a.pd.devices.Resolution;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.facades.OperandConverter;
import com.belvovio.merger.internal.c.a.pd.facades.PdfPageEditor;
import com.belvovio.merger.internal.c.a.pd.internal.adapters.ListAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.analysis.ColorTypeDetector;
import com.belvovio.merger.internal.c.a.pd.internal.analysis.IRenderResult;
import com.belvovio.merger.internal.c.a.pd.internal.async.AsyncInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.async.AsyncTask;
import com.belvovio.merger.internal.c.a.pd.internal.bitmaps.BitmapRenderResult;
import com.belvovio.merger.internal.c.a.pd.internal.bounds.ContentBoundsCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.color.SetColorCommand;
import com.belvovio.merger.internal.c.a.pd.internal.color.SetColorSpaceCommand;
import com.belvovio.merger.internal.c.a.pd.internal.color.SetRgbColorCommand;
import com.belvovio.merger.internal.c.a.pd.internal.commands.CommandOperand;
import com.belvovio.merger.internal.c.a.pd.internal.commands.IOperandCommand;
import com.belvovio.merger.internal.c.a.pd.internal.commands.IPageRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.detection.RectanglesDetector;
import com.belvovio.merger.internal.c.a.pd.internal.detection.RectanglesHandler;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.ArgbColor;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Bitmap;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.RasterImage;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.RectangleF;
import com.belvovio.merger.internal.c.a.pd.internal.engine.BoxUpdater;
import com.belvovio.merger.internal.c.a.pd.internal.engine.EngineDate;
import com.belvovio.merger.internal.c.a.pd.internal.engine.EngineNode;
import com.belvovio.merger.internal.c.a.pd.internal.engine.EnginePage;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PageInformation;
import com.belvovio.merger.internal.foundation.rendering.ApsNode;
import com.belvovio.merger.internal.foundation.rendering.DetectedRectangle;
import com.belvovio.merger.internal.c.a.pd.internal.graphicsstate.RestoreStateCommand;
import com.belvovio.merger.internal.c.a.pd.internal.graphicsstate.SaveStateCommand;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.EngineHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imageformats.ImageFormats;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageLoader;
import com.belvovio.merger.internal.c.a.pd.internal.interop.StringSwitchMap;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.layers.LayerCounter;
import com.belvovio.merger.internal.c.a.pd.internal.markedcontent.BeginMarkedContentCommand;
import com.belvovio.merger.internal.c.a.pd.internal.markedcontent.EndMarkedContentCommand;
import com.belvovio.merger.internal.c.a.pd.internal.memory.RenderMemoryException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AsyncCallback;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Base64Helper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IAsyncResult;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.File;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StringWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MulticastDelegate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectDisposedException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.naming.ResourceNameGenerator;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IDocumentContext;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IPdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IPdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IPdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IPdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IPdfPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IPdfRegistrarOwner;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfString;
import com.belvovio.merger.internal.c.a.pd.internal.pagecontent.PageContents;
import com.belvovio.merger.internal.c.a.pd.internal.pagecontent.PageRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.pages.ApsOperatorProcessor;
import com.belvovio.merger.internal.c.a.pd.internal.pages.DeviceTracker;
import com.belvovio.merger.internal.c.a.pd.internal.pages.IContentContainer;
import com.belvovio.merger.internal.c.a.pd.internal.pages.ImageFileInfo;
import com.belvovio.merger.internal.c.a.pd.internal.pages.ImageResourceHelper;
import com.belvovio.merger.internal.c.a.pd.internal.pages.LogHelper;
import com.belvovio.merger.internal.c.a.pd.internal.pages.OperatorOutputDevice;
import com.belvovio.merger.internal.c.a.pd.internal.painting.FillCommand;
import com.belvovio.merger.internal.c.a.pd.internal.path.RectangleCommand;
import com.belvovio.merger.internal.c.a.pd.internal.processing.ContentProcessor;
import com.belvovio.merger.internal.c.a.pd.internal.processing.PointValue;
import com.belvovio.merger.internal.c.a.pd.internal.recognition.BackgroundColorHandler;
import com.belvovio.merger.internal.c.a.pd.internal.tagging.ImageAltTextHelper;
import com.belvovio.merger.internal.c.a.pd.internal.text.NotificationLog;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.multithreading.ThreadGuard;
import com.belvovio.merger.internal.c.a.pd.operators.BDC;
import com.belvovio.merger.internal.c.a.pd.operators.Clip;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.EMC;
import com.belvovio.merger.internal.c.a.pd.operators.EndPath;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GS;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.ID;
import com.belvovio.merger.internal.c.a.pd.operators.OperatorHelper;
import com.belvovio.merger.internal.c.a.pd.operators.Re;
import com.belvovio.merger.internal.c.a.pd.operators.SelectFont;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorOperator;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorSpace;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorSpaceStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ShFill;
import com.belvovio.merger.internal.c.a.pd.vector.GraphicElement;
import com.belvovio.merger.internal.c.a.pd.vector.GraphicElementCollection;
import com.belvovio.merger.internal.c.a.pd.vector.InternalHelper;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Represents a page within a PDF.
 */
public final class Page
        implements
        IContentContainer,
        IDisposable,
        IMemoryOwner,
        Closeable
{
    /**
     * Owning document; members reach the engine document, the default copier, the change flag and
     * notification settings through it. dispose sets it to null, and flatten throws PdfException
     * when it is null.
     */
    ADocument document;
    /**
     * Logger from LogHelper; in this class it is only written to by sendTo when copying the
     * rendered bytes to the caller's stream fails.
     */
    private static final Logger logger =
            LogHelper.getLogger(Page.class.getName());

    /**
     * Disposed this instance?
     *
     * @return true|false
     */
    final boolean isDisposed() {
        // Reads the flag that dispose sets; checkNotDisposed tests the same field before throwing
        // ObjectDisposedException.
        return disposed;
    }

    /**
     * Identifier of the page
     */
    private String pageId;

    /**
     * Background image for generated layout; layoutPage places it first through addImageToLayout
     * at full page size from (0, maxHeight), so it ends up before paragraphs, header and footer in
     * the collected operators.
     */
    private Image backgroundImage;
    private boolean layerMerged;

    /**
     * Gets values indicating whether paragraphs are added after the existing content of this page.
     */
    private boolean addParagraphsAfterLast;

    private double contentOffset;

    boolean active = true;

    public final boolean isAddParagraphsAfterLast() {
        return addParagraphsAfterLast;
    }

    /**
     * layoutParagraphsOnPage reads this flag only while the bottom limit still holds its sentinel:
     * with a non-zero content height the layout start becomes maxHeight minus that height, e.g.
     * 842 − 300 = 542, instead of maxHeight.
     */
    public final void setAddParagraphsAfterLast(boolean value) {
        addParagraphsAfterLast = value;
    }

    final double getContentOffset() {
        return contentOffset;
    }

    final void setContentOffset(double value) {
        contentOffset = value;
    }

    final boolean isLayerMerged() {
        return layerMerged;
    }

    final void setLayerMerged(boolean value) {
        layerMerged = value;
    }

    /**
     * Gets image of the page background.
     *
     * @return Image
     */
    public final Image getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * Sets image of the page background.
     *
     * @param value Image
     */
    public final void setBackgroundImage(Image value) {
        backgroundImage = value;
        // Flags the document as changed; an attached document is required, because the call goes
        // through the document field.
        this.document.setChanged(true);
    }

    /**
     * Cached number of the page.
     */
    private int cachedNumber = -1;

    /**
     * -1 means "unknown". getEffectiveNumber returns any other stored value as is without checking
     * it against the collection, while computeNumber verifies it before use.
     */
    void setCachedNumber(int value) {
        cachedNumber = value;
    }

    /**
     * -10000 is the "not computed" sentinel tested in layoutParagraphsOnPage; after a layout it
     * holds the laid-out height plus the top and bottom page margins.
     */
    private double bottomLimit = -10000.0;

    double getBottomLimit() {
        return bottomLimit;
    }

    void setBottomLimit(double value) {
        bottomLimit = value;
    }

    private boolean hidden;

    boolean isHidden() {
        return hidden;
    }

    void setHidden(boolean value) {
        hidden = value;
    }

    /**
     * Header container; layoutHeaderBox replaces it with a deep clone carrying a new layouter, and
     * appendHeaderFooterContents later moves that layouter's operators into the page.
     */
    private HeaderFooter header;

    /**
     * TOC (table of contents) properties.
     */
    private TocInfo tocInfo;

    public TocInfo getTocInfo() {
        return tocInfo;
    }

    /**
     * When the column info here has more than one column, layoutPage sends the paragraphs through
     * layoutTocColumns instead of layoutParagraphsOnPage.
     */
    public void setTocInfo(TocInfo value) {
        tocInfo = value;
    }

    /**
     * Page header
     */
    public HeaderFooter getHeader() {
        return header;
    }

    /**
     * Page header
     */
    public void setHeader(HeaderFooter value) {
        // Marks the document changed, so it needs an attached document; copyTo and readFromParser
        // also set headers through this setter.
        header = value;
        document.setChanged(true);
    }

    /**
     * Footer container; layoutPage lays it out after paragraphs and header, and for separate-block
     * footers its remaining paragraphs can move to a continuation page.
     */
    private HeaderFooter footer;

    /**
     * Get layer by id
     */
    private Layer findLayer(String id) {
        // Linear search compared with StringHelper.areEqual; the first match wins, so duplicate
        // ids resolve to the earliest layer, and null means no layer has that id. layers must
        // already be built.
        for (Layer lay : layers) {
            if (StringHelper.areEqual(lay.getId(), id)) {
                return lay;
            }
        }
        return null;
    }

    /**
     * Gets layer list
     * If layer is null then init layers from properties
     *
     * @return Layers
     */
    public List<Layer> getLayers(){
		// Each call goes through getLayerList, so the first call runs layer discovery over
		// resources and contents.
		return GenericList.toJava(getLayerList());
    }

    GenericList<Layer> getLayerList() {
        // Built once and cached; a later setLayers replaces the cache, and mergeLayersInternal
        // calls setLayers(null) so the next call rebuilds.
        if (layers != null) {
            return layers;
        }

        // initLayers creates the Layer objects from Properties and XObject resources; the scan
        // below then assigns operator ranges to the Properties-based ones.
        initLayers();

        // Find operators to delimit layers
        int offset = 1;
        // offset is the 1-based index of the current operator in the contents collection,
        // incremented after every operator so it matches get_Item below.
        Layer start = null;

        for (Operator tempOperator : this.getContents()) {
            // A BDC opens a marked-content section; if its layer id names a known layer, that
            // layer's start index is set to the BDC's own position. A nested BDC replaces start,
            // so sections are not stacked.
            if (TypeHelper.isInstanceOf(tempOperator, BDC.class)) {
            	// Get by layer
            	start = findLayer(OperatorHelper.getLayerId(TypeHelper.castAs(tempOperator, BDC.class)));
            	if (start != null) {
            		start.setStartIndex(offset);
            	}
            }
            // On EMC the operators strictly between the BDC and the EMC are copied into the layer,
            // indices startIndex + 1 to offset − 1. Example: BDC at 3 and EMC at 7 copy operators
            // 4, 5 and 6.
            if (TypeHelper.isInstanceOf(tempOperator, EMC.class)) {
                Layer stop = start;
                if (stop != null) {
                    for (int i = stop.getStartIndex() + 1; i < offset; i++) {
                        stop.getOperators().addItem(this.getContents().get_Item(i));
                    }
                }
                // Cleared so that an EMC with no tracked BDC before it copies nothing.
                start = null;
            }
            offset++;
        }
        return layers;
    }

    /**
     * Sets layer list directly.
     *
     * @param value Layers
     */
    public void setLayers(ArrayList<Layer> value) {
		// Wraps the java list through GenericList.fromJava and stores it via setLayersInternal,
		// replacing whatever list was cached.
		setLayersInternal(GenericList.fromJava(value));
    }

    public void setLayersInternal(GenericList<Layer> value){
    	  // Stored as given, without copy or validation; getLayerList returns it unchanged while
    	  // it is non-null.
    	  layers = value;
    }

    /**
     * Resource layers
     */
    private GenericList<Layer> layers;

    /**
     * Initialize layers
     */
    private void initLayers() {
        // Always starts a fresh list, discarding earlier layers.
        layers = new GenericList<Layer>();
        // Per-key BDC reference counts; every Properties key is seeded with 0 so the frequency
        // pass below can increment it.
        Dictionary<String, Integer> layersIds = new Dictionary<String, Integer>();
        // Try to get layers from properties
        IPdfDictionary propDict = getPropertiesDict();
        // Each Properties entry becomes a loaded layer: id is the resource key, name comes from
        // the entry's Name value, and the engine object is the entry itself.
        if (propDict != null) {
            for (String resName : propDict.getKeys()) {
                layersIds.addItem(resName, Integer.valueOf(0));

                IPdfDictionary layerItem = propDict.get(resName).toDictionary();
                Layer layer = new Layer(resName, layerItem.get("Name").toString());
                layer.setLoaded(true);
                layer.setPage(this);
                layer.setEngineObject(propDict.get(resName));
                layers.addItem(layer);
            }
        }

        // Try to get layers from xobjects
        if (getResources().engineDict.containsKey("XObject")) {
            IPdfDictionary objectsOC = getResources().engineDict.get("XObject").toDictionary();
            for (String layerId : objectsOC.getKeys()) {
                IPdfDictionary form = objectsOC.get(layerId).toDictionary();
                if (form.containsKey("")) {
                    IPdfDictionary group = form.get("").toDictionary();
                    if (group.containsKey("")) {
                        IPdfDictionary layerItem = group.get("").toDictionary();
                        Layer layer = new Layer(layerId, layerItem.get("Name").toString());
                        layer.setLoaded(true);
                        layer.setPage(this);
                        layer.setEngineObject(group.get(""));
                        layer.setOccurrences(1);
                        addLayerContents(layer);
                        layers.addItem(layer);
                    }
                }
            }
        }

        // The counting pass runs only when Properties produced keys; XObject layers keep their
        // count of 1 unless a Properties key has the same id.
        if (layersIds.size() > 0) {
            for (Operator op : this.getContents()) {
                // Calculate properties frequency
                if (TypeHelper.isInstanceOf(op, BDC.class)) {
                    // Only resolved properties operands of type 6 are counted, matched by their
                    // string value against the Properties keys; each match adds 1.
                    CommandOperand properties = OperandConverter.convert(TypeHelper.castAs(op, BDC.class).getProperties()).resolve();
                    if (properties.type == 6 && layersIds.containsKey(properties.getStringValue())) {
                        layersIds.set_Item(properties.getStringValue(), ((Integer) layersIds.get_Item(properties.getStringValue())).intValue() + 1);
                    }
                }
            }
            // Set layers labels frequency
            for (Layer layer : layers) {
                // One-element array used as an out parameter for tryGetValue; occurrences is set
                // only when the id was found, so layers without a Properties key keep their
                // earlier value.
                Integer[] frequency = {0};
                boolean frequencyFound = layersIds.tryGetValue(layer.getId(), frequency);
                int intValue = frequency[0];
                if (frequencyFound) {
                    layer.setOccurrences(intValue);
                }
            }
        }
    }

    /**
     * Merge all page layers to a single layer with the specified name of layer.
     *
     * @param layerName Name of layer.
     */
    public final void mergeLayers(String layerName) {
        // Same as the two-argument form, with a fixed id literal.
        mergeLayersInternal(layerName, "");
    }

    /**
     * Merge all page layers to a single layer with the specified name and id of layer.
     *
     * @param layerName Name of layer.
     * @param layerId   Id of layer.
     */
    public final void mergeLayers(String layerName, String layerId) {
        mergeLayersInternal(layerName, layerId);
    }

    private void mergeLayersInternal(String layerName, String layerId) {
        // getLayers triggers discovery; a page without layers is left untouched.
        if (getLayers().size() == 0) {
            return;
        }

        // LayerMerger receives this page and the new id and runs while the discovered layers still
        // exist, before they are deleted below.
        new LayerMerger(this).merge(layerId);

        // Remove each layer from layers list
        for (Layer layer : getLayers()) {
            // Layer.delete runs for each discovered layer before the list is cleared and the
            // single replacement layer is added.
            layer.delete();
        }
        getLayers().clear();
        getLayers().add(new Layer(layerId, layerName));
        // The document is told to update its layers after the list change; the cache is then
        // dropped so the next read rebuilds from page data.
        this.document.updateLayers();

        // Do clear on next use
        setLayers(null);
    }

    /**
     * Remove properties element from page's properties.
     *
     * @param propName Property name
     */
    final void removeProperty(String propName) {
        // No-op when resources have no Properties entry or the name is not in it.
        if (getResources().engineDict.containsKey("Properties")) {
            // Get properties dictionary
            IPdfDictionary properties = getResources().engineDict.get("Properties").toDictionary();
            if (properties.containsKey(propName)) {
                properties.remove(propName);
            }
        }
    }

    /**
     * Removes an entry of xobject from page resources.
     *
     * @param propName Xobject name
     */
    final void removeXObject(String propName) {
        // Removes one entry from the named form's dictionary only; the XObject itself stays in the
        // resources.
        if (getResources().engineDict.containsKey("XObject")) {
            // Get xobject dictionary
            IPdfDictionary xobjects = getResources().engineDict.get("XObject").toDictionary();
            if (xobjects.containsKey(propName)) {
                IPdfDictionary xobject = xobjects.get(propName).toDictionary();
                if (xobject.containsKey("")) {
                    xobject.remove("");
                }
            }
        }
    }

    /**
     * Gets the properties dictionary of the page resources.
     *
     * @return Properties if found, else null.
     */
    final IPdfDictionary getPropertiesDict() {
        // initLayers treats a null result as "no property-based layers".
        if (getResources().engineDict.containsKey("Properties")) {
            return getResources().engineDict.get("Properties").toDictionary();
        }
        return null;
    }

    /**
     * Indicates the page contains layers or not.
     *
     * @return true if page has layers
     */
    final boolean hasLayers() {
        // Does not trigger discovery: false until getLayerList or setLayers has filled a non-empty
        // list.
        return (layers != null && layers.size() > 0);
    }

    /**
     * Page footer
     */
    public HeaderFooter getFooter() {
        return footer;
    }

    /**
     * Page footer
     */
    public void setFooter(HeaderFooter value) {
        // Flags the document as changed, which requires an attached document.
        footer = value;
        ((Document) this.document).setChanged(true);
    }

    private Paragraphs paragraphs;

    /**
     * Get the paragraph list of this page.
     *
     * @return Paragraphs
     */
    public Paragraphs getParagraphs() {
        // Created lazily; the first call marks the document changed even before anything is added,
        // so merely reading the list counts as a change.
        if (paragraphs == null) {
            paragraphs = new Paragraphs();
            ((Document) this.document).setChanged(true);
        }

        return paragraphs;
    }

    /**
     * Sets the paragraph list of this page.
     *
     * @param value Paragraphs
     */
    public void setParagraphs(Paragraphs value) {
        // Does not mark the document changed; copyTo uses it to make two pages share one
        // Paragraphs instance.
        paragraphs = value;
    }

    private boolean paragraphsChanged;

    final boolean isParagraphsChanged() {
        return paragraphsChanged;
    }

    final void setParagraphsChanged(boolean value) {
        paragraphsChanged = value;
    }

    /**
     * runPagination invokes the processor stored on the first page after every layoutPage call,
     * including the last one that returns null.
     */
    private ADocument.ProcessParagraphsAction paragraphsProcessor;

    final ADocument.ProcessParagraphsAction getParagraphsProcessor() {
        return paragraphsProcessor;
    }

    final void setParagraphsProcessor(ADocument.ProcessParagraphsAction value) {
        paragraphsProcessor = value;
    }

    /**
     * Reference to pages, which contain this page.
     */
    private PageCollection pageCollection;

    PageCollection getPageCollection() {
        return pageCollection;
    }

    /**
     * computeNumber prefers this collection and falls back to document.getPages() when it is null.
     */
    void setPageCollection(PageCollection value) {
        pageCollection = value;
    }

    private PageInfo pageInfo;

    public PageInfo getPageInfo() {
        // Created on first read, so it is non-null unless setPageInfo stored null.
        if (pageInfo == null) {
            pageInfo = new PageInfo();
        }

        return pageInfo;
    }

    public void setPageInfo(PageInfo value) {
        pageInfo = value;
    }

    /**
     * ID of the page
     *
     * @return ID of the page
     */
    String getPageId() {
        return pageId;
    }

    /**
     * ID of the page
     *
     * @param value Value
     */
    void setPageId(String value) {
        pageId = value;
    }

    /**
     * Set once by dispose; afterwards checkNotDisposed throws ObjectDisposedException.
     */
    private boolean disposed = false;

    /**
     * layoutFooterOnPage clears it on the page being laid out and sets it on a continuation page
     * whose footer parts did not fit.
     */
    private boolean flattened;

    /**
     * Checks whether page has annotations.
     */
    final boolean hasContentOrAnnotations() {
        // An already created annotations wrapper counts as present even when empty; otherwise the
        // engine page needs a non-empty Annots array.
        if (annotations != null) {
            return true;
        }

        return getEnginePage().getPageInformation().getAnnots() != null &&
                getEnginePage().getPageInformation().getAnnots().getCount() > 0;
    }

    /**
     * StringSwitchMap returns a string's position in this list for use as switch labels: positions
     * 0–41 classify content operator names in trySaveVectorGraphics, and 42–48 match XML attribute
     * and element names in readFromParser.
     */
    private static final StringSwitchMap commandIndex =
            new StringSwitchMap
                    (
                            "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "",
                            "BackgroundColor", "BackgroundImage", "PageInfo", "Header", "Footer"
                    );

    /**
     * Looks up a form XObject whose name equals the layer id and appends each of its operators to
     * the layer; nothing is added when no such form exists.
     */
    private void addLayerContents(Layer layer) {
        // Get xobject reference
        XForm xobject = getResources().getForms().get_Item(layer.getId());
        OperatorCollection operators = null;
        if (xobject != null) {
            operators = xobject.getContents();
            for (Operator anOperator : operators) {
                // Add operator to layer
                layer.getOperators().addItem(anOperator);
            }
        }
    }

    /**
     * Copies page-level settings onto a continuation page: resources are duplicated with the
     * destination document's copier, page info, header and footer are deep-cloned, while TOC info,
     * artifacts and paragraphs are passed by reference.
     */
    private void copyTo(Page destPage) {
        IPdfDictionary resDict =
                TypeHelper.castAs(enginePage, IPdfPrimitive.class).toDictionary();
        IPdfDictionary resources = null;
        // Only a Resources entry held directly in the page dictionary is copied.
        if (resDict.containsKey("Resources")) {
            resources = resDict.get("Resources").toDictionary();
        }
        if (resources != null) {
            // Duplicate resources
            IPdfPrimitive clonedResources = destPage.document.getDefaultCopier().duplicate(resources);
            // Add duplicated resources
            TypeHelper.castAs(destPage.getEnginePage(), IPdfPrimitive.class)
                    .toDictionary().set("Resources", clonedResources);
        }
        destPage.setPageCollection(this.getPageCollection());
        destPage.setTocInfo(this.getTocInfo());
        destPage.setPageInfo(TypeHelper.castAs(this.getPageInfo().deepClone(),
                PageInfo.class));
        // getRect is the crop/media intersection, so the destination MediaBox becomes that
        // intersection.
        destPage.setRect(this.getRect());

        if (this.getHeader() != null) {
            destPage.setHeader(TypeHelper.castAs(this.getHeader().deepClone(),
                    HeaderFooter.class));
        }

        if (this.getFooter() != null) {
            destPage.setFooter(TypeHelper.castAs(this.getFooter().deepClone(),
                    HeaderFooter.class));
        }

        // Artifacts whose form dictionary has a StampId entry are skipped; every other artifact
        // object is added to the destination collection.
        for (Artifact artifact : this.getArtifacts()) {
            boolean ignoreArtifact = (artifact.getForm() != null) &&
                    artifact.getForm().engineObject.toDictionary().containsKey("StampId");

            if (!ignoreArtifact) {
                destPage.getArtifacts().add(artifact);
            }
        }

        // After this both pages share one Paragraphs instance; every TextFragment in it is
        // re-bound to the destination page.
        destPage.setParagraphs(this.getParagraphs());
        // getParagraphs creates a list when the field is null, so this branch is entered whenever
        // a list could be obtained.
        if (destPage.getParagraphs() != null) {
            Iterator iterator = destPage.getParagraphs().iterator();
            while (iterator.hasNext()) {
                TextFragment fragment =
                        TypeHelper.castAs((BaseParagraph) iterator.next(), TextFragment.class);
                if (fragment != null) {
                    // Relate the fragment to the destination page
                    fragment.resetPage(destPage);
                }
            }
        }

        // The dispatcher is shared, and it iterates this page's event handlers, so handlers added
        // to this page also run for the continuation page.
        destPage.beforePageGenerate = this.beforePageGenerate;
    }

    /**
     * Returns null when nothing is left to place: no page paragraphs and no remaining footer
     * paragraphs. The footer is only read when the page has no paragraphs.
     */
    static Page createContinuationPage(Page currentPage) {
        if (currentPage.getParagraphs().getCount() <= 0 && currentPage.getFooter().getRemainingParagraphs().getCount() <= 0) {
            return null; // Page must be not empty
        }

        // The new page is inserted right after the current one, at its 1-based number plus one.
        Page newPage = currentPage.getPageCollection().insert(
                currentPage.getNumber() + 1);

        currentPage.copyTo(newPage);

        return newPage;
    }

    /**
     * Renders the page as PNG.
     *
     * @return PNG bytes
     */
    public byte[] convertToPNGMemoryStream() {
        // Rendering is delegated to the document's convertPageToPng, so an attached document is
        // required; the bytes are copied out of the returned MemoryStream.
        MemoryStream stream = renderToStream();
        return stream.toArray();
    }

    MemoryStream renderToStream() {
        MemoryStream stream = this.document.convertPageToPng(this);
        return stream;
    }

    private static byte[] readStreamBytes(Stream input) {
        byte[] buffer = new byte[16 * 1024];
        MemoryStream ms = new MemoryStream();
        try {
            int read;
            while ((read = input.read(buffer, 0, buffer.length)) > 0) {
                ms.write(buffer, 0, read);
            }

            return ms.toArray();
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    /**
     * Adds vector graphics on the page.
     *
     * @param elements Graphic input elements.
     */
    public final void addGraphics(GraphicElementCollection elements) {
        this.addGraphics(elements, null);
    }

    /**
     * Adds vector graphics on the page on a specified Rectangle.
     *
     * @param elements Graphic input elements.
     */
    public final void addGraphics(GraphicElementCollection elements, Rectangle boundingRect) {
        // Null or empty collections are ignored; the one-argument overload passes a null bounding
        // rectangle to InternalHelper.
        if (elements == null || elements.size() == 0)
            return;

        InternalHelper.graphicAppender_addGraphicToPage(this, elements, boundingRect);
    }

    /**
     * Deletes vector graphics from the page.
     *
     * @param elements Graphic input elements.
     */
    public final void deleteGraphics(GraphicElementCollection elements) {
        // Collects the operators behind each non-null element and clears the element, then deletes
        // all collected operators in one call, from page contents when the collection has no
        // parent, otherwise from the parent's XForm contents.
        GenericList operators = new GenericList<>();
        GenericList gList = elements.toList();
        for (int i = 0; i < gList.size(); i++) {
            GraphicElement element = (GraphicElement) gList.get_Item(i);
            if (element != null) {
                operators.addRange(InternalHelper.getOperatorsInternal(element));
                InternalHelper.clear(element);
            }
        }
        if (InternalHelper.getParent(elements) == null) {
            this.getContents().delete(operators);
        } else {
            InternalHelper.getParent(elements).getXForm().getContents().delete(operators);
        }
    }

    /**
     * Try to save vector graphics from page to svg.
     *
     * @param fileName Path to svg file.
     * @return true if success else failed.
     */
    public final boolean trySaveVectorGraphics(String fileName) {
        // Scans page contents by 1-based index through getUnrestricted and copies operators whose
        // names fall into known commandIndex positions into a new list.
        GenericList vectorGraphicsOperators = new GenericList<>();
        boolean containGraphics = false;
        int count = this.getContents().size();
        for (int i = 1; i <= count; i++) {
            Operator op = this.getContents().getUnrestricted(i);
            if (op != null) {
                // Positions 11–17 count as drawing operators and set containGraphics; positions
                // 0–10 and 18–41 are copied along but do not by themselves make the page count as
                // having graphics.
                switch (commandIndex.indexOf(op.getCommandName())) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        vectorGraphicsOperators.addItem(op);
                        break;
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        containGraphics = true;
                        vectorGraphicsOperators.addItem(op);
                        break;
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                    case 41:
                        vectorGraphicsOperators.addItem(op);
                        break;
                    default:
                        break;
                }
            }
        }
        // Without any operator from positions 11–17 no file is written and false tells the caller
        // so.
        if (!containGraphics) {
            return false;
        }
        // The copied operators go onto the single page of a new document with this page's MediaBox
        // and rotation, saved as SVG; close runs even if save throws.
        Document doc = new Document();
        try {
            Page documentPage = doc.getPages().add();
            documentPage.getContents().add(vectorGraphicsOperators);
            documentPage.setMediaBox(this.getMediaBox());
            documentPage.setRotate(this.getRotate());

            doc.save(fileName, SaveFormat.Svg);
        } finally {
            doc.close();
        }
        return true;
    }

    /**
     * Returns true at the first operator whose one- or two-character name equals one of the listed
     * literals; containVectorPointOrCurve is never assigned, so a full scan without a match
     * returns false.
     */
    public final boolean hasVectorGraphics() {
        boolean containVectorPointOrCurve = false;
        int count = this.getContents().size();
        for (int i = 1; i <= count; i++) {
            Operator op = this.getContents().getUnrestricted(i);
            if (op != null) {
                String commandName = op.getCommandName();
                if (commandName.length() == 1) {
                    if (StringHelper.areEqual(commandName, "") ||
                            StringHelper.areEqual(commandName, "") ||
                            StringHelper.areEqual(commandName, "") ||
                            StringHelper.areEqual(commandName, "") ||
                            StringHelper.areEqual(commandName, "") ||
                            StringHelper.areEqual(commandName, "")) {
                        return true;
                    }
                } else if (commandName.length() == 2 && StringHelper.areEqual(commandName, "")) {
                    return true;
                }
            }
        }
        return containVectorPointOrCurve;
    }

    /**
     * Occurs before page generating.
     */
	private BeforePageGenerate beforePageGenerate;
    /**
     * The initializer of this PdfEvent subclass installs beforePageGenerate as a dispatcher that
     * calls each handler in the event's handler list in order, so subscribing to the event is how
     * callers hook page generation. It runs during Page construction, after the field above is
     * declared.
     */
    private final PdfEvent<BeforePageGenerate> onBeforePageGenerate = new PdfEvent<BeforePageGenerate>()
    {
        {
            Page.this.beforePageGenerate = new BeforePageGenerate()
            {
                @Override
                public void invoke(Page pdfpage)
                {
                    for (Iterator iterator = handlers.iterator(); iterator.hasNext();)
                    {
                        BeforePageGenerate activator = (BeforePageGenerate) iterator.next();
                        activator.invoke(pdfpage);
                    }
                }
            };
        }
    };

    /**
     * copyTo copies the dispatcher, not the event, and the dispatcher reads this event's handler
     * list at call time, so handlers added later here also run for continuation pages.
     */
    public PdfEvent<BeforePageGenerate> getOnBeforePageGenerate()
    {
        return onBeforePageGenerate;
    }

    public EnginePage getEnginePage() {
        return enginePage;
    }

    /**
     * Cached wrappers such as contents, resources and annotations are not reset; dispose passes
     * null here.
     */
    public void setEnginePage(EnginePage value) {
        enginePage = value;
    }

    private EnginePage enginePage;

    /**
     * Marks the layouter completed and moves its buffered operators into the target list, then
     * empties the layouter's list so a second flush adds nothing.
     */
    private void flushLayouterOperators(ParagraphLayouter layouter, GenericList<Operator> containerOperators) {
        layouter.setCompleted(true);
        containerOperators.addRange(layouter.getOperators());
        layouter.getOperators().clear();
    }

    private void flushHeaderFooter(HeaderFooter container,
                                   GenericList<Operator> containerOperators) {
        if (container == null) {
            return;
        }

        flushLayouterOperators(container.getLayouter(), containerOperators);
    }

    /**
     * Collects header then footer operators; when any exist, existing content is enclosed in
     * GSave/GRestore before they are appended, so state changes left by that content do not affect
     * the header and footer drawing.
     */
    void appendHeaderFooterContents() {
        GenericList containerOperators = new GenericList<>();

        // If header and footer both present then adjust footer position
        if (getHeader() != null && getFooter() != null) {
            // The footer layouter gets adjust-position set only when a header is also present.
            getFooter().getLayouter().setAdjustPosition(true);
        }

        flushHeaderFooter(getHeader(), containerOperators);
        flushHeaderFooter(getFooter(), containerOperators);

        if (containerOperators.size() > 0) {
            getContentsAppender().appendToBegin(new GSave());
            getContentsAppender().appendToEnd(new GRestore());
            getContentsAppender().appendToEnd(containerOperators);
            // updateData commits the begin and end additions to the page contents.
            getContentsAppender().updateData();
            containerOperators.clear();
        }
    }

    /**
     * Returns early while page info keeps its default size with neither dimension changed;
     * otherwise CropBox and MediaBox become a box at the origin, swapped for landscape. Example:
     * width 595, height 842, landscape gives 0, 0, 842, 595.
     */
    void applyPageInfoBox() {
        if (getPageInfo().isSizeDefault() && !getPageInfo().isWidthChanged() &&
                !getPageInfo().isHeightChanged()) {
            return;
        }

        // Else create new box
        Rectangle mediaBox;
        if (getPageInfo().isLandscape()) {
            mediaBox = new Rectangle(0, 0, getPageInfo().getHeight(),
                    getPageInfo().getWidth());
        } else {
            mediaBox = new Rectangle(0, 0, getPageInfo().getWidth(),
                    getPageInfo().getHeight());
        }

        setCropBox(mediaBox);
        setRect(mediaBox);
    }

    /**
     * Only for separate-block footers. A deep clone of the footer layouter is tried first; if it
     * does not fit or page paragraphs remain, its layout state goes to a continuation page,
     * created when needed, and that page's footer position is computed. Then the passed-in
     * layouter runs, its operators join the page operators, and the container receives a fresh
     * layouter for its paragraphs.
     */
    private static void layoutFooterOnPage(Page page, Page[] otherPage, ParagraphLayouter headerLayouter,
                                           HeaderFooter container, double maxWidth, double maxHeight,
                                           GenericList<Operator> contentsOperators) {
        // If no need to put footer in separate block then return
        if (!container.isSeparateBlock()) {
            return;
        }

        ParagraphLayouter footerLayouter =
                TypeHelper.castAs(headerLayouter.deepClone(),
                        ParagraphLayouter.class);
        // Reset here; only a continuation page can become flattened below.
        page.setFlattened(false);

        if (!footerLayouter.layout() ||
                page.getParagraphs().getCount() > 0) {

            // If continuation page is null
            if (otherPage[0] == null) {
                // A new continuation page starts its footer at this footer's Y and takes over the
                // clone's layout state.
                otherPage[0] = createContinuationPage(page);
                otherPage[0].getFooter().setPositionY(
                        container.getPositionY());
                otherPage[0].getFooter().setLayoutState(footerLayouter.getLayoutState());
            } else {
                otherPage[0].getFooter().setLayoutState(footerLayouter.getLayoutState());
                // Try to layout footer parts on continuation page
                ParagraphLayouter existingFooterLayouter =
                        TypeHelper.castAs(headerLayouter.deepClone(),
                                ParagraphLayouter.class);
                // For an existing continuation page, its remaining footer paragraphs are laid out
                // from 5 points below the top margin. Example: height 842, top margin 72 gives
                // start Y 765.
                existingFooterLayouter.setStartY(page.getPageInfo().getHeight()
                        - page.getPageInfo().getMargin().getTop() - 5);
                existingFooterLayouter.setParagraphs(
                        TypeHelper.castAs(
                                otherPage[0].getFooter().getRemainingParagraphs().deepClone(),
                                Paragraphs.class));
                // If they do not fit, that page's footer is pinned at the same Y, gets this
                // footer's height and the page is flagged flattened; if they fit, its Y drops by
                // the laid-out height, e.g. 765 − 100 = 665.
                if (!existingFooterLayouter.layout()) {
                    otherPage[0].getFooter().setPositionY(
                            otherPage[0].getPageInfo().getHeight()
                                    - otherPage[0].getPageInfo().getMargin()
                                    .getTop() - 5);
                    otherPage[0].getFooter().setFooterHeight(container.getFooterHeight());
                    otherPage[0].setFlattened(true);
                } else {
                    // Set Y position considering the footer height
                    otherPage[0].getFooter().setPositionY(
                            page.getPageInfo().getHeight()
                                    - page.getPageInfo().getMargin().getTop() - 5
                                    - existingFooterLayouter.getLayoutHeight());
                }

            }
        }

        // Clone of the container margin with top and bottom zeroed for the replacement layouter,
        // whose start Y is the footer height plus the bottom margin.
        MarginInfo mi =
                TypeHelper.castAs(container.getMargin().deepClone(),
                        MarginInfo.class);
        mi.setTop(0);
        mi.setBottom(0);

        footerLayouter =
                new ParagraphLayouter(page, container.getParagraphs(),
                        new GenericList<>(), maxWidth, maxHeight, mi, 0,
                        container.getFooterHeight() + container.getMargin().getBottom(), true, false, true, true, HorizontalAlignment.Left, false, VerticalAlignment.Top, 0, null);
        // The passed-in layouter runs last and its operators join the collected page operators;
        // the container keeps the new layouter for appendHeaderFooterContents.
        headerLayouter.layout();
        container.setOffsetY(0);
        container.setLayouter(footerLayouter);
        contentsOperators.addRange(headerLayouter.getOperators());
    }

    /**
     * Forces the image to maxWidth by maxHeight and lays it out as a one-paragraph flow from
     * (pointX, pointY), writing its operators straight into containerOperators. The passed image's
     * fixed size is changed; a null image is skipped, which covers pages without background.
     */
    static void addImageToLayout(Image image, double maxWidth, double maxHeight,
                                 double pointX, double pointY, GenericList<Operator> containerOperators,
                                 Page writePage) {
        if (image == null) {
            return;
        }
        // Create paragraph
        Paragraphs paragraphs = new Paragraphs();
        paragraphs.add(image);

        image.setFixWidth(maxWidth);
        image.setFixHeight(maxHeight);
        // Layout image and add into page
        ParagraphLayouter layouter = new ParagraphLayouter(writePage, paragraphs,
                containerOperators, maxWidth, maxHeight, new MarginInfo(),
                pointX, pointY, true, false, true, false, HorizontalAlignment.Left, false, VerticalAlignment.Top, 0, null);
        layouter.layout();
    }

    /**
     * Lays out one page and returns the continuation page that received overflow, or null when
     * everything fit. Order: before-generate handlers, background image, paragraphs (TOC columns
     * or plain flow), header, footer; the collected operators are appended in finally even if a
     * step throws.
     */
    static Page layoutPage(Page writePage) {
        ThreadGuard.check();

        // Zero width or height in page info skips the layout and returns null, ending
        // runPagination. The raw-bits test matches only +0.0; -0.0 has different bits and is laid
        // out.
        if (Double.doubleToRawLongBits(writePage.getPageInfo().getHeight()) == 0L ||
                Double.doubleToRawLongBits(writePage.getPageInfo().getWidth()) == 0L) {
            return null;
        }

        GenericList containerOperators = new GenericList<>();
        Page otherPage = null;
        // The layout area is the crop/media intersection, not the page info size.
        double maxWidth = writePage.getRect_Rename_Namesake().getWidth();
        double maxHeight = writePage.getRect_Rename_Namesake().getHeight();

        try {
            // Handlers run before anything is laid out, so changes they make to paragraphs, header
            // or footer are included.
            invokeBeforeGenerate(writePage);

            // Add background image if available
            addImageToLayout(writePage.getBackgroundImage(), maxWidth, maxHeight,
                    0, maxHeight, containerOperators, writePage);

            // Layout page paragraphs if available
            if (writePage.getParagraphs().getCount() > 0) {
                if (writePage.getTocInfo() != null &&
                        writePage.getTocInfo().getColumnInfo().getColumnCount() > 1) {
                    otherPage = layoutTocColumns(writePage, containerOperators, maxHeight);
                } else {
                    otherPage = layoutParagraphsOnPage(writePage, containerOperators, maxWidth,
                            maxHeight);
                }

            }

            // No continuation page means all paragraphs were placed, so the list is emptied;
            // otherwise it is left for the continuation page that shares it.
            if (otherPage == null) {
                writePage.getParagraphs().clear();
            }

            // Layout header
            layoutHeaderBox(writePage, containerOperators, maxWidth, maxHeight);

            // Layout footer
            HeaderFooter footer = writePage.getFooter();
            if (footer != null) {
                ParagraphLayouter layouter =
                        layoutFooter(writePage, footer, maxWidth, maxHeight);
                // One-element array lets layoutFooterOnPage create or replace the continuation
                // page and hand it back.
                Page[] pages = new Page[]{otherPage};
                layoutFooterOnPage(writePage, pages, layouter,
                        footer, maxWidth, maxHeight, containerOperators);
                otherPage = pages[0];
            }

        } finally {
            // Always add operators
            if (containerOperators.size() > 0) {
                // Existing content is enclosed in GSave/GRestore only when there is some; the
                // collected operators are then appended after it and committed by updateData.
                if (writePage.getContents().size() > 0) {
                    writePage.getContentsAppender().appendToBegin(new GSave());
                    writePage.getContentsAppender().appendToEnd(new GRestore());
                }
                writePage.getContentsAppender().appendToEnd(containerOperators);
                writePage.getContentsAppender().updateData();
                containerOperators.clear();
            }
        }

        return otherPage;
    }

    /**
     * For separate-block footers the bottom margin grows by the footer height and only remaining
     * paragraphs are used. Start Y is the footer Y but never below the page bottom margin: Y 20
     * with margin 36 starts at 36. The layouter is stored and returned without running.
     */
    private static ParagraphLayouter layoutFooter(Page page, HeaderFooter container,
                                    double maxWidth, double maxHeight) {
        MarginInfo margin = (MarginInfo) container.getMargin().deepClone();
        Paragraphs paragraphs = container.getParagraphsToLayout(true);
        if (container.isSeparateBlock()) {
            margin.setBottom(margin.getBottom() + container.getFooterHeight());
            paragraphs = container.getRemainingParagraphs();
        }
        ParagraphLayouter layouter =
                new ParagraphLayouter(page, paragraphs, new GenericList<>(),
                        maxWidth, maxHeight, margin, 0,
                        container.getPositionY() < page.getPageInfo().getMargin()
                                .getBottom() ? page.getPageInfo().getMargin().getBottom()
                                : container.getPositionY(), true, false, true, true, HorizontalAlignment.Left, false, VerticalAlignment.Top, 0, null);
        container.setLayouter(layouter);
        return layouter;
    }

    /**
     * Builds a header layouter writing into containerOperators from maxHeight, with a clip limit
     * of maxHeight minus the top margin when clip-extra-content is on, e.g. 842 − 72 = 770,
     * otherwise 0. It is not run here; a deep clone of the header stores it.
     */
    private static void layoutHeaderBox(Page page, GenericList<Operator> containerOperators,
                                        double maxWidth, double maxHeight) {
        HeaderFooter container = page.getHeader();

        if (container == null) {
            return;
        }

        ParagraphLayouter layouter = new ParagraphLayouter(page, container.getParagraphs(),
                containerOperators, maxWidth, maxHeight, container.getMargin(), 0,
                maxHeight, true, false, true, true, HorizontalAlignment.Left, false, VerticalAlignment.Top, page.getHeader().isClipExtraContent() ? maxHeight
                - page.getPageInfo().getMargin().getTop() : 0,
                null);

        page.setHeader((HeaderFooter) container
                .deepClone());

        page.getHeader().setLayouter(layouter);
    }

    /**
     * Recomputes the bottom limit while it is the -10000 sentinel or above the page height. After
     * layout the limit becomes laid-out height plus top and bottom margins, e.g. 500 + 72 + 72 =
     * 644. Returns null when all paragraphs fit, otherwise a continuation page.
     */
    private static Page layoutParagraphsOnPage(Page page,
                                               GenericList<Operator> containerOperators, double maxWidth, double maxHeight) {
        // By default bottom limit position equal -10000
        if (page.getBottomLimit() == -10000
                || page.getBottomLimit() > maxHeight) {
            // calculateContentBBox renders the page to measure existing content, so this cost is
            // paid only in the sentinel case.
            double height =
                    page.calculateContentBBox().getHeight();
            page
                    .setBottomLimit(
                            height != 0 && page.isAddParagraphsAfterLast()
                                    ? maxHeight - height
                                    : maxHeight);
        }
        ParagraphLayouter layout =
                new ParagraphLayouter(page, page.getParagraphs(), containerOperators,
                        maxWidth, maxHeight, page.getPageInfo().getMargin(), 0, page.getBottomLimit(), true,
                        false, false, false, HorizontalAlignment.Left, false, VerticalAlignment.Top, 0, null);
        boolean completed = layout.layout();
        page.setBottomLimit(layout.getLayoutHeight()
                + page.getPageInfo().getMargin().getTop()
                + page.getPageInfo().getMargin().getBottom());

        return completed ? null : createContinuationPage(page);
    }

    /**
     * Fills successive columns on one page, stopping at the first column that completes. Widths
     * and spacing are parsed relative to 1000; each column's width is its own width plus the
     * current left and right margins, then the left margin moves by that width plus spacing.
     * Example: left 50, first column 300, spacing 20: the second starts at 370.
     */
    private static Page layoutTocColumns(Page page,
                                         GenericList<Operator> containerOperators, double maxHeight) {
        // Convert column widths to column proportions
        double[] relativeColumnWidths = Table.parseColumnWidths(
                page.getTocInfo().getColumnInfo().getColumnWidths(), 1000, false);
        double relativeTocColumnSpacing = Table.parseColumnWidths(
                page.getTocInfo().getColumnInfo().getColumnSpacing(), 1000, false)[0];
        MarginInfo savedMargin = (MarginInfo) page.getPageInfo().getMargin()
                .deepClone();
        boolean completed = false;

        // Composition of columns
        for (int i = 0; i < page.getTocInfo().getColumnInfo().getColumnCount(); i++) {
            completed = new ParagraphLayouter(page, page.getParagraphs(),
                    containerOperators, relativeColumnWidths[i] + savedMargin.getLeft()
                    + savedMargin.getRight(), maxHeight, savedMargin, 0,
                    maxHeight, true, false, true, false, HorizontalAlignment.Left, false, VerticalAlignment.Top, 0,
                    null).layout();
            if (completed) {
                break;
            }

            // Shift the next column
            savedMargin
                    .setLeft(savedMargin.getLeft()
                            + (relativeColumnWidths[i] + relativeTocColumnSpacing));
        }
        return completed ? null : createContinuationPage(page);
    }

    /**
     * Runs the dispatcher, which calls each handler of the page event it was created for.
     */
    private static void invokeBeforeGenerate(Page page) {
        if (page.beforePageGenerate != null) {
            page.beforePageGenerate.invoke(page);
        }
    }

    /**
     * Run pagination
     */
    void runPagination() {
        // Lays out pages until layoutPage returns null; each call may insert the next page, so the
        // chain length follows the overflow. The first page's paragraphs processor runs after
        // every iteration.
        Page currentPage = this;
        while (currentPage != null) {
            currentPage = layoutPage(currentPage);

            if (this.getParagraphsProcessor() != null) {
                this.getParagraphsProcessor().invoke();
            }
        }
    }

    /*
     * Set page box by box name
     */
    private void setBoxInternal(String boxName, Rectangle rect) {
        // Writes the box as llx, lly, urx, ury, replacing or adding the entry, then lets the page
        // information object update its own copy through BoxUpdater. rotationMatrix is cleared
        // because it is derived from MediaBox and rotation.
        PdfArray pageSize = new PdfArray(enginePage, new IPdfPrimitive[]{
                new PdfNumber(rect.getLLX()), new PdfNumber(rect.getLLY()),
                new PdfNumber(rect.getURX()), new PdfNumber(rect.getURY())});

        if (TypeHelper.castAs(enginePage, IPdfObject.class).toDictionary()
                .containsKey(boxName)) {
            TypeHelper.castAs(enginePage, IPdfObject.class).toDictionary()
                    .set(boxName, pageSize);
        } else {
            TypeHelper.castAs(enginePage, IPdfObject.class).toDictionary()
                    .add(boxName, pageSize);
        }

        TypeHelper
                .castAs(enginePage.getPageInformation(),
                        BoxUpdater.class).updateBox(enginePage, boxName, rect);
        rotationMatrix = null;
    }

    GenericList<Operator> extractOperators(ApsNode node, RectangleF rect) {
        // The rectangle is copied before use, so the caller's instance is not handed to the device
        // or processor.
        return extractOperatorsInternal(node, rect.copy(), false, true);
    }

    GenericList<Operator> extractOperatorsWithFlag(ApsNode node, RectangleF rect, boolean transparentGroup) {
        return extractOperatorsInternal(node, rect.copy(), transparentGroup, true);
    }

    /**
     * Replays an ApsNode tree as page operators: an OperatorOutputDevice collects them, is
     * registered with the DeviceTracker, and an ApsOperatorProcessor in special mode drives it.
     * Each consumer receives its own copy of rect.
     */
    GenericList<Operator> extractOperatorsInternal(ApsNode node, RectangleF rect, boolean isGroup, boolean mergeRectangle) {
        checkNotDisposed();

        // Create new output device
        OperatorOutputDevice outputDevice = new OperatorOutputDevice(this, rect.copy(), isGroup, mergeRectangle);
        annotationRunner.register(outputDevice);

        // Create processor
        ApsOperatorProcessor processor = new ApsOperatorProcessor(outputDevice);
        processor.setSpecialMode(true);

        processor.process(node, rect.copy());

        return outputDevice.getOperators().toList();
    }

    /**
     * Counts operators before a node in tree order: those of all earlier siblings, matched by
     * object number, plus recursively those before the parent. Example: earlier siblings holding 3
     * and 4 operators under a parent with nothing before it give 7.
     */
    private int collectOperators(EngineNode contentStream) {
        EngineNode parent = contentStream.getParent();
        int counter = 0;
        // Count operators of the preceding siblings and of the parent chain
        if (parent != null) {
            for (EngineNode o : parent.getChildren()) {
                if (o.getObjectNumber() == contentStream.getObjectNumber()) {
                    break;
                }

                counter += countObjectsRecursive(o);
            }

            return counter + collectOperators(parent);
        }
        return counter;
    }

    /**
     * Resources of this page.
     */
    private Resources resources;

    /**
     * Operator nodes count 1; nodes with encoded data report their stored operator count without
     * descending; other nodes sum their children.
     */
    private int countObjectsRecursive(EngineNode obj) {
        int counter = 0;
        if (obj.isOperator()) {
            counter = 1;
        } else {
            if (obj.getEncodedData() != null) {
                counter = obj.getEncodedData().getOperatorCount();
            } else {
                Iterator iterator = obj.getChildren().iterator();
                while (iterator.hasNext()) {
                    counter += countObjectsRecursive((EngineNode) iterator.next());
                }
            }
        }

        return counter;
    }

    /**
     * Built lazily by getContents; resetContents, clearContents, freeMemory and dispose drop or
     * rebuild it, so references held across those calls point to a stale collection.
     */
    private OperatorCollection contents = null;

    /**
     * Gets document.
     *
     * @return
     */
    public IDocument getDocument() {
        return document;
    }

    /**
     * Gets the page rectangle: intersection of the crop box and the media box.
     *
     * @return
     */
    public Rectangle getRect_Rename_Namesake() {
        // Returns the intersection of CropBox and MediaBox, or MediaBox alone without CropBox.
        // Example: MediaBox 0, 0, 612, 792 and CropBox 10, 10, 700, 700 give 10, 10, 612, 700.
        // Without MediaBox it throws ArgumentException even if CropBox exists.
        checkNotDisposed();
        Rectangle cropBox = null;
        Object holder = null;

        if (getEnginePage().getPageInformation().getCropBox() != null) {
            cropBox = Rectangle.fromEngineBoxes(
                    getEnginePage().getPageInformation().getCropBox(), null, null);
        }

        if (getEnginePage().getPageInformation().getMediaBox() != null) {
            Rectangle mediaBox = Rectangle
                    .fromEngineBoxes(getEnginePage().getPageInformation()
                            .getMediaBox(), null, null);
            if (cropBox == null) {
                return mediaBox;
            }
            double llx = MathHelper.max(mediaBox.getLLX(),
                    cropBox.getLLX());
            double lly = MathHelper.max(mediaBox.getLLY(),
                    cropBox.getLLY());
            double urx = MathHelper.min(mediaBox.getURX(),
                    cropBox.getURX());
            double ury = MathHelper.min(mediaBox.getURY(),
                    cropBox.getURY());
            return new Rectangle(llx, lly, urx, ury);
        }
        throw new ArgumentException(
                "Page doesn't have required entry MediaBox");
    }

    /**
     * Filled once by getCachedRect from getRect; the box setters do not clear it, so it keeps the
     * value of its first read.
     */
    private Rectangle cachedRect;

    Rectangle getCachedRect() {
        if (cachedRect == null) {
            cachedRect = getRect();
        }

        return cachedRect;
    }

    /**
     * Gets the page size.
     *
     * @return
     */
    public Rectangle getRect() {
        checkNotDisposed();
        return getRect_Rename_Namesake();
    }

    /**
     * Sets the page size.
     *
     * @param value
     */
    public void setRect(Rectangle value) {
        // Writes only MediaBox, so an existing CropBox still limits getRect: setting 0, 0, 500,
        // 500 with CropBox 0, 0, 400, 400 reads back 0, 0, 400, 400.
        checkNotDisposed();
        setBoxInternal("MediaBox", value);
        // Reset rotation matrix, it will be recalculated
        rotationMatrix = null;
    }

    /**
     * The color type of page.
     */
    public ColorType getColorType() {
        // Detection runs between ADocument.beginOperation and endOperation; Undefined stays the
        // result until ColorTypeDetector returns.
        ADocument.beginOperation();
        ColorType type = ColorType.Undefined;
        try {
            type = ColorTypeDetector.detect(this);
        }
        finally {
            ADocument.endOperation();
        }
        return type;
    }

    private GraphInfo noteLineStyle;

    boolean isFlattened() {
        return flattened;
    }

    void setFlattened(boolean value) {
        flattened = value;
    }

    /**
     * Gets note anchor line style.
     */
    public GraphInfo getNoteLineStyle() {
        // Created on first read, so callers get a mutable default instead of null.
        if (noteLineStyle == null) {
            noteLineStyle = new GraphInfo();
        }

        return noteLineStyle;
    }

    public void setNoteLineStyle(GraphInfo value) {
        noteLineStyle = value;
    }

    /**
     * Determine if page is empty. Visual representation of page is used for
     * checking.
     *
     * @param importanceLevel Level of page emptiness (0 to 1). 1 is most white
     *                        page.
     * @return true|false
     */
    public boolean isBlank(double importanceLevel) {
        return isBlank(importanceLevel, false);
    }

    /**
     * Determine if page is empty. Visual representation of page is used for
     * checking.
     *
     * @param importanceLevel Level of page emptiness (0 to 1). 1 is most white
     *                        page.
     * @param considerTags    Consider tags.
     * @return true|false
     */
    public boolean isBlank(double importanceLevel, boolean considerTags) {
        // Renders the page through a processor with a BackgroundColorHandler and lets its blank
        // checker judge the bitmap against importanceLevel. The shared skipTaggedContent flag is
        // set to the inverse of considerTags for the render and reset to false in finally. A
        // RenderMemoryException disposes the handler, is logged, and yields false.
        ContentProcessor processor = EngineHelper
                .createProcessor(document.getEngineDoc(),
                        getEnginePage(), new BackgroundColorHandler());

        IPageRenderer renderer = new PageRenderer();
        boolean blank;

        try {
            RenderMemoryException.skipTaggedContent.set(!considerTags);
            IRenderResult img = renderer.render(document.getEngineDoc(),
                    getEnginePage(), processor);

            try {
                // The render result is cast to BitmapRenderResult to reach its device bitmap; the
                // result is disposed once the check is done.
                Bitmap testResult = ((BitmapRenderResult) img)
                        .getDevice().getBitmap();

                blank = processor.getBlankChecker().isBlank(importanceLevel, testResult);
            } finally {
                if (img != null) {
                    img.dispose();
                }
            }
        } catch (RenderMemoryException outOfMemoryEx) {
            if (processor.getHandler() != null) {
                processor.getHandler().dispose();
            }
            LogHelper.handleException(outOfMemoryEx);
            return false;
        } finally {
            RenderMemoryException.skipTaggedContent.set(false);
        }
        return blank;
    }

    /**
     * Gets page bounding box.
     *
     * @param applyRotation true to apply rotation.
     * @return MediaBox of page
     */
    public Rectangle getPageRect(boolean applyRotation) {
        // With applyRotation the rectangle goes through getRotationMatrix, which places the
        // rotated page at the origin; otherwise it equals getRect.
        Rectangle boundingBox = getRect();

        if (applyRotation) {
            boundingBox = getRotationMatrix().transform(boundingBox);
        }

        return boundingBox;
    }

    /**
     * Gets bounding rectangle of all page content.
     *
     * @return ContentBBox of page
     */
    public Rectangle calculateContentBBox() {
        // Renders with rectangle and image detection, takes the first detected rectangle, lets
        // ContentBoundsCalculator derive the content bounds, then shifts them by the CropBox
        // origin. Example: bounds x 20, y 30, 100 by 50 with CropBox origin 10, 10 give 30, 40,
        // 130, 90.
        Rectangle cropBoc = getCropBox();
        // Create processor settings with rectangles detection
        ContentProcessor processorSettings = EngineHelper
                .createProcessor(document.getEngineDoc(),
                        getEnginePage(),
                        new RectanglesHandler());

        processorSettings.setDetectRectangles(true);
        TypeHelper
                .castAs(processorSettings.getHandler(),
                        RectanglesDetector.class).setDetectImages(true);

        DetectedRectangle rectangleData = (DetectedRectangle) ((RectanglesHandler) new PageRenderer()
                .render(document.getEngineDoc(), getEnginePage(), processorSettings)
                .getOutput()).getRectangles().get_Item(0);
        RectangleF innerRect = new ContentBoundsCalculator(this).calculate(rectangleData).copy();

        return new Rectangle(innerRect.getX() + cropBoc.getLLX(), innerRect.getY() + cropBoc.getLLY(),
                innerRect.getX() + innerRect.getWidth() + cropBoc.getLLX(), innerRect.getY() + innerRect.getHeight() + cropBoc.getLLY());
    }

    /**
     * Three specific name values map to 1, 2 and 4; anything else maps to 3. setTabOrder writes
     * the reverse mapping.
     */
    private int tabOrderFromString(String value) {
        if ("".equals(value)) {
            return 1;
        } else if ("".equals(value)) {
            return 2;
        } else if ("".equals(value)) {
            return 4;
        } else {
            return 3;
        }
    }

    /**
     * Gets tab order.
     *
     * @return
     */
    public int getTabOrder() {
        checkNotDisposed();
        // 0 means the page has no Tabs entry.
        int tabOrder = 0;

        if (getEnginePage().getPageInformation().getTabs() != null) {
            tabOrder = tabOrderFromString(getEnginePage()
                    .getPageInformation().getTabs().toString());
        }
        return tabOrder;
    }

    /**
     * Sets tab order.
     *
     * @param value
     */
    public void setTabOrder(int value) {
        checkNotDisposed();
        // 0 clears the entry with a null name; 1, 2 and 4 write their names, and every other value
        // writes the default name that tabOrderFromString reads back as 3.
        switch (value) {
            case 0:
                getEnginePage().getPageInformation().setTabs((IPdfName) null);
                break;
            case 1:
                getEnginePage().getPageInformation().setTabs(new PdfName(""));
                break;
            case 2:
                getEnginePage().getPageInformation().setTabs(new PdfName(""));
                break;
            case 4:
                getEnginePage().getPageInformation().setTabs(new PdfName(""));
                break;
            default:
                getEnginePage().getPageInformation().setTabs(new PdfName(""));
                break;
        }
    }

    /**
     * Gets duration.
     *
     * @return
     */
    public double getDuration() {
        checkNotDisposed();
        // -1 when the page has no duration entry.
        double duration = -1;
        if (getEnginePage().getPageInformation().getDuration() != null) {
            duration = getEnginePage().getPageInformation().getDuration().toDouble();
        }
        return duration;
    }

    /**
     * Sets duration.
     *
     * @param value
     */
    public void setDuration(double value) {
        checkNotDisposed();
        // Written directly into the page dictionary without range checks, so any value, negative
        // included, is stored as given.
        TypeHelper.castAs(getEnginePage(), IPdfObject.class).toDictionary()
                .set("", new PdfNumber(value));
    }

    /**
     * Gets a reference to Page's Contents stream.
     *
     * @return
     */
    @Override
    public OperatorCollection getContents() {
        checkNotDisposed();
        // Created on first use from the engine page's content stream and cached until
        // resetContents, clearContents, freeMemory or dispose drops it.
        if (contents == null) {
            contents = new OperatorCollection(this.getEnginePage()
                    .getContentsHolder().getContentStream(), this);
        }
        return contents;
    }

    /**
     * Group
     */
    private Group group;

    public Group getGroup() {
        checkNotDisposed();
        // A Group wrapper is created only when the engine page has a group entry; otherwise null
        // is returned, and a value from setGroup is returned unchanged.
        if (group == null && getEnginePage().getPageInformation().getGroup() != null) {
            group = new Group(this);
        }

        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    private AnnotationCollection annotations;

    void resetAnnotations() {
        // Drops the cached wrapper so the next getAnnotations builds a new one from the engine
        // page.
        annotations = null;
    }

    /**
     * Gets page Annotations collection.
     *
     * @return
     */
    public AnnotationCollection getAnnotations() {
        checkNotDisposed();
        if (annotations == null) {
            annotations = new AnnotationCollection(this);
        }
        return annotations;
    }

    /**
     * Gets a reference to Page related Resource object.
     *
     * @return
     */
    @Override
    public Resources getResourcesField() {
        checkNotDisposed();
        // Resources.create builds the wrapper on first use; resetResources,
        // resetResourcesFromEngine and dispose clear it.
        if (resources == null) {
            this.resources = Resources.create(this);
        }
        return resources;
    }

    @Override
    public final Resources getResources() {
        return getResourcesField();
    }

    /**
     * Gets page rotation.
     *
     * @return
     */
    public Rotation getRotate() {
        checkNotDisposed();
        // A missing Rotate entry reads as None; stored values go through intToRotation.
        if (getEnginePage().getPageInformation().getRotate() == null) {
            return Rotation.None;
        }

        int rotate = getEnginePage().getPageInformation().getRotate().toInt();
        return intToRotation(rotate);
    }

    /**
     * Sets page rotation.
     *
     * @param value
     */
    public void setRotate(Rotation value) {
        checkNotDisposed();
        // Stores 0, 90, 180 or 270 and clears the cached rotation matrix; the page boxes
        // themselves are not changed.
        TypeHelper.castAs(getEnginePage(), IPdfObject.class).toDictionary()
                .set("Rotate", new PdfNumber(rotationToInt(value)));
        rotationMatrix = null;
    }

    /**
     * Gets the page TrimBox.
     *
     * @return
     */
    public Rectangle getTrimBox() {
        checkNotDisposed();
        return Rectangle.fromEngineBoxes(
                getEnginePage().getPageInformation().getTrimBox(),
                getEnginePage().getPageInformation().getCropBox(),
                getEnginePage().getPageInformation().getMediaBox());
    }

    /**
     * Sets the page TrimBox.
     */
    public void setTrimBox(Rectangle value) {
        checkNotDisposed();
        setBoxInternal("TrimBox", value);
    }

    /**
     * Gets the page ArtBox.
     *
     * @return
     */
    public Rectangle getArtBox() {
        checkNotDisposed();
        return Rectangle.fromEngineBoxes(
                getEnginePage().getPageInformation().getArtBox(),
                getEnginePage().getPageInformation().getCropBox(),
                getEnginePage().getPageInformation().getMediaBox());
    }

    /**
     * Sets the page ArtBox.
     */
    public void setArtBox(Rectangle value) {
        checkNotDisposed();
        setBoxInternal("", value);
    }

    /**
     * Gets the page BleedBox.
     *
     * @return
     */
    public Rectangle getBleedBox() {
        checkNotDisposed();
        return Rectangle.fromEngineBoxes(
                getEnginePage().getPageInformation().getBleedBox(),
                getEnginePage().getPageInformation().getCropBox(),
                getEnginePage().getPageInformation().getMediaBox());
    }

    /**
     * Sets the page BleedBox.
     */
    public void setBleedBox(Rectangle value) {
        checkNotDisposed();
        setBoxInternal("BleedBox", value);
    }

    /**
     * Gets a rectangle representing the page CropBox.
     *
     * @return
     */
    public Rectangle getCropBox() {
        checkNotDisposed();
        return Rectangle.fromEngineBoxes(
                getEnginePage().getPageInformation().getCropBox(),
                getEnginePage().getPageInformation().getMediaBox(), null);
    }

    /**
     * Sets a rectangle representing the page CropBox.
     */
    public void setCropBox(Rectangle value) {
        checkNotDisposed();
        setBoxInternal("CropBox", value);
    }

    /**
     * Gets a rectangle representing the page MediaBox.
     *
     * @return
     */
    public Rectangle getMediaBox() {
        checkNotDisposed();
        return Rectangle.fromEngineBoxes(
                getEnginePage().getPageInformation().getMediaBox(), null, null);
    }

    /**
     * Sets a rectangle representing the page MediaBox.
     */
    public void setMediaBox(Rectangle value) {
        checkNotDisposed();
        setBoxInternal("MediaBox", value);
    }

    /**
     * Initializes a new instance of the Page class.
     *
     * @param enginePage Reference to Page engine object.
     */
    Page(EnginePage enginePage) {
        // checkNotDisposed cannot fail here because disposed starts false; the contents holder is
        // requested once with its result discarded, and the DeviceTracker used by
        // extractOperatorsInternal is created.
        checkNotDisposed();
        this.setEnginePage(enginePage);
        this.getEnginePage().getContentsHolder();
        annotationRunner = new DeviceTracker(this);
    }

    /**
     * Renders page on device.
     *
     * @param device Device
     * @param stream Output stream where image will be stored
     */
    void renderDevice(PageDevice device, Stream stream) {
        // The device receives the page and writes its output to the stream.
        checkNotDisposed();
        device.processInternal(this, stream);
    }

    /**
     * Renders page on device
     *
     * @param device Device
     * @param stream Output stream
     */
    public void sendTo(PageDevice device, OutputStream stream) {
        // Renders into a MemoryStream, rewinds it when seekable, copies the available bytes to the
        // caller's stream and closes the buffer. IOExceptions are logged at INFO and swallowed, so
        // the caller sees no exception.
        Stream ms = new MemoryStream();
        renderDevice(device, ms);

        try {
            if (ms.canSeek()) {
                ms.seek(0L, 0);
            }

            byte[] pageStream = new byte[ms.toInputStream().available()];
            ms.toInputStream().read(pageStream);

            stream.write(pageStream);
        } catch (IOException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            return;
        } finally {
            if (ms != null) {
                ms.close();
            }
        }
    }

    /**
     * Accept annotation selector
     *
     * @param selector Selector
     */
    public void accept(AnnotationSelector selector) {
        checkNotDisposed();
        this.getAnnotations().accept(selector);
    }

    /**
     * Convert rotation to int. (0, 90, 180, 270)
     *
     * @param value
     * @return
     */
    public static int rotationToInt(Rotation value) {
        // Anything other than on90, on180 or on270 gives 0.
        int intValue = 0;
        switch (value) {
            case on90:
                intValue = 90;
                break;
            case on180:
                intValue = 180;
                break;
            case on270:
                intValue = 270;
                break;
            default:
                intValue = 0;
                break;
        }
        return intValue;
    }

    /**
     * Convert page rotation value integer to appropriate enumeration.
     *
     * @param value
     * @return
     */
    public static Rotation intToRotation(int value) {
        Rotation result = Rotation.None;
        // Adjust negative value with 360
        if (value < 0) {
            value += 360;
        }
        // After one adjustment only exactly 90, 180 or 270 match: -90 becomes 270 and maps to
        // on270, while -450 becomes -90 and falls to None, as does 360.
        switch (value) {
            case 90:
                result = Rotation.on90;
                break;
            case 180:
                result = Rotation.on180;
                break;
            case 270:
                result = Rotation.on270;
                break;
            default:
                result = Rotation.None;
                break;
        }
        return result;
    }

    /**
     * Get paragraph layers.
     *
     * @return Layer set.
     */
    Dictionary<Double, Integer> getLayerCounts() {
        new Dictionary<>();

        // LayerCounter builds its own structure of this page and counts over its levels.
        LayerCounter visitor = new LayerCounter(this);

        return visitor.countLayers(visitor.getStructure()
                .getLevels());
    }

    /**
     * Add Stamp to page.
     *
     * @param stamp Stamp object to be added. Position, size and rotation of object may
     *              be set using appropriate stamp properties.
     */
    public void addStamp(Stamp stamp) {
        long startTicks = 0L;
        checkNotDisposed();
        // The stamp is bound to this page's document before put places it on the page.
        stamp.setDocument(document);
        long endTicks = 0L;
        stamp.put(this);
    }

    /**
     * Resets contents from the engine page.
     */
    void resetContents() {
        // Re-points the contents holder at the page dictionary's current Contents entry, disposes
        // the old collection and loads the new one eagerly, unlike getContents which builds
        // lazily.
        TypeHelper.castAs(getEnginePage().getContentsHolder(),
                PageContents.class).setContents(
                (IPdfPrimitive) TypeHelper.castAs(getEnginePage(),
                        IPdfPrimitive.class).toDictionary()
                        .get("Contents"));
        if (contents != null) {
            contents.dispose();
            contents = null;
        }

        contents = new OperatorCollection(this.getEnginePage()
                .getContentsHolder().getContentStream(), this);
        contents.load();
    }

    void resetResourcesFromEngine()
    {
        // Drops the cached wrapper and asks the document to release its object for this page
        // dictionary, so the next getResources builds from current engine data.
        resources = null;
        document.releasePageObject(TypeHelper.castAs(getEnginePage(), IPdfPrimitive.class)
                .toObject());
	}

    void addImageStream(Stream input, Rectangle rect) {
        addImageStreamRect(input, rect, (Rectangle) null);
    }

    void addImageStreamRect(Stream input, Rectangle rect, Rectangle mask) {
        addImageStreamWithFlag(input, rect, mask, true);
    }

    void addImageStreamWithFlag(Stream input, Rectangle rect, Rectangle mask,
                                boolean adjustImage) {
        // adjustImage true fits the image into rect with kept proportions; false stretches it to
        // rect.
        ImageFileInfo filestructure = new ImageFileInfo();
        filestructure.setStream(input);
        addImageInternal(filestructure, rect, mask, null, adjustImage);
    }

    public void addImage(InputStream imageStream, Rectangle rect) {
        addImage(imageStream, rect, (Rectangle) null);
    }

    public void addImage(InputStream imageStream, Rectangle rect, Rectangle mask) {
        ImageFileInfo filestructure = new ImageFileInfo();
        filestructure.setStream(Stream.fromJava(imageStream));
        addImageInternal(filestructure, rect, mask, null);
    }

    /**
     * Places the image, then loads the same stream again for its pixel size and adds text for the
     * name through ImageAltTextHelper, using a temporary OperatorCollection over the page
     * resources that is disposed afterwards.
     */
    void addNamedImage(String imageName, Stream imageStream, Rectangle rect, Rectangle mask) {
        addImageStreamRect(imageStream, rect, mask);
        Bitmap image = ImageLoader.load(imageStream);
        OperatorCollection oc = new OperatorCollection(
                (IPdfRegistrarOwner) this.getResources().getEngineDictionary(),
                (IPdfPrimitive) null);
        try {
            TextBuilder textBuilder = new TextBuilder(this, oc);
            ImageAltTextHelper.addImageText(imageName, rect, image.getWidth(), image.getHeight(),
                    this, textBuilder);
            ImageAltTextHelper.applyOperators(oc, this);
        } finally {
            if (oc != null) {
                oc.dispose();
            }
        }
    }

    public void addImage(String imageName, InputStream imageStream, Rectangle rect) {
        addImage(imageName, imageStream, rect, (Rectangle) null);
    }

    public void addImage(String imageName, InputStream imageStream, Rectangle rect, Rectangle mask) {
        addNamedImage(imageName, Stream.fromJava(imageStream), rect, mask);
    }

    void addScaledImage(Stream imageStream, Rectangle rect, int imageWidth, int imageHeight, boolean horizontalFlip, Rectangle imageMask) {
        // Validates the arguments, resamples the image to imageWidth by imageHeight pixels,
        // re-encodes it in the default format and places it.
        if (imageStream == null) {
            throw new ArgumentException("Value is null", "imageStream");
        }

        if (imageWidth <= 0) {
            throw new ArgumentException("Value is equal or less zero", "imageWidth");
        }

        if (imageHeight <= 0) {
            throw new ArgumentException("Value is equal or less zero", "imageHeight");
        }

        if (rect == Rectangle.getEmpty()) {
            throw new ArgumentException("Value is empty", "imageRect");
        }

        // Get image bitmap with requested size
        RasterImage image =
                new Bitmap(ImageLoader.load(imageStream), imageWidth, imageHeight);
        try {
            MemoryStream bitmapStream = new MemoryStream();
            try {
                image.save(bitmapStream, ImageFormats.getDefaultFormat());
                // Create image file
                ImageFileInfo filestructure = new ImageFileInfo();
                // Rewound after save so the placement reads the encoded image from the start.
                bitmapStream.setPosition(0L);
                filestructure.setStream(bitmapStream);

                // Create image on page
                if (horizontalFlip) {
                    // With horizontalFlip the fitting overload centres the image in rect;
                    // otherwise a rectangle built from rect's lower-left corner and the two sizes
                    // is passed without fitting.
                    addImageInternal(filestructure, rect, imageMask, (CompositingParameters) null);
                } else {
                    addImageInternal(filestructure, new Rectangle(rect.getLLX(), rect.getLLY(),
                            imageWidth, imageHeight), imageMask, (Matrix) null,
                            null, new IPdfObject[1], true,
                            0, false);
                }
            } finally {
                if (bitmapStream != null) {
                    bitmapStream.dispose();
                }
            }
        } finally {
            if (image != null) {
                image.dispose();
            }
        }
    }

    public void addImage(InputStream imageStream, Rectangle rect, int imageWidth, int imageHeight,
                         boolean horizontalFlip) {
        addImage(imageStream, rect, imageWidth, imageHeight, horizontalFlip, (Rectangle) null);
    }

    public void addImage(InputStream imageStream, Rectangle rect, int imageWidth, int imageHeight,
                         boolean horizontalFlip, Rectangle imageMask) {
        addScaledImage(Stream.fromJava(imageStream), rect, imageWidth, imageHeight, horizontalFlip,
                imageMask);
    }

    /**
     * Opens the file, places the image fitted to rect, and closes the file stream even if
     * placement throws.
     */
    public void addImage(String picturePath, Rectangle rect) {
        Stream memoryStream = File.openRead(picturePath);
        try {
            ImageFileInfo filestructure = new ImageFileInfo();
            filestructure.setStream(memoryStream);
            // Create image on page
            addImageInternal(filestructure, rect, null, null);
        } finally {
            memoryStream.close();
        }
    }

    /**
     * Insert the image
     *
     * @param imageStream  Image file
     * @param rect         Rectangle to place image
     * @param imageMask    Rectangle of image mask
     * @param blendingMode Blending mode
     */
    public void addImage(InputStream imageStream, Rectangle rect, Rectangle imageMask, CompositingParameters blendingMode) {
        addImage(imageStream, rect, imageMask, blendingMode, true);
    }

    public void addImage(InputStream imageStream, Rectangle rect, Rectangle imageMask,
                         CompositingParameters blendingMode, boolean optimizeResource) {
        ImageFileInfo filestructure = new ImageFileInfo();
        filestructure.setStream(Stream.fromJava(imageStream));
        // Create image on page
        addImageInternal(filestructure, rect, imageMask, blendingMode, optimizeResource);
    }

    GenericList<Operator> addImageInternal(
            ImageFileInfo filestructure,
            Rectangle rect, Rectangle imageMask, CompositingParameters blendingMode) {
        return addImageInternal(filestructure, rect, imageMask, blendingMode, true);
    }

    GenericList<Operator> addImageInternal(
            ImageFileInfo filestructure,
            Rectangle rect, Rectangle imageMask, CompositingParameters blendingMode, boolean autoAdjust) {
        IPdfObject[] imageRef = {null};
        // Only the operators are returned; the created image object from the out array is not
        // passed on.
        GenericList operators = addImageInternal(filestructure, rect,
                imageMask, null, blendingMode,
                imageRef, false, 0,
                autoAdjust);
        IPdfObject image = imageRef[0];
        return operators;
    }

    GenericList<Operator> addImageInternal(Stream imageStream,
                                   Rectangle rect, Matrix matrix, CompositingParameters blendingParameters,
                                   IPdfObject[] image) {
        ImageFileInfo filestructure = new ImageFileInfo();
        filestructure.setStream(imageStream);
        return addImageInternal(filestructure, rect, null, matrix,
                blendingParameters, image, false, 0);
    }

    GenericList<Operator> addImageInternal(ImageFileInfo filestructure, Rectangle containerRectangle,
                                   Rectangle maskRectangle, Matrix matrix,
                                   CompositingParameters blendingParameters,
                                   IPdfObject[] image, boolean tagged,
                                   int mcid) {
        return addImageInternal(filestructure, containerRectangle, maskRectangle, matrix,
                blendingParameters, image, tagged,
                mcid, true);
    }

    /**
     * Adds image, optionally fitting it into the container rectangle with kept proportions.
     */
    GenericList<Operator> addImageInternal(ImageFileInfo filestructure, Rectangle containerRectangle,
                                   Rectangle maskRectangle, Matrix matrix,
                                   CompositingParameters blendingParameters,
                                   IPdfObject[] image, boolean tagged,
                                   int mcid, boolean autoAdjust) {
        // Fit and centre: the ratio is the smaller of the width and height ratios, and the scaled
        // image is centred in the container and shifted by the page rect origin. Example:
        // container 0, 0, 200, 100, image 400 × 100 px: ratio min(0.5, 1) = 0.5, size 200 × 50,
        // box 0, 25, 200, 75 on a page at origin.
        if (autoAdjust) {
            RasterImage im = ImageLoader.load(filestructure.getStream());
            // Loading consumes the stream; the decoded image is stored on filestructure.
            filestructure.setImage(im);

            double ratio = Math.min(containerRectangle.getWidth() / im.getWidth(),
                    containerRectangle.getHeight() / im.getHeight());

            // Get new image width and height after adjusting ratio
            double imageWidth = im.getWidth() * ratio;
            double imageHeight = im.getHeight() * ratio;
            // Center image in the container rectangle
            double xImageBox = containerRectangle.getLLX()
                    + 0.5
                    * (containerRectangle.getWidth() - imageWidth)
                    + getRect().getLLX();
            double yImageBox = containerRectangle.getLLY()
                    + 0.5
                    * (containerRectangle.getHeight() - imageHeight)
                    + getRect().getLLY();
            containerRectangle = new Rectangle(xImageBox, yImageBox,
                    xImageBox + imageWidth, yImageBox + imageHeight);
            if (maskRectangle != null) {
                double centerX = (containerRectangle.getURX() - containerRectangle
                        .getLLX()) / 2;
                double centerY = (containerRectangle.getURY() - containerRectangle
                        .getLLY()) / 2;
                double kX = containerRectangle.getWidth()
                        / containerRectangle.getWidth();
                double kY = containerRectangle.getHeight()
                        / containerRectangle.getHeight();
                double llX_Norm = centerX + kX
                        * (maskRectangle.getLLX() - centerX);
                double llY_Norm = centerY + kY
                        * (maskRectangle.getLLY() - centerY);
                double urX_Norm = centerX + kX
                        * (maskRectangle.getURX() - centerX);
                double urY_Norm = centerY + kY
                        * (maskRectangle.getURY() - centerY);
                maskRectangle = new Rectangle(llX_Norm, llY_Norm, urX_Norm,
                        urY_Norm);
            }
        }

        // Continues on the core path with addToContents true and no mask stream.
        return addImageInternal(filestructure, containerRectangle, maskRectangle, matrix,
                blendingParameters, true,
                image, null, tagged,
                mcid);
    }

    GenericList<Operator> addImageInternal(ImageFileInfo filestructure,
            Rectangle rect, Rectangle imageMask, CompositingParameters blendingParameters, boolean addToContents,
            Stream maskStream, boolean tagged, int mcid) {
        IPdfObject[] imageRef = {null};
        GenericList operators = addImageInternal(filestructure, rect,
                imageMask, null, blendingParameters, addToContents, imageRef, maskStream, tagged, mcid);
        IPdfObject image = imageRef[0];
        return operators;
    }

    GenericList<Operator> addImageInternal(Stream imageStream,
            Rectangle rect, Matrix matrix, CompositingParameters blendingParameters, boolean addToContents,
            boolean maskImage, IPdfObject[] image) {
        ImageFileInfo filestructure = new ImageFileInfo();
        filestructure.setStream(imageStream);
        // Marks the stream as a mask image on filestructure before placement.
        filestructure.setMaskImage(maskImage);
        return addImageInternal(filestructure, rect, null, matrix, blendingParameters, addToContents, image,
                (Stream) null, false, 0);
    }

    GenericList<Operator> addImageOperators(ImageFileInfo filestructure,
            Rectangle rect, Rectangle imageMask, CompositingParameters blendingParameters) {
        // Goes through the fitting overload, so the operators are also added to the page contents
        // and then returned.
        return addImageInternal(filestructure, rect, imageMask, null, blendingParameters,
                new IPdfObject[]{null}, false, 0);
    }

    GenericList<Operator> addImageInternal(ImageFileInfo filestructure,
            Rectangle rect, CompositingParameters blendingParameters, boolean addToContents) {
        // No mask and no fitting; with addToContents false the operators are only returned.
        return addImageInternal(filestructure, rect, null, blendingParameters, addToContents, null, false, 0);
    }

    GenericList<Operator> addImageInternal(
            ImageFileInfo filestructure, Rectangle containerRectangle,
            Rectangle maskRectangle, Matrix matrix,
            CompositingParameters compositingParameters,
            boolean addToContents,
            IPdfObject[] image,
            Stream maskStream,
            boolean tagged,
            int mcid) {
        // Core placement: validates input, optionally adds a named graphics-state dictionary for
        // blending, registers the image in resources and builds GSave, rotation compensation,
        // optional clip, optional GS, placement matrix, Do and GRestore, enclosed in BDC/EMC when
        // tagged. Content updates are suppressed during the edit and resumed in finally.
        checkNotDisposed();

        // Get image stream
        Stream imageStream = filestructure.getStream();

        // Image kind 1 may come without a stream; every other kind needs one.
        if (filestructure.getImageKind() != 1 && imageStream == null) {
            throw new ArgumentNullException("stream");
        }

        if (containerRectangle == null) {
            throw new ArgumentNullException("rectangle");
        }

        // A rectangle that is a single point is rejected.
        if (containerRectangle.isPoint()) {
            throw new ArgumentException(
                    "Rectangle can not be point.");
        }

        String gsName = null;
        ImageFilterType filterType = ImageFilterType.Jpeg;
        // A graphics-state dictionary is made only for unmasked compositing: a uniquely named
        // dictionary stores the blend mode name, and the compositing filter type replaces the Jpeg
        // default.
        if (compositingParameters != null && !compositingParameters.isMasked()) {
            IPdfDictionary states;
            if (getResources().engineDict.containsKey("")) {
                states = getResources().engineDict.get("").toDictionary();
            } else {
                // The states dictionary is created and added to resources when missing.
                states = EngineHelper.createDictionary((IPdfRegistrarOwner) getResources().engineDict);
                getResources().engineDict.add("", states);
            }
            gsName = ResourceNameGenerator.generate(states, "");
            IPdfDictionary state = EngineHelper.createDictionary((IPdfRegistrarOwner) getResources().engineDict);
            states.add(gsName, state);
            state.add("", EngineHelper.createName(compositingParameters.getBlendMode().name()));
            filterType = compositingParameters.getFilterType();
        }

        getContents().suppressUpdate();
        // Operators collection to update contents
        GenericList operators = new GenericList<>();
        IPdfObject imageObject;
        try {
            // Existing content that does not already start with GSave is enclosed once in
            // GSave/GRestore so the image is drawn without state left by that content; index 1 is
            // the first operator because the collection is 1-based.
            if (getContents().size() > 0 && !(getContents().get_Item(1) instanceof GSave) && addToContents) {
                getContents().insert(1, new GSave());
                getContents().add(new GRestore());
            }
            boolean masked = false;
            if (compositingParameters != null) {
                masked = compositingParameters.isMasked();
            }
            XImageCollection.prepare(filestructure);
            String imageName = null;
            filestructure.setFilterType(filterType);
            filestructure.setMasked(masked);
            String[] names = {imageName};
            // Registers the image and its optional mask stream in the page resources; the out
            // array receives the generated name.
            imageObject = getResources().getImages().addImage(-1, filestructure, names, maskStream);
            String addedName = names[0];
            // Tagged placement opens a Figure marked-content section with the given MCID, closed
            // by EMC after GRestore.
            if (tagged) {
                Dictionary properties = new Dictionary<>();
                properties.addItem("MCID", new CommandOperand(mcid));
                operators.addItem(new BDC("Figure", new CommandOperand(properties)));
            }
            double width = containerRectangle.getWidth();
            double height = containerRectangle.getHeight();
            double llx = containerRectangle.getLLX();
            double lly = containerRectangle.getLLY();
            operators.addItem(new GSave());
            // Compensates for page rotation, e.g. on90 concatenates 0 1 −1 0 w 0, mapping (x, y)
            // to (w − y, x), where w is the page rect width.
            switch (getRotate()) {
                case on90:
                    {
                        Matrix rotation = new Matrix(new double[]{0.0, 1.0, -1.0, 0.0, getRect().getWidth(), 0.0});
                        operators.addItem(new ConcatenateMatrix(rotation));
                        break;
                    }
                case on180:
                    {
                        Matrix rotation = new Matrix(new double[]{-1.0, 0.0, 0.0, -1.0, getRect().getWidth(),
                                getRect().getHeight()});
                        operators.addItem(new ConcatenateMatrix(rotation));
                        break;
                    }
                case on270:
                    {
                        Matrix rotation = new Matrix(new double[]{0.0, -1.0, 1.0, 0.0, 0.0, getRect().getHeight()});
                        operators.addItem(new ConcatenateMatrix(rotation));
                        break;
                    }
                default:
                    break;
            }
            // The mask rectangle becomes a clipping path: Re, Clip, then EndPath, which ends the
            // path without painting so only the clip remains.
            if (maskRectangle != null) {
                operators.addItem(new Re(maskRectangle.getLLX(), maskRectangle.getLLY(), maskRectangle.getWidth(),
                        maskRectangle.getHeight()));
                operators.addItem(new Clip());
                operators.addItem(new EndPath());
            }
            // Maps the image's unit square onto the rectangle: width 0 0 height llx lly. A
            // caller-supplied matrix replaces it.
            Matrix placement = new Matrix(new double[]{width, 0.0, 0.0, height, llx, lly});
            if (gsName != null) {
                operators.addItem(new GS(gsName));
            }
            operators.addItem(new ConcatenateMatrix(matrix != null ? matrix : placement));
            // The last entry of the 1-based image collection, taken as the one just registered,
            // supplies the name for Do.
            XImage ximage = getResources().getImages().get_Item(getResources().getImages().size());
            operators.addItem(new Do(ximage.getName()));
            operators.addItem(new GRestore());
            if (tagged) {
                operators.addItem(new EMC());
            }
            // With addToContents false the caller gets the operators and places them itself.
            if (addToContents) {
                getContents().add(operators);
            }
        } finally {
            getContents().resumeUpdate();
        }
        // The registered image object is reported through image[0]; callers pass a one-element
        // array.
        image[0] = imageObject;
        return operators;
    }

    /**
     * Renders the page to device and saves it into the file.
     *
     * @param fileName Path to file
     */
    public void sendTo(PageDevice device, String fileName) {
        checkNotDisposed();
        device.process(this, fileName);
    }

    /**
     * Flatten all annotations of the page.
     */
    public void flatten() {
        // Requires an attached document; a page without annotations is left as is, otherwise
        // flattening runs with attachToAnchor true, which also removes flattened objects from the
        // form field tree.
        checkNotDisposed();
        if (this.document == null) {
            throw
                    new PdfException(StringHelper
                            .concat(new String[]{
                                    "Page can't be flattened. ",
                                    "Probably attempt to flatten just created page, but it is not possible before saving."}));
        }
        if (getAnnotations().size() == 0) {
            return;
        }
        flattenAnnotations(true);
    }

    /* Add annotation from engine object to page */
    private void addAnnotationFromEngine(IPdfObject annotation) {
        // A dictionary with a certain key becomes a form Field, anything else a generic
        // annotation; either is then flattened into the page.
        Object holder = null;
        IPdfDictionary d = annotation.toDictionary();
        Annotation pda;
        if (d != null && d.containsKey("")) {
            pda = Field.createField(annotation, this.document);
        } else {
            pda = Annotation.createAnnotation(annotation, this);
        }

        pda.setFlattening(true);
        pda.flattenAnnotation(pda);
    }

    /**
     * Direct dictionaries in Annots are wrapped into new indirect objects numbered from the
     * registrar's last object number plus one, so each entry has an object number for the
     * processed table.
     */
    private void syncAnnotations() {
        if (TypeHelper.castAs(getEnginePage(), IPdfPrimitive.class)
                .toDictionary().containsKey("Annots")) {
            IPdfArray annotations = TypeHelper.castAs(getEnginePage(), IPdfPrimitive.class)
                    .toDictionary().get("Annots").toArray();
            if (annotations != null) {
                for (int i = 0; i < annotations.getCount(); i++) {
                    IPdfPrimitive o = annotations.get(i);
                    if (o.toObject() == null) {
                        annotations.set(i,
                                new PdfObject(TypeHelper.castAs(
                                        annotations,
                                        IPdfRegistrarOwner.class), TypeHelper
                                        .castAs(annotations,
                                                IPdfRegistrarOwner.class).getRegistrar().getLastObjectNumber() + 1, 0, o));
                    }
                }
            }
        }
    }

    /**
     * For each annotation: flatten it unless its appearance form is already marked, append its
     * appearance operators to one string and record its object number. Then Annots is removed, the
     * annotation wrapper cleared and the collected operators written after the content; with
     * attachToAnchor and an AcroForm, recorded objects leave the field tree.
     */
    void flattenAnnotations(boolean attachToAnchor) {
        Dictionary processed = new Dictionary<>();

        String annotsDict = "";

        if (TypeHelper.castAs(getEnginePage(), IPdfPrimitive.class)
                .toDictionary().containsKey("Annots")) {

            syncAnnotations();

            Iterable annots = TypeHelper
                    .castAs(enginePage, IPdfPrimitive.class)
                    .toDictionary().get("Annots").toArray();

            if (annots != null) {
                for (IPdfPrimitive o : (Iterable<IPdfPrimitive>) annots) {
                    IPdfDictionary field = null;
                    IPdfDictionary dictionary = o.toDictionary();

                    if (dictionary != null && dictionary.containsKey("")) {
                        IPdfDictionary ap = dictionary.get("")
                                .toDictionary();
                        if (ap != null && ap.containsKey("")) {
                            field = ap.get("").toDictionary();

                            if (field != null) {
                                // A marker key on the appearance form tells forms seen before: a
                                // marked form is skipped and its entry removed, an unmarked one is
                                // marked now.
                                if (field.containsKey("__aspose")) {
                                    field = null;
                                    dictionary.remove("");
                                } else {
                                    field.set("__aspose", new PdfName("aspose"));
                                }
                            } else {
                                ap.remove("");
                            }
                        }
                    }

                    if (field == null) {
                        addAnnotationFromEngine(o.toObject());
                    }

                    // Appearance operators are collected for every annotation, whether flattened
                    // here or not, and written in one updateData call below.
                    annotsDict = StringHelper.concat(annotsDict, Annotation.getAppearanceOperators(o.toDictionary(), getResources()
                            .getEngineDictionary()));

                    // Checked first so Dictionary.addItem never receives the same object number
                    // twice.
                    if (o.toObject() != null && !processed.containsKey(o.toObject()
                            .getObjectNumber())) {
                        processed.addItem(Integer.valueOf(o.toObject().getObjectNumber()), Integer.valueOf(1));
                    }
                }
            }

            TypeHelper
                    .castAs(getEnginePage(), IPdfPrimitive.class)
                    .toDictionary().remove("Annots");

            getAnnotations().delete();

            // A new ContentsAppender, not the cached one, writes the collected appearance
            // operators after the existing content.
            ContentsAppender contentAppender = new ContentsAppender(this);
            contentAppender.setBeginCode("");
            contentAppender.setEndCode(annotsDict);
            contentAppender.updateData();

            if (attachToAnchor && document.getEngineDoc().getCatalog().toDictionary().containsKey("AcroForm")) {
                removeAnnotationsFromFields(document.getEngineDoc().getCatalog().toDictionary()
                        .get("AcroForm").toDictionary().get("Fields").toArray(), processed);
            }
        }
    }

    /**
     * Walks the array backwards so removeAt does not shift entries still to visit; matches by
     * object number and recurses into Kids only of fields that were kept.
     */
    private void removeAnnotationsFromFields(IPdfArray fields, Dictionary<Integer, Integer> formFieldObjectNumbers) {
        if (fields == null) {
            return;
        }

        for (int i = fields.getCount() - 1; i >= 0; i--) {
            IPdfPrimitive fieldsObject = fields.get(i);

            if (fieldsObject.toObject() != null && formFieldObjectNumbers
                    .containsKey(fieldsObject.toObject().getObjectNumber())) {
                fields.removeAt(i);
            } else {
                if (fieldsObject.toDictionary() != null &&
                        fieldsObject.toDictionary().containsKey("Kids")) {
                    removeAnnotationsFromFields(
                            fieldsObject.toDictionary().get("Kids").toArray(),
                            formFieldObjectNumbers);
                }
            }
        }
    }

    /**
     * Absorbs information about the text fragments located on page.
     *
     * @param absorber Text fragment absorber
     */
    public void accept(TextFragmentAbsorber absorber) {
        checkNotDisposed();
        absorber.visit(this);
    }

    /**
     * Extracts the information about image placement on page
     *
     * @param absorber Image placement absorber
     */
    public void accept(ImagePlacementAbsorber absorber) {
        checkNotDisposed();
        absorber.visit(this);
    }

    /**
     * Extracts text from page
     *
     * @param absorber Text absorber.
     */
    public void accept(TextAbsorber absorber) {
        checkNotDisposed();
        absorber.visit(this);
    }

    /**
     * Sets page size and saves it to the page info.
     *
     * @param width  Page width
     * @param height Page height
     */
    public void setPageSize(double width, double height) {
        // Updates both the page info used by layout and the engine page's own size.
        checkNotDisposed();

        getPageInfo().setWidth(width);
        getPageInfo().setHeight(height);

        getEnginePage().getPageInformation().setPageSize(width, height);
    }

    /**
     * Sets a transition of a page.
     *
     * @param transition Transition of a page
     */
    public void setTransition(IPdfDictionary transition) {
        checkNotDisposed();
        TypeHelper
                .castAs(getEnginePage(), IPdfObject.class).toDictionary()
                .set("Trans", transition);
    }

    /**
     * The cached number is returned without checking; it is only computed while it is -1.
     */
    final int getEffectiveNumber() {
        if (cachedNumber != -1) {
            return cachedNumber;
        }

        return getNumber();
    }

    /**
     * Actual number of the page in PageCollection.
     * If page does not attach to document then this property returns -1.
     */
    public final int getNumber() {
        return computeNumber();
    }

    /**
     * Finds the 1-based position by matching the engine page object number: first the cached
     * position is checked, then a linear scan. Without any collection, the number comes from the
     * engine node tree. A found number is cached; otherwise the previous cached value is returned
     * unchanged.
     */
    private int computeNumber() {
        checkNotDisposed();

        int retval = -1;
        PageCollection coll = this.getPageCollection();
        if (coll == null && document != null) {
            coll = document.getPages();
        }
        if (coll != null) {
            int id = TypeHelper
                    .castAs(getEnginePage(), IPdfObject.class).getObjectNumber();

            // Check the cached number first
            if (cachedNumber != -1) {
                IPdfObject existingPage = TypeHelper.castAs(
                        coll.getUnrestricted(cachedNumber).enginePage,
                        IPdfObject.class);
                if (existingPage != null && existingPage.getObjectNumber() == id) {
                    return cachedNumber;
                }
            }

            int count = coll.size();
            for (int i = 1; i <= count; i++) {
                IPdfObject el = TypeHelper.castAs(coll.getUnrestricted(i)
                        .enginePage, IPdfObject.class);
                if (el != null && el.getObjectNumber() == id) {
                    retval = i;
                    break;
                }
            }
        } else {
            retval = computeNumberFromEngine();
        }

        if (retval != -1) {
            cachedNumber = retval;
        }

        return cachedNumber;
    }

    /**
     * Counts operator nodes before the page node plus one; -1 when the engine page is not an
     * EngineNode or is a reference.
     */
    private int computeNumberFromEngine() {
        checkNotDisposed();

        EngineNode contentStream =
                TypeHelper.castAs(getEnginePage(), EngineNode.class);
        return contentStream != null &&
                TypeHelper.castAs(contentStream, IPdfPrimitive.class).toReference() == null
                ? this.collectOperators(contentStream) + 1 : -1;
    }

    /**
     * Page rotation matrix. Can be used for calculating actual page rectangle.
     */
    public Matrix getRotationMatrix() {
        // Rotates by the negative page angle, transforms MediaBox with it and subtracts the
        // rotated box's lower-left from e and f so the box starts at 0, 0. Cached until a box or
        // rotation setter clears it.
        checkNotDisposed();

        if (rotationMatrix == null) {
            rotationMatrix = Matrix.rotation(-Matrix
                    .getAngle(getRotate()));
            Rectangle rotatedRect = rotationMatrix.transform(this
                    .getMediaBox());

            // Shift the matrix so that the rotated rectangle starts at the origin
            rotationMatrix
                    .setE(rotationMatrix.getE() - rotatedRect.getLLX());
            rotationMatrix
                    .setF(rotationMatrix.getF() - rotatedRect.getLLY());
        }
        return rotationMatrix;
    }

    private Matrix rotationMatrix = null;

    /**
     * Allows to update page contents.
     */
    public ContentsAppender getContentsAppender() {
        // Cached instance; flattenAnnotations uses a new appender of its own instead.
        checkNotDisposed();
        if (contentsAppender == null) {
            contentsAppender = new ContentsAppender(this);
        }

        return contentsAppender;
    }

    private ContentsAppender contentsAppender = null;

    /**
     * Gets the background color of the page.
     */
    public java.awt.Color getBackground() {
        // Runs only the operators of the first Background pagination artifact through a processor
        // whose handler was created with PointValue(5, 5), then reads pixel (2, 2) of its bitmap.
        checkNotDisposed();
        BackgroundColorHandler backcolorLightRecognizer = new BackgroundColorHandler(
                new PointValue(5, 5));
        ContentProcessor bacolorProcessor = new ContentProcessor(document.getEngineDoc(),
                getEnginePage(), backcolorLightRecognizer);
        // Try get artifacts background color
        if (getArtifactsByType(getContents(), "Background").size() != 0) {
            Iterator operatorsEnum = getArtifactsByType(getContents(), "Background").iterator();
            while (operatorsEnum.hasNext()) {
                ((Operator) operatorsEnum.next())
                        .getCommand().execute(bacolorProcessor);
            }
            return bacolorProcessor.getHandler().getDevice().getBitmap()
                    .getPixel(2, 2).toJavaColor();
        }
        // By default white
        return java.awt.Color.WHITE;
    }

    /**
     * Sets the background color of the page.
     *
     * @param value Color
     */
    public void setBackground(java.awt.Color value) {
        // Removes the first Background artifact, then unless the color is white inserts at the
        // start: BDC Artifact with Pagination and Background properties, SaveState, SetRgbColor,
        // Rectangle over the page rect, Fill, RestoreState, EndMarkedContent.
        checkNotDisposed();
        ArrayList<Operator> backgroundOperators = getArtifactsByType(getContents(),
                "Background");

        // Delete existing background
        if (backgroundOperators.size() != 0) {
            getContents().delete(backgroundOperators);
        }

        // White means no background: the old artifact is removed and nothing is added. Only red,
        // green and blue are compared, so alpha is ignored.
        java.awt.Color defaultColor = java.awt.Color.WHITE;
        if (value.getRed() == defaultColor.getRed() &&
                value.getGreen() == defaultColor.getGreen() &&
                value.getBlue() == defaultColor.getBlue()) {
            return;
        }
        IOperandCommand bmcOperator = new BeginMarkedContentCommand();
        Dictionary mcProperties = new Dictionary<>();
        mcProperties.addItem("Subtype", new CommandOperand("Background"));
        mcProperties.addItem("Type", new CommandOperand("Pagination"));
        GenericList operandList = new GenericList<>();
        operandList.addItem(new CommandOperand("Artifact"));
        operandList.addItem(new CommandOperand(mcProperties));
        CommandOperand[] operands = new CommandOperand[operandList
                .size()];
        for (int i = 0; i < operandList.size(); i++) {
            operands[i] = (CommandOperand) operandList.get(i);
        }
        bmcOperator.setOperands(operands);
        // Start background artifact
        int positionMachineLearning = 1;
        getContents().insert(
                positionMachineLearning,
                Operator.create(positionMachineLearning, bmcOperator));
        positionMachineLearning++;
        getContents().insert(positionMachineLearning,
                Operator
                        .create(positionMachineLearning, new SaveStateCommand()));
        positionMachineLearning++;
        // Set color
        getContents().insert(
                positionMachineLearning,
                Operator
                        .create(positionMachineLearning, new SetRgbColorCommand((
                                value.getRed() & 0xFF) / 255.0, (value
                                .getGreen() & 0xFF) / 255.0, (value.getBlue() & 0xFF & 0xFF) / 255.0)));
        positionMachineLearning++;

        double width = this.getRect().getWidth();
        double height = this.getRect().getHeight();
        // Landscape page info swaps the rectangle's width and height.
        if (getPageInfo().isLandscape()) {
            width = this.getRect().getHeight();
            height = this.getRect().getWidth();
        }

        getContents()
                .insert(
                        positionMachineLearning,
                        Operator.create(
                                positionMachineLearning++,
                                new RectangleCommand(
                                        this.getRect().getLLX(),
                                        this.getRect().getLLY(), width, height)));
        getContents().insert(
                positionMachineLearning,
                Operator.create(positionMachineLearning++,
                        new FillCommand()));
        getContents().insert(
                positionMachineLearning,
                Operator.create(positionMachineLearning++,
                        new RestoreStateCommand()));
        // End background artifact
        getContents().insert(
                positionMachineLearning,
                Operator.create(positionMachineLearning, new EndMarkedContentCommand()));
    }

    /**
     * Sets the background color of the page.
     *
     * @param value The background color
     */
    public void setBackground(Color value) {
        // Same sequence as the java.awt overload, comparing the RGB form of the color with white.
        checkNotDisposed();
        ArrayList<Operator> backgroundOperators = getArtifactsByType(getContents(),
                "Background");

        // Delete existing background
        if (backgroundOperators.size() != 0) {
            getContents().delete(backgroundOperators);
        }

        ArgbColor double3 = ArgbColor.getWhite()
                .toRgbColor();
        ArgbColor double4 = value.toArgbColor().toRgbColor();

        if (double4.getR() == double3.getR() &&
                double4.getG() == double3.getG() &&
                double4.getB() == double3.getB()) {
            return;
        }

        IOperandCommand bmcOperator = new BeginMarkedContentCommand();
        Dictionary mcProperties = new Dictionary<>();
        mcProperties.addItem("Subtype", new CommandOperand("Background"));
        mcProperties.addItem("Type", new CommandOperand("Pagination"));
        GenericList operandList = new GenericList<>();
        operandList.addItem(new CommandOperand("Artifact"));
        operandList.addItem(new CommandOperand(mcProperties));
        CommandOperand[] operands = new CommandOperand[operandList
                .size()];
        for (int i = 0; i < operandList.size(); i++) {
            operands[i] = (CommandOperand) operandList.get(i);
        }
        bmcOperator.setOperands(operands);
        // Start background artifact
        int positionMachineLearning = 1;
        getContents().insert(positionMachineLearning,
                Operator.create(positionMachineLearning++, bmcOperator));
        getContents().insert(positionMachineLearning,
                Operator.create(positionMachineLearning++, new SaveStateCommand()));
        // Set color
        getContents()
                .insert(positionMachineLearning,
                        Operator.create(
                                positionMachineLearning++,
                                new SetRgbColorCommand((double4
                                        .getR() & 0xFF)
                                        / 255.0, (double4.getG() & 0xFF) / 255.0, (double4
                                        .getB() & 0xFF)
                                        / 255.0)));
        double width = getRect().getWidth();
        double height = getRect().getHeight();

        if (getPageInfo().isLandscape()) {
            width = getRect().getHeight();
            height = getRect().getWidth();
        }

        getContents().insert(
                positionMachineLearning,
                Operator.create(
                        positionMachineLearning++,
                        new RectangleCommand(getRect()
                                .getLLX(), getRect().getLLY(),
                                width, height)));
        getContents().insert(
                positionMachineLearning,
                Operator.create(positionMachineLearning++,
                        new FillCommand()));
        getContents().insert(
                positionMachineLearning,
                Operator.create(positionMachineLearning++,
                        new RestoreStateCommand()));
        // End background artifact
        getContents().insert(positionMachineLearning,
                Operator.create(positionMachineLearning, new EndMarkedContentCommand()));
    }

    /**
     * Gets the list of all artifacts of specific type.
     *
     * @param type Artifact type.
     * @return List with target artifacts operators or empty list.
     */
    private static ArrayList<Operator> getArtifactsByType(OperatorCollection contents, String type) {
        // Collects from the first matching begin operator through the next operator with the
        // closing name, then stops. Operators whose name equals the first literal are cast to BDC
        // and re-decide artifactFound each time they appear.
        ArrayList<Operator> artifactOperators = new ArrayList<Operator>();
        boolean artifactFound = false;

        for (Operator tempOperator : contents) {
            if ("".equals(tempOperator.getCommandName())) {
                artifactFound = isMatchingArtifact(TypeHelper.castAs(tempOperator, BDC.class), type);
            }
            if (artifactFound) {
                artifactOperators.add(tempOperator);
            }
            if ("".equals(tempOperator.getCommandName()) && artifactFound) {
                break;
            }
        }
        return artifactOperators;
    }

    /**
     * Checks if the marked content operator begins a pagination artifact of the given type.
     *
     * @param beginArtifact Operator to analyze.
     * @param artifactType  Artifact type.
     * @return true if the artifact matches.
     */
    private static boolean isMatchingArtifact(BDC beginArtifact, String artifactType) {
        // True only for an Artifact tag whose inline properties have Type Pagination and Subtype
        // equal to artifactType; properties that are not an inline dictionary throw
        // NotImplementedException.
        boolean artifactMatch = "Artifact".equals(beginArtifact.getTag());

        boolean hasPaginationType = false;
        boolean isTypeMatch = false;
        if (artifactMatch) {
            // Get second operand as dictionary
            Dictionary operand = OperatorHelper.getPropertiesDictionary(beginArtifact);
            if (operand == null) {
                throw new NotImplementedException(
                        "Second argument of BDC operator can be inline dictionary or name object. "
                                + "Inline dictionary is implemented only.");
            }
            if (operand.containsKey("Type")) {
                hasPaginationType = "Pagination"
                        .equals(((CommandOperand) operand.get_Item("Type")).getStringValue());
            }
            if (hasPaginationType) {
                if (operand.containsKey("Subtype")) {
                    isTypeMatch = StringHelper.areEqual(
                            ((CommandOperand) operand.get_Item("Subtype")).getStringValue(), artifactType);
                }
            }
        }
        return artifactMatch && isTypeMatch && hasPaginationType;
    }

    /**
     * Gets the watermark located on the PDF page.
     *
     * @return Return current page watermark.
     */
    public Watermark getWatermark() {
        // Walks the first Watermark artifact: the last ConcatenateMatrix before the Do gives scale
        // and origin, and the image size times scale gives the position. Example: 200 × 100 px
        // with 0.5 0 0 0.5 50 60 gives 50, 60, 150, 110. An empty Watermark is returned when no Do
        // is found.
        checkNotDisposed();
        double xLeft = 0, yLeft = 0;
        double xScale = 1, yScale = 1;
        // Try get watermark artifacts
        for (Operator compositionElement : getArtifactsByType(getContents(),
                "Watermark")) {
            ConcatenateMatrix transformMatrixOperator =
                    TypeHelper
                            .castAs(compositionElement, ConcatenateMatrix.class);

            if (transformMatrixOperator != null) {
                xScale = transformMatrixOperator.getMatrix().getA();
                yScale = transformMatrixOperator.getMatrix().getD();
                xLeft = transformMatrixOperator.getMatrix().getE();
                yLeft = transformMatrixOperator.getMatrix().getF();
            }

            Do watermark = TypeHelper
                    .castAs(compositionElement, Do.class);
            if (watermark != null) {
                // Get image
                RasterImage watermarkImage = ImageResourceHelper.getImage(
                        watermark.getName(), this.getResources());

                Rectangle position = new Rectangle(xLeft, yLeft,
                        xLeft + watermarkImage.getWidth() *
                                xScale, yLeft + watermarkImage.getHeight() * yScale);
                return new Watermark(watermarkImage,
                        position);
            }
        }
        return new Watermark();
    }

    /**
     * Sets the watermark image on the page. Any previous watermark artifact is
     * overwritten.
     *
     * @param watermarkInfo Image of watermark.
     */
    public void setWatermark(Watermark watermarkInfo) {
        // Deletes the first existing watermark artifact, then for an available watermark wraps the
        // image in a new form sized in pixels, adds PieceInfo to it, and appends an
        // Artifact/Pagination/Watermark section scaling the form onto the watermark position.
        checkNotDisposed();
        ArrayList<Operator> deleteOp = getArtifactsByType(getContents(),
                "Watermark");

        // Delete existing watermark
        if (deleteOp.size() != 0) {
            getContents().delete(ArrayHelper.fromJavaArray((Object) deleteOp.toArray()));
        }
        // If new watermark is available
        if (watermarkInfo.getAvailable()) {
            int imageWidth = watermarkInfo.getImage().getWidth();
            int imageHeight = watermarkInfo.getImage().getHeight();

            // Create memory stream for image
            MemoryStream renderStream = new MemoryStream();
            watermarkInfo
                    .getImageInternal()
                    .save(renderStream,
                            watermarkInfo.getImageInternal().getRawFormat());
            // Add image into graphics object
            XForm walterMarkGraphics = XForm
                    .create(this, this.getEnginePage());
            walterMarkGraphics.getResources().getImages().addFromStream(renderStream);
            walterMarkGraphics.setBBox(new Rectangle(0, 0, imageWidth, imageHeight));

            walterMarkGraphics.getContents().clear();
            walterMarkGraphics.getContents().add(new GSave());
            XImage image = walterMarkGraphics.getResources().getImages().get_Item(
                    walterMarkGraphics.getResources().getImages().size()
            );
            // Inside the form, the image's unit square is scaled to imageWidth × imageHeight,
            // matching the BBox set above.
            walterMarkGraphics.getContents().add(
                    new ConcatenateMatrix(imageWidth, 0, 0, imageHeight, 0, 0));
            walterMarkGraphics.getContents().add(
                    new Do(image.getName()));
            walterMarkGraphics.getContents().add(new GRestore());

            // Define PieceInfo dictionary
            IPdfDictionary formDictionary = walterMarkGraphics.engineObject.toDictionary();
            IPdfDictionary pieceInfo = EngineHelper
                    .createDictionary((IPdfRegistrarOwner) formDictionary);
            IPdfDictionary adobeCompoundType = EngineHelper
                    .createDictionary((IPdfRegistrarOwner) pieceInfo);
            adobeCompoundType.add("Private", new PdfName("Watermark"));
            PdfString timeStamp = new PdfString(pieceInfo);
            EngineHelper.writeDate(DateTime
                    .getNow().toUniversalTime(), timeStamp);
            adobeCompoundType.add("LastModified", timeStamp);
            pieceInfo.add("ADBE_CompoundType", adobeCompoundType);
            formDictionary.add("PieceInfo", pieceInfo);

            // Register new template
            getResources().getForms().add(walterMarkGraphics);

            IOperandCommand artifactBegin = new BeginMarkedContentCommand();
            Dictionary properties = new Dictionary<>();
            properties.addItem("Subtype", new CommandOperand("Watermark"));
            properties.addItem("Type", new CommandOperand("Pagination"));
            GenericList operands = new GenericList<>();
            operands.addItem(new CommandOperand("Artifact"));
            operands.addItem(new CommandOperand(properties));
            CommandOperand[] tempOperands = new CommandOperand[operands
                    .size()];
            for (int i = 0; i < operands.size(); i++) {
                tempOperands[i] = (CommandOperand) operands.get(i);
            }
            artifactBegin.setOperands(tempOperands);

            // The begin operator takes the current count as its index and is appended at the end,
            // so the watermark is painted after, and thus over, existing content.
            int inserPos = getContents().size();
            getContents()
                    .add(Operator.create(inserPos, artifactBegin));
            getContents().add(new GSave());
            // Calculate matrix
            Rectangle box = watermarkInfo.getPosition();
            // Scale maps the pixel-sized form onto the target box: a 200 px image into a
            // 100-point-wide box gives xScale 0.5.
            double xScale = (box.getURX() - box.getLLX()) / imageWidth;
            double yScale = (box.getURY() - box.getLLY()) / imageHeight;
            // Set an image location
            getContents().add(new ConcatenateMatrix(xScale, 0, 0,
                    yScale, box.getLLX(), box.getLLY()));

            getContents().add(new Do(walterMarkGraphics.getName()));
            getContents().add(new GRestore());
            // End watermark artifact
            getContents().add(new EMC());
        }
    }

    /**
     * Removes all references of specific objects from the current page.
     *
     * @param resName Resource name
     */
    public void removeObjectReferences(String resName) {
        checkNotDisposed();
        removeObjectReferences(getContents(), resName);
    }

    /**
     * Removes all references of specific objects from the OperatorCollection
     * (page contents or XForm contents).
     *
     * @param collection OperatorCollection.
     * @param resName    Resource name.
     */
    public static void removeObjectReferences(OperatorCollection collection,
                                              String resName) {
        // Runs between beginOperation and endOperation; every Do with the given name is selected
        // and deleted by its index, and a null collection does nothing.
        ADocument.beginOperation();

        try {
            if (collection != null) {
                OperatorSelector selector = new OperatorSelector(new Do(resName));
                collection.accept(selector);
                for (Operator op : selector.getSelected()) {
                    collection.delete(op.getIndex());
                }
            }

        } finally {
            ADocument.endOperation();
        }
    }

    /**
     * Determines whether the resource is referenced on the page.
     *
     * @param resName Resource name.
     * @return Object has references on page.
     */
    boolean hasReferences(String resName) {
        checkNotDisposed();
        // True when at least one Do operator names the resource.
        return findReferences(resName).size() > 0;
    }

    /**
     * Finds all references of specific objects on the current page.
     *
     * @param resName Resource name
     * @return Found references
     */
    public List<Object> findReferences(String resName) {
        checkNotDisposed();
        return findReferences(getContents(), resName);
    }

    /**
     * Finds all references of specific objects in the OperatorCollection
     * (page contents or XForm contents).
     *
     * @param collection OperatorCollection.
     * @param resName    Resource name.
     * @return Found references
     */
    public static List<Object> findReferences(OperatorCollection collection,
                                              String resName) {
        // Returns the matching Do operators as a java list, or an empty list for a null
        // collection.
        ADocument.beginOperation();

        try {
            if (collection != null) {
                OperatorSelector selector = new OperatorSelector(new Do(resName));
                collection.accept(selector);
                return ListAdapter.toJavaList(
                        new ListAdapter(
                                ArrayHelper.fromJavaArray((Object) selector.getSelected()
                                        .toArray())));
            }
            return new ArrayList<>();
        } finally {
            ADocument.endOperation();
        }
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new ObjectDisposedException("Page");
        }
    }

    @Override
    public void close() {
        this.dispose();
    }

    /**
     * Free resources used by the object.
     */
    @Override
    @Deprecated
    public void dispose() {
        // freeMemory runs on every call; the first call also releases resources, nulls the cached
        // wrappers, the document and the engine page, and sets disposed, after which members
        // calling checkNotDisposed throw.
        freeMemory();

        if (!disposed) {
            Resources.release(this);

            resources = null;
            annotations = null;
            group = null;
            document = null;
            contentsAppender = null;
            rotationMatrix = null;
            annotationRunner = null;
            setEnginePage(null);

            disposed = true;
        }
    }

    /**
     * Marks each indirect object reachable from template in the table, recursing through arrays
     * and dictionary values except XObject entries; a marked object stops the walk, which also
     * ends cycles. Decoded data of each newly reached stream is disposed.
     */
    private void flushHeaderFooterOperators(IPdfPrimitive template, Dictionary<Integer, Integer> operatorsDictionary) {
        if (template.toObject() != null) {

            if (operatorsDictionary.containsKey(template.toObject().getObjectNumber())) {
                return;
            }

            if (template.toStream() != null) {
                template.toStream().getDecodedData().dispose();
            }

            operatorsDictionary.set_Item(template.toObject().getObjectNumber(), 1);
        }

        if (template.toArray() != null) {
            Iterator iterator = template.toArray().iterator();
            while (iterator.hasNext()) {
                flushHeaderFooterOperators((IPdfPrimitive) iterator.next(), operatorsDictionary);
            }
        } else if (template.toDictionary() != null) {
            for (String pictureName : template.toDictionary().getKeys()) {
                // Ignore XObjects for recursive call
                if (!"XObject".equals(pictureName)) {
                    flushHeaderFooterOperators(template.toDictionary().get(pictureName),
                            operatorsDictionary);
                }
            }
        }
    }

    /**
     * Find color space object
     *
     * @param colorSpaceName Color space name
     * @return Color space object
     */
    private IPdfObject findColorSpace(String colorSpaceName) {
        // Reads the cached resources field directly; only an indirect color space object is
        // returned, a direct value gives null.
        if (resources.getEngineDictionary().containsKey("ColorSpace")) {
            IPdfDictionary spaces = resources.getEngineDictionary().get("ColorSpace")
                    .toDictionary();
            if (spaces.containsKey(colorSpaceName)) {
                IPdfPrimitive colorSpace = spaces.getDirect(colorSpaceName);
                if (colorSpace.toObject() != null) {
                    return colorSpace.toObject();
                }
            }
        }

        return null;
    }

    /**
     * Mark color space used
     *
     * @param colorSpaceName            Color space name
     * @param operatorsOPGenerateDirect Used objects table
     */
    private void markColorSpaceUsed(String colorSpaceName, Dictionary<Integer, Integer> operatorsOPGenerateDirect) {
        // Marks the color space object and everything reachable from it.
        if (colorSpaceName != null) {
            IPdfObject targetSpace = findColorSpace(colorSpaceName);
            if (targetSpace != null) {
                flushHeaderFooterOperators(targetSpace, operatorsOPGenerateDirect);
                operatorsOPGenerateDirect.set_Item(targetSpace.getObjectNumber(), 1);
            }
        }
    }

    /**
     * For each operator, finds the resource it names (XObject for Do, Font for SelectFont, Shading
     * for ShFill, patterns from color operands, color spaces from color-space operators) and marks
     * what is reachable from it. Lookup tries the container's resources first, then the parent
     * dictionary in xobjects; form XObjects are walked recursively.
     */
    private void markOperatorsUsed(OperatorCollection collection, Dictionary<Integer, Integer> operatorsOPGenerateDirect,
                                   Resources resources, IPdfDictionary xobjects) {
        for (Operator operator : collection) {
            Object holder = null;
            IPdfPrimitive resource = null;
            String mediaHintName = null;
            IPdfDictionary resCollection = null;
            IPdfDictionary resourseXOds = null;

            // Check for inline image to mark resources associated with inline image dictionaries
            if (TypeHelper.isInstanceOf(operator, ID.class)) {
                List realizationParams = OperatorHelper.getImageParameters(
                        TypeHelper.castAs(operator, ID.class));
                for (int i = 0; i < realizationParams.size(); i++) {
                    CommandOperand param = ((CommandOperand) realizationParams.get(i))
                            .resolve();

                    if (param.type == 6 && "".equals(param.getStringValue()) && i + 1 < realizationParams.size()) {
                        ((CommandOperand) realizationParams.get(i + 1)).assign(param);
                        markColorSpaceUsed(
                                param.type == 6 ? param.getStringValue() : null,
                                operatorsOPGenerateDirect);
                    }
                }
            }

            // Fetch associated dictionary
            if (operator instanceof Do) {
                mediaHintName = TypeHelper.castAs(operator, Do.class)
                        .getName();
                if (resources.engineDict.containsKey("XObject")) {
                    resCollection = resources.engineDict.get("XObject")
                            .toDictionary();
                }
                if (xobjects != null && xobjects.containsKey("XObject")) {
                    resourseXOds = xobjects.get("XObject").toDictionary();
                }
            }
            if (operator instanceof SelectFont) {
                mediaHintName = TypeHelper.castAs(operator, SelectFont.class)
                        .getName();
                if (resources.engineDict.containsKey("Font")) {
                    resCollection = resources.engineDict.get("Font").toDictionary();
                }
                if (xobjects != null && xobjects.containsKey("Font")) {
                    resourseXOds = xobjects.get("Font").toDictionary();
                }
            }

            // Extract the pattern from color
            if (operator instanceof SetColorOperator
                    || operator instanceof SetColorSpaceStroke) {
                SetColorCommand colors = TypeHelper.castAs(operator.getCommand(),
                        SetColorCommand.class);
                if (colors != null) {
                    for (int i = 0; i < colors.getColorOperands().size(); i++) {
                        CommandOperand param = ((CommandOperand) colors.getColorOperands()
                                .get_Item(i)).resolve();
                        // Color operands of type 6 are looked up in the page Pattern dictionary;
                        // an unmarked pattern is marked and, when it is a stream, its contents are
                        // walked with its own resources and the page resources as parent.
                        if (param.type == 6 && this.resources.getEngineDictionary().containsKey("Pattern")) {
                            IPdfDictionary patterns = this.resources.getEngineDictionary().get("Pattern")
                                    .toDictionary();
                            String patternName = param.getStringValue();

                            if (patterns.containsKey(patternName)) {
                                // Get pattern object
                                IPdfPrimitive patternSpace = patterns.get(patternName);
                                IPdfObject patternStream = patternSpace.toObject();

                                if (patternStream != null &&
                                        !operatorsOPGenerateDirect.containsKey(patternStream.getObjectNumber())) {
                                    // Mark pattern used
                                    flushHeaderFooterOperators(patternSpace,
                                            operatorsOPGenerateDirect);

                                    // Pattern stream may contain own resources
                                    if (patternSpace.toStream() != null) {
                                        // A temporary XForm over the pattern stream lets its
                                        // contents be walked; it is disposed in finally.
                                        XForm form = new XForm(patternStream, true);
                                        try {
                                            markOperatorsUsed(form.getContents(),
                                                    operatorsOPGenerateDirect,
                                                    form.getResources(),
                                                    this.getResources().engineDict);
                                        } finally {
                                            if (form != null) {
                                                form.dispose();
                                            }
                                        }
                                    }
                                    operatorsOPGenerateDirect.set_Item(patternStream.getObjectNumber(), 1);
                                }
                            }

                        }
                    }
                }
            }

            // If used color space then mark it as used
            if (operator instanceof SetColorSpace
                    || operator instanceof SetColorSpaceStroke) {
                SetColorSpaceCommand colorSpace =
                        TypeHelper
                                .castAs(operator.getCommand(),
                                        SetColorSpaceCommand.class);
                if (colorSpace != null) {
                    String colorSpaceName = colorSpace.getColorSpaceName();
                    if (colorSpaceName != null) {
                        markColorSpaceUsed(colorSpaceName,
                                operatorsOPGenerateDirect);
                    }
                }
            } else if (TypeHelper.isInstanceOf(operator, ShFill.class)) {
                mediaHintName = TypeHelper.castAs(operator, ShFill.class)
                        .getName();
                if (resources.engineDict.containsKey("Shading")) {
                    resCollection = resources.engineDict.get("Shading")
                            .toDictionary();
                }
                if (xobjects != null && xobjects.containsKey("Shading")) {
                    resourseXOds = xobjects.get("Shading").toDictionary();
                }
            }

            // Get resource from container resources or from parent resources
            if (resCollection != null && resCollection.containsKey(mediaHintName)) {
                resource = resCollection.get(mediaHintName);
            } else if (resourseXOds != null && resourseXOds.containsKey(mediaHintName)) {
                resource = resourseXOds.get(mediaHintName);
            }

            if (resource != null) {
                IPdfObject objectStream = resource.toObject();
                // Already marked objects are skipped, which stops repeated walks of forms used
                // more than once or referring to each other.
                if (objectStream != null && operatorsOPGenerateDirect.containsKey(objectStream.getObjectNumber())) {
                    continue;
                }

                flushHeaderFooterOperators(resource,
                        operatorsOPGenerateDirect);
                IPdfObject markedStream = resource.toObject();
                if (markedStream != null) {
                    operatorsOPGenerateDirect.set_Item(markedStream.getObjectNumber(), 1);

                    // If resource is form xobject then recurse into its contents
                    if (markedStream.toDictionary() != null &&
                            markedStream.toDictionary().containsKey("Type") &&
                            markedStream.toDictionary().containsKey("Subtype") &&
                            "XObject".equals(markedStream
                                    .toDictionary().get("Type").toName()
                                    .toString()) &&
                            "Form".equals(markedStream.toDictionary().get("Subtype")
                                    .toName().toString())) {
                        // The form is fetched by name from the container resources, walked with
                        // its own resources or, if it has none, the container's, then disposed.
                        XForm form = resources
                                .getForms().get_Item(mediaHintName);
                        if (form != null) {
                            Resources formResources = form
                                    .getResourcesField();
                            if (formResources == null) {
                                formResources = resources;
                            }

                            markOperatorsUsed(
                                    form.getContents(),
                                    operatorsOPGenerateDirect,
                                    formResources,
                                    this.getResources().engineDict);

                            form.dispose();
                        }
                        Object released = null;
                    }
                }
            }
        }
    }

    /**
     * For annotations with a certain entry, each appearance form is walked with its own resources
     * and def as parent.
     */
    private void markAnnotationsUsed(Dictionary<Integer, Integer> table, IPdfDictionary def) {
        Iterator iterator = getAnnotations().iterator();
        while (iterator.hasNext()) {
            Annotation annotation = (Annotation) iterator.next();
            if (annotation.getEngineDict().containsKey("")) {
                Iterator keys = annotation.getAppearance().getKeys().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    XForm appearance = annotation.getAppearance()
                            .get_Item(key);
                    markOperatorsUsed(appearance.getContents(), table,
                            appearance.getResources(), def);
                }
            }
        }
    }

    public void fillUsedObjectsTable(Dictionary<Integer, Integer> table, IPdfDictionary def) {
        // First pass of unused-resource removal: mark from page contents, then from annotation
        // appearances; deleteUnusedResources is the second pass and takes the same table.
        markOperatorsUsed(this.getContents(), table, this.getResources(), def);
        markAnnotationsUsed(table, def);
    }

    /**
     * Removes indirect entries whose object number is not in the table, also from the engine
     * registrar. Names are removed after the loop so the keys are not changed while being
     * enumerated; direct entries are never removed.
     */
    void deleteUnusedEntries(IPdfDictionary resourceCategory, Dictionary<Integer, Integer> table) {
        if (resourceCategory == null) {
            return;
        }

        GenericList itemsForRemoval = new GenericList<>();

        for (String resourceName : resourceCategory.getKeys()) {
            IPdfObject image = resourceCategory.get(resourceName)
                    .toObject();
            if (image != null && !table.containsKey(image.getObjectNumber())) {
                itemsForRemoval.addItem(resourceName);
                this.getEnginePage().getRegistrar().removeEntry(
                        this.getEnginePage().getRegistrar().findEntry(image));
            }
        }

        Iterator iterator = itemsForRemoval.iterator();
        while (iterator.hasNext()) {
            resourceCategory.remove((String) iterator.next());
        }
    }

    public void deleteUnusedResources(
            Dictionary<Integer, Integer> operatorsOPGenerateDirect) {
        // Cleans only the XObject, Font, Pattern and ColorSpace categories; Shading and other
        // categories are left as they are.
        IPdfDictionary resourceCategory = null;
        if (this.getResources().engineDict.containsKey("XObject")) {
            resourceCategory = this.getResources().engineDict.get(
                    "XObject").toDictionary();
        }

        IPdfDictionary fonts = null;
        if (this.getResources().engineDict.containsKey("Font")) {
            fonts = this.getResources().engineDict.get(
                    "Font").toDictionary();
        }

        IPdfDictionary patterns = null;
        if (this.getResources().engineDict.containsKey("Pattern")) {
            patterns = this.getResources().engineDict.get(
                    "Pattern").toDictionary();
        }

        IPdfDictionary colorSpaces = null;
        if (this.getResources().engineDict.containsKey("ColorSpace")) {
            colorSpaces = this.getResources().engineDict.get(
                    "ColorSpace").toDictionary();
        }

        deleteUnusedEntries(resourceCategory, operatorsOPGenerateDirect);
        deleteUnusedEntries(fonts, operatorsOPGenerateDirect);
        deleteUnusedEntries(patterns, operatorsOPGenerateDirect);
        deleteUnusedEntries(colorSpaces, operatorsOPGenerateDirect);
    }

    /**
     * Clear all contents of the page.
     */
    public void clearContents() {
        // Replace page contents with an empty stream
        PdfStream lEmpty = new PdfStream(
                (IPdfRegistrarOwner) TypeHelper.castAs(getEnginePage(), IPdfRegistrarOwner.class));

        // A new indirect object from the registrar wraps an empty stream; it replaces Contents in
        // the page dictionary and in the contents holder, and the cached collection is dropped so
        // getContents rebuilds from the empty stream.
        PdfObject c = new PdfObject(
                TypeHelper.castAs(getEnginePage(), IPdfRegistrarOwner.class),
                TypeHelper.castAs(getEnginePage(), IPdfRegistrarOwner.class).getRegistrar().allocateObjectNumber(),
                0, lEmpty);
        TypeHelper.castAs(getEnginePage(), IPdfPrimitive.class)
                .toDictionary().set("Contents", c);
        TypeHelper.castAs(getEnginePage().getContentsHolder(),
                PageContents.class).setContents(c);
        // Reset contents collection
        contents = null;
    }

    /**
     * The collection of page's artifacts.
     */
    public ArtifactCollection getArtifacts() {
        if (artifacts == null) {
            artifacts = new ArtifactCollection(this);
        }
        return artifacts;
    }

    private ArtifactCollection artifacts;

    /**
     * The page actions collection.
     */
    public PageActionCollection getActions() {
        if (actions == null) {
            // Built on the page's indirect object on first use.
            actions = new PageActionCollection(TypeHelper
                    .castAs(getEnginePage(), IPdfPrimitive.class).toObject());
        }
        return actions;
    }

    private PageActionCollection actions;

    /**
     * Converts color page to grayscale.
     */
    public final void makeGrayscale() {
        // Delegates entirely to RgbToDeviceGrayConversionStrategy on this page.
        new RgbToDeviceGrayConversionStrategy().convert(this);
    }

    @Override
    public void freeMemory() {
        // Disposes the contents collection and lets resources free their memory while keeping the
        // resources wrapper.
        if (contents != null) {
            contents.dispose();
            contents = null;
        }

        if (resources != null) {
            getResources().freeMemory();
        }
    }

    /**
     * Logging notification
     *
     * @param message Message to be logged in page notifications
     */
    void logNotification(String message) {
        // Does nothing unless the document enables notification logging; the log is created with
        // the first message.
        if (!document.isEnableNotificationLogging()) {
            return;
        }

        if (notificationLog == null) {
            notificationLog = new NotificationLog();
        }

        notificationLog.appendLine(message);
    }

    /**
     * Notifications arose during page processing.
     *
     * @return
     */
    public String getNotifications() {
        // Empty text when nothing was logged.
        return notificationLog == null ? StringHelper.EMPTY :
                notificationLog.toString();
    }

    private NotificationLog notificationLog = null;

    /**
     * Writes the page to xml.
     *
     * @param writer Writer.
     */
    void writeToXml(XmlWriter writer) {
        // Writes nothing for a page with no paragraphs, header or footer. Otherwise: page id,
        // background attributes from the first artifact when it is a BackgroundArtifact, header,
        // footer, non-default page info, then each paragraph.
        if (this.getParagraphs().getCount() == 0 &&
                this.getHeader() == null &&
                this.getFooter() == null) {
            return;
        }

        writer.writeStartElement("Page");

        if (pageId != null) {
            writer.writeAttribute("", pageId);
        }

        if (this.getArtifacts().size() > 0) {
            BackgroundArtifact artifact =
                    TypeHelper.castAs(this.getArtifacts().get_Item(1), BackgroundArtifact.class);

            if (artifact != null) {
                if (artifact.getBackgroundImageInternal() != null) {
                    MemoryStream memoryStream = new MemoryStream();
                    ImageResourceHelper.saveImage(
                            artifact.getBackgroundImageInternal(), memoryStream);
                    // The background image is saved into memory and written as Base64, which
                    // readFromParser decodes back into a stream.
                    writer.writeAttribute("BackgroundImage", Base64Helper
                            .toBase64String(memoryStream.toArray()));
                }

                if (Color.op_Inequality(
                        Color.fromRgb(artifact.getBackgroundColor()), Color.Empty)) {
                    writer.writeAttribute("BackgroundColor", artifact.getBackgroundColor()
                            .toString());
                }
            }
        }

        if (this.getHeader() != null) {
            writer.writeStartElement("Header");
            this.getHeader().writeToXml(writer);
            writer.writeEndElement();
        }

        if (this.getFooter() != null) {
            writer.writeStartElement("Footer");
            this.getFooter().writeToXml(writer);
            writer.writeEndElement();
        }

        if (!getPageInfo().isDefaultInfo()) {
            this.getPageInfo().writeToXml(writer);
        }
        Iterator iterator = this.getParagraphs().iterator();
        while (iterator.hasNext()) {
            ((BaseParagraph) iterator.next()).writeToXml(writer);
        }

        writer.writeEndElement();
    }

    /**
     * Reads page content from xml
     *
     * @param parser the xml parser
     */
    void readFromParser(XmlReader parser) {
        // Reads page attributes first, matched through commandIndex positions 42–45, then child
        // nodes until the Page end element; two attribute names both set the page id.
        int attrLen = parser.getAttributeCount();
        String attr;

        for (int i = 0; i < attrLen; i++) {
            parser.moveToAttribute(i);
            switch (commandIndex.indexOf(parser.getName())) {
                case 42:
                    attr = parser.getValue();
                    this.setPageId(attr);
                    break;
                case 43:
                    String attr1 = parser.getValue();
                    this.setPageId(attr1);
                    break;
                case 44:
                    BackgroundArtifact backgroundColor =
                            new BackgroundArtifact();
                    backgroundColor.setBackgroundColor(Color.parse(
                            parser.getValue())
                            .toRgb());
                    this.getArtifacts().add(backgroundColor);
                    break;
                case 45:
                    BackgroundArtifact backgroundImage =
                            new BackgroundArtifact();
                    backgroundImage
                            .setBackgroundImageStream(
                                    new MemoryStream(Base64Helper
                                            .fromBase64String(parser.getValue())));
                    this.getArtifacts().add(backgroundImage);
                    break;
                default:
                    break;
            }
        }

        // After page info the reader is already positioned on the next node
        boolean isPageInfo = false;
        while (true) {
            // PageInfo.readFromXml leaves the reader on the next node, so the following iteration
            // skips read() instead of stepping past it.
            if (!isPageInfo && !parser.read()) {
                return;
            }
            isPageInfo = false;
            // Node type 1 starts a child element; type 15 named Page ends the loop.
            switch (parser.getNodeType()) {
                case 1:
                    switch (commandIndex.indexOf(parser.getName())) {
                        case 46:
                            this.getPageInfo().readFromXml(parser);
                            isPageInfo = true;
                            break;
                        case 47:
                            this.setHeader(new HeaderFooter());
                            this.getHeader().readFromXml(parser);
                            break;
                        case 48:
                            this.setFooter(new HeaderFooter());
                            this.getFooter().readFromXml(parser);
                            break;
                        default:
                            // Other element names go to ParagraphLayouter.createParagraph; a null
                            // result means the name is unknown and the element is skipped.
                            BaseParagraph paragraph =
                                    ParagraphLayouter.createParagraph(parser.getName());

                            if (paragraph == null) {
                                break;
                            }

                            paragraph.readFromXml(parser);
                            this.getParagraphs().add(paragraph);
                            break;
                    }
                    break;
                case 15:
                    if ("Page".equals(parser.getName())) {
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Get bitmap representation of actual page.
     *
     * @param resolution Resolution of producing image.
     * @return Byte array.
     */
    public byte[] asByteArray(Resolution resolution) {
        // Renders through a BmpDevice at the given resolution into memory; the stream is disposed
        // after its bytes are copied.
        ImageDevice device = new BmpDevice(resolution);
        MemoryStream ms = new MemoryStream();
        try {
            device.processInternal(this, ms);
            return ms.toArray();
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    /**
     * Get xml representation of actual page.
     *
     * @return Xml string.
     */
    public String asXml() {
        // Wraps the page in a Document root; non-default page info is written both at document
        // level and inside the page, and a page with no paragraphs, header or footer gives an
        // empty root.
        StringWriter sw = new StringWriter();
        XmlWriter writer = new XmlWriter(sw);
        writer.writeProcessingInstruction("xml", "version='1.0' encoding='utf-8'");
        writer.writeStartElement("Document");
        writer.writeAttribute("", "Aspose.PDF");

        // Only if custom page information is present
        if (!getPageInfo().isDefaultInfo()) {
            this.getPageInfo().writeToXml(writer);
        }

        // Write the page
        this.writeToXml(writer);
        writer.writeEndElement();
        writer.close();
        return sw.toString();
    }

    /**
     * Forces the resources of the page to be recreated.
     */
    void resetResources() {
        // The next getResources builds a new wrapper.
        this.resources = null;
    }

    /**
     * Get collection of fields based on annotations order.
     *
     * @return Field collection.
     */
    public List<Field> getFieldsInTabOrder() {
        // For each annotation in page order, scans all form widgets and adds each Field with the
        // same object number, so the result follows the annotation order; cost grows with
        // annotations times fields.
        GenericList result = new GenericList<>();

        for (Annotation annotation : getAnnotations()) {
            // Search the annotation in form fields
            Iterator iterator = this.document.getForm().iterator();
            while (iterator.hasNext()) {
                WidgetAnnotation formAnnotation = (WidgetAnnotation) iterator.next();
                if (formAnnotation instanceof Field) {
                    Field field = (Field) formAnnotation;

                    if (field.getEngineObj()
                            .getObjectNumber() == annotation.getEngineObj()
                            .getObjectNumber()) {
                        result.addItem(field);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Gets zoom value of UserUnit.
     *
     * @return Zoom value
     */
    public final double getUserUnit() {
        // Defaults to 1 when UserUnit is absent or not a number.
        double userSpaceUnit = 1;
        IPdfPrimitive obj = enginePage.getPageInformation()
                .getUserUnit();
        if (obj != null && obj.toNumber() != null) {
            userSpaceUnit = obj.toNumber().toDouble();
        }

        return userSpaceUnit;
    }

    /*
     * Sets zoom value of UserUnit; non-positive value removes the entry.
     */
    public final void setUserUnit(double value) {
        // Zero or negative removes the entry, so getUserUnit then returns 1.
        if (value <= 0.0) {
            TypeHelper.castAs(enginePage, IPdfPrimitive.class).toDictionary()
                    .remove("UserUnit");
        } else {
            TypeHelper.castAs(enginePage, IPdfPrimitive.class).toDictionary()
                    .set("UserUnit", new PdfNumber(value));
        }
    }

    /**
     * Stores the last time this page was modified.
     */
    final void syncLastModified() {
        // Return if the page is not attached to a document.
        if (enginePage == null) {
            return;
        }

        // Acts only when PieceInfo exists and the page lacks LastModified: it copies LastModified
        // from the first dictionary value in PieceInfo, or otherwise writes the current UTC date.
        PageInformation resource = enginePage.getPageInformation();

        if (resource.getPieceInfo() != null && resource.getLastModified() == null) {
            EngineNode page =
                    TypeHelper.castAs(enginePage, EngineNode.class);
            if (page == null) {
                return;
            }

            IPdfDictionary pieceInfo = enginePage.getPageInformation().getPieceInfo();
            IPdfDictionary entry = null;
            // Advances until a dictionary value is found or entries run out; the iterator is
            // disposed when it is IDisposable.
            Iterator iterator = pieceInfo.iterator();
            try {
                // Find the first dictionary entry of the piece info
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    entry = ((IPdfPrimitive) ((KeyValuePair) iterator.next())
                            .getValue()).toDictionary();
                } while (entry == null);
            } finally {
                if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            IPdfPrimitive pvalue = entry != null ? entry.get("LastModified") : null;
            if (pvalue != null) {
                page.toDictionary().set("LastModified", document.getDefaultCopier().duplicate(pvalue));
            } else {
                IDocumentContext catalog = EngineHelper
                        .getDocumentContext((IPdfRegistrarOwner) page);
                // Store the current date and time
                EngineDate now = EngineHelper.createDate(DateTime
                        .getNow().toUniversalTime(), TypeHelper.castAs(
                        catalog, IDocumentContext.class));
                try {
                    page.toDictionary().set("LastModified", now.toPrimitive());
                } finally {
                    if (now != null) {
                        now.dispose();
                    }
                }
            }
        }
    }

    /**
     * Removes the transparency group of the page.
     */
    final void removeTransparencyGroup() {
        // Removes Group only for a transparency group; the cached Group wrapper is kept.
        if (getGroup() != null && getGroup().isTransparency()) {
            EngineNode page = TypeHelper.castAs(enginePage, EngineNode.class);
            IPdfDictionary dictionary = page != null ? page.toDictionary() : null;
            if (dictionary != null) {
                dictionary.remove("Group");
            }
        }
    }

    /**
     * Moves the page content into a form, clears the page and redraws the form through a scaling
     * matrix. Example: 612 × 792 to 306 × 396 gives scale 0.5 and 0.5. For 90 and 270 rotation
     * width and height are swapped first, each box already defined is reset, and annotations whose
     * flags lack bit value 8 follow the matrix.
     */
    public final void resize(PageSize newSize) {
        double scaleX = newSize.getWidth() / getMediaBox().getWidth();
        double scaleY = newSize.getHeight() / getMediaBox().getHeight();

        // Create template
        XForm template = XForm.createNewForm(this, document);
        template.getContents().insert(1, new GSave());
        template.getContents().add(new GRestore());
        // Copy boundaries
        template.setBBox(getMediaBox());
        // Register template in resources
        getResources().getForms().add(template);
        // Replace existing contents with template
        clearContents();

        // Create transformation matrix
        Matrix matrix = new Matrix(new double[]{scaleX, 0, 0, scaleY, 0, 0});

        Rectangle box = PdfPageEditor.getPageRectangle(this);
        Rectangle transformedRect = matrix.transform(new Rectangle(box.getLLX(),
                box.getLLY(), box.getURX(), box.getURY()));
        // e and f move the scaled page rectangle to the origin: a box starting at 10, 10 scaled by
        // 0.5 starts at 5, 5, so e and f become −5.
        matrix.setE(-transformedRect.getLLX());
        matrix.setF(-transformedRect.getLLY());

        if ((getRotate() == Rotation.on270)
                || (getRotate() == Rotation.on90)) {
            newSize = new PageSize(newSize.getHeight(), newSize.getWidth());
        }

        // Set new page dimensions
        setMediaBox(new Rectangle(0, 0, newSize.getWidth(), newSize
                .getHeight()));

        if (PdfPageEditor.isBoxDefined(this, "CropBox")) {
            setCropBox(new Rectangle(0, 0, newSize.getWidth(), newSize
                    .getHeight()));
        }
        if (PdfPageEditor.isBoxDefined(this, "")) {
            setArtBox(new Rectangle(0, 0, newSize.getWidth(), newSize
                    .getHeight()));
        }
        if (PdfPageEditor.isBoxDefined(this, "BleedBox")) {
            setBleedBox(new Rectangle(0, 0, newSize.getWidth(), newSize
                    .getHeight()));
        }
        if (PdfPageEditor.isBoxDefined(this, "TrimBox")) {
            setTrimBox(new Rectangle(0, 0, newSize.getWidth(), newSize
                    .getHeight()));
        }
        // Create operators
        GenericList operators = new GenericList<>();
        operators.addItem(new GSave());
        operators.addItem(new ConcatenateMatrix(matrix));
        operators.addItem(new Do(template.getName()));
        operators.addItem(new GRestore());
        // Add operators to contents
        getContents().add(operators);
        // Modify annotations according to new page sizes
        for (Annotation annotation : this.getAnnotations()) {
            if ((annotation.getFlags() & 8) == 0) {
                annotation.changeAfterResize(matrix);
            }
        }
    }

    /**
     * Action to perform before each page generating iteration.
     * Any modifications on the page will be reflected in output document.
     */
    public static abstract class BeforePageGenerate extends MulticastDelegate {
        /**
         * Handlers receive the page being generated; beginInvoke runs invoke through AsyncInvoker
         * with the callback and state, and endInvoke completes the call through AsyncInvoker.end.
         */
        public abstract void invoke(Page page);

        final IAsyncResult beginInvoke(final Page page, AsyncCallback callback, Object state) {
            return AsyncInvoker.begin(new AsyncTask(this, callback, state) {
                @Override
                public void run() {
                    BeforePageGenerate.this.invoke(page);
                }
            });
        }

        final void endInvoke(IAsyncResult result) {
            AsyncInvoker.end(this, result);
        }
    }

    /**
     * DeviceTracker created in the constructor; extractOperatorsInternal registers each output
     * device with it, and dispose sets it to null.
     */
    private DeviceTracker annotationRunner;
}
