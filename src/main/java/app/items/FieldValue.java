/*
 * Pairs a RequestHost with an untyped value, both fixed at construction.
 */
package app.items;

public final class FieldValue {
    public final RequestHost type;
    public final Object value;

    public FieldValue(RequestHost requestHost, Object obj) {
        this.type = requestHost;
        this.value = obj;
    }
}
