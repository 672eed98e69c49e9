/*
 * Locates a field, exclGroup or subform in an XFA template by a dotted bind path and reads or
 * writes its data value. findNode splits the path and findNodeByPath walks the template
 * recursively, returning the matched element and, through a one-slot array, a data path built from
 * each matched level's bind settings. resolveName, getDataRefPath, getValue and setValue turn that
 * into the name handed to InternalHelper, falling back to the raw bind path. No search result is
 * kept in a field, so getSelectedNode and the accessors built on it repeat the full template walk
 * on every call.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.XFA;
import com.belvovio.merger.internal.c.a.pd.internal.xml.DataNodeList;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlAttribute2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TemplateNode {
    private static final Logger logger = com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory.getLogger(TemplateNode.class.getName());
    private XFA xfa;
    /**
     * Dotted path to the element; it is split into parts for the template search and is also used
     * unchanged as the data path when resolution gives nothing.
     */
    private String bindPath;

    public TemplateNode(XFA xfa, String str) {
        this.xfa = xfa;
        this.bindPath = str;
    }

    public XFA getXfa() {
        return this.xfa;
    }

    public String getBindPath() {
        return this.bindPath;
    }

    /**
     * Returns null, with an INFO log entry, instead of letting an ArgumentException2 from
     * construction escape.
     */
    public static TemplateNode create(XFA xfa, String str) {
        try {
            return new TemplateNode(xfa, str);
        } catch (com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2 e) {
            logger.log(Level.INFO, "Exception occur.", e);
            return null;
        }
    }

    /**
     * With no template loaded, both the result and strArr[0] are null; otherwise the path parts
     * are gathered into a list and the walk starts at the template root.
     */
    XmlElement findNode(String str, String[] strArr) {
        if (getXfa().getTemplate() == null) {
            strArr[0] = null;
            return null;
        }
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2 list2 = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2();
        for (String str2 : com.belvovio.merger.internal.c.a.pd.internal.som.SomPathParser.split(str)) {
            list2.addItem(str2);
        }
        return findNodeByPath(getXfa().getTemplate(), list2, strArr);
    }

    /**
     * Returns a new list with every part except the first and leaves the input untouched, so
     * sibling branches of the walk still see the full list; an empty or one-part list gives an
     * empty one.
     */
    private com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<String> skipFirst(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<String> list2) {
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2 list22 = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2();
        for (int i = 1; i < list2.size(); i++) {
            list22.addItem(list2.get_Item(i));
        }
        return list22;
    }

    private boolean isBlank(String str) {
        return com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.equals(str, com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.Empty) || str == null;
    }

    /**
     * Treats null and empty alike: two blanks give null, one blank gives the other part, otherwise
     * the parts are joined with a dot, e.g. form1 and city give form1.city.
     */
    private String joinPath(String str, String str2) {
        if (isBlank(str) && isBlank(str2)) {
            return null;
        }
        if (isBlank(str)) {
            return str2;
        }
        if (isBlank(str2)) {
            return str;
        }
        return com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.concat(new String[]{str, ".", str2});
    }

    // Escapes dots in the path part, or takes the data reference from the node's bind element.
    private String resolveBindPath(XmlElement xmlElement, String str) {
        // Each dot in the part becomes a backslash followed by a dot, e.g. a.b becomes a\.b.
        String replace = com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.replace(str, ".", com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.concat(new Object[]{com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast.castToString(Character.valueOf('\\')), "."}));
        XmlElement bind = xmlElement.selectSingleNode("tpl:bind", getXfa().getNamespaceManager());
        if (bind == null || bind.getAttributes() == null) {
            return replace;
        }
        XmlAttribute2 match = bind.getAttributes().getNamedItem("match");
        if (match == null) {
            return replace;
        }
        // For a dataRef binding the ref is used with every $. and [*] removed, e.g.
        // $.address.city[*] gives address.city; a missing ref, or one containing $record, keeps
        // the escaped part.
        if ("dataRef".equals(match.getValue())) {
            XmlAttribute2 ref = bind.getAttributes().getNamedItem("ref");
            return (ref == null || com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.indexOf(ref.getValue(), "$record") != -1) ? replace : com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.replace(com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.replace(ref.getValue(), "$.", com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.Empty), "[*]", com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.Empty);
        } else if ("none".equals(match.getValue())) {
            return null;
        } else {
            return replace;
        }
    }

    /**
     * Returns the raw bind path when no template element matches; otherwise a path from
     * getDataRefPath wins over the one built by the walk, which may itself be null.
     */
    public String resolveName() {
        String empty = com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.Empty;
        String[] strArr = {empty};
        XmlElement findNode = findNode(getBindPath(), strArr);
        String str = strArr[0];
        if (findNode == null) {
            return getBindPath();
        }
        String dataRefPath = getDataRefPath();
        if (dataRefPath != null) {
            str = dataRefPath;
        }
        return str;
    }

    public boolean isBound() {
        return findBoundNode() != null;
    }

    /**
     * The resolved name only decides whether to look at all; the data node itself is fetched by
     * the raw bind path.
     */
    XmlElement findBoundNode() {
        if (resolveName() == null) {
            return null;
        }
        return InternalHelper.getDataNode(getXfa(), getBindPath());
    }

    // Walks the template tree along the path parts; strArr[0] receives the resolved binding path.
    private XmlElement findNodeByPath(XmlElement xmlElement, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<String> list2, String[] strArr) {
        String str;
        // An exhausted path means the current element is the target; the empty string makes the
        // caller's joinPath add nothing for this level.
        if (list2.size() == 0) {
            strArr[0] = com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.Empty;
            return xmlElement;
        }
        String str2 = list2.get_Item(0);
        String str3 = null;
        int i = 0;
        // A part like addr[2] splits into the name addr and the zero-based index 2, read from the
        // text after [ minus its last character; without brackets the index is 0, and an
        // unparsable index raises ArgumentException2.
        if (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.indexOf(str2, '[') != -1) {
            String[] parts = com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.split(str2, new char[]{'['});
            str2 = parts[0];
            try {
                i = com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils.parse(com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.substring(parts[1], 0, parts[1].length() - 1));
            } catch (RuntimeException e) {
                logger.log(Level.INFO, "Exception occur.", e);
                throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2("Error in field path");
            }
        }
        // Same-named fields, exclGroups and named subforms among the direct children share this
        // counter, so an index picks the n-th of them in document order whatever their kind.
        int i2 = -1;
        Iterator it = xmlElement.getChildNodes().iterator();
        while (it.hasNext()) {
            XmlElement xmlElement2 = (XmlElement) it.next();
            XmlAttribute2 xmlAttribute2 = null;
            if (xmlElement2.getAttributes() != null) {
                xmlAttribute2 = xmlElement2.getAttributes().getNamedItem("name");
            }
            if ("field".equals(xmlElement2.getLocalName()) || "exclGroup".equals(xmlElement2.getLocalName())) {
                if (xmlAttribute2 != null && com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.equals(xmlAttribute2.getValue(), str2)) {
                    i2++;
                    if (i2 == i) {
                        // The last part stops here and the element's own bind settings give the
                        // path; with parts left, only an exclGroup followed by exactly one more
                        // part is searched, and any other case goes on scanning later siblings.
                        if (list2.size() == 1) {
                            strArr[0] = resolveBindPath(xmlElement2, list2.get_Item(0));
                            return xmlElement2;
                        } else if ("exclGroup".equals(xmlElement2.getLocalName()) && list2.size() == 2) {
                            XmlElement findNodeByPath = findNodeByPath(xmlElement2, skipFirst(list2), strArr);
                            String str4 = strArr[0];
                            if (findNodeByPath != null) {
                                if (str4 == null) {
                                    str4 = null;
                                } else {
                                    str4 = joinPath(resolveBindPath(xmlElement2, list2.get_Item(0)), str4);
                                }
                                strArr[0] = str4;
                                return findNodeByPath;
                            }
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            } else if (!"subform".equals(xmlElement2.getLocalName())) {
                if (xmlElement2.getNodeType() == 1) {
                    XmlElement findNodeByPath2 = findNodeByPath(xmlElement2, new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<String>(list2), strArr);
                    String str5 = strArr[0];
                    if (findNodeByPath2 != null) {
                        strArr[0] = str5;
                        return findNodeByPath2;
                    }
                } else {
                    continue;
                }
            } else if (xmlAttribute2 == null) {
                XmlElement findNodeByPath3 = findNodeByPath(xmlElement2, new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<String>(list2), strArr);
                String str6 = strArr[0];
                if (findNodeByPath3 != null) {
                    strArr[0] = str6;
                    return findNodeByPath3;
                }
                if (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.startsWith(list2.get_Item(0), "#")) {
                    XmlElement findNodeByPath4 = findNodeByPath(xmlElement2, skipFirst(list2), strArr);
                    String str7 = strArr[0];
                    if (findNodeByPath4 != null) {
                        strArr[0] = str7;
                        return findNodeByPath4;
                    }
                } else {
                    continue;
                }
            } else if (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.equals(xmlAttribute2.getValue(), str2)) {
                i2++;
                if (i2 == i) {
                    XmlElement findNodeByPath5 = findNodeByPath(xmlElement2, skipFirst(list2), strArr);
                    String str8 = strArr[0];
                    if (findNodeByPath5 != null) {
                        if (str8 == null) {
                            str = null;
                        } else {
                            str = joinPath(resolveBindPath(xmlElement2, list2.get_Item(0)), str8);
                        }
                        strArr[0] = str;
                        return findNodeByPath5;
                    }
                } else {
                    continue;
                }
            } else {
                continue;
            }
        }
        // Nothing matched among the children, so the path slot becomes null and the caller keeps
        // scanning, or findNode returns null.
        strArr[0] = str3;
        return null;
    }

    /**
     * Runs the whole template walk again and discards the path it builds; most accessors below
     * start here, so each of them repeats the search.
     */
    public XmlElement getSelectedNode() {
        String[] strArr = {null};
        XmlElement findNode = findNode(getBindPath(), strArr);
        String str = strArr[0];
        return findNode;
    }

    private boolean hasChoiceList() {
        XmlElement selectedNode = getSelectedNode();
        if (selectedNode == null) {
            return false;
        }
        if (selectedNode.selectSingleNode("tpl:ui/tpl:choiceList", getXfa().getNamespaceManager()) != null) {
            return true;
        }
        return false;
    }

    /**
     * Callers must make sure a node is selected, as getControlType does before calling it.
     */
    final XmlElement getUiNode() {
        return getSelectedNode().selectSingleNode("tpl:ui", getXfa().getNamespaceManager());
    }

    /**
     * Gives the name of the first child of a field's ui element, with a choiceList whose open
     * attribute is always reported as choiceList_open; an exclGroup gives exclGroup, and no node,
     * no ui or another element kind gives an empty string.
     */
    public final String getControlType() {
        String str;
        String str2 = "";
        if (getSelectedNode() == null) {
            return str2;
        }
        if ("field".equals(getSelectedNode().getLocalName())) {
            XmlElement uiNode = getUiNode();
            if (uiNode == null) {
                return str2;
            }
            XmlElement control = uiNode.getFirstChild();
            String controlName = control.getName();
            if ("choiceList".equals(controlName) && control.getAttributes().getNamedItem("open") != null && "always".equals(control.getAttributes().getNamedItem("open").getValue())) {
                str = "choiceList_open";
            } else {
                str = controlName;
            }
            return str;
        } else if ("exclGroup".equals(getSelectedNode().getLocalName())) {
            return "exclGroup";
        } else {
            return str2;
        }
    }

    /**
     * Scans the selected node's items lists and returns the first whose visibility equals z, a
     * list counting as visible unless presence is hidden; null when none qualifies.
     */
    private XmlElement findChildByPresence(boolean z) {
        Iterator it = getSelectedNode().selectNodes("tpl:items", getXfa().getNamespaceManager()).iterator();
        while (it.hasNext()) {
            XmlElement xmlElement = (XmlElement) it.next();
            boolean z2 = true;
            XmlAttribute2 presence = xmlElement.getAttributes().getNamedItem("presence");
            if (presence != null && "hidden".equals(presence.getValue())) {
                z2 = false;
            }
            if (z == z2) {
                return xmlElement;
            }
        }
        return null;
    }

    /**
     * Gives the inner text of each child of that items list in order, or null when no such list
     * exists, so display and stored entries can be paired by position.
     */
    private com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<String> collectChildNames(boolean z) {
        XmlElement findChildByPresence = findChildByPresence(z);
        if (findChildByPresence == null) {
            return null;
        }
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2 list2 = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2();
        Iterator it = findChildByPresence.getChildNodes().iterator();
        while (it.hasNext()) {
            list2.addItem(((XmlElement) it.next()).getInnerText());
        }
        return list2;
    }

    // Maps a displayed choice item to the matching hidden (export) item, if any.
    private String mapChoiceValue(String str) {
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<String> collectChildNames = collectChildNames(true);
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<String> collectChildNames2 = collectChildNames(false);
        if (collectChildNames == null || collectChildNames2 == null) {
            return str;
        }
        // Pairs by position: with visible Yes, No and hidden 1, 0, input No gives 0; a value
        // absent from the visible list, or past the end of the hidden one, is returned as is.
        for (int i = 0; i < collectChildNames.size(); i++) {
            if (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.equals(collectChildNames.get_Item(i), str) && i < collectChildNames2.size()) {
                return collectChildNames2.get_Item(i);
            }
        }
        return str;
    }

    /**
     * Prefers the datasets lookup by element name when the bind has a non-empty match attribute
     * and that lookup gives text; otherwise reads by the resolved name, then, if that gives null,
     * by the raw bind path.
     */
    public String getValue() {
        if (!com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.isNullOrEmpty(getBindMatch()) && !com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.isNullOrEmpty(lookupDatasetValue())) {
            return lookupDatasetValue();
        }
        String str = null;
        String resolveName = resolveName();
        if (resolveName != null) {
            str = InternalHelper.getFieldValue(getXfa(), resolveName);
        }
        return (str == null && !com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.isNullOrEmpty(getBindPath())) ? InternalHelper.getFieldValue(getXfa(), getBindPath()) : str;
    }

    public void setValue(String str) {
        String value = str;
        if (hasChoiceList()) {
            value = mapChoiceValue(str);
        }
        // Only a resolved name containing $, such as one from getDataRefPath, becomes the write
        // target; a null name or any other one sends the write to the raw bind path.
        if (resolveName() == null || !com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.contains(resolveName(), "$")) {
            InternalHelper.setFieldValue(getXfa(), getBindPath(), value);
            return;
        }
        String resolveName = resolveName();
        InternalHelper.setFieldValue(getXfa(), resolveName, value);
    }

    /**
     * Climbs from the selected node to the ancestor whose parent is the template element, i.e. the
     * top-level element holding it; null when nothing is selected.
     */
    final XmlElement getTemplateNode() {
        XmlElement selectedNode = getSelectedNode();
        while (selectedNode != null && !"template".equals(selectedNode.getParentNode().getLocalName()) && selectedNode.getParentNode() != null) {
            selectedNode = selectedNode.getParentNode();
        }
        return selectedNode;
    }

    final XmlElement getBindNode(XmlElement xmlElement) {
        return xmlElement.selectSingleNode("tpl:bind", getXfa().getNamespaceManager());
    }

    // Combines the dataRef references of the selected node and its ancestors up to the template.
    final String getDataRefPath() {
        String str = null;
        for (XmlElement templateNode = getSelectedNode(); templateNode != null && !"template".equals(templateNode.getLocalName()); templateNode = templateNode.getParentNode()) {
            XmlElement bindNode = getBindNode(templateNode);
            String str2 = null;
            if (!(bindNode == null || bindNode.getAttributes().getNamedItem("match") == null || !"dataRef".equals(bindNode.getAttributes().getNamedItem("match").getValue()) || bindNode.getAttributes().getNamedItem("ref") == null)) {
                str2 = bindNode.getAttributes().getNamedItem("ref").getValue();
            }
            if (str2 != null) {
                if (str == null) {
                    str = str2;
                } else {
                    // Outer references wrap inner ones by replacing every $ in the path gathered
                    // so far, e.g. a field ref $.city under a subform ref $.address gives
                    // $.address.city.
                    str = com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.replace(str, "$", str2);
                }
            }
        }
        return str;
    }

    /**
     * Finds the script of the selected node's event whose activity attribute equals the given
     * text, or null when nothing is selected or no such event exists.
     */
    XmlElement findEventScript(String str) {
        XmlElement selectedNode = getSelectedNode();
        if (selectedNode == null) {
            return null;
        }
        return selectedNode.selectSingleNode(com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.concat(new String[]{"tpl:event[@activity='", str, "']/tpl:script"}), getXfa().getNamespaceManager());
    }

    /**
     * Searches the whole datasets tree for elements with the selected node's name and returns the
     * first match's text; where the element sits in the template plays no part.
     */
    private String lookupDatasetValue() {
        String name = getSelectedNode().getAttributes().getNamedItem("name").getValue();
        DataNodeList nodes = getXfa().getDatasets().selectNodes(com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.concat(new String[]{"//", name}));
        if (nodes.getCount() > 0) {
            return nodes.item(0).getInnerText();
        }
        return null;
    }

    /**
     * Returns the match attribute of the selected node's bind child, or null when there is no
     * node, bind element or match attribute.
     */
    private String getBindMatch() {
        XmlElement xmlElement = null;
        XmlElement selectedNode = getSelectedNode();
        if (selectedNode != null) {
            xmlElement = selectedNode.selectSingleNode("tpl:bind", getXfa().getNamespaceManager());
        }
        if (xmlElement != null) {
            XmlAttribute2 match = xmlElement.getAttributes().getNamedItem("match");
            if (match != null) {
                return match.getValue();
            }
            return null;
        }
        return null;
    }
}
