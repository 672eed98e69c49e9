/*
 * Extends the page-properties mapper with a DrawingResizeType cell. That cell is registered for
 * loading only, so save() writes it by hand after the inherited save. It is written only when the
 * node's a() is false and the cell has a formula whose a() is false or a value other than
 * Integer.MIN_VALUE. The write is wrapped in an element opened with getNode().f() and the argument
 * 2.
 */
package com.belvovio.merger.internal.c.a.d;

/**
 * Page Props Mapper XMLv14
 */
class PagePropsMapperXMLv14 extends PagePropsMapperXML
{
	/**
	 * Kept here because the parent's field is private.
	 */
	private PageProps pageProps;

	public PagePropsMapperXMLv14(PageProps pageProps, akh helper) throws Exception
	{
		super(pageProps, helper);
		this.pageProps = pageProps;
	}

	@Override
	protected void a() throws Exception
	{
		super.a();	
		f().a("DrawingResizeType", new wu[]{new wu(this, "LoadDrawingResizeType")});
	}

	@Override
	public void save() throws Exception
	{
		if (!getNode().a())
        {
            super.save();
          
            // Integer.MIN_VALUE with a formula whose a() is true marks an unset cell, and in that
            // case no DrawingResizeType element is written.
            if (!pageProps.getDrawingResizeType().getUfe().a() || pageProps.getDrawingResizeType().getValue() != Integer.MIN_VALUE)  
            {
            	getXmlHelperW().a(getNode().f(), 2);
            	saveDrawingResizeType("DrawingResizeType");
                getXmlHelperW().b();
            }
        }
	}

	public void loadDrawingResizeType() throws Exception
	{
		a(pageProps.getDrawingResizeType().getUfe());
		pageProps.getDrawingResizeType().setValue(getXmlHelperR().e());	
	}
	public void saveDrawingResizeType(String nodeName) throws Exception
	{
		a(nodeName, pageProps.getDrawingResizeType().getUfe(), pageProps.getDrawingResizeType().getValue(), 2);
	}
}
