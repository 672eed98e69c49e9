/*
 * Models a media type string of the form type/subtype with optional key=value parameters, and maps
 * between such types and dotted file extensions. The constructor runs a small character state
 * machine over its input, filling the type and subtype fields and a parameter list. Equality,
 * hashing and the text form built by toString look only at type and subtype. fromFileExtension
 * looks an extension up in a fixed table that the static initializer fills, then parses the stored
 * string through the constructor. extractFileExtension goes the other way through a smaller table
 * produced by initMimeToExtMap behind a Lazy wrapper, and the static conversion and operator
 * methods are thin wrappers over the constructor, toString and equals.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.constants.MimeTypeConstants;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiConversion;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOperator;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Lazy;
import com.belvovio.merger.internal.c.a.pd.internal.common.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.ParameterList;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IEquatable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextReader2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringComparers;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Represents Mime type
 */
@Api
@Exported
@DocReference(exact = true,
	kind = "origin",
	ret = "",
	overload = "",
	shortName = "",
	sig = "",
	reference = "T:Aspose.Html.MimeType")
public class MimeType implements IEquatable<MimeType> {

	/**
	 * Holds the key/value pairs read after the first ';' of the constructor input, in the order
	 * they were found. It is assigned only in the constructor, and equals, hashCode and toString
	 * never read it, so two instances that differ only in their parameters compare equal and print
	 * the same.
	 */
	@Internal2
	@Constant
	@DocReference(reference = "F:Aspose.Html.MimeType.@params")
	private final ParameterList params;
	/**
	 * Reverse table from a type/subtype string to a single dotted extension, wrapped in Lazy with
	 * a Producer that calls initMimeToExtMap. The fileExtensionMap next to it is instead filled
	 * directly during class initialization. It lists far fewer types than fileExtensionMap, so
	 * many types that fromFileExtension can return have no entry here, and extractFileExtension
	 * gives an empty string for them.
	 */
	@Internal2
	@Constant
	@Static
	@DocReference(reference = "F:Aspose.Html.MimeType.MimeToExtMap")
	private static final Lazy<Dictionary2<String, String>> MimeToExtMap;

	/**
	 * Forward table from a dotted extension such as ".pdf" to a type/subtype string, filled once
	 * in the static initializer and read only by fromFileExtension. Several extensions share a
	 * value, for example ".jpe", ".jpeg" and ".jpg" all give "image/jpeg", so the table cannot be
	 * turned around one to one.
	 */
	@Internal2
	@Constant
	@Static
	@DocReference(reference = "F:Aspose.Html.MimeType.fileExtensionMap")
	private static final Dictionary2<String, String> fileExtensionMap;

	/**
	 * Everything after the first '/' up to the first ';', kept exactly as read with no trimming or
	 * case change. Later '/' characters stay in it, so "a/b/c" gives "b/c", and "text/html ;x=1"
	 * gives "html " with its trailing space. It is empty when the input has no '/'.
	 */
	@Internal2
	@Constant
	@DocReference(reference = "F:Aspose.Html.MimeType.subtype")
	private final java.lang.String subtype;

	/**
	 * Everything before the first '/' of the constructor input, kept as read. When the input has
	 * no '/', the whole string lands here, including any ';' and parameter text, so "text;a=b"
	 * gives a type of "text;a=b" and an empty subtype.
	 */
	@Internal2
	@Constant
	@DocReference(reference = "F:Aspose.Html.MimeType.type")
	private final java.lang.String type;


	/**
	 * Gets the subtype of mime.
	 */
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true,
		kind = "origin",
		ret = "",
		overload = "",
		shortName = "",
		sig = "",
		reference = "P:Aspose.Html.MimeType.SubType")
	public final java.lang.String getSubType() {
		return this.subtype;
	}

	/**
	 * Gets the type of mime.
	 */
	@Api
	@PropertyMarker
	@Exported
	@DocReference(exact = true,
		kind = "origin",
		ret = "",
		overload = "",
		shortName = "",
		sig = "",
		reference = "P:Aspose.Html.MimeType.Type")
	public final java.lang.String getType() {
		return this.type;
	}

	/**
	 * Create an instance of the MimeType class
	 * 
	 * @param mimeString a string that represents a mime type
	 */
	@Api
	@Exported
	@DocReference(exact = true,
		kind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		ret = "",
		overload = "M:Aspose.Html.MimeType.#ctor(#1)",
		shortName = "M:Aspose.Html.MimeType.#ctor",
		sig = "",
		reference = "M:Aspose.Html.MimeType.#ctor(string)")
	public MimeType(java.lang.String mimeString) {

		// parses "type/subtype;key=value;..."
		final int stSave = 1;
		// The outer states only move forward. stSave collects the type, stEqu collects the subtype
		// after the first '/', and stParam hands the rest of the input to the nested key/value
		// loop. Once that nested loop runs it drains the reader, so the outer loop ends on its
		// next read.
		final int stEqu = 2;
		final int stParam = 3;


		// Reused for every parameter pair. Each is built one character at a time with
		// StringHelper.appendChar and reset to empty right after its pair is added to params.
		java.lang.String key;
		java.lang.String value;

		// The builders for type and subtype are turned into the final fields only after the reader
		// has been released, so both final fields are assigned exactly once on every path that
		// finishes.
		TextBuilder2 sbType = new TextBuilder2(), sbSub = new TextBuilder2();
		// Must exist before the loop starts because the stParam branch adds to it; an input with
		// no ';' after the '/' leaves it empty.
		this.params = new ParameterList();

		int state = stSave;
		{
			// The reader is released in the finally block below, so it is disposed even when
			// reading throws part way through.
			TextReader2 tr = new TextReader2(mimeString);
			try {
				char c;
				while ((c = (char) tr.read()) != '\uffff') {

					switch (state) {
						case stSave:
							// In stSave every character other than '/' belongs to the type; the
							// first '/' only switches state and is not stored anywhere.
							if (c != '/') {
								sbType.append(c);
							} else {
								state = stEqu;
							}
							break;
						case stEqu:
							// In stEqu every character other than ';' belongs to the subtype,
							// including spaces and further '/' characters; the first ';' switches
							// state and is dropped.
							if (c != ';') {
								sbSub.append(c);
							} else {
								// The next character is read by the outer loop, reaches the
								// stParam case and is not stored, because that case starts reading
								// afresh. With "text/html; charset=utf-8" the skipped character is
								// the space, and the inner loop sees "charset=utf-8".
								state = stParam;
							}
							break;
						case stParam: {
								final int stKey = 1;
								final int stValue = 2;
								// The inner machine has two states. stKey builds the key until '='
								// or ';', and stValue builds the value until ';'. Nothing is
								// trimmed, so spaces around keys and values are kept.
								int stateP = stKey;
								state = stKey;
								key = StringHelper.Empty;
								value = StringHelper.Empty;
								while ((c = (char) tr.read()) != '\uffff') {

									switch (stateP) {
										case stKey:
											// '=' moves on to the value. A ';' while still in the
											// key adds the key with an empty value. Tracing "a/b;
											// x;y=1", the inner loop sees "x;y=1", adds ("x","")
											// at the ';', then reads y, '=', 1 and is left in
											// stValue at the end.
											if (c == '=') {
												stateP = stValue;
											} else if (c == ';') {
												params.add(key, value);
												key = StringHelper.Empty;
												value = StringHelper.Empty;
											} else {
												key = StringHelper.appendChar(key, c);
											}
											break;
										case stValue:
											// A ';' closes the pair and returns to stKey. A
											// further '=' clears the value built so far, so the
											// text after the last '=' wins: "k=a=b" gives value
											// "b". Duplicate keys are each passed to params.add in
											// turn.
											if (c == ';') {
												params.add(key, value);
												key = StringHelper.Empty;
												value = StringHelper.Empty;
												stateP = stKey;
											} else if (c == '=') {
												value = StringHelper.Empty;
											} else {
												value = StringHelper.appendChar(value, c);
											}
											break;
										default:
									}
								}

								// At end of input only a pair still in the value state is added,
								// even with an empty value, as in a trailing "k=". A trailing key
								// with no '=' is not added: for "x/y; a;y" the inner loop sees
								// "a;y" and stores only ("a","").
								if (stateP == stValue) {
									params.add(key, value);
								}

							}
					}
				}
			} finally {
				// Releasing the reader here runs whether the loops finish or throw, before the
				// fields below are assigned.
				if (tr != null) {
					tr.dispose();
				}
			}
		}
		// toString on the builders fixes the parsed text. For "text/html; charset=utf-8" the type
		// is "text" and the subtype is "html".
		type = sbType.toString();
		subtype = sbSub.toString();
	}


	static {
		// The Producer's produce delegates to initMimeToExtMap, so the reverse table is built by
		// that method and handed to Lazy. getName returns a fixed descriptive string naming that
		// builder.
		MimeToExtMap = new Lazy<Dictionary2<java.lang.String, java.lang.String>>(new Producer() {
			public java.lang.String getName() {
				return "com.aspose.pdf.internal.Aspose.Html.MimeType.InitMimeToExtMap()";
			}

			public Dictionary2<java.lang.String, java.lang.String> produce() {
				return initMimeToExtMap();
			}

			// invoke returns the same table as produce, for callers that go through the untyped
			// Producer entry point.
			@Override
			public Object invoke() {
				return produce();
			}
		});

		// Built with the comparer from StringComparers.create(), which decides how keys are
		// matched. Every key below carries its leading dot, so a lookup must pass the extension
		// with its dot, as fromFileExtension does.
		fileExtensionMap = new Dictionary2<java.lang.String, java.lang.String>(StringComparers.create());
		fileExtensionMap.addItem(".3dm"	, "x-world/x-3dmf"							);
		fileExtensionMap.addItem(".3dmf"	, "x-world/x-3dmf"							);
		fileExtensionMap.addItem(".a"	, "application/octet-stream"				);
		fileExtensionMap.addItem(".aab"	, "application/x-authorware-bin"			);
		fileExtensionMap.addItem(".aam"	, "application/x-authorware-map"			);
		fileExtensionMap.addItem(".aas"	, "application/x-authorware-seg"			);
		fileExtensionMap.addItem(".abc"	, "text/vnd.abc"							);
		fileExtensionMap.addItem(".acgi"	, "text/html"								);
		fileExtensionMap.addItem(".afl"	, "video/animaflex"							);
		fileExtensionMap.addItem(".ai"	, "application/postscript"					);
		fileExtensionMap.addItem(".aif"	, "audio/aiff"								);
		fileExtensionMap.addItem(".aifc"	, "audio/aiff"								);
		fileExtensionMap.addItem(".aiff"	, "audio/aiff"								);
		fileExtensionMap.addItem(".aim"	, "application/x-aim"						);
		fileExtensionMap.addItem(".aip"	, "text/x-audiosoft-intra"					);
		fileExtensionMap.addItem(".ani"	, "application/x-navi-animation"			);
		fileExtensionMap.addItem(".aos"	, "application/x-nokia-9000-communicator-add-on-software");
		fileExtensionMap.addItem(".aps"	, "application/mime"						);
		fileExtensionMap.addItem(".arc"	, "application/octet-stream"				);
		fileExtensionMap.addItem(".arj"	, "application/arj"							);
		fileExtensionMap.addItem(".art"	, "image/x-jg"								);
		fileExtensionMap.addItem(".asf"	, "video/x-ms-asf"							);
		fileExtensionMap.addItem(".asm"	, "text/x-asm"								);
		fileExtensionMap.addItem(".asp"	, "text/asp"								);
		fileExtensionMap.addItem(".asx"	, "application/x-mplayer2"					);
		fileExtensionMap.addItem(".au"	, "audio/basic"								);
		fileExtensionMap.addItem(".avi"	, "video/avi"								);
		fileExtensionMap.addItem(".avs"	, "video/avs-video"							);
		fileExtensionMap.addItem(".bcpio"	, "application/x-bcpio"						);
		fileExtensionMap.addItem(".bin"	, "application/octet-stream"				);
		fileExtensionMap.addItem(".bm"	, "image/bmp"								);
		fileExtensionMap.addItem(".bmp"	, "image/bmp"								);
		fileExtensionMap.addItem(".boo"	, "application/book"						);
		fileExtensionMap.addItem(".book"	, "application/book"						);
		fileExtensionMap.addItem(".boz"	, "application/x-bzip2"						);
		fileExtensionMap.addItem(".bsh"	, "application/x-bsh"						);
		fileExtensionMap.addItem(".bz"	, "application/x-bzip"						);
		fileExtensionMap.addItem(".bz2"	, "application/x-bzip2"						);
		fileExtensionMap.addItem(".c"	, "text/plain"								);
		fileExtensionMap.addItem(".cat"	, "application/vnd.ms-pki.seccat"			);
		fileExtensionMap.addItem(".cc"	, "text/plain"								);
		fileExtensionMap.addItem(".ccad"	, "application/clariscad"					);
		fileExtensionMap.addItem(".cco"	, "application/x-cocoa"						);
		fileExtensionMap.addItem(".cdf"	, "application/cdf"							);
		fileExtensionMap.addItem(".cer"	, "application/x-x509-ca-cert"				);
		fileExtensionMap.addItem(".cha"	, "application/x-chat"						);
		fileExtensionMap.addItem(".chat"	, "application/x-chat"						);
		fileExtensionMap.addItem(".class"	, "application/java"							);
		fileExtensionMap.addItem(".com"	, "application/octet-stream"				);
		fileExtensionMap.addItem(".conf"	, "text/plain"								);
		fileExtensionMap.addItem(".cpio"	, "application/x-cpio"						);
		fileExtensionMap.addItem(".cpp"	, "text/x-c"								);
		fileExtensionMap.addItem(".cpt"	, "application/x-cpt"						);
		fileExtensionMap.addItem(".crl"	, "application/pkix-crl"					);
		fileExtensionMap.addItem(".crt"	, "application/x-x509-ca-cert"				);
		fileExtensionMap.addItem(".csh"	, "application/x-csh"						);
		fileExtensionMap.addItem(".css"	, "text/css"								);
		fileExtensionMap.addItem(".cxx"	, "text/plain"								);
		fileExtensionMap.addItem(".dcr"	, "application/x-director"					);
		fileExtensionMap.addItem(".deepv"	, "application/x-deepv"						);
		fileExtensionMap.addItem(".def"	, "text/plain"								);
		fileExtensionMap.addItem(".der"	, "application/x-x509-ca-cert"				);
		fileExtensionMap.addItem(".dif"	, "video/x-dv"								);
		fileExtensionMap.addItem(".dir"	, "application/x-director"					);
		fileExtensionMap.addItem(".dl"	, "video/dl"								);
		fileExtensionMap.addItem(".doc"	, "application/msword"						);
		fileExtensionMap.addItem(".dot"	, "application/msword"						);
		fileExtensionMap.addItem(".dp"	, "application/commonground"				);
		fileExtensionMap.addItem(".drw"	, "application/drafting"					);
		fileExtensionMap.addItem(".dump"	, "application/octet-stream"				);
		fileExtensionMap.addItem(".dv"	, "video/x-dv"								);
		fileExtensionMap.addItem(".dvi"	, "application/x-dvi"						);
		fileExtensionMap.addItem(".dwf"	, "model/vnd.dwf"							);
		fileExtensionMap.addItem(".dwg"	, "application/acad"						);
		fileExtensionMap.addItem(".dxf"	, "application/dxf"							);
		fileExtensionMap.addItem(".dxr"	, "application/x-director"					);
		fileExtensionMap.addItem(".el"	, "text/x-script.elisp"						);
		fileExtensionMap.addItem(".elc"	, "application/x-elc"						);
		fileExtensionMap.addItem(".env"	, "application/x-envoy"						);
		fileExtensionMap.addItem(".eps"	, "application/postscript"					);
		fileExtensionMap.addItem(".es"	, "application/x-esrehber"					);
		fileExtensionMap.addItem(".etx"	, "text/x-setext"							);
		fileExtensionMap.addItem(".evy"	, "application/envoy"						);
		fileExtensionMap.addItem(".exe"	, "application/octet-stream"				);
		fileExtensionMap.addItem(".f"	, "text/plain"								);
		fileExtensionMap.addItem(".f77"	, "text/x-fortran"							);
		fileExtensionMap.addItem(".f90"	, "text/plain"								);
		fileExtensionMap.addItem(".fdf"	, "application/vnd.fdf"						);
		fileExtensionMap.addItem(".fif"	, "image/fif"								);
		fileExtensionMap.addItem(".fli"	, "video/fli"								);
		fileExtensionMap.addItem(".flo"	, "image/florian"							);
		fileExtensionMap.addItem(".flx"	, "text/vnd.fmi.flexstor"					);
		fileExtensionMap.addItem(".fmf"	, "video/x-atomic3d-feature"				);
		fileExtensionMap.addItem(".for"	, "text/plain"								);
		fileExtensionMap.addItem(".fpx"	, "image/vnd.fpx"							);
		fileExtensionMap.addItem(".frl"	, "application/freeloader"					);
		fileExtensionMap.addItem(".funk"	, "audio/make"								);
		fileExtensionMap.addItem(".g"	, "text/plain"								);
		fileExtensionMap.addItem(".g3"	, "image/g3fax"								);
		fileExtensionMap.addItem(".gif"	, "image/gif"								);
		fileExtensionMap.addItem(".gl"	, "video/gl"								);
		fileExtensionMap.addItem(".gsd"	, "audio/x-gsm"								);
		fileExtensionMap.addItem(".gsm"	, "audio/x-gsm"								);
		fileExtensionMap.addItem(".gsp"	, "application/x-gsp"						);
		fileExtensionMap.addItem(".gss"	, "application/x-gss"						);
		fileExtensionMap.addItem(".gtar"	, "application/x-gtar"						);
		fileExtensionMap.addItem(".gz"	, "application/x-gzip"						);
		fileExtensionMap.addItem(".gzip"	, "application/x-gzip"						);
		fileExtensionMap.addItem(".h"	, "text/plain"								);
		fileExtensionMap.addItem(".hdf"	, "application/x-hdf"						);
		fileExtensionMap.addItem(".help"	, "application/x-helpfile"					);
		fileExtensionMap.addItem(".hgl"	, "application/vnd.hp-hpgl"					);
		fileExtensionMap.addItem(".hh"	, "text/plain"								);
		fileExtensionMap.addItem(".hlb"	, "text/x-script"							);
		fileExtensionMap.addItem(".hlp"	, "application/hlp"							);
		fileExtensionMap.addItem(".hpg"	, "application/vnd.hp-hpgl"				);
		fileExtensionMap.addItem(".hpgl"	, "application/vnd.hp-hpgl"					);
		fileExtensionMap.addItem(".hqx"	, "application/binhex"						);
		fileExtensionMap.addItem(".hta"	, "application/hta"							);
		fileExtensionMap.addItem(".htc"	, "text/x-component"						);
		fileExtensionMap.addItem(".htm"	, "text/html"								);
		fileExtensionMap.addItem(".html"	, "text/html"								);
		fileExtensionMap.addItem(".htmls"	, "text/html"								);
		fileExtensionMap.addItem(".xhtml"	, "application/xhtml+xml"					);
		fileExtensionMap.addItem(".htt"	, "text/webviewhtml"						);
		fileExtensionMap.addItem(".htx"	, "text/html"								);
		fileExtensionMap.addItem(".ice"	, "x-conference/x-cooltalk"					);
		fileExtensionMap.addItem(".ico"	, "image/x-icon"							);
		fileExtensionMap.addItem(".idc"	, "text/plain"								);
		fileExtensionMap.addItem(".ief"	, "image/ief"								);
		fileExtensionMap.addItem(".iefs"	, "image/ief"								);
		fileExtensionMap.addItem(".iges"	, "application/iges"						);
		fileExtensionMap.addItem(".igs"	, "application/iges"						);
		fileExtensionMap.addItem(".ima"	, "application/x-ima"						);
		fileExtensionMap.addItem(".imap"	, "application/x-httpd-imap"				);
		fileExtensionMap.addItem(".inf"	, "application/inf"							);
		fileExtensionMap.addItem(".ins"	, "application/x-internett-signup"			);
		fileExtensionMap.addItem(".ip"	, "application/x-ip2"						);
		fileExtensionMap.addItem(".isu"	, "video/x-isvideo"							);
		fileExtensionMap.addItem(".it"	, "audio/it"								);
		fileExtensionMap.addItem(".iv"	, "application/x-inventor"					);
		fileExtensionMap.addItem(".ivr"	, "i-world/i-vrml"							);
		fileExtensionMap.addItem(".ivy"	, "application/x-livescreen"				);
		fileExtensionMap.addItem(".jam"	, "audio/x-jam"								);
		fileExtensionMap.addItem(".jav"	, "text/plain"								);
		fileExtensionMap.addItem(".java"	, "text/plain"								);
		fileExtensionMap.addItem(".jcm"	, "application/x-java-commerce"				);
		fileExtensionMap.addItem(".jfif"	, "image/jpeg"								);
		fileExtensionMap.addItem(".jpe"	, "image/jpeg"								);
		fileExtensionMap.addItem(".jpeg"	, "image/jpeg"								);
		fileExtensionMap.addItem(".jpg"	, "image/jpeg"								);
		fileExtensionMap.addItem(".jps"	, "image/x-jps"								);
		// A forward lookup of ".js" gives "application/javascript". The reverse table maps both
		// that and "text/javascript" back to ".js".
		fileExtensionMap.addItem(".js"	, "application/javascript"					);
		fileExtensionMap.addItem(".jut"	, "image/jutvision"							);
		fileExtensionMap.addItem(".kar"	, "audio/midi"								);
		fileExtensionMap.addItem(".ksh"	, "application/x-ksh"						);
		fileExtensionMap.addItem(".la"	, "audio/nspaudio"							);
		fileExtensionMap.addItem(".lam"	, "audio/x-liveaudio"						);
		fileExtensionMap.addItem(".latex"	, "application/x-latex"						);
		fileExtensionMap.addItem(".lha"	, "application/lha"							);
		fileExtensionMap.addItem(".lhx"	, "application/octet-stream"				);
		fileExtensionMap.addItem(".list"	, "text/plain"								);
		fileExtensionMap.addItem(".lma"	, "audio/nspaudio"							);
		fileExtensionMap.addItem(".log"	, "text/plain"								);
		fileExtensionMap.addItem(".lsp"	, "application/x-lisp"						);
		fileExtensionMap.addItem(".lst"	, "text/plain"								);
		fileExtensionMap.addItem(".lsx"	, "text/x-la-asf"							);
		fileExtensionMap.addItem(".ltx"	, "application/x-latex"						);
		fileExtensionMap.addItem(".lzh"	, "application/x-lzh"						);
		fileExtensionMap.addItem(".lzx"	, "application/lzx"							);
		fileExtensionMap.addItem(".m"	, "text/plain"								);
		fileExtensionMap.addItem(".m1v"	, "video/mpeg"								);
		fileExtensionMap.addItem(".m2a"	, "audio/mpeg"								);
		fileExtensionMap.addItem(".m2v"	, "video/mpeg"								);
		fileExtensionMap.addItem(".m3u"	, "audio/x-mpequrl"							);
		fileExtensionMap.addItem(".man"	, "application/x-troff-man"					);
		fileExtensionMap.addItem(".map"	, "application/x-navimap"					);
		fileExtensionMap.addItem(".mar"	, "text/plain"								);
		fileExtensionMap.addItem(".mbd"	, "application/mbedlet"						);
		fileExtensionMap.addItem(".mc"	, "\tapplication/x-magic-cap-package-1.0"	);
		fileExtensionMap.addItem(".mcd"	, "application/mcad"						);
		fileExtensionMap.addItem(".mcf"	, "image/vasa"								);
		fileExtensionMap.addItem(".mcp"	, "application/netmc"						);
		fileExtensionMap.addItem(".me"	, "application/x-troff-me"					);
		fileExtensionMap.addItem(".mht"	, "message/rfc822"							);
		fileExtensionMap.addItem(".mhtml"	, "message/rfc822"							);
		fileExtensionMap.addItem(".mid"	, "audio/midi"								);
		fileExtensionMap.addItem(".midi"	, "audio/midi"								);
		fileExtensionMap.addItem(".mif"	, "application/x-frame"						);
		fileExtensionMap.addItem(".mime"	, "www/mime"								);
		fileExtensionMap.addItem(".mjf"	, "audio/x-vnd.audioexplosion.mjuicemediafile");
		fileExtensionMap.addItem(".mjpg"	, "video/x-motion-jpeg"						);
		fileExtensionMap.addItem(".mm"	, "application/x-meme"						);
		fileExtensionMap.addItem(".mme"	, "application/base64"						);
		fileExtensionMap.addItem(".mod"	, "audio/mod"								);
		fileExtensionMap.addItem(".moov"	, "video/quicktime"							);
		fileExtensionMap.addItem(".mov"	, "video/quicktime"							);
		fileExtensionMap.addItem(".movie"	, "video/x-sgi-movie"						);
		fileExtensionMap.addItem(".mp2"	, "audio/mpeg"								);
		fileExtensionMap.addItem(".mp3"	, "audio/mpeg3"								);
		fileExtensionMap.addItem(".mpa"	, "audio/mpeg"								);
		fileExtensionMap.addItem(".mpc"	, "application/x-project"					);
		fileExtensionMap.addItem(".mpe"	, "video/mpeg"								);
		fileExtensionMap.addItem(".mpeg"	, "video/mpeg"								);
		fileExtensionMap.addItem(".mpg"	, "video/mpeg"								);
		fileExtensionMap.addItem(".mpga"	, "audio/mpeg"								);
		fileExtensionMap.addItem(".mpp"	, "application/vnd.ms-project"				);
		fileExtensionMap.addItem(".mpt"	, "application/x-project"					);
		fileExtensionMap.addItem(".mpv"	, "application/x-project"					);
		fileExtensionMap.addItem(".mpx"	, "application/x-project"					);
		fileExtensionMap.addItem(".mrc"	, "application/marc"						);
		fileExtensionMap.addItem(".ms"	, "application/x-troff-ms"					);
		fileExtensionMap.addItem(".mv"	, "video/x-sgi-movie"						);
		fileExtensionMap.addItem(".my"	, "audio/make"								);
		fileExtensionMap.addItem(".mzz"	, "application/x-vnd.audioexplosion.mzz"	);
		fileExtensionMap.addItem(".nap"	, "image/naplps"							);
		fileExtensionMap.addItem(".naplps"	, "image/naplps"							);
		fileExtensionMap.addItem(".nc"	, "application/x-netcdf"					);
		fileExtensionMap.addItem(".ncm"	, "application/vnd.nokia.configuration-message");
		fileExtensionMap.addItem(".ncx"	, "application/x-dtbncx+xml"				);
		fileExtensionMap.addItem(".nif"	, "image/x-niff"							);
		fileExtensionMap.addItem(".niff"	, "image/x-niff"							);
		fileExtensionMap.addItem(".nix"	, "application/x-mix-transfer"				);
		fileExtensionMap.addItem(".nsc"	, "application/x-conference"				);
		fileExtensionMap.addItem(".nvd"	, "application/x-navidoc"					);
		fileExtensionMap.addItem(".o"	, "application/octet-stream"				);
		fileExtensionMap.addItem(".oda"	, "application/oda"							);
		fileExtensionMap.addItem(".omc"	, "application/x-omc"						);
		fileExtensionMap.addItem(".omcd"	, "application/x-omcdatamaker"				);
		fileExtensionMap.addItem(".omcr"	, "application/x-omcregerator"				);
		fileExtensionMap.addItem(".p"	, "text/x-pascal"							);
		fileExtensionMap.addItem(".p10"	, "application/pkcs10"						);
		fileExtensionMap.addItem(".p12"	, "application/pkcs-12"						);
		fileExtensionMap.addItem(".p7a"	, "application/x-pkcs7-signature"			);
		fileExtensionMap.addItem(".p7c"	, "application/pkcs7-mime"					);
		fileExtensionMap.addItem(".p7m"	, "application/pkcs7-mime"					);
		fileExtensionMap.addItem(".p7r"	, "application/x-pkcs7-certreqresp"			);
		fileExtensionMap.addItem(".p7s"	, "application/pkcs7-signature"				);
		fileExtensionMap.addItem(".part"	, "application/pro_eng"						);
		fileExtensionMap.addItem(".pas"	, "text/pascal"								);
		fileExtensionMap.addItem(".pbm"	, "image/x-portable-bitmap"					);
		fileExtensionMap.addItem(".pcl"	, "application/vnd.hp-pcl"					);
		fileExtensionMap.addItem(".pct"	, "image/x-pict"							);
		fileExtensionMap.addItem(".pcx"	, "image/x-pcx"								);
		fileExtensionMap.addItem(".pdb"	, "chemical/x-pdb"							);
		fileExtensionMap.addItem(".pdf"	, "application/pdf"							);
		fileExtensionMap.addItem(".pfunk"	, "audio/make"								);
		fileExtensionMap.addItem(".pgm"	, "image/x-portable-graymap"				);
		fileExtensionMap.addItem(".pic"	, "image/pict"								);
		fileExtensionMap.addItem(".pict"	, "image/pict"								);
		fileExtensionMap.addItem(".pkg"	, "application/x-newton-compatible-pkg"		);
		fileExtensionMap.addItem(".pko"	, "application/vnd.ms-pki.pko"				);
		fileExtensionMap.addItem(".pl"	, "text/plain"								);
		fileExtensionMap.addItem(".plx"	, "application/x-pixclscript"				);
		fileExtensionMap.addItem(".pm"	, "image/x-xpixmap"							);
		fileExtensionMap.addItem(".pm4"	, "application/x-pagemaker"					);
		fileExtensionMap.addItem(".pm5"	, "application/x-pagemaker"					);
		fileExtensionMap.addItem(".png"	, "image/png"								);
		fileExtensionMap.addItem(".pnm"	, "application/x-portable-anymap"			);
		fileExtensionMap.addItem(".pot"	, "application/mspowerpoint"				);
		fileExtensionMap.addItem(".pov"	, "model/x-pov"								);
		fileExtensionMap.addItem(".ppa"	, "application/vnd.ms-powerpoint"			);
		fileExtensionMap.addItem(".ppm"	, "image/x-portable-pixmap"					);
		fileExtensionMap.addItem(".pps"	, "application/mspowerpoint"				);
		fileExtensionMap.addItem(".ppt"	, "application/powerpoint"					);
		fileExtensionMap.addItem(".ppz"	, "application/mspowerpoint"				);
		fileExtensionMap.addItem(".pre"	, "application/x-freelance"					);
		fileExtensionMap.addItem(".prt"	, "application/pro_eng"						);
		fileExtensionMap.addItem(".ps"	, "application/postscript"					);
		fileExtensionMap.addItem(".psd"	, "application/octet-stream"				);
		fileExtensionMap.addItem(".pvu"	, "paleovu/x-pv"							);
		fileExtensionMap.addItem(".pwz"	, "application/vnd.ms-powerpoint"			);
		fileExtensionMap.addItem(".py"	, "text/x-script.phyton"					);
		fileExtensionMap.addItem(".pyc"	, "applicaiton/x-bytecode.python"			);
		fileExtensionMap.addItem(".qcp"	, "audio/vnd.qcelp"							);
		fileExtensionMap.addItem(".qd3"	, "x-world/x-3dmf"							);
		fileExtensionMap.addItem(".qd3d"	, "x-world/x-3dmf"							);
		fileExtensionMap.addItem(".qif"	, "image/x-quicktime"						);
		fileExtensionMap.addItem(".qt"	, "video/quicktime"							);
		fileExtensionMap.addItem(".qtc"	, "video/x-qtc"								);
		fileExtensionMap.addItem(".qti"	, "image/x-quicktime"						);
		fileExtensionMap.addItem(".qtif"	, "image/x-quicktime"						);
		fileExtensionMap.addItem(".ra"	, "audio/x-realaudio"						);
		fileExtensionMap.addItem(".ram"	, "audio/x-pn-realaudio"					);
		fileExtensionMap.addItem(".ras"	, "image/cmu-raster"						);
		fileExtensionMap.addItem(".rast"	, "image/cmu-raster"						);
		fileExtensionMap.addItem(".rexx"	, "text/x-script.rexx"						);
		fileExtensionMap.addItem(".rf"	, "image/vnd.rn-realflash"					);
		fileExtensionMap.addItem(".rgb"	, "image/x-rgb"								);
		fileExtensionMap.addItem(".rm"	, "audio/x-pn-realaudio"					);
		fileExtensionMap.addItem(".rmi"	, "audio/mid"								);
		fileExtensionMap.addItem(".rmm"	, "audio/x-pn-realaudio"					);
		fileExtensionMap.addItem(".rmp"	, "audio/x-pn-realaudio"					);
		fileExtensionMap.addItem(".rng"	, "application/ringing-tones"				);
		fileExtensionMap.addItem(".rnx"	, "application/vnd.rn-realplayer"			);
		fileExtensionMap.addItem(".roff"	, "application/x-troff"						);
		fileExtensionMap.addItem(".rp"	, "image/vnd.rn-realpix"					);
		fileExtensionMap.addItem(".rpm"	, "audio/x-pn-realaudio-plugin"				);
		fileExtensionMap.addItem(".rt"	, "text/richtext"							);
		fileExtensionMap.addItem(".rtf"	, "application/rtf"							);
		fileExtensionMap.addItem(".rtx"	, "application/rtf"							);
		fileExtensionMap.addItem(".rv"	, "video/vnd.rn-realvideo"					);
		fileExtensionMap.addItem(".s"	, "text/x-asm"								);
		fileExtensionMap.addItem(".s3m"	, "audio/s3m"								);
		fileExtensionMap.addItem(".saveme"	, "application/octet-stream"				);
		fileExtensionMap.addItem(".sbk"	, "application/x-tbook"						);
		fileExtensionMap.addItem(".scm"	, "video/x-scm"								);
		fileExtensionMap.addItem(".sdml"	, "text/plain"								);
		fileExtensionMap.addItem(".sdp"	, "application/sdp"							);
		fileExtensionMap.addItem(".sdr"	, "application/sounder"						);
		fileExtensionMap.addItem(".sea"	, "application/sea"							);
		fileExtensionMap.addItem(".set"	, "application/set"							);
		fileExtensionMap.addItem(".sgm"	, "text/sgml"								);
		fileExtensionMap.addItem(".sgml"	, "text/sgml"								);
		fileExtensionMap.addItem(".sh"	, "application/x-sh"						);
		fileExtensionMap.addItem(".shar"	, "application/x-bsh"						);
		fileExtensionMap.addItem(".shtml"	, "text/html"								);
		fileExtensionMap.addItem(".sid"	, "audio/x-psid"							);
		fileExtensionMap.addItem(".sit"	, "application/x-sit"						);
		fileExtensionMap.addItem(".skd"	, "application/x-koan"						);
		fileExtensionMap.addItem(".skm"	, "application/x-koan"						);
		fileExtensionMap.addItem(".skp"	, "application/x-koan"						);
		fileExtensionMap.addItem(".skt"	, "application/x-koan"						);
		fileExtensionMap.addItem(".sl"	, "application/x-seelogo"					);
		fileExtensionMap.addItem(".smi"	, "application/smil"						);
		fileExtensionMap.addItem(".smil"	, "application/smil"						);
		fileExtensionMap.addItem(".snd"	, "audio/basic"								);
		fileExtensionMap.addItem(".sol"	, "application/solids"						);
		fileExtensionMap.addItem(".spc"	, "application/x-pkcs7-certificates"		);
		fileExtensionMap.addItem(".spl"	, "application/futuresplash"				);
		fileExtensionMap.addItem(".spr"	, "application/x-sprite"					);
		fileExtensionMap.addItem(".sprite"	, "application/x-sprite"					);
		fileExtensionMap.addItem(".src"	, "application/x-wais-source"				);
		fileExtensionMap.addItem(".ssi"	, "text/x-server-parsed-html"				);
		fileExtensionMap.addItem(".ssm"	, "application/streamingmedia"				);
		fileExtensionMap.addItem(".sst"	, "application/vnd.ms-pki.certstore"		);
		fileExtensionMap.addItem(".step"	, "application/step"						);
		fileExtensionMap.addItem(".stl"	, "application/sla"							);
		fileExtensionMap.addItem(".stp"	, "application/step"						);
		fileExtensionMap.addItem(".sv4cpio"	, "application/x-sv4cpio"					);
		fileExtensionMap.addItem(".sv4crc"	, "application/x-sv4crc"					);
		fileExtensionMap.addItem(".svf"	, "image/vnd.dwg"							);
		fileExtensionMap.addItem(".svg"	, "image/svg+xml"							);
		fileExtensionMap.addItem(".swf"	, "application/x-shockwave-flash"			);
		fileExtensionMap.addItem(".t"	, "application/x-troff"						);
		fileExtensionMap.addItem(".talk"	, "text/x-speech"							);
		fileExtensionMap.addItem(".tar"	, "application/x-tar"						);
		fileExtensionMap.addItem(".tbk"	, "application/toolbook"					);
		fileExtensionMap.addItem(".tcl"	, "application/x-tcl"						);
		fileExtensionMap.addItem(".tcsh"	, "text/x-script.tcsh"						);
		fileExtensionMap.addItem(".tex"	, "application/x-tex"						);
		fileExtensionMap.addItem(".texi"	, "application/x-texinfo"					);
		fileExtensionMap.addItem(".texinfo"	, "application/x-texinfo"					);
		fileExtensionMap.addItem(".text"	, "text/plain"								);
		fileExtensionMap.addItem(".tgz"	, "application/gnutar"						);
		fileExtensionMap.addItem(".tif"	, "image/tiff"								);
		fileExtensionMap.addItem(".tiff"	, "image/tiff"								);
		fileExtensionMap.addItem(".ttf"	, "application/x-font-ttf"					);
		fileExtensionMap.addItem(".tr"	, "application/x-troff"						);
		fileExtensionMap.addItem(".tsi"	, "audio/tsp-audio"							);
		fileExtensionMap.addItem(".tsp"	, "audio/tsplayer"							);
		fileExtensionMap.addItem(".tsv"	, "text/tab-separated-values"				);
		fileExtensionMap.addItem(".turbot"	, "image/florian"							);
		// ".txt" maps to "text/plain", but the reverse table maps "text/plain" to ".cxx". A round
		// trip through fromFileExtension and extractFileExtension therefore turns ".txt" into
		// ".cxx".
		fileExtensionMap.addItem(".txt"	, "text/plain"								);
		fileExtensionMap.addItem(".uil"	, "text/x-uil"								);
		fileExtensionMap.addItem(".uni"	, "text/uri-list"							);
		fileExtensionMap.addItem(".unis"	, "text/uri-list"							);
		fileExtensionMap.addItem(".unv"	, "application/i-deas"						);
		fileExtensionMap.addItem(".uri"	, "text/uri-list"							);
		fileExtensionMap.addItem(".uris"	, "text/uri-list"							);
		fileExtensionMap.addItem(".ustar"	, "application/x-ustar"						);
		fileExtensionMap.addItem(".uu"	, "text/x-uuencode"							);
		fileExtensionMap.addItem(".uue"	, "text/x-uuencode"							);
		fileExtensionMap.addItem(".vcd"	, "application/x-cdlink"					);
		fileExtensionMap.addItem(".vcs"	, "text/x-vcalendar"						);
		fileExtensionMap.addItem(".vda"	, "application/vda"							);
		fileExtensionMap.addItem(".vdo"	, "video/vdo"								);
		fileExtensionMap.addItem(".vew"	, "application/groupwise"					);
		fileExtensionMap.addItem(".viv"	, "video/vivo"								);
		fileExtensionMap.addItem(".vivo"	, "video/vivo"								);
		fileExtensionMap.addItem(".vmd"	, "application/vocaltec-media-desc"			);
		fileExtensionMap.addItem(".vmf"	, "application/vocaltec-media-file"			);
		fileExtensionMap.addItem(".voc"	, "audio/voc"								);
		fileExtensionMap.addItem(".vos"	, "video/vosaic"							);
		fileExtensionMap.addItem(".vox"	, "audio/voxware"							);
		fileExtensionMap.addItem(".vqe"	, "audio/x-twinvq-plugin"					);
		fileExtensionMap.addItem(".vqf"	, "audio/x-twinvq"							);
		fileExtensionMap.addItem(".vql"	, "audio/x-twinvq-plugin"					);
		fileExtensionMap.addItem(".vrml"	, "model/vrml"								);
		fileExtensionMap.addItem(".vrt"	, "x-world/x-vrt"							);
		fileExtensionMap.addItem(".vsd"	, "application/x-visio"						);
		fileExtensionMap.addItem(".vst"	, "application/x-visio"						);
		fileExtensionMap.addItem(".vsw"	, "application/x-visio"						);
		fileExtensionMap.addItem(".w60"	, "application/wordperfect6.0"				);
		fileExtensionMap.addItem(".w61"	, "application/wordperfect6.1"				);
		fileExtensionMap.addItem(".w6w"	, "application/msword"						);
		fileExtensionMap.addItem(".wav"	, "audio/wav"								);
		fileExtensionMap.addItem(".wb1"	, "application/x-qpro"						);
		fileExtensionMap.addItem(".wbmp"	, "image/vnd.wap.wbmp"						);
		fileExtensionMap.addItem(".web"	, "application/vnd.xara"					);
		fileExtensionMap.addItem(".wiz"	, "application/msword"						);
		fileExtensionMap.addItem(".wk1"	, "application/x-123"						);
		fileExtensionMap.addItem(".wmf"	, "windows/metafile"						);
		fileExtensionMap.addItem(".wml"	, "text/vnd.wap.wml"						);
		fileExtensionMap.addItem(".wmlc"	, "application/vnd.wap.wmlc"				);
		fileExtensionMap.addItem(".wmls"	, "text/vnd.wap.wmlscript"					);
		fileExtensionMap.addItem(".wmlsc"	, "application/vnd.wap.wmlscriptc"			);
		fileExtensionMap.addItem(".woff"	, "font/woff"								);
		fileExtensionMap.addItem(".woff2"	, "font/woff2"								);
		fileExtensionMap.addItem(".word"	, "application/msword"						);
		fileExtensionMap.addItem(".wp"	, "application/wordperfect"					);
		fileExtensionMap.addItem(".wp5"	, "application/wordperfect"					);
		fileExtensionMap.addItem(".wp6"	, "application/wordperfect"					);
		fileExtensionMap.addItem(".wpd"	, "application/wordperfect"					);
		fileExtensionMap.addItem(".wq1"	, "application/x-lotus"						);
		fileExtensionMap.addItem(".wri"	, "application/mswrite"						);
		fileExtensionMap.addItem(".wrl"	, "model/vrml"								);
		fileExtensionMap.addItem(".wrz"	, "model/vrml"								);
		fileExtensionMap.addItem(".wsc"	, "text/scriplet"							);
		fileExtensionMap.addItem(".wsrc"	, "application/x-wais-source"				);
		fileExtensionMap.addItem(".wtk"	, "application/x-wintalk"					);
		fileExtensionMap.addItem(".xbm"	, "image/xbm"								);
		fileExtensionMap.addItem(".xdr"	, "video/x-amt-demorun"						);
		fileExtensionMap.addItem(".xgz"	, "xgl/drawing"								);
		fileExtensionMap.addItem(".xif"	, "image/vnd.xiff"							);
		fileExtensionMap.addItem(".xl"	, "application/excel"						);
		fileExtensionMap.addItem(".xla"	, "application/excel"						);
		fileExtensionMap.addItem(".xlb"	, "application/excel"						);
		fileExtensionMap.addItem(".xlc"	, "application/excel"						);
		fileExtensionMap.addItem(".xld"	, "application/excel"						);
		fileExtensionMap.addItem(".xlk"	, "application/excel"						);
		fileExtensionMap.addItem(".xll"	, "application/excel"						);
		fileExtensionMap.addItem(".xlm"	, "application/excel"						);
		fileExtensionMap.addItem(".xls"	, "application/excel"						);
		fileExtensionMap.addItem(".xlt"	, "application/excel"						);
		fileExtensionMap.addItem(".xlv"	, "application/excel"						);
		fileExtensionMap.addItem(".xlw"	, "application/excel"						);
		fileExtensionMap.addItem(".xm"	, "audio/xm"								);
		fileExtensionMap.addItem(".xml"	, "application/xml"							);
		fileExtensionMap.addItem(".xmz"	, "xgl/movie"								);
		fileExtensionMap.addItem(".xpix"	, "application/x-vnd.ls-xpix"				);
		fileExtensionMap.addItem(".xpm"	, "image/xpm"								);
		fileExtensionMap.addItem(".x"	, "png\timage/png"							);
		fileExtensionMap.addItem(".xsr"	, "video/x-amt-showrun"						);
		fileExtensionMap.addItem(".xwd"	, "image/x-xwd"								);
		fileExtensionMap.addItem(".xyz"	, "chemical/x-pdb"							);
		fileExtensionMap.addItem(".z"	, "application/x-compressed"				);
		fileExtensionMap.addItem(".zip"	, "application/zip"							);
		fileExtensionMap.addItem(".zoo"	, "application/octet-stream"				);
		fileExtensionMap.addItem(".zsh"	, "text/x-script.zsh"						);
	}


	/**
	 * Converts string to MimeType
	 */
	@ApiConversion
	@Exported
	@Static
	@DocReference(reference = "M:Aspose.Html.MimeType.MimeType(string)")
	public static MimeType to_MimeType(java.lang.String value) {
		// Builds a new instance by running the constructor's parser on the string, so
		// "image/png;q=1" becomes type "image", subtype "png" and one parameter pair.
		return new MimeType(value);
	}

	/**
	 * Converts MimeType to string
	 */
	@ApiConversion
	@Exported
	@Static
	@DocReference(reference = "M:Aspose.Html.MimeType.string(MimeType)")
	public static java.lang.String to_String(MimeType mimeType) {
		// Calls toString on the argument, so a null argument throws NullPointerException.
		// Parameters are not kept: "text/html; charset=utf-8" parsed and converted back gives
		// "text/html".
		return mimeType.toString();
	}


	/**
	 * Equality operator.
	 * 
	 * @param left left MimeType operand
	 * @param right right MimeType operand
	 */
	@ApiOperator(name = "EqualsEqualsToken")
	@Exported
	@Static
	@DocReference(reference = "M:Aspose.Html.MimeType.EqualsEqualsToken(MimeType,MimeType)")
	public static boolean op_Equality(MimeType left, MimeType right) {
		// Two null references, or the same instance twice, are equal. A null left operand with a
		// non-null right operand is unequal. Otherwise the typed equals decides, and it returns
		// false for a null right operand.
		if (ObjectExtensions2.referenceEquals(left, right)) {
			return true;
		}

		if (ObjectExtensions2.referenceEquals(left, null)) {
			return false;
		}

		return left.equals(right);
	}

	/**
	 * Inequality operator.
	 * 
	 * @param left left MimeType operand
	 * @param right right MimeType operand
	 */
	@ApiOperator(name = "ExclamationEqualsToken")
	@Exported
	@Static
	@DocReference(reference = "M:Aspose.Html.MimeType.ExclamationEqualsToken(MimeType,MimeType)")
	public static boolean op_Inequality(MimeType left, MimeType right) {
		// Defined as the exact negation of op_Equality, so the null cases above flip as well.
		return !op_Equality(left, right);
	}


	/**
	 * Compares only type and subtype, after returning false for null and true for the same
	 * instance. Parameters are ignored, so "text/html;a=1" equals "text/html".
	 */
	@Api
	@Exported
	@DocReference(exact = true,
		kind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
		ret = "",
		overload = "M:Aspose.Html.MimeType.Equals(#1)",
		shortName = "M:Aspose.Html.MimeType.Equals",
		sig = "M:Aspose.Html.MimeType.Equals(MimeType)",
		reference = "M:Aspose.Html.MimeType.Equals(MimeType)")
	public final boolean equals(MimeType other) {

		if (ObjectExtensions2.referenceEquals(null, other))
			return false;
		if (ObjectExtensions2.referenceEquals(this, other))
			return true;
		// Type is compared first, and subtype is checked only when the types match. No trimming
		// happens here, so "html " with a trailing space does not match "html".
		return StringHelper.equals(this.type, other.type) && StringHelper.equals(this.subtype, other.subtype);
	}

	/**
	 * Passes the argument through TypeCast.cast to MimeType and hands the result to the typed
	 * equals, whose null check returns false when that result is null.
	 */
	@Override
	@Api
	@ApiOverride
	@Exported
	@DocReference(exact = true,
		kind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
		ret = "",
		overload = "M:Aspose.Html.MimeType.Equals(#1)",
		shortName = "M:Aspose.Html.MimeType.Equals",
		sig = "M:Aspose.Html.MimeType.Equals(Object)",
		reference = "M:Aspose.Html.MimeType.Equals(Object)")
	public boolean equals(Object o) {
		return this.equals(TypeCast.cast(o, MimeType.class));
	}


	/**
	 * @param mimeType a mime type into extension
	 * @return a extension for mime type
	 */
	@ApiType
	@Static
	@DocReference(reference = "M:Aspose.Html.MimeType.ExtractFileExtension(MimeType)")
	public static java.lang.String extractFileExtension(MimeType mimeType) {
		// Builds the key with to_String, so only "type/subtype" is looked up and parameters never
		// affect the result. "image/jpeg" gives ".jpg", while "image/gif", which the reverse table
		// lacks, gives an empty string. A null argument throws NullPointerException inside
		// to_String.
		return MimeToExtMap.getValue().containsKey(MimeType.to_String(mimeType)) ? MimeToExtMap.getValue().get_Item(MimeType.to_String(mimeType)) : StringHelper.Empty;
	}

	/**
	 * @param extension a file path whose extension is looked up
	 * @return the mime type for the extension, or the default mime type if the extension is unknown
	 */
	@Api
	@Exported
	@Static
	@DocReference(exact = true,
		kind = "none|  matchedAsWithOrder| matchedAsWithoutParams",
		ret = "",
		overload = "M:Aspose.Html.MimeType.FromFileExtension(#1)",
		shortName = "M:Aspose.Html.MimeType.FromFileExtension",
		sig = "",
		reference = "M:Aspose.Html.MimeType.FromFileExtension(string)")
	public static MimeType fromFileExtension(java.lang.String extension) {
		// A one-element array serves as the out slot that tryGetValue fills, since Java has no out
		// parameters; its value is read only after the call.
		java.lang.String[] temp_mimeType = new java.lang.String[] { null };
		java.lang.String mimeType;
		// PathUtils.getExtension takes the extension part of the argument, and the result must
		// match a dotted key such as ".pdf" for the lookup to succeed.
		boolean tempReturnValue = fileExtensionMap.tryGetValue(PathUtils.getExtension(extension), temp_mimeType);
		mimeType = temp_mimeType[0];
		if (tempReturnValue) {
			// The stored string is parsed like any other input, so ".pdf" gives type "application"
			// and subtype "pdf" in a new instance on every call.
			return MimeType.to_MimeType(mimeType);
		} else {
			// Unknown or missing extensions return the MimeTypeConstants.defaultType value instead
			// of building a new instance.
			return MimeTypeConstants.defaultType;
		}
	}


	/**
	 * Returns the hash code for this instance.
	 * 
	 * @return A 32-bit signed integer that is the hash code for this instance.
	 */
	@Override
	@Api
	@ApiOverride
	@Exported
	@DocReference(exact = true,
		kind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams",
		ret = "",
		overload = "",
		shortName = "M:Aspose.Html.MimeType.GetHashCode",
		sig = "M:Aspose.Html.MimeType.GetHashCode",
		reference = "M:Aspose.Html.MimeType.GetHashCode()")
	public int hashCode() {
		// Shifts the type hash left by two and the subtype hash left by one before XOR, so
		// swapping type and subtype usually changes the result. For "a/b": 97<<2 is 388, 98<<1 is
		// 196, and 388 XOR 196 is 320.
		return (this.type.hashCode() << 2) ^ (this.subtype.hashCode() << 1);
	}


	@Internal2
	@Static
	@DocReference(reference = "M:Aspose.Html.MimeType.InitMimeToExtMap()")
	private static Dictionary2<java.lang.String, java.lang.String> initMimeToExtMap() {
		// Keys are full type/subtype strings with no parameters, matching what
		// extractFileExtension builds with to_String, and each key maps to one extension. The
		// comparer comes from StringComparers.create(), as for the forward table.
		final Dictionary2<java.lang.String, java.lang.String> mimeToExtMap = new Dictionary2<java.lang.String, java.lang.String>(StringComparers.create()); {
			mimeToExtMap.addItem("x-world/x-3dmf", ".3dm");
			mimeToExtMap.addItem("text/html", ".htm");
			mimeToExtMap.addItem("text/vnd.abc", ".abc");
			mimeToExtMap.addItem("text/x-script.elisp", ".el");
			// Many extensions map to "text/plain" in the forward table, but the reverse lookup
			// always gives ".cxx".
			mimeToExtMap.addItem("text/plain", ".cxx");
			mimeToExtMap.addItem("text/x-asm", ".asm");
			mimeToExtMap.addItem("text/asp", ".asp");
			mimeToExtMap.addItem("text/x-audiosoft-intra", ".aip");
			mimeToExtMap.addItem("text/x-c", ".cpp");
			mimeToExtMap.addItem("text/css", ".css");
			mimeToExtMap.addItem("text/javascript", ".js");
			mimeToExtMap.addItem("video/animaflex", ".afl");
			mimeToExtMap.addItem("video/x-ms-asf", ".asf");
			mimeToExtMap.addItem("video/avi", ".avi");
			mimeToExtMap.addItem("video/avs-video", ".avs");
			mimeToExtMap.addItem("video/x-dv", ".dif");
			mimeToExtMap.addItem("video/dl", ".dl");
			mimeToExtMap.addItem("audio/basic", ".au");
			mimeToExtMap.addItem("audio/aiff", ".aif");
			mimeToExtMap.addItem("image/bmp", ".bmp");
			mimeToExtMap.addItem("image/x-jg", ".art");
			mimeToExtMap.addItem("image/fif", ".fif");
			// Although ".jpe", ".jpeg", ".jpfif" and ".jpg" all lead to "image/jpeg", this entry
			// sends it back only to ".jpg".
			mimeToExtMap.addItem("image/jpeg", ".jpg");
			mimeToExtMap.addItem("image/png", ".png");
			mimeToExtMap.addItem("image/x-jps", ".jps");
			mimeToExtMap.addItem("application/octet-stream", ".bin");
			mimeToExtMap.addItem("application/book", ".book");
			mimeToExtMap.addItem("application/x-bzip2", ".bz2");
			mimeToExtMap.addItem("application/x-bsh", ".bsh");
			mimeToExtMap.addItem("application/x-bzip", ".bz");
			mimeToExtMap.addItem("application/clariscad", ".ccad");
			mimeToExtMap.addItem("application/cdf", ".cdf");
			mimeToExtMap.addItem("application/x-chat", ".cha");
			mimeToExtMap.addItem("application/x-cpio", ".cpio");
			mimeToExtMap.addItem("application/x-bcpio", ".bcpio");
			mimeToExtMap.addItem("application/vnd.ms-pki.seccat", ".cat");
			mimeToExtMap.addItem("application/java", ".class");
			// Both "application/javascript" (here) and "text/javascript" (above) resolve to ".js".
			// Only "application/javascript" is what fromFileExtension produces for ".js".
			mimeToExtMap.addItem("application/javascript", ".js");
			mimeToExtMap.addItem("application/x-cocoa", ".cco");
			mimeToExtMap.addItem("application/x-mplayer2", ".asx");
			mimeToExtMap.addItem("application/x-aim", ".aim");
			mimeToExtMap.addItem("application/x-navi-animation", ".ani");
			mimeToExtMap.addItem("application/x-csh", ".csh");
			mimeToExtMap.addItem("application/x-director", ".dir");
			mimeToExtMap.addItem("application/x-deepv", ".deepv");
			mimeToExtMap.addItem("application/x-nokia-9000-communicator-add-on-software", ".aos");
			mimeToExtMap.addItem("application/x-authorware-map", ".aam");
			mimeToExtMap.addItem("application/x-authorware-seg", ".aas");
			mimeToExtMap.addItem("application/x-cpt", ".cpt");
			mimeToExtMap.addItem("application/x-dvi", ".dvi");
			mimeToExtMap.addItem("application/mime", ".aps");
			mimeToExtMap.addItem("application/arj", ".arj");
			mimeToExtMap.addItem("application/pkix-crl", ".crl");
			mimeToExtMap.addItem("application/x-x509-ca-cert", ".crt");
			mimeToExtMap.addItem("application/msword", ".doc");
			mimeToExtMap.addItem("application/commonground", ".dp");
			mimeToExtMap.addItem("application/drafting", ".drw");
			mimeToExtMap.addItem("application/postscript", ".eps");
			mimeToExtMap.addItem("application/acad", ".dwg");
			mimeToExtMap.addItem("application/dxf", ".dxf");
			mimeToExtMap.addItem("application/x-elc", ".elc");
			mimeToExtMap.addItem("model/vnd.dwf", ".dwf");
			mimeToExtMap.addItem("application/x-envoy", ".env");
			mimeToExtMap.addItem("application/envoy", ".evy");
			mimeToExtMap.addItem("application/x-esrehber", ".es");
			mimeToExtMap.addItem("text/x-setext", ".etx");
		}
		// The finished table is returned to the Producer's produce method and from there to the
		// Lazy wrapper that extractFileExtension reads through getValue.
		return mimeToExtMap;
	}


	/**
	 * Returns a String that represents the current object.
	 * 
	 * @return A String that represents the current object.
	 */
	@Override
	@Api
	@ApiOverride
	@Exported
	@DocReference(exact = true,
		kind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams",
		ret = "",
		overload = "",
		shortName = "M:Aspose.Html.MimeType.ToString",
		sig = "M:Aspose.Html.MimeType.ToString",
		reference = "M:Aspose.Html.MimeType.ToString()")
	public java.lang.String toString() {
		// Joins type and subtype with '/', leaving out parameters. An input without '/' such as
		// "abc" parses to type "abc" and an empty subtype, and prints as "abc/".
		return StringHelper.format("{0}/{1}", new Object[] { type, subtype });
	}

}
