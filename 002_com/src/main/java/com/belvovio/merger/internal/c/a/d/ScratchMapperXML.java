/*
 * Maps a Scratch row to and from XML. b() copies the IX and Del attributes onto the row, c()
 * writes them back out, and a() registers six child elements, X, Y and A to D, each with a load
 * handler and a save handler. X and Y are handled by the inherited a(...) helpers. A to D each
 * build a new ValueMapperXML over the same context on every call.
 */
package com.belvovio.merger.internal.c.a.d;

class ScratchMapperXML extends akl
{
	private Scratch scratch;
	/**
	 * Kept so that the nested ValueMapperXML instances for A to D run with the same context as
	 * this mapper.
	 */
	private akh context;
	public ScratchMapperXML(Scratch scratch, akh context) throws Exception
	{
		super(scratch.a(), context);
		this.scratch = scratch;
		this.context = context;
	}

	@Override
	protected void a() throws Exception
	{
		// Accessor methods are resolved by name
		f().a("X", new wu[] { new wu(this, "LoadX"), new wu(this, "SaveX") });
		f().a("Y", new wu[] { new wu(this, "LoadY"), new wu(this, "SaveY") });
		f().a("A", new wu[] { new wu(this, "LoadA"), new wu(this, "SaveA") });
		f().a("B", new wu[] { new wu(this, "LoadB"), new wu(this, "SaveB") });
		f().a("C", new wu[] { new wu(this, "LoadC"), new wu(this, "SaveC") });
		f().a("D", new wu[] { new wu(this, "LoadD"), new wu(this, "SaveD") });
	}

	@Override
	protected void b()
	{
		// Each reader call gets the attribute name and the row's current value, and its result
		// replaces that value.
		scratch.setIX(getXmlHelperR().b("IX", scratch.getIX()));
		scratch.setDel(getXmlHelperR().c("Del", scratch.getDel()));
	}

	@Override
	protected void c() throws Exception
	{
		getXmlHelperW().f("IX", scratch.getIX());
		getXmlHelperW().e("Del", scratch.getDel());
	}

	public void loadX() throws Exception
	{
		a(scratch.getX());
	}

	public void loadY() throws Exception
	{
		a(scratch.getY());
	}

	public void loadA() throws Exception
	{
		new ValueMapperXML(scratch.getA(), context).load();
	}

	public void loadB() throws Exception
	{
		new ValueMapperXML(scratch.getB(), context).load();
	}

	public void loadC() throws Exception
	{
		new ValueMapperXML(scratch.getC(), context).load();
	}

	public void loadD() throws Exception
	{
		new ValueMapperXML(scratch.getD(), context).load();
	}

	/**
	 * Only the X and Y save handlers use the element name. The A to D handlers ignore it and hand
	 * the whole value to ValueMapperXML.
	 */
	public void saveX(String name) throws Exception
	{
		a(name, scratch.getX());
	}

	public void saveY(String name) throws Exception
	{
		a(name, scratch.getY());
	}

	public void saveA(String name) throws Exception
	{
		new ValueMapperXML(scratch.getA(), context).save();
	}

	public void saveB(String name) throws Exception
	{
		new ValueMapperXML(scratch.getB(), context).save();
	}

	public void saveC(String name) throws Exception
	{
		new ValueMapperXML(scratch.getC(), context).save();
	}

	public void saveD(String name) throws Exception
	{
		new ValueMapperXML(scratch.getD(), context).save();
	}

}
