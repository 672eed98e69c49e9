package com.belvovio.merger.internal.c.a.pd.internal.rewriters;

import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.links.LinkContext;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

/**
 * Rewrites resource links only for the page whose URL matches the one given here; links from any
 * other page pass through unchanged.
 */
public class ResourceFolderRewriter extends ContentRewriter {
    private final Url url;

    public ResourceFolderRewriter(Url url) {
        this.url = url;
    }

    @Override
    public String rewriteResourceLink(String sourceLink, LinkContext linkContext) {
        // For a page linked as "report.html", the folder "report_files" plus the platform
        // separator is put in front of the source link, so "img.png" becomes "report_files/img.png".
        if (this.url.equals(linkContext.getUrl())) {
            String htmlName = PathUtils.getFileNameWithoutExtension(linkContext.getElement().getHref());
            return PathUtils.combine(StringFormatter.concat(new Object[]{htmlName, "_files", Character.valueOf(PathUtils.SEPARATOR_CHAR)}), sourceLink);
        }
        return sourceLink;
    }
}
