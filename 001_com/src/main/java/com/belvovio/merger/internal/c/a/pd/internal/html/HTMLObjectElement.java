package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.common.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Lazy;
import com.belvovio.merger.internal.c.a.pd.internal.common.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.dtd.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNullableAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.INetworkService;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Represents an HTML &lt;object&gt; element.
 */
@DOMNameAttribute(name = "HTMLObjectElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "T:Aspose.Html.HTMLObjectElement")
public class HTMLObjectElement extends HTMLElement {
    /**
     * Holds the child browsing context behind a Lazy wrapper. createContext runs only when
     * getChildContext first asks for the value, not when the element is built.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.HTMLObjectElement.childContext")
    private Lazy<BrowsingContext> childContext = new Lazy<BrowsingContext>(new Producer() {
        // Label naming the factory method this producer calls. Keep it in step with create if that
        // method is renamed.
        public String describe() {
            return "com.aspose.pdf.internal.Aspose.Html.HTMLObjectElement.CreateContext()";
        }

        public BrowsingContext create() {
            return HTMLObjectElement.this.createContext();
        }

        // The untyped Producer entry point forwards to the typed create, so both return the same
        // object.
        @Override
        public Object invoke() {
            return create();
        }
    });
    /**
     * Holds the embedded document behind a Lazy wrapper. createDocument, including its network
     * request, runs only when getContentDocument first reads the value.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.HTMLObjectElement.childDocument")
    private Lazy<Document> childDocument = new Lazy<Document>(new Producer() {
        // Label naming the factory method this producer calls. Keep it in step with create if that
        // method is renamed.
        public String describe() {
            return "com.aspose.pdf.internal.Aspose.Html.HTMLObjectElement.CreateDocument()";
        }

        public Document create() {
            return HTMLObjectElement.this.createDocument();
        }

        // The untyped Producer entry point forwards to the typed create.
        @Override
        public Object invoke() {
            return create();
        }
    });
    /**
     * Set either explicitly through setForm or on first read by searching the ancestors. It is not
     * an attribute, so it is not serialized with the element.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.HTMLObjectElement.form")
    private HTMLFormElement form;

    /**
     * The alignment of the object with respect to the surrounding text.<br />
     * <br />
     * <br />#Remarks<br />
     * To align object to the left.<br />
     * <br />object.Align = "left"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Align")
    public final String getAlign() {
        // Returns an empty string when the attribute is missing, so callers never receive null
        // from these string getters.
        return getAttributeOrDefault("align", StringHelper.Empty);
    }

    /**
     * The alignment of the object with respect to the surrounding text.<br />
     * <br />
     * <br />#Remarks<br />
     * To align object to the left.<br />
     * <br />object.Align = "left"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Align")
    public final void setAlign(String value) {
        setAttribute("align", value);
    }

    /**
     * The list of URIs to archives.<br />
     * <br />
     * <br />#Remarks<br />
     * The archives are space separated.<br />
     * <br />object.Archive = "archive1 archive2"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "archive")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Archive")
    public final String getArchive() {
        return getAttributeOrDefault("archive", StringHelper.Empty);
    }

    /**
     * The list of URIs to archives.<br />
     * <br />
     * <br />#Remarks<br />
     * The archives are space separated.<br />
     * <br />object.Archive = "archive1 archive2"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "archive")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Archive")
    public final void setArchive(String value) {
        setAttribute("archive", value);
    }

    /**
     * The width of the border around the object.
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "border")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Border")
    public final String getBorder() {
        return getAttributeOrDefault("border", StringHelper.Empty);
    }

    /**
     * The width of the border around the object.
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "border")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Border")
    public final void setBorder(String value) {
        setAttribute("border", value);
    }

    /**
     * Gets the browsing context of the embedded document
     */
    @PropertyMarker
    @Internal
    @DocReference(id = "P:Aspose.Html.HTMLObjectElement.ChildContext")
    private BrowsingContext getChildContext() {
        // Reading this property forces creation of the child context.
        return childContext.getValue();
    }

    /**
     * Specifies the URI of the implementation.<br />
     * <br />
     * <br />#Remarks<br />
     * To specify the CLSID of the applet.<br />
     * <br />object.ClassId = "clsid:protocol://url"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "classId")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.ClassId")
    public final String getClassId() {
        // The DOM name is classId, but the stored attribute name is all lower case, classid. The
        // same holds for codebase, codetype, tabindex and usemap.
        return getAttributeOrDefault("classid", StringHelper.Empty);
    }

    /**
     * Specifies the URI of the implementation.<br />
     * <br />
     * <br />#Remarks<br />
     * To specify the CLSID of the applet.<br />
     * <br />object.ClassId = "clsid:protocol://url"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "classId")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.ClassId")
    public final void setClassId(String value) {
        setAttribute("classid", value);
    }

    /**
     * The name of the primary class file of the object.<br />
     * <br />
     * <br />#Remarks<br />
     * To specify the name of the applet.<br />
     * <br />object.Code = "appletname"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "code")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Code")
    public final String getCode() {
        return getAttributeOrDefault("code", StringHelper.Empty);
    }

    /**
     * The name of the primary class file of the object.<br />
     * <br />
     * <br />#Remarks<br />
     * To specify the name of the applet.<br />
     * <br />object.Code = "appletname"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "code")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Code")
    public final void setCode(String value) {
        setAttribute("code", value);
    }

    /**
     * The base URI for the object.
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "codeBase")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.CodeBase")
    public final String getCodeBase() {
        return getAttributeOrDefault("codebase", StringHelper.Empty);
    }

    /**
     * The base URI for the object.
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "codeBase")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.CodeBase")
    public final void setCodeBase(String value) {
        setAttribute("codebase", value);
    }

    /**
     * The content type of the executable code.<br />
     * <br />
     * <br />#Remarks<br />
     * To configure the content type as plain text<br />
     * <br />object.CodeType = "text/plain"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "codeType")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.CodeType")
    public final String getCodeType() {
        return getAttributeOrDefault("codetype", StringHelper.Empty);
    }

    /**
     * The content type of the executable code.<br />
     * <br />
     * <br />#Remarks<br />
     * To configure the content type as plain text<br />
     * <br />object.CodeType = "text/plain"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "codeType")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.CodeType")
    public final void setCodeType(String value) {
        setAttribute("codetype", value);
    }

    /**
     * The document this object contains, if there is any and it can be retrieved.
     */
    @PropertyMarker
    @ApiType
    @DocReference(id = "P:Aspose.Html.HTMLObjectElement.ContentDocument")
    public final Document getContentDocument() {
        // Returns null when there is no data, the fetch fails, or the response is not a success.
        return childDocument.getValue();
    }

    /**
     * The URI of the resource.<br />
     * <br />
     * <br />#Remarks<br />
     * To specify the URL to get the data.<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "data")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Data")
    public final String getData() {
        // Returns an empty string when data is absent, never null.
        return getAttributeOrDefault("data", StringHelper.Empty);
    }

    /**
     * The URI of the resource.<br />
     * <br />
     * <br />#Remarks<br />
     * To specify the URL to get the data.<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "data")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Data")
    public final void setData(String value) {
        setAttribute("data", value);
    }

    /**
     * Declares the object instead of making instance of it.<br />
     * <br />
     * <br />#Remarks<br />
     * The element is not considered to be an instance of the object.<br />
     *
     * <br>Value: type: boolean</br>
     */
    @DOMNameAttribute(name = "declare")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Declare")
    public final boolean getDeclare() {
        // A boolean attribute. Only its presence counts, so declare="false" still reads as true.
        return hasAttribute("declare");
    }

    /**
     * Declares the object instead of making instance of it.<br />
     * <br />
     * <br />#Remarks<br />
     * The element is not considered to be an instance of the object.<br />
     *
     * <br>Value: type: boolean</br>
     */
    @DOMNameAttribute(name = "declare")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Declare")
    public final void setDeclare(boolean value) {
        // Adds the attribute when the value is true and removes it when false, keeping it
        // consistent with getDeclare.
        toggleAttribute("declare", value);
    }

    /**
     * The form that the object element is associated with, if any.
     *
     * <br>Value: type: Aspose.Html.HTMLFormElement; Nullable: true</br>
     */
    @DOMNameAttribute(name = "form")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Form")
    public final HTMLFormElement getForm() {
        // The nearest ancestor form is looked up only while the field is null. Once found, it
        // stays fixed even if the element is later moved. When no form ancestor exists, the search
        // repeats on every call.
        if (form == null)
            this.form = getParentOfType(HTMLFormElement.class);

        return form;
    }

    /**
     * The form that the object element is associated with, if any.
     *
     * <br>Value: type: Aspose.Html.HTMLFormElement; Nullable: true</br>
     */
    @DOMNameAttribute(name = "form")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Form")
    public final void setForm(HTMLFormElement value) {
        // Overrides the ancestor search. Passing null makes the next getForm search the ancestors
        // again.
        this.form = value;
    }

    /**
     * The height of the object.<br />
     * <br />
     * <br />#Remarks<br />
     * To specify the height of the object. The height value can be a percentage or number.<br />
     * <br />object.Height = "100px"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "height")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Height")
    public final String getHeight() {
        return getAttributeOrDefault("height", StringHelper.Empty);
    }

    /**
     * The height of the object.<br />
     * <br />
     * <br />#Remarks<br />
     * To specify the height of the object. The height value can be a percentage or number.<br />
     * <br />object.Height = "100px"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "height")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Height")
    public final void setHeight(String value) {
        setAttribute("height", value);
    }

    /**
     * The horizontal margin for the object.
     *
     * <br>Value: type: int</br>
     */
    @DOMNameAttribute(name = "hspace")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Hspace")
    public final int getHspace() {
        // Returns 0 when the attribute is absent. A missing hspace and an explicit 0 therefore
        // read the same.
        return getAttributeOrDefault(Integer.class, "hspace", (Integer) 0);
    }

    /**
     * The horizontal margin for the object.
     *
     * <br>Value: type: int</br>
     */
    @DOMNameAttribute(name = "hspace")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Hspace")
    public final void setHspace(int value) {
        setAttribute("hspace", value);
    }

    /**
     * The name of the object.<br />
     * <br />
     * <br />#Remarks<br />
     * To specify the name of the applet.<br />
     * <br />object.Name = "appletname"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Name")
    public final String getName() {
        return getAttributeOrDefault("name", StringHelper.Empty);
    }

    /**
     * The name of the object.<br />
     * <br />
     * <br />#Remarks<br />
     * To specify the name of the applet.<br />
     * <br />object.Name = "appletname"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Name")
    public final void setName(String value) {
        setAttribute("name", value);
    }

    /**
     * The message to show in long running operations.
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "standby")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Standby")
    public final String getStandby() {
        return getAttributeOrDefault("standby", StringHelper.Empty);
    }

    /**
     * The message to show in long running operations.
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "standby")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Standby")
    public final void setStandby(String value) {
        setAttribute("standby", value);
    }

    /**
     * Specifies the tabulation order.<br />
     * <br />
     * <br />#Remarks<br />
     * The TabIndex property returns an integer that indicates the tabulation order of this element.<br />
     * <br />object.TabIndex = 5<br />
     *
     * <br>Value: type: int</br>
     */
    @DOMNameAttribute(name = "tabIndex")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.TabIndex")
    public final int getTabIndex() {
        // Returns 0 when the attribute is absent, so a missing tabindex cannot be told apart from
        // an explicit 0.
        return getAttributeOrDefault(Integer.class, "tabindex", (Integer) 0);
    }

    /**
     * Specifies the tabulation order.<br />
     * <br />
     * <br />#Remarks<br />
     * The TabIndex property returns an integer that indicates the tabulation order of this element.<br />
     * <br />object.TabIndex = 5<br />
     *
     * <br>Value: type: int</br>
     */
    @DOMNameAttribute(name = "tabIndex")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.TabIndex")
    public final void setTabIndex(int value) {
        setAttribute("tabindex", value);
    }

    /**
     * The content type for the data downloaded via the URI in the data property.
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Type")
    public final String getType() {
        return getAttributeOrDefault("type", StringHelper.Empty);
    }

    /**
     * The content type for the data downloaded via the URI in the data property.
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Type")
    public final void setType(String value) {
        setAttribute("type", value);
    }

    /**
     * The URI to the image map.<br />
     * <br />
     * <br />#Remarks<br />
     * To specify the URI or URI ID of the image map<br />
     * <br />object.UseMap = "IDOfImageMap"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "useMap")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.UseMap")
    public final String getUseMap() {
        return getAttributeOrDefault("usemap", StringHelper.Empty);
    }

    /**
     * The URI to the image map.<br />
     * <br />
     * <br />#Remarks<br />
     * To specify the URI or URI ID of the image map<br />
     * <br />object.UseMap = "IDOfImageMap"<br />
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "useMap")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.UseMap")
    public final void setUseMap(String value) {
        setAttribute("usemap", value);
    }

    /**
     * The vertical margin for the object.
     *
     * <br>Value: type: int</br>
     */
    @DOMNameAttribute(name = "vspace")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Vspace")
    public final int getVspace() {
        // Returns 0 when the attribute is absent.
        return getAttributeOrDefault(Integer.class, "vspace", (Integer) 0);
    }

    /**
     * The vertical margin for the object.
     *
     * <br>Value: type: int</br>
     */
    @DOMNameAttribute(name = "vspace")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Vspace")
    public final void setVspace(int value) {
        setAttribute("vspace", value);
    }

    /**
     * The width of the object.
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "width")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Width")
    public final String getWidth() {
        return getAttributeOrDefault("width", StringHelper.Empty);
    }

    /**
     * The width of the object.
     *
     * <br>Value: type: java.lang.String</br>
     */
    @DOMNameAttribute(name = "width")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, origin = "origin", note = "", remarks = "", example = "", see = "", id = "P:Aspose.Html.HTMLObjectElement.Width")
    public final void setWidth(String value) {
        setAttribute("width", value);
    }

    /**
     * Initializes a new instance of the HTMLObjectElement class.
     *
     * @param name     The qualified name.
     * @param document The owner document.
     */
    @ApiType
    @DocReference(id = "M:Aspose.Html.HTMLObjectElement.#ctor(DOMName,Document)")
    public HTMLObjectElement(DOMName name, Document document) {
        // The child context and document are not created here. They are built on first access
        // through the Lazy fields.
        super(name, document);
    }

    /**
     * Derives a new child browsing context from the context of the owner document. The cast means
     * the owner document's context must be a BrowsingContext; any other type throws
     * ClassCastException here.
     */
    @Internal
    @DocReference(id = "M:Aspose.Html.HTMLObjectElement.CreateContext()")
    private BrowsingContext createContext() {
        return ((BrowsingContext) getOwnerDocument().getContext()).newChildContext();
    }

    /**
     * Builds the document shown inside the object from the data attribute. Every failure path ends
     * in null, so getContentDocument never passes an exception on to its caller.
     */
    @Internal
    @DocReference(id = "M:Aspose.Html.HTMLObjectElement.CreateDocument()")
    private Document createDocument() {
        if (getData() == null || getData().isEmpty())
            return null;
        // Any exception from context creation, URL resolution, sending or loading is caught here
        // and swallowed, and execution falls through to the final return null.
        try {
            // Reading the child context here is what first triggers createContext, so the child
            // browsing context exists before any request is made.
            final BrowsingContext context = getChildContext();
            final INetworkService network = context.getService(INetworkService.class);
            final Url url = network.getUrlResolver().resolve(getOwnerDocument().getBaseURI(), getData());
            final RequestMessage request = new RequestMessage(url);
            try {
                // The request goes through the child context's network, so it runs under the child
                // context rather than the owner's.
                final ResponseMessage response = context.getNetwork().send(request);
                try {
                    // Only a successful response is parsed. Any other status skips loading, and
                    // both messages are still disposed before the method returns null.
                    if (response.isSuccess()) {
                        final Document document = context.loadDocument(response);
                        // The token pairs the new document with its context and is attached to the
                        // owner document. A non-null result is disposed at once, so whatever it
                        // does is limited to this point in creation.
                        final Disposable writer = HtmlDtdCatalog.Token.create(getOwnerDocument(), new KeyValuePair2<Object, BrowsingContext>(document, context));
                        if (writer != null) {
                            writer.dispose();
                        }
                        // Returning inside the nested try still runs both finally blocks. The
                        // response is disposed first, then the request, and the loaded document is
                        // returned after that.
                        return document;
                    }
                } finally {
                    // The finally blocks are nested so that disposal runs in reverse order of
                    // creation, even when loading throws.
                    if (response != null) {
                        response.dispose();
                    }
                }
            } finally {
                // The request is disposed after the response, because the response was obtained
                // from it.
                if (request != null) {
                    request.dispose();
                }
            }

        } catch (Exception e) {
        }
        // Reached when the response is not a success or when any step above throws.
        return null;
    }
}
