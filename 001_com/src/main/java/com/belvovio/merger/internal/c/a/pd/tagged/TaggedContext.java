/*
 * Prepares a document for tagged PDF/UA output and keeps the state that structure elements need
 * while content is tagged. Construction finds or creates the catalog's StructTreeRoot, writes XMP
 * metadata, sets a default title and runs a metadata-and-catalog-only PDF/UA-1 conversion. Later
 * calls hand out MCIDs, cache the current page and enter elements into per-page StructParents
 * arrays. assignPagesAndMCIDs reads the BDC operators of every page, attaches MCR elements to
 * pages, adds MCRs for marked content that continues onto the next page, and then renumbers MCIDs
 * from 0 on each page.
 */
package com.belvovio.merger.internal.c.a.pd.tagged;

import com.belvovio.merger.internal.c.a.pd.ConvertErrorAction;
import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Nullable;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.PdfFormat;
import com.belvovio.merger.internal.c.a.pd.facades.MarkedContentFacade;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.content.ContentCounter;
import com.belvovio.merger.internal.c.a.pd.internal.operands.PatternColorOperand;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNull;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber2;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.factories.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PdfDocumentInfoInterface;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.xmp.XmpMetadata;
import com.belvovio.merger.internal.c.a.pd.operators.BDC;
import com.belvovio.merger.internal.c.a.pd.operators.OperatorUtils;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.StructTreeRootElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.Element;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.MCRElement;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.bls.TableElement;

import java.util.HashSet;
import java.util.Iterator;

public class TaggedContext {
    private final IDocument document;
    private Page currentPage;
    private StructTreeRootElement structTreeRoot;
    /**
     * Keyed by engine page number; holds the last MCID that nextMCIDOnPage returned for that page.
     */
    private final Dictionary2<Integer, Integer> mcidCounters = new Dictionary2<Integer, Integer>();
    
    /**
     * Starting at -1 makes getNextMCID return 0 until updateLastMCID is called.
     */
    private int lastMCID = -1;

    public final int getNextMCID() {
        return lastMCID + 1;
    }

    /**
     * Keeps only the largest value passed, so lastMCID never goes down; calls with 3 and then 1
     * leave 3, and getNextMCID then returns 4.
     */
    public final void updateLastMCID(int pageNumber) {
        if (pageNumber > lastMCID) {
            lastMCID = pageNumber;
        }
    }

    /**
     * The first call for a page seeds the counter from ContentCounter.count of the page contents,
     * or 0 when there are none, and returns that plus one. Later calls add one to the stored
     * value, so a count of 5 gives 6, then 7.
     */
    final int nextMCIDOnPage(Page page) {
        int pageId = page.getEnginePage().getPageNumber();

        Integer[] tempRef_countRef = new Integer[] { 0 };
        // tryGetValue reports whether the key exists, so containsKey here is true when the page
        // has no counter yet.
        boolean containsKey = !mcidCounters.tryGetValue(pageId, tempRef_countRef);
        int count = tempRef_countRef[0];

        if (containsKey) {
            count = page.getContents() != null ? ContentCounter.count(page.getContents()) : 0;
        }
        mcidCounters.set_Item(pageId, count + 1);
        return count + 1;
    }

    public final PdfDocument getTrailer() {
        return TypeCast.cast(document.getEngineDoc().getPdfDocument(), PdfDocument.class);
    }

    public final IDocument getDocument() {
        return document;
    }

    /**
     * Resolved once and cached: the last page (pages are indexed from 1, so size gives the last),
     * or a newly added page when the document has none. Pages added later do not change the cached
     * value.
     */
    public final Page getCurrentPage() {
        if (currentPage == null) {
            if (document.getPages().size() > 0) {
                currentPage = document.getPages().get_Item(document.getPages().size());
            }
            else {
                currentPage = document.getPages().add();
            }
        }
        return currentPage;
    }

    public final StructTreeRootElement getStructTreeRootElement() {
        return structTreeRoot;
    }

    /**
     * Tagging setup runs at once, so the catalog and metadata change as soon as the context is
     * built.
     */
    TaggedContext(IDocument document) {
        this.document = document;
        initializeTagging();
    }

    private void initializeTagging() {
        structTreeRoot = getOrCreateStructTreeRoot(document, this);

        // The XMP packet carries the current time and declares PDF/UA-1, and it is set on the
        // catalog.
        XmpMetadata xmp = new XmpMetadata(CalendarDate.now().toIsoString(), PdfFormat.PDF_UA_1);
        document.getEngineDoc().getInfo().getDictionary().getCatalog().setMetadata(xmp);

        PdfDocumentInfoInterface info = EmbeddedFileFactory.getDocumentInfo(document.getEngineDoc().getInfo().getDictionary());
        // A title is supplied only when the existing one is null or empty.
        if (StringHelper.isNullOrEmpty(info.getTitle())) {
            info.setTitle("Tagged PDF");
        }

        // The flag limits convertInternal to metadata and catalog, and it is cleared afterwards.
        // The output goes to a discarded in-memory stream with ConvertErrorAction.None.
        document.setConvertMetadataAndCatalogOnly(true);
        document.convertInternal(new MemoryStream2(), PdfFormat.PDF_UA_1, ConvertErrorAction.None);
        document.setConvertMetadataAndCatalogOnly(false);
    }

    /**
     * An existing StructTreeRoot is wrapped as it is. Otherwise a new root is created and its
     * engine object is stored in the catalog under StructTreeRoot.
     */
    private static StructTreeRootElement getOrCreateStructTreeRoot(IDocument document, TaggedContext context) {
        PdfObject structTreeRoot = document.getEngineDoc().getPdfDocument().getCatalog().hasKey("StructTreeRoot")
                ? document.getEngineDoc().getPdfDocument().getCatalog().get("StructTreeRoot")
                : null;
        StructTreeRootElement treeRoot;
        if (structTreeRoot == null) {
            treeRoot = new StructTreeRootElement(context, null);
            document.getEngineDoc().getPdfDocument().getCatalog().set("StructTreeRoot", treeRoot.getElementEngine().getEngineObject());
        } else {
            treeRoot = new StructTreeRootElement(context, structTreeRoot);
        }

        return treeRoot;
    }

    /**
     * Finds the page's StructParents array, creating a new StructParents number when the key is
     * missing or the root returns no array for it. It pads with PdfNull up to the MCID index and
     * stores the MCR's parent element there. For MCID 3 and an array of size 1, three nulls are
     * added (size 4) and index 3 is set.
     */
    public final void pageRegisterMCRElement(Page page, MCRElement mcrElement) {
        PdfDictionary pageDict = TypeCast.cast(page.getEnginePage(), PdfIndirectObject.class).getDictionary();
        PdfNumber2 structParents = pageDict.hasKey("StructParents") ? pageDict.get("StructParents").asNumber() : null;
        PdfArray structParentsArray = structParents == null
                ? createStructParentsArray(pageDict)
                : getStructTreeRootElement().getStructParentsArray(structParents);
        if (structParentsArray == null) {
            structParentsArray = createStructParentsArray(pageDict);
        }
        while (structParentsArray.size() < mcrElement.getMCID() + 1) {
            structParentsArray.add(new PdfNull());
        }

        structParentsArray.set(mcrElement.getMCID(), mcrElement.getParentElement().getElementEngine().getEnginePrimitive());
    }

    /**
     * Asks the root for a new StructParents number, fetches the array for it and writes the number
     * into the page dictionary.
     */
    private PdfArray createStructParentsArray(PdfDictionary pageDict) {
        PdfNumber2 value = getStructTreeRootElement().createStructParents();
        PdfArray structParentsArray = getStructTreeRootElement().getStructParentsArray(value);
        pageDict.set("StructParents", value);
        return structParentsArray;
    }

    /**
     * Same lookup and padding as for MCRs, but the index is the table id and the slot holds the
     * table element itself.
     */
    public final void pageRegisterTableElement(Page page, TableElement table) {
        PdfDictionary pageDict = TypeCast.cast(page.getEnginePage(), PdfIndirectObject.class).getDictionary();
        PdfNumber2 structParents = pageDict.hasKey("StructParents") ? pageDict.get("StructParents").asNumber() : null;
        PdfArray structParentsArray = structParents == null
                ? createStructParentsArray(pageDict)
                : getStructTreeRootElement().getStructParentsArray(structParents);
        if (structParentsArray == null) {
            structParentsArray = createStructParentsArray(pageDict);
        }
        while (structParentsArray.size() < InternalHelper.getTableId(table.getTable()) + 1) {
            structParentsArray.add(new PdfNull());
        }

        structParentsArray.set(InternalHelper.getTableId(table.getTable()), table.getElementEngine().getEnginePrimitive());
    }

    /**
     * All per-pass maps are keyed by page number. In the min, max and first maps, -1 means no MCID
     * has been seen on that page.
     */
    final void  assignPagesAndMCIDs() {
        Dictionary2<Integer, Dictionary2<Integer, BDC>> bdcsByPage = new Dictionary2<Integer, Dictionary2<Integer, BDC>>();
        Dictionary2<Integer, Integer> nextMcidByPage = new Dictionary2<Integer, Integer>();
        Dictionary2<Integer, Integer> firstMcidByPage = new Dictionary2<Integer, Integer>();
        Dictionary2<Integer, Integer> lastMcidByPage = new Dictionary2<Integer, Integer>();
        Dictionary2<Integer, Integer> minMcidByPage = new Dictionary2<Integer, Integer>();
        Dictionary2<Integer, Integer> maxMcidByPage = new Dictionary2<Integer, Integer>();
        // FIRST PASS - collect information and find first and last mcids
        for (int i = 1; i <= document.getPages().size(); i++) {
            Page page = document.getPages().getUnrestricted(i);

            // Every page starts with -1 sentinels, an empty BDC map and a next MCID of 0, so later
            // get_Item calls find each page.
            firstMcidByPage.addItem(page.getNumber(), -1);
            lastMcidByPage.addItem(page.getNumber(), -1);
            minMcidByPage.addItem(page.getNumber(), -1);
            maxMcidByPage.addItem(page.getNumber(), -1);
            bdcsByPage.addItem(page.getNumber(), new Dictionary2<Integer, BDC>());
            nextMcidByPage.addItem(page.getNumber(), 0);
            Iterator<Operator> iterator = InternalHelper.getOperators(page.getContents()).iterator();
            while (iterator.hasNext()) {
                Operator operator = iterator.next();
                if (TypeCast.isInstance(operator, BDC.class)) {
                    BDC bdc = TypeCast.cast(operator, BDC.class);
                    int mcid = -1;
                    // Any RuntimeException while reading the MCID, such as the operand not being a
                    // PatternColorOperand, leaves -1, and the operator is ignored.
                    if(bdc!=null && OperatorUtils.propertiesOf(bdc)!=null) {
                        try {
                            if (OperatorUtils.propertiesOf(bdc).containsKey("MCID"))  {
                                mcid = ((PatternColorOperand) OperatorUtils.propertiesOf(bdc).get_Item("MCID")).getMcid();
                            }
                        } catch (RuntimeException e) {
                            mcid = -1;
                        }
                    }
                    if (mcid > -1) {
                        // Only the first BDC for each MCID on a page is stored, and BDCs tagged
                        // Table are not stored at all. Both kinds still update the first, last,
                        // min and max values.
                        if (!bdcsByPage.get_Item(page.getNumber()).containsKey(mcid) && !"Table".equals(bdc.getTag())) {
                            bdcsByPage.get_Item(page.getNumber()).addItem(mcid, bdc);
                        }

                        // First and last follow content order, while min and max follow value:
                        // MCIDs 4, 2, 7 give first 4, last 7, min 2, max 7.
                        if (firstMcidByPage.get_Item(page.getNumber())  == -1) {
                            firstMcidByPage.set_Item(page.getNumber(),mcid);
                        }

                        lastMcidByPage.set_Item(page.getNumber(),mcid);

                        if (minMcidByPage.get_Item(page.getNumber())  == -1 || minMcidByPage.get_Item(page.getNumber()) > mcid) {
                            minMcidByPage.set_Item(page.getNumber(),mcid);
                        }

                        if (maxMcidByPage.get_Item(page.getNumber())  == -1 || maxMcidByPage.get_Item(page.getNumber()) < mcid) {
                           maxMcidByPage.set_Item(page.getNumber(),mcid);
                        }
                    }
                }
            }
        }

        // SECOND PASS - assign pages to all MCR elements in structure tree
        for (Element element : getStructTreeRootElement().getAllElements()) {
            if (TypeCast.isInstance(element, MCRElement.class)) {
                MCRElement mcr = TypeCast.cast(element, MCRElement.class);

                for (int i = 1; i <= document.getPages().size(); i++) {
                    Page page = document.getPages().getUnrestricted(i);
                    // Picks the lowest-numbered page whose min–max range holds the MCID and whose
                    // stored BDCs include it. Pages without MCIDs have range -1..-1 and an empty
                    // map, so they never match. Only elements that isCreatedElement accepts get
                    // the page, but the search stops at the first match either way.
                    if (mcr.getMCID() >= minMcidByPage.get_Item(page.getNumber()) && mcr.getMCID() <= maxMcidByPage.get_Item(page.getNumber()) && bdcsByPage.get_Item(page.getNumber()).containsKey(mcr.getMCID())) {
                        if (com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.InternalHelper.isCreatedElement(mcr)) {
                            mcr.setPage(page);
                        }
                        break;
                    }
                }
            }
        }

        // THIRD PASS - build MCR elements with the same mcid on following pages where the marked content continues
        List2<Integer> mcids = new List2<Integer>();
        // mcids, pages and parents are parallel lists: entry i of each describes one continuation
        // MCR to create.
        List2<Page> pages = new List2<Page>();
        List2<Element> parents = new List2<Element>();
        for (Element element : getStructTreeRootElement().getAllElements()) {
            if (TypeCast.isInstance(element, MCRElement.class)) {
                MCRElement mcr = TypeCast.cast(element, MCRElement.class);
                Page page = mcr.getPage();
                if (page != null) {
                    // an element may span multiple pages; collect every following page that starts with the same mcid
                    collectNextPageElements(mcr, page, mcids, pages, parents, firstMcidByPage, maxMcidByPage);
                }
            }
        }

        // Each entry creates an MCR with the same MCID on the continuation page and appends it to
        // the original element's parent. If that parent is null, the new element is created but
        // not appended.
        for (int i = 0; i < mcids.size(); i++) {
            int mcid = mcids.get_Item(i);
            Page page = pages.get_Item(i);
            Element element = parents.get_Item(i);

            MCRElement newElement = TaggedContent.createMCRElementForPage(this, mcid, page);
            if (element != null) {
                element.appendChild(newElement);
            }
        }

        // Records, for each page number, which original MCIDs were claimed by an MCR in the fourth
        // pass.
        Dictionary2<Integer, HashSet<Integer>> pagesWithMcids = new Dictionary2<Integer, HashSet<Integer>>();
        // FOURTH PASS - set MCID, page and bdc properties
        for (Element element : getStructTreeRootElement().getAllElements()) {
            if (TypeCast.isInstance(element, MCRElement.class)) {
                MCRElement mcr = TypeCast.cast(element, MCRElement.class);
                Page page = mcr.getPage();
                // MCRs whose dictionary has an Stm entry are skipped, so they are neither recorded
                // nor renumbered.
                if (page != null && (mcr.getElementEngine().getEngineDictionary() == null || !mcr.getElementEngine().getEngineDictionary().hasKey("Stm"))) {
                    Object tempOut_mcids1 = null;

                    HashSet[] tempRef_mcids = new HashSet[1];
                    // As with mcidCounters, containsKey is true when the page has no set yet.
                    boolean containsKey = !pagesWithMcids.tryGetValue(page.getNumber(), tempRef_mcids);
                    HashSet<Integer> mcids1 = tempRef_mcids[0];

                    if (containsKey) {
                        mcids1 = new HashSet<Integer>();
                        pagesWithMcids.set_Item(page.getNumber(), mcids1);
                    }
                    mcids1.add(mcr.getMCID());

                    // Each MCR whose MCID has a stored BDC on its page gets that page's next
                    // sequential MCID, starting at 0, and is linked to the BDC. The first two such
                    // MCRs on a page get 0 and 1.
                    if (bdcsByPage.get_Item(page.getNumber()).containsKey(mcr.getMCID())) {
                        BDC operator = bdcsByPage.get_Item(page.getNumber()).get_Item(mcr.getMCID());
                        if (operator != null)
                        {
                            int newMcid = nextMcidByPage.get_Item(page.getNumber());
                            nextMcidByPage.set_Item(page.getNumber(),nextMcidByPage.get_Item(page.getNumber())+1);
                            mcr.setNewMCID(newMcid);
                            com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.elements.InternalHelper.setBdcOperator(mcr, operator);
                            mcr.setPage(page);
                        }
                    }
                }
            }
        }

        // BDCs that no MCR claimed are renumbered too, continuing after the claimed ones. A page
        // with three claimed MCIDs writes 3, 4 and so on into the remaining BDCs' properties.
        for (Object key : bdcsByPage.getKeys()) {
            int page = TypeCast.castTo(key, int.class);
            HashSet<Integer> mcids1 = null;
            if (pagesWithMcids.containsKey(page)) {
                mcids1 = pagesWithMcids.get_Item(page);
            }

            Dictionary2<Integer, BDC> operators = bdcsByPage.get_Item(page);
            for (Object key1 : operators.getKeys()) {
                int mcid = TypeCast.castTo(key1, int.class);

                if (mcids1 != null && mcids1.contains(mcid)) {
                    continue;
                }

                int newMcid = nextMcidByPage.get_Item(page);
                nextMcidByPage.set_Item(page,nextMcidByPage.get_Item(page)+1);

                MarkedContentFacade.setMcidProperty(operators.get_Item(mcid).getProperties(), new Nullable<Integer>(newMcid));
            }
        }
    }

    /**
     * Continues only when the element's MCID is the highest MCID value on its page, not the last
     * one in content order. If the next page's first MCID equals it, the triple is recorded and
     * the search recurses, so a run over pages 2 to 4 records entries for pages 3 and 4.
     */
    private void collectNextPageElements(MCRElement element, Page page, List2<Integer> mcids, List2<Page> pages, List2<Element> parents, Dictionary2<Integer, Integer> firstMcidByPage, Dictionary2<Integer, Integer> maxMcidByPage) {
        if (element.getMCID() != maxMcidByPage.get_Item(page.getNumber())) return;

        // page.getNumber() + 1 is used as a getUnrestricted index, which relies on page numbers
        // matching their 1-based position in the page collection.
        Page nextPage = document.getPages().size() > page.getNumber() ? document.getPages().getUnrestricted(page.getNumber()+1) : null;
        if (nextPage != null && firstMcidByPage.get_Item(nextPage.getNumber()) == element.getMCID()) {
            mcids.addItem(element.getMCID());
            pages.addItem(nextPage);
            parents.addItem(element.getParentElement());

            collectNextPageElements(element, nextPage, mcids, pages, parents, firstMcidByPage, maxMcidByPage);
        }
    }
}
