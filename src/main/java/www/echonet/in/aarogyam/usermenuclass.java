/*
 * Menu shown after a member logs in. It reads the user's details from the launching intent's
 * extras and opens the entry or edit screens with them. The details are copied into the COL_
 * fields once in onCreate and reused by every button. The two entry buttons forward the full set,
 * while the two edit buttons forward only uid.
 */
package www.echonet.in.aarogyam;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class usermenuclass extends Activity {

	SQLiteDatabase database = null;

	String dbName = "servicedatabase";

	String tableName = "custable", COL_uid = "uid", COL_pwd = "pwd",
			COL_email = "email", COL_mobile = "mobile",
			COL_addressx = "addressx", COL_remark = "New Request", ipx = "ipx",
			datex = "datex";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.usermenupage);

		TextView txtwelcome = (TextView) findViewById(R.id.txtwelcome);

		// getExtras returns null when the intent carries no extras, so this activity expects to be
		// started with a bundle, as the login screen does.
		Bundle buid = getIntent().getExtras();
		// A key missing from the bundle gives null; from the login screen only uid, pwd, ipx and
		// datex arrive, so email, mobile and addressx stay null.
		COL_uid = (String) buid.getCharSequence("uid");
		COL_pwd = (String) buid.getCharSequence("pwd");
		COL_email = (String) buid.getCharSequence("email");
		COL_mobile = (String) buid.getCharSequence("mobile");
		COL_addressx = (String) buid.getCharSequence("addressx");
		// The second argument is returned when the key is absent, so a login without remark keeps
		// 'New Request'.
		COL_remark = (String) buid.getCharSequence("remark", COL_remark);

		ipx = (String) buid.getCharSequence("ipx");
		datex = (String) buid.getCharSequence("datex");

		txtwelcome.setText(" Welcome : " + COL_uid);

		Button btnask = (Button) findViewById(R.id.btnask);
		btnask.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Forwards every detail read in onCreate, including any nulls, to the entry
				// screen.
				Bundle b = new Bundle();

				b.putString("uid", COL_uid);
				b.putString("pwd", COL_pwd);
				b.putString("email", COL_email);
				b.putString("mobile", COL_mobile);
				b.putString("addressx", COL_addressx);
				b.putString("remark", COL_remark);
				// Both entry buttons send the same 'need' value.
				b.putString("need", "Ask for Service");

				b.putString("ipx", ipx);
				b.putString("datex", datex);

				Intent intObj = new Intent(usermenuclass.this,
						dataentryclass.class);
				intObj.putExtras(b);
				startActivity(intObj);
			}
		});

		Button btnchangepwd = (Button) findViewById(R.id.btnchangepwd);
		btnchangepwd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

			}
		});

		Button btnedit = (Button) findViewById(R.id.btnedit);
		btnedit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The edit screens receive only uid.
				Intent intObj = new Intent(usermenuclass.this,
						editdataclass.class);
				Bundle b = new Bundle();
				b.putString("uid", COL_uid);
				intObj.putExtras(b);
				startActivity(intObj);
			}
		});

		
		Button btnsaveitem = (Button) findViewById(R.id.btnsaveitem);
		btnsaveitem.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Bundle b = new Bundle();

				b.putString("uid", COL_uid);
				b.putString("pwd", COL_pwd);
				b.putString("email", COL_email);
				b.putString("mobile", COL_mobile);
				b.putString("addressx", COL_addressx);
				b.putString("remark", COL_remark);
				b.putString("need", "Ask for Service");

				b.putString("ipx", ipx);
				b.putString("datex", datex);

				Intent intObj = new Intent(usermenuclass.this,
						dataentryclassitem.class);

				intObj.putExtras(b);
				startActivity(intObj);
			}
		});
		
		Button btnedititem = (Button) findViewById(R.id.btnedititem);
		btnedititem.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(usermenuclass.this,
						editdataclassitem.class);
				Bundle b = new Bundle();
				b.putString("uid", COL_uid);
				intObj.putExtras(b);
				startActivity(intObj);
			}
		});
	}

}
