/*
 * Prepares, fetches and runs script elements for an HTML document model, tracking each element's
 * progress through flag bits stored on the element. prepare reads the element's type, language,
 * src, async, defer and charset attributes and maps the type to a classic or module flavour. It
 * builds a ScriptInfo either at once from inline text or from a network fetch queued on the
 * browsing context's task queue. It then hands the container to the parser's deferred list, the
 * pending slot or the script stack, or runs it at once. executeScript runs the record that
 * createClassicScript compiled, keeping the document's CurrentScript and destructive-writes
 * counter balanced around the run, and security bit 0x80 is rechecked in prepare, executeScript
 * and executeClassicScript.
 */
package com.belvovio.merger.internal.linkscript;

import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.SyntaxNodeBase;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentImpl;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.ErrorEvent;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.Event;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.PointOnPathCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.INetworkService;
import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.threading.HatchStyle;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextStreamReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.parser.HtmlParser;
import com.belvovio.merger.internal.c.a.pd.internal.tasks.ScriptTask;
import com.belvovio.merger.internal.c.a.pd.internal.continuations.ScriptTasks;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Diagnostics;
import com.belvovio.merger.internal.c.a.pd.internal.flags.FlagRegistry;

import java.util.concurrent.atomic.AtomicReference;

@Documented2
@DocReference(value = "T:Aspose.Html.Runtime.Modules.LinkScript")
@ApiType
public final class LinkScriptLoader {
    /**
     * Recognised script types: entries 0 to 15 are MIME types that prepare maps to the classic
     * flavour, and 16 is "module"; prepare also looks up its own flavour names here, so "module"
     * gives 16 and "classic" gives 17.
     */
    private final static KeywordList JS_MIME_TYPES = new KeywordList("application/ecmascript", "application/javascript", "application/x-ecmascript", "application/x-javascript", "text/ecmascript", "text/javascript", "text/javascript1.0", "text/javascript1.1", "text/javascript1.2", "text/javascript1.3", "text/javascript1.4", "text/javascript1.5", "text/jscript", "text/livescript", "text/x-ecmascript", "text/x-javascript", "module", "classic");

    /**
     * Builds a ScriptInfo of type CLASSIC from source text, whether the text came from a fetched
     * file or from inline element content.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Runtime.Modules.LinkScript.CreateClassicScript(BrowsingContext,string,string)")
    public static ScriptInfo createClassicScript(BrowsingContext context, String source, String baseURL) {
        ScriptInfo result = new ScriptInfo();
        result.setType(ScriptInfo.CLASSIC);

        result.setSource(source);
        result.setBaseURL(baseURL);

        // A compile failure is not thrown; it is stored as the parse error and the record stays
        // null, so callers must check getParseError before running.
        try {
            result.setRecord(context.getScriptEngine().compile(source));
        } catch (Exception ex) {
            result.setParseError(ex);
        }
        return result;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Runtime.Modules.LinkScript.ExecuteClassicScript(Script,BrowsingContext)")
    public static void executeClassicScript(ScriptInfo script, BrowsingContext context) {
        // bit 0x80 of the security flags stops any script from running
        if ((context.getSecurity() & 0x80) == 128)
            return;

        // Any exception from running the record becomes an error event on the context's active
        // document instead of reaching the caller.
        try {
            context.getScriptEngine().execute(script.getRecord());
        } catch (Exception ex) {
            context.getActiveDocument().dispatchEvent(Event.createError(ex));
        }
    }

    /**
     * Runs a prepared container's script in document api, firing error events when there is no
     * usable script and a load event for external or module scripts.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Runtime.Modules.LinkScript.ExecuteScript(IScriptElementContainerExtended,Document)")
    public static void executeScript(final ScriptElementContainer container, DocumentImpl api) {
        Element el = container.getElement();
        if ((el.nodeDocument.getContext().getSecurity() & 0x80) == 128)
            return;

        // A parser-inserted element runs only in the document it was parsed into; if its node
        // document is another one, it is skipped silently.
        if (el.flags.has(ScriptFlags.PARSER_INSERTED) && el.nodeDocument != api)
            return;

        // A null script, for example a fetch whose response was not a success, raises a plain
        // "error" event on the document; a stored compile failure raises an error event carrying
        // that exception, and neither case runs anything.
        if (container.getScript() == null) {
            api.dispatchEvent(Event.createEvent("error"));
            return;
        } else if (container.getScript().getParseError() != null) {
            api.dispatchEvent(Event.createError(container.getScript().getParseError()));
            return;
        }

        // External and module scripts raise the document's IgnoreDestructiveWritesCounter for the
        // run; it is lowered afterwards only when it was raised, so the count ends where it
        // started.
        DocumentImpl oldWritesCounter = null;
        if (el.flags.has(ScriptFlags.FROM_EXTERNAL_FILE) || container.getScript().getType() == ScriptInfo.MODULE) {
            oldWritesCounter = api;
            ++oldWritesCounter.IgnoreDestructiveWritesCounter;
        }

        // The previous CurrentScript is restored after the switch, so the value set before this
        // call is back in place afterwards.
        ScriptElementContainer oldCurrentScript = api.CurrentScript;

        switch (container.getScript().getType()) {
            case ScriptInfo.CLASSIC:
                api.CurrentScript = container;
                // The context comes from the element's owner document rather than from api, so the
                // security bit checked there belongs to that document.
                executeClassicScript(container.getScript(), (BrowsingContext) el.getOwnerDocument().getContext());
                break;
            case ScriptInfo.MODULE:
                Diagnostics.warn("module script type is not implemented");
                break;
        }

        api.CurrentScript = oldCurrentScript;

        if (oldWritesCounter != null)
            --oldWritesCounter.IgnoreDestructiveWritesCounter;

        // The "load" event goes to the element itself; inline classic scripts get none.
        if (el.flags.has(ScriptFlags.FROM_EXTERNAL_FILE) || container.getScript().getType() == ScriptInfo.MODULE)
            el.dispatchEvent(Event.createEvent("load"));
    }

    /**
     * Downloads url synchronously through the browsing context's network and compiles the body as
     * a classic script. It returns null for a non-success response, which executeScript later
     * reports as an "error" event, and exceptions from sending or reading are not caught here.
     */
    @Static
    @DocReference(value = "M:Aspose.Html.Runtime.Modules.LinkScript.FetchClassicScript(Element,Url,Encoding)")
    @Internal2
    private static ScriptInfo fetchClassicScript(Element el, Url url, Encoding2 documentEncoding) {
        BrowsingContext context = (BrowsingContext) el.getOwnerDocument().getContext();
        RequestMessage request = new RequestMessage(url);
        try {
            ResponseMessage response = context.getNetwork().send(request);
            try {
                if (response.isSuccess()) {
                    // The charset from the response Content-Type header wins; the document
                    // encoding is passed as the fallback.
                    Encoding2 encoding = SyntaxNodeBase.getEncoding(response.getHeaders().getContentType().getCharSet(), documentEncoding);
                    TextStreamReader br = new TextStreamReader(response.getContent().readAsStream(), encoding);
                    try {
                        // The script's base URL is the fetched file's href, not the document's
                        // base URI.
                        return createClassicScript(context, br.readToEnd(), url.getHref());
                    } finally {
                        // The reader, response and request are disposed in reverse order of
                        // creation by nested finally blocks, on the early return and on exceptions
                        // alike.
                        if (br != null) {
                            br.dispose();
                        }
                    }
                }

                return null;
            } finally {
                if (response != null) {
                    response.dispose();
                }
            }
        } finally {
            if (request != null) {
                request.dispose();
            }
        }
    }

    /**
     * Runs the preparation steps for a script element; once ALREADY_STARTED is set, later calls
     * return at once. Early returns before that flag is set (no source, unlisted type) let a later
     * call try again.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Runtime.Modules.LinkScript.Prepare(IScriptElementContainerExtended)")
    public static void prepare(final ScriptElementContainer container) {
        // One-element arrays serve as mutable holders that the anonymous listeners below can
        // capture, since Java inner classes only capture effectively final locals.
        final Element[] elementRef = new Element[]{container.getElement()};
        if ((elementRef[0].nodeDocument.getContext().getSecurity() & 0x80) == 128)
            return;

        HtmlParser parser = elementRef[0].getOwnerDocument().getParser();

        String type = null;
        String scriptType = null;
        final Node.NodeFlags[] flags = new Node.NodeFlags[]{elementRef[0].flags};
        final BrowsingContext context = (BrowsingContext) parser.getDocument().getContext();

        final String scriptFlavorClassic = "classic";
        final String scriptFlavorModule = "module";
        if (flags[0].has(ScriptFlags.ALREADY_STARTED))
            return;

        // PARSER_INSERTED is moved into WAS_PARSER_INSERTED so that any early return below leaves
        // the element not parser-inserted; it is put back only once the type is accepted.
        if (flags[0].has(ScriptFlags.PARSER_INSERTED)) {
            flags[0].set(ScriptFlags.WAS_PARSER_INSERTED);
            flags[0].clear(ScriptFlags.PARSER_INSERTED);
        } else {
            flags[0].clear(ScriptFlags.WAS_PARSER_INSERTED);
        }

        // A NON_BLOCKING set here is cleared again below once the type is accepted, so it stays
        // only on elements that return early.
        if (flags[0].has(ScriptFlags.WAS_PARSER_INSERTED) && !elementRef[0].hasAttribute("async"))
            flags[0].set(ScriptFlags.NON_BLOCKING);

        String sourceText = elementRef[0].getTextContent();

        // Nothing to run without src and with empty text; this returns before ALREADY_STARTED is
        // set.
        if (!elementRef[0].hasAttribute("src") && StringHelper.isNullOrEmpty(sourceText))
            return;

        // With no type and no language the result is "text/javascript"; a non-empty type wins;
        // otherwise language "javascript1.2" becomes "text/javascript1.2".
        if (StringHelper.isNullOrEmpty(elementRef[0].getAttribute("type")) && StringHelper.isNullOrEmpty(elementRef[0].getAttribute("language")))
            type = "text/javascript";
        else if (!(StringHelper.isNullOrEmpty(elementRef[0].getAttribute("type"))))
            type = elementRef[0].getAttribute("type");
        else
            type = StringHelper.concat(new String[]{"text/", elementRef[0].getAttribute("language")});

        // For example, "text/javascript" is index 5 and goes to classic, and "module" is index 16
        // and goes to module. "classic" (17) and any unlisted type such as "text/plain" reach
        // default and return with ALREADY_STARTED still unset.
        switch (JS_MIME_TYPES.indexOf(type)) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                scriptType = scriptFlavorClassic;
                break;

            case 16:
                scriptType = scriptFlavorModule;
                break;

            default:
                return;
        }

        if (flags[0].has(ScriptFlags.WAS_PARSER_INSERTED)) {
            flags[0].set(ScriptFlags.PARSER_INSERTED);
            flags[0].clear(ScriptFlags.NON_BLOCKING);
        }

        // From here on the element is never prepared again, even if a later step returns early.
        flags[0].set(ScriptFlags.ALREADY_STARTED);

        // A parser-inserted element that now belongs to a document other than the parser's is
        // dropped, although it stays marked as started.
        if (flags[0].has(ScriptFlags.PARSER_INSERTED) && elementRef[0].nodeDocument != parser.getDocument())
            return;

        if ((elementRef[0].getOwnerDocument().getContext().getSecurity() & 0x80) == 128)
            return;

        // A charset attribute is resolved with the document input encoding as fallback; without
        // the attribute the document input encoding is used directly.
        final Encoding2[] encodingRef = new Encoding2[]{elementRef[0].hasAttribute("charset") ? SyntaxNodeBase.getEncoding(elementRef[0].getAttribute("charset"), elementRef[0].nodeDocument.getInputEncoding()) : SyntaxNodeBase.getEncoding(elementRef[0].nodeDocument.getInputEncoding())};

        // Parser-inserted scripts switch the tokenizer to the script-data state; other scripts set
        // it to the data state.
        if (flags[0].has(ScriptFlags.PARSER_INSERTED))
            parser.tokenizer.setState(HtmlParser.State.SCRIPT_DATA);
        else
            parser.tokenizer.setState(HtmlParser.State.DATA);

        // The branches below call block on this object when they queue or run the script, and the
        // ready steps call unblock.
        final HatchStyle[] styleRef = new HatchStyle[]{new HatchStyle(false)};
        if (elementRef[0].hasAttribute("src")) {
            String src = elementRef[0].getAttribute("src");
            // A present but empty src queues an error event to the document and stops, leaving the
            // element marked as started.
            if (StringHelper.isNullOrEmpty(src)) {
                context.getTaskQueue().enqueue(new AttrListener() {
                    @Override
                    public void invoke(final Object e) {
                        elementRef[0].nodeDocument.dispatchEvent(Event.createEvent("error"));
                    }
                }, (byte) 1);
                return;
            }

            // This is set before resolution, so an unresolvable URL still leaves the element
            // marked external.
            flags[0].set(ScriptFlags.FROM_EXTERNAL_FILE);
            final Url[] urlRef = new Url[]{null};
            try {
                // src resolves against the document base URI; a resolution failure queues an
                // ErrorEvent carrying that exception instead of throwing.
                urlRef[0] = context.getService(INetworkService.class).getUrlResolver().resolve(elementRef[0].nodeDocument.getBaseURI(), src);
            } catch (final Exception e) {
                context.getTaskQueue().enqueueError(new AttrListener() {
                    @Override
                    public void invoke(final Object e1) {
                        elementRef[0].nodeDocument.dispatchEvent(new ErrorEvent(e));
                    }
                });
                return;
            }

            ScriptTask fetch = null;
            // both the module (16) and the classic (17) flavour are fetched as classic scripts
            switch (JS_MIME_TYPES.indexOf(scriptType)) {
                case 16:
                    fetch = context.getTaskQueue().enqueueTask(new AttrListener() {
                        @Override
                        public void invoke(final Object e) {
                            container.setScript(fetchClassicScript(elementRef[0], urlRef[0], encodingRef[0]));
                        }
                    });

                    break;
                case 17:
                    fetch = context.getTaskQueue().enqueueTask(new AttrListener() {
                        @Override
                        public void invoke(final Object e) {
                            container.setScript(fetchClassicScript(elementRef[0], urlRef[0], encodingRef[0]));
                        }
                    });

                    break;
            }

            // After the fetch task, the chained step marks the script ready and unblocks. The
            // chain is added to the task queue, so whether SCRIPT_IS_READY is set at the checks
            // below depends on when that queue runs.
            ScriptTask task = ScriptTasks.chain(fetch, new AttrListener() {
                @Override
                public void invoke(final Object e) {
                    flags[0].set(ScriptFlags.SCRIPT_IS_READY);
                    styleRef[0].unblock();

                }
            });

            context.getTaskQueue().add(task);
        } else {
            // Inline text compiles now with the document base URI as base URL, both flavours as
            // classic, so SCRIPT_IS_READY is always set before the branches below.
            String url = elementRef[0].nodeDocument.getBaseURI();
            switch (JS_MIME_TYPES.indexOf(scriptType)) {
                case 16:
                    container.setScript(createClassicScript(context, sourceText, url));
                    break;
                case 17:
                    container.setScript(createClassicScript(context, sourceText, url));
                    break;
            }
            flags[0].set(ScriptFlags.SCRIPT_IS_READY);
            styleRef[0].unblock();
        }

        // The deferred case covers a parser-inserted classic script with src and defer but no
        // async, or a parser-inserted module script without async.
        if (scriptFlavorClassic.equals(scriptType) && elementRef[0].hasAttribute("src") && elementRef[0].hasAttribute("defer") && (!elementRef[0].hasAttribute("async")) && flags[0].has(ScriptFlags.PARSER_INSERTED) || scriptFlavorModule.equals(scriptType) && (!elementRef[0].hasAttribute("async")) && flags[0].has(ScriptFlags.PARSER_INSERTED)) {
            parser.getDeferredScripts().add(container);
            styleRef[0].block();

            if (flags[0].has(ScriptFlags.SCRIPT_IS_READY))
                flags[0].set(ScriptFlags.READY_TO_BE_PARSER_EXECUTED);
        } else if (scriptFlavorClassic.equals(scriptType) && elementRef[0].hasAttribute("src") && flags[0].has(ScriptFlags.PARSER_INSERTED) && (!elementRef[0].hasAttribute("async"))) {
            // A parser-inserted classic script with src and no async becomes the document's single
            // PendingRarsingBlockingScript, replacing any earlier value.
            elementRef[0].nodeDocument.PendingRarsingBlockingScript = container;
            styleRef[0].block();
            if (flags[0].has(ScriptFlags.SCRIPT_IS_READY))
                flags[0].set(ScriptFlags.READY_TO_BE_PARSER_EXECUTED);
        } else if (scriptFlavorClassic.equals(scriptType) && elementRef[0].hasAttribute("src") && (!elementRef[0].hasAttribute("async")) && (!flags[0].has(ScriptFlags.NON_BLOCKING)) || scriptFlavorModule.equals(scriptType) && (!elementRef[0].hasAttribute("async")) && (!flags[0].has(ScriptFlags.NON_BLOCKING))) {
            // A classic script with src, or a module script, with no async and not NON_BLOCKING
            // goes on the parser's script stack.
            parser.getScriptStack().push(container);
            styleRef[0].block();
            if (flags[0].has(ScriptFlags.SCRIPT_IS_READY)) {
                // If the script is ready but not on top, it is only flagged READY and runs later,
                // when the entries above it have run.
                if (parser.getScriptStack().peek() != container) {
                    flags[0].set(ScriptFlags.READY);
                    return;
                }

                // For example, with container B on top and A below it flagged READY, B runs and is
                // popped, then A runs and is popped; the loop stops at the first entry without
                // READY or when the stack is empty.
                do {
                    executeScript((ScriptElementContainer) parser.getScriptStack().peek(), parser.getDocument());
                    parser.getScriptStack().pop();
                } while (parser.getScriptStack().size() != 0 && ((ScriptElementContainer) parser.getScriptStack().peek()).getElement().flags.has(ScriptFlags.READY));
            }
        } else if (scriptFlavorClassic.equals(scriptType) && elementRef[0].hasAttribute("src") || scriptFlavorModule.equals(scriptType)) {
            // The remaining classic scripts with src, and module scripts, run now and are listed
            // in the parser's executing scripts only for the length of the run.
            parser.getExecutingScripts().addItem(container);
            styleRef[0].block();
            executeScript(container, parser.getDocument());
            parser.getExecutingScripts().removeItem(container);
        } else if ((!elementRef[0].hasAttribute("src")) && flags[0].has(ScriptFlags.PARSER_INSERTED) && ((PointOnPathCalculator) elementRef[0].getOwnerDocument().getStyleSheets()).isLoading())
            elementRef[0].nodeDocument.PendingRarsingBlockingScript = container;
        else
            executeScript(container, parser.getDocument());
    }

    /**
     * Named flag values for the script-element states that prepare and executeScript test on an
     * element's node flags.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.Runtime.Modules.LinkScript.Flags")
    public static class ScriptFlags extends Node.NodeFlags {
        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Runtime.Modules.LinkScript.Flags.ALREADY_STARTED")
        public final static int ALREADY_STARTED;

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Runtime.Modules.LinkScript.Flags.PARSER_INSERTED")
        public final static int PARSER_INSERTED;

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Runtime.Modules.LinkScript.Flags.WAS_PARSER_INSERTED")
        public final static int WAS_PARSER_INSERTED;

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Runtime.Modules.LinkScript.Flags.NON_BLOCKING")
        public final static int NON_BLOCKING;

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Runtime.Modules.LinkScript.Flags.READY_TO_BE_PARSER_EXECUTED")
        public final static int READY_TO_BE_PARSER_EXECUTED;

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Runtime.Modules.LinkScript.Flags.FROM_EXTERNAL_FILE")
        public final static int FROM_EXTERNAL_FILE;

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Runtime.Modules.LinkScript.Flags.SCRIPT_IS_READY")
        public final static int SCRIPT_IS_READY;

        @Exported
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Runtime.Modules.LinkScript.Flags.READY")
        public final static int READY;

        @Internal2
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Runtime.Modules.LinkScript.Flags.names")
        private static AtomicReference<FlagRegistry.Builder> flagNames = new AtomicReference<FlagRegistry.Builder>(null);

        static {
            // Each register call returns the value for one name from a builder seeded with a plain
            // Node.NodeFlags, and flagNames receives the builder after all eight are registered.
            FlagRegistry.Builder flags = new FlagRegistry.Builder(new Node.NodeFlags());
            ALREADY_STARTED = flags.register("ALREADY_STARTED");
            PARSER_INSERTED = flags.register("PARSER_INSERTED");
            WAS_PARSER_INSERTED = flags.register("WAS_PARSER_INSERTED");
            NON_BLOCKING = flags.register("NON_BLOCKING");
            READY_TO_BE_PARSER_EXECUTED = flags.register("READY_TO_BE_PARSER_EXECUTED");
            FROM_EXTERNAL_FILE = flags.register("FROM_EXTERNAL_FILE");
            SCRIPT_IS_READY = flags.register("SCRIPT_IS_READY");
            READY = flags.register("READY");
            flagNames.set(flags);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Runtime.Modules.LinkScript.Flags.#ctor()")
        public ScriptFlags() {
        }
    }
}
