/*
 * Robolectric tests of the mDB store. They cover members (insert, update, listing by change flag,
 * lookup by id or plate), login lookups, named session values and member locations. Each test
 * works on the instance from getInstance and closes it afterwards. The expected lists show members
 * returned sorted by member id, not by row id or insertion order.
 */
package com.zaltaria.dxicid.databases;

import static com.zaltaria.dxicid.Fixtures.member;
import static org.junit.Assert.*;

import com.zaltaria.dxicid.model.mLokasi;
import com.zaltaria.dxicid.model.mSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class mDBTest {
    private final mDB db = mDB.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        db.close();
    }

    /**
     * Builds a session row from id, name, status and first value, leaving the other eight fields
     * null.
     */
    private static mSession session(int id, String nama, int status, String nilai1) {
        return new mSession(id, nama, status, nilai1, null, null, null, null, null, null, null, null);
    }

    /**
     * Joins member ids with spaces in list order; an empty list gives "".
     */
    private static String ids(List<mSession> members) {
        StringBuilder ids = new StringBuilder();
        for (mSession m : members) {
            ids.append(m.getIdMember()).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void membersAreAddedUpdatedAndListed() {
        // getJumlahMember answers whether any member exists, so it is false on an empty store.
        assertFalse(db.getJumlahMember());
        assertTrue(db.addPerson(member(7, "M2", "Ani", "B 1", "Aktif", 0, 0)));
        assertTrue(db.getJumlahMember());
        assertTrue(db.addPersonKhusus(member("M1", "Ben", "B 2", "Aktif", 0, 2)));
        // Row id 7 is already taken, so addPerson returns false instead of overwriting, even
        // though the member id differs.
        assertFalse(db.addPerson(member(7, "M9", "Dup", "B 9", "Aktif", 0, 0)));

        mSession ani = db.getPerson(7);
        assertEquals("Ani", ani.getMemberNama());
        assertEquals("B 1", ani.getMemberPlatNo());
        // The year 2010 comes from the fixture. getListPerson() orders by member id, and
        // getListPerson(n) keeps only members whose change flag is n.
        assertEquals(2010, ani.getTahunKeluaran());
        assertEquals("M1 M2", ids(db.getListPerson()));
        assertEquals("M1", ids(db.getListPerson(2)));

        ani.setMemberNama("Anita");
        ani.setStatusChange(1);
        assertTrue(db.updatePerson(ani));
        assertEquals("Anita", db.getPerson(7).getMemberNama());
        assertEquals("M2", ids(db.getListPerson(1)));

        // insertUpdatePerson inserts when the row id is new and updates when it exists; both cases
        // return true.
        assertTrue(db.insertUpdatePerson(member(20, "M3", "Cici", "B 3", "Aktif", 0, 0)));
        mSession cici = db.getPerson(20);
        cici.setMemberAlias("Ci");
        assertTrue(db.insertUpdatePerson(cici));
        assertEquals("Ci", db.getPerson(20).getMemberAlias());
        assertEquals("M1 M2 M3", ids(db.getListPerson()));
    }

    @Test
    public void syncSafeInsertOrUpdateLeavesLocalEditsAlone() {
        // Row 1 carries change flag 1, a local edit. insertUpdatePersonKhusus refuses to overwrite
        // it and returns false, keeping its name and flag, but it replaces row 2, whose flag is 0,
        // and inserts row 3.
        db.addPerson(member(1, "E1", "Edited", "B 1", "Aktif", 0, 1));
        db.addPerson(member(2, "E2", "Synced", "B 2", "Aktif", 0, 0));
        assertFalse(db.insertUpdatePersonKhusus(member(1, "E1", "FromServer", "B 1", "Aktif", 0, 0)));
        assertTrue(db.insertUpdatePersonKhusus(member(2, "E2", "FromServer", "B 2", "Aktif", 0, 0)));
        assertTrue(db.insertUpdatePersonKhusus(member(3, "E3", "New", "B 3", "Aktif", 0, 0)));
        assertEquals("Edited", db.getPerson(1).getMemberNama());
        assertEquals(1, db.getPerson(1).getStatusChange());
        assertEquals("FromServer", db.getPerson(2).getMemberNama());
        assertEquals("New", db.getPerson(3).getMemberNama());
    }

    @Test
    public void searchFindsByMemberIdOrAnyPlateIgnoringSpaces() {
        // Lookup by text matches the member id or any of the three plates, with spaces ignored. "B
        // 1234 XY" finds plate "B1234XY", and "D 77 Z2" finds K2's second plate. Unknown text
        // gives null.
        db.addPersonKhusus(member("K1", "Dani", "B1234XY", "Aktif", 0, 0));
        db.addPersonKhusus(member("K2", "Eko", "D 77 Z", "Aktif", 0, 0));
        assertEquals("K1", db.getPerson("K1").getIdMember());
        assertEquals("K1", db.getPerson("B 1234 XY").getIdMember());
        assertEquals("K2", db.getPerson("D77Z").getIdMember());
        assertEquals("K2", db.getPerson("D 77 Z2").getIdMember());
        assertEquals("K2", db.getPerson("D77Z3").getIdMember());
        assertNull(db.getPerson("Z 999"));
    }

    @Test
    public void loginLookupsCarryTheMembersSession() {
        // getLogin with the right password, which the fixture makes "pass" plus the id, returns a
        // session-shaped record. It is named "login", has status 1, holds the member id in nilai1
        // and the admin flag as text in nilai3. A wrong password gives null. getLoginUpdate
        // matches only the given change flag, so 0 gives null for L2, whose flag is 2.
        db.addPersonKhusus(member("L1", "Fani", "B 1", "Pengurus", 1, 0));
        db.addPersonKhusus(member("L2", "Gani", "B 2", "Aktif", 0, 2));
        mSession admin = db.getLogin("L1", "passL1");
        assertEquals("login", admin.getNama());
        assertEquals(1, admin.getStatus());
        assertEquals("L1", admin.getNilai1());
        assertEquals("1", admin.getNilai3());
        assertEquals(1, admin.getIsAdmin());
        assertNull(db.getLogin("L1", "wrong"));
        assertEquals("L1", db.getPerson("L1", "passL1").getIdMember());
        assertNull(db.getPerson("L1", "wrong"));
        assertEquals("0", db.getPersonLogin("L2").getNilai3());
        assertEquals("Gani", db.getLogin(db.getPersonLogin("L2").getId()).getMemberNama());
        assertEquals("L2", db.getLoginUpdate("L2", 2).getNilai1());
        assertNull(db.getLoginUpdate("L2", 0));
    }

    @Test
    public void sessionValuesAreKeptByName() {
        // Sessions are matched by name: insertUpdateSession on a stored name replaces its value,
        // and a missing name gives null. updateSession returns false for a session not stored. The
        // two-argument getters match both name and status. getSession returns both rows, with
        // "server" first.
        assertTrue(db.addSession(session(1, "token", 0, "abc")));
        assertTrue(db.insertUpdateSession(session(2, "server", 1, "http://a")));
        assertTrue(db.insertUpdateSession(session(1, "token", 0, "def")));
        assertEquals("def", db.getSessionByVal("token").getNilai1());
        assertEquals("http://a", db.getSessionByVal("server").getNilai1());
        assertNull(db.getSessionByVal("missing"));

        assertTrue(db.updateSession(session(1, "token", 0, "ghi")));
        assertFalse(db.updateSession(session(3, "missing", 0, "x")));
        assertTrue(db.updateSessionStatus("token", 5));
        assertTrue(db.getSessionByStatus("token", 5));
        assertFalse(db.getSessionByStatus("token", 0));
        assertEquals("ghi", db.getSessionByVal("token").getNilai1());
        assertEquals("ghi", db.getSessionByVal("token", 5).getNilai1());
        assertNull(db.getSessionByVal("token", 0));

        List<mSession> all = db.getSession();
        assertEquals(2, all.size());
        assertEquals("server", all.get(0).getNama());
    }

    @Test
    public void locationsByMemberDayAndStatus() {
        db.addPersonKhusus(member("G1", "Hana", "B 1", "Aktif", 0, 0));
        db.addPersonKhusus(member("G2", "Ika", "B 2", "Aktif", 0, 0));
        // Row l2 is written twice; the second call updates it in place (latitude 3.5, status 1),
        // so four rows remain, all with status 1.
        assertTrue(db.insertUpdateLokasi(new mLokasi("l1", "G1", 1f, 2f, "2026-12-01 09:00:00", "2026-12-01 09:00:05", 1)));
        assertTrue(db.insertUpdateLokasi(new mLokasi("l2", "G1", 3f, 4f, "2026-12-01 08:00:00", "2026-12-01 08:00:05", 0)));
        assertTrue(db.insertUpdateLokasi(new mLokasi("l3", "G2", 5f, 6f, "2026-12-01 10:00:00", "2026-12-01 10:00:05", 1)));
        assertTrue(db.insertUpdateLokasi(new mLokasi("l4", "G1", 7f, 8f, "2026-12-02 07:00:00", "2026-12-02 07:00:05", 1)));
        assertTrue(db.insertUpdateLokasi(new mLokasi("l2", "G1", 3.5f, 4f, "2026-12-01 08:00:00", "2026-12-01 08:00:05", 1)));

        // For G1 on that day, rows come ordered by android time, so l2 at 08:00 precedes l1 at
        // 09:00; l4, on another day, is left out. Each row carries the member's name with the
        // alias in parentheses.
        List<mLokasi> day = db.getLocationNear("2026-12-01", "G1");
        assertEquals(2, day.size());
        assertEquals("l2", day.get(0).getId());
        assertEquals(3.5, day.get(0).getLatitude(), 0.001);
        assertEquals("Hana (Hana alias)", day.get(0).getNamaMember());
        assertEquals("l1", day.get(1).getId());

        // One row per member for that day, the latest: l1 at 09:00 for G1 rather than l2 at 08:00,
        // and l3 for G2.
        List<mLokasi> latest = db.getLocationNearMax("2026-12-01");
        assertEquals(2, latest.size());
        assertEquals("l1", latest.get(0).getId());
        assertEquals("2026-12-01 09:00:00", latest.get(0).getWaktuAndroid());
        assertEquals("l3", latest.get(1).getId());

        assertEquals(4, db.getLokasiByStatus(1).size());
        assertEquals(0, db.getLokasiByStatus(0).size());
    }
}
