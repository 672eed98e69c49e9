/*
 * Merges the logical structure tree of an incoming PDF catalog into the catalog this object wraps.
 * The constructor caches the target's StructTreeRoot and its RoleMap, ParentTree and IDTree.
 * mergeStructTree then either copies the whole incoming root or merges role map, parent tree, kids
 * and IDTree in turn, and loadTrees refreshes the cache after each insertion. Parent-tree entries
 * arrive through the two enumerator callbacks, which use a DtdResolver to move incoming keys past
 * the target's ParentTreeNextKey, and remapStructParents applies the same shift to the
 * StructParents of pages and annotations. setCopier must be called before any merge, since every
 * incoming object is duplicated through the copier.
 */
package com.belvovio.merger.internal.c.a.pd.facades;

import com.belvovio.merger.internal.c.a.pd.Annotation;
import com.belvovio.merger.internal.c.a.pd.Copier;
import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.PdfFieldNode;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.PdfFieldTree;
import com.belvovio.merger.internal.c.a.pd.internal.structure.PdfTreeLookup;
import com.belvovio.merger.internal.c.a.pd.internal.structure.StructTreeSource;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.factories.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.objects.EngineArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameConverter;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfExtGState;
import com.belvovio.merger.internal.c.a.pd.internal.objects.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteEncoder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

import java.util.HashSet;

/**
 * Acts as the enumerator for an incoming ParentTree: PdfTree.enumerate calls back into the two
 * onNextPdfTreeElement overloads, and each one writes a re-keyed duplicate into the resolver's
 * target tree.
 */
class HtmlDtdCatalog implements PdfTree.IPdfTreeEnumerator {
    /**
     * Receives each newly appended page in remapStructParents when the target document has no
     * StructTreeRoot.
     */
    private final StructTreeSource source;
    private final PdfDictionary catalog;
    /**
     * Null until setCopier runs; every object taken from the incoming document is duplicated
     * through it before being stored in the target.
     */
    private Copier copier;

    final Copier getCopier() { return this.copier; }

    final void setCopier(Copier value) { this.copier = value; }

    /**
     * Each cached dictionary stays null when its key is absent or is not a dictionary, and the
     * merge steps test these nulls to choose between copying and merging.
     */
    private PdfDictionary structTreeRoot = null;
    private PdfDictionary roleMap = null;
    private PdfDictionary parentTree = null;
    private PdfDictionary idTree = null;

    public HtmlDtdCatalog(PdfDictionary dictionary, StructTreeSource treeSource) {
        this.catalog = dictionary;
        this.source = treeSource;
        loadTrees();
    }

    /**
     * Fields are only ever assigned here, never cleared, so a missing entry leaves its earlier
     * value in place. If there is no StructTreeRoot dictionary, the three sub-entries are not read
     * at all.
     */
    private void loadTrees() {
        if (catalog == null) {
            return;
        }

        if (((catalog.hasKey("StructTreeRoot") && catalog.get("StructTreeRoot").asDictionary() != null) ? true : false)) {
            this.structTreeRoot = catalog.get("StructTreeRoot").asDictionary();
        }
        else {
            return;
        }

        if (((structTreeRoot.hasKey("RoleMap") && structTreeRoot.get("RoleMap").asDictionary() != null) ? true : false)) {
            roleMap = structTreeRoot.get("RoleMap").asDictionary();
        }

        if (((structTreeRoot.hasKey("ParentTree") && structTreeRoot.get("ParentTree").asDictionary() != null) ? true : false)) {
            parentTree = structTreeRoot.get("ParentTree").asDictionary();
        }

        if (((structTreeRoot.hasKey("IDTree") && structTreeRoot.get("IDTree").asDictionary() != null) ? true : false)) {
            idTree = structTreeRoot.get("IDTree").asDictionary();
        }
    }

    /**
     * Reuses the object's existing indirect reference; otherwise it wraps the object in a new
     * indirect object, passing the catalog xref's next object number and 0.
     */
    private PdfIndirectObject toIndirect(PdfObject engineObj) {
        return (engineObj.getIndirect() != null) ? engineObj.getIndirect() :
                new PdfExtGState(TypeCast.<PdfDocument>cast(catalog, PdfDocument.class), catalog.getXref().nextObjectNumber(), 0, engineObj);
    }

    /**
     * Only ever writes true, so the merged flags act as a logical OR: an incoming false or missing
     * flag leaves the target's value unchanged, and a target true is never cleared.
     */
    private void copyMarkFlag(PdfDictionary rootDic, PdfDictionary catalogDic, String flag) {
        if (catalogDic.hasKey(flag) && catalogDic.get(flag).asBoolean() != null
                && catalogDic.get(flag).asBoolean().booleanValue()) {
            rootDic.put(flag, new PdfBoolean(true));
        }
    }

    /**
     * Without an incoming StructTreeRoot dictionary nothing is merged, not even MarkInfo.
     */
    public final void mergeStructTree(PdfDictionary catalogDic) {
        PdfDictionary treeRoot = null;
        if (((catalogDic.hasKey("StructTreeRoot") && catalogDic.get("StructTreeRoot").asDictionary() != null) ? true : false)) {
            treeRoot = catalogDic.get("StructTreeRoot").asDictionary();
        }
        else {
            return;
        }

        // When the target has no MarkInfo, a fresh dictionary is created and stored before the
        // flags are copied, so it exists even if all three incoming flags are false.
        if (((catalogDic.hasKey("MarkInfo") && catalogDic.get("MarkInfo").asDictionary() != null) ? true : false)) {
            PdfDictionary rootMarkinfo = catalogDic.get("MarkInfo").asDictionary();
            PdfDictionary mergedMarkInfo = null;
            if (((catalog.hasKey("MarkInfo") && catalog.get("MarkInfo").asDictionary() != null) ? true : false)) {
                mergedMarkInfo = catalog.get("MarkInfo").asDictionary();
            }
            else {
                mergedMarkInfo = new DictionaryObject(TypeCast.<PdfDocument>cast(catalog, PdfDocument.class));
                catalog.put("MarkInfo", mergedMarkInfo);
            }

            copyMarkFlag(mergedMarkInfo, rootMarkinfo, "Marked");
            copyMarkFlag(mergedMarkInfo, rootMarkinfo, "UserProperties");
            copyMarkFlag(mergedMarkInfo, rootMarkinfo, "Suspects");
        }

        // With no target tree, the incoming root is duplicated whole and the cache is reloaded, so
        // later calls see it as the existing tree.
        if (structTreeRoot == null) {
            catalog.put("StructTreeRoot", toIndirect(copier.duplicate(treeRoot)));
            loadTrees();
        } else {
            List2<PdfIndirectObject> originIds = new List2<PdfIndirectObject>();
            // The list is filled from the current root before any merge step runs, so mergeIdTree
            // can tell elements that were already present from ones added by mergeKids.
            ModeScore.collect(catalog.get("StructTreeRoot").getIndirect(), originIds);

            // IDTree merging comes last because it looks up elements that mergeKids has just
            // attached.
            mergeRoleMap(treeRoot);
            mergeParentTree(treeRoot);
            mergeKids(treeRoot);
            mergeIdTree(treeRoot, originIds);
        }
    }

    /**
     * Nothing happens unless the incoming root has an IDTree dictionary. The btrees list is
     * gathered after mergeKids, so it includes the newly attached elements.
     */
    private void mergeIdTree(PdfDictionary root, List2<PdfIndirectObject> originIds) {
        PdfFieldTree merged = null;
        if (((root.hasKey("IDTree") && root.get("IDTree").asDictionary() != null) ? true : false)) {
            PdfIndirectObject rootPdfIndirectObject = catalog.get("StructTreeRoot").getIndirect();
            List2<PdfIndirectObject> btrees = new List2<PdfIndirectObject>();
            ModeScore.collect(rootPdfIndirectObject, btrees);

            if (idTree == null) {
                // With no target IDTree a new tree is created; otherwise the existing one is
                // looked up and becomes the merge destination.
                merged = EmbeddedFileFactory.createFieldTree((PdfDocument) structTreeRoot);
            } else {
                merged = PdfTreeLookup.lookup(structTreeRoot, "IDTree", structTreeRoot);
            }

            PdfFieldTree src = PdfTreeLookup.lookup(root, "IDTree", root);

            // Seeds the set of used IDs with those of the pre-existing elements, so incoming
            // duplicates get renamed.
            HashSet<String> idList = collectIds(originIds);
            mergeIdNodes(src, merged, originIds, btrees, idList);
            structTreeRoot.put("IDTree", merged);
        }
    }

    /**
     * Uses a string ID where there is one and falls back to a name ID; an element with neither
     * adds null to the set.
     */
    private HashSet<String> collectIds(List2<PdfIndirectObject> originIds) {
        HashSet<String> idList = new HashSet<String>();

        for (PdfIndirectObject leaf : originIds) {
            PdfDictionary dict = leaf.getDictionary();
            String value = DictionaryValues.getStringValue(dict, "ID");
            if (value == null) {
                value = DictionaryValues.getNameValue(dict, "ID");
            }

            idList.add(value);
        }

        return idList;
    }

    /**
     * Walks the incoming tree recursively, sending each child to the named or unnamed subtree of
     * the destination to match the child's kind.
     */
    private void mergeIdNodes(PdfFieldTree src, PdfFieldTree merged, List2<PdfIndirectObject> originIds,
                              List2<PdfIndirectObject> btrees, HashSet<String> idList) {

        if (src.getChildren() != null) {
            for (PdfFieldTree child : src.getChildren()) {
                PdfFieldTree node = null;
                if (child.isNamed()) {
                    node = merged.getNamedTree();
                } else {
                    node = merged.getUnnamedTree();
                }
                mergeIdNodes(child, node, originIds, btrees, idList);
            }
        }

        if (src.getLeaves() != null) {
            for (PdfFieldNode leaf : src.getLeaves()) {

                // For every incoming leaf, scans all collected elements, skips those that were
                // already present, and lets uniqueId keep only the element whose ID matches the
                // leaf name without regard to case.
                for (PdfIndirectObject st : btrees) {
                    PdfIndirectObject dup = findMatching(st, originIds);

                    if (dup != null) {
                        continue;
                    }

                    String uniqueId = uniqueId(st, PdfNameConverter.toText(leaf.getName()), idList);

                    if (uniqueId != null) {
                        // The key is the ID that uniqueId returned, which may be a freshly
                        // generated name rather than the leaf's original name.
                        merged.add(EmbeddedFileFactory.createString(uniqueId, merged), st);
                    }
                }
            }
        }
    }

    // Returns null when the element's ID does not match; renames the element when the ID is already taken.
    private static String uniqueId(PdfIndirectObject st, String idIn, HashSet<String> idList) {
        // Example: with idList holding "H1", an element whose ID is "H1" fails the add, so random
        // "N"-prefixed names are drawn until one is unused. That name is written back into the
        // element's ID as a string and returned. An ID of "h1" is simply added, because the set
        // compares case-sensitively.
        String val = idIn;
        PdfDictionary dict = st.getDictionary();
        String sidvalue = PdfNameConverter.toText(dict.get("ID"));

        if (sidvalue == null || !sidvalue.equalsIgnoreCase(val)) {
            return null;
        }

        if (!idList.add(val)) {
            do {
                val = ByteEncoder.getInstance().randomName("N");
            }
            while (!idList.add(val));

            dict.put("ID", EmbeddedFileFactory.createString(val, TypeCast.<PdfDocument>cast(st, PdfDocument.class)));
        }

        return val;
    }

    /**
     * Returns the first collected element whose getId equals that of st, or null when there is no
     * match.
     */
    private static PdfIndirectObject findMatching(PdfIndirectObject st, List2<PdfIndirectObject> originIds) {
        PdfIndirectObject dup = null;
        for (PdfIndirectObject i : originIds) {
            if (i.getId() == st.getId()) {
                dup = i;
                break;
            }
        }
        return dup;
    }

    /**
     * If the target has no role map, the incoming one is copied indirectly and cached. Otherwise
     * each incoming key is duplicated in, replacing any mapping of the same name.
     */
    private void mergeRoleMap(PdfDictionary treeRoot) {
        PdfDictionary roleMapTree = null;
        if (((treeRoot.hasKey("RoleMap") && treeRoot.get("RoleMap").asDictionary() != null) ? true : false)) {
            roleMapTree = treeRoot.get("RoleMap").asDictionary();
        } else {
            return;
        }

        if (roleMap == null) {
            structTreeRoot.put("RoleMap", toIndirect(copier.duplicate(roleMapTree)));
            loadTrees();
        } else {
            for (String key : roleMapTree.keys()) {
                roleMap.put(key, copier.duplicate(roleMapTree.get(key)));
            }
        }
    }

    /**
     * The value is duplicated and the duplicate's indirect reference is stored under the re-mapped
     * key.
     */
    @Override
    public final void onNextPdfTreeElement(PdfObject key, PdfIndirectObject value, DtdResolver resolver) {
        assignKey(key, copier.duplicate(value).getIndirect(), resolver);
    }

    /**
     * An array value is given an indirect wrapper through InternalHelper.toIndirect before it is
     * stored.
     */
    @Override
    public final void onNextPdfTreeElement(PdfObject key, PdfArray value, DtdResolver resolver) {
        PdfObject dup = copier.duplicate(value);
        PdfIndirectObject dupIndirect = InternalHelper.toIndirect(copier, dup);
        assignKey(key, dupIndirect, resolver);
    }

    /**
     * Allocates the shifted key, stores the entry in the target parent tree, then follows the
     * first element's Pg page and sets its StructParents to the new key. For example, with baseKey
     * 10 an incoming key 3 becomes 13.
     */
    private static void assignKey(PdfObject key, PdfIndirectObject indirectEnt, DtdResolver resolver) {
        int k = resolver.allocate(key);
        resolver.tree.put(k, indirectEnt);
        PdfArray pgDic = indirectEnt.getArray();

        if (pgDic != null && pgDic.size() > 0) {
            PdfDictionary ptgDic = pgDic.get(0).asDictionary();
            if (((ptgDic != null && ptgDic.hasKey("Pg") && ptgDic.get("Pg").asDictionary() != null) ? true : false)) {
                ptgDic.get("Pg").asDictionary().put("StructParents", new PdfNumber(k));
            }
        }
    }

    /**
     * Handles the last pagesCount pages, with 1-based indexes: 10 pages and pagesCount 4 gives i =
     * 7..10. A page's StructParents of 2 with ParentTreeNextKey 20 becomes 22. When maxKey is 0
     * the values are left as they are.
     */
    final void remapStructParents(IDocument doc, int pagesCount, IDocument target) {
        int maxKey = 0;

        if (structTreeRoot != null && structTreeRoot.hasKey("ParentTreeNextKey")
                && structTreeRoot.get("ParentTreeNextKey").asNumber() != null) {
            maxKey = structTreeRoot.get("ParentTreeNextKey").asNumber().intValue();
        }

        // Checked once, before the loop, so every appended page gets the same treatment.
        boolean hasStructTree = hasStructTree(target);

        for (int i = doc.getPages().size() - pagesCount + 1; i <= doc.getPages().size(); i++) {
            if (!hasStructTree) {
                source.addPage(doc.getPages().get_Item(i));
            }

            if (doc.getPages().get_Item(i).getEnginePage().getPageDictionary().getStructParents() != null &&
                    doc.getPages().get_Item(i).getEnginePage().getPageDictionary().getStructParents().asNumber() != null) {
                int structParents = doc.getPages().get_Item(i).getEnginePage().getPageDictionary().getStructParents().intValue();

                if (maxKey > 0) {
                    // The shifted value is written through the engine page cast to PdfObject, and
                    // the page's annotations are then shifted by the same offset.
                    TypeCast.<PdfObject>cast(doc.getPages()
                            .get_Item(i).getEnginePage(), PdfObject.class).asDictionary().put("StructParents", new PdfNumber(structParents + maxKey));
                    remapAnnotations(doc, maxKey, i);
                }
            }
        }
    }

    /**
     * Tests only that the key is present, not what kind of object it holds.
     */
    private static boolean hasStructTree(IDocument doc) {
        return doc.getEngineDoc().getCatalog().getDictionary()
                .hasKey("StructTreeRoot");
    }

    /**
     * Annotations without a StructParent key are skipped; the rest are moved up by maxKey,
     * matching the shifted parent-tree keys.
     */
    private static void remapAnnotations(IDocument doc, int maxKey, int pnum) {
        for (Annotation ann : doc.getPages().get_Item(pnum).getAnnotations()) {
            if (ann.getEngineDict().hasKey("StructParent")) {
                InternalHelper.setStructParent(ann, InternalHelper.getStructParent(ann) + maxKey);
            }
        }
    }

    /**
     * Returns early when there is no incoming ParentTree dictionary. A target without one gets a
     * duplicate and a cache reload instead of key remapping.
     */
    private void mergeParentTree(PdfDictionary treeRoot) {
        PdfDictionary pt = null;
        if (((treeRoot.hasKey("ParentTree") && treeRoot.get("ParentTree").asDictionary() != null) ? true : false)) {
            pt = treeRoot.get("ParentTree").asDictionary();
        } else {
            return;
        }

        if (parentTree == null) {
            structTreeRoot.put("ParentTree", toIndirect(copier.duplicate(pt)));
            loadTrees();
            return;
        }

        PdfTree ptree = new PdfTree(pt);
        PdfTree dtree = new PdfTree(parentTree);

        int maxKey = 0;

        if (structTreeRoot.hasKey("ParentTreeNextKey")
                && structTreeRoot.get("ParentTreeNextKey").asNumber() != null) {
            maxKey = structTreeRoot.get("ParentTreeNextKey").asNumber().intValue();
        }

        // Enumeration starts from the target's ParentTreeNextKey (0 when absent), and the
        // resolver's next key is written back afterwards so that a later merge begins past these
        // entries.
        DtdResolver resolver = new DtdResolver(maxKey, dtree);
        ptree.enumerate(this, resolver);
        structTreeRoot.put("ParentTreeNextKey", new PdfNumber(resolver.getNextKey()));
    }

    /**
     * When the target already has K, incoming kids are appended to the target's resolved kid
     * array; otherwise the incoming K is duplicated as is.
     */
    private void mergeKids(PdfDictionary treeRoot) {
        if (treeRoot.hasKey("K")) {
            if (structTreeRoot.hasKey("K")) {
                PdfDictionary globalRoleMap = null;

                if (structTreeRoot.hasKey("RoleMap")) {
                    globalRoleMap = structTreeRoot.get("RoleMap").asDictionary();
                }

                PdfDictionary originRoleMap = null;

                if (treeRoot.hasKey("RoleMap")) {
                    originRoleMap = treeRoot.get("RoleMap").asDictionary();
                }

                // resolveKids can replace K in either tree with an indirect array, so both roots
                // may change here.
                PdfArray globalKids = resolveKids(structTreeRoot, globalRoleMap, catalog);
                PdfArray originKids = resolveKids(treeRoot, originRoleMap, treeRoot.getDocument());

                for (PdfObject kid : originKids) {
                    globalKids.add(copier.duplicate(kid));
                }
            } else {
                structTreeRoot.put("K", copier.duplicate(treeRoot.get("K")));
            }
        }
    }

    /**
     * Starts at level 0, which allows one descent into a Document wrapper.
     */
    private static PdfArray resolveKids(PdfDictionary tree, PdfDictionary roleMap, PdfDocument dom) {
        return resolveKids(tree, roleMap, dom, 0);
    }

    // Wraps a single kid into an array and descends once into a lone top-level Document element.
    private static PdfArray resolveKids(PdfDictionary tree, PdfDictionary roleMap, PdfDocument dom, int level) {
        // A non-array K is wrapped in a new array that is stored back indirectly; for example, a
        // single kid dictionary becomes a one-element indirect array.
        PdfArray arr = null;
        if (tree.get("K").asArray() == null) {
            arr = new EngineArray(dom);
            arr.add(tree.get("K"));
            tree.put("K", new PdfExtGState(dom, dom.getXref().nextObjectNumber(), 0, arr));
        } else {
            arr = tree.get("K").asArray();
        }

        // Descends only at the top level and only when there is exactly one kid.
        if (arr.size() != 1 || level > 0) {
            return arr;
        }

        PdfObject kid = arr.get(0);

        PdfDictionary kidDict = kid.asDictionary();

        if (kidDict == null || !kidDict.hasKey("S")) {
            return arr;
        }

        String realType = kidDict.get("S").toString();

        // The role map is applied once, so a mapping that leads to another mapped type is not
        // followed further.
        if (!StringHelper.isNullOrEmpty(realType) && roleMap != null && roleMap.hasKey(realType)) {
            realType = roleMap.get(realType).toString();
        }

        // For a lone Document element with its own K, its kids are returned instead, so merged
        // content goes inside the Document rather than next to it.
        if ("Document".equals(realType)) {

            if (kidDict.hasKey("K")) {
                arr = resolveKids(kidDict, roleMap, dom, level + 1);
            } else {
                arr.append(kid);
            }
        }

        return arr;
    }

    /**
     * Turns incoming parent-tree keys into target keys and holds the destination tree that
     * assignKey writes into.
     */
    static class DtdResolver {
        final PdfTree tree;
        /**
         * The target's ParentTreeNextKey at the time of construction, added to every numeric
         * incoming key.
         */
        private final int baseKey;
        private int nextKey;

        final int getNextKey() {
            return this.nextKey;
        }

        private void setNextKey(int value) {
            this.nextKey = value;
        }

        DtdResolver(int maxKey, PdfTree tr) {
            this.baseKey = maxKey;
            setNextKey(maxKey);
            this.tree = tr;
        }

        /**
         * A numeric key k becomes k + baseKey and sets nextKey to one more than that. A
         * non-numeric key takes the current nextKey and increments it. Example: baseKey 10 and
         * keys 0, 1 give 10 and 11, leaving nextKey at 12.
         */
        final int allocate(PdfObject keyNode) {
            PdfNumber2 k = keyNode.asNumber();
            int retVal = 0;
            if (k != null) {
                retVal = k.intValue() + baseKey;
                setNextKey(retVal + 1);
            } else {
                retVal = getNextKey();
                setNextKey(getNextKey() + 1);
            }

            return retVal;
        }
    }
}
