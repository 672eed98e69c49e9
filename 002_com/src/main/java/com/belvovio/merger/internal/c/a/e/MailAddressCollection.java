package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.internal.ae.zl;
import com.belvovio.merger.internal.c.a.e.internal.ae.zt;
import com.belvovio.merger.internal.c.a.e.internal.b.zar;
import com.belvovio.merger.internal.c.a.e.system.MulticastDelegate;
import com.belvovio.merger.internal.c.a.e.system.collections.objectmodel.Collection;
import com.belvovio.merger.internal.c.a.e.system.exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.e.system.exceptions.ArgumentNullException;

/**
  A collection of <see cref="T:Aspose.Email.MailAddress"></see> objects.
 
*/
public class MailAddressCollection extends Collection<MailAddress> {
    private zl owner;

    /**
     Adds an <see cref="T:Aspose.Email.MailAddress"></see> to the end of the <see cref="T:Aspose.Email.MailAddressCollection"></see>.
    
     @param address The <see cref="T:Aspose.Email.MailAddress"></see> to be added to the end of the <see cref="T:Aspose.Email.MailAddressCollection"></see>. 
    */
    public final void addMailAddress(MailAddress address) {
        if (owner != null) {
            address.a(owner);
        }

        super.addItem(address);
        notifyChanged();
    }

    final void addFromString(String values, boolean parseValues) {
        if (values == null) {
            throw new ArgumentNullException(zbit.a(new byte[]{}));
        }
        if (zar.e(values, zar.a)) {
            throw new ArgumentException(zar.a("The parameter '{0}' cannot be an empty string.", new Object[0]
            ), zbit.a(new byte[]{}));
        }

        parseAddresses(values, parseValues);
        notifyChanged();
    }

    /**
     Parses string of values from MailAddress.
    
     @param values Values to be parsed from string.
    */
    final void parseAddresses(String values, boolean parseValues) {
        zapi.a(values, zbit.a(new byte[]{}));

        int pos = 0;
        try {
            while (pos < values.length()) {
                int[] tempRef_offset = new int[]{pos};
                MailAddress address = zagj.b(values, tempRef_offset, parseValues);
                pos = tempRef_offset[0];

                if (address == null) {
                    /*
                     if MailAddress is returned as null, 
                     there is no further parsing information.
                     Thus, stop the current parsing process and return.
                    */
                    return;
                }

                addMailAddress(address);
                boolean emptyLine = zagj.b(values, tempRef_offset);
                // even if emptyLine is true, offset is moved, so, update local copy
                pos = tempRef_offset[0];
                boolean isholding = zagj.a(values, tempRef_offset);
                pos = tempRef_offset[0];
                if (!emptyLine && !isholding) {
                    pos++;
                }
            }
        }catch (RuntimeException ex) {
            if (parseValues == true) {
                throw ex;
            } else {
                addMailAddress(new MailAddress(values, true));
            }
        }
    }

    abstract static class ChangeHandler extends MulticastDelegate {
        public abstract void onChanged(MailAddressCollection sender);
    }

    ChangeHandler changeHandler;

    private final Object lock = new Object();

    private void notifyChanged() {
        synchronized (this.lock) {
            if ((this.changeHandler != null) && (!this.suppressed)) {
                this.changeHandler.onChanged(this);
            }
        }
    }

    private boolean suppressed;

    //ToString 
    public String toString() {
        boolean isFirst = true;
        zt builder = new zt();

        for (MailAddress address : this) {
            if (!isFirst) {
                builder.a(", ");
            }

            builder.a(address.toString());
            isFirst = false;
        }

        return builder.toString();
    }

    /**
     Get values as display string.
    
     @return String containing Display values.
    */
    final String toDisplayString() {
        boolean isFirst = true;
        zt builder = new zt();

        for (MailAddress address : this) {
            if (!isFirst) {
                builder.a(", ");
            }

            builder.a(address.e());
            isFirst = false;
        }

        return builder.toString();
    }

    @Override
    public void insertItem(int index, MailAddress value) {
        if (value == null) {
            throw new ArgumentNullException(zbit.a(new byte[]{}));
        }

        super.insertItem(index, value);
        notifyChanged();
    }
}
