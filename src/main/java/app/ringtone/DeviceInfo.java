/*
 * Concrete DeviceInfoBase whose three fields come straight from the constructor.
 */
package app.ringtone;

public class DeviceInfo extends DeviceInfoBase {
    public DeviceInfo(String model, String manufacturer, String brand) {
        this.model = model;
        this.manufacturer = manufacturer;
        this.brand = brand;
    }
}
