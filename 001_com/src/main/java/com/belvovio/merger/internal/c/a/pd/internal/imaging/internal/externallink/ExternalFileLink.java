package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.DataSourceInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.DateInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.EnumeratedItem;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.StringItem;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;

public class ExternalFileLink extends FileLinkBase {

    private final static String elementNameAccessError =
            "You cannot access ElementName property, it is available only for liFE data source when IsLibraryLink is true";

    private static final String adobeStockIdAccessError =
            "You cannot access AdobeStockId property, it is available only for liFE data source when IsLibraryLink is true";

    private final static String licenseStateKey = "adobeStockLicenseState";

    private final static String dateAccessError =
            "You cannot access Date property, it is available only for liFE data source with version 3 or greater";

    private static final String fileSizeAccessError =
            "You cannot access FileSize property, it is available only for liFE data source";

    private final static String fileNameAccessError =
            "You cannot access FileName property, it is available only for liFE or liFE data source";

    private final static String fullPathAccessError =
            "You cannot access FullPath property, it is available only for liFE data source";

    private final static String relativePathAccessError =
            "You cannot access RelativePath property, it is available only for liFE data source when IsLibraryLink is false";

    private final static String elementRefAccessError =
            "You cannot access ElementRef property, it is available only for liFE data source when IsLibraryLink is true";

    public ExternalFileLink() {
        super(2);
    }

    private DateInfo date = new DateInfo();
    private static final String[] libraryLinkKeys = new String[]{"descVersion", "fullPath", "elementRef", "libraryName", "elementName", "adobeStockId"};

    private static final String[] licensedLinkKeys = new String[]{"descVersion", "fullPath", "elementRef", "libraryName", "elementName", "adobeStockId", licenseStateKey};

    private static final String typeName = "ExternalFileLink";
    private static final String[] plainLinkKeys = new String[]{"descVersion", "Nm  ", "fullPath", "relPath"};
    private long fileSize;

    public ExternalFileLink(final int index, final DataSourceInfo dataSource, final String linkedName, final String fullPath, final String relPath) {
        super(2, index, dataSource.getVersion(), linkedName, fullPath, relPath);
    }

    public final DateInfo getDate() {
        if (getDataSourceType() != 2 || getVersion() < 3) {
            throw new FormatException2(dateAccessError);
        }

        return date;
    }

    public final void setDate(DateInfo value) {
        if (getDataSourceType() != 2 || getVersion() < 3) {
            throw new FormatException2(dateAccessError);
        }

        value.copyTo(date);
    }

    public final long getFileSize() {
        if (getDataSourceType() != 2) {
            throw new FormatException2(fileSizeAccessError);
        }

        return fileSize;
    }

    public final void setFileSize(long value) {
        if (getDataSourceType() != 2) {
            throw new FormatException2(fileSizeAccessError);
        }

        fileSize = value;
    }

    public final String getFileName() {
        if (getDataSourceType() != 2 && getDataSourceType() != 1) {
            throw new FormatException2(fileNameAccessError);
        }

        return StringHelper.trim(((StringItem) getItem(isLibraryLink() ? "libraryName" : "Nm  ")).getValue(), new char[]{'\u0000'});
    }

    public final void setFileName(String value) {
        if (getDataSourceType() != 2 && getDataSourceType() != 1) {
            throw new FormatException2(fileNameAccessError);
        }

        ((StringItem) getItem(isLibraryLink() ? "libraryName" : "Nm  ")).setValue(StringHelper.concat(new Object[]{value, Character.valueOf('\u0000')}));
    }

    public final String getFullPath() {
        if (getDataSourceType() != 2) {
            throw new FormatException2(fullPathAccessError);
        }

        return StringHelper.trim(((StringItem) getItem("fullPath")).getValue(), new char[]{'\u0000'});
    }

    public final void setFullPath(String value) {
        if (getDataSourceType() != 2) {
            throw new FormatException2(fullPathAccessError);
        }

        ((StringItem) getItem("fullPath")).setValue(StringHelper.concat(new Object[]{value, Character.valueOf('\u0000')}));
    }

    public final String getRelativePath() {
        if (getDataSourceType() != 2 || isLibraryLink()) {
            throw new FormatException2(relativePathAccessError);
        }

        return StringHelper.trim(((StringItem) getItem("relPath")).getValue(), new char[]{'\u0000'});
    }

    public final void setRelativePath(String value) {
        if (getDataSourceType() != 2 || isLibraryLink()) {
            throw new FormatException2(relativePathAccessError);
        }

        ((StringItem) getItem("relPath")).setValue(StringHelper.concat(new Object[]{value, Character.valueOf('\u0000')}));
    }

    public final String getElementRef() {
        if (getDataSourceType() != 2 || !isLibraryLink()) {
            throw new FormatException2(elementRefAccessError);
        }

        return ((StringItem) getItem("elementRef")).getValue();
    }

    public final void setElementRef(String value) {
        if (getDataSourceType() != 2 || !isLibraryLink()) {
            throw new FormatException2(elementRefAccessError);
        }

        ((StringItem) getItem("elementRef")).setValue(value);
    }

    public final String getElementName() {
        if (getDataSourceType() != 2 || !isLibraryLink()) {
            throw new FormatException2(elementNameAccessError);
        }

        return StringHelper.trim(((StringItem) getItem("elementName")).getValue(), new char[]{'\u0000'});
    }

    public final void setElementName(String value) {
        if (getDataSourceType() != 2 || !isLibraryLink()) {
            throw new FormatException2(elementNameAccessError);
        }

        ((StringItem) getItem("elementName")).setValue(StringHelper.concat(new Object[]{value, Character.valueOf('\u0000')}));
    }

    public final String getAdobeStockId() {
        if (getDataSourceType() != 2 || !isLibraryLink()) {
            throw new FormatException2(adobeStockIdAccessError);
        }

        return StringHelper.trim(((StringItem) getItem("adobeStockId")).getValue(), new char[]{'\u0000'});
    }

    public final void setAdobeStockId(String value) {
        if (getDataSourceType() != 2 || !isLibraryLink()) {
            throw new FormatException2(adobeStockIdAccessError);
        }

        ((StringItem) getItem("adobeStockId")).setValue(StringHelper.concat(new Object[]{value, Character.valueOf('\u0000')}));
    }


    public final String getAdobeStockLicenseState() {


        if (this.properties.containsKey(licenseStateKey))
            return ((EnumeratedItem) properties.get_Item(licenseStateKey)).getData().getStringValue();


        return StringHelper.EMPTY;
    }


    @Override
    public void writeBody(BinaryWriter stream) {
        String[] keys = (isLibraryLink() ? ExternalFileLink.libraryLinkKeys : ExternalFileLink.plainLinkKeys);
        if (this.properties.containsKey(licenseStateKey))
            keys = licensedLinkKeys;

        writeProperties(stream, typeName, keys);
        if (getVersion() >= 3) {
            if (getDate().getRawValue() == 0L) {
                stream.write(new byte[16]);
            } else {
                stream.write(ByteConverter.toBytes(getDate().getBytes()));
                stream.writeByte((byte)getDate().getDay());
                stream.writeByte((byte)getDate().getMonth());
                stream.writeByte((byte)getDate().getYear());
                stream.writeByte((byte)getDate().getHour());
                stream.write(ByteConverter.toBytes(((double)(getDate().getSeconds() + (getDate().getMilliseconds() / 1000)))));
            }
        }
        stream.write(ByteConverter.toLongBytes(getFileSize()));
    }
}
