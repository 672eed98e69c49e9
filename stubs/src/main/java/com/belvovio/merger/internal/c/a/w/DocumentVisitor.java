// Stands in for the Words engine's DocumentVisitor (callbacks of Document.accept).
// Backed by this stand-in's tree traversal (see CompositeNode.acceptChildren): every callback
// returns VisitorAction.CONTINUE unless a subclass overrides it.
package com.belvovio.merger.internal.c.a.w;

/**
 * Declares callbacks only for these node kinds; the Words engine's DocumentVisitor also declares
 * ones for shapes, comments, headers, footers and more.
 */
public abstract class DocumentVisitor {
    protected DocumentVisitor() {}

    public int visitDocumentStart(Document doc) throws Exception { return VisitorAction.CONTINUE; }
    public int visitDocumentEnd(Document doc) throws Exception { return VisitorAction.CONTINUE; }
    public int visitSectionStart(Section section) throws Exception { return VisitorAction.CONTINUE; }
    public int visitSectionEnd(Section section) throws Exception { return VisitorAction.CONTINUE; }
    public int visitBodyStart(Body body) throws Exception { return VisitorAction.CONTINUE; }
    public int visitBodyEnd(Body body) throws Exception { return VisitorAction.CONTINUE; }
    public int visitParagraphStart(Paragraph paragraph) throws Exception { return VisitorAction.CONTINUE; }
    public int visitParagraphEnd(Paragraph paragraph) throws Exception { return VisitorAction.CONTINUE; }
    public int visitTableStart(Table table) throws Exception { return VisitorAction.CONTINUE; }
    public int visitTableEnd(Table table) throws Exception { return VisitorAction.CONTINUE; }
    public int visitRun(Run run) throws Exception { return VisitorAction.CONTINUE; }
    public int visitFieldStart(FieldStart fieldStart) throws Exception { return VisitorAction.CONTINUE; }
    public int visitFieldSeparator(FieldSeparator fieldSeparator) throws Exception { return VisitorAction.CONTINUE; }
    public int visitFieldEnd(FieldEnd fieldEnd) throws Exception { return VisitorAction.CONTINUE; }
}
