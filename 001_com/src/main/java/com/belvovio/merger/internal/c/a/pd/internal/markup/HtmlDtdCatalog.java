/*
 * Resolves the public identifiers found in XHTML doctype and entity declarations to W3C system
 * URLs, then maps those URLs onto copies of the DTD, module and entity files packaged as classpath
 * resources. A caller first turns a public ID into a URL with getUrl, then passes that URL to
 * openStream. openStream opens a resource only when the URL is both a value of the first table and
 * a key of the second. Both tables are static, filled once while DtdCatalog is initialized, and
 * only read afterwards. XmlNamespaces separately groups the namespace URIs and reserved prefixes
 * for XHTML, MathML, SVG and XLink markup.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markup;

import com.belvovio.merger.internal.c.a.pd.internal.resources.FontStreamOpener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;

import java.util.HashMap;
import java.util.Map;

/**
 * The outer class holds no state of its own; it only scopes the two nested static classes, which
 * are reached as HtmlDtdCatalog.XmlNamespaces and HtmlDtdCatalog.DtdCatalog.
 */
public class HtmlDtdCatalog {
    /**
     * The constants are instance fields rather than static ones, so code must create an
     * XmlNamespaces object through its implicit no-argument constructor before reading them. Every
     * instance carries the same values.
     */
    public static class XmlNamespaces {
        /**
         * Namespace URIs are matched as exact strings, so each must stay character for character
         * as written, including the scheme and any trailing slash.
         */
        public final String xhtml = "http://www.w3.org/1999/xhtml";
        public final String mathml = "http://www.w3.org/1998/Math/MathML";
        public final String svg = "http://www.w3.org/2000/svg";
        public final String xlink = "http://www.w3.org/1999/xlink";
        /**
         * The xml namespace URI has no trailing slash, while the xmlns URI below ends in one.
         * Swapping or normalizing them would make equality checks against parsed namespace names
         * fail.
         */
        public final String xml = "http://www.w3.org/XML/1998/namespace";
        public final String xmlns = "http://www.w3.org/2000/xmlns/";
        /**
         * Prefixes are bare names without a colon; xmlnsPrefix pairs with the xmlns URI above and
         * xmlPrefix with the xml URI.
         */
        public final String xmlnsPrefix = "xmlns";
        public final String xmlPrefix = "xml";
    }

    /**
     * Two-step lookup: publicIdToUrl goes from a public identifier to its system URL, and
     * urlToResource goes from that URL to an absolute classpath path. Entries are added only in
     * the static block below, so the tables are fixed once the class has been initialized.
     */
    public static class DtdCatalog {
        /**
         * Created in its own declaration, which runs before the static block because it appears
         * earlier in the class; the block's first put calls rely on this map already existing.
         * Keys are exact, case-sensitive public IDs, so a doctype whose ID differs in spacing or
         * case finds no entry.
         */
        private static Map<String, String> publicIdToUrl = new HashMap<>();
        /**
         * Left null here and assigned partway through the static block, before any of its put
         * calls. Every value stored in it is an absolute path starting with a slash, under one
         * shared resource directory.
         */
        private static Map<String, String> urlToResource;

        static {
            // Each pair maps a formal public identifier to the W3C URL written as its system
            // identifier. The module and entity files are listed alongside the driver DTDs, such
            // as the three XHTML 1.0 variants, so that each referenced file resolves by its own
            // public ID.
            publicIdToUrl.put("-//W3C//DTD XHTML 1.0 Strict//EN", "http://www.w3.org/MarkUp/DTD/xhtml1-strict.dtd");
            publicIdToUrl.put("-//W3C//DTD XHTML 1.0 Transitional//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml1-transitional.dtd");
            publicIdToUrl.put("-//W3C//DTD XHTML 1.0 Frameset//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml1-frameset.dtd");
            publicIdToUrl.put("-//W3C//ENTITIES Latin 1 for XHTML//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-lat1.ent");
            publicIdToUrl.put("-//W3C//ENTITIES Special for XHTML//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-special.ent");
            publicIdToUrl.put("-//W3C//ENTITIES XHTML Modular Framework 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-framework-1.mod");
            publicIdToUrl.put("-//W3C//NOTATIONS XHTML Notations 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-notations-1.mod");
            publicIdToUrl.put("-//W3C//ENTITIES XHTML Datatypes 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-datatypes-1.mod");
            publicIdToUrl.put("-//W3C//ENTITIES XHTML Qualified Names 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-qname-1.mod");
            publicIdToUrl.put("-//W3C//ENTITIES XHTML Common Attributes 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-attribs-1.mod");
            publicIdToUrl.put("-//W3C//ENTITIES XHTML Character Entities 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-charent-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Redeclarations 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-redecl-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Document Structure 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-struct-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Text 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-text-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Hypertext 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-hypertext-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Lists 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-list-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Inline Structural 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-inlstruct-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Inline Presentation 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-inlpres-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Inline Phrasal 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-inlphras-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Block Structural 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-blkstruct-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Block Presentation 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-blkpres-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Block Phrasal 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-blkphras-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Ruby 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-ruby-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Java Applets 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-applet-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Base Architecture 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-arch-1.mod");
            // This entry names a .dtd file while its neighbours name .mod files; the URL's file
            // extension is kept unchanged all the way through to the resource path.
            publicIdToUrl.put("-//W3C//DTD XHTML Architecture 1.1//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml11-arch.dtd");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Param Element 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-param-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Presentation 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-pres-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Editing Elements 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-edit-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML BIDI Override Element 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-bdo-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Basic Forms 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-basic-form-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Forms 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-form-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Basic Tables 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-basic-table-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Tables 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-table-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Images 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-image-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Client-side Image Maps 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-csismap-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Server-side Image Maps 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-ssismap-1.mod");
            publicIdToUrl.put("-//W3C//ENTITIES XHTML Intrinsic Events 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-events-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Metainformation 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-meta-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Scripting 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-script-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Style Sheets 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-style-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Link Element 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-link-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Base Element 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-base-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Legacy Redeclarations 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-legacy-redecl-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Legacy Markup 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-legacy-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Embedded Object 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-object-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Frames 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-frames-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Target 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-target-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Inline Frame Element 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-iframe-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Inline Style 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-inlstyle-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Name Identifier 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-nameident-1.mod");
            publicIdToUrl.put("-//W3C//ENTITIES Symbols for XHTML//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-symbol.ent");
            // Not every public ID here names an XHTML DTD. This HTML 4 variant is served from the
            // same W3C directory and is resolved in exactly the same way.
            publicIdToUrl.put("-//ApTest//DTD HTML4+RDFa 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/html4-rdfa-1.dtd");
            // The XHTML 1.1 public ID maps to the flattened single-file DTD, while the separate
            // module entries above remain registered as well.
            publicIdToUrl.put("-//W3C//DTD XHTML 1.1//EN", "http://www.w3.org/MarkUp/DTD/xhtml11-flat.dtd");
            publicIdToUrl.put("-//W3C//ENTITIES XHTML 1.1 Document Model 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml11-model-1.mod");
            publicIdToUrl.put("-//W3C//DTD XHTML Basic 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-basic10.dtd");
            publicIdToUrl.put("-//W3C//ENTITIES XHTML Basic 1.0 Document Model 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-basic10-model-1.mod");
            publicIdToUrl.put("-//W3C//DTD XHTML Basic 1.1//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-basic11.dtd");
            publicIdToUrl.put("-//W3C//ENTITIES XHTML Basic 1.1 Document Model 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-basic11-model-1.mod");
            publicIdToUrl.put("-//W3C//ELEMENTS XHTML Inputmode 1.0//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-inputmode-1.mod");
            // The RDFa 1.1 DTD and its two modules have file names ending in -2 while their public
            // IDs say 1.1. The URL, not the public ID text, therefore decides which file name is
            // looked up.
            publicIdToUrl.put("-//W3C//DTD XHTML+RDFa 1.1//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-rdfa-2.dtd");
            publicIdToUrl.put("-//W3C//ENTITIES XHTML+RDFa Document Model 1.1//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-rdfa-model-2.mod");
            publicIdToUrl.put("-//W3C//ENTITIES XHTML MetaAttributes 1.1//EN",
                    "http://www.w3.org/MarkUp/DTD/xhtml-metaAttributes-2.mod");

            // Built only after publicIdToUrl is complete. Its keys repeat the URL values entered
            // above, in the same order, so adding a file means adding one line in each half. If
            // only the first half gets a line, openStream treats the URL as known but finds no
            // resource and returns null.
            urlToResource = new HashMap<>();
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml1-strict.dtd",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml1-strict.dtd");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml1-transitional.dtd",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml1-transitional.dtd");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml1-frameset.dtd",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml1-frameset.dtd");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-lat1.ent",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-lat1.ent");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-special.ent",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-special.ent");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-framework-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-framework-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-notations-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-notations-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-datatypes-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-datatypes-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-qname-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-qname-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-attribs-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-attribs-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-charent-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-charent-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-redecl-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-redecl-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-struct-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-struct-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-text-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-text-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-hypertext-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-hypertext-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-list-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-list-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-inlstruct-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-inlstruct-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-inlpres-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-inlpres-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-inlphras-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-inlphras-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-blkstruct-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-blkstruct-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-blkpres-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-blkpres-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-blkphras-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-blkphras-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-ruby-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-ruby-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-applet-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-applet-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-arch-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-arch-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml11-arch.dtd",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml11-arch.dtd");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-param-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-param-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-pres-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-pres-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-edit-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-edit-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-bdo-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-bdo-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-basic-form-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-basic-form-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-form-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-form-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-basic-table-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-basic-table-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-table-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-table-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-image-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-image-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-csismap-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-csismap-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-ssismap-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-ssismap-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-events-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-events-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-meta-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-meta-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-script-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-script-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-style-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-style-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-link-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-link-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-base-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-base-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-legacy-redecl-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-legacy-redecl-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-legacy-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-legacy-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-object-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-object-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-frames-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-frames-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-target-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-target-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-iframe-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-iframe-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-inlstyle-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-inlstyle-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-nameident-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-nameident-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-symbol.ent",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-symbol.ent");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/html4-rdfa-1.dtd",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/html4-rdfa-1.dtd");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml11-flat.dtd",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml11-flat.dtd");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml11-model-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml11-model-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-basic10.dtd",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-basic10.dtd");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-basic10-model-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-basic10-model-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-basic11.dtd",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-basic11.dtd");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-basic11-model-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-basic11-model-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-inputmode-1.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-inputmode-1.mod");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-rdfa-2.dtd",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-rdfa-2.dtd");
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-rdfa-model-2.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-rdfa-model-2.mod");
            // Last pair. The whole block has finished before getUrl, isKnownUrl or openStream can
            // run, because class initialization completes on first use of DtdCatalog.
            urlToResource.put("http://www.w3.org/MarkUp/DTD/xhtml-metaAttributes-2.mod",
                    "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml-metaAttributes-2.mod");
        }

        public static String getUrl(String publicId) {
            // No value in the table is null, so a key that passes this check always yields a
            // non-null URL from the get below.
            if (publicIdToUrl.containsKey(publicId)) {
                return publicIdToUrl.get(publicId);
            }
            // Null is the only signal for an unregistered public ID; callers must check for it
            // before passing the result on to openStream.
            return null;
        }

        /**
         * Tests whether a URL appears among the values of publicIdToUrl, not among the keys of
         * urlToResource, so only URLs reachable from a registered public ID count as known.
         */
        public static boolean isKnownUrl(String url) {
            // containsValue scans every entry, a linear pass over the 63 pairs, using exact,
            // case-sensitive string equality. A null URL returns false because no stored value is
            // null.
            return publicIdToUrl.containsValue(url);
        }

        // Opens the bundled copy of a known DTD or entity file instead of fetching it.
        public static Stream openStream(String url) {
            // First gate: a URL that no registered public ID maps to is rejected here with null
            // before any resource lookup. Callers must treat null as "not bundled" rather than
            // expect an exception.
            if (!isKnownUrl(url)) {
                return null;
            }
            // Second gate: the URL must also be a key of urlToResource. Both tables list the same
            // URLs, so this lookup succeeds whenever the first check passed.
            String resourcePath = urlToResource.get(url);
            // Reached only if a URL is present in publicIdToUrl without a matching urlToResource
            // entry. Returning null keeps a single "not available" result for openStream.
            if (resourcePath == null) {
                return null;
            }
            // Trace for the strict XHTML 1.0 URL: isKnownUrl returns true, resourcePath becomes
            // /com/belvovio/merger/internal/c/a/pd/internal/builder/html/xhtml1-strict.dtd, and
            // that path goes to FontStreamOpener.open. Its Stream is returned as is, and this
            // method does not close it.
            return FontStreamOpener.open(resourcePath);
        }

        private static String toResourcePath(String name) {
            String resourcePath = null;
            int lastIndexOf = name.lastIndexOf('.');
            if (lastIndexOf >= 0) {
                resourcePath = name.substring(0, lastIndexOf).replace('.', '/') + name.substring(lastIndexOf);
            }
            return "/com/belvovio/merger/internal/c/a/pd/internal/builder/html/" + resourcePath;
        }
    }
}
