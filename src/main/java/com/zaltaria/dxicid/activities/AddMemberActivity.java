/*
 * Screen for entering a new member's personal, contact, uniform and up to three vehicles' details
 * and sending them through SessionController. onCreate reads the session passed in the intent,
 * calls finish when that person is not an admin, and pre-fills a temporary member id. Tapping the
 * birth date field opens a date picker, and onDateSet passes the chosen date to setTanggal, which
 * writes it back into the field. The submit menu item validates the fields in a fixed order,
 * copies them into the shared dataperson record and starts AsyncSubmit. AsyncSubmit sends that
 * record on a background thread, then shows the outcome and closes the screen.
 */
package com.zaltaria.dxicid.activities;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltaria.dxicid.R;
import com.zaltaria.dxicid.controller.SessionController;
import com.zaltaria.dxicid.databases.mDB;
import com.zaltaria.dxicid.helper.Enkrip;
import com.zaltaria.dxicid.model.mSession;
import com.kenmeidearu.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AddMemberActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    DatePickerDialog dpd;
    private ProgressDialog pDialog;
    private AsyncTask<Void, Void, Void> matikan;
    Enkrip enkrip;
    String kodePiket, idMachine, iduser;
    String userlogin;
    public static final String sessiuser = "sesiuser";
    private mDB data;
    mSession dataadmin;
    private mSession isadmin;
    String tanggal;
    Calendar jamLaporan;
    /**
     * Last birth date written by setTanggal; it starts as the current moment, so the first picker
     * opens on today.
     */
    Calendar tgllahir=Calendar.getInstance();
    boolean tgllahirkosong;
    private SessionController syncdata;
    /**
     * Only smp1 and smp3 are used by the submit path, and smp2 only by ClearIsi; smp2 gives a
     * 14-digit stamp with no separators.
     */
    SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat smp1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat smp2 = new SimpleDateFormat("yyyyMMddHHmmss");
    SimpleDateFormat smp3 = new SimpleDateFormat("HH:mm:ss");
    private mSession session;
    /**
     * Form inputs are bound once in onCreate and then read as plain strings on submit; none are
     * re-bound later.
     */
    EditText
            pid,pnama, palias,ptempatlahir,pkotamudik1,pkotamudik2,pfb,pnopol1,ptypekendaraan1,ptahunkendaraan1,
            pnopol2,ptypekendaraan2,ptahunkendaraan2,pnopol3,ptypekendaraan3,ptahunkendaraan3,palamatktp,pdomisili,
            ppekerjaan,pemail,ptlp1,ptlp2,ptgllahir;
    EditText
            pstatus,pwilayah,pregion,pseragam;
    /**
     * Single record shared with AsyncSubmit: the submit handler fills it on the UI thread before
     * the task starts, and the task only reads it.
     */
    mSession dataperson =new mSession();
    RadioButton
            radiolaki,radioperempuan;
    TextView jeniskelaminradio;
    /**
     * Stays empty when the intent carries no session extra, so the id field starts blank and
     * submit then stops at the id check.
     */
    String idTemp="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        setTitle("Add New Member");
        syncdata = SessionController.getInstance(this);
        data = mDB.getInstance(this);
        enkrip = new Enkrip();
        Calendar cal = Calendar.getInstance();
        tanggal = smp1.format(cal.getTime());
        jamLaporan = cal;
        pid =(EditText) findViewById(R.id.pid);
        pnama =(EditText) findViewById(R.id.pnama);
        palias =(EditText) findViewById(R.id.palias);
        pstatus =(EditText) findViewById(R.id.pstatus);
        pwilayah =(EditText) findViewById(R.id.pwilayah);
        pregion =(EditText) findViewById(R.id.pregion);
        pseragam =(EditText) findViewById(R.id.pseragam);
        ptempatlahir =(EditText) findViewById(R.id.ptempatlahir);
        ptgllahir =(EditText) findViewById(R.id.ptgllahir);
        ptlp1 =(EditText) findViewById(R.id.ptlp1);
        ptlp2 =(EditText) findViewById(R.id.ptlp2);
        pkotamudik1 =(EditText) findViewById(R.id.pkotamudik1);
        pkotamudik2 =(EditText) findViewById(R.id.pkotamudik2);
        pemail =(EditText) findViewById(R.id.pemail);
        pfb =(EditText) findViewById(R.id.pfb);
        pnopol1 =(EditText) findViewById(R.id.pnopol1);
        ptypekendaraan1 =(EditText) findViewById(R.id.ptypekendaraan1);
        ptahunkendaraan1 =(EditText) findViewById(R.id.ptahunkendaraan1);
        pnopol2 =(EditText) findViewById(R.id.pnopol2);
        ptypekendaraan2 =(EditText) findViewById(R.id.ptypekendaraan2);
        ptahunkendaraan2 =(EditText) findViewById(R.id.ptahunkendaraan2);
        pnopol3 =(EditText) findViewById(R.id.pnopol3);
        ptypekendaraan3 =(EditText) findViewById(R.id.ptypekendaraan3);
        ptahunkendaraan3 =(EditText) findViewById(R.id.ptahunkendaraan3);
        palamatktp =(EditText) findViewById(R.id.palamatktp);
        pdomisili =(EditText) findViewById(R.id.pdomisili);
        ppekerjaan =(EditText) findViewById(R.id.ppekerjaan);
        radiolaki=(RadioButton) findViewById(R.id.radiolaki);
        radioperempuan=(RadioButton) findViewById(R.id.radioperempuan);
        jeniskelaminradio=(TextView) findViewById(R.id.jeniskelaminradio);
        // With no input type, no focus and click enabled, the keyboard never opens for this field,
        // and a tap goes only to the listener that opens the date picker.
        ptgllahir.setInputType(InputType.TYPE_NULL);

        ptgllahir.setFocusable(false);
        ptgllahir.setClickable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Calendar cs =Calendar.getInstance();
        SimpleDateFormat smpd = new SimpleDateFormat("yyyyMMddHHmmss");
        // The id prefix is built only when a session extra is present.
        if (getIntent().getSerializableExtra(sessiuser) != null) {
            session = (mSession) getIntent().getSerializableExtra(sessiuser);
            if (session != null) {
                dataadmin = syncdata.getPersonById(session.getId());
                // finish only asks the activity to close, so the rest of onCreate still runs and
                // still fills in the id.
                if(dataadmin.getIsAdmin()!=1){
                    finish();
                }
                // temporary member id: "NEW" + admin's member id + timestamp
                idTemp+="NEW"+dataadmin.getIdMember()+smpd.format(cs.getTime());

            }else{
                finish();
            }
        }
        // Example: an admin member id of A12 gives NEWA12 followed by 14 digits in yyyyMMddHHmmss
        // form, so two ids made by the same admin differ only when made in different seconds.
        pid.setText(idTemp);
        // Device identifier from the platform's secure settings, kept for ClearIsi's code.
        idMachine = Settings.Secure
                .getString(getBaseContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
        ptgllahir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar nows =Calendar.getInstance();
                // Reopens on the last picked birth date. When tgllahirkosong is set, it opens on
                // the current date instead.
                Calendar now = tgllahir;
                if(tgllahirkosong){
                    now =nows;
                }
                // The picker gets year, zero-based month and day plus hour and minute, but
                // dateOnly(true) limits it to picking a date.
                dpd = DatePickerDialog.newInstance(AddMemberActivity.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),now.get(Calendar.HOUR_OF_DAY),now.get(Calendar.MINUTE),false);
                dpd.dateOnly(true);
                // Today is the latest date that can be chosen, so a birth date cannot lie in the
                // future.
                dpd.setMaxDate(nows);
                Calendar min =Calendar.getInstance();
                min.add(Calendar.MONTH,-3);
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });
    }

    /**
     * When isadmin is set, the submit menu can be inflated by either check, and sudahadamenu stops
     * it from being inflated twice. Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isadmin != null) {
            boolean sudahadamenu = false;
            if (isadmin.getNilai3() != null) {
                if (isadmin.getNilai3().equalsIgnoreCase("1")) {
                    getMenuInflater().inflate(R.menu.menu_submit, menu);
                    sudahadamenu = true;
                }
            }
            if(session!=null){
                if (session.getNilai1().equalsIgnoreCase(isadmin.getNilai1())) {
                    if (!sudahadamenu) {
                        getMenuInflater().inflate(R.menu.menu_submit, menu);
                    }
                }
            }
        }else{
            getMenuInflater().inflate(R.menu.menu_submit, menu);

        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar closes the screen without saving anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }else if (item.getItemId() == R.id.menuSubmit) {
            // Errors left over from an earlier failed attempt are cleared first, so after this
            // pass only the field that fails now shows an error.
            pid.setError(null);
            pnama.setError(null);
            palias.setError(null);
            ptempatlahir.setError(null);
            ptgllahir.setError(null);
            ptlp1.setError(null);
            ptlp2.setError(null);
            pkotamudik1.setError(null);
            pkotamudik2.setError(null);
            pemail.setError(null);
            pfb.setError(null);
            pnopol1.setError(null);
            ptypekendaraan1.setError(null);
            ptahunkendaraan1.setError(null);
            pnopol2.setError(null);
            ptypekendaraan2.setError(null);
            ptahunkendaraan2.setError(null);
            pnopol3.setError(null);
            ptypekendaraan3.setError(null);
            ptahunkendaraan3.setError(null);
            palamatktp.setError(null);
            pdomisili.setError(null);
            ppekerjaan.setError(null);
            jeniskelaminradio.setError(null);
            pseragam.setError(null);
            boolean cancel = false;
            View focusView = null;
            String id = pid.getText().toString();
            String tgl = smp1.format(jamLaporan.getTime());
            String jam = smp3.format(jamLaporan.getTime());
            String vpid =pid.getText().toString();
            String vpnama =pnama.getText().toString();
            String vpalias =palias.getText().toString();
            String vpwilayah =pwilayah.getText().toString();
            String vpregion =pregion.getText().toString();
            String vpseragam =pseragam.getText().toString();
            String vpstatus =pstatus.getText().toString();
            String vptempatlahir =ptempatlahir.getText().toString();
            String vptgllahir =ptgllahir.getText().toString();
            // Gender comes from the two radio buttons. If neither is checked it stays empty, and
            // the gender check below then puts its error on the label.
            String vpjeniskelamin ="";
            if(radiolaki.isChecked()){
                vpjeniskelamin="LAKI-LAKI";
            }else if(radioperempuan.isChecked()){
                vpjeniskelamin="PEREMPUAN";
            }
            String vptlp1 =ptlp1.getText().toString();
            String vptlp2 =ptlp2.getText().toString();
            String vpkotamudik1 =pkotamudik1.getText().toString();
            String vpkotamudik2 =pkotamudik2.getText().toString();
            String vpemail =pemail.getText().toString();
            String vpfb =pfb.getText().toString();
            String vpnopol1 =pnopol1.getText().toString();
            String vptypekendaraan1 =ptypekendaraan1.getText().toString();
            // An empty year field becomes "0", so it passes the digit check below. Only a
            // non-empty entry with non-digits, or with more than nine digits, is rejected.
            String vptahunkendaraan1 ="0";
            if(!TextUtils.isEmpty(ptahunkendaraan1.getText().toString())){
                vptahunkendaraan1=ptahunkendaraan1.getText().toString();
            }
            String vpnopol2 =pnopol2.getText().toString();
            String vptypekendaraan2 =ptypekendaraan2.getText().toString();
            String vptahunkendaraan2 ="0";
            if(!TextUtils.isEmpty(ptahunkendaraan2.getText().toString())){
                vptahunkendaraan2=ptahunkendaraan2.getText().toString();
            }
            String vpnopol3 =pnopol3.getText().toString();
            String vptypekendaraan3 =ptypekendaraan3.getText().toString();
            String vptahunkendaraan3 ="0";
            if(!TextUtils.isEmpty(ptahunkendaraan3.getText().toString())){
                vptahunkendaraan3=ptahunkendaraan3.getText().toString();
            }
            String vpalamatktp =palamatktp.getText().toString();
            String vpdomisili =pdomisili.getText().toString();
            String vppekerjaan =ppekerjaan.getText().toString();
            // Checks stop at the first empty required field in this order: id, name, status,
            // region, gender, first plate number, then at the first vehicle year that is not a
            // whole number of up to nine digits. Only that field gets the error and the focus.
            if (TextUtils.isEmpty(vpid)) {
                pid.setError("Must Fill");
                focusView = pid;
                cancel = true;
            }else if (TextUtils.isEmpty(vpnama)) {
                pnama.setError("Must Fill");
                focusView = pnama;
                cancel = true;
            }else if (TextUtils.isEmpty(vpstatus)) {
                pstatus.setError("Must Fill");
                focusView = pstatus;
                cancel = true;
            }else if (TextUtils.isEmpty(vpregion)) {
                pregion.setError("Must Fill");
                focusView = pregion;
                cancel = true;
            }else if (TextUtils.isEmpty(vpjeniskelamin)) {
                jeniskelaminradio.setError("Must Fill");
                focusView = jeniskelaminradio;
                cancel = true;
            }else if (TextUtils.isEmpty(vpnopol1)) {
                pnopol1.setError("Must Fill");
                focusView = pnopol1;
                cancel = true;
            }else if (!vptahunkendaraan1.matches("\\d{1,9}")) {
                ptahunkendaraan1.setError("Must Be A Number");
                focusView = ptahunkendaraan1;
                cancel = true;
            }else if (!vptahunkendaraan2.matches("\\d{1,9}")) {
                ptahunkendaraan2.setError("Must Be A Number");
                focusView = ptahunkendaraan2;
                cancel = true;
            }else if (!vptahunkendaraan3.matches("\\d{1,9}")) {
                ptahunkendaraan3.setError("Must Be A Number");
                focusView = ptahunkendaraan3;
                cancel = true;
            }
            // focusView is set in every branch that sets cancel, so requesting focus here always
            // targets the field that failed.
            if (cancel) {
                focusView.requestFocus();
            } else {
                // The keyboard is hidden before the progress dialog covers the form, so it does
                // not stay open over the dialog.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                View view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The dialog cannot be cancelled, so the user can't act on the form while the
                // background submit runs. AsyncSubmit dismisses it when the submit finishes.
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Submit Data Ke Server ...");
                pDialog.setCancelable(false);
                pDialog.show();
                // Status-change code 2 is written onto the record along with the form values
                // before it is sent.
                dataperson.setStatusChange(2);
                dataperson.setIdMember(vpid);
                dataperson.setMemberNama(vpnama);
                dataperson.setMemberAlias(vpalias);
                dataperson.setMemberStatus(vpstatus);
                dataperson.setRegion(vpregion);
                dataperson.setWilayah(vpwilayah);
                dataperson.setMemberTtlTempat(vptempatlahir);
                dataperson.setMemberTtl(vptgllahir);
                dataperson.setMemberKelamin(vpjeniskelamin);
                dataperson.setMemberHP(vptlp1);
                dataperson.setMemberHP2(vptlp2);
                dataperson.setMemberKotaMudik(vpkotamudik1);
                dataperson.setMemberKotaMudik2(vpkotamudik2);
                dataperson.setMemberEmail(vpemail);
                dataperson.setMemberFB(vpfb);
                dataperson.setMemberPlatNo(vpnopol1);
                dataperson.setTypeKendaraan(vptypekendaraan1);
                // An empty first vehicle year is sent as 0 because the year field was defaulted to
                // "0" above; any other entry was checked above to be digits only.
                dataperson.setTahunKeluaran(Integer.valueOf(vptahunkendaraan1));
                dataperson.setMemberPlatNo2(vpnopol2);
                dataperson.setTypeKendaraan2(vptypekendaraan2);
                // The second and third years follow the same rule: an empty field was already
                // turned into "0", so the value parsed here is either 0 or a checked digit string.
                if(!TextUtils.isEmpty(vptahunkendaraan2)){
                    dataperson.setTahunKeluaran2(Integer.valueOf(vptahunkendaraan2));
                }
                dataperson.setMemberPlatNo3(vpnopol3);
                dataperson.setTypeKendaraan3(vptypekendaraan3);
                if(!TextUtils.isEmpty(vptahunkendaraan3)){
                    dataperson.setTahunKeluaran3(Integer.valueOf(vptahunkendaraan3));
                }
                dataperson.setMemberAlamat(vpalamatktp);
                dataperson.setMemberDomisili(vpdomisili);
                dataperson.setMemberPekerjaan(vppekerjaan);
                dataperson.setUkuranSeragam(vpseragam);

                // The task starts only after every field of dataperson has been set, because
                // doInBackground reads the record as it stands at that point.
                matikan = new AsyncSubmit().execute();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds kodePiket from userlogin, the device id, an underscore and the current time as 14
     * digits, then resets the birth date field and tgllahir to the current date through
     * setTanggal.
     */
    void ClearIsi() {

        Calendar cal = Calendar.getInstance();
        kodePiket = userlogin + idMachine + "_"
                + smp2.format(cal.getTime());
        setTanggal(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH),cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE),cal.get(Calendar.SECOND));
    }

    /**
     * Writes the date to the field as year/month/day, converting the zero-based month and leaving
     * out leading zeros. For example, monthOfYear 0 and dayOfMonth 5 show as .../1/5. The text
     * that results is what submit sends as the birth date string. A fresh Calendar set to the
     * given values replaces tgllahir, so the next picker opens on this date.
     */
    void setTanggal(int year, int monthOfYear, int dayOfMonth,int hour,int minute,int second) {
        String hours,minutes,seconds;
        if(hour<10){
            hours="0"+hour;
        }else{
            hours=""+hour;
        }
        if(minute<10){
            minutes="0"+minute;
        }else{
            minutes=""+minute;
        }
        if(second<10){
            seconds="0"+second;
        }else{
            seconds=""+second;
        }
        String date = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
        Calendar cal=Calendar.getInstance();
        try {
            cal.set(year,monthOfYear,dayOfMonth,hour,minute,second);
        }catch (Exception e){

        }
        tgllahir=cal;
        ptgllahir.setText(date);
    }
    /**
     * Picker callback. The chosen values also go into jamLaporan, which is the Calendar made in
     * onCreate and is the one the submit handler formats. setTanggal then updates the visible
     * field and tgllahir.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, int second) {
        jamLaporan.set(year, monthOfYear, dayOfMonth,hourOfDay,minute,second);
        setTanggal(year, monthOfYear, dayOfMonth,hourOfDay,minute,second);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 0: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                } else {

                }
                return;
            }
        }
    }
    /**
     * Sends the form record to the server away from the UI thread. hasil carries the outcome from
     * doInBackground to onPostExecute.
     */
    public class AsyncSubmit extends AsyncTask<Void, Void, Void> {
        private mSession sessionUpdate;
        /**
         * Stays false unless AddUserToServer returns true, so any other outcome shows the second
         * message.
         */
        boolean hasil = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the UI thread after the send. It shows one of two toasts, dismisses the progress
         * dialog if there is one, and closes the screen whether or not the send succeeded.
         */
        @Override
        protected void onPostExecute(Void result) {
            if (hasil == true) {
                Toast.makeText(getApplicationContext(), "Data Successesfully Submited",Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Can Communcate With Server,Data Will Send Later..", Toast.LENGTH_LONG).show();
            }
            if (pDialog != null) {
                pDialog.dismiss();
            }
            finish();
            super.onPostExecute(result);
        }

        /**
         * The network call runs here, on the task's worker thread, so the UI thread does not block
         * while the server is contacted.
         */
        @Override
        protected Void doInBackground(Void... params) {
            if (syncdata.AddUserToServer(dataperson)) {
                hasil = true;
            }
            return null;
        }
    }
    /**
     * Handles the keyboard's Done key by hiding the keyboard for the view that sent it. It returns
     * true only for Done, so other editor actions fall through to their default handling.
     */
    class DoneOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                handled=true;
            }
            return handled;
        }
    }
}
