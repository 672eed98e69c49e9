package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;

/**
 * A read-only view of a collection field dictionary. It is loaded once in the constructor, so
 * later changes to the dictionary are not reflected.
 */
public class CollectionField
{

    private final PdfDictionary dict;

    private int filedType;
    private int subtype;
    private String n;
    /**
     * Always a one-element array; element [0] stays null until an O entry is read.
     */
    private Integer[] o = new Integer[1];
    private boolean v;
    private boolean e;

    /**
     * Gets the type of the filed.
     *
     * @return filed type
     */
    public final int getFiledType()
    {
        return filedType;
    }

    private void setFiledType(int value)
    {
        filedType = value;
    }

    /**
     * Gets the Subtype of the field value.
     *
     * @return the subtype
     */
    public final int getSubtype()
    {
        return subtype;
    }

    private void setSubtype(int value)
    {
        subtype = value;
    }

    /**
     * Gets the name of the column for this field.
     *
     * @return column name
     */
    public final String getN()
    {
        return n;
    }

    private void setN(String value)
    {
        n = value;
    }

    /**
     * Gets the order of columns in table.
     *
     * @return column number
     */
    public final Integer[] getO()
    {
        return o;
    }

    /**
     * Copies only the first element into the existing array, so getO returns the same array
     * instance for the object's whole lifetime.
     */
    private void setO(Integer[] value)
    {
        o[0] = value[0];
    }

    /**
     * Gets a value that defines whether this collection field is
     * visible in tabular display of the collection.
     *
     * @return visibility
     */
    public final boolean getV()
    {
        return v;
    }

    private void setV(boolean value)
    {
        v = value;
    }

    /**
     * Gets a value that defines whether this collection field can be edit
     * in tabular display of the collection.
     *
     * @return editable flag
     */
    public final boolean getE()
    {
        return e;
    }

    private void setE(boolean value)
    {
        e = value;
    }

    /**
     * The defaults (N empty, V true, E false) are set before loading, so absent keys keep them.
     */
    CollectionField(PdfDictionary dict2)
    {
        dict = dict2;
        setN("");
        setV(true);

        loadFromDict();
    }

    private void loadFromDict()
    {
        if (dict.hasKey("N"))
        {
            setN(dict.get("N").asString().getText());
        }
        if (dict.hasKey("O"))
        {
            setO(new Integer[]{dict.get("O").asNumber().intValue()});
        }
        if (dict.hasKey("V"))
        {
            setV(dict.get("V").asBoolean().booleanValue());
        }
        if (dict.hasKey("E"))
        {
            setE(dict.get("E").asBoolean().booleanValue());
        }
        loadSubtype();
    }

    /**
     * Subtype counts only when it is a name; the field type is then derived from it. Otherwise the
     * subtype is None and the field type stays 0.
     */
    private void loadSubtype()
    {
        if (dict.hasKey("Subtype") && dict.get("Subtype").isName())
        {
            setSubtype(CollectionSubtypeMapper.fromName(dict.get("Subtype").getName()));
            setFiledType(CollectionSubtypeMapper.toFieldType(getSubtype()));

        }
        else
        {
            setSubtype(CollectionFieldSubtype.None);
        }
    }
}
