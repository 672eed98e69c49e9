/*
 * Keeps the styles of one document in three indexes: by numeric style index, by name or alias, and
 * by built-in identifier. registerStyle and unregisterStyle keep these indexes in step and clear
 * the lazily built alias map. Lookups can fall back to three built-in style documents, each loaded
 * lazily from an embedded resource, and can import a missing built-in style into this collection
 * on demand. The copy, import and merge paths allocate new indices, make names unique, and map
 * base, next, linked and list references before copying formatting. Removing or re-indexing a
 * style rewrites references in other styles and in the paragraphs, runs and rows of the document.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.BuilderUtil;
import com.belvovio.merger.internal.builder.internal.CultureProvider;
import com.belvovio.merger.internal.builder.internal.IdMap;
import com.belvovio.merger.internal.builder.internal.IntKeyedList;
import com.belvovio.merger.internal.builder.internal.ListUtils;
import com.belvovio.merger.internal.builder.internal.NamedList;
import com.belvovio.merger.internal.builder.internal.ResourceLoader;
import com.belvovio.merger.internal.builder.internal.ResourceStream;
import com.belvovio.merger.internal.builder.internal.StringComparison;
import com.belvovio.merger.internal.builder.internal.StringHelper;
import com.belvovio.merger.internal.builder.internal.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Contains all styles used in a document.
 */
public class StyleCollection implements Cloneable, Iterable<Style> {
    // / <summary>
    // / Creates a new instance of this class.
    // / </summary>
    StyleCollection(DocumentBase doc) {
        // The collection starts empty and is tied to one document; styles enter it only through
        // registerStyle, directly or via the add, copy and import paths.
        mDocument = doc;
    }

    // / <summary>
    // / Returns the document this style collection is attached to.
    // / </summary>
    public DocumentBase getDocument() {
        return mDocument;
    }

    // / <summary>
    // / Get the number of styles in this collection
    // / </summary>
    public int getCount() {
        // Counts the index map, so aliases held in the name index are not counted; a style with
        // two aliases still adds one.
        return mStylesById.getCount();
    }

    /**
     * Retrieves a Style instance by its name.
     *         The style instance that was searched for. Returns null if the style is not found.
     */
    public Style get(String name) {
        // Passing true means a missing name that matches a built-in style is imported, so this
        // getter can add a style to the collection as a side effect.
        return findStyleByName(name, true);
    }

    // / <summary>
    // / Retrieves a Style instance by a locale-independent style identifier.
    // / </summary>
    // / <param name="styleIdentifier">The special identifier of the built-in style.</param>
    // / <returns>The style instance that was searched for. Returns null if the style is not found.</returns>
    public Style getByStyleIdentifier(int styleIdentifier) {
        // As with get(String), a missing built-in style is imported; the user-defined identifier
        // 4094 makes findStyleByIdentifier throw.
        return findStyleByIdentifier(styleIdentifier, true);
    }

    // / <summary>
    // / Retrieves a Style instance by its position in the collection.
    // / </summary>
    // / <param name="index">Position starting from 0.</param>
    // / <returns>The style instance that was searched for.</returns>
    public Style get(int index) {
        // Position follows the order of the index map, which getMaxStyleIndex reads as ascending
        // by style index.
        return mStylesById.getAt(index);
    }

    /**
     * Clears zero-valued overrides on the identifier-153 style first, then drops a style named
     * "Table Normal" whose type is not 3, the type the table branches of this file cast to
     * TableStyle. unregisterStyle is used rather than remove, so references to that style are not
     * rewritten.
     */
    final void ensureTableNormalStyle() {
        clearLegacyOverrides();
        Style style;
        if (null != (style = findStyleByName("Table Normal", false))
                && style.getType() != 3) {
            unregisterStyle(style);
        }
    }

    /**
     * The last key is taken as the largest index; an empty collection yields -1, which
     * getNextIdentifier lifts to 0x000e + 1 = 15.
     */
    final int getMaxStyleIndex() {
        if (mStylesById.getCount() > 0)
            return mStylesById.keyAt(mStylesById.getCount() - 1);
        else
            return -1;
    }

    final FieldProperties getParagraphDefaults() {
        return mParagraphDefaults;
    }

    final ParagraphProperties getCharacterDefaults() {
        return mCharacterDefaults;
    }

    /**
     * True when any character default is set, or when a paragraph default has an id outside
     * isSkippedPropertyId. Example: paragraph defaults holding only ids 230 and 380, with no
     * character defaults, give false.
     */
    final boolean hasCustomDefaults() {
        if (mCharacterDefaults.getCount() > 0)
            return true;
        for (int i = 0; i < mParagraphDefaults.getCount(); i++) {
            if (!isSkippedPropertyId(mParagraphDefaults.keyAt(i)))
                return true;
        }
        return false;
    }

    /**
     * Ids that hasCustomDefaults ignores; 380, 340 and 390 are also the ids stripLegacyProperties
     * removes from every style.
     */
    private static boolean isSkippedPropertyId(int id) {
        switch (id) {
            case 230:
            case 235:
            case 240:
            case 270:
            case 380:
            case 390:
            case 340:
                return true;
        }
        return false;
    }

    /**
     * Loads a document holding all built-in styles from an embedded resource.
     */
    private static Document loadBuiltInDocument(String resName) {
        // Any failure, including a missing resource or a load error, is rethrown as
        // IllegalStateException with the cause attached.
        try {
            ResourceStream stream = ResourceLoader.load(resName, Document.class);
            try {
                LoadOptions loadOptions = new LoadOptions();
                // Load format 20 is one of the formats getStylesForLoadFormat maps to the 2007
                // set.
                loadOptions.setLoadFormat(20);
                Document document = new Document(stream, loadOptions, false);
                // Legacy properties are stripped before the document is returned and stored in a
                // static field, so every later import sees the stripped styles.
                document.getStyles().stripLegacyProperties();

                return document;
            } finally {
                // Closing in finally releases the stream whether or not loading succeeded.
                if (stream != null)
                    stream.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load built in styles from an embedded resource.", e);
        }
    }

    /**
     * The null check outside the lock skips locking once the document is loaded; the second check
     * inside stops two threads from both loading it. Each version has its own lock, so loading one
     * set does not wait on another.
     */
    private static StyleCollection getStyles2003() {
        if (styles2003Document == null) {
            synchronized (lock2003) {
                if (styles2003Document == null)
                    styles2003Document = loadBuiltInDocument("Aspose.Words.Resources.AllStyles2003.docx");
            }
        }
        return styles2003Document.getStyles();
    }

    private static StyleCollection getStyles2007() {
        if (styles2007Document == null) {
            synchronized (lock2007) {
                if (styles2007Document == null)
                    styles2007Document = loadBuiltInDocument("Aspose.Words.Resources.AllStyles2007.docx");
            }
        }
        return styles2007Document.getStyles();
    }

    private static StyleCollection getStyles2013() {
        if (styles2013Document == null) {
            synchronized (lock2013) {
                if (styles2013Document == null)
                    styles2013Document = loadBuiltInDocument("Aspose.Words.Resources.AllStyles2013.docx");
            }
        }
        return styles2013Document.getStyles();
    }

    /**
     * Returns the collection of built-in styles that matches the MS Word version
     * of the document or, if none is set, its load format.
     */
    final StyleCollection getBuiltInStyles() {
        // A glossary document has no compatibility options of its own here, so node types other
        // than 1 are cast to GlossaryDocument and its main document is used.
        Document doc =
                this.getDocument().getNodeType() == 1
                        ? (Document) this.getDocument()
                        : ((GlossaryDocument) this.getDocument()).getMainDocument();

        int mswVersion = doc.getCompatibilityOptions().getMswVersion();
        // A version of 0, or one not listed (for example 13 or 18), falls through to the
        // load-format choice below.
        if (mswVersion != 0) {
            switch (mswVersion) {
                case 8:
                case 9:
                case 10:
                case 11:
                    return getStyles2003();
                case 12:
                case 14:
                    return getStyles2007();
                case 15:
                case 16:
                case 17:
                    return getStyles2013();
                default:
                    break;
            }
        }

        // Example: with mswVersion 0 and load format 22, the 2007 set is returned; with format 5,
        // the 2003 set.
        int format = getLoadFormat();
        return getStylesForLoadFormat(format);
    }

    /**
     * Formats 20 to 27 use the 2007 set and every other value uses the 2003 set; the 2013 set is
     * reached only through the version switch or the fallback searches in findStyleByName and
     * findBuiltInStyleByIdentifier.
     */
    private static StyleCollection getStylesForLoadFormat(int loadFormat) {
        switch (loadFormat) {
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                return getStyles2007();

            default:
                return getStyles2003();
        }
    }

    final ListIdTable getListTable() {
        return mListTable;
    }

    /**
     * Identity comparison with the three static documents; true only for the collection of a
     * loaded resource document, and before loading the null fields never match a real document.
     */
    private boolean isBuiltInDocument() {
        return getDocument() == styles2003Document || getDocument() == styles2007Document
                || getDocument() == styles2013Document;
    }

    // / <summary>
    // / Finds the next index available for built-in and user defined styles.
    // / </summary>
    final int allocateStyleIdentifier() {
        // Despite the name, the result is a style index: one past the current maximum, so gaps
        // left by removed styles are not reused.
        if (hasFreeIdentifier())
            return getNextIdentifier();

        throw new IllegalStateException("There are too many styles in the document.");
    }

    final boolean hasFreeIdentifier() {
        int next = getNextIdentifier();
        // 0x2FFE is 12286, one below 12287, the value this code compares base, next and linked
        // indices against when none is set.
        return next < 0x2FFE;
    }

    private int getNextIdentifier() {
        // Indices up to 0x000e are never allocated here: a maximum of 3 gives 15, a maximum of 20
        // gives 21.
        return Math.max(getMaxStyleIndex(), 0x000e) + 1;
    }

    /**
     * Returns an iterator over the styles of the collection sorted by name. Aliases are skipped.
     */
    @Override
    public Iterator<Style> iterator() {
        // The name index holds both real names and aliases; keeping an entry only when its key
        // equals the style's own name yields one entry per style. The list is a snapshot, so
        // callers may register or unregister styles while looping.
        ArrayList<Style> items = new ArrayList<>();

        Iterator<Map.Entry<String, Style>> e = mStylesByName.iterator();
        while (e.hasNext()) {
            Map.Entry<String, Style> pair = e.next();
            String name = pair.getKey();
            Style s = pair.getValue();

            if (StringHelper.equals(s.getName(), name))
                ListUtils.add(items, s);
        }

        // Ordinal order compares character codes, so "Zeta" sorts before "alpha".
        Collections.sort(items, new StyleNameComparator());

        return items.iterator();
    }

    static final class StyleNameComparator implements Comparator {
        private StyleNameComparator() {
        }

        /**
         * The comparator is raw, so a non-Style argument fails with ClassCastException in the
         * casts below.
         */
        @Override
        public final int compare(Object o0, Object o1) {
            Style arg0 = (Style) o0;
            Style arg1 = (Style) o1;
            return compareNames(arg0, arg1);
        }

        private static int compareNames(Style left, Style right) {
            return StringHelper.compare(left.getName(), right.getName(), StringComparison.ORDINAL);
        }
    }

    /**
     * Creates a new empty style and adds it to this collection.
     *
     * @param type The type of the style.
     * @param name The name of the style.
     */
    public Style add(int type, String name) {
        // The style gets the user-defined identifier 4094 and a freshly allocated index, so the
        // index is known before the list is linked to it.
        BuilderUtil.checkNotNull(name, "name");
        Style style = Style.createStyle(type, allocateStyleIdentifier(), 4094, name);

        // When adding a list style, create one list and link the style to it.
        if (type == 4) {
            // A new list is created in the document's lists and linked back to the style index,
            // and the style's paragraph properties carry the list id.
            List list = CellRefUtil.createList(getDocument().getLists(), 6);
            list.getStyleLinks().linkStyle(style.getStyleIndex());
            style.getParagraphProperties().setListId(list.getListId());
        }

        // Registration throws if the name is already taken, so callers needing a free name should
        // pass it through makeUniqueName first.
        registerStyle(style);

        return style;
    }

    // / <summary>
    // / Removes the style with the given name and its linked style. References to the removed
    // / style are reset and its revisions are discarded.
    // / </summary>
    final void remove(String name) {
        // The first pass removes the named style and the second its linked style; the loop stops
        // once a removed style has no linked style.
        while (true) {
            Style style;
            // Also throws on the second pass if the linked style's name no longer resolves.
            if ((style = findStyleByName(name, false)) == null)
                throw new IllegalArgumentException("Style not found.");

            // Iterates a sorted snapshot. A style based on the removed one has its inherited
            // formatting flattened, its base reset to its type default, and, for paragraph styles,
            // a next index pointing at the removed style redirected to itself. Other paragraph
            // styles whose next points at it get next index 0.
            for (Style s : this) {
                if (s.getBaseStyleIndex() == style.getStyleIndex()) {
                    // Must run before the base index changes, so the formatting is resolved
                    // through the removed base.
                    resetStyleInheritance(s, style);
                    s.setBaseStyleIndex(getDefaultBaseIdentifier(s.getType()));

                    if (s.getType() == 1 && s.getNextStyleIndex() == style.getStyleIndex())
                        s.setNextStyleIndex(s.getStyleIndex());
                } else if (s.getType() == 1 && s.getNextStyleIndex() == style.getStyleIndex())
                    s.setNextStyleIndex(0);
            }

            // A target of -1 makes the reference updaters remove the style property from
            // paragraphs, runs or rows instead of retargeting it.
            updateStyleTypeReferences(style, style.getStyleIndex(), -1);
            // Only a Document holds revisions here; a glossary document skips this step.
            if (style.hasRevisions() && style.getDocument() instanceof Document) {
                ((Document) style.getDocument()).getRevisions().discardStyleRevisions(style);
            }
            unregisterStyle(style);

            // Repeat for the linked style, if any.
            if ((style = style.getLinkedStyle()) == null)
                break;

            // The linked style's own link back to the removed style is cleared before its name is
            // taken for the next pass.
            style.setLinkedStyleIndex(12287);
            name = style.getName();
        }
    }

    /**
     * The identifier entry is removed only when the built-in set knows the style's name, which is
     * a name check rather than a check of getBuiltIn.
     */
    final void unregisterStyle(Style style) {
        if (getBuiltInStyles().findStyleByName(style.getName(), false) != null)
            mStylesByIdentifier.remove(style.getStyleIdentifier());

        // Removes the index entry, then every name and alias entry pointing at the style.
        mStylesById.remove(style.getStyleIndex());
        removeFromNameIndex(style);
        // Drops the alias cache so getAliasFor rebuilds it on its next call.
        mNameByStyle = null;
    }

    /**
     * Walks backwards so removeAt does not shift entries not yet visited; this removes the real
     * name and every alias of the style.
     */
    private void removeFromNameIndex(Style style) {
        for (int i = mStylesByName.getCount() - 1; i >= 0; i--) {
            if (mStylesByName.getAt(i) == style)
                mStylesByName.removeAt(i);
        }
    }

    /**
     * Paragraph styles fall back to index 0, character styles to 0x000a, table styles to 0x000b,
     * and list styles or unknown types to 0x2FFF, which is 12287.
     */
    private static int getDefaultBaseIdentifier(int styleType) {
        switch (styleType) {
            case 1:
                return 0;

            case 2:
                return 0x000a;

            case 3:
                return 0x000b;

            default:
                return 0x2FFF;
        }
    }

    // / <summary>
    // / Updates or removes the table style references of rows.
    // / </summary>
    private void updateTableStyleReferences(int fromIndex, int toIndex) {
        // Nodes of type 6 are searched deeply and cast to Row; only rows whose grid style index
        // equals fromIndex change property 4005.
        Iterator e = getDocument().getChildNodes(6, true).iterator();
        while (e.hasNext()) {
            Row row = (Row) e.next();

            GridProperties gridProperties = row.getGridProperties();
            if (gridProperties.getStyleIndex() == fromIndex) {
                if (toIndex == -1)
                    gridProperties.remove(4005);
                else
                    gridProperties.set(4005, toIndex);
            }
        }
    }

    /**
     * Nodes of type 8 are cast to Paragraph. Only list paragraphs whose list's style has fromIndex
     * are touched: -1 removes properties 1120 and 1110, while any other target sets 1120 to the
     * list id of the style's list rather than to toIndex.
     */
    private void updateListStyleReferences(Style style, int fromIndex, int toIndex) {
        Iterator e = getDocument().getChildNodes(8, true).iterator();
        while (e.hasNext()) {
            Paragraph paragraph = (Paragraph) e.next();

            ParagraphProperties paragraphProperties = paragraph.getParagraphProperties();
            if (paragraphProperties.getListId() != 0) {
                if (paragraph.getListFormat().getList().getStyle() != null
                        && paragraph.getListFormat().getList().getStyle().getStyleIndex() == fromIndex) {
                    if (toIndex == -1) {
                        paragraphProperties.remove(1120);

                        paragraphProperties.remove(1110);
                    } else
                        paragraphProperties.set(1120, style.getList().getListId());
                }
            }
        }
    }

    /**
     * Paragraphs whose style index equals fromIndex have property 1000 retargeted, or removed when
     * toIndex is -1.
     */
    private void updateParagraphStyleReferences(int fromIndex, int toIndex) {
        Iterator e = getDocument().getChildNodes(8, true).iterator();
        while (e.hasNext()) {
            Paragraph paragraph = (Paragraph) e.next();

            ParagraphProperties paragraphProperties = paragraph.getParagraphProperties();
            if (paragraphProperties.getStyleIndex() == fromIndex) {
                if (toIndex == -1)
                    paragraphProperties.remove(1000);
                else
                    paragraphProperties.set(1000, toIndex);
            }
        }
    }

    /**
     * Checks the paragraph's own field properties and then those of each run, so a character style
     * is retargeted on paragraph marks as well as runs.
     */
    private void updateRunStyleReferences(int fromIndex, int toIndex) {
        Iterator e = getDocument().getChildNodes(8, true).iterator();
        while (e.hasNext()) {
            Paragraph paragraph = (Paragraph) e.next();

            updatePropertyReference(paragraph.getFieldProperties(), fromIndex, toIndex);
            Iterator e1 = paragraph.getRuns().iterator();
            while (e1.hasNext()) {
                Run run = (Run) e1.next();

                updatePropertyReference(run.getFieldProperties(), fromIndex, toIndex);
            }
        }
    }

    /**
     * Property 50 is set to toIndex, or removed when toIndex is -1; other style indices are left
     * alone.
     */
    private static void updatePropertyReference(FieldProperties properties, int fromIndex, int toIndex) {
        if (properties.getStyleIndex() == fromIndex) {
            if (toIndex == -1)
                properties.remove(50);
            else
                properties.set(50, toIndex);
        }
    }

    /**
     * Resets inheritance from the style specified by 'removingStyle'.
     */
    private static void resetStyleInheritance(Style style, Style removingStyle) {
        // Chooses by the type of the style being removed: list styles need nothing, and other
        // types replace the dependent style's own sets with what its getters return for flags 0
        // and 1.
        switch (removingStyle.getType()) {
            case 4:
                return;

            case 2:
                style.setFieldProperties(style.getFieldPropertiesFor(0));
                break;

            case 1:
                style.setFieldProperties(style.getFieldPropertiesFor(0));
                style.setParagraphProperties(style.getParagraphPropertiesFor(1));
                break;

            case 3:
                // For a removed table style the dependent style is cast to TableStyle, so a
                // non-table style based on a table style fails with ClassCastException.
                TableStyle tableStyle = (TableStyle) style;
                tableStyle.setFieldProperties(tableStyle.getTableFieldProperties());
                tableStyle.setTableListFormat(tableStyle.getTableListFormat());
                tableStyle.setTableGridProperties(tableStyle.getTableGridProperties());
                style.setFieldProperties(style.getFieldPropertiesFor(0));
                style.setParagraphProperties(style.getParagraphPropertiesFor(1));
                break;

            default:
                throw new IllegalArgumentException("Unexpected style type.");
        }
    }

    /**
     * All checks run before any index changes, so a rejected style leaves the collection as it
     * was; duplicate style indices are not checked here.
     */
    final void registerStyle(Style style) {
        if (style == null) {
            throw new NullPointerException("Value cannot be null.\r\nParameter name: style");
        }
        if (style.getStyles() != null) {
            throw new IllegalArgumentException("Style already belongs to another collection of styles.");
        }
        // The name index also holds aliases, so a new name equal to an existing alias is rejected
        // too.
        if (mStylesByName.containsKey(style.getName())) {
            throw new IllegalArgumentException("Cannot add a style because a style with the same name already exists.");
        }

        if (style.getBuiltIn()) {
            if (mStylesByIdentifier.containsKey(style.getStyleIdentifier())) {
                throw new IllegalArgumentException("Cannot add a style because a style with this identifier already exists.");
            }
        }

        // Only built-in styles go into the identifier index; user-defined styles are found by
        // index or name.
        mStylesById.add(style.getStyleIndex(), style);

        mStylesByName.putEntry(style.getName(), style);

        if (style.getBuiltIn())
            mStylesByIdentifier.add(style.getStyleIdentifier(), style);

        // Let the style know it is now part of this collection.
        style.setOwner(this);
        // The style's owner is set last, so a later registerStyle of the same object fails the
        // ownership check above.
        mNameByStyle = null;
    }

    /**
     * The old key is dropped and the new key points at the style. If another style had the key as
     * its real name, all of that style's entries leave the name index; if the key was only its
     * alias, the alias simply moves.
     */
    final void renameStyleKey(Style style, String oldName, String key) {
        mStylesByName.remove(oldName);
        Style tmp = mStylesByName.get(key);
        mStylesByName.set(key, style);
        if (tmp != null && tmp != style && StringHelper.equals(tmp.getName(), key))
            removeFromNameIndex(tmp);

        mNameByStyle = null;
    }

    /**
     * The old identifier entry is removed only for built-in styles, and 0xFFE (4094) is never
     * indexed; an existing holder of the new key is replaced.
     */
    final void registerBuiltInIdentifier(Style style, int oldId, int key) {
        if (style.getBuiltIn())
            mStylesByIdentifier.remove(oldId);

        if (key != 0xFFE) {
            if (mStylesByIdentifier.containsKey(key))
                mStylesByIdentifier.set(key, style);
            else
                mStylesByIdentifier.add(key, style);
        }
    }

    /**
     * Moves the style to a new index, replacing any style already stored there, then rewrites
     * references from the old index.
     */
    final void changeStyleIdentifier(Style style, int oldIndex, int key) {
        mStylesById.remove(oldIndex);
        if (mStylesById.containsKey(key))
            mStylesById.set(key, style);
        else
            mStylesById.add(key, style);

        // Update references to use the new index of the style.
        updateStyleReferences(style, oldIndex, key);
    }

    /**
     * Builds a new index from each style's current getStyleIndex, so keys that no longer match the
     * styles are corrected; duplicate indices are left to IntKeyedList.add.
     */
    final void rebuildIdIndex() {
        IntKeyedList<Style> tmp = new IntKeyedList<>(mStylesById.getCount());
        for (int i = 0; i < mStylesById.getCount(); i++) {
            Style style = mStylesById.getAt(i);
            tmp.add(style.getStyleIndex(), style);
        }

        mStylesById = tmp;
    }

    /**
     * Base, next and linked links in other styles are updated first, then the paragraphs, runs or
     * rows that use the style.
     */
    private void updateStyleReferences(Style style, int oldIndex, int newIndex) {
        updateBaseReferences(oldIndex, newIndex);
        updateStyleTypeReferences(style, oldIndex, newIndex);
    }

    private void updateBaseReferences(int oldIndex, int newIndex) {
        // Iterates a snapshot; a style may match in more than one of the three checks and each is
        // updated.
        for (Style s : this) {
            if (s.getBaseStyleIndex() == oldIndex)
                s.setBaseStyleIndex(newIndex);

            if (s.getNextStyleIndex() == oldIndex)
                s.setNextStyleIndex(newIndex);

            if (s.getLinkedStyleIndex() == oldIndex)
                s.setLinkedStyleIndex(newIndex);
        }
    }

    /**
     * An unknown type throws; remove() calls this for every removed style, so a style of another
     * type cannot be removed.
     */
    private void updateStyleTypeReferences(Style style, int oldIndex, int newIndex) {
        switch (style.getType()) {
            case 1:
                updateParagraphStyleReferences(oldIndex, newIndex);
                break;
            case 2:
                updateRunStyleReferences(oldIndex, newIndex);
                break;
            case 3:
                updateTableStyleReferences(oldIndex, newIndex);
                break;
            case 4:
                updateListStyleReferences(style, oldIndex, newIndex);
                break;
            default:
                throw new IllegalStateException("Unknown style type.");
        }
    }

    /**
     * A style failing the type check is not registered; only a lookup by its identifier runs. A
     * clashing name becomes unique and a clashing built-in identifier becomes 4094 before
     * registration. Each alias is made unique, so with "Heading" taken the alias becomes
     * "Heading_0".
     */
    final void addStyleWithNames(Style pStyle, String[] pNames) {
        if (!isStyleTypeConsistent(pStyle)) {
            findStyleByIdentifier(pStyle.getStyleIdentifier(), true);
            return;
        }

        if (mStylesByName.containsKey(pStyle.getName()))
            pStyle.assignName(makeUniqueName(pStyle.getName()));

        if (pStyle.getBuiltIn() && mStylesByIdentifier.containsKey(pStyle.getStyleIdentifier()))
            pStyle.setStyleIdentifier(4094);

        registerStyle(pStyle);

        if (pNames == null)
            return;

        for (String name : pNames) {
            // "Normal" is registered as an alias only for the style with identifier 0.
            if (!"Normal".equals(name) || pStyle.getStyleIdentifier() == 0) {
                String key = makeUniqueName(name);
                mStylesByName.putEntry(key, pStyle);
            }
        }

        mNameByStyle = null;
    }

    /**
     * The alias must be non-empty and is made unique before it is stored, so it never replaces
     * another style's entry.
     */
    final void addStyleAlias(Style style, String alias) {
        StringUtils.checkNotEmpty(alias);
        style.getStyles();

        mStylesByName.putEntry(makeUniqueName(alias), style);

        mNameByStyle = null;
    }

    /**
     * The suffix counts from 0 and is always appended to the original name: with "Title" and
     * "Title_0" taken, the result is "Title_1". A free name is returned unchanged.
     */
    final String makeUniqueName(String name) {
        String candidateName = name;
        int suffix = 0;
        while (mStylesByName.containsKey(candidateName))
            candidateName = StringHelper.format("{0}_{1}", name, suffix++);

        return candidateName;
    }

    /**
     * Copies a style from another collection of styles. If a style with this name is already defined then
     * the name will be changed to unique. Returns the copied style of this collection.
     */
    public Style addCopy(Style style) {
        // With no import context, the copy helpers use empty conflict id lists when merging
        // formatting.
        return copyStyleWithLink(style, null);
    }

    // / <summary>
    // / Also copies the linked style, if any.
    // / </summary>
    private Style copyStyleWithLink(Style style, ImportContext importContext) {
        if (style == null)
            throw new IllegalArgumentException("Style can not be null.");

        Style importedStyle = copyStyleInto(style, importContext);

        // The linked style is looked up in the source collection without importing. Each half is
        // copied under its own unique name, and the two copies are linked to each other; a link
        // that does not resolve is cleared.
        if (style.getLinkedStyleIndex() != 12287) {
            Style linkedStyle = style.getStyles().findStyleById(style.getLinkedStyleIndex(), false);
            if (linkedStyle != null) {
                Style importedLinkedStyle = copyStyleInto(linkedStyle, importContext);
                importedStyle.setLinkedStyleIndex(importedLinkedStyle.getStyleIndex());
                importedLinkedStyle.setLinkedStyleIndex(importedStyle.getStyleIndex());
            } else {
                importedStyle.setLinkedStyleIndex(12287);
            }
        }

        return importedStyle;
    }

    /**
     * Checks that the style identifiers 0, 65 and 105 are used only with the style type they belong to.
     */
    private static boolean isStyleTypeConsistent(Style style) {
        // Identifiers 0, 65 and 105 must belong to types 1, 2 and 3; every other identifier
        // passes.
        switch (style.getStyleIdentifier()) {
            case 0:
                if (style.getType() == 1)
                    return true;
                else
                    return false;
            case 65:
                if (style.getType() == 2)
                    return true;
                else
                    return false;
            case 105:
                if (style.getType() == 3)
                    return true;
                else
                    return false;
            default:
                return true;
        }
    }

    // / <summary>
    // / Copies a style into this collection under a unique name.
    // / </summary>
    private Style copyStyleInto(Style style, ImportContext importContext) {
        // The copy keeps the source index until one is assigned below, and it must not be
        // registered before its name and identifier are settled.
        Style importedStyle = style.copy();

        // If the style name is not unique, a new unique name is initialized here.
        importedStyle.assignName(mStylesByName.containsKey(style.getName()) ? makeUniqueName(style.getName())
                : style.getName());

        // Make sure the new style uses a correct identifier BEFORE it is registered.
        boolean identifierCopied = false;
        // A name with a built-in identifier tries to take it; only when that succeeds is the index
        // left to assignIdentifier, otherwise a fresh index is allocated.
        int correctStyleId = StyleIdentifierHelper.getIdentifierForName(importedStyle.getName());
        if (correctStyleId != 4094) {
            identifierCopied = StyleIdentifierHelper.assignIdentifier(importedStyle, correctStyleId, null, false);
        } else {
            importedStyle.setStyleIdentifier(4094);
        }

        if (!identifierCopied)
            // Assign an index to the new style that is a unique index in the style collection.
            importedStyle.setStyleIndex(allocateStyleIdentifier());

        // A next index accepted by isValidIndex is copied unchanged, otherwise the style points to
        // itself; a base that fails the check becomes 12287.
        importedStyle
                .setNextStyleIndex(StyleIdentifierHelper.isValidIndex(style.getNextStyleIndex())
                        ? style.getNextStyleIndex() : importedStyle.getStyleIndex());

        importedStyle.setBaseStyleIndex(
                StyleIdentifierHelper.isValidIndex(style.getBaseStyleIndex()) ? style.getBaseStyleIndex() : 12287);

        registerStyle(importedStyle);

        // Import the list used by the style, if any.
        int listId = (Integer) style.fetchParaAttr(1120);
        if (style.getType() != 2 && listId > 0) {
            List list = style.getDocument().getLists().getListById(listId);
            List importedList = getDocument().getLists().importList(list, false);
            importedStyle.getParagraphProperties().setListId(importedList.getListId());

            // Levels linked to the source style are linked to the imported style.
            for (ListLevel listLevel : importedList.getListLevels()) {
                if (listLevel.getStyleIndex() == style.getStyleIndex())
                    listLevel.setStyleIndex(importedStyle.getStyleIndex());
            }
        }

        if (importedStyle.hasRevisions() && importedStyle.getDocument() instanceof Document) {
            ((Document) importedStyle.getDocument()).getRevisions().registerStyleRevision(importedStyle);
        }
        // Formatting is copied only when the source document is not one of the built-in style documents.
        Document sourceDocument = BuilderUtil.tryCast(style.getDocument(), Document.class);
        if (sourceDocument != null && !sourceDocument.getStyles().isBuiltInDocument())
            copyStyleContent(style, importedStyle, importContext);

        return importedStyle;
    }

    /**
     * List styles copy nothing, paragraph styles copy character and list formatting, character
     * styles only character formatting, and table styles go through copyTableStyle.
     */
    private static void copyStyleContent(Style style, Style importedStyle, ImportContext importContext) {
        switch (style.getType()) {
            case 4:
                break;
            case 1:
                copyStyleProperties(style, importedStyle, importContext);
                copyListProperties(style, importedStyle, importContext);
                break;
            case 2:
                copyStyleProperties(style, importedStyle, importContext);
                break;
            case 3:
                copyTableStyle((TableStyle) style, (TableStyle) importedStyle, importContext);
                break;
            default:
                throw new IllegalArgumentException("Unknown style type");
        }
    }

    /**
     * Reads the source's list formatting with flags 65 and the copy's with flags 193. A listed
     * source has its list format remapped into the copy's set, and conflict ids are passed only
     * for action 2 or forced style copying.
     */
    private static void copyListProperties(Style style, Style importedStyle, ImportContext importContext) {
        final ParagraphProperties listStyle = style.getParagraphPropertiesFor(65);
        final ParagraphProperties defaultListStyle = importedStyle.getParagraphPropertiesFor(193);

        if (style.getParagraphProperties().getListId() != 0)
            style.getDocument().getLists().remapListFormat(style.getParagraphProperties(), defaultListStyle);

        listStyle.copyFrom(defaultListStyle, (importContext != null) && (importContext.getAction() == 2 || importContext.getOptions().getForceCopyStyles())
                    ? style.getParagraphProperties().getIds() : new int[0]);
        // When nothing is left, the copy's list id is set to 0 so it does not keep the source
        // list.
        if (listStyle.isEmpty())
            importedStyle.getParagraphProperties().set(1120, 0);

        // copyRange runs on the copy's current set for ids 1000, 1120 and 1580 before that set is
        // replaced by listStyle.
        importedStyle.getParagraphProperties().copyRange(listStyle, 1000, 1120, 1580);
        importedStyle.setParagraphProperties(listStyle);
    }

    /**
     * Copies the character formatting of the source style into the imported style.
     */
    private static void copyStyleProperties(Style style, Style importedStyle, ImportContext importContext) {
        // Themes are mapped only when they differ and neither document is a glossary document.
        final Theme sourceTheme = style.getDocument().getThemeOrNull();
        final boolean shouldMapTheme = !Theme.themesEqual(sourceTheme, importedStyle.getDocument().getThemeOrNull())
                && !(style.getDocument() instanceof GlossaryDocument)
                && !(importedStyle.getDocument() instanceof GlossaryDocument);

        // True only for a source character style that has a linked style.
        final boolean hasLinkedStyle = (style.getType() == 2) && (style.getLinkedStyleIndex() != 12287);

        // Example: an unlinked character style copy with an unlinked source gives flags 0; any
        // other case gives 33.
        int flags = getPropertyFlags(importedStyle, hasLinkedStyle);

        final FieldProperties sourceProperties = style.getFieldPropertiesFor(flags);

        if (shouldMapTheme)
            Theme.applyTheme(sourceTheme, sourceProperties);

        // Merging with the copy's inherited properties (flags with 0x80 added) is skipped when
        // both styles are unlinked character styles.
        final boolean ignoreChainedStyleProperties =
                (importedStyle.getType() == 2) && (importedStyle.getLinkedStyleIndex() == 12287) && !hasLinkedStyle;

        if (!ignoreChainedStyleProperties)
            sourceProperties.copyFrom(importedStyle.getFieldPropertiesFor(flags | 0x80),
                    (importContext != null) && (importContext.getAction() == 2 || importContext.getOptions().getForceCopyStyles())
                            ? style.getFieldProperties().getIds() : new int[0]);

        // copyRange for ids 50, 40 and 30 runs on the copy's current set before sourceProperties
        // replaces it.
        importedStyle.getFieldProperties().copyRange(sourceProperties, 50, 40, 30);
        importedStyle.setFieldProperties(sourceProperties);
    }

    private static int getPropertyFlags(Style style, boolean hasLinkedStyle) {
        int flags = 33;
        if ((style.getType() == 2) && (style.getLinkedStyleIndex() == 12287)) {
            flags = hasLinkedStyle ? 33 : 0;
        }
        return flags;
    }

    /**
     * Character and list formatting are copied first, then the source's table property sets
     * replace the copy's.
     */
    private static void copyTableStyle(TableStyle style, TableStyle importedStyle,
                                ImportContext importContext) {
        copyStyleProperties(style, importedStyle, importContext);

        copyListProperties(style, importedStyle, importContext);

        importedStyle.setFieldProperties(style.getTableFieldProperties());
        importedStyle.setTableListFormat(style.getTableListFormat());
        importedStyle.setTableGridProperties(style.getTableGridProperties());

        TableStyle baseStyle = BuilderUtil.tryCast(importedStyle.getBaseStyle(), TableStyle.class);
        // A table base style fills the copy's table sets; action 2 passes the source's own ids as
        // conflicts, other actions copy without them.
        if (baseStyle != null) {
            if (importContext != null && importContext.getAction() == 2) {
                final int[] conflictIds = style.getTableFieldPropertiesRef().getIds();
                importedStyle.getTableFieldPropertiesRef().copyFrom(baseStyle.getTableFieldProperties(), conflictIds);

                final int[] conflictListIds = style.getTableListFormatRef().getIds();
                importedStyle.getTableListFormatRef().copyFrom(baseStyle.getTableListFormat(), conflictListIds);

                final int[] conflictGridIds = style.getTableGridPropertiesRef().getIds();
                importedStyle.getTableGridPropertiesRef().copyFrom(baseStyle.getTableGridProperties(), conflictGridIds);
            } else {
                importedStyle.getTableFieldPropertiesRef().copyFrom(baseStyle.getTableFieldProperties());
                importedStyle.getTableListFormatRef().copyFrom(baseStyle.getTableListFormat());
                importedStyle.getTableGridPropertiesRef().copyFrom(baseStyle.getTableGridProperties());
            }
        }
    }

    /**
     * The shallow clone shares every field, so each mutable one is replaced: defaults deep-cloned,
     * fresh indexes, copied styles registered, aliases restored, list table deep-copied and caches
     * cleared.
     */
    final StyleCollection copyForDocument(DocumentBase document) {
        StyleCollection clone = (StyleCollection) memberwiseClone();
        clone.mDocument = document;
        clone.mParagraphDefaults = (FieldProperties) mParagraphDefaults.deepClone();
        clone.mCharacterDefaults = (ParagraphProperties) mCharacterDefaults.deepClone();

        clone.mStylesById = new IntKeyedList<>();
        clone.mStylesByName = new NamedList<>();
        clone.mStylesByIdentifier = new IntKeyedList<>();

        // Styles are copied in index order, so each keeps its index and the clone's indexes match
        // this collection.
        for (int i = 0; i < mStylesById.getCount(); i++) {
            Style style = mStylesById.getAt(i).copy();
            clone.registerStyle(style);
        }

        // Register the aliases that differ from the actual style names.
        Iterator<Map.Entry<String, Style>> e = mStylesByName.iterator();
        while (e.hasNext()) {
            Map.Entry<String, Style> pair = e.next();
            String key = pair.getKey();
            Style val = pair.getValue();

            if (!StringHelper.equals(key, val.getName())) {
                // Aliases are resolved through the real name just registered in the clone, so each
                // points at the clone's copy rather than the original style.
                Style style = clone.findStyleByName(val.getName(), false);
                clone.mStylesByName.putEntry(key, style);
            }
        }

        clone.mListTable = mListTable.deepCopy();
        clone.mNameByStyle = null;
        clone.mDefaultFont = null;
        clone.mDefaultParagraphFormat = null;
        return clone;
    }

    /**
     * Gets the aliases of a style, combined with the style name if requested.
     */
    final String getAliasFor(Style style, boolean includeStyleName) {
        // The alias map is built on first use after any change that cleared it.
        if (mNameByStyle == null)
            buildAliasMap();

        String alias = BuilderUtil.mapGet(mNameByStyle, style);
        // A style without aliases gets an empty string; with includeStyleName the name and alias
        // are joined by StringUtils.combine.
        if (!StringUtils.checkNotEmpty(alias))
            alias = "";

        return includeStyleName ? StringUtils.combine(style.getName(), alias) : alias;
    }

    /**
     * Fills the alias table lazily.
     */
    private void buildAliasMap() {
        // Each key that differs from its style's name is appended to that style's aliases, in
        // name-list order.
        mNameByStyle = new HashMap<>(mStylesByName.getCount());
        for (int i = 0; i < mStylesByName.getCount(); i++) {
            Style style = mStylesByName.getAt(i);
            String key = mStylesByName.keyAt(i);

            if (!StringHelper.equals(style.getName(), key)) {
                String alias = BuilderUtil.mapGet(mNameByStyle, style);
                mNameByStyle.put(style, StringUtils.combine(alias, key));
            }
        }
    }

    // //////////////////////////////////////////////////////////////////
    // Search methods
    //

    // / <summary>
    // / Finds a style by its index; optionally imports the matching built-in style.
    // / </summary>
    final Style findStyleById(int styleIndex, boolean importBuiltIn) {
        // Imports only when the built-in set has a style with the very same index.
        Style style;
        if ((style = mStylesById.get(styleIndex)) == null && importBuiltIn) {
            // Find the style in the built-in styles.
            Style builtInStyle = getBuiltInStyles().findStyleById(styleIndex, false);
            if (builtInStyle != null)
                style = importBuiltInStyle(builtInStyle);
        }

        return style;
    }

    /**
     * Finds a style by its name or alias. If not found and importBuiltIn is set,
     * a built-in style with this name is imported.
     *
     * @see #findStyleById(int,boolean)
     *         Retrieves the style if it can be found or null if it cannot.
     */
    final Style findStyleByName(String name, boolean importBuiltIn) {
        // The name must be non-empty. The search runs the document's own built-in set, then the
        // 2013, 2007 and 2003 sets, and only a style marked built-in is imported.
        BuilderUtil.checkNotEmpty(name, "name");
        Style style;
        if ((style = mStylesByName.get(name)) == null && importBuiltIn) {
            Style builtInStyle = getBuiltInStyles().findStyleByName(name, false);
            if (builtInStyle == null) {
                if ((builtInStyle = getStyles2013().findStyleByName(name, false)) == null) {
                    builtInStyle = getStyles2007().findStyleByName(name, false);
                }

                if (builtInStyle == null) {
                    builtInStyle = getStyles2003().findStyleByName(name, false);
                }
            }
            if (builtInStyle != null && builtInStyle.getBuiltIn())
                style = importBuiltInStyle(builtInStyle);
        }

        return style;
    }

    /**
     * Finds a built-in style by a locale independent identifier.
     * @see #findStyleById(int,boolean)
     * @see #findStyleByName(String,boolean)
     */
    final Style findStyleByIdentifier(int styleIdentifier, boolean importBuiltIn) {
        // 4094 is rejected before any lookup, since user-defined styles are not kept in the
        // identifier index.
        if (styleIdentifier == 4094)
            throw new IllegalArgumentException("Cannot return user defined styles by style identifier.");

        Style style;
        if ((style = mStylesByIdentifier.get(styleIdentifier)) == null && importBuiltIn) {
            Style builtInStyle = findBuiltInStyleByIdentifier(styleIdentifier);

            if (builtInStyle != null) {
                style = importBuiltInStyle(builtInStyle);
            }
        }

        return style;
    }

    /**
     * Same fallback order as findStyleByName: the document's set, then 2013, 2007 and 2003.
     */
    private Style findBuiltInStyleByIdentifier(int styleIdentifier) {
        Style s = getBuiltInStyles().findStyleByIdentifier(styleIdentifier, false);
        if (s == null) {
            if ((s = getStyles2013().findStyleByIdentifier(styleIdentifier, false)) == null) {
                s = getStyles2007().findStyleByIdentifier(styleIdentifier, false);
            }

            if (s == null) {
                s = getStyles2003().findStyleByIdentifier(styleIdentifier, false);
            }
        }
        return s;
    }

    /**
     * Node type 31 is given load format 20, so it resolves to the 2007 set; other nodes are cast
     * to Document.
     */
    private int getLoadFormat() {
        if (mDocument.getNodeType() == 31) {
            return 20;
        }
        return ((Document) mDocument).getOriginalLoadFormat();
    }

    /**
     * Only built-in styles are indexed, so user-defined styles never match.
     */
    final boolean containsIdentifier(int identifier) {
        return mStylesByIdentifier.containsKey(identifier);
    }

    /**
     * Tries doubledIstd, then istd, importing a built-in style only for values up to 0x000E.
     * Example: doubledIstd 30 and istd 15 both missing throws, since neither may import.
     */
    final Style getStyleByIstd(int doubledIstd, int istd) {
        // Built-in styles are imported only for indices up to 0x000E.
        Style styleA, styleB;
        if ((styleA = findStyleById(doubledIstd, doubledIstd <= 0x000E)) != null)
            return styleA;

        if ((styleB = findStyleById(istd, istd <= 0x000E)) != null)
            return styleB;

        throw new IllegalStateException("Cannot find a style with this istd.");
    }

    /**
     * The lookup can import a built-in style; it throws only if none exists anywhere.
     */
    final Style requireStyleByIdentifier(int styleIdentifier) {
        Style style = getByStyleIdentifier(styleIdentifier);
        if (style == null)
            throw new IllegalStateException("Cannot find a style with this style identifier.");

        return style;
    }

    /**
     * Action 0 reuses an existing style whenever one matches by identifier or name.
     */
    final Style importBuiltInStyle(Style srcStyle) {
        return importStyle(new ImportContext(srcStyle.getDocument(), getDocument(), 0), srcStyle);
    }

    /**
     * Every exception, including the null and unknown-action ones, is rethrown wrapped in
     * RuntimeException.
     */
    final Style importStyle(ImportContext importContext, Style srcStyle) {
        try {
            if (srcStyle == null) {
                throw new NullPointerException("Value cannot be null.\r\nParameter name: srcStyle");
            }

            // A style already owned by this collection is returned as is.
            if (srcStyle.getStyles() == this)
                return srcStyle;

            // An unmapped base is imported first, so finishImport can resolve the base index.
            if (srcStyle.getBaseStyleIndex() != 12287 && getImportedBaseId(srcStyle, importContext) == 12287)
                importStyle(importContext, srcStyle.getBaseStyle());

            // The style map is written in finishImport right after registration, so cycles such as
            // two styles linked to each other end here and return the style already imported.
            if (importContext.isImported(srcStyle))
                return findStyleById(importContext.getStyleMap().get(srcStyle.getStyleIndex()), false);

            Style importedStyle;
            switch (importContext.getAction()) {
                case 0:
                case 2:
                    importedStyle = importOrReuseStyle(importContext, srcStyle);
                    break;
                case 1:
                    importedStyle = importNewStyle(importContext, srcStyle);
                    break;
                default:
                    throw new IllegalStateException("Unknown import format action.");
            }

            return importedStyle;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Finds an existing style by built-in identifier or by name.
     */
    final Style findExistingStyle(Style style) {
        // Built-in identifier
        Style existingStyle;
        // The identifier is checked first, and only for built-in styles; otherwise the name
        // decides, and aliases count as names.
        if (style.getBuiltIn() && (existingStyle = findStyleByIdentifier(style.getStyleIdentifier(), false)) != null)
            return existingStyle;

        // The name
        return findStyleByName(style.getName(), false);
    }

    /**
     * Imports a style from a different document as a new style. A built-in style that
     * already exists in this collection is reused.
     */
    private Style importNewStyle(ImportContext importContext, Style srcStyle) {
        // A built-in style already present by identifier is reused. Otherwise the copy starts with
        // base, next and link cleared, and finishImport sets them.
        Style foundStyle;
        if (StyleIdentifierHelper.isBuiltInStyle(srcStyle)
                && (foundStyle = findStyleByIdentifier(srcStyle.getStyleIdentifier(), false)) != null)
            return foundStyle;

        Style importedStyle = srcStyle.copy();
        importedStyle.setBaseStyleIndex(12287);
        importedStyle.setNextStyleIndex(12287);
        importedStyle.setLinkedStyleIndex(12287);

        if (importContext.isTargetThemeNeeded())
            Theme.applyTheme(importContext.getSourceDocument().getThemeOrNull(), importedStyle.getFieldProperties());

        if (importContext.needsLegacy())
            ImportOpsLegacy.applyTheme(importedStyle, importContext.getTargetDocument().getThemeOrNull());

        // Without a conflict, an index up to 0x000E is kept and a larger one is reallocated. With
        // a conflict, the copy gets a unique name, a new index and the user-defined identifier
        // 4094.
        if (findExistingStyle(srcStyle) == null) {
            if (srcStyle.getStyleIndex() > 0x000E)
                importedStyle.setStyleIndex(allocateStyleIdentifier());
        } else {
            // Rename.
            importedStyle.assignName(makeUniqueName(srcStyle.getName()));

            // Get a new unique identifier.
            importedStyle.setStyleIndex(allocateStyleIdentifier());

            importedStyle.setStyleIdentifier(4094);
        }

        Style style = finishImport(srcStyle, importContext, importedStyle);
        // Base and formatting are fixed up except when importing into a built-in document.
        if (!importContext.getTargetStyles().isBuiltInDocument())
            updateBaseStyle(srcStyle, style, importContext);

        return style;
    }

    /**
     * Action 0 reuses a matching style. Action 2 imports a copy and, unless source numbering is
     * kept, swaps it for an existing style with equal properties.
     */
    private Style importOrReuseStyle(ImportContext importContext, Style srcStyle) {
        Style existingStyle;
        if ((existingStyle = findExistingStyle(srcStyle)) != null) {
            if (importContext.getAction() == 0)
                return existingStyle;

            Style importedStyle = importNewStyle(importContext, srcStyle);

            if (importContext.getOptions().getKeepSourceNumbering())
                return importedStyle;

            // Otherwise find an equivalent style by matching all properties.
            Style match;
            if ((match = findEquivalentStyle(importedStyle)) == null)
                return importedStyle;

            // If found, delete the imported style and map to the existing style instead.
            importedStyle.remove();
            // Overwrites the mapping finishImport wrote, so later references to the source style
            // resolve to the match; the linked index is remapped the same way.
            importContext.getStyleMap().set(srcStyle.getStyleIndex(), match.getStyleIndex());
            if (srcStyle.getLinkedStyleIndex() != 12287)
                importContext.getStyleMap().set(srcStyle.getLinkedStyleIndex(), match.getLinkedStyleIndex());

            return match;
        }

        // The style is not found; import it.
        return importNewStyle(importContext, srcStyle);
    }

    /**
     * Registers first, then writes the map entry, then resolves base, list, next and linked in
     * that order; next and linked imports recurse through importStyle.
     */
    private Style finishImport(Style src, ImportContext importContext, Style imported) {
        registerStyle(imported);

        // Setup a map of imported styles in the import context.
        importContext.getStyleMap().set(src.getStyleIndex(), imported.getStyleIndex());

        if (src.getBaseStyleIndex() != 12287) {
            int importedBaseId = getImportedBaseId(src, importContext);
            StringHelper.format("The base style for '{0}' must be already imported.", imported.getName());
            imported.setBaseStyleIndex(importedBaseId);
        }

        if (src.getType() == 4 || src.getType() == 1)
            mapListForImport(importContext, src, imported);

        // Import the following style.
        if (src.getNextStyleIndex() != 12287)
            imported.setNextStyleIndex(importStyle(importContext, src.getNextStyle()).getStyleIndex());

        if (src.getLinkedStyleIndex() != 12287)
            imported.setLinkedStyleIndex(importStyle(importContext, src.getLinkedStyle()).getStyleIndex());

        return imported;
    }

    private static void mapListForImport(ImportContext importContext, Style src, Style imported) {
        if (src.getType() != 1)
            src.getType();

        // A list id of 0 means no list, and nothing is mapped.
        if (src.getParagraphProperties().getListId() == 0)
            return;

        int listId = src.getParagraphProperties().getListId();
        int uniqueId = importContext.getListMapper().mapListId(importContext, listId);
        imported.getParagraphProperties().setListId(uniqueId);

        // List styles are linked back from their mapped list.
        if (imported.getType() == 4)
            imported.getList().getStyleLinks().linkStyle(imported.getStyleIndex());
    }

    /**
     * Makes sure the Normal and Default Paragraph Font styles exist.
     */
    final void ensureMinimum() {
        // Ensures identifier 0 and identifier 0x0041, which is 65, the identifier that
        // isStyleTypeConsistent reserves for character styles.
        ensureBuiltInStyle(0, "Normal");
        ensureBuiltInStyle(0x0041, "Default Paragraph Font");
    }

    // / <summary>
    // / If no Normal style exists, renames a root style whose name matches "normal" ignoring case to Normal.
    // / </summary>
    final void ensureNormalStyle() {
        Style style;
        // Runs only when neither the name "Normal" nor identifier 0 is present.
        if ((style = findStyleByName("Normal", false)) == null && findStyleByIdentifier(0, false) == null) {
            Iterator<Map.Entry<String, Style>> e = mStylesByName.iterator();
            while (e.hasNext()) {
                Map.Entry<String, Style> pair = e.next();

                String key = pair.getKey();
                Style value = pair.getValue();
                // Needs a root style with an empty base name whose key, alias or real name,
                // uppercases under the current culture to "NORMAL"; the first match in name-list
                // order wins.
                if (value.getBaseStyleIndex() == 12287 && StringHelper.equals(value.getBaseStyleName(), "")
                        && (StringHelper.equalsWith(StringHelper.toCase(key, CultureProvider.getCurrent()), "NORMAL", StringComparison.ORDINAL))) {
                    style = pair.getValue();
                    break;
                }
            }

            if (style != null) {
                style.rename("Normal", true);
                // The renamed style is also given sort order 0.
                style.setSortOrder(0, false);
            }
        }
    }

    /**
     * Resolves the links and then the inheritance of all styles.
     */
    final void finalizeStyles() {
        // Works on a snapshot, and every link is resolved before any inheritance, so inheritance
        // sees the final links.
        ArrayList<Style> styles = new ArrayList<>();
        for (Style style : this) ListUtils.add(styles, style);

        for (Style style : styles)
            style.resolveLinks();

        for (Style style : styles)
            style.resolveInheritance();
    }

    /**
     * Removes the properties 380, 340 and 390 from the formatting of every style.
     */
    final void stripLegacyProperties() {
        // Only the character property set of each style is stripped.
        for (Style style : this) {
            FieldProperties fields = style.getFieldProperties();

            fields.remove(380);

            fields.remove(340);

            fields.remove(390);
        }
    }

    /**
     * Takes over the formatting of matching styles from the specified document.
     */
    final void mergeStylesFrom(Document doc) {
        // Action 0 is passed, and the context serves here only for list id mapping.
        ImportContext importContext = new ImportContext(doc, getDocument(), 0);

        boolean isSameTheme = Theme.themesEqual(mDocument.getThemeOrNull(), doc.getThemeOrNull());

        // Each style of this document with a counterpart in doc, matched by identifier or name,
        // takes that counterpart's formatting.
        for (Style destStyle0 : getDocument().getStyles()) {
            Style srcStyle0;
            if ((srcStyle0 = doc.getStyles().findExistingStyle(destStyle0)) != null) {
                // Identifier 0 takes doc's defaults, and the same values are then also written
                // into doc's matching style.
                if (destStyle0.getStyleIdentifier() == 0x0000) {
                    // The Normal style takes the defaults of the other document.
                    destStyle0.setFieldProperties((FieldProperties) doc.getStyles().getParagraphDefaults().deepClone());
                    destStyle0.setParagraphProperties((ParagraphProperties) doc.getStyles().getCharacterDefaults().deepClone());
                    srcStyle0.getFieldProperties().assignFrom(destStyle0.getFieldProperties());
                    srcStyle0.getParagraphProperties().assignFrom(destStyle0.getParagraphProperties());
                } else {
                    destStyle0.setFieldProperties((FieldProperties) srcStyle0.getFieldProperties().deepClone());
                    destStyle0.setParagraphProperties((ParagraphProperties) srcStyle0.getParagraphProperties().deepClone());

                    // A list id taken from doc is mapped into this document's lists.
                    if (destStyle0.getParagraphProperties().getListId() != 0)
                        destStyle0.getParagraphProperties().setListId(importContext.getListMapper()
                                .mapListId(importContext, srcStyle0.getParagraphProperties().getListId()));

                    TableStyle destStyle = BuilderUtil.tryCast(destStyle0, TableStyle.class);
                    TableStyle srcStyle = BuilderUtil.tryCast(srcStyle0, TableStyle.class);

                    // When both are table styles, the grid properties are cloned and normalized,
                    // and each source conditional style key is added.
                    if (destStyle != null && srcStyle != null) {
                        destStyle.setTableGridProperties((GridProperties) srcStyle.getTableGridPropertiesRef().deepClone());
                        destStyle.normalizeTable();
                        // Copy the conditional styles of the table as well.
                        for (ConditionalStyle cs : srcStyle.getConditionalStyles().getAll()) {
                            destStyle.addConditionalStyle(cs.getKey());
                        }
                    }
                }

                // Differing themes are applied to the character formatting of every merged style.
                if (!isSameTheme)
                    Theme.applyTheme(doc.getThemeOrNull(), destStyle0.getFieldProperties());
            }
        }
    }

    // / <summary>
    // / Ensures that the style identifier is used in the style collection.
    // / </summary>
    private void ensureBuiltInStyle(int styleIdentifier, String name) {
        Style style;
        // Another style holding the name but a different identifier is renamed so the built-in
        // style can use the name.
        if ((style = findStyleByName(name, false)) != null && style.getStyleIdentifier() != styleIdentifier)
            style.rename(makeUniqueName(name), true);

        // Looks up the built-in index for the identifier and imports it if missing; a style found
        // there with another identifier is moved to a new index and the identifier is requested
        // again.
        Style builtInStyle = findStyleById(StyleIdentifierHelper.getBuiltInIdentifier(styleIdentifier), true);
        if (builtInStyle.getStyleIdentifier() != styleIdentifier) {
            builtInStyle.assignIndex(allocateStyleIdentifier(), true);
            findStyleByIdentifier(styleIdentifier, true);
        }
    }

    // / <summary>
    // / Removes the properties 190 and 350 with value 0 from the style with identifier 153 and its linked style.
    // / </summary>
    private void clearLegacyOverrides() {
        Style style;
        // Works on the identifier-153 style and its linked style, removing ids 190 and 350 only
        // when their value is 0. Example: 190 = 0 is removed, 190 = 2 is kept.
        if ((style = findStyleByIdentifier(153, false)) == null)
            return;

        removeZeroProperty(style.getFieldProperties(), 190);
        removeZeroProperty(style.getFieldProperties(), 350);

        Style linkedStyle;
        if ((linkedStyle = findStyleById(style.getLinkedStyleIndex(), false)) == null)
            return;

        removeZeroProperty(linkedStyle.getFieldProperties(), 190);
        removeZeroProperty(linkedStyle.getFieldProperties(), 350);
    }

    private static void removeZeroProperty(FieldProperties properties, int id) {
        if (properties.hasProperty(id)) {
            int value = ((Integer) properties.get(id)).intValue();
            if (value == 0)
                properties.remove(id);
        }
    }

    // ////////////////////////////////////////////
    // Import utils
    //

    // / <summary>
    // / Finds another style in the collection that is equal to the specified style.
    // / </summary>
    private Style findEquivalentStyle(Style style) {
        // Iterates a snapshot and returns the first style that equals the given one but is not the
        // same object.
        for (Style s : this) {
            if (!BuilderUtil.isSameObject(s, style) && style.equals(s))
                return s;
        }

        return null;
    }

    // / <summary>
    // / Updates the base style of the imported style and copies the formatting of the source style.
    // / </summary>
    private void updateBaseStyle(Style srcStyle, Style importedStyle, ImportContext importContext) {
        // Built-in styles keep the base set by finishImport. Others rebind to a matching base
        // here, or fall back to the type default, and then get the source formatting.
        if (StyleIdentifierHelper.isBuiltInStyle(importedStyle))
            return;

        Style srcBaseStyle;
        if ((srcBaseStyle = srcStyle.getBaseStyle()) != null) {
            Style baseStyle = findExistingStyle(srcBaseStyle);
            importedStyle
                    .setBaseStyleIndex(baseStyle != null ? baseStyle.getStyleIndex() : getDefaultBaseIdentifier(importedStyle.getType()));
        }

        copyStyleContent(srcStyle, importedStyle, importContext);
    }

    // / <summary>
    // / Returns the index of the imported base style, or 12287 if it is not available.
    // / </summary>
    private int getImportedBaseId(Style srcStyle, ImportContext importContext) {
        // Expects a non-null base, since callers check the base index first. An unmapped base,
        // shown by Integer.MIN_VALUE, is matched by identifier for built-in bases, otherwise by
        // name and, for action 2, by equal properties. A sentinel result becomes 12287.
        srcStyle.getBaseStyleIndex();
        Style baseStyle = srcStyle.getBaseStyle();

        int importedBase = importContext.getStyleMap().get(baseStyle.getStyleIndex());
        if (importedBase == Integer.MIN_VALUE) {
            // The base style is not imported yet; look for a matching style here.
            Style matchingStyle;
            if (StyleIdentifierHelper.isBuiltInStyle(baseStyle)) {
                matchingStyle = findStyleByIdentifier(baseStyle.getStyleIdentifier(), false);
            } else if ((matchingStyle = findExistingStyle(baseStyle)) == null && importContext.getAction() == 2) {
                matchingStyle = findEquivalentStyle(baseStyle);
            }

            if (matchingStyle != null)
                importedBase = matchingStyle.getStyleIndex();
        }

        if (IdMap.isSentinel(importedBase))
            importedBase = 12287;

        return importedBase;
    }

    /**
     * Shallow copy of this StyleCollection.
     */
    protected Object memberwiseClone() {
        // Object.clone copies fields shallowly; copyForDocument replaces the shared mutable fields
        // afterwards.
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Document that has all the built in styles to be copied used by import when needed. */
    private static Document styles2003Document;
    /**
     * Each built-in document has its own lock, used only by the matching getStyles method.
     */
    private static Object lock2003 = new Object();

    /** Document that has all the built in styles to be copied used by import when needed. */
    private static Document styles2007Document;
    private static Object lock2007 = new Object();

    /** Document that has all the built in styles to be copied used by import when needed. */
    private static Document styles2013Document;
    private static Object lock2013 = new Object();

    /**
     * Replaced in copyForDocument so a copied collection serves its new document.
     */
    private DocumentBase mDocument;
    /**
     * Both default sets are deep-cloned when the collection is copied.
     */
    private FieldProperties mParagraphDefaults = new FieldProperties();
    private ParagraphProperties mCharacterDefaults = new ParagraphProperties();
    // The styles of the collection by index, by name or alias, and by built-in identifier.
    private IntKeyedList<Style> mStylesById = new IntKeyedList<>();
    /**
     * Holds real names and aliases, so its count can exceed that of mStylesById.
     */
    private NamedList<Style> mStylesByName = new NamedList<>();
    /**
     * Contains built-in styles only, keyed by their identifier.
     */
    private IntKeyedList<Style> mStylesByIdentifier = new IntKeyedList<>();
    /**
     * Deep-copied per collection in copyForDocument.
     */
    private ListIdTable mListTable = new ListIdTable();
    /**
     * Both cached objects are reset to null in copies.
     */
    private Font mDefaultFont;
    private ParagraphFormat mDefaultParagraphFormat;
    // Aliases of each style, built lazily.
    private HashMap<Style, String> mNameByStyle;
}
