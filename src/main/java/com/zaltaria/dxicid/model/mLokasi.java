/*
 * Holds one location fix for a member and maps to JSON through Gson, with annotations binding the
 * id and the two timestamps to JSON keys that differ from the field names. Coordinates are stored
 * as double, and constructors taking float widen them on assignment. statusChange, namaMember and
 * platNomor carry no annotation, so Gson reads and writes them under their own field names. Five
 * constructors fill different subsets; whatever a constructor skips keeps its default, which is
 * null for Strings and 0 for statusChange.
 */
package com.zaltaria.dxicid.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class mLokasi implements Serializable {

    /**
     * JSON key "idlokasi" fills this field and is written back under that key, not as "id".
     */
    @SerializedName("idlokasi")
    private String id;
    @SerializedName("idMember")
    private String idMember;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("waktuandroid")
    private String waktuAndroid;
    @SerializedName("waktuonline")
    private String waktuServer;

    /**
     * Defaults to 0 whenever a constructor without this parameter is used or the JSON lacks the
     * key.
     */
    private int statusChange;

    private String namaMember;
    private String platNomor;

    /**
     * Only constructor taking doubles, so coordinates keep full precision; lat and lot are the
     * latitude and longitude in that order.
     */
    public mLokasi(String id, String idMember, String memberNama, String memberPlatNo, double lat, double lot, String waktuAndroid, String waktuServer, int statusChange) {
        this.id = id;
        this.idMember = idMember;
        this.latitude = lat;
        this.longitude = lot;
        namaMember = memberNama;
        platNomor = memberPlatNo;
        this.waktuAndroid = waktuAndroid;
        this.waktuServer = waktuServer;
        this.statusChange = statusChange;
    }

    /**
     * Float arguments widen to double, carrying float rounding into the field: 0.1f becomes
     * 0.10000000149011612. Both timestamps stay null.
     */
    public mLokasi(String id, String idMember, String namaMember, String platNomor, float latitude, float longitude, int statusChange) {
        this.id = id;
        this.idMember = idMember;
        this.latitude = latitude;
        this.longitude = longitude;
        this.statusChange = statusChange;
        this.namaMember = namaMember;
        this.platNomor = platNomor;
    }

    /**
     * Like the previous constructor without statusChange, which therefore stays 0; timestamps stay
     * null.
     */
    public mLokasi(String id, String idMember, String namaMember, String platNomor, float latitude, float longitude) {
        this.id = id;
        this.idMember = idMember;
        this.latitude = latitude;
        this.longitude = longitude;
        this.namaMember = namaMember;
        this.platNomor = platNomor;
    }

    /**
     * No name or plate parameters, so namaMember and platNomor stay null and statusChange stays 0.
     */
    public mLokasi(String id, String idMember, float latitude, float longitude, String waktuAndroid, String waktuServer) {
        this.id = id;
        this.idMember = idMember;
        this.latitude = latitude;
        this.longitude = longitude;
        this.waktuAndroid = waktuAndroid;
        this.waktuServer = waktuServer;
    }

    /**
     * Same as the previous constructor plus statusChange; namaMember and platNomor still stay
     * null.
     */
    public mLokasi(String id, String idMember, float latitude, float longitude, String waktuAndroid, String waktuServer, int statusChange) {
        this.id = id;
        this.idMember = idMember;
        this.latitude = latitude;
        this.longitude = longitude;
        this.waktuAndroid = waktuAndroid;
        this.waktuServer = waktuServer;
        this.statusChange =  statusChange;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdMember() {
        return idMember;
    }

    public void setIdMember(String idMember) {
        this.idMember = idMember;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getWaktuAndroid() {
        return waktuAndroid;
    }

    public void setWaktuAndroid(String waktuAndroid) {
        this.waktuAndroid = waktuAndroid;
    }

    public String getWaktuServer() {
        return waktuServer;
    }

    public void setWaktuServer(String waktuServer) {
        this.waktuServer = waktuServer;
    }

    /**
     * Returns 0 unless a constructor with statusChange, the setter, or a JSON value set it.
     */
    public int getStatusChange() {
        return statusChange;
    }

    public void setStatusChange(int statusChange) {
        this.statusChange = statusChange;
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
