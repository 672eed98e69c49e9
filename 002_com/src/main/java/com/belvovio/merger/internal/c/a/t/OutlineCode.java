package com.belvovio.merger.internal.c.a.t;

/// 
  /// Outline code: field id, value GUID and value id.
  /// 
  public class OutlineCode
  {
    /// 
    ///             FieldId of the field associated with the outline code.
    /// 
    private String fieldId;
    public final void setFieldId(String value)
    {
      fieldId = value;
    }

    /// 
    ///             The unique identifier of the value in the outline code.
    /// 
    private String valueGuid;
    public final void setValueGuid(String value)
    {
      valueGuid = value;
    }

    /// 
    ///             The value code id for this Outline Code.
    /// 
    private int valueId;
    public final void setValueId(int value)
    {
      valueId = value;
    }

  }
