/*
 * Holds namespace constants for XHTML-family markup and a catalogue that serves XHTML DTDs, entity
 * sets and modules from bundled classpath files. The catalogue uses two static tables. One maps
 * DTD public identifiers to W3C system URLs, and the other maps those URLs to classpath resource
 * paths. A caller turns a public identifier into a system URL with resolvePublicId, then passes
 * that URL, or a system URL it already holds, to openResource, which opens only the bundled copy.
 * Both tables are filled once when DtdCatalog is initialised and only read by the methods shown,
 * so the only ordering needed is class loading.
 */
package com.belvovio.merger.internal.markup.internal.html;

import com.belvovio.merger.internal.markup.internal.io.DataStream;
import com.belvovio.merger.internal.markup.internal.resources.ResourceLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Outer holder with no state or methods of its own; its two nested classes share nothing and are
 * used independently.
 */
public class HtmlSchemas {
	
    /**
     * Namespace URIs from the XML, Namespaces in XML, XHTML, MathML, SVG and XLink standards. The
     * fields are final but not static, so a caller must create an instance to read them, and every
     * instance carries the same strings; being final and initialised with string literals, they
     * are compile-time constants.
     */
    public static class XmlNamespaces {

        /**
         * xhtmlNamespace is the namespace of HTML elements, mathMlNamespace and svgNamespace are
         * those of MathML and SVG content embedded in HTML, and xlinkNamespace is the one XLink
         * attributes such as xlink:href belong to.
         */
        public final String xhtmlNamespace = "http://www.w3.org/1999/xhtml";
        public final String mathMlNamespace = "http://www.w3.org/1998/Math/MathML";
        public final String svgNamespace = "http://www.w3.org/2000/svg";
        public final String xlinkNamespace = "http://www.w3.org/1999/xlink";
        public final String xmlNamespace = "http://www.w3.org/XML/1998/namespace";
        /**
         * Namespace names are compared character for character under Namespaces in XML, so the
         * trailing slash here is part of the value, unlike xmlNamespace, which has none.
         */
        public final String xmlnsNamespace = "http://www.w3.org/2000/xmlns/";

        /**
         * The two reserved prefixes: by Namespaces in XML, "xmlns" is bound to xmlnsNamespace and
         * "xml" to xmlNamespace, and neither has to be declared in a document before use.
         */
        public final String xmlnsPrefix = "xmlns";
        public final String xmlPrefix = "xml";
    }

    /**
     * Offline catalogue for XHTML DTDs, entity sets and modules. Resolution runs public identifier
     * to system URL to classpath path. openResource serves a URL only when it is known to both
     * tables, and it never opens the URL itself.
     */
    public static class DtdCatalog {

        // public identifier -> system URL
        private static Map<String, String> publicIds = new HashMap<String, String>();
        // system URL -> bundled resource path
        private static Map<String, String> resourceByUrl;

        static {
            // Public identifiers must match exactly, including case, spacing and the "//EN"
            // suffix, because HashMap lookups use String.equals. Each key here maps to a distinct
            // system URL. As this block fills the tables, every one of these 63 URLs also appears
            // as a key of resourceByUrl.
            publicIds.put("-//W3C//DTD XHTML 1.0 Strict//EN", "http://www.w3.org/MarkUp/DTD/xhtml1-strict.dtd");
            publicIds.put("-//W3C//DTD XHTML 1.0 Transitional//EN", "http://www.w3.org/MarkUp/DTD/xhtml1-transitional.dtd");
            publicIds.put("-//W3C//DTD XHTML 1.0 Frameset//EN", "http://www.w3.org/MarkUp/DTD/xhtml1-frameset.dtd");
            publicIds.put("-//W3C//ENTITIES Latin 1 for XHTML//EN", "http://www.w3.org/MarkUp/DTD/xhtml-lat1.ent");
            publicIds.put("-//W3C//ENTITIES Special for XHTML//EN", "http://www.w3.org/MarkUp/DTD/xhtml-special.ent");
            publicIds.put("-//W3C//ENTITIES XHTML Modular Framework 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-framework-1.mod");
            publicIds.put("-//W3C//NOTATIONS XHTML Notations 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-notations-1.mod");
            publicIds.put("-//W3C//ENTITIES XHTML Datatypes 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-datatypes-1.mod");	
            publicIds.put("-//W3C//ENTITIES XHTML Qualified Names 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-qname-1.mod");
            publicIds.put("-//W3C//ENTITIES XHTML Common Attributes 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-attribs-1.mod");
            publicIds.put("-//W3C//ENTITIES XHTML Character Entities 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-charent-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Redeclarations 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-redecl-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Document Structure 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-struct-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Text 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-text-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Hypertext 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-hypertext-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Lists 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-list-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Inline Structural 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-inlstruct-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Inline Presentation 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-inlpres-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Inline Phrasal 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-inlphras-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Block Structural 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-blkstruct-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Block Presentation 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-blkpres-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Block Phrasal 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-blkphras-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Ruby 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-ruby-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Java Applets 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-applet-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Base Architecture 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-arch-1.mod");
            publicIds.put("-//W3C//DTD XHTML Architecture 1.1//EN", "http://www.w3.org/MarkUp/DTD/xhtml11-arch.dtd");
            publicIds.put("-//W3C//ELEMENTS XHTML Param Element 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-param-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Presentation 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-pres-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Editing Elements 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-edit-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML BIDI Override Element 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-bdo-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Basic Forms 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-basic-form-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Forms 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-form-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Basic Tables 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-basic-table-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Tables 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-table-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Images 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-image-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Client-side Image Maps 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-csismap-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Server-side Image Maps 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-ssismap-1.mod");
            publicIds.put("-//W3C//ENTITIES XHTML Intrinsic Events 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-events-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Metainformation 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-meta-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Scripting 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-script-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Style Sheets 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-style-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Link Element 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-link-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Base Element 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-base-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Legacy Redeclarations 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-legacy-redecl-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Legacy Markup 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-legacy-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Embedded Object 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-object-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Frames 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-frames-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Target 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-target-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Inline Frame Element 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-iframe-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Inline Style 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-inlstyle-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Name Identifier 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-nameident-1.mod");
            publicIds.put("-//W3C//ENTITIES Symbols for XHTML//EN", "http://www.w3.org/MarkUp/DTD/xhtml-symbol.ent");
            // The one key here outside the "-//W3C//" owner prefix; its URL lies in the same
            // directory as the rest, and it is looked up and served the same way.
            publicIds.put("-//ApTest//DTD HTML4+RDFa 1.0//EN", "http://www.w3.org/MarkUp/DTD/html4-rdfa-1.dtd");
            // The XHTML 1.1 public identifier resolves to the flattened DTD, so a document with
            // that DOCTYPE is read from xhtml11-flat.dtd rather than from the separate modules
            // listed above.
            publicIds.put("-//W3C//DTD XHTML 1.1//EN", "http://www.w3.org/MarkUp/DTD/xhtml11-flat.dtd");
            publicIds.put("-//W3C//ENTITIES XHTML 1.1 Document Model 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml11-model-1.mod");
            publicIds.put("-//W3C//DTD XHTML Basic 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-basic10.dtd");
            publicIds.put("-//W3C//ENTITIES XHTML Basic 1.0 Document Model 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-basic10-model-1.mod");
            publicIds.put("-//W3C//DTD XHTML Basic 1.1//EN", "http://www.w3.org/MarkUp/DTD/xhtml-basic11.dtd");
            publicIds.put("-//W3C//ENTITIES XHTML Basic 1.1 Document Model 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-basic11-model-1.mod");
            publicIds.put("-//W3C//ELEMENTS XHTML Inputmode 1.0//EN", "http://www.w3.org/MarkUp/DTD/xhtml-inputmode-1.mod");
            publicIds.put("-//W3C//DTD XHTML+RDFa 1.1//EN", "http://www.w3.org/MarkUp/DTD/xhtml-rdfa-2.dtd");
            publicIds.put("-//W3C//ENTITIES XHTML+RDFa Document Model 1.1//EN", "http://www.w3.org/MarkUp/DTD/xhtml-rdfa-model-2.mod");
            publicIds.put("-//W3C//ENTITIES XHTML MetaAttributes 1.1//EN", "http://www.w3.org/MarkUp/DTD/xhtml-metaAttributes-2.mod");

            // This table is assigned here, while publicIds is assigned at its declaration; either
            // way both exist before any static method can run, because class initialisation
            // completes first. Entries follow publicIds entry for entry, and each path is the
            // shared directory prefix plus the last segment of the URL, so
            // ".../DTD/xhtml-special.ent" maps to ".../internal/html/xhtml-special.ent".
            resourceByUrl = new HashMap<String, String>();
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml1-strict.dtd", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml1-strict.dtd");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml1-transitional.dtd", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml1-transitional.dtd");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml1-frameset.dtd", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml1-frameset.dtd");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-lat1.ent", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-lat1.ent");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-special.ent", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-special.ent");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-framework-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-framework-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-notations-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-notations-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-datatypes-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-datatypes-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-qname-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-qname-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-attribs-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-attribs-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-charent-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-charent-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-redecl-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-redecl-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-struct-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-struct-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-text-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-text-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-hypertext-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-hypertext-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-list-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-list-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-inlstruct-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-inlstruct-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-inlpres-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-inlpres-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-inlphras-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-inlphras-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-blkstruct-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-blkstruct-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-blkpres-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-blkpres-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-blkphras-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-blkphras-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-ruby-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-ruby-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-applet-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-applet-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-arch-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-arch-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml11-arch.dtd", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml11-arch.dtd");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-param-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-param-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-pres-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-pres-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-edit-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-edit-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-bdo-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-bdo-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-basic-form-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-basic-form-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-form-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-form-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-basic-table-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-basic-table-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-table-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-table-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-image-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-image-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-csismap-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-csismap-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-ssismap-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-ssismap-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-events-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-events-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-meta-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-meta-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-script-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-script-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-style-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-style-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-link-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-link-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-base-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-base-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-legacy-redecl-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-legacy-redecl-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-legacy-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-legacy-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-object-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-object-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-frames-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-frames-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-target-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-target-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-iframe-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-iframe-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-inlstyle-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-inlstyle-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-nameident-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-nameident-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-symbol.ent", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-symbol.ent");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/html4-rdfa-1.dtd", "/com/belvovio/merger/internal/c/a/n/internal/html/html4-rdfa-1.dtd");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml11-flat.dtd", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml11-flat.dtd");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml11-model-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml11-model-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-basic10.dtd", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-basic10.dtd");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-basic10-model-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-basic10-model-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-basic11.dtd", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-basic11.dtd");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-basic11-model-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-basic11-model-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-inputmode-1.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-inputmode-1.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-rdfa-2.dtd", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-rdfa-2.dtd");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-rdfa-model-2.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-rdfa-model-2.mod");
            resourceByUrl.put("http://www.w3.org/MarkUp/DTD/xhtml-metaAttributes-2.mod", "/com/belvovio/merger/internal/c/a/n/internal/html/xhtml-metaAttributes-2.mod");
        }

        public static String resolvePublicId(String publicId) {
            if (publicIds.containsKey(publicId)) {
                return publicIds.get(publicId);
            }
            return null;
        }

        /**
         * True only when url equals one of the system URLs stored as values in publicIds, so a URL
         * present only in resourceByUrl does not count. containsValue walks every entry rather
         * than hashing, so each call takes time linear in the table size, 63 entries as filled
         * above. A null url gives false because no stored value is null.
         */
        public static boolean hasUrl(String url) {
            return publicIds.containsValue(url);
        }

        // Only known system URLs are served, and only from bundled resources.
        public static DataStream openResource(String url) {
            // First gate: the URL must be a value of publicIds. A null or unlisted URL returns
            // null here without any resource lookup, and a relative or differently spelled URL is
            // refused because the match is exact.
            if (!hasUrl(url)) {
                return null;
            }
            // Second gate: look up the bundled path. As the tables are filled above, any URL that
            // passes the first gate has a path here, so this null branch is taken only if an entry
            // is added to publicIds without a matching one in resourceByUrl.
            String resourcePath = resourceByUrl.get(url);
            if (resourcePath == null) {
                return null;
            }
            return ResourceLoader.getResourceStream(resourcePath);
        }

        /**
         * Turns a dotted name into a path under the bundled DTD directory. Dots before the last
         * one become '/', and the last dot with its suffix is kept as the extension. For example,
         * "html.xhtml1-strict.dtd" becomes
         * "/com/belvovio/merger/internal/c/a/n/internal/html/html/xhtml1-strict.dtd". className
         * must not be null, because lastIndexOf is called on it directly.
         */
        private static String toResourcePath(String className) {
            String resourcePath = null;
            // The final dot marks where the extension starts. lastIndexOf returns -1 when
            // className has no dot, and the branch below is then skipped, so resourcePath keeps
            // its initial value.
            int lastIndexOf = className.lastIndexOf('.');
            if (lastIndexOf >= 0) {
                // Only the part before the final dot has its dots turned into slashes, and the
                // extension is appended with its dot intact. Example: "dtd.xhtml-lat1.ent" has its
                // last dot at index 14, so "dtd.xhtml-lat1" becomes "dtd/xhtml-lat1", and adding
                // ".ent" gives "dtd/xhtml-lat1.ent".
                resourcePath = className.substring(0, lastIndexOf).replace('.', '/') + className.substring(lastIndexOf);
            }
            // The prefix is the same directory that every resourceByUrl path uses, and it already
            // ends in '/', so resourcePath is appended with no separator added; a className with
            // no dots before its extension therefore lands directly in that directory.
            return "/com/belvovio/merger/internal/c/a/n/internal/html/" +   resourcePath ;  
        }
    }
}
