// Helper of the Words stand-ins (not an engine class): the plain page model used in place of
// the engine's page layout, which no served package provides. Pages are counted only at
// explicit breaks: a page break (<w:br w:type="page"/>), a paragraph with "page break before"
// (when its page already has content), and a section whose start type is not continuous/new
// column. A node's range is the first and last page it lies on; the page break character stays
// on the page before the break, the paragraph mark after a break is on the next page. Text is
// not flowed, so long text never adds pages. Tables are kept on one page (breaks inside them are
// not counted); block markup kept as XML (content controls) counts its breaks but is not split.
package com.belvovio.merger.internal.c.a.w;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

final class Layout {
    private final Map<Node, int[]> ranges = new IdentityHashMap<Node, int[]>();
    final List<Section> pageSections = new ArrayList<Section>();
    final List<StringBuilder> pageText = new ArrayList<StringBuilder>();
    int pageCount;

    int[] range(Node node) {
        return ranges.get(node);
    }

    private void mark(int page, Section s) {
        while (pageSections.size() < page) {
            pageSections.add(s);
            pageText.add(new StringBuilder());
        }
    }

    private void text(int page, String s) {
        pageText.get(page - 1).append(s);
    }

    static Layout build(Document doc) {
        Layout l = new Layout();
        int page = 1;
        boolean content = false;
        boolean first = true;
        for (Node sn : doc.children) {
            if (!(sn instanceof Section)) continue;
            Section s = (Section) sn;
            int start = s.getPageSetup().getSectionStart();
            if (!first && start != 0 && start != 1) {
                page++;
                content = false;
            }
            first = false;
            l.mark(page, s);
            int sStart = page;
            Body body = s.getBody();
            if (body != null) {
                for (Node block : body.children) {
                    if (block instanceof Paragraph) {
                        Paragraph p = (Paragraph) block;
                        if (p.hasPageBreakBefore() && content) {
                            page++;
                            content = false;
                            l.mark(page, s);
                        }
                        int pStart = page;
                        boolean trailingBreak = false;
                        for (Node c : p.children) {
                            int cStart = page;
                            String t = c.getText();
                            String[] parts = t.split("\f", -1);
                            for (int k = 0; k < parts.length; k++) {
                                if (k > 0) {
                                    page++;
                                    content = false;
                                    l.mark(page, s);
                                }
                                if (!parts[k].isEmpty()) {
                                    content = true;
                                    l.text(page, parts[k]);
                                }
                            }
                            int cEnd = parts.length > 1 && parts[parts.length - 1].isEmpty() ? page - 1 : page;
                            if (parts.length > 1) trailingBreak = parts[parts.length - 1].isEmpty();
                            else if (!t.isEmpty()) trailingBreak = false;
                            l.ranges.put(c, new int[]{cStart, Math.max(cStart, cEnd)});
                        }
                        // the text of a paragraph that ends with its page break ends on the page before it
                        l.text(trailingBreak && page > pStart ? page - 1 : page, "\n");
                        l.ranges.put(p, new int[]{pStart, page});
                        content = true;
                    } else if (block instanceof Inline) {
                        // block markup kept as XML (content controls...): its page breaks count, it is not split
                        int bStart = page;
                        String[] parts = block.getText().split("\f", -1);
                        for (int k = 0; k < parts.length; k++) {
                            if (k > 0) {
                                page++;
                                l.mark(page, s);
                            }
                            l.text(page, parts[k] + "\n");
                        }
                        l.ranges.put(block, new int[]{bStart, page});
                        String last = parts[parts.length - 1];
                        content = parts.length > 1 ? !last.isEmpty() : content || !last.isEmpty();
                    } else {
                        l.ranges.put(block, new int[]{page, page});
                        l.text(page, block.getText().replace('\r', '\n').replace('\u0007', '\t') + "\n");
                        content = true;
                    }
                }
                l.ranges.put(body, new int[]{sStart, page});
            }
            l.ranges.put(s, new int[]{sStart, page});
        }
        l.pageCount = l.pageSections.isEmpty() ? 0 : page;
        l.ranges.put(doc, new int[]{l.pageCount == 0 ? 0 : 1, l.pageCount});
        return l;
    }
}
