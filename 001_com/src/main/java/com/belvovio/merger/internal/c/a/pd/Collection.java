/*
 * Exposes an embedded-file collection driven by the catalog's "Collection" dictionary, which is
 * found lazily and cached. The schema, sort settings and default entry are each read from that
 * dictionary on first use; after that, schema and sort are never re-read. getSortedCollection
 * copies the files into a new list and orders it with a comparator built from the sort settings.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;

import java.util.Iterator;

public class Collection extends EmbeddedFileCollection
{

    private CollectionSchema schema;
    private ImageDataType sort;
    /**
     * Stays null when the catalog has no Collection entry, so that lookup repeats on every call.
     */
    private PdfDictionary collectionDict;

    public Collection()
    {
        super();
    }

    Collection(IDocument doc)
    {
        super(doc);
    }

    /**
     * Falls back to an empty schema when there is no dictionary or no Schema key; either result is
     * cached.
     */
    public final CollectionSchema getSchema()
    {
        if (schema != null)
        {
            return schema;
        }

        if (getCollectionDict() != null && getCollectionDict().hasKey("Schema"))
        {
            schema = new CollectionSchema(getCollectionDict().get("Schema").asDictionary());
        }
        else
        {
            schema = new CollectionSchema();
        }
        return schema;
    }

    final ImageDataType getSort()
    {
        if (sort != null)
        {
            return sort;
        }

        if (getCollectionDict() != null && getCollectionDict().hasKey("Sort"))
        {
            sort = new ImageDataType(getCollectionDict().get("Sort").asDictionary());
        }
        else
        {
            sort = new ImageDataType();
        }
        return sort;
    }

    private PdfDictionary getCollectionDict()
    {
        if (collectionDict == null)
        {
            if (engineDocument.getCatalog().asDictionary().hasKey("Collection"))
            {
                collectionDict = engineDocument.getCatalog().asDictionary().get("Collection").asDictionary();
            }
        }
        return collectionDict;
    }

    /**
     * Returns the D entry's string value, or null when the dictionary or the key is missing.
     */
    public String getDefaultEntry()
    {
        if (getCollectionDict() != null)
        {
            if (getCollectionDict().hasKey("D"))
            {
                return collectionDict.get("D").asString().getValue();
            }
        }
        return null;
    }

    /**
     * Sorts a fresh copy, so the iteration order of the collection itself is left unchanged.
     */
    public final IGenericList<FileSpecification> getSortedCollection()
    {
        List2<FileSpecification> files = new List2<>();
        Iterator iterator = iterator();
        while (iterator.hasNext())
        {
            files.add((FileSpecification) iterator.next());
        }

        files.sort(new FileSpecificationComparator(getSort()));
        return files;
    }
}
