/*
 * Fills one Shape from a flat list of binary records. d() walks the list in order and picks a load
 * method by each record's type code; after the loop it runs aha over the list and aea.a on the
 * shape. Most cell sections build a bs loader on one of the shape's existing sub-objects, run
 * load(0) at once and append the loader to the shared loaders list. List records, such as child
 * shapes, geometry, chars, paras, tabs, connections and fields, first use uo to gather their child
 * records from the list. Name records go either into the shared nameTable or into the shape-local
 * stringRefs, which the later Prop, User, Act and similar loaders read. Connect entries go into
 * the diagram-wide connects collection.
 */
package com.belvovio.merger.internal.c.a.d;

import java.util.Iterator;

class ShapeMapperBin extends br
{
	private Diagram diagram;
	private Shape shape;
	private ConnectCollection connects;
	/**
	 * Looks up Shape objects by id when loadShapeID resolves child shape records.
	 */
	private adt shapeTable;
	private ct records;
	private bq context;
	private abv nameTable;
	/**
	 * Built from nameTable.a() in the constructor and filled by loadStringRefs. It is then handed
	 * to the loaders that resolve names.
	 */
	private abv stringRefs;
	/**
	 * Wraps this same record list. It is passed to loaders such as Misc, Para, Field, Prop and
	 * Scratch.
	 */
	private us recordIndex;
	/**
	 * Owned by the caller. Every bs loader created here is appended to it once load(0) has run.
	 */
	private bt loaders;

	public ShapeMapperBin(Diagram diagram, Shape shape, ConnectCollection connects, ct records, bq context, adt shapeTable, abv nameTable, bt loaders) throws Exception
	{
		super(shape.a());
		this.diagram = diagram;
		this.shape = shape;
		this.connects = connects;
		this.records = records;
		this.context = context;
		this.shapeTable = shapeTable;
		this.nameTable = nameTable;
		this.stringRefs = new abv(this.nameTable.a());
		this.recordIndex = new us(this.records);
		this.loaders = loaders;
	}

	@Override
	protected void c()
	{
	}

	@Override
	protected void d() throws Exception
	{
		// Records are handled strictly in list order, and type codes with no case are ignored.
		// loadTabsList and loadStringRefs also get the index so they can look at neighbouring
		// records.
		for (int index = 0; index < records.getCount(); index++)
		{
			cs record = records.a(index);
			switch (record.c())
			{
				case 107:
					loadTabsList(record, index);
					break;
				case 71:
					loadShapeGroup(record);
					break;
				case 78:
					loadShapeForeign(record);
					break;
				case 77:
					loadShapeGuide(record);
					break;
				case 72:
					loadShape(record);
					break;
				case 182:
					loadProp(record);
					break;
				case 180:
					loadUser(record);
					break;
				case 106:
					loadParaList(record);
					break;
				case 105:
					loadCharList(record);
					break;
				case 169:
					loadAct(record);
					break;
				case 164:
					loadMisc(record);
					break;
				case 167:
					loadLayerMem(record);
					break;
				case 135:
					loadTextBlock(record);
					break;
				case 170:
					loadControlWithName(record);
					break;
				case 162:
					loadControl(record);
					break;
				case 102:
					loadFieldList(record);
					break;
				case 196:
					loadHyperlink(record);
					break;
				case 185:
					loadConnectionWithName(record);
					break;
				case 113:
					loadConnectionList(record);
					break;
				case 201:
					loadStringRefs(record, index);
					break;
				case 163:
					loadHelp(record);
					break;
				case 159:
					loadAlign(record);
					break;
				case 66:
					loadGuid(record);
					break;
				case 156:
					loadTextXForm(record);
					break;
				case 157:
					loadXForm1D(record);
					break;
				case 133:
					loadLine(record);
					break;
				case 160:
					loadProtection(record);
					break;
				case 134:
					loadFill(record);
					break;
				case 158:
					loadScratch(record);
					break;
				case 132:
					loadEvent(record);
					break;
				case 152:
					loadForeign(record);
					break;
				case 199:
					loadSmartTagDef(record);
					break;
				case 155:
					loadXForm(record);
					break;
				case 16:
					loadData1(record);
					break;
				case 17:
					loadData2(record);
					break;
				case 18:
					loadData3(record);
					break;
				case 12:
					loadForeignData(record);
					break;
				case 13:
					loadOleData(record);
					break;
				case 189:
					loadImage(record);
					break;
				case 190:
					loadGroup(record);
					break;
				case 191:
					loadLayout(record);
					break;
				case 101:
					loadShapes(record);
					break;
				default:
					break;
			}
		}
		// These two run only after the loop, so they see every section and list the loop has
		// filled in.
		new aha(shape, records).load();
		aea.a(shape);
	}

	public void loadShapes(cs record) throws Exception
	{
		// Candidate child records come from records.d(131). uo matches them against this list
		// record and writes the matches into result, and each match is then resolved to a child
		// Shape.
		ct chunks = records.d(131);
		ct result = new ct();
		new uo(shape.getShapes().a(), record, chunks, result).load();
		Iterator iterator = result.iterator();
		while (iterator.hasNext())
		{
			cs childRecord = (cs)iterator.next();
			loadShapeID(childRecord);
		}
	}

	public void loadShapeID(cs record)
	{
		// The child shape id is the int at offset 0. The Shape found for it in shapeTable is
		// appended to this shape's children.
		int id = bn.e(record.a(), 0);
		Shape child = shapeTable.a(id);
		shape.getShapes().add(child);
	}

	public void loadStringRefs(cs record, int index)
	{
		// Names following a shape-id or page record belong to the shared name table
		int priorType = records.a(index - 1).c();
		// The choice depends only on the record just before this one. For example, a type 201
		// record right after a 131 or a 40 record goes to nameTable, while one after a 72 shape
		// record goes to stringRefs.
		if (priorType == 131 || priorType == 40)
		{
			nameTable.a(record);
		}
		else
		{
			stringRefs.a(record, true);
		}
	}

	public void loadShape(cs record) throws Exception
	{
		// The four shape record types (72, 71, 78 and 77) all take this same path. Which one it
		// was is recorded through wk.c in loadShapeAttr.
		loadShapeAttr(record);
		loadGeomLists(record);
	}

	public void loadShapeGroup(cs record) throws Exception
	{
		loadShapeAttr(record);
		loadGeomLists(record);
	}

	public void loadShapeForeign(cs record) throws Exception
	{
		loadShapeAttr(record);
		loadGeomLists(record);
	}

	public void loadShapeGuide(cs record) throws Exception
	{
		loadShapeAttr(record);
		loadGeomLists(record);
	}

	public void loadShapeAttr(cs record) throws Exception
	{
		// The type must be set before the master is loaded, because loadMasterAndMasterShape
		// copies master props only when getType() is not 0.
		shape.setType(wk.c(record.c()));
		loadMasterAndMasterShape(record);
		// Fill, line and text style indexes are ints at byte offsets 34, 42 and 50. Each is
		// resolved through the diagram's stylesheets.
		int sFillStyle = bn.e(record.a(), 34);
		int sLineStyle = bn.e(record.a(), 42);
		int sTextStyle = bn.e(record.a(), 50);
		shape.setFillStyle(diagram.getStyleSheets().getStyleSheet(sFillStyle));
		shape.setLineStyle(diagram.getStyleSheets().getStyleSheet(sLineStyle));
		shape.setTextStyle(diagram.getStyleSheets().getStyleSheet(sTextStyle));
		if (nameTable.a(shape.getID()) != null)
		{
			shape.setName(nameTable.a(shape.getID()).b());
			shape.setNameU(nameTable.a(shape.getID()).c());
		}
		// The fallback name is built only when both Name and NameU are still empty after the
		// nameTable lookup. For example, shape id 5 gets "Sheet." followed by ea.c(5).
		if ("".equals(shape.getName()) && "".equals(shape.getNameU()))
		{
			shape.setName("Sheet." + com.belvovio.merger.internal.c.a.d.a.d.ea.c(shape.getID()));
		}
	}

	public void loadMasterAndMasterShape(cs record) throws Exception
	{
		int iMaster = bn.e(record.a(), 18);
		int iMstrShape = bn.e(record.a(), 26);
		// A value of -1 in either field means there is no master or master shape. The master shape
		// is looked up only when the master was found.
		if (iMaster != -1)
		{
			shape.setMaster(diagram.getMasters().getMaster(iMaster));
		}
		if (iMstrShape != -1)
		{
			if (shape.getMaster() != null)
			{
				shape.setMasterShape(shape.getMaster().getShapes().b(iMstrShape));
				if (shape.getMasterShape() != null)
				{
					if (shape.getType() != 0)
					{
						// A new PropCollection replaces the shape's props, and each master prop is
						// deep-cloned into it. When the shape record comes before the prop
						// records, loadProp later finds these clones by name and updates them
						// instead of adding duplicates.
						shape.setProps(new PropCollection(shape.a()));
						Iterator iterator = shape.getMasterShape().getProps().iterator();
						while (iterator.hasNext())
						{
							Prop prop = (Prop)iterator.next();
							Prop clone;
							clone = new Prop();
							clone = prop.deepClone();
							shape.getProps().add(clone);
						}
					}
				}
			}
		}
	}

	public void loadGeomLists(cs record) throws Exception
	{
		ct chunks = records.d(108);
		ct result = new ct();
		uo reader = new uo(shape.a(), record, chunks, result);
		reader.b(64);
		reader.a(76);
		reader.load();
		Iterator iterator = result.iterator();
		while (iterator.hasNext())
		{
			cs child = (cs)iterator.next();
			// Each matched list record is located in the full record list. A record that is not
			// found (index -1) is skipped, because loadGeomList reads the rows that follow that
			// position.
			int index = records.c(child);
			if (index != -1)
			{
				loadGeomList(child, index);
			}
		}
	}

	public void loadGeomList(cs record, int index) throws Exception
	{
		// The row count is the int at offset 20. The loop takes at most that many following
		// records and stops at the end of the list. For example, with index 10, countRow 3 and 12
		// records, only record 11 is collected.
		int countRow = bn.e(record.a(), 20);
		ct chunks = new ct();
		ct result = new ct();
		// The geometry rows directly follow the list record
		for (int order = 1; order <= countRow && index + order < records.getCount(); order++)
		{
			cs rCh = records.a(index + order);
			cs rec = rCh;
			chunks.a(rec);
		}
		new uo(shape.a(), record, chunks, result).load();
		new GeomListMapperBin(this.context, this.shape, result, loaders).load();
	}

	public void loadGuid(cs record)
	{
		// The unique id is built from the record bytes starting at offset 0.
		shape.setUniqueID(new com.belvovio.merger.internal.c.a.d.b.a.h(bn.a(record.a(), 0)));
	}

	public void loadXForm(cs record) throws Exception
	{
		// Same pattern as the other section loaders: the loader fills the shape's existing XForm
		// object, runs at once, and is then kept in loaders.
		bs loader = new akf(context, shape.getXForm(), record);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadLine(cs record) throws Exception
	{
		bs loader = new ua(context, shape.getLine(), record);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadFill(cs record) throws Exception
	{
		bs loader = new nt(context, shape.getFill(), record);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadXForm1D(cs record) throws Exception
	{
		bs loader = new akc(context, shape.getXForm1D(), record);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadEvent(cs record) throws Exception
	{
		bs loader = new ix(context, shape.getEvent(), record);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadLayerMem(cs record) throws Exception
	{
		bs loader = new tf(context, shape.getLayerMem(), record);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadForeign(cs record) throws Exception
	{
		bs loader = new ow(context, shape.getForeign(), record);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadTextBlock(cs record) throws Exception
	{
		bs loader = new agr(context, shape.getTextBlock(), record);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadTextXForm(cs record) throws Exception
	{
		bs loader = new ahe(context, shape.getTextXForm(), record);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadAlign(cs record) throws Exception
	{
		bs loader = new aa(context, shape.getAlign(), record);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadProtection(cs record) throws Exception
	{
		bs loader = new aay(context, shape.getProtection(), record);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadHelp(cs record) throws Exception
	{
		bs loader = new qx(context, shape.getHelp(), record);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadMisc(cs record) throws Exception
	{
		bs loader = new wi(context, shape.getMisc(), record, recordIndex);
		loader.load(0);
		loaders.a(loader);
		// Connect entries are parsed from the same Misc record, after its cells have been loaded.
		loadConnectInMisc(record);
	}

	public void loadConnectInMisc(cs record)
	{
		byte[] data = record.a();
		// Records shorter than 81 bytes, or with byte 2 equal to 0, produce no connects.
		if (data.length >= 81)
		{
			if (data[2] != 0)
			{
				int xId = -1;
				int yId = -1;
				int offset = 45;
				// Walk the length-prefixed entries looking for the sheets tagged 11 and 12
				int len = bn.e(data, offset);
				while (offset < data.length && len > 0)
				{
					if (len == 21 && offset + len <= data.length)
					{
						if (data[offset + 5] == 11)
						{
							xId = bn.e(data, offset + 11);
						}
						else if (data[offset + 5] == 12)
						{
							yId = bn.e(data, offset + 11);
						}
					}
					offset += len;
					// The walk stops when fewer than 4 bytes remain for the next length, or when
					// that length is not positive.
					if (offset >= data.length || offset + 4 > data.length)
					{
						break;
					}
					len = bn.e(data, offset);
					if (len <= 0)
					{
						break;
					}
				}
				// Both connects are built if either sheet was found, and a sheet that was not
				// found stays -1. The two differ only in the from part taken from ds.a(1) and
				// ds.a(513). Each is added only when connects.a finds no matching entry.
				if (xId >= 0 || yId >= 0)
				{
					Connect connect1 = new Connect(this.connects.a());
					connect1.setFromSheet((int)shape.getID());
					connect1.setFromPart(ds.a(1));
					connect1.setFromCell(ds.b(connect1.getFromPart()));
					connect1.setToSheet(xId);
					connect1.setToCell("PinX");
					connect1.setToPart(3);
					if (this.connects.a(connect1) == null)
					{
						this.connects.add(connect1);
					}
					Connect connect2 = new Connect(this.connects.a());
					connect2.setFromSheet((int)shape.getID());
					connect2.setFromPart(ds.a(513));
					connect2.setFromCell(ds.b(connect2.getFromPart()));
					connect2.setToSheet(yId);
					connect2.setToCell("PinX");
					connect2.setToPart(3);
					if (this.connects.a(connect2) == null)
					{
						this.connects.add(connect2);
					}
				}
			}
			return;
		}
	}

	public void loadImage(cs record) throws Exception
	{
		bs loader = new sc(context, shape.getImage(), record);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadGroup(cs record) throws Exception
	{
		bs loader = new qb(context, shape.getGroup(), record);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadLayout(cs record) throws Exception
	{
		bs loader = new tl(context, shape.getLayout(), record);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadCharList(cs record) throws Exception
	{
		ct chunks = records.d(148);
		ct result = new ct();
		uo reader = new uo(shape.a(), record, chunks, result);
		reader.load();
		Iterator iterator = result.iterator();
		while (iterator.hasNext())
		{
			cs child = (cs)iterator.next();
			loadChar(child);
		}
		// Pad with deleted rows so the count matches the master shape
		if (shape.getMasterShape() != null && shape.getMasterShape().getChars().getCount() > 0)
		{
			if (result.getCount() < shape.getMasterShape().getChars().getCount())
			{
				for (int order = result.getCount(); order < shape.getMasterShape().getChars().getCount(); order++)
				{
					Char ch = new Char(shape.a());
					ch.setIX(shape.getChars().getCount());
					ch.setDel(2);
					shape.getChars().add(ch);
				}
			}
		}
	}

	public void loadChar(cs record) throws Exception
	{
		Char ch = new Char(shape.a());
		bs loader = new co(context, ch, record);
		// IX is the count before the add, so chars are numbered 0, 1, 2 and so on in record order.
		ch.setIX(shape.getChars().getCount());
		loader.load(0);
		shape.getChars().add(ch);
		loaders.a(loader);
		// aea is applied to each char together with the diagram.
		new aea(shape).a(diagram, ch);
	}

	public void loadParaList(cs record) throws Exception
	{
		ct chunks = records.d(149);
		ct result = new ct();
		uo reader = new uo(shape.a(), record, chunks, result);
		reader.load();
		Iterator iterator = result.iterator();
		while (iterator.hasNext())
		{
			cs child = (cs)iterator.next();
			loadPara(child);
		}
	}

	public void loadPara(cs record) throws Exception
	{
		Para para = new Para(shape.a());
		para.setIX(shape.getParas().getCount());
		bs loader = new zu(context, para, record, recordIndex);
		loader.load(0);
		loaders.a(loader);
		shape.getParas().add(para);
	}

	public void loadTabsList(cs record, int index) throws Exception
	{
		// The tab list is read only when the very next record has type 151, 150 or 136. Otherwise,
		// including when this is the last record, nothing is added.
		if (index + 1 >= records.getCount())
		{
			return;
		}
		int nextType = records.a(index + 1).c();
		if (nextType != 151 && nextType != 150 && nextType != 136)
		{
			return;
		}
		ct refs = records.a(151, 150, 136);
		ct list = new ct();
		uo reader = new uo(shape.a(), record, refs, list);
		reader.load();
		Iterator iterator = list.iterator();
		while (iterator.hasNext())
		{
			cs rec = (cs)iterator.next();
			loadTabs(rec, rec.c());
		}
	}

	public void loadTabs(cs record, int type) throws Exception
	{
		TabCollection tabs = new TabCollection(shape.a());
		// Types 151 and 136 are read by agl and type 150 by agk. Any other type adds the
		// TabCollection without filling it.
		if (type == 151 || type == 136)
		{
			bs loader = new agl(context, tabs, record);
			loader.load(0);
			loaders.a(loader);
		}
		else if (type == 150)
		{
			bs loader = new agk(context, tabs, record);
			loader.load(0);
			loaders.a(loader);
		}
		shape.getTabsCollection().add(tabs);
	}

	public void loadScratch(cs record) throws Exception
	{
		Scratch scratch = new Scratch(shape.a());
		bs loader = new ado(context, scratch, record, recordIndex);
		// The scratch is added to the collection before its loader runs.
		shape.getScratchs().add(scratch);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadConnectionList(cs record) throws Exception
	{
		ct chunks = records.d(153);
		ct result = new ct();
		uo reader = new uo(shape.a(), record, chunks, result);
		reader.load();
		Iterator iterator = result.iterator();
		while (iterator.hasNext())
		{
			cs child = (cs)iterator.next();
			loadConnection(child);
		}
	}

	public void loadConnection(cs record) throws Exception
	{
		Connection connection = new Connection(shape.a());
		// IX is the connection count before the add. loadConnectionWithName sets no IX.
		connection.setIX(shape.getConnections().getCount());
		bs loader = new dv(context, connection, record, recordIndex);
		shape.getConnections().add(connection);
		loader.load(0);
		loaders.a(loader);
		// ds derives entries for the shared connects collection from this connection row and its
		// record.
		new ds(shape, connection, connects, record).load();
	}

	public void loadConnectionWithName(cs record) throws Exception
	{
		Connection connection = new Connection(shape.a());
		bs loader = new dw(context, connection, record, stringRefs, recordIndex);
		shape.getConnections().add(connection);
		loader.load(0);
		loaders.a(loader);
		new ds(shape, connection, connects, record).load();
	}

	public void loadFieldList(cs record) throws Exception
	{
		ct chunks = records.d(161);
		ct result = new ct();
		uo reader = new uo(shape.a(), record, chunks, result);
		reader.load();
		Iterator iterator = result.iterator();
		while (iterator.hasNext())
		{
			cs child = (cs)iterator.next();
			loadField(child);
		}
	}

	public void loadField(cs record) throws Exception
	{
		Field field = new Field(shape.a());
		bs loader = new nn(context, field, record, recordIndex);
		field.setIX(shape.getFields().getCount());
		shape.getFields().add(field);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadControl(cs record) throws Exception
	{
		Control control = new Control(shape.a());
		bs loader = new ek(context, control, record, recordIndex, 41);
		shape.getControls().add(control);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadControlWithName(cs record) throws Exception
	{
		Control control = new Control(shape.a());
		bs loader = new em(context, control, record, recordIndex, stringRefs);
		shape.getControls().add(control);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadAct(cs record) throws Exception
	{
		Act act = new Act(shape.a());
		bs loader = new r(context, act, record, recordIndex, stringRefs);
		shape.getActs().add(act);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadUser(cs record) throws Exception
	{
		User user = new User(shape.a());
		bs loader = new aic(context, user, record, recordIndex, stringRefs);
		shape.getUsers().add(user);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadProp(cs record) throws Exception
	{
		Prop prop = new Prop(shape.a());
		// The id comes from the record header, and the same id is looked up in stringRefs for the
		// names. If a prop with that name already exists, for example one cloned from the master,
		// the loader fills it instead of adding a new prop.
		prop.setID(record.b().a());
		abu nameRec = stringRefs.a((long)record.b().a());
		if (nameRec != null)
		{
			prop.setName(nameRec.b());
			prop.setNameU(nameRec.c());
		}
		Prop originalProp = shape.getProps().a(prop.getName());
		if (originalProp == null)
		{
			shape.getProps().add(prop);
		}
		else
		{
			prop = originalProp;
		}
		bs loader = new aau(context, prop, record, recordIndex, stringRefs);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadHyperlink(cs record) throws Exception
	{
		Hyperlink hyperlink = new Hyperlink(shape.a());
		bs loader = new rb(context, hyperlink, record, recordIndex, stringRefs);
		shape.getHyperlinks().add(hyperlink);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadSmartTagDef(cs record) throws Exception
	{
		SmartTagDef smartTagDef = new SmartTagDef(shape.a());
		bs loader = new ael(context, smartTagDef, record, recordIndex, stringRefs);
		shape.getSmartTagDefs().add(smartTagDef);
		loader.load(0);
		loaders.a(loader);
	}

	public void loadData1(cs record)
	{
		// Data1, Data2 and Data3 are each read with bn.g starting at offset 2 of their record.
		shape.setData1(bn.g(record.a(), 2));
	}

	public void loadData2(cs record)
	{
		shape.setData2(bn.g(record.a(), 2));
	}

	public void loadData3(cs record)
	{
		shape.setData3(bn.g(record.a(), 2));
	}

	public void loadForeignData(cs record) throws Exception
	{
		new ot(shape.getForeignData(), record, records).load();
		// When bit 0x400 of the object type is set, an UnknownControl holder built from the object
		// data and carrying the shape's name is attached to shape.b.
		if ((shape.getForeignData().getObjectType() & 0x400) != 0)
		{
			gc holder = new gc(shape, false);
			holder.l = new UnknownControl(shape, shape.getForeignData().getObjectData(), 3);
			holder.a = shape.getName();
			shape.b = holder;
		}
	}

	public void loadOleData(cs record) throws Exception
	{
		// OLE data is loaded into the same ForeignData object that loadForeignData fills.
		new xw(shape.getForeignData(), record, records).load();
	}

}
