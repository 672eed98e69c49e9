/*
 * Base serializer that turns DOM nodes into markup text and sends every character to one wrapped
 * TextWriter, and is itself a TextWriter so subclasses can pass it on to other writers. Each node
 * type has its own write hook: text, comments, doctypes and CDATA sections produce markup, while
 * entities, entity references, notations and processing instructions produce nothing. An element
 * is written as a template: openElement, then each attribute that shouldWriteAttribute accepts,
 * then finishElement. The caller must call closeElement separately once the children are done.
 */
package com.belvovio.merger.internal.c.a.pd.internal.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Attr;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.CDATASection;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Comment;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Entity;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.EntityReference;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Notation;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ProcessingInstruction;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.WellKnown;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.SerializationContext;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

public abstract class MarkupSerializer extends TextWriter {
    /**
     * Target of every write, writeChar and getEncoding call; it is set once by the constructor.
     */
    private TextWriter writer;

    protected MarkupSerializer(TextWriter markupWriter) {
        writer = markupWriter;
    }

    protected MarkupSerializer() {
        // Passes a null target, and the forwarding overrides at the end of the class dereference
        // it.
        this(null);
    }

    public void writeText(Text node, SerializationContext context) {
        write(node.getTextContent());
    }

    /**
     * Entity, entity reference, notation and processing instruction hooks are empty, so these
     * nodes are dropped unless a subclass overrides them.
     */
    public void writeEntity(Entity node, SerializationContext context) {
    }

    public void writeEntityReference(EntityReference node, SerializationContext context) {
    }

    public void writeNotation(Notation node, SerializationContext context) {
    }

    public void writeProcessingInstruction(ProcessingInstruction node, SerializationContext context) {
    }

    public void writeComment(Comment node, SerializationContext context) {
        boolean bogusComment = node.getBogus();
        // The short bogus form applies only when the owning document's MIME type is one of the two
        // HTML types; in any other document a bogus comment still gets the normal delimiters.
        boolean isHtml = MimeType.op_Equality(WellKnown.MimeTypes.Html, node.nodeDocument.getMimeType())
                || MimeType.op_Equality(WellKnown.MimeTypes.HtmlAlternative, node.nodeDocument.getMimeType());
        // A bogus HTML comment with data "x" is written as "<x>", and any other comment as
        // "<!--x-->".
        if (bogusComment && isHtml) {
            write("<");
        } else {
            write("<!--");
        }
        write(node.getData());
        if (bogusComment && isHtml) {
            write(">");
        } else {
            write("-->");
        }
    }

    public void writeDocumentType(DocumentType node, SerializationContext context) {
        write("<!DOCTYPE");
        writeChar('\u0020');
        // The name is always "html", whatever name the node holds.
        write("html");

        // Public id "P" with system id "S" gives <!DOCTYPE html PUBLIC "P" "S">, system id alone
        // gives <!DOCTYPE html SYSTEM "S">, and neither gives <!DOCTYPE html>. A system id is
        // written after PUBLIC only when a public id is present.
        if (StringFormatter.isNullOrEmpty(node.getPublicId()) == false) {
            writeChar('\u0020');
            write("PUBLIC");
            writeChar('\u0020');
            write(StringFormatter.concat(new String[]{"\"", node.getPublicId(), "\""}));
            if (StringFormatter.isNullOrEmpty(node.getSystemId()) == false) {
                writeChar('\u0020');
                write(StringFormatter.concat(new String[]{"\"", node.getSystemId(), "\""}));
            }
        } else if (StringFormatter.isNullOrEmpty(node.getSystemId()) == false) {
            writeChar('\u0020');
            write("SYSTEM");
            writeChar('\u0020');
            write(StringFormatter.concat(new String[]{"\"", node.getSystemId(), "\""}));
        }

        write(">");
    }

    public void writeCDataSection(CDATASection node, SerializationContext context) {
        write("<![CDATA[");
        write(node.getData());
        write("]]>");
    }

    public void writeElement(Element node, SerializationContext context) {
        // Template order matters: subclasses rely on openElement running before any attribute and
        // on finishElement running after the last one.
        openElement(node, context);

        Iterator iterator = node.getAttributes().iterator();
        try {
            while (iterator.hasNext()) {
                Attr attr = (Attr) iterator.next();
                if (shouldWriteAttribute(attr, context)) {
                    writeAttribute(attr, context);
                }
            }
        } finally {
            // The finally block disposes iterators that implement Disposable, even when
            // writeAttribute throws.
            if (Operators.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        finishElement(node, context);
    }

    /**
     * writeElement never calls this; the caller invokes it after the children have been written.
     */
    public void closeElement(Element element, SerializationContext context) {
    }

    public void openElement(Element element, SerializationContext context) {
    }

    public boolean shouldWriteAttribute(Attr attribute, SerializationContext context) {
        // By default every attribute is written.
        return true;
    }

    /**
     * Writes only the quoted, encoded value with no name or leading space; ScriptStyleSerializer
     * overrides this to add both.
     */
    public void writeAttribute(Attr attribute, SerializationContext context) {
        write("\"");
        write(encodeValue(attribute.getValue(), context));
        write("\"");
    }

    public String encodeValue(String value, SerializationContext context) {
        // Identity encoding; subclasses override it to escape values.
        return value;
    }

    public void finishElement(Element element, SerializationContext context) {
    }

    @Override
    public void write(String textBuilder) {
        writer.write(textBuilder);
    }

    @Override
    public void writeChar(char ch) {
        // The char is turned into a String so all output goes through the single write(String)
        // path of the target.
        writer.write(CharConverter.toString(ch));
    }

    @Override
    public Encoding getEncoding() {
        return writer.getEncoding();
    }
}
