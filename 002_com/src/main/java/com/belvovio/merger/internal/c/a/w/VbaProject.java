/*
 * Holds a VBA project's settings, references and modules, and converts between them and an OLE
 * compound storage. The storage constructor reads the VBA/dir record stream field by field, then
 * takes the ID, CMG, DPB and GC values from the PROJECT text. toContainer goes the other way: it
 * builds PROJECT, VBA/dir, _VBA_PROJECT and per-module streams, and caches the result in
 * container. releaseContainer drops that cache so the next toContainer rebuilds from the current
 * modules.
 */
package com.belvovio.merger.internal.c.a.w;

import com.belvovio.merger.internal.c.a.w.internal.CodePage;
import com.belvovio.merger.internal.c.a.w.internal.Match;
import com.belvovio.merger.internal.c.a.w.internal.OleStorage;
import com.belvovio.merger.internal.c.a.w.internal.OleStream;
import com.belvovio.merger.internal.c.a.w.internal.OleStreamReader;
import com.belvovio.merger.internal.c.a.w.internal.Regex;
import com.belvovio.merger.internal.c.a.w.internal.SplitOptions;
import com.belvovio.merger.internal.c.a.w.internal.StreamWriter;
import com.belvovio.merger.internal.c.a.w.internal.StringHelper;
import com.belvovio.merger.internal.c.a.w.internal.Strings;
import com.belvovio.merger.internal.c.a.w.internal.TextWriter;

import java.util.ArrayList;
import java.util.Iterator;

public class VbaProject implements Cloneable {
    private VbaDirReader dirReader;
    private short codePage;
    private String name;
    private VbaModuleCollection modules;
    private VbaReferenceCollection references;
    private int sysKind;
    private int lcid;
    private int lcidInvoke;
    private String helpFile;
    private String helpContext;
    private String constants;
    private int cookie;
    private int version;
    private short compatFlags;
    private String constantsUnicode;
    private OleStorage container;
    private byte[] signature;
    private ArrayList<String> procedures;
    private String cmg;
    private String dpb;
    private String gc;
    private String id;

    /**
     * Defaults for a new project: a single module named ThisDocument of type 0, code page 1252 and
     * 1033 for both lcid fields. With no container, toContainer builds one from scratch.
     */
    public VbaProject() {
        this.name = "Project";
        this.sysKind = 1;
        this.codePage = (short) 1252;
        this.lcid = 1033;
        this.lcidInvoke = 1033;
        this.version = 1;
        this.compatFlags = (short) 1;
        this.helpFile = "";
        this.container = null;
        VbaModule vbaModule = new VbaModule("ThisDocument");
        vbaModule.setType(0);
        getModules().add(vbaModule);
    }

    VbaProject(OleStorage oleStorage) throws Exception {
        this.container = oleStorage;
        try {
            OleStream stream = oleStorage.getStorage("VBA").getStream("dir");
            OleStream oleStream = new OleStream();
            // The dir stream is copied into a fresh stream and rewound so the reader starts at
            // offset 0.
            StreamUtils.copyStream(stream, oleStream);
            oleStream.seek(0);
            this.dirReader = new VbaDirReader(new OleStreamReader(oleStream));
            this.sysKind = this.dirReader.readInt(1);
            this.lcid = this.dirReader.readInt(2);
            this.lcidInvoke = this.dirReader.readInt(20);
            this.codePage = this.dirReader.readShort(3);
            // The code page is handed to the reader before the first string record, because later
            // strings and the PROJECT text are decoded with this encoding.
            this.dirReader.setCodePage(CodePage.forCodePage(this.codePage));
            this.name = this.dirReader.readString(4);
            this.helpFile = this.dirReader.readStringLimited(5, 64);
            this.helpContext = this.dirReader.readString(6);
            // The constants field may arrive under id 73 or id 61, and peekId picks which record
            // to read.
            this.constants = this.dirReader.peekId() == 73 ? this.dirReader.readString(73) : this.dirReader.readString(61);
            this.cookie = this.dirReader.readInt(7);
            this.dirReader.readInt(8);
            this.dirReader.skipField(9);
            // Record 9 is skipped, then the version and compatibility flags are read without an
            // id, in the same order writeProjectInfo emits them.
            this.version = this.dirReader.readInt();
            this.compatFlags = this.dirReader.readShort();
            if (this.dirReader.peekId() == 12) {
                this.constantsUnicode = this.dirReader.readStringLimited(12, 60);
            }
            // References carry no count; they are read one by one until the module-count record,
            // id 15, comes up.
            while (this.dirReader.peekId() != 15) {
                getReferences().add(VbaReference.read(this.dirReader));
            }
            short readShort = this.dirReader.readShort(15);
            this.dirReader.skipReserved(8);
            // Modules that VbaModule.read returns as null are skipped, so the module list can be
            // shorter than the count in the record.
            for (int i = 0; i < readShort; i++) {
                VbaModule read = VbaModule.read(this.dirReader, oleStorage);
                if (read != null) {
                    getModules().append(read);
                }
            }
            // Runs last because it needs the encoding set from the code page. If the PROJECT
            // stream is missing, the exception lands in the catch below and the four properties
            // stay null.
            parseProjectProperties();
        } catch (Exception e) {
            // A damaged VBA storage keeps whatever was read up to that point
        }
    }

    public String getName() {
        return this.name;
    }

    public VbaModuleCollection getModules() {
        if (this.modules == null) {
            this.modules = new VbaModuleCollection(this);
        }
        return this.modules;
    }

    /**
     * memberwiseClone copies fields shallowly, so the modules, references and procedures are given
     * new collections here. The container, signature and dirReader stay shared with the source.
     */
    public VbaProject deepClone() {
        VbaProject vbaProject = (VbaProject) memberwiseClone();
        vbaProject.modules = getModules().cloneFor(vbaProject);
        vbaProject.references = getReferences().copy();
        if (this.procedures != null) {
            vbaProject.procedures = new ArrayList<>();
            Iterator<String> it = this.procedures.iterator();
            while (it.hasNext()) {
                vbaProject.addProcedure(it.next());
            }
        }
        return vbaProject;
    }

    public VbaReferenceCollection getReferences() {
        if (this.references == null) {
            this.references = new VbaReferenceCollection(this);
        }
        return this.references;
    }

    final byte[] getSignature() {
        return this.signature;
    }

    final void setSignature(byte[] bArr) {
        this.signature = bArr;
    }

    final ArrayList<String> getProcedures() {
        return this.procedures;
    }

    final void setProcedures(ArrayList<String> arrayList) {
        this.procedures = arrayList;
    }

    /**
     * The list is created on first use, so getProcedures returns null until a procedure is added
     * or a list is set.
     */
    final void addProcedure(String str) {
        if (this.procedures == null) {
            this.procedures = new ArrayList<>();
        }
        this.procedures.add(str);
    }

    /**
     * Clearing the cached container makes the next toContainer rebuild every stream from the
     * modules. The procedure list is rebuilt from the current source code.
     */
    final void releaseContainer() {
        this.container = null;
        this.signature = null;
        collectProcedures();
    }

    /**
     * Returns the cached storage when present. Otherwise each module's source is encoded with the
     * project code page into a VBA stream of the module's name, which is empty when the source has
     * no text. A module's own stream, if it has one, is also stored under its name at the root.
     */
    final OleStorage toContainer() throws Exception {
        if (this.container != null) {
            return this.container;
        }
        this.container = new OleStorage();
        this.container.put("VBA", new OleStorage());
        this.container.put("PROJECT", buildProjectStream());
        OleStorage storage = this.container.getStorage("VBA");
        OleStream oleStream = new OleStream();
        writeProjectInfo(oleStream);
        oleStream.seek(0);
        storage.put("dir", oleStream);
        storage.put("_VBA_PROJECT", createVbaProjectStream());
        Iterator<VbaModule> it = getModules().iterator();
        while (it.hasNext()) {
            VbaModule next = it.next();
            if (next.getStream() != null) {
                this.container.put(next.getName(), next.getStream());
            }
            OleStream oleStream2 = new OleStream();
            StreamUtils.copyStreamTo(StringHelper.hasText(next.getSourceCode()) ? new OleStream(CodePage.forCodePage(this.codePage).encode(next.getSourceCode())) : new OleStream(), oleStream2);
            storage.put(next.getName(), oleStream2);
        }
        return this.container;
    }

    private void parseProjectProperties() throws Exception {
        String decode = this.dirReader.getEncoding().decode(this.container.getStream("PROJECT").toByteArray());
        this.id = extractProperty(decode, "ID");
        this.cmg = extractProperty(decode, "CMG");
        this.dpb = extractProperty(decode, "DPB");
        this.gc = extractProperty(decode, "GC");
    }

    /**
     * Clearing first keeps repeated calls from duplicating entries. Source is split on CRLF with
     * empty lines dropped. A line Sub Macro1() in module Module1 of project Project adds
     * Project.Module1.Macro1, because group 1 is the text between Sub and the parentheses.
     */
    private void collectProcedures() {
        if (this.procedures != null) {
            this.procedures.clear();
        }
        Iterator<VbaModule> it = getModules().iterator();
        while (it.hasNext()) {
            VbaModule next = it.next();
            if (!Strings.isNullOrEmpty(next.getSourceCode())) {
                for (String str : Strings.split(next.getSourceCode(), new String[]{"\r\n"}, SplitOptions.REMOVE_EMPTY_ENTRIES)) {
                    Match match = new Regex("Sub\\s*([a-z, A-Z, 0-9]*)\\(\\)").match(str);
                    if (!Strings.isNullOrEmpty(match.getValue())) {
                        addProcedure(Strings.format("{0}.{1}.{2}", new Object[]{getName(), next.getName(), match.getGroups().get(1).getValue()}));
                    }
                }
            }
        }
    }

    /**
     * For ID="{abc}" the key starts at 0 and the first quote is at 3, so the value starts at 4.
     * The closing quote is at 9, and substring(4, 9) gives {abc}. A missing key or a missing
     * closing quote gives an empty string.
     */
    private static String extractProperty(String str, String str2) {
        int indexOf = str.indexOf(Strings.concat(str2, "=\""));
        if (indexOf == -1) {
            return "";
        }
        int indexOf2 = str.indexOf(34, indexOf) + 1;
        int indexOf3 = str.indexOf(34, indexOf2);
        return (indexOf2 <= 0 || indexOf3 <= 0) ? "" : str.substring(indexOf2, indexOf2 + (indexOf3 - indexOf2));
    }

    /**
     * Emits ID, then one unquoted line per module keyed by its type name, then Name,
     * VersionCompatible32, CMG, DPB and GC. Any entry whose value has no text is left out by
     * appendProperty.
     */
    private OleStream buildProjectStream() throws Exception {
        StringBuilder sb = new StringBuilder();
        appendProperty(sb, "ID", this.id, true);
        Iterator<VbaModule> it = getModules().iterator();
        while (it.hasNext()) {
            VbaModule next = it.next();
            appendProperty(sb, VbaModule.getTypeName(next.getType()), next.getName(), false);
        }
        appendProperty(sb, "Name", this.name, true);
        appendProperty(sb, "VersionCompatible32", "393222000", true);
        appendProperty(sb, "CMG", this.cmg, true);
        appendProperty(sb, "DPB", this.dpb, true);
        appendProperty(sb, "GC", this.gc, true);
        return new OleStream(CodePage.forCodePage(this.codePage).encode(sb.toString()));
    }

    /**
     * With z true the value is quoted, so Name with Project gives Name="Project" followed by CRLF.
     */
    private static void appendProperty(StringBuilder sb, String str, String str2, boolean z) {
        if (!StringHelper.hasText(str2)) {
            return;
        }
        TextWriter.append(sb, str);
        TextWriter.append(sb, "=");
        if (z) {
            TextWriter.append(sb, "\"");
        }
        TextWriter.append(sb, str2);
        if (z) {
            TextWriter.append(sb, "\"");
        }
        TextWriter.append(sb, "\r\n");
    }

    /**
     * Fixed seven-byte content written as _VBA_PROJECT in every rebuilt container.
     */
    private static OleStream createVbaProjectStream() throws Exception {
        OleStream oleStream = new OleStream();
        oleStream.writeByte((byte) -52);
        oleStream.writeByte((byte) 97);
        oleStream.writeByte((byte) -1);
        oleStream.writeByte((byte) -1);
        oleStream.writeByte((byte) 0);
        oleStream.writeByte((byte) 0);
        oleStream.writeByte((byte) 0);
        return oleStream;
    }

    private void writeProjectInfo(OleStream oleStream) throws Exception {
        OleStream oleStream2 = new OleStream();
        // Records are written to a scratch stream and copied to the target at the end. The help
        // file and the unicode constants are each written twice: once through writeString and once
        // as a Unicode record, ids 64 and 60. Constants always go out under id 61.
        VbaWriter vbaWriter = new VbaWriter(new StreamWriter(oleStream2), CodePage.forCodePage(this.codePage));
        vbaWriter.writeInt((short) 1, this.sysKind);
        vbaWriter.writeInt((short) 2, this.lcid);
        vbaWriter.writeInt((short) 20, this.lcidInvoke);
        vbaWriter.writeShort((short) 3, this.codePage);
        vbaWriter.writeString((short) 4, this.name);
        vbaWriter.writeString((short) 5, this.helpFile);
        vbaWriter.writeEncoded((short) 64, CodePage.getUnicode(), this.helpFile);
        vbaWriter.writeString((short) 6, this.helpContext);
        vbaWriter.writeString((short) 61, this.constants);
        vbaWriter.writeInt((short) 7, this.cookie);
        vbaWriter.writeInt((short) 8, 0);
        vbaWriter.writeId((short) 9);
        vbaWriter.writeReserved(4);
        vbaWriter.writeVersion(this.version);
        vbaWriter.writeId(this.compatFlags);
        vbaWriter.writeString((short) 12, this.constantsUnicode);
        vbaWriter.writeEncoded((short) 60, CodePage.getUnicode(), this.constantsUnicode);
        Iterator<VbaReference> it = getReferences().iterator();
        while (it.hasNext()) {
            it.next().write(vbaWriter);
        }
        // The module count is narrowed to a short, matching readShort(15) on the reading side.
        vbaWriter.writeShort((short) 15, (short) getModules().getCount());
        vbaWriter.writeId((short) 19);
        vbaWriter.writeReserved(2);
        vbaWriter.writeId((short) -1);
        Iterator<VbaModule> it2 = getModules().iterator();
        while (it2.hasNext()) {
            it2.next().write(vbaWriter);
        }
        vbaWriter.writeId((short) 16);
        vbaWriter.writeReserved(0);
        oleStream2.seek(0);
        StreamUtils.copyStreamTo(oleStream2, oleStream);
    }

    /**
     * The class implements Cloneable, so super.clone does not throw here.
     */
    protected Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
