/*
 * Models a table filter: up to four attributes for the target range, the condition source and
 * duplicate display, plus one filter child that is a single condition, an and-group or an
 * or-group. The reading constructor applies defaults, overrides them from the attributes and keeps
 * the last recognized filter child. write emits only attributes that are non-null or differ from
 * their defaults, then the filter child under the "table" namespace.
 */
package com.belvovio.merger.internal.codes.internal.model;

import com.belvovio.merger.internal.codes.internal.output.VmlWriterContext;
import com.belvovio.merger.internal.codes.internal.util.NameIndexMap;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlElementReader;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlValueConverter;

public class TableFilter extends ElementBase {
    private String targetRangeAddress;
    /**
     * Holds a converter code; it defaults to selfId and is written only when it differs from it.
     */
    private int conditionSource;
    private String conditionSourceRangeAddress;
    /**
     * Defaults to true; only a false value reaches the output.
     */
    private boolean displayDuplicates;
    private ElementChoice filterCondition; //GroupType Choice
    /**
     * Computed once at class load by parsing "self" with ConditionSourceConverter; being public,
     * other code can compare against this default.
     */
    public static final int selfId = ConditionSourceConverter.parse("self");
    /**
     * Indexes 0 to 3 are attribute names and 4 to 6 element names; the attribute handler accepts
     * only the first group, the element handler only the second, and write dispatches on the same
     * indexes.
     */
    private static final NameIndexMap filterNames = new NameIndexMap("table:target-range-address",
                                                                     "table:condition-source",
                                                                     "table:condition-source-range-address",
                                                                     "table:display-duplicates",
                                                                     "filter-condition", "filter-and", "filter-or");

    public TableFilter(XmlElementReader reader) {
        initFilter();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handleAttribute(String name, String value) {
                switch (filterNames.indexOf(name)) {
                    case 0:
                        targetRangeAddress = value;
                        return true;
                    case 1:
                        conditionSource = ConditionSourceConverter.parse(value);
                        return true;
                    case 2:
                        conditionSourceRangeAddress = value;
                        return true;
                    case 3:
                        displayDuplicates = XmlValueConverter.toBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildElements(reader, new ElementHandler() {
            @Override
            public boolean handleElement(XmlElementReader element) {
                // Each recognized child replaces the previous one, so of several filter children
                // only the last is kept.
                switch (filterNames.indexOf(reader.getLocalName())) {
                    case 4:
                        filterCondition = new ElementChoice("filter-condition", new FilterCondition(reader));
                        break;
                    case 5:
                        filterCondition = new ElementChoice("filter-and", new FilterAnd(reader));
                        break;
                    case 6:
                        filterCondition = new ElementChoice("filter-or", new FilterOr(reader));
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public TableFilter() {
        initFilter();
    }

    /**
     * Only these two fields get defaults; the two address strings and filterCondition stay null,
     * and write then leaves them out.
     */
    private void initFilter() {
        conditionSource = TableFilter.selfId;
        this.displayDuplicates = true;
    }

    @Override
    public void write(String ns, VmlWriterContext c, String name) {
        c.writeStartElement(ns, name, null);
        if (targetRangeAddress != null) {
            c.writeAttribute("table:target-range-address", targetRangeAddress);
        }
        // Example: a source read as "self" parses to selfId and is dropped on write, so the
        // attribute only reappears for other values.
        if (conditionSource != selfId) {
            c.writeAttribute("table:condition-source", ConditionSourceConverter.format(conditionSource));
        }
        if (conditionSourceRangeAddress != null) {
            c.writeAttribute("table:condition-source-range-address", conditionSourceRangeAddress);
        }
        // Inside this branch displayDuplicates is false, so the text written is always "false";
        // true is left implicit.
        if (!displayDuplicates) {
            c.writeAttribute("table:display-duplicates", displayDuplicates ? "true" : "false");
        }
        // With no filter child the element is written with its attributes only.
        if (filterCondition != null) {
            switch (filterNames.indexOf(filterCondition.getName())) {
                case 4:
                    ((FilterCondition) filterCondition.getValue()).write("table", c, filterCondition.getName());
                    break;
                case 5:
                    ((FilterAnd) filterCondition.getValue()).write("table", c, filterCondition.getName());
                    break;
                case 6:
                    ((FilterOr) filterCondition.getValue()).write("table", c, filterCondition.getName());
                    break;
            }
        }
        c.writeEndElement();
    }
}
