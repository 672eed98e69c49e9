/*
 * Groups the layout of a printed page. Header, footer and legend are created fresh in the
 * constructor and can be replaced through their setters. Margins, page settings and view settings
 * are final fields built at construction; their getters return those same instances, so callers
 * change them in place. The name can only be set from within the package.
 */
package com.belvovio.merger.internal.c.a.t;

public class PageInfo
{
    /**
     * Footer of the page.
     
    */
    private HeaderFooterInfo footer;
    public final HeaderFooterInfo getFooter()
    {
      return footer;
    }
    public final void setFooter(HeaderFooterInfo value)
    {
      footer = value;
    }

    /**
     * Header of the page.
     
    */
    private HeaderFooterInfo header;
    public final HeaderFooterInfo getHeader()
    {
      return header;
    }
    public final void setHeader(HeaderFooterInfo value)
    {
      header = value;
    }

    /**
     * Legend of the page.
     
    */
    private PageLegend legend;
    public final PageLegend getLegend()
    {
      return legend;
    }
    public final void setLegend(PageLegend value)
    {
      legend = value;
    }

    /**
     * Margins of the page.
     
    */
    private final PageMargins margins = new PageMargins();
    /**
     * Returns the live margins object; changes made to it affect this page directly.
     */
    public final PageMargins getMargins()
    {
      return margins;
    }

    /// 
    ///             Page name
    /// 
    private String name;
    /**
     * Package-level setter with no matching getter in this class.
     */
    final void setName(String value)
    {
      name = value;
    }

    /**
     * Page properties.
     
    */
    private final PageSettings pageSettings = new PageSettings();
    public final PageSettings getPageSettings()
    {
      return pageSettings;
    }

    /**
     * Page view properties.
     
    */
    private final PageViewSettings pageViewSettings = new PageViewSettings();
    public final PageViewSettings getPageViewSettings()
    {
      return pageViewSettings;
    }


    /**
     * Ensures header, footer and legend start non-null, although the setters accept any value,
     * including null.
     */
    public PageInfo()
    {
      setHeader(new HeaderFooterInfo());
      setFooter(new HeaderFooterInfo());
      setLegend(new PageLegend());
    }
}
