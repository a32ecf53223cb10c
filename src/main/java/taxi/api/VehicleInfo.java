/*
 * Account request with make, model and color taken from bits 4, 8 and 16 of seen. An absent field
 * becomes an empty string, and seen itself goes to the superclass.
 */
package taxi.api;

public final class VehicleInfo extends BaseAccountRequest {
    public static final CarSerializerAccess Companion = new CarSerializerAccess();
    public final String make;
    public final String model;

    public VehicleInfo(int seen, String contract, String url, String make, String model, String color) {
        super(contract, seen, url);
        this.make = (seen & 4) == 0 ? "" : make;
        this.model = (seen & 8) == 0 ? "" : model;
        this.color = (seen & 16) == 0 ? "" : color;
    }

    public final String color;

}
