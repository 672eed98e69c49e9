/*
 * Immutable page description (number, visibility, width, height) with one mutable back-link to the
 * DocumentInfo that owns it. DocumentInfo's constructor fills that link, so getDocument returns
 * null for a page that has not yet been handed to a document.
 */
package com.belvovio.merger.domain.result;

import com.belvovio.merger.utils.common.Public;

/**
 * Defines page description properties.
 */
@Public
public class PageInfo implements IPageInfo
{
    private final int number;
    private final boolean visible;
    private final int width;
    private final int height;
    /**
     * The only non-final field, because a page exists before the DocumentInfo that receives it in
     * its constructor.
     */
    private DocumentInfo document;

    /**
     * Initializes new instance of {@link PageInfo} class.
     * @param number The page number (1-based).
     * @param visible Whether the page is visible.
     */
    public PageInfo(int number, boolean visible) {
        // Width and height default to 0 for callers that know only the number and the visibility.
        this(number, visible, 0, 0);
    }

    /**
     * Initializes new instance of {@link PageInfo} class.
     * @param number The page number (1-based).
     * @param visible Whether the page is visible.
     * @param width The page width.
     * @param height The page height.
     */
    public PageInfo(int number, boolean visible, int width, int height) {
        this.number = number;
        this.visible = visible;
        this.width = width;
        this.height = height;
    }

    @Override
    @Public
    public final int getNumber() {
        return number;
    }

    @Override
    @Public
    public final boolean getVisible() {
        return visible;
    }

    @Override
    @Public
    public final int getWidth() {
        return width;
    }

    @Override
    @Public
    public final int getHeight() {
        return height;
    }

    /**
     * The document the page belongs to; null until set.
     */
    @Override
    @Public
    public final DocumentInfo getDocument() {
        return document;
    }

    /**
     * Replaces any earlier owner without checks; DocumentInfo's constructor calls it for each of
     * its pages.
     */
    public final void setDocument(DocumentInfo value) {
        document = value;
    }
}
