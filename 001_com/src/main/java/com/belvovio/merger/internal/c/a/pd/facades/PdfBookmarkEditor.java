/*
 * Reads and changes the outline (bookmark) tree of a PDF document held by the SaveableFacade base,
 * and converts it to and from XML and HTML. The create, delete and modify methods call
 * ensureDocumentBound and then work on getDocument().getOutlines(). Every walk of the tree follows
 * getFirst for the first child and getNext for the next sibling, looping over siblings and
 * recursing into children. XML export writes a Bookmark root with nested Title elements, and
 * import reads that layout back. Import and export share the KEYWORDS table, so Style and Action
 * strings map to the same indexes both ways.
 */
package com.belvovio.merger.internal.c.a.pd.facades;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.ExplicitDestination;
import com.belvovio.merger.internal.c.a.pd.ExplicitDestinationType;
import com.belvovio.merger.internal.c.a.pd.ExplicitDestinationTypeConverter;
import com.belvovio.merger.internal.c.a.pd.FitHExplicitDestination;
import com.belvovio.merger.internal.c.a.pd.GoToAction;
import com.belvovio.merger.internal.c.a.pd.GoToRemoteAction;
import com.belvovio.merger.internal.c.a.pd.GoToURIAction;
import com.belvovio.merger.internal.c.a.pd.IAppointment;
import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.LaunchAction;
import com.belvovio.merger.internal.c.a.pd.NamedDestination;
import com.belvovio.merger.internal.c.a.pd.OutlineItemCollection;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.OpenStateConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FormatException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PdfBookmarkEditor extends SaveableFacade {
    private static final Logger LOGGER = LoggerFactory.getLogger(PdfBookmarkEditor.class.getName());
    /**
     * The order of these entries is part of the format: readBookmarks switches on indexOf, using 0
     * to 3 for the Style attribute and 4 to 7 for the Action attribute, so reordering or inserting
     * entries changes how imported XML is read.
     */
    private static final KeywordList KEYWORDS = new KeywordList("italic", "bold", "italic bold", "bold italic", "GoTo", "GoToR", "URI", "Launch");

    public void createBookmarks() {
        // Adds one black, non-bold, non-italic bookmark per page, named Page1, Page2 and so on.
        createBookmarks(Color.BLACK, false, false);
    }

    /**
     * Creates bookmark of the page for PDF file
     *
     * @param bookmarkName The name of bookmark being created
     * @param pageNumber   The page on which bookmark is set to
     */
    public void createBookmarkOfPage(String bookmarkName, int pageNumber) {
        ensureDocumentBound();
        final OutlineItemCollection ol = new OutlineItemCollection(getDocument().getOutlines());
        ol.setTitle(bookmarkName);
        // Page 1 is the default target. It is replaced only when pageNumber is within the page
        // count, so asking for page 9 of a 5-page document links to page 1.
        Page pagePdf = getDocument().getPages().get_Item(1);
        if (pageNumber <= getDocument().getPages().size()) {
            pagePdf = getDocument().getPages().get_Item(pageNumber);
        }
        // FitH with the page height as its top coordinate opens the view at the top edge of the
        // page, fitted to its width.
        ol.setDestination(new FitHExplicitDestination(pagePdf, pagePdf.getRect().getHeight()));
        getDocument().getOutlines().add(ol);
    }

    /**
     * Creates a bookmark from the bookmark model.
     *
     * @param bookmark Bookmarks model for PDF file.
     */
    public void createBookmarks(Bookmark bookmark) {
        ensureDocumentBound();
        // The model converts itself against this document, so its destinations refer to this
        // document's pages.
        getDocument().getOutlines().add(bookmark.toOutlineItemCollection(getDocument()));
    }

    /**
     * Creates bookmarks for PDF file with specified font color, bold and italic flags
     *
     * @param color    color of text
     * @param bold     bold flag
     * @param  italic  italic flag
     */
    public void createBookmarks(Color color, boolean bold, boolean italic) {
        ensureDocumentBound();
        // A second facade bound to the same document does the per-page work, and the finally block
        // closes it even if a bookmark fails.
        PdfContentEditor editor = new PdfContentEditor();
        try {
            editor.bindPdf(getDocument());
            for (int i = 1; i <= getDocument().getPages().size(); i++) {
                // Each bookmark gets a GoTo action whose argument is the page number as text, for
                // example "3" for the bookmark Page3.
                editor.createBookmarksAction(StringHelper.format("Page{0}", new Object[]{Integer.valueOf(i)}), color,
                        bold, italic, null, "GoTo", IntParser.toString(i));
            }
        }finally {
            editor.close();
        }

    }

    /**
     * Creates bookmark of the page for PDF file
     *
     * @param bookmarkName Array of names having to be added as bookmarks
     * @param pageNumber   Array of page numbers pointing to the page to which bookmarks should be directed
     */
    public void createBookmarkOfPage(String[] bookmarkName, int[] pageNumber) {
        ensureDocumentBound();

        // The lengths are checked before anything is added, so mismatched arrays leave the outline
        // unchanged.
        if (bookmarkName.length != pageNumber.length) {
            throw new ArgumentException2("Each bookmark must have name, but bookmarkName.Length != pageNumber.Length");
        }

        for (int i = 0; i < bookmarkName.length; i++) {
            // Each pair goes through the single-bookmark overload, so out-of-range page numbers
            // fall back to page 1 there as well.
            createBookmarkOfPage(bookmarkName[i], pageNumber[i]);
        }
    }

    /**
     * Removes all bookmarks from PDF file
     */
    public void deleteBookmarks() {
        ensureDocumentBound();
        getDocument().getOutlines().delete();
    }

    /**
     * Removes particular bookmarks from PDF file
     *
     * @param bookmarkName Name of bookmark being removed
     */
    public void deleteBookmarks(String bookmarkName) {
        ensureDocumentBound();
        getDocument().getOutlines().delete(bookmarkName);
    }

    /**
     * Modify existing bookmark  without change bookmark linked page
     *
     * @param oldBookmarkName the old bookmark name.
     * @param newBookmarkName the new bookmark name.
     */
    public void modifyBookmarks(String oldBookmarkName, String newBookmarkName) {
        ensureDocumentBound();
        // An empty outline has no first item to start the walk from, so nothing is done.
        if (getDocument().getOutlines().size() > 0) {
            replaceTitles(getDocument().getOutlines().getFirst(), oldBookmarkName, newBookmarkName);
        }
    }

    /**
     * Renames every matching item at any depth, not just the first. Titles are compared after
     * trimming both sides, so " Intro " matches "Intro", but the new title is stored exactly as
     * given.
     */
    private static void replaceTitles(OutlineItemCollection ol, String oldTitle, String newTitle) {
        while (ol != null) {
            if (StringHelper.areEqual(StringHelper.trim(ol.getTitle()), StringHelper.trim(oldTitle))) {
                ol.setTitle(newTitle);
            }

            // The children are handled before moving on to the next sibling, so the tree is
            // visited depth-first.
            if (ol.getFirst() != null) {
                replaceTitles(ol.getFirst(), oldTitle, newTitle);
            }
            ol = ol.getNext();
        }
    }

    /**
     * Extracts all bookmarks from PDF file.
     *
     * @return Bookmarks model for PDF file.
     */
    public Bookmarks extractBookmarks() {
        return extractBookmarks(false);
    }

    /**
     * Extracts bookmarks from PDF file.
     *
     * @param skipChildren skip children bookmarks.
     * @return Bookmarks model for PDF file.
     */
    public Bookmarks extractBookmarks(boolean skipChildren) {
        Bookmarks bookmarks = new Bookmarks();

        // Iterates the top-level outline items only. Nested items are reached through each
        // bookmark's child list.
        for (OutlineItemCollection outlineItem : getDocument().getOutlines()) {
            LoggerFactory.trace(outlineItem.getTitle());
            Bookmark bookmark = Bookmark.fromOutlineItemCollection(outlineItem);
            bookmarks.addItem(bookmark);
            // Children are flattened into the same list, after their parent, in depth-first
            // pre-order. For a tree A(B(C), D) the result is A, B, C, D, and each Bookmark still
            // keeps its own child list.
            if (!skipChildren) {
                if (bookmark.getChildItem().size() != 0) {
                    addChildBookmarks(bookmarks, bookmark.getChildItem());
                }
            }
        }

        return bookmarks;
    }

    /**
     * Extracts bookmarks with specified name from PDF file.
     *
     * @param name name of the bookmark.
     * @return Bookmarks model for PDF file.
     */
    public Bookmarks extractBookmarks(String name) {
        Bookmarks bookmarks = new Bookmarks();

        // Searches the flattened list from the no-argument overload, so nested bookmarks can match
        // too, and every bookmark with the trimmed title is returned.
        Iterator iterator = extractBookmarks().iterator();
        while (iterator.hasNext()) {
            Bookmark bookmark = (Bookmark) iterator.next();
            if (StringHelper.areEqual(StringHelper.trim(bookmark.getTitle()), StringHelper.trim(name))) {
                bookmarks.addItem(bookmark);
            }
        }

        return bookmarks;
    }

    /**
     * Extracts all bookmarks from PDF file with child.
     *
     * @param bookmark parent bookmark node.
     * @return Bookmarks for child.
     */
    public Bookmarks extractBookmarks(Bookmark bookmark) {
        // The first bookmark, at any depth, whose trimmed title equals the given one supplies the
        // result. Its direct child list is returned, and an empty Bookmarks is returned if nothing
        // matches.
        Iterator iterator = extractBookmarks().iterator();
        while (iterator.hasNext()) {
            Bookmark b = (Bookmark) iterator.next();
            if (StringHelper.areEqual(StringHelper.trim(b.getTitle()), StringHelper.trim(bookmark.getTitle()))) {
                return b.getChildItem();
            }
        }

        return new Bookmarks();
    }

    @Deprecated
    public void extractBookmarksToHTML(String inputFileName, String outputFolder) {
        // The output name is built from the input path without its extension. For example
        // "docs/a.pdf" gives "docs/a-index.html".
        final String baseName = PathUtils.combine(PathUtils.getDirectoryName(inputFileName),
                PathUtils.getFileNameWithoutExtension(inputFileName));
        final String outFile = StringHelper.concatStrings(new String[]{baseName, "-index.html"});
        exportBookmarksToHtml(inputFileName, outFile);
    }

    public void exportBookmarksToXML(String output) {
        // Writes the same Bookmark/Title layout as writeXmlToStream, but to a named file, and
        // closes the writer when done.
        XmlWriter xmlWriter = new XmlWriter(output, Encoding2.getEncoding("iso_8859_1"));
        // 1 = indented output
        xmlWriter.setFormatting(1);
        xmlWriter.writeRaw("<?xml version=\"1.0\" encoding=\"iso_8859_1\"?>");
        // All top-level items and their descendants become nested Title elements under this single
        // root.
        xmlWriter.writeStartElement("Bookmark");
        writeBookmarkElements(xmlWriter, getDocument().getOutlines().getFirst());
        xmlWriter.writeEndElement();
        xmlWriter.close();
    }

    /**
     * Exports outline items of a PDF document into XML file.
     *
     * @param output output XML stream.
     */
    public void exportBookmarksToXML(OutputStream output) {
        // The XML is built in memory first and then copied to the caller's stream. The caller's
        // stream is not closed here.
        Stream pdfBookmarksXml = new MemoryStream2();
        writeXmlToStream(pdfBookmarksXml);
        try {
            if (pdfBookmarksXml.canSeek()) {
                // writeXmlToStream leaves the position at the end of the data, so the stream is
                // rewound before its bytes are read back.
                pdfBookmarksXml.seek(0L, 0);
            }
            final byte[] buffer = new byte[pdfBookmarksXml.toInputStream().available()];
            pdfBookmarksXml.toInputStream().read(buffer);
            output.write(buffer);
        } catch (IOException e) {
            // I/O failures are rethrown unchecked, and the memory stream is still closed in the
            // finally block.
            throw new UncheckedIOException(e);
        } finally {
            if (pdfBookmarksXml != null) {
                pdfBookmarksXml.close();
            }
        }
    }

    void writeXmlToStream(Stream output) {
        XmlWriter xmlWriter = new XmlWriter(output, Encoding2.getEncoding("iso-8859-1"));
        xmlWriter.setFormatting(1);
        xmlWriter.writeRaw("<?xml version=\"1.0\" encoding=\"ISO8859-1\"?>");
        xmlWriter.writeStartElement("Bookmark");
        writeBookmarkElements(xmlWriter, getDocument().getOutlines().getFirst());
        xmlWriter.writeEndElement();
        // The writer is flushed but not closed, so the caller still owns the stream and can rewind
        // and read it.
        xmlWriter.flush();
    }

    /**
     * Writes one ul element per sibling level, with an li and an a element per item. Child levels
     * are nested inside the parent's li. A null start writes nothing at all, not even an empty
     * list.
     */
    private static void writeOutline(XmlWriter xmlWriter, OutlineItemCollection outlines, String relativeName) {
        if (outlines == null) {
            return;
        }

        xmlWriter.writeStartElement("ul");

        while (outlines != null) {
            xmlWriter.writeStartElement("li");
            // no indentation inside the list item
            xmlWriter.setFormatting(0);
            xmlWriter.writeStartElement("a");
            // A direct destination takes priority over any action. Items with neither, or with
            // another action type, get an a element without href.
            if (outlines.getDestination() != null) {
                writeDestinationHref(xmlWriter, outlines.getDestination(), relativeName);
            } else if (outlines.getAction() instanceof GoToRemoteAction) {
                final GoToRemoteAction action = TypeCast.cast(outlines.getAction(), GoToRemoteAction.class);
                // A remote link points to the file named in the action. It falls back to the
                // current file name when the action's file has no name.
                String remoteFileName = relativeName;
                if (action.getFile().getName() != null) {
                    remoteFileName = action.getFile().getName();
                }
                writeDestinationHref(xmlWriter, action.getDestination(), remoteFileName);
            } else if (outlines.getAction() instanceof GoToAction) {
                writeDestinationHref(xmlWriter, TypeCast.cast(outlines.getAction(),
                        GoToAction.class).getDestination(), relativeName);
            } else if (outlines.getAction() instanceof GoToURIAction) {
                xmlWriter.writeAttributeString("href", ((GoToURIAction) outlines.getAction()).getURI());
            } else if (outlines.getAction() instanceof LaunchAction) {
                xmlWriter.writeAttributeString("href", ((LaunchAction) outlines.getAction()).getFile());
            }

            StringBuilder htmlStyle = new StringBuilder();
            if (outlines.getBold()) {
                htmlStyle.append("font-weight: bold;");
            }
            if (outlines.getItalic()) {
                htmlStyle.append("font-style: italic;");
            }
            if (htmlStyle.length() != 0) {
                xmlWriter.writeAttributeString("style", htmlStyle.toString());
            }

            // The text is written after the href and style attributes, because attributes cannot
            // follow element content.
            xmlWriter.writeString(StringHelper.trim(outlines.getTitle()));
            xmlWriter.writeEndElement();

            if (outlines.getFirst() != null) {
                xmlWriter.setFormatting(1);
                writeOutline(xmlWriter, outlines.getFirst(), relativeName);
            }

            xmlWriter.writeEndElement();
            xmlWriter.setFormatting(1);

            outlines = outlines.getNext();
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Builds fragment links. For example page 3 of "a.pdf" gives "a.pdf#page=3", and a named
     * destination "Intro" gives "a.pdf#nameddest=Intro". Other destination types write no href.
     */
    private static void writeDestinationHref(XmlWriter xmlWriter, IAppointment destination, String relativeName) {
        if (destination instanceof ExplicitDestination) {
            xmlWriter.writeAttributeString("href", StringHelper.concat(new Object[]{relativeName, "#page=",
                    Integer.valueOf(((ExplicitDestination) destination).getPage().getNumber())}));
        } else if (destination instanceof NamedDestination) {
            xmlWriter.writeAttributeString("href", StringHelper.concatStrings(new String[]{relativeName, "#nameddest=",
                    ((NamedDestination) destination).getName()}));
        }
    }

    private static void writeBookmarkElements(XmlWriter xmlWriter, OutlineItemCollection outlines) {
        OutlineItemCollection outline = outlines;
        while (outline != null) {
            xmlWriter.writeStartElement("Title");

            // The three possible values are the strings at KEYWORDS indexes 0, 1 and 2, which
            // readBookmarks maps back to the same flags.
            if (outline.getItalic() || outline.getBold()) {
                StringBuilder htmlStyle = new StringBuilder();
                if (outline.getItalic() && !outline.getBold()) {
                    htmlStyle.append("italic");
                } else if (!outline.getItalic() && outline.getBold()) {
                    htmlStyle.append("bold");
                } else {
                    htmlStyle.append("italic bold");
                }
                xmlWriter.writeAttributeString("Style", htmlStyle.toString());
            }

            final Color color = outline.getColor();
            if (color != null) {
                // A colour with alpha 0 is left out. Otherwise each channel is written as a
                // fraction of 255 using the invariant culture, so the decimal separator is always
                // a dot. For example red 255, green 0, blue 0 becomes "1 0 0".
                if ((color.getAlpha() & 0xFF) != 0) {
                    xmlWriter.writeAttributeString("Color", StringHelper.formatWithCulture(CultureInfo2.getInvariantCulture(), "{0} {1} {2}",
                            new Object[]{Float.valueOf((color.getRed() & 0xFF) / 255.0f),
                            Float.valueOf((color.getGreen() & 0xFF) / 255.0f),
                            Float.valueOf((color.getBlue() & 0xFF) / 255.0f)}));
                }
            }

            // As in writeOutline, a direct destination takes priority over the action, and it is
            // written as Action="GoTo", the same as a GoTo action.
            if (outline.getDestination() != null) {
                writeDestinationAttributes(xmlWriter, outline.getDestination());
                xmlWriter.writeAttributeString("Action", "GoTo");
            } else if (outline.getAction() instanceof GoToRemoteAction) {
                final GoToRemoteAction action = TypeCast.cast(outline.getAction(), GoToRemoteAction.class);
                xmlWriter.writeAttributeString("NewWindow", action.getNewWindow().name());
                xmlWriter.writeAttributeString("File", action.getFile().getName());
                writeDestinationAttributes(xmlWriter, action.getDestination());
                xmlWriter.writeAttributeString("Action", "GoToR");
            } else if (outline.getAction() instanceof GoToAction) {
                writeDestinationAttributes(xmlWriter, TypeCast.cast(outline.getAction(),
                        GoToAction.class).getDestination());
                xmlWriter.writeAttributeString("Action", "GoTo");
            } else if (outline.getAction() instanceof GoToURIAction) {
                xmlWriter.writeAttributeString("URI", TypeCast.cast(outline.getAction(),
                        GoToURIAction.class).getURI());
                xmlWriter.writeAttributeString("Action", "URI");
            } else if (outline.getAction() instanceof LaunchAction) {
                xmlWriter.writeAttributeString("File", TypeCast.cast(outline.getAction(),
                        LaunchAction.class).getFile());
                xmlWriter.writeAttributeString("Action", "Launch");
            }

            // Open is written only on items that have children. All attributes must be written
            // before writeEscapedText adds the text content.
            boolean hasChildren = outline.getFirst() != null;

            if (hasChildren) {
                xmlWriter.writeAttributeString("Open", OpenStateConverter.format(outline.getOpen()));
            }

            writeEscapedText(xmlWriter, StringHelper.trim(outline.getTitle()));
            if (hasChildren) {
                // Children become nested Title elements after the parent's text, which is the
                // layout readBookmarks expects when it recurses after reading a title.
                writeBookmarkElements(xmlWriter, outline.getFirst());
            }

            xmlWriter.writeEndElement();

            outline = outline.getNext();
        }
    }

    // Writes printable ASCII as text and everything else as numeric character references.
    private static void writeEscapedText(XmlWriter xmlWriter, String text) {
        for (int i = 0; i < text.length(); i++) {
            int c = text.codePointAt(i);
            // Printable ASCII goes through writeString. Every other code point is written raw as
            // a decimal character reference, so 'é' (233) becomes "&#233;". This keeps the output
            // representable in ISO-8859-1.
            if ((c >= 32) && (c <= 127)) {
                xmlWriter.writeString(CharUtil.toString((char) c));
            } else {
                xmlWriter.writeRaw(StringHelper.concat(new Object[]{"&#", Integer.valueOf(c), Character.valueOf(';')}));
                // A code point above U+FFFF occupies two chars. charCount returns 2, so i skips
                // the low surrogate instead of encoding it on its own. For a BMP character this
                // adds 0.
                i += Character.charCount(c) - 1;
            }
        }
    }

    /**
     * The attribute value is whatever the destination's toString returns. On import,
     * readDestination reads a page number from the first space-separated token of Page.
     */
    private static void writeDestinationAttributes(XmlWriter xmlWriter, IAppointment destination) {
        if (destination instanceof ExplicitDestination) {
            xmlWriter.writeAttributeString("Page", destination.toString());
        } else if (destination instanceof NamedDestination) {
            xmlWriter.writeAttributeString("Named", destination.toString());
        }
    }

    /**
     * imports outline items of a PDF document from an XML file.
     *
     * @param inFileName input XML file name.
     */
    public void importBookmarksWithXML(String inFileName) {
        // The file is opened here and closed together with the reader after the whole outline has
        // been read. The bookmarks are appended to the existing outline rather than replacing it.
        XmlReader reader = new XmlReader(PathHelper.openRead(inFileName));
        reader.setNormalization(true);

        reader.setWhitespaceHandling(2);

        readBookmarks(reader, getDocument(), null);
        reader.close();
    }

    void importBookmarks(Stream pdfBookmarksStream) {
        XmlReader reader = new XmlReader(pdfBookmarksStream);
        reader.setNormalization(true);

        reader.setWhitespaceHandling(2);

        // Starts at the top level with no parent, so imported top-level Title elements are
        // appended after any bookmarks already in the document.
        readBookmarks(reader, getDocument(), null);
        reader.close();
    }

    /**
     * Imports outline items of a PDF document from an XML file.
     *
     * @param stream pdf bookmarks xml file stream.
     */
    public void importBookmarksWithXML(InputStream stream) {
        // Wraps the Java stream and goes through the same reading path as the file overload.
        importBookmarks(Stream.fromJava(stream));
    }

    // Node types: 1 = element, 3 = text, 15 = end element.
    private static void readBookmarks(XmlReader reader, IDocument document, OutlineItemCollection parentNode) {
        do {
            if ("Title".equals(reader.getName())) {
                if (reader.getNodeType() == 1) {
                    final OutlineItemCollection olc = new OutlineItemCollection(document.getOutlines());
                    final String style = reader.getAttribute("Style");
                    if (style != null) {
                        // A value not in KEYWORDS, or one that names an action, matches no case
                        // and leaves both flags false.
                        switch (KEYWORDS.indexOf(style)) {
                            case 0:
                                olc.setItalic(true);
                                break;
                            case 1:
                                olc.setBold(true);
                                break;
                            case 2:
                            case 3:
                                olc.setItalic(true);
                                olc.setBold(true);
                                break;
                        }
                    }

                    final String color = reader.getAttribute("Color");
                    if (color != null) {
                        final String[] colorComponents = StringHelper.splitByChars(color, new char[]{' '});
                        // Only exactly three components are accepted. Each one is scaled to 0–255
                        // and rounded, so "1 0.5 0" gives 255, (int)(127.5 + 0.5) = 128 and 0.
                        if (colorComponents.length == 3) {
                            final int r = (int) ((FloatHelper.parse(colorComponents[0], CultureInfo2.getInvariantCulture()) * 255.0f) + 0.5);
                            final int g = (int) ((FloatHelper.parse(colorComponents[1], CultureInfo2.getInvariantCulture()) * 255.0f) + 0.5);
                            final int b = (int) ((FloatHelper.parse(colorComponents[2], CultureInfo2.getInvariantCulture()) * 255.0f) + 0.5);
                            olc.setColor(new Color(r, g, b));
                        }
                    }

                    if (reader.moveToAttribute("Action")) {
                        final String action = reader.getAttribute("Action");
                        // Only GoTo (index 4) reads a destination. URI and Launch throw
                        // NotSupportedException3, and any other value leaves the item without a
                        // destination.
                        switch (KEYWORDS.indexOf(action)) {
                            case 4:
                                olc.setDestination(readDestination(reader, document));
                                break;
                            case 6:
                                throw new NotSupportedException3();
                            case 7:
                                throw new NotSupportedException3();
                        }
                    }

                    if (reader.moveToAttribute("Open")) {
                        olc.setOpen(OpenStateConverter.parse(reader.getAttribute("Open")));
                    }

                    // An empty Title element is added with no title set. The continue jumps to the
                    // loop condition, which reads the next node.
                    if (reader.isEmptyElement()) {
                        if (parentNode == null) {
                            document.getOutlines().add(olc);
                        } else {
                            parentNode.add(olc);
                        }
                        continue;
                    }

                    reader.read();

                    // The item is attached only when text follows the start tag. A non-empty Title
                    // with no leading text is not added.
                    if (reader.getNodeType() == 3) {
                        olc.setTitle(reader.getValue());
                        if (parentNode == null) {
                            document.getOutlines().add(olc);
                        } else {
                            parentNode.add(olc);
                        }

                        reader.read();
                        // When the node after the text is a nested Title start, the recursion
                        // reads the whole child level with this item as parent, then returns at
                        // this item's end tag.
                        if ("Title".equals(reader.getName())
                                && reader.getNodeType() == 1) {
                            readBookmarks(reader, document, olc);
                        }
                    }

                } else if (reader.getNodeType() == 15) {
                    return;
                }
            }
        } while (reader.read());
    }

    private static IAppointment readDestination(XmlReader reader, IDocument document) {
        if (reader.moveToAttribute("Page")) {
            // Page="n [type [coordinates...]]"
            String[] pageCmd = StringHelper.split(reader.getAttribute("Page"), ' ');
            ExplicitDestinationType type;

            // Without a type token the destination defaults to Fit. For example "3 FitH 700" gives
            // page 3, type FitH and coordinates [700], while "3" gives page 3, type Fit and no
            // coordinates.
            if (pageCmd.length > 1) {
                type = ExplicitDestinationTypeConverter.toEnum(pageCmd[1]);
            } else {
                type = ExplicitDestinationType.Fit;
            }

            double[] coordinates = null;
            int pageNumber;
            try {
                pageNumber = IntParser.parse(pageCmd[0], CultureInfo2.getInvariantCulture());
                if (pageCmd.length > 2) {
                    coordinates = new double[pageCmd.length - 2];
                    for (int i = 2; i < pageCmd.length; i++) {
                        coordinates[i - 2] = NumberHelper.parse(pageCmd[i], CultureInfo2.getInvariantCulture());
                    }
                }
            } catch (FormatException e) {
                LOGGER.log(Level.INFO, "Exception occur.", e);
                // A page token that is not a number logs the exception and falls back to page 1. A
                // parsed page below 1 is also raised to 1 by the check below.
                pageNumber = 1;
            }

            return ExplicitDestination.createDestination(document.getPages().get_Item(pageNumber < 1 ? 1 : pageNumber),
                    type, coordinates);
        } else if (reader.moveToAttribute("Named")) {
            // Named destinations are rejected. When neither Page nor Named is present, null is
            // returned and the item gets no destination.
            throw new NotSupportedException3();
        }

        return null;
    }

    /**
     * Appends each child and then, recursively, its own children, which keeps the depth-first
     * pre-order used by extractBookmarks.
     */
    private static void addChildBookmarks(Bookmarks bookmarks, Bookmarks childBookmarks) {
        Iterator iterator = childBookmarks.iterator();
        while (iterator.hasNext()) {
            Bookmark bookmark = (Bookmark) iterator.next();
            bookmarks.addItem(bookmark);
            if (bookmark.getChildItem().size() != 0) {
                addChildBookmarks(bookmarks, bookmark.getChildItem());
            }
        }
    }

    /**
     * Initializes a new instance of the {@link PdfBookmarkEditor} class.
     */
    public PdfBookmarkEditor() {
    }

    /**
     * Initializes a new instance class with the document data.
     *
     * @param document document data.
     */
    public PdfBookmarkEditor(IDocument document) {
        super(document);
    }

    public static void exportBookmarksToHtml(String inputFileName, String outputFileName) {
        // Opens its own document from the file rather than using a bound one, and the finally
        // block always closes it.
        IDocument document = new Document(inputFileName);
        try {
            final Encoding2 encoding = Encoding2.getDefault();
            XmlWriter writer = new XmlWriter(outputFileName, encoding);
            writer.setFormatting(1);
            writer.writeDocType("html", null, null, null);

            writer.writeStartElement("html");
            writer.writeStartElement("head");
            writer.writeStartElement("title");
            writer.writeString(PathUtils.getFileNameWithoutExtension(outputFileName));
            writer.writeEndElement();

            writer.writeStartElement("meta");
            // The declared charset is the web name of the same default encoding the writer uses,
            // so the declaration matches the bytes written.
            writer.writeAttributeString("charset", encoding.getWebName());
            writer.writeEndElement();

            writer.writeStartElement("style");
            writer.writeAttributeString("type", "text/css");
            // Hides list bullets, so only the nested indentation shows the tree.
            writer.writeString("ul { list-style-type: none; }");
            writer.writeEndElement();
            writer.writeEndElement();

            writer.writeStartElement("body");
            if (document.getOutlines().size() != 0) {
                // Links carry only the input file name without its directory, for example
                // "a.pdf#page=2", so they resolve relative to the HTML file's own location.
                writeOutline(writer, document.getOutlines().getFirst(),
                        PathUtils.getFileName(inputFileName));
            } else {
                // A document without outlines still gets a complete HTML page, with this text
                // instead of a list.
                writer.writeString("This document has no bookmarks.");
            }
            writer.writeEndElement();
            writer.writeEndElement();
            writer.close();
        } finally {
            document.close();
        }
    }

    @Override
    public void close() {
        super.close();
    }
}
