package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeConversions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.objects.ArrayObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.ObjectOwner;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.StringObject;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;

import java.util.Iterator;
import java.util.List;

public abstract class ChoiceField extends Field
{
    /**
     * Returned when nothing matches and accepted by setSelected to clear the value.
     */
    protected static final int NO_SELECTION = -1;

    /**
     * Cache filled on the first getOptions call and reused afterwards, including by setOptions.
     */
    private OptionCollection options = null;

    /**
     * 0x4000000 equals the 67108864 passed by the setter, so the getter and setter work on the
     * same bit.
     */
    public boolean getCommitImmediately()
    {
        return ((getFieldFlags((PdfObject) getEngineObj()) & 0x4000000) != 0);
    }

    public void setCommitImmediately(boolean value)
    {
        setFieldFlag(67108864, value);
    }

    /**
     * 0x200000 equals 2097152, the bit the setter writes.
     */
    public boolean getMultiSelect()
    {
        return ((getFieldFlags((PdfObject) getEngineObj()) & 0x200000) != 0);
    }

    public void setMultiSelect(boolean value)
    {
        setFieldFlag(2097152, value);
    }

    /**
     * Takes V as a single string or, failing that, the first element of a V list, then maps it to
     * its option's index; it returns NO_SELECTION when V is absent or names no known option.
     */
    public int getSelected()
    {
        String value = DictionaryValues.getString(getEngineDict(), "V");
        if (value == null)
        {
            List items = DictionaryValues.getList(getEngineDict(), "V");
            if (items != null && items.size() > 0)
            {
                value = TypeConversions.castTo(items.get(0), String.class);
            }
        }

        Option opt = getOptions().get_Item(value);
        return value != null && opt != null ? opt.getIndex() : NO_SELECTION;
    }

    public void setSelected(int selectedIndex)
    {
        if (selectedIndex > 0 && selectedIndex <= getOptions().size())
        {
            setRawValue(getOptions().get_Item(selectedIndex).getValue());
        }
        else if (selectedIndex == NO_SELECTION)
        {
            super.setRawValue(StringExtensions.Empty);
        }

        if (!getEngineDict().hasKey("I"))
        {
            getEngineDict()
                    .add("I",
                            new ArrayObject((ObjectOwner) TypeConversions.castTo(getEngineObj(), ObjectOwner.class)));
        }

        // add selection
        if (getMultiSelect() && selectedIndex != NO_SELECTION)
        {
            boolean exist = false;
            int idx = 0;
            // find correct position in I to add new selection
            for (PdfObject lObj : getEngineDict().get("I").asArray())
            {
                if (lObj.isNumber() && lObj.asNumber().intValue() > selectedIndex - 1)
                {
                    getEngineDict()
                            .get("I")
                            .asArray()
                            .insert(new NumberObject(selectedIndex - 1),
                                    idx);
                    exist = true;
                    break;
                }
                idx++;
            }

            // No larger entry was found, so idx equals the array length and the index is appended
            // at the end.
            if (!exist)
            {
                getEngineDict()
                        .get("I")
                        .asArray()
                        .insert(new NumberObject(selectedIndex - 1),
                                idx);
            }
        }
        else
        {
            // clear I
            while (getEngineDict().get("I").asArray().size() > 0)
            {
                // Removes from the front until empty, so a single-select field never keeps an
                // earlier index.
                getEngineDict().get("I").asArray().removeAt(0);
            }
            // add selection
            if (selectedIndex > 0 && selectedIndex <= getOptions().size())
            {
                getEngineDict()
                        .get("I")
                        .asArray()
                        .add(new NumberObject(selectedIndex - 1));
            }
        }
    }

    /**
     * For a multi-select field, a single-string V gives a one-element array, and a V list maps
     * each entry to its option index or NO_SELECTION; a missing V returns null. A single-select
     * field always returns a one-element array from getSelected.
     */
    public int[] getSelectedItems()
    {
        int[] selectedOptions = null;

        if (getMultiSelect())
        {
            String value = DictionaryValues.getString(getEngineDict(), "V");

            if (value != null)
            {
                Option opt = getOptions().get_Item(value);
                return new int[]{opt != null ? opt.getIndex() : NO_SELECTION};
            }
            else
            {
                IGenericList items = DictionaryValues.getList(getEngineDict(), "V");
                if (items != null)
                {
                    selectedOptions = new int[items.size()];
                    for (int i = 0; i < items.size(); i++)
                    {
                        value = items.get_Item(i).toString();
                        Option opt = getOptions().get(value);

                        if (opt != null)
                        {
                            selectedOptions[i] = opt.getIndex();
                        }
                        else
                        {
                            selectedOptions[i] = NO_SELECTION;
                        }
                    }
                }
            }
        }
        else
        {
            selectedOptions = new int[]{getSelected()};
        }
        return selectedOptions;
    }

    public void setSelectedItems(int[] value)
    {
        if (value == null)
        {
            setSelected(NO_SELECTION);
            return;
        }
        if (!getMultiSelect())
        {
            throw new DecodeException("SelectedItems is applicatble only for multiselect fields");
        }

        ArrayObject I = new ArrayObject((ObjectOwner) TypeConversions.castTo(getEngineObj(), ObjectOwner.class));
        ArrayObject V = new ArrayObject((ObjectOwner) TypeConversions.castTo(getEngineObj(), ObjectOwner.class));
        ArrayUtil.clear(ArrayUtil.copy(value));

        for (int selectedItem : value)
        {
            I.add(new NumberObject(selectedItem -1)); //Selected 1 item means element with index 0 in Options array
            V.add(new StringObject(TypeConversions.castTo(getEngineObj(), ObjectOwner.class),
                    getOptions().get_Item(selectedItem).getValue()));
        }
        getEngineDict().put("I", I);
        getEngineDict().put("V", V);
    }

    /**
     * Binds the collection to this field's engine dictionary through a LinkedListNode, so option
     * edits act on that dictionary.
     */
    public OptionCollection getOptions()
    {
        if (options == null)
        {
            options = new OptionCollection(new LinkedListNode(getEngineDict(), this));
        }
        return options;
    }

    /**
     * Clears before adding, so the result holds exactly the given names in order; unlike
     * addOption, it does not refresh appearances.
     */
    public final void setOptions(List<String> names)
    {
        getOptions().clear();
        for (String v : names)
        {
            options.addName(v);
        }
    }

    ChoiceField(IndirectObject d, IDocument doc)
    {
        super(d, doc);
    }

    ChoiceField()
    {
        super();
    }

    public ChoiceField(Page page, Rectangle rect)
    {
        super(page, rect);
    }

    public ChoiceField(IDocument doc)
    {
        super(doc);
    }

    public ChoiceField(IDocument doc, Rectangle rect)
    {
        super(doc, rect);
    }

    /**
     * Refreshes appearances after adding so the rendered list shows the new entry.
     */
    public void addOption(String name)
    {
        getOptions().addName(name);
        updateAppearances();
    }

    public void addOption(String name, String value)
    {
        getOptions().addOptionWithValue(name, value);
        updateAppearances();
    }

    /**
     * After removing the option, removes at most one widget: the first that casts to
     * RadioButtonOptionField with the same option name. That widget is taken out of this field and
     * out of the document form, then detached, and the scan stops.
     */
    public void deleteOption(String optionName)
    {
        getOptions().deleteOption(optionName);
        Iterator iterator = iterator();
        while (iterator.hasNext())
        {
            RadioButtonOptionField radio = TypeConversions.castTo((WidgetAnnotation) iterator.next(),
                    RadioButtonOptionField.class);
            if (radio != null
                    && StringExtensions.equals(radio.getOptionName(), optionName))
            {
                removeAnnotation((Annotation) radio);
                document.getForm().delete(radio);
                radio.detach();
                break;
            }
        }
    }

    @Override
    public String getValue()
    {
        return super.getValue();
    }

    @Override
    public void setValue(String value)
    {
        Option option = getOptions().get_Item(value);
        if (option != null)
        {
            setSelected(option.getIndex());
        }
        else
        {
            setSelected(NO_SELECTION);
            setRawValue(value);
            getEngineDict().remove("I");
        }
    }
}
