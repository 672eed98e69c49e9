/*
 * Parameter of integral type 5 holding a string, used for the names and handles of CAD objects.
 * setValue and init(CadCodeValue) store a string and mark the parameter set; init(Object) does the
 * same from an untyped value, casting it to String.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.CadCodeValue;

public class CadStringParameter extends CadParameter {
    private String value;

    public CadStringParameter(int type) {
        this.type = type;
        this.setIntegralParameterType(5);
    }

    public CadStringParameter(int type, int optional) {
        super(type, optional);
        this.setIntegralParameterType(5);
    }

    public CadStringParameter() {
        this.setIntegralParameterType(5);
    }

    public CadStringParameter(int type, int optional, Object value) {
        super(type, optional, value);
        this.setIntegralParameterType(5);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        setSet(true);
        this.value = value;
    }

    @Override
    public void init(CadCodeValue val) {
        setValue(val.getStringValue());
        setSet(true);
    }

    public void init(Object val) {
        // A non-String argument throws ClassCastException here, before the set flag changes; a
        // null argument is stored as null.
        value = (String) val;
        setSet(true);
    }
}
