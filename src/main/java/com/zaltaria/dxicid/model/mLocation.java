/*
 * Carries one member position record (identifiers, name, plate, a float coordinate pair and a
 * timestamp string) and implements Serializable so instances can go through Java object
 * serialization. Two constructors cover records with and without the timestamp, and every other
 * field is reached through getters and setters.
 */
package com.zaltaria.dxicid.model;

import java.io.Serializable;

public class mLocation implements Serializable
{

     /**
      * Has no access modifier, so code in the same package can read or write it directly as well
      * as through the accessors.
      */
     int id;
     private String namaMember;
     private String IdMember;
     /**
      * Float keeps about seven significant digits; between 64 and 128 the float step is about
      * 0.0000076, so 106.8456789 is held as roughly 106.84568.
      */
     private float Latitute;
     private float Longitude;
     private String dateTime;
     private String platNomor;
    public mLocation() {
    }

    /**
     * Leaves dateTime null; note that platNomor comes before the coordinates here but after them
     * in the other constructor.
     */
    public mLocation(int id, String namaMember, String idMember, String platNomor, float latitute, float longitude) {
        this.id = id;
        this.namaMember = namaMember;
        IdMember = idMember;
        Latitute = latitute;
        Longitude = longitude;
        this.platNomor = platNomor;
    }

    /**
     * Same fields as the shorter constructor plus dateTime, with platNomor moved to the last
     * position.
     */
    public mLocation(int id, String namaMember, String idMember, float latitute, float longitude, String dateTime, String platNomor) {
        this.id = id;
        this.namaMember = namaMember;
        IdMember = idMember;
        Latitute = latitute;
        Longitude = longitude;
        this.dateTime = dateTime;
        this.platNomor = platNomor;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdMember() {
        return IdMember;
    }

    public void setIdMember(String idMember) {
        IdMember = idMember;
    }

    public float getLatitute() {
        return Latitute;
    }

    public void setLatitute(float latitute) {
        Latitute = latitute;
    }

    public float getLongitude() {
        return Longitude;
    }

    public void setLongitude(float longitude) {
        Longitude = longitude;
    }

    public String getNamaMember() {
        return namaMember;
    }

    public void setNamaMember(String namaMember) {
        this.namaMember = namaMember;
    }

    public String getPlatNomor() {
        return platNomor;
    }

    public void setPlatNomor(String platNomor) {
        this.platNomor = platNomor;
    }
}
