/*
 * Extracts page text from PDF documents by two routes and falls back from the first to the second.
 * The fast route either scans the raw file bytes itself (loadDocument maps every object's byte
 * range, walks the page tree from /Root and prepares one lj per page) or opens a Document and
 * builds one shared font map up front (initialize); either way, page content bytes are then handed
 * to lj together with font data. The slow route (initializeAlternative) reuses or opens a Document
 * and reads pages with a TextAbsorber. extractPageText and extractAllText try the fast route while
 * fastExtractionUsed is true and switch to the absorber when it throws or yields text that ld.lf
 * rejects. setVentureLicense must be called before any initialization for the license to be
 * attached.
 */
package com.belvovio.merger.internal.pdf.groupprocessor;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.TextAbsorber;
import com.belvovio.merger.internal.c.a.pd.TextExtractionOptions;
import com.belvovio.merger.internal.c.a.pd.groupprocessor.cmap.ToUnicodeReader;
import com.belvovio.merger.internal.c.a.pd.groupprocessor.interfaces.IPdfTypeExtractor;
import com.belvovio.merger.internal.c.a.pd.groupprocessor.internal.EncodingManager;
import com.belvovio.merger.internal.c.a.pd.groupprocessor.internal.PdfDocElementsInBytes;
import com.belvovio.merger.internal.c.a.pd.internal.l6n.l0t;
import com.belvovio.merger.internal.c.a.pd.internal.l6n.l1j;
import com.belvovio.merger.internal.c.a.pd.internal.l6n.l2if;
import com.belvovio.merger.internal.c.a.pd.internal.l81t.l0p;
import com.belvovio.merger.internal.c.a.pd.internal.l81u.l1v;
import com.belvovio.merger.internal.c.a.pd.internal.l81u.l2u;
import com.belvovio.merger.internal.c.a.pd.internal.l81u.l3y;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1t;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l10if;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l6n;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l8l;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds state for one document at a time. The raw-scan fields (objectBuffer, objectOffsets,
 * _numberedPages, rootKey, xrefOffset) are filled only by loadDocument. The Document-based fields
 * (document, fontMap, textAbsorber) are filled only by initialize and initializeAlternative.
 * Methods from one group do not read the other group's fields, except getPageCount, which prefers
 * document when it is set.
 */
public final class TextExtractor extends lu implements IPdfTypeExtractor {
  /**
   * Initial capacities only; both maps grow past them, so a file with more objects or pages still
   * works.
   */
  private static final int objectCapacity = 2014;
  private static final int pageCapacity = 256;

  /**
   * Maps the value of key.lI() for each object to its byte range in objectBuffer: lI holds the
   * object start and lf the start of the end marker. Filled by readObjectOffsets and read by every
   * lookup that follows a reference.
   */
  private final com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf<le, lI> objectOffsets;
  /**
   * Keyed by 1-based page number in page-tree order, as assigned by collectPages; getPageTexts and
   * getCachedPageText rely on the keys being dense from 1 to size().
   */
  public final com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf<Integer, lh> _numberedPages;
  /**
   * Set only by loadDocument; getPageCount returns it only when no Document is open.
   */
  private int pageCount;
  private PdfArrayInBuffer objectBuffer;
  private String filePath;
  private String password;
  private Stream stream;
  private String version;
  private byte[] cachedBytes;
  private com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf<String, String> infoDictionary;
  /**
   * Key of the /Root dictionary
   */
  private le rootKey = new le();
  /**
   * File offset of the trailer
   */
  private Long[] xrefOffset = new Long[1];
  /**
   * Filled by ld.lI during loadDocument and returned by readVersion when the /Root object yields
   * no version.
   */
  private String fallbackVersion;
  /**
   * Filled by ld.lI; findPagesNode uses it to choose whether the search for the trailer starts
   * from the beginning or the end of the file.
   */
  private boolean searchFromStart;
  /**
   * True after loadDocument or any initialize overload, false after initializeAlternative; the
   * extract methods treat false as a signal to go straight to the absorber path.
   */
  private boolean fastExtractionUsed = false;
  /**
   * Stays null on the loadDocument path; dispose closes it and sets it back to null, which lets
   * initializeAlternative open a fresh one later.
   */
  private Document document;
  private TextAbsorber textAbsorber;
  /**
   * Shared by all pages: built once by buildFontMap from every page's resources, keyed by resource
   * name, and passed to each lj created in extractPageContent and extractAllTextInternal.
   */
  private lt fontMap;
  /**
   * Page tree nodes already walked by collectPages
   */
  private final Set<lI> pageTreeNodes = new HashSet<lI>();
  /**
   * Objects currently being resolved by buildProperties
   */
  private final Set<lI> resolvingObjects = new HashSet<lI>();

  /**
   * License object
   */
  private com.belvovio.merger.internal.c.a.pd.internal.l10y.le ventureLicense;

  /**
   * The order of these names fixes the case numbers in buildFontMap's switch: Type0 is 0, Type1 is
   * 1, MMType1 is 2, Type3 is 3 and TrueType is 4; reordering them changes the value assigned to
   * ld_3.
   */
  private static final com.belvovio.merger.internal.c.a.pd.internal.l104h.lk fontSubtypes = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lk("Type0",
      "Type1", "MMType1", "Type3", "TrueType");

  public TextExtractor() {
    objectOffsets = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf<>(objectCapacity);
    _numberedPages = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf<>(pageCapacity);
  }

  /**
   * Raw-byte setup. The steps must run in this order: ld.lI supplies the start offset and search
   * mode, readObjectOffsets fills objectOffsets, findPagesNode and collectPages look ranges up in
   * it, and readPageContent needs the numbered pages. No Document is opened here, so the page
   * count comes from pageCount.
   */
  void loadDocument(String path, int bufferSize, boolean warmup) {
    filePath = path;
    // Optionally warm up the standard encoding table
    if (warmup) {
      // The callback's result is discarded; the call's only effect here is that getStandard() is
      // reached.
      l2u.lI(new l3y() {
        @Override
        public void lI(Object parameter) {
          EncodingManager.getStandard().size();
        }
      });
    }

    l1v.lI().lI(com.belvovio.merger.internal.c.a.pd.internal.l79l.lh.lt());
    long objectOffset = 0;

    // One-element arrays act as out-parameters: ld.lI writes into slot 0, and the values are
    // copied back into the fields and objectOffset right after the call.
    String[] lfallbackVersion = new String[]{fallbackVersion};
    long[] lxrefOffset = new long[]{objectOffset};
    boolean[] lsearchFromStart = new boolean[]{searchFromStart};
    ld.lI(filePath, lfallbackVersion, lxrefOffset, lsearchFromStart);
    fallbackVersion = lfallbackVersion[0];
    objectOffset = lxrefOffset[0];
    searchFromStart = lsearchFromStart[0];

    l1t fastFileStream = new l1t(path, 3, 1, 1, bufferSize);

    // The buffer receives the same objectOffsets instance that readObjectOffsets fills next,
    // together with the offset that ld.lI returned.
    objectBuffer = new PdfArrayInBuffer(fastFileStream, bufferSize, objectOffsets, objectOffset);

    //Map all object locations in the file range
    readObjectOffsets();

    int unusedIndex = 1;
    lt pageMap = new lt();

    le[] lkey = new le[]{rootKey};
    int[] lpageNo = new int[]{unusedIndex};
    lt[] lpageMap = new lt[]{pageMap};

    // findPagesNode writes the root key into lkey and the trailer offset into xrefOffset[0];
    // readVersion, readXmpMetadata and readInfoDictionary depend on both later.
    lI pagesNodeRange = findPagesNode(lkey, xrefOffset);
    // Clearing the visited set lets a second call of loadDocument walk the tree again; without it,
    // every node would be skipped as already seen.
    pageTreeNodes.clear();
    collectPages(pagesNodeRange, lpageNo, lpageMap);
    lkey[0].lf(rootKey);
    unusedIndex = lpageNo[0];
    pageMap = lpageMap[0];
    // collectPages has already filled _numberedPages, so its size is the number of leaf pages that
    // were reached.
    pageCount = _numberedPages.size();

    //Second pass: prepare page content parsers.
    //The text itself is not extracted at this point.
    for (int pageNo = 1; pageNo <= _numberedPages.size(); ++pageNo) {
      readPageContent(_numberedPages.get_Item(pageNo));
    }

    // Marks the fast route as usable, so extractPageText and extractAllText try it before the
    // absorber.
    fastExtractionUsed = true;
  }

  /**
   * Prepares the fast text extraction from a file
   */
  public void initialize(String path, int bufferSize, boolean warmup) {
    filePath = path;
    // Optionally warm up the standard encoding table
    if (warmup) {
      l2u.lI(new l3y() {
        @Override
        public void lI(Object parameter) {
          EncodingManager.getStandard().size();
        }
      });
    }

    l1v.lI().lI(com.belvovio.merger.internal.c.a.pd.internal.l79l.lh.lt());

    document = new Document(filePath);

    InternalHelper.lI(document, ventureLicense);

    // Every page is walked once here, so the cost of building font data is paid during
    // initialization and not during extraction.
    fontMap = buildFontMap(document);

    fastExtractionUsed = true;
  }

  /**
   * Same steps as the path overload, but the Document is opened from the stream, and the stream is
   * kept so that a later fallback reopens from it.
   */
  public void initialize(Stream stream, int bufferSize, boolean warmup) {
    this.stream = stream;
    // Optionally warm up the standard encoding table
    if (warmup) {
      l2u.lI(new l3y() {
        @Override
        public void lI(Object parameter) {
          EncodingManager.getStandard().size();
        }
      });
    }

    l1v.lI().lI(com.belvovio.merger.internal.c.a.pd.internal.l79l.lh.lt());

    document = new Document(this.stream);

    InternalHelper.lI(document, ventureLicense);

    fontMap = buildFontMap(document);

    fastExtractionUsed = true;
  }

  /**
   * Keeps both path and password so that the absorber fallback can reopen the file with the same
   * password.
   */
  public void initialize(String path, String pwd, int bufferSize, boolean warmup) {
    filePath = path;
    password = pwd;
    // Optionally warm up the standard encoding table
    if (warmup) {
      l2u.lI(new l3y() {
        @Override
        public void lI(Object parameter) {
          EncodingManager.getStandard().size();
        }
      });
    }

    l1v.lI().lI(com.belvovio.merger.internal.c.a.pd.internal.l79l.lh.lt());

    document = new Document(filePath, pwd);

    InternalHelper.lI(document, ventureLicense);

    fontMap = buildFontMap(document);

    fastExtractionUsed = true;
  }

  /**
   * Stream plus password; in the fallback, stream is checked before filePath, so this source wins
   * if both were ever set.
   */
  public void initialize(Stream stream, String pwd, int bufferSize, boolean warmup) {
    this.stream = stream;
    password = pwd;
    // Optionally warm up the standard encoding table
    if (warmup) {
      l2u.lI(new l3y() {
        @Override
        public void lI(Object parameter) {
          EncodingManager.getStandard().size();
        }
      });
    }

    l1v.lI().lI(com.belvovio.merger.internal.c.a.pd.internal.l79l.lh.lt());

    document = new Document(stream, pwd);

    InternalHelper.lI(document, ventureLicense);

    fontMap = buildFontMap(document);

    fastExtractionUsed = true;
  }

  /**
   * Because the document is reused when present, the argument is used only after dispose has
   * cleared document or when no initialize ran. Each call creates a fresh TextAbsorber, so its
   * text holds only what is visited after this call.
   */
  public void initializeAlternative(String s) {
    // We are going to extract alternative way
    fastExtractionUsed = false;

    // Make sure we don't overwrite document
    if (document == null) {
      // Opened only when no Document is held yet.
      document = new Document(s);
    }

    // Attach license
    InternalHelper.lI(document, ventureLicense);

    // We going to absorb the text
    textAbsorber = new TextAbsorber(new TextExtractionOptions(1));
  }

  public void initializeAlternative(Stream stream) {
    // We are going to extract alternative way
    fastExtractionUsed = false;

    // Make sure we don't overwrite document
    if (document == null) {
      document = new Document(stream);
    }

    // Attach license
    InternalHelper.lI(document, ventureLicense);

    // We going to absorb the text
    textAbsorber = new TextAbsorber(new TextExtractionOptions(1));
  }

  public void initializeAlternative(String path, String pwd) {
    // We are going to extract alternative way
    fastExtractionUsed = false;

    // Make sure we don't overwrite document
    if (document == null) {
      document = new Document(path, pwd);
    }

    // Attach license
    InternalHelper.lI(document, ventureLicense);

    // We going to absorb the text
    textAbsorber = new TextAbsorber(new TextExtractionOptions(1));
  }

  public void initializeAlternative(Stream stream, String pwd) {
    // We are going to extract alternative way
    fastExtractionUsed = false;

    // Make sure we don't overwrite document
    if (document == null) {
      document = new Document(stream, pwd);
    }

    // Attach license
    InternalHelper.lI(document, ventureLicense);

    // We going to absorb the text
    textAbsorber = new TextAbsorber(new TextExtractionOptions(1));
  }

  /**
   * Records the locations of objects in the PDF file
   */
  private void readObjectOffsets() {
    // Scans forward from offset 0 and stops at the first object start, or the first matching end
    // marker, that cannot be found. Each search resumes right after the previous end marker.
    long offset = 0;
    while (true) {
      le objectKey = new le();
      le[] lobjectKey = new le[]{objectKey};
      // Returns -1 when no further object exists, and writes the key of the object it found into
      // lobjectKey.
      long objStart = objectBuffer.findNextObject(offset, lobjectKey);
      lobjectKey[0].lf(objectKey);
      if (objStart == -1) {
        break;
      } else {
        // The search for the end marker starts after the object marker, so the marker itself is
        // never matched as the end.
        long contentStart = objStart + PdfDocElementsInBytes.ObjLength;
        long objEnd = objectBuffer.findNextEndobject(contentStart);
        if (objEnd == -1) {
          break;
        } else {
          // Example: an end marker at 900 with EndobjLength 6 makes the next search start at 906.
          offset = objEnd + PdfDocElementsInBytes.EndobjLength;
        }

        lI range = new lI<>(objStart, objEnd);
        try {
          // addItem throws lh on a key already present; the catch then overwrites it, so the range
          // found latest in the file wins. Example: key 7 found at 100 and again at 5000 keeps the
          // range starting at 5000.
          objectOffsets.addItem(objectKey.lI(), range);
        } catch (com.belvovio.merger.internal.c.a.pd.internal.ms.System.lh x) {
          objectOffsets.set_Item(objectKey.lI(), range);
        }
      }
    }
  }

  /**
   * Extracts a reference to the root of the object tree in the PDF document
   * and returns the offsets of the top node in the page tree
   *
   * @param key          receives the key of the /Root object
   * @param objectOffset receives the file offset of the trailer
   */
  private lI findPagesNode(le[] key, Long[] objectOffset) {
    //Find the offset to the trailer, either from the beginning
    //or from the end of the file.
    if (searchFromStart) {
      // Takes the first occurrence of the marker from offset 0; the else branch takes the last
      // occurrence in the file.
      objectOffset[0] = objectBuffer.indexOf(0L, (byte) 2);
    } else {
      objectOffset[0] = objectBuffer.lastIndexOf((byte) 2);
    }
    //Locate the scope of /Root
    long index = objectBuffer.indexOf(objectOffset[0].longValue() + PdfDocElementsInBytes.TrailerLength, (byte) 3);
    // The /Root key is read just past the marker found after the trailer; the trailer offset stays
    // in objectOffset[0] for readInfoDictionary.
    objectBuffer.extractObjectKeyOnTheRightSide(index + PdfDocElementsInBytes.RootLength, key);
    lI rootRange = objectOffsets.get_Item(key[0].lI());
    //Locate the scope of the page tree within /Root
    index = objectBuffer.indexOf(rootRange.lI.longValue(), rootRange.lf.longValue(), (byte) 5);
    // Extract the object key
    le pagesKey = new le();
    le[] lpagesKey = new le[]{pagesKey};
    objectBuffer.extractObjectKeyOnTheRightSide(index + PdfDocElementsInBytes.PagesLength, lpagesKey);
    lpagesKey[0].lf(pagesKey);
    // Returns the range of the page-tree object itself; collectPages starts its walk from it.
    return objectOffsets.get_Item(pagesKey.lI());
  }

  /**
   * Walks the page tree from the given node, numbering the leaf pages and
   * passing the inherited resources down to them
   */
  private void collectPages(lI objectRange, int[] pageNo, lt[] pageMap) {
    // Each node of the page tree is walked only once
    if (!pageTreeNodes.add(objectRange)) {
      return;
    }
    // A range containing this marker is handled as an inner node; any other range is treated as a
    // leaf page and numbered at the end.
    long index = objectBuffer.indexOf(objectRange.lI.longValue(), objectRange.lf.longValue(),
        (byte) 4);
    if (index != -1)
    {
      String[] keyBuffer = null;
      lc[] valBuffer = null;

      //This is the tree node.
      lt scopeMap = new lt();

      // Resources found on an inner node are parsed from the marker to the end of the node's
      // range, converted with objectOffsets, and pushed into pageMap[0] so that every page below
      // inherits them.
      long subindex = objectBuffer.indexOf(objectRange.lI.longValue(), objectRange.lf.longValue(),
          (byte) 12);
      if (subindex != -1)
      {
        //There should be a /Resources dictionary.
        //Filling dictionary
        lI resRange = new lI<>(subindex, objectRange.lf);
        ly resources = new ly();
        buildProperties(resRange, resources);
        scopeMap = resources.lI(objectOffsets);

        keyBuffer = scopeMap.lI();
        valBuffer = scopeMap.lf();
        for (int i = 0; i < scopeMap.size(); ++i) {
          pageMap[0].addItem(keyBuffer[i], valBuffer[i]);
        }
      }
      // Kids are read left to right starting just past the marker. A byte accepted by ld.lj starts
      // a reference that is followed recursively, byte 93 (']') ends the list, and any other byte
      // is stepped over.
      long kidsScope = index + PdfDocElementsInBytes.KidsLength;

      while (true) {
        //Try to find an object which represents a lower level of the page tree
        if (ld.lj(objectBuffer.get_Item(kidsScope))) {
          le key = new le();
          le[] lkey = new le[]{key};
          // extractObjectKeyOnTheRightSide returns the position after the reference, so the scan
          // resumes after it and does not read the same reference twice.
          kidsScope = objectBuffer.extractObjectKeyOnTheRightSide(kidsScope, lkey);
          lkey[0].lf(key);
          collectPages(objectOffsets.get_Item(key.lI()), pageNo, pageMap);
        } else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(kidsScope)), 6) == 93) {
          break;
        } else {
          ++kidsScope;
        }
      }

      // Removes the keys this node added once its subtree is done, so sibling subtrees do not see
      // them. When no Resources were found, scopeMap is empty and this loop does nothing, which
      // keeps the null keyBuffer from being read.
      for (int i = 0; i < scopeMap.size(); ++i) {
        pageMap[0].removeItemByKey(keyBuffer[i]);
      }
      return;
    }
    // Leaf page: it takes the number in pageNo[0] and the counter is incremented afterwards, so
    // the first leaf is 1. Example: root kids [A, B], where A has kids [P1, P2] and B is a leaf,
    // gives P1=1, P2=2 and B=3, which is depth-first document order.
    lh page = new lh<>(objectRange, pageMap[0].lj());
    //Saving to the dictionary
    _numberedPages.addItem(pageNo[0]++, page);
  }

  /**
   * Receives the command and the scope for the contents of the page
   * and optionally extracts the /Resources object of the page (the text
   * is not extracted at this point)
   *
   * @param page the page data holder
   */
  private void readPageContent(lh page) {
    le key;
    le[] lKey;
    // Contents object: the operators passed to the content parser

    lI pageRange = page.lI;
    // The key after the Contents marker names the object whose whole byte range becomes the
    // content passed to lj.
    long contents = objectBuffer.indexOf(pageRange.lI.longValue(), pageRange.lf.longValue(), (byte) 6);

    key = new le();
    lKey = new le[]{key};
    objectBuffer.extractObjectKeyOnTheRightSide(contents + PdfDocElementsInBytes.ContentsLength, lKey);
    lKey[0].lf(key);

    // Font map: sufficient info about fonts for the parser to work with
    // It can be already populated, in case the /Resources object
    // is inherited from a higher level in the page tree

    if (!page.lt) {
      long fontsDictionary = objectBuffer.indexOf(pageRange.lI.longValue(), pageRange.lf.longValue(), (byte) 12);
      if (fontsDictionary != -1) {
        // There should be a /Resources dictionary.
        lI current = new lI<>(fontsDictionary, pageRange.lf);

        // Filling dictionary
        ly diskFilter = new ly();
        buildProperties(current, diskFilter);
        lt pageScope = diskFilter.lI(objectOffsets);

        String keyBuffer[] = pageScope.lI();
        lc valBuffer[] = pageScope.lf();
        for (int i = 0; i < pageScope.size(); ++i) {
          // An entry already in page.lf, such as one inherited from an ancestor node, is kept, and
          // the page's own entry with the same key is skipped.
          if (page.lf.containsKey(keyBuffer[i])) continue;
          page.lf.addItem(keyBuffer[i], valBuffer[i]);
        }
        // Set only when a Resources marker was found in the page range, so a page without one
        // keeps page.lt unchanged.
        page.lt = true;
      }
    }

    // The entire recorded range of the contents object is copied, from the object start up to its
    // end marker.
    lI contentsBytesRange = objectOffsets.get_Item(key.lI());
    byte[] contentsBytes = objectBuffer.subBytes(contentsBytesRange.lI, contentsBytesRange.lf);

    page.lj = new lj(contentsBytes, page.lf, false);
  }

  /**
   * Top-level entry point: the range is treated as a container whose keys become child entries of
   * outcome, not as the value of a named key.
   */
  public long buildProperties(lI bufferIndex, ly outcome) {
    return buildProperties(bufferIndex, outcome, false);
  }

  /**
   * This method fills an entry structure with the keys/values found in a
   * PDF dictionary and calls itself recursively to account for subdictionaries.
   * Bytes are compared by their ASCII codes: 60 '&lt;', 62 '&gt;', 47 '/', 91 '[',
   * 93 ']', 40 '(', 41 ')', 92 '\', 45 '-', 43 '+', 46 '.'.
   *
   * @param indexInBuffer    the scope in the array representing the document
   * @param dictionary       the entry to fill with key/value pairs
   * @param parentIsNamedKey the parent object was a key/value pair, and should be treated like a value
   * @return the position where parsing stopped
   */
  public long buildProperties(lI indexInBuffer,
                              ly dictionary, boolean parentIsNamedKey) {
    // The result depends on the first meaningful byte. '<<' starts a dictionary whose keys become
    // children, '>>' ends it, '/' starts a key, or, when parentIsNamedKey is set, a name that is
    // the whole value. A bare value outside any key is stored in dictionary.lt.
    long start = indexInBuffer.lI;
    long end = indexInBuffer.lf;

    long buffCursor;
    for (buffCursor = start; buffCursor < end; ++buffCursor) {
      byte isR = objectBuffer.get_Item(buffCursor);

      // Any bytes before '<<' (such as an object header) are skipped. The recursive call fills the
      // same dictionary and its result is returned directly, so the outer loop stops here.
      if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(isR), 6) == 60 &&
          com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 1)), 6) == 60) {
        return buildProperties(new lI(Long.valueOf(buffCursor + 2), Long.valueOf(end)), dictionary);
      }

      // Returns the position of the second '>'. Callers that continue their loop step past it with
      // the loop's increment.
      if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(isR), 6) == 62 &&
          com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 1)), 6) == 62) {
        return buffCursor + 1;
      } else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(isR), 6) == 47) {
        // The key bytes include the leading '/', because keyBegin is at the slash;
        // parseDictionary's string keys therefore start with '/'.
        long keyBegin = buffCursor;
        long keyEnd = buffCursor + 1;
        long[] lkeyEnd = new long[]{keyEnd};
        objectBuffer.endParameterFinderInMemory(lkeyEnd);
        keyEnd = lkeyEnd[0];
        byte[] keyName = objectBuffer.subBytes(keyBegin, keyEnd);
        // A referenced object that is itself a name is stored as the value of the entry being
        // resolved, and parsing of that object ends here.
        if (parentIsNamedKey) {
          com.belvovio.merger.internal.c.a.pd.internal.l78u.lI.lI(dictionary.lj != null);
          dictionary.lt = keyName;
          return keyEnd; // slash won't be processed later
        }
        ly entry = new ly();
        entry.lj = keyName;
        dictionary.lI(entry);

        //Find beginning of value
        lkeyEnd[0] = keyEnd;
        // Skips to the first byte of the value; its kind is then chosen from that byte.
        objectBuffer.forwardSpaceEaterInMemory(lkeyEnd);
        buffCursor = lkeyEnd[0];
        byte valRule = objectBuffer.get_Item(buffCursor);
        // A byte accepted by ld.lj is first tried as an indirect reference; if that fails, the
        // token is kept as a plain value up to the end found by endParameterFinderInMemory.
        if (ld.lj(valRule)) {
          le key = new le();
          le[] lkey = new le[]{key};
          long[] args = new long[]{0L};
          boolean tryToExtract = objectBuffer.tryToExtractObjectKeyOnTheRightSideInMemory
              (buffCursor, lkey, args);
          lkey[0].lf(key);
          long referenceEnd = args[0];
          if (tryToExtract) {
            buffCursor = referenceEnd;
            lI x = objectOffsets.get_Item(key.lI());
            // The raw bytes of the referenced object are kept in entry.lb whether or not the
            // object is parsed below.
            entry.lb = objectBuffer.subBytes(x.lI, x.lf);
            // An object that is already being resolved further up is not entered again
            if (resolvingObjects.add(x)) {
              try {
                buildProperties(x, entry, true);
              } finally {
                resolvingObjects.remove(x);
              }
            }
          } else {
            long valBegin = buffCursor;
            long valEnd = buffCursor;
            lkeyEnd[0] = valEnd;
            objectBuffer.endParameterFinderInMemory(lkeyEnd);
            valEnd = lkeyEnd[0];
            entry.lt = objectBuffer.subBytes(valBegin, valEnd);
            // Stops one byte before valEnd, so the loop's increment lands exactly on valEnd.
            buffCursor = valEnd - 1;
          }
        } else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(valRule), 6) == 60 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 1)), 6) == 60) {
          // A nested dictionary fills the new entry; continue makes the increment step past the
          // '>' returned by the nested call.
          buffCursor = buildProperties(new lI(Long.valueOf(buffCursor + 2), Long.valueOf(end)), entry);
          continue;
        } else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(valRule), 6) == 47) {
          long valBegin = buffCursor;
          long valEnd = buffCursor + 1;
          lkeyEnd[0] = valEnd;
          objectBuffer.endParameterFinderInMemory(lkeyEnd);
          valEnd = lkeyEnd[0];
          entry.lt = objectBuffer.subBytes(valBegin, valEnd);
          buffCursor = valEnd - 1;
        } else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(valRule), 6) == 91) {
          // Copies from '[' through the first ']' found, brackets included.
          long valBegin = buffCursor;
          //For simplicity we ignore the possibility that a square
          //bracket can be inside this type of object
          while (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(++buffCursor)), 6) != 93) {
          }
          entry.lt = objectBuffer.subBytes(valBegin, buffCursor + 1);
        } else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(valRule), 6) == 45 ||
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(valRule), 6) == 43 ||
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(valRule), 6) == 46) {
          // A value starting with '-', '+' or '.' is copied as a single token up to the end found
          // by endParameterFinderInMemory.
          long valBegin = buffCursor;
          long valEnd = buffCursor;
          lkeyEnd[0] = valEnd;
          objectBuffer.endParameterFinderInMemory(lkeyEnd);
          valEnd = lkeyEnd[0];
          entry.lt = objectBuffer.subBytes(valBegin, valEnd);
          buffCursor = valEnd - 1;
        } else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(valRule), 6) == 102 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 1)), 6) == 97 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 2)), 6) == 108 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 3)), 6) == 115 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 4)), 6) == 101) {
          // Boolean and null keywords are matched byte by byte and mapped to the shared arrays
          // from PdfDocElementsInBytes, not copied from the buffer.
          entry.lt = PdfDocElementsInBytes.getFalse();
        } else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(valRule), 6) == 116 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 1)), 6) == 114 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 2)), 6) == 117 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 3)), 6) == 101) {
          entry.lt = PdfDocElementsInBytes.getTrue();
        } else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(valRule), 6) == 40) {
          // String scan: it stops at the first ')' not preceded by '\'; priority falls from 1 to 0
          // on that byte. Example: (a\)b) stores a\)b without the outer parentheses. continue then
          // steps past the closing ')'.
          long valBegin = ++buffCursor;
          int priority = 1;
          while (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor)), 6) != 41 ||
              com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor - 1)), 6) == 92
              || --priority != 0) ++buffCursor;
          entry.lt = objectBuffer.subBytes(valBegin, buffCursor);
          continue;
        } else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(valRule), 6) == 110 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 1)), 6) == 117 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 2)), 6) == 108 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 3)), 6) == 108) {
          entry.lt = PdfDocElementsInBytes.getNull();
        } else {
          com.belvovio.merger.internal.c.a.pd.internal.l78u.lI.lI("We should never be here.");
        }
      } else {
        // Bytes outside a key are values of the object being resolved, used when a referenced
        // object is not a dictionary. They are written to dictionary.lt in the same way as keyed
        // values; other bytes, such as whitespace, are skipped.
        if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(isR), 6) == 91) {
          long valBegin = buffCursor;
          while (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(++buffCursor)), 6) != 93);
          dictionary.lt = objectBuffer.subBytes(valBegin, buffCursor + 1);
        } else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(isR), 6) == 45 ||
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(isR), 6) == 43 ||
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(isR), 6) == 46) {
          long valBegin = buffCursor;
          long valEnd = buffCursor;
          long[] lavlEnd = new long[]{valEnd};
          objectBuffer.endParameterFinderInMemory(lavlEnd);
          valEnd = lavlEnd[0];
          dictionary.lt = objectBuffer.subBytes(valBegin, valEnd);
          buffCursor = valEnd - 1;
        } else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(isR), 6) == 102 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 1)), 6) == 97 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 2)), 6) == 108 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 3)), 6) == 115 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 4)), 6) == 101) {
          dictionary.lt = PdfDocElementsInBytes.getFalse();
        } else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(isR), 6) == 116 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 1)), 6) == 114 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 2)), 6) == 117 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 3)), 6) == 101) {
          dictionary.lt = PdfDocElementsInBytes.getTrue();
        } else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(isR), 6) == 40) {
          // Same escaped-parenthesis rule as the keyed string case, with the result written to
          // dictionary.lt.
          long valBegin = ++buffCursor;
          int priority = 1;
          while (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor)), 6) != 41 ||
              com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor - 1)), 6) == 92
              || --priority != 0) ++buffCursor;
          dictionary.lt = objectBuffer.subBytes(valBegin, buffCursor);
          continue;
        } else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(isR), 6) == 110 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 1)), 6) == 117 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 2)), 6) == 108 &&
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(buffCursor + 3)), 6) == 108) {
          dictionary.lt = PdfDocElementsInBytes.getNull();
        }
      }
    }//for

    // Reached only when the range ends without a '>>', so the caller gets the end of the range.
    return buffCursor;
  }

  /**
   * Needs rootKey and objectBuffer from loadDocument. Reads the name following the Version marker
   * inside /Root, without its '/', and ends where ld.lf accepts a byte.
   */
  private String readVersion() {
    lI rangeMax = objectOffsets.get_Item(rootKey.lI());
    long vIdx = objectBuffer.indexOf(rangeMax.lI.longValue(), rangeMax.lf.longValue(), (byte) 17);
    if (vIdx != -1) {
      long rBeg = vIdx + PdfDocElementsInBytes.VersionLength;
      while (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(rBeg)), 6) != 47) ++rBeg;
      long rEndIdx = rBeg + 1;
      while (!ld.lf(objectBuffer.get_Item(rEndIdx))) ++rEndIdx;
      return objectBuffer.subString(rBeg + 1, rEndIdx);
    }

    // Used when /Root has no version marker; getVersion caches whichever value comes back.
    return fallbackVersion;
  }

  /**
   * Finds the metadata reference in /Root and returns the bytes between the stream marker and the
   * last end marker within that object's range, or null when /Root has no metadata marker.
   */
  private byte[] readXmpMetadata() {
    lI range = objectOffsets.get_Item(rootKey.lI());
    long xmpBegin = objectBuffer.indexOf(range.lI.longValue(), range.lf.longValue(), (byte) 20);
    if (xmpBegin != -1) {
      xmpBegin += PdfDocElementsInBytes.MetadataLength;

      le key = new le();
      le[] lkey = new le[]{key};
      objectBuffer.extractObjectKeyOnTheRightSide(xmpBegin, lkey);
      lkey[0].lf(key);

      range = objectOffsets.get_Item(key.lI());
      xmpBegin = objectBuffer.indexOf(range.lI.longValue(), range.lf.longValue(), (byte) 7);
      xmpBegin += PdfDocElementsInBytes.StreamLength;
      // Searches backwards from the end of the object's range, so the end marker closest to the
      // end of the object is used.
      long xmpEnd = objectBuffer.lastIndexOf(range.lf.longValue(), (byte) 8);
      return objectBuffer.subBytes(xmpBegin, xmpEnd);
    } else {
      return null;
    }
  }

  /**
   * Looks for Info after the trailer first and then inside /Root. xrefOffset[0] stays null until
   * findPagesNode has run, so only the /Root search happens before that.
   */
  private com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf<String, String> readInfoDictionary() {
    if (xrefOffset[0] != null) {
      long infoStart = objectBuffer.indexOf(xrefOffset[0].longValue(), (byte) 19);
      if (infoStart != -1) {
        infoStart += PdfDocElementsInBytes.InfoLength;
        return parseDictionary(infoStart);
      }
    }
    lI rangeMax = objectOffsets.get_Item(rootKey.lI());
    long infoStart = objectBuffer.indexOf(rangeMax.lI.longValue(), rangeMax.lf.longValue(), (byte) 19);
    if (infoStart != -1) {
      infoStart += PdfDocElementsInBytes.InfoLength;
      return parseDictionary(infoStart);
    }
    return null;
  }

  /**
   * Accepts either an indirect reference, which is resolved through objectOffsets, or an inline
   * '<<...>>' dictionary. It returns null when the value is neither, or when the reference cannot
   * be read.
   */
  private com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf<String, String> parseDictionary(long infoStart) {
    lI[] range = new lI[]{null};
    while (ld.lI(objectBuffer.get_Item(infoStart))) ++infoStart;
    if (ld.lj(objectBuffer.get_Item(infoStart))) {
      le key = new le();
      le[] lkey = new le[]{key};
      long[] linfoStart = new long[]{0L};
      boolean isRef = objectBuffer.tryToExtractObjectKeyOnTheRightSideInMemory(infoStart, lkey, linfoStart);
      lkey[0].lf(key);
      infoStart = linfoStart[0];
      if (isRef) {
        range[0] = objectOffsets.get_Item(key.lI());
      }
    } else {
      if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(infoStart)), 6) == 60 &&
          com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(infoStart + 1)), 6) == 60) {
        long begin = infoStart;
        infoStart += 2;
        // Depth counts nested dictionaries. Example: << /A << /B 1 >> >> goes from 1 to 2 at the
        // inner '<<', back to 1 at the inner '>>' and to 0 at the outer one, where the range is
        // cut.
        int depth = 1;

        while (true) {
          if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(infoStart)), 6) == 60 &&
              com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(infoStart + 1)), 6) == 60) {
            ++depth;
            // Steps over the second byte of the pair here, and the shared increment below steps
            // over the first, so '<<<' is not counted twice.
            ++infoStart;
          }
          else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(infoStart)), 6) == 62 &&
              com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lb(Byte.valueOf(objectBuffer.get_Item(infoStart + 1)), 6) == 62) {
            if (--depth == 0) {
              // The range starts at the first '<' and ends at the first '>' of the closing pair;
              // buildProperties then finds the '<<' itself.
              range[0] = new lI<>(begin, infoStart);
              break;
            }
            ++infoStart;
          }

          ++infoStart;
        }
      }
    }

    if (range[0] == null) {
      return null;
    }

    ly dictionary = new ly();
    buildProperties(range[0], dictionary);
    com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf buffer = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf<>();
    {
      Iterator iterator = dictionary.lf.iterator();
      while(iterator.hasNext()) {
        ly filter = (ly) iterator.next();
        // Only the direct children in dictionary.lf are turned into strings, from key bytes lj and
        // value bytes lt; values held only in lb are not converted.
        buffer.addItem(l0p.l0j().lj(filter.lj), l0p.l0j().lj(filter.lt));
      }
    }
    return buffer;
  }

  /**
   * The same absorber is reused for every page, so its text grows with each visit. Each page's
   * part is cut from the end of the accumulated text.
   */
  private String[] extractTextWithAbsorber() {
    List<String> textPages = new ArrayList<String>();
    for (int i = 1; i <= document.getPages().size(); i++) {
      Page documentPage = document.getPages().get_Item(i);
      textAbsorber.visit(documentPage);
      // Gives the number of characters added for page i; the list is indexed from 0 while pages
      // are numbered from 1.
      int pageCharNumber = (Integer) InternalHelper.lI(textAbsorber).get_Item(i - 1);

      // Takes the last pageCharNumber characters. Example: after page 1 the text has 120
      // characters; page 2 adds 80, so the length is 200 and 80 characters are taken from offset
      // 120.
      String pageText = l10if.lf(textAbsorber.getText(), textAbsorber.getText().length() - pageCharNumber,
          pageCharNumber);
      textPages.add(pageText);
    }
    return textPages.toArray(new String[0]);
  }

  /**
   * Keyed by resource name only. The first page that defines a name supplies its entry, and later
   * pages using the same name for another font get that first entry.
   */
  lt buildFontMap(Document doc) {
    lt fontMap = new lt();
    {
      Iterator<Page> iterator = doc.getPages().iterator();
      while(iterator.hasNext()) {
        Page page = iterator.next();
        com.belvovio.merger.internal.c.a.pd.internal.l6n.lh dict = page.getEnginePage().lf().lf().bB_();
        if (dict == null) continue;
        {
          Iterator iterator2 = dict.iterator();
          while(iterator2.hasNext()) {
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ly resource = (com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ly) iterator2.next();
            if(fontMap.containsKey(resource.lI())) continue;

            lc currentFont = new lc();
            com.belvovio.merger.internal.c.a.pd.internal.l6n.lh dictionary = (com.belvovio.merger.internal.c.a.pd.internal.l6n.lh) com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(resource.lf(),
                l1j.class).l4l();
            String subtype = dictionary.lf("Subtype").toString();
            // Maps the subtype's position in fontSubtypes to ld_3: Type0 gives 1, Type1 and
            // MMType1 give 2, Type3 gives 3 and TrueType gives 4. Any other subtype throws l6n and
            // stops the whole build.
            switch(fontSubtypes.lI(subtype)) {
              case 0:
                currentFont.ld_3 = 1;
                break;
              case 1:
              case 2:
                currentFont.ld_3 = 2;
                break;
              case 3:
                currentFont.ld_3 = 3;
                break;
              case 4:
                currentFont.ld_3 = 4;
                break;
              default:
                throw new l6n(l10if.lI("{0} - unexpected type!", new Object[]{ subtype}));
            }//end switch

            l0t encoding = dictionary.lf("Encoding");
            if (encoding != null) {
              // A name encoding is stored as its string. A dictionary encoding contributes
              // BaseEncoding and Differences. Any other kind throws l6n with the object's type in
              // the message.
              if (encoding.l4y()) {
                currentFont.lt = encoding.toString();
              } else if (encoding.l5l()) {
                com.belvovio.merger.internal.c.a.pd.internal.l6n.lh encDict = (com.belvovio.merger.internal.c.a.pd.internal.l6n.lh) encoding.l6if().l4l();

                if (encDict.lt("BaseEncoding")) {
                  currentFont.lt = encDict.lf("BaseEncoding").toString();
                }

                if (encDict.lt("Differences")) {
                  // The whole Differences stream is read into one array sized from its length and
                  // passed to currentFont through lk.
                  Stream diffStream = encDict.lf("Differences").l4u();
                  byte[] diffCode = new byte[(int) diffStream.getLength()];
                  diffStream.read(diffCode, 0, (int) diffStream.getLength());
                  currentFont.lI(new lk(diffCode, null));
                }
              } else {
                throw new l6n(l10if.lI("{0} - unexpected type!", new Object[]{
                    l8l.lI(encoding)}));
              }
            }

            l0t toUnicode = dictionary.lf("ToUnicode");
            if (toUnicode != null) {
              // The decoded ToUnicode stream is read in full and handed to ToUnicodeReader.
              l2if stream = com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(toUnicode.l6if().l4l(), l2if.class);
              com.belvovio.merger.internal.c.a.pd.internal.l6k.lj streamData = stream.l1v();
              Stream ms = streamData.lI();
              byte[] buffer = new byte[(int) ms.getLength()];
              ms.read(buffer, 0, (int) ms.getLength());

              currentFont.lb = new ToUnicodeReader(buffer, true);
            }
            fontMap.addItem(resource.lI(), currentFont);
          }
        }
      }
    }

    return fontMap;
  }

  /**
   * Works only after loadDocument. Each page's text is computed once from its lj and cached in lb,
   * so repeated calls, or calls to getCachedPageText, reuse the cached value.
   */
  String[] getPageTexts() {
    for (int i = 0; i < _numberedPages.size(); i++) {
      if (_numberedPages.get_Item(i + 1).lb == null) {
        _numberedPages.get_Item(i + 1).lb = _numberedPages.get_Item(i + 1).lj.lI();
      }
    }

    // Trim whitespace
    String[] pages = new String[_numberedPages.size()];
    // The result array is 0-based, while page keys start at 1, hence i + 1.
    for (int i = 0; i < _numberedPages.size(); i++) {
      pages[i] =
          l10if.lj(_numberedPages.get_Item(Integer.valueOf(i + 1)).lb, '\n', '\r', ' ', '\f', '\t');
    }
    return pages;
  }

  /**
   * pageIndex is 1-based, as Document pages are. Needs document and fontMap from initialize. A
   * single content stream is used as-is; an array of streams is joined in order.
   */
  String extractPageContent(int pageIndex) {
    Page page = document.getPages().get_Item(pageIndex);
    l0t contents = page.getEnginePage().lf().lj();
    byte[] b;
    if (contents.l4h()) {
      com.belvovio.merger.internal.c.a.pd.internal.l6k.lj data = contents.l5u().l1v();

      b = new byte[(int) data.lI().getLength()];
      data.lI().read(b, 0, (int) data.lI().getLength());
    } else if (contents.l4k()) {
      // 16 KiB is only the starting capacity of the buffer that the content parts are written
      // into.
      com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1j temp = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1j(1024 * 16);

      com.belvovio.merger.internal.c.a.pd.internal.l6n.lb arr = com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(contents,
          com.belvovio.merger.internal.c.a.pd.internal.l6n.lb.class);
      for (Object item : arr) {
        l2if streamObj = com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(item,
            l1j.class).l4l(), l2if.class);

        byte[] chunk = new byte[(int) streamObj.l1v().lI().getLength()];
        streamObj.l1v().lI().read(chunk, 0, (int) streamObj.l1v().lI().getLength());

        temp.write(chunk, 0, chunk.length);
      }

      b = new byte[(int) temp.getLength()];
      // Writing leaves the position at the end, so it must be reset to 0 before the joined bytes
      // are read back.
      temp.seek(0L, 0 /*SEEK_SET*/);
      temp.read(b, 0, (int) temp.getLength());
    } else {
      throw new l6n(l10if.lI("{0} - unexpected type!", new Object[]{l8l.lI(contents)}));
    }
    lj parser = new lj(b, fontMap, true);
    return parser.lI();
  }

  /**
   * pageIndex is a key of _numberedPages, so it is 1-based and needs loadDocument. The page text
   * is computed once and cached in lb.
   */
  String getCachedPageText(int pageIndex) {
    lh page = _numberedPages.get_Item(pageIndex);
    if (page.lb == null) {
      page.lb = page.lj.lI();
    }
    // Trim whitespace
    return l10if.lj(page.lb, '\n', '\r', ' ', '\f', '\t');
  }

  /**
   * Извлечение текста из страницы.
   * Либо пытаемся с разбором контетнта или используем TextAbsorber
   */
  @Override
  public String extractPageText(int pageIndex) {
    // Any RuntimeException from the fast route, including the deliberate throws, leads to the
    // absorber. The fallback sets fastExtractionUsed to false, so later calls skip the fast route.
    String text = l10if.lI;

    try {
      if (!fastExtractionUsed) throw new l6n();

      text = extractPageContent(pageIndex);

      // Если текст не получен, переключимся на absorber
      if (!ld.lf(text)) throw new l6n();
    } catch (RuntimeException ex) {
      // Откроем документ с текстом через absorber
      if (stream != null) {
        // The reopen source follows what initialization stored: stream before filePath, with the
        // password whenever one was kept.
        if (password != null) {
          initializeAlternative(stream, password);
        } else {
          initializeAlternative(stream);
        }
      } else if (password != null) {
        initializeAlternative(filePath, password);
      } else {
        initializeAlternative(filePath);
      }

      // The absorber is new after initializeAlternative, so getText returns only this page's text.
      textAbsorber.visit(document.getPages().get_Item(pageIndex));
      text = textAbsorber.getText();
    }

    return text;
  }

  /**
   * The fast result is rejected as a whole only when ld.lf rejects the text of all pages joined,
   * so a result with some empty pages is kept. The document is closed on both routes, so
   * page-level calls after this need a new initialization.
   */
  @Override
  public String[] extractAllText() {
    String[] text;

    try {
      if (!fastExtractionUsed) throw new l6n();

      text = extractAllTextInternal();

      // Если текст не получен, переключимся на absorber
      com.belvovio.merger.internal.c.a.pd.internal.l81t.l1j textBuilder = new com.belvovio.merger.internal.c.a.pd.internal.l81t.l1j();
      for (String page : text) {
        textBuilder.lI(page);
      }

      if (!ld.lf(textBuilder.toString())) throw new l6n();
    } catch (RuntimeException ex) {
      // Откроем документ с текстом через absorber
      if (stream != null) {
        if (password != null) {
          initializeAlternative(stream, password);
        } else {
          initializeAlternative(stream);
        }
      } else if (password != null) {
        initializeAlternative(filePath, password);
      } else {
        initializeAlternative(filePath);
      }

      text = extractTextWithAbsorber();
    }

    document.close();
    return text;
  }

  /**
   * 1-based page loop filling a 0-based array. Uses the same content joining as
   * extractPageContent. Any page whose contents are neither a stream nor an array throws l6n,
   * which extractAllText catches.
   */
  public String[] extractAllTextInternal() {
    String[] text = new String[document.getPages().size()];
    for (int i = 1; i <= document.getPages().size(); i++) {
      Page page = document.getPages().get_Item(i);

      l0t contents = page.getEnginePage().lf().lj();

      byte[] b;
      if (contents.l4h()) {
        com.belvovio.merger.internal.c.a.pd.internal.l6k.lj data = contents.l5u().l1v();

        b = new byte[(int) data.lI().getLength()];
        data.lI().read(b, 0, (int) data.lI().getLength());
      } else if (contents.l4k()) {
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1j temp = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1j(1024 * 16);

        com.belvovio.merger.internal.c.a.pd.internal.l6n.lb arr = com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(contents,
            com.belvovio.merger.internal.c.a.pd.internal.l6n.lb.class);
        for (Object item : arr) {
          l2if streamObj = com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(item,
              l1j.class).l4l(), l2if.class);

          byte[] chunk = new byte[(int) streamObj.l1v().lI().getLength()];
          streamObj.l1v().lI().read(chunk, 0, (int) streamObj.l1v().lI().getLength());

          temp.write(chunk, 0, chunk.length);
        }

        b = new byte[(int) temp.getLength()];
        temp.seek(0L, 0 /*SEEK_SET*/);
        temp.read(b, 0, (int) temp.getLength());
      } else {
        throw new l6n(l10if.lI("{0} - unexpected type!", new Object[]{l8l.lI(contents)}));
      }
      lj parser = new lj(b, fontMap, true);
      text[i - 1] = parser.lI();
    }

    return text;
  }

  @Override
  public int getPageCount() {
    // An open Document takes precedence; otherwise the count found by loadDocument is returned,
    // and it is 0 if loadDocument never ran.
    if (document != null) {
      return document.getPages().size();
    }

    return pageCount;
  }

  @Override
  public void close() {
    // Delegates to dispose, so close and dispose release the same resources.
    dispose();
  }

  /**
   * Releases the object buffer and the document
   */
  @Override
  @Deprecated
  public void dispose() {
    // The buffer is released even when no Document was opened, which is the case on the
    // loadDocument path.
    if (objectBuffer != null) {
      objectBuffer.dispose();
    }
    if (document == null) return;
    document.close();
    // Clearing document and textAbsorber means a later initializeAlternative opens a new Document
    // from the stored source.
    document = null;
    textAbsorber = null;
  }

  @Override
  public String getVersion() {
    // Computed on first request and then cached. readVersion needs the raw-scan state from
    // loadDocument.
    if (version == null) {
      version = readVersion();
    }
    return version;
  }

  int getObjectCount() {
    // Counts distinct keys, because a key found twice in the file overwrites its earlier range.
    return objectOffsets.size();
  }

  /**
   * Gets a value indicating whether fast extraction used.
   */
  @Override
  public boolean isFastExtractionUsed() {
    return fastExtractionUsed;
  }

  /**
   * Setup license in the engine
   */
  @Override
  public final void setVentureLicense(com.belvovio.merger.internal.c.a.pd.internal.l10y.le ventureLicense) {
    // Stored only. It is attached to a Document by the next initialize or initializeAlternative
    // call.
    this.ventureLicense = ventureLicense;
  }

  /**
   * Gets license object
   */
  @Override
  public final com.belvovio.merger.internal.c.a.pd.internal.l10y.le getVentureLicense() {
    return ventureLicense;
  }
}
