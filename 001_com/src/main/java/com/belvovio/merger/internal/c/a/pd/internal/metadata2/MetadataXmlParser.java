/*
 * Turns a DOM tree of assembly metadata into the reflection model: an Assemblies element holds
 * Assembly elements, each with modules, namespaces, types and their members, and every level is
 * read by a handler passed to forEachChild. Each parse method first checks its element name with
 * expectNode, creates the model object, reads required attributes with requireAttribute or
 * requireIntAttribute, then dispatches child elements by name through indexOfName, so an unknown
 * child throws InvalidMetadataException. Child collections are gathered in LinkedHashSets and
 * copied to arrays, which keeps document order. Back references such as declaringType and
 * parameter owner are set while the object is still being built, and module and assembly links are
 * set by NamespacesParser and AssemblyParser.
 */
package com.belvovio.merger.internal.c.a.pd.internal.metadata2;

import com.belvovio.merger.internal.c.a.pd.internal.exceptions.InvalidMetadataException;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.AssemblyInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.AttributeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.ConstructorInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.EventInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.FieldInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.MemberInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.MethodInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.MethodOwner;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.ModuleInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.ParameterInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.PropertyInfo;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.TypeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class MetadataXmlParser
{
    /**
     * Callback for one child element; forEachChild calls it only for element nodes, and an
     * exception thrown from it stops the walk and reaches the caller of the top-level parse.
     */
    interface ElementHandler
    {
        void handle(Element childNode);
    }

    /**
     * Entry point for the root: the element must be named Assemblies, and every element child must
     * be an Assembly, because parseAssembly checks the name and throws otherwise. An Assemblies
     * element with no element children yields an empty set.
     */
    static Set<AssemblyInfo> parseAssemblies(final Element element)
    {
        expectNode(element, "Assemblies");
        final Set<AssemblyInfo> assemblies = new LinkedHashSet<AssemblyInfo>();
        forEachChild(element.getChildNodes(), new ElementHandler()
        {
            @Override
            public void handle(final Element element)
            {
                final AssemblyInfo assembly = parseAssembly(element);
                assemblies.add(assembly);
            }
        });
        return assemblies;
    }

    /**
     * AssemblyParser fills the new AssemblyInfo in place while forEachChild walks the children, so
     * the object is complete only after that call returns.
     */
    private static AssemblyInfo parseAssembly(final Element element)
    {
        expectNode(element, "Assembly");
        final AssemblyInfo assembly = new AssemblyInfo();
        forEachChild(element.getChildNodes(), new AssemblyParser(assembly));
        return assembly;
    }

    /**
     * Reads the Modules child of an Assembly; the returned set keeps document order, and
     * AssemblyParser sets each module's assembly link afterwards.
     */
    static Set<ModuleInfo> parseModules(final Element element)
    {
        expectNode(element, "Modules");
        final Set<ModuleInfo> modules = new LinkedHashSet<ModuleInfo>();
        forEachChild(element.getChildNodes(), new ElementHandler()
        {
            @Override
            public void handle(final Element childElement)
            {
                switch (indexOfName(childElement.getNodeName(), "Module"))
                {
                    case 0:
                        final ModuleInfo module = parseModule(childElement);
                        modules.add(module);
                        break;
                    default:
                        unexpectedNode(childElement);
                }
            }
        });
        return modules;
    }

    /**
     * Name and ScopeName are required; NamespacesParser then attaches the module's types and sets
     * their module link.
     */
    private static ModuleInfo parseModule(final Element element)
    {
        expectNode(element, "Module");
        final ModuleInfo module = new ModuleInfo();
        module.name = requireAttribute(element, "Name");
        module.scopeName = requireAttribute(element, "ScopeName");
        forEachChild(element.getChildNodes(), new NamespacesParser(module));
        return module;
    }

    /**
     * Shared body of the five type-kind parsers, which check the element name before calling it,
     * so it does not call expectNode itself. Attributes is read as an integer flag set, for
     * example Attributes="1" gives flags 1, and a non-numeric value throws NumberFormatException
     * from Integer.parseInt.
     */
    private static TypeInfo parseType(final Element element)
    {
        final TypeInfo type = new TypeInfo();
        type.name = requireAttribute(element, "Name");
        type.flags = requireIntAttribute(element, "Attributes");
        // javaName is assigned only when the attribute is present and is otherwise left at its
        // default, whereas getJavaName returns null explicitly.
        if (element.hasAttribute("JavaName"))
        {
            type.javaName = element.getAttribute("JavaName");
        }

        forEachChild(element.getChildNodes(), new ElementHandler()
        {
            @Override
            public void handle(final Element childElement)
            {
                switch (indexOfName(childElement.getNodeName(), "TypeParameters", "Interfaces", "Attributes", "Members"))
                {
                    case 0:
                        Set<String> typeParameters = parseTypeParameters(childElement);
                        type.typeParameters = typeParameters.toArray(new String[typeParameters.size()]);
                        break;
                    case 1:
                        break;
                    case 2:
                        Set<AttributeInfo> attributes = parseAttributes(childElement);
                        type.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                        break;
                    case 3:
                        // The type is passed down so each member's declaringType points at it;
                        // members are stored in the order they appear.
                        Set<MemberInfo> members = parseMembers(childElement, type);
                        type.members = members.toArray(new MemberInfo[members.size()]);
                        break;
                    default:
                        unexpectedNode(childElement);
                }
            }
        });
        return type;
    }

    /**
     * Each kind parser checks the element name, builds the common TypeInfo and then sets one kind
     * flag, here isDelegate; the four below follow the same pattern.
     */
    static TypeInfo parseDelegate(Element element)
    {
        expectNode(element, "Delegate");
        TypeInfo type = parseType(element);
        type.isDelegate = true;
        return type;
    }

    static TypeInfo parseEnumeration(Element element)
    {
        expectNode(element, "Enumeration");
        TypeInfo type = parseType(element);
        type.isEnum = true;
        return type;
    }

    static TypeInfo parseInterface(Element element)
    {
        expectNode(element, "Interface");
        TypeInfo type = parseType(element);
        type.isInterface = true;
        return type;
    }

    static TypeInfo parseStructure(Element element)
    {
        expectNode(element, "Structure");
        TypeInfo type = parseType(element);
        type.isStructure = true;
        return type;
    }

    static TypeInfo parseClass(Element element)
    {
        expectNode(element, "Class");
        TypeInfo type = parseType(element);
        type.isClass = true;
        return type;
    }

    /**
     * Returns null when JavaName is absent, so callers can tell a missing Java name apart from one
     * given as an empty attribute.
     */
    private static String getJavaName(Element element)
    {
        if (element.hasAttribute("JavaName"))
        {
            return element.getAttribute("JavaName");
        }
        return null;
    }

    /**
     * Each element child becomes one member through the parser matching its name: Ctor, Field,
     * Method, Property or Event, at positions 0 to 4 of the indexOfName list.
     */
    private static Set<MemberInfo> parseMembers(final Element element, final TypeInfo type)
    {
        expectNode(element, "Members");
        final Set<MemberInfo> members = new LinkedHashSet<MemberInfo>();
        forEachChild(element.getChildNodes(), new ElementHandler()
        {
            @Override
            public void handle(Element childElement)
            {
                MemberInfo member = null;
                switch (indexOfName(childElement.getNodeName(), "Ctor", "Field", "Method", "Property", "Event"))
                {
                    case 0:
                        member = parseConstructor(childElement, type);
                        break;
                    case 1:
                        member = parseField(childElement, type);
                        break;
                    case 2:
                        member = parseMethod(childElement, type);
                        break;
                    case 3:
                        member = parseProperty(childElement, type);
                        break;
                    case 4:
                        member = parseEvent(childElement, type);
                        break;
                    default:
                        unexpectedNode(childElement);
                }
                // unexpectedNode always throws, so a null member from the default branch never
                // reaches this add.
                members.add(member);
            }
        });
        return members;
    }

    /**
     * Ctor elements carry Name and Attributes like methods but no ReturnType; their parameters get
     * this constructor as owner.
     */
    private static ConstructorInfo parseConstructor(Element element, TypeInfo declaringType)
    {
        expectNode(element, "Ctor");
        final ConstructorInfo constructor = new ConstructorInfo();
        constructor.name = requireAttribute(element, "Name");
        constructor.flags = requireIntAttribute(element, "Attributes");
        constructor.javaName = getJavaName(element);
        constructor.declaringType = declaringType;
        forEachChild(element.getChildNodes(), new ElementHandler()
        {
            @Override
            public void handle(final Element element)
            {
                switch (indexOfName(element.getNodeName(), "Attributes", "Parameters"))
                {
                    case 0:
                        Set<AttributeInfo> attributes = parseAttributes(element);
                        constructor.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                        break;
                    case 1:
                        Set<ParameterInfo> parameters = parseParameters(element, constructor);
                        constructor.parameters = parameters.toArray(new ParameterInfo[parameters.size()]);
                        break;
                    default:
                        unexpectedNode(element);
                }
            }
        });
        return constructor;
    }

    /**
     * Fields have no child elements to read; FieldType is kept as the raw attribute string.
     */
    private static FieldInfo parseField(Element element, TypeInfo declaringType)
    {
        expectNode(element, "Field");
        FieldInfo field = new FieldInfo();
        field.fieldType = requireAttribute(element, "FieldType");
        field.name = requireAttribute(element, "Name");
        field.flags = requireIntAttribute(element, "Attributes");
        field.javaName = getJavaName(element);
        field.declaringType = declaringType;
        return field;
    }

    /**
     * ReturnType and parameter types are stored as strings from the XML, not resolved to TypeInfo
     * objects. Attributes, TypeParameters and Parameters may come in any order, and a repeated one
     * replaces the earlier array.
     */
    private static MethodInfo parseMethod(Element element, TypeInfo declaringType)
    {
        expectNode(element, "Method");
        final MethodInfo method = new MethodInfo();
        method.name = requireAttribute(element, "Name");
        method.flags = requireIntAttribute(element, "Attributes");
        method.javaName = getJavaName(element);
        method.returnType = requireAttribute(element, "ReturnType");
        method.declaringType = declaringType;
        forEachChild(element.getChildNodes(), new ElementHandler()
        {
            @Override
            public void handle(final Element element)
            {
                switch (indexOfName(element.getNodeName(), "Attributes", "TypeParameters", "Parameters"))
                {
                    case 0:
                        Set<AttributeInfo> attributes = parseAttributes(element);
                        method.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                        break;
                    case 1:
                        Set<String> typeParameters = parseTypeParameters(element);
                        method.typeParameters = typeParameters.toArray(new String[typeParameters.size()]);
                        break;
                    case 2:
                        Set<ParameterInfo> parameters = parseParameters(element, method);
                        method.parameters = parameters.toArray(new ParameterInfo[parameters.size()]);
                        break;
                    default:
                        unexpectedNode(element);
                }
            }
        });
        return method;
    }

    /**
     * Unlike for methods, a property's Attributes flag is optional, and flags is not assigned when
     * it is missing. Accessors are Method children parsed with the property's declaring type and
     * collected in order into methods, which is a zero-length array when there are none.
     */
    private static PropertyInfo parseProperty(final Element element, final TypeInfo type)
    {
        expectNode(element, "Property");
        final PropertyInfo property = new PropertyInfo();
        property.name = requireAttribute(element, "Name");
        // hasAttribute is checked first because requireIntAttribute would throw for a missing
        // attribute.
        if (element.hasAttribute("Attributes"))
        {
            property.flags = requireIntAttribute(element, "Attributes");
        }
        property.javaName = getJavaName(element);
        property.declaringType = type;
        final Set<MethodInfo> methods = new LinkedHashSet<MethodInfo>();
        forEachChild(element.getChildNodes(), new ElementHandler()
        {
            @Override
            public void handle(final Element childElement)
            {
                MethodInfo method = null;
                switch (indexOfName(childElement.getNodeName(), "Attributes", "Method"))
                {
                    case 0:
                        Set<AttributeInfo> attributes = parseAttributes(childElement);
                        property.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                        break;
                    case 1:
                        method = parseMethod(childElement, type);
                        break;
                    default:
                        unexpectedNode(childElement);
                }
                // Only the Method branch sets method, so an Attributes child adds nothing to the
                // accessor list.
                if (method != null)
                {
                    methods.add(method);
                }
            }
        });
        property.methods = methods.toArray(new MethodInfo[methods.size()]);
        return property;
    }

    /**
     * Same shape as parseProperty: optional Attributes flags, an optional Attributes child, and
     * Method children collected in document order into methods.
     */
    private static EventInfo parseEvent(Element element, final TypeInfo type)
    {
        expectNode(element, "Event");
        final EventInfo event = new EventInfo();
        event.name = requireAttribute(element, "Name");
        if (element.hasAttribute("Attributes"))
        {
            event.flags = requireIntAttribute(element, "Attributes");
        }
        event.javaName = getJavaName(element);
        event.declaringType = type;
        final Set<MethodInfo> methods = new LinkedHashSet<MethodInfo>();
        forEachChild(element.getChildNodes(), new ElementHandler()
        {
            @Override
            public void handle(final Element childElement)
            {
                MethodInfo method = null;
                switch (indexOfName(childElement.getNodeName(), "Attributes", "Method"))
                {
                    case 0:
                        Set<AttributeInfo> attributes = parseAttributes(childElement);
                        event.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                        break;
                    case 1:
                        method = parseMethod(childElement, null);
                        break;
                    default:
                        unexpectedNode(childElement);
                }
                if (method != null)
                {
                    methods.add(method);
                }
            }
        });
        event.methods = methods.toArray(new MethodInfo[methods.size()]);
        return event;
    }

    /**
     * Used at every level that carries custom attributes; each Attribute child contributes only
     * its Name. An Attributes element with no children gives an empty set, which callers turn into
     * a zero-length array.
     */
    static Set<AttributeInfo> parseAttributes(Element element)
    {
        expectNode(element, "Attributes");
        final Set<AttributeInfo> attributes = new LinkedHashSet<AttributeInfo>();
        forEachChild(element.getChildNodes(), new ElementHandler()
        {
            @Override
            public void handle(Element childElement)
            {
                AttributeInfo attribute = null;
                switch (indexOfName(childElement.getNodeName(), "Attribute"))
                {
                    case 0:
                        attribute = parseAttribute(childElement);
                        break;
                    default:
                        unexpectedNode(childElement);
                }
                attributes.add(attribute);
            }
        });
        return attributes;
    }

    private static AttributeInfo parseAttribute(final Element element)
    {
        expectNode(element, "Attribute");
        final AttributeInfo attribute = new AttributeInfo();
        attribute.name = requireAttribute(element, "Name");
        return attribute;
    }

    /**
     * Type parameters are kept only by name, and because they are held in a Set, a name equal to
     * one already added is dropped: two TypeParameter children both with Name="T" yield a single
     * entry.
     */
    private static Set<String> parseTypeParameters(final Element element)
    {
        expectNode(element, "TypeParameters");
        final Set<String> typeParameters = new LinkedHashSet<String>();
        forEachChild(element.getChildNodes(), new ElementHandler()
        {
            @Override
            public void handle(Element childElement)
            {
                String typeParameter = null;
                switch (indexOfName(childElement.getNodeName(), "TypeParameter"))
                {
                    case 0:
                        typeParameter = requireAttribute(childElement, "Name");
                        break;
                    default:
                        unexpectedNode(childElement);
                }
                typeParameters.add(typeParameter);
            }
        });
        return typeParameters;
    }

    /**
     * owner is the ConstructorInfo or MethodInfo being built, so each parameter links back to it.
     */
    private static Set<ParameterInfo> parseParameters(Element element, final MethodOwner owner)
    {
        expectNode(element, "Parameters");
        final Set<ParameterInfo> parameters = new LinkedHashSet<ParameterInfo>();
        // Position counter shared with the handler; parameters are numbered in document order.
        final int[] index = {0};
        forEachChild(element.getChildNodes(), new ElementHandler()
        {
            @Override
            public void handle(final Element childElement)
            {
                ParameterInfo parameter = null;
                switch (indexOfName(childElement.getNodeName(), "Parameter"))
                {
                    case 0:
                        parameter = parseParameter(childElement);
                        // Post-increment numbers parameters from zero, so three Parameter children
                        // get indices 0, 1 and 2.
                        parameter.index = index[0]++;
                        parameter.owner = owner;
                        break;
                    default:
                        unexpectedNode(childElement);
                }
                parameters.add(parameter);
            }
        });
        return parameters;
    }

    /**
     * Name and Type are required; the Attributes flags are optional and left unassigned when
     * absent.
     */
    private static ParameterInfo parseParameter(Element element)
    {
        expectNode(element, "Parameter");
        ParameterInfo parameter = new ParameterInfo();
        parameter.name = requireAttribute(element, "Name");
        parameter.type = requireAttribute(element, "Type");
        if (element.hasAttribute("Attributes"))
        {
            parameter.flags = requireIntAttribute(element, "Attributes");
        }
        return parameter;
    }

    /**
     * Walks direct children only, by index, and passes only element nodes to the handler, so
     * whitespace text and comments between elements are ignored; deeper elements are reached only
     * when a handler recurses.
     */
    static void forEachChild(NodeList nodeList, ElementHandler handler)
    {
        for (int nodeIndex = 0; nodeIndex < nodeList.getLength(); ++nodeIndex)
        {
            final Node node = nodeList.item(nodeIndex);
            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                handler.handle((Element) node);
            }
        }
    }

    /**
     * Returns the position of name in values, or -1 when it is not there or values is null, which
     * sends each switch to its default branch; for example indexOfName("Method", "Ctor", "Field",
     * "Method") returns 2. The comparison is exact and case-sensitive.
     */
    static int indexOfName(String name, String... values)
    {
        if (values == null)
        {
            return -1;
        }
        for (int i = 0, length = values.length; i < length; i++)
        {
            if (name.equals(values[i]))
            {
                return i;
            }
        }
        return -1;
    }

    static void expectNode(final Element element, final String expectedName)
    {
        // getNodeName returns the qualified name, so a prefixed element such as x:Module does not
        // match Module.
        if (!expectedName.equals(element.getNodeName()))
        {
            unexpectedNode(element);
        }
    }

    /**
     * Always throws despite the void return, so code after a default branch that calls it is never
     * reached for an unknown name.
     */
    static void unexpectedNode(final Element element)
    {
        throw new InvalidMetadataException(StringHelper.format("Unexpected node: {0}", new Object[]{element.getNodeName()}));
    }

    private static void unexpectedNodeExpected(final Element element, final String expected)
    {
        throw new InvalidMetadataException(StringHelper.format("Unexpected node - expected: {0}, but was: {1}", new Object[]{expected, element.getNodeName()}));
    }

    private static void unexpectedNodes(final Element element, final String... expected)
    {
        throw new InvalidMetadataException(StringHelper.format("Unexpected node - expected: {0}, but was: {1}", new Object[]{expected, element.getNodeName()}));
    }

    /**
     * hasAttribute is checked first because getAttribute alone cannot tell a missing attribute
     * from an empty one; an attribute that is present with an empty value is returned as it is.
     */
    static String requireAttribute(final Element element, final String attributeName)
    {
        if (!element.hasAttribute(attributeName))
        {
            throw new InvalidMetadataException(StringHelper.format("Expected attribute \"{0}\" not found for node \"{1}\"", new Object[]{attributeName, element.getNodeName()}));
        }
        return element.getAttribute(attributeName);
    }

    /**
     * Integer.parseInt accepts only an optional sign and decimal digits within int range, so
     * values such as "0x10" or "3000000000" throw NumberFormatException rather than
     * InvalidMetadataException.
     */
    static int requireIntAttribute(final Element element, final String attributeName)
    {
        return Integer.parseInt(requireAttribute(element, attributeName));
    }
}
