package com.belvovio.merger.internal.c.a.pd.internal.entities;

import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.ObjectFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomError;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomLocator;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ErrorHandler;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.parser.InputSource2;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.textutils.CharUtils;

@DocReference(value = "T:Aspose.Html.LS.Parser.Tokenizer")
@ApiType
public class Tokenizer {
    @DocReference(value = "F:Aspose.Html.LS.Parser.Tokenizer.reader")
    @Internal2
    private CharReader reader;
    @DocReference(value = "F:Aspose.Html.LS.Parser.Tokenizer.currentState")
    @Internal2
    private int currentState;
    @DocReference(value = "F:Aspose.Html.LS.Parser.Tokenizer.returnState")
    @Internal2
    private int returnState;
    @DocReference(value = "F:Aspose.Html.LS.Parser.Tokenizer.emitPending")
    @Internal2
    private Token emitPending;
    @DocReference(value = "F:Aspose.Html.LS.Parser.Tokenizer.isEmitPending")
    @Internal2
    private boolean isEmitPending = false;
    @DocReference(value = "F:Aspose.Html.LS.Parser.Tokenizer.doctypePending")
    @Internal2
    private Token.Doctype doctypePending;
    @DocReference(value = "F:Aspose.Html.LS.Parser.Tokenizer.commentPending")
    @Internal2
    private Token.Comment2 commentPending;
    @DocReference(value = "F:Aspose.Html.LS.Parser.Tokenizer.tagPending")
    @Internal2
    private Token.AbstractTag tagPending;
    @DocReference(value = "F:Aspose.Html.LS.Parser.Tokenizer.lastToken")
    @Internal2
    private Token lastToken;
    @DocReference(value = "F:Aspose.Html.LS.Parser.Tokenizer.errorHandler")
    @Internal2
    private ErrorHandler errorHandler;
    @DocReference(value = "F:Aspose.Html.LS.Parser.Tokenizer.characterTokenBuffer")
    @Internal2
    private TextBuilder2 characterTokenBuffer;
    @DocReference(value = "F:Aspose.Html.LS.Parser.Tokenizer.temporaryBuffer")
    @Internal2
    private TextBuilder2 temporaryBuffer;
    @DocReference(value = "F:Aspose.Html.LS.Parser.Tokenizer.selfClosingFlagAcknowledged")
    @Internal2
    private boolean selfClosingFlagAcknowledged = true;
    @DocReference(value = "F:Aspose.Html.LS.Parser.Tokenizer.characterReferenceCode")
    @Internal2
    private int characterReferenceCode;
    @DocReference(value = "F:Aspose.Html.LS.Parser.Tokenizer.lastStartTag")
    @Internal2
    private String lastStartTag;

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.#ctor(ILSInput,DOMErrorHandler)")
    @Exported
    public Tokenizer(InputSource2 input, ErrorHandler handler) {
        reader = new CharReader(input);
        currentState = 0;
        errorHandler = handler;
        characterTokenBuffer = (TextBuilder2) ObjectFactory.getInstance().create();
        temporaryBuffer = (TextBuilder2) ObjectFactory.getInstance().create();
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.AcknowledgeSelfClosingFlag()")
    @Exported
    public final void acknowledgeSelfClosingFlag() {
        selfClosingFlagAcknowledged = true;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.CharacterReferenceError(string)")
    private void characterReferenceError(String error) {
        if (errorHandler != null) {
            errorHandler.handleError(new DomError((byte) 2, StringHelper.format("Invalid character reference: {0}", new Object[]{error}), "", null, null, new DomLocator(reader.getLine(), reader.getColumn(), reader.current(), -1L, null, null)));
        }
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.CreateCommentPending()")
    @Exported
    public final void createCommentPending() {
        commentPending = Token.allocateComment();
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.CreateDoctypePending()")
    @Exported
    public final void createDoctypePending() {
        doctypePending = Token.allocateDoctype();
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.CreateTagPending(bool)")
    @Exported
    public final void createTagPending(boolean beginTag) {
        if (beginTag) {
            tagPending = Token.allocateStartTag();
        } else {
            tagPending = Token.allocateEndTag();
        }
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.Emit(String)")
    @Exported
    public final void emit(String data) {
        characterTokenBuffer.append(data);
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.Emit(Token)")
    @Exported
    public final void emit(Token token) {
        emitPending = token;
        isEmitPending = true;
        // 0: start tag, 1: end tag
        if (token.getType() == 0) {
            Token.StartTag start = (Token.StartTag) token;
            lastStartTag = start.getName();
            if (start.SelfClosing)
                selfClosingFlagAcknowledged = false;
        } else if (token.getType() == 1) {
            Token.EndTag end = (Token.EndTag) token;
        }
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.Emit(char)")
    @Exported
    public final void emit(char data) {
        characterTokenBuffer.append(data);
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.Emit(int)")
    @Exported
    public final void emit(int data) {
        characterTokenBuffer.append((char) data);
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.EmitCommentPending()")
    @Exported
    public final void emitCommentPending() {
        emit(commentPending);
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.EmitDoctypePending()")
    @Exported
    public final void emitDoctypePending() {
        emit(doctypePending);
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.EmitTagPending()")
    @Exported
    public final void emitTagPending() {
        tagPending.finaliseTag(errorHandler);
        emit(tagPending);
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.Error(TokenizerState)")
    @Exported
    public final void error(int state) {
        if (errorHandler != null) {
            errorHandler.handleError(new DomError((byte) 2, StringHelper.format("Unexpected character '{0}' in input state [{1}]", new Object[]{Integer.valueOf(reader.current()), EnumHelper.getName(TokenizerState.class, state)}), "", null, null, new DomLocator(reader.getLine(), reader.getColumn(), reader.current(), -1L, null, null)));
        }
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.Error(string)")
    @Exported
    public final void error(String errorMsg) {
        if (errorHandler != null) {
            errorHandler.handleError(new DomError((byte) 1, errorMsg, "", null, null, new DomLocator(reader.getLine(), reader.getColumn(), reader.current(), -1L, null, null)));
        }
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.IsAppropriateEndTagToken()")
    @Exported
    public final boolean isAppropriateEndTagToken() {
        if (lastStartTag == null)
            return false;
        return StringHelper.equals(tagPending.getName(), lastStartTag);
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.Read()")
    @Exported
    public final Token read() {
        if (!selfClosingFlagAcknowledged) {
            error("Self closing flag is not acknowledged.");
            selfClosingFlagAcknowledged = true;
        }
        temporaryBuffer.setLength(0);
        characterTokenBuffer.setLength(0);
        if (lastToken != null) {
            Token.release(lastToken);
            lastToken = null;
        }
        // currentState holds TokenizerState values
        while (!isEmitPending) {
            switch (currentState) {
                case 0: { // data
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            emit(Token.EOF);
                            continue;
                        case '\u0000':
                            error(currentState);
                            emit(c);
                            continue;
                        case '&':
                            returnState = 0;
                            currentState = 67;
                            continue;
                        case '<':
                            currentState = 1;
                            continue;
                        default:
                            emit(c);
                            continue;
                    }
                }
                case 1: { // tag open
                    int c = reader.read();
                    switch (c) {
                        case '!':
                            currentState = 14;
                            continue;
                        case '/':
                            currentState = 4;
                            continue;
                        case '?':
                            createCommentPending();
                            currentState = 13;
                            continue;
                        default:
                            if (CharUtils.isLetter(c)) {
                                createTagPending(true);
                                tagPending.appendToName((char) c);
                                currentState = 2;
                                continue;
                            }
                            error(currentState);
                            emit('<');
                            currentState = 0;
                            reader.unread();
                            continue;
                    }
                }
                case 2: { // tag name
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            continue;
                        case '\u0000':
                            error(currentState);
                            tagPending.appendToName('\ufffd');
                            continue;
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            currentState = 5;
                            continue;
                        case '/':
                            currentState = 3;
                            continue;
                        case '>':
                            emitTagPending();
                            currentState = 0;
                            continue;
                        default:
                            tagPending.appendToName((char) c);
                            continue;
                    }
                }
                case 3: // self-closing start tag
                    switch (reader.read()) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '>':
                            tagPending.SelfClosing = true;
                            emitTagPending();
                            currentState = 0;
                            continue;
                        default:
                            error(currentState);
                            currentState = 5;
                            reader.unread();
                            continue;
                    }
                case 4: { // end tag open
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            emit("</");
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '>':
                            error(currentState);
                            currentState = 0;
                            continue;
                        default:
                            if (CharUtils.isLetter(c)) {
                                createTagPending(false);
                                tagPending.appendToName((char) c);
                                currentState = 2;
                                continue;
                            }
                            error(currentState);
                            createCommentPending();
                            currentState = 13;
                            continue;
                    }
                }
                case 5: { // before attribute name
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000': {
                            error(currentState);
                            tagPending.newAttribute().Name.append('\ufffd');
                            currentState = 6;
                            continue;
                        }
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            continue;
                        case '"':
                        case '\'':
                        case '<':
                        case '=':
                            error(currentState);
                            break;
                        case '/':
                            currentState = 3;
                            continue;
                        case '>':
                            emitTagPending();
                            currentState = 0;
                            continue;
                        default:
                            break;
                    }
                    Token.AbstractTag.TagAttribute pending = tagPending.newAttribute();
                    char name = (char) c;
                    if (!CharUtil.isLowerCase(name)) {
                        name = CharUtil.toLowerCase(name);
                    }
                    pending.Name.append(name);
                    currentState = 6;
                    continue;
                }
                case 6: { // attribute name
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000': {
                            error(currentState);
                            tagPending.PendingAttribute.Name.append('\ufffd');
                            continue;
                        }
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            currentState = 7;
                            continue;
                        case '"':
                        case '\'':
                        case '<':
                            error(currentState);
                            break;
                        case '/':
                            currentState = 3;
                            continue;
                        case '=':
                            currentState = 8;
                            continue;
                        case '>':
                            emitTagPending();
                            currentState = 0;
                            continue;
                        default:
                            break;
                    }
                    char name = (char) c;
                    if (!CharUtil.isLowerCase(name)) {
                        name = CharUtil.toLowerCase(name);
                    }
                    tagPending.PendingAttribute.Name.append(name);
                    continue;
                }
                case 7: { // after attribute name
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000': {
                            error(currentState);
                            tagPending.newAttribute().Name.append('\ufffd');
                            currentState = 6;
                            continue;
                        }
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            continue;
                        case '"':
                        case '\'':
                        case '<':
                            error(currentState);
                            break;
                        case '/':
                            currentState = 3;
                            continue;
                        case '=':
                            currentState = 8;
                            continue;
                        case '>':
                            emitTagPending();
                            currentState = 0;
                            continue;
                        default:
                            break;
                    }
                    Token.AbstractTag.TagAttribute pending = tagPending.newAttribute();
                    char name = (char) c;
                    if (!CharUtil.isLowerCase(name)) {
                        name = CharUtil.toLowerCase(name);
                    }
                    pending.Name.append(name);
                    currentState = 6;
                    continue;
                }
                case 8: { // before attribute value
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000': {
                            error(currentState);
                            tagPending.PendingAttribute.Value.append('\ufffd');
                            currentState = 9;
                            continue;
                        }
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            continue;
                        case '"':
                            currentState = 11;
                            continue;
                        case '&':
                            currentState = 9;
                            reader.unread();
                            continue;
                        case '\'':
                            currentState = 10;
                            continue;
                        case '<':
                        case '=':
                        case '`':
                            error(currentState);
                            break;
                        case '>':
                            emitTagPending();
                            currentState = 0;
                            continue;
                        default:
                            break;
                    }
                    tagPending.PendingAttribute.Value.append((char) c);
                    currentState = 9;
                    continue;
                }
                case 9: { // attribute value (unquoted)
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000': {
                            error(currentState);
                            tagPending.PendingAttribute.Value.append('\ufffd');
                            continue;
                        }
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            currentState = 5;
                            continue;
                        case '"':
                        case '\'':
                        case '<':
                        case '=':
                        case '`':
                            error(currentState);
                            break;
                        case '&':
                            returnState = currentState;
                            currentState = 67;
                            continue;
                        case '>':
                            emitTagPending();
                            currentState = 0;
                            continue;
                        default:
                            break;
                    }
                    tagPending.PendingAttribute.Value.append((char) c);
                    continue;
                }
                case 10: { // attribute value (single-quoted)
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000': {
                            error(currentState);
                            tagPending.PendingAttribute.Value.append('\ufffd');
                            continue;
                        }
                        case '&':
                            returnState = currentState;
                            currentState = 67;
                            continue;
                        case '\'':
                            currentState = 12;
                            continue;
                        default: {
                            tagPending.PendingAttribute.Value.append((char) c);
                            continue;
                        }
                    }
                }
                case 11: { // attribute value (double-quoted)
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000': {
                            error(currentState);
                            tagPending.PendingAttribute.Value.append('\ufffd');
                            continue;
                        }
                        case '"':
                            currentState = 12;
                            continue;
                        case '&':
                            returnState = currentState;
                            currentState = 67;
                            continue;
                        default: {
                            tagPending.PendingAttribute.Value.append((char) c);
                            continue;
                        }
                    }
                }
                case 12: // after attribute value (quoted)
                    switch (reader.read()) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            currentState = 5;
                            continue;
                        case '/':
                            currentState = 3;
                            continue;
                        case '>':
                            emitTagPending();
                            currentState = 0;
                            continue;
                        default:
                            error(currentState);
                            currentState = 5;
                            reader.unread();
                            continue;
                    }
                case 13: { // bogus comment
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            currentState = 0;
                            emitCommentPending();
                            continue;
                        case '\u0000':
                            commentPending.append('\ufffd');
                            continue;
                        case '>':
                            emitCommentPending();
                            currentState = 0;
                            continue;
                        default:
                            commentPending.append((char) c);
                            continue;
                    }
                }
                case 14: // markup declaration open
                    if (reader.matches("--")) {
                        createCommentPending();
                        currentState = 15;
                        continue;
                    }
                    if (reader.matchesIgnoreCase("DOCTYPE")) {
                        currentState = 21;
                        continue;
                    }
                    if (reader.matches("[CDATA[")) {
                        currentState = 37;
                        continue;
                    }
                    error(currentState);
                    createCommentPending();
                    currentState = 13;
                    continue;
                case 15: { // comment start
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            emitCommentPending();
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000':
                            error(currentState);
                            commentPending.append('\ufffd');
                            currentState = 16;
                            continue;
                        case '-':
                            currentState = 17;
                            continue;
                        case '>':
                            error(currentState);
                            emitCommentPending();
                            currentState = 0;
                            continue;
                        default:
                            commentPending.append((char) c);
                            currentState = 16;
                            continue;
                    }
                }
                case 16: { // comment
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            emitCommentPending();
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000':
                            error(currentState);
                            commentPending.append('\ufffd');
                            continue;
                        case '-':
                            currentState = 18;
                            continue;
                        default:
                            commentPending.append((char) c);
                            continue;
                    }
                }
                case 17: { // comment start dash
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            emitCommentPending();
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000':
                            error(currentState);
                            commentPending.append('-');
                            commentPending.append('\ufffd');
                            currentState = 16;
                            continue;
                        case '-':
                            currentState = 19;
                            continue;
                        case '>':
                            error(currentState);
                            emitCommentPending();
                            currentState = 0;
                            continue;
                        default:
                            commentPending.append('-');
                            commentPending.append((char) c);
                            continue;
                    }
                }
                case 18: { // comment end dash
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            emitCommentPending();
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000':
                            error(currentState);
                            commentPending.append('-');
                            commentPending.append('\ufffd');
                            currentState = 16;
                            continue;
                        case '-':
                            currentState = 19;
                            continue;
                        default:
                            commentPending.append('-');
                            commentPending.append((char) c);
                            currentState = 16;
                            continue;
                    }
                }
                case 19: { // comment end
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            emitCommentPending();
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000':
                            error(currentState);
                            commentPending.append('-');
                            commentPending.append('\ufffd');
                            currentState = 16;
                            continue;
                        case '!':
                            error(currentState);
                            currentState = 20;
                            continue;
                        case '-':
                            error(currentState);
                            commentPending.append('-');
                            continue;
                        case '>':
                            emitCommentPending();
                            currentState = 0;
                            continue;
                        default:
                            commentPending.append('-');
                            commentPending.append('-');
                            commentPending.append((char) c);
                            currentState = 16;
                            continue;
                    }
                }
                case 20: { // comment end bang
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            emitCommentPending();
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000':
                            error(currentState);
                            commentPending.append("--!");
                            commentPending.append('\ufffd');
                            currentState = 16;
                            continue;
                        case '-':
                            commentPending.append("--!");
                            currentState = 18;
                            continue;
                        case '>':
                            emitCommentPending();
                            currentState = 0;
                            continue;
                        default:
                            commentPending.append("--!");
                            commentPending.append((char) c);
                            currentState = 16;
                            continue;
                    }
                }
                case 21: // doctype
                    switch (reader.read()) {
                        case -1:
                            error(currentState);
                            createDoctypePending();
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '\t':
                        case '\n':
                        case '\f':
                        case ' ':
                            currentState = 22;
                            continue;
                        default:
                            error(currentState);
                            currentState = 22;
                            reader.unread();
                            continue;
                    }
                case 22: { // before doctype name
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            createDoctypePending();
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '\u0000':
                            error(currentState);
                            createDoctypePending();
                            doctypePending.appendToName('\ufffd');
                            currentState = 23;
                            continue;
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            continue;
                        case '>':
                            error(currentState);
                            createDoctypePending();
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        default: {
                            createDoctypePending();
                            char name = (char) c;
                            if (!CharUtil.isLowerCase(name)) {
                                name = CharUtil.toLowerCase(name);
                            }
                            doctypePending.appendToName(name);
                            currentState = 23;
                            continue;
                        }
                    }
                }
                case 23: { // doctype name
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '\u0000':
                            error(currentState);
                            doctypePending.appendToName('\ufffd');
                            continue;
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            currentState = 24;
                            continue;
                        case '>':
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        default: {
                            char name = (char) c;
                            if (!CharUtil.isLowerCase(name)) {
                                name = CharUtil.toLowerCase(name);
                            }
                            doctypePending.appendToName(name);
                            continue;
                        }
                    }
                }
                case 24: // after doctype name
                    switch (reader.read()) {
                        case -1:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '\t':
                        case '\n':
                        case '\f':
                        case ' ':
                            continue;
                        case '>':
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        default:
                            if (reader.matchesKeyword("PUBLIC")) {
                                currentState = 26;
                                continue;
                            }
                            if (reader.matchesKeyword("SYSTEM")) {
                                currentState = 32;
                                continue;
                            }
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            currentState = 25;
                            continue;
                    }
                case 25: // bogus doctype
                    switch (reader.read()) {
                        case -1:
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '>':
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        default:
                            continue;
                    }
                case 26: // after doctype public keyword
                    switch (reader.read()) {
                        case -1:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            currentState = 27;
                            continue;
                        case '"':
                            error(currentState);
                            doctypePending.setEmptyPublicIdentifier();
                            currentState = 28;
                            continue;
                        case '\'':
                            error(currentState);
                            doctypePending.setEmptyPublicIdentifier();
                            currentState = 29;
                            continue;
                        case '>':
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        default:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            currentState = 25;
                            continue;
                    }
                case 27: // before doctype public identifier
                    switch (reader.read()) {
                        case -1:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            continue;
                        case '"':
                            doctypePending.setEmptyPublicIdentifier();
                            currentState = 28;
                            continue;
                        case '\'':
                            doctypePending.setEmptyPublicIdentifier();
                            currentState = 29;
                            continue;
                        case '>':
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        default:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            currentState = 25;
                            continue;
                    }
                case 28: { // doctype public identifier (double-quoted)
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '\u0000':
                            error(currentState);
                            doctypePending.appendToPublicIdentifier('\ufffd');
                            continue;
                        case '"':
                            currentState = 30;
                            continue;
                        case '>':
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        default:
                            doctypePending.appendToPublicIdentifier((char) c);
                            continue;
                    }
                }
                case 29: { // doctype public identifier (single-quoted)
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '\u0000':
                            error(currentState);
                            doctypePending.appendToPublicIdentifier('\ufffd');
                            continue;
                        case '\'':
                            currentState = 30;
                            continue;
                        case '>':
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        default:
                            doctypePending.appendToPublicIdentifier((char) c);
                            continue;
                    }
                }
                case 30: // after doctype public identifier
                    switch (reader.read()) {
                        case -1:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            currentState = 31;
                            continue;
                        case '"':
                            error(currentState);
                            doctypePending.setEmptySystemIdentifier();
                            currentState = 34;
                            continue;
                        case '\'':
                            error(currentState);
                            doctypePending.setEmptySystemIdentifier();
                            currentState = 35;
                            continue;
                        case '>':
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        default:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 25;
                            continue;
                    }
                case 31: // between doctype public and system identifiers
                    switch (reader.read()) {
                        case -1:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            continue;
                        case '"':
                            error(currentState);
                            doctypePending.setEmptySystemIdentifier();
                            currentState = 34;
                            continue;
                        case '\'':
                            error(currentState);
                            doctypePending.setEmptySystemIdentifier();
                            currentState = 35;
                            continue;
                        case '>':
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        default:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            currentState = 25;
                            continue;
                    }
                case 32: // after doctype system keyword
                    switch (reader.read()) {
                        case -1:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            currentState = 33;
                            continue;
                        case '"':
                            error(currentState);
                            doctypePending.setEmptySystemIdentifier();
                            currentState = 34;
                            continue;
                        case '\'':
                            error(currentState);
                            doctypePending.setEmptySystemIdentifier();
                            currentState = 35;
                            continue;
                        case '>':
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        default:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            currentState = 25;
                            continue;
                    }
                case 33: // before doctype system identifier
                    switch (reader.read()) {
                        case -1:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            continue;
                        case '"':
                            error(currentState);
                            doctypePending.setEmptySystemIdentifier();
                            currentState = 34;
                            continue;
                        case '\'':
                            error(currentState);
                            doctypePending.setEmptySystemIdentifier();
                            currentState = 35;
                            continue;
                        case '>':
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        default:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            currentState = 25;
                            continue;
                    }
                case 34: { // doctype system identifier (double-quoted)
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '\u0000':
                            error(currentState);
                            doctypePending.appendToSystemIdentifier('\ufffd');
                            continue;
                        case '"':
                            currentState = 36;
                            continue;
                        case '>':
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        default:
                            doctypePending.appendToSystemIdentifier((char) c);
                            continue;
                    }
                }
                case 35: { // doctype system identifier (single-quoted)
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '\u0000':
                            error(currentState);
                            doctypePending.appendToSystemIdentifier('\ufffd');
                            continue;
                        case '\'':
                            currentState = 36;
                            continue;
                        case '>':
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        default:
                            doctypePending.appendToSystemIdentifier((char) c);
                            continue;
                    }
                }
                case 36: // after doctype system identifier
                    switch (reader.read()) {
                        case -1:
                            error(currentState);
                            doctypePending.ForceQuirks = true;
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            continue;
                        case '>':
                            emitDoctypePending();
                            currentState = 0;
                            continue;
                        default:
                            error(currentState);
                            currentState = 25;
                            continue;
                    }
                case 37: { // CDATA section
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            continue;
                        case ']':
                            currentState = 38;
                            continue;
                        default:
                            emit(c);
                            continue;
                    }
                }
                case 38: // CDATA section bracket
                    switch (reader.read()) {
                        case ']':
                            currentState = 39;
                            continue;
                        default:
                            emit(']');
                            reader.unread();
                            currentState = 37;
                            continue;
                    }
                case 39: // CDATA section end
                    switch (reader.read()) {
                        case '>':
                            currentState = 0;
                            continue;
                        case ']':
                            emit(']');
                            continue;
                        default:
                            emit(']');
                            reader.unread();
                            currentState = 37;
                            continue;
                    }
                case 40: { // RCDATA
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            emit(Token.EOF);
                            continue;
                        case '\u0000':
                            error(currentState);
                            emit('\ufffd');
                            continue;
                        case '&':
                            returnState = 40;
                            currentState = 67;
                            continue;
                        case '<':
                            currentState = 41;
                            continue;
                        default:
                            emit(c);
                            continue;
                    }
                }
                case 41: // RCDATA less-than sign
                    switch (reader.read()) {
                        case '/':
                            currentState = 42;
                            continue;
                        default:
                            emit('<');
                            currentState = 40;
                            reader.unread();
                            continue;
                    }
                case 42: { // RCDATA end tag open
                    int c = reader.read();
                    if (CharUtils.isLetter(c)) {
                        createTagPending(false);
                        temporaryBuffer.setLength(0);
                        tagPending.appendToName((char) c);
                        temporaryBuffer.append((char) c);
                        currentState = 43;
                        continue;
                    }
                    emit("</");
                    currentState = 40;
                    reader.unread();
                    continue;
                }
                case 43: { // RCDATA end tag name
                    int c = reader.read();
                    switch (c) {
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            if (isAppropriateEndTagToken()) {
                                currentState = 5;
                                continue;
                            }
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            reader.unread();
                            currentState = 40;
                            continue;
                        case '/':
                            if (isAppropriateEndTagToken()) {
                                currentState = 3;
                                continue;
                            }
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            reader.unread();
                            currentState = 40;
                            continue;
                        case '>':
                            if (isAppropriateEndTagToken()) {
                                emitTagPending();
                                currentState = 0;
                                continue;
                            }
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            reader.unread();
                            currentState = 40;
                            continue;
                        default:
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            reader.unread();
                            currentState = 40;
                            continue;
                    }
                }
                case 44: { // script data
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            emit(Token.EOF);
                            continue;
                        case '\u0000':
                            error(currentState);
                            emit('\ufffd');
                            continue;
                        case '<':
                            currentState = 45;
                            continue;
                        default:
                            emit(c);
                            continue;
                    }
                }
                case 45: // script data less-than sign
                    switch (reader.read()) {
                        case '!':
                            emit("<!");
                            currentState = 48;
                            continue;
                        case '/':
                            currentState = 46;
                            continue;
                        default:
                            emit("<");
                            currentState = 44;
                            reader.unread();
                            continue;
                    }
                case 46: { // script data end tag open
                    int c = reader.read();
                    if (CharUtils.isLetter(c)) {
                        createTagPending(false);
                        temporaryBuffer.setLength(0);
                        tagPending.appendToName((char) c);
                        temporaryBuffer.append((char) c);
                        currentState = 47;
                        continue;
                    }
                    emit("</");
                    currentState = 44;
                    reader.unread();
                    continue;
                }
                case 47: { // script data end tag name
                    int c = reader.read();
                    switch (c) {
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            if (isAppropriateEndTagToken()) {
                                currentState = 5;
                                continue;
                            }
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            currentState = 44;
                            reader.unread();
                            continue;
                        case '/':
                            if (isAppropriateEndTagToken()) {
                                currentState = 3;
                                continue;
                            }
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            currentState = 44;
                            reader.unread();
                            continue;
                        case '>':
                            if (isAppropriateEndTagToken()) {
                                emitTagPending();
                                currentState = 0;
                                continue;
                            }
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            currentState = 44;
                            reader.unread();
                            continue;
                        default:
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            currentState = 44;
                            reader.unread();
                            continue;
                    }
                }
                case 48: // script data escape start
                    switch (reader.read()) {
                        case '-':
                            emit('-');
                            currentState = 49;
                            continue;
                        default:
                            currentState = 44;
                            reader.unread();
                            continue;
                    }
                case 49: // script data escape start dash
                    switch (reader.read()) {
                        case '-':
                            emit('-');
                            currentState = 50;
                            continue;
                        default:
                            currentState = 44;
                            reader.unread();
                            continue;
                    }
                case 50: { // script data escaped dash dash
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000':
                            error(currentState);
                            emit('\ufffd');
                            currentState = 51;
                            continue;
                        case '-':
                            emit((char) c);
                            continue;
                        case '<':
                            currentState = 53;
                            continue;
                        case '>':
                            emit((char) c);
                            currentState = 44;
                            continue;
                        default:
                            emit((char) c);
                            currentState = 51;
                            continue;
                    }
                }
                case 51: { // script data escaped
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000':
                            error(currentState);
                            emit('\ufffd');
                            continue;
                        case '-':
                            emit((char) c);
                            currentState = 52;
                            continue;
                        case '<':
                            currentState = 53;
                            continue;
                        default:
                            emit((char) c);
                            continue;
                    }
                }
                case 52: { // script data escaped dash
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000':
                            error(currentState);
                            emit('\ufffd');
                            currentState = 51;
                            continue;
                        case '-':
                            emit((char) c);
                            currentState = 50;
                            continue;
                        case '<':
                            currentState = 53;
                            continue;
                        default:
                            currentState = 51;
                            emit((char) c);
                            continue;
                    }
                }
                case 53: { // script data escaped less-than sign
                    int c = reader.read();
                    switch (c) {
                        case '/':
                            currentState = 54;
                            continue;
                        default:
                            if (CharUtils.isLetter(c)) {
                                temporaryBuffer.setLength(0);
                                temporaryBuffer.append((char) c);
                                emit(StringHelper.concat(new Object[]{"<", Character.valueOf((char) c)}));
                                currentState = 56;
                                continue;
                            }
                            emit('<');
                            currentState = 51;
                            reader.unread();
                            continue;
                    }
                }
                case 54: { // script data escaped end tag open
                    int c = reader.read();
                    if (CharUtils.isLetter(c)) {
                        createTagPending(false);
                        temporaryBuffer.setLength(0);
                        tagPending.appendToName((char) c);
                        temporaryBuffer.append((char) c);
                        currentState = 55;
                        continue;
                    }
                    currentState = 51;
                    emit("</");
                    reader.unread();
                    continue;
                }
                case 55: { // script data escaped end tag name
                    int c = reader.read();
                    switch (c) {
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            if (isAppropriateEndTagToken()) {
                                currentState = 5;
                                continue;
                            }
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            reader.unread();
                            currentState = 51;
                            continue;
                        case '/':
                            if (isAppropriateEndTagToken()) {
                                currentState = 3;
                                continue;
                            }
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            reader.unread();
                            currentState = 51;
                            continue;
                        case '>':
                            if (isAppropriateEndTagToken()) {
                                emitTagPending();
                                currentState = 0;
                                continue;
                            }
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            reader.unread();
                            currentState = 51;
                            continue;
                        default:
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            reader.unread();
                            currentState = 51;
                            continue;
                    }
                }
                case 56: { // script data double escape start
                    int c = reader.read();
                    switch (c) {
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                        case '/':
                        case '>':
                            if (StringHelper.equals(temporaryBuffer.toString(), "script")) {
                                currentState = 57;
                            } else {
                                currentState = 51;
                            }
                            emit((char) c);
                            continue;
                        default:
                            if (CharUtils.isLetter(c)) {
                                temporaryBuffer.append(CharUtil.toLowerCase((char) c));
                                emit((char) c);
                                continue;
                            }
                            currentState = 51;
                            reader.unread();
                            continue;
                    }
                }
                case 57: { // script data double escaped
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000':
                            error(currentState);
                            emit('\ufffd');
                            continue;
                        case '-':
                            emit((char) c);
                            currentState = 58;
                            continue;
                        case '<':
                            emit((char) c);
                            currentState = 60;
                            continue;
                        default:
                            emit((char) c);
                            continue;
                    }
                }
                case 58: { // script data double escaped dash
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            continue;
                        case '\u0000':
                            error(currentState);
                            emit('\ufffd');
                            currentState = 57;
                            continue;
                        case '-':
                            emit((char) c);
                            currentState = 59;
                            continue;
                        case '<':
                            emit((char) c);
                            currentState = 60;
                            continue;
                        default:
                            emit((char) c);
                            currentState = 57;
                            continue;
                    }
                }
                case 59: { // script data double escaped dash dash
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            error(currentState);
                            currentState = 0;
                            reader.unread();
                            continue;
                        case '\u0000':
                            error(currentState);
                            emit('\ufffd');
                            currentState = 57;
                            continue;
                        case '-':
                            emit((char) c);
                            continue;
                        case '<':
                            emit((char) c);
                            currentState = 60;
                            continue;
                        case '>':
                            emit((char) c);
                            currentState = 44;
                            continue;
                        default:
                            emit((char) c);
                            currentState = 57;
                            continue;
                    }
                }
                case 60: // script data double escaped less-than sign
                    switch (reader.read()) {
                        case '/':
                            temporaryBuffer.setLength(0);
                            currentState = 61;
                            emit('/');
                            continue;
                        default:
                            currentState = 57;
                            reader.unread();
                            continue;
                    }
                case 61: { // script data double escape end
                    int c = reader.read();
                    switch (c) {
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                        case '/':
                        case '>':
                            if (StringHelper.equals(temporaryBuffer.toString(), "script")) {
                                currentState = 51;
                            } else {
                                currentState = 57;
                            }
                            emit((char) c);
                            continue;
                        default:
                            if (CharUtils.isLetter(c)) {
                                temporaryBuffer.append(CharUtil.toLowerCase((char) c));
                                emit((char) c);
                                continue;
                            }
                            currentState = 57;
                            reader.unread();
                            continue;
                    }
                }
                case 62: { // RAWTEXT
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            emit(Token.EOF);
                            continue;
                        case '\u0000':
                            error(currentState);
                            emit('\ufffd');
                            continue;
                        case '<':
                            currentState = 64;
                            continue;
                        default:
                            emit(c);
                            continue;
                    }
                }
                case 63: { // PLAINTEXT
                    int c = reader.read();
                    switch (c) {
                        case -1:
                            emit(Token.EOF);
                            continue;
                        case '\u0000':
                            error(currentState);
                            emit('\ufffd');
                            continue;
                        default:
                            emit(c);
                            continue;
                    }
                }
                case 64: // RAWTEXT less-than sign
                    switch (reader.read()) {
                        case '/':
                            currentState = 65;
                            continue;
                        default:
                            currentState = 62;
                            emit('<');
                            reader.unread();
                            continue;
                    }
                case 65: { // RAWTEXT end tag open
                    int c = reader.read();
                    if (CharUtils.isLetter(c)) {
                        createTagPending(false);
                        temporaryBuffer.setLength(0);
                        tagPending.appendToName((char) c);
                        temporaryBuffer.append((char) c);
                        currentState = 66;
                        continue;
                    }
                    emit("</");
                    currentState = 62;
                    reader.unread();
                    continue;
                }
                case 66: { // RAWTEXT end tag name
                    int c = reader.read();
                    switch (c) {
                        case '\t':
                        case '\n':
                        case '\f':
                        case '\r':
                        case ' ':
                            if (isAppropriateEndTagToken()) {
                                currentState = 5;
                                continue;
                            }
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            currentState = 62;
                            reader.unread();
                            continue;
                        case '/':
                            if (isAppropriateEndTagToken()) {
                                currentState = 3;
                                continue;
                            }
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            currentState = 62;
                            reader.unread();
                            continue;
                        case '>':
                            if (isAppropriateEndTagToken()) {
                                emitTagPending();
                                currentState = 0;
                                continue;
                            }
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            currentState = 62;
                            reader.unread();
                            continue;
                        default:
                            if (CharUtils.isLetter(c)) {
                                tagPending.appendToName((char) c);
                                temporaryBuffer.append((char) c);
                                continue;
                            }
                            emit("</" + temporaryBuffer);
                            currentState = 62;
                            reader.unread();
                            continue;
                    }
                }
                case 67: { // character reference
                    temporaryBuffer.setLength(0);
                    temporaryBuffer.append('&');
                    int c = reader.read();
                    switch (c) {
                        case -1:
                        case '\t':
                        case '\n':
                        case '\f':
                        case ' ':
                        case '&':
                        case '<':
                            reader.unread();
                            currentState = 74;
                            continue;
                        case '#': {
                            temporaryBuffer.append((char) c);
                            currentState = 68;
                            continue;
                        }
                        default: {
                            if (!CharUtils.isAlphanumericAscii(c)) {
                                reader.unread();
                                currentState = 74;
                                continue;
                            }
                            temporaryBuffer.append((char) c);
                            int next;
                            while ((next = reader.peek()) != -1 && next >= '0' && next <= '9' || next >= 'A' && next <= 'Z'
                                    || next >= 'a' && next <= 'z') {
                                temporaryBuffer.append((char) reader.read());
                            }
                            if (reader.peek() == ';') {
                                temporaryBuffer.append((char) reader.read());
                            }
                            String name = temporaryBuffer.substring(1, temporaryBuffer.charAt(temporaryBuffer.length() - 1) == ';' ? temporaryBuffer.length() - 1 : temporaryBuffer.length());
                            char[][] value = {null};
                            int notFound = !NamedCharacterReferences.tryGetValue(name, value) ? 1 : 0;
                            char[] replacement = value[0];
                            if (notFound != 0) {
                                if (temporaryBuffer.length() > 1) {
                                    characterReferenceError(StringHelper.format("Character reference '{0}' is invalid", new Object[]{temporaryBuffer}));
                                }
                                currentState = 74;
                                continue;
                            }
                            int following = reader.peek();
                            // inside an attribute value, a reference without ';' followed by '=' or an alphanumeric stays literal
                            if (11 != returnState && 10 != returnState && 9 != returnState
                                    || temporaryBuffer.charAt(temporaryBuffer.length() - 1) == ';' || following
                                    != '=' && (following < '0' || following > '9') && (following < 'A' || following > 'Z')
                                    && (following < 'a' || following > 'z')) {
                                if (temporaryBuffer.charAt(temporaryBuffer.length() - 1) != ';') {
                                    characterReferenceError(StringHelper.format("Character reference '{0}' is invalid", new Object[]{temporaryBuffer}));
                                }
                                temporaryBuffer.setLength(0);
                                temporaryBuffer.append(replacement);
                                currentState = 74;
                                continue;
                            }
                            currentState = 74;
                            continue;
                        }
                    }
                }
                case 68: { // numeric character reference
                    characterReferenceCode = 0;
                    int c = reader.read();
                    switch (c) {
                        case 'X':
                        case 'x': {
                            temporaryBuffer.append((char) c);
                            currentState = 69;
                            continue;
                        }
                        default:
                            reader.unread();
                            currentState = 70;
                            continue;
                    }
                }
                case 69: { // hexadecimal character reference start
                    int c = reader.read();
                    if (c >= '0' && c <= '9' || c >= 'A' && c <= 'F' || c >= 'a' && c <= 'f') {
                        reader.unread();
                        currentState = 71;
                        continue;
                    }
                    characterReferenceError("hexadecimal character reference is not invalid");
                    reader.unread();
                    currentState = 74;
                    continue;
                }
                case 70: { // decimal character reference start
                    int c = reader.read();
                    if (c >= '0' && c <= '9') {
                        reader.unread();
                        currentState = 72;
                        continue;
                    }
                    characterReferenceError("decimal character reference is not invalid");
                    reader.unread();
                    currentState = 74;
                    continue;
                }
                case 71: { // hexadecimal character reference
                    int c = reader.read();
                    if (c >= '0' && c <= '9') {
                        characterReferenceCode *= 16;
                        characterReferenceCode += c - 48;
                        continue;
                    }
                    if (c >= 'A' && c <= 'F') {
                        characterReferenceCode *= 16;
                        characterReferenceCode += c - 55;
                        continue;
                    }
                    if (c >= 'a' && c <= 'f') {
                        characterReferenceCode *= 16;
                        characterReferenceCode += c - 87;
                        continue;
                    }
                    if (c == ';') {
                        currentState = 73;
                        continue;
                    }
                    characterReferenceError("hexadecimal character reference is not invalid");
                    reader.unread();
                    currentState = 73;
                    continue;
                }
                case 72: { // decimal character reference
                    int c = reader.read();
                    if (c >= '0' && c <= '9') {
                        characterReferenceCode *= 10;
                        characterReferenceCode += c - 48;
                        continue;
                    }
                    if (c == ';') {
                        currentState = 73;
                        continue;
                    }
                    characterReferenceError("decimal character reference is not invalid");
                    reader.unread();
                    currentState = 73;
                    continue;
                }
                case 73: // numeric character reference end; replaced codes are checked again on the next pass
                    switch (characterReferenceCode) {
                        case 0:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 65533;
                            continue;
                        case 128:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8364;
                            continue;
                        case 130:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8218;
                            continue;
                        case 131:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 402;
                            continue;
                        case 132:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8222;
                            continue;
                        case 133:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8230;
                            continue;
                        case 134:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8224;
                            continue;
                        case 135:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8225;
                            continue;
                        case 136:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 710;
                            continue;
                        case 137:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8240;
                            continue;
                        case 138:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 352;
                            continue;
                        case 139:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8249;
                            continue;
                        case 140:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 338;
                            continue;
                        case 142:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 381;
                            continue;
                        case 145:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8216;
                            continue;
                        case 146:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8217;
                            continue;
                        case 147:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8220;
                            continue;
                        case 148:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8221;
                            continue;
                        case 149:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8226;
                            continue;
                        case 150:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8211;
                            continue;
                        case 151:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8212;
                            continue;
                        case 152:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 732;
                            continue;
                        case 153:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8482;
                            continue;
                        case 154:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 353;
                            continue;
                        case 155:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 8250;
                            continue;
                        case 156:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 339;
                            continue;
                        case 158:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 382;
                            continue;
                        case 159:
                            characterReferenceError("numeric character reference is not invalid");
                            characterReferenceCode = 376;
                            continue;
                        default: {
                            if (55296 <= characterReferenceCode && characterReferenceCode <= 57343 || characterReferenceCode > 1114111) {
                                characterReferenceError("numeric character reference is not invalid");
                                characterReferenceCode = 65533;
                            }
                            if (1 <= characterReferenceCode && characterReferenceCode <= 8 || 13 <= characterReferenceCode && characterReferenceCode <= 31
                                    || 127 <= characterReferenceCode && characterReferenceCode <= 159
                                    || 64976 <= characterReferenceCode && characterReferenceCode <= 65007 || 11 == characterReferenceCode
                                    || 65534 == characterReferenceCode || 65535 == characterReferenceCode || 131070 == characterReferenceCode
                                    || 131071 == characterReferenceCode || 196606 == characterReferenceCode || 196607 == characterReferenceCode
                                    || 262142 == characterReferenceCode || 262143 == characterReferenceCode || 327678 == characterReferenceCode
                                    || 327679 == characterReferenceCode || 393214 == characterReferenceCode || 393215 == characterReferenceCode
                                    || 458750 == characterReferenceCode || 458751 == characterReferenceCode || 524286 == characterReferenceCode
                                    || 524287 == characterReferenceCode || 589822 == characterReferenceCode || 589823 == characterReferenceCode
                                    || 655358 == characterReferenceCode || 655359 == characterReferenceCode || 720894 == characterReferenceCode
                                    || 720895 == characterReferenceCode || 786430 == characterReferenceCode || 786431 == characterReferenceCode
                                    || 851966 == characterReferenceCode || 851967 == characterReferenceCode || 917502 == characterReferenceCode
                                    || 917503 == characterReferenceCode || 983038 == characterReferenceCode || 983039 == characterReferenceCode
                                    || 1048574 == characterReferenceCode || 1048575 == characterReferenceCode || 1114110 == characterReferenceCode
                                    || 1114111 == characterReferenceCode) {
                                characterReferenceError("numeric character reference is not invalid");
                            }
                            temporaryBuffer.setLength(0);
                            if (Character.isSupplementaryCodePoint(characterReferenceCode)) {
                                temporaryBuffer.append(Character.toChars(characterReferenceCode));
                            } else {
                                temporaryBuffer.append((char) characterReferenceCode);
                            }
                            currentState = 74;
                            continue;
                        }
                    }
                case 74: // flush the character reference to the output or the attribute value
                    if (11 != returnState && 10 != returnState && 9 != returnState) {
                        emit(temporaryBuffer.toString());
                    } else {
                        tagPending.PendingAttribute.Value.append((Object) temporaryBuffer);
                    }
                    currentState = returnState;
                    continue;
                default:
                    continue;
            }
        }
        if (characterTokenBuffer.length() > 0) {
            lastToken = Token.allocateCharacter(characterTokenBuffer.toString());
            return lastToken;
        }
        isEmitPending = false;
        lastToken = emitPending;
        return emitPending;
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.ResetInsertionPoint()")
    @Exported
    public final void resetInsertionPoint() {
        reader.reset();
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.SaveInsertionPoint()")
    @Exported
    public final void saveInsertionPoint() {
        reader.mark();
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.SkipIfMatch(string)")
    @Exported
    public final boolean skipIfMatch(String s) {
        return reader.matches(s);
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.Transition(TokenizerState)")
    @Exported
    public final void transition(int s) {
        currentState = s;
    }

    @DocReference(value = "M:Aspose.Html.LS.Parser.Tokenizer.Write(string)")
    @Exported
    public final void write(String data) {
        reader.insert(data);
    }
}
