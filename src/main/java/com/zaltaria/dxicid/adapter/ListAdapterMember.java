/*
 * Shows member sessions as list rows and lets the caller narrow or reorder them in place. The
 * constructor keeps the caller's list as the displayed list and copies it into a snapshot. filter
 * rebuilds the displayed list from that snapshot, while the sort methods reorder only the
 * displayed list. Each change calls notifyDataSetChanged so the attached view redraws.
 */
package com.zaltaria.dxicid.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltaria.dxicid.R;
import com.zaltaria.dxicid.databases.mDB;
import com.zaltaria.dxicid.model.mSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ListAdapterMember extends BaseAdapter {
	Context mContext;
	LayoutInflater inflater;
	/**
	 * Displayed rows, held by reference: filter clears and refills the caller's own list object.
	 */
	private List<mSession> memberlist = null;
	/**
	 * Full snapshot taken once at construction; it is the source for every filter pass and is
	 * never sorted.
	 */
	private ArrayList<mSession> arraylist;
	private mDB datas;
	Date sekarang;
	Calendar cal = Calendar.getInstance();
	SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	SimpleDateFormat smp1 = new SimpleDateFormat("yyyy-MM-dd");
	String tanggal;
	/**
	 * Delegates to the two-argument constructor, which builds the snapshot.
	 */
	public ListAdapterMember(Context context, int resourceId, List<mSession> items) {
		this(context, items);
		tanggal = smp1.format(cal.getTime());
	}
	@Override
	public int getCount() {
		return memberlist.size();
	}

	@Override
	public mSession getItem(int position) {
		return memberlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids shift whenever filter or a sort changes the order.
		return position;
	}

	public ListAdapterMember(Context context, List<mSession> memberlist) {
		mContext = context;
		this.memberlist = memberlist;
		inflater = LayoutInflater.from(mContext);
		// Copied rather than aliased so that clearing memberlist in filter cannot empty the
		// source.
		this.arraylist = new ArrayList<mSession>();
		this.arraylist.addAll(memberlist);
		tanggal = smp1.format(cal.getTime());
	}

	@SuppressLint("DefaultLocale") @Override
	public View getView(final int position, View view, ViewGroup parent) {
		View v = view;
		// A recycled row is reused as is; its fields are overwritten below, so no stale text
		// survives.
		if (v == null) {
			LayoutInflater vi = LayoutInflater.from(mContext);
			v = vi.inflate(R.layout.detail_member_status, null);
		}

		mSession p = getItem(position);

		if (p != null) {
			TextView nama = (TextView) v.findViewById(R.id.dlokasinama);
			TextView level = (TextView) v.findViewById(R.id.dlokasilevel);
			TextView tgl = (TextView) v.findViewById(R.id.dlokasitgl);
			ImageView imgv = (ImageView)v.findViewById(R.id.dlokasistatusimage);
			TextView status = (TextView) v.findViewById(R.id.dlokasistatus);
			

			// Status text is always drawn black, and the avatar drawable is the fallback image.
			int warnastatus = Color.BLACK;
			int imagestatus = R.drawable.ic_avatar;

			if (nama != null) {
				nama.setText(p.getMemberNama());
			}
			
			if (level != null) {
				level.setText(p.getIdMember()+ " / " + p.getMemberPlatNo());
			}
			
			if (tgl != null) {
				tgl.setText(p.getRegion() + " / " +  p.getWilayah());
			}
			
			if (imgv !=null){
				 // A picture byte array is decoded to a bitmap on every bind; with no picture the
				 // default avatar is shown.
				 if (p.getPicture() != null) {
					 imgv.setImageBitmap(BitmapFactory.decodeByteArray(p.getPicture(), 0, p.getPicture().length));
				 } else {
					 imgv.setImageResource(imagestatus);
				 } 
			}

			if (status != null) {
				status.setText(p.getMemberStatus());
				status.setTextColor(warnastatus);
			}
		}
		return v;
	}

	// Substring match on name, id, plate, region and area; status must match exactly
	public void filter(String charText) {
		// The query is lowercased once, and each field is lowercased the same way before
		// comparing.
		charText = charText.toLowerCase(Locale.getDefault());
		memberlist.clear();
		// An empty query restores every snapshot entry in its original construction order,
		// dropping any earlier sort.
		if (charText.length() == 0) {
			memberlist.addAll(arraylist);
		} else {
			for (mSession wp : arraylist) {
				// Null fields become empty strings, so they can only match an empty query, which
				// never reaches this loop.
				String nama = "";
				String idmember = "";
				String platNo = "";
				String region = "";
				String wilayah = "";
				String status = "";
				if (wp.getMemberNama() != null) {
					nama = wp.getMemberNama();
				}
				if (wp.getIdMember() != null) {
					idmember = wp.getIdMember();
				}
				if (wp.getMemberPlatNo() != null) {
					platNo = wp.getMemberPlatNo();
				}
				if (wp.getRegion() != null) {
					region = wp.getRegion();
				}
				if (wp.getWilayah() != null) {
					wilayah = wp.getWilayah();
				}
				if (wp.getMemberStatus() != null) {
					status = wp.getMemberStatus();
				}

				// For example, the query "B 12" becomes "b 12" and matches plate "B 1234 XY",
				// while status "Aktif" matches only the whole query "aktif".
				if (nama.toLowerCase(Locale.getDefault()).contains(charText)
						|| idmember.toLowerCase(Locale.getDefault()).contains(charText)
						|| platNo.toLowerCase(Locale.getDefault()).contains(charText)
						|| region.toLowerCase(Locale.getDefault()).contains(charText)
						|| wilayah.toLowerCase(Locale.getDefault()).contains(charText)
						|| status.toLowerCase(Locale.getDefault()).equalsIgnoreCase(charText)
						) {
					memberlist.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Sorts the rows currently shown by id, case-insensitively; for descending, the comparator
	 * swaps its arguments instead of negating the result.
	 */
	public void SortByID(final boolean asc) {
		Collections.sort(memberlist, new Comparator<mSession>() {
			@Override
			public int compare(mSession lhs, mSession rhs) {
				return asc ? lhs.getIdMember().compareToIgnoreCase(rhs.getIdMember()) : rhs.getIdMember().compareToIgnoreCase(lhs.getIdMember());
			}
		});
		notifyDataSetChanged();
	}
	
	/**
	 * Same scheme as SortByID, applied to the member name.
	 */
	public void SortByName(final boolean asc) {
		Collections.sort(memberlist, new Comparator<mSession>() {
			@Override
			public int compare(mSession lhs, mSession rhs) {
				return asc ? lhs.getMemberNama().compareToIgnoreCase(rhs.getMemberNama()) : rhs.getMemberNama().compareToIgnoreCase(lhs.getMemberNama());
			}
		});
		notifyDataSetChanged();
	}
}
