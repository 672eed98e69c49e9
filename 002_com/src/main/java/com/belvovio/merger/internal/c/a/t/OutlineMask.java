package com.belvovio.merger.internal.c.a.t;

/// 
  /// Contains configuration of a mask for an outline code.
  /// 
  public class OutlineMask
  {
    /**
     * Represents the minimum number of digits in a numeric mask.
     
    */
    private int length;
    public final void setLength(int value)
    {
      length = value;
    }

    /**
     * Represents the level of the mask.
     * 
    */
    private int level;
    public final void setLevel(int value)
    {
      level = value;
    }

    /**
     * Custom separator that defines the string used to break apart levels in an
     * alphanumeric mask.
     
    */
    private String separator;
    public final void setSeparator(String value)
    {
      separator = value;
    }

    /// 
    ///             Represents the mask type.
    /// 
    private int type;
    public final void setType(int value)
    {
      type = value;
    }

    public OutlineMask()
    {
      setSeparator(StringDecoder.decode(new byte[]{-110}));
      setLevel(1);
    }
  }
