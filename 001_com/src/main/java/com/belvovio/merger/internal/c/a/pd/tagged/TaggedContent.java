/*
 * Builds and saves the logical structure of a tagged PDF document, and creates the structure
 * elements that make it up. A TaggedContext is created from the document once and passed to every
 * element made here; the structure tree root and a default structure text state are created lazily
 * on first request and then cached. The static factory methods take a context and an engine
 * object: an existing object wraps data read from the file, and a null object, as the instance
 * create methods pass, makes a new element. createElementByDictionary chooses the element class
 * from a dictionary's Type and S entries, resolving custom tags through the role map. Saving has
 * two entry points: preSave forwards to the tree root, and save assigns pages and MCIDs, writes
 * the tree with page content updates held back, and then sets structure tab order on every page.
 */
package com.belvovio.merger.internal.c.a.pd.tagged;

import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.XForm;
import com.belvovio.merger.internal.c.a.pd.XFormCollection;
import com.belvovio.merger.internal.c.a.pd.exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.IElementHandler;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.FigureHandler;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.TableHandler;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameConverter;
import com.belvovio.merger.internal.c.a.pd.internal.objects.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.factories.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.StructTreeRootElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.StructureTypeStandard;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.Element;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.FigureElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.FormElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.FormulaElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.MCRElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.OBJRElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.StructureElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.StructureTextState;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls.HeaderElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls.ListElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls.ListLBodyElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls.ListLIElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls.ListLblElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls.MCRElementHeadingHandler;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls.ParagraphElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls.TableElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls.TableTBodyElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls.TableTDElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls.TableTFootElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls.TableTHElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls.TableTHeadElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls.TableTRElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.grouping.ArtElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.grouping.BlockQuoteElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.grouping.CaptionElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.grouping.DivElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.grouping.DocumentElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.grouping.IndexElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.grouping.NonStructElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.grouping.PartElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.grouping.PrivateElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.grouping.SectElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.grouping.TOCElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.grouping.TOCIElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.ils.AnnotElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.ils.BibEntryElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.ils.CodeElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.ils.LinkElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.ils.NoteElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.ils.QuoteElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.ils.ReferenceElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.ils.RubyElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.ils.RubyRBElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.ils.RubyRPElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.ils.RubyRTElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.ils.SpanElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.ils.WarichuElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.ils.WarichuWPElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.ils.WarichuWTElement;

import java.util.Iterator;

public class TaggedContent implements ITaggedContent {
    /**
     * Shared context created once in the constructor; every element built by the instance methods
     * receives this same object, so all of them share its document, trailer and MCID source.
     */
    private TaggedContext taggedContext;
    /**
     * Null until getStructureTextState is first called; from then on the same instance is
     * returned, so changes made to it by callers persist.
     */
    private StructureTextState structureTextState;
    // cached instances only
    private StructTreeRootElement structTreeRoot;

    /**
     * Package-level accessor; save uses it to reach the document's pages and the structure tree
     * root.
     */
    final TaggedContext getTaggedContext() {
        return this.taggedContext;
    }

    /**
     * Only the context is built here. The structure tree root is not read or initialised until
     * getStructTreeRootElement or getRootElement is called.
     */
    public TaggedContent(IDocument pdfDoc) {
        this.taggedContext = new TaggedContext(pdfDoc);
    }

    /**
     * A bare number among a structure element's kids stands for a marked-content id, so it is
     * always wrapped as an MCRElement whatever its value; engineObj is handed over unchanged.
     */
    public static Element createElementByNumber(TaggedContext context, PdfObject engineObj)
    {
        return new MCRElement(context, engineObj);
    }

    /**
     * Instance shortcut that supplies this object's own context to the static factory.
     */
    final Element createElementFromNumber(PdfObject engineObj) {
        return TaggedContent.createElementByNumber(this.taggedContext, engineObj);
    }

    /**
     * Chooses the element class for a structure tree dictionary. It returns null when Type is
     * neither StructElem, MCR nor OBJR, when a StructElem has no S entry, when the resolved tag is
     * empty, or when element creation throws ClassCastException. Example: S is MyHeading and the
     * role map maps MyHeading to H1, so the element is built for the standard type H1 and its tag
     * is then set back to MyHeading.
     */
    public static Element createElementByDictionary(TaggedContext context, PdfObject engineObj) {
        Element element = null;
        PdfDictionary dict = engineObj.toDictionary();
        // A missing Type key gives null here, and the next step treats that as a structure
        // element.
        PdfName type = dict.containsKey("Type") ? dict.get("Type").toName() : null;
        if (type == null) {
            // Dictionaries without Type are handled exactly like ones that declare StructElem.
            type = new PdfNameValue("StructElem");
        }

        if ("StructElem".equals(type.getName())) {
            if (dict.containsKey("S")) {
                String tag = PdfNameConverter.convert(dict.get("S"));
                // Keeps the tag as written in S so a custom name can be restored after the role
                // map replaces it.
                String originalTag = tag;
                // a custom tag is resolved to its standard type through the role map
                PdfDictionary roleMap = context.getStructTreeRootElement().getRoleMap();
                // Only one role-map lookup is made. If the mapped value is itself a custom name,
                // it is not looked up again and goes to the standard-type conversion as it is. A
                // null role map leaves the tag unchanged.
                if (roleMap != null && roleMap.containsKey(tag)) {
                    tag = PdfNameConverter.convert(roleMap.get(tag));
                }

                // An empty or null tag after conversion or mapping creates nothing, and the method
                // returns null.
                if (!StringHelper.isNullOrEmpty(tag)) {
                    // A ClassCastException raised while converting the tag or building the element
                    // is caught and discarded, so the caller just receives null.
                    try {
                        element = StructureTypeStandard.to_StructureTypeStandard(tag).createElement(context, engineObj);
                        // Update tag of custom element
                        if (TypeCast.is(element, StructureElement.class)
                                && !StringHelper.equals(originalTag, tag)) {
                            // The comparison uses the tag before mapping. An element whose S
                            // already names a standard type keeps its default tag, and elements
                            // that are not StructureElements are never retagged.
                            TypeCast.as(element, StructureElement.class).setTag(originalTag);
                        }
                    } catch (java.lang.ClassCastException cce) {
                    }
                }
            }
        } else if ("MCR".equals(type.getName())) {
            // A marked-content reference dictionary is wrapped directly; its S and role-map
            // entries are never read.
            element = new MCRElement(context, engineObj);
        } else if ("OBJR".equals(type.getName())) {
            // An object reference dictionary is likewise wrapped without tag resolution.
            element = new OBJRElement(context, engineObj);
        }

        // May be null. Callers must handle dictionaries that match none of the cases above.
        return element;
    }

    /**
     * Instance shortcut that resolves a dictionary against this object's context.
     */
    final Element createElementFromDictionary(PdfObject engineObj) {
        return TaggedContent.createElementByDictionary(this.taggedContext, engineObj);
    }

    @Override
    public final StructureTextState getStructureTextState() {
        // The defaults from initDefault are applied only once, on first access. A caller that
        // changes the returned state therefore affects every later caller.
        if (this.structureTextState == null) {
            this.structureTextState = new StructureTextState();
            com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.InternalHelper
                    .initDefault(this.structureTextState);
        }

        return this.structureTextState;
    }

    @Override
    public final StructTreeRootElement getStructTreeRootElement() {
        // After the first call the cached root is returned at once, so init runs only once per
        // TaggedContent.
        if (this.structTreeRoot != null)
        {
            return this.structTreeRoot;
        }

        // The root comes from the context and is initialised before it is cached, so callers never
        // see it uninitialised.
        this.structTreeRoot = this.taggedContext.getStructTreeRootElement();
        (this.structTreeRoot).init();
        return this.structTreeRoot;
    }

    @Override
    public final StructureElement getRootElement() {
        // If the tree has no children yet, a new DocumentElement with no engine object is
        // appended. This guarantees that index 0 exists before it is read below.
        if (this.getStructTreeRootElement().getChildElements().getCount() == 0)
        {
            com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.grouping.DocumentElement rl = new com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.grouping.DocumentElement(
                    this.taggedContext, null);
            this.getStructTreeRootElement().appendChild(rl);
        }

        // Returns the first child of the tree root, whether it was already there or was just
        // created above.
        return TypeCast.as(
                this.getStructTreeRootElement().getChildElements().get_Item(0), com.belvovio.merger.internal.c.a
                        .pd.tagged.logicalstructure.elements.StructureElement.class);
    }

    /**
     * Builds a marked-content element for a new MCID taken from the context and attaches a handler
     * chosen by handlerType. Only TableHandler, FigureHandler and MCRElementHeadingHandler are
     * accepted; any other type throws NotSupportedException, and no handler is set.
     */
    public static MCRElement createMCRElementInternal(TaggedContext context, SystemType handlerType) {
        MCRElement result = new MCRElement(context, new PdfNumber(context.getNextMCID()));

        IElementHandler element_handler = null;
        // The handler type is matched by reference equality against each handler's type object,
        // not by name or subclass.
        if (handlerType == TypeCast.typeOf(TableHandler.class))
            element_handler = new TableHandler(result);
        else if (handlerType == TypeCast.typeOf(FigureHandler.class))
            element_handler = new FigureHandler(result);
        else if (handlerType == TypeCast.typeOf(MCRElementHeadingHandler.class))
            element_handler = new MCRElementHeadingHandler(result);
        else
            throw new NotSupportedException("mot supported handlerType");
        // Links the chosen handler to the new element; the handler was also given the element in
        // its constructor.
        com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.InternalHelper.setHandler(result, element_handler);

        return result;
    }

    /**
     * Builds a marked-content reference dictionary with MCID and Pg, registers it as a new
     * indirect object in the trailer, and wraps it as an MCRElement bound to the page.
     */
    static MCRElement createMCRElementForPage(TaggedContext context, int mcid, Page page) {
        PdfDictionary MCRDict = new DictionaryObject(context.getTrailer());
        MCRDict.add("MCID", new PdfNumber(mcid));
        // Pg holds the page's engine object cast to an indirect object, so the dictionary refers
        // to the page rather than holding a copy of it.
        MCRDict.add("Pg", TypeCast.as(page.getEnginePage(), PdfIndirectObject.class));
        // The object number comes from the trailer's registrar, and the generation number is
        // always 0 for objects made here.
        PdfIndirectObject mcrIndObj = EmbeddedFileFactory.create(context.getTrailer(), context.getTrailer().getRegistrar().nextObjectNumber(), 0, MCRDict);
        MCRElement result = new MCRElement(context, mcrIndObj);
        // The page is also stored on the element itself, not only in the Pg entry of the
        // dictionary.
        result.setPage(page);
        return result;
    }

    /**
     * Builds a marked-content reference for content inside a form XObject. It works only when the
     * form belongs to a collection whose owner has a page reference; otherwise it returns null,
     * and no dictionary or object number is created.
     */
    static MCRElement createMCRElementForForm(TaggedContext context, int mcid, XForm form) {
        XFormCollection forms = com.belvovio.merger.internal.c.a.pd.InternalHelper.getOwnerCollection(form);
        if (forms != null && com.belvovio.merger.internal.c.a.pd.InternalHelper.getOwner(forms) != null
                && com.belvovio.merger.internal.c.a.pd.InternalHelper
                        .getPageReference(com.belvovio.merger.internal.c.a.pd.InternalHelper.getOwner(forms)) != null) {
            // The owner's page reference, already checked as non-null in the condition above, is
            // looked up again here and used as Pg.
            PdfIndirectObject pageRef = com.belvovio.merger.internal.c.a.pd.InternalHelper
                    .getPageReference(com.belvovio.merger.internal.c.a.pd.InternalHelper
                            .getOwner(com.belvovio.merger.internal.c.a.pd.InternalHelper.getOwnerCollection(form)));
            PdfDictionary mcrForm = new DictionaryObject(context.getTrailer());
            mcrForm.add("MCID", new PdfNumber(mcid));
            // Stm points at the form's own engine object, which marks the MCID as belonging to
            // that form's content stream rather than to the page's.
            mcrForm.add("Stm", form.getEngineObj());
            mcrForm.add("Pg", pageRef);
            // Registered the same way as the page variant: next object number from the registrar,
            // generation 0.
            PdfIndirectObject mcrIndObj = EmbeddedFileFactory.create(context.getTrailer(), context.getTrailer().getRegistrar().nextObjectNumber(), 0, mcrForm);
            return new MCRElement(context, mcrIndObj);
        } else {
            return null;
        }
    }

    /**
     * Wraps an existing indirect object as an object reference element; no dictionary is built or
     * registered here.
     */
    static OBJRElement createOBJRElement(TaggedContext context, PdfIndirectObject obj) {
        return new OBJRElement(context, obj);
    }

    @Override
    public final void setLanguage(String value) {
        // The language is written into the document catalog's Lang entry as a string object
        // created against the context's trailer.
        this.taggedContext.getDocument().getEngineDoc().getDocumentRoot().getCatalog().add("Lang",
                new PdfStringValue(this.taggedContext.getTrailer(), value));
    }

    @Override
    public final void setTitle(String value) {
        // The title is handed to the document itself; no structure tree entry is written here.
        this.taggedContext.getDocument().setTitle(value);
    }

    /**
     * Every *Internal factory from here on follows one pattern: it takes a context and an engine
     * object, passes null for a new element, and returns exactly one element class. There is no
     * instance counterpart for the document element; getRootElement creates one when needed.
     */
    public static Element createDocumentElementInternal(TaggedContext context, PdfObject engineObj) {
        return new DocumentElement(context, engineObj);
    }

    public static Element createPartElementInternal(TaggedContext context, PdfObject engineObj) {
        return new PartElement(context, engineObj);
    }

    @Override
    public final PartElement createPartElement() {
        // The cast always holds because the internal factory builds exactly a PartElement; the
        // other typed create methods below depend on the same pairing.
        return (PartElement) TaggedContent.createPartElementInternal(this.taggedContext, null);
    }

    public static Element createArtElementInternal(TaggedContext context, PdfObject engineObj) {
        return new ArtElement(context, engineObj);
    }

    @Override
    public final ArtElement createArtElement() {
        return (ArtElement) TaggedContent.createArtElementInternal(this.taggedContext, null);
    }

    /**
     * Section grouping element; the instance method below passes a null engine object so a new
     * element is built.
     */
    public static Element createSectElementInternal(TaggedContext context, PdfObject engineObj) {
        return new SectElement(context, engineObj);
    }

    @Override
    public final SectElement createSectElement() {
        return (SectElement) TaggedContent.createSectElementInternal(this.taggedContext, null);
    }

    public static Element createDivElementInternal(TaggedContext context, PdfObject engineObj) {
        return new DivElement(context, engineObj);
    }

    @Override
    public final DivElement createDivElement() {
        return (DivElement) TaggedContent.createDivElementInternal(this.taggedContext, null);
    }

    /**
     * Block quote grouping element, built the same way as the other grouping elements.
     */
    public static Element createBlockQuoteElementInternal(TaggedContext context, PdfObject engineObj) {
        return new BlockQuoteElement(context, engineObj);
    }

    @Override
    public final BlockQuoteElement createBlockQuoteElement() {
        return (BlockQuoteElement) TaggedContent.createBlockQuoteElementInternal(this.taggedContext, null);
    }

    public static Element createCaptionElementInternal(TaggedContext context, PdfObject engineObj) {
        return new CaptionElement(context, engineObj);
    }

    @Override
    public final CaptionElement createCaptionElement() {
        return (CaptionElement) TaggedContent.createCaptionElementInternal(this.taggedContext, null);
    }

    /**
     * TOC and TOCI factories come as a pair; nesting items under a TOC is left to the caller.
     */
    public static Element createTOCElementInternal(TaggedContext context, PdfObject engineObj) {
        return new TOCElement(context, engineObj);
    }

    @Override
    public final TOCElement createTOCElement() {
        return (TOCElement) TaggedContent.createTOCElementInternal(this.taggedContext, null);
    }

    public static Element createTOCIElementInternal(TaggedContext context, PdfObject engineObj) {
        return new TOCIElement(context, engineObj);
    }

    @Override
    public final TOCIElement createTOCIElement() {
        return (TOCIElement) TaggedContent.createTOCIElementInternal(this.taggedContext, null);
    }

    public static Element createIndexElementInternal(TaggedContext context, PdfObject engineObj) {
        return new IndexElement(context, engineObj);
    }

    @Override
    public final IndexElement createIndexElement() {
        return (IndexElement) TaggedContent.createIndexElementInternal(this.taggedContext, null);
    }

    /**
     * Non-structural and private grouping elements use the same context-and-object pattern as the
     * rest.
     */
    public static Element createNonStructElementInternal(TaggedContext context, PdfObject engineObj) {
        return new NonStructElement(context, engineObj);
    }

    @Override
    public final NonStructElement createNonStructElement() {
        return (NonStructElement) TaggedContent.createNonStructElementInternal(this.taggedContext, null);
    }

    public static Element createPrivateElementInternal(TaggedContext context, PdfObject engineObj) {
        return new PrivateElement(context, engineObj);
    }

    @Override
    public final PrivateElement createPrivateElement() {
        return (PrivateElement) TaggedContent.createPrivateElementInternal(this.taggedContext, null);
    }

    /**
     * Paragraph factory. Like the others, it is also reachable from StructureTypeStandard when a
     * dictionary is read.
     */
    public static Element createParagraphElementInternal(TaggedContext context, PdfObject engineObj) {
        return new ParagraphElement(context, engineObj);
    }

    @Override
    public final ParagraphElement createParagraphElement() {
        return (ParagraphElement) TaggedContent.createParagraphElementInternal(this.taggedContext, null);
    }

    public static Element createHeaderElementInternal(TaggedContext context, PdfObject engineObj) {
        return new HeaderElement(context, engineObj);
    }

    @Override
    public final HeaderElement createHeaderElement() {
        return (HeaderElement) TaggedContent.createHeaderElementInternal(this.taggedContext, null);
    }

    /**
     * A header with an explicit level; the plain header factory above uses the constructor without
     * a level.
     */
    static HeaderElement createHeaderElementWithLevel(TaggedContext context, int level, PdfObject engineObj) {
        return new HeaderElement(context, level, engineObj);
    }

    @Override
    public final HeaderElement createHeaderElement(int level) {
        // The null is cast to PdfObject to pick the overload that takes an engine object.
        return TaggedContent.createHeaderElementWithLevel(this.taggedContext, level, (PdfObject) null);
    }

    /**
     * H1 to H6 factories fix the level argument to 1 through 6. For example,
     * createH3ElementInternal builds a HeaderElement with level 3.
     */
    public static Element createH1ElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return TaggedContent.createHeaderElementWithLevel(context,1, engineObj);
    }

    public static Element createH2ElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return TaggedContent.createHeaderElementWithLevel(context,2, engineObj);
    }

    public static Element createH3ElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return TaggedContent.createHeaderElementWithLevel(context,3, engineObj);
    }

    public static Element createH4ElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return TaggedContent.createHeaderElementWithLevel(context,4, engineObj);
    }

    public static Element createH5ElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return TaggedContent.createHeaderElementWithLevel(context,5, engineObj);
    }

    public static Element createH6ElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return TaggedContent.createHeaderElementWithLevel(context,6, engineObj);
    }

    /**
     * List factory; the list item, label and body factories below return their own types, so their
     * instance methods need no cast.
     */
    public static Element createListElementInternal(TaggedContext context, PdfObject engineObj) {
        return new ListElement(context, engineObj);
    }

    @Override
    public final ListElement createListElement() {
        return (ListElement) TaggedContent.createListElementInternal(this.taggedContext, null);
    }

    @Override
    public final ListLIElement createListLIElement() {
        return TaggedContent.createListLIElementInternal(this.taggedContext, null);
    }

    @Override
    public final ListLblElement createListLblElement() {
        return TaggedContent.createListLblElementInternal(this.taggedContext, null);
    }

    @Override
    public final ListLBodyElement createListLBodyElement() {
        return TaggedContent.createListLBodyElementInternal(this.taggedContext, null);
    }

    public static ListLIElement createListLIElementInternal(TaggedContext context, PdfObject engineObj)
    {
        return new ListLIElement(context, engineObj);
    }

    public static ListLblElement createListLblElementInternal(TaggedContext context, PdfObject engineObj)
    {
        return new ListLblElement(context, engineObj);
    }

    public static ListLBodyElement createListLBodyElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return new ListLBodyElement(context, engineObj);
    }

    /**
     * Table factories cover the table, its head, body and foot groups, rows, and header and data
     * cells.
     */
    public static Element createTableElementInternal(TaggedContext context, PdfObject engineObj) {
        return new TableElement(context, engineObj);
    }

    @Override
    public final TableElement createTableElement() {
        return (TableElement) TaggedContent.createTableElementInternal(this.taggedContext, null);
    }

    public static Element createTableTHeadElementInternal(TaggedContext context, PdfObject engineObj)
    {
        return new TableTHeadElement(context, engineObj);
    }

    @Override
    public final TableTHeadElement createTableTHeadElement() {
        return (TableTHeadElement) TaggedContent.createTableTHeadElementInternal(this.taggedContext, null);
    }

    /**
     * Table body group; head and foot are made by the factories on either side.
     */
    public static Element createTableTBodyElementInternal(TaggedContext context, PdfObject engineObj) {
        return new TableTBodyElement(context, engineObj);
    }

    @Override
    public final TableTBodyElement createTableTBodyElement() {
        return (TableTBodyElement) TaggedContent.createTableTBodyElementInternal(this.taggedContext, null);
    }

    public static Element createTableTFootElementInternal(TaggedContext context, PdfObject engineObj)
    {
        return new TableTFootElement(context, engineObj);
    }

    @Override
    public final TableTFootElement createTableTFootElement() {
        return (TableTFootElement) TaggedContent.createTableTFootElementInternal(this.taggedContext, null);
    }

    public static Element createTableTRElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return new TableTRElement(context, engineObj);
    }

    @Override
    public final TableTRElement createTableTRElement() {
        return (TableTRElement) TaggedContent.createTableTRElementInternal(this.taggedContext, null);
    }

    public static Element createTableTHElementInternal(TaggedContext context, PdfObject engineObj)
    {
        return new TableTHElement(context, engineObj);
    }

    @Override
    public final TableTHElement createTableTHElement() {
        return (TableTHElement) TaggedContent.createTableTHElementInternal(this.taggedContext, null);
    }

    /**
     * Data cell factory; header cells come from createTableTHElementInternal above.
     */
    public static Element createTableTDElementInternal(TaggedContext context, PdfObject engineObj) {
        return new TableTDElement(context, engineObj);
    }

    @Override
    public final TableTDElement createTableTDElement() {
        return (TableTDElement) TaggedContent.createTableTDElementInternal(this.taggedContext, null);
    }

    /**
     * Inline-level elements from here to Warichu follow the same pattern as the block-level ones
     * above.
     */
    public static Element createSpanElementInternal(TaggedContext context, PdfObject engineObj) {
        return new SpanElement(context, engineObj);
    }

    @Override
    public final SpanElement createSpanElement() {
        return (SpanElement) TaggedContent.createSpanElementInternal(this.taggedContext, null);
    }

    public static Element createQuoteElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return new QuoteElement(context, engineObj);
    }

    @Override
    public final QuoteElement createQuoteElement() {
        return (QuoteElement) TaggedContent.createQuoteElementInternal(this.taggedContext, null);
    }

    public static Element createNoteElementInternal(TaggedContext context, PdfObject engineObj) {
        return new NoteElement(context, engineObj);
    }

    @Override
    public final NoteElement createNoteElement() {
        return (NoteElement) TaggedContent.createNoteElementInternal(this.taggedContext, null);
    }

    public static Element createReferenceElementInternal(TaggedContext context, PdfObject engineObj)
    {
        return new ReferenceElement(context, engineObj);
    }

    @Override
    public final ReferenceElement createReferenceElement() {
        return (ReferenceElement) TaggedContent.createReferenceElementInternal(this.taggedContext, null);
    }

    /**
     * Bibliography entry factory, paired with the typed createBibEntryElement below.
     */
    public static Element createBibEntryElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return new BibEntryElement(context, engineObj);
    }

    @Override
    public final BibEntryElement createBibEntryElement() {
        return (BibEntryElement) TaggedContent.createBibEntryElementInternal(this.taggedContext, null);
    }

    public static Element createCodeElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return new CodeElement(context, engineObj);
    }

    @Override
    public final CodeElement createCodeElement() {
        return (CodeElement) TaggedContent.createCodeElementInternal(this.taggedContext, null);
    }

    public static Element createLinkElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return new LinkElement(context, engineObj);
    }

    @Override
    public final LinkElement createLinkElement() {
        return (LinkElement) TaggedContent.createLinkElementInternal(this.taggedContext, null);
    }

    public static Element createAnnotElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return new AnnotElement(context, engineObj);
    }

    @Override
    public final AnnotElement createAnnotElement() {
        return (AnnotElement) TaggedContent.createAnnotElementInternal(this.taggedContext, null);
    }

    /**
     * Ruby container factory. The RB, RT and RP part factories that follow have no instance create
     * methods, so they are reached only through the static calls.
     */
    public static Element createRubyElementInternal(TaggedContext context, PdfObject engineObj) {
        return new RubyElement(context, engineObj);
    }

    @Override
    public final RubyElement createRubyElement() {
        return (RubyElement) TaggedContent.createRubyElementInternal(this.taggedContext, null);
    }

    public static Element createRubyRBElementInternal(TaggedContext context, PdfObject engineObj) {
        return new RubyRBElement(context, engineObj);
    }

    public static Element createRubyRTElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return new RubyRTElement(context, engineObj);
    }

    public static Element createRubyRPElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return new RubyRPElement(context, engineObj);
    }

    /**
     * Warichu container factory. Its WT and WP parts, like the ruby parts, have only static
     * factories.
     */
    public static Element createWarichuElementInternal(TaggedContext context, PdfObject engineObj) {
        return new WarichuElement(context, engineObj);
    }

    @Override
    public final WarichuElement createWarichuElement() {
        return (WarichuElement) TaggedContent.createWarichuElementInternal(this.taggedContext, null);
    }

    public static Element createWarichuWTElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return new WarichuWTElement(context, engineObj);
    }

    public static Element createWarichuWPElementInternal(TaggedContext context,PdfObject engineObj)
    {
        return new WarichuWPElement(context, engineObj);
    }

    /**
     * Figure, formula and form elements close the set of typed factories.
     */
    public static Element createFigureElementInternal(TaggedContext context, PdfObject engineObj) {
        return new FigureElement(context, engineObj);
    }

    @Override
    public final FigureElement createFigureElement() {
        return (FigureElement) TaggedContent.createFigureElementInternal(this.taggedContext, null);
    }

    public static Element createFormulaElementInternal(TaggedContext context, PdfObject engineObj) {
        return new FormulaElement(context, engineObj);
    }

    @Override
    public final FormulaElement createFormulaElement() {
        return (FormulaElement) TaggedContent.createFormulaElementInternal(this.taggedContext, null);
    }

    /**
     * Form element factory; unlike the MCR helpers above it takes no MCID or form object.
     */
    public static Element createFormElementInternal(TaggedContext context, PdfObject engineObj)
    {
        return new FormElement(context, engineObj);
    }

    @Override
    public final FormElement createFormElement() {
        return (FormElement) TaggedContent.createFormElementInternal(this.taggedContext, null);
    }

    @Override
    public final void preSave() {
        // Forwards to the tree root held by the context, not to the cached field, so it works even
        // if getStructTreeRootElement has never been called.
        this.taggedContext.getStructTreeRootElement().doPreSave();
    }

    @Override
    public final void save() {
        // Page content updates are suppressed before MCIDs are assigned and the tree is written,
        // and resumed in the finally block so every page is released even if either step throws.
        try {
            Iterator iterator = com.belvovio.merger.internal.c.a.pd.InternalHelper
                    .getPageList(this.getTaggedContext().getDocument().getPages()).iterator();
            while (iterator.hasNext()) {
                ((Page) iterator.next()).getContents().suppressUpdate();
            }

            // Pages and MCIDs are assigned first, so doSave writes a tree whose references have
            // already been filled in.
            this.getTaggedContext().assignPagesAndMCIDs();
            this.getTaggedContext().getStructTreeRootElement().doSave();
        } finally {
            Iterator iterator = com.belvovio.merger.internal.c.a.pd.InternalHelper
                    .getPageList(this.getTaggedContext().getDocument().getPages()).iterator();
            while (iterator.hasNext()) {
                ((Page) iterator.next()).getContents().resumeUpdate();
            }
        }

        // A document with no pages gets one blank page, so the tab-order loop below always has at
        // least one page to mark.
        if (this.getTaggedContext().getDocument().getPages().size() == 0) {
            this.getTaggedContext().getDocument().getPages().add();
        }

        // go over all pages and set the structure tab order
        for (int i = 1; i <= this.getTaggedContext().getDocument().getPages().size(); i++) {
            // Pages are indexed from 1 up to size inclusive; with three pages, i takes the values
            // 1, 2 and 3. Tabs is set to S in each page's dictionary, which selects structure
            // order for tabbing.
            TypeCast.as(this.getTaggedContext().getDocument().getPages().getUnrestricted(i).getEnginePage(), PdfIndirectObject.class)
                    .toDictionary()
                    .add("Tabs", new PdfNameValue("S"));
        }
    }
}
