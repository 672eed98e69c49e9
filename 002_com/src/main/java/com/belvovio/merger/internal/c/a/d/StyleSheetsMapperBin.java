/*
 * Fills a StyleSheet from a flat list of binary records. d() walks the records in order and picks
 * a loader by each record's type code c(). Most loaders build a mapper over a part of the style
 * sheet, call load(0) and hand the mapper to collector. The char, para and tab list loaders
 * instead use uo to gather nested records and append one new item per nested record. The strings
 * table is filled only when a StringRefs record is reached, so a ConnectionWithName record sees
 * only the strings loaded before it in the list.
 */
package com.belvovio.merger.internal.c.a.d;

class StyleSheetsMapperBin extends br
{
	public StyleSheetsMapperBin(StyleSheet sheet, ct recordList, bq binContext, bt mapperCollector) throws Exception {
	    super(sheet.a());
	    styleSheet = sheet;
	    records = recordList;
	    context = binContext;
	    // Both objects are built once here and shared by all loaders: strings comes from
	    // context.c() and grows with every StringRefs record, and helper wraps the same records
	    // list that d() walks.
	    strings = new abv(binContext.c());
	    helper = new us(records);
	    collector = mapperCollector;
	}

	/**
	 * Does nothing; all record handling is in d().
	 */
	@Override
	protected void c()
	{
	}

	@Override
	protected void d() throws Exception
	{
		// The index is passed on so that loadTabsList can look at the record right after a
		// TabsList record.
		for (int index = 0; index < records.getCount(); index++)
		{
			cs record = records.a(index);
			// A record whose type has no case here is skipped without error.
			switch (record.c())
			{
				case 12:  // ForeignData
					loadForeignData(record);
					break;
				case 191:  // Layout
					loadLayout(record);
					break;
				case 105:  // CharList
					loadCharList(record);
					break;
				case 106:  // ParaList
					loadParaList(record);
					break;
				case 107:  // TabsList
					loadTabsList(record, index);
					break;
				case 160:  // Protection
					loadProtection(record);
					break;
				case 192:  // PageLayout
					loadPageLayout(record);
					break;
				case 185:  // ConnectionWithName
					loadConnectionWithName(record);
					break;
				case 153:  // Connection
					loadConnection(record);
					break;
				case 183: // RulerGrid
					loadRulerGrid(record);
					break;
				case 135:  // TextBlock
					loadTextBlock(record);
					break;
				case 133:  // Line
					loadLine(record);
					break;
				case 189:  // Image
					loadImage(record);
					break;
				case 190:  // Group
					loadGroup(record);
					break;
				case 132:  // Event
					loadEvent(record);
					break;
				case 200:  // PrintProps
					loadPrintProps(record);
					break;
				case 147:  // StyleProp
					loadStyleProp(record);
					break;
				case 152:  // Foreign
					loadForeign(record);
					break;
				case 164:  // Misc
					loadMisc(record);
					break;
				case 134:  // Fill
					loadFill(record);
					break;
				case 74:  // StyleSheet
					loadStyleSheet(record);
					break;
				case 201:  // StringRefs
					loadStringRefs(record,index);
					break;
				case 163:  // Help
					loadHelp(record);
					break;
			}
		}
	}

	public void loadStyleSheet(cs record)
	{
		// The ID is set before the length check, so even a record too short for the other fields
		// still gives the sheet its ID.
		styleSheet.setID(record.b().a());
		// A record under 42 bytes leaves a, b and c at whatever the sheet already held.
		if (record.a().length < 42)
			return;
		// The three values are read with bn.e at byte offsets 42, 34 and 50 of the record data.
		styleSheet.a(bn.e(record.a(), 42));
		styleSheet.b(bn.e(record.a(), 34));
		styleSheet.c(bn.e(record.a(), 50));
	}

	public void loadPrintProps(cs record) throws Exception {
		// Unlike the other section loaders, this mapper is loaded with load() and is not passed to
		// collector.
		new aap(context, styleSheet.g(), record).load();
	}

	public void loadLine(cs record) throws Exception {
		// The mapper writes into the sub-object the sheet already owns, so nothing is added to the
		// sheet. The other single-section loaders below follow the same three steps.
		bs mapper = new ua(context, styleSheet.getLine(), record);
		mapper.load(0);
		collector.a(mapper);
	}

	public void loadFill(cs record) throws Exception {
		bs mapper = new nt(context, styleSheet.getFill(), record);
		mapper.load(0);
		collector.a(mapper);
	}

	public void loadEvent(cs record) throws Exception {
		bs mapper = new ix(context, styleSheet.getEvent(), record);
		mapper.load(0);
		collector.a(mapper);
	}

	public void loadStyleProp(cs record) throws Exception {
		bs mapper = new afj(context, styleSheet.getStyleProp(), record);
		mapper.load(0);
		collector.a(mapper);
	}

	public void loadTextBlock(cs record) throws Exception {
		bs mapper = new agr(context, styleSheet.getTextBlock(), record);
		mapper.load(0);
		collector.a(mapper);
	}

	public void loadProtection(cs record) throws Exception {
		bs mapper = new aay(context, styleSheet.getProtection(), record);
		mapper.load(0);
		collector.a(mapper);
	}

	public void loadHelp(cs record) throws Exception {
		bs mapper = new qx(context, styleSheet.getHelp(), record);
		mapper.load(0);
		collector.a(mapper);
	}

	public void loadMisc(cs record) throws Exception {
		// The Misc mapper also gets helper. The Para and both Connection mappers get it as well.
		bs mapper = new wi(context, styleSheet.getMisc(), record, helper);
		mapper.load(0);
		collector.a(mapper);
	}

	public void loadRulerGrid(cs record) throws Exception {
		bs mapper = new aco(context, styleSheet.getRulerGrid(), record);
		mapper.load(0);
		collector.a(mapper);
	}

	public void loadImage(cs record) throws Exception {
		bs mapper = new sc(context, styleSheet.getImage(), record);
		mapper.load(0);
		collector.a(mapper);
	}

	public void loadGroup(cs record) throws Exception {
		bs mapper = new qb(context, styleSheet.getGroup(), record);
		mapper.load(0);
		collector.a(mapper);
	}

	public void loadLayout(cs record) throws Exception {
		bs mapper = new tl(context, styleSheet.getLayout(), record);
		mapper.load(0);
		collector.a(mapper);
	}

	public void loadPageLayout(cs record) throws Exception {
		bs mapper = new za(context, styleSheet.getPageLayout(), record);
		mapper.load(0);
		collector.a(mapper);
	}

	public void loadCharList(cs record) throws Exception {
		// The type-148 records are gathered before the check below, so this runs even when the
		// early return is taken.
		ct charRecords = records.d(148);

		ct nestedRecords = new ct();

		// When context.d() returns 5, no chars are loaded at all. loadParaList has no such check.
		if (context.d() == 5)
			return;

		// After uo.load() returns, nestedRecords holds the records to turn into chars, and each
		// one becomes a Char through loadChar.
		new uo(styleSheet.a(), record, charRecords, nestedRecords).load();

		for (cs charRecord : (Iterable<cs>) nestedRecords)
			loadChar(charRecord);
	}

	public void loadChar(cs record) throws Exception {
		Char charItem = new Char(styleSheet.a());
		// IX is the count before the add. For example, with two chars already present, the new one
		// gets IX 2, which keeps IX equal to its position in the list.
		charItem.setIX(styleSheet.getChars().getCount());
		bs mapper = new co(context, charItem, record);
		mapper.load(0);
		collector.a(mapper);
		// The add comes last, so if load throws, neither the collector nor the chars list gets the
		// item.
		styleSheet.getChars().add(charItem);
	}

	public void loadParaList(cs record) throws Exception {
		ct paraRecords = records.d(149);

		ct nestedRecords = new ct();

		new uo(styleSheet.a(), record, paraRecords, nestedRecords).load();

		for (cs paraRecord : (Iterable<cs>) nestedRecords)
			loadPara(paraRecord);
	}

	public void loadPara(cs record) throws Exception {
		Para para = new Para(styleSheet.a());
		para.setIX(styleSheet.getParas().getCount());
		bs mapper = new zu(context, para, record, helper);
		mapper.load(0);
		collector.a(mapper);
		styleSheet.getParas().add(para);
	}

	public void loadTabsList(cs record, int index) throws Exception {
		// A TabsList record at the end of the list has no next record, so it loads nothing.
		if (index + 1 >= records.getCount())
			return;
		int format = records.a(index + 1).c();
		// Tabs are loaded only when the next record has type 151, 150 or 136; otherwise the
		// TabsList record is ignored.
		if (format == 151 || format == 150 || format == 136) {
			ct tabRecords = records.a(151, 150, 136);

			ct nestedRecords = new ct();

			new uo(styleSheet.a(), record, tabRecords, nestedRecords).load();

			for (cs tabRecord : (Iterable<cs>) nestedRecords) {
				// Each nested record's own type, not the TabsList record's type, picks the mapper
				// in loadTabs.
				int tabFormat = tabRecord.c();
				loadTabs(tabRecord, tabFormat);
			}
		}
	}

	public void loadTabs(cs record, int recordType) throws Exception {
		TabCollection tabs = new TabCollection(styleSheet.a());
		bs mapper = null;
		// Type 150 uses agk, and types 136 and 151 share agl.
		switch (recordType) {
			case 150:
				mapper = new agk(context, tabs, record);
				break;
			case 136:
			case 151:
				mapper = new agl(context, tabs, record);
				break;
		}
		if (mapper != null) {
			mapper.load(0);
			collector.a(mapper);
		}
		// The TabCollection is appended even when no case matched. In that case it is never loaded
		// and no mapper reaches collector.
		styleSheet.getTabsCollection().add(tabs);
	}

	public void loadConnection(cs record) throws Exception {
		Connection connection = new Connection(styleSheet.a());
		bs mapper = new dv(context, connection, record, helper);
		mapper.load(0);
		collector.a(mapper);
		styleSheet.getConnections().add(connection);
	}

	public void loadConnectionWithName(cs record) throws Exception {
		Connection connection = new Connection(styleSheet.a());
		// The named form also gets strings, so its result depends on the StringRefs records
		// handled earlier. Both connection loaders append to the same list in record order.
		bs mapper = new dw(context, connection, record, strings, helper);
		mapper.load(0);
		collector.a(mapper);
		styleSheet.getConnections().add(connection);
	}

	public void loadForeign(cs record) throws Exception {
		bs mapper = new ow(context, styleSheet.getForeign(), record);
		mapper.load(0);
		collector.a(mapper);
	}

	public void loadForeignData(cs record) throws Exception {
		// This loader gets the whole records list and passes nothing to collector.
		new ot(styleSheet.getForeignData(), record, records).load();
	}

	public void loadStringRefs(cs record, int index)
	{
		// This is the same context.d() == 5 condition that skips char loading.
		if (context.d() == 5)
			return;
		strings.a(record, true);
	}

	private us helper;
	private StyleSheet styleSheet;
	private ct records;
	private bq context;
	private abv strings;
	private bt collector;
}
