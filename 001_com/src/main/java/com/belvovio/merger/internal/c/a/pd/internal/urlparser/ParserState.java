/*
 * Defines the steps of the URL parsing machine: one abstract process method, plus one shared
 * instance of each concrete state that callers pass to BasicUrlParser.transition or as a state
 * override. BasicUrlParser.parse calls process on its current state once per advance of the
 * InputReader. It passes itself so the state can edit the buffer, flags and URL record, switch
 * state, terminate or fail. schemeStart is where parse begins unless a non-null override is
 * supplied.
 */
package com.belvovio.merger.internal.c.a.pd.internal.urlparser;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.url.InputReader;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.AuthorityState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.CannotBeABaseUrlPathState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.FileHostState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.FileSlashState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.FileState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.FragmentState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.HostState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.HostnameState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.NoSchemeState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.PathOrAuthorityState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.PathStartState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.PathState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.PortState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.QueryState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.RelativeSlashState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.RelativeState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.SchemeStartState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.SchemeState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.SpecialAuthorityIgnoreSlashesState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.SpecialAuthoritySlashesState;
import com.belvovio.merger.internal.c.a.pd.internal.urlstates.SpecialRelativeOrAuthorityState;

/**
 * Each constant below is one instance shared by every parser, so a process call finds the data of
 * the parse in progress through its urlParser argument, such as the buffer, the flags and the URL
 * record.
 */
@AbstractMarker
@DocReference(name = "T:Aspose.Html.URL.BasicUrlParser.ParserState")
@ApiType
public abstract class ParserState {

	/**
	 * Runs one step for the reader's current position. Right after this returns, the caller's loop
	 * checks for termination and then stops if the reader is at its end. A state that needs the
	 * next code point therefore just returns, while one that must stop early calls terminate or
	 * failure on urlParser.
	 */
	@AbstractMarker
	@Exported
	@DocReference(name = "M:Aspose.Html.URL.BasicUrlParser.ParserState.Process(BasicUrlParser,InputReader)")
	public abstract void process(BasicUrlParser urlParser, InputReader reader);

	/**
	 * Each constant is built once when ParserState is initialised. Its concrete class extends this
	 * type, and Java allows that class to be constructed while this class's own static initialiser
	 * is still running on the same thread.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.Authority")
	public static final ParserState authority = new AuthorityState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.CannotBeABaseUrlPath")
	public static final ParserState cannotBeABaseUrlPath = new CannotBeABaseUrlPathState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.File")
	public static final ParserState file = new FileState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.FileHost")
	public static final ParserState fileHost = new FileHostState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.FileSlash")
	public static final ParserState fileSlash = new FileSlashState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.Fragment")
	public static final ParserState fragment = new FragmentState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.Host")
	public static final ParserState host = new HostState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.Hostname")
	public static final ParserState hostname = new HostnameState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.NoScheme")
	public static final ParserState noScheme = new NoSchemeState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.Path")
	public static final ParserState path = new PathState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.PathOrAuthority")
	public static final ParserState pathOrAuthority = new PathOrAuthorityState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.PathStart")
	public static final ParserState pathStart = new PathStartState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.Port")
	public static final ParserState port = new PortState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.Query")
	public static final ParserState query = new QueryState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.Relative")
	public static final ParserState relative = new RelativeState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.RelativeSlash")
	public static final ParserState relativeSlash = new RelativeSlashState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.Scheme")
	public static final ParserState scheme = new SchemeState();

	/**
	 * parse starts here whenever the override it receives is null; transition can also select it
	 * like any other constant.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.SchemeStart")
	public static final ParserState schemeStart = new SchemeStartState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.SpecialAuthorityIgnoreSlashes")
	public static final ParserState specialAuthorityIgnoreSlashes = new SpecialAuthorityIgnoreSlashesState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.SpecialAuthoritySlashes")
	public static final ParserState specialAuthoritySlashes = new SpecialAuthoritySlashesState();

	@Exported
	@Constant
	@Static
	@DocReference(name = "F:Aspose.Html.URL.BasicUrlParser.ParserState.SpecialRelativeOrAuthority")
	public static final ParserState specialRelativeOrAuthority = new SpecialRelativeOrAuthorityState();
}
