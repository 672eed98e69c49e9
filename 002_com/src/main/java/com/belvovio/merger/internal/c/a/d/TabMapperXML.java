/*
 * Maps one Tab to and from XML. a() pairs each child element name with a load and a save method,
 * b() reads the IX and Del attributes and c() writes them back. Each attribute read passes the
 * tab's current value as the fallback.
 */
package com.belvovio.merger.internal.c.a.d;

class TabMapperXML extends akl
{

	public TabMapperXML(Tab tabItem, akh xmlHelper) throws Exception {
	    super(tabItem.a(), xmlHelper);
	    tab = tabItem;
	}

	@Override
	protected void a() throws Exception
	{
		f().a("Position", new wu[] { new wu(this, "LoadPosition"), new wu(
				this, "SavePosition") });
		f().a("Alignment", new wu[] { new wu(this, "LoadAlignment"), new wu(
				this, "SaveAlignment") });
		f().a("Leader", new wu[] { new wu(this, "LoadLeader"), new wu(this,
				"SaveLeader") });
	}

	@Override
	protected void b()
	{
		tab.setIX(getXmlHelperR().b("IX", tab.getIX()));
		tab.setDel(getXmlHelperR().c("Del", tab.getDel()));
	}

	@Override
	protected void c() throws Exception
	{
		getXmlHelperW().f("IX", tab.getIX());
		getXmlHelperW().e("Del", tab.getDel());
	}

	public void loadPosition() throws Exception {
		a(tab.getPosition());
	}

	public void loadAlignment() throws Exception {
		// Alignment has two parts. The inherited a() handles the getUfe() part, then e() reads the
		// element value into setValue.
		a(tab.getAlignment().getUfe());
		tab.getAlignment().setValue(getXmlHelperR().e());
	}

	public void loadLeader() throws Exception {
		a(tab.getLeader());
	}

	public void savePosition(String name) throws Exception {
		a(name, tab.getPosition());
	}

	public void saveAlignment(String name) throws Exception {
		// The three-argument form writes both parts of Alignment that loadAlignment reads.
		a(name, tab.getAlignment().getUfe(), tab.getAlignment().getValue());
	}

	public void saveLeader(String name) throws Exception {
		a(name, tab.getLeader());
	}

	private Tab tab;
}
