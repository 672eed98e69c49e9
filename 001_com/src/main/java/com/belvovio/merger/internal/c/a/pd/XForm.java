/*
 * Wraps an indirect PDF stream object as a Form XObject and reads or writes its dictionary
 * entries: BBox, Matrix, Name, StructParent and Resources. The static factories build new forms
 * either as an empty stream or from a page, copying the page's content bytes or operators plus its
 * resources through a Copier. The content operator collection and the Resources wrapper are built
 * lazily from engineObj and shared until dispose or freeMemory drops them. getRectangle walks the
 * operators while tracking the transformation matrix, and unions the bounds of each drawn XObject
 * with the text bounds. It caches the result on first use.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.common.MetadataHolder;
import com.belvovio.merger.internal.c.a.pd.internal.engine.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.EngineArray;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfNumber2;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfStreamObject;
import com.belvovio.merger.internal.c.a.pd.internal.factory.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.filters.ByteArrayFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.DecodeParamsAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.EncodingFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.EncodingWriterFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericStack;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.streams.ContentStreamReader;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public final class XForm implements MetadataHolder, Disposable, PageContainer {

    private static final Logger logger = LoggerFactory.getLogger(XForm.class.getName());

    /**
     * Underlying indirect stream object. The constructor guarantees it is non-null and has a
     * stream, so the accessors dereference it without checks.
     */
    PdfIndirectObject engineObj;
    /**
     * Lazily created wrapper over the Resources entry. It is rebuilt by setResources and cleared
     * by dispose and clearResources.
     */
    Resources resources;
    private OperatorCollection contents = null;
    /**
     * Owning document wrapper, set in the constructor; the page-based factories overwrite it with
     * the source page's document.
     */
    IDocument document = null;

    private XFormCollection formCollection;

    public PdfIndirectObject getEngineObj() {
        return engineObj;
    }

    @Override
    public OperatorCollection getContents() {
        // Built on first call and reused until freeMemory disposes it, so callers share one
        // operator list.
        if (contents == null) {
            contents = new OperatorCollection(engineObj, this);
        }
        return contents;
    }

    private Opi opi;

    public Opi getOpi() {
        if (opi == null) {
            opi = new Opi(this);
        }
        return opi;
    }

    public Rectangle getBBox() {
        // BBox must be exactly four numbers (llx, lly, urx, ury). A missing entry, a wrong length
        // or a non-numeric element throws rather than returning a default.
        List2 arr = DictionaryValues.getArray(engineObj.getStream(), "BBox");

        if (arr != null && arr.size() == 4 && arr.get_Item(0) instanceof PdfNumber && arr.get_Item(1) instanceof PdfNumber && arr.get_Item(2) instanceof PdfNumber && arr.get_Item(3) instanceof PdfNumber) {
            Rectangle dRet = new Rectangle(
                    PdfNumber.toDouble(TypeCast.cast(arr.get_Item(0), PdfNumber.class)),
                    PdfNumber.toDouble(TypeCast.cast(arr.get_Item(1), PdfNumber.class)),
                    PdfNumber.toDouble(TypeCast.cast(arr.get_Item(2), PdfNumber.class)),
                    PdfNumber.toDouble(TypeCast.cast(arr.get_Item(3), PdfNumber.class)));

            return dRet;
        }
        throw new ArgumentException2("Invalid XForm object");
    }

    public void setBBox(Rectangle value) {
        // Builds a fresh four-number array each time, replacing any existing BBox entry outright.
        PdfArray arr = new EngineArray(engineObj);
        arr.put(new PdfNumber(value.getLLX()));
        arr.put(new PdfNumber(value.getLLY()));
        arr.put(new PdfNumber(value.getURX()));
        arr.put(new PdfNumber(value.getURY()));
        engineObj.getStream().put("BBox", arr);
    }

    public String getName() {
        return DictionaryValues.getString(engineObj.getDictionary(), "Name");
    }

    public void setName(String value) {
        // Passing null removes the entry, so getName will then see it as absent.
        if (value == null) {
            engineObj.getStream().remove("Name");
        } else {

            engineObj.getStream().put("Name", new PdfNameValue(value));
        }
    }

    public final String getIT() {
        return DictionaryValues.getString(engineObj.getDictionary(), "IT");
    }

    public final String getSubtype() {
        return DictionaryValues.getString(engineObj.getDictionary(), "Subtype");
    }

    final PdfDictionary getPieceInfo() {
        PdfObject pi = engineObj.getDictionary().get("PieceInfo");

        // Resolves the entry to its dictionary form; null when the key is absent.
        return pi != null ? pi.getDictionary() : null;
    }

    public Matrix getMatrix() {
        // optional Matrix entry: six numbers mapping form space into user space
        List2 mtx = DictionaryValues.getArray(engineObj.getStream(), "Matrix");

        // An absent Matrix gives null, not an identity matrix, so callers must handle the missing
        // case.
        if (null != mtx) {
            if (mtx.size() != 6) {
                throw new ArgumentException2("Invalid Matrix entry");
            }

            // Every element is checked before any is converted, so a bad entry throws instead of
            // yielding a partial matrix.
            for (int i = 0; i < 6; i++) {
                if (TypeCast.cast(mtx.get_Item(i), PdfNumber2.class) == null) {
                    throw new ArgumentException2("Matrix array has incorrect elements");
                }
            }

            return new Matrix(new double[]{PdfNumber.toDouble(TypeCast.cast(mtx.get_Item(0), PdfNumber.class)),
                    PdfNumber.toDouble(TypeCast.cast(mtx.get_Item(1), PdfNumber.class)),
                    PdfNumber.toDouble(TypeCast.cast(mtx.get_Item(2), PdfNumber.class)),
                    PdfNumber.toDouble(TypeCast.cast(mtx.get_Item(3), PdfNumber.class)),
                    PdfNumber.toDouble(TypeCast.cast(mtx.get_Item(4), PdfNumber.class)),
                    PdfNumber.toDouble(TypeCast.cast(mtx.get_Item(5), PdfNumber.class))});
        }
        return null;
    }

    public void setMatrix(Matrix value) {
        // Always writes the entry; unlike setName there is no null path, so a null value fails on
        // the call.
        engineObj.getStream().put("Matrix", value.getMatrix(engineObj));
    }

    Integer[] getStructParent() {
        // Returns a one-element array whose slot holds the integer value, or null when the key is
        // absent (new Integer[1] starts with a null slot).
        if (engineObj.getDictionary().hasKey("StructParent")) {
            return new Integer[]{engineObj.getDictionary().get("StructParent").asNumber().toInt()};
        }

        return new Integer[1];
    }

    final void setStructParent(Integer[] value) {
        // A null first element removes StructParent; otherwise the value is stored as a number.
        if (value[0] == null) {
            engineObj.getStream().remove("StructParent");
        } else {
            engineObj.getStream().put("StructParent", new PdfNumber(value[0].intValue()));
        }
    }

    final XFormCollection getFormCollection() {
        return formCollection;
    }

    final void setFormCollection(XFormCollection value) {
        formCollection = value;
    }

    /**
     * Attached resources of the form.
     * Created when the dictionary has a Resources entry or {@code lazyCreate} is set; otherwise null if not created yet.
     */
    public final Resources getResources(boolean lazyCreate) {
        // Example: with no Resources entry, getResources(false) returns null, while
        // getResources(true) creates a wrapper through Resources.create. Once set, the field is
        // returned whatever the flag.
        if (resources == null && (engineObj.getDictionary().hasKey("Resources") || lazyCreate))
        {
            resources = Resources.create(this);
        }
        return resources;
    }

    @Override
    public Resources getResources() {
        return getResources(true);
    }

    @Override
    public final Resources getResourcesField() {

        // Same as getResources(false): only wraps an existing Resources entry and never creates
        // one.
        if (resources == null && engineObj.getDictionary().hasKey("Resources")) {
            resources = Resources.create(this);
        }
        return resources;
    }

    XForm(PdfIndirectObject enginePdfObj) {
        this(enginePdfObj, false);
    }

    /**
     * For given pdf stream object creates {@code XForm} object.
     *
     * @param enginePdfObj pdf-Form-XObject as indirect {@code PdfObject}.
     * @param defOK        If false, missing Type, Subtype and FormType entries
     *                     are added to the stream dictionary.<br>
     */
    XForm(PdfIndirectObject enginePdfObj, boolean defOK) {
        // Null input and non-stream objects are rejected with ArgumentException2 before any
        // dictionary is touched.
        if (null == enginePdfObj) {
            throw new ArgumentException2("XForm object cant be null.");
        }

        engineObj = enginePdfObj;
        document = engineObj.getPdfDocument().getDocumentWrapper();

        PdfStream dic = engineObj.getStream();
        if (null == dic) {
            throw new ArgumentException2("XForm object must represent pdf stream.");
        }

        // When defOK is false, missing Type, Subtype and FormType get defaults (XObject, Form, 1).
        // Keys already present are left unchanged.
        if (!defOK) {
            if (!dic.hasKey("Type")) {
                dic.set("Type", new PdfNameValue("XObject"));
            }
            if (!dic.hasKey("Subtype")) {
                dic.set("Subtype", new PdfNameValue("Form"));
            }
            if (!dic.hasKey("FormType")) {
                dic.set("FormType", new PdfNumber(1.0));
            }
        }

        document = engineObj.getPdfDocument().getDocumentWrapper();
    }

    public static XForm createNewForm(PdfDocument doc) {
        // Only Subtype is set here; the XForm constructor below runs with defOK false and adds
        // Type and FormType.
        PdfStream dict1 = new PdfStreamObject(doc);
        dict1.set("Subtype", new PdfNameValue("Form"));

        // Registers the stream as an indirect object under the next free object id with generation
        // 0.
        PdfIndirectObject newObj = EmbeddedFileFactory.create(doc, doc.getObjectIdentifiers().nextId(), 0, dict1);
        return new XForm(newObj);
    }

    public boolean containsOwnResources() {
        return engineObj.getStream().hasKey("Resources");
    }

    void setResources(PdfObject value) {
        // An indirect reference is replaced by the dictionary it points to, so the form stores a
        // direct dictionary.
        if (value instanceof PdfIndirectObject) {
            value = TypeCast.cast(value.getIndirect().getValue(), PdfDictionary.class);
        }

        // Anything that is not a dictionary at this point is replaced by a new DictionaryObject,
        // so a Resources dictionary is always written.
        if (TypeCast.cast(value, PdfDictionary.class) == null) {
            value = new DictionaryObject(TypeCast.cast(engineObj, PdfDocument.class));
        }

        engineObj.getStream().put("Resources", value);
        // The wrapper is recreated after the put so it reflects the newly stored dictionary rather
        // than any earlier one.
        resources = Resources.create(this);
    }

    /// Creates instance of XForm object holding copies of the page's resources and operators.
    static XForm createFormFromPage(Page src, PdfDocument dox, Copier copier) {
        XForm form = XForm.createNewForm(dox);

        // if page has Resource
        if (TypeCast.cast(src.getEnginePage(), PdfIndirectObject.class).getDictionary().hasKey("Resources")) {
            // Page-level Resources take priority and are duplicated through the copier rather than
            // shared.
            form.setResources(copier.duplicate(TypeCast.cast(src.getEnginePage(), PdfIndirectObject.class).getDictionary().get("Resources")));
        } else {
            // search page catalog parent chain
            PdfDictionary catalog = src.document.getEngineDoc().getCatalog().getDictionary();
            // Fallback reads only the Resources of the catalog's root Pages node, not of any
            // intermediate node on the page's parent chain.
            PdfDictionary pagesEntry = catalog.get("Pages").getDictionary();
            if (pagesEntry.hasKey("Resources")) {
                form.setResources(copier.duplicate(pagesEntry.get("Resources")));
            }
        }

        // copy all operators to form
        Iterator iterator = src.getContents().iterator();
        // Operators are added one at a time to the form's own lazily created collection, so the
        // page's content is replayed rather than copied as raw bytes.
        while (iterator.hasNext()) {
            Object oper = iterator.next();
            form.getContents().add((Operator) oper);
        }

        // The form's BBox equals the page's media box, so content outside that box is clipped when
        // the form is drawn.
        form.setBBox(src.getMediaBox());
        form.document = src.document;
        return form;
    }

    private static Stream encodeStream(Stream str, ByteArrayFilter bf) {
        MemoryStream2 overStr = new MemoryStream2();

        // Rewinds first so the whole source is encoded no matter where its read position was left.
        str.seek(0, 0);
        byte[] byteBuffer = new byte[1024];
        int bytesRead = 0;
        // Reads in 1024-byte chunks until read returns 0 or less, collecting everything in memory
        // before a single encode call.
        while ((bytesRead = str.read(byteBuffer, 0, byteBuffer.length)) > 0) {
            overStr.write(byteBuffer, 0, bytesRead);
        }

        byte[] dec = bf.encode(overStr.toByteArray());
        return new MemoryStream2(dec);
    }



    /*Creates instance of XForm object using given page content streams and others attached resources.
	                        Resources entry of page object attached to resulted xform.*/
    public static XForm createNewForm(Page src, PdfDocument dox, Copier copier) {
        PdfStream streamDictionary = new PdfStreamObject(dox);

        // The same selector value is passed to both factories, giving a matching filter and
        // encoder for the joined content written below.
        EncodingFilter filter = DecodeParamsAdapter.create(2);
        ByteArrayFilter encodeFilter = EncodingWriterFactory.create(2);

        DictionaryObject streamResources = new DictionaryObject(dox);

        PdfObject src1 = TypeCast.cast(src.getEnginePage(), PdfObject.class);
        PdfDictionary srcDict = src1 != null ? src1.getDictionary() : null;

        if (srcDict != null) {
            PdfObject contentsObj = srcDict.get("Contents");

            // A single content stream is copied directly into the new stream dictionary by the
            // copier.
            if (contentsObj != null && contentsObj.getStream() != null) {
                copier.copyStream(contentsObj.getStream(), streamDictionary);
            } else if (contentsObj != null && contentsObj.getArrayItems() != null) {
                byte[] buff = new byte[1024];
                MemoryStream2 data = new MemoryStream2();

                // Despite its name, the flag becomes true after the first stream is written. From
                // then on, a space byte goes before each later stream, so a token at the end of
                // one stream cannot merge with the first token of the next.
                boolean isFirst = false;
                for (PdfObject obj : contentsObj.getArrayItems()) {
                    // Array items that are not streams are skipped, and they do not count for the
                    // separator logic.
                    if (obj.getStream() == null)
                    // skip broken object
                    {
                        continue;
                    }

                    if (isFirst)
                    // add 'white space' between objects
                    {
                        data.writeByte((byte) 32);
                    } else {
                        isFirst = true;
                    }

                    ContentStreamReader sa = obj.getStream().getStreamAccess();
                    Stream content;
                    try {
                        // The reader is disposed in finally, so its stream access is released even
                        // if reading fails part way.
                        content = sa.openStream();
                        int read;
                        while ((read = content.read(buff, 0, buff.length)) != 0) {
                            data.write(buff, 0, read);
                        }
                    } finally {
                        sa.dispose();
                    }
                }

                // write the joined content into the form stream
                ContentStreamReader dstAccess = streamDictionary.getStreamAccess();
                // The joined bytes are encoded by encodeStream and written through the destination
                // stream's access with the filter and streamResources.
                dstAccess.writeEncoded(filter, streamResources, encodeStream(data, encodeFilter));
            }
        }

        PdfIndirectObject resObj1 = EmbeddedFileFactory.create(dox, dox.getObjectIdentifiers().nextId(), 0, streamDictionary);

        // Constructed with defOK false, so Type, Subtype and FormType are added to the empty
        // stream dictionary.
        XForm dst = new XForm(resObj1);

        if (srcDict != null && srcDict.hasKey("Resources")) {
            PdfDictionary srcResources = srcDict.get("Resources").getDictionary();
            // Forces the Resources wrapper to exist so getResourcesField below returns a non-null
            // value to add entries to.
            dst.getResources(true);

            Iterator iter = srcResources.getKeys().iterator();
            while(iter.hasNext()) {
                String key = (String) iter.next();
                PdfObject p1 = srcResources.get(key);
                PdfIndirectObject p2 = p1.getIndirect();
                // Each resource category is resolved through its indirect reference first, so the
                // copier duplicates the value itself.
                p1 = p2 != null ? p2.getValue() : p1;

                PdfObject resObj = copier.duplicate(p1, true);
                // Duplicates that need to be indirect objects are registered with new object ids
                // in the destination document before being stored under the same key.
                if (resObj.needsIndirectObject()) {
                    resObj = EmbeddedFileFactory.create(dox, dox.getObjectIdentifiers().nextId(), 0, resObj);
                }
                (InternalHelper.getResourceDictionary(dst.getResourcesField())).put(key, resObj);
            }
        } else {
            // Without page Resources, the root Pages node's Resources are used as a whole instead
            // of key by key.
            PdfDictionary pagesDic = src.document.getEngineDoc().getCatalog().getDictionary().get("Pages").getDictionary();
            if (pagesDic.hasKey("Resources")) {
                PdfObject resObj = copier.duplicate(pagesDic.get("Resources"), true);
                // If the duplicate is direct, it is wrapped as a new indirect object. setResources
                // then unwraps it again to its dictionary value before storing it.
                if (resObj.getIndirect() == null) {
                    resObj = EmbeddedFileFactory.create(dox, dox.getObjectIdentifiers().nextId(), 0, resObj);
                }

                dst.setResources(resObj);
            }
        }

        // Uses the page rectangle from getRect here, whereas createFormFromPage uses the media
        // box.
        dst.setBBox(src.getRect());
        dst.document = src.document;

        return dst;
    }

    /// Creates instance of XForm object using given page content streams and others attached resources.
    /// Resources entry of page object attached to resulted xform.
    static XForm createFormFromPageContents(Page src, PdfDocument dox) {
        // Uses a fresh Copier bound to the target document instead of a caller-supplied one.
        XForm form = XForm.createNewForm(src, dox, new Copier(dox));
        form.document = src.document;
        return form;
    }

    public static XForm createNewForm(Page src, IDocument creator) {
        // The target PDF document and copier both come from the creating document, and that
        // document becomes the form's owner.
        XForm form = XForm.createNewForm(src, TypeCast.cast(creator.getEngineDoc().getDocument(), PdfDocument.class), creator.getDefaultCopier());
        form.document = creator;
        return form;
    }

    /**
     * Grows bbox in place to cover rect and returns it; a null rect leaves it unchanged and a null
     * bbox starts from rect. Example: bbox [0,0,10,10] with rect (5,-2,20,8) gives [0,-2,20,10].
     */
    private double[] unionBounds(double[] bbox, Rectangle rect) {
        if (rect != null) {
            if (bbox == null) {
                bbox = new double[]{rect.getLLX(), rect.getLLY(), rect.getURX(), rect.getURY()};
            } else {
                if (rect.getLLX() < bbox[0]) {
                    bbox[0] = rect.getLLX();
                }
                if (rect.getLLY() < bbox[1]) {
                    bbox[1] = rect.getLLY();
                }
                if (rect.getURX() > bbox[2]) {
                    bbox[2] = rect.getURX();
                }
                if (rect.getURY() > bbox[3]) {
                    bbox[3] = rect.getURY();
                }
            }
        }

        return bbox;
    }

    private Rectangle getXObjectBounds(String name, Matrix ctm) {
        // Starts from the unit square, which stays the result for names that match neither a form
        // nor an image.
        Rectangle rect = new Rectangle(0.0, 0.0, 1.0, 1.0);

        // search Xobject Forms
        XForm xform = getResources().getForms().get_Item(name);
        if (xform != null) {
            // A nested form contributes its own cached content rectangle, computed recursively by
            // getRectangle.
            rect = xform.getRectangle();
        }

        // search Xobject Images
        XImage ximage = null;
        if (getResources().getImages().hasImage(name)) {
            ximage = getResources().getImages().get_Item(name);
        }

        // Images use the unit square, since the current matrix maps image space onto their
        // placement on the page.
        if (ximage != null) {
            rect = new Rectangle(0.0, 0.0, 1.0, 1.0);
        }

        if (rect != null) {
            // The chosen rectangle is mapped through the current transformation matrix, giving
            // bounds in this form's coordinates.
            rect = ctm.transform(rect);
        }

        return rect;
    }

    double[] computeContentBounds() {
        double[] res = null;

        // enterScope is paired with exitScope in finally, so the scope is left even if walking the
        // operators throws.
        ADocument.enterScope();

        try {

            // Computes a result rectangle in local bounding coordinates
            GenericStack<Matrix> stack = new GenericStack<Matrix>();

            // initial ctm matrix identity
            Matrix ctm = new Matrix();

            // loop up contents
            for (Object opobj : getContents()) {
                Operator oper = (Operator) opobj;

                // Save pushes a copy of the matrix and restore pops it, so changes made inside a
                // save/restore pair are undone after it.
                if (oper instanceof GSave) {
                    stack.push(new Matrix(ctm));
                }
                if (oper instanceof GRestore) {
                    ctm = stack.pop();
                }
                if (oper instanceof ConcatenateMatrix) {
                    // The operator's matrix is multiplied on the left of the current matrix, so
                    // later cm operators apply before the ones already accumulated.
                    ctm = TypeCast.cast(oper, ConcatenateMatrix.class).getMatrix().multiply(ctm);
                }
                if (oper instanceof Do) {
                    // Only Do operators add bounds; other drawing operators such as paths are not
                    // measured here.
                    res = unionBounds(res, getXObjectBounds(TypeCast.cast(oper, Do.class).getName(), ctm));
                }
            }

            // add text bounds
            return unionBounds(res, getTextBounds());
        } finally {
            ADocument.exitScope();
        }
    }

    Rectangle getTextBounds() {
        double[] bbox = null;

        // The absorber collects the form's text fragments when visit runs over it.
        TextFragmentAbsorber ta = new TextFragmentAbsorber();
        ta.visit(this);
        if (ta.getTextFragments() != null && ta.getTextFragments().size() > 0) {
            for (TextFragment tf : ta.getTextFragments()) {
                Rectangle tfr = tf.getTextRectangle();
                // Each fragment's box starts at its position indents and extends by the width and
                // height of its text rectangle.
                bbox = unionBounds(bbox, new Rectangle(
                        tf.getPosition().getXIndent(),
                        tf.getPosition().getYIndent(),
                        tf.getPosition().getXIndent() + tfr.getWidth(),
                        tf.getPosition().getYIndent() + tfr.getHeight()));
            }
        }

        if (bbox != null) {
            return new Rectangle(bbox[0], bbox[1], bbox[2], bbox[3]);
        }
        return null;

    }

    private Rectangle cachedRectangle = null;

    public Rectangle getRectangle() {
        // Computed once and then kept; later edits to the contents do not change the returned
        // value.
        if (cachedRectangle == null) {
            double[] boundBox = computeContentBounds();
            if (boundBox != null) {
                cachedRectangle = new Rectangle(boundBox[0], boundBox[1], boundBox[2], boundBox[3]);
            } else {
                // Empty content falls back to the unit square instead of returning null.
                cachedRectangle = new Rectangle(0.0, 0.0, 1.0, 1.0);
            }
        }
        return cachedRectangle;
    }

    public final void close() {
        dispose();
    }

    @Override
    public final void dispose() {
        disposeResources(true);
    }

    private void disposeResources(boolean disposing) {
        if (disposing) {
            // Contents are released first, then resources are detached from this form before the
            // wrapper is disposed, and finally the stream access is released.
            freeMemory();

            if (resources != null) {
                Resources disRes = resources;
                Resources.detach(this);
                if (disRes != null) {
                    disRes.dispose();
                }
            }
            resources = null;
            engineObj.getStream().getStreamAccess().dispose();
        }
    }

    @Override
    public void freeMemory() {
        // Dropping the collection makes the next getContents call rebuild it from the stream.
        if (contents != null) {

            contents.dispose();
            contents = null;
        }
    }

    List<Object> findReferences(String resName) {
        // Searches the current operators, building them first if needed, for references to the
        // given resource name.
        return Page.findReferences(getContents(), resName);
    }

    void clearResources() {
        // Expects resources to be non-null; called with no wrapper it throws a
        // NullPointerException.
        resources.freeMemory();
        resources = null;
    }


}
