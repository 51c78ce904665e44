/*
 * Shows one member's personal record in a form and lets the user edit it and send it to the
 * server. onCreate reads two intent extras: an admin session that can unlock the name and status
 * fields, and a user session whose id is used to load the record through
 * SessionController.getPersonById. It then fills each field from that record. The birth date field
 * takes no typing; clicks open a date-only picker, and the picked date returns through onDateSet
 * and setTanggal, which share the tgllahir calendar and the tgllahirkosong flag with the click
 * handler. The Submit menu item validates the form, writes the values back into the same loaded
 * record, and starts AsyncSubmit, which calls one of two server updates, shows a toast and closes
 * the activity.
 */
package com.zaltaria.dxicid.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.zaltaria.dxicid.R;
import com.zaltaria.dxicid.controller.SessionController;
import com.zaltaria.dxicid.databases.mDB;
import com.zaltaria.dxicid.helper.Enkrip;
import com.zaltaria.dxicid.model.mSession;
import com.kenmeidearu.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PersonalActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener{
	/**
	 * Handle to the submit task started from the Submit menu item.
	 */
	private AsyncTask<Void, Void, Void> matikan;
	/**
	 * Created and shown just before AsyncSubmit starts; AsyncSubmit.onPostExecute dismisses it
	 * when it is non-null.
	 */
	private ProgressDialog pDialog;
	String idMachine;
	EditText pid,pnama,palias,pwilayah,pregion,pstatus,ptempatlahir,ptgllahir,ptlp1,ptlp2,pkotamudik1,pkotamudik2,pemail,pfb,pnopol1,ptypekendaraan1,ptahunkendaraan1,pnopol2,ptypekendaraan2,ptahunkendaraan2,pnopol3,ptypekendaraan3,ptahunkendaraan3,palamatktp,pdomisili,ppekerjaan,pseragam;
	RadioButton radiolaki,radioperempuan;
	TextView jeniskelaminradio;
	/**
	 * Status-change value captured when the record is loaded. On submit, a value of 2 is kept so
	 * that doInBackground picks UpdateUserToServerNew; any other value is replaced by 1.
	 */
	int statusSubmit;
	private  mSession session;
	private mSession isadmin;
	String iduser,kodePiket,tanggal;
	/**
	 * Record loaded in onCreate. Submit writes the form values into this same object, and
	 * AsyncSubmit sends it.
	 */
	mSession dataperson;
	Enkrip enkrip;
	/**
	 * Starts as the time onCreate ran; onDateSet overwrites it with the fields the picker returns.
	 */
	Calendar jamLaporan;
	private mDB data;
	/**
	 * Intent extra key for the user session; that session's getId selects the record to load.
	 */
	public static final String sessiuser="sesiuser";
	/**
	 * Intent extra key for the admin session; a getNilai3 of "1" enables the name and status
	 * fields and the Submit menu.
	 */
	public static final String personaladmin="personaladmin";
	/**
	 * Birth date as a calendar. It defaults to now, is replaced by the parsed stored date or a
	 * picked date, and gives the picker its initial day unless tgllahirkosong is set.
	 */
	Calendar tgllahir =  Calendar.getInstance();
	/**
	 * smp1 gives the day stamp in tanggal, smp2 the compact timestamp in kodePiket, and smp3 the
	 * time-of-day string read on submit.
	 */
	SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	SimpleDateFormat smp1 = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat smp2 = new SimpleDateFormat("yyyyMMddHHmmss");
	SimpleDateFormat smp3 = new SimpleDateFormat("HH:mm:ss");
	String userlogin;
	DatePickerDialog dpd;
	/**
	 * True when the birth date text is empty, the literal "null", or fails to parse as yyyy-MM-dd;
	 * the picker then opens on today instead of tgllahir.
	 */
	boolean tgllahirkosong;
	private SessionController syncdata;
	/**
	 * Binds the views, applies the admin extra, loads and displays the record, and wires the birth
	 * date field to the picker.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		setTitle("Personal Data");
		syncdata = SessionController.getInstance(this);
		data = mDB.getInstance(this);
		enkrip = new Enkrip();
		Calendar jam = Calendar.getInstance();
		tanggal = smp1.format(jam.getTime());
		jamLaporan = jam;
		pid = (EditText)findViewById(R.id.pid);
		pnama = (EditText)findViewById(R.id.pnama);
		palias = (EditText)findViewById(R.id.palias);
		pstatus = (EditText)findViewById(R.id.pstatus);
		pwilayah = (EditText)findViewById(R.id.pwilayah);
		pregion = (EditText)findViewById(R.id.pregion);
		pseragam = (EditText)findViewById(R.id.pseragam);
		ptempatlahir = (EditText)findViewById(R.id.ptempatlahir);
		ptgllahir = (EditText)findViewById(R.id.ptgllahir);
		ptlp1 = (EditText)findViewById(R.id.ptlp1);
		ptlp2 = (EditText)findViewById(R.id.ptlp2);
		pkotamudik1 = (EditText)findViewById(R.id.pkotamudik1);
		pkotamudik2 = (EditText)findViewById(R.id.pkotamudik2);
		pemail = (EditText)findViewById(R.id.pemail);
		pfb = (EditText)findViewById(R.id.pfb);
		pnopol1 = (EditText)findViewById(R.id.pnopol1);
		ptypekendaraan1 = (EditText)findViewById(R.id.ptypekendaraan1);
		ptahunkendaraan1 = (EditText)findViewById(R.id.ptahunkendaraan1);
		pnopol2 = (EditText)findViewById(R.id.pnopol2);
		ptypekendaraan2 = (EditText)findViewById(R.id.ptypekendaraan2);
		ptahunkendaraan2 = (EditText)findViewById(R.id.ptahunkendaraan2);
		pnopol3 = (EditText)findViewById(R.id.pnopol3);
		ptypekendaraan3 = (EditText)findViewById(R.id.ptypekendaraan3);
		ptahunkendaraan3 = (EditText)findViewById(R.id.ptahunkendaraan3);
		palamatktp = (EditText)findViewById(R.id.palamatktp);
		pdomisili = (EditText)findViewById(R.id.pdomisili);
		ppekerjaan = (EditText)findViewById(R.id.ppekerjaan);
		radiolaki = (RadioButton)findViewById(R.id.radiolaki);
		radioperempuan = (RadioButton)findViewById(R.id.radioperempuan);
		jeniskelaminradio = (TextView)findViewById(R.id.jeniskelaminradio);
		// With no input type, no focus and a click listener, the birth date text changes only
		// through loading or setTanggal, so it stays in yyyy-MM-dd form.
		ptgllahir.setInputType(InputType.TYPE_NULL);
		ptgllahir.setFocusable(false);
		ptgllahir.setClickable(true);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Status and name become editable only when the admin session's getNilai3 equals "1",
		// ignoring case; otherwise they keep whatever enabled state the layout gives them.
		if(getIntent().getSerializableExtra(personaladmin) != null){
			isadmin = (mSession)getIntent().getSerializableExtra(personaladmin);
			if(isadmin != null){
				if(isadmin.getNilai3() != null){
					if(isadmin.getNilai3().equalsIgnoreCase("1")){
						pstatus.setEnabled(true);	
						pnama.setEnabled(true);						
					}
				}
			}
		}
		// Without this extra, or when getPersonById returns null, every field stays as laid out
		// and dataperson stays null.
		if(getIntent().getSerializableExtra(sessiuser) != null){
			session = (mSession)getIntent().getSerializableExtra(sessiuser);
			if(session != null){
				dataperson = syncdata.getPersonById(session.getId());
				if(dataperson != null){
					if(dataperson.getIdMember() != null){
						pid.setText(dataperson.getIdMember());
					}else{pid.setText("");}
					iduser = String.valueOf(dataperson.getId());
					if(dataperson.getMemberNama() != null){
						pnama.setText(dataperson.getMemberNama());
					}else{pnama.setText("");}
					if(dataperson.getMemberAlias() != null){
						palias.setText(dataperson.getMemberAlias());
					}else{palias.setText("");}
					if(dataperson.getMemberStatus() != null){
						pstatus.setText(dataperson.getMemberStatus());
					}else{pstatus.setText("");}
					if(dataperson.getRegion() != null){
						pregion.setText(dataperson.getRegion());
					}else{pregion.setText("");}
					if(dataperson.getUkuranSeragam() != null){
						pseragam.setText(dataperson.getUkuranSeragam());
					}else{pseragam.setText("");}
					if(dataperson.getWilayah() != null){
						pwilayah.setText(dataperson.getWilayah());
					}else{pwilayah.setText("");}
					// Place of birth and birth date are tested with TextUtils.isEmpty, so a stored
					// empty string also ends up as "". The other text fields only test for null.
					if(!TextUtils.isEmpty(dataperson.getMemberTtlTempat())){
						ptempatlahir.setText(dataperson.getMemberTtlTempat());
					}else{ptempatlahir.setText("");}
					if(!TextUtils.isEmpty(dataperson.getMemberTtl())){
						ptgllahir.setText(dataperson.getMemberTtl());
					}else{ptgllahir.setText("");}
					//ptgllahir
					if(dataperson.getMemberTtl() !=  null){
						String dtStart = dataperson.getMemberTtl();
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
						if(!TextUtils.isEmpty(dtStart) && !dtStart.equalsIgnoreCase("null")){
							try {
									Date date = format.parse(dtStart);
									tgllahirkosong=false;
									tgllahir.setTime(date);
					                ptgllahir.setText(format.format(tgllahir.getTime()));
							} catch (ParseException e) {
								tgllahirkosong = true;
							    e.printStackTrace();
							}
						}else{
							tgllahirkosong = true;	
						}							
					}else{
						tgllahirkosong = true;
					}
					//jeniskelamin
					if(dataperson.getMemberKelamin() != null){
						// Only "LAKI-LAKI" or "PEREMPUAN", in any case, checks a radio button. Any
						// other stored value leaves both unchecked, and submit then rejects the
						// form until one is chosen.
						if (dataperson.getMemberKelamin().toUpperCase().equalsIgnoreCase("LAKI-LAKI")) {
							radiolaki.setChecked(true);
						}else if(dataperson.getMemberKelamin().toUpperCase().equalsIgnoreCase("PEREMPUAN")) {
							radioperempuan.setChecked(true);
						}
					}
					//ptlp1
					if(dataperson.getMemberHP() != null){
						ptlp1.setText(dataperson.getMemberHP());
					}else{ptlp1.setText("");}
					//ptlp2
					if(dataperson.getMemberHP2() != null){
						ptlp2.setText(dataperson.getMemberHP2());
					}else{ptlp2.setText("");}
					//pkotamudik1
					if(dataperson.getMemberKotaMudik() != null){
						pkotamudik1.setText(dataperson.getMemberKotaMudik());
					}else{pkotamudik1.setText("");}
					//pkotamudik2
					if(dataperson.getMemberKotaMudik2() != null){
						pkotamudik2.setText(dataperson.getMemberKotaMudik2());
					}else{pkotamudik2.setText("");}
					//pemail
					if(dataperson.getMemberEmail() != null){
						pemail.setText(dataperson.getMemberEmail());
					}else{pemail.setText("");}
					//pfb
					if(dataperson.getMemberFB() != null){
						pfb.setText(dataperson.getMemberFB());
					}else{pfb.setText("");}
					//pnopol1
					if(dataperson.getMemberPlatNo() != null){
						pnopol1.setText(dataperson.getMemberPlatNo());
					}else{pnopol1.setText("");}
					//type1
					if(dataperson.getTypeKendaraan() != null){
						ptypekendaraan1.setText(dataperson.getTypeKendaraan());
					}else{ptypekendaraan1.setText("");}
					//vptahunkendaraan1
					ptahunkendaraan1.setText(String.valueOf(dataperson.getTahunKeluaran()));
					//pnopol2
					if(dataperson.getMemberPlatNo2() != null){
						pnopol2.setText(dataperson.getMemberPlatNo2());
					}else{pnopol2.setText("");}
					//type2
					if(dataperson.getTypeKendaraan2() != null){
						ptypekendaraan2.setText(dataperson.getTypeKendaraan2());
					}else{ptypekendaraan2.setText("");}
					//vptahunkendaraan2
					ptahunkendaraan2.setText(String.valueOf(dataperson.getTahunKeluaran2()));
					//pnopol3
					if(dataperson.getMemberPlatNo3() != null){
						pnopol3.setText(dataperson.getMemberPlatNo3());
					}else{pnopol3.setText("");}
					//type3
					if(dataperson.getTypeKendaraan3() != null){
						ptypekendaraan3.setText(dataperson.getTypeKendaraan3());
					}else{ptypekendaraan3.setText("");}
					//vptahunkendaraan3
					ptahunkendaraan3.setText(String.valueOf(dataperson.getTahunKeluaran3()));
					//palamatktp
					if(dataperson.getMemberAlamat() != null){
						palamatktp.setText(dataperson.getMemberAlamat());
					}else{palamatktp.setText("");}
					//pdomisili
					if(dataperson.getMemberDomisili() != null){
						pdomisili.setText(dataperson.getMemberDomisili());
					}else{pdomisili.setText("");}
					//ppekerjaan
					if(dataperson.getMemberPekerjaan() != null){
						ppekerjaan.setText(dataperson.getMemberPekerjaan());
					}else{ppekerjaan.setText("");}	
					// Saved so that submit can tell whether the record is already in status 2.
					statusSubmit = dataperson.getStatusChange();
				}
			}
		}
		// Device ANDROID_ID, used by ClearIsi when it builds kodePiket.
		idMachine = Settings.Secure.getString(getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		// Re-parses the field's current text on each click so the picker opens on the date shown,
		// falling back to today when the text is empty or unreadable.
		ptgllahir.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String dtStart = ptgllahir.getText().toString();
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				if(!TextUtils.isEmpty(dtStart) && !dtStart.equalsIgnoreCase("null")){
					try {
							Date date = format.parse(dtStart);
							tgllahirkosong=false;
							tgllahir.setTime(date);
			                ptgllahir.setText(format.format(tgllahir.getTime()));
					} catch (ParseException e) {
						tgllahirkosong = true;
					    e.printStackTrace();
					}
				}else{
					tgllahirkosong = true;	
				}
				Calendar nows =  Calendar.getInstance();
				// now refers to the tgllahir object itself, not a copy. It is swapped for the
				// current time only when the date is missing or invalid.
				Calendar now =  tgllahir;
				if(tgllahirkosong){
					now = nows;
				}
				// Year, month (zero-based, as Calendar gives it) and day come from the chosen
				// calendar; hour and minute always come from the current time.
				dpd = DatePickerDialog.newInstance(PersonalActivity.this,
						now.get(Calendar.YEAR), // Initial year selection
						now.get(Calendar.MONTH), // Initial month selection
						now.get(Calendar.DAY_OF_MONTH),nows.get(Calendar.HOUR_OF_DAY),nows.get(Calendar.MINUTE),false);
				dpd.dateOnly(true);
				// Capping the picker at today keeps future birth dates from being chosen.
				dpd.setMaxDate(nows);
				dpd.show(getFragmentManager(), "Datepickerdialog");
			}
		});
	}

	/**
	 * With no admin extra, Submit is always shown. With one, it is shown when getNilai3 is "1" or
	 * when the user session's getNilai1 equals the admin's; sudahadamenu keeps the menu from being
	 * inflated twice when both hold. If neither holds, the menu stays empty, but true is still
	 * returned.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		if(isadmin != null){
			boolean sudahadamenu = false;
			if(isadmin.getNilai3() != null){
				if(isadmin.getNilai3().equalsIgnoreCase("1")){
					getMenuInflater().inflate(R.menu.menu_submit, menu);	
					sudahadamenu = true;
				}
			}
			if(session != null){
				if(session.getNilai1().equalsIgnoreCase(isadmin.getNilai1())){
					if(!sudahadamenu){
						getMenuInflater().inflate(R.menu.menu_submit, menu);
					}					
				}	
			}
		}else{
			getMenuInflater().inflate(R.menu.menu_submit, menu);	
		}
		return true;
	}	   
	 
	 /**
	  * Home closes the activity. Submit clears old errors, reads every field, stops at the first
	  * validation failure, and otherwise saves and sends the record.
	  */
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
		 if (item.getItemId() == android.R.id.home) {
			finish();
		 }else if (item.getItemId() == R.id.menuSubmit){
			// Clearing the errors first means only the error from this attempt is left showing.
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
			boolean cancel = false;
	        View focusView = null;
	        String jam = smp3.format(jamLaporan.getTime());
	        String vpid = pid.getText().toString();
		    String vpnama = pnama.getText().toString();		    
		    String vpalias = palias.getText().toString();
		    String vpwilayah = pwilayah.getText().toString();
		    String vpregion = pregion.getText().toString();
		    String vpstatus = pstatus.getText().toString();	    
		    String vptempatlahir = ptempatlahir.getText().toString();
		    String vptgllahir = ptgllahir.getText().toString();
		    // Stays empty when neither radio is checked, which the chain below reports on the
		    // gender label.
		    String vpjeniskelamin = "";
		    if (radiolaki.isChecked()) {
		    	vpjeniskelamin = "LAKI-LAKI";
		    }
		    else if(radioperempuan.isChecked()) {
		    	vpjeniskelamin = "PEREMPUAN";
		    }
		    String vptlp1 = ptlp1.getText().toString();
		    String vptlp2 = ptlp2.getText().toString();
		    String vpkotamudik1 = pkotamudik1.getText().toString();
		    String vpkotamudik2 = pkotamudik2.getText().toString();
		    String vpemail = pemail.getText().toString();
		    String vpseragam = pseragam.getText().toString();
		    String vpfb = pfb.getText().toString();
		    String vpnopol1 = pnopol1.getText().toString();
		    String vptypekendaraan1 = ptypekendaraan1.getText().toString();
		    String vptahunkendaraan1 = ptahunkendaraan1.getText().toString();
		    String vpnopol2 = pnopol2.getText().toString();
		    String vptypekendaraan2 = ptypekendaraan2.getText().toString();
		    String vptahunkendaraan2 = ptahunkendaraan2.getText().toString();
		    String vpnopol3 = pnopol3.getText().toString();
		    String vptypekendaraan3 = ptypekendaraan3.getText().toString();
		    String vptahunkendaraan3 = ptahunkendaraan3.getText().toString();
		    String vpalamatktp = palamatktp.getText().toString();
		    String vpdomisili = pdomisili.getText().toString();
		    String vppekerjaan = ppekerjaan.getText().toString();
		    
		    // Each check also tests !cancel, but because they form one else-if chain only the
		    // first empty required field in this order, or the first vehicle year that is not a
		    // whole number of up to nine digits, gets an error and the focus. Second phone,
		    // second home town, Facebook, vehicles 2 and 3, job, uniform size and wilayah may be
		    // left empty.
		    if(TextUtils.isEmpty(vpid) && !cancel){
	            pid.setError("Must Fill");
	            focusView = pid;
	            cancel = true;
		    }else if (TextUtils.isEmpty(vpnama) && !cancel) {
		            pnama.setError("Must Fill");
		            focusView = pnama;
		            cancel = true;
		    }else if(TextUtils.isEmpty(vpalias) && !cancel){
	            palias.setError("Must Fill");
	            focusView = palias;
	            cancel = true;
		    }else if(TextUtils.isEmpty(vpstatus) && !cancel){
	            pstatus.setError("Must Fill");
	            focusView = pstatus;
	            cancel = true;
		    }else if(TextUtils.isEmpty(vpregion) && !cancel){
	            pregion.setError("Must Fill");
	            focusView = pregion;
	            cancel = true;
		    }else if(TextUtils.isEmpty(vptempatlahir) && !cancel){
		            ptempatlahir.setError("Must Fill");
		            focusView = ptempatlahir;
		            cancel = true;
			    }else if(TextUtils.isEmpty(vptgllahir) && !cancel){
		            ptgllahir.setError("Must Fill");
		            focusView = ptgllahir;
		            cancel = true;
			    }else if(TextUtils.isEmpty(vpjeniskelamin) && !cancel){
		            jeniskelaminradio.setError("Must Fill");
		            focusView = jeniskelaminradio;
		            cancel = true;
			    }else if(TextUtils.isEmpty(vptlp1) && !cancel){
		            ptlp1.setError("Must Fill");
		            focusView = ptlp1;
		            cancel = true;
			    }else if(TextUtils.isEmpty(vpkotamudik1) && !cancel){
		            pkotamudik1.setError("Must Fill");
		            focusView = pkotamudik1;
		            cancel = true;
			    }else if(TextUtils.isEmpty(vpemail) && !cancel){
		            pemail.setError("Must Fill");
		            focusView = pemail;
		            cancel = true;
			    }else if(TextUtils.isEmpty(vpnopol1) && !cancel){
		            pnopol1.setError("Must Fill");
		            focusView = pnopol1;
		            cancel = true;
			    }else if(TextUtils.isEmpty(vptypekendaraan1) && !cancel){
		            ptypekendaraan1.setError("Must Fill");
		            focusView = ptypekendaraan1;
		            cancel = true;
			    }else if(TextUtils.isEmpty(vptahunkendaraan1) && !cancel){
		            ptahunkendaraan1.setError("Must Fill");
		            focusView = ptahunkendaraan1;
		            cancel = true;
			    }else if(!vptahunkendaraan1.matches("\\d{1,9}") && !cancel){
		            ptahunkendaraan1.setError("Must Be A Number");
		            focusView = ptahunkendaraan1;
		            cancel = true;
			    }else if(!vptahunkendaraan2.matches("\\d{0,9}") && !cancel){
		            ptahunkendaraan2.setError("Must Be A Number");
		            focusView = ptahunkendaraan2;
		            cancel = true;
			    }else if(!vptahunkendaraan3.matches("\\d{0,9}") && !cancel){
		            ptahunkendaraan3.setError("Must Be A Number");
		            focusView = ptahunkendaraan3;
		            cancel = true;
			    }else if(TextUtils.isEmpty(vpalamatktp) && !cancel){
		            palamatktp.setError("Must Fill");
		            focusView = palamatktp;
		            cancel = true;
			    }else if(TextUtils.isEmpty(vpdomisili) && !cancel){
		            pdomisili.setError("Must Fill");
		            focusView = pdomisili;
		            cancel = true;
			    }		
		    
		    // focusView is set whenever cancel is, so it is non-null here.
		    if(cancel) {
				// There was an error; focus the first
				// form field with an error.
				focusView.requestFocus();
		    } else {
		    	 // Hides the keyboard before the progress dialog appears, using the window token
		    	 // of whichever view has focus.
		    	 this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				 View view = this.getCurrentFocus();
		         if (view != null) { 
		             InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		             imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		         }
				pDialog = new ProgressDialog(this);
				pDialog.setMessage("Submit Data Ke Server ...");		
				// The dialog cannot be cancelled, so the user waits until the task finishes and
				// closes the activity.
				pDialog.setCancelable(false);
				pDialog.show();		
				
				// For example, a record loaded with status 0 is sent as 1 and goes through
				// UpdateUserToServer, while one loaded with 2 stays 2 and goes through
				// UpdateUserToServerNew.
				if(statusSubmit != 2){
					dataperson.setStatusChange(1);
				}
				// The member id is only checked for emptiness; it is not copied back into the
				// record.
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
				// The year fields were checked above to hold only digits, at most nine, so they
				// parse.
				dataperson.setTahunKeluaran(Integer.valueOf(vptahunkendaraan1));
				dataperson.setMemberPlatNo2(vpnopol2);
				dataperson.setTypeKendaraan2(vptypekendaraan2);
				// An empty second or third year leaves the record's earlier value for that vehicle
				// unchanged rather than clearing it.
				if (!TextUtils.isEmpty(vptahunkendaraan2)) {
					dataperson.setTahunKeluaran2(Integer.valueOf(vptahunkendaraan2));	
				}
				dataperson.setMemberPlatNo3(vpnopol3);
				dataperson.setTypeKendaraan3(vptypekendaraan3);
				if (!TextUtils.isEmpty(vptahunkendaraan3)) {
					dataperson.setTahunKeluaran3(Integer.valueOf(vptahunkendaraan3));
				}
				dataperson.setMemberAlamat(vpalamatktp);
				dataperson.setMemberDomisili(vpdomisili);	
				dataperson.setMemberPekerjaan(vppekerjaan);
				dataperson.setUkuranSeragam(vpseragam);
				// The activity closes when the task reports back, whatever the outcome.
				matikan = new AsyncSubmit().execute();			
		    }
			return true;
		 }
	    return super.onOptionsItemSelected(item);
	 }
	 
	 /**
	  * Sends the edited record off the UI thread. hasil is set in doInBackground and read in
	  * onPostExecute, which AsyncTask runs in that order.
	  */
	 public class AsyncSubmit extends AsyncTask<Void, Void, Void> {    
		 boolean hasil = false;
	     private mSession sessionUpdate;
	     @Override
	     protected void onPreExecute() {
	         super.onPreExecute();
	     }	
	     @Override
	     protected void onPostExecute(Void result) {
	        // hasil stays false unless the chosen server call returned true, so any failed call
	        // shows the longer "send later" toast.
	        if(hasil){
	        	Toast.makeText(getApplicationContext(),"Data Successesfully Submited",Toast.LENGTH_SHORT).show();
	        }else{
	        	Toast.makeText(getApplicationContext(),"Can Communcate With Server,Data Will Send Later..",Toast.LENGTH_LONG).show();
	        }
	        if (pDialog != null) {
	 			pDialog.dismiss();
	 		}
	        // finish runs on both success and failure, so the form is not left open for a retry.
	        finish();
	        super.onPostExecute(result);
	     }
	
	     @Override
	     protected Void doInBackground(Void... params) {
	    	 // The status value set on submit decides which server update is used.
	    	 if(dataperson.getStatusChange() == 2){
	    		 if(syncdata.UpdateUserToServerNew(dataperson)){
	 	    		 hasil = true;	
	 	    	 }
	    	 }else{
	    		 if(syncdata.UpdateUserToServer(dataperson)){
	 	    		 hasil = true;	
	 	    	 }  
	    	 }	 
	         return null;
	     }
	 }
	 
	 /**
	  * Builds kodePiket as userlogin, then idMachine, then "_", then a yyyyMMddHHmmss stamp of the
	  * current time, and resets the birth date to now through setTanggal.
	  */
	 void ClearIsi(){
		Calendar jam = Calendar.getInstance();
		kodePiket = userlogin + idMachine + "_" +smp2.format(jam.getTime()); 
		setTanggal(jam.get(Calendar.YEAR),jam.get(Calendar.MONTH),jam.get(Calendar.DAY_OF_MONTH),jam.get(Calendar.HOUR_OF_DAY),jam.get(Calendar.MINUTE),jam.get(Calendar.SECOND));
	}
	 
	 /**
	  * Sets a fresh calendar to the given fields and makes it the new tgllahir, so the next picker
	  * opens on that day. The field shows it as yyyy-MM-dd; monthOfYear is zero-based as in
	  * Calendar, so 4 is shown as "05".
	  */
	 @SuppressLint("SetTextI18n")
	 void setTanggal(int year,int monthOfYear, int dayOfMonth,int hourOfDay,int minute,int second){
		   Calendar cal = Calendar.getInstance();
		   String h,m,s;		   
		   if(hourOfDay < 10){
			   h = "0"+hourOfDay;
		   }else{h=""+hourOfDay;}	   
		   if(minute < 10){
			   m = "0"+minute;
		   }else{m=""+minute;}
		   if(second < 10){
			   s = "0"+second;
		   }else{s=""+second;}		   
		   String dataflow = year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
		   SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
		   try{
			   cal.set(year, monthOfYear, dayOfMonth,hourOfDay,minute,second);
		   }catch(Exception e){
		   }
		   tgllahir = cal;
		   ptgllahir.setText(sdf.format(tgllahir.getTime()));
	}
	 
	 /**
	  * Picker callback: records the picked moment in jamLaporan, then updates the birth date and
	  * its text.
	  */
	 @Override
	 public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,int hourOfDay, int minute,int second) {
	     jamLaporan.set(year, monthOfYear, dayOfMonth,hourOfDay, minute, second);
	     setTanggal(year,monthOfYear,dayOfMonth,hourOfDay, minute, second);
	 }
	 	 
	 /**
	  * On the Done action it hides the keyboard for that view and consumes the event; any other
	  * action returns false so that normal handling goes on.
	  */
	 class DoneOnEditorActionListener implements OnEditorActionListener {
		    @Override
		    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		        if (actionId == EditorInfo.IME_ACTION_DONE) {
		            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		            return true;
		        }
		        return false;
		    }
	}
	 
	 /**
	  * Only request code 0 is checked, testing that the first two results were granted; other
	  * codes leave the switch at once.
	  */
	 @Override
	 public void onRequestPermissionsResult(int requestCode,
	   String permissions[], int[] grantResults) {
	  switch (requestCode) {		  
		  case 0:
			  if (grantResults.length > 0
	                  && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
	            }
	   break;
	  }
	 }
}
