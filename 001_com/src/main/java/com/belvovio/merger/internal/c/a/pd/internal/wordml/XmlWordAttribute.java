/*
 * Represents one attribute as a name, a text value, a prefix and a namespace. Unless a constructor
 * supplies them, the prefix is w and the namespace is the one held by the TokenSource singleton,
 * read when each instance is created. Values come in as plain strings or from a ValueHolder, whose
 * text is copied once when the attribute is built. The static enumToString helpers turn enum
 * constants into attribute text, giving null in place of the enum helper's placeholder text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute")
public class XmlWordAttribute {
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute._name")
    private String name;

    /**
     * Read once for each instance when it is created, so a later change to the TokenSource
     * namespace affects only attributes built afterwards.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute._namespace")
    private String namespace = TokenSource.getInstance().getNamespace();

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute._prefix")
    private String prefix = "w";

    /**
     * Remains null until a constructor or setValue sets it.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute._value")
    private String value;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute.Name")
    public final String getName() {
        return name;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute.Name")
    public final void setName(String value) {
        this.name = value;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute.Ns")
    public String getNamespace() {
        return namespace;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute.Ns")
    public void setNamespace(String value) {
        this.namespace = value;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute.Prefix")
    public String getPrefix() {
        return prefix;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute.Prefix")
    public void setPrefix(String value) {
        this.prefix = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute.Value")
    public final String getValue() {
        return value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute.Value")
    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Only the name is set here: the value stays null, and the prefix and namespace keep their
     * defaults.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute.#ctor(string)")
    public XmlWordAttribute(String name) {
        this.name = name;
    }

    /**
     * Copies the holder's text once, so later changes to the holder do not reach this attribute.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute.#ctor(string,IXmWordElementSimple)")
    public XmlWordAttribute(String name, ValueHolder value) {
        this.name = name;
        // A null holder leaves the value null instead of throwing.
        if (value != null) {
            this.value = value.getValueAsString();
        }
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute.#ctor(string,string)")
    public XmlWordAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * The argument order is prefix, name, value, namespace. Every argument replaces its default
     * even when it is null, so passing null clears both the w prefix and the shared namespace.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute.#ctor(string,string,string,string)")
    public XmlWordAttribute(String prefix, String name, String value, String namespace) {
        this.prefix = prefix;
        this.name = name;
        this.value = value;
        this.namespace = namespace;
    }

    // The helper's "null value" text is mapped to null.
    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute.EnumToString(T)")
    public static <T> String enumToString(Class<T> type, T value) {
        String result = EnumHelper.getName(type, value);
        // Putting the literal first means a null result from the helper cannot throw here.
        return "null value".equals(result) ? null : result;
    }

    /**
     * Integer here is a type variable, not java.lang.Integer, so the type argument can be any
     * class. This overload finds the name from an int value rather than from a constant.
     */
    @ApiType
    @Deprecated
    @Static
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.XmlWordAttribute.EnumToString(T)")
    public static <Integer> String enumToString(Class<Integer> type, int value) {
        // Looks the constant up by its numeric value rather than by the constant object used in
        // the generic overload.
        String result = com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper.getNameByValue(type, value);
        return "null value".equals(result) ? null : result;
    }
}
