/*
 * Maps the page-properties block to and from XML through the akl base class. a() registers
 * thirteen cell element names, each with a load and a save handler. b() and c() handle the single
 * Del attribute. Plain numeric cells pass straight to the base a() on load and a(nodeName, cell)
 * on save. The four type-valued cells load in two steps: the base reads the formula object
 * (getUfe), then the value comes from the reader's e(). On save, those four pass the formula and
 * the value to a() separately.
 */
package com.belvovio.merger.internal.c.a.d;

/**
 * Page Props Mapper XML
 */
class PagePropsMapperXML extends akl
{
	/**
	 * Target object; every handler reads or writes one of its cells.
	 */
	private PageProps pageProps;

	public PagePropsMapperXML(PageProps pageProps, akh helper) throws Exception
	{
		super(pageProps.a(), helper);
		this.pageProps = pageProps;
	}

	@Override
	protected void a() throws Exception
	{
		// Each entry maps an element name to a two-handler array, load first and save second. A
		// save handler receives the element name as nodeName.
		f().a("PageWidth", new wu[]{new wu(this, "LoadPageWidth"), new wu(this, "SavePageWidth")});
		f().a("PageHeight", new wu[]{new wu(this, "LoadPageHeight"), new wu(this, "SavePageHeight")});
		f().a("ShdwOffsetX", new wu[]{new wu(this, "LoadShdwOffsetX"), new wu(this, "SaveShdwOffsetX")});
		f().a("ShdwOffsetY", new wu[]{new wu(this, "LoadShdwOffsetY"), new wu(this, "SaveShdwOffsetY")});
		f().a("PageScale", new wu[]{new wu(this, "LoadPageScale"), new wu(this, "SavePageScale")});
		f().a("DrawingScale", new wu[]{new wu(this, "LoadDrawingScale"), new wu(this, "SaveDrawingScale")});
		f().a("DrawingSizeType", new wu[]{new wu(this, "LoadDrawingSizeType"), new wu(this, "SaveDrawingSizeType")});
		f().a("DrawingScaleType", new wu[]{new wu(this, "LoadDrawingScaleType"), new wu(this, "SaveDrawingScaleType")});
		f().a("InhibitSnap", new wu[]{new wu(this, "LoadInhibitSnap"), new wu(this, "SaveInhibitSnap")});
		f().a("UIVisibility", new wu[]{new wu(this, "LoadUIVisibility"), new wu(this, "SaveUIVisibility")});
		f().a("ShdwType", new wu[]{new wu(this, "LoadShdwType"), new wu(this, "SaveShdwType")});
		f().a("ShdwObliqueAngle", new wu[]{new wu(this, "LoadShdwObliqueAngle"), new wu(this, "SaveShdwObliqueAngle")});
		f().a("ShdwScaleFactor", new wu[]{new wu(this, "LoadShdwScaleFactor"), new wu(this, "SaveShdwScaleFactor")});
	}

	@Override
	protected void b()
	{
        // Del is the only attribute here; all other properties are child elements.
        pageProps.setDel(getXmlHelperR().c("Del", pageProps.getDel()));
	}

	@Override
	protected void c() throws Exception
	{
        getXmlHelperW().e("Del", pageProps.getDel());
	}

	/**
	 * The whole cell is passed to the base loader, which fills it from the current element.
	 */
	public void loadPageWidth() throws Exception
	{
		a(pageProps.getPageWidth());
	}

	public void loadPageHeight() throws Exception
	{
		a(pageProps.getPageHeight());
	}

	public void loadShdwOffsetX() throws Exception
	{
		a(pageProps.getShdwOffsetX());
	}

	public void loadShdwOffsetY() throws Exception
	{
		a(pageProps.getShdwOffsetY());
	}

	public void loadPageScale() throws Exception
	{
		a(pageProps.getPageScale());
	}

	public void loadDrawingScale() throws Exception
	{
		a(pageProps.getDrawingScale());
	}

	public void loadDrawingSizeType() throws Exception
	{
		// DrawingSizeType, DrawingScaleType, UIVisibility and ShdwType load this way: the formula
		// object first, then setValue from the reader's e().
		a(pageProps.getDrawingSizeType().getUfe());
		pageProps.getDrawingSizeType().setValue(getXmlHelperR().e());
	}

	public void loadDrawingScaleType() throws Exception
	{
		a(pageProps.getDrawingScaleType().getUfe());
		pageProps.getDrawingScaleType().setValue(getXmlHelperR().e());
	}

	public void loadInhibitSnap() throws Exception
	{
		a(pageProps.getInhibitSnap());
	}

	public void loadUIVisibility() throws Exception
	{
		a(pageProps.getUIVisibility().getUfe());
		pageProps.getUIVisibility().setValue(getXmlHelperR().e());
	}

	public void loadShdwType() throws Exception
	{
		a(pageProps.getShdwType().getUfe());
		pageProps.getShdwType().setValue(getXmlHelperR().e());
	}

	public void loadShdwObliqueAngle() throws Exception
	{
		a(pageProps.getShdwObliqueAngle());
	}

	public void loadShdwScaleFactor() throws Exception
	{
		a(pageProps.getShdwScaleFactor());
	}

	/**
	 * Each save handler writes under the nodeName it is given, which is the element name
	 * registered in a().
	 */
	public void savePageWidth(String nodeName) throws Exception
	{
		a(nodeName, pageProps.getPageWidth());
	}

	public void savePageHeight(String nodeName) throws Exception
	{
		a(nodeName, pageProps.getPageHeight());
	}

	public void saveShdwOffsetX(String nodeName) throws Exception
	{
		a(nodeName, pageProps.getShdwOffsetX());
	}

	public void saveShdwOffsetY(String nodeName) throws Exception
	{
		a(nodeName, pageProps.getShdwOffsetY());
	}

	public void savePageScale(String nodeName) throws Exception
	{
		a(nodeName, pageProps.getPageScale());
	}

	public void saveDrawingScale(String nodeName) throws Exception
	{
		a(nodeName, pageProps.getDrawingScale());
	}

	public void saveDrawingSizeType(String nodeName) throws Exception
	{
		// For type-valued cells, the formula and the current value are passed as two arguments
		// rather than as one cell.
		a(nodeName, pageProps.getDrawingSizeType().getUfe(), pageProps.getDrawingSizeType().getValue());
	}

	public void saveDrawingScaleType(String nodeName) throws Exception
	{
		a(nodeName, pageProps.getDrawingScaleType().getUfe(), pageProps.getDrawingScaleType().getValue());
	}

	public void saveInhibitSnap(String nodeName) throws Exception
	{
		a(nodeName, pageProps.getInhibitSnap());
	}

	public void saveUIVisibility(String nodeName) throws Exception
	{
		a(nodeName, pageProps.getUIVisibility().getUfe(), pageProps.getUIVisibility().getValue());
	}

	public void saveShdwType(String nodeName) throws Exception
	{
		a(nodeName, pageProps.getShdwType().getUfe(), pageProps.getShdwType().getValue());
	}

	public void saveShdwObliqueAngle(String nodeName) throws Exception
	{
		a(nodeName, pageProps.getShdwObliqueAngle());
	}

	public void saveShdwScaleFactor(String nodeName) throws Exception
	{
		a(nodeName, pageProps.getShdwScaleFactor());
	}

}
