/*
 * Turns a member record into a URL-encoded form, posts it to the server and then writes the record
 * to the local mDB store, all on the calling thread. The three public methods differ only in the
 * path posted to and in whether the store adds or updates the row. send resets statusChange to 0
 * on an HTTP 200 before the store write, so the stored row records whether the server took it. On
 * failure the value the caller set is stored unchanged. One shared instance holds the application
 * context.
 */
package com.zaltaria.dxicid.controller;

import android.content.Context;
import android.util.Log;

import com.zaltaria.dxicid.R;
import com.zaltaria.dxicid.databases.mDB;
import com.zaltaria.dxicid.model.mSession;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends member records to the server named by the server_url setting and keeps them in the local
 * store. statusChange: 0 in step with the server, 1 edited here, 2 added here; a record the server
 * accepts goes back to 0, one it does not keeps what the screen set, to be sent later.
 */
public class SessionController {
    /**
     * Created once on first use and shared by every caller.
     */
    private static SessionController instance;
    private final Context context;

    private SessionController(Context context) {
        // The application context lives as long as the process, so holding it in a static field
        // keeps no screen alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads racing through the first call cannot build two instances.
     */
    public static synchronized SessionController getInstance(Context context) {
        if (instance == null) {
            instance = new SessionController(context);
        }
        return instance;
    }

    public mSession getPersonById(int id) {
        return mDB.getInstance(context).getPerson(id);
    }

    /**
     * A member added on this screen: sent as new and added to the local store.
     */
    public boolean AddUserToServer(mSession person) {
        // Sent first so that, on success, the record's statusChange is already 0 when the store
        // adds it. The returned value reports only the server's reply.
        boolean sent = send("member/add", person);
        mDB.getInstance(context).addPersonKhusus(person);
        return sent;
    }

    /**
     * A stored member edited here: sent as an update.
     */
    public boolean UpdateUserToServer(mSession person) {
        boolean sent = send("member/update", person);
        // Same order as the add: the server reply decides the statusChange that the update writes.
        mDB.getInstance(context).updatePerson(person);
        return sent;
    }

    /**
     * A stored member that the server has not received yet: sent as new.
     */
    public boolean UpdateUserToServerNew(mSession person) {
        // Posts to the add path although the row already exists locally, which is why the store is
        // updated rather than added to.
        boolean sent = send("member/add", person);
        mDB.getInstance(context).updatePerson(person);
        return sent;
    }

    /**
     * Returns true only when the server answers 200. Any other code, a timeout or an IO error
     * gives false and leaves statusChange as it was. It blocks for up to the connect and read
     * timeouts, so it cannot run on Android's main thread.
     */
    private boolean send(String path, mSession person) {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            field(form, "idMember", person.getIdMember());
            field(form, "memberNama", person.getMemberNama());
            field(form, "memberAlias", person.getMemberAlias());
            field(form, "memberStatus", person.getMemberStatus());
            field(form, "region", person.getRegion());
            field(form, "wilayah", person.getWilayah());
            field(form, "memberTtlTempat", person.getMemberTtlTempat());
            field(form, "memberTtl", person.getMemberTtl());
            field(form, "memberKelamin", person.getMemberKelamin());
            field(form, "memberHP", person.getMemberHP());
            field(form, "memberHP2", person.getMemberHP2());
            field(form, "memberKotaMudik", person.getMemberKotaMudik());
            field(form, "memberKotaMudik2", person.getMemberKotaMudik2());
            field(form, "memberEmail", person.getMemberEmail());
            field(form, "memberFB", person.getMemberFB());
            field(form, "memberPlatNo", person.getMemberPlatNo());
            field(form, "typeKendaraan", person.getTypeKendaraan());
            // The year ints are always sent, as 0 for a year never set, while null strings are
            // left out of the form.
            field(form, "tahunKeluaran", String.valueOf(person.getTahunKeluaran()));
            field(form, "memberPlatNo2", person.getMemberPlatNo2());
            field(form, "typeKendaraan2", person.getTypeKendaraan2());
            field(form, "tahunKeluaran2", String.valueOf(person.getTahunKeluaran2()));
            field(form, "memberPlatNo3", person.getMemberPlatNo3());
            field(form, "typeKendaraan3", person.getTypeKendaraan3());
            field(form, "tahunKeluaran3", String.valueOf(person.getTahunKeluaran3()));
            field(form, "memberAlamat", person.getMemberAlamat());
            field(form, "memberDomisili", person.getMemberDomisili());
            field(form, "memberPekerjaan", person.getMemberPekerjaan());
            field(form, "ukuranSeragam", person.getUkuranSeragam());
            // The UTF-8 bytes of the encoded form. With idMember C001 and memberNama Rina
            // Wulandari, the body begins idMember=C001&memberNama=Rina+Wulandari.
            byte[] body = form.toString().getBytes("UTF-8");
            // server_url is joined straight to the path, so it must end with a slash for the path
            // to form its own segment.
            connection = (HttpURLConnection) new URL(context.getString(R.string.server_url) + path).openConnection();
            // Allows ten seconds each for connecting and for reading the reply.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            // Reading the response code waits for the server's reply, and only exactly 200 counts
            // as accepted.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                person.setStatusChange(0);
                return true;
            }
        } catch (IOException e) {
            // The failure is logged and reported through the false return below.
            Log.e("SessionController", "server not reached: " + e.getMessage());
        } finally {
            if (connection != null) {
                // Releases the connection on every path, including the early return on success.
                connection.disconnect();
            }
        }
        return false;
    }

    /**
     * Appends one name=value pair with the value URL-encoded as UTF-8. Spaces become +, and an &
     * or = inside a value cannot split the form.
     */
    private static void field(StringBuilder form, String name, String value) throws IOException {
        // A null value leaves the field out of the form entirely rather than sending it empty.
        if (value == null) {
            return;
        }
        // An & goes only between pairs, so the body never starts with one, even when the first
        // fields were null.
        if (form.length() > 0) {
            form.append('&');
        }
        form.append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
    }
}
