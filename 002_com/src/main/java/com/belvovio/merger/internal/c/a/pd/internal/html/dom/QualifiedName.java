/*
 * Holds a name split into namespace URI, prefix and local name for one owner document. It derives
 * the joined qualified name and an HTML-aware lower-case form on demand, caching each after first
 * use. parse validates and splits a prefixed string through splitQualifiedName before building the
 * object, while create builds from parts without checks. The parts are set only in the
 * constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class QualifiedName {
    private String         qualifiedNameCache;
    private String         lowerCaseNameCache;
    private String         localName;
    private String         prefix;
    private DocumentNode   ownerDocument;
    private String         namespaceUri;

    /**
     * Each non-null part passes through DomConstants.Atoms.atomize before being stored; a null
     * part stays null, so a missing prefix or namespace remains absent.
     */
    protected QualifiedName(String namespaceUri, String localName, String prefix, DocumentNode ownerDocument) {
        if (namespaceUri != null) {
            this.setNamespaceUri(DomConstants.Atoms.atomize(namespaceUri));
        }
        if (localName != null) {
            this.setLocalName(DomConstants.Atoms.atomize(localName));
        }
        if (prefix != null) {
            this.setPrefix(DomConstants.Atoms.atomize(prefix));
        }
        this.setOwnerDocument(ownerDocument);
    }

    public static QualifiedName create(String localName, String namespaceUri, String prefix, DocumentNode ownerDocument) {
        return new QualifiedName(namespaceUri, localName, prefix, ownerDocument);
    }

    /**
     * The one-element arrays act as out-parameters: splitQualifiedName writes the namespace,
     * prefix and local name into slot 0, and parse reads them back. Validation errors surface as
     * DOM exceptions thrown from there.
     */
    public static QualifiedName parse(String namespaceUri, String qualifiedName, DocumentNode ownerDocument) {
        String localName = null;
        String prefix = null;

        String[] namespaceUris = new String[] {namespaceUri};
        String[] prefixes = new String[] {prefix};
        String[] localNames = new String[] {localName};
        splitQualifiedName(qualifiedName, namespaceUris, prefixes, localNames, ownerDocument);

        namespaceUri = namespaceUris[0];
        prefix = prefixes[0];
        localName = localNames[0];

        return create(localName, namespaceUri, prefix, ownerDocument);
    }

    /**
     * The checks run in a fixed order: name validity, then qualified-name syntax, then the split,
     * then the namespace rules for prefixes. Slot 0 of prefixes and localNames is always
     * overwritten.
     */
    public static void splitQualifiedName(String qualifiedName, String[] namespaceUris, String[] prefixes,
                                          String[] localNames, DocumentNode ownerDocument) {
        // An empty namespace counts as none, so the later null tests treat "" and null alike.
        if (StringFormatter.isNullOrEmpty(namespaceUris[0])) {
            namespaceUris[0] = null;
        }

        if (!com.belvovio.merger.internal.c.a.pd.internal.validation.NameValidator.isValidName(qualifiedName)) {
            throw com.belvovio.merger.internal.c.a.pd.internal.exceptions.DOMExceptionFactory.invalidNameError();
        }

        if (!com.belvovio.merger.internal.c.a.pd.internal.validation.NameValidator.isValidQualifiedName(qualifiedName)) {
            throw com.belvovio.merger.internal.c.a.pd.internal.exceptions.DOMExceptionFactory.namespaceError();
        }

        // The string is split at the first colon only when that colon is past position 0. For
        // example "svg:rect" gives prefix "svg" and local name "rect", while "rect" gives no
        // prefix and keeps the whole string as the local name.
        final int colonIndex = StringFormatter.indexOf(qualifiedName, ':');
        if (colonIndex > 0) {
            prefixes[0] = StringFormatter.substring(qualifiedName, 0, colonIndex);
            localNames[0] = StringFormatter.substring(qualifiedName, colonIndex + 1);
        } else {
            prefixes[0] = null;
            localNames[0] = qualifiedName;
        }

        if (prefixes[0] != null && namespaceUris[0] == null) {
            throw com.belvovio.merger.internal.c.a.pd.internal.exceptions.DOMExceptionFactory.namespaceError();
        }

        if (StringFormatter.equals(DomConstants.Namespaces.XML_PREFIX, prefixes[0]) &&
            !StringFormatter.equals(DomConstants.Namespaces.XML_NAMESPACE, namespaceUris[0])) {
            throw com.belvovio.merger.internal.c.a.pd.internal.exceptions.DOMExceptionFactory.namespaceError();
        }

        // The xmlns prefix, or the bare name xmlns, demands the XMLNS namespace. The next check
        // enforces the reverse, so that namespace is accepted only with one of those two forms.
        if ((StringFormatter.equals(DomConstants.Namespaces.XMLNS_PREFIX, prefixes[0]) ||
             StringFormatter.equals(DomConstants.Namespaces.XMLNS_PREFIX, qualifiedName)) &&
            !StringFormatter.equals(DomConstants.Namespaces.XMLNS_NAMESPACE, namespaceUris[0])) {
            throw com.belvovio.merger.internal.c.a.pd.internal.exceptions.DOMExceptionFactory.namespaceError();
        }

        if (StringFormatter.equals(DomConstants.Namespaces.XMLNS_NAMESPACE, namespaceUris[0]) &&
            !StringFormatter.equals(DomConstants.Namespaces.XMLNS_PREFIX, prefixes[0]) &&
            !StringFormatter.equals(DomConstants.Namespaces.XMLNS_PREFIX, qualifiedName)) {
            throw com.belvovio.merger.internal.c.a.pd.internal.exceptions.DOMExceptionFactory.namespaceError();
        }
    }

    public String getLocalName() {
        return localName;
    }

    private void setLocalName(String localName) {
        this.localName = localName;
    }

    /**
     * Joins prefix and local name with a colon when both are non-empty, uses the prefix alone when
     * only it is set, and otherwise uses the local name. For example prefix "svg" with local
     * "rect" gives "svg:rect". A non-null result is cached.
     */
    public String getQualifiedName() {
        if (this.qualifiedNameCache == null) {
            String qualifiedName;

            if (!StringFormatter.isNullOrEmpty(this.getPrefix())) {
                if (!StringFormatter.isNullOrEmpty(this.getLocalName())) {
                    qualifiedName =
                            StringFormatter.concat(new String[]{this.getPrefix(), ":", this.getLocalName()});
                } else {
                    qualifiedName = this.getPrefix();
                }
            } else {
                qualifiedName = this.getLocalName();
            }

            if (qualifiedName == null) {
                qualifiedName = getOwnerDocument().getNameTable().add(qualifiedName);
            }

            this.qualifiedNameCache = qualifiedName;
        }

        return this.qualifiedNameCache;
    }

    /**
     * Lower-cases only when the owner document's MIME type equals one of the two HTML types in
     * DomConstants.MimeTypes; other documents keep the original case. The first result is cached,
     * so a later MIME type change is not reflected. A null owner document raises
     * NullPointerException here.
     */
    public String getLowerCaseName() {
        if (this.lowerCaseNameCache == null) {
            String lowerCaseName = this.getQualifiedName();

            MimeType mimeType = getOwnerDocument().getMimeType();
            if (MimeType.op_Equality(com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomConstants.MimeTypes.HTML, mimeType) ||
                MimeType.op_Equality(com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomConstants.MimeTypes.HTML_ALTERNATE, mimeType)) {
                lowerCaseName = StringFormatter.toLowerInvariant(lowerCaseName);
            }

            this.lowerCaseNameCache = lowerCaseName;
        }

        return this.lowerCaseNameCache;
    }

    public String getPrefix() {
        return prefix;
    }

    private void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public DocumentNode getOwnerDocument() {
        return ownerDocument;
    }

    private void setOwnerDocument(DocumentNode ownerDocument) {
        this.ownerDocument = ownerDocument;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    private void setNamespaceUri(String namespaceUri) {
        this.namespaceUri = namespaceUri;
    }

}
