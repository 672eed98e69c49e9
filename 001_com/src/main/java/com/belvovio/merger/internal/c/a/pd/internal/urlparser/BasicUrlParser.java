/*
 * Parses a URL string into a UrlRecordData by running a state machine. parse cleans the input,
 * then repeatedly advances an InputReader and hands itself and the reader to the current
 * ParserState. That state edits the URL record, the text buffer and the flags through the public
 * methods here. A state changes the next state with transition, stops the loop with terminate, or
 * ends the parse with an empty ParseResult through failure. The buffer, flags, state and result
 * are instance fields reset by every parse call, so one instance can run only one parse at a time.
 */
package com.belvovio.merger.internal.c.a.pd.internal.urlparser;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.ObjectFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.EncodingUtils;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ErrorHandler;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.textutils.CharUtils;
import com.belvovio.merger.internal.c.a.pd.internal.url.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.url.InputReader;
import com.belvovio.merger.internal.c.a.pd.internal.url.ParseResult;
import com.belvovio.merger.internal.c.a.pd.internal.url.UrlRecordData;

/**
 * reportError, which parse uses for validation problems, comes from the superclass; the
 * package-private constructor passes it an ErrorHandler.
 */
@DocReference(name = "T:Aspose.Html.URL.BasicUrlParser.BasicUrlParser")
@ApiType
public class BasicUrlParser extends Enumerable {

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.AtFlag")
	public final boolean getAtFlag() {
		return this.atFlag;
	}

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.AtFlag")
	public final void setAtFlag(boolean value) {
		this.atFlag = value;
	}

	/**
	 * parse resets this to false before the first state runs, as it does bracketFlag and
	 * passwordTokenSeenFlag; after that, only the setter changes it.
	 */
	private boolean atFlag;

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.BaseUrl")
	public final UrlRecordData getBaseUrl() {
		return this.baseUrl;
	}

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.BaseUrl")
	private void setBaseUrl(UrlRecordData value) {
		this.baseUrl = value;
	}

	private UrlRecordData baseUrl;

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.BracketFlag")
	public final boolean getBracketFlag() {
		return this.bracketFlag;
	}

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.BracketFlag")
	public final void setBracketFlag(boolean value) {
		this.bracketFlag = value;
	}

	private boolean bracketFlag;

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.Encoding")
	public final Encoding2 getEncoding() {
		return this.encoding;
	}

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.Encoding")
	public final void setEncoding(Encoding2 value) {
		this.encoding = value;
	}

	private Encoding2 encoding;

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.FileProtocolAdded")
	public final boolean getFileProtocolAdded() {
		return this.fileProtocolAdded;
	}

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.FileProtocolAdded")
	public final void setFileProtocolAdded(boolean value) {
		this.fileProtocolAdded = value;
	}

	/**
	 * parse never touches this flag or documentUrl, so a value set before or during one call is
	 * still there on the next.
	 */
	private boolean fileProtocolAdded;

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.IsBufferEmpty")
	public final boolean isBufferEmpty() {
		// This reads the pooled buffer, which parse assigns; on an instance that has never parsed,
		// the field is still null.
		return this.buffer.getLength() == 0;
	}

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.IsDocumentUrl")
	public final boolean getDocumentUrl() {
		return this.documentUrl;
	}

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.IsDocumentUrl")
	public final void setDocumentUrl(boolean value) {
		this.documentUrl = value;
	}

	private boolean documentUrl;

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.PasswordTokenSeenFlag")
	public final boolean getPasswordTokenSeenFlag() {
		return this.passwordTokenSeenFlag;
	}

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.PasswordTokenSeenFlag")
	public final void setPasswordTokenSeenFlag(boolean value) {
		this.passwordTokenSeenFlag = value;
	}

	private boolean passwordTokenSeenFlag;

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.StateOverride")
	public final ParserState getStateOverride() {
		return this.stateOverride;
	}

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.StateOverride")
	private void setStateOverride(ParserState value) {
		this.stateOverride = value;
	}

	/**
	 * This holds the override given to the five-argument parse, or the TypeCast default passed by
	 * the shorter overloads. parse also starts the machine in it when it is non-null, and states
	 * can read it through the getter.
	 */
	private ParserState stateOverride;

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.Url")
	public final UrlRecordData getUrl() {
		return this.url;
	}

	@PropertyMarker
	@ApiType
	@DocReference(name = "P:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.Url")
	private void setUrl(UrlRecordData value) {
		this.url = value;
	}

	@Internal2
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.buffer")
	private TextBuilder2 buffer;

	@Internal2
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.currentState")
	private ParserState state;

	@Internal2
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.result")
	private ParseResult<UrlRecordData> result;

	@Internal2
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.terminate")
	private boolean terminated;

	private UrlRecordData url;

	@ApiType
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.#ctor()")
	public BasicUrlParser() {
	}

	@ApiType
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.#ctor(DOMErrorHandler)")
	BasicUrlParser(ErrorHandler errorHandler) {
		super(errorHandler);
	}

	@ApiType
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.Append(string)")
	public final void append(String value) {
		this.buffer.append(value);
	}

	@ApiType
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.AppendCurrentCodepoint(InputReader)")
	public final void appendCurrentCodepoint(InputReader reader) {
		// This overload passes skipEncoding as false.
		appendCurrentCodepoint(reader, false);
	}

	@ApiType
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.AppendCurrentCodepoint(InputReader,bool)")
	public final void appendCurrentCodepoint(InputReader reader, boolean skipEncoding) {
		// The flag goes straight to InputReader.appendCurrent, which writes the reader's current
		// code point into the buffer.
		reader.appendCurrent(this.buffer, skipEncoding);
	}

	@ApiType
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.ClearBuffer()")
	public final void clearBuffer() {
		// Truncating keeps the same pooled builder instead of replacing it.
		this.buffer.setLength(0);
	}

	@ApiType
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.Failure()")
	public final void failure() {
		// The no-argument ParseResult is what failure returns. Setting terminated makes parse
		// return it as soon as the current process call finishes.
		this.result = new ParseResult<UrlRecordData>();
		terminate();
	}

	@ApiType
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.GetBuffer()")
	public final String getBuffer() {
		return this.buffer.toString();
	}

	@Exported
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.Parse(string)")
	public final ParseResult<UrlRecordData> parse(String input) {
		// Each shorter overload fills its missing argument with TypeCast.defaultValue for that
		// type and forwards, ending in the five-argument form.
		return parse(input, (UrlRecordData) TypeCast.defaultValue(UrlRecordData.class));
	}

	@Exported
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.Parse(string,UrlRecord)")
	public final ParseResult<UrlRecordData> parse(String input, UrlRecordData baseUrl) {
		return parse(input, baseUrl, (Encoding2) TypeCast.defaultValue(Encoding2.class));
	}

	@Exported
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.Parse(string,UrlRecord,Encoding)")
	public final ParseResult<UrlRecordData> parse(String input, UrlRecordData baseUrl, Encoding2 encoding) {
		return parse(input, baseUrl, encoding, (UrlRecordData) TypeCast.defaultValue(UrlRecordData.class));
	}

	@Exported
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.Parse(string,UrlRecord,Encoding,UrlRecord)")
	public final ParseResult<UrlRecordData> parse(String input, UrlRecordData baseUrl, Encoding2 encoding, UrlRecordData urlRecord) {
		return parse(input, baseUrl, encoding, urlRecord, (ParserState) TypeCast.defaultValue(ParserState.class));
	}

	@Exported
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.Parse(string,UrlRecord,Encoding,UrlRecord,ParserState)")
	public final ParseResult<UrlRecordData> parse(String input, UrlRecordData baseUrl, Encoding2 encoding, UrlRecordData urlRecord, ParserState stateOverride) {
		// These are stored first, so every state reached later can read them through the getters.
		setStateOverride(stateOverride);
		setBaseUrl(baseUrl);
		// Leading and trailing C0 controls and spaces are trimmed only when a new record is
		// created; a record passed in gets only the tab and newline removal below.
		if (urlRecord == null) {
			setUrl(new UrlRecordData());
			// Remove any leading and trailing C0 code points from input.
			int s = 0, e = input.length() - 1;
			// s stops at the first character that is kept; if every character is a control or a
			// space, it ends at input.length().
			for (; s < input.length() && CharUtils.isC0ControlOrSpace(input.charAt(s)); s++);

			// The backward scan is skipped for all-control input, which leaves e at the last
			// index.
			if (s != input.length()) {
				for (; e > -1 && CharUtils.isC0ControlOrSpace(input.charAt(e)); e--);
			}

			// For example, " x " gives s=1 and e=1, so a substring starting at 1 with e - s + 1 =
			// 1 characters gives "x". For "   ", s equals the length, so input becomes empty.
			// Empty input leaves s=0 and e=-1, which equals length-1, so nothing is reported.
			if ((s > 0) || (e != input.length() - 1)) {
				// Validation error.
				input = (s == input.length()) ? StringHelper.Empty : StringHelper.substring(input, s, e - s + 1);
				reportError("Unexpected symbol during url parsing.");
			}
		} else {
			setUrl(urlRecord);
		}

		// Remove all ASCII tab or newline from input.
		if (StringHelper.indexOfAny(input, new char[] { 0x9, 0xa, 0xd }) != -1) {
			reportError("Unexpected symbol during url parsing.");
			// This local builder shadows the field; the pooled buffer is not acquired until
			// further down.
			TextBuilder2 buffer = new TextBuilder2();
			for (int i = 0; i < input.length(); i++) {
				if (!CharUtils.isAsciiTabOrNewline(input.charAt(i))) {
					buffer.append(input.charAt(i));
				}
			}

			input = buffer.toString();
		}

		InputReader reader = new InputReader(input);
		// When no non-null override is given, the machine begins at schemeStart.
		state = (stateOverride != null) ? stateOverride : ParserState.schemeStart;
		// A null encoding falls back to EncodingUtils' default; otherwise the given encoding is
		// mapped through getOutputEncoding before the states see it.
		setEncoding((encoding == null) ? EncodingUtils.getDefaultEncoding() : EncodingUtils.getOutputEncoding(encoding));
		buffer = (TextBuilder2) ObjectFactory.getInstance().acquire();
		// These per-parse flags and the termination state are cleared here, so values left by an
		// earlier call on this instance cannot leak in.
		setAtFlag(false);
		setBracketFlag(false);
		setPasswordTokenSeenFlag(false);
		terminated = false;
		result = null;
		// The reader is reset once, then advanced at the top of each pass, so every process call
		// sees a newly advanced position.
		reader.reset();
		while (true) {
			reader.advance();
			state.process(this, reader);
			// Termination is checked before the end test, so a terminate issued at the last
			// position still returns result rather than the URL.
			if (terminated) {
				return result;
			}

			// The end test comes after processing, so the state also runs for the position at
			// which the reader reaches its end. Because the loop always runs at least once, even
			// empty input gets one process call.
			if (reader.isAtEnd()) {
				break;
			}
		}

		ObjectFactory.getInstance().release(buffer);
		// On success, the result wraps the record passed in or the one created above, as edited by
		// the states.
		return new ParseResult<UrlRecordData>(getUrl());
	}

	@ApiType
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.Prepend(string)")
	public final void prepend(String value) {
		// This inserts at index 0, ahead of what the buffer already holds.
		this.buffer.insert(0, value);
	}

	@ApiType
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.Replace(int,char)")
	public final void replace(int s, char c) {
		this.buffer.setCharAt(s, c);
	}

	@ApiType
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.Terminate()")
	public final void terminate() {
		// This only sets the flag; parse sees it once the current process call returns, so the
		// rest of that state's work still runs.
		this.terminated = true;
	}

	@ApiType
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.BasicUrlParser.Transition(ParserState)")
	public final void transition(ParserState value) {
		// The change takes effect on the next pass of the loop in parse, which advances the reader
		// and then calls the new state.
		this.state = value;
	}
}
