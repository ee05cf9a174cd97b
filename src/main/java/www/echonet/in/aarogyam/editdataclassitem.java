/*
 * Lets a user pick a subject from a list loaded from a SOAP web service, then read, replace or
 * delete the text stored for that subject on the server. Each server call runs in its own
 * AsyncTask subclass: onPreExecute shows progressBar1, doInBackground builds a .NET-style SOAP 1.1
 * request and calls the service, and onPostExecute hides the bar and updates the views. The list
 * fill runs once at start and again on btnfill, and the other buttons read the spinner it fills.
 * The chosen subject and the edited text reach the tasks through the activity fields subjectx and
 * filedata. The click handlers set these fields just before calling execute.
 */
package www.echonet.in.aarogyam;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class editdataclassitem extends Activity {
	
	/**
	 * subjectx and filedata are written on the UI thread by click handlers and read later in a
	 * task's doInBackground, so each must be set before that task is executed; msg holds the error
	 * text that getdatafromweb shows in a toast.
	 */
	String msg=null,subjectx=null,filedata=null;
	/**
	 * Row count under the first property of the list reply; it is written and read only inside
	 * getdatafromweb.doInBackground.
	 */
	int cnt;
	/**
	 * Subject names for the spinner, with a placeholder at index 0; getdatafromweb swaps in a new
	 * list on each run.
	 */
	ArrayList<String> arylist = new ArrayList<String>();
	/**
	 * errored is the activity-level failure flag, set by getdatafromweb and cleared after its
	 * toast; updatetextdata has a field of its own with the same name.
	 */
	Boolean loginStatus,errored;
	/**
	 * dialog is the loading dialog shown in onCreate and dismissed by getdatafromweb once the
	 * spinner has its adapter.
	 */
	Dialog dialogyesno,dialog;
	Button btnupdate;
	ProgressBar progressBar1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.editdatapageitem);
		errored = false;
		loginStatus = false;
		// The loading dialog stays up until the first list fill reaches onPostExecute and sets the
		// adapter without throwing.
		dialog = new Dialog(editdataclassitem.this);
     	dialog.setContentView(R.layout.dialog);
     	dialog.setTitle("Loading ......");
     	dialog.show();
		
		// Loads the subject list at start; an AsyncTask instance can be executed only once, so
		// each trigger here creates a new one.
		getdatafromweb task= new getdatafromweb();
 		task.execute();
		
 		Button btnfill = (Button)findViewById(R.id.btnfill);
        
        btnfill.setOnClickListener(new View.OnClickListener() {
        	
            public void onClick(View v) {
            	
       		 // Reloads the list; the spinner gets a fresh adapter, so the earlier selection is not
       		 // kept.
       		 getdatafromweb task= new getdatafromweb();
        	 	task.execute();
            }
        });
        
        Button btnu = (Button)findViewById(R.id.btnu);
        
        btnu.setOnClickListener(new View.OnClickListener() {
        	
            public void onClick(View v) {
            	
            	Spinner spitem   = (Spinner) findViewById(R.id.spitem);
            	// The check stops only when the spinner has no items, as before the first fill
            	// completes; the placeholder at index 0 is a real item and passes.
            	if (spitem.getSelectedItem() == null) return;
     	        subjectx = spitem.getSelectedItem().toString();
               	
            	// Fetches the stored text for subjectx and puts it in the editor.
            	gettextdatafromweb task= new gettextdatafromweb();
       		 	task.execute();
            }
         });
    
        
        Button btnl = (Button)findViewById(R.id.btnl);
        
        btnl.setOnClickListener(new View.OnClickListener() {
        	
            public void onClick(View v) {
 
            }
        });
        
        Button btnk = (Button)findViewById(R.id.btnk);
        
        btnk.setOnClickListener(new View.OnClickListener() {
        	
            public void onClick(View v) {
              
            }
        });
        
        Button btndataupdate = (Button) findViewById(R.id.btndataupdate);
    
        btndataupdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            	Spinner spitem   = (Spinner) findViewById(R.id.spitem);
            	if (spitem.getSelectedItem() == null) return;
     	        subjectx = spitem.getSelectedItem().toString();
               	
     	        // filedata takes the editor contents now, on the UI thread, because the background
     	        // call does not touch views.
     	        EditText txt = (EditText) findViewById(R.id.txt);
               	filedata = txt.getText().toString(); 
               	              	
            	// Sends subjectx and filedata; on success the server reply replaces the editor
            	// text.
            	updatetextdata task= new updatetextdata();
       		 	task.execute();
            }
        });
        
        Button btndel = (Button) findViewById(R.id.btndel);
        
        btndel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            	Spinner spitem   = (Spinner) findViewById(R.id.spitem);
            	if (spitem.getSelectedItem() == null) return;
     	        subjectx = spitem.getSelectedItem().toString();
                              	
            	// Deletes the server entry for subjectx; the reply, or the error text, replaces
            	// the editor contents.
            	deletetextdata task= new deletetextdata();
       		 	task.execute();
            }
        });
	}
	
	/**
	 * Fetches the subject list with the parameterless fillsubjectitem method and binds it to the
	 * spinner.
	 */
	public class getdatafromweb extends AsyncTask<String, Void, Void> {
		
	    private static final String SOAP_ACTION = "https://www.webservice.example/";
	    private static final String NAMESPACE = "https://www.webservice.example/";
	    private static final String URL = "https://www.webservice.example/service.asmx";
	    
	    /**
	     * The request element is webmethod in NAMESPACE, and call() receives SOAP_ACTION +
	     * webmethod as the action.
	     */
	    String webmethod = "fillsubjectitem";
	    
	    
	    @Override
	    protected Void doInBackground(String... params) {
	        
	        SoapObject request = new SoapObject(NAMESPACE, webmethod);
	        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	        // dotNet makes ksoap2 serialize the request in the form an ASP.NET service expects.
	        envelope.dotNet = true;
	        envelope.setOutputSoapObject(request);
	        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	        
	        try {
	            //Web method call
	            androidHttpTransport.call(SOAP_ACTION + webmethod, envelope);
	      
	            // The reply is read as nested SoapObjects: the response, its first property m,
	            // then each child of m, whose properties are the names. For example, if m has 2
	            // children with 3 properties each, arylist ends with 1 + 6 = 7 entries.
	            SoapObject ds = (SoapObject) envelope.getResponse();
	            
	            
	            // This count is replaced by m's count below before any use.
	            cnt  =  ds.getPropertyCount();
	            
	            SoapObject m = (SoapObject) ds.getProperty(0);
	            
	            cnt  = m.getPropertyCount();
	            
	            SoapObject n = (SoapObject) m.getProperty(0);
	            
	            
	            // a new list, so the spinner's adapter keeps its own list meanwhile
	            arylist = new ArrayList<String>();
	            arylist.add(" Select Subject");
	            
				// Each child of m adds all its properties in order, so names are flattened row by
				// row.
				for (Integer i = 0; i < cnt; i++) {
					
					   SoapObject m2 = (SoapObject) m.getProperty(i);
					   int count2  = m2.getPropertyCount();
	
	                   for (Integer j = 0;j<count2; j++)
					   arylist.add(  m2.getProperty(j).toString() );
				}
	        
	        } catch (Exception e) {
	        	// Any failure is reported as no connection, including a ClassCastException from a
	        	// reply of another shape; arylist then holds either the list from before this run
	        	// or a new one with the placeholder and the names added so far.
	        	msg = "No Internet";
	        	errored = true;
	        }
	        return null;
	   
	    }
	
	    @Override
	    protected void onPostExecute(Void result) {
	        // Runs on the UI thread after doInBackground, so the list and flag set there are read
	        // here.
	        progressBar1    = (ProgressBar)findViewById(R.id.progressBar1);
            progressBar1.setVisibility(View.INVISIBLE);
	        
            try{
	        	
            	 // A new adapter is built each run so the spinner shows the list just assigned.
            	 ArrayAdapter<String> adapter = new ArrayAdapter<String>(editdataclassitem.this,android.R.layout.simple_list_item_1, arylist);
    		     Spinner spitem   = (Spinner) findViewById(R.id.spitem);
    		     spitem.setAdapter(adapter);
	        	
            	 dialog.dismiss();
            	
            } catch (Exception e) 
            {
    	        
               	msg = msg + e.getMessage().toString();
    	        
            }
            // The toast comes after the adapter is set, so a failed fetch still leaves the spinner
            // with whatever arylist holds.
            if (errored)
            	Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
 	
	        // Cleared so a later successful reload shows no stale toast.
	        errored = false;
    }
	
	
	    @Override
	    protected void onPreExecute() {
	        progressBar1    = (ProgressBar)findViewById(R.id.progressBar1);
	        progressBar1.setVisibility(View.VISIBLE);
	    }
	
	    @Override
	    protected void onProgressUpdate(Void... values) {}
	}
	
	/**
	 * Saves filedata as the text for subjectx through updatefileassubjectitem.
	 */
	public class updatetextdata extends AsyncTask<String, Void, Void> {
		
	    private static final String SOAP_ACTION = "https://www.webservice.example/";
	    private static final String NAMESPACE = "https://www.webservice.example/";
	    private static final String URL = "https://www.webservice.example/service.asmx";
	    
	    String webmethod = "updatefileassubjectitem";
	    // Each task keeps its own reply and whether the call failed.
	    String replystring;
	    Boolean errored = false;
	    
	    
	    @Override
	    protected Void doInBackground(String... params) {
	        
	        SoapObject request = new SoapObject(NAMESPACE, webmethod);
	        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	        envelope.dotNet = true;
	        
	        // Property names become the parameter element names in the request, so changing them
	        // changes what the web method receives.
	        PropertyInfo filesn = new PropertyInfo();
            filesn.setName("subjectx");
            filesn.setValue(subjectx);
            filesn.setType(String.class);
            request.addProperty(filesn);
           
            PropertyInfo datax = new PropertyInfo();
            datax.setName("filedata");
            datax.setValue(filedata);
            datax.setType(String.class);
            request.addProperty(datax);
          
	        envelope.setOutputSoapObject(request);
	        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	        
	        replystring = "-";
	        
	        try {
	            //Web method call
	            androidHttpTransport.call(SOAP_ACTION + webmethod, envelope);
				
				// A primitive reply is expected; any other shape throws into the catch, and that
				// error text is what the user sees.
				SoapPrimitive resultString = (SoapPrimitive) envelope.getResponse();
	            replystring  =  resultString.toString();
	       
	        } catch (Exception e) {
	        	// Some exceptions have no message, so toString is the fallback and replystring is
	        	// never null after this.
	        	replystring = e.getMessage() != null ? e.getMessage() : e.toString();
	        	errored = true;
	        }
	        return null;
	   
	    }
	
	    @Override
	    protected void onPostExecute(Void result) {
	        progressBar1    = (ProgressBar)findViewById(R.id.progressBar1);
            progressBar1.setVisibility(View.INVISIBLE);
	        
            try{
	        	
 	        	EditText txt = (EditText) findViewById(R.id.txt);
            	// A failed call is shown apart, so the edited text is kept.
            	if (errored)
            		Toast.makeText(getApplicationContext(), replystring, Toast.LENGTH_LONG).show();
            	else
            	txt.setText(replystring);
	        	
            } catch (Exception e) 
            {
    	        
               	// Reached only if the view lookup or update throws; the combined text then goes
               	// into the same view, read as a TextView.
               	replystring = replystring + e.getMessage().toString();
   	        
	        	TextView txt = (TextView) findViewById(R.id.txt);
	        	txt.setText(replystring);
	        	
   	        
            }
 	
	        // This clears the task's own errored, not the activity's.
	        errored = false;
    }
	
	
	    @Override
	    protected void onPreExecute() {
	        progressBar1    = (ProgressBar)findViewById(R.id.progressBar1);
	        progressBar1.setVisibility(View.VISIBLE);
	    }
	
	    @Override
	    protected void onProgressUpdate(Void... values) {}
	}
	
	
    /**
     * Deletes the entry for subjectx via deletefileassubjectitem; it keeps no failure flag, so
     * server replies and error texts both land in the editor.
     */
    public class deletetextdata extends AsyncTask<String, Void, Void> {
		
	    private static final String SOAP_ACTION = "https://www.webservice.example/";
	    private static final String NAMESPACE = "https://www.webservice.example/";
	    private static final String URL = "https://www.webservice.example/service.asmx";
	    
	    String webmethod = "deletefileassubjectitem";
	    // Each task keeps its own reply.
	    String replystring;
	    
	    @Override
	    protected Void doInBackground(String... params) {
	        
	        SoapObject request = new SoapObject(NAMESPACE, webmethod);
	        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	        envelope.dotNet = true;
	        
	        PropertyInfo filesn = new PropertyInfo();
            filesn.setName("subjectx");
            filesn.setValue(subjectx);
            filesn.setType(String.class);
            request.addProperty(filesn);
           
	       
	        envelope.setOutputSoapObject(request);
	        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	       
	        replystring = "-";
	        
	        try {
	            //Web method call
	            androidHttpTransport.call(SOAP_ACTION + webmethod, envelope);
				
				SoapPrimitive resultString = (SoapPrimitive) envelope.getResponse();
	            replystring  =  resultString.toString();
	       
	        } catch (Exception e) {
	        	replystring = e.getMessage() != null ? e.getMessage() : e.toString();
	        }
	        return null;
	   
	    }
	
	    @Override
	    protected void onPostExecute(Void result) {
	        progressBar1    = (ProgressBar)findViewById(R.id.progressBar1);
            progressBar1.setVisibility(View.INVISIBLE);
	        
            try{
            	
            	EditText txt = (EditText) findViewById(R.id.txt);
            	// After a delete the editor shows the server reply in place of the earlier text.
            	txt.setText(replystring);
            	
            } catch (Exception e) 
            {
    	        
               	replystring = replystring + e.getMessage().toString();
    	        
            	TextView txt = (TextView) findViewById(R.id.txt);
            	txt.setText(replystring);
            	
    	        
            }
 	
	        // With no field of its own, this resets the activity's errored flag that
	        // getdatafromweb uses.
	        errored = false;
    }
	
	
	    @Override
	    protected void onPreExecute() {
	        progressBar1    = (ProgressBar)findViewById(R.id.progressBar1);
	        progressBar1.setVisibility(View.VISIBLE);
	    }
	
	    @Override
	    protected void onProgressUpdate(Void... values) {}
	}
	
	/**
	 * Fetches the stored text for subjectx via getfileassubjectitem and shows it in the editor.
	 */
	public class gettextdatafromweb extends AsyncTask<String, Void, Void> {
		
	    private static final String SOAP_ACTION = "https://www.webservice.example/";
	    private static final String NAMESPACE = "https://www.webservice.example/";
	    private static final String URL = "https://www.webservice.example/service.asmx";
	    
	    String webmethod = "getfileassubjectitem";
	    // Each task keeps its own reply.
	    String replystring;
	    
	    @Override
	    protected Void doInBackground(String... params) {
	        
	        SoapObject request = new SoapObject(NAMESPACE, webmethod);
	        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	        envelope.dotNet = true;
	        
	        PropertyInfo filesn = new PropertyInfo();
            filesn.setName("subjectx");
            filesn.setValue(subjectx);
            filesn.setType(String.class);
            request.addProperty(filesn);
           
	       
	        envelope.setOutputSoapObject(request);
	        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	       
	        replystring = "-";
	        
	        try {
	            //Web method call
	            androidHttpTransport.call(SOAP_ACTION + webmethod, envelope);
				
				SoapPrimitive resultString = (SoapPrimitive) envelope.getResponse();
	            replystring  =  resultString.toString();
	       
	        } catch (Exception e) {
	        	replystring = e.getMessage() != null ? e.getMessage() : e.toString();
	        }
	        return null;
	   
	    }
	
	    @Override
	    protected void onPostExecute(Void result) {
	        progressBar1    = (ProgressBar)findViewById(R.id.progressBar1);
            progressBar1.setVisibility(View.INVISIBLE);
	        
            try{
            	
            	EditText txt = (EditText) findViewById(R.id.txt);
            	// Lets long replies scroll inside the field.
            	txt.setMovementMethod(new ScrollingMovementMethod());
             	txt.setText(replystring);
            	
            } catch (Exception e) 
            {
    	        
               	replystring = replystring + e.getMessage().toString();
    	        
            	TextView txt = (TextView) findViewById(R.id.txt);
            	txt.setText(replystring);
            	
    	        
            }
 	
	        // This also resets the activity-level errored flag.
	        errored = false;
    }
	
	
	    @Override
	    protected void onPreExecute() {
	        progressBar1    = (ProgressBar)findViewById(R.id.progressBar1);
	        progressBar1.setVisibility(View.VISIBLE);
	    }
	
	    @Override
	    protected void onProgressUpdate(Void... values) {}
	}
}
