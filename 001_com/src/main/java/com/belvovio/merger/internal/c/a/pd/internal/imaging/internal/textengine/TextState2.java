/*
 * Root node of a text state with five children: EditorText under "Editor", ParagraphRunData under
 * "ParagraphRun", StyleRunData under "StyleRun", grid info under "GridInfo" and RenderedData under
 * "Rendered". It also keeps two scalar settings among the node's own values. The node is read
 * either from an existing map, whose sub-maps go to each child, or built fresh around given
 * bounds. One shared handler re-raises every child's change event here. toDictionary reassembles a
 * new map from the children's current dictionaries and the two settings.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.textengine;

import com.belvovio.merger.internal.c.a.pd.internal.collections.NamedItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.events.ChangeEventArgs;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.handlers.OwnerEventHandler;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.DataNode;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.GridInfoData;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.DefaultResources;

public final class TextState2 extends DataNode {
    private final EditorText editor;
    private final ParagraphRunData paragraphRun;
    private final StyleRunData styleRun;
    private final DataNode gridInfo;
    private final DataNode rendered;

    /**
     * Each sub-map is read with get_Item and cast to NamedItemMap. A "GridInfo" entry in the
     * source is not read, since gridInfo comes from the resource.
     */
    public TextState2(NamedItemMap<String, Object> source) {
        super(source);
        this.editor = new EditorText((NamedItemMap) source.get_Item("Editor"));
        this.paragraphRun = new ParagraphRunData(
                (NamedItemMap) source.get_Item("ParagraphRun"));
        this.styleRun = new StyleRunData((NamedItemMap) source.get_Item("StyleRun"));
        // Grid info always starts from the built-in defaults.
        this.gridInfo = new GridInfoData(DefaultResources.load("DefaultTyShGridInfo"));
        this.rendered = new RenderedData((NamedItemMap) source.get_Item("Rendered"));
        this.attachListeners();

    }

    /**
     * Each child is built with its own defaults, and RenderedData gets a clone of the bounds.
     * Their dictionaries are stored under the keys the map constructor reads, and listeners are
     * attached last.
     */
    public TextState2(Rectangle2 bounds) {
        this.editor = new EditorText();
        this.paragraphRun = new ParagraphRunData();
        this.styleRun = new StyleRunData();
        this.gridInfo = new GridInfoData(DefaultResources.load("DefaultTyShGridInfo"));
        this.rendered = new RenderedData(bounds.Clone());
        this.setValue("Editor", this.editor.toDictionary());
        this.setValue("ParagraphRun", this.paragraphRun.toDictionary());
        this.setValue("StyleRun", this.styleRun.toDictionary());
        this.setValue("GridInfo", this.gridInfo.toDictionary());
        this.setValue("Rendered", this.rendered.toDictionary());
        this.attachListeners();
    }

    /**
     * Keys follow the order in which the children are built. The two settings come from this
     * node's own values through their getters rather than from a child.
     */
    @Override
    public NamedItemMap<String, Object> toDictionary() {
        NamedItemMap<String, Object> dictionary = new NamedItemMap<String, Object>();
        dictionary.addItem("Editor", this.editor.toDictionary());
        dictionary.addItem("ParagraphRun", this.paragraphRun.toDictionary());
        dictionary.addItem("StyleRun", this.styleRun.toDictionary());
        dictionary.addItem("GridInfo", this.gridInfo.toDictionary());
        dictionary.addItem("Rendered", this.rendered.toDictionary());
        dictionary.addItem("UseFractionalGlyphWidths", this.isUseFractionalGlyphWidths());
        dictionary.addItem("AntiAlias", this.getAntiAlias());
        return dictionary;
    }

    public final EditorText getEditor() {
        return editor;
    }

    public final ParagraphRunData getParagraphRun() {
        return paragraphRun;
    }

    public final StyleRunData getStyleRun() {
        return styleRun;
    }

    public final DataNode getGridInfo() {
        return gridInfo;
    }

    public final boolean isUseFractionalGlyphWidths() {
        return getValue(Boolean.class, "UseFractionalGlyphWidths");
    }

    public final void setUseFractionalGlyphWidths(boolean value) {
        setValue("UseFractionalGlyphWidths", value);
    }

    public final int getAntiAlias() {
        return getValue(Integer.class, "AntiAlias");
    }

    public final void setAntiAlias(int value) {
        setValue("AntiAlias", value);
    }

    public final DataNode getRendered() {
        return rendered;
    }

    /**
     * The same handler instance is registered on all five children. invokeFor ignores its owner
     * argument and re-raises through the enclosing TextState2.
     */
    private void attachListeners() {
        OwnerEventHandler listener = new OwnerEventHandler<TextState2, ChangeEventArgs>(this) {
            @Override
            protected void invokeFor(TextState2 owner, Object oldValue, ChangeEventArgs newValue) {
                TextState2.this.raiseChanged(oldValue, newValue);
            }
        };
        this.editor.listeners.add(listener);
        this.paragraphRun.listeners.add(listener);
        this.styleRun.listeners.add(listener);
        this.gridInfo.listeners.add(listener);
        this.rendered.listeners.add(listener);
    }
}
