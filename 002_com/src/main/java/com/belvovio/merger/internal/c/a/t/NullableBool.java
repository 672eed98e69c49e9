package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.BooleanHelper;
import com.belvovio.merger.internal.c.a.t.private_.ir.Struct;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

/**
 * 
  Represents a <see cref="Boolean" /> type which is possible to be undefined.
 
*/
public class NullableBool extends Struct<NullableBool>
{
	 /*
    Value assigned to this instance.
    */
	private boolean value; 
	
    /**
	* Check if this type is defined
    */
	private boolean defined; 

    /**
    Initializes a new instance of the <see cref="NullableBool"/> class. This instance is not defined.
    */
    public NullableBool()
    {
    }
	
	/**
	 * Initializes a new instance of the <see cref="NullableBool"/> class, defining it as <paramref name="value"/>.
	 * 
	 * @param value				
	 *            The value of this instance.
	 */
	public NullableBool(boolean value)
    {
		this(value, true);
    }

   /**
   Initializes a new instance of the <see cref="NullableBool"/> class. Assign <paramref name="value"/> and
   set if this instance will be <paramref name="defined"/> or not.
   
   @param value 
   Value associated with this instance.
  
   @param defined
   Set if this instance is defined or not.
  */
    public NullableBool(boolean value, boolean defined)
    {
      this.value = value;
      this.defined = defined;
    }

    /*
    Creates a shallow copy of this object.
 
    <returns>
    A shallow copy of the current <see cref="NullableBool"/>.
    </returns>
    */
    @Override
    public NullableBool Clone()
    {
      NullableBool clone = new NullableBool();
      this.CloneTo(clone);
      return clone;
    }

    /// <summary>
    /// Perform a shallow copy of the current <see cref="NullableBool"/> and
    /// assign the copied data to <paramref name="clone"/>.
    /// </summary>
    /// <param name="clone">
    /// When the method returns, the clone will be assigned a new copy of this instance.
    /// </param>
    public void CloneTo(NullableBool clone)
    {
      clone.value = this.value;
      clone.defined = this.defined;
    }
	
	/*
    Creates a clone of this <see cref="NullableBool"/>
   
    <returns>
    A clone of this <see cref="NullableBool"/>
    </returns>
  */
  @Override
  public Object clone()
  {
    return this.Clone();
  }

  /*
  Check if this instance is equal to <paramref name="obj"/>.
  
  <param name="obj">
    Object to be compared.
    </param>
  <returns>
    <c>true</c> if both have the same value and defined state.
    </returns>
  */
  @Override
  public boolean equals(Object obj)
  {
    if (TypeCaster.isType(obj, NullableBool.class))
    {
      NullableBool arg1 = TypeCaster.cast(obj, NullableBool.class).Clone();
      return this.getValue() ==  arg1.getValue() && this.isDefined() == arg1.isDefined();
    }

    return false;
  }
 

    /**
     * Gets the value associated with this instance.
     *
     * @return the associated value.
     */
    public final boolean getValue()
    {
      return value;
    }

    public final void setValue(boolean value)
    {
      this.value = value;
      this.defined = true;
    }

    @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 17;
    result = prime * result + BooleanHelper.getHashCode(this.getValue());
    result = prime * result + BooleanHelper.getHashCode(this.isDefined());
    return result;
  }

    /**
     * Gets a value indicating whether this instance is defined. When <c>true</c> field
     * Value contains the underlying <see cref="Boolean"/> value.
     */
    public final boolean isDefined()
    {
      return defined;
    }
	
	/**
	* Convert this <see cref="NullableBool"/> to a <see cref="String"/> object.
	* 
	* @return This instance as <see cref="String"/>, or a fixed text
	*         if this instance is not defined.
	*/
	@Override
	public String toString()
	{
		return this.isDefined() ? BooleanHelper.toString(getValue()) : StringDecoder.decode(new byte[]{});
	}
	/*
	  Convert this instance to a <see cref="Boolean" /> primitive type.
	  
	  <param name="instance">
	    This instance.
	    </param>
	  <returns>
	    The <see cref="Boolean" /> primitive type value.
	    </returns>
	*/
	public static boolean to_Boolean(NullableBool instance)
      {
        return instance.getValue();
      }

	/**
	* Implicitly converts <see cref="Boolean" /> to this.
	* 
	* @param value
	*            Value to be converted.
	* @return An instance of NullableBool with its associated value.
	*/
	public static NullableBool to_NullableBool(final boolean value)
	{
		return new NullableBool(value);
	}
}
