/*
 * Maps one User entry to and from XML. The Del, Name, NameU and ID attributes are read in b() with
 * the current values as fallbacks and written in c(). The Value element is handled by a nested
 * ValueMapperXML, and Prompt goes through the inherited a(cell).
 */
package com.belvovio.merger.internal.c.a.d;

class UserMapperXML extends akl
{

	public UserMapperXML(User userItem, akh xmlHelper) throws Exception {
	    super(userItem.a(), xmlHelper);
	    user = userItem;
	    // The xmlHelper reference is kept so that each nested ValueMapperXML works with the same
	    // reader and writer as this mapper.
	    helper = xmlHelper;
	}

	@Override
	protected void a() throws Exception
	{
		f().a("Value", new wu[] { new wu(this, "LoadValue"), new wu(this, "SaveValue") });

		f().a("Prompt", new wu[] { new wu(this, "LoadPrompt"),
				new wu(this, "SavePrompt") });
	}

	@Override
	protected void b()
	{
		user.setDel(getXmlHelperR().c("Del", (user.getDel())));
		user.setName(getXmlHelperR().a("Name", (user.getName())));
		user.setNameU(getXmlHelperR().a("NameU", (user.getNameU())));
		user.setID(getXmlHelperR().b("ID", (user.getID())));
	}

	@Override
	protected void c() throws Exception
	{
		getXmlHelperW().e("Del", user.getDel());
		getXmlHelperW().b("Name", user.getName());
		getXmlHelperW().b("NameU", user.getNameU());
		getXmlHelperW().f("ID", user.getID());
	}

	public void loadValue() throws Exception {
		// A new ValueMapperXML is built on each call, over the same user.getValue() object that
		// saveValue later writes out.
		var mapper = new ValueMapperXML(user.getValue(), helper);
		mapper.load();
	}

	public void loadPrompt() throws Exception {
		a(user.getPrompt());
	}

	public void saveValue(String path) throws Exception {
		var mapper = new ValueMapperXML(user.getValue(), helper);
		mapper.save();
	}

	public void savePrompt(String path) throws Exception {
		a(path, user.getPrompt());
	}

	private User user;
	private akh helper;
}
