/*
 * Reads and writes document settings as XML, with the DocumentSettings object as the state every
 * handler touches. a() registers load and save entries for each element name, and b() and c() read
 * and write five attributes: TopPage and the four default styles. The per-element methods move
 * values, strings, byte arrays and the snap angle list between the reader or writer helper and the
 * settings object. Snap angles are the only repeated structure here: SnapAngles wraps SnapAngle
 * children, which are loaded one at a time and saved in a loop.
 */
package com.belvovio.merger.internal.c.a.d;

import java.util.Iterator;

class DocumentSettingMapperXML extends akk {
    /**
     * Every handler reads or writes this object; it is set once, after super has run.
     */
    private DocumentSettings documentSettings;

    public DocumentSettingMapperXML(DocumentSettings documentSettings, akh reader) throws Exception {
        super(documentSettings.a(), reader);
        this.documentSettings = documentSettings;
    }

    // Registers the load/save handlers for each element, looked up by method name.
    @Override
    protected void a() throws Exception {
        // Each array lists the load entry first and the save entry second. SnapAngle has only a
        // load entry, because saveSnapAngles writes those elements through saveSnapAngle.
        this.f().a("GlueSettings", new wu[]{new wu(this, "LoadGlueSettings"), new wu(this, "SaveGlueSettings")});
        this.f().a("SnapSettings", new wu[]{new wu(this, "LoadSnapSettings"), new wu(this, "SaveSnapSettings")});
        this.f().a("SnapExtensions", new wu[]{new wu(this, "LoadSnapExtensions"), new wu(this, "SaveSnapExtensions")});
        this.f().a("SnapAngles", new wu[]{new wu(this, "LoadSnapAngles"), new wu(this, "SaveSnapAngles")});
        this.f().a("SnapAngle", new wu[]{new wu(this, "LoadSnapAngle")});
        this.f().a("DynamicGridEnabled", new wu[]{new wu(this, "LoadDynamicGridEnabled"), new wu(this, "SaveDynamicGridEnabled")});
        this.f().a("ProtectStyles", new wu[]{new wu(this, "LoadProtectStyles"), new wu(this, "SaveProtectStyles")});
        this.f().a("ProtectShapes", new wu[]{new wu(this, "LoadProtectShapes"), new wu(this, "SaveProtectShapes")});
        this.f().a("ProtectMasters", new wu[]{new wu(this, "LoadProtectMasters"), new wu(this, "SaveProtectMasters")});
        this.f().a("ProtectBkgnds", new wu[]{new wu(this, "LoadProtectBkgnds"), new wu(this, "SaveProtectBkgnds")});
        this.f().a("CustomMenusFile", new wu[]{new wu(this, "LoadCustomMenusFile"), new wu(this, "SaveCustomMenusFile")});
        this.f().a("CustomToolbarsFile", new wu[]{new wu(this, "LoadCustomToolbarsFile"), new wu(this, "SaveCustomToolbarsFile")});
        this.f().a("AttachedToolbars", new wu[]{new wu(this, "LoadAttachedToolbars"), new wu(this, "SaveAttachedToolbars")});
    }

    @Override
    protected void b() {
        // Each attribute read passes the current setting along with the name. These five names
        // must stay the same as the ones c() writes, or a saved file will not load back.
        this.documentSettings.setTopPage(this.getXmlHelperR().b("TopPage", this.documentSettings.getTopPage()));
        this.documentSettings.setDefaultTextStyle(this.getXmlHelperR().b("DefaultTextStyle", this.documentSettings.getDefaultTextStyle()));
        this.documentSettings.setDefaultLineStyle(this.getXmlHelperR().b("DefaultLineStyle", this.documentSettings.getDefaultLineStyle()));
        this.documentSettings.setDefaultFillStyle(this.getXmlHelperR().b("DefaultFillStyle", this.documentSettings.getDefaultFillStyle()));
        this.documentSettings.setDefaultGuideStyle(this.getXmlHelperR().b("DefaultGuideStyle", this.documentSettings.getDefaultGuideStyle()));
    }

    @Override
    protected void c() throws Exception {
        // Writes through f under the same five names that b() reads.
        this.getXmlHelperW().f("TopPage", this.documentSettings.getTopPage());
        this.getXmlHelperW().f("DefaultTextStyle", this.documentSettings.getDefaultTextStyle());
        this.getXmlHelperW().f("DefaultLineStyle", this.documentSettings.getDefaultLineStyle());
        this.getXmlHelperW().f("DefaultFillStyle", this.documentSettings.getDefaultFillStyle());
        this.getXmlHelperW().f("DefaultGuideStyle", this.documentSettings.getDefaultGuideStyle());
    }

    public void loadGlueSettings() throws Exception {
        // GlueSettings, SnapSettings and SnapExtensions are read through e(), and their save
        // methods write through b(name, …).
        this.documentSettings.setGlueSettings(this.getXmlHelperR().e());
    }

    public void loadSnapSettings() throws Exception {
        this.documentSettings.setSnapSettings(this.getXmlHelperR().e());
    }

    public void loadSnapExtensions() throws Exception {
        this.documentSettings.setSnapExtensions(this.getXmlHelperR().e());
    }

    /**
     * Nothing is read here; each SnapAngle element arrives through loadSnapAngle.
     */
    public void loadSnapAngles() {
    }

    public void loadSnapAngle() throws Exception {
        // Each SnapAngle element appends one double. The list is not cleared here, so loading into
        // settings that already hold angles adds to them; two existing angles plus three read
        // gives five.
        double snapAngle = this.getXmlHelperR().g();
        this.documentSettings.getSnapAngles().add(snapAngle);
    }

    public void loadDynamicGridEnabled() throws Exception {
        // The grid setting and the four protection settings come in through f() and go out through
        // c(name, …).
        this.documentSettings.setDynamicGridEnabled(this.getXmlHelperR().f());
    }

    public void loadProtectStyles() throws Exception {
        this.documentSettings.setProtectStyles(this.getXmlHelperR().f());
    }

    public void loadProtectShapes() throws Exception {
        this.documentSettings.setProtectShapes(this.getXmlHelperR().f());
    }

    public void loadProtectMasters() throws Exception {
        this.documentSettings.setProtectMasters(this.getXmlHelperR().f());
    }

    public void loadProtectBkgnds() throws Exception {
        this.documentSettings.setProtectBkgnds(this.getXmlHelperR().f());
    }

    public void loadCustomMenusFile() throws Exception {
        // Both file settings are read with c() and written with a(name, …).
        this.documentSettings.setCustomMenusFile(this.getXmlHelperR().c());
    }

    public void loadCustomToolbarsFile() throws Exception {
        this.documentSettings.setCustomToolbarsFile(this.getXmlHelperR().c());
    }

    public void loadAttachedToolbars() throws Exception {
        // Read as bytes through h(), as PreviewPicture is. saveAttachedToolbars writes them
        // without a Size entry.
        this.documentSettings.setAttachedToolbars(this.getXmlHelperR().h());
    }

    public void saveGlueSettings(String name) throws Exception {
        this.getXmlHelperW().b(name, this.documentSettings.getGlueSettings());
    }

    public void saveSnapSettings(String name) throws Exception {
        this.getXmlHelperW().b(name, this.documentSettings.getSnapSettings());
    }

    public void saveSnapExtensions(String name) throws Exception {
        this.getXmlHelperW().b(name, this.documentSettings.getSnapExtensions());
    }

    public void saveSnapAngles(String name) throws Exception {
        // When getSnapAngles().b() is true, nothing is written, not even the SnapAngles wrapper.
        if (!this.documentSettings.getSnapAngles().b()) {
            this.getXmlHelperW().a("SnapAngles");
            this.saveSnapAngle("SnapAngle");
            this.getXmlHelperW().b();
        }

    }

    public void saveSnapAngle(String name) throws Exception {
        Iterator iterator = this.documentSettings.getSnapAngles().iterator();

        while (iterator.hasNext()) {
            // Each element is unboxed from Double. A null entry would throw NullPointerException,
            // and a non-Double entry would throw ClassCastException.
            double snapAngle = (Double) iterator.next();
            // Writes one SnapAngle element per angle in list order, and loadSnapAngle appends them
            // in that same order.
            this.getXmlHelperW().a(name, snapAngle);
        }

    }

    public void saveDynamicGridEnabled(String name) throws Exception {
        this.getXmlHelperW().c(name, this.documentSettings.getDynamicGridEnabled());
    }

    public void saveProtectStyles(String name) throws Exception {
        this.getXmlHelperW().c(name, this.documentSettings.getProtectStyles());
    }

    public void saveProtectShapes(String name) throws Exception {
        this.getXmlHelperW().c(name, this.documentSettings.getProtectShapes());
    }

    public void saveProtectMasters(String name) throws Exception {
        this.getXmlHelperW().c(name, this.documentSettings.getProtectMasters());
    }

    public void saveProtectBkgnds(String name) throws Exception {
        this.getXmlHelperW().c(name, this.documentSettings.getProtectBkgnds());
    }

    public void saveCustomMenusFile(String name) throws Exception {
        this.getXmlHelperW().a(name, this.documentSettings.getCustomMenusFile());
    }

    public void saveCustomToolbarsFile(String name) throws Exception {
        this.getXmlHelperW().a(name, this.documentSettings.getCustomToolbarsFile());
    }

    public void saveAttachedToolbars(String name) throws Exception {
        byte[] attachedToolbars = this.documentSettings.getAttachedToolbars();
        this.getXmlHelperW().a(name, attachedToolbars);
    }
}
