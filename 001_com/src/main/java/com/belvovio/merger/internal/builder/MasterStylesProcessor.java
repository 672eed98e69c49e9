/*
 * Reads the children of a master-styles element, sending master pages to MasterPageReader, reading
 * handout masters and layer sets through the generic element reader, and skipping anything else.
 * After reading, each master page that names a linked page receives copies of any header or footer
 * types it lacks from that page.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.StringUtils;
import com.belvovio.merger.internal.builder.internal.StringIndexMap;

final class MasterStylesProcessor {

    private static final StringIndexMap MASTER_PAGE_KEYS =
            new StringIndexMap("master-page", "handout-master", "layer-set");

    static void readMasterStyles(StylesReader reader) throws Exception {
        ElementReader xmlReader = reader.getXmlReader();

        while (xmlReader.readNextChild("master-styles")) {
            switch (MASTER_PAGE_KEYS.indexOf(xmlReader.getLocalName())) {
                case 0:
                    MasterPageReader.read(reader);
                    break;

                case 1:
                case 2:
                    reader.readElement(256, true, "master-styles");
                    break;

                default:
                    xmlReader.skip();
                    break;
            }
        }

        // Linking runs only after every child is read, so a page can take headers from a linked
        // page that appears later.
        copyMissingHeaders(reader.getMasterPages());
    }

    // Fills in headers and footers a master page lacks from the page it is linked to.
    private static void copyMissingHeaders(MasterPageCollection layouts) {
        // Pages are processed in collection order, so headers copied into a page earlier in this
        // loop can be copied again to a page linked to it.
        for (MasterPage layout : layouts) {
            if (StringUtils.hasText(layout.getLinkedName())) {
                MasterPage sibling = layouts.getByName(layout.getLinkedName());
                if (sibling != null) {
                    copyHeaderFooter(layout, sibling, 1);
                    copyHeaderFooter(layout, sibling, 3);
                    copyHeaderFooter(layout, sibling, 0);
                    copyHeaderFooter(layout, sibling, 2);
                }
            }
        }
    }

    private static void copyHeaderFooter(MasterPage target, MasterPage donor,
                                         int position) {
        HeaderFooter src = donor.getSection().getHeadersFooters()
                .getByHeaderFooterType(position);
        if (src != null) {
            HeaderFooter dst = target.getSection().getHeadersFooters()
                    .getByHeaderFooterType(position);
            // The target keeps its own header or footer of a given type; a deep clone of the
            // donor's is added only when the target has none.
            if (dst == null) {
                target.getSection().getHeadersFooters().add(src.deepClone(true));
            }
        }
    }
}
