/*
 * Loads a page sheet from a list of binary records. d() walks the records in order and dispatches
 * on each record's type code. Most loaders create an item tied to the sheet through g().a() and
 * fill it with a dedicated mapper. Those mappers share the header, one reader over all records and
 * the page-local string table. Shape lists are resolved through the shape lookup into the sheet's
 * shape collection. String-reference records go either to the shared table or to the local one,
 * depending on the record just before them.
 */
package com.belvovio.merger.internal.c.a.d;

/**
 * Page Sheet Mapper Bin
 */
class PageSheetMapperBin extends br
{
	private PageSheet pageSheet;
	private ShapeCollection shapes;
	private Diagram diagram;
	/**
	 * The page's full record list; the shapes and layers loaders also search it for related
	 * records by type.
	 */
	private ct records;
	private bq header;

	/**
	 * Shared table supplied by the caller; string-reference records that follow types 131, 40 or
	 * 180 go here.
	 */
	private abv stringRefs;
	/**
	 * Page-local table built from stringRefs.a(); the named-item mappers read from it.
	 */
	private abv localRefs;
	private adt shapeLookup;
	/**
	 * One reader over all records, shared by every item mapper this class creates.
	 */
	private us reader;

	public PageSheetMapperBin(Diagram diagram, PageSheet pageSheet, ct records, bq header, adt shapeLookup, abv stringRefs) throws Exception
	{
		super(pageSheet.a());
		this.diagram = diagram;
		this.pageSheet = pageSheet;
		this.shapes = pageSheet.d();
        this.records = records;
        this.header = header;
		this.shapeLookup = shapeLookup;
		this.stringRefs = stringRefs;
		this.localRefs = new abv(stringRefs.a());
		this.reader = new us(this.records);
	}

	protected adt e()
	{
		return shapeLookup;
	}

	protected ShapeCollection f()
	{
		return shapes;
	}

	protected PageSheet g()
	{
		return pageSheet;
	}

	@Override
	protected void c()
	{
		  
	}

	@Override
	protected void d() throws Exception
	{
		// Record types with no case are skipped, because the switch has no default.
		for (int i = 0; i < records.getCount(); i++)
		{
			cs record = records.a(i);

			switch (record.c())
			{
				case 70:
					loadPageSheet(record);
					break;

				case 101:
					loadShapes(record);
					break;

				case 146:
					loadPageProps(record);
					break;

				case 155:
					loadXForm(record);
					break;

				case 183:
					loadRulerGrid(record);
					break;

				case 192:
					loadPageLayout(record);
					break;

				case 200:
					loadPrintProps(record);
					break;

				case 12:
					loadForeignData(record);
					break;

				case 66:
					loadGuid(record);
					break;

				case 111:
					loadLayers(record);
					break;

				case 152:
					loadForeign(record);
					break;

				case 169:
					loadAct(record);
					break;

				case 180:
					loadUser(record);
					break;

				case 182:
					loadProp(record);
					break;

				case 196:
					loadHyperlink(record);
					break;

				case 199:
					loadSmartTagDef(record);
					break;

				case 153:
					loadConnection(record);
					break;

				case 185:
					loadConnectionWithName(record);
					break;

				case 158:
					loadScratch(record);
					break;

				case 201:
					// The index is passed so the loader can check the type of the preceding
					// record.
					loadStringRefs(record, i);
					break;
			}
		}
	}

	public void loadShapeID(cs record)
	{
		// The shape ID is read at offset 0 of the record's data and resolved through the lookup.
		int id = bn.e(record.a(), 0);
		Shape shape = e().a(id);
		f().add(shape);
	}

	public void loadShapes(cs record)
	{
		// Joins the record's data and record.d().a() into one buffer so the shape list can be read
		// past the end of the first part. Example: 24 + 16 bytes gives a 40-byte buffer in which
		// offset 32 falls in the second part.
		byte[] data = new byte[record.a().length + record.d().a().length];
		System.arraycopy(record.a(), 0, data, 0, record.a().length);
		System.arraycopy(record.d().a(), 0, data, record.a().length, record.d().a().length);

		// The count is read at offset 20 and IDs start at offset 32, 4 bytes apart. Example:
		// sCount 3 reads IDs at 32, 36 and 40.
		int sCount = bn.e(data, 20);
		int offset = 32;
		Iterable<cs> shapeRecords = records.d(131);

		for (int i = 0; i < sCount; i++)
		{
			int id = bn.e(data, offset);

			// The first type-131 record whose b().a() equals the ID is loaded. An ID with no match
			// adds no shape.
			for (cs rec : shapeRecords)
			{
				if (rec.b().a() == id)
				{
					loadShapeID(rec);
					break;
				}
			}

			offset += 4;
		}
	}

	public void loadPageSheet(cs record)
	{
		// When header.d() is 5, the sheet's styles are left unset.
		if (header.d() == 5)
		{
			return;
		}

		// Style indices are read at offsets 42 (line), 34 (fill) and 50 (text) and resolved
		// through the diagram's style sheets.
		int lineIndex = bn.e(record.a(), 42);
		int fillIndex = bn.e(record.a(), 34);
		int textIndex = bn.e(record.a(), 50);
		g().setLineStyle(diagram.getStyleSheets().getStyleSheet(lineIndex));
		g().setFillStyle(diagram.getStyleSheets().getStyleSheet(fillIndex));
		g().setTextStyle(diagram.getStyleSheets().getStyleSheet(textIndex));
	}

	public void loadGuid(cs record)
	{
		g().setUniqueID(new com.belvovio.merger.internal.c.a.d.b.a.h(bn.a(record.a(), 0)));
	}

	public void loadXForm(cs record) throws Exception
	{
		akf mapper = new akf(header, g().getXForm(), record);
        mapper.load();
	}

	public void loadPageProps(cs record) throws Exception
	{
		zi mapper = new zi(header, g().getPageProps(), record);
        mapper.load();
	}

	public void loadRulerGrid(cs record) throws Exception
	{
		aco mapper = new aco(header, g().getRulerGrid(), record);
        mapper.load();
	}

	public void loadPageLayout(cs record) throws Exception
	{
		za mapper = new za(header, g().getPageLayout(), record);
        mapper.load();
	}

	public void loadPrintProps(cs record) throws Exception
	{
		aap mapper = new aap(header, g().getPrintProps(), record);
        mapper.load();
	}

	public void loadScratch(cs record) throws Exception
	{
		Scratch item = new Scratch(g().a());
		ado mapper = new ado(header, item, record, reader);
        mapper.load();
		g().getScratchs().add(item);
	}

	public void loadConnection(cs record) throws Exception
	{
		Connection item = new Connection(g().a());
		dv mapper = new dv(header, item, record, reader);
        mapper.load();
		g().getConnections().add(item);
	}

	public void loadConnectionWithName(cs record) throws Exception
	{
		Connection item = new Connection(g().a());
		dw mapper = new dw(header, item, record, localRefs, reader);
        mapper.load();
		g().getConnections().add(item);
	}

	public void loadAct(cs record) throws Exception
	{
		Act act = new Act(g().a());
		r mapper = new r(header, act, record, reader, localRefs);
        mapper.load();
		g().getActs().add(act);
	}

	public void loadLayers(cs record) throws Exception
	{
		// uo receives the type-111 record and all type-168 records, fills the layers list, and
		// each entry is then loaded as a Layer.
		ct innerRecords = records.d(168);
		ct layers = new ct();

		uo mapper = new uo(pageSheet.a(), record, innerRecords, layers);
        mapper.load();

		for (Object item : layers)
		{
			loadLayer((cs) item);
		}
	}

	public void loadLayer(cs record) throws Exception
	{
		Layer item = new Layer(g().a());
		td mapper = new td(header, item, record, reader);
        mapper.load();
		g().getLayers().add(item);
	}

	public void loadUser(cs record) throws Exception
	{
		User user = new User(g().a());
		aic mapper = new aic(header, user, record, reader, localRefs);
        mapper.load();
		g().getUsers().add(user);
	}

	public void loadProp(cs record) throws Exception
	{
		Prop prop = new Prop(g().a());
		aau mapper = new aau(header, prop, record, reader, localRefs);
        mapper.load();
		g().getProps().add(prop);
	}

	public void loadHyperlink(cs record) throws Exception
	{
		Hyperlink link = new Hyperlink(g().a());
		rb mapper = new rb(header, link, record, reader, localRefs);
        mapper.load();
		g().getHyperlinks().add(link);
	}

	public void loadSmartTagDef(cs record) throws Exception
	{
		SmartTagDef def = new SmartTagDef(g().a());
		ael mapper = new ael(header, def, record, reader, localRefs);
        mapper.load();
		g().getSmartTagDefs().add(def);
	}

	public void loadForeign(cs record) throws Exception
	{
		ow mapper = new ow(header, g().getForeign(), record);
        mapper.load();
	}

	public void loadForeignData(cs record) throws Exception
	{
		ot mapper = new ot(g().getForeignData(), record, records);
        mapper.load();
	}

	public void loadStringRefs(cs record, int index)
	{
		int prev = records.a(index - 1).c();

		// A 201 record after type 131, 40 or 180 goes to the shared table; after any other type it
		// goes to localRefs with the flag true.
		if (prev == 131 || prev == 40 || prev == 180)
		{
			stringRefs.a(record);
		}
		else
		{
			localRefs.a(record, true);
		}
	}
}
