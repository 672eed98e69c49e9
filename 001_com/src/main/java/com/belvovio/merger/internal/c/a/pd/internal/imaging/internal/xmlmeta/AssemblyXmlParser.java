/*
 * Builds an in-memory metadata model from a DOM tree, starting at an Assemblies element and
 * walking down through Assembly, Modules, Module, Namespaces, types, members and parameters. Each
 * level checks its own element name, reads its required attributes, then dispatches its child
 * elements by name through a small visitor callback. Results are gathered in insertion-ordered
 * sets and copied into the model's arrays. Back-links are set as children are built: module to
 * assembly, type to module, member to declaring type, parameter to its method or constructor. A
 * child element name that a level does not accept raises MetadataFormatException, which stops the
 * whole parse.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.xmlmeta;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.exceptions.MetadataFormatException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.metadata.AssemblyInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.metadata.AssemblyNameInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.metadata.AttributeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.metadata.ConstructorInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.metadata.EventInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.metadata.FieldInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.metadata.MemberInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.metadata.MethodBaseInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.metadata.MethodInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.metadata.ModuleInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.metadata.ParameterInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.metadata.PropertyInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.metadata.TypeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.Version;

import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static-only parser; its nested visitors capture the model object being filled, so each parse
 * call builds its own objects and keeps no state between calls.
 */
final class AssemblyXmlParser {

    /**
     * Entry point: every child element must be an Assembly, because parseAssembly rejects any
     * other name. Text and comment nodes between elements are skipped by forEachChildElement. An
     * element with no children gives an empty set.
     */
    static Set<AssemblyInfo> parseAssemblies(Element element) {
        checkNodeName(element, "Assemblies");

        // LinkedHashSet keeps the document order of the assemblies; whether equal-looking entries
        // collapse depends on AssemblyInfo's equality.
        final LinkedHashSet<AssemblyInfo> assemblies = new LinkedHashSet<AssemblyInfo>();
        forEachChildElement(element.getChildNodes(), new ElementVisitor() {
            @Override
            public void visit(Element child) {
                final AssemblyInfo assembly = parseAssembly(child);
                assemblies.add(assembly);
            }
        });
        return assemblies;
    }

    /**
     * Fills one AssemblyInfo from its children; if a child name appears twice, the later one
     * overwrites the field set by the earlier one.
     */
    private static AssemblyInfo parseAssembly(Element element) {
        checkNodeName(element, "Assembly");

        final AssemblyInfo assembly = new AssemblyInfo();
        forEachChildElement(element.getChildNodes(), new ElementVisitor() {
            @Override
            public void visit(Element child) {
                // indexOfName maps the child name to its position in this list, e.g. "Modules"
                // gives 2, and an unknown name gives -1, which falls to the default branch.
                switch (indexOfName(child.getNodeName(), "AssemblyName", "Attributes", "Modules")) {
                    case 0: // AssemblyName
                        assembly.assemblyName = parseAssemblyName(child);
                        break;
                    case 1: // Attributes
                        Set<AttributeInfo> attributes = parseAttributes(child);
                        assembly.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                        break;
                    case 2: // Modules
                        Set<ModuleInfo> modules = parseModules(child);
                        // The back-link is set before the set is copied into the array, so each
                        // module in assembly.modules already points to its owning assembly.
                        for (ModuleInfo module : modules) {
                            module.assembly = assembly;
                        }
                        assembly.modules = modules.toArray(new ModuleInfo[modules.size()]);
                        break;
                    default:
                        throwUnexpectedNode(child);
                        break;
                }
            }

            // Name and PublicKeyToken must be present, and only Version children are allowed; with
            // no Version child, assemblyName.version is left as the constructor set it.
            private AssemblyNameInfo parseAssemblyName(Element element) {
                checkNodeName(element, "AssemblyName");

                final AssemblyNameInfo assemblyName = new AssemblyNameInfo();
                assemblyName.name = getRequiredAttribute(element, "Name");
                assemblyName.publicKeyToken = getRequiredAttribute(element, "PublicKeyToken");
                forEachChildElement(element.getChildNodes(), new ElementVisitor() {
                    @Override
                    public void visit(Element element) {
                        switch (indexOfName(element.getNodeName(), "Version")) {
                            case 0: // Version
                                assemblyName.version = parseVersion(element);
                                break;
                            default:
                                throwUnexpectedNode(element);
                                break;
                        }
                    }

                    // All four parts must be present integers; Integer.parseInt throws
                    // NumberFormatException for text that is not a number or is out of int range,
                    // and that exception is not turned into MetadataFormatException.
                    private Version parseVersion(Element element) {
                        checkNodeName(element, "Version");

                        int major = getIntAttribute(element, "Major");
                        int minor = getIntAttribute(element, "Minor");
                        int revision = getIntAttribute(element, "Revision");
                        int build = getIntAttribute(element, "Build");

                        // The Version constructor takes build before revision, so the arguments
                        // are passed in that order, not in the order the attributes were read.
                        return new Version(major, minor, build, revision);
                    }
                });
                return assemblyName;
            }
        });
        return assembly;
    }

    /**
     * Package-visible so callers can parse a Modules element on its own; modules built this way
     * have no assembly back-link, because only parseAssembly sets it.
     */
    static Set<ModuleInfo> parseModules(Element element) {
        checkNodeName(element, "Modules");

        final LinkedHashSet<ModuleInfo> modules = new LinkedHashSet<ModuleInfo>();
        forEachChildElement(element.getChildNodes(), new ElementVisitor() {
            @Override
            public void visit(Element child) {
                switch (indexOfName(child.getNodeName(), "Module")) {
                    case 0: // Module
                        ModuleInfo module = parseModule(child);
                        modules.add(module);
                        break;
                    default:
                        throwUnexpectedNode(child);
                        break;
                }
            }
        });
        return modules;
    }

    /**
     * Name and ScopeName are required; Namespaces is the only child allowed, and it supplies the
     * module's types.
     */
    private static ModuleInfo parseModule(Element element) {
        checkNodeName(element, "Module");

        final ModuleInfo module = new ModuleInfo();
        module.name = getRequiredAttribute(element, "Name");
        module.scopeName = getRequiredAttribute(element, "ScopeName");
        forEachChildElement(element.getChildNodes(), new ElementVisitor() {
            @Override
            public void visit(Element child) {
                switch (indexOfName(child.getNodeName(), "Namespaces")) {
                    case 0: // Namespaces
                        Set<TypeInfo> types = parseNamespaces(child);
                        // Each type gets its module link here, after the whole Namespaces subtree
                        // has been parsed.
                        for (TypeInfo type : types) {
                            type.module = module;
                        }
                        module.types = types.toArray(new TypeInfo[types.size()]);
                        break;
                    default:
                        throwUnexpectedNode(child);
                        break;
                }
            }

            // Collects the types found under Namespaces into one ordered set for the module.
            private Set<TypeInfo> parseNamespaces(Element element) {
                checkNodeName(element, "Namespaces");

                LinkedHashSet<TypeInfo> namespaces = new LinkedHashSet<TypeInfo>();
                // The traversal of namespace children is handed to NamespacesVisitor, which gets
                // this visitor and the set that it fills.
                forEachChildElement(element.getChildNodes(), new NamespacesVisitor(this, namespaces));
                return namespaces;
            }
        });
        return module;
    }

    /**
     * Shared body for all type kinds; it does not check the element name, so each parseXxx wrapper
     * checks the name first and then sets its own kind flag on the result.
     */
    private static TypeInfo parseType(Element element) {
        final TypeInfo type = new TypeInfo();
        type.name = getRequiredAttribute(element, "Name");
        // The XML "Attributes" attribute holds an integer flag value, which is a different thing
        // from the Attributes child element parsed below.
        type.flags = getIntAttribute(element, "Attributes");
        // Unlike getJavaName, nothing is assigned when JavaName is absent, so type.javaName keeps
        // the value TypeInfo starts with.
        if (element.hasAttribute("JavaName")) {
            type.javaName = element.getAttribute("JavaName");
        }
        forEachChildElement(element.getChildNodes(), new ElementVisitor() {
            @Override
            public void visit(Element child) {
                switch (indexOfName(child.getNodeName(),
                        "TypeParameters", "Interfaces", "Attributes", "Members"
                )) {
                    case 0: // TypeParameters
                        Set<String> typeParameters = parseTypeParameters(child);
                        type.typeParameters = typeParameters.toArray(new String[typeParameters.size()]);
                        break;
                    case 1: // Interfaces
                        // Interfaces children are accepted here but not read, so the element is
                        // allowed in the input and adds nothing to the model.
                        break;
                    case 2: // Attributes
                        Set<AttributeInfo> attributes = parseAttributes(child);
                        type.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                        break;
                    case 3: // Members
                        // The type is passed down so that each member can point back to it as its
                        // declaring type.
                        Set<MemberInfo> members = parseMembers(child, type);
                        type.members = members.toArray(new MemberInfo[members.size()]);
                        break;
                    default:
                        throwUnexpectedNode(child);
                        break;
                }
            }
        });
        return type;
    }

    /**
     * Wrappers like this one check for a single element name, reuse parseType, and mark the result
     * as one type kind; their callers choose the wrapper from the element name.
     */
    static TypeInfo parseDelegate(Element element) {
        checkNodeName(element, "Delegate");

        final TypeInfo type = parseType(element);
        type.isDelegate = true;
        return type;
    }

    static TypeInfo parseEnumeration(Element element) {
        checkNodeName(element, "Enumeration");

        final TypeInfo type = parseType(element);
        type.isEnumeration = true;
        return type;
    }

    static TypeInfo parseInterface(Element element) {
        checkNodeName(element, "Interface");

        final TypeInfo type = parseType(element);
        type.isInterface = true;
        return type;
    }

    static TypeInfo parseStructure(Element element) {
        checkNodeName(element, "Structure");

        final TypeInfo type = parseType(element);
        type.isStructure = true;
        return type;
    }

    static TypeInfo parseClass(Element element) {
        checkNodeName(element, "Class");

        final TypeInfo type = parseType(element);
        type.isClass = true;
        return type;
    }

    /**
     * Returns null when JavaName is absent, so members without it have javaName set to null
     * explicitly.
     */
    private static String getJavaName(Element element) {
        if (element.hasAttribute("JavaName")) {
            return element.getAttribute("JavaName");
        }
        return null;
    }

    /**
     * Accepts Ctor, Field, Method, Property and Event children in any order and keeps them in
     * document order in one mixed set.
     */
    private static Set<MemberInfo> parseMembers(Element element, final TypeInfo declaringType) {
        checkNodeName(element, "Members");

        final Set<MemberInfo> members = new LinkedHashSet<MemberInfo>();
        forEachChildElement(element.getChildNodes(), new ElementVisitor() {
            @Override
            public void visit(Element child) {
                // The variable starts as null, but the default branch always throws, so null is
                // never added to the set.
                MemberInfo member = null;
                switch (indexOfName(child.getNodeName(),
                        "Ctor", "Field", "Method", "Property", "Event"
                )) {
                    case 0: // Ctor
                        member = parseConstructor(child, declaringType);
                        break;
                    case 1: // Field
                        member = parseField(child, declaringType);
                        break;
                    case 2: // Method
                        member = parseMethod(child, declaringType);
                        break;
                    case 3: // Property
                        member = parseProperty(child, declaringType);
                        break;
                    case 4: // Event
                        member = parseEvent(child, declaringType);
                        break;
                    default:
                        throwUnexpectedNode(child);
                        break;
                }
                members.add(member);
            }
        });
        return members;
    }

    /**
     * Name and the integer Attributes flags are required; child Attributes and Parameters elements
     * fill the constructor's attribute and parameter arrays.
     */
    private static ConstructorInfo parseConstructor(Element element, TypeInfo declaringType) {
        checkNodeName(element, "Ctor");

        final ConstructorInfo constructor = new ConstructorInfo();
        constructor.name = getRequiredAttribute(element, "Name");
        constructor.flags = getIntAttribute(element, "Attributes");
        constructor.javaName = getJavaName(element);
        constructor.declaringType = declaringType;
        forEachChildElement(element.getChildNodes(), new ElementVisitor() {
            @Override
            public void visit(Element child) {
                switch (indexOfName(child.getNodeName(), "Attributes", "Parameters")) {
                    case 0: // Attributes
                        Set<AttributeInfo> attributes = parseAttributes(child);
                        constructor.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                        break;
                    case 1: // Parameters
                        // The constructor itself is passed in so that each parameter records which
                        // method or constructor it belongs to.
                        Set<ParameterInfo> parameters = parseParameters(child, constructor);
                        constructor.parameters = parameters.toArray(new ParameterInfo[parameters.size()]);
                        break;
                    default:
                        throwUnexpectedNode(child);
                        break;
                }
            }
        });
        return constructor;
    }

    /**
     * Fields take no child elements; FieldType, Name and Attributes are all required, and any
     * children are ignored rather than rejected.
     */
    private static FieldInfo parseField(Element element, TypeInfo declaringType) {
        checkNodeName(element, "Field");

        final FieldInfo field = new FieldInfo();
        field.fieldType = getRequiredAttribute(element, "FieldType");
        field.name = getRequiredAttribute(element, "Name");
        field.flags = getIntAttribute(element, "Attributes");
        field.javaName = getJavaName(element);
        field.declaringType = declaringType;
        return field;
    }

    /**
     * Besides the flags, ReturnType is required, so a Method element without it fails even when it
     * appears inside a Property or Event.
     */
    private static MethodInfo parseMethod(Element element, TypeInfo declaringType) {
        checkNodeName(element, "Method");

        final MethodInfo method = new MethodInfo();
        method.name = getRequiredAttribute(element, "Name");
        method.flags = getIntAttribute(element, "Attributes");
        method.javaName = getJavaName(element);
        method.returnType = getRequiredAttribute(element, "ReturnType");
        method.declaringType = declaringType;
        forEachChildElement(element.getChildNodes(), new ElementVisitor() {
            @Override
            public void visit(Element child) {
                switch (indexOfName(child.getNodeName(), "Attributes", "TypeParameters", "Parameters")) {
                    case 0: // Attributes
                        Set<AttributeInfo> attributes = parseAttributes(child);
                        method.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                        break;
                    case 1: // TypeParameters
                        Set<String> typeParameters = parseTypeParameters(child);
                        method.typeParameters = typeParameters.toArray(new String[typeParameters.size()]);
                        break;
                    case 2: // Parameters
                        Set<ParameterInfo> parameters = parseParameters(child, method);
                        method.parameters = parameters.toArray(new ParameterInfo[parameters.size()]);
                        break;
                    default:
                        throwUnexpectedNode(child);
                        break;
                }
            }
        });
        return method;
    }

    /**
     * Unlike methods and fields, a property's flags are optional, and a property has no type of
     * its own here; its accessors come from nested Method children.
     */
    private static PropertyInfo parseProperty(Element element, final TypeInfo declaringType) {
        checkNodeName(element, "Property");

        final PropertyInfo property = new PropertyInfo();
        property.name = getRequiredAttribute(element, "Name");
        // When the attribute is missing, property.flags is left untouched instead of failing in
        // getIntAttribute.
        if (element.hasAttribute("Attributes")) {
            property.flags = getIntAttribute(element, "Attributes");
        }
        property.javaName = getJavaName(element);
        property.declaringType = declaringType;
        // Accessor methods are gathered here and copied to the array only after all children are
        // visited, so their order follows the document.
        final LinkedHashSet<MethodInfo> methods = new LinkedHashSet<MethodInfo>();
        forEachChildElement(element.getChildNodes(), new ElementVisitor() {
            @Override
            public void visit(Element child) {
                MethodInfo method = null;
                switch (indexOfName(child.getNodeName(), "Attributes", "Method")) {
                    case 0: // Attributes
                        Set<AttributeInfo> attributes = parseAttributes(child);
                        property.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                        break;
                    case 1: // Method
                        // Property accessors get the same declaring type as the property itself.
                        method = parseMethod(child, declaringType);
                        break;
                    default:
                        throwUnexpectedNode(child);
                        break;
                }
                if (method != null) {
                    methods.add(method);
                }
            }
        });
        // With no Method children, the result is an empty array, not null.
        property.methods = methods.toArray(new MethodInfo[methods.size()]);
        return property;
    }

    /**
     * Same shape as parseProperty: optional flags, optional Attributes child, and any number of
     * nested Method children.
     */
    private static EventInfo parseEvent(Element element, TypeInfo declaringType) {
        checkNodeName(element, "Event");

        final EventInfo event = new EventInfo();
        event.name = getRequiredAttribute(element, "Name");
        if (element.hasAttribute("Attributes")) {
            event.flags = getIntAttribute(element, "Attributes");
        }
        event.javaName = getJavaName(element);
        event.declaringType = declaringType;
        final LinkedHashSet<MethodInfo> methods = new LinkedHashSet<MethodInfo>();
        forEachChildElement(element.getChildNodes(), new ElementVisitor() {
            @Override
            public void visit(Element child) {
                MethodInfo method = null;
                switch (indexOfName(child.getNodeName(), "Attributes", "Method")) {
                    case 0: // Attributes
                        Set<AttributeInfo> attributes = parseAttributes(child);
                        event.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                        break;
                    case 1: // Method
                        // Event accessor methods are built with a null declaring type, unlike
                        // property accessors, which get the property's declaring type.
                        method = parseMethod(child, null);
                        break;
                    default:
                        throwUnexpectedNode(child);
                        break;
                }
                if (method != null) {
                    methods.add(method);
                }
            }
        });
        event.methods = methods.toArray(new MethodInfo[methods.size()]);
        return event;
    }

    /**
     * Package-visible so other parsers can reuse it; only Attribute children are allowed, and each
     * one contributes only its Name.
     */
    static Set<AttributeInfo> parseAttributes(Element element) {
        checkNodeName(element, "Attributes");

        final LinkedHashSet<AttributeInfo> attributes = new LinkedHashSet<AttributeInfo>();
        forEachChildElement(element.getChildNodes(), new ElementVisitor() {
            @Override
            public void visit(Element child) {
                AttributeInfo attribute = null;
                switch (indexOfName(child.getNodeName(), "Attribute")) {
                    case 0: // Attribute
                        attribute = parseAttribute(child);
                        break;
                    default:
                        throwUnexpectedNode(child);
                        break;
                }
                // Reached only when the child is an Attribute, since the default branch throws
                // before this line.
                attributes.add(attribute);
            }
        });
        return attributes;
    }

    /**
     * Only Name is read; any other attributes or children on an Attribute element are ignored.
     */
    private static AttributeInfo parseAttribute(Element element) {
        checkNodeName(element, "Attribute");

        final AttributeInfo attribute = new AttributeInfo();
        attribute.name = getRequiredAttribute(element, "Name");
        return attribute;
    }

    /**
     * Returns the names in document order; since the set holds Strings, a name that repeats is
     * kept only once, e.g. T, U, T gives [T, U].
     */
    private static Set<String> parseTypeParameters(Element element) {
        checkNodeName(element, "TypeParameters");

        final LinkedHashSet<String> typeParameters = new LinkedHashSet<String>();
        forEachChildElement(element.getChildNodes(), new ElementVisitor() {
            @Override
            public void visit(Element child) {
                String typeParameter = null;
                switch (indexOfName(child.getNodeName(), "TypeParameter")) {
                    case 0: // TypeParameter
                        typeParameter = getRequiredAttribute(child, "Name");
                        break;
                    default:
                        throwUnexpectedNode(child);
                        break;
                }
                typeParameters.add(typeParameter);
            }
        });
        return typeParameters;
    }

    /**
     * The listener is the owning method or constructor, and it is stored on every parameter so the
     * parameter can refer back to it.
     */
    private static Set<ParameterInfo> parseParameters(Element element, final MethodBaseInfo listener) {
        checkNodeName(element, "Parameters");

        final LinkedHashSet<ParameterInfo> parameters = new LinkedHashSet<ParameterInfo>();
        // A one-element array is used because the anonymous visitor cannot reassign a captured
        // local; it counts only Parameter elements, so positions are zero-based and dense.
        final int[] index = {0};
        forEachChildElement(element.getChildNodes(), new ElementVisitor() {
            @Override
            public void visit(Element child) {
                ParameterInfo parameter = null;
                switch (indexOfName(child.getNodeName(), "Parameter")) {
                    case 0: // Parameter
                        parameter = parseParameter(child);
                        // Text nodes between elements never reach visit, so for three Parameter
                        // children the positions are 0, 1 and 2 no matter what whitespace lies
                        // between them.
                        parameter.position = index[0];
                        index[0]++;
                        parameter.listener = listener;
                        break;
                    default:
                        throwUnexpectedNode(child);
                        break;
                }
                parameters.add(parameter);
            }
        });
        return parameters;
    }

    /**
     * Name and Type are required; flags are read only when the Attributes attribute is present,
     * otherwise ParameterInfo keeps its initial value.
     */
    private static ParameterInfo parseParameter(Element element) {
        checkNodeName(element, "Parameter");

        final ParameterInfo parameter = new ParameterInfo();
        parameter.name = getRequiredAttribute(element, "Name");
        // position is set in parseParameters
        parameter.type = getRequiredAttribute(element, "Type");
        if (element.hasAttribute("Attributes")) {
            parameter.flags = getIntAttribute(element, "Attributes");
        }
        return parameter;
    }

    /**
     * The DOM child list mixes elements with text, comment and other nodes; only element nodes
     * reach the visitor, in document order, and a visitor's exception stops the loop.
     */
    private static void forEachChildElement(NodeList childNodes, ElementVisitor visitor) {
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                visitor.visit((Element) node);
            }
        }
    }

    /**
     * Linear search that returns the position of the first match or -1; a null name throws
     * NullPointerException from equals.
     */
    private static int indexOfName(String name, String... names) {
        // Guards against an explicit null array; a call with no names gives an empty array, so the
        // loop does not run and the result is -1.
        if (names == null) {
            return -1;
        }
        int i = 0;
        for (String s : names) {
            if (name.equals(s)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Calling equals on the expected name means a node whose name is null is rejected instead of
     * causing a NullPointerException.
     */
    static void checkNodeName(Element element, String expectedName) {
        if (!expectedName.equals(element.getNodeName())) {
            throwUnexpectedNode(element);
        }
    }

    /**
     * Always throws; it is declared void, so callers still need break or return after the call to
     * satisfy the compiler.
     */
    static void throwUnexpectedNode(Element element) {
        throw new MetadataFormatException(
                StringFormatter.format("Unexpected node: {0}", new Object[]{element.getNodeName()})
        );
    }

    private static void throwExpectedNode(Element element, String expectedName) {
        throw new MetadataFormatException(
                StringFormatter.format("Unexpected node - expected: {0}, but was: {1}", new Object[]{expectedName, element.getNodeName()})
        );
    }

    private static void throwUnexpectedNodes(Element element, String... expectedNames) {
        throw new MetadataFormatException(
                StringFormatter.format("Unexpected node - expected: {0}, but was: {1}", new Object[]{expectedNames, element.getNodeName()})
        );
    }

    /**
     * The hasAttribute check is needed because DOM getAttribute returns an empty string for a
     * missing attribute; an attribute that is present but empty still passes and returns "".
     */
    static String getRequiredAttribute(Element element, String name) {
        if (!element.hasAttribute(name)) {
            throw new MetadataFormatException(
                    StringFormatter.format("Expected attribute \"{0}\" not found for node \"{1}\"", new Object[]{name, element.getNodeName()})
            );
        }
        return element.getAttribute(name);
    }

    /**
     * A missing attribute raises MetadataFormatException, while a value that is not an int raises
     * NumberFormatException from Integer.parseInt.
     */
    private static int getIntAttribute(Element element, String name) {
        return Integer.parseInt(getRequiredAttribute(element, name));
    }

    /**
     * Single-method callback for forEachChildElement; the anonymous implementations above each
     * capture the object they fill.
     */
    interface ElementVisitor {
        void visit(Element element);
    }
}
