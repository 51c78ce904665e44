/*
 * Drives the real launcher inside Robolectric rather than naming MainActivity: it reads the launch
 * intent from the package manager and builds whatever class that intent names. It prints the list
 * rows and follows the add-member menu item to the intent it would start. It then fills and
 * submits that screen through the Fixtures helpers and prints the list again after a restart and
 * resume reloads it.
 */
package com.zaltaria.dxicid;

import static com.zaltaria.dxicid.Fixtures.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltaria.dxicid.activities.AddMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host, Robolectric: the manifest's launcher screen, printed as it shows;
 * then one member added from its menu, as a user would, and the screen again. The README's start
 * command runs it; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start, resume and the other lifecycle steps, so onResume has already
        // loaded the list before the first print.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Activity main = controller.get();
        print(main);

        // Robolectric records the started intent instead of opening the screen, so the next line
        // fetches it.
        shadowOf(main).clickMenuItem(R.id.menuAddMember);
        Intent add = shadowOf(main).getNextStartedActivity();
        // Pausing and stopping the launcher first lets the later restart and resume run onResume
        // again, which rebuilds the list from the store.
        controller.pause().stop();
        AddMemberActivity screen = Robolectric.buildActivity(AddMemberActivity.class, add).setup().get();
        System.out.println("> Add Member: C001 Rina Wulandari, Submit");
        submit(fill(screen, "C001", "Rina Wulandari", "D 1234 AB"));
        // The latest toast is the one the submit showed, telling whether the server took the
        // member.
        System.out.println("> toast: " + ShadowToast.getTextOfLatestToast());
        controller.restart().resume();
        print(main);
    }

    private static void print(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.listmember);
        System.out.println("== " + activity.getTitle() + " (" + list.getAdapter().getCount() + " members)");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each index.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + line(row, R.id.dlokasinama) + " | " + line(row, R.id.dlokasilevel) + " | "
                    + line(row, R.id.dlokasitgl) + " | " + line(row, R.id.dlokasistatus));
        }
    }

    private static String line(View row, int id) {
        // Each id must name a TextView inside the row layout, or the cast fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
