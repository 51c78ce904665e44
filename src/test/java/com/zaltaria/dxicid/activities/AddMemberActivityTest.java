/*
 * Checks the add-member screen end to end in Robolectric with no member server running. Submitting
 * stores members locally, validation marks only the first failing field, only an admin session may
 * open the screen, and the birth date picker is capped at now. Each test opens the screen through
 * open with an optional session extra and closes the shared mDB afterwards.
 */
package com.zaltaria.dxicid.activities;

import static com.zaltaria.dxicid.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.zaltaria.dxicid.R;
import com.zaltaria.dxicid.databases.mDB;
import com.zaltaria.dxicid.model.mSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddMemberActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Closing the shared store after each test keeps its open handle from carrying into the next
     * test.
     */
    @After
    public void closeStore() {
        mDB.getInstance(context).close();
    }

    static AddMemberActivity open(mSession sesiuser) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMemberActivity.class);
        // Without a session extra the screen opens as it does from the launcher's menu.
        if (sesiuser != null) {
            intent.putExtra(AddMemberActivity.sessiuser, sesiuser);
        }
        return Robolectric.buildActivity(AddMemberActivity.class, intent).setup().get();
    }

    @Test
    public void addsTwoMembersThatWaitForTheServer() throws Exception {
        AddMemberActivity first = fill(open(null), "M01", "Andi", "B 1 AA");
        pickBirthDate(first, 1990, 2, 5);
        submit(first);
        // No server is started here, so the send fails and this toast reports that the member was
        // only stored.
        assertEquals("Can Communcate With Server,Data Will Send Later..", ShadowToast.getTextOfLatestToast());
        submit(fill(open(null), "M02", "Budi", "B 2 BB"));

        // getListPerson(2) gives back both added members, in the order they were submitted.
        List<mSession> stored = mDB.getInstance(context).getListPerson(2);
        assertEquals(2, stored.size());
        assertEquals("Andi", stored.get(0).getMemberNama());
        // The picker's months count from 0, so picking month 2 shows as 3.
        assertEquals("1990/3/5", stored.get(0).getMemberTtl());
        // fill taps radiolaki, which the screen stores as this text.
        assertEquals("LAKI-LAKI", stored.get(0).getMemberKelamin());
        assertEquals(2015, stored.get(0).getTahunKeluaran());
        assertEquals("M02", stored.get(1).getIdMember());
    }

    @Test
    public void requiredFieldsStopTheSubmitAtTheFirstEmptyOne() {
        AddMemberActivity screen = fill(open(null), "M03", "", "B 3 CC");
        shadowOf(screen).clickMenuItem(R.id.menuSubmit);
        assertEquals("Must Fill", ((EditText) screen.findViewById(R.id.pnama)).getError());
        // Validation stops at the empty name, so the later plate field gets no error yet.
        assertNull(((EditText) screen.findViewById(R.id.pnopol1)).getError());
        assertFalse(screen.isFinishing());
        // A failed check stores nothing.
        assertFalse(mDB.getInstance(context).getJumlahMember());

        type(screen, R.id.pnama, "Citra");
        type(screen, R.id.pnopol1, "");
        shadowOf(screen).clickMenuItem(R.id.menuSubmit);
        assertNull(((EditText) screen.findViewById(R.id.pnama)).getError());
        assertEquals("Must Fill", ((EditText) screen.findViewById(R.id.pnopol1)).getError());

        type(screen, R.id.pnopol1, "B 3 CC");
        type(screen, R.id.ptahunkendaraan1, "20a9");
        shadowOf(screen).clickMenuItem(R.id.menuSubmit);
        // A year that does not parse as a number is flagged even when every required field is
        // filled.
        assertEquals("Must Be A Number", ((EditText) screen.findViewById(R.id.ptahunkendaraan1)).getError());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void onlyAnAdminSessionMayAddAndItsIdStartsTheNewId() {
        mSession member = store(context, member("A10", "Dewi", "D 10 A", "Aktif", 0, 0));
        // A session whose isAdmin is 0 makes the screen finish at once.
        assertTrue(open(member).isFinishing());

        mSession admin = store(context, member("A11", "Eka", "D 11 A", "Pengurus", 1, 0));
        AddMemberActivity screen = open(admin);
        assertFalse(screen.isFinishing());
        // The admin's idMember, A11, follows NEW at the start of the suggested id.
        assertTrue(text(screen, R.id.pid).startsWith("NEWA11"));
    }

    @Test
    public void birthDatePickerAllowsNoLaterDateThanNow() {
        long before = System.currentTimeMillis();
        AddMemberActivity screen = open(null);
        DatePickerDialog picker = pickBirthDate(screen, 1990, 2, 5);
        assertEquals("1990/3/5", text(screen, R.id.ptgllahir));
        // The max date lies between the moment before opening, less a second of slack, and now.
        assertTrue(picker.getDatePicker().getMaxDate() >= before - 1000);
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
    }
}
