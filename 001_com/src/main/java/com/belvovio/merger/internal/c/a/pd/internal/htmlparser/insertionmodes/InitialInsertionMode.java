/*
 * Handles tokens that arrive before any element exists, deciding whether a doctype was given and
 * which quirks mode the document gets. Whitespace characters and comments leave the insertion mode
 * unchanged, so the builder keeps waiting in this mode. A doctype token is appended to the
 * document as a DocumentType node. Its name and identifiers are then tested against fixed exact
 * and prefix lists to pick mode 1, mode 2 or no change, and the builder moves to before-html mode.
 * Any other token sets mode 1, switches to before-html mode and is reprocessed there, whose result
 * is returned as is.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlparser.insertionmodes;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.entities.HtmlDomBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.entities.Token;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.LS.Parser.InsertionModes.InitialInsertionModeState")
class InitialInsertionMode extends InsertionMode {
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.InsertionModes.InitialInsertionModeState.Process(Token,HTMLDOMBuilder)")
    public boolean process(Token token, HtmlDomBuilder builder) {
        // Whitespace characters before a doctype are dropped and reported as handled.
        if (token.getType() == 2 && ((Token.Character) token).isSpaceCharacter()) {
            return true;
        }
        // Comments become children of the document node itself.
        if (token.getType() == 3) {
            builder.insertCommentInto((Token.Comment2) token, builder.getDocument());
            return true;
        }
        if (token.getType() == 4) {
            final Token.Doctype doctype = (Token.Doctype) token;
            // The DocumentType node carries the token's name, public identifier and system
            // identifier.
            DocumentType type = builder.getDocument().createDocumentType(doctype.getName(), doctype.getPublicIdentifier(), doctype.getSystemIdentifier(), null);
            // The node is appended whatever mode the following test picks. The test passes only
            // when all of these hold: ForceQuirks is unset, the name equals html, and the public
            // identifier is absent or matches none of the listed values. In addition, the system
            // identifier must be absent or differ from the listed one, and a 4.01 Frameset or
            // Transitional public identifier must come with a system identifier. For a doctype
            // named html with no identifiers, every clause holds, the inner test fails on the null
            // public identifier, and no quirks mode is set here.
            builder.getDocument().appendChild(type);
            // The doctype's name and identifiers decide the document's quirks mode.
            if (!doctype.ForceQuirks && StringHelper.equals(doctype.getName(), "html", (short) 4) && (doctype.getPublicIdentifier() == null || !StringHelper.equals(doctype.getPublicIdentifier(),
                    "-//W3O//DTD W3 HTML Strict 3.0//EN//", (short) 5)
                    && !StringHelper.equals(doctype.getPublicIdentifier(), "-/W3C/DTD HTML 4.0 Transitional/EN", (short) 5)
                    && !StringHelper.equals(doctype.getPublicIdentifier(), "HTML", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "+//Silmaril//dtd html Pro v0r11 19970101//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//AS//DTD HTML 3.0 asWedit + extensions//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//AdvaSoft Ltd//DTD HTML 3.0 asWedit + extensions//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML 2.0 Level 1//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML 2.0 Level 2//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML 2.0 Strict Level 1//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML 2.0 Strict Level 2//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML 2.0 Strict//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML 2.0//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML 2.1E//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML 3.0//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML 3.2 Final//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML 3.2//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML 3//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML Level 0//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML Level 1//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML Level 2//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML Level 3//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML Strict Level 0//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML Strict Level 1//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML Strict Level 2//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML Strict Level 3//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML Strict//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//IETF//DTD HTML//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//Metrius//DTD Metrius Presentational//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//Microsoft//DTD Internet Explorer 2.0 HTML Strict//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//Microsoft//DTD Internet Explorer 2.0 HTML//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//Microsoft//DTD Internet Explorer 2.0 Tables//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//Microsoft//DTD Internet Explorer 3.0 HTML Strict//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//Microsoft//DTD Internet Explorer 3.0 HTML//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//Microsoft//DTD Internet Explorer 3.0 Tables//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//Netscape Comm. Corp.//DTD HTML//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//Netscape Comm. Corp.//DTD Strict HTML//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//O'Reilly and Associates//DTD HTML 2.0//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//O'Reilly and Associates//DTD HTML Extended 1.0//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//O'Reilly and Associates//DTD HTML Extended Relaxed 1.0//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//SQ//DTD HTML 2.0 HoTMetaL + extensions//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(),
                    "-//SoftQuad Software//DTD HoTMetaL PRO 6.0::19990601::extensions to HTML 4.0//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//SoftQuad//DTD HoTMetaL PRO 4.0::19971010::extensions to HTML 4.0//",
                    (short) 5) && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//Spyglass//DTD HTML 2.0 Extended//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//Sun Microsystems Corp.//DTD HotJava HTML//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//Sun Microsystems Corp.//DTD HotJava Strict HTML//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD HTML 3 1995-03-24//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD HTML 3.2 Draft//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD HTML 3.2 Final//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD HTML 3.2//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD HTML 3.2S Draft//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD HTML 4.0 Frameset//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD HTML 4.0 Transitional//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD HTML Experimental 19960712//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD HTML Experimental 970421//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD W3 HTML//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3O//DTD W3 HTML 3.0//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//WebTechs//DTD Mozilla HTML 2.0//", (short) 5)
                    && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//WebTechs//DTD Mozilla HTML//", (short) 5)) && (doctype.getSystemIdentifier() == null
                    || !StringHelper.equals(doctype.getSystemIdentifier(), "http://www.ibm.com/data/dtd/v11/ibmxhtml1-transitional.dtd", (short) 5))
                    && (doctype.getSystemIdentifier() != null || doctype.getPublicIdentifier() == null || !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD HTML 4.01 Frameset//",
                    (short) 5) && !StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD HTML 4.01 Transitional//", (short) 5))) {
                // Within a passing doctype, an XHTML 1.0 Frameset or Transitional public
                // identifier sets mode 2. So does an HTML 4.01 Frameset or Transitional one that
                // has a system identifier. For example, public identifier -//W3C//DTD HTML 4.01
                // Transitional//EN with a system identifier passes the outer test and lands here.
                // The same identifier without a system identifier fails the outer test and gets
                // mode 1 instead.
                if (doctype.getPublicIdentifier() != null && StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD XHTML 1.0 Frameset//", (short) 5)
                        || doctype.getPublicIdentifier() != null && StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD XHTML 1.0 Transitional//", (short) 5)
                        || doctype.getSystemIdentifier() != null && doctype.getPublicIdentifier() != null
                        && StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD HTML 4.01 Frameset//", (short) 5) || doctype.getSystemIdentifier() != null
                        && doctype.getPublicIdentifier() != null && StringHelper.startsWith(doctype.getPublicIdentifier(), "-//W3C//DTD HTML 4.01 Transitional//", (short) 5)) {
                    builder.getDocument().setQuirksMode((byte) 2);
                }
            } else {
                // Reached when the outer test fails, for instance with ForceQuirks set, a name
                // other than html, or a public identifier starting with -//IETF//DTD HTML 2.0//.
                builder.getDocument().setQuirksMode((byte) 1);
            }
            // The doctype token is consumed here, and later tokens go to before-html mode.
            builder.setInsertionMode(InsertionMode.beforeHtml);
            return true;
        }
        // Any other token means no doctype came first, so the document is set to mode 1. The mode
        // is switched before the reprocess so that the same token is handled by before-html rules
        // rather than coming back here. For example, a leading p start tag sets mode 1 and is then
        // processed in before-html mode.
        builder.getDocument().setQuirksMode((byte) 1);
        builder.setInsertionMode(InsertionMode.beforeHtml);
        return builder.reprocess(token);
    }
}
