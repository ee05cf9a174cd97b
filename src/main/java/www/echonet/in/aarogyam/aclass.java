/*
 * Loads a list of items from a SOAP service, or from the names of files saved in a local
 * directory, into the spinner spitem. The first entry is always the placeholder "Select Disorder".
 * Choosing a real entry shows its text in txt. Online, the text is fetched by gettextdatafromweb
 * and saved under the entry's name through writeToFile; offline, the saved file is read back. The
 * field subjectx carries the chosen name to each text task, arylist carries the fetched list to
 * the UI thread, and dialog is shown before each list load and dismissed once the spinner is
 * filled. onCreate also starts a storage permission check suited to the SDK level.
 */
package www.echonet.in.aarogyam;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class aclass extends Activity 
{ 
   /**
    * Entries for the spinner. On success getdatafromweb builds a fresh list and swaps it in;
    * onPostExecute wraps it in a new adapter.
    */
   ArrayList<String> arylist = new ArrayList<String>();  
   /**
    * dialog is recreated before each list load; the online path dismisses it in
    * getdatafromweb.onPostExecute and the offline path in filllistwithfile.
    */
   Dialog dialog,dialogyesno;
   /**
    * Set by getdatafromweb on its worker thread; it ends as the row count of the first table and
    * bounds the parsing loop.
    */
   int cnt;
   Boolean loginStatus; 
   String msg = null; 
   ProgressBar progressBar1; 
   /**
    * Set when the list fetch fails; getdatafromweb.onPostExecute shows msg as a toast and clears
    * it.
    */
   Boolean errored; 
   /**
    * Name of the item whose text is fetched next; each gettextdatafromweb copies it when
    * constructed, so it must be set before the task is created.
    */
   String subjectx=null;
 
@Override 
protected void onCreate(Bundle savedInstanceState) { 
  super.onCreate(savedInstanceState); 
  setContentView(R.layout.apage); 
  
  
  RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup); 
  RadioButton rbonline = (RadioButton) findViewById(R.id.rbonline); 
  RadioButton rboffline = (RadioButton) findViewById(R.id.rboffline);  

  loginStatus=false;
  errored=false;  
  
  // Below Android 11 only READ_EXTERNAL_STORAGE is needed: readFiles runs if it is granted,
  // otherwise it is requested. From Android 11 the all-files access settings screen is opened
  // instead.
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
      if(!checkBefore30()){
          requestBefore30();
      }else{
          readFiles();
      }
  }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
      // android 11 storage permission(MANAGE_EXTERNAL_STORAGE) check
      check30AndAfter();
  }else {
      readFiles();
  } 
  
  
    // The first list load starts at once, regardless of the permission outcome;
    // getdatafromweb.onPostExecute dismisses this dialog even when the call failed.
    dialog = new Dialog(aclass.this); 
    dialog.setContentView(R.layout.dialog); 
    dialog.setTitle("Loading ......"); 
    dialog.show(); 
    
    getdatafromweb task = new getdatafromweb(); 
   task.execute(); 
    
  radioGroup.setOnCheckedChangeListener(
      new RadioGroup.OnCheckedChangeListener() { 

        @Override 
        public void onCheckedChanged(RadioGroup group, int checkedId) { 
		  // A new dialog is built on every change, and only the branch taken shows it, so no
		  // dialog is left undismissed when neither label matches.
		  dialog = new Dialog(aclass.this); 
        dialog.setContentView(R.layout.dialog); 
        dialog.setTitle("Loading ......"); 
          RadioButton rbonline = (RadioButton) findViewById(checkedId); 

          // The choice is made by the button's visible text, so the labels in the layout must stay
          // exactly "On-line" and "Off-line".
          if(rbonline.getText().equals("On-line")) 
          { 
             dialog.show(); 
            getdatafromweb task = new getdatafromweb(); 
           task.execute(); 


          }  
           else if(rbonline.getText().equals("Off-line")) 
          { 
             dialog.show(); 
			  filllistwithfile(); 
          } 
        } 
    }); 
   
// Reloads the list from the service without showing the loading dialog; only the progress bar
// signals the load.
Button btnfill= (Button) findViewById(R.id.btnfill); 
btnfill.setOnClickListener(new View.OnClickListener() { 
  @Override 
  public void onClick(View v) { 	 
	  getdatafromweb task = new getdatafromweb(); 
           task.execute();  
		   
  }}); 

		 
Button btnu= (Button) findViewById(R.id.btnu); 
btnu.setOnClickListener(new View.OnClickListener() { 
  @Override 
  public void onClick(View v) {  
  TextView txt= (TextView) findViewById(R.id.txt); 
	
			txt.setText(""); 
		   Spinner spitem=(Spinner)findViewById(R.id.spitem);  
	// an empty list, left by a failed first load, has nothing to fetch
	if(spitem.getSelectedItem()==null)
		return;
	// This must be set before execute, because gettextdatafromweb copies the field when it is
	// created rather than taking a parameter.
	subjectx=spitem.getSelectedItem().toString();
	 gettextdatafromweb task = new gettextdatafromweb(); 
           task.execute();	
        	
  }}); 

 
Button btnl= (Button) findViewById(R.id.btnl); 
btnl.setOnClickListener(new View.OnClickListener() { 
  @Override 
  public void onClick(View v) {  
    
  }}); 

Button btnk= (Button) findViewById(R.id.btnk); 
btnk.setOnClickListener(new View.OnClickListener() { 
  @Override 
  public void onClick(View v) { 
		
   }}); 
 
 
// Opens the site in whatever app handles ACTION_VIEW; any failure, such as no app being able to
// open it, is silently ignored.
Button btnad= (Button) findViewById(R.id.btnad); 
btnad.setOnClickListener(new View.OnClickListener() { 
  @Override 
  public void onClick(View v) { 
    try 
    { 
      String url = "https://www.healthsite.example"; 
      Intent i = new Intent(Intent.ACTION_VIEW); 
      i.setData(Uri.parse(url)); 
      startActivity(i); 
     } 
     catch (Exception e){ 
             } 
  }}); 
		

		

}  






/**
 * Saves the text in R.id.txt to a file named exportFileName, the item whose text was fetched,
 * inside webservice.DATASUBDIRECTORYONE. FileOutputStream truncates an existing file, so the last
 * save wins. Bytes use the platform default charset.
 */
private void writeToFile(String exportFileName) throws IOException { 

      TextView txt= (TextView) findViewById(R.id.txt);
	  String datax=txt.getText().toString(); 
	   if(exportFileName != null && datax != null) { 
		    File dir = new File(webservice.DATASUBDIRECTORYONE); 
            if(dir.exists()){
            }
            else{
            dir.mkdirs(); 
            }
		  
		    // Throws IOException when the name would leave dir, so a name such as "../x" is never
		    // written.
		    File file = resolveInDirectory(dir,exportFileName); 
		    // Returns false when the file already exists, which is harmless because the stream
		    // below truncates it.
		    file.createNewFile(); 
			ByteBuffer buff = ByteBuffer.wrap(datax.getBytes()); 
		    FileChannel channel = new FileOutputStream(file).getChannel(); 
			try { 
		      channel.write(buff); 
		    } finally{ 
		      if (channel != null) 
		        channel.close(); 			  
		    } 

		  }} 


/**
 * Reads an asset named DATASUBDIRECTORYONE joined directly to spselected, with no separator added.
 * Lines are concatenated without their line breaks, so "a\nb" comes back as "ab".
 */
public String readFromAssets(Context context, String spselected) throws IOException { 
  String filename = webservice.DATASUBDIRECTORYONE+spselected;
    BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(filename))); 

    StringBuilder sb = new StringBuilder(); 
    String mLine = reader.readLine(); 
    while (mLine != null) { 
       sb.append(mLine); 
       mLine = reader.readLine(); 
    } 
    reader.close(); 
    return sb.toString(); 
} 

/**
 * Writes the current text of txt to a file named after the selected spinner entry, like
 * writeToFile but without createNewFile, since FileOutputStream creates the file itself. With no
 * selection the name becomes the string "null".
 */
private void readfromFile() throws IOException { 
	    Spinner spitem=(Spinner)findViewById(R.id.spitem);
	  String exportFileName =
      String.valueOf(spitem.getSelectedItem()); 

	  
      TextView txt= (TextView) findViewById(R.id.txt);
	  String datax=txt.getText().toString(); 
	   if(exportFileName != null && datax != null) { 
		    File dir = new File(webservice.DATASUBDIRECTORYONE); 
            if(dir.exists()){
            }
            else{
            dir.mkdirs(); 
            }

		    File file = resolveInDirectory(dir,exportFileName); 
			ByteBuffer buff = ByteBuffer.wrap(datax.getBytes()); 
		    FileChannel channel = new FileOutputStream(file).getChannel(); 
			try { 
		      channel.write(buff); 
		    } finally{ 
		      if (channel != null) 
		        channel.close(); 			  
		    } 

		  }} 


	
/**
 * Shares the displayed text with a link appended through the system chooser; the selected entry's
 * name serves as the subject and as the chooser title.
 */
private void sharetext(){ 
			    Spinner spitem=(Spinner)findViewById(R.id.spitem);
	  String exportFileName =
      String.valueOf(spitem.getSelectedItem()); 

	  
      TextView txt= (TextView) findViewById(R.id.txt);
	  String datax=txt.getText().toString()+"\nhttps://www.healthsite.example/m_index.htm"; 
      Intent shareIntent = new Intent(Intent.ACTION_SEND); 
      shareIntent.setType("text/plain"); 
       shareIntent.putExtra(Intent.EXTRA_SUBJECT,exportFileName) ; 
       shareIntent.putExtra(Intent.EXTRA_TEXT, datax); 
      startActivity(Intent.createChooser(shareIntent, exportFileName)); 
}

/**
 * Offline list: the placeholder followed by the name of each entry in DATASUBDIRECTORYONE, in the
 * order listFiles returns them. It installs its own selection listener, replacing the one set by
 * getdatafromweb, so offline selections never reach the network.
 */
private void filllistwithfile(){


	 
	  ArrayList<String> myList = new ArrayList<>();
	  myList.add("Select Disorder"); 
         File   file = new File(webservice.DATASUBDIRECTORYONE); 
		 File list[] = file.listFiles();
		  // listFiles() returns null when the directory does not exist yet
		  if (list != null) {
		  for (int i = 0; i < list.length; i++){
		    myList.add(list[i].getName());
		   }  
		  }
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, myList);
        
		Spinner spitem=(Spinner)findViewById(R.id.spitem);
         spitem.setAdapter(adapter);
         
	 // The offline load runs synchronously on the UI thread, so the dialog can be dismissed as
	 // soon as the adapter is set.
	 dialog.dismiss();
	

   
 spitem.setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          String snx=  String.valueOf(spitem.getSelectedItem());
          TextView txt= (TextView) findViewById(R.id.txt);
          if(snx.equals("Select Disorder"))
          {
             txt.setText("");

		  }
           else{
            
              txt.setText("");
			  Spinner spitem1=(Spinner)findViewById(R.id.spitem);  
            subjectx=spitem1.getSelectedItem().toString();  
            
            // The path is built with an explicit "/" between the directory and the entry name.
            String filename= webservice.DATASUBDIRECTORYONE+"/"+subjectx;
            File f1 = new File(filename);
            StringBuilder text = new StringBuilder();
            try {
                  // Opening and closing a stream first makes a missing file fail here with an
                  // IOException, handled by the toast below; txt is then set to the empty builder.
                  new FileInputStream(filename).close();
                BufferedReader br = new BufferedReader(new FileReader(f1));
                String line;                
                // Each line is followed by '\n', so a file holding "a\nb" is shown as "a\nb\n".
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');   
                }
                 br.close();
            }
               catch (IOException e) {
             Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_LONG).show();
            }                     
             txt.setText(text.toString());
		
		  }
              
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    });


}


/**
 * Starts one text fetch for every spinner entry, the placeholder at position 0 included. Each task
 * copies subjectx when constructed, so each requests its own entry, and its onPostExecute saves
 * the reply under that name. The loop only queues the tasks; their replies arrive later, each
 * overwriting txt.
 */
private void writeToFileallitem() throws IOException { 
			 Spinner spitem=(Spinner)findViewById(R.id.spitem);  
			 int totalitem=spitem.getAdapter().getCount();
			for(int x = 0; x < totalitem; x++)
			{ 
			String exportFileName=spitem.getItemAtPosition(x).toString();

            	 subjectx=exportFileName;	
         	gettextdatafromweb task = new gettextdatafromweb(); 
           task.execute();			
             TextView  txt= (TextView) findViewById(R.id.txt);
		txt.setText("");
				

			}
					 
 }



/**
 * Canonicalizes both paths, so "." and ".." are resolved first, then requires the target to lie
 * strictly under the base. Example: with dir "/d/x", "../y" becomes "/d/y", which does not start
 * with "/d/x/", so it throws; "a/b" becomes "/d/x/a/b" and is accepted.
 */
private static File resolveInDirectory(File dir, String name) throws IOException {
    File base = dir.getCanonicalFile();
    File target = new File(base, name).getCanonicalFile();
    String basePath = base.getPath();
    // The trailing separator keeps a sibling such as "/d/xy" from passing the prefix test against
    // "/d/x".
    if (!basePath.endsWith(File.separator)) {
        basePath = basePath + File.separator;
    }
    if (!target.getPath().startsWith(basePath)) {
        throw new IOException("Invalid file name: " + name);
    }
    return target;
}

/**
 * True only when READ_EXTERNAL_STORAGE is granted; used below Android 11.
 */
private boolean checkBefore30(){
    int readExternalStoragePermission =  ContextCompat.checkSelfPermission(aclass.this, Manifest.permission.READ_EXTERNAL_STORAGE);
    return readExternalStoragePermission == PackageManager.PERMISSION_GRANTED;
}
// if android version code is less than android 11 then this method request storage permission
// before requesting for storage permission, it checks if permission was denied by user previously or not
// if permission was denied before then it shows some explanation to user why this permission is needed
private void requestBefore30(){
    // gives true if permission was denied by user previously
    boolean readStoragePermissionDeniedBefore = ActivityCompat.shouldShowRequestPermissionRationale(aclass.this,
            Manifest.permission.READ_EXTERNAL_STORAGE);

    // Both branches send the same request with code 100; only the explanatory toast differs.
    if (readStoragePermissionDeniedBefore){
        // show explanation why permission is needed
        Toast.makeText(aclass.this, "Storage permission required. Please allow this permission", Toast.LENGTH_LONG).show();

        // now request again
        ActivityCompat.requestPermissions(aclass.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                100 );
    }else{
        // request permission for the first time
        ActivityCompat.requestPermissions(aclass.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                100 );
    }

}

// Only if android 11 or higher
// MANAGE_EXTERNAL_STORAGE permission grants permission to manage all types of files.
private void check30AndAfter(){
    // Opens the settings screen for this package; if that launch throws, it falls back to the
    // general all-files access list. Both use request code 200.
    if (!Environment.isExternalStorageManager()){
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
            startActivityForResult(intent, 200);
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            startActivityForResult(intent, 200);
        }
    }
}

/**
 * Reports only how many entries the Downloads directory holds, as a toast; the path is picked by
 * SDK level.
 */
private void readFiles(){
    int fileCount = 0;
    File file;

    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString());
    } else {
        file = new File (Environment.getExternalStorageDirectory().toString() + "/Download/");
    }

    File[] files = file.listFiles();
    file.exists();
    // listFiles gives null when the directory can't be listed, which leaves the count at 0 and
    // shows "No files".
    if (files != null) {
        fileCount = files.length;
    }

    if (fileCount != 0) {
        Toast.makeText(this, " file length is" + files.length, Toast.LENGTH_SHORT).show();
    }else {
        Toast.makeText(this, "No files", Toast.LENGTH_SHORT).show();
    }

}

/**
 * Fetches the list with a parameterless SOAP 1.1 call to "fillsubject" (dotNet encoding). The
 * reply is read as a response whose first property is a table; each property of that table is a
 * row, and every property of every row is added as a string. Example: a table of 2 rows holding
 * "a" and "b" yields ["Select Disorder", "a", "b"].
 */
public class getdatafromweb extends AsyncTask<String, Void, Void> 
{ 

private static final String URL = "https://www.healthsite.example/service.asmx";
private static final String SOAP_ACTION = "https://www.healthsite.example/";
private static final String NAMESPACE = "https://www.healthsite.example/"; 
   String webmethod = "fillsubject";
@Override 
protected Void doInBackground(String... params) { 
 
SoapObject request = new SoapObject(NAMESPACE, webmethod);  
SoapSerializationEnvelope envelope= new SoapSerializationEnvelope(SoapEnvelope.VER11);
envelope.dotNet = true;  
envelope.setOutputSoapObject(request); 
HttpTransportSE  androidHttpTransport = new HttpTransportSE(URL);
try 
{ 
            androidHttpTransport.call(SOAP_ACTION + webmethod, envelope); 
       
  // A reply of a different shape raises an exception here, for example a ClassCastException or a
  // missing property 0, and takes the catch path.
  SoapObject tables = (SoapObject)envelope.getResponse();
  cnt = tables.getPropertyCount();
  SoapObject tablex = (SoapObject)tables.getProperty(0);
  cnt=tablex.getPropertyCount();

   
SoapObject body = (SoapObject)tablex.getProperty(0); 
 
          
    // Replaced only after the reply has parsed this far. A failed call therefore keeps the previous
    // list, and onPostExecute shows it again. The spinner's adapter keeps its own list meanwhile.
    arylist = new ArrayList<String>(); 
    arylist.add("Select Disorder");
 
           for (Integer i = 0; i < cnt; i++)
{
   SoapObject bodyx = (SoapObject)tablex.getProperty(i);
      int countx=bodyx.getPropertyCount(); 
for (Integer gg = 0; gg < countx; gg++) { 
  
   // This local subjectx shadows the activity field, which this loop leaves untouched.
   String subjectx= bodyx.getProperty(gg).toString();
   arylist.add(subjectx); 

  }}
  
}  
 
catch (Exception e) 
{ 
// msg is only shown if errored is set, and arylist keeps its previous contents.
msg="Check Internet"; 
errored=true;
}  
return null; 

} 
  /**
   * Runs on the UI thread after doInBackground: it hides the progress bar, binds arylist to the
   * spinner, dismisses the dialog and installs the listener that starts a text fetch for each real
   * selection.
   */
  @Override 
protected void onPostExecute(Void result) { 

  progressBar1 = (ProgressBar) findViewById(R.id.progressBar1); 
  progressBar1.setVisibility(View.INVISIBLE); 
   try { 
  ArrayAdapter<String> adapter = new ArrayAdapter<String>(aclass.this, android.R.layout.simple_list_item_1,arylist);
   Spinner spitem=(Spinner)findViewById(R.id.spitem); 
         spitem.setAdapter(adapter);
       dialog.dismiss(); 
      Button btnfillx= (Button) findViewById(R.id.btnfill); 
      btnfillx.setText("Select Disorder");
   
   
   spitem.setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
           String snx=  String.valueOf(spitem.getSelectedItem());

          TextView txt= (TextView) findViewById(R.id.txt);
              txt.setText("");
          // The placeholder only prompts with a toast; any other entry is stored in subjectx
          // before the task is built, because the task copies it at construction.
          if(snx.equals("Select Disorder"))
          {
             Toast.makeText(getApplicationContext(),"Select Disorder",Toast.LENGTH_LONG).show();
  
  }
           else{ 
           subjectx= String.valueOf(spitem.getSelectedItem());
		    gettextdatafromweb task = new gettextdatafromweb(); 
           task.execute();
		  
            		 }
              
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    });
   
   
   }
    catch(Exception ex)
   {
	   msg="Check Internet";
	  }
  
  if (errored) { 
    Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_LONG).show();
  }
  errored = false; 
} 

/**
 * Runs on the UI thread before the background call, so the progress bar is visible while the
 * request is in flight.
 */
@Override 
protected void onPreExecute() { 
progressBar1 = (ProgressBar) findViewById(R.id.progressBar1); 
  progressBar1.setVisibility(View.VISIBLE); 
} 

@Override 
protected void onProgressUpdate(Void... values) { 
} 

}
public class gettextdatafromweb extends AsyncTask<String, Void, Void>{    

private static final String URL = "https://www.healthsite.example/service.asmx";
private static final String SOAP_ACTION = "https://www.healthsite.example/";
private static final String NAMESPACE = "https://www.healthsite.example/";	
 String webmethod = "getfileassubject";
 // Each task keeps the item it was created for, its reply and whether the call failed.
 String subjectx=aclass.this.subjectx, replystring;
 Boolean errored=false;
  
	/**
	 * Sends a single string property named "subjectx" holding the copied item name to
	 * "getfileassubject".
	 */
	protected Void doInBackground(String... params) {    
   SoapObject request = new SoapObject(NAMESPACE, webmethod);   

     // ------for parameter subjectx    
PropertyInfo filesn = new PropertyInfo();        
  filesn.setName("subjectx");    
  // subjectx was copied when the task was created, so a later selection doesn't change which item
  // is requested.
  filesn.setValue(subjectx);   
   filesn.setType(String.class);    
    request.addProperty(filesn);

   


   SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);    
   envelope.dotNet = true;    
   envelope.setOutputSoapObject(request);    
   HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);  
   // replystring starts as "-" and ends as the service reply or as "Check Internet".
   replystring="-"; 
   try {    
	
    // Invoke the web call.    
     androidHttpTransport.call(SOAP_ACTION + webmethod, envelope);   
     // A reply that is not a primitive causes a ClassCastException and is treated as a failed
     // call.
     SoapPrimitive resultsCloudRequestString = (SoapPrimitive) envelope.getResponse();        
     replystring=resultsCloudRequestString.toString();

     
   } catch (Exception exception) {    
   
     replystring="Check Internet"; 
     errored=true;
   }
   
   
    
  

 return null;    
 }    

 protected void onPostExecute(Void result) {

 progressBar1 = (ProgressBar) findViewById(R.id.progressBar1); 

  progressBar1.setVisibility(View.INVISIBLE); 
  try {  
  
  TextView  txt= (TextView) findViewById(R.id.txt);

 
   // This reply clears the text and saves nothing. A failed call shows "Check Internet" and keeps
   // the saved copy. Every other reply is displayed and passed to writeToFile.
   if(replystring.equalsIgnoreCase("File Not Exist")){ 
   
      txt.setText(""); 
   
   
   }
   else{
	   
	    // The text is set before writeToFile because writeToFile reads it back from txt, so the
	    // saved file holds exactly replystring.
	    txt.setText(replystring); 
	    try { 
				// The file is named after the subjectx that was requested. Save errors are ignored.
				if(!errored)
				writeToFile(subjectx); 
			} catch (IOException e) { 	
			} 

	   
   
   }

  
  
   }
    catch(Exception ex){     
    	replystring="Check Internet";
		  TextView  txt= (TextView) findViewById(R.id.txt);

     }

  
	if(errored)
   {
    
   }
   // The failure flag belongs to this task alone and is cleared after each use.
   errored=false; 
 }    


        
 protected void onPreExecute() {   
  
progressBar1 = (ProgressBar) findViewById(R.id.progressBar1); 
  progressBar1.setVisibility(View.VISIBLE); 

 }

 @Override    
 protected void onProgressUpdate(Void... values) {    
  
 } 
}


}
