/*
 * Holds every column of a member row as one flat, mutable object, together with the session fields
 * nama, status and nilai1 to nilai9 that a tSession row fills. mDB fills the large constructor by
 * position, the twelve-argument one serves a lone session row, and the add screen fills the empty
 * one through setters. Fields with no setter (id, memberPass, picture, isAdmin and the session
 * values) can only come in through a constructor. The object is Serializable, so screens pass it
 * whole in intents.
 */
package com.zaltaria.dxicid.model;

import java.io.Serializable;

/**
 * One member record from mPersonal, or one tSession value. A member read by mDB also carries
 * the login session of that member: nama "login", status 1, nilai1 the member id, nilai2 the
 * name, nilai3 the admin flag as text ("1" for an admin).
 */
public class mSession implements Serializable {

    /**
     * The row key from the store. It is 0 for a record built with the empty constructor, and with
     * no setter it cannot change after construction.
     */
    private int id;
    private String idMember;
    private String memberNama;
    private String memberAlias;
    /**
     * Has a getter but no setter, and send leaves it out of the form it posts to the server.
     */
    private String memberPass;
    private String memberTtlTempat;
    private String memberTtl;
    private String memberKelamin;
    private String memberHP;
    private String memberHP2;
    private String memberEmail;
    private String memberKotaMudik;
    private String memberKotaMudik2;
    private String memberAlamat;
    private String memberDomisili;
    private String memberFB;
    private String memberPlatNo;
    private String memberPlatNo2;
    private String memberPlatNo3;
    /**
     * Not part of the form send builds, so it stays local to the device.
     */
    private byte[] picture;
    /**
     * The build years are plain ints, so an unset year reads 0 rather than null and is still
     * posted as the text 0.
     */
    private int tahunKeluaran;
    private int tahunKeluaran2;
    private int tahunKeluaran3;
    private String typeKendaraan;
    private String typeKendaraan2;
    private String typeKendaraan3;
    private String region;
    private String wilayah;
    private String memberPekerjaan;
    private String memberStatus;
    private String ukuranSeragam;
    /**
     * Set only through the large constructor, so a record from the empty constructor reads 0 here.
     */
    private int isAdmin;
    /**
     * Changed through setStatusChange, which send calls with 0 when the server accepts the record.
     */
    private int statusChange;
    /**
     * nama through nilai9 are the session fields. The twelve-argument constructor sets only these
     * and id, leaving every member field null or 0.
     */
    private String nama;
    private int status;
    private String nilai1;
    private String nilai2;
    private String nilai3;
    private String nilai4;
    private String nilai5;
    private String nilai6;
    private String nilai7;
    private String nilai8;
    private String nilai9;

    /**
     * An empty record; the add screen fills it through the setters.
     */
    public mSession() {
    }

    /**
     * A member with its login session; the arguments follow the order mDB reads them in.
     */
    public mSession(int id, String idMember, String memberNama, String memberAlias, String memberPass, String memberTtlTempat, String memberTtl, String memberKelamin, String memberHP, String memberHP2, String memberEmail, String memberKotaMudik, String memberKotaMudik2, String memberAlamat, String memberDomisili, String memberFB, String memberPlatNo, String memberPlatNo2, String memberPlatNo3, byte[] picture, int tahunKeluaran, int tahunKeluaran2, int tahunKeluaran3, String typeKendaraan, String typeKendaraan2, String typeKendaraan3, String region, String wilayah, String memberPekerjaan, String memberStatus, String ukuranSeragam, int isAdmin, int statusChange, String nama, int status, String nilai1, String nilai2, String nilai3, String nilai4, String nilai5, String nilai6, String nilai7, String nilai8, String nilai9) {
        // Each argument is stored as given with no copying, so the picture array stays shared with
        // the caller.
        this.id = id;
        this.idMember = idMember;
        this.memberNama = memberNama;
        this.memberAlias = memberAlias;
        this.memberPass = memberPass;
        this.memberTtlTempat = memberTtlTempat;
        this.memberTtl = memberTtl;
        this.memberKelamin = memberKelamin;
        this.memberHP = memberHP;
        this.memberHP2 = memberHP2;
        this.memberEmail = memberEmail;
        this.memberKotaMudik = memberKotaMudik;
        this.memberKotaMudik2 = memberKotaMudik2;
        this.memberAlamat = memberAlamat;
        this.memberDomisili = memberDomisili;
        this.memberFB = memberFB;
        this.memberPlatNo = memberPlatNo;
        this.memberPlatNo2 = memberPlatNo2;
        this.memberPlatNo3 = memberPlatNo3;
        this.picture = picture;
        this.tahunKeluaran = tahunKeluaran;
        this.tahunKeluaran2 = tahunKeluaran2;
        this.tahunKeluaran3 = tahunKeluaran3;
        this.typeKendaraan = typeKendaraan;
        this.typeKendaraan2 = typeKendaraan2;
        this.typeKendaraan3 = typeKendaraan3;
        this.region = region;
        this.wilayah = wilayah;
        this.memberPekerjaan = memberPekerjaan;
        this.memberStatus = memberStatus;
        this.ukuranSeragam = ukuranSeragam;
        this.isAdmin = isAdmin;
        this.statusChange = statusChange;
        this.nama = nama;
        this.status = status;
        this.nilai1 = nilai1;
        this.nilai2 = nilai2;
        this.nilai3 = nilai3;
        this.nilai4 = nilai4;
        this.nilai5 = nilai5;
        this.nilai6 = nilai6;
        this.nilai7 = nilai7;
        this.nilai8 = nilai8;
        this.nilai9 = nilai9;
    }

    /**
     * One row of tSession.
     */
    public mSession(int id, String nama, int status, String nilai1, String nilai2, String nilai3, String nilai4, String nilai5, String nilai6, String nilai7, String nilai8, String nilai9) {
        // The member fields keep their defaults here, so getMemberNama and the other member
        // getters return null, and the ints return 0, on a session-only record.
        this.id = id;
        this.nama = nama;
        this.status = status;
        this.nilai1 = nilai1;
        this.nilai2 = nilai2;
        this.nilai3 = nilai3;
        this.nilai4 = nilai4;
        this.nilai5 = nilai5;
        this.nilai6 = nilai6;
        this.nilai7 = nilai7;
        this.nilai8 = nilai8;
        this.nilai9 = nilai9;
    }

    /**
     * Fixed at construction, since no setter exists for it.
     */
    public int getId() {
        return id;
    }

    public String getIdMember() {
        return idMember;
    }

    /**
     * Setters store what they are given with no checks, so empty strings are kept as they are.
     * Null ones are later left out of the server form.
     */
    public void setIdMember(String idMember) {
        this.idMember = idMember;
    }

    public String getMemberNama() {
        return memberNama;
    }

    public void setMemberNama(String memberNama) {
        this.memberNama = memberNama;
    }

    public String getMemberAlias() {
        return memberAlias;
    }

    public void setMemberAlias(String memberAlias) {
        this.memberAlias = memberAlias;
    }

    /**
     * The only way to read the password, which no setter can change.
     */
    public String getMemberPass() {
        return memberPass;
    }

    public String getMemberTtlTempat() {
        return memberTtlTempat;
    }

    public void setMemberTtlTempat(String memberTtlTempat) {
        this.memberTtlTempat = memberTtlTempat;
    }

    public String getMemberTtl() {
        return memberTtl;
    }

    public void setMemberTtl(String memberTtl) {
        this.memberTtl = memberTtl;
    }

    public String getMemberKelamin() {
        return memberKelamin;
    }

    public void setMemberKelamin(String memberKelamin) {
        this.memberKelamin = memberKelamin;
    }

    public String getMemberHP() {
        return memberHP;
    }

    public void setMemberHP(String memberHP) {
        this.memberHP = memberHP;
    }

    public String getMemberHP2() {
        return memberHP2;
    }

    public void setMemberHP2(String memberHP2) {
        this.memberHP2 = memberHP2;
    }

    public String getMemberEmail() {
        return memberEmail;
    }

    public void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
    }

    public String getMemberKotaMudik() {
        return memberKotaMudik;
    }

    public void setMemberKotaMudik(String memberKotaMudik) {
        this.memberKotaMudik = memberKotaMudik;
    }

    public String getMemberKotaMudik2() {
        return memberKotaMudik2;
    }

    public void setMemberKotaMudik2(String memberKotaMudik2) {
        this.memberKotaMudik2 = memberKotaMudik2;
    }

    public String getMemberAlamat() {
        return memberAlamat;
    }

    public void setMemberAlamat(String memberAlamat) {
        this.memberAlamat = memberAlamat;
    }

    public String getMemberDomisili() {
        return memberDomisili;
    }

    public void setMemberDomisili(String memberDomisili) {
        this.memberDomisili = memberDomisili;
    }

    public String getMemberFB() {
        return memberFB;
    }

    public void setMemberFB(String memberFB) {
        this.memberFB = memberFB;
    }

    public String getMemberPlatNo() {
        return memberPlatNo;
    }

    public void setMemberPlatNo(String memberPlatNo) {
        this.memberPlatNo = memberPlatNo;
    }

    public String getMemberPlatNo2() {
        return memberPlatNo2;
    }

    public void setMemberPlatNo2(String memberPlatNo2) {
        this.memberPlatNo2 = memberPlatNo2;
    }

    public String getMemberPlatNo3() {
        return memberPlatNo3;
    }

    public void setMemberPlatNo3(String memberPlatNo3) {
        this.memberPlatNo3 = memberPlatNo3;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made through it show in this record.
     */
    public byte[] getPicture() {
        return picture;
    }

    public int getTahunKeluaran() {
        return tahunKeluaran;
    }

    /**
     * No range check is made, so any int the form parses is kept as the year.
     */
    public void setTahunKeluaran(int tahunKeluaran) {
        this.tahunKeluaran = tahunKeluaran;
    }

    public int getTahunKeluaran2() {
        return tahunKeluaran2;
    }

    public void setTahunKeluaran2(int tahunKeluaran2) {
        this.tahunKeluaran2 = tahunKeluaran2;
    }

    public int getTahunKeluaran3() {
        return tahunKeluaran3;
    }

    public void setTahunKeluaran3(int tahunKeluaran3) {
        this.tahunKeluaran3 = tahunKeluaran3;
    }

    public String getTypeKendaraan() {
        return typeKendaraan;
    }

    public void setTypeKendaraan(String typeKendaraan) {
        this.typeKendaraan = typeKendaraan;
    }

    public String getTypeKendaraan2() {
        return typeKendaraan2;
    }

    public void setTypeKendaraan2(String typeKendaraan2) {
        this.typeKendaraan2 = typeKendaraan2;
    }

    public String getTypeKendaraan3() {
        return typeKendaraan3;
    }

    public void setTypeKendaraan3(String typeKendaraan3) {
        this.typeKendaraan3 = typeKendaraan3;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getWilayah() {
        return wilayah;
    }

    public void setWilayah(String wilayah) {
        this.wilayah = wilayah;
    }

    public String getMemberPekerjaan() {
        return memberPekerjaan;
    }

    public void setMemberPekerjaan(String memberPekerjaan) {
        this.memberPekerjaan = memberPekerjaan;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getUkuranSeragam() {
        return ukuranSeragam;
    }

    public void setUkuranSeragam(String ukuranSeragam) {
        this.ukuranSeragam = ukuranSeragam;
    }

    /**
     * The tests build a plain member with 0 and an admin with 1.
     */
    public int getIsAdmin() {
        return isAdmin;
    }

    public int getStatusChange() {
        return statusChange;
    }

    public void setStatusChange(int statusChange) {
        // The only member field that send itself writes back into the record.
        this.statusChange = statusChange;
    }

    /**
     * The session getters from here down have no matching setters, so that part of the record is
     * read-only after construction.
     */
    public String getNama() {
        return nama;
    }

    public int getStatus() {
        return status;
    }

    public String getNilai1() {
        return nilai1;
    }

    public String getNilai2() {
        return nilai2;
    }

    public String getNilai3() {
        return nilai3;
    }

    public String getNilai4() {
        return nilai4;
    }

    public String getNilai5() {
        return nilai5;
    }

    public String getNilai6() {
        return nilai6;
    }

    public String getNilai7() {
        return nilai7;
    }

    public String getNilai8() {
        return nilai8;
    }

    public String getNilai9() {
        return nilai9;
    }
}
