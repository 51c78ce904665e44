/*
 * Shows every member from the local store in a list, narrowed by the search box and ordered from
 * the menu. onResume builds a fresh ListAdapterMember from mDB on each return and reapplies the
 * current search text, while the text watcher filters the live adapter as the user types. Tapping
 * a row hands that member object to PersonalActivity as an intent extra. The menu either starts
 * AddMemberActivity or flips one of two sort flags and sorts the adapter in place.
 */
package com.zaltaria.dxicid.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.zaltaria.dxicid.R;
import com.zaltaria.dxicid.adapter.ListAdapterMember;
import com.zaltaria.dxicid.databases.mDB;

/**
 * The launcher: the stored members, searchable and sortable; a row opens that member's personal
 * data and the menu opens the add screen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Null from onCreate until the first onResume, and replaced by a new adapter on every later
     * onResume.
     */
    private ListAdapterMember adapter;
    private EditText search;
    private ListView listmember;
    /**
     * These persist across resumes while the adapter is rebuilt unsorted, so after a return the
     * next pick still flips from the last direction used. The ID and name flags are independent of
     * each other.
     */
    private boolean sortIdAsc, sortNameAsc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        search = (EditText) findViewById(R.id.search);
        listmember = (ListView) findViewById(R.id.listmember);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Restored text arrives before onResume has loaded the list; onResume filters it then.
                if (adapter != null) {
                    // Filters the adapter shown now, using the full text of the box after each
                    // change.
                    adapter.filter(s.toString());
                }
            }
        });
        listmember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, PersonalActivity.class);
                // The member object travels whole as an extra, which works because mSession is
                // Serializable.
                intent.putExtra(PersonalActivity.sessiuser, adapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded each time, so members added or edited on the other screens show on return.
        adapter = new ListAdapterMember(this, mDB.getInstance(this).getListPerson());
        listmember.setAdapter(adapter);
        // The search text survives the rebuild, so the fresh list is narrowed to it again.
        adapter.filter(search.getText().toString());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuAddMember) {
            // Opening the add screen pauses this one, and its onResume then reloads the list with
            // any new member.
            startActivity(new Intent(this, AddMemberActivity.class));
        } else if (item.getItemId() == R.id.menuSortId) {
            // Each pick flips the order, starting with ascending.
            sortIdAsc = !sortIdAsc;
            adapter.SortByID(sortIdAsc);
        } else if (item.getItemId() == R.id.menuSortName) {
            sortNameAsc = !sortNameAsc;
            adapter.SortByName(sortNameAsc);
        } else {
            // Items not handled here go to the framework, whose result is returned as is. The
            // handled ones return true below to mark the event consumed.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
