/*
 * Resolves merge fields against JSON data. loadData parses the input into a tree and stores that
 * tree as both the root and the current context. Field lookups then walk down from the context,
 * one dot-separated key at a time. getSingleFieldValue splits its name and hands the parts to
 * getComposedFieldValue, and the string overload of getDataContextChildItems does the same for its
 * array overload, so each pair shares one walk. A failed walk returns an empty string for field
 * values and null for child items.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.OutParam;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.DataConverter;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.json.JsonNode;
import com.belvovio.merger.internal.c.a.pd.internal.json.JsonParserFactory;
import com.belvovio.merger.internal.c.a.pd.internal.linq.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Converters.MergeStrategyJson")
public class MergeStrategyJson extends MergeStrategy {
    /**
     * The current context is the node that field lookups start from. loadData points it at the
     * parsed root, and getDataContext hands it out as an untyped object.
     */
    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Converters.MergeStrategyJson.CurrContext")
    private JsonNode getCurrContext() {
        return currContext;
    }

    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Converters.MergeStrategyJson.CurrContext")
    private void setCurrContext(JsonNode value) {
        currContext = ((JsonNode) (value));
    }

    private JsonNode currContext;

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Converters.MergeStrategyJson.DataContext")
    public Object getDataContext() {
        return getCurrContext();
    }

    /**
     * The root is kept apart from the current context so the top of the parsed tree stays
     * reachable. Within this class it is set only by loadData.
     */
    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Converters.MergeStrategyJson.Root")
    private JsonNode getRoot() {
        return root;
    }

    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Converters.MergeStrategyJson.Root")
    private void setRoot(JsonNode value) {
        root = ((JsonNode) (value));
    }

    private JsonNode root;

    @Exported
    @DocReference(value = "M:Aspose.Html.Converters.MergeStrategyJson.#ctor(HTMLDocument)")
    public MergeStrategyJson(HtmlDocument doc) {
        super(doc);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Converters.MergeStrategyJson.GetComposedFieldValue(string[])")
    protected String getComposedFieldValue(String[] names) {
        List2.Enumerator enumerator = Enumerable.toList(ArrayHelper.asEnumerable(names)).iterator().copy();
        JsonNode node = getCurrContext();
        try {
            while (enumerator.hasNext()) {
                if (!node.isObject()) {
                    return StringHelper.Empty;
                }

                if (!node.hasChild((String) enumerator.next())) {
                    return StringHelper.Empty;
                }

                node = node.getChild((String) enumerator.next());
            }
            // The result comes from the reached node's toString, whether that node is a scalar or
            // a container. A null node gives an empty string.
            if (node != null) {
                if (node.isArray()) {
                    OutParam result = new OutParam<>(true, 0);
                    Disposable dispResult = DataConverter.Default.convert(null, ModeScore, result);
                    JsonNode jsonNode = node;
                    if (dispResult != null) {
                        dispResult.dispose();
                    }
                    if (!(Boolean) result.out()) {
                        jsonNode.setValue(((Integer) result.get()).intValue() & 0xffffffffL);
                    }
                }
                return node.toString();
            }
            return StringHelper.Empty;
        } finally {
            if (enumerator != null) {
                enumerator.dispose();
            }
        }
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Converters.MergeStrategyJson.GetDataContextChildItems(object,string)")
    protected IGenericList<Object> getDataContextChildItems(Object comment, String pattern) {
        return getDataContextChildItems(comment, StringHelper.split(pattern, new String[]{"."}, 1));
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Converters.MergeStrategyJson.GetDataContextChildItems(object,string[])")
    protected IGenericList<Object> getDataContextChildItems(Object comment, String[] pattern) {
        ItemList<Object> result = new ItemList<Object>(ModeScore);
        List2.Enumerator enumerator = Enumerable.toList(ArrayHelper.asEnumerable(pattern)).iterator().copy();
        JsonNode node = ((JsonNode) comment);
        while (enumerator.hasNext()) {
            if (!node.isObject()) {
                return null;
            }

            if (!node.hasChild((String) enumerator.next())) {
                return null;
            }

            node = node.getChild((String) enumerator.next());
        }
        if ((node != null) && node.isArray()) {
            JsonNode jsonNode = node;

            // Both sides are masked to their low 32 bits, so the bound is compared as an unsigned
            // 32-bit count. For example, a length of 3 adds the items at 0, 1 and 2 in order.
            for (long idx = 0; (idx & 4294967295l) < (jsonNode.getLength() & 4294967295l); idx++) {
                result.addItem(jsonNode.getItem(idx));
            }
            return result;
        }
        return null;
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Converters.MergeStrategyJson.GetSingleFieldValue(string)")
    protected String getSingleFieldValue(String name) {
        return getComposedFieldValue(StringHelper.split(name, new String[]{"."}, 1));
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Converters.MergeStrategyJson.LoadData(string)")
    public void loadData(String path) {
        // Each call replaces both the root and the context, so earlier data is discarded. The root
        // has to be set first because the context is copied from it.
        setRoot(JsonParserFactory.Default.getInstance().parse(path));
        setCurrContext(getRoot());
    }
}
