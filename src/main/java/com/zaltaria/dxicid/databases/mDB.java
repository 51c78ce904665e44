/*
 * Keeps the app's local SQLite store of member profiles, named session rows holding nine text
 * values, and timestamped member locations, and converts rows to and from mSession and mLokasi
 * objects. getInstance must run first, because it builds the single helper and opens the writable
 * database into a static field that the data methods use directly. Reads select a fixed column
 * list, walk the cursor and build model objects. Writes fill ContentValues from model getters and
 * report success as a boolean taken from the affected-row count or the insert id. Location reads
 * left-join mPersonal on the member id to attach the name, alias and first plate number.
 */
package com.zaltaria.dxicid.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.zaltaria.dxicid.model.mLokasi;
import com.zaltaria.dxicid.model.mSession;

import java.util.ArrayList;
import java.util.List;

import kotlin.Charsets;

/**
 * Single helper for the database file: the private constructor and getInstance keep one live
 * instance at a time, and the schema is created or rebuilt by the SQLiteOpenHelper callbacks
 * below.
 */
public class mDB extends SQLiteOpenHelper {
    /**
     * Shared writable handle that every query and write method below reads directly. It is
     * assigned only inside getInstance, so calling a data method before getInstance has run would
     * hit a null field.
     */
    private static SQLiteDatabase db;
    /**
     * The current helper instance. close() sets it back to null so that the next getInstance call
     * builds a new helper and reopens the database.
     */
    private static mDB dbInstance;
    /**
     * File name handed to SQLiteOpenHelper. Changing it makes the helper open or create a
     * different file, and rows stored under the old name are no longer read.
     */
    private static final String DB_NAME = "1fy0uc4ns3th1s.db";
    /**
     * Schema version checked by SQLiteOpenHelper when the database is opened. Raising it runs
     * onUpgrade, which drops and recreates all three tables, so every stored row is lost on such a
     * change.
     */
    private static final int DB_VERSION = 4;
    /**
     * Location table. _id is text and is neither a primary key nor unique, so the schema allows
     * duplicate ids; insertUpdateLokasi avoids them by probing before it inserts. lat and lot are
     * declared float, so SQLite stores them as REAL and they are read back with getDouble. Both
     * time columns are declared datetime, but they hold whatever text addLokasi writes.
     */
    private static final String SQL_CREATE_LOCATION = "CREATE TABLE IF NOT EXISTS  tLocation( _id text not null, idMember text, lat float, lot float, waktuandroid datetime, waktuserver datetime,statusChange integer default 0)";
    /**
     * Session table. _id autoincrements, but the update and upsert methods key on nama, which the
     * schema does not make unique. status defaults to '0' and the nine nilai columns are free
     * text.
     */
    private static final String SQL_CREATE_SESSION = "CREATE TABLE IF NOT EXISTS  tSession( _id integer primary key autoincrement not null, nama text, status integer default '0', nilai1 text, nilai2 text, nilai3 text,nilai4 text,nilai5 text,nilai6 text,nilai7 text,nilai8 text,nilai9 text)";
    /**
     * Person table with one row per member. _id is the integer primary key that the id-based
     * lookups and updates match on, and id_Member is the text key used for login, plate search and
     * the location join. picture is a BLOB. isAdmin is read back both as an int and as a string.
     * statusChange defaults to 0 and is used by several filters below.
     */
    private static final String SQL_CREATE_USER = "CREATE TABLE IF NOT EXISTS  mPersonal( _id integer primary key autoincrement not null, id_Member text, member_Pass text, memberNama text, memberAlias text, memberPlatNo text, memberPlatNo2 text, memberPlatNo3 text, region text, wilayah text, member_Status text, member_Ttl date,member_Kelamin text,member_HP text,member_HP2 text,member_Email text,member_FB text,member_kota_mudik text,member_kota_mudik2 text,member_Alamat longtext,picture BLOB,member_Domisili longtext,tahun_Keluaran integer,type_Kendaraan text,tahun_Keluaran2 integer,type_Kendaraan2 text,tahun_Keluaran3 integer,type_Kendaraan3 text,member_Ttl_Tempat text,pekerjaan text,ukuranSeragam text,isAdmin boolean default 'false',statusChange integer default 0)";
    /**
     * Table names used in queries; they must match the names in the CREATE statements above, or
     * the queries fail with an SQLite error.
     */
    private static final String TB_Location = "tLocation";
    private static final String TB_PERSON = "mPersonal";
    private static final String TB_Session = "tSession";

    /**
     * Column-name constants for mPersonal. Each value must match its column in SQL_CREATE_USER
     * exactly, because every read looks columns up with getColumnIndexOrThrow, which throws
     * IllegalArgumentException when a name is not in the result.
     */
    interface iPerson {
        String id = "_id";
        String idMember = "id_Member";
        String isAdmin = "isAdmin";
        String memberAlamat = "member_Alamat";
        String memberAlias = "memberAlias";
        String memberDomisili = "member_Domisili";
        String memberEmail = "member_Email";
        String memberFB = "member_FB";
        String memberHP = "member_HP";
        String memberHP2 = "member_HP2";
        String memberKelamin = "member_Kelamin";
        String memberKotaMudik = "member_kota_mudik";
        String memberKotaMudik2 = "member_kota_mudik2";
        String memberNama = "memberNama";
        String memberPass = "member_Pass";
        String memberPekerjaan = "pekerjaan";
        String memberPlatNo = "memberPlatNo";
        String memberPlatNo2 = "memberPlatNo2";
        String memberPlatNo3 = "memberPlatNo3";
        String memberStatus = "member_Status";
        String memberTtl = "member_Ttl";
        String memberTtlTempat = "member_Ttl_Tempat";
        String picture = "picture";
        String region = "region";
        String statusChange = "statusChange";
        String tahunKeluaran = "tahun_Keluaran";
        String tahunKeluaran2 = "tahun_Keluaran2";
        String tahunKeluaran3 = "tahun_Keluaran3";
        String typeKendaraan = "type_Kendaraan";
        String typeKendaraan2 = "type_Kendaraan2";
        String typeKendaraan3 = "type_Kendaraan3";
        String ukuranSeragam = "ukuranSeragam";
        String wilayah = "wilayah";
    }

    /**
     * Column-name constants for tLocation. idMember here is spelled differently from mPersonal's
     * id_Member, which is what keeps the join condition and the unqualified location columns
     * unambiguous when both tables are joined.
     */
    interface iLocation {
        String id = "_id";
        String idMember = "idMember";
        /**
         * The longitude constant maps to the column named lot in SQL_CREATE_LOCATION; the two must
         * stay in step.
         */
        String latitude = "lat";
        String longitude = "lot";
        String statusChange = "statusChange";
        String waktuAndroid = "waktuandroid";
        String waktuServer = "waktuserver";
    }

    /**
     * Column-name constants for tSession; nama is the lookup key for every session read and write
     * except getSession, which lists all rows.
     */
    interface iSession {
        String id = "_id";
        String nama = "nama";
        String nilai1 = "nilai1";
        String nilai2 = "nilai2";
        String nilai3 = "nilai3";
        String nilai4 = "nilai4";
        String nilai5 = "nilai5";
        String nilai6 = "nilai6";
        String nilai7 = "nilai7";
        String nilai8 = "nilai8";
        String nilai9 = "nilai9";
        String status = "status";
    }

    /**
     * Private so that instances come only through getInstance. The null cursor factory selects the
     * default cursor.
     */
    private mDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Returns the shared helper and creates it on first use. The Context is used only on that
     * first call; later calls return the existing instance whatever context they pass.
     */
    public static mDB getInstance(Context context) {
        // Only the first call, or the first call after close(), reaches the inner block.
        if (dbInstance == null) {
            dbInstance = new mDB(context);
            // Opening the writable database here runs onCreate for a new file or onUpgrade for an
            // older version before any data method runs, and it caches the handle in the static db
            // field.
            db = dbInstance.getWritableDatabase();
        }
        return dbInstance;
    }

    /**
     * Closes the underlying database and drops the singleton, so the next getInstance creates a
     * new helper and reopens the file.
     */
    @Override
    public synchronized void close() {
        // The superclass closes the open database first; clearing dbInstance afterwards is what
        // lets getInstance run its creation branch again.
        super.close();
        if (dbInstance != null) {
            dbInstance = null;
        }
    }

    /**
     * Runs once when the database file is first created. The IF NOT EXISTS clauses also let
     * onUpgrade call it after dropping the tables. No table references another, so the order of
     * the three statements does not matter.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_USER);
        db.execSQL(SQL_CREATE_SESSION);
        db.execSQL(SQL_CREATE_LOCATION);
    }

    /**
     * Every version change, whatever oldVersion and newVersion are, drops the three tables and
     * rebuilds them empty; no data is migrated. For example, a device at version 3 opening this
     * code at version 4 loses all stored members, sessions and locations.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TB_PERSON);
        db.execSQL("DROP TABLE IF EXISTS " + TB_Session);
        db.execSQL("DROP TABLE IF EXISTS " + TB_Location);
        // Recreates the schema on the same handle. The DROP statements above have to run first, or
        // the IF NOT EXISTS clauses would keep the old tables.
        onCreate(db);
    }

    /**
     * Finds the person whose id_Member equals username and whose statusChange equals the given
     * int, and returns it as an mSession, or null when no row matches. With several matches the
     * loop keeps overwriting person, so the result is the last row the cursor yields; no ORDER BY
     * is given, so which row that is has no guaranteed order.
     */
    public mSession getLoginUpdate(String username, int statuschange) {
        mSession person = null;
        // The projection lists every column of mPersonal. Columns are then read by name, so the
        // order of this array does not affect which values reach the constructor.
        Cursor cursor = db.query(TB_PERSON, new String[]{iPerson.id, iPerson.idMember, iPerson.wilayah, iPerson.memberPlatNo2, iPerson.memberPlatNo3, iPerson.isAdmin, iPerson.region, iPerson.memberAlamat, iPerson.memberDomisili, iPerson.typeKendaraan2, iPerson.typeKendaraan3, iPerson.ukuranSeragam, iPerson.memberHP, iPerson.memberPlatNo, iPerson.memberEmail, iPerson.tahunKeluaran2, iPerson.tahunKeluaran3, iPerson.memberFB, iPerson.memberKelamin, iPerson.memberNama, iPerson.memberPekerjaan, iPerson.memberKotaMudik2, iPerson.picture, iPerson.memberPass, iPerson.memberTtl, iPerson.memberStatus, iPerson.statusChange, iPerson.memberHP2, iPerson.typeKendaraan, iPerson.tahunKeluaran, iPerson.memberTtlTempat, iPerson.memberAlias, iPerson.memberKotaMudik}, iPerson.idMember + " = ?  and statusChange = ? ", new String[]{username, String.valueOf(statuschange)}, null, null, null);
        // moveToFirst returns false on an empty result, which skips the loop and leaves person
        // null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // The picture is read as raw bytes. getBlob returns null for a NULL column, which
                // is why the decode below is guarded.
                byte[] picturetostring = cursor.getBlob(cursor.getColumnIndexOrThrow(iPerson.picture));
                String isipicture = null;
                if (picturetostring != null) {
                    // Decodes the picture bytes as UTF-8 text using Kotlin's Charsets accessor.
                    // Both the raw bytes and this decoded string are passed to the constructor,
                    // and isipicture stays null when there was no picture.
                    isipicture = new String(picturetostring, Charsets.getUTF_8());
                }
                // Builds the person from the current row. Several columns are passed twice, such
                // as id_Member, memberNama, member_Pass, member_Ttl, memberPlatNo, region and
                // wilayah. isAdmin is read once with getInt and once with getString. The literal
                // "login" and 1 are fixed arguments for every row.
                person = new mSession(cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.id)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlias)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtlTempat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKelamin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberEmail)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlamat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberDomisili)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberFB)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo3)), picturetostring, cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran2)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPekerjaan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberStatus)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.ukuranSeragam)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.statusChange)), "login", 1, cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), isipicture);
            } while (cursor.moveToNext());
        }
        // Closes the cursor on both the found and the not-found paths before returning.
        cursor.close();
        return person;
    }

    /**
     * Loads the person with the given _id, or returns null. It runs the same query and builds the
     * same object as getPerson(int); because _id is the primary key, at most one row can match.
     */
    public mSession getLogin(int idlogin) {
        mSession person = null;
        // The integer id is passed as a string argument. SQLite's integer affinity on _id still
        // lets "5" match the stored integer 5.
        Cursor cursor = db.query(TB_PERSON, new String[]{iPerson.id, iPerson.idMember, iPerson.wilayah, iPerson.memberPlatNo2, iPerson.memberPlatNo3, iPerson.isAdmin, iPerson.region, iPerson.memberAlamat, iPerson.memberDomisili, iPerson.typeKendaraan2, iPerson.typeKendaraan3, iPerson.ukuranSeragam, iPerson.memberHP, iPerson.memberPlatNo, iPerson.memberEmail, iPerson.tahunKeluaran2, iPerson.tahunKeluaran3, iPerson.memberFB, iPerson.memberKelamin, iPerson.memberNama, iPerson.memberPekerjaan, iPerson.memberKotaMudik2, iPerson.picture, iPerson.memberPass, iPerson.memberTtl, iPerson.memberStatus, iPerson.statusChange, iPerson.memberHP2, iPerson.typeKendaraan, iPerson.tahunKeluaran, iPerson.memberTtlTempat, iPerson.memberAlias, iPerson.memberKotaMudik}, "_id = ? ", new String[]{String.valueOf(idlogin)}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                byte[] picturetostring = cursor.getBlob(cursor.getColumnIndexOrThrow(iPerson.picture));
                String isipicture = null;
                if (picturetostring != null) {
                    isipicture = new String(picturetostring, Charsets.getUTF_8());
                }
                person = new mSession(cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.id)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlias)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtlTempat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKelamin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberEmail)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlamat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberDomisili)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberFB)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo3)), picturetostring, cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran2)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPekerjaan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberStatus)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.ukuranSeragam)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.statusChange)), "login", 1, cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), isipicture);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return person;
    }

    /**
     * Returns every person row as an mSession, ordered by id_Member. When the table is empty the
     * list is empty, never null.
     */
    public ArrayList<mSession> getListPerson() {
        ArrayList<mSession> arraylistsession = new ArrayList<>();
        // id_Member is a text column, so the ascending order is by text rather than by number; for
        // example "A10" sorts before "A9", and "10" sorts before "9".
        Cursor cursor = db.query(TB_PERSON, new String[]{iPerson.id, iPerson.idMember, iPerson.wilayah, iPerson.memberPlatNo2, iPerson.memberPlatNo3, iPerson.isAdmin, iPerson.region, iPerson.memberAlamat, iPerson.memberDomisili, iPerson.typeKendaraan2, iPerson.typeKendaraan3, iPerson.ukuranSeragam, iPerson.memberHP, iPerson.memberPlatNo, iPerson.memberEmail, iPerson.tahunKeluaran2, iPerson.tahunKeluaran3, iPerson.memberFB, iPerson.memberKelamin, iPerson.memberNama, iPerson.memberPekerjaan, iPerson.memberKotaMudik2, iPerson.picture, iPerson.memberPass, iPerson.memberTtl, iPerson.memberStatus, iPerson.statusChange, iPerson.memberHP2, iPerson.typeKendaraan, iPerson.tahunKeluaran, iPerson.memberTtlTempat, iPerson.memberAlias, iPerson.memberKotaMudik}, null, null, null, null, "id_Member ASC");
        if (cursor != null && cursor.moveToFirst()) {
            // Logs the first row's id_Member once before the loop starts; the same value is logged
            // again inside the loop.
            Log.e("masuk", "ada data " + cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)));
            do {
                // Column index 1 is id_Member because it is the second entry of the projection.
                // Reordering the projection array would change what this log line prints.
                Log.e("masuk", "ada data " + cursor.getString(1));
                byte[] picturetostring = cursor.getBlob(cursor.getColumnIndexOrThrow(iPerson.picture));
                String isipicture = null;
                if (picturetostring != null) {
                    isipicture = new String(picturetostring, Charsets.getUTF_8());
                }
                Log.e("masuk", "ada data " + cursor.getString(1));
                // Builds each row exactly as getLoginUpdate does, including the fixed "login" and
                // 1 arguments, and appends it, so the list keeps the cursor order.
                arraylistsession.add(new mSession(cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.id)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlias)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtlTempat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKelamin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberEmail)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlamat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberDomisili)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberFB)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo3)), picturetostring, cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran2)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPekerjaan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberStatus)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.ukuranSeragam)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.statusChange)), "login", 1, cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), isipicture));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arraylistsession;
    }

    /**
     * Same as getListPerson() but keeps only the rows whose statusChange equals status. For
     * example, passing 1 returns just the rows marked 1, still sorted by id_Member text.
     */
    public ArrayList<mSession> getListPerson(int status) {
        ArrayList<mSession> arraylistsession = new ArrayList<>();
        // The status int is bound as a string. statusChange has integer affinity, so "1" still
        // matches a stored 1, while rows whose statusChange is NULL match no value.
        Cursor cursor = db.query(TB_PERSON, new String[]{iPerson.id, iPerson.idMember, iPerson.wilayah, iPerson.memberPlatNo2, iPerson.memberPlatNo3, iPerson.isAdmin, iPerson.region, iPerson.memberAlamat, iPerson.memberDomisili, iPerson.typeKendaraan2, iPerson.typeKendaraan3, iPerson.ukuranSeragam, iPerson.memberHP, iPerson.memberPlatNo, iPerson.memberEmail, iPerson.tahunKeluaran2, iPerson.tahunKeluaran3, iPerson.memberFB, iPerson.memberKelamin, iPerson.memberNama, iPerson.memberPekerjaan, iPerson.memberKotaMudik2, iPerson.picture, iPerson.memberPass, iPerson.memberTtl, iPerson.memberStatus, iPerson.statusChange, iPerson.memberHP2, iPerson.typeKendaraan, iPerson.tahunKeluaran, iPerson.memberTtlTempat, iPerson.memberAlias, iPerson.memberKotaMudik}, "statusChange = ?", new String[]{String.valueOf(status)}, null, null, "id_Member ASC");
        if (cursor != null && cursor.moveToFirst()) {
            Log.e("masuk", "ada data " + cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)));
            do {
                Log.e("masuk", "ada data " + cursor.getString(1));
                byte[] picturetostring = cursor.getBlob(cursor.getColumnIndexOrThrow(iPerson.picture));
                String isipicture = null;
                if (picturetostring != null) {
                    isipicture = new String(picturetostring, Charsets.getUTF_8());
                }
                Log.e("masuk", "ada data " + cursor.getString(1));
                arraylistsession.add(new mSession(cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.id)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlias)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtlTempat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKelamin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberEmail)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlamat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberDomisili)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberFB)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo3)), picturetostring, cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran2)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPekerjaan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberStatus)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.ukuranSeragam)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.statusChange)), "login", 1, cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), isipicture));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arraylistsession;
    }

    /**
     * Looks a person up by member id or plate number and returns the last matching row, or null
     * when none matches. A null idmember throws NullPointerException at replaceAll before any
     * query runs.
     */
    public mSession getPerson(String idmember) {
        mSession person = null;
        // Matches the member id or any of the three plate numbers, ignoring spaces
        Cursor cursor = db.query(TB_PERSON, new String[]{iPerson.id, iPerson.idMember, iPerson.wilayah, iPerson.memberPlatNo2, iPerson.memberPlatNo3, iPerson.isAdmin, iPerson.region, iPerson.memberAlamat, iPerson.memberDomisili, iPerson.typeKendaraan2, iPerson.typeKendaraan3, iPerson.ukuranSeragam, iPerson.memberHP, iPerson.memberPlatNo, iPerson.memberEmail, iPerson.tahunKeluaran2, iPerson.tahunKeluaran3, iPerson.memberFB, iPerson.memberKelamin, iPerson.memberNama, iPerson.memberPekerjaan, iPerson.memberKotaMudik2, iPerson.picture, iPerson.memberPass, iPerson.memberTtl, iPerson.memberStatus, iPerson.statusChange, iPerson.memberHP2, iPerson.typeKendaraan, iPerson.tahunKeluaran, iPerson.memberTtlTempat, iPerson.memberAlias, iPerson.memberKotaMudik}, "id_Member = ?  OR UPPER(replace(memberPlatNo,' ','')) =  UPPER(?)  OR UPPER(replace(memberPlatNo2,' ','')) =  UPPER(?) OR UPPER(replace(memberPlatNo3,' ','')) =  UPPER(?)  ", new String[]{idmember.replaceAll(" ", ""), idmember.replaceAll(" ", ""), idmember.replaceAll(" ", ""), idmember.replaceAll(" ", "")}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Logs the member id of the first match; the loop logs it again, using column index 1.
            Log.e("masuk", "ada data " + cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)));
            do {
                Log.e("masuk", "ada data " + cursor.getString(1));
                byte[] picturetostring = cursor.getBlob(cursor.getColumnIndexOrThrow(iPerson.picture));
                String isipicture = null;
                if (picturetostring != null) {
                    isipicture = new String(picturetostring, Charsets.getUTF_8());
                }
                Log.e("masuk", "ada data " + cursor.getString(1));
                // If the input matches different members through different columns, for example
                // one member's id and another member's plate, every match is built in turn and
                // only the last one survives.
                person = new mSession(cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.id)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlias)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtlTempat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKelamin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberEmail)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlamat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberDomisili)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberFB)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo3)), picturetostring, cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran2)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPekerjaan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberStatus)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.ukuranSeragam)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.statusChange)), "login", 1, cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), isipicture);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return person;
    }

    /**
     * Returns the person whose id_Member and member_Pass both equal the arguments, or null. It
     * runs the same filter as getLogin(String, String), so the two return the same row for the
     * same input.
     */
    public mSession getPerson(String username, String keyword) {
        mSession person = null;
        // Both values are bound as arguments and compared exactly, so case and surrounding spaces
        // must match the stored text.
        Cursor cursor = db.query(TB_PERSON, new String[]{iPerson.id, iPerson.idMember, iPerson.wilayah, iPerson.memberPlatNo2, iPerson.memberPlatNo3, iPerson.isAdmin, iPerson.region, iPerson.memberAlamat, iPerson.memberDomisili, iPerson.typeKendaraan2, iPerson.typeKendaraan3, iPerson.ukuranSeragam, iPerson.memberHP, iPerson.memberPlatNo, iPerson.memberEmail, iPerson.tahunKeluaran2, iPerson.tahunKeluaran3, iPerson.memberFB, iPerson.memberKelamin, iPerson.memberNama, iPerson.memberPekerjaan, iPerson.memberKotaMudik2, iPerson.picture, iPerson.memberPass, iPerson.memberTtl, iPerson.memberStatus, iPerson.statusChange, iPerson.memberHP2, iPerson.typeKendaraan, iPerson.tahunKeluaran, iPerson.memberTtlTempat, iPerson.memberAlias, iPerson.memberKotaMudik}, iPerson.idMember + " = ?  and member_Pass= ? ", new String[]{username, keyword}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                byte[] picturetostring = cursor.getBlob(cursor.getColumnIndexOrThrow(iPerson.picture));
                String isipicture = null;
                if (picturetostring != null) {
                    isipicture = new String(picturetostring, Charsets.getUTF_8());
                }
                person = new mSession(cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.id)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlias)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtlTempat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKelamin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberEmail)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlamat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberDomisili)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberFB)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo3)), picturetostring, cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran2)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPekerjaan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberStatus)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.ukuranSeragam)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.statusChange)), "login", 1, cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), isipicture);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return person;
    }

    /**
     * Returns the person with the given id_Member, with no password check, or null. If several
     * rows share the id, the last row read is returned.
     */
    public mSession getPersonLogin(String username) {
        mSession person = null;
        // An exact, case-sensitive match on id_Member only; statusChange and member_Pass play no
        // part here.
        Cursor cursor = db.query(TB_PERSON, new String[]{iPerson.id, iPerson.idMember, iPerson.wilayah, iPerson.memberPlatNo2, iPerson.memberPlatNo3, iPerson.isAdmin, iPerson.region, iPerson.memberAlamat, iPerson.memberDomisili, iPerson.typeKendaraan2, iPerson.typeKendaraan3, iPerson.ukuranSeragam, iPerson.memberHP, iPerson.memberPlatNo, iPerson.memberEmail, iPerson.tahunKeluaran2, iPerson.tahunKeluaran3, iPerson.memberFB, iPerson.memberKelamin, iPerson.memberNama, iPerson.memberPekerjaan, iPerson.memberKotaMudik2, iPerson.picture, iPerson.memberPass, iPerson.memberTtl, iPerson.memberStatus, iPerson.statusChange, iPerson.memberHP2, iPerson.typeKendaraan, iPerson.tahunKeluaran, iPerson.memberTtlTempat, iPerson.memberAlias, iPerson.memberKotaMudik}, "id_Member = ? ", new String[]{username}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                byte[] picturetostring = cursor.getBlob(cursor.getColumnIndexOrThrow(iPerson.picture));
                String isipicture = null;
                if (picturetostring != null) {
                    isipicture = new String(picturetostring, Charsets.getUTF_8());
                }
                person = new mSession(cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.id)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlias)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtlTempat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKelamin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberEmail)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlamat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberDomisili)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberFB)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo3)), picturetostring, cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran2)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPekerjaan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberStatus)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.ukuranSeragam)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.statusChange)), "login", 1, cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), isipicture);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return person;
    }

    /**
     * Loads the person with the given _id, or returns null. It is the same query as getLogin(int).
     */
    public mSession getPerson(int id) {
        mSession person = null;
        // _id is the primary key, so the loop runs at most once and person is either that single
        // row or null.
        Cursor cursor = db.query(TB_PERSON, new String[]{iPerson.id, iPerson.idMember, iPerson.wilayah, iPerson.memberPlatNo2, iPerson.memberPlatNo3, iPerson.isAdmin, iPerson.region, iPerson.memberAlamat, iPerson.memberDomisili, iPerson.typeKendaraan2, iPerson.typeKendaraan3, iPerson.ukuranSeragam, iPerson.memberHP, iPerson.memberPlatNo, iPerson.memberEmail, iPerson.tahunKeluaran2, iPerson.tahunKeluaran3, iPerson.memberFB, iPerson.memberKelamin, iPerson.memberNama, iPerson.memberPekerjaan, iPerson.memberKotaMudik2, iPerson.picture, iPerson.memberPass, iPerson.memberTtl, iPerson.memberStatus, iPerson.statusChange, iPerson.memberHP2, iPerson.typeKendaraan, iPerson.tahunKeluaran, iPerson.memberTtlTempat, iPerson.memberAlias, iPerson.memberKotaMudik}, "_id = ? ", new String[]{String.valueOf(id)}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                byte[] picturetostring = cursor.getBlob(cursor.getColumnIndexOrThrow(iPerson.picture));
                String isipicture = null;
                if (picturetostring != null) {
                    isipicture = new String(picturetostring, Charsets.getUTF_8());
                }
                person = new mSession(cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.id)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlias)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtlTempat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKelamin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberEmail)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlamat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberDomisili)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberFB)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo3)), picturetostring, cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran2)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPekerjaan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberStatus)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.ukuranSeragam)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.statusChange)), "login", 1, cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), isipicture);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return person;
    }

    /**
     * Overwrites every column of the person row with the same _id, but only while that row's
     * stored statusChange is not 1. It returns true only when exactly one row was changed. Passing
     * a session for a row marked 1 leaves the row untouched and returns false.
     */
    public boolean updatePersonNon(mSession session) {
        boolean flag = true;
        ContentValues values = new ContentValues();
        // _id is written back with the same value used in the WHERE clause, so the row keeps its
        // key.
        values.put(iPerson.id, session.getId());
        values.put(iPerson.idMember, session.getIdMember());
        values.put(iPerson.memberPass, session.getMemberPass());
        values.put(iPerson.memberStatus, session.getMemberStatus());
        values.put(iPerson.memberNama, session.getMemberNama());
        values.put(iPerson.memberAlias, session.getMemberAlias());
        values.put(iPerson.memberKotaMudik, session.getMemberKotaMudik());
        values.put(iPerson.memberKotaMudik2, session.getMemberKotaMudik2());
        values.put(iPerson.memberAlamat, session.getMemberAlamat());
        values.put(iPerson.memberDomisili, session.getMemberDomisili());
        values.put(iPerson.memberHP, session.getMemberHP());
        values.put(iPerson.memberHP2, session.getMemberHP2());
        values.put(iPerson.memberPlatNo, session.getMemberPlatNo());
        values.put(iPerson.memberPlatNo2, session.getMemberPlatNo2());
        values.put(iPerson.memberPlatNo3, session.getMemberPlatNo3());
        values.put(iPerson.memberEmail, session.getMemberEmail());
        values.put(iPerson.picture, session.getPicture());
        values.put(iPerson.memberFB, session.getMemberFB());
        values.put(iPerson.memberKelamin, session.getMemberKelamin());
        values.put(iPerson.statusChange, session.getStatusChange());
        values.put(iPerson.wilayah, session.getWilayah());
        values.put(iPerson.region, session.getRegion());
        values.put(iPerson.memberTtl, session.getMemberTtl());
        values.put(iPerson.typeKendaraan, session.getTypeKendaraan());
        values.put(iPerson.tahunKeluaran, session.getTahunKeluaran());
        values.put(iPerson.typeKendaraan2, session.getTypeKendaraan2());
        values.put(iPerson.tahunKeluaran2, session.getTahunKeluaran2());
        values.put(iPerson.typeKendaraan3, session.getTypeKendaraan3());
        values.put(iPerson.tahunKeluaran3, session.getTahunKeluaran3());
        values.put(iPerson.memberTtlTempat, session.getMemberTtlTempat());
        values.put(iPerson.memberPekerjaan, session.getMemberPekerjaan());
        values.put(iPerson.isAdmin, session.getIsAdmin());
        values.put(iPerson.ukuranSeragam, session.getUkuranSeragam());
        // A row with statusChange 1 fails the filter, and so does a row whose statusChange is
        // NULL, because NULL != 1 is not true in SQL. In both cases zero rows are updated.
        int i = db.update(TB_PERSON, values, "_id = ? and statusChange !=1", new String[]{String.valueOf(session.getId())});
        // Any count other than one, either zero for no matching or eligible row or more than one,
        // is reported as failure.
        if(i != 1){
            flag = false;
        }
        return flag;
    }

    /**
     * Inserts a new person row that carries the session's own _id. It returns false when insert
     * reports -1, for example when a row with that _id already exists and the primary key rejects
     * the insert.
     */
    public boolean addPerson(mSession session) {
        boolean flag = true;
        ContentValues values = new ContentValues();
        // Supplying _id explicitly means the autoincrement does not pick it; the caller's id
        // becomes the row key, which getPerson(int) and the update methods later match on.
        values.put(iPerson.id, session.getId());
        values.put(iPerson.idMember, session.getIdMember());
        values.put(iPerson.memberPass, session.getMemberPass());
        values.put(iPerson.memberStatus, session.getMemberStatus());
        values.put(iPerson.memberNama, session.getMemberNama());
        values.put(iPerson.memberAlias, session.getMemberAlias());
        values.put(iPerson.memberKotaMudik, session.getMemberKotaMudik());
        values.put(iPerson.memberKotaMudik2, session.getMemberKotaMudik2());
        values.put(iPerson.memberAlamat, session.getMemberAlamat());
        values.put(iPerson.memberDomisili, session.getMemberDomisili());
        values.put(iPerson.memberHP, session.getMemberHP());
        values.put(iPerson.memberHP2, session.getMemberHP2());
        values.put(iPerson.memberPlatNo, session.getMemberPlatNo());
        values.put(iPerson.memberPlatNo2, session.getMemberPlatNo2());
        values.put(iPerson.memberPlatNo3, session.getMemberPlatNo3());
        values.put(iPerson.memberEmail, session.getMemberEmail());
        values.put(iPerson.picture, session.getPicture());
        values.put(iPerson.memberFB, session.getMemberFB());
        values.put(iPerson.memberKelamin, session.getMemberKelamin());
        values.put(iPerson.statusChange, session.getStatusChange());
        values.put(iPerson.wilayah, session.getWilayah());
        values.put(iPerson.region, session.getRegion());
        values.put(iPerson.memberTtl, session.getMemberTtl());
        values.put(iPerson.typeKendaraan, session.getTypeKendaraan());
        values.put(iPerson.tahunKeluaran, session.getTahunKeluaran());
        values.put(iPerson.typeKendaraan2, session.getTypeKendaraan2());
        values.put(iPerson.tahunKeluaran2, session.getTahunKeluaran2());
        values.put(iPerson.typeKendaraan3, session.getTypeKendaraan3());
        values.put(iPerson.tahunKeluaran3, session.getTahunKeluaran3());
        values.put(iPerson.memberTtlTempat, session.getMemberTtlTempat());
        values.put(iPerson.memberPekerjaan, session.getMemberPekerjaan());
        values.put(iPerson.isAdmin, session.getIsAdmin());
        values.put(iPerson.ukuranSeragam, session.getUkuranSeragam());
        // SQLiteDatabase.insert returns the new rowid, or -1 when the insert fails, rather than
        // throwing.
        long returnId = db.insert(TB_PERSON, null, values);
        if(returnId == -1L){
            flag = false;
        }
        return flag;
    }

    /**
     * Inserts a person like addPerson, except that _id is left out, so SQLite assigns a fresh
     * autoincrement key. A second call with the same session therefore adds a second row instead
     * of failing.
     */
    public boolean addPersonKhusus(mSession session) {
        boolean flag = true;
        ContentValues values = new ContentValues();
        // The first value put is the member id rather than _id; every other column matches
        // addPerson.
        values.put(iPerson.idMember, session.getIdMember());
        values.put(iPerson.memberPass, session.getMemberPass());
        values.put(iPerson.memberStatus, session.getMemberStatus());
        values.put(iPerson.memberNama, session.getMemberNama());
        values.put(iPerson.memberAlias, session.getMemberAlias());
        values.put(iPerson.memberKotaMudik, session.getMemberKotaMudik());
        values.put(iPerson.memberKotaMudik2, session.getMemberKotaMudik2());
        values.put(iPerson.memberAlamat, session.getMemberAlamat());
        values.put(iPerson.memberDomisili, session.getMemberDomisili());
        values.put(iPerson.memberHP, session.getMemberHP());
        values.put(iPerson.memberHP2, session.getMemberHP2());
        values.put(iPerson.memberPlatNo, session.getMemberPlatNo());
        values.put(iPerson.memberPlatNo2, session.getMemberPlatNo2());
        values.put(iPerson.memberPlatNo3, session.getMemberPlatNo3());
        values.put(iPerson.memberEmail, session.getMemberEmail());
        values.put(iPerson.picture, session.getPicture());
        values.put(iPerson.memberFB, session.getMemberFB());
        values.put(iPerson.memberKelamin, session.getMemberKelamin());
        values.put(iPerson.statusChange, session.getStatusChange());
        values.put(iPerson.wilayah, session.getWilayah());
        values.put(iPerson.region, session.getRegion());
        values.put(iPerson.memberTtl, session.getMemberTtl());
        values.put(iPerson.typeKendaraan, session.getTypeKendaraan());
        values.put(iPerson.tahunKeluaran, session.getTahunKeluaran());
        values.put(iPerson.typeKendaraan2, session.getTypeKendaraan2());
        values.put(iPerson.tahunKeluaran2, session.getTahunKeluaran2());
        values.put(iPerson.typeKendaraan3, session.getTypeKendaraan3());
        values.put(iPerson.tahunKeluaran3, session.getTahunKeluaran3());
        values.put(iPerson.memberTtlTempat, session.getMemberTtlTempat());
        values.put(iPerson.memberPekerjaan, session.getMemberPekerjaan());
        values.put(iPerson.isAdmin, session.getIsAdmin());
        values.put(iPerson.ukuranSeragam, session.getUkuranSeragam());
        // The assigned rowid is only checked against -1 and is not returned, so the caller does
        // not learn the new _id from this method.
        long returnId = db.insert(TB_PERSON, null, values);
        if(returnId == -1L){
            flag = false;
        }
        return flag;
    }

    /**
     * Overwrites every column of the person row with the session's _id, whatever its current
     * statusChange. It returns true only when exactly one row changed, so an id that is not in the
     * table gives false and inserts nothing.
     */
    public boolean updatePerson(mSession session) {
        boolean flag = true;
        ContentValues values = new ContentValues();
        // The _id value is rewritten with the same number that the WHERE clause matches on, so the
        // row key does not move.
        values.put(iPerson.id, session.getId());
        values.put(iPerson.idMember, session.getIdMember());
        values.put(iPerson.memberPass, session.getMemberPass());
        values.put(iPerson.memberStatus, session.getMemberStatus());
        values.put(iPerson.memberNama, session.getMemberNama());
        values.put(iPerson.memberAlias, session.getMemberAlias());
        values.put(iPerson.memberKotaMudik, session.getMemberKotaMudik());
        values.put(iPerson.memberKotaMudik2, session.getMemberKotaMudik2());
        values.put(iPerson.memberAlamat, session.getMemberAlamat());
        values.put(iPerson.memberDomisili, session.getMemberDomisili());
        values.put(iPerson.memberHP, session.getMemberHP());
        values.put(iPerson.memberHP2, session.getMemberHP2());
        values.put(iPerson.memberPlatNo, session.getMemberPlatNo());
        values.put(iPerson.memberPlatNo2, session.getMemberPlatNo2());
        values.put(iPerson.memberPlatNo3, session.getMemberPlatNo3());
        values.put(iPerson.memberEmail, session.getMemberEmail());
        values.put(iPerson.picture, session.getPicture());
        values.put(iPerson.memberFB, session.getMemberFB());
        values.put(iPerson.memberKelamin, session.getMemberKelamin());
        values.put(iPerson.statusChange, session.getStatusChange());
        values.put(iPerson.wilayah, session.getWilayah());
        values.put(iPerson.region, session.getRegion());
        values.put(iPerson.memberTtl, session.getMemberTtl());
        values.put(iPerson.typeKendaraan, session.getTypeKendaraan());
        values.put(iPerson.tahunKeluaran, session.getTahunKeluaran());
        values.put(iPerson.typeKendaraan2, session.getTypeKendaraan2());
        values.put(iPerson.tahunKeluaran2, session.getTahunKeluaran2());
        values.put(iPerson.typeKendaraan3, session.getTypeKendaraan3());
        values.put(iPerson.tahunKeluaran3, session.getTahunKeluaran3());
        values.put(iPerson.memberTtlTempat, session.getMemberTtlTempat());
        values.put(iPerson.memberPekerjaan, session.getMemberPekerjaan());
        values.put(iPerson.isAdmin, session.getIsAdmin());
        values.put(iPerson.ukuranSeragam, session.getUkuranSeragam());
        // Matching on the primary key means at most one row can be affected, so false here means
        // the id was not found.
        int i = db.update(TB_PERSON, values, "_id = ? ", new String[]{String.valueOf(session.getId())});
        if(i != 1){
            flag = false;
        }
        return flag;
    }

    /**
     * Upserts a person by _id. A probe query counts rows with the session's id; when one exists it
     * calls updatePerson, otherwise addPerson, which inserts the row with that same id. For
     * example, id 7 absent leads to an insert with _id 7, and id 7 present leads to a full
     * overwrite of row 7.
     */
    public boolean insertUpdatePerson(mSession session) {
        boolean flag = false;

        // Only the _id column is selected, since the probe needs just the row count.
        Cursor cursor = db.query(TB_PERSON, new String[]{iPerson.id}, "_id = ? ", new String[]{String.valueOf(session.getId())}, null, null, null);
        // getCount() > 0 means the key is already taken, so an insert would fail on the primary
        // key.
        if (cursor.getCount() > 0) {
            flag = true;
        }
        if(flag){
            flag = updatePerson(session);
        }
        else {
            flag = addPerson(session);
        }
        // The cursor stays open during the write and is closed only after the chosen method
        // returns.
        cursor.close();
        return flag;
    }

    /**
     * Upserts like insertUpdatePerson, but an existing row is updated through updatePersonNon,
     * which skips rows whose statusChange is 1. For example, if row 7 exists with statusChange 1,
     * the probe finds it, no update happens and false is returned; no insert is attempted as a
     * fallback.
     */
    public boolean insertUpdatePersonKhusus(mSession session) {
        boolean flag = false;

        Cursor cursor = db.query(TB_PERSON, new String[]{iPerson.id}, "_id = ? ", new String[]{String.valueOf(session.getId())}, null, null, null);
        if (cursor.getCount() > 0) {
            flag = true;
        }
        if(flag){
            // The failure of updatePersonNon is returned directly. Because the probe already found
            // the row, falling through to addPerson would only hit the primary-key conflict.
            flag = updatePersonNon(session);
        }
        else {
            flag = addPerson(session);
        }
        cursor.close();
        return flag;
    }

    /**
     * Returns the person whose id_Member and member_Pass equal the given strings, or null when the
     * pair does not match. The filter is built from the iPerson constants but compares the same
     * columns as getPerson(String, String).
     */
    public mSession getLogin(String username, String keyword) {
        mSession person = null;
        // Both values are bound as selection arguments rather than joined into the SQL text, and
        // the comparison is exact and case-sensitive.
        Cursor cursor = db.query(TB_PERSON, new String[]{iPerson.id, iPerson.idMember, iPerson.wilayah, iPerson.memberPlatNo2, iPerson.memberPlatNo3, iPerson.isAdmin, iPerson.region, iPerson.memberAlamat, iPerson.memberDomisili, iPerson.typeKendaraan2, iPerson.typeKendaraan3, iPerson.ukuranSeragam, iPerson.memberHP, iPerson.memberPlatNo, iPerson.memberEmail, iPerson.tahunKeluaran2, iPerson.tahunKeluaran3, iPerson.memberFB, iPerson.memberKelamin, iPerson.memberNama, iPerson.memberPekerjaan, iPerson.memberKotaMudik2, iPerson.picture, iPerson.memberPass, iPerson.memberTtl, iPerson.memberStatus, iPerson.statusChange, iPerson.memberHP2, iPerson.typeKendaraan, iPerson.tahunKeluaran, iPerson.memberTtlTempat, iPerson.memberAlias, iPerson.memberKotaMudik}, iPerson.idMember + " = ?  and " + iPerson.memberPass + " = ? ", new String[]{username, keyword}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                byte[] picturetostring = cursor.getBlob(cursor.getColumnIndexOrThrow(iPerson.picture));
                String isipicture = null;
                if (picturetostring != null) {
                    isipicture = new String(picturetostring, Charsets.getUTF_8());
                }
                person = new mSession(cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.id)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlias)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtlTempat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKelamin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberHP2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberEmail)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberKotaMudik2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlamat)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberDomisili)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberFB)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo3)), picturetostring, cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran2)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.tahunKeluaran3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan2)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.typeKendaraan3)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPekerjaan)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberStatus)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.ukuranSeragam)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getInt(cursor.getColumnIndexOrThrow(iPerson.statusChange)), "login", 1, cursor.getString(cursor.getColumnIndexOrThrow(iPerson.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.isAdmin)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPass)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberTtl)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.region)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.wilayah)), isipicture);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return person;
    }

    /**
     * Returns every session row, sorted by nama, as mSession objects built with the session-shaped
     * constructor. An empty table gives an empty list.
     */
    public List<mSession> getSession() {
        List<mSession> sessionList = new ArrayList<>();
        // Sorting by nama uses SQLite's default text collation, which is case-sensitive, so
        // uppercase names come before lowercase ones.
        Cursor cursor = db.query(TB_Session, new String[]{iSession.id, iSession.nama, iSession.status, iSession.nilai1, iSession.nilai2, iSession.nilai3, iSession.nilai4, iSession.nilai5, iSession.nilai6, iSession.nilai7, iSession.nilai8, iSession.nilai9}, null, null, null, null, iSession.nama);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // The row's id, nama, status and nilai1 to nilai9 are passed in column order.
                // Unlike the person readers, no fixed extra arguments are added.
                sessionList.add(new mSession(cursor.getInt(cursor.getColumnIndexOrThrow(iSession.id)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nama)), cursor.getInt(cursor.getColumnIndexOrThrow(iSession.status)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai1)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai2)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai3)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai4)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai5)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai6)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai7)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai8)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai9))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return sessionList;
    }

    /**
     * Reports whether at least one session row has the given nama and status. It returns a
     * presence flag only, never the row itself.
     */
    public boolean getSessionByStatus(String key, int status) {

        // The status int is bound as text; the status column's integer affinity lets "0" match a
        // stored 0.
        Cursor cursor = db.query(TB_Session, new String[]{iSession.id}, iSession.nama + " = ? and " + iSession.status + " = ?", new String[]{key, String.valueOf(status)}, null, null, null);
        boolean flag = (cursor.getCount() > 0);
        cursor.close();
        return flag;
    }

    /**
     * Returns the session named key whose status equals status, or null. If several rows qualify,
     * the last one the cursor yields is kept.
     */
    public mSession getSessionByVal(String key, int status) {
        mSession session = null;
        // Ordering by nama does not separate rows here, because every returned row has the same
        // nama, so the order among duplicates is not fixed.
        Cursor cursor = db.query(TB_Session, new String[]{iSession.id, iSession.nama, iSession.status, iSession.nilai1, iSession.nilai2, iSession.nilai3, iSession.nilai4, iSession.nilai5, iSession.nilai6, iSession.nilai7, iSession.nilai8, iSession.nilai9}, iSession.nama + " = ? and " + iSession.status + " = ?", new String[]{key, String.valueOf(status)}, null, null, iSession.nama);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Each qualifying row replaces session, which is why only a single object comes
                // back even when several rows match.
                session = new mSession(cursor.getInt(cursor.getColumnIndexOrThrow(iSession.id)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nama)), cursor.getInt(cursor.getColumnIndexOrThrow(iSession.status)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai1)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai2)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai3)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai4)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai5)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai6)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai7)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai8)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai9)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return session;
    }

    /**
     * Same as the two-argument form but ignores status, returning the last row named key, or null
     * when none exists.
     */
    public mSession getSessionByVal(String key) {
        mSession session = null;
        Cursor cursor = db.query(TB_Session, new String[]{iSession.id, iSession.nama, iSession.status, iSession.nilai1, iSession.nilai2, iSession.nilai3, iSession.nilai4, iSession.nilai5, iSession.nilai6, iSession.nilai7, iSession.nilai8, iSession.nilai9}, iSession.nama + " = ?", new String[]{key}, null, null, iSession.nama);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                session = new mSession(cursor.getInt(cursor.getColumnIndexOrThrow(iSession.id)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nama)), cursor.getInt(cursor.getColumnIndexOrThrow(iSession.status)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai1)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai2)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai3)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai4)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai5)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai6)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai7)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai8)), cursor.getString(cursor.getColumnIndexOrThrow(iSession.nilai9)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return session;
    }

    /**
     * Inserts a session row, including the session's own _id. It returns false when insert reports
     * -1, for example when that _id is already used.
     */
    public boolean addSession(mSession session) {
        boolean flag = true;
        ContentValues values = new ContentValues();
        // Putting _id overrides the autoincrement. The nama column has no unique constraint, so a
        // second row with the same nama is not rejected by this insert.
        values.put(iSession.id, session.getId());
        values.put(iSession.nama, session.getNama());
        values.put(iSession.status, session.getStatus());
        values.put(iSession.nilai1, session.getNilai1());
        values.put(iSession.nilai2, session.getNilai2());
        values.put(iSession.nilai3, session.getNilai3());
        values.put(iSession.nilai4, session.getNilai4());
        values.put(iSession.nilai5, session.getNilai5());
        values.put(iSession.nilai6, session.getNilai6());
        values.put(iSession.nilai7, session.getNilai7());
        values.put(iSession.nilai8, session.getNilai8());
        values.put(iSession.nilai9, session.getNilai9());
        // insert reports failure as -1 instead of throwing, and that value is the only failure
        // signal checked here.
        long returnId = db.insert(TB_Session, null, values);
        if (returnId == -1L) {
            flag = false;
        }
        return flag;
    }

    /**
     * Sets status on the rows whose nama equals the given name. It returns true only when exactly
     * one row changed. Zero matches give false, and so do two or more matches, even though all of
     * those rows were updated.
     */
    public boolean updateSessionStatus(String nama, int status) {
        boolean flag = false;
        ContentValues values = new ContentValues();
        values.put(iSession.status, status);
        // Only the status column is written; nilai1 to nilai9 and _id are left as they were.
        int i = db.update(TB_Session, values, iSession.nama + " = ? ", new String[]{nama});
        // Unlike the other update methods, this one starts from false and sets true on the
        // single-row case; the result is the same rule.
        if (i == 1) {
            flag = true;
        }
        return flag;
    }

    /**
     * Overwrites id, status and nilai1 to nilai9 on the rows whose nama equals the session's name.
     * It returns true only when exactly one row changed.
     */
    public boolean updateSession(mSession session) {
        boolean flag = true;
        ContentValues values = new ContentValues();
        // _id is written from the session object, so a matched row takes the session's id rather
        // than keeping its own.
        values.put(iSession.id, session.getId());
        values.put(iSession.nama, session.getNama());
        values.put(iSession.status, session.getStatus());
        values.put(iSession.nilai1, session.getNilai1());
        values.put(iSession.nilai2, session.getNilai2());
        values.put(iSession.nilai3, session.getNilai3());
        values.put(iSession.nilai4, session.getNilai4());
        values.put(iSession.nilai5, session.getNilai5());
        values.put(iSession.nilai6, session.getNilai6());
        values.put(iSession.nilai7, session.getNilai7());
        values.put(iSession.nilai8, session.getNilai8());
        values.put(iSession.nilai9, session.getNilai9());
        // String.valueOf turns a null name into the text "null", so a session without a name
        // matches only rows whose nama is literally that text.
        int i = db.update(TB_Session, values, iSession.nama + " = ? ", new String[]{String.valueOf(session.getNama())});
        if (i != 1) {
            flag = false;
        }
        return flag;
    }

    /**
     * Upserts a session by nama. It probes for a row with that name and then calls updateSession
     * when one exists or addSession when none does. For example, a name already stored twice makes
     * updateSession change both rows and still return false.
     */
    public boolean insertUpdateSession(mSession session) {
        boolean flag = false;
        // The same String.valueOf conversion as in updateSession keeps the probe and the update
        // matching the same rows.
        Cursor cursor = db.query(TB_Session, new String[]{iSession.id}, iSession.nama + " = ? ", new String[]{String.valueOf(session.getNama())}, null, null, null);
        if (cursor.getCount() > 0) {
            flag = true;
        }
        // The cursor is closed right after the count is read, before the write runs.
        cursor.close();
        if (flag) {
            flag = updateSession(session);
        } else {
            flag = addSession(session);
        }
        return flag;
    }

    /**
     * Inserts one location row from the mLokasi getters and returns false when insert reports -1.
     * The table has no key constraint, so repeated calls with the same id add duplicate rows;
     * insertUpdateLokasi is the path that avoids this.
     */
    public boolean addLokasi(mLokasi lokasi) {
        boolean flag = true;
        ContentValues values = new ContentValues();
        // The id comes from the mLokasi and is stored as text; SQLite does not generate it.
        values.put(iLocation.id, lokasi.getId());
        values.put(iLocation.idMember, lokasi.getIdMember());
        values.put(iLocation.latitude, lokasi.getLatitude());
        values.put(iLocation.longitude, lokasi.getLongitude());
        // Both times are stored as text through String.valueOf. The date filters below apply
        // SQLite's date() to waktuserver, so a row only matches a day filter when that text is in
        // a format date() can parse.
        values.put(iLocation.waktuAndroid, String.valueOf(lokasi.getWaktuAndroid()));
        values.put(iLocation.waktuServer, String.valueOf(lokasi.getWaktuServer()));
        values.put(iLocation.statusChange, lokasi.getStatusChange());
        // -1 means SQLite rejected the insert; the returned rowid is otherwise ignored.
        long returnId = db.insert(TB_Location, null, values);
        if (returnId == -1) {
            flag = false;
        }
        return flag;
    }

    /**
     * Overwrites every column of the location rows whose _id equals the object's id. It returns
     * true only when exactly one row changed, so a missing id, or an id stored more than once,
     * gives false.
     */
    public boolean updateLokasi(mLokasi lokasi) {
        boolean flag = true;
        ContentValues values = new ContentValues();
        values.put(iLocation.id, lokasi.getId());
        values.put(iLocation.idMember, lokasi.getIdMember());
        values.put(iLocation.latitude, lokasi.getLatitude());
        values.put(iLocation.longitude, lokasi.getLongitude());
        values.put(iLocation.waktuAndroid, String.valueOf(lokasi.getWaktuAndroid()));
        values.put(iLocation.waktuServer, String.valueOf(lokasi.getWaktuServer()));
        values.put(iLocation.statusChange, lokasi.getStatusChange());
        // Logs the id at error level before the update; the Log.e tag text has no effect on the
        // write.
        Log.e("updae lokasi", lokasi.getId());
        // The id is matched as text, so the comparison must be exact, including case and any
        // spaces.
        int i = db.update(TB_Location, values, iLocation.id + " = ? ", new String[]{String.valueOf(lokasi.getId())});
        if (i != 1) {
            flag = false;
        }
        return flag;
    }

    /**
     * Upserts a location by id. It probes for an existing row with that id and then calls
     * updateLokasi or addLokasi, which keeps a single row per id when all writes come through this
     * method.
     */
    public boolean insertUpdateLokasi(mLokasi lokasi) {
        boolean flag = false;
        // Only _id is selected, since the probe needs just the number of matching rows.
        Cursor cursor = db.query(TB_Location, new String[]{iLocation.id}, iLocation.id + " = ? ", new String[]{String.valueOf(lokasi.getId())}, null, null, null);
        if (cursor.getCount() > 0) {
            flag = true;
        }
        cursor.close();
        if (flag) {
            flag = updateLokasi(lokasi);
        } else {
            flag = addLokasi(lokasi);
        }
        return flag;
    }

    /**
     * Returns one member's locations for one day in waktuandroid order. date is compared with
     * date(waktuserver), so it must be in SQLite's YYYY-MM-DD form. Each location gets the
     * member's name, alias and first plate from the joined person row.
     */
    public ArrayList<mLokasi> getLocationNear(String date, String member) {
        ArrayList<mLokasi> lokasiList = new ArrayList<>();
        SQLiteQueryBuilder _QB = new SQLiteQueryBuilder();
        // LEFT JOIN keeps every location row even when no person has that id_Member; the person
        // columns then come back NULL.
        _QB.setTables(TB_Location + " LEFT JOIN " + TB_PERSON + " ON " + iLocation.idMember + " = " + iPerson.idMember);
        // _id and statusChange exist in both tables, so they are qualified with tLocation to make
        // the joined query pick the location's values. The other columns have names unique to one
        // table and need no prefix.
        String[] projection = {"tLocation._id", iLocation.idMember, iLocation.waktuAndroid, iLocation.latitude, iLocation.longitude, iPerson.memberNama, iPerson.memberAlias, iPerson.memberPlatNo, iLocation.waktuServer, "tLocation.statusChange"};
        // Rows whose waktuserver text date() cannot parse give NULL and never match. The ORDER BY
        // on waktuandroid compares the stored text, so it is chronological only when all values
        // share one sortable format.
        Cursor cursor = _QB.query(db, projection, "date(" + iLocation.waktuServer + ") = ?  and " + iLocation.idMember + " =?", new String[]{date, member}, null, null, iLocation.waktuAndroid + " ASC");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Log.e("ada data lokasi", "ada data lokasi");
                // The third argument joins name and alias as "name (alias)"; for example
                // memberNama "X" and memberAlias "Y" give "X (Y)". With no matching person both
                // are null, and string concatenation produces the text "null (null)". Coordinates
                // are read as doubles from the REAL columns.
                lokasiList.add(new mLokasi(cursor.getString(cursor.getColumnIndexOrThrow(iLocation.id)), cursor.getString(cursor.getColumnIndexOrThrow(iLocation.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)) + " (" + cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlias)) + ")", cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getDouble(cursor.getColumnIndexOrThrow(iLocation.latitude)), cursor.getDouble(cursor.getColumnIndexOrThrow(iLocation.longitude)), cursor.getString(cursor.getColumnIndexOrThrow(iLocation.waktuAndroid)), cursor.getString(cursor.getColumnIndexOrThrow(iLocation.waktuServer)), cursor.getInt(cursor.getColumnIndexOrThrow(iLocation.statusChange))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return lokasiList;
    }

    /**
     * Returns one row per member for the given day: the member's most recent location by
     * waktuandroid, joined to the person's name, alias and first plate, sorted by member name.
     */
    public ArrayList<mLokasi> getLocationNearMax(String date) {
        ArrayList<mLokasi> lokasiList = new ArrayList<>();
        SQLiteQueryBuilder _QB = new SQLiteQueryBuilder();
        // Same left join as getLocationNear, so members without a person row still get a result
        // row, with null person fields.
        _QB.setTables(TB_Location + " LEFT JOIN " + TB_PERSON + " ON " + iLocation.idMember + " = " + iPerson.idMember);
        // Latest position per member on the given day
        String[] projection = {"tLocation._id", iLocation.idMember, "max(" + iLocation.waktuAndroid + ") " + iLocation.waktuAndroid, iLocation.latitude, iLocation.longitude, iPerson.memberNama, iPerson.memberAlias, iPerson.memberPlatNo, iLocation.waktuServer, "tLocation.statusChange"};
        // Grouping by idMember gives one row per member. Ordering by memberNama puts rows with a
        // NULL name, meaning locations without a person match, first, because SQLite sorts NULL
        // lowest in ascending order.
        Cursor cursor = _QB.query(db, projection, "date(" + iLocation.waktuServer + ") = ?  ", new String[]{date}, iLocation.idMember, null, iPerson.memberNama + " ASC");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Log.e("ada data lokasi", "ada data lokasi");
                // Each grouped row is built exactly as in getLocationNear, with the same "name
                // (alias)" label rule.
                lokasiList.add(new mLokasi(cursor.getString(cursor.getColumnIndexOrThrow(iLocation.id)), cursor.getString(cursor.getColumnIndexOrThrow(iLocation.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)) + " (" + cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlias)) + ")", cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getDouble(cursor.getColumnIndexOrThrow(iLocation.latitude)), cursor.getDouble(cursor.getColumnIndexOrThrow(iLocation.longitude)), cursor.getString(cursor.getColumnIndexOrThrow(iLocation.waktuAndroid)), cursor.getString(cursor.getColumnIndexOrThrow(iLocation.waktuServer)), cursor.getInt(cursor.getColumnIndexOrThrow(iLocation.statusChange))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return lokasiList;
    }

    /**
     * Returns every location whose statusChange equals the given value, across all members and
     * days, in waktuandroid order, joined to the person's name, alias and plate.
     */
    public ArrayList<mLokasi> getLokasiByStatus(int statuschange) {
        ArrayList<mLokasi> lokasiList = new ArrayList<>();
        SQLiteQueryBuilder _QB = new SQLiteQueryBuilder();
        _QB.setTables(TB_Location + " LEFT JOIN " + TB_PERSON + " ON " + iLocation.idMember + " = " + iPerson.idMember);
        String[] projection = {"tLocation._id", iLocation.idMember, iLocation.waktuAndroid, iLocation.latitude, iLocation.longitude, iPerson.memberNama, iPerson.memberAlias, iPerson.memberPlatNo, iLocation.waktuServer, "tLocation.statusChange"};
        // The filter must name tLocation.statusChange, because mPersonal also has a statusChange
        // column and an unqualified name would be ambiguous in the join.
        Cursor cursor = _QB.query(db, projection, "tLocation.statusChange =?", new String[]{String.valueOf(statuschange)}, null, null, iLocation.waktuAndroid + " ASC");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Log.e("ada data lokasi", "ada data lokasi");
                lokasiList.add(new mLokasi(cursor.getString(cursor.getColumnIndexOrThrow(iLocation.id)), cursor.getString(cursor.getColumnIndexOrThrow(iLocation.idMember)), cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberNama)) + " (" + cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberAlias)) + ")", cursor.getString(cursor.getColumnIndexOrThrow(iPerson.memberPlatNo)), cursor.getDouble(cursor.getColumnIndexOrThrow(iLocation.latitude)), cursor.getDouble(cursor.getColumnIndexOrThrow(iLocation.longitude)), cursor.getString(cursor.getColumnIndexOrThrow(iLocation.waktuAndroid)), cursor.getString(cursor.getColumnIndexOrThrow(iLocation.waktuServer)), cursor.getInt(cursor.getColumnIndexOrThrow(iLocation.statusChange))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return lokasiList;
    }


    /**
     * Reports whether mPersonal holds at least one row. It returns a presence flag rather than a
     * count, and does not filter on any column.
     */
    public boolean getJumlahMember() {

        Cursor cursor = db.query(TB_PERSON, new String[]{iPerson.id}, null, null, null, null, null);
        // getCount() > 0 turns the result of the unfiltered query into a yes or no answer; the
        // cursor is closed before the flag is returned.
        boolean flag = (cursor.getCount() > 0);
        cursor.close();
        return flag;
    }

}
