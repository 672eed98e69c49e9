/*
 * Reads and writes an annotation's appearance characteristics, which live in its "MK"
 * sub-dictionary: background color under "BG", border color under "BC" and rotation under "R".
 * Getters fall back to an empty color or Rotation.None when MK or the key is missing. Setters
 * first create MK through ensureMkDict, then write the entry, then call
 * annotation.updateAppearances() so the rendered look follows the new values. For a Field, colors
 * are also pushed down to each of its widget annotations. exportFields and importFields move these
 * three values to and from CharacteristicsData as one-element arrays.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeConversions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.objects.ArrayObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.ObjectOwner;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.CharacteristicsData;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;

import java.awt.Color;
import java.util.Iterator;

public final class Characteristics
{

    /**
     * Set by the constructor and dereferenced by every accessor, so it must be non-null for them
     * to work; exportFields is the only method that checks it for null.
     */
    Annotation annotation;

    /**
     * Returns Color2.empty when MK is absent, when MK lacks the key, or when the array holds
     * exactly one number equal to 0. Any other array is converted by
     * DictionaryValues.arrayToColor.
     */
    private Color2 getColor(String key)
    {
        if (annotation.getEngineObj().asDictionary().hasKey("MK"))
        {
            PdfDictionary mkDict = annotation.getEngineObj().asDictionary().get("MK").asDictionary();
            if (mkDict != null && mkDict.hasKey(key))
            {
                PdfArray colorArray = mkDict.get(key).asArray();
                // A one-element array [0] is the marker setColorOn writes for a fully transparent
                // color, so it is read back as empty instead of being converted as a one-component
                // color.
                if (colorArray != null && colorArray.size() == 1 && colorArray.get(0).asNumber().doubleValue() == 0)
                {
                    return Color2.empty; //No border
                }

                return DictionaryValues.arrayToColor(colorArray);
            }

            return Color2.empty;
        }

        return Color2.empty;
    }

    /**
     * Adds an empty MK dictionary owned by the given object only when none exists, so repeated
     * calls leave an existing MK and its entries untouched; setters rely on it before calling
     * get("MK").asDictionary().
     */
    static void ensureMkDict(IndirectObject indirectObject)
    {
        if (!indirectObject.asDictionary().hasKey("MK"))
        {
            DictionaryObject mkDict = new DictionaryObject((ObjectOwner) TypeConversions.castTo(indirectObject, ObjectOwner.class));
            indirectObject.asDictionary().add("MK", mkDict);
        }
    }

    private void setColor(String key, Color value)
    {
        setColorOn(annotation, key, value);
    }

    /**
     * Static and recursive: after writing the color on this annotation, it repeats the same write
     * on each widget of a Field, and each widget gets its own MK through ensureMkDict.
     */
    private static void setColorOn(Annotation annotation, String key, Color value)
    {
        ensureMkDict(annotation.getEngineObj());
        PdfDictionary mkDict = annotation.getEngineObj().asDictionary().get("MK").asDictionary();
        if (mkDict != null)
        {

            // An alpha of 0 is stored as the [0] marker rather than as components, so getColor
            // returns empty for it; value must be non-null because getAlpha is called on it.
            if ((value.getAlpha() & 0xff) == 0) // No background
            {
                ArrayObject emptyArray = new ArrayObject(annotation.getEngineObj());
                emptyArray.add(new NumberObject(0.0));
                mkDict.put(key,emptyArray);
            }
            else
            {
                mkDict.put(key, DictionaryValues.colorToArray(annotation.getEngineObj(), value));
            }
        }

        // The size check skips fields without widgets; every child is cast to WidgetAnnotation
        // before the recursive call.
        if (annotation instanceof Field && TypeConversions.castTo(annotation, Field.class).size() > 0)
        {
            Iterator iterator = TypeConversions.castTo(annotation, Field.class).iterator();
            while (iterator.hasNext())
            {
                setColorOn((WidgetAnnotation) iterator.next(), key, value);
            }
        }
    }

    public Color getBackground()
    {
        return getColor("BG").toAwtColor();
    }

    /**
     * Accepts java.awt.Color as is, this package's Color through toRgb, and Color2 through
     * toAwtColor; any other value throws ArgumentException before anything is written.
     */
    public void setBackground(Object value)
    {
        if (value instanceof Color)
        {
            setColor("BG", (Color) value);
        }
        else if (TypeConversions.isInstanceOf(value, com.belvovio.merger.internal.c.a.pd.Color.class))
        {
            setColor("BG", ((com.belvovio.merger.internal.c.a.pd.Color) value).toRgb());
        }
        else if (TypeConversions.isInstanceOf(value, Color2.class))
        {
            setColor("BG", ((Color2) value).toAwtColor());
        }
        else
        {
            throw new ArgumentException("Background value must have Color type");
        }
        annotation.updateAppearances();
    }

    public Color getBorder()
    {
        return getColor("BC").toAwtColor();
    }

    /**
     * Converts to RGB and shares setColorOn's alpha rule, so a transparent border is stored as
     * [0].
     */
    public void setBorder(com.belvovio.merger.internal.c.a.pd.Color value)
    {
        setColor("BC", value.toRgb());
        annotation.updateAppearances();
    }

    public void setBorder(Color value)
    {
        setColor("BC", value);
        annotation.updateAppearances();
    }

    /**
     * Reads R as an integer with default 0 and maps it through Page.intToRotation; a missing MK or
     * R yields Rotation.None.
     */
    public Rotation getRotate()
    {
        if (annotation.getEngineObj().asDictionary().hasKey("MK"))
        {
            PdfDictionary mkDict = annotation.getEngineObj().asDictionary().get("MK").asDictionary();

            if (mkDict.hasKey("R"))
            {
                return Page.intToRotation(DictionaryValues.getInt(mkDict.asDictionary(), "R", 0));
            }

            return Rotation.None;
        }

        return Rotation.None;
    }

    /**
     * Stores the integer form from Page.rotationToInt, the inverse of the mapping getRotate uses.
     */
    public void setRotate(Rotation value)
    {
        ensureMkDict(annotation.getEngineObj());
        annotation.getEngineObj().asDictionary().get("MK").asDictionary()
                .put("R", new NumberObject(Page.rotationToInt(value)));
        annotation.updateAppearances();
    }

    Characteristics(Annotation annotation)
    {
        this.annotation = annotation;
    }

    final CharacteristicsData exportFields(ExportFieldsOptions options)
    {
        return exportFields(options, null);
    }

    /**
     * Returns null when there is no annotation, no engine dictionary, no MK or an MK that is not a
     * dictionary. Otherwise each property is set only when its key is present in MK, so absent
     * keys stay unset on the returned data.
     */
    final CharacteristicsData exportFields(ExportFieldsOptions options, FieldSerializationResult serializationResult)
    {
        if (annotation != null && annotation.getEngineDict() != null && annotation.getEngineDict().hasKey("MK"))
        {
            PdfDictionary mkDict = annotation.getEngineDict().get("MK").asDictionary();
            if (mkDict == null)
            {
                return null;
            }

            CharacteristicsData data = new CharacteristicsData();
            if (mkDict.hasKey("BG"))
            {
                data.setBackground(new Color[]{getBackground()});
            }

            if (mkDict.hasKey("BC"))
            {
                data.setBorder(new Color[]{getBorder()});
            }

            if (mkDict.hasKey("R"))
            {
                data.setRotate(new Rotation[]{getRotate()});
            }

            return data;
        }

        return null;
    }

    final void importFields(CharacteristicsData characteristics, com.belvovio.merger.internal.c.a.pd.ImportFieldsOptions options)
    {
        importFields(characteristics, options, null);
    }

    /**
     * A null argument is a no-op. Each array is indexed at 0, so the data must carry at least one
     * element per property. Each value is applied only when its first element is non-null, and
     * each setter refreshes the appearance, so one import can refresh it up to three times.
     */
    final void importFields(CharacteristicsData characteristics, com.belvovio.merger.internal.c.a.pd.ImportFieldsOptions options, FieldSerializationResult serializationResult)
    {
        if (characteristics == null)
        {
            return;
        }

        if (characteristics.getBackground()[0] != null)
        {
            setBackground(characteristics.getBackground()[0]);
        }

        if (characteristics.getBorder()[0] != null)
        {
            setBorder(characteristics.getBorder()[0]);
        }

        if (characteristics.getRotate()[0] != null)
        {
            setRotate(characteristics.getRotate()[0]);
        }
    }
}
