/*
 * Turns a serializer's walk over an HTML DOM into Markdown by keeping a tree of MarkdownContext
 * objects that mirrors the nodes being visited. Each node callback pushes a child context, asks
 * the factory for a strategy, and lets the base class emit the node only when that strategy
 * accepts it. restoreContext then pops back to the parent. Raw text from write(char) or
 * write(String) goes into the current context while a base call is running, and into a fresh text
 * context otherwise. lastOpened and lastClosed carry the previous block context across calls, so
 * each new block can queue open/close or begin/end outputs against its neighbour.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown2;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.CDATASection;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Comment;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Entity;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.EntityReference;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Notation;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ProcessingInstruction;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.MarkdownSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.strategies.AumlSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.strategies.TextStrategy;
import com.belvovio.merger.internal.c.a.pd.internal.writers.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.SerializationContext;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;

import java.util.Iterator;

/**
 * Overrides of Bitmap2 that wrap each base-class write with context setup and teardown; beginWrite
 * and endWrite must be called in pairs, because only endWrite pops the context that beginWrite
 * pushes.
 */
@DocReference(value = "T:Aspose.Html.Serialization.Markdown.MarkdownWriter")
@ApiType
class MarkdownWriter extends Bitmap2 {
    /**
     * Set only around a base-class write or endWrite call, so text the base class emits through
     * write(char) or write(String) lands in the node's own context instead of spawning a separate
     * text context.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Serialization.Markdown.MarkdownWriter.baseCalled")
    private boolean baseCalled;
    /**
     * Chooses the strategy for each newly pushed context; a null result means the node's output is
     * skipped, while its context is still pushed and popped.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Serialization.Markdown.MarkdownWriter.factory")
    private final Vp8Residual factory = new Vp8Residual();
    /**
     * Latest block (non-inline) context that ended; setupContext clears it when a new block
     * starts, so it is non-null only between a block's end and the next block's setup.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Serialization.Markdown.MarkdownWriter.lastClosed")
    private MarkdownContext lastClosed;
    /**
     * Latest block context that was set up; it is cleared when a block ends, so a block set up
     * right after another, with no end between them, finds that one here.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Serialization.Markdown.MarkdownWriter.lastOpened")
    private MarkdownContext lastOpened;
    /**
     * Innermost context; getStrategy and privateWrite replace it with a child and restoreContext
     * replaces it with its parent, so each push must be matched by exactly one restoreContext.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Serialization.Markdown.MarkdownWriter.markdownContext")
    private MarkdownContext markdownContext;
    /**
     * Context most recently attached by restoreContext to an ownerless parent's children; each new
     * child context receives it through setOldContext.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Serialization.Markdown.MarkdownWriter.oldContext")
    private MarkdownContext oldContext;

    @Exported
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.#ctor(MarkdownSaveOptions,TextWriter)")
    public MarkdownWriter(MarkdownSaveOptions markdownSaveOptions, TextWriter textWriter) {
        // The root context holds the save options and the output writer; every later context is
        // derived from it through child().
        this.markdownContext = new MarkdownContext(markdownSaveOptions, textWriter);
    }

    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.BeginWrite(Element,SerializationContext)")
    @Exported
    @Override
    public void beginWrite(Element element, SerializationContext serializationContext) {
        // The element's context is pushed here and stays current for the element's children until
        // endWrite pops it.
        AumlSemicolonEntityName oStrategy = getStrategy((Node) element, serializationContext);
        // A null or rejecting strategy skips only the base-class output; the context and its
        // strategy are still recorded so endWrite can find them.
        if (oStrategy != null && oStrategy.accepts(element, this.markdownContext)) {
            this.baseCalled = true;
            super.beginWrite(element, serializationContext);
            this.baseCalled = false;
        }
        // Stored on the element's context so endWrite, which reads the strategy back from that
        // same context, sees the one chosen here, even when it is null.
        this.markdownContext.setStrategy(oStrategy);
    }

    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.EndWrite(Element,SerializationContext)")
    @Exported
    @Override
    public void endWrite(Element element, SerializationContext serializationContext) {
        // Read before any bookkeeping so the acceptsEnd check below tests the element's own
        // strategy.
        AumlSemicolonEntityName strategy = this.markdownContext.getStrategy();
        // A block element's end is paired with the previous closed block: lastClosed's begin
        // output and this context's end output are queued here, then this context becomes
        // lastClosed and lastOpened is cleared.
        if (this.markdownContext.getStrategy() != null && !this.markdownContext.getStrategy().isInline()) {
            this.lastOpened = null;
            if (this.lastClosed != null && this.lastClosed.getStrategy() != null) {
                this.markdownContext.addPending(this.lastClosed.getStrategy().begin(this.lastClosed, this.markdownContext));
                this.markdownContext.addPending(this.markdownContext.getStrategy().end(this.markdownContext, this.lastClosed));
            }
            this.lastClosed = this.markdownContext;
        }
        // finish runs only when the base class actually wrote the end; otherwise the context is
        // popped without finishing.
        if (strategy != null && strategy.acceptsEnd(element, this.markdownContext)) {
            this.baseCalled = true;
            super.endWrite(element, serializationContext);
            this.baseCalled = false;
            this.markdownContext.finish();
        }
        // Pops the context that beginWrite pushed.
        restoreContext();
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.GetStrategy(Node,SerializationContext)")
    private AumlSemicolonEntityName getStrategy(Node node, SerializationContext serializationContext) {
        // The child becomes current before the factory runs, so create and setupContext both work
        // on the child and not on its parent.
        this.markdownContext = this.markdownContext.child(node, serializationContext);
        this.markdownContext.setOldContext(this.oldContext);
        AumlSemicolonEntityName create = this.factory.create(this.markdownContext);
        setupContext(create);
        return create;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.PrivateWrite(string)")
    private void privateWrite(String str) {
        // Text written outside a base-class call gets a context of its own.
        if (!this.baseCalled) {
            // This child has no node, only the current serialization context, and it gets
            // TextStrategy and kind 23 directly instead of asking the factory.
            this.markdownContext = this.markdownContext.child(null, this.markdownContext.getSerializationContext());
            this.markdownContext.setOldContext(this.oldContext);
            setupContext(new TextStrategy());
            this.markdownContext.setKind(Integer.valueOf(23));
            // Text is written and finished before the block bookkeeping, so any pending pairs
            // queued below follow the text in this context.
            this.markdownContext.getWriter().write(this.markdownContext, str);
            this.markdownContext.finish();
            // Same block-closing bookkeeping as endWrite, because a text context created here
            // never gets an end callback of its own.
            if (this.markdownContext.getStrategy() != null && !this.markdownContext.getStrategy().isInline()) {
                this.lastOpened = null;
                if (this.lastClosed != null && this.lastClosed.getStrategy() != null) {
                    this.markdownContext.addPending(this.lastClosed.getStrategy().begin(this.lastClosed, this.markdownContext));
                    this.markdownContext.addPending(this.markdownContext.getStrategy().end(this.markdownContext, this.lastClosed));
                }
                this.lastClosed = this.markdownContext;
            }
            // The context is popped at once, so each such call is a complete push and pop by
            // itself.
            restoreContext();
            return;
        }
        // Inside a base call the text goes straight into the node's context and nothing is pushed.
        this.markdownContext.getWriter().write(this.markdownContext, str);
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.RestoreContext()")
    private void restoreContext() {
        // Kept so the popped context can be attached to its parent below.
        MarkdownContext markdownContext = this.markdownContext;
        this.markdownContext = this.markdownContext.getParent();
        // Only ownerless parents collect their finished children; setupContext later merges those
        // children into a block, and the last one becomes oldContext for the next push.
        if (this.markdownContext.getOwner() == null) {
            this.markdownContext.getChildren().addItem(markdownContext);
            this.oldContext = markdownContext;
        }
        // A context that is its own owner clears its parent's last pointer and resets the parent
        // when it ends.
        if (markdownContext == markdownContext.getOwner()) {
            this.markdownContext.setLast(null);
            this.markdownContext.reset();
        }
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.SetupContext(Strategy)")
    private void setupContext(AumlSemicolonEntityName oStrategy) {
        // Stored even when null, so later getStrategy checks return null and skip block handling
        // and output.
        this.markdownContext.setStrategy(oStrategy);
        if (oStrategy != null) {
            this.markdownContext.setLevel(oStrategy.getLevel());
            // The mask can only clear inherited flags, never add them: flags 0b1101 with mask
            // 0b0110 give 0b0100.
            this.markdownContext.setFlags(this.markdownContext.getFlags() & oStrategy.getMask());
            // Opening a block pairs it with the previous open block: lastOpened's open output and
            // this strategy's close output are queued, then this context becomes lastOpened.
            if (!oStrategy.isInline()) {
                this.lastClosed = null;
                if (this.lastOpened != null && this.lastOpened.getStrategy() != null) {
                    this.markdownContext.addPending(this.lastOpened.getStrategy().open(this.lastOpened, this.markdownContext));
                    this.markdownContext.addPending(oStrategy.close(this.markdownContext, this.lastOpened));
                }
                this.lastOpened = this.markdownContext;
            }
            // A block on an ownerless context that already has children merges each child holding
            // a strategy into its pending output before adding its own.
            if (!oStrategy.isInline() && this.markdownContext.getOwner() == null && this.markdownContext.getChildren().size() != 0) {
                Iterator it = this.markdownContext.getChildren().iterator();
                try {
                    while (it.hasNext()) {
                        MarkdownContext markdownContext = (MarkdownContext) it.next();
                        if (markdownContext.getStrategy() != null) {
                            this.markdownContext.addPending(markdownContext.getStrategy().merge(this.markdownContext, markdownContext));
                        }
                    }
                } finally {
                    // The iterator is disposed in the finally block whenever it implements
                    // Disposable, including when a merge throws.
                    if (TypeCast.isInstance(it, Disposable.class)) {
                        ((Disposable) it).dispose();
                    }
                }
                this.markdownContext.setLast(this.markdownContext);
                this.markdownContext.endBlock();
                this.markdownContext.getWriter().saveSpaceStrats();
                this.markdownContext.setDepth(this.markdownContext.getDepth());
                // createOutput is queued last, after the merged children's outputs and the
                // open/close pair.
                this.markdownContext.addPending(oStrategy.createOutput(this.markdownContext));
            }
        }
    }

    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.Write(CDATASection,SerializationContext)")
    @Exported
    @Override
    public void write(CDATASection cDATASection, SerializationContext serializationContext) {
        // A CDATA section has no end callback, so its context is pushed, written if accepted,
        // finished and popped within this one call.
        AumlSemicolonEntityName oStrategy = getStrategy((Node) cDATASection, serializationContext);
        if (oStrategy != null && oStrategy.accepts(cDATASection, this.markdownContext)) {
            this.baseCalled = true;
            super.write(cDATASection, serializationContext);
            this.baseCalled = false;
            this.markdownContext.finish();
        }
        restoreContext();
    }

    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.Write(Comment,SerializationContext)")
    @Exported
    @Override
    public void write(Comment comment, SerializationContext serializationContext) {
        // Comments follow the same single-call push, accept, write, finish and pop sequence.
        AumlSemicolonEntityName oStrategy = getStrategy((Node) comment, serializationContext);
        if (oStrategy != null && oStrategy.accepts(comment, this.markdownContext)) {
            this.baseCalled = true;
            super.write(comment, serializationContext);
            this.baseCalled = false;
            this.markdownContext.finish();
        }
        restoreContext();
    }

    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.Write(DocumentType,SerializationContext)")
    @Exported
    @Override
    public void write(DocumentType documentType, SerializationContext serializationContext) {
        // A doctype gets a context too, even when its strategy rejects it and nothing is written.
        AumlSemicolonEntityName oStrategy = getStrategy((Node) documentType, serializationContext);
        if (oStrategy != null && oStrategy.accepts(documentType, this.markdownContext)) {
            this.baseCalled = true;
            super.write(documentType, serializationContext);
            this.baseCalled = false;
            this.markdownContext.finish();
        }
        restoreContext();
    }

    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.Write(Entity,SerializationContext)")
    @Exported
    @Override
    public void write(Entity entity, SerializationContext serializationContext) {
        // Entity nodes use the same sequence; finish runs only on the accepted path.
        AumlSemicolonEntityName oStrategy = getStrategy((Node) entity, serializationContext);
        if (oStrategy != null && oStrategy.accepts(entity, this.markdownContext)) {
            this.baseCalled = true;
            super.write(entity, serializationContext);
            this.baseCalled = false;
            this.markdownContext.finish();
        }
        restoreContext();
    }

    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.Write(EntityReference,SerializationContext)")
    @Exported
    @Override
    public void write(EntityReference entityReference, SerializationContext serializationContext) {
        // Entity references follow the same sequence; text the base class writes here stays in
        // this context because baseCalled is set.
        AumlSemicolonEntityName oStrategy = getStrategy((Node) entityReference, serializationContext);
        if (oStrategy != null && oStrategy.accepts(entityReference, this.markdownContext)) {
            this.baseCalled = true;
            super.write(entityReference, serializationContext);
            this.baseCalled = false;
            this.markdownContext.finish();
        }
        restoreContext();
    }

    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.Write(Notation,SerializationContext)")
    @Exported
    @Override
    public void write(Notation notation, SerializationContext serializationContext) {
        // Notation nodes use the same sequence as the other leaf nodes.
        AumlSemicolonEntityName oStrategy = getStrategy((Node) notation, serializationContext);
        if (oStrategy != null && oStrategy.accepts(notation, this.markdownContext)) {
            this.baseCalled = true;
            super.write(notation, serializationContext);
            this.baseCalled = false;
            this.markdownContext.finish();
        }
        restoreContext();
    }

    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.Write(ProcessingInstruction,SerializationContext)")
    @Exported
    @Override
    public void write(ProcessingInstruction processingInstruction, SerializationContext serializationContext) {
        // Processing instructions use the same sequence; a null strategy still pushes and pops a
        // context.
        AumlSemicolonEntityName oStrategy = getStrategy((Node) processingInstruction, serializationContext);
        if (oStrategy != null && oStrategy.accepts(processingInstruction, this.markdownContext)) {
            this.baseCalled = true;
            super.write(processingInstruction, serializationContext);
            this.baseCalled = false;
            this.markdownContext.finish();
        }
        restoreContext();
    }

    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.Write(Text,SerializationContext)")
    @Exported
    @Override
    public void write(Text text, SerializationContext serializationContext) {
        // Text nodes are pushed through the factory like any other node, not given TextStrategy
        // directly as privateWrite does.
        AumlSemicolonEntityName oStrategy = getStrategy((Node) text, serializationContext);
        if (oStrategy != null && oStrategy.accepts(text, this.markdownContext)) {
            this.baseCalled = true;
            super.write(text, serializationContext);
            this.baseCalled = false;
            this.markdownContext.finish();
        }
        // Unlike the other leaf overloads, a text node also closes itself as a block when its
        // strategy is non-inline, queueing begin/end outputs against lastClosed as endWrite does
        // for elements.
        if (this.markdownContext.getStrategy() != null && !this.markdownContext.getStrategy().isInline()) {
            this.lastOpened = null;
            if (this.lastClosed != null && this.lastClosed.getStrategy() != null) {
                this.markdownContext.addPending(this.lastClosed.getStrategy().begin(this.lastClosed, this.markdownContext));
                this.markdownContext.addPending(this.markdownContext.getStrategy().end(this.markdownContext, this.lastClosed));
            }
            this.lastClosed = this.markdownContext;
        }
        restoreContext();
    }

    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.Write(char)")
    @Exported
    @Override
    public void write(char c) {
        // A single char takes the same path as a string: inside a base call it is appended to the
        // current context, outside one it gets its own text context.
        privateWrite(CharUtil.toString(c));
    }

    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Serialization.Markdown.MarkdownWriter.Write(string)")
    @Exported
    @Override
    public void write(String str) {
        // Each call made outside a base call yields a separate text context, so writing a word
        // character by character produces one context per character.
        privateWrite(str);
    }
}
