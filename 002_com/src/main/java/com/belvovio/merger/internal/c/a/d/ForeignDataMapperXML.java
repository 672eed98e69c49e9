/*
 * Reads and writes one foreign-data element: its descriptive attributes and its raw byte payload.
 * load() reads the attributes through b(), then reads the payload and hands it to foreignData.c().
 * save() opens the element by node name without a namespace, writes the attributes through c(),
 * then the bytes, and closes the element.
 */
package com.belvovio.merger.internal.c.a.d;

class ForeignDataMapperXML extends akk {

    private ForeignData foreignData;

    public ForeignDataMapperXML(ForeignData foreignData, akh xmlStreamHelper) throws Exception {
        super(foreignData.a(), xmlStreamHelper);
        this.foreignData = foreignData;
    }

    public void load() throws Exception {
        // Any exception from reading the attributes or the payload is caught here and not
        // rethrown. It is reported through iz.a with a message built from the node's f() and d()
        // values plus the error text. Fields set before the failure keep their new values.
        try {
            b();
            foreignData.setValue(getXmlHelperR().h());
            // c() receives the array only after setValue has stored it, so both hold the same
            // payload.
            foreignData.c(foreignData.getValue());
        } catch (Exception error) {
            String errorMessage = acg.a("elemerr2", getNode().f(), getNode().d()) + error.getMessage();
            iz.a(errorMessage);
        }
    }

    protected void b() throws Exception {       
        // Enum-like fields are converted through wk in both directions: wk.f turns the current
        // type into the form passed to the reader, and wk.j converts the result back.
        // CompressionType uses the wk.g and wk.k pair in the same way.
        foreignData.setForeignType(wk.j(getXmlHelperR().a("ForeignType", wk.f(foreignData.getForeignType()))));
        foreignData.setObjectType(getXmlHelperR().b("ObjectType", foreignData.getObjectType()));
        foreignData.setShowAsIcon(getXmlHelperR().c("ShowAsIcon", foreignData.getShowAsIcon()));
        foreignData.setObjectWidth(getXmlHelperR().a("ObjectWidth", foreignData.getObjectWidth()));
        foreignData.setObjectHeight(getXmlHelperR().a("ObjectHeight", foreignData.getObjectHeight()));
        foreignData.setMappingMode(getXmlHelperR().b("MappingMode", foreignData.getMappingMode()));
        foreignData.setExtentX(getXmlHelperR().a("ExtentX", foreignData.getExtentX()));
        foreignData.setExtentY(getXmlHelperR().a("ExtentY", foreignData.getExtentY()));
        foreignData.setCompressionType(wk.k(getXmlHelperR().a("CompressionType", wk.g(foreignData.getCompressionType()))));
        foreignData.setCompressionLevel(getXmlHelperR().a("CompressionLevel", foreignData.getCompressionLevel()));
    }

    protected void c() throws Exception {
        getXmlHelperW().b("ForeignType", wk.f(foreignData.getForeignType()));
        getXmlHelperW().f("ObjectType", foreignData.getObjectType());
        getXmlHelperW().e("ShowAsIcon", foreignData.getShowAsIcon());
        getXmlHelperW().b("ObjectWidth", foreignData.getObjectWidth());
        getXmlHelperW().b("ObjectHeight", foreignData.getObjectHeight());
        getXmlHelperW().f("MappingMode", foreignData.getMappingMode());
        getXmlHelperW().b("ExtentX", foreignData.getExtentX());
        getXmlHelperW().b("ExtentY", foreignData.getExtentY());
        // CompressionType and CompressionLevel are the only attributes written with an extra value
        // beside the current one: wk.g(0) and 0.0 respectively.
        getXmlHelperW().c("CompressionType", wk.g(foreignData.getCompressionType()), wk.g(0));
        getXmlHelperW().b("CompressionLevel", foreignData.getCompressionLevel(), 0.0);
    }

    public void save() throws Exception {
        if (!getNode().a()) {
            getXmlHelperW().a(getNode().f());
            c();
            byte[] value = foreignData.getValue();
            getXmlHelperW().a(value);
            getXmlHelperW().b();
        }
    }
}
