/*
 * Models a select form control as a DOM element whose options are the OPTION elements found
 * beneath it. The disabled and multiple properties map to whether an attribute is present. The
 * name, size and tabindex properties map to attribute values, with a fallback when the attribute
 * is absent. Length and value are worked out from a fresh option collection that is built on each
 * call. The selected position is kept in a private field rather than read back from the options,
 * so only setSelectedIndex and setValue change it. The owning form is looked up lazily and then
 * cached.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNullableAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.TagNameCollection;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Extends HTMLElement and adds only two pieces of state, the cached form and the selection index;
 * everything else is read from or written to attributes and child elements.
 */
@DOMNameAttribute(name = "HTMLSelectElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "T:Aspose.Html.HTMLSelectElement")
public class HTMLSelectElement extends HTMLElement {
    /**
     * Cache for getForm; it is null until a lookup succeeds and nothing here clears it, so once
     * found the same form is returned on later calls.
     */
    @Internal2
    @DocReference(docId = "F:Aspose.Html.HTMLSelectElement.form")
    private HTMLFormElement form;
    /**
     * Zero-based position of the selected option, or -1 for none; it is not recomputed when
     * options are added or removed.
     */
    @Internal2
    @DocReference(docId = "F:Aspose.Html.HTMLSelectElement.selectedIndex")
    private int selectedIndex = -1;

    /**
     * True when the disabled attribute is present at all, whatever its value, including an empty
     * one.
     */
    @DOMNameAttribute(name = "disabled")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.Disabled")
    public final boolean getDisabled() {
        return hasAttribute("disabled");
    }

    /**
     * Adds the disabled attribute when value is true and removes it when false.
     */
    @DOMNameAttribute(name = "disabled")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.Disabled")
    public final void setDisabled(boolean value) {
        toggleAttribute("disabled", value);
    }

    /**
     * Runs getParentOfType only while the cache is empty, so a failed lookup returns null and is
     * simply tried again on the next call.
     */
    @DOMNameAttribute(name = "form")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.Form")
    public final HTMLFormElement getForm() {
        if (this.form == null) {
            this.form = getParentOfType(HTMLFormElement.class);
        }

        return this.form;
    }

    /**
     * Rebuilds the option collection on each call, so the count always reflects the current tree.
     */
    @DOMNameAttribute(name = "length")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.Length")
    public final int getLength() {
        return getOptions().getLength();
    }

    /**
     * Resizes the option list to exactly value entries, trimming from the end or appending blank
     * OPTION elements. A negative value is clamped to 0, and a value equal to the current length
     * changes nothing.
     */
    @DOMNameAttribute(name = "length")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.Length")
    public final void setLength(int value) {
        int count;

        if (value == getOptions().getLength()) {
            return;
        }

        // the minimum value for the length property is 0
        if (value < 0) {
            value = 0;
        }

        // Shrink path: with 5 options and value 2, count starts at 2, the first two options only
        // decrement it, and the remaining three are collected.
        if (value < getOptions().getLength()) {
            ElementEnumerator op_Enum = getOptions().iterator();
            count = value;
            // Removals are gathered first and done afterwards, so the tree is not changed while
            // the option enumerator is still walking it.
            List2 elements = new List2<>();

            while (op_Enum.hasNext()) {
                if (count == 0) {
                    elements.addItem(op_Enum.next());
                } else {
                    count--;
                }
            }

            Iterator iterator = elements.iterator();
            try {
                while (iterator.hasNext()) {
                    removeChild((Node) iterator.next());
                }
            } finally {
                // release the iterator if it holds resources
                if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            return;
        }

        // Grow path: with 2 options and value 5, count is 3, so three new elements are appended.
        count = value - getOptions().getLength();

        while (count != 0) {
            // Each new option is made by the owner document and appended as a direct child after
            // any existing content.
            appendChild(getOwnerDocument().createElement("OPTION"));
            count--;
        }
    }

    /**
     * The multiple property likewise means only that the attribute is present; getType relies on
     * it.
     */
    @DOMNameAttribute(name = "multiple")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.Multiple")
    public final boolean getMultiple() {
        return hasAttribute("multiple");
    }

    @DOMNameAttribute(name = "multiple")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.Multiple")
    public final void setMultiple(boolean value) {
        toggleAttribute("multiple", value);
    }

    /**
     * Falls back to StringHelper.Empty when the name attribute is absent.
     */
    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.Name")
    public final String getName() {
        return getAttributeOrDefault("name", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.Name")
    public final void setName(String value) {
        setAttribute("name", value);
    }

    /**
     * Returns a new TagNameCollection over OPTION elements on each call, not a cached one, so
     * loops that call this repeatedly rebuild it each time.
     */
    @DOMNameAttribute(name = "options")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.Options")
    public final IHTMLOptionsCollection getOptions() {
        return new TagNameCollection(this, "OPTION");
    }

    /**
     * Returns the stored field, not the selected flags of the options themselves.
     */
    @DOMNameAttribute(name = "selectedIndex")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.SelectedIndex")
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Any index outside 0 to getLength() - 1 clears the selection instead of throwing; with 3
     * options, 2 is kept, while 3 and -5 both store -1.
     */
    @DOMNameAttribute(name = "selectedIndex")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.SelectedIndex")
    public final void setSelectedIndex(int value) {
        if (value < 0 || value > getLength() - 1) {
            this.selectedIndex = -1;
            return;
        }

        this.selectedIndex = value;
    }

    /**
     * Read as an Integer with 0 used when the size attribute is absent.
     */
    @DOMNameAttribute(name = "size")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.Size")
    public final int getSize() {
        return getAttributeOrDefault(Integer.class, "size", 0);
    }

    @DOMNameAttribute(name = "size")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.Size")
    public final void setSize(int value) {
        setAttribute("size", value);
    }

    /**
     * Backed by the lowercase tabindex attribute, defaulting to 0 when absent.
     */
    @DOMNameAttribute(name = "tabIndex")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.TabIndex")
    public final int getTabIndex() {
        return getAttributeOrDefault(Integer.class, "tabindex", 0);
    }

    @DOMNameAttribute(name = "tabIndex")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.TabIndex")
    public final void setTabIndex(int value) {
        setAttribute("tabindex", value);
    }

    /**
     * Derived solely from the multiple attribute: "select-multiple" when it is present, otherwise
     * "select-one".
     */
    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.Type")
    public final String getType() {
        return getMultiple() ? "select-multiple" : "select-one";
    }

    /**
     * Scans the options for one whose selected flag is set. With no options, or with none
     * selected, the loop ends and the empty string is returned.
     */
    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.Value")
    public final String getValue() {
        ElementEnumerator op_Enum = getOptions().iterator();

        try {
            while (op_Enum.hasNext())
            {
                if (((HTMLOptionElement) op_Enum.next()).getSelected())
                    return ((HTMLOptionElement) op_Enum.next()).getTextContent();
            }
        }
        finally {
            // Runs on every exit, including the early return from inside the loop, so the
            // enumerator is always disposed.
            if (op_Enum != null)
                op_Enum.dispose();
        }

        return StringHelper.Empty;
    }

    /**
     * Makes two passes over one enumerator: the first clears every option's selected flag, and the
     * second looks for an option whose text content equals value. For options a, b, c and value b,
     * the second pass finds b when i is 1, so selectedIndex becomes 1.
     */
    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", summary = "", remarks = "", example = "", returns = "", docId = "P:Aspose.Html.HTMLSelectElement.Value")
    public final void setValue(String value) {
        int index = -1;

        ElementEnumerator op_Enum = getOptions().iterator();

        try {
            // set all options element to unselected
            while (op_Enum.hasNext())
                ((HTMLOptionElement) op_Enum.next()).setSelected(false);

            // now seek for the target option element
            op_Enum.reset();

            int i = 0;

            while (op_Enum.hasNext()) {
                if (StringHelper.equals(((Element) op_Enum.next()).getTextContent(), value)) {
                    index = i;
                    ((HTMLOptionElement) op_Enum.next()).setSelected(true);
                    break;
                }

                i++;
            }

            // Assigned even when nothing matched, so an unknown value leaves every option
            // unselected and selectedIndex at -1.
            this.selectedIndex = index;
        }
        finally {
            if (op_Enum != null)
                op_Enum.dispose();
        }
    }

    /**
     * Initializes a new instance of the HTMLSelectElement class.
     *
     * @param qualifiedName Element name with namespace prefix
     * @param document      Owner document
     */
    @ApiType
    @DocReference(docId = "M:Aspose.Html.HTMLSelectElement.#ctor(DOMName,Document)")
    public HTMLSelectElement(DOMName qualifiedName, Document2 document) {
        // Only forwards the name and owner document to HTMLElement, so a new element starts with
        // selectedIndex at -1 and no cached form.
        super(qualifiedName, document);
    }

    @DOMNameAttribute(name = "add")
    @ApiType
    @DocReference(docId = "M:Aspose.Html.HTMLSelectElement.Add(HTMLElement,HTMLElement)")
    public final void add(HTMLElement element, HTMLElement before) {
    }

    @DOMNameAttribute(name = "blur")
    @ApiType
    @DocReference(docId = "M:Aspose.Html.HTMLSelectElement.Blur()")
    public final void blur() {
    }

    @DOMNameAttribute(name = "focus")
    @ApiType
    @DocReference(docId = "M:Aspose.Html.HTMLSelectElement.Focus()")
    public final void focus() {
    }

    @DOMNameAttribute(name = "remove")
    @ApiType
    @DocReference(docId = "M:Aspose.Html.HTMLSelectElement.Remove(int)")
    public final void remove(int index) {
    }
}
