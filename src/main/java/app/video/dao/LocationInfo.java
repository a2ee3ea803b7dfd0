package app.video.dao;

/**
 * One row of the location table in location_new.db: the carrier region of a mobile number prefix.
 * The no-argument form is the empty answer for a number that has no row.
 */
public class LocationInfo {
    private int id;
    private String mobile;
    private int regionNumber;
    private String regionCity;
    private int operatorType;

    public LocationInfo() {
    }

    public LocationInfo(int id, String mobile, int regionNumber, String regionCity, int operatorType) {
        this.id = id;
        this.mobile = mobile;
        this.regionNumber = regionNumber;
        this.regionCity = regionCity;
        this.operatorType = operatorType;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public int getRegionNumber() {
        return regionNumber;
    }

    public String getRegionCity() {
        return regionCity;
    }

    public int getOperatorType() {
        return operatorType;
    }
}
