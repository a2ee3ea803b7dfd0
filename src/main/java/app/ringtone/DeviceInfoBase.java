/*
 * Holds model, manufacturer and brand strings; only brand and manufacturer have getters, which
 * RingtoneSetter matches.
 */
package app.ringtone;

public abstract class DeviceInfoBase {
    protected String model;
    protected String manufacturer;
    protected String brand;

    public String getBrand() {
        return this.brand;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }
}
