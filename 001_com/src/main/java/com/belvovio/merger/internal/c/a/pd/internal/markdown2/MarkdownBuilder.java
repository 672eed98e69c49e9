package com.belvovio.merger.internal.c.a.pd.internal.markdown2;

import com.belvovio.merger.internal.c.a.pd.internal.html.TagName;
import com.belvovio.merger.internal.c.a.pd.internal.common.Specification;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.KeyValuePair;
import com.belvovio.merger.internal.c.a.pd.internal.strategies.Strategy;
import com.belvovio.merger.internal.c.a.pd.internal.specifications.BeforeInline;
import com.belvovio.merger.internal.c.a.pd.internal.specifications.BlockquoteStyle;
import com.belvovio.merger.internal.c.a.pd.internal.specifications.CodeBlockStyle;
import com.belvovio.merger.internal.c.a.pd.internal.specifications.Doc;
import com.belvovio.merger.internal.c.a.pd.internal.specifications.Features;
import com.belvovio.merger.internal.c.a.pd.internal.specifications.First;
import com.belvovio.merger.internal.c.a.pd.internal.specifications.InputTypes;
import com.belvovio.merger.internal.c.a.pd.internal.specifications.LinkedList;
import com.belvovio.merger.internal.c.a.pd.internal.specifications.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.specifications.NewLine;
import com.belvovio.merger.internal.c.a.pd.internal.specifications.TokenIterator;
import com.belvovio.merger.internal.c.a.pd.internal.specifications.TokenSource;
import com.belvovio.merger.internal.c.a.pd.internal.specifications.SingleHead;
import com.belvovio.merger.internal.c.a.pd.internal.specifications.Token;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;

/**
 * Builds the list of specification and strategy pairs used for markdown serialization.
 */
@DocReference("T:Aspose.Html.Serialization.Markdown.Builder")
@ApiType
class MarkdownBuilder {
    /**
     * Shared with the caller. build appends one pair per rule, in call order, so the caller's list
     * fills as rules are defined.
     */
    @Internal
    @DocReference("F:Aspose.Html.Serialization.Markdown.Builder.strategies")
    @Constant
    private final List<KeyValuePair<Specification<MarkdownContext>, Strategy>> strategies;
    /**
     * AND chain of the rule being defined. It is null until the first condition and again after
     * each build.
     */
    @Internal
    @DocReference("F:Aspose.Html.Serialization.Markdown.Builder.specification")
    private Specification<MarkdownContext> specification;
    /**
     * One-shot flag. not() sets it and the next setSpec call clears it, so it negates one
     * condition, or the whole OR group when it comes right before endOr.
     */
    @Internal
    @DocReference("F:Aspose.Html.Serialization.Markdown.Builder.notFlag")
    private boolean notFlag;
    /**
     * While true, conditions go into orSpecification instead of the AND chain.
     */
    @Internal
    @DocReference("F:Aspose.Html.Serialization.Markdown.Builder.orFlag")
    private boolean orFlag;
    /**
     * Alternatives collected between startOr and endOr, joined with or.
     */
    @Internal
    @DocReference("F:Aspose.Html.Serialization.Markdown.Builder.orSpecification")
    private Specification<MarkdownContext> orSpecification;

    /**
     * Initializes a new instance of the <see cref="T:Aspose.Html.Serialization.Markdown.Builder" /> class.
     *
     * @param strategies Strategies.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.#ctor(List<Tuple<Specification<MarkdownContext>, Strategy>>)")
    public MarkdownBuilder(List<KeyValuePair<Specification<MarkdownContext>, Strategy>> strategies) {
        // Kept by reference, not copied.
        this.strategies = strategies;
    }

    /**
     * Specifies the features to match the context, encoded as an array.
     *
     * @param value Features to match.
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.AfterFeature(ExtendedSupportedFeatures[])")
    public final MarkdownBuilder afterFeature(int... value) {
        setSpec(new TokenIterator(value));
        return this;
    }

    /**
     * Specifies the attribute name and value to match.
     *
     * @param name  Name.
     * @param value Value to match.
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.Attr(string,string)")
    public final MarkdownBuilder attr(String name, String value) {
        setSpec(new com.belvovio.merger.internal.c.a.pd.internal.specifications.Attr(name, value));
        return this;
    }

    /**
     * Adds the before-inline specification.
     *
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.BeforeInline()")
    public final MarkdownBuilder beforeInline() {
        setSpec(new BeforeInline());
        return this;
    }

    /**
     * Specifies the styles of the blockquote encoded as array.
     *
     * @param values Styles to match.
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.BlockquoteStyle(BlockquoteStyle[])")
    public final MarkdownBuilder blockquoteStyle(int... values) {
        setSpec(new BlockquoteStyle(values));
        return this;
    }

    /**
     * Adds the current specification together with the provided strategy to the strategies and starts a new
     * specification.
     *
     * @param value Strategy to use.
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.Build(Strategy)")
    public final MarkdownBuilder build(Strategy value) {
        // A rule with no conditions is stored with a null specification.
        strategies.addItem(new KeyValuePair<Specification<MarkdownContext>, Strategy>(specification, value));
        // Only the AND chain is reset here. notFlag, orFlag and orSpecification keep their values
        // into the next rule.
        specification = null;
        return this;
    }

    /**
     * Specifies the direct children tags to match the context, encoded as array.
     *
     * @param values values of the TagName.
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.ChildTags(Tag[])")
    public final MarkdownBuilder childTags(TagName... values) {
        setSpec(new Token(values));
        return this;
    }

    /**
     * Specifies the style of a code block
     *
     * @param values values of the CodeBlocksStyles.
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.CodeBlockStyle(CodeBlocksStyles[])")
    public final MarkdownBuilder codeBlockStyle(int... values) {
        setSpec(new CodeBlockStyle(values));
        return this;
    }

    /**
     * Specifies the formatter to match.
     *
     * @param value Formatter.
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.Doc(MarkdownFormatter)")
    public final MarkdownBuilder doc(int value) {
        setSpec(new Doc(value));
        return this;
    }

    /**
     * Marks the end of the Or condition.
     *
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.EndOr()")
    public final MarkdownBuilder endOr() {
        // Cleared before setSpec so the collected group is and-ed into the main chain rather than
        // or-ed back into itself. For example, startOr().tags(a).tags(b).endOr().first() yields (a
        // or b) and First.
        orFlag = false;
        setSpec(orSpecification);
        // Cleared so a later startOr begins with an empty group.
        orSpecification = null;
        return this;
    }

    /**
     * Specifies the features to match.
     *
     * @param value value of the ExtendedSupportedFeatures.
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.Features(ExtendedSupportedFeatures)")
    public final MarkdownBuilder features(int value) {
        setSpec(new Features(value));
        return this;
    }

    /**
     * Adds the first specification.
     *
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.First()")
    public final MarkdownBuilder first() {
        setSpec(new First());
        return this;
    }

    /**
     * Specifies the input types to match, encoded as array.
     *
     * @param values Input types.
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.InputTypes(string[])")
    public final MarkdownBuilder inputTypes(String... values) {
        setSpec(new InputTypes(values));
        return this;
    }

    /**
     * Adds the new-line specification.
     *
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.NewLine()")
    public final MarkdownBuilder newLine() {
        setSpec(new NewLine());
        return this;
    }

    /**
     * Specifies the node types to match the context, encoded as array.
     *
     * @param values Node types.
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.NodeTypes(ushort[])")
    public final MarkdownBuilder nodeTypes(int... values) {
        setSpec(new TokenSource(values));
        return this;
    }

    /**
     * Inverts the next specification.
     *
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.Not()")
    public final MarkdownBuilder not() {
        // Affects only the next condition. Calling it twice in a row still negates once.
        notFlag = true;
        return this;
    }

    /**
     * Adds the specification as part of the overall chain of specifications.
     *
     * @param value value of the Specification.
     */
    @Internal
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.SetSpec(Specification<MarkdownContext>)")
    private void setSpec(Specification<MarkdownContext> value) {
        // A pending not() wraps this one value before it is routed, so inside an OR group it
        // negates only that alternative.
        if (notFlag) {
            value = value.not();
            // Consumed here, so the condition after this one is not negated.
            notFlag = false;
        }
        if (orFlag) {
            // The first alternative starts the group and later ones are or-ed onto it.
            orSpecification = orSpecification == null ? value : orSpecification.or(value);
        } else {
            // Conditions outside an OR group are and-ed in call order, and the first one starts
            // the chain.
            specification = specification == null ? value : specification.and(value);
        }
    }

    /**
     * Adds the single-head specification.
     *
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.SingleHead()")
    public final MarkdownBuilder singleHead() {
        setSpec(new SingleHead());
        return this;
    }

    /**
     * Marks the beginning of the Or condition.
     *
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.StartOr()")
    public final MarkdownBuilder startOr() {
        // Groups do not nest. A second startOr keeps adding to the same group until endOr closes
        // it.
        orFlag = true;
        return this;
    }

    /**
     * Specifies the states which are required to match the context, encoded as array.
     *
     * @param values MarkdownState.
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.States(MarkdownState[])")
    public final MarkdownBuilder states(Integer... values) {
        setSpec(new LinkedList(values));
        return this;
    }

    /**
     * Specifies the tags to match the context, encoded as array.
     *
     * @param value Tags.
     * @return This instance.
     */
    @Exported
    @DocReference("M:Aspose.Html.Serialization.Markdown.Builder.Tags(Tag[])")
    public final MarkdownBuilder tags(TagName... value) {
        setSpec(new LinkedListNode(value));
        return this;
    }
}
