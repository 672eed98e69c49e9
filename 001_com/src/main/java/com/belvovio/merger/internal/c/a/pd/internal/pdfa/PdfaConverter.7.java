/*
 * Checks a PDF document against PDF/A rules and, where enabled, repairs what it finds. It covers
 * image and form XObjects, graphics-state (ExtGState) dictionaries, actions, the catalog's
 * structure-tree and MarkInfo entries, role-mapped structure types and optional-content
 * configurations. Each finding goes through the inherited report method. Repairs are applied only
 * when isAutoFix() is true, or isRemoveProhibited() for actions, although image interpolation is
 * switched off unconditionally. The checks share the inherited document, pdfDocument and scope
 * state. Subclasses decide which ExtGState keys are prohibited and may override the protected
 * hooks for group colour spaces, embedded files and optional content.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfa;

import com.belvovio.merger.internal.c.a.pd.AutoTaggingSettings;
import com.belvovio.merger.internal.c.a.pd.EmbeddedFileCollection;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.internal.factory.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.ExtGState;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.ExtGStateDict;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.objects.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber2;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.structure.StructElement;
import com.belvovio.merger.internal.c.a.pd.internal.structure.StructTreeReader;
import com.belvovio.merger.internal.c.a.pd.internal.tagging.ConverterOptions;
import com.belvovio.merger.internal.c.a.pd.internal.tagging.EngineOptions;
import com.belvovio.merger.internal.c.a.pd.internal.tags.StandardStructureTypes;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;

import java.util.HashSet;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Abstract because isProhibitedExtGStateKey has no implementation here, so each concrete PDF/A
 * variant must supply its own prohibited-key list.
 */
public abstract class PdfaConverter extends FontProcessorBase {
    private static final Logger logger = LoggerFactory.getLogger(PdfaConverter.class.getName());

    /**
     * Keys that are reported as errors when they appear on an XObject that is not an image; they
     * are never removed.
     */
    private String[] opiSubtypeKeys = {"OPI", "Subtype2", "PS"};
    /**
     * Keys that are reported when they appear on an image XObject, and removed from it when
     * auto-fix is on.
     */
    private String[] ignoredKeys = {"OPI", "Alternates", "Metadata"};


    /**
     * Names of the rendering intents accepted for an image's Intent entry; any other name is
     * reported and, with auto-fix, replaced by RelativeColorimetric.
     */
    private List2<String> renderingIntents;
    /**
     * Action names that checkActions lets through; every other action type is reported as
     * prohibited.
     */
    private String[] navigationActions =
            new String[] { "FirstPage", "LastPage", "PrevPage", "NextPage" };

    /**
     * A value of zero alone is enough to make isTaggingEnabled return true.
     */
    protected int formatIndex;
    private boolean autoFix;

    private ConverterOptions converterOptions;
    protected final EngineOptions engineOptions;

    protected AutoTaggingSettings autoTaggingSettings;

    private Dictionary2<PdfObject, PdfDictionary> fontResourceMap;

    private List2<FontMetrics> embeddedFonts;

    private static class DefaultHelper extends DecodeException {}

    /**
     * Integer codes 1 to 4 registered with EnumBase under the same names as the constants.
     */
    private static final class PdfaLevel extends EnumBase {
        public static final int PDFA1 = 1;
        public static final int PDFA2 = 2;
        public static final int PDFA3 = 3;
        public static final int PDFA4 = 4;

        static {
            EnumBase.register(new EnumBase.Definition(PdfaLevel.class, Integer.class) {{
                addConstant("PDFA1", PDFA1);
                addConstant("PDFA2", PDFA2);
                addConstant("PDFA3", PDFA3);
                addConstant("PDFA4", PDFA4);
            }});
        }

    }


    /**
     * Registered display names differ from some field names: CONFORMANCE_U, CONFORMANCE_E and
     * CONFORMANCE_F register as "U", "E" and "F", and NONE registers as "None".
     */
    public static final class ConformanceLevel extends EnumBase {
        public static final int A = 0;
        public static final int B = 1;
        public static final int CONFORMANCE_U = 2;
        public static final int NONE = 3;
        public static final int CONFORMANCE_E = 4;
        public static final int CONFORMANCE_F = 5;

        static {
            EnumBase.register(new EnumBase.Definition(ConformanceLevel.class, Integer.class) {{
                addConstant("A", A);
                addConstant("B", B);
                addConstant("U", CONFORMANCE_U);
                addConstant("None", NONE);
                addConstant("E", CONFORMANCE_E);
                addConstant("F", CONFORMANCE_F);
            }});
        }

        /**
         * Private so the class serves only as a holder of the integer constants and is never
         * instantiated.
         */
        private ConformanceLevel() {
        }
    }


    /**
     * Walks the Coords array of the dictionary's Shading entry and replaces each fractional
     * coordinate that the line-join type does not accept with a value rounded by MathHelper.round.
     * Integer coordinates and accepted fractions are left untouched. The method returns quietly
     * when there is no Shading dictionary or no Coords array.
     */
    protected static void convertShadingColors(PdfDictionary dict, LineJoinType lineJoinType) {
        PdfDictionary shading = dict.containsKey("Shading") ? dict.get("Shading").toDictionary() : null;
        if (shading == null) {
            return;
        }

        PdfArray coords = shading.containsKey("Coords") ? shading.get("Coords").toArray() : null;
        if (coords == null) {
            return;
        }

        // Each element is converted with toNumber(), so the loop assumes Coords holds only
        // numbers.
        for (int i = 0; i < coords.size(); i++) {
            PdfNumber2 number = coords.get(i).toNumber();
            if (DictionaryValues.isFractional(number.getValue())
                    && !lineJoinType.accepts(number.getValue())) {
                coords.set(i, EmbeddedFileFactory.createNumber(TypeCast.castTo(Double.valueOf(MathHelper.round(number.getValue(), (short) 1)), 14)));
            }
        }

    }

    /**
     * Page indices are one-based, running from 1 to size inclusive. Pages that are missing or have
     * no transparency group are skipped.
     */
    private void checkTransparencyGroups() {
        int size = document.getPages().size();
        for (int i = 1; i <= size; i++) {
            Page unrestricted = document.getPages().getUnrestricted(i);
            if ((unrestricted != null) && (unrestricted.getGroup() != null) && unrestricted.getGroup().isTransparency()) {
                checkPageGroup(unrestricted, i);
            }
        }
    }

    protected void checkPageGroup(Page page, int i) {
        // The page number is passed in the fourth argument, as the location, while
        // checkGroupColorSpace passes its number in the third argument instead.
        processNamedColorSpace(page.getEnginePage().getGroup().getDictionary(), "CS", null, IntParser.toString(i));
    }

    protected void checkGroupColorSpace(int i, PdfDictionary dict, PdfObject obj) {
        processNamedColorSpace(obj.toDictionary(), "CS", IntParser.toString(i), null);
    }

    /**
     * Runs every check for each XObject inside an "xObjects" scope that is closed at the end.
     * Images are checked for interpolation, prohibited keys, rendering intent and colour space,
     * while other XObjects are checked for OPI-related keys. Every XObject is then checked for a
     * Ref entry, its resource ExtGState and ColorSpace entries, and its transparency group.
     */
    private void checkXObjects(List2<PdfIndirectObject> xObjects) {
        scope.enter("xObjects");
        Iterator iterator = xObjects.iterator();
        while (iterator.hasNext()) {
            PdfIndirectObject indirect = (PdfIndirectObject) iterator.next();
            PdfDictionary dict = indirect.toDictionary();

            if (dict.get("Subtype") != null
                    && "Image".equals(dict.get("Subtype").toName().getValue())) {

                // Interpolation is reported and then set to false whether or not auto-fix is on.
                if (dict.get("Interpolate") != null
                        && dict.get("Interpolate").toBoolean().getValue()) {
                    report("Error", getLanguageKey(),
                            IntParser.toString(indirect.getReference().getObjectNumber()), null,
                            "The image interpolation is prohibited", true);
                    dict.get("Interpolate").toBoolean().setValue(false);
                }

                // Each key from ignoredKeys that is present is reported; with auto-fix it is also
                // removed, so the report is raised even after the fix.
                for (int i = 0; i < ArrayUtil.wrap((Object) ignoredKeys).getLength(); i++) {
                    if (dict.get(ignoredKeys[i]) != null) {
                        if (isAutoFix()) {
                            dict.remove(ignoredKeys[i]);
                        }
                        report("Error", getLanguageKey(),
                                IntParser.toString(indirect.getReference().getObjectNumber()), null,
                                StringHelper.format("The key '{0}' is prohibited for image",
                                        new Object[]{ignoredKeys[i]}), true);
                    }
                }

                PdfName intent = dict.containsKey("Intent")
                        ? dict.get("Intent").toName() : null;
                // An image with no Intent entry passes; only an intent name outside
                // renderingIntents is reported.
                if (intent != null
                        && !renderingIntents.containsItem(
                        intent.getName())) {
                    report("Error", getRoleMapKey(),
                            IntParser.toString(indirect.getReference().getObjectNumber()), null,
                            StringHelper.format(
                                    "Rendering intent '{0}' is invalid. "
                                            + "Should be one of RelativeColorimetric, AbsoluteColorimetric, Perceptual or Saturation",
                                    new Object[]{intent}),
                            true);
                    if (isAutoFix()) {
                        dict.set("Intent",
                                EmbeddedFileFactory.createName("RelativeColorimetric"));
                    }
                }

                processNamedColorSpace(dict, "ColorSpace",
                        IntParser.toString(indirect.getObjectNumber()), null);
            } else {
                // Applies to any XObject whose Subtype is missing or is not Image, such as form
                // XObjects.
                for (int i = 0; i < opiSubtypeKeys.length; i++) {
                    if (dict.get(opiSubtypeKeys[i]) != null) {
                        report("Error", getStructTreeKey(),
                                IntParser.toString(indirect.getObjectNumber()), null,
                                StringHelper.format(
                                        "The xObject dictionary contains '{0}' key",
                                        new Object[]{opiSubtypeKeys[i]}),
                                true);
                    }
                }
            }

            if (dict.get("Ref") != null) {
                report("Error", getPageLabelKey(),
                        IntParser.toString(indirect.getObjectNumber()), null,
                        "The reference xObjects is prohibited",
                        true);
            }

            PdfDictionary resources = dict.containsKey("Resources")
                    ? dict.get("Resources").toDictionary() : null;
            if (resources != null) {
                // Each key of the ExtGState resource dictionary is tested directly. Unlike
                // checkExtGStateEntries, nothing is changed here even when auto-fix is on.
                if (resources.containsKey("ExtGState")) {
                    PdfDictionary extGState = resources.get("ExtGState").toDictionary();
                    Iterator iterator1 = extGState.keys().iterator();
                    while (iterator1.hasNext()) {
                        String s = (String) iterator1.next();
                        if (isProhibitedExtGStateKey(s)) {
                            report("Error", getOutlineKey(),
                                    IntParser.toString(indirect.getObjectNumber()), null,
                                    StringHelper.format(
                                            "The {0} attribute is prohibited for ExtGState dictionary",
                                            new Object[]{s}), true);
                        } else if ("TR2".equals(s)
                                && !"Default".equals(
                                extGState.get("TR2").toName().getValue())) {
                            report("Error", getOutlineKey(),
                                    IntParser.toString(indirect.getObjectNumber()), null,
                                    "The TR2 attribute have value other than 'Default'", true);
                        }
                    }
                }

                if (resources.containsKey("ColorSpace")) {
                    PdfDictionary colorSpace =
                            resources.get("ColorSpace").toDictionary();
                    if (colorSpace != null) {
                        Iterator iterator1 = colorSpace.keys().iterator();
                        // Each resource colour-space name is handed to processNamedColorSpace. The
                        // finally block disposes the iterator if it is Disposable, even when
                        // processing throws.
                        try {
                            while (iterator1.hasNext()) {
                                processNamedColorSpace(colorSpace,
                                        (String) iterator1.next(),
                                        IntParser.toString(indirect.getObjectNumber()), null);
                            }
                        } finally {
                            if (TypeCast.isInstanceOf(iterator1, Disposable.class)) {
                                ((Disposable) iterator1).dispose();
                            }
                        }
                    }
                }
            }

            // A group stored as an indirect object is identified by its own object number; a
            // direct group borrows the XObject's number.
            PdfObject group = dict.get("Group");
            if (group != null) {
                checkGroupColorSpace(
                        group.isIndirect()
                                ? group.toIndirect().getObjectNumber()
                                : indirect.getObjectNumber(),
                        dict, group);
            }
        }

        scope.leave();

    }


    protected abstract boolean isProhibitedExtGStateKey(String name);

    /**
     * Visits pages 1 through the page-tree count. For each ExtGState resource entry that resolves
     * to a dictionary, it wraps the entry in ExtGStateDict and checks it, using the page number as
     * the location. Entries that are not dictionaries are skipped.
     */
    private void checkExtGStateResources() {
        for (int i = 1; i <= pdfDocument.getPageTree().getPages().getCount(); i++) {
            Page unrestricted = document.getPages().getUnrestricted(i);
            if (unrestricted.getResources() != null
                    && InternalHelper.getResourcesDictionary(unrestricted.getResources()) != null
                    && InternalHelper.getResourcesDictionary(unrestricted.getResources()).containsKey("ExtGState")) {
                PdfDictionary extGStates = InternalHelper.getResourcesDictionary(unrestricted.getResources()).get("ExtGState").toDictionary();
                for (Iterator<String> it = extGStates.keys().iterator(); it.hasNext(); ) {
                    PdfDictionary extGState = extGStates.get(it.next()).toDictionary();
                    if (extGState == null) {
                        continue;
                    }
                    checkExtGState(new ExtGStateDict(extGState), null, IntParser.toString(i));
                }
            }
        }
    }

    /**
     * Null is tolerated and ignored, so callers can pass an optional graphics state without
     * checking it first.
     */
    protected void checkExtGState(ExtGState extGState, String structElement, String location) {
        if (extGState == null) {
            return;
        }

        checkExtGStateEntries(extGState, structElement, location);
    }

    /**
     * Reports each prohibited key and removes it when auto-fix is on. A TR2 entry that is not the
     * name Default is then reported and, with auto-fix, reset to Default.
     */
    private void checkExtGStateEntries(ExtGState extGState, String structElement, String location) {
        // The keys are copied into an array before the loop, so removing a key during auto-fix
        // does not alter the sequence being iterated.
        String[] ss = new String[extGState.keys().size()];
        extGState.keys().copyTo(ArrayUtil.wrap((Object) ss), 0);
        for (String s : ss) {
            if (isProhibitedExtGStateKey(s)) {
                report("Error", getOutlineKey(), structElement, location,
                        StringHelper.format("The {0} attribute is prohibited for ExtGState dictionary", new Object[]{s}), true);
                if (isAutoFix()) {
                    extGState.remove(s);
                }
            }
        }
        // A TR2 value that is not a name at all, such as a function, fails this test the same way
        // as a name other than Default.
        if (extGState.getTR2() != null && (extGState.getTR2().toName() == null || !"Default".equals(extGState.getTR2().toName().getName()))) {
            report("Error", getOutlineKey(), structElement, location,
                    "The TR2 attribute have value other than 'Default'", true);
            if (isAutoFix()) {
                extGState.set("TR2", EmbeddedFileFactory.createName("Default"));
            }
        }
    }


    /**
     * For a Named action the N entry is the name tested; for any other action it is the S type.
     * For example, S=Named with N=NextPage clears s and passes, while S=JavaScript stays set and
     * is reported. With isRemoveProhibited() the action is both reported and removed.
     */
    private void checkActions(List2<PdfIndirectObject> actions) {
        scope.enter("actions");
        Iterator iterator = actions.iterator();
        while (iterator.hasNext()) {
            PdfIndirectObject indirect = (PdfIndirectObject) iterator.next();
            PdfDictionary dict = indirect.toDictionary();
            String s;

            // The S entry is read without a null check, so every action dictionary is expected to
            // carry one.
            if ("Named".equals(dict.get("S").toString())
                    && dict.get("N") != null) {
                s = dict.get("N").toString();
            } else {
                s = dict.get("S").toString();
            }

            // A match against the allowed navigation names clears s, which marks the action as
            // permitted.
            String[] navigation = navigationActions;
            for (String s1 : navigation) {
                if (StringHelper.areEqual(s1, s)) {
                    s = null;
                    break;
                }
            }

            if (s != null) {
                report("Error", getJavaScriptIntent(),
                        IntParser.toString(indirect.getObjectNumber()), null,
                        StringHelper.format(
                                "The actions '{0}' is prohibited",
                                new Object[]{s}), isRemoveProhibited());

                if (isRemoveProhibited()) {
                    getActionRemover().remove(indirect);
                }
            }
        }

        scope.leave();

    }

    /**
     * Empty hook; subclasses for levels with embedded-file rules override it.
     */
    protected void checkEmbeddedFiles(EmbeddedFileCollection collection) {

    }


    /**
     * Depth-first walk over dictionaries and arrays. Each indirect object is recorded by its
     * object number the first time it is met, so shared or cyclic references are entered only
     * once. Direct objects are not recorded and are walked each time they are reached.
     */
    private void collectReachableObjects(PdfObject obj, Dictionary2<Integer, Integer> visitedIds) {
        if (obj.toIndirect() != null) {
            if (visitedIds.containsKey(obj.toIndirect().getObjectNumber())) {
                return;
            } else {
                visitedIds.set_Item(obj.toIndirect().getObjectNumber(), 1);
            }
        }

        if (obj.toDictionary() != null) {
            collectDictionaryObjects(obj.toDictionary(), visitedIds);
        }

        if (obj.toArray() != null) {
            collectArrayObjects(obj.toArray(), visitedIds);
        }
    }

    /**
     * Recurses into every value of the dictionary, then drops a Lang entry whose value is neither
     * a string nor a name. A Lang given as a number, for example, is removed, while a string Lang
     * is kept whatever its text.
     */
    private void collectDictionaryObjects(PdfDictionary dict, Dictionary2<Integer, Integer> visitedIds) {
        // Keys are copied into a list first, so the loop walks a fixed snapshot rather than the
        // live key collection.
        List2<String> keys = new List2<String>();
        Iterator iterator = dict.keys().iterator();
        while (iterator.hasNext()) {
            keys.addItem((String) iterator.next());
        }

        Iterator iterator1 = keys.iterator();
        while (iterator1.hasNext()) {
            String key = (String) iterator1.next();
            collectReachableObjects(dict.get(key), visitedIds);
        }

        if (dict.containsKey("Lang")) {
            String lang = null;

            if (dict.get("Lang").toPdfString() != null) {
                lang = dict.get("Lang").toPdfString().getString();
            } else if (dict.get("Lang").toName() != null) {
                lang = dict.get("Lang").toName().toString();
            }

            if (lang == null) {
                dict.remove("Lang");
            }
        }

    }

    private void collectArrayObjects(PdfArray array, Dictionary2<Integer, Integer> visitedIds) {
        for (PdfObject obj : array) {
            collectReachableObjects(obj, visitedIds);
        }

    }

    /**
     * Runs the reachability walk from the catalog's StructTreeRoot only when that entry is a
     * dictionary. Its effect is the removal of invalid Lang entries throughout the reachable
     * structure tree; the visited map is discarded afterwards.
     */
    private void checkStructTree() {
        if (pdfDocument.getCatalog().toDictionary().containsKey("StructTreeRoot")
                && pdfDocument.getCatalog().toDictionary().get("StructTreeRoot").toDictionary() != null) {
            Dictionary2<Integer, Integer> visitedIds = new Dictionary2<Integer, Integer>();
            collectDictionaryObjects(pdfDocument.getCatalog().toDictionary().get("StructTreeRoot").toDictionary(), visitedIds);
        }
    }

    protected boolean isTaggingEnabled() {
        // True when formatIndex is zero or an auto-tagging engine has been configured.
        return ((formatIndex == 0) || (engineOptions != null));
    }

    /**
     * Requires a StructTreeRoot and a MarkInfo dictionary with Marked set to true. With auto-fix
     * it creates whichever is missing and forces Marked to true. It then runs auto-tagging when an
     * engine is configured, and finally checks role-mapped structure types.
     */
    private void checkCatalog() {
        if (!pdfDocument.getCatalog().getEntries().containsKey("StructTreeRoot")) {
            report("Error", getColorKey(), null, null,
                    "Catalog shall have struct tree root entry", true);
            if (isAutoFix()) {
                // The new root is registered as an indirect object under the next free object
                // number from the catalog's cross-reference table and stored as the StructTreeRoot
                // entry.
                PdfDictionary dict = new DictionaryObject(pdfDocument.getCatalog());
                dict.add("Type", new PdfNameValue("StructTreeRoot"));
                PdfIndirectObject indirect =
                        EmbeddedFileFactory.createIndirectObject(pdfDocument.getCatalog(),
                                pdfDocument.getCatalog().getXref().nextObjectNumber(), 0, dict);
                pdfDocument.getCatalog().getEntries().add("StructTreeRoot", indirect);
            }
        }

        PdfObject markInfo = pdfDocument.getCatalog().getEntries().lookup("MarkInfo");
        if (markInfo != null && markInfo.toDictionary() != null) {
            if (markInfo.toDictionary().lookup("Marked") == null) {
                report("Error", getFilterKey(), null, null,
                        "Catalog MarkInfo shall have Marked entry", true);
                if (isAutoFix()) {
                    markInfo.toDictionary().set("Marked", new PdfBoolean(true));
                }
            } else if (!"true".equals(
                    StringHelper.toLower(
                            markInfo.toDictionary().lookup("Marked").toString()))) {
                report("Error", getFilterKey(), null, null,
                        "Catalog MarkInfo entry shall have Marked = true", true);
                if (isAutoFix()) {
                    markInfo.toDictionary().set("Marked", new PdfBoolean(true));
                }
            }
        } else {
            // MarkInfo that is present but not a dictionary, and whose text is "true", ends the
            // method here. Returning at this point also skips the auto-tagging and role-map checks
            // below.
            if (markInfo != null
                    && "true".equals(StringHelper.toLower(markInfo.toString()))) {
                return;
            }
            report("Error", getFilterKey(), null, null,
                    "Catalog shall have MarkInfo entry", true);
            if (isAutoFix()) {
                PdfDictionary dict = new DictionaryObject(pdfDocument.getCatalog());
                dict.add("Marked", new PdfBoolean(true));
                pdfDocument.getCatalog().getEntries().add("MarkInfo", dict);
            }
        }

        if (engineOptions != null) {
            engineOptions.autoTag(document, autoTaggingSettings);
        }
        checkRoleMappedStructTypes();
    }

    /**
     * Does nothing without a StructTreeRoot. Elements with an empty type are reported by their raw
     * type name. Types found in getForbiddenKeys are resolved through the role map until a
     * standard, non-forbidden type is reached. Types that cannot be resolved that way, including
     * those caught in a mapping loop, are reported once each.
     */
    private void checkRoleMappedStructTypes() {
        if (!pdfDocument.getCatalog().getEntries().containsKey("StructTreeRoot")) {
            return;
        }
        StructTreeReader reader = new StructTreeReader(document);
        if (reader.getStructTreeRoot() == null) {
            return;
        }
        // Shared across all elements, so each non-standard type name is reported at most once per
        // call.
        HashSet<String> hashSet = new HashSet<String>();
        Iterator iterator = reader.getStructTreeRoot().getElements().iterator();
        while (iterator.hasNext()) {
            StructElement element = (StructElement) iterator.next();
            String typeName = element.getType();
            if (StringHelper.isNullOrEmpty(typeName)) {
                reportNonStandardStructType(element.getTypeName(), hashSet);
                continue;
            }
            if (getForbiddenKeys().containsItem(typeName)) {
                // Example: with Custom in the forbidden list and a role map of Custom→P, the first
                // pass records Custom and resolves it to P; P is standard and not forbidden, so
                // the loop stops and nothing is reported.
                String adjustedStandardType = typeName;
                HashSet<String> seenTypes = new HashSet<String>();
                // Follow the role map until a standard type outside the list is reached.
                while (!StringHelper.isNullOrEmpty(adjustedStandardType)
                        && (!StandardStructureTypes.isStandardType(adjustedStandardType)
                        || getForbiddenKeys().containsItem(adjustedStandardType))) {
                    // A type seen twice means the role map loops, for example A→B→A, so resolution
                    // gives up and the type is reported.
                    if (!seenTypes.add(adjustedStandardType)) {
                        adjustedStandardType = null;
                        break;
                    }
                    adjustedStandardType = (String) reader.getStructTreeRoot().getRoleMap()
                            .resolve(adjustedStandardType);
                }
                if (StringHelper.isNullOrEmpty(adjustedStandardType)) {
                    reportNonStandardStructType(typeName, hashSet);
                }
            }
        }
    }

    /**
     * Reports a type only the first time it is seen in reportedTypes. With auto-fix it creates an
     * indirect RoleMap dictionary on the structure-tree root if none exists, then maps the type to
     * NonStruct. The report's last argument follows isAutoFix(), matching whether the repair is
     * applied.
     */
    private void reportNonStandardStructType(String typeName, HashSet<String> reportedTypes) {
        if (reportedTypes.contains(typeName)) {
            return;
        }
        report("Error", getCatalogKey(), null, null,
                StringHelper.format(
                        "Non-standard structure type '{0}' not mapped to functionally equivalent standard type",
                        new Object[]{typeName}), isAutoFix());
        reportedTypes.add(typeName);
        if (!isAutoFix()) {
            return;
        }
        PdfDictionary dict = document.getEngineDoc().getCatalog().getStructTreeRoot().toDictionary();
        if (!dict.containsKey("RoleMap")) {
            dict.add("RoleMap", EmbeddedFileFactory.createIndirectObject(dict,
                    dict.getXref().nextObjectNumber(), 0,
                    EmbeddedFileFactory.createDictionary((PdfDocument) dict)));
        }
        dict.get("RoleMap").toDictionary().add(typeName, EmbeddedFileFactory.createName("NonStruct"));
    }

    /**
     * Final entry point; the check itself runs in the overridable checkOptionalContentProperties
     * on the catalog dictionary.
     */
    protected final void checkOptionalContent() {
        checkOptionalContentProperties(pdfDocument.getCatalog().toDictionary());
    }

    /**
     * Returns at once when there is no OCProperties. Otherwise the default configuration D is
     * checked for a Name, with Default as the fallback name. Each Configs entry is checked too,
     * with a fallback built from its index.
     */
    protected void checkOptionalContentProperties(PdfDictionary dict) {
        if (!dict.containsKey("OCProperties")) {
            return;
        }
        // When OCProperties is indirect, its object number becomes the location string used when
        // resolving names; a direct entry passes null.
        String str = dict.get("OCProperties").isIndirect()
                ? IntParser.toString(dict.get("OCProperties").toIndirect().getObjectNumber())
                : null;
        PdfDictionary ocPropertiesDict = dict.get("OCProperties").toDictionary();
        PdfObject defaultPropertiesObject = ocPropertiesDict.get("D");
        String defaultPropertiesName = resolveColorSpaceName(defaultPropertiesObject, str);
        checkNameIfMissing(defaultPropertiesObject, defaultPropertiesName,
                "Entry 'D' in the document catalog 'OCProperties' entry shall contain a 'Name' property", "Default");

        if (!ocPropertiesDict.containsKey("Configs")) {
            return;
        }
        PdfArray ocConfigArray = ocPropertiesDict.get("Configs").toArray();
        for (int i = 0; i < ocConfigArray.size(); i++) {
            // Fallback names are zero-based, so the third configuration (i = 2) becomes
            // "Configuration2".
            String ocConfigArrayEntryName = StringHelper.concat(new String[]{"Configuration", IntParser.toString(i)});
            PdfObject ocConfigArrayEntryObject = ocConfigArray.get(i);
            String ocConfigArrayEntryObjectName = resolveColorSpaceName(ocConfigArrayEntryObject, str);
            checkNameIfMissing(ocConfigArrayEntryObject, ocConfigArrayEntryObjectName,
                    "Each entry of the 'Configs' array in the document catalog 'OCProperties' entry shall contain a 'Name' property",
                    ocConfigArrayEntryName);
        }
    }

}
