/*
 * Reads and writes a document's descriptive properties as XML, with the DocumentProperties object
 * given to the constructor as the state that every load and save method works on. The a() override
 * pairs each element name with wu objects built from this mapper and a load or save method name.
 * CustomProp gets only a load entry, because its elements are written from inside saveCustomProps.
 * Load methods take values from getXmlHelperR() and call the matching setter, and save methods
 * pass the getter's value to getXmlHelperW() under the element name they receive. Custom
 * properties carry a type name that toPropType and toTypeName turn into a numeric code and back,
 * and parseCustomValue and formatCustomValue convert their values to and from text.
 */
package com.belvovio.merger.internal.c.a.d;

import java.util.Iterator;

class DocumentPropertyMapperXML extends akk {
    /**
     * Every load and save method in this class reads or writes this object; it is set once, in the
     * constructor.
     */
    private DocumentProperties documentProperties;
    /**
     * toPropType switches on TYPE_NAMES.a(typeName), with cases 0 to 3 matched to these four names
     * in order. The codes do not follow this order: Number is code 3 and Date is code 2.
     * Reordering the list therefore changes which code each name gets.
     */
    private static final com.belvovio.merger.internal.c.a.d.b.c.a.a TYPE_NAMES = new com.belvovio.merger.internal.c.a.d.b.c.a.a("String", "Boolean", "Number", "Date");

    public DocumentPropertyMapperXML(DocumentProperties documentProperties, akh reader) throws Exception {
        // documentProperties is used here, before the field is set, so a null argument fails at
        // this call.
        super(documentProperties.a(), reader);
        this.documentProperties = documentProperties;
    }

    // Registers the load/save handlers for each element, looked up by method name.
    @Override
    protected void a() throws Exception {
        // Each array holds the load entry first and, where there is one, the save entry second.
        this.f().a("Title", new wu[]{new wu(this, "LoadTitle"), new wu(this, "SaveTitle")});
        this.f().a("Subject", new wu[]{new wu(this, "LoadSubject"), new wu(this, "SaveSubject")});
        this.f().a("Creator", new wu[]{new wu(this, "LoadCreator"), new wu(this, "SaveCreator")});
        this.f().a("Manager", new wu[]{new wu(this, "LoadManager"), new wu(this, "SaveManager")});
        this.f().a("Company", new wu[]{new wu(this, "LoadCompany"), new wu(this, "SaveCompany")});
        this.f().a("Category", new wu[]{new wu(this, "LoadCategory"), new wu(this, "SaveCategory")});
        this.f().a("Keywords", new wu[]{new wu(this, "LoadKeywords"), new wu(this, "SaveKeywords")});
        this.f().a("Desc", new wu[]{new wu(this, "LoadDesc"), new wu(this, "SaveDesc")});
        this.f().a("HyperlinkBase", new wu[]{new wu(this, "LoadHyperlinkBase"), new wu(this, "SaveHyperlinkBase")});
        this.f().a("AlternateNames", new wu[]{new wu(this, "LoadAlternateNames"), new wu(this, "SaveAlternateNames")});
        this.f().a("Template", new wu[]{new wu(this, "LoadTemplate"), new wu(this, "SaveTemplate")});
        this.f().a("BuildNumberCreated", new wu[]{new wu(this, "LoadBuildNumberCreated"), new wu(this, "SaveBuildNumberCreated")});
        this.f().a("BuildNumberEdited", new wu[]{new wu(this, "LoadBuildNumberEdited"), new wu(this, "SaveBuildNumberEdited")});
        this.f().a("PreviewPicture", new wu[]{new wu(this, "LoadPreviewPicture"), new wu(this, "SavePreviewPicture")});
        this.f().a("CustomProps", new wu[]{new wu(this, "LoadCustomProps"), new wu(this, "SaveCustomProps")});
        // CustomProp has no save entry; saveCustomProp writes these elements when saveCustomProps
        // calls it with this name.
        this.f().a("CustomProp", new wu[]{new wu(this, "LoadCustomProp")});
        this.f().a("TimeCreated", new wu[]{new wu(this, "LoadTimeCreated"), new wu(this, "SaveTimeCreated")});
        this.f().a("TimeSaved", new wu[]{new wu(this, "LoadTimeSaved"), new wu(this, "SaveTimeSaved")});
        this.f().a("TimeEdited", new wu[]{new wu(this, "LoadTimeEdited"), new wu(this, "SaveTimeEdited")});
        this.f().a("TimePrinted", new wu[]{new wu(this, "LoadTimePrinted"), new wu(this, "SaveTimePrinted")});
    }

    public void loadTitle() throws Exception {
        // The value from getXmlHelperR().c() becomes the title. Subject through Desc,
        // AlternateNames and Template load the same way, each through its own setter.
        this.documentProperties.setTitle(this.getXmlHelperR().c());
    }

    public void loadSubject() throws Exception {
        this.documentProperties.setSubject(this.getXmlHelperR().c());
    }

    public void loadCreator() throws Exception {
        this.documentProperties.setCreator(this.getXmlHelperR().c());
    }

    public void loadManager() throws Exception {
        this.documentProperties.setManager(this.getXmlHelperR().c());
    }

    public void loadCompany() throws Exception {
        this.documentProperties.setCompany(this.getXmlHelperR().c());
    }

    public void loadCategory() throws Exception {
        this.documentProperties.setCategory(this.getXmlHelperR().c());
    }

    public void loadKeywords() throws Exception {
        this.documentProperties.setKeywords(this.getXmlHelperR().c());
    }

    public void loadDesc() throws Exception {
        this.documentProperties.setDesc(this.getXmlHelperR().c());
    }

    public void loadHyperlinkBase() {
        // HyperlinkBase comes from an href attribute, not from c(). The current base is passed as
        // the second argument, as in the attribute reads of loadCustomProp.
        this.documentProperties.setHyperlinkBase(this.getXmlHelperR().a("href", this.documentProperties.getHyperlinkBase()));
    }

    public void loadAlternateNames() throws Exception {
        this.documentProperties.setAlternateNames(this.getXmlHelperR().c());
    }

    public void loadTemplate() throws Exception {
        this.documentProperties.setTemplate(this.getXmlHelperR().c());
    }

    public void loadBuildNumberCreated() throws Exception {
        // The value from d() goes through wk.a before it is stored; the save side applies wk.c.
        this.documentProperties.setBuildNumberCreated(wk.a(this.getXmlHelperR().d()));
    }

    public void loadBuildNumberEdited() throws Exception {
        this.documentProperties.setBuildNumberEdited(wk.a(this.getXmlHelperR().d()));
    }

    public void loadPreviewPicture() throws Exception {
        // The picture is taken as a byte array through h(); savePreviewPicture writes it back with
        // a Size entry.
        this.documentProperties.setPreviewPicture(this.getXmlHelperR().h());
    }

    /**
     * Nothing is read here; loadCustomProp appends each CustomProp child.
     */
    public void loadCustomProps() {
    }

    public void loadCustomProp() throws Exception {
        // A new CustomProp is made for each element and appended with no check for an existing
        // name, so two elements with the same Name give two entries.
        CustomProp prop = new CustomProp();
        prop.setName(this.getXmlHelperR().a("Name", prop.getName()));
        // PropType must be set before parseCustomValue runs, because that method switches on
        // getPropType. Swapping the two lines would parse the value under whatever type a new prop
        // starts with. "String" is passed as the fallback, and toPropType maps it to code 0.
        prop.setPropType(this.toPropType(this.getXmlHelperR().a("PropType", "String")));
        this.parseCustomValue(prop, this.getXmlHelperR().c());
        this.documentProperties.getCustomProps().add(prop);
    }

    // Maps the type name's index in TYPE_NAMES to the property type code.
    private int toPropType(String typeName) throws Exception {
        int propType = 0;
        switch (TYPE_NAMES.a(typeName)) {
            case 0:
                propType = 0;
                break;
            case 1:
                propType = 1;
                break;
            // Example: "Number" is the third name, so it lands in case 2 and returns code 3, while
            // "Date" lands in case 3 and returns 2. toTypeName reverses this and turns 3 back into
            // "Number".
            case 2:
                propType = 3;
                break;
            case 3:
                propType = 2;
                break;
            default:
                // An unknown name such as "Integer" comes here. If iz.a returns, propType keeps
                // its starting 0, which is the String code.
                iz.a(acg.a("unexptype", typeName));
        }

        return propType;
    }

    /**
     * Reverses toPropType for codes 0 to 3. Any other code, for example 7, keeps the starting
     * "String".
     */
    private String toTypeName(int propType) {
        String typeName = "String";
        switch (propType) {
            case 0:
                typeName = "String";
                break;
            case 1:
                typeName = "Boolean";
                break;
            case 2:
                typeName = "Date";
                break;
            case 3:
                typeName = "Number";
        }

        return typeName;
    }

    /**
     * Picks the value setter from the prop's type code. A code outside 0 to 3 sets no value at
     * all.
     */
    private void parseCustomValue(CustomProp prop, String text) throws Exception {
        switch (prop.getPropType()) {
            case 0:
                prop.getCustomValue().setValueString(text);
                break;
            case 1:
                prop.getCustomValue().setValueBool(this.parseBool(text));
                break;
            case 2:
                prop.getCustomValue().setValueDate(DateTime.a(text));
                break;
            case 3:
                prop.getCustomValue().setValueNumber(com.belvovio.merger.internal.c.a.d.b.a.n.a(text, com.belvovio.merger.internal.c.a.d.b.a.c.a.b()));
        }

    }

    /**
     * Only the exact strings "Yes" and "No" are matched, and case matters. Text such as "yes" or
     * "1" falls through to o.a and counts as true when that result is nonzero. A null text fails
     * both equals checks and also reaches o.a.
     */
    private boolean parseBool(String text) {
        if ("Yes".equals(text)) {
            return true;
        } else {
            return "No".equals(text) ? false : com.belvovio.merger.internal.c.a.d.b.a.o.a(text) != 0;
        }
    }

    private String formatCustomValue(CustomProp prop) {
        // Starts from "", so a type code outside 0 to 3 writes an empty value. Booleans always
        // come out as "Yes" or "No", which parseBool matches directly on reload.
        String text = "";
        switch (prop.getPropType()) {
            case 0:
                text = prop.getCustomValue().getValueString();
                break;
            case 1:
                text = prop.getCustomValue().getValueBool() ? "Yes" : "No";
                break;
            case 2:
                text = prop.getCustomValue().getValueDate().a("yyyy-MM-dd\\THH:mm:ss", com.belvovio.merger.internal.c.a.d.b.a.c.a.b());
                break;
            case 3:
                text = com.belvovio.merger.internal.c.a.d.b.a.n.a(prop.getCustomValue().getValueNumber(), com.belvovio.merger.internal.c.a.d.b.a.c.c.b());
        }

        return text;
    }

    public void loadTimeCreated() throws Exception {
        // The stored time is passed to the read helper together with the read. TimeSaved,
        // TimeEdited and TimePrinted follow the same pattern.
        this.documentProperties.setTimeCreated(this.getXmlHelperR().a(this.documentProperties.getTimeCreated()));
    }

    public void loadTimeSaved() throws Exception {
        this.documentProperties.setTimeSaved(this.getXmlHelperR().a(this.documentProperties.getTimeSaved()));
    }

    public void loadTimeEdited() throws Exception {
        this.documentProperties.setTimeEdited(this.getXmlHelperR().a(this.documentProperties.getTimeEdited()));
    }

    public void loadTimePrinted() throws Exception {
        this.documentProperties.setTimePrinted(this.getXmlHelperR().a(this.documentProperties.getTimePrinted()));
    }

    public void saveTitle(String name) throws Exception {
        // name is the element name the caller supplies. The string properties below write their
        // getter's value under it in the same way.
        this.getXmlHelperW().a(name, this.documentProperties.getTitle());
    }

    public void saveSubject(String name) throws Exception {
        this.getXmlHelperW().a(name, this.documentProperties.getSubject());
    }

    public void saveCreator(String name) throws Exception {
        this.getXmlHelperW().a(name, this.documentProperties.getCreator());
    }

    public void saveManager(String name) throws Exception {
        this.getXmlHelperW().a(name, this.documentProperties.getManager());
    }

    public void saveCompany(String name) throws Exception {
        this.getXmlHelperW().a(name, this.documentProperties.getCompany());
    }

    public void saveCategory(String name) throws Exception {
        this.getXmlHelperW().a(name, this.documentProperties.getCategory());
    }

    public void saveKeywords(String name) throws Exception {
        this.getXmlHelperW().a(name, this.documentProperties.getKeywords());
    }

    public void saveDesc(String name) throws Exception {
        this.getXmlHelperW().a(name, this.documentProperties.getDesc());
    }

    public void saveHyperlinkBase(String name) throws Exception {
        // Written as an href attribute through b, matching the attribute that loadHyperlinkBase
        // reads.
        this.getXmlHelperW().b(name, "href", this.documentProperties.getHyperlinkBase());
    }

    public void saveAlternateNames(String name) throws Exception {
        this.getXmlHelperW().a(name, this.documentProperties.getAlternateNames());
    }

    public void saveTemplate(String name) throws Exception {
        this.getXmlHelperW().a(name, this.documentProperties.getTemplate());
    }

    public void saveBuildNumberCreated(String name) throws Exception {
        this.getXmlHelperW().a(name, wk.c(this.documentProperties.getBuildNumberCreated()));
    }

    public void saveBuildNumberEdited(String name) throws Exception {
        this.getXmlHelperW().a(name, wk.c(this.documentProperties.getBuildNumberEdited()));
    }

    public void savePreviewPicture(String field) throws Exception {
        // When there is no picture, nothing is written, not even an empty element.
        if (this.documentProperties.getPreviewPicture() != null) {
            this.getXmlHelperW().a(field);
            byte[] pictureBuffer = this.documentProperties.getPreviewPicture();
            // Size records the byte count before the bytes; for example, a 4096-byte image writes
            // 4096.
            this.getXmlHelperW().f("Size", pictureBuffer.length);
            this.getXmlHelperW().a(pictureBuffer);
            this.getXmlHelperW().b();
        }

    }

    public void saveCustomProps(String name) throws Exception {
        // When getCustomProps().b() is true, nothing is written, not even the wrapper. Otherwise
        // the wrapper encloses every prop that saveCustomProp writes.
        if (!this.documentProperties.getCustomProps().b()) {
            this.getXmlHelperW().a(name);
            this.saveCustomProp("CustomProp");
            this.getXmlHelperW().b();
        }

    }

    /**
     * Writes one element per prop in list order. Each element carries the Name and PropType
     * entries and the formatted value that loadCustomProp reads back.
     */
    public void saveCustomProp(String name) throws Exception {
        Iterator iterator = this.documentProperties.getCustomProps().iterator();

        while (iterator.hasNext()) {
            CustomProp prop = (CustomProp) iterator.next();
            this.getXmlHelperW().a(name);
            this.getXmlHelperW().b("Name", prop.getName());
            // Writes the type name, not the code, so a Number prop is saved as "Number" and comes
            // back as 3 through toPropType.
            this.getXmlHelperW().b("PropType", this.toTypeName(prop.getPropType()));
            this.getXmlHelperW().b(this.formatCustomValue(prop));
            this.getXmlHelperW().b();
        }

    }

    public void saveTimeCreated(String name) throws Exception {
        this.getXmlHelperW().a(name, this.documentProperties.getTimeCreated());
    }

    public void saveTimeSaved(String name) throws Exception {
        // Writes the current time instead of the stored TimeSaved, so each save records when it
        // ran and a loaded TimeSaved is never written back.
        this.getXmlHelperW().a(name, DateTime.getNow());
    }

    public void saveTimeEdited(String name) throws Exception {
        this.getXmlHelperW().a(name, this.documentProperties.getTimeEdited());
    }

    public void saveTimePrinted(String name) throws Exception {
        this.getXmlHelperW().a(name, this.documentProperties.getTimePrinted());
    }
}
