/*
 * Holds the settings of a custom outline code definition, including its allowed values and masks.
 * The constructor fills in defaults so that the collections and the indent state are never null.
 * Two package-level static helpers first use findDefinition to pick the project outline code that
 * matches an extended attribute's lookup UID. applyDefinition then merges names and the value
 * restriction between the two objects. normalizeValues instead turns each value's string into a
 * number. FieldIdComparer orders definitions by field id and is what the definition collection
 * always sorts with.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.FormatException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Guid;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.Comparator;
import java.util.Iterator;

  /// 
  ///             Represents a custom (enterprise) outline code definition.
  /// 
  public class OutlineCodeDefinition
  {
    /// 
    ///             Alias of the outline code.
    /// 
    private String alias;
    public final void setAlias(String value)
    {
      alias = value;
    }

    /// 
    ///             Whether all levels are required.
    /// 
    private boolean allLevelsRequired;
    public final void setAllLevelsRequired(boolean value)
    {
      allLevelsRequired = value;
    }

    /// 
    ///             Whether the outline code is an enterprise one.
    /// 
    private boolean enterprise;
    public final void setEnterprise(boolean value)
    {
      enterprise = value;
    }

    /// 
    ///             Enterprise outline code alias.
    /// 
    private int enterpriseCodeAlias;
    public final void setEnterpriseOutlineCodeAlias(int value)
    {
      enterpriseCodeAlias = value;
    }

    /**
     * Field id of the outline code.
     
    */
    private String fieldId;
    public final String getFieldId()
    {
      return fieldId;
    }
    public final void setFieldId(String value)
    {
      fieldId = value;
    }

    /**
     * Field name of the outline code.
     
    */
    private String fieldName;
    public final String getFieldName()
    {
      return fieldName;
    }
    public final void setFieldName(String value)
    {
      fieldName = value;
    }

    /**
     * Unique identifier of the outline code definition.
     
    */
    private String guid;
    public final String getGuid()
    {
      return guid;
    }
    public final void setGuid(String value)
    {
      guid = value;
    }

    /// 
    ///             Whether only leaf values are allowed.
    /// 
    private boolean leafOnly;
    public final void setLeafOnly(boolean value)
    {
      leafOnly = value;
    }

    /// 
    ///             Masks of the outline code.
    /// 
    private OutlineMaskCollection masks;
    public final OutlineMaskCollection getMasks()
    {
      return masks;
    }
    final void setMasks(OutlineMaskCollection value)
    {
      masks = value;
    }

    /**
     * Phonetic alias of the outline code.
     
    */
    private String phoneticAlias;
    public final void setPhoneticAlias(String value)
    {
      phoneticAlias = value;
    }

    /**
     * Whether resource substitution is enabled.
     
    */
    private boolean resourceSubstitutionEnabled;
    public final void setResourceSubstitutionEnabled(boolean value)
    {
      resourceSubstitutionEnabled = value;
    }

    /// 
    ///             Indent state of the outline code.
    /// 
    private NullableBool showIndent;
    /**
     * Copies the argument's value and defined state into the existing showIndent instead of
     * keeping the argument, so later changes to the caller's object do not reach this definition;
     * a null argument fails on the CloneTo call.
     */
    final void setIndentState(NullableBool value)
    {
      value.CloneTo(showIndent);
    }

	/**
	 * Sets Indent state through boolean flag
	 * @param value indent state
	 */
	public final void setShowIndent(boolean value)
	{
		// NullableBool(boolean) marks itself defined, so after this call showIndent reports
		// isDefined true, with the flag as its value.
		NullableBool.to_NullableBool(value).CloneTo(this.showIndent);
	}
	
    /**
     * Whether only table values are allowed.
     
     */
    private boolean privateOnlyTableValuesAllowed;
    public final boolean getOnlyTableValuesAllowed()
    {
      return privateOnlyTableValuesAllowed;
    }
    public final void setOnlyTableValuesAllowed(boolean value)
    {
      privateOnlyTableValuesAllowed = value;
    }

    /// 
    ///             Values which can be used in this custom outline code.
    /// 
    private OutlineValueCollection values;
	
	/**
	 * Get all values defined for this outline code.
	 * @return Values collection
	 */
	public final OutlineValueCollection getValues()
	{
	     return values;
	}
	
    final void setValues(OutlineValueCollection value)
    {
      values = value;
    }
	
    /**
     * Defaults: indent state undefined with value false, empty value and mask collections, only
     * table values allowed, and a GUID string made by GuidGenerator from a newly created Guid.
     */
    public OutlineCodeDefinition()
    {
      showIndent = new NullableBool(false,false);
      values = new OutlineValueCollection();
      setMasks(new OutlineMaskCollection());
      setOnlyTableValuesAllowed(true);
      setGuid(GuidGenerator.toGuidString(Guid.newGuid().Clone()));
    }
	
	
	/**
	 * Merges an extended attribute definition with the project's matching outline code. It returns
	 * without change when findDefinition finds none.
	 */
	static void applyDefinition(Project project, ExtendedAttributeDefinition definition)
    {
      OutlineCodeDefinition outlineCodeDefinition = findDefinition(project, definition);
      if (outlineCodeDefinition == null)
        return;

      // A matched definition still requires a non-empty lookup UID; an empty one is rejected with
      // InvalidOperationException.
      if (StringHelper.isNullOrEmpty(definition.getLookupUid()))
        throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));

      // The attribute's alias replaces the definition's alias only when it is non-empty. Field id
      // and name flow the other way round: they are copied from the attribute only while the
      // definition's own are empty, so existing ones are kept.
      if (!StringHelper.isNullOrEmpty(definition.getAlias()))
        outlineCodeDefinition.setAlias(definition.getAlias());

      if (StringHelper.isNullOrEmpty(outlineCodeDefinition.getFieldId()))
        outlineCodeDefinition.setFieldId(definition.getFieldId());

      if (StringHelper.isNullOrEmpty(outlineCodeDefinition.getFieldName()))
        outlineCodeDefinition.setFieldName(definition.getFieldName());

      // The attribute's restrict-values flag is always overwritten with the definition's
      // only-table-values setting, e.g. true for a definition left at constructor defaults.
      definition.setRestrictValues(outlineCodeDefinition.getOnlyTableValuesAllowed());
    }

    /**
     * Converts the string of each value in the matching definition to a double, using
     * DecimalValue.parse.
     */
    static void normalizeValues(Project project, ExtendedAttributeDefinition definition)
    {
      OutlineCodeDefinition outlineCodeDefinition = findDefinition(project, definition);
      if (outlineCodeDefinition == null)
        return;

      Iterator iterator = outlineCodeDefinition.getValues().iterator();
      try
      {
        while (iterator.hasNext())
        {
          OutlineValue outlineValue = (OutlineValue) iterator.next();
          // The type is set to 3 before parsing, so values whose parse fails are retyped too.
          outlineValue.setType(3);
          try
          {
            // When parsing throws ArgumentNullException the value string is reset to empty. On
            // FormatException the string and any earlier numeric value are left as they were, and
            // the loop continues with the next value.
            outlineValue.setNumericValue(DecimalValue.parse(outlineValue.getValue()).toDouble());
          }
          catch (ArgumentNullException ex)
          {
            outlineValue.setValue(StringHelper.EMPTY);
          }
          catch (FormatException ex)
          {
            // leave the value unchanged
          }
        }
      }
      finally
      {
        // Disposes the iterator when it is Disposable, also when a value update throws.
        if (TypeCaster.isInstance(iterator, Disposable.class))
          ((Disposable) iterator).dispose();
      }
    }

    /**
     * Orders definitions by field id. Two nulls compare equal, and a null sorts before any
     * definition, e.g. compare(null, d) returns -1 and compare(d, null) returns 1.
     */
    static class FieldIdComparer implements Comparator
    {
		@Override
		public int compare(Object x, Object y)
		{
			// Bridges the raw Comparator interface: an argument that is not an
			// OutlineCodeDefinition throws ClassCastException here.
			return this.compare((OutlineCodeDefinition) x, (OutlineCodeDefinition) y);
		}
		
	    public final int compare(OutlineCodeDefinition x, OutlineCodeDefinition y)
        {
            if (x == null && y == null)
                return 0;
            else if (x == null)
                return -1;
            else if (y == null)
                return 1;
            else
	           return StringHelper.compare(x.getFieldId(), y.getFieldId(), (short) 4);
        }
    }

    /**
     * Returns null when the attribute has no lookup UID or the project's outline code list is null
     * or empty. Otherwise it searches that list with a GuidCondition built from the lookup UID.
     */
    private static OutlineCodeDefinition findDefinition(Project project, ExtendedAttributeDefinition definition)
    {
      if (definition.getLookupUid() == null)
        return null;

      if (project.getOutlineCodes() == null)
        return null;

      if (project.getOutlineCodes().size() == 0)
        return null;

      return  DateCalculator.find(OutlineCodeDefinition.class, project.getOutlineCodes(), (new GuidCondition(new Guid(definition.getLookupUid()))));
    }
  }
