/*
 * Robolectric tests of the member list screen. Three members are stored before the activity is
 * built. Each test then reads the list through its adapter while it types into the search box,
 * picks sort menu items, clicks rows or adds a member. The expected orders show that the list
 * comes up sorted by member id, not by name or by the order the members were stored.
 */
package com.zaltaria.dxicid.activities;

import static com.zaltaria.dxicid.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltaria.dxicid.R;
import com.zaltaria.dxicid.adapter.ListAdapterMember;
import com.zaltaria.dxicid.databases.mDB;
import com.zaltaria.dxicid.model.mSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * The members are stored as K03, K01, K02 so that the id-sorted result the tests expect
     * differs from insertion order. The activity is set up only afterwards, since the list is
     * expected to be filled by setup.
     */
    @Before
    public void openWithThreeMembers() {
        store(context, member("K03", "Adi", "F 77 QQ", "Aktif", 0, 0));
        store(context, member("K01", "Bayu", "B 1234 XY", "Aktif", 0, 0));
        store(context, member("K02", "Citra", "D 55 ZZ", "Pengurus", 0, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Closes the store that the fixtures wrote to through mDB.getInstance, so it does not stay
     * open past the test.
     */
    @After
    public void closeStore() {
        mDB.getInstance(context).close();
    }

    private ListView list() {
        return (ListView) main.findViewById(R.id.listmember);
    }

    /**
     * Joins the member name at every adapter position, in adapter order, with single spaces; a
     * filter that matches nothing gives "", which the search test relies on.
     */
    private String names() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            names.append(((mSession) list().getAdapter().getItem(i)).getMemberNama()).append(' ');
        }
        return names.toString().trim();
    }

    /**
     * Reads the text of one TextView inside an inflated row; the cast fails if the id names a view
     * of another type.
     */
    private static String row(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowEachMember() {
        // Ids K01, K02, K03 give Bayu, Citra, Adi. In row 0 the level field joins id and plate
        // with " / ", and the date field shows region and wilayah, which the fixture fills as
        // Jabar and Barat.
        assertEquals("Bayu Citra Adi", names());
        View row = list().getAdapter().getView(0, null, list());
        assertEquals("Bayu", row(row, R.id.dlokasinama));
        assertEquals("K01 / B 1234 XY", row(row, R.id.dlokasilevel));
        assertEquals("Jabar / Barat", row(row, R.id.dlokasitgl));
        assertEquals("Aktif", row(row, R.id.dlokasistatus));
        ImageView picture = (ImageView) row.findViewById(R.id.dlokasistatusimage);
        // The status picture is checked by the resource it was created from, read through the
        // Robolectric drawable shadow.
        assertEquals(R.drawable.ic_avatar, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void adapterBuiltWithARowLayoutShowsItsItems() {
        // Replaces the screen's adapter with one built straight from the row layout and the
        // store's full list, to check that this adapter alone gives the same order and row text.
        list().setAdapter(new ListAdapterMember(main, R.layout.detail_member_status, mDB.getInstance(context).getListPerson()));
        assertEquals("Bayu Citra Adi", names());
        assertEquals("Bayu", row(list().getAdapter().getView(0, null, list()), R.id.dlokasinama));
    }

    @Test
    public void searchFiltersByPlateAndByWholeStatus() {
        // "1234" matches only Bayu's plate "B 1234 XY". Status must match as a whole word but case
        // is ignored: "pengurus" finds Citra, while the prefix "Pengur" finds nobody. An empty
        // query brings back all three in id order.
        type(main, R.id.search, "1234");
        assertEquals("Bayu", names());
        type(main, R.id.search, "pengurus");
        assertEquals("Citra", names());
        type(main, R.id.search, "Pengur");
        assertEquals("", names());
        type(main, R.id.search, "");
        assertEquals("Bayu Citra Adi", names());
    }

    @Test
    public void eachSortPickFlipsTheOrder() {
        // Picking the same sort item again reverses the order: name ascending, then descending.
        // The first id pick after that gives ascending order (K01 K02 K03), and the next gives
        // descending (K03 K02 K01).
        shadowOf(main).clickMenuItem(R.id.menuSortName);
        assertEquals("Adi Bayu Citra", names());
        shadowOf(main).clickMenuItem(R.id.menuSortName);
        assertEquals("Citra Bayu Adi", names());
        shadowOf(main).clickMenuItem(R.id.menuSortId);
        assertEquals("Bayu Citra Adi", names());
        shadowOf(main).clickMenuItem(R.id.menuSortId);
        assertEquals("Adi Citra Bayu", names());
    }

    @Test
    public void rowOpensPersonalDataAndAddMemberShowsTheNewOneOnReturn() throws Exception {
        // Position 1 is Citra in id order, so the started intent must carry her to the personal
        // screen.
        shadowOf(list()).performItemClick(1);
        Intent personal = shadowOf(main).getNextStartedActivity();
        PersonalActivity screen = Robolectric.buildActivity(PersonalActivity.class, personal).setup().get();
        assertEquals("Citra", text(screen, R.id.pnama));
        assertEquals("K02", text(screen, R.id.pid));

        shadowOf(main).clickMenuItem(R.id.menuAddMember);
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddMemberActivity.class.getName(), add.getComponent().getClassName());
        // The list is paused and stopped before the add screen submits, then restarted and
        // resumed, as when returning from the started activity. K04 appearing last shows that the
        // list is read again on that return.
        controller.pause().stop();
        submit(fill(Robolectric.buildActivity(AddMemberActivity.class, add).setup().get(), "K04", "Dodi", "E 4 DD"));
        controller.restart().resume();
        assertEquals("Bayu Citra Adi Dodi", names());
    }
}
