/*
 * Immutable description of a loaded document: its type, page list and byte size and, when built
 * for a page builder, its index, source stream and password. The shorter constructors chain into
 * the six-argument one and fill what they lack with 0, null or an empty page array. The
 * six-argument constructor keeps the page array it is given and points every page back at this
 * document through PageInfo.setDocument, so IPageInfo.getDocument leads from any page to its
 * owner.
 */
package com.belvovio.merger.domain.result;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.utils.common.Public;

import java.io.InputStream;

/**
 * Defines document description properties.
 */
@Public
public class DocumentInfo implements IDocumentInfo
{
    /**
     * Position among a page builder's documents; 0 when built by the three-argument constructor.
     */
    private final int index;
    private final InputStream stream;
    private final FileType type;
    private final String password;
    private final IPageInfo[] pages;
    private final long size;

    /**
     * Initializes new instance of {@link DocumentInfo} class.
     * @param type The type of the document.
     * @param pages The pages of the document.
     * @param size The size of the document in bytes.
     */
    public DocumentInfo(FileType type, IPageInfo[] pages, long size) {
        // No stream or password, so getStream and getPassword return null for infos built this
        // way.
        this(0, null, type, null, pages, size);
    }

    /**
     * Initializes new instance of {@link DocumentInfo} class for a page builder; it has no pages.
     * @param index The index of the document.
     * @param stream The document stream.
     * @param type The type of the document.
     * @param password The password of the document.
     */
    public DocumentInfo(int index, InputStream stream, FileType type, String password) {
        // The empty page array means the back-link loop has nothing to do and getPages never
        // returns null.
        this(index, stream, type, password, new IPageInfo[0], 0L);
    }

    /**
     * Initializes new instance of {@link DocumentInfo} class for a page builder; its pages are
     * linked to it.
     * @param index The index of the document.
     * @param stream The document stream.
     * @param type The type of the document.
     * @param password The password of the document.
     * @param pages The pages of the document.
     * @param size The size of the document in bytes.
     */
    public DocumentInfo(int index, InputStream stream, FileType type, String password, IPageInfo[] pages, long size) {
        this.index = index;
        this.stream = stream;
        this.type = type;
        this.password = password;
        this.pages = pages;
        this.size = size;
        // The fields are set before this loop, so a document reached through a page already has
        // all its values. Every element must be a PageInfo or the cast throws ClassCastException,
        // and a null array throws NullPointerException. A page given to two infos ends up linked
        // to the later one.
        for (IPageInfo page : pages) {
            ((PageInfo) page).setDocument(this);
        }
    }

    @Override
    @Public
    public final int getIndex() {
        return index;
    }

    /**
     * The document stream; null when the info was not made for a page builder.
     */
    public final InputStream getStream() {
        return stream;
    }

    @Override
    @Public
    public final FileType getType() {
        return type;
    }

    /**
     * The password of the document.
     */
    public final String getPassword() {
        return password;
    }

    @Override
    @Public
    public final IPageInfo[] getPages() {
        return pages;
    }

    @Override
    @Public
    public final long getSize() {
        return size;
    }
}
