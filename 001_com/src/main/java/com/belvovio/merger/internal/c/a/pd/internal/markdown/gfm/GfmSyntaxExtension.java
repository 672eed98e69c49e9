/*
 * Plugs GFM auto-link support into parser setup: its setup override adds GfmAutoLinkSyntaxParser
 * to the given token iterator and chains one more registration after it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.gfm;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.parser.FrameDimensionIds;
import com.belvovio.merger.internal.c.a.pd.internal.parser.TokenIterator;

@Api
@Exported
@DocReference(detailed = true, matchStatus = "origin", alias = "", pattern = "", shortName = "", fullName = "", name = "T:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.GFM.GfmSyntaxExtension")
public class GfmSyntaxExtension extends FrameDimensionIds {

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(detailed = true, matchStatus = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alias = "", pattern = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.GFM.GfmSyntaxExtension.Setup(#1)", shortName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.GFM.GfmSyntaxExtension.Setup", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.GFM.GfmSyntaxExtension.Setup(IMarkdownParserBuilder)", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.GFM.GfmSyntaxExtension.Setup(IMarkdownParserBuilder)")
    public void setup(TokenIterator tokenIterator) {
        // registerNext is called on whatever register returns, so Token is registered right after
        // the auto-link parser in one chain. setup keeps no state of its own and does nothing else
        // with the iterator.
        tokenIterator.register(GfmAutoLinkSyntaxParser.class).registerNext(Token.class);
    }
}
