/*
 * Mutable holder for one named, positioned parameter: its value, an int type code, an input flag
 * and the Class of its value. The constructors all chain into the six-argument form. Forms without
 * an input flag set it to true, and forms without a value leave it null.
 */
package com.allelia.belvidor.realtime.model;

public class Param<T> {

    private String name;

    private int position;

    private T value;

    private int type;

    private boolean input;

    private Class<T> valueType;

    /**
     * Leaves every field at its default (null, 0 or false) for the setters to fill in.
     */
    public Param() {

    }

    public Param(String name, int position, int type, boolean input, Class<T> valueType) {
        this(name, position, null, type, input, valueType);
    }

    public Param(String name, int position, int type, Class<T> valueType) {
        this(name, position, null, type, true, valueType);
    }

    /**
     * Takes valueType from the value's runtime class, so value must not be null or getClass throws
     * NullPointerException. Because of the unchecked cast, an Integer passed where T is Number
     * records Integer.class, not Number.class.
     */
    public Param(String name, int position, T value, int type) {
        this(name, position, value, type, true, (Class<T>) value.getClass());
    }

    public Param(String name, int position, T value, int type, boolean input, Class<T> valueType) {
        this.name = name;
        this.position = position;
        this.value = value;
        this.type = type;
        this.input = input;
        this.valueType = valueType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setInput(boolean input) {
        this.input = input;
    }

    public void setValueType(Class<T> valueType) {
        this.valueType = valueType;
    }

    public String getName() {
        return this.name;
    }

    public int getPosition() {
        return this.position;
    }

    public T getValue() {
        return this.value;
    }

    public int getType() {
        return this.type;
    }

    public boolean isInput() {
        return this.input;
    }

    public Class<T> getValueType() {
        return this.valueType;
    }

    /**
     * Builds its text by calling each getter, so a null value prints as "null" and a non-null
     * value prints through its own toString.
     */
    public String toString() {
        return "Param(name=" + this.getName() + ", position=" + this.getPosition() + ", value=" + this.getValue() + ", type=" + this.getType() + ", input=" + this.isInput() + ", valueType=" + this.getValueType() + ")";
    }
}
