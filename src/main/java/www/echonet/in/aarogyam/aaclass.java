/*
 * Loads a list of items from a SOAP web service into a spinner, fetches the text of a chosen item
 * and shows it, and saves each fetched text to a file named after its item so it can be read back
 * later without the service. onCreate shows a loading dialog and starts getdatafromweb. The radio
 * group refills the spinner either from the service or from the file names in the saved-data
 * folder. Choosing an online item, or pressing btnu, sets the shared field subjectx and starts
 * gettextdatafromweb, whose onPostExecute shows the reply and then calls writeToFile. The tasks
 * share the activity's dialog, progress bar, spinner and text view, and subjectx must be set
 * before each text task is created because the task copies it then.
 */
package www.echonet.in.aarogyam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class aaclass extends Activity {
	/**
	 * arylist is replaced by getdatafromweb in the background and bound to the spinner in its
	 * onPostExecute; msg and errored carry that task's failure from the background thread to the
	 * UI thread.
	 */
	ArrayList<String> arylist = new ArrayList<String>();
	String msg = null;
	String subjectx = null;
	Dialog dialog;
	Dialog dialogyesno;
	Boolean errored;
	ProgressBar progressBar1;
	Boolean loginStatus;
	int cnt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aapage);
		final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		RadioButton rbonline = (RadioButton) findViewById(R.id.rbonline);
		RadioButton rboffline = (RadioButton) findViewById(R.id.rboffline);
		// errored starts false so the first list fetch shows a toast only if it fails.
		errored = loginStatus = false;
		dialog = new Dialog(aaclass.this);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle("Loading ......");
		// The dialog is shown before the task starts; getdatafromweb's onPostExecute dismisses it.
		dialog.show();
		getdatafromweb task = new getdatafromweb();
		task.execute();

		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Each check change stores a new dialog in the shared field, so the later
						// dismiss closes this newest one.
						dialog = new Dialog(aaclass.this);
						dialog.setContentView(R.layout.dialog);
						dialog.setTitle("Loading ......");
						RadioButton rbonline = (RadioButton) findViewById(checkedId);
						
						// The mode is chosen by the checked button's label: "On-line" runs the
						// list fetch in the background, and any other label reads the folder at
						// once on the UI thread, where filllistwithfile dismisses the dialog
						// itself.
						if (rbonline.getText().equals("On-line")) {
							dialog.show();
							getdatafromweb task = new getdatafromweb();
							task.execute();
							
						} else {
							dialog.show();
							filllistwithfile();

						}
					}
				});

		Button btnu = (Button) findViewById(R.id.btnu);
		btnu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TextView textView = (TextView) findViewById(R.id.txt);
				
				textView.setText("");
				Spinner spitem=(Spinner)findViewById(R.id.spitem);
				// an empty list, left by a failed first load, has nothing to fetch
				if (spitem.getSelectedItem() == null)
					return;
				// This is set before execute because the task copies the field when it is created.
				subjectx=spitem.getSelectedItem().toString();
				
				gettextdatafromweb task = new gettextdatafromweb();
				task.execute();
			}
		});

		Button btnl = (Button) findViewById(R.id.btnl);
		btnl.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});// closing the setOnClickListener method

		Button btnk = (Button) findViewById(R.id.btnk);
		btnk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
		Button btnad = (Button) findViewById(R.id.btnad);
		btnad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Any exception from starting the view intent, such as no app to open the
					// link, is dropped with no message.
					String url = "https://www.sample-host.example";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Saves what the text view shows, not the reply itself, so the caller must set the text first;
	 * a null name skips the write.
	 */
	private void writeToFile(String exportFileName) throws IOException {
		TextView tx = (TextView) findViewById(R.id.txt);
		String datax = tx.getText().toString();

		if (exportFileName != null && datax != null) {
			// The directory is created on the first save. The file is named after the item whose
			// text was fetched.
			File dir = new File(webservice.DATASUBDIRECTORYTWO);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(dir, exportFileName);
			file.createNewFile();

			// getBytes uses the platform default charset, which the file reader in
			// filllistwithfile also uses.
			ByteBuffer buff = ByteBuffer.wrap(datax.getBytes());
			// Opening a FileOutputStream truncates an existing file, so a new fetch replaces the
			// saved copy; createNewFile above has no effect when the file is already there.
			FileChannel channel = new FileOutputStream(file).getChannel();
			try {
				channel.write(buff);
			} finally {
				if (channel != null)
					channel.close();
			}
		}
	}

	private void sharetext() {
		Spinner spitem = (Spinner) findViewById(R.id.spitem);
		// String.valueOf turns an empty spinner's null selection into the text "null" rather than
		// throwing.
		String exportFileName = String.valueOf(spitem.getSelectedItem());
		TextView tx = (TextView) findViewById(R.id.txt);
		// The shared text is the shown text plus a link line; the item name is both the subject
		// and the chooser title.
		String datax = tx.getText().toString() + "\n" + "https://www.sample-host.example/m_index.htm";

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, exportFileName);
		shareIntent.putExtra(Intent.EXTRA_TEXT, datax);
		startActivity(Intent.createChooser(shareIntent, exportFileName));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without adding items leaves the options menu empty.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds the offline list: the "Select Item" placeholder at position 0, then one entry per
	 * file in the saved-data folder, in the order listFiles returns them, which is not sorted.
	 */
	private void filllistwithfile() {
		final Spinner spitem;
		final ArrayList<String> myList = new ArrayList<String>();
		final ArrayAdapter<String> dataAdapter;

		myList.add("Select Item");
		File yourDir = new File(webservice.DATASUBDIRECTORYTWO);
		File[] list = yourDir.listFiles();

		// listFiles() returns null when the folder does not exist yet
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				myList.add(list[i].getName());
			}
		}

		dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, myList);
		spitem = (Spinner) findViewById(R.id.spitem);
		spitem.setAdapter(dataAdapter);

		// Dismisses the dialog that the radio listener showed before calling this method.
		dialog.dismiss();
		spitem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {
						String snx = String.valueOf(spitem.getSelectedItem());
						TextView txt = (TextView) findViewById(R.id.txt);
						txt.setText("");
						txt.setText("");
						// The offline placeholder has no leading space, so an exact match is
						// enough here.
						if (!snx.equals("Select Item")) {
							StringBuilder text = new StringBuilder();
							Spinner spinSubjectItem = (Spinner) findViewById(R.id.spitem);
							subjectx = spinSubjectItem.getSelectedItem().toString();
							String filename = webservice.DATASUBDIRECTORYTWO + "/"
									+ subjectx;
							txt.setText("");

							File f1 = new File(filename);
							BufferedReader br = null;
							try {
								// fails early when the saved file is missing
								InputStream fIn = new FileInputStream(
										filename);
								fIn.close();

								br = new BufferedReader(new FileReader(f1));
								String line;
							
								// Every line gets a '\n' appended, so a file without a final
								// newline is shown with one.
								while ((line = br.readLine()) != null) {
									text.append(line);
									text.append('\n');
								}
								br.close();
							} catch (IOException e) {
								Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
							}
							// After an IOException this shows whatever was read before the
							// failure, which is empty if nothing was.
							txt.setText(text.toString());
						}
					}

					public void onNothingSelected(AdapterView<?> parentView) {
					}
				});
	}

	/**
	 * Starts one text task per spinner position, the placeholder included; with " Select Item",
	 * "A" and "B" this starts three tasks. Each task copies subjectx when created, so each asks
	 * for its own item, and each onPostExecute refills the text view before saving it.
	 */
	private void writeToFileallitem() throws IOException {
		int x;
		Spinner spitem = (Spinner) findViewById(R.id.spitem);
		int totalitem = spitem.getAdapter().getCount();
		for (x = 0; x < totalitem; x++) {
			String exportFileName = spitem.getItemAtPosition(x).toString();
			subjectx = exportFileName;
			gettextdatafromweb task = new gettextdatafromweb();
			task.execute();

			TextView txt = (TextView) findViewById(R.id.txt);
			txt.setText("");
		}

	}

	/**
	 * Calls fillsubjectitem with no parameters and reads the reply as nested objects: the first
	 * property of the response is a table, each of its properties is a row, and every field of
	 * every row becomes a spinner entry.
	 */
	public class getdatafromweb extends AsyncTask<String, Void, Void> {
		private static final String URL = "https://www.sample-host.example/aarogyam.asmx";
		private static final String NAMESPACE = "https://www.sample-host.example/";
		private static final String SOAP_ACTION = "https://www.sample-host.example/";
		String webmethod = "fillsubjectitem";

		@Override
		protected Void doInBackground(String... arg0) {

			SoapObject request = new SoapObject(NAMESPACE, webmethod);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			try {
				androidHttpTransport.call(SOAP_ACTION + webmethod, envelope);
				SoapObject tables = (SoapObject) envelope.getResponse();
				cnt = tables.getPropertyCount();
				SoapObject tablex = (SoapObject) tables.getProperty(0);
				// cnt ends as the number of rows in the first table; any further tables in the
				// response are not read. Two rows with one field each give " Select Item", then
				// the two fields.
				cnt = tablex.getPropertyCount();
				SoapObject body = (SoapObject) tablex
						.getProperty(0);
				// A new list is filled only after the call returns, so a repeat fetch replaces the
				// entries instead of adding to them, and the spinner's adapter keeps its own list
				// meanwhile. The leading space is why the online listener trims before comparing.
				arylist = new ArrayList<String>();
				arylist.add(" Select Item");
				for (Integer i = 0; i < cnt; i++) {
					
					SoapObject bodyx = (SoapObject) tablex.getProperty(i);
					int countx=bodyx.getPropertyCount();
					for (Integer g = 0; g < countx; g++) {
						arylist.add(bodyx.getProperty(g).toString());
					}
				}
			} catch (Exception e) {
				// A failure before the new list leaves the previous one. A failure inside the loop
				// leaves a partial one. Either way onPostExecute still binds arylist, and shows msg.
				msg = "Check Internet";
				errored = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
			progressBar1.setVisibility(View.INVISIBLE);
			try {
				final Spinner spitem;
				final ArrayAdapter<String> dataAdapter;

				dataAdapter = new ArrayAdapter<String>(aaclass.this,
						android.R.layout.simple_list_item_1, arylist);
				spitem = (Spinner) findViewById(R.id.spitem);
				spitem.setAdapter(dataAdapter);

				dialog.dismiss();
				// btnfill is relabelled and wired to run the list fetch again; the new task
				// rebinds the spinner and this listener.
				final Button btnfill = (Button) findViewById(R.id.btnfill);
				btnfill.setText("Select Item");
				btnfill.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						getdatafromweb task = new getdatafromweb();
						task.execute();

					}
				});
				spitem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							public void onItemSelected(
									AdapterView<?> parentView,
									View selectedItemView, int position,
									long id) {
								String snx = String.valueOf(spitem
										.getSelectedItem());
								TextView txt = (TextView) findViewById(R.id.txt);
								txt.setText("");

								// the placeholder entry is added with a leading space
								if (snx.trim().equals("Select Item"))
									Toast.makeText(getApplicationContext(),"Select Item", Toast.LENGTH_LONG).show();
								else {
									// The item is copied into subjectx before the task is created,
									// since the task reads it at construction.
									subjectx = String.valueOf(spitem.getSelectedItem());
									gettextdatafromweb task = new gettextdatafromweb();
									task.execute();
								}
							}

							public void onNothingSelected(
									AdapterView<?> parentView) {
							}
						});

			} catch (Exception e) {
				// A failure while binding only sets msg; the toast below appears only when
				// doInBackground set errored.
				msg = "Check Internet";
			}
			if (errored) {
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
				// errored is reset so the next list fetch starts with no failure flagged.
				errored = false;
			}
		}

		@Override
		protected void onPreExecute() {
			progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
			// Both task types show and hide the same bar, so whichever finishes first hides it
			// even while another task is running.
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

	}

	/**
	 * Sends subjectx as a string parameter named "subjectx" to getfileassubjectitem and expects a
	 * single primitive string as the reply.
	 */
	public class gettextdatafromweb extends AsyncTask<String, Void, Void> {
		private static final String URL = "https://www.sample-host.example/aarogyam.asmx";
		private static final String NAMESPACE = "https://www.sample-host.example/";
		private static final String SOAP_ACTION = "https://www.sample-host.example/";
		String webmethod = "getfileassubjectitem";
		// Each task keeps the item it was created for, its reply and whether the call failed.
		String subjectx = aaclass.this.subjectx, replystring;
		/**
		 * This flag belongs to the task and hides the activity's errored, so a failed text fetch
		 * never changes what the list task reports.
		 */
		Boolean errored = false;

		@Override
		protected Void doInBackground(String... arg0) {

			SoapObject request = new SoapObject(NAMESPACE, webmethod);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			PropertyInfo filesn = new PropertyInfo();
			filesn.setName("subjectx");
			// subjectx was copied when the task was created, so callers set it before that.
			filesn.setValue(subjectx);
			filesn.setType(String.class);
			request.addProperty(filesn);

			envelope.setOutputSoapObject(request);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			// The "-" default is always replaced, by the reply on success or by "Check Internet"
			// on any failure.
			replystring = "-";
			try {
				androidHttpTransport.call(SOAP_ACTION + webmethod, envelope);

				// A reply that is not a SoapPrimitive throws ClassCastException here, which the
				// catch treats as a failed call.
				SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

				replystring = response.toString();
			} catch (Exception e) {

				replystring = "Check Internet";
				errored = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
			progressBar1.setVisibility(View.INVISIBLE);
			try {
				TextView txt = (TextView) findViewById(R.id.txt);
				// The "File Not Exist" reply, compared ignoring case, skips saving. A failed call
				// shows "Check Internet" and keeps the saved copy. Every other string is shown
				// and then written by writeToFile.
				if (replystring.equalsIgnoreCase("File Not Exist")) {
					txt.setText("");
				} else {
					txt.setText(replystring);
					// write file
					try {
						// A failed call shows "Check Internet" in the text view but skips the
						// write, so the saved copy of the item is kept.
						if (!errored)
							writeToFile(subjectx);
					} catch (IOException e) {
						// The IOException from creating or writing the file is shown as a toast,
						// leaving the fetched text on screen.
						Toast.makeText(getApplicationContext(),
								e.getMessage().toString(), Toast.LENGTH_LONG)
								.show();
					}
				}

			} catch (Exception e) {
				// Any other exception while showing or saving leaves the text view as it was.
				replystring = "Check Internet";
				TextView txt = (TextView) findViewById(R.id.txt);
			}
			if (errored) {
				errored = false;
			}
		}

		@Override
		protected void onPreExecute() {
			progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

	}
}
