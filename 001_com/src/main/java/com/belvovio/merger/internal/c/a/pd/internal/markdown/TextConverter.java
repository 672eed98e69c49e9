/*
 * Turns a parsed markdown document tree into an HTML string. convert walks the nodes produced from
 * the document element and hands each one to a nested visitor. The visitor writes markup into the
 * single TextBuilder2 that convert created, and convert reads it back with toString once the walk
 * ends. Most visit methods write an opening tag, let the base visitor handle the element's
 * content, then write the closing tag, so the nesting of the output follows the nesting of the
 * tree. Text and attribute values pass through encode, and every iterator is disposed in a finally
 * block when it implements Disposable.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Attr;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ReadOnlyField;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.OverrideMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PublicMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ProtectedMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PrivateMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.NetName;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.BlockQuoteElement;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.TableCellElement;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.Vp8Matrix;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.RuleElement;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.ImageDataType;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.LinkElement;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.FrameDimensionIds;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.HotkeyPrefix;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.LineCapType;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.ClampType;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.TableRowElement;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.TableSectionElement;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.Token;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.EndToken;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.PointOnPathCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.markdowndom.HeadingElement;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;

import java.util.Iterator;

@NetName(name = "T:Aspose.Html.Markdown.Converters.TextConverter")
@InternalMember
class TextConverter {

    /**
     * Builds the HTML for the whole document. Nothing is cached between calls: each call makes a
     * fresh builder and visitor, so two calls on the same document produce independent strings.
     */
    @PublicMember
    @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.Convert(MarkdownDocument)")
    public final String convert(Enumerable enumerable) {
        // The builder is shared with the visitor below. Every visit method appends to it, and
        // nothing else writes to it.
        TextBuilder2 textBuilder2 = new TextBuilder2();
        MarkdownToHtmlImpl markdownToHtmlImpl = new MarkdownToHtmlImpl(textBuilder2);
        // The walk starts from the document element. Each yielded node is dispatched through
        // visit, which routes it to the matching override in MarkdownToHtmlImpl.
        Iterator it = Node.nodes.iterate(enumerable.getDocumentElement()).iterator();
        try {
            while (it.hasNext()) {
                markdownToHtmlImpl.visit((Node) it.next());
            }
        } finally {
            // Runs even when a visit throws, so an iterator that holds resources is always
            // released.
            if (Operators.isInstance(it, Disposable.class)) {
                ((Disposable) it).dispose();
            }
        }
        // Read only after the loop, when every node has appended its markup.
        return textBuilder2.toString();
    }

    /**
     * Visitor that writes HTML for each kind of markdown element. It holds no state besides the
     * builder, so output order matches the order in which the base class dispatches nodes.
     */
    @NetName(name = "T:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl")
    @PrivateMember
    private static class MarkdownToHtmlImpl extends PointOnPathCalculator {

        /**
         * Output target owned by convert. Writes only ever append, never reset or rewind.
         */
        @PrivateMember
        @ReadOnlyField
        @NetName(name = "F:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.builder")
        private final TextBuilder2 builder;

        @PublicMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.#ctor(StringBuilder)")
        public MarkdownToHtmlImpl(TextBuilder2 textBuilder2) {
            this.builder = textBuilder2;
        }

        /**
         * Escapes the four characters that would break HTML text or a double-quoted attribute. For
         * example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. All other characters, including
         * single quotes, are copied unchanged.
         */
        private static String encode(String value) {
            // A null value is returned as null rather than turned into an empty string.
            if (value == null) {
                return value;
            }
            // Sized to the input length as a starting capacity. Entities make the result longer,
            // and the StringBuilder grows as needed.
            StringBuilder sb = new StringBuilder(value.length());
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                switch (c) {
                    case '&': sb.append("&amp;"); break;
                    case '<': sb.append("&lt;"); break;
                    case '>': sb.append("&gt;"); break;
                    case '"': sb.append("&quot;"); break;
                    default: sb.append(c);
                }
            }
            return sb.toString();
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitBlockQuoteElement(MarkdownBlockQuoteElement)")
        protected void visitBlockQuoteElement(BlockQuoteElement blockQuoteElement) {
            // The opening tag goes on the current line and only the closing tag ends one. The
            // quoted block's own content supplies any inner line breaks.
            this.builder.append("<blockquote>");
            super.visitBlockQuoteElement(blockQuoteElement);
            this.builder.appendLine("</blockquote>");
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitBreakElement(MarkdownBreakElement)")
        protected void visitBreakElement(Token token) {
            // A soft break writes only a newline and a hard break writes a br tag plus a newline.
            // Any other kind writes nothing.
            if ("soft".equals(token.getKind())) {
                this.builder.newLine();
            } else if ("hard".equals(token.getKind())) {
                this.builder.appendLine("<br />");
            }
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitCodeElement(MarkdownCodeElement)")
        protected void visitCodeElement(HtmlDtdCatalog htmlDtdCatalog) {
            // Block code gets a pre wrapper around the code tag. Inline code gets only the code
            // tag.
            if (htmlDtdCatalog.isBlock()) {
                this.builder.append("<pre>");
            }
            this.builder.append("<code");
            // Copies every attribute of the element onto the code tag.
            Iterator it = htmlDtdCatalog.getAttributes().iterator();
            try {
                while (it.hasNext()) {
                    Attr attr = (Attr) it.next();
                    // The {0} placeholder takes the attribute name and {1} takes the value. Only
                    // the value is encoded, so the quotes around it stay balanced.
                    this.builder.append(" {0}=\"{1}\"", new Object[]{attr.getName(), encode(attr.getValue())});
                }
            } finally {
                if (Operators.isInstance(it, Disposable.class)) {
                    ((Disposable) it).dispose();
                }
            }
            // Closes the start tag only after all attributes are written, because nothing may be
            // appended between them.
            this.builder.append(">");
            super.visitCodeElement(htmlDtdCatalog);
            this.builder.append("</code>");
            // Checks isBlock a second time so the closing pre matches the opening one. The pair is
            // written only for block code.
            if (htmlDtdCatalog.isBlock()) {
                this.builder.appendLine("</pre>");
            }
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitElement(MarkdownElement)")
        protected void visitElement(EndToken endToken) {
            // An element with children gets separate open and close tags around its visited
            // content. For a tag name X this gives <X>…</X>.
            if (endToken.getFirstChild() != null) {
                TextBuilder2 textBuilder2 = this.builder;
                textBuilder2.append(StringHelper.concat(new String[]{"<", StringHelper.safeName(endToken.getTagName()), ">"}));
                super.visitElement(endToken);
                TextBuilder2 textBuilder22 = this.builder;
                textBuilder22.append(StringHelper.concat(new String[]{"</", StringHelper.safeName(endToken.getTagName()), ">"}));
                return;
            }
            // With no first child the content visit is skipped and a self-closing tag is written,
            // such as <X />.
            TextBuilder2 textBuilder23 = this.builder;
            textBuilder23.append(StringHelper.concat(new String[]{"<", StringHelper.safeName(endToken.getTagName()), " />"}));
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitHeadingElement(MarkdownHeadingElement)")
        protected void visitHeadingElement(HeadingElement headingElement) {
            TextBuilder2 textBuilder2 = this.builder;
            // The level number becomes part of the tag name. Level 2 gives <h2>…</h2>, and a
            // newline follows the closing tag.
            textBuilder2.append(StringHelper.concat(new String[]{"<h", IntParser.toStr(headingElement.getLevel()), ">"}));
            super.visitHeadingElement(headingElement);
            TextBuilder2 textBuilder22 = this.builder;
            textBuilder22.appendLine(StringHelper.concat(new String[]{"</h", IntParser.toStr(headingElement.getLevel()), ">"}));
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitImageElement(MarkdownImageElement)")
        protected void visitImageElement(LinkedListNode linkedListNode) {
            // A reference image takes its source and title from the reference object. If the type
            // is reference but the reference is null, the code falls through to the inline branch
            // below.
            if ("reference".equals(linkedListNode.getType()) && linkedListNode.getReference() != null) {
                ImageDataType reference = linkedListNode.getReference();
                this.builder.append("<img src=\"{0}\" ", new Object[]{encode(reference.getHref())});
                this.builder.append("alt=\"{0}\" ", new Object[]{encode(linkedListNode.getTextContent())});
                if (reference.hasAttribute("title")) {
                    this.builder.append("title=\"{0}\" ", new Object[]{encode(reference.getTitle())});
                }
                this.builder.append("/>");
                return;
            }
            // Inline case, using the element's own source. Each attribute ends with a space, so
            // the result reads, for example, <img src="a.png" alt="cat" />.
            this.builder.append("<img src=\"{0}\" ", new Object[]{encode(linkedListNode.getSource())});
            this.builder.append("alt=\"{0}\" ", new Object[]{encode(linkedListNode.getTextContent())});
            // The title attribute is written only when the element has it; an empty alt is still
            // always written. Image text content is used only as alt text and is never visited as
            // child markup.
            if (linkedListNode.hasAttribute("title")) {
                this.builder.append("title=\"{0}\" ", new Object[]{encode(linkedListNode.getTitle())});
            }
            this.builder.append("/>");
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitInputElement(MarkdownInputElement)")
        protected void visitInputElement(HotkeyPrefix hotkeyPrefix) {
            // The input element is a void element. Its attributes are copied and the tag is closed
            // with > and no end tag.
            this.builder.append("<input");
            Iterator it = hotkeyPrefix.getAttributes().iterator();
            try {
                while (it.hasNext()) {
                    Attr attr = (Attr) it.next();
                    this.builder.append(" {0}=\"{1}\"", new Object[]{attr.getName(), encode(attr.getValue())});
                }
            } finally {
                if (Operators.isInstance(it, Disposable.class)) {
                    ((Disposable) it).dispose();
                }
            }
            // No content is visited and no newline is written, so what follows continues on the
            // same line.
            this.builder.append(">");
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitLinkElement(MarkdownLinkElement)")
        protected void visitLinkElement(LinkElement linkElement) {
            // Same reference rule as images: the href and optional title come from the reference
            // object only when the type is reference and a reference exists.
            if ("reference".equals(linkElement.getType()) && linkElement.getReference() != null) {
                ImageDataType reference = linkElement.getReference();
                this.builder.append("<a href=\"{0}\"", new Object[]{encode(reference.getHref())});
                if (reference.hasAttribute("title")) {
                    this.builder.append(" title=\"{0}\"", new Object[]{encode(reference.getTitle())});
                }
                this.builder.append(">");
                super.visitLinkElement(linkElement);
                this.builder.append("</a>");
                return;
            }
            // Inline link. The link text is produced by the base visitor between the <a> and </a>
            // tags, so any nested markup is written inside the anchor.
            this.builder.append("<a href=\"{0}\"", new Object[]{encode(linkElement.getHref())});
            if (linkElement.hasAttribute("title")) {
                this.builder.append(" title=\"{0}\"", new Object[]{encode(linkElement.getTitle())});
            }
            this.builder.append(">");
            super.visitLinkElement(linkElement);
            this.builder.append("</a>");
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitListElement(MarkdownListElement)")
        protected void visitListElement(FrameDimensionIds frameDimensionIds) {
            TextBuilder2 textBuilder2 = this.builder;
            // The tag name comes from the list element itself, so the opening and closing tags
            // always use the same name.
            textBuilder2.append(StringHelper.concat(new String[]{"<", frameDimensionIds.getListTagName()}));
            Iterator it = frameDimensionIds.getAttributes().iterator();
            try {
                while (it.hasNext()) {
                    Attr attr = (Attr) it.next();
                    this.builder.append(" {0}=\"{1}\"", new Object[]{attr.getName(), encode(attr.getValue())});
                }
            } finally {
                if (Operators.isInstance(it, Disposable.class)) {
                    ((Disposable) it).dispose();
                }
            }
            // A newline after the opening tag puts each item on its own line, and the closing tag
            // also ends a line.
            this.builder.appendLine(">");
            super.visitListElement(frameDimensionIds);
            TextBuilder2 textBuilder22 = this.builder;
            textBuilder22.appendLine(StringHelper.concat(new String[]{"</", frameDimensionIds.getListTagName(), ">"}));
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitListItemElement(MarkdownListItemElement)")
        protected void visitListItemElement(Vp8Matrix vp8Matrix) {
            // Requires the item's parent to be a FrameDimensionIds; the cast throws otherwise.
            // Items of a list that is not tight go through the normal visit, so their paragraphs
            // get full p wrappers.
            if (!((FrameDimensionIds) vp8Matrix.getParentNode()).isTight()) {
                // An item with no children is written as <li></li> on one line. Otherwise its
                // content starts on a new line.
                if (vp8Matrix.getChildren().getLength() == 0) {
                    this.builder.append("<li>");
                } else {
                    this.builder.appendLine("<li>");
                }
                super.visitListItemElement(vp8Matrix);
                this.builder.appendLine("</li>");
                return;
            }
            // In a tight list, <li> stays on the same line as the first paragraph's text or an
            // empty item. Any other first child starts on a new line.
            if (vp8Matrix.getFirstChild() == null || Operators.isInstance(vp8Matrix.getFirstChild(), LineCapType.class)) {
                this.builder.append("<li>");
            } else {
                this.builder.appendLine("<li>");
            }
            // Paragraph children are written inline, without <p> wrappers
            Iterator it = Node.nodes.iterate(vp8Matrix).iterator();
            try {
                while (it.hasNext()) {
                    Node node = (Node) it.next();
                    // The cast yields null for nodes that are not paragraphs, and those go through
                    // the full visit below.
                    LineCapType lineCapType = Operators.cast(node, LineCapType.class);
                    if (lineCapType != null) {
                        // Calls the base handler directly and not this class's override, so the
                        // paragraph's content is written with no p tags around it.
                        super.visitParagraphElement(lineCapType);
                        // Separates a paragraph from whatever follows it in the item. The last
                        // child gets no extra newline before </li>.
                        if (node.getNextSibling() != null) {
                            this.builder.newLine();
                        }
                    } else {
                        visit(node);
                    }
                }
            } finally {
                if (Operators.isInstance(it, Disposable.class)) {
                    ((Disposable) it).dispose();
                }
            }
            this.builder.appendLine("</li>");
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitParagraphElement(MarkdownParagraphElement)")
        protected void visitParagraphElement(LineCapType lineCapType) {
            // Each paragraph's closing tag ends a line, so consecutive paragraphs come out one per
            // line.
            this.builder.append("<p>");
            super.visitParagraphElement(lineCapType);
            this.builder.appendLine("</p>");
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitRuleElement(MarkdownRuleElement)")
        protected void visitRuleElement(RuleElement ruleElement) {
            // A rule has no content to visit. Only the self-closing tag and a newline are written.
            this.builder.appendLine("<hr />");
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitTableCellElement(MarkdownTableCellElement)")
        protected void visitTableCellElement(TableCellElement tableCellElement) {
            TextBuilder2 textBuilder2 = this.builder;
            // The cell tag uses the element's local name, and its attributes are copied with
            // encoded values.
            textBuilder2.append(StringHelper.concat(new String[]{"<", tableCellElement.getLocalName()}));
            Iterator it = tableCellElement.getAttributes().iterator();
            try {
                while (it.hasNext()) {
                    Attr attr = (Attr) it.next();
                    this.builder.append(" {0}=\"{1}\"", new Object[]{attr.getName(), encode(attr.getValue())});
                }
            } finally {
                if (Operators.isInstance(it, Disposable.class)) {
                    ((Disposable) it).dispose();
                }
            }
            this.builder.append(">");
            // Cell content is written between the tags with no newline inside them; only the
            // closing tag ends the line.
            super.visitTableCellElement(tableCellElement);
            TextBuilder2 textBuilder2A = this.builder;
            textBuilder2A.appendLine(StringHelper.concat(new String[]{"</", tableCellElement.getLocalName(), ">"}));
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitTableElement(MarkdownTableElement)")
        protected void visitTableElement(ClampType clampType) {
            // Table, row and section tags each sit on their own line, so every cell, row and
            // section starts on a fresh line.
            this.builder.appendLine("<table>");
            super.visitTableElement(clampType);
            this.builder.appendLine("</table>");
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitTableRowElement(MarkdownTableRowElement)")
        protected void visitTableRowElement(TableRowElement tableRowElement) {
            this.builder.appendLine("<tr>");
            super.visitTableRowElement(tableRowElement);
            this.builder.appendLine("</tr>");
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitTableSectionElement(MarkdownTableSectionElement)")
        protected void visitTableSectionElement(TableSectionElement tableSectionElement) {
            TextBuilder2 textBuilder2 = this.builder;
            // The section tag also uses the element's local name for both its opening and closing
            // tags.
            textBuilder2.appendLine(StringHelper.concat(new String[]{"<", tableSectionElement.getLocalName(), ">"}));
            super.visitTableSectionElement(tableSectionElement);
            TextBuilder2 textBuilder22 = this.builder;
            textBuilder22.appendLine(StringHelper.concat(new String[]{"</", tableSectionElement.getLocalName(), ">"}));
        }

        @Override
        @OverrideMember
        @ProtectedMember
        @NetName(name = "M:Aspose.Html.Markdown.Converters.TextConverter.MarkdownToHtmlImpl.VisitText(Text)")
        protected void visitText(Text text) {
            // Escaping happens here, so literal <, >, & and double quotes in markdown text appear
            // as characters and are not read as markup.
            this.builder.append(encode(text.getTextContent()));
        }
    }
}
