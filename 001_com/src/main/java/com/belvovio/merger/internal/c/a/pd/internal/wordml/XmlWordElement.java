/*
 * Models one element of the word markup tree, with a name, a prefix and a namespace, plus a text
 * value, a WordElement that supplies attributes and child elements, or both. Children are again
 * XmlWordElements, so elements nest to any depth. The prefix defaults to w and the namespace to
 * the TokenSource namespace read when the element is created. countRefs walks this tree and counts
 * the non-empty values it finds, and it stops going down a branch as soon as an element has a
 * value of its own. getNamespace and getResolvedNamespace share one field, so setting either one
 * changes both.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.XmlWordElement")
public class XmlWordElement {
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.XmlWordElement._name")
    private String name;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.XmlWordElement._namespace")
    private String namespace = TokenSource.getInstance().getNamespace();
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.XmlWordElement._prefix")
    private String prefix = "w";
    /**
     * Supplies this element's attributes and children. It may be null, and countRefs then counts
     * nothing for an element that also has no value.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.XmlWordElement._properties")
    private WordElement properties;
    /**
     * When this is non-empty, countRefs counts the element once and never looks into its
     * properties.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.XmlWordElement._value")
    private String value;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordElement.Name")
    public final String getName() {
        return name;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordElement.Name")
    public final void setName(String name) {
        this.name = name;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordElement.Ns")
    public String getNamespace() {
        return namespace;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordElement.Ns")
    public void setNamespace(String value) {
        namespace = value;
    }

    /**
     * Reads the same field as getNamespace and does no resolving of its own.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordElement.Ns1")
    public final String getResolvedNamespace() {
        return namespace;
    }

    /**
     * Also changes what getNamespace returns, since both use the one field.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordElement.Ns1")
    public final void setResolvedNamespace(String value) {
        namespace = value;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordElement.Prefix")
    public String getPrefix() {
        return prefix;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordElement.Prefix")
    public void setPrefix(String value) {
        prefix = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordElement.Properties")
    public final WordElement getProperties() {
        return properties;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordElement.Properties")
    public final void setProperties(WordElement value) {
        properties = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordElement.Value")
    public final String getValue() {
        return value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordElement.Value")
    public final void setValue(String value) {
        this.value = value;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.XmlWordElement.#ctor(string,IXmlWordProperties)")
    public XmlWordElement(String name, WordElement properties) {
        this.name = name;
        this.properties = properties;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.XmlWordElement.#ctor(string,bool)")
    public XmlWordElement(String name, boolean isBinaryEncoded) {
        this.name = name;
        // A true flag sets an empty string rather than null, which countRefs still skips because
        // its length is zero. Properties stay null.
        if (isBinaryEncoded) {
            value = StringHelper.Empty;
        }
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.XmlWordElement.#ctor(string,string)")
    public XmlWordElement(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.XmlWordElement.#ctor(string,string,IXmlWordProperties)")
    public XmlWordElement(String prefix, String name, WordElement properties) {
        // The delegating call runs first, so the prefix set next replaces the default w.
        this(name, properties);
        this.prefix = prefix;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.XmlWordElement.#ctor(string,string,IXmlWordProperties,string)")
    public XmlWordElement(String prefix, String name, WordElement properties, String namespace) {
        // The namespace passed in replaces the TokenSource default even when it is null.
        this(name, properties);
        this.prefix = prefix;
        this.namespace = namespace;
    }

    // Counts non-empty attribute and element values, descending into elements without a value.
    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.XmlWordElement.CountRefs(IXmlWordProperties)")
    public static int countRefs(WordElement properties) {
        // Example: two attributes with values 0a and an empty string, one child with value x, and
        // one child with no value whose properties hold one non-empty attribute give 1 + 1 + 1 =
        // 3.
        int count = 0;
        // properties must not be null, and both of its array getters must return arrays, or the
        // loops throw.
        for (XmlWordAttribute attr : properties.getAttributes()) {
            if (attr.getValue() != null && attr.getValue().length() > 0) {
                count++;
            }
        }

        for (XmlWordElement elem : properties.getElements()) {
            // Reads the fields directly, so any override of the getters in a subclass does not
            // change the count.
            if (elem.value != null && elem.value.length() > 0) {
                count++;
            } else if (elem.properties != null) {
                // Recursion depth follows the depth of nesting, so the properties chain must not
                // lead back to an element already being counted.
                count += countRefs(elem.properties);
            }
        }

        return count;
    }
}
