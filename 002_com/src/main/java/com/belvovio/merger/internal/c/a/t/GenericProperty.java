package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ReferenceComparer;

public class GenericProperty<TKey> {
    private OwnerType<java.lang.Object> owner = null;
    private TKey value = (TKey) null;

    public GenericProperty()
    {

    }

    GenericProperty(OwnerType<java.lang.Object> owner, TKey value)
    {
        if (owner == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

        this.owner = owner;
        this.value = value;
    }
	
	public GenericProperty<TKey> Clone(){
	    GenericProperty<TKey> propertyCopy = new GenericProperty<TKey>();
		CloneTo(propertyCopy);
		return propertyCopy;
	}
	
	public void CloneTo(GenericProperty<TKey> propertyCopy){
	    propertyCopy.owner = owner;
		propertyCopy.value = value;
	}

    private boolean isEqualTo(GenericProperty<TKey> other)
    {
        return ReferenceComparer.areEqual(other.owner, owner) && ReferenceComparer.areEqual(other.value, value);
    }

    @Override
    public java.lang.Object clone() {
		return Clone();

    }

    /// <summary>
    /// Returns a value that indicates whether this instance is equal to a specified object.
    /// <param name="other">An object to compare to this instance</param>
    /// <returns>true if the object is a GenericProperty with the same owner and value as this instance,
    /// false otherwise.</returns>
    /// </summary>
    @Override
    public boolean equals(java.lang.Object other)
    {
        if (ReferenceComparer.isSame(null, other)) return false;
        if (ReferenceComparer.isSame(this, other)) return true;

        if (!(other instanceof GenericProperty))
            return false;

        return isEqualTo((GenericProperty) other);
    }
}
