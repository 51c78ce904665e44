/*
 * Holds one member's record as 31 String properties, each with a getter and a setter, and adds no
 * behaviour beyond storing and returning them. An object is built either empty and then filled
 * through setters, or in one step by the 30-argument constructor. kodeDokumen is the one property
 * that can only be filled through its setter. Nothing is validated, trimmed or converted: each
 * setter stores the reference it is given, null included, and each getter hands that same
 * reference back.
 */
package com.zaltaria.dxicid.model;

public class Member {

    /**
     * id and idMember are two separate identifiers; no code here derives one from the other or
     * keeps them in step, so callers must set both.
     */
    private String id;
    private String idMember;
    private  String memberNama;
    /**
     * Kept exactly as the caller passes it; neither the constructor nor the setter transforms the
     * value.
     */
    private String memberPass;
    private  String memberAlias;
    private  String memberTtlTempat;
    private   String memberTtl;
    private   String memberKelamin;
    private  String memberHP;
    private   String memberHP2;
    private  String memberKotaMudik;
    private   String memberKotaMudik2;
    private String memberEmail;
    private String memberFB;
    /**
     * First of three numbered groups of plate, type and year, with the second and third groups
     * below using suffixes 2 and 3; any group, or any field inside one, may be left null
     * independently.
     */
    private String  memberPlatNo;
    private String  typeKendaraan;
    private  String  tahunKeluaran;
    private String memberPlatNo2;
    private  String  typeKendaraan2;
    private  String  tahunKeluaran2;
    private String memberPlatNo3;
    private  String  typeKendaraan3;
    private  String  tahunKeluaran3;
    private  String  memberAlamat;
    private String memberDomisili;
    private String memberPekerjaan;
    private String memberStatus;
    private String  wilayah;
    private String region;
    /**
     * A String rather than a boolean, so callers decide which text counts as true; a null value
     * and an empty one are both possible and are not told apart here.
     */
    private String isAdmin;
    /**
     * The only field missing from the full constructor's parameters, so it stays null after either
     * constructor until setKodeDokumen is called.
     */
    private String kodeDokumen;

    /**
     * Leaves every field null; values are expected to arrive later through the setters.
     */
    public Member() {
    }

    /**
     * All 30 parameters are Strings and purely positional, in field declaration order without
     * kodeDokumen, so swapping two arguments still compiles; for example passing the second phone
     * before the first silently stores memberHP2's value in memberHP.
     */
    public Member(String id, String idMember, String memberNama, String memberPass, String memberAlias, String memberTtlTempat, String memberTtl, String memberKelamin, String memberHP, String memberHP2, String memberKotaMudik, String memberKotaMudik2, String memberEmail, String memberFB, String memberPlatNo, String typeKendaraan, String tahunKeluaran, String memberPlatNo2, String typeKendaraan2, String tahunKeluaran2, String memberPlatNo3, String typeKendaraan3, String tahunKeluaran3, String memberAlamat, String memberDomisili, String memberPekerjaan, String memberStatus, String wilayah, String region, String isAdmin) {
        this.id = id;
        this.idMember = idMember;
        this.memberNama = memberNama;
        this.memberPass = memberPass;
        this.memberAlias = memberAlias;
        this.memberTtlTempat = memberTtlTempat;
        this.memberTtl = memberTtl;
        this.memberKelamin = memberKelamin;
        this.memberHP = memberHP;
        this.memberHP2 = memberHP2;
        this.memberKotaMudik = memberKotaMudik;
        this.memberKotaMudik2 = memberKotaMudik2;
        this.memberEmail = memberEmail;
        this.memberFB = memberFB;
        this.memberPlatNo = memberPlatNo;
        this.typeKendaraan = typeKendaraan;
        this.tahunKeluaran = tahunKeluaran;
        this.memberPlatNo2 = memberPlatNo2;
        this.typeKendaraan2 = typeKendaraan2;
        this.tahunKeluaran2 = tahunKeluaran2;
        this.memberPlatNo3 = memberPlatNo3;
        this.typeKendaraan3 = typeKendaraan3;
        this.tahunKeluaran3 = tahunKeluaran3;
        this.memberAlamat = memberAlamat;
        this.memberDomisili = memberDomisili;
        this.memberPekerjaan = memberPekerjaan;
        this.memberStatus = memberStatus;
        this.wilayah = wilayah;
        this.region = region;
        // Assignment ends here, so kodeDokumen keeps its default null for objects made by this
        // constructor.
        this.isAdmin = isAdmin;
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

    public String getMemberNama() {
        return memberNama;
    }

    public void setMemberNama(String memberNama) {
        this.memberNama = memberNama;
    }

    /**
     * Returns the stored reference unchanged, so whatever form the value was given in is what
     * callers get back.
     */
    public String getMemberPass() {
        return memberPass;
    }

    public void setMemberPass(String memberPass) {
        this.memberPass = memberPass;
    }

    public String getMemberAlias() {
        return memberAlias;
    }

    public void setMemberAlias(String memberAlias) {
        this.memberAlias = memberAlias;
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

    /**
     * No format check: any text, an empty string or null is accepted as the phone value.
     */
    public void setMemberHP(String memberHP) {
        this.memberHP = memberHP;
    }

    public String getMemberHP2() {
        return memberHP2;
    }

    public void setMemberHP2(String memberHP2) {
        this.memberHP2 = memberHP2;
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

    public String getMemberEmail() {
        return memberEmail;
    }

    public void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
    }

    public String getMemberFB() {
        return memberFB;
    }

    public void setMemberFB(String memberFB) {
        this.memberFB = memberFB;
    }

    /**
     * Together with getTypeKendaraan and getTahunKeluaran this reads the first group; nothing
     * guarantees the three are all set or all null.
     */
    public String getMemberPlatNo() {
        return memberPlatNo;
    }

    public void setMemberPlatNo(String memberPlatNo) {
        this.memberPlatNo = memberPlatNo;
    }

    public String getTypeKendaraan() {
        return typeKendaraan;
    }

    public void setTypeKendaraan(String typeKendaraan) {
        this.typeKendaraan = typeKendaraan;
    }

    public String getTahunKeluaran() {
        return tahunKeluaran;
    }

    public void setTahunKeluaran(String tahunKeluaran) {
        this.tahunKeluaran = tahunKeluaran;
    }

    /**
     * Reads the second group, which is independent of the first; a second plate can exist while
     * the first is null.
     */
    public String getMemberPlatNo2() {
        return memberPlatNo2;
    }

    public void setMemberPlatNo2(String memberPlatNo2) {
        this.memberPlatNo2 = memberPlatNo2;
    }

    public String getTypeKendaraan2() {
        return typeKendaraan2;
    }

    public void setTypeKendaraan2(String typeKendaraan2) {
        this.typeKendaraan2 = typeKendaraan2;
    }

    public String getTahunKeluaran2() {
        return tahunKeluaran2;
    }

    public void setTahunKeluaran2(String tahunKeluaran2) {
        this.tahunKeluaran2 = tahunKeluaran2;
    }

    /**
     * Third and last group; the class offers no list or count of groups, so code that wants every
     * plate must read all three getters.
     */
    public String getMemberPlatNo3() {
        return memberPlatNo3;
    }

    public void setMemberPlatNo3(String memberPlatNo3) {
        this.memberPlatNo3 = memberPlatNo3;
    }

    public String getTypeKendaraan3() {
        return typeKendaraan3;
    }

    public void setTypeKendaraan3(String typeKendaraan3) {
        this.typeKendaraan3 = typeKendaraan3;
    }

    public String getTahunKeluaran3() {
        return tahunKeluaran3;
    }

    public void setTahunKeluaran3(String tahunKeluaran3) {
        this.tahunKeluaran3 = tahunKeluaran3;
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

    public String getMemberPekerjaan() {
        return memberPekerjaan;
    }

    public void setMemberPekerjaan(String memberPekerjaan) {
        this.memberPekerjaan = memberPekerjaan;
    }

    /**
     * Returned as free text; no set of allowed values is enforced by this class.
     */
    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getWilayah() {
        return wilayah;
    }

    public void setWilayah(String wilayah) {
        this.wilayah = wilayah;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Returns the text form, so a check such as comparing against a fixed string must match the
     * exact spelling and case that was stored.
     */
    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * Null for any object built by a constructor unless setKodeDokumen was called afterwards.
     */
    public String getKodeDokumen() {
        return kodeDokumen;
    }

    /**
     * Only way to fill this field; it overwrites any earlier value without a check.
     */
    public void setKodeDokumen(String kodeDokumen) {
        this.kodeDokumen = kodeDokumen;
    }
}
