package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.CostValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Guid;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.IntComparer;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

/// 
  /// Represents a custom outline code value definition in outline code definition.
  /// 
  public class OutlineValue
  {
    /// 
    ///             Description of the value.
    /// 
    private String description;
    public final void setDescription(String value)
    {
      description = value;
    }

	private Duration durationValue;
	public final Duration getDurationValue()
	{
	    return this.durationValue;
	}
	
	public final void setDurationValue(Duration value)
	{
	    this.durationValue = value;
	    this.value =
	                 (value != null)
	                 ? IntComparer.format(TypeCaster.convert(this.durationValue.getValue(), 14)*10,StringDecoder.decode(new byte[]{}))
	                 : StringHelper.EMPTY;
	}
	
	/// 
	///             Display order of the value.
	/// 
	private int displayOrder;
	final void setDisplayOrder(int value)
	{
	  displayOrder = value;
	}
	
	/// 
	///             Collapsed state of the value.
	/// 
	private NullableBool collapsed;
	final void copyCollapsed(NullableBool value)
	{
	  value.CloneTo(collapsed);
	}

    /// 
    ///             Formatted value.
    /// 
    private CostValue formattedText;
	final void applyFormattedText(CostValue value)
	{
		value.CloneTo(formattedText);
		this.value = value.toString(com.belvovio.merger.internal.c.a.t.private_.g.CultureInfo.getInvariantCulture());
	}
	
	/// 
	///             Id of the parent value.
	/// 
	private int parentValueId;
	public final void setParentValueId(int value)
	{
	  parentValueId = value;
	}
	
    /// 
    ///             Numeric value as double.
    /// 
    private Double numericValue;
    final void setNumericValue(Double value)
    {
      numericValue = value;
    }
	
	/// 
	///             Type of the value.
	/// 
	private int type;
	public final int getType()
	{
	  return type;
	}
	public final void setType(int value)
	{
	  type = value;
	}
	
    /// 
    ///             Value as string.
    /// 
    private String value;
	/**
	* Specifies or determines the value of the associated
	* attribute for this code.
	* 
	*/
	
	public final String getValue()
	{
		return this.value;
	}
	/**
	 * Set new value for this outline
	 * @param val new value for this outline
	 */
	public final void setValue(String val)
	{
	    this.value = val;
	    if (val != null)
	    {
	 
			CostValue[] f = new CostValue[] { new CostValue() };
	    	boolean parsed = NumberParser.tryParse(val, f);
			CostValue arg1 = f[0];
	    	if (parsed)
	    	{
	    		arg1.CloneTo(this.formattedText);
	    	}
	    }
	}

    /// 
    ///             Unique identifier of the value.
    /// 
    private Guid guid;
    final void copyGuid(Guid value)
    {
      value.CloneTo(guid);
    }
    Guid getGuid()
    {
      return guid;
    }

    /// 
    ///             Identifier of the value.
    /// 
    private int valueId;
	
	/**
	 * The ID for this Outline Code value.
	 * @return OutlineCodeValue ID
	 */
	public final int getValueId()
	{
	  return valueId;
	}
	
	public final void setValueId(int value)
	{
	  valueId = value;
	}
	
	/**
	 * Set collapsed value of this outline code value
	 * @param value collapsed state
	 */
	public final void setCollapsed(boolean value)
	{
		NullableBool.to_NullableBool(value).CloneTo(this.collapsed);
	}
	
	public OutlineValue()
    {
      this.numericValue = (Double)null;
      this.durationValue = (Duration)null;
      this.collapsed = new NullableBool(false, false);
      this.formattedText = new CostValue();
      this.guid = Guid.newGuid().Clone();
    }

  }
