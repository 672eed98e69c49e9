package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.IntComparer;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ObjectEquality;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.GuidValue;
import com.belvovio.merger.internal.c.a.t.private_.g.Cultures;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.Iterator;

/**
 * Represents an extended attribute definition.
 */
public class ExtendedAttributeDefinition 
{	
	private String guid;
	private String defaultValue;
	private String defaultGuid;	
	private String secondaryGuid;
	private int cfType;
	private String fieldId;
	private int fieldNumber;
	private String fieldName;
	
	private String secondaryPid;
	
	private RollupCache rollupCache;
	private int maxMultiValues;
	private int valuelistSortOrder;
	

	private List<Value> values;
	private Formula formulaObject;
	private boolean lookupFlag;
	

	private String alias;
	
	private int rollupType;
	
	private boolean userDef;
	private int elementType;
	private boolean restrictValues;
	
	private int calculationType;
	
	private String lookupUid;
	
	private boolean appendNewValues;

	private boolean autoRollDown;

	private String phoneticsAlias;
	
	private Project parentProject;
	

	ExtendedAttributeDefinition ()
	{
		this.maxMultiValues = -1;
		this.restrictValues = true;
		this.values = new List<Value>();
	}
	
	/**
	 * Adds a value to the list of values to choose from for this attribute.
	 * This is only allowed for lookups.
	 */
	
	public final void addLookupValue(Value value)
	{
		if (this.getCalculationType() != 1 || this.getValues() == null)
		{
			throw new InvalidOperationException(StringHelper.concat(new String[]{}));
		}
		this.getValues().addItem(value);
		value.getOutlineValue().setType(CfTypeConverter.toValueType(this.getCfType()));
	}
	
	/**
	 * Creates a definition for the given field number and adds it to the project's extended attributes.
	 */
	
	static ExtendedAttributeDefinition createInProject(Project parent, int cfType)
	{
		ExtendedAttributeDefinition result = new ExtendedAttributeDefinition();
		result.setProject(parent);
		result.setFieldId(IntComparer.format(cfType, Cultures.getInvariant()));
		
		parent.getExtendedAttributes().add(result);	
		return result;
	}
	
	/**
	 * Creates an ExtendedAttribute that links to this ExtendedAttributeDefinition.
	 */
	
	public final ExtendedAttribute createExtendedAttribute()
	{
		ExtendedAttribute result = new ExtendedAttribute();
		result.setFieldId(getFieldId());
		result.setAttributeDefinition(this);
		return result;
	}
	
	/**
	 * Creates an ExtendedAttribute that links to this ExtendedAttributeDefinition, with the supplied flag value.
	 */
	
	public final ExtendedAttribute createExtendedAttribute(boolean flagValue)
	{
		if (this.getCfType() != 5)
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
		}
		
		ExtendedAttribute result = new ExtendedAttribute();
		result.setFieldId(getFieldId());
		result.setAttributeDefinition(this);
		result.setFlagValue(flagValue);
		return result;
	}
	
	/**
	 * Creates an ExtendedAttribute that links to this ExtendedAttributeDefinition, with the specified lookup value.
	 */
	
	public final ExtendedAttribute createExtendedAttribute(Value value)
	{
		if (value.getOutlineValue() == null)
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
		}
		if (!this.getValues().containsItem(value))
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
		}
		return this.createFromOutlineValue(value.getOutlineValue());
	}
	
	final ExtendedAttribute createFromOutlineValue(OutlineValue value)
	{
		ExtendedAttribute result = new ExtendedAttribute();
		result.setAttributeDefinition(this);
		new OutlineValueAssigner().assign(result, value, new Dictionary());
		result.setFieldId(getFieldId());
		result.setAttributeDefinition(this);
		return result;
	}
	
	/**
	 * Factory method that creates a lookup definition with a new UID.
	 */
	
	public static ExtendedAttributeDefinition createLookupDefinition()
	{
		ExtendedAttributeDefinition _this = new ExtendedAttributeDefinition();
		_this.setCalculationType(1);
		_this.setLookupUid(StringHelper.toUpper(GuidValue.newGuid().format(StringDecoder.decode(new byte[]{}))));
		_this.setValues(new List<Value>());
		_this.setRestrictValues(true);
		return _this;
	}
	
	private static ExtendedAttributeDefinition createLookupDefinitionWithAlias(int cfType, String alias)
	{
		ExtendedAttributeDefinition result = ExtendedAttributeDefinition.createLookupDefinition();
		result.setCfType(cfType);
		result.setAlias(alias);
		return result;
	}
	
	/**
	 * Creates a lookup definition for a given task attribute.
	 */
	
	public static ExtendedAttributeDefinition createLookupTaskDefinition(int type, String alias)
	{
		Integer attributeId = FieldTypes.getExtendedAttributeNumber(type);
		
		if (attributeId == null)
		{
			throw new InvalidOperationException(StringHelper.concat(new String[]{}));
		}

		return createLookupTaskDefinition(attributeId.intValue(), type, alias);
	}

	/**
	 * Creates a lookup task definition from an explicit number and field type.
	 */
	
	public static ExtendedAttributeDefinition createLookupTaskDefinition(int extendedAttributeNumber, int cfType, String alias)
	{
		ExtendedAttributeDefinition definition = ExtendedAttributeDefinition.createLookupDefinitionWithAlias(extendedAttributeNumber, alias);
		definition.setFieldId(ObjectEquality.getName(ExtendedAttributeTask.class, cfType, StringDecoder.decode(new byte[]{})));
		return definition;
	}
	
	private void updateRollup()
	{
		if (this.rollupType != 0 && getElementType() == 1 && this.parentProject != null)
		{
			ProjectFieldRegistry.registerRollup(this.parentProject, this);
		}
	}
	
	@Override
	public boolean equals(Object obj)
	{
		ExtendedAttributeDefinition definition = TypeCaster.tryCast(obj, ExtendedAttributeDefinition.class);
		return (definition == null) ? false : IntComparer.areEqual(getFieldNumber(), definition.getFieldNumber());
	}
	
	/**
	 * Extended attribute alias.
	 */
	public final String getAlias()
	{
		return alias;
	}
	public final void setAlias(String value)
	{
		alias = value;
	}
	
	/**
	 * Sets whether newly added lookup values should be appended to this definition.
	 */
	
	public final void setAppendNewValues(boolean value)
	{
		this.appendNewValues = value;
	}
	
	/**
	 * Sets whether the value of an outline field rolls down from its parent.
	 */
	
	public final void setAutoRollDown(boolean value)
	{
		this.autoRollDown = value;
	}
	
	/**
	 * Calculation type used with this field.
	 */
	
	public final int getCalculationType()
	{
		return calculationType;
	}
	public final void setCalculationType(int value)
	{
		calculationType = value;
	}
	
	/**
	 * Field type (e.g. flag, text) of this field.
	 */
	
	public final int getCfType()
	{
		if (this.cfType == 0)
		{
			this.cfType = CfTypeResolver.getInstance().resolve(getParentProject(), getFieldNumber());
		}
		return this.cfType;
	}
	final void setCfType(int value)
	{
		this.cfType = value;
	}
	
	/**
	 * Extended attribute default value.
	 */
	
	public final void setDefault(String value)
	{
		this.defaultValue = value;
	}
	
	/**
	 * Extended attribute default value GUID.
	 */
	
	public final void setDefaultGuid(String value)
	{
		this.defaultGuid = value;
	}
	
	/**
	 * Element type this attribute is associated with (eg task).
	 */
	
	public final int getElementType()
	{
		if (elementType == 0)
		{
			if (FieldTypes.isTaskField(this.getFieldNumber()))
			{
				elementType = 1;
			}
			else if (FieldTypes.isResourceField(this.getFieldNumber()))
			{
				elementType = 2;
			}
			else if (FieldTypes.isProjectField(this.getFieldNumber()))
			{
				elementType = 4;
			}
			else if ((this.getFieldNumber() & 0x0D400000) == 0xD400000)
			{
				elementType = 3;
			}
		}
		return this.elementType;
	}
	public final void setElementType(int value)
	{
		elementType = value;
	}
	
	/**
	 * Field ID of attribute defined by this ExtendedAttributeDefinition.
	 */
	
	public final String getFieldId()
	{
		return fieldId;
	}
	public final void setFieldId(String value)
	{
		fieldId = value;
		if (StringHelper.isNullOrEmpty(fieldId))
		{
			throw new TasksException(StringDecoder.decode(new byte[]{}));
		}
		setFieldNumber(IntComparer.parse(fieldId));

		FieldInfo f = FieldInfo.forFieldNumber(this.getFieldNumber());
		this.setGuid(GuidGenerator.toGuidString(f.getGuid()));
		
		setCfType(DefaultCfTypes.getInstance().getCfType(getFieldNumber()));
		if (StringHelper.isNullOrEmpty(this.getFieldName()))
		{
			setFieldName(FieldNames.getInstance().getName(getFieldNumber()));
		}
		cfType = CfTypeResolver.getInstance().resolve(getParentProject(), getFieldNumber());

		int pid = SecondaryPids.getInstance().getPid(this.getFieldNumber());
		this.setSecondaryPid( (pid >= 0) ? IntComparer.format(pid) : null );
	}
	
	/**
	 * Returns the field number of the field. Used to look up the field name, type, etc.
	 */
	
	final int getFieldNumber()
	{
		return fieldNumber;
	}
	private void setFieldNumber(int value)
	{
		fieldNumber = value;
	}
	
	/**
	 * Extended attribute name.
	 */
	
	public final String getFieldName()
	{
		return fieldName;
	}
	final void setFieldName(String value)
	{
		fieldName = value;
	}

	/**
	 * The Formula object, if any, assigned to this field.
	 */

	final Formula getFormulaObject()
	{
		return formulaObject;
	}

	/**
	 * Formula text to be assigned to this extended attribute.
	 */
	
	public final void setFormula(String value)
	{
		if (value != null)
		{
			formulaObject = new Formula(this.parentProject, IntComparer.parse(fieldId), value);		
			
			if (this.parentProject != null && this.parentProject.getCalculationSettings().isEnabled())
			{
				FormulaCompiler tok = new DefaultFormulaCompiler();
				tok.compile(this.formulaObject);
				this.formulaObject.setCompiled(tok.getResult());
			}
			
			this.setLookupUid(null);
			this.setCalculationType(3);
			if (this.parentProject != null)
			{
				ProjectFieldRegistry.registerFormula(this.parentProject, this);
			}
		}
		else
		{
			formulaObject = null;
		}
	}
	
	final void setFormulaObject(Formula value)
	{
		formulaObject = value;
	}
	
	/**
	 * Returns the text of a formula, if the extended attribute uses formula.
	 */
	
	public final String getFormula()
	{
		return (formulaObject != null) ? formulaObject.toString() : null;				
	}

	/**
	 * Extended attribute GUID.
	 */
	public final String getGuid()
	{
		return guid;
	}
	public final void setGuid(String value)
	{
		guid = value;
	}
	
	/**
	 * The GUID of the lookup table that this extended attribute uses to get values, if any (can return null).
	 * 
	 * @return GUID of the lookup table for this extended attribute.
	 */
	
	public final String getLookupUid()
	{
		return lookupUid;
	}
	final void setLookupUid(String value)
	{
		lookupUid = value;
	}
	
	/**
	 * Maximum number of values allowed for a multi-valued field.
	 */
	
	public final void setMaxMultiValues(int value)
	{
		this.maxMultiValues = value;
	}
	
	final List<OutlineValue> getOutlineValues()
	{
		List<OutlineValue> result = new List<OutlineValue>(getValues().size());

		Iterator iterator = getValues().iterator();
		try
		{
			while (iterator.hasNext())
			{
				Value val = (Value) iterator.next();
				if (val.getOutlineValue() != null)
				{
					result.addItem(val.getOutlineValue());
				}
			}
		}
		finally
		{
			// release the iterator if it holds resources
			if (TypeCaster.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
		return result;
	}
	
	/**
	 * The project the field definition is inside, if any.
	 */
	
	public final Project getParentProject()
	{
		return parentProject;
	}
	final void setProject(Project value)
	{
		this.parentProject = value;
		if (this.formulaObject != null)
		{
			this.formulaObject.setProject(this.parentProject);
		}

		if (this.getRollupType() != 0)
		{
			this.updateRollup();
		}
	}
	
	/**
	 * Phonetics alias for the extended attribute.
	 */
	
	public final void setPhoneticsAlias(String value)
	{
		this.phoneticsAlias = value;
	}
	
	/**
	 * Returns TRUE if the extended attribute uses a value list that must be followed to accept values.
	 */
	
	public final boolean getRestrictValues()
	{
		return restrictValues;
	}
	public final void setRestrictValues(boolean value)
	{
		restrictValues = value;
	}
	
	final RollupCache getRollupCache()
	{
		if (this.getRollupType() == 0)
		{
			return null;
		}

		RollupCache result = this.rollupCache;
		if (result == null)
		{
			result = RollupCacheFactory.create(this);
			this.rollupCache = result;
		}
		return result;
	}
	
	/**
	 * Rollup type.
	 */
	
	public final int getRollupType()
	{
		return rollupType;
	}
	
	public final void setRollupType(int value)
	{
		int oldValue = this.rollupType;

		this.rollupType = value;
	
		if (this.rollupType != oldValue)
		{
			this.clearRollupCache();
		}
	}
	
	/**
	 * Extended attribute secondary GUID.
	 */
	
	public final String getSecondaryGuid()
	{
		return secondaryGuid;
	}
	public final void setSecondaryGuid(String value)
	{
		secondaryGuid = value;
	}
	
	/**
	 * The secondary PID for the extended attribute.
	 */
	
	public final String getSecondaryPid()
	{
		return secondaryPid;
	}
	

	public final void setSecondaryPid(String value)
	{
		secondaryPid = value;
	}
	
	/**
	 * Sets whether this is a user-defined extended attribute.
	 */
	
	public final void setUserDef(boolean value)
	{
		userDef = value;
	}
	
	final void setValues(List<Value> value)
	{
		values = value;
	}
	List<Value> getValues()
	{
		return values;
	}
	
	/**
	 * Value list sort order.
	 */
	
	public final void setValuelistSortOrder(int value)
	{
		valuelistSortOrder = value;
	}
	
	public int hashCode()
	{
		return getFieldNumber();
	}
	
	/**
	 * Lookup flag used when searching definitions by name.
	 */
	
	final boolean isLookupFlag()
	{
		return lookupFlag;
	}
	final void setLookupFlag(boolean value)
	{
		lookupFlag = value;
	}
	
	/**
	 * Returns true if there are lookup values for this field.
	 * Does NOT return true if this field is a flag field.
	 */
	
	final boolean hasLookupValues()
	{
		boolean hasValues = getValues() != null && getValues().size() > 0;
		
		return (getCfType() != 5)
			&& (!StringHelper.isNullOrEmpty(this.getLookupUid()) || hasValues);
	}
	
	/**
	 * Returns TRUE iff the field type is a list style type.
	 */
	
	final boolean isLookupType()
	{
		return (getCfType() == 1) || (getCfType() == 6);
	}
	
	/**
	 * Returns TRUE iff the field number lies in one of the two fixed ranges.
	 */
	
	final boolean isRangeType()
	{
		boolean result = false;
	   
	    if (this.getFieldNumber() >= 188744096 && this.getFieldNumber() <= 188744114)
	    {
	    	result = true;
	    }
	    else if (this.getFieldNumber() >= 205521174 && this.getFieldNumber() <= 205521192)
	    {
	    	result = true;
	    }
	    else
	    {
	    	result = false;
	    }
	    
	    return result;
	}
	
	private void clearRollupCache()
	{
		this.rollupCache = null;
		this.updateRollup();
	}
	
	final String getFormulaText()
	{
		return getFormula();
	}
}
