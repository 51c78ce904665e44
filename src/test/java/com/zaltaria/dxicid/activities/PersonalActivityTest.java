/*
 * Robolectric tests of the member detail screen. The screen is opened with an intent carrying the
 * member to show and, optionally, the member who is viewing it. The tests check that every stored
 * value reaches its field and that a submit with no server keeps the edit in the store, flagged
 * for sending later. They also check the order in which empty or non-numeric fields stop a submit,
 * which viewers may edit name and status or submit at all, and how the birth date picker fills its
 * field.
 */
package com.zaltaria.dxicid.activities;

import static com.zaltaria.dxicid.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zaltaria.dxicid.R;
import com.zaltaria.dxicid.databases.mDB;
import com.zaltaria.dxicid.model.mSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeStore() {
        mDB.getInstance(context).close();
    }

    /**
     * Builds the screen from an intent, as a caller would; when the viewer is null its key is left
     * out of the intent entirely rather than put with a null value.
     */
    static PersonalActivity open(mSession sesiuser, mSession personaladmin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class);
        intent.putExtra(PersonalActivity.sessiuser, sesiuser);
        if (personaladmin != null) {
            intent.putExtra(PersonalActivity.personaladmin, personaladmin);
        }
        return Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
    }

    @Test
    public void showsEveryValueOfTheMember() {
        // The fixture derives the other values from the given ones, such as the name plus "
        // alias", the plate with 2 and 3 appended for the second and third vehicles, and fixed
        // years. The two arrays below list the ids and values in matching order.
        mSession member = store(context, member("P01", "Fajar", "B1234XY", "Aktif", 0, 0));
        PersonalActivity screen = open(member, null);
        int[] ids = {R.id.pid, R.id.pnama, R.id.palias, R.id.pstatus, R.id.pregion, R.id.pwilayah, R.id.pseragam,
                R.id.ptempatlahir, R.id.ptgllahir, R.id.ptlp1, R.id.ptlp2, R.id.pkotamudik1, R.id.pkotamudik2,
                R.id.pemail, R.id.pfb, R.id.pnopol1, R.id.ptypekendaraan1, R.id.ptahunkendaraan1, R.id.pnopol2,
                R.id.ptypekendaraan2, R.id.ptahunkendaraan2, R.id.pnopol3, R.id.ptypekendaraan3,
                R.id.ptahunkendaraan3, R.id.palamatktp, R.id.pdomisili, R.id.ppekerjaan};
        String[] values = {"P01", "Fajar", "Fajar alias", "Aktif", "Jabar", "Barat", "XL", "Bandung", "1985-07-20",
                "0811", "0812", "Garut", "Tasik", "Fajar@club.test", "fb.Fajar", "B1234XY", "Sedan", "2010",
                "B1234XY2", "Jeep", "2012", "B1234XY3", "Van", "2014", "Jl. Merdeka 1", "Jl. Asia 2", "Guru"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], text(screen, ids[i]));
        }
        // The fixture member is expected to show as female. With no viewer passed, the name and
        // status fields stay disabled.
        assertTrue(((RadioButton) screen.findViewById(R.id.radioperempuan)).isChecked());
        assertFalse(screen.findViewById(R.id.pnama).isEnabled());
        assertFalse(screen.findViewById(R.id.pstatus).isEnabled());
    }

    @Test
    public void submittedEditIsKeptToBeSentLater() throws Exception {
        mSession member = store(context, member("P02", "Gita", "B 2 GG", "Aktif", 0, 0));
        PersonalActivity screen = open(member, null);
        type(screen, R.id.palias, "Gigi");
        type(screen, R.id.ptahunkendaraan2, "2020");
        screen.findViewById(R.id.radiolaki).performClick();
        // No server is started in this class, so the submit ends in the "send later" message and
        // the edit is saved locally. The saved record holds the typed alias, the year parsed from
        // text to the int 2020, the gender from the radio button as "LAKI-LAKI", and change flag
        // 1.
        submit(screen);

        assertEquals("Can Communcate With Server,Data Will Send Later..", ShadowToast.getTextOfLatestToast());
        mSession kept = mDB.getInstance(context).getPerson(member.getId());
        assertEquals("Gigi", kept.getMemberAlias());
        assertEquals(2020, kept.getTahunKeluaran2());
        assertEquals("LAKI-LAKI", kept.getMemberKelamin());
        assertEquals(1, kept.getStatusChange());
    }

    @Test
    public void validationStopsAtTheFirstEmptyFieldInItsOrder() {
        PersonalActivity screen = open(store(context, member("P03", "Hadi", "B 3 HH", "Aktif", 0, 0)), null);
        // Validation checks the fields in a fixed order and marks only the first failure. With
        // both email and birthplace emptied, only birthplace gets "Must Fill".
        type(screen, R.id.pemail, "");
        type(screen, R.id.ptempatlahir, "");
        shadowOf(screen).clickMenuItem(R.id.menuSubmit);
        assertEquals("Must Fill", ((EditText) screen.findViewById(R.id.ptempatlahir)).getError());
        assertNull(((EditText) screen.findViewById(R.id.pemail)).getError());

        // Once birthplace is filled, the next submit clears its error and moves "Must Fill" to
        // email.
        type(screen, R.id.ptempatlahir, "Bogor");
        shadowOf(screen).clickMenuItem(R.id.menuSubmit);
        assertNull(((EditText) screen.findViewById(R.id.ptempatlahir)).getError());
        assertEquals("Must Fill", ((EditText) screen.findViewById(R.id.pemail)).getError());

        type(screen, R.id.pemail, "hadi@club.test");
        // A vehicle year such as "20a9" fails with "Must Be A Number", and the screen stays open.
        type(screen, R.id.ptahunkendaraan1, "20a9");
        shadowOf(screen).clickMenuItem(R.id.menuSubmit);
        assertEquals("Must Be A Number", ((EditText) screen.findViewById(R.id.ptahunkendaraan1)).getError());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anAdminMayEditNameAndStatusAndOthersMayNotSubmit() {
        // The fifth fixture argument is the admin flag, 1 for Joko. An admin viewer gets editable
        // name and status plus the submit item. Another non-admin viewer gets neither, while the
        // member viewing their own record does get submit.
        mSession member = store(context, member("P04", "Indra", "B 4 II", "Aktif", 0, 0));
        mSession admin = store(context, member("P05", "Joko", "B 5 JJ", "Pengurus", 1, 0));
        mSession other = store(context, member("P06", "Kiki", "B 6 KK", "Aktif", 0, 0));

        PersonalActivity byAdmin = open(member, admin);
        assertTrue(byAdmin.findViewById(R.id.pnama).isEnabled());
        assertTrue(byAdmin.findViewById(R.id.pstatus).isEnabled());
        assertNotNull(optionsMenu(byAdmin).findItem(R.id.menuSubmit));

        PersonalActivity byOther = open(member, other);
        assertFalse(byOther.findViewById(R.id.pnama).isEnabled());
        assertNull(optionsMenu(byOther).findItem(R.id.menuSubmit));
        assertNotNull(optionsMenu(open(member, member)).findItem(R.id.menuSubmit));
    }

    @Test
    public void pickedBirthDateShowsAsYearMonthDay() {
        PersonalActivity screen = open(store(context, member("P07", "Lina", "B 7 LL", "Aktif", 0, 0)), null);
        // The clock is read before and after the picker opens, which bounds its max date, expected
        // to be the moment of opening, with one second of slack below.
        long before = System.currentTimeMillis();
        // The month is zero-based: 2 is shown as March, giving "1990-03-05" as a zero-padded
        // year-month-day.
        android.app.DatePickerDialog picker = pickBirthDate(screen, 1990, 2, 5);
        assertEquals("1990-03-05", text(screen, R.id.ptgllahir));
        assertTrue(picker.getDatePicker().getMaxDate() >= before - 1000);
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
    }

    /**
     * Builds a fresh menu and runs the screen's own onCreateOptionsMenu on it, so the items
     * present reflect the viewer chosen when the screen was opened.
     */
    private static RoboMenu optionsMenu(PersonalActivity screen) {
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        return menu;
    }
}
