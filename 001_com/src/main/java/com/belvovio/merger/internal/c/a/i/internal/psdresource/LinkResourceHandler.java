/*
 * Parses link resource blocks, which hold a sequence of file records, and leaves signature checks
 * and object creation to subclasses. matches reads the 8-byte header and asks matchesSignature.
 * read walks the records between computed start and end offsets, calls readItem for each one, and
 * passes the collected sources to createResource. readItem reads a common header through
 * readHeader, which calls createDataSource, and then the type-specific tail. That tail holds
 * embedded bytes, or external data with an optional date and a file size, followed by
 * version-dependent common properties.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.Alignment;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.EmbeddedFileLink;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ExternalFileLink;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.FormatRegistry;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LinkDataSource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LinkResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LinkSourceType;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.common.DateTimeInfo;
import com.belvovio.merger.internal.c.a.i.internal.common.Guid2;
import com.belvovio.merger.internal.c.a.i.internal.common.MathHelper;
import com.belvovio.merger.internal.c.a.i.internal.common.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.utils.TypeChecks;
import com.belvovio.merger.internal.c.a.i.system.EnumExtensions;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

public abstract class LinkResourceHandler implements OpenerDescriptor
{
	/**
	 * Size of the two signature integers that start every block; matches reads exactly this many
	 * bytes and read seeks past them.
	 */
	private static final int HeaderSize = 8;

	/**
	* Returns true if current handler supports opening of resource block
	* 
	* @param streamContainer PSD stream
	* @param length Resource block length
	* @return boolean
	*/
	@Override
	public final boolean matches(StreamContainer streamContainer, int length)
	{
		boolean retval = false;
		byte[] header = new byte[HeaderSize];
		if (streamContainer.read(header) == HeaderSize)
		{
			retval = matchesSignature(ByteConverter.toInt32(header, 0), ByteConverter.toInt32(header, 4));
		}
		return retval;
	}

	/**
	* Reads resource block
	* 
	* @param streamContainer PSD stream
	* @param startPosition Current position
	* @return Image resource
	*/
	@Override
	public final LayerResource read(StreamContainer streamContainer, int startPosition)
	{
		// skip resource descriptor
		streamContainer.seek(HeaderSize, 0);

		// read dataLength
		long totalBytes = DataWriter.readLength(streamContainer, startPosition);
		// A zero length returns an empty resource at once, without reading any record or seeking
		// to an end offset.
		if (totalBytes == 0)
		{
			return this.createEmpty();
		}

		// calculate offsets and sizes
		long descriptorOffset = HeaderSize + 4L * startPosition;
		// Records start 4 * startPosition bytes after the header. Example: startPosition 1 and
		// totalBytes 100 put the first record at 12 and dataOffset at 112.
		long dataOffset = descriptorOffset + totalBytes;

		// read all records
		List list = new List();
		long[] offset = new long[1];
		// The loop reads at least one record whenever the length is nonzero. It continues while
		// more than 4 bytes remain before dataOffset, so a tail of 4 bytes or fewer is skipped,
		// not parsed.
		do
		{
			offset[0] = descriptorOffset;
			LinkDataSource source = this.readItem(streamContainer, offset);
			// update current position
			descriptorOffset = offset[0];

			// add next descriptor
			list.addItem(source);

			// check that we need to move to specified position
			if (descriptorOffset - streamContainer.getPosition() > 0)
			{
				// Seeks only forward: if readItem stopped short of its record end, the stream
				// jumps to the next record; if it is already at or past it, it stays there.
				streamContainer.seek(descriptorOffset, 0);
			}
		} while (dataOffset - streamContainer.getPosition() > 4);

		// synchronize stream position with given data
		streamContainer.seek(dataOffset, 0);

		// create link resource
		return this.createResource((LinkDataSource[]) list.toArray(new LinkDataSource[0]));
	}

	/**
	 * currentPosition[0] holds the record start on entry and becomes start + 8 + record length +
	 * padding. If the header and file length already reach that end, the flag, descriptors and
	 * tail are skipped. Otherwise a nonzero flag byte means a descriptor comes before the
	 * type-specific data.
	 */
	public final LinkDataSource readItem(StreamContainer streamContainer, long[] currentPosition)
	{
		// read size of the data source record
		long dataSourceRecordLength = ByteConverter.toInt64(DataWriter.readBytes(streamContainer, 8), 0);

		// update start position of the next descriptor
		currentPosition[0] += dataSourceRecordLength + 8 + Alignment.getPadding(dataSourceRecordLength);

		// check that data source has at least 10 bytes of data
		if (dataSourceRecordLength < 10)
		{
			// currentPosition[0] has already been advanced when this throws.
			throw new PsdImageException("Wrong link data source length");
		}

		// read data source
		LinkDataSource source = this.readHeader(streamContainer);

		// read size of the data store inside PSD
		long fileDataLength = ByteConverter.toInt64(DataWriter.readBytes(streamContainer, 8), 0);

		// check that there are more data. Otherwise return immediately
		if (streamContainer.getPosition() < currentPosition[0])
		{
			// read descriptors
			if (streamContainer.readByte() != 0)
			{
				// read descriptor
				readDescriptors(streamContainer, source);
			}

			// read file data
			int type = source.getType();
			// The type comes from readHeader. All shown subclasses reject type 3 in
			// createDataSource, so with them the liFA branch is never reached.
			switch (type)
			{
				// liFD
				case 1:
					// embedded data must fit inside the data source record
					if (fileDataLength < 0 || fileDataLength > currentPosition[0] - streamContainer.getPosition())
					{
						// Example: with the record ending at 500 and the stream at 300, a
						// fileDataLength of 250 exceeds the 200 bytes left and throws; a negative
						// length throws too.
						throw new PsdImageException("Wrong embedded file data length");
					}

					// read embedded data
					readFileData(streamContainer, fileDataLength, (EmbeddedFileLink)source);
					break;

				// liFA
				case 3:
					break;

				// liFE
				case 2:
					// read link data and set its properties;
					readExternalData(streamContainer, (ExternalFileLink)source);
					break;

				default:
					throw new ArgumentOutOfRangeException("type", StringFormatter.format("Unexpected value '{0}': only liFD, liFE, liFA are supported ", new Object[] { EnumExtensions.toString(LinkSourceType.class, type) }));

			}
		}

		return source;
	}

	public abstract boolean matchesSignature(int firstSignature, int secondSignature);

	public abstract LinkDataSource createDataSource(int type, int version, Guid2 fileUniqueId, String name, String type2, String creator);

	public abstract LinkResource createEmpty();

	public abstract LinkResource createResource(LinkDataSource[] dataSources);

	/**
	 * Embedded bytes come before the common properties, and this order must match the stream.
	 */
	private static void readFileData(StreamContainer streamContainer, long fileDataLength, EmbeddedFileLink source)
	{
		// read file data
		source.setData(DataWriter.readBytes(streamContainer, fileDataLength));

		// read generic parts of the header
		readCommonProperties(streamContainer, source);
	}

	/**
	 * External links always carry their own descriptor, read without a flag byte, in addition to
	 * any optional one readItem read earlier.
	 */
	private static void readExternalData(StreamContainer streamContainer, ExternalFileLink source)
	{
		// store version
		int version = source.getVersion();

		// read descriptor data
		readDescriptors(streamContainer, source);

		// read generic data
		if (version >= 3)
		{
			byte[] dataArray = DataWriter.readBytes(streamContainer, 16);
			// year (4 bytes), month, day, hour, minute (1 byte each), seconds as double (8 bytes)

			int year = ByteConverter.toInt32(dataArray, 0);
			int month = dataArray[4] & 0xFF;
			int day = dataArray[5] & 0xFF;
			int hour = dataArray[6] & 0xFF;
			int minute = dataArray[7] & 0xFF;
			double second = ByteConverter.toDouble(dataArray, 8);
			// milliseconds is the rounded fractional part of second: 12.25 gives 12 whole seconds
			// and 250 ms. A year of 0 leaves the date unset.
			int milliseconds = TypeChecks.toInt32(MathHelper.round((second - TypeChecks.toInt32(second)) * 1000.0));

			if (year != 0)
			{
				DateTimeInfo resultTemp = new DateTimeInfo(year, month, day, hour, minute, TypeChecks.toInt32(second), milliseconds);
				// set value
				source.setDate(resultTemp.toDateTime());
			}
		}

		long fileSize = ByteConverter.toInt64(DataWriter.readBytes(streamContainer, 8), 0);
		source.setFileSize(fileSize);

		// read generic parts of the header
		readCommonProperties(streamContainer, source);
	}

	/**
	 * Each higher version adds one field after the previous ones. Version 7 reads the child
	 * document id, the modification time and the lock byte, in that order; version 4 reads none.
	 */
	private static void readCommonProperties(StreamContainer streamContainer, LinkDataSource source)
	{
		// store version
		int version = source.getVersion();

		// read generic data
		if (version >= 5)
		{
			source.setChildDocId(StringFormatter.trimEnd(DataWriter.readUnicodeString(streamContainer), new char[] { '\0' }));
		}

		// parse asset modification time
		if (version >= 6)
		{
			source.setAssetModTime(ByteConverter.toDouble(DataWriter.readBytes(streamContainer, 8), 0));
		}

		// read a locked state of the asset
		if (version >= 7)
		{
			source.setAssetLockedState(streamContainer.readByte() == 1);
		}
	}

	/**
	 * @param streamContainer The input container.
	 */
	private static void checkDescriptorVersion(StreamContainer streamContainer)
	{
		// check that file version is 16
		if (ByteConverter.toInt32(DataWriter.readBytes(streamContainer, 4), 0) != 16)
		{
			throw new PsdImageException("Wrong descriptor version specified for the link resource");
		}
	}

	/**
	 * The descriptor name and class id are read only to advance the stream and are not kept; every
	 * item is loaded through FormatRegistry and attached to source.
	 */
	private static void readDescriptors(StreamContainer streamContainer, LinkDataSource source)
	{
		// check version
		checkDescriptorVersion(streamContainer);
		// read descriptor data
		DataWriter.readUnicodeString(streamContainer); // name
		new PropertyName(DataWriter.readKey(streamContainer)); // id

		// read number of items inside dictionary
		int numberOfItems = ByteConverter.toInt32(DataWriter.readBytes(streamContainer, 4), 0);

		// read items of the dictionary
		for (int i = 0; i < numberOfItems; i++)
		{
			source.addProperty(FormatRegistry.loadBlock(streamContainer.a()));
		}
	}

	/**
	 * Header layout: a 4-char type and a 4-byte version, a GUID string, a Unicode file name, then
	 * a 4-char file type and a 4-char creator. Trailing NUL characters are trimmed from the
	 * strings.
	 */
	private LinkDataSource readHeader(StreamContainer streamContainer)
	{
		// read data source type
		byte[] data = DataWriter.readBytes(streamContainer, 8);
		String dataString = DataWriter.getString(data, 0, 4);
		int version = ByteConverter.toInt32(data, 4);

		// check type
		int type;
		// An unknown type string is rethrown as a PsdImageException carrying the original error as
		// its cause.
		try { type = (int) com.belvovio.merger.internal.c.a.i.system.Enum.parse(TypeChecks.toType(LinkSourceType.class), dataString, false); }
		catch (RuntimeException exception)
		{
			throw new PsdImageException(StringFormatter.format("Unexpected value '{0}': only liFD, liFE, liFA are supported ", new Object[] { dataString }), exception);
		}


		//Read uuid
		String uuidString = DataWriter.readGuidString(streamContainer);
		Guid2 uniqueId = new Guid2(uuidString);

		// read psd file name
		String fileName = StringFormatter.trimEnd(DataWriter.readUnicodeString(streamContainer), new char[]{'\0'});
		// file type
		data = DataWriter.readBytes(streamContainer, 8);
		String fileType = StringFormatter.trimEnd(DataWriter.getString(data, 0, 4), new char[]{'\0'});
		// file creator
		String fileCreator = StringFormatter.trimEnd(DataWriter.getString(data, 4, 4), new char[]{'\0'});

		return createDataSource(type, version, uniqueId.copy(), fileName, fileType, fileCreator);
	}
}
