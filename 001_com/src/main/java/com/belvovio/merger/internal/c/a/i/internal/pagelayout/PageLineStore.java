/*
 * Groups text pieces into per-page PageLine records keyed by page number. addLine places each
 * TextLine, shifting continuation pieces past the previous piece, and widens the page's top and
 * bottom bounds and its accumulated width. getItalicOffset derives a slant correction from a
 * page's first line. The store's width is passed to every PageLine it creates.
 */
package com.belvovio.merger.internal.c.a.i.internal.pagelayout;

import com.belvovio.merger.internal.vendor.common.lib.internal.textlines.PageLine;
import com.belvovio.merger.internal.vendor.common.lib.internal.textlines.TextLine;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.MathHelper;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.StringFormatter;
import com.belvovio.merger.internal.vendor.common.lib.internal.maps.IntMap;
import com.belvovio.merger.internal.vendor.common.lib.internal.types.TypeChecks;
import com.belvovio.merger.internal.vendor.common.lib.system.collections.Generic.List;

public class PageLineStore {
    private final IntMap<PageLine> pages = new IntMap<PageLine>();

    public final int getPageCount() {
        return this.pages.count();
    }

    private final int width;

    public PageLineStore(int width) {
        this.width = width;
    }

    // Negative horizontal correction for slanted text, based on the page's first line
    public final int getItalicOffset(TextLine ownerLine) {
        int italicsOffset = 0;
        if (this.pages.contains(ownerLine.getPageNumber())) {
            float italicsFactor = 1.0f;
            TextLine firstLine = (TextLine) this.pages.get(ownerLine.getPageNumber()).getLines().get_Item(0);
            if (firstLine.getStyle().getItalic()) {
                italicsFactor *= 1.3f;
                if (firstLine.getStyle().getBold()) {
                    italicsFactor *= 1.05f;
                }
            }

            if (italicsFactor > 1) {
                italicsOffset -= TypeChecks.toInt(((float)firstLine.getWidth() / firstLine.getText().length()) * (italicsFactor - 1.0f));
            }
        }

        return italicsOffset;
    }

    public final PageLine getPage(int pageNumber) {
        return this.pages.get(pageNumber);
    }

    public final void removePage(int pageNumber) {
        this.pages.remove(pageNumber);
    }

    public final void addLine(TextLine wordLine, boolean lineIsNew) {
        int pageNumber = wordLine.getPageNumber();
        // True when the page is absent or holds no lines; then top and bottoms are overwritten
        // rather than compared.
        boolean isNewLine = !(this.pages.contains(pageNumber) && this.pages.get(pageNumber).getLines().size() > 0);

        if (!this.pages.contains(pageNumber)) {
            this.pages.put(pageNumber, new PageLine(pageNumber, wordLine.getLineIndex(), this.width));
        } else if (!lineIsNew && !isNewLine) {
            List<TextLine> lines = this.pages.get(pageNumber).getLines();
            TextLine lastLine = (TextLine) lines.get_Item((lines.size() - 1));
            wordLine.setStart(wordLine.getStart() + lastLine.getAdvance());
            wordLine.setEnd(wordLine.getEnd() + lastLine.getAdvance());
        }

        int minBottom = wordLine.getMinY();
        int maxBottom = wordLine.getMaxY();
        // Keeps minBottom at or below maxBottom.
        if (minBottom > maxBottom) {
            minBottom = maxBottom;
        }

        int top = wordLine.getTop();
        // The page's top keeps the largest top seen so far.
        if (isNewLine || this.pages.get(pageNumber).getTop() < top) {
            this.pages.get(pageNumber).setTop(top);
        }

        // Pieces whose trimmed text is empty leave the bottoms alone unless they start a new line.
        boolean bottomRegarded = !StringFormatter.isEmpty(StringFormatter.trim(wordLine.getText())) || lineIsNew;
        if (bottomRegarded && (isNewLine || this.pages.get(pageNumber).getMinBottom() < minBottom)) {
            this.pages.get(pageNumber).setMinBottom(minBottom);
        }

        if (bottomRegarded && (isNewLine || this.pages.get(pageNumber).getMaxBottom() < maxBottom)) {
            this.pages.get(pageNumber).setMaxBottom(maxBottom);
        }

        // Width grows by the rounded spacing plus the already shifted start: 100 + round(2.4 + 45)
        // = 147.
        this.pages.get(pageNumber).setWidth(
                this.pages.get(pageNumber).getWidth() +
                        (int) MathHelper.round(wordLine.getSpacing() + wordLine.getStart())
        );

        // Appended last so the next continuation reads this piece as lastLine.
        this.pages.get(pageNumber).getLines().addItem(wordLine);
    }
}
