/*
 * Each test starts a local member server process and collects the lines it prints. The add and
 * detail screens then submit through it. Each test checks the toast, what the store keeps, and the
 * line the server printed: action, member id, status code, then the posted form.
 */
package com.zaltaria.dxicid.controller;

import static com.zaltaria.dxicid.Fixtures.*;
import static org.junit.Assert.*;

import android.content.Context;

import com.zaltaria.dxicid.R;
import com.zaltaria.dxicid.activities.AddMemberActivity;
import com.zaltaria.dxicid.activities.PersonalActivity;
import com.zaltaria.dxicid.databases.mDB;
import com.zaltaria.dxicid.model.mSession;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The screens' submits, through SessionController, against the member server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MemberServerSubmitTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list, because the server's lines are appended while the polling helper below
     * iterates over it.
     */
    private final List<String> printed = new CopyOnWriteArrayList<>();
    private Process server;

    @Before
    public void startTheServer() throws Exception {
        server = startServer(context, printed);
    }

    @After
    public void stop() throws Exception {
        // The test waits for the process to exit after destroying it, so it is gone before the
        // next test starts another.
        server.destroy();
        server.waitFor();
        mDB.getInstance(context).close();
    }

    private void add(String id, String name) throws Exception {
        // The plate is "B " followed by the id, so each added member gets a distinct plate.
        submit(fill(Robolectric.buildActivity(AddMemberActivity.class).setup().get(), id, name, "B " + id));
    }

    private void edit(mSession member, String alias) throws Exception {
        Intent intent = new Intent(context, PersonalActivity.class).putExtra(PersonalActivity.sessiuser, member);
        PersonalActivity screen = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        type(screen, R.id.palias, alias);
        submit(screen);
    }

    /** Whether the server printed such a line; its output may reach the reader a little later. */
    private boolean printedLineStartingWith(String start) throws InterruptedException {
        // Polls every 20 ms for up to 5 seconds; the sleep sits in the update clause, so the first
        // scan runs at once. It returns false only after the deadline has passed.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (String line : printed) {
                if (line.startsWith(start)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void addedMembersReachTheServerAndAreInStep() throws Exception {
        add("S01", "Maya");
        assertEquals("Data Successesfully Submited", ShadowToast.getTextOfLatestToast());
        add("S02", "Nina");
        // Both members end with change flag 0, the value a member holds once the server has
        // accepted it.
        assertEquals(2, mDB.getInstance(context).getListPerson(0).size());
        assertTrue(printedLineStartingWith("add S01 200 "));
        assertTrue(printedLineStartingWith("add S02 200 "));
        assertTrue(printed.toString().contains("memberNama=Nina"));
    }

    @Test
    public void anIdTheServerHoldsIsRefusedAndKeptToSendLater() throws Exception {
        add("S03", "Oki");
        // The second add reuses S03, so the server answers 409. The app keeps Putri with change
        // flag 2, the flag that later makes an edit go out as an add.
        add("S03", "Putri");
        assertEquals("Can Communcate With Server,Data Will Send Later..", ShadowToast.getTextOfLatestToast());
        assertTrue(printedLineStartingWith("add S03 409 "));
        List<mSession> waiting = mDB.getInstance(context).getListPerson(2);
        assertEquals(1, waiting.size());
        assertEquals("Putri", waiting.get(0).getMemberNama());
    }

    @Test
    public void anEditIsSentAsNewWhileTheServerLacksItThenAsUpdate() throws Exception {
        // Flag 2 sends the first edit to member/add. Success resets the flag to 0, after which the
        // next edit goes to member/update.
        mSession offline = store(context, member("S05", "Sari", "B 5 SS", "Aktif", 0, 2));
        edit(offline, "Sar");
        assertTrue(printedLineStartingWith("add S05 200 "));
        assertEquals(0, mDB.getInstance(context).getPerson("S05").getStatusChange());

        edit(mDB.getInstance(context).getPerson("S05"), "Sasa");
        assertTrue(printedLineStartingWith("update S05 200 "));
        assertTrue(printed.toString().contains("memberAlias=Sasa"));
        assertEquals(0, mDB.getInstance(context).getPerson("S05").getStatusChange());
        assertEquals("Data Successesfully Submited", ShadowToast.getTextOfLatestToast());
    }
}
