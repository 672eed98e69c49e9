/*
 * Looks up a fixed set of type definitions by name from the resolver returned by
 * HtmlBindings.getTypeResolver() and stores each one in a public static final field, so callers
 * can refer to a type through a field instead of a string. All 63 fields are filled in one static
 * initializer. That block runs once, when the class is first initialized, for example on the first
 * read of any of these fields, because none of them is a compile-time constant. The resolver is
 * fetched a single time and then queried once per field with a string key, in the order the
 * assignments appear. Nothing is looked up again later, so each field keeps whatever the resolver
 * returned at that moment.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmltypes;

import com.belvovio.merger.internal.c.a.pd.internal.annotation.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.TypeDefinition;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlBindings;
import com.belvovio.merger.internal.c.a.pd.internal.platform.TypeResolver;

/**
 Provides type declarations for known types of the implemented object model.
 The objects having the same name as types are constants of type <see cref="T:Aspose.Html.TypeDefinition" />.
*/
@Exported
@Static
@DocReference(memberId = "T:Aspose.Html.Bindings.HtmlPlatformTypes")
public class HtmlPlatformTypes {
    /**
     * Like every field below, this one is final and has no initializer, so Java requires exactly
     * one assignment to it in the static block. Adding a field here without a matching assignment
     * there is a compile error, and so is assigning it twice. This field receives the result of
     * getType("FileList").
     */
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.FileList")
    public static final TypeDefinition fileList;
    /**
     * This field is paired with the deprecated field after it: both are filled by separate calls
     * to getType("DOMImplementationHTML"). Each holds what the resolver returns for that key, and
     * whether the two refer to the same object depends on the resolver.
     */
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.DOMImplementationHTML")
    public static final TypeDefinition domImplementationHTML;
    @Deprecated
    public static final TypeDefinition domImplementationHTMLDeprecated;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLAddressElement")
    public static final TypeDefinition htmlAddressElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLAnchorElement")
    public static final TypeDefinition htmlAnchorElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLAppletElement")
    public static final TypeDefinition htmlAppletElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLAreaElement")
    public static final TypeDefinition htmlAreaElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLBaseElement")
    public static final TypeDefinition htmlBaseElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLBaseFontElement")
    public static final TypeDefinition htmlBaseFontElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLBodyElement")
    public static final TypeDefinition htmlBodyElement;
    /**
     * Acronyms inside a key stay upper case in the field name: "HTMLBRElement" becomes
     * htmlBRElement, not htmlBrElement, and the same holds for htmlHRElement, htmlLIElement and
     * htmlIFrameElement.
     */
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLBRElement")
    public static final TypeDefinition htmlBRElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLButtonElement")
    public static final TypeDefinition htmlButtonElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLCanvasElement")
    public static final TypeDefinition htmlCanvasElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLDataListElement")
    public static final TypeDefinition htmlDataListElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLDirectoryElement")
    public static final TypeDefinition htmlDirectoryElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLDivElement")
    public static final TypeDefinition htmlDivElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLDListElement")
    public static final TypeDefinition htmlDListElement;
    /**
     * Not every key ends in Element. "FileList", "DOMImplementationHTML", "HTMLDocument" and
     * "HTMLOptionsCollection" are looked up exactly like the element keys, since the resolver is
     * queried only by name and this class draws no distinction by kind.
     */
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLDocument")
    public static final TypeDefinition htmlDocument;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLElement")
    public static final TypeDefinition htmlElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLEmbedElement")
    public static final TypeDefinition htmlEmbedElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLFieldSetElement")
    public static final TypeDefinition htmlFieldSetElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLFontElement")
    public static final TypeDefinition htmlFontElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLFormElement")
    public static final TypeDefinition htmlFormElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLFrameElement")
    public static final TypeDefinition htmlFrameElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLFrameSetElement")
    public static final TypeDefinition htmlFrameSetElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLHeadElement")
    public static final TypeDefinition htmlHeadElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLHeadingElement")
    public static final TypeDefinition htmlHeadingElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLHRElement")
    public static final TypeDefinition htmlHRElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLHtmlElement")
    public static final TypeDefinition htmlHtmlElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLIFrameElement")
    public static final TypeDefinition htmlIFrameElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLImageElement")
    public static final TypeDefinition htmlImageElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLInputElement")
    public static final TypeDefinition htmlInputElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLIsIndexElement")
    public static final TypeDefinition htmlIsIndexElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLLabelElement")
    public static final TypeDefinition htmlLabelElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLLegendElement")
    public static final TypeDefinition htmlLegendElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLLIElement")
    public static final TypeDefinition htmlLIElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLLinkElement")
    public static final TypeDefinition htmlLinkElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLMapElement")
    public static final TypeDefinition htmlMapElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLMenuElement")
    public static final TypeDefinition htmlMenuElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLMetaElement")
    public static final TypeDefinition htmlMetaElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLModElement")
    public static final TypeDefinition htmlModElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLObjectElement")
    public static final TypeDefinition htmlObjectElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLOListElement")
    public static final TypeDefinition htmlOListElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLOptGroupElement")
    public static final TypeDefinition htmlOptGroupElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLOptionElement")
    public static final TypeDefinition htmlOptionElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLParagraphElement")
    public static final TypeDefinition htmlParagraphElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLParamElement")
    public static final TypeDefinition htmlParamElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLPreElement")
    public static final TypeDefinition htmlPreElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLQuoteElement")
    public static final TypeDefinition htmlQuoteElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLScriptElement")
    public static final TypeDefinition htmlScriptElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLSelectElement")
    public static final TypeDefinition htmlSelectElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLStyleElement")
    public static final TypeDefinition htmlStyleElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLTableCaptionElement")
    public static final TypeDefinition htmlTableCaptionElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLTableCellElement")
    public static final TypeDefinition htmlTableCellElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLTableColElement")
    public static final TypeDefinition htmlTableColElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLTableElement")
    public static final TypeDefinition htmlTableElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLTableRowElement")
    public static final TypeDefinition htmlTableRowElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLTableSectionElement")
    public static final TypeDefinition htmlTableSectionElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLTextAreaElement")
    public static final TypeDefinition htmlTextAreaElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLTitleElement")
    public static final TypeDefinition htmlTitleElement;
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLUListElement")
    public static final TypeDefinition htmlUListElement;
    /**
     * "HTMLUnknownElement" is fetched like any other key. Nothing in this class substitutes it
     * when a different key is missing from the resolver.
     */
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLUnknownElement")
    public static final TypeDefinition htmlUnknownElement;
    /**
     * Being last in both the declarations and the static block is not required. The block may
     * assign the fields in any order, as long as each is assigned exactly once before the block
     * ends.
     */
    @Exported
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Bindings.HtmlPlatformTypes.HTMLOptionsCollection")
    public static final TypeDefinition htmlOptionsCollection;

    static {
        // Keeping the resolver in a local means HtmlBindings.getTypeResolver() is called once
        // rather than 63 times, and every lookup below goes through that same object. If this call
        // or any getType call throws, class initialization fails. The first access then gets
        // ExceptionInInitializerError, later accesses in the same class loader get
        // NoClassDefFoundError, and no field of the class is usable.
        TypeResolver platformTypes = HtmlBindings.getTypeResolver();
        // Assignments run top to bottom. Code reached from getTypeResolver or getType that reads
        // fields of this class while the block is still running sees the not-yet-assigned fields
        // as null, because initialization is already in progress on that thread.
        fileList = platformTypes.getType("FileList");
        domImplementationHTML = platformTypes.getType("DOMImplementationHTML");
        // This uses the same key as the line above, but it is a second, independent lookup rather
        // than a copy of domImplementationHTML. Editing one of the two key strings therefore does
        // not change the other field.
        domImplementationHTMLDeprecated = platformTypes.getType("DOMImplementationHTML");
        htmlAddressElement = platformTypes.getType("HTMLAddressElement");
        htmlAnchorElement = platformTypes.getType("HTMLAnchorElement");
        htmlAppletElement = platformTypes.getType("HTMLAppletElement");
        htmlAreaElement = platformTypes.getType("HTMLAreaElement");
        htmlBaseElement = platformTypes.getType("HTMLBaseElement");
        htmlBaseFontElement = platformTypes.getType("HTMLBaseFontElement");
        htmlBodyElement = platformTypes.getType("HTMLBodyElement");
        htmlBRElement = platformTypes.getType("HTMLBRElement");
        htmlButtonElement = platformTypes.getType("HTMLButtonElement");
        htmlCanvasElement = platformTypes.getType("HTMLCanvasElement");
        htmlDataListElement = platformTypes.getType("HTMLDataListElement");
        htmlDirectoryElement = platformTypes.getType("HTMLDirectoryElement");
        htmlDivElement = platformTypes.getType("HTMLDivElement");
        htmlDListElement = platformTypes.getType("HTMLDListElement");
        htmlDocument = platformTypes.getType("HTMLDocument");
        htmlElement = platformTypes.getType("HTMLElement");
        htmlEmbedElement = platformTypes.getType("HTMLEmbedElement");
        htmlFieldSetElement = platformTypes.getType("HTMLFieldSetElement");
        htmlFontElement = platformTypes.getType("HTMLFontElement");
        htmlFormElement = platformTypes.getType("HTMLFormElement");
        htmlFrameElement = platformTypes.getType("HTMLFrameElement");
        htmlFrameSetElement = platformTypes.getType("HTMLFrameSetElement");
        // Other threads that touch the class while this block runs wait on the JVM's
        // class-initialization lock. By the time any of them can read a field, the whole block has
        // completed and every assignment in it is visible.
        htmlHeadElement = platformTypes.getType("HTMLHeadElement");
        htmlHeadingElement = platformTypes.getType("HTMLHeadingElement");
        htmlHRElement = platformTypes.getType("HTMLHRElement");
        htmlHtmlElement = platformTypes.getType("HTMLHtmlElement");
        htmlIFrameElement = platformTypes.getType("HTMLIFrameElement");
        htmlImageElement = platformTypes.getType("HTMLImageElement");
        htmlInputElement = platformTypes.getType("HTMLInputElement");
        htmlIsIndexElement = platformTypes.getType("HTMLIsIndexElement");
        htmlLabelElement = platformTypes.getType("HTMLLabelElement");
        htmlLegendElement = platformTypes.getType("HTMLLegendElement");
        htmlLIElement = platformTypes.getType("HTMLLIElement");
        htmlLinkElement = platformTypes.getType("HTMLLinkElement");
        htmlMapElement = platformTypes.getType("HTMLMapElement");
        htmlMenuElement = platformTypes.getType("HTMLMenuElement");
        htmlMetaElement = platformTypes.getType("HTMLMetaElement");
        htmlModElement = platformTypes.getType("HTMLModElement");
        htmlObjectElement = platformTypes.getType("HTMLObjectElement");
        htmlOListElement = platformTypes.getType("HTMLOListElement");
        htmlOptGroupElement = platformTypes.getType("HTMLOptGroupElement");
        htmlOptionElement = platformTypes.getType("HTMLOptionElement");
        htmlParagraphElement = platformTypes.getType("HTMLParagraphElement");
        htmlParamElement = platformTypes.getType("HTMLParamElement");
        htmlPreElement = platformTypes.getType("HTMLPreElement");
        htmlQuoteElement = platformTypes.getType("HTMLQuoteElement");
        htmlScriptElement = platformTypes.getType("HTMLScriptElement");
        htmlSelectElement = platformTypes.getType("HTMLSelectElement");
        htmlStyleElement = platformTypes.getType("HTMLStyleElement");
        htmlTableCaptionElement = platformTypes.getType("HTMLTableCaptionElement");
        htmlTableCellElement = platformTypes.getType("HTMLTableCellElement");
        htmlTableColElement = platformTypes.getType("HTMLTableColElement");
        htmlTableElement = platformTypes.getType("HTMLTableElement");
        htmlTableRowElement = platformTypes.getType("HTMLTableRowElement");
        htmlTableSectionElement = platformTypes.getType("HTMLTableSectionElement");
        htmlTextAreaElement = platformTypes.getType("HTMLTextAreaElement");
        htmlTitleElement = platformTypes.getType("HTMLTitleElement");
        htmlUListElement = platformTypes.getType("HTMLUListElement");
        htmlUnknownElement = platformTypes.getType("HTMLUnknownElement");
        // After this last assignment, each of the 63 fields holds the resolver's result for its
        // key. Because the fields are final, no code can reassign them later. To point a field at
        // a different definition, change its key string in this block.
        htmlOptionsCollection = platformTypes.getType("HTMLOptionsCollection");
    }
}
