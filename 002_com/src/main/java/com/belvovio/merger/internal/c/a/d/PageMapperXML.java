/*
 * Reads and writes one page of a diagram as XML on top of the akk base class. a() maps each child
 * element name to load and save handlers, named by string. b() reads the page's attributes and c()
 * writes them. Back and associated pages are stored as page IDs and are resolved through the
 * diagram's page collection. Loading a shape builds it with ShapeMapperXML and may copy the
 * master's first paragraph. The shape is then added to the page and its zero-valued pin and text
 * width are filled from formulas. On save, the Shapes and Connects wrappers are written only when
 * their collection's b() check is false.
 */
package com.belvovio.merger.internal.c.a.d;

/**
 * Page Mapper XML
 */
class PageMapperXML extends akk
{
	/**
	 * Page being filled on load or written on save.
	 */
	private Page page;
	/**
	 * Used to turn BackPage and AssociatedPage IDs into Page objects, and passed to every child
	 * mapper.
	 */
	private Diagram diagram;

	/**
	 * Kept alongside the base class's copy so it can be handed to child mappers along with the
	 * factory.
	 */
	private akh helper;
	private MapperXMLFactory factory;
	
	public PageMapperXML(Diagram diagram, Page page, akh helper, MapperXMLFactory factory) throws Exception
	{
		super(page.a(), helper);
		this.diagram = diagram;
		this.page = page;
        this.helper = helper;
        this.factory = factory;
	}

	@Override
	protected void a() throws Exception
	{
		f().a("PageSheet", new wu[]{new wu(this, "LoadPageSheet"), new wu(this, "SavePageSheet")});
		f().a("Shapes", new wu[]{new wu(this, "LoadShapes"), new wu(this, "SaveShapes")}); 
		// Shape and Connect register only a load handler; on save, shapes and connects are written
		// inside saveShapes and saveConnects through saveShape and saveConnect.
		f().a("Shape", new wu[]{new wu(this, "LoadShape")}); 
		f().a("Connects", new wu[]{new wu(this, "LoadConnects"), new wu(this, "SaveConnects")});
		f().a("Connect", new wu[]{new wu(this, "LoadConnect")}); 
	}

	@Override
	protected void b()
	{
		// Each read passes the page's current value as its second argument, and c() writes the
		// same fields back under the same attribute names.
		page.setID(getXmlHelperR().b("ID", page.getID()));
        page.setName(getXmlHelperR().a("Name",page.getName()));
        page.setNameU(getXmlHelperR().a("NameU", page.getNameU()));
        page.setBackground(getXmlHelperR().c("Background", page.getBackground()));
        // BackPage is read twice: page.a keeps the raw number, and setBackPage gets the Page that
        // the diagram's collection returns for it, with -1 passed as the second argument both
        // times.
        page.a(getXmlHelperR().b("BackPage",-1));
		page.setBackPage(diagram.getPages().getPage(getXmlHelperR().b("BackPage",-1)));
        page.setViewScale(getXmlHelperR().a("ViewScale", page.getViewScale()));
        page.setViewCenterX(getXmlHelperR().a("ViewCenterX", page.getViewCenterX()));
        page.setViewCenterY(getXmlHelperR().a("ViewCenterY", page.getViewCenterY()));
        page.setReviewerID(getXmlHelperR().b("ReviewerID", page.getReviewerID()));
		page.setAssociatedPage(diagram.getPages().getPage(getXmlHelperR().b("AssociatedPage", -1)));
	}

	@Override
	protected void c() throws Exception
	{
        getXmlHelperW().f("ID", page.getID());
        getXmlHelperW().b("Name", page.getName());
        getXmlHelperW().b("NameU", page.getNameU());
        getXmlHelperW().e("Background", page.getBackground());

		// BackPage is written only when a back page is set, and it is written as that page's ID.
		if (page.getBackPage() != null)
        {
            getXmlHelperW().d("BackPage", page.getBackPage().getID(), -1);
        }
        getXmlHelperW().b("ViewScale", page.getViewScale());
        getXmlHelperW().b("ViewCenterX", page.getViewCenterX());
        getXmlHelperW().b("ViewCenterY", page.getViewCenterY());
        getXmlHelperW().d("ReviewerID", page.getReviewerID(), -1);

		// Like BackPage, AssociatedPage is stored as the linked page's ID and is written only when
		// one is set.
		if (page.getAssociatedPage() != null)
        {
            getXmlHelperW().d("AssociatedPage", page.getAssociatedPage().getID(), -1);
        }
	}

	public void loadPageSheet() throws Exception
	{
		PageSheetMapperXML mapper = new PageSheetMapperXML(diagram, page.getPageSheet(), helper, factory);
        mapper.load();
        
        // After the sheet loads, when printProps.c() holds and the fill style has ID 0, the fill
        // style's g() is copied into the page sheet through a().
        if (page.getPageSheet().getPrintProps().c() && page.getPageSheet().getFillStyle() != null && page.getPageSheet().getFillStyle().getID() == 0) 
    	{ 
        	page.getPageSheet().a(page.getPageSheet().getFillStyle().g());
    	}
	}

	public void loadShapes()
	{
		  
	}

	/**
	 * Fills in geometry that loaded as zero by evaluating its formula through oz. Example: pin
	 * (0,0) with neither formula's a() true gives new PinX and PinY values, while pin (0,5) leaves
	 * both as read. TxtWidth is checked on its own by the same rule.
	 */
	public void initShapeFormula(Shape shape) throws Exception
	{
		aip uc = new aip(shape);
		oz ufx = new oz(uc);
		
		if (shape.getXForm().getPinX().getValue() == 0 && shape.getXForm().getPinY().getValue() == 0 && !shape.getXForm().getPinX().getUfe().a() &&
			!shape.getXForm().getPinY().getUfe().a())
		{
			shape.getXForm().getPinX().setValue(ufx.a(shape.getXForm().getPinX().getUfe(), shape.getXForm().getPinX().getValue()));
			shape.getXForm().getPinY().setValue(ufx.a(shape.getXForm().getPinY().getUfe(), shape.getXForm().getPinY().getValue()));
		}

		if (shape.getTextXForm().getTxtWidth().getValue() == 0 && !shape.getTextXForm().getTxtWidth().getUfe().a())
		{
			shape.getTextXForm().getTxtWidth().setValue(ufx.a(shape.getTextXForm().getTxtWidth().getUfe(), shape.getTextXForm().getTxtWidth().getValue()));
		}
	}

	public void loadShape() throws Exception
	{
		// The new shape is built from the page's shape collection, and its own mapper reads the
		// element's contents.
		Shape shape = new Shape(page.getShapes().a());
		ShapeMapperXML mapper = new ShapeMapperXML(diagram, shape, helper, factory);
        mapper.load();

        // Copy inherited properties from master shape
        if (shape.getMasterShape() != null)
        {
            // A paragraph is inherited only when the master has some and the shape has none. If
            // inheritPara returns null, nothing is added.
            if(shape.getMasterShape().getParas().getCount() > 0 && shape.getParas().getCount() == 0)
            {
                Para tempStr = new Para(shape.a());
                tempStr = InheriteHelper.inheritPara(0, shape);
                if (tempStr !=null)
					shape.getParas().add(tempStr);
            }

        }

		// The shape is added to the page first, and only then are its formulas evaluated in
		// initShapeFormula.
		page.getShapes().add(shape);
		initShapeFormula(shape);
	}

	public void loadConnects()
	{
		  
	}

	public void loadConnect() throws Exception
	{
		Connect connect = new Connect(page.getConnects().a());
		du mapper = new du(connect, helper);
		mapper.load();
		page.getConnects().add(connect);
	}

	public void savePageSheet(String nodeName) throws Exception
	{
		PageSheetMapperXML mapper = new PageSheetMapperXML(diagram, page.getPageSheet(), helper, factory);
        mapper.save();
	}

	public void saveShapes(String nodeName) throws Exception
	{
		// a(nodeName) and b() bracket the shape output, so no Shapes element is written when the
		// collection's b() is true.
		if (!page.getShapes().b())
        {
            getXmlHelperW().a(nodeName);
            saveShape();
            getXmlHelperW().b();
        }
	}

	public void saveShape() throws Exception
	{
		// Normally every shape is written. When diagram.i() is true, at most 10 are written and
		// one extra shape from go.a is added. Example: 25 shapes with i() true gives 10 plus 1, so
		// 11 Shape elements; with i() false all 25 are written.
		int count = page.getShapes().getCount();
        if (diagram.i())
        {
            count = page.getShapes().getCount() > 10 ? 10 : page.getShapes().getCount();
        }

        for (int sCounter = 0; sCounter < count; sCounter++)
        {
            ShapeMapperXML mapper = new ShapeMapperXML(diagram, page.getShapes().get(sCounter), helper, factory);
            mapper.save();
        }

        if (diagram.i())
        {
            ShapeMapperXML mapper = new ShapeMapperXML(diagram, go.a(page, diagram), helper, factory);
            mapper.save();
        }
	}

	public void saveConnects(String nodeName) throws Exception
	{
		if (!page.getConnects().b())
        {
            getXmlHelperW().a(nodeName);
            saveConnect();
            getXmlHelperW().b();
        }
	}

	public void saveConnect() throws Exception
	{
        for (Connect item : (Iterable<Connect>) page.getConnects())
        {
            // A connect whose ToSheet is -1 is skipped and never reaches the du mapper.
            if (item.getToSheet() == -1)
            {
                continue;
            }

			du mapper = new du(item, helper);
            mapper.save();
        }
	}

}
