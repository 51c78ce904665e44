package com.zaltaria.dxicid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.zaltaria.dxicid.activities.AddMemberActivity;
import com.zaltaria.dxicid.databases.mDB;
import com.zaltaria.dxicid.model.mSession;

import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

/** Members, form input and the member server stand-in, shared by the tests. */
public final class Fixtures {

    /** A member with a distinct value in every field the screens show. */
    public static mSession member(String idMember, String name, String plate, String status, int isAdmin, int statusChange) {
        // An _id of 0 stands for a member not stored yet.
        return member(0, idMember, name, plate, status, isAdmin, statusChange);
    }

    /** The same with its own _id, as a record that comes with one. */
    public static mSession member(int id, String idMember, String name, String plate, String status, int isAdmin, int statusChange) {
        // The second and third plates are derived from the first, for example "D 10 A" gives "D 10
        // A2" and "D 10 A3". No picture is set, and the session fields are null or 0.
        return new mSession(id, idMember, name, name + " alias", "pass" + idMember, "Bandung", "1985-07-20", "PEREMPUAN",
                "0811", "0812", name + "@club.test", "Garut", "Tasik", "Jl. Merdeka 1", "Jl. Asia 2", "fb." + name,
                plate, plate + "2", plate + "3", null, 2010, 2012, 2014, "Sedan", "Jeep", "Van", "Jabar", "Barat",
                "Guru", status, "XL", isAdmin, statusChange, null, 0, null, null, null, null, null, null, null, null, null);
    }

    /** Stores the member and gives it back as mDB reads it: with its _id and its login session. */
    public static mSession store(Context context, mSession member) {
        mDB.getInstance(context).addPersonKhusus(member);
        // The member is read back by idMember, so the returned copy carries the _id and login
        // session that mDB adds.
        return mDB.getInstance(context).getPerson(member.getIdMember());
    }

    /** Fills the add screen's required fields and a few others; the id only where it is given. */
    public static AddMemberActivity fill(AddMemberActivity screen, String id, String name, String plate) {
        // When id is null, pid keeps whatever the screen proposed.
        if (id != null) {
            type(screen, R.id.pid, id);
        }
        type(screen, R.id.pnama, name);
        type(screen, R.id.pstatus, "Aktif");
        type(screen, R.id.pregion, "Jabar");
        type(screen, R.id.pwilayah, "Barat");
        type(screen, R.id.pnopol1, plate);
        type(screen, R.id.ptahunkendaraan1, "2015");
        // Sets the gender that the screen stores as "LAKI-LAKI".
        screen.findViewById(R.id.radiolaki).performClick();
        return screen;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** Taps the birth date field and picks the date in the picker it opens; gives the picker back. */
    public static DatePickerDialog pickBirthDate(Activity activity, int year, int month, int day) {
        activity.findViewById(R.id.ptgllahir).performClick();
        // The click posts the dialog to the main looper, so the looper is drained before
        // getLatestDialog can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based: (1990, 2, 5) is 5 March, and the field shows "1990/3/5".
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** Picks Submit and waits until the background submit has finished the screen. */
    public static void submit(Activity activity) throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.menuSubmit);
        // Polls every 20 ms for up to 20 s. Each turn runs the main-thread work posted by the
        // background submit, because only that work can finish the screen.
        long end = System.currentTimeMillis() + 20000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }

    /** Starts the member server stand-in on the port of the server_url setting; its lines go to printed. */
    public static Process startServer(Context context, final List<String> printed) throws Exception {
        // server_url must name a port explicitly; without one, getPort gives -1.
        String port = String.valueOf(Uri.parse(context.getString(R.string.server_url)).getPort());
        // The server is started from its single source file, so the JDK running the tests must be
        // able to launch source files directly.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/MemberServer.java", port)
                .redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        String first = out.readLine();
        // readLine blocks until the server prints its first line. Because stderr is merged into
        // stdout, a startup error shows up here in the failure message.
        assertTrue(String.valueOf(first), first != null && first.startsWith("member server listening"));
        // The remaining output is drained on a daemon thread, so the server never stalls on a full
        // pipe and the reader never keeps the JVM alive.
        Thread reader = new Thread(() -> {
            try {
                for (String line = out.readLine(); line != null; line = out.readLine()) {
                    printed.add(line);
                }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        return server;
    }
}
