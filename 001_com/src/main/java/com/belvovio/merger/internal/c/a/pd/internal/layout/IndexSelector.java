/*
 * Describes positions in a box tree as a tree of selectors: each selector holds an index into its
 * box's child boxes, child selectors for deeper levels, and flags for independence, group header
 * and page break. The constructors derive independence from the children. findBoxIndexes walks
 * boxes and selectors in step to record the index path to a target box, and getRelativeSelector
 * turns that path into a single-branch selector chain. equalIndexes compares two trees by their
 * flattened index sequences, and dump and printPretty render the selector tree beside the boxes it
 * addresses as indented text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layout;

import com.belvovio.merger.internal.c.a.pd.internal.boxes.BlockContainerBox;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.Box;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.TextBox;
import com.belvovio.merger.internal.c.a.pd.internal.chars.CharEnumerable;
import com.belvovio.merger.internal.c.a.pd.internal.extensions.EnumerableExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.linq.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;

import java.util.Iterator;

/**
 * Instances are mutable, and independence is computed only once, in the constructor, so replacing
 * the children later through setChildren does not recompute it.
 */
@DocReference(id = "T:Aspose.Web.Sandbox.Rendering.IndexSelector")
@ApiType
public class IndexSelector {
    /**
     * The constructors always store a non-null list, substituting an empty one for null;
     * setChildren stores whatever value it receives.
     */
    private GenericList<IndexSelector> children;

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.IndexSelector.Children")
    public final GenericList<IndexSelector> getChildren() {
        return this.children;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.IndexSelector.Children")
    public final void setChildren(GenericList<IndexSelector> value) {
        this.children = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.IndexSelector.HasChildren")
    public final boolean hasChildren() {
        // Tests the raw list, so a list holding only null entries still counts as having children,
        // unlike the null-filtered loops in printPretty.
        return Enumerable.any(getChildren());
    }

    /**
     * Defaults to false; set by the collection constructor from the children, by
     * getRelativeSelector for every link it builds, or by the setter.
     */
    private boolean independent;

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.IndexSelector.Independent")
    public final boolean isIndependent() {
        return this.independent;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.IndexSelector.Independent")
    public final void setIndependent(boolean value) {
        this.independent = value;
    }

    private int index;

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.IndexSelector.Index")
    public final int getIndex() {
        return this.index;
    }

    /**
     * Only markAsGroupHeader sets this, always to true, and no method of this class clears it.
     */
    private boolean isGroupHeader;

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.IndexSelector.IsGroupHeader")
    public final boolean isGroupHeader() {
        return this.isGroupHeader;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.IndexSelector.IsGroupHeader")
    private void setGroupHeader(boolean value) {
        this.isGroupHeader = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.IndexSelector.Index")
    private void setIndex(int value) {
        this.index = value;
    }

    private boolean isPageBreak;

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.IndexSelector.IsPageBreak")
    public final boolean isPageBreak() {
        return this.isPageBreak;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.IndexSelector.IsPageBreak")
    public final void setPageBreak(boolean value) {
        this.isPageBreak = value;
    }

    @Exported
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.IndexSelector.#ctor(int,IEnumerable<IndexSelector>)")
    public IndexSelector(int index) {
        // With null children the selector gets an empty list, so the independence check is skipped
        // and the flag stays false.
        this(index, (GenericList<IndexSelector>) null);
    }

    public IndexSelector(final int index, GenericList<IndexSelector> children) {
        setIndex(index);
        // Substitutes an empty array so later any, iterator and flatten calls never see a null
        // list.
        setChildren(((children == null) ? ArrayUtil.toEnumerable(new IndexSelector[]{}) : children));

        // Independent only when every non-null child is independent
        if (children != null && Enumerable.any(children)) {
            // Nulls are filtered out before testing. For example, children [independent A, null,
            // independent B] give true, and a list of only nulls also gives true because nothing
            // remains to fail. An empty list gives false, because the guard above skips this step.
            setIndependent(!Enumerable.any(Enumerable.where(IndexSelector.class, children, new Function<IndexSelector, Boolean>() {
                @Override
                public Boolean invoke(IndexSelector el) {
                    return el != null;
                }
            }), new Function<IndexSelector, Boolean>() {
                @Override
                public Boolean invoke(IndexSelector el) {
                    return !el.isIndependent();
                }
            }));
        }
    }

    @Exported
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.IndexSelector.#ctor(int,IndexSelector)")
    public IndexSelector(int index, IndexSelector child) {
        // Wraps the single child in a one-element list, so independence follows that child alone
        // through the general constructor.
        this(index, EnumerableExtensions.singleton(IndexSelector.class, child));
    }

    @Exported
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.IndexSelector.Dump(IBox,IList<IBox>)")
    public final String dump(Box Box, IGenericList<Box> visited) {
        // Starts with null edges, so the root line shows the box name and type. Each printed box
        // is appended to visited in output order, which numbers the lines.
        TextBuilder2 sb = new TextBuilder2();
        printPretty(sb, Box, "", true, null, visited);
        return sb.toString();
    }

    @Exported
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.IndexSelector.EqualIdexes(IndexSelector)")
    public final boolean equalIndexes(IndexSelector other) {
        // Requires equal own indexes, and if this selector has children the other must have some
        // too; other must be non-null because it is dereferenced at once.
        if ((getIndex() == other.getIndex()) && (!hasChildren() || other.hasChildren())) {
            // Collects the indexes of every descendant selector by flattening through getChildren;
            // this selector's own index is not included, since it was compared above.
            List2<Integer> myIndexes = Enumerable.toList(Enumerable.select(IndexSelector.class, Integer.class,
                    EnumerableExtensions.flatten(IndexSelector.class, this.getChildren(),
                            new Function<IndexSelector, GenericList<IndexSelector>>() {
                                @Override
                                public GenericList<IndexSelector> invoke(IndexSelector x) {
                                    return x.getChildren();
                                }
                            }),
                    new Function<IndexSelector, Integer>() {
                        @Override
                        public Integer invoke(IndexSelector x) {
                            return x.getIndex();
                        }
                    }));

            List2<Integer> otherIndexes = Enumerable.toList(Enumerable.select(IndexSelector.class, Integer.class,
                    EnumerableExtensions.flatten(IndexSelector.class, other.getChildren(),
                            new Function<IndexSelector, GenericList<IndexSelector>>() {
                                @Override
                                public GenericList<IndexSelector> invoke(IndexSelector x) {
                                    return x.getChildren();
                                }
                            }),
                    new Function<IndexSelector, Integer>() {
                        @Override
                        public Integer invoke(IndexSelector x) {
                            return x.getIndex();
                        }
                    }));

            // Trees with different numbers of descendants are unequal, which also keeps zip from
            // silently dropping unmatched trailing indexes.
            if (myIndexes.size() != otherIndexes.size()) {
                return false;
            }
            // Zip marks each position where the indexes differ; for [1, 2] against [1, 3] it
            // yields [false, true], so any finds a mismatch and the result is false.
            return !Enumerable.any(Enumerable.zip(myIndexes, otherIndexes, new Comparison<Integer, Integer, Boolean>() {
                @Override
                public Boolean invoke(Integer a, Integer b) {
                    return a.intValue() != b.intValue();
                }
            }), new Function<Boolean, Boolean>() {
                @Override
                public Boolean invoke(Boolean v) {
                    return v;
                }
            });
        }
        return false;
    }

    @Exported
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.IndexSelector.FindBoxIndexes(IBox,IBox,IEnumerable<int>)")
    public final GenericList<Integer> findBoxIndexes(Box now, Box target, GenericList<Integer> stack) {
        // Matching is by reference identity, not equals.
        if (now == target) {
            // Indexes are collected innermost first. For example, root selector 0 with child
            // selector 2, searching for the root box's child 2, gives [2] from the child call and
            // [2, 0] after this level appends its index.
            return EnumerableExtensions.append(stack, this.getIndex());
        }

        // The first child path that reaches the target gets this selector's index appended
        if (TypeCast.is(now, BlockContainerBox.class)) {
            // Only block containers are descended. Each child selector's index picks the child box
            // to follow, so it must be within the range of getChildBoxes.
            Iterator<IndexSelector> iterator = getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    IndexSelector sel = iterator.next();
                    GenericList<Integer> res = sel.findBoxIndexes(now.getChildBoxes().get(sel.getIndex()), target, stack);
                    // Non-empty means found only if the caller passed an empty stack, because a
                    // miss returns the stack unchanged.
                    if (Enumerable.any(res)) {
                        return Enumerable.any(res) ? EnumerableExtensions.append(res, this.getIndex()) : stack;
                    }
                }
            } finally {
                // Disposes the iterator in finally, so it is released on an early return or an
                // exception as well.
                if (TypeCast.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        // Reached when the target is neither this box nor under any selected child; the stack is
        // returned as given.
        return stack;
    }

    @Exported
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.IndexSelector.GetRelativeSelector(IBox,IBox,IEnumerable<int>)")
    public final IndexSelector getRelativeSelector(Box root, Box origin, GenericList<Integer> stack) {
        GenericList<Integer> indexes = findBoxIndexes(root, origin, stack);
        if (Enumerable.any(indexes)) {
            // Reverses the innermost-first path from findBoxIndexes so the chain runs from the
            // root down: [2, 0] becomes [0, 2].
            List2<Integer> indexList = Enumerable.toList(Enumerable.reverse(Integer.class, indexes));
            IndexSelector head = new IndexSelector(Enumerable.first(indexList));
            // Marked independent explicitly, because the single-argument constructor leaves the
            // flag false.
            head.setIndependent(true);
            // Build a single-child chain from the remaining indexes
            Enumerable.aggregate(Enumerable.skip(indexList, 1), head, new Comparison<IndexSelector, Integer, IndexSelector>() {
                @Override
                public IndexSelector invoke(IndexSelector el, Integer i) {
                    // Each new link replaces the previous link's children with a one-element
                    // array, giving head 0 with only child 2 in the example. The aggregate returns
                    // the last link, which is discarded; head is what callers receive.
                    IndexSelector child = new IndexSelector(i);
                    child.setIndependent(true);
                    el.setChildren(ArrayUtil.toEnumerable(new IndexSelector[]{child}));
                    return child;
                }
            });

            return head;
        }

        // Returned when the target was not found, assuming an empty initial stack.
        return null;
    }

    @Exported
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.IndexSelector.IsStart()")
    public final boolean isStart() {
        // A start is a dependent selector at index 0 with at most one child; branching or a
        // non-zero index rules it out.
        if (!isIndependent() && getIndex() == 0 && EnumerableExtensions.count(getChildren()) <= 1) {
            if (!hasChildren()) {
                return true;
            }
            // Recurses down the single child, so the chain 0, 0, 0 with every link dependent is a
            // start, while any independent or non-zero link below makes it false.
            return Enumerable.first(getChildren()).isStart();
        }
        return false;
    }

    @Exported
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.IndexSelector.MarkAsGroupHeader(IndexSelector)")
    public final void markAsGroupHeader(IndexSelector value) {
        setGroupHeader(true);
        if (value != null) {
            // A null value only sets the flag and keeps the current index.
            setIndex(value.getIndex());
        }
    }

    @Exported
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.IndexSelector.PrintPretty(StringBuilder,IBox,string,bool,string,IList<IBox>)")
    public final void printPretty(TextBuilder2 sb, Box Box, String padding, boolean last, String edges) {
        // Convenience overload that skips visited tracking.
        printPretty(sb, Box, padding, last, edges, null);
    }

    public final void printPretty(TextBuilder2 sb, Box Box, String padding, boolean last) {
        // Also passes null edges, so the line uses the box-name format.
        printPretty(sb, Box, padding, last, null, null);
    }

    public final void printPretty(TextBuilder2 sb, Box Box, String padding, boolean last, String edges, IGenericList<Box> visited) {
        if (visited != null) {
            // Added before the line is written, so size minus one is this line's zero-based
            // number. Selectors under a text box receive a null box, which is still added and
            // takes a number.
            visited.addItem(Box);
        }

        sb.append(padding);
        String newPadding;

        if (last) {
            // The Java literal writes a backslash and a dash, marking the last sibling.
            sb.append("\\-");
            if (visited != null) {
                sb.appendFormat("({0})", new Object[]{visited.size() - 1});
            }
            // The last sibling's descendants get blank padding, while earlier siblings get a bar
            // so the vertical line continues past them to later siblings.
            newPadding = StringHelper.concat(padding, "  ");
        } else {
            sb.append("|-");
            if (visited != null) {
                sb.appendFormat("({0})", new Object[]{visited.size() - 1});
            }
            newPadding = StringHelper.concat(padding, "| ");
        }

        if (edges == null) {
            String name = StringHelper.asString(Box.getName());
            // Cuts the name at the first "_artificial" marker, so "div_artificial3" prints as
            // "div".
            if (StringHelper.contains(name, "_artificial")) {
                name = StringHelper.substring(name, 0, StringHelper.indexOf(name, "_artificial"));
            }
            // Prints name, runtime type, selector index and independence, for example "div
            // (BlockContainerBox) [2 - false]".
            sb.appendFormat("{0} ({1}) [{2} - {3}]", name, ObjectExtensions2.getType(Box).getName(), getIndex(), isIndependent());
        } else {
            // Brackets mark the character at this selector's index
            String edgeText = StringHelper.concat((Object) Enumerable.toArray(Character.class,
                    Enumerable.selectMany(new CharEnumerable(edges), new Comparison<Character, Integer, GenericList<Character>>() {
                        @Override
                        public GenericList<Character> invoke(Character chr, Integer i) {
                            // For edges "abc" and index 1 this yields "a[b]c"; an index outside
                            // the text leaves it unbracketed.
                            return ArrayUtil.toEnumerable((i == getIndex()) ? new Character[]{'[', chr, ']'} : new Character[]{chr});
                        }
                    })));
            sb.appendFormat("{0} [{1} - {2}]", new Object[]{edgeText, getIndex(), isIndependent()});
        }
        sb.append("\n");

        // Leaf selectors end the recursion after their own line.
        if (!Enumerable.any(getChildren())) {
            return;
        }

        // Children of a text box are printed against its text rather than child boxes
        if (TypeCast.is(Box, TextBox.class)) {
            // Counts only non-null children, so the last non-null child gets the closing
            // connector.
            int i = 0;
            GenericList<IndexSelector> renderedChildren = Enumerable.where(IndexSelector.class, getChildren(), new Function<IndexSelector, Boolean>() {
                @Override
                public Boolean invoke(IndexSelector el) {
                    return el != null;
                }
            });
            Iterator<IndexSelector> iterator = renderedChildren.iterator();
            try {
                while (iterator.hasNext()) {
                    IndexSelector child = iterator.next();
                    // Each child is printed with a null box and the text box's text as edges, so
                    // its line shows the bracketed character rather than a box name.
                    child.printPretty(sb, null, newPadding, (i == EnumerableExtensions.count(renderedChildren) - 1), ((TextBox) Box).getText(),
                            visited);
                    i++;
                }
            } finally {
                if (TypeCast.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } else {
            int i = 0;
            GenericList<IndexSelector> children = Enumerable.where(IndexSelector.class, getChildren(), new Function<IndexSelector, Boolean>() {
                @Override
                public Boolean invoke(IndexSelector el) {
                    return el != null;
                }
            });
            Iterator<IndexSelector> iterator = children.iterator();
            try {
                while (iterator.hasNext()) {
                    IndexSelector child = iterator.next();
                    // The child box is chosen by the child selector's index, which must be a valid
                    // position in this box's child boxes; null selectors were filtered out above.
                    child.printPretty(sb, Box.getChildBoxes().get(child.getIndex()),
                            newPadding, i == EnumerableExtensions.count(children) - 1,
                            null, visited);
                    i++;
                }
            } finally {
                if (TypeCast.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }
}
