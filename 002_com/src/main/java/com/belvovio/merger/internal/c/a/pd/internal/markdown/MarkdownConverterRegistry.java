/*
 * Builds an ordered list of rules that map a markdown conversion node context to the handler that
 * converts it, and looks up the handler for a given node. The constructor hands the list to a
 * RuleBuilder. Each chain names contexts, feature values, tags and other conditions, and use(...)
 * supplies the handler. findConverter walks the list front to back, so registration order decides
 * which handler wins when several rules could match. In raw-text mode it wraps the chosen handler
 * in a new RawTextHandler. The list is filled only in the constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown;

import com.belvovio.merger.internal.c.a.pd.internal.html.NodeTypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.tags.SvgTagMatchers;
import com.belvovio.merger.internal.c.a.pd.internal.util.AnimatedPair;
import com.belvovio.merger.internal.c.a.pd.internal.util.Pipeline;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.AnchorHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.BlockquoteHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.BodyRowHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.ChildrenOnlyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.DefaultHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.DelegatingHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.DetailsHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.EmphasisHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.FencedCodeBlockHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.HeaderRowHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.Heading1Handler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.Heading2Handler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.Heading3Handler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.Heading4Handler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.Heading5Handler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.Heading6Handler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.HorizontalRuleHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.ImageRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.IndentedCodeBlockHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.InlineCodeHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.InlineMarkdownHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.LabelHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.LineBreakRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.ListItemHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.NestedParagraphHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.NodeHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.OrderedListContextHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.OrderedListHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.ParagraphHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.RawTextHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.SkippedElementHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.StrikethroughHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.StrongHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.TableBodyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.TableCellHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.TableHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.TableHeadHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.TaskCheckboxHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.UnorderedListContextHandler;
import com.belvovio.merger.internal.c.a.pd.internal.markdown2.UnorderedListHandler;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeConverter;

import java.util.Iterator;

public class MarkdownConverterRegistry {
    /**
     * Each pair holds a predicate pipeline and the handler it selects. Handler objects are created
     * once here, so outside raw-text mode the same instance is returned for every node that
     * matches its rule.
     */
    private final GenericList<AnimatedPair<Pipeline<MarkdownNodeContext>, NodeHandler>> converters =
            new GenericList<>();

    public MarkdownConverterRegistry() {
        // The builder receives the live list, so the order of the statements below is the order
        // findConverter tests them in. Moving a rule changes which handler wins.
        RuleBuilder context = new RuleBuilder(converters);

        // Rules are tried in registration order; the first matching one wins.
        context.forTags(new NodeTypeKey[]{SvgTagMatchers.STYLE, SvgTagMatchers.SCRIPT, SvgTagMatchers.LINK, SvgTagMatchers.NOSCRIPT})
                .use(new SkippedElementHandler());

        // SPAN gets ChildrenOnlyHandler, the same handler type used for BODY further down, and is
        // checked right after the skipped-element rule.
        context.forTags(new NodeTypeKey[]{SvgTagMatchers.SPAN})
                .use(new ChildrenOnlyHandler());

        // These two rules name only a context, with no tag, feature or other condition. They sit
        // ahead of every rule except the two tag-only rules above, so for nodes in contexts 12 and
        // 14 they are tried before any later rule.
        context.forContexts(new int[]{12}).use(new OrderedListContextHandler());
        context.forContexts(new int[]{14}).use(new UnorderedListContextHandler());

        // Every withFeature value in this constructor is a single power of two, and related rules
        // share one value, e.g. 16 for LI, UL and OL, 4 for all six headings and 8192 for all
        // table rules. The anchor rule and the inline code rule use the same ten contexts, while
        // the image rule leaves out 5, 15 and 2.
        context.forContexts(new int[]{0, 1, 5, 10, 6, 9, 4, 15, 2, 21}).withFeature(1024)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.A})
                .use(new AnchorHandler());

        context.forContexts(new int[]{0, 1, 10, 6, 9, 4, 21}).withFeature(4096)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.IMG})
                .use(new ImageRenderer());

        context.forContexts(new int[]{0, 1, 10, 6, 9, 4, 15, 2, 21}).withFeature(128)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.EM})
                .use(new EmphasisHandler());

        // LI, UL and OL share contexts and feature 16. The first paragraph rule further down uses
        // unlessFeature(16), the same value.
        context.forContexts(new int[]{0, 9, 6}).withFeature(16)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.LI})
                .use(new ListItemHandler());

        context.forContexts(new int[]{0, 9, 6}).withFeature(16)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.UL})
                .use(new UnorderedListHandler());

        context.forContexts(new int[]{0, 9, 6}).withFeature(16)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.OL})
                .use(new OrderedListHandler());

        // The six heading rules differ only in tag and handler. The markdown="inline" rule later
        // also lists H1 to H6, but since it comes after these, it only receives a heading that
        // none of these rules matched.
        context.forContexts(new int[]{0, 9}).withFeature(4)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.H1})
                .use(new Heading1Handler());

        context.forContexts(new int[]{0, 9}).withFeature(4)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.H2})
                .use(new Heading2Handler());

        context.forContexts(new int[]{0, 9}).withFeature(4)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.H3})
                .use(new Heading3Handler());

        context.forContexts(new int[]{0, 9}).withFeature(4)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.H4})
                .use(new Heading4Handler());

        context.forContexts(new int[]{0, 9}).withFeature(4)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.H5})
                .use(new Heading5Handler());

        context.forContexts(new int[]{0, 9}).withFeature(4)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.H6})
                .use(new Heading6Handler());

        context.forContexts(new int[]{0, 5, 6, 9, 4, 15, 2, 21}).withFeature(256)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.STRONG})
                .use(new StrongHandler());

        context.forContexts(new int[]{0, 5, 6, 9, 4, 15, 2, 21}).withFeature(131072)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.DEL})
                .use(new StrikethroughHandler());

        context.forContexts(new int[]{0, 1, 5, 10, 6, 9, 4, 15, 2, 21}).withFeature(512)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.CODE})
                .use(new InlineCodeHandler());

        // Both PRE rules share contexts, feature 8 and tag and differ only in withMode: 1 selects
        // FencedCodeBlockHandler and 0 selects IndentedCodeBlockHandler. A PRE that matches
        // neither continues to later rules.
        context.forContexts(new int[]{0, 9}).withFeature(8).withMode(1)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.PRE})
                .use(new FencedCodeBlockHandler());

        context.forContexts(new int[]{0, 9}).withFeature(8).withMode(0)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.PRE})
                .use(new IndentedCodeBlockHandler());

        context.forContexts(new int[]{0, 9}).withFeature(64)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.HR})
                .use(new HorizontalRuleHandler());

        // The checkbox rule is limited to context 6 and to INPUT with type checkbox, and is marked
        // exclusive. The LABEL rule below uses unlessFeature(16384), the same value this rule
        // requires.
        context.forContexts(new int[]{6}).withFeature(16384)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.INPUT})
                .withTypes(new String[]{"checkbox"})
                .exclusive()
                .use(new TaskCheckboxHandler());

        // The next rule repeats these contexts, feature, parent contexts and tags without
        // negated() and unlessFeature(16), so a P that this rule rejects is tried against
        // LineBreakRenderer next.
        context.forContexts(new int[]{0, 9}).withFeature(32).withParentContexts(new int[]{0})
                .forTags(new NodeTypeKey[]{SvgTagMatchers.P})
                .withParentTags(new NodeTypeKey[]{SvgTagMatchers.CODE})
                .negated()
                .unlessFeature(16)
                .use(new ParagraphHandler());

        context.forContexts(new int[]{0, 9}).withFeature(32).withParentContexts(new int[]{0})
                .forTags(new NodeTypeKey[]{SvgTagMatchers.P})
                .withParentTags(new NodeTypeKey[]{SvgTagMatchers.CODE})
                .use(new LineBreakRenderer());

        context.forContexts(new int[]{0, 9, 6}).withFeature(2)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.BLOCKQUOTE})
                .use(new BlockquoteHandler());

        context.forContexts(new int[]{0})
                .forTags(new NodeTypeKey[]{SvgTagMatchers.BODY})
                .use(new ChildrenOnlyHandler());

        // LABEL adds blockOnly() to the negated() and unlessFeature conditions also used on the
        // first paragraph rule. Its unlessFeature value equals the feature the checkbox rule
        // requires.
        context.forContexts(new int[]{0, 15, 1, 5, 6, 10, 9, 2}).withFeature(2048)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.LABEL})
                .blockOnly()
                .negated()
                .unlessFeature(16384)
                .use(new LabelHandler());

        // Same tags and feature as the two paragraph rules above, but only in context 0 with
        // parent context 1, where those use contexts 0 and 9 with parent context 0.
        context.forContexts(new int[]{0}).withFeature(32).withParentContexts(new int[]{1})
                .forTags(new NodeTypeKey[]{SvgTagMatchers.P})
                .withParentTags(new NodeTypeKey[]{SvgTagMatchers.CODE})
                .use(new NestedParagraphHandler());

        context.forContexts(new int[]{0, 15, 1, 10, 5, 6, 9, 4, 21}).withFeature(32768)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.DETAILS})
                .use(new DetailsHandler());

        // Contexts 16 to 20 appear only in the table rules, each with feature 8192. TABLE is
        // matched in 0 or 9, TBODY and THEAD in 16, header rows in 17, body rows in 18, and cells
        // in 19 or 20.
        context.forContexts(new int[]{0, 9}).withFeature(8192)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.TABLE})
                .use(new TableHandler());

        context.forContexts(new int[]{16}).withFeature(8192)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.TBODY})
                .use(new TableBodyHandler());

        context.forContexts(new int[]{16}).withFeature(8192)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.THEAD})
                .use(new TableHeadHandler());

        // firstOnly() appears only on this header row rule. A TR in context 17 that it rejects
        // finds no later rule naming that context, so findConverter returns null for it.
        context.forContexts(new int[]{17}).withFeature(8192)
                .firstOnly()
                .forTags(new NodeTypeKey[]{SvgTagMatchers.TR})
                .use(new HeaderRowHandler());

        context.forContexts(new int[]{18}).withFeature(8192)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.TR})
                .use(new BodyRowHandler());

        context.forContexts(new int[]{20, 19}).withFeature(8192)
                .forTags(new NodeTypeKey[]{SvgTagMatchers.TD, SvgTagMatchers.TH})
                .use(new TableCellHandler());

        // Elements marked markdown="inline"
        context.forContexts(new int[]{0, 9}).withFeature(1)
                .forTags(new NodeTypeKey[]{
                        SvgTagMatchers.H1,
                        SvgTagMatchers.H2,
                        SvgTagMatchers.H3,
                        SvgTagMatchers.H4,
                        SvgTagMatchers.H5,
                        SvgTagMatchers.H6,
                        SvgTagMatchers.BLOCKQUOTE,
                        SvgTagMatchers.P,
                        SvgTagMatchers.PRE,
                        SvgTagMatchers.OL,
                        SvgTagMatchers.UL,
                        SvgTagMatchers.DL,
                        SvgTagMatchers.DIV,
                        SvgTagMatchers.MENU,
                        SvgTagMatchers.DETAILS,
                        SvgTagMatchers.CENTER,
                        SvgTagMatchers.FORM,
                        SvgTagMatchers.FIELDSET,
                        SvgTagMatchers.DIALOG,
                        SvgTagMatchers.CANVAS
                })
                .matchingAttributes()
                .withAttribute("markdown", "inline")
                .removingAttribute()
                .terminal()
                .use(new InlineMarkdownHandler(new DefaultHandler()));

        // Like the markdown="inline" rule above, this one matches the attribute, removes it, is
        // terminal and wraps a fresh DefaultHandler; it adds withDepth(2) and covers other tags.
        // HR and IMG here, and H1 to H6, P, PRE, OL, UL, BLOCKQUOTE and DETAILS in the rule above,
        // also have earlier rules that are tested first.
        context.forContexts(new int[]{0, 9}).withFeature(1)
                .withDepth(2)
                .forTags(new NodeTypeKey[]{
                        SvgTagMatchers.ARTICLE,
                        SvgTagMatchers.SECTION,
                        SvgTagMatchers.NAV,
                        SvgTagMatchers.ASIDE,
                        SvgTagMatchers.HEADER,
                        SvgTagMatchers.FOOTER,
                        SvgTagMatchers.ADDRESS,
                        SvgTagMatchers.HR,
                        SvgTagMatchers.DD,
                        SvgTagMatchers.FIGURE,
                        SvgTagMatchers.FIGCAPTION,
                        SvgTagMatchers.HGROUP,
                        SvgTagMatchers.IMG,
                        SvgTagMatchers.CAPTION,
                        SvgTagMatchers.LEGEND,
                        SvgTagMatchers.SUMMARY,
                        SvgTagMatchers.TEXTAREA,
                        SvgTagMatchers.SELECT,
                        SvgTagMatchers.BUTTON
                })
                .matchingAttributes()
                .withAttribute("markdown", "inline")
                .removingAttribute()
                .terminal()
                .use(new InlineMarkdownHandler(new DefaultHandler()));

        // Fallback for all remaining contexts
        context.forContexts(new int[]{1, 4, 22, 5, 3, 10, 9, 0, 6, 11, 2, 13, 15, 23, 21, 24})
                .use(new DefaultHandler());
    }

    /**
     * Returns the handler of the first rule matching the given context, or null if none matches.
     * In raw-text mode the matched handler is wrapped in a {@link RawTextHandler}.
     */
    public NodeHandler findConverter(MarkdownNodeContext node) {
        // Stays null outside raw-text mode, in which case the matched handler is returned
        // unwrapped.
        DelegatingHandler primary = null;

        // A new wrapper per call leaves the shared handler instances in the list unchanged; only
        // the wrapper receives the delegate.
        if (node.isRawTextMode()) {
            primary = new RawTextHandler();
        }

        Iterator<AnimatedPair<Pipeline<MarkdownNodeContext>, NodeHandler>> iterator = converters.iterator();
        try {
            while (iterator.hasNext()) {
                AnimatedPair<Pipeline<MarkdownNodeContext>, NodeHandler> pair = iterator.next();
                if (pair.getFirst().matches(node)) {
                    if (primary != null) {
                        // For example, if the STRONG rule matches in raw-text mode, the shared
                        // StrongHandler becomes the delegate and the caller receives the
                        // RawTextHandler around it.
                        primary.setDelegate(pair.getSecond());
                        return primary;
                    }
                    return pair.getSecond();
                }
            }
        } finally {
            // Runs on the early returns as well as after the loop, disposing the iterator when
            // TypeConverter.is reports it as Disposable.
            if (TypeConverter.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // Reached when no rule matches. This includes a node in context 7 or 8 whose tag is not in
        // the two tag-only rules at the top, since no rule names those contexts. A RawTextHandler
        // made for this call is then dropped.
        return null;
    }
}
