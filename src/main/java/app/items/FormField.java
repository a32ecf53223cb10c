/*
 * Abstract description of a form field; toString builds text such as "The field x (default value
 * is 3)" from getName and getDefaultValue.
 */
package app.items;

import app.ui.transit.IconRef;

public abstract class FormField {

    public abstract RequestHost getType();

    public abstract Object getDefaultValue();

    public abstract String getName();

    public abstract IconRef getSign();

    @Override
    public final String toString() {
        return "The field " + getName() + " (default value is " + getDefaultValue() + ")";
    }
}
