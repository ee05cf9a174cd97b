/*
 * Drives an editing screen backed by a SOAP web service over ksoap2. On start and on the fill
 * button, one background task fetches a nested reply and flattens it into a list of subject
 * strings for the spitem spinner. Three other task classes each send the selected subject, and for
 * the update also the edited text, to one web method and put the single string reply into the txt
 * field. Button handlers copy the spinner selection and field text into the activity fields
 * subjectx and filedata before starting a task, and the tasks read those fields on their worker
 * threads; each task shows the progress bar in its pre-step and hides it in its post-step.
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

/**
 * Screen for editing per-subject text held by a SOAP service: loads the subject list into spitem,
 * then fetches, updates or deletes the text of the selected subject and shows each reply in the
 * txt field.
 */
public class editdataclass extends Activity {
    /**
     * Set by the fill task's worker when its call fails, then read and cleared in that task's
     * onPostExecute; the delete and get tasks also clear it, while the update task uses its own
     * field of the same name.
     */
    Boolean errored;
    /**
     * Subject strings for the spinner; each successful fill replaces it with a new list whose
     * index 0 is a placeholder entry.
     */
    ArrayList<String> arylist = new ArrayList<String>();
    /**
     * Scratch count written by the fill task; after its second assignment it holds the number of
     * rows the loop walks.
     */
    int cnt;
    /**
     * Toast text for a failed fill; starts null and keeps its last value between fills.
     */
    String msg=null;
    /**
     * Subject sent by the three text tasks; the handlers set it on the UI thread just before
     * execute, which AsyncTask orders before doInBackground, so the worker sees the new value.
     */
    String subjectx=null;
    /**
     * Text sent by the update task, taken from txt when its button is pressed.
     */
    String filedata=null;
    /**
     * Loading dialog shown in onCreate and dismissed by the fill task once the adapter is set.
     */
    Dialog dialog ;
    Dialog dialogyesno;

    ProgressBar progressBar1;
    Button btnupdate;
    Boolean loginStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editdatapage);

        errored= loginStatus =false;


        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog);
        dialog.setTitle("Loading ......");
        // The dialog stays up until the first fill reaches onPostExecute and sets the adapter
        // without throwing.
        dialog.show();

        // A new task object is made each time because an AsyncTask instance can run only once; the
        // same holds for every button below.
        getdatafromweb task=new getdatafromweb();
        task.execute();

        final Button btnfill = (Button) findViewById(R.id.btnfill);
        btnfill.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getdatafromweb task=new getdatafromweb();
                task.execute();
            }
        });

        final Button btnu = (Button) findViewById(R.id.btnu);
        btnu.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Spinner spitem=(Spinner)findViewById(R.id.spitem);
                // No selection exists until a fill has set an adapter; after that the placeholder
                // entry also counts as a selection and its text would be sent as subjectx.
                if(spitem.getSelectedItem()==null) return;
                subjectx= spitem.getSelectedItem().toString();
                gettextdatafromweb task=new gettextdatafromweb();
                task.execute();

            }

        });

        final Button btnl = (Button) findViewById(R.id.btnl);
        btnl.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            }

        });
        final Button btnk = (Button) findViewById(R.id.btnk);
        btnk.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            }

        });

        final Button btndataupdate = (Button) findViewById(R.id.btndataupdate);
        btndataupdate.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Spinner spitem=(Spinner)findViewById(R.id.spitem);
                if(spitem.getSelectedItem()==null) return;
                subjectx=spitem.getSelectedItem().toString();
                EditText txt=(EditText)findViewById(R.id.txt);
                // The whole field is sent as it stands, including any reply text a previous task
                // placed there.
                filedata=txt.getText().toString();
                updatetextdata task=new updatetextdata();
                task.execute();

            }

        });

        final Button btndel = (Button) findViewById(R.id.btndel);
        btndel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Spinner spitem=(Spinner)findViewById(R.id.spitem);
                if(spitem.getSelectedItem()==null) return;
                subjectx=spitem.getSelectedItem().toString();
                deletetextdata task=new deletetextdata();
                task.execute();
            }
        });

    }
    /**
     * Calls fillsubject with no parameters and rebuilds arylist from the reply; as an inner class
     * it writes the activity's fields directly.
     */
    public class getdatafromweb extends AsyncTask<String, Void, Void> {

        /**
         * SOAP_ACTION plus webmethod forms the SOAPAction header, the base followed by
         * fillsubject; NAMESPACE must match the service's namespace for the request element.
         */
        private static final String SOAP_ACTION = "https://www.webservice.example/";
        String webmethod="fillsubject";
        private static final String NAMESPACE = "https://www.webservice.example/";
        private static final String URL = "https://www.webservice.example/service.asmx";

        protected Void doInBackground(String... arg0) {


            SoapObject request = new SoapObject(NAMESPACE,webmethod);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet makes ksoap2 encode the request in the form that ASP.NET .asmx services
            // expect.
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

            try {

                androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);
                // The reply is read as a tree: its first child holds the rows, and each row's
                // children are the strings to list. Any cast or index failure here lands in the
                // catch below.
                SoapObject ds=(SoapObject)envelope.getResponse();
                cnt=ds.getPropertyCount();

                SoapObject response1=(SoapObject) ds.getProperty(0);
                // This second count, the number of rows, is the one the loop uses.
                cnt=response1.getPropertyCount();

                SoapObject response2=(SoapObject) response1.getProperty(0);
                // The list is replaced only once the call has returned. If the call fails, the
                // previous entries stay and the spinner shows them again. The spinner's adapter
                // keeps its own list meanwhile.
                arylist=new ArrayList<String>();

                arylist.add(" Select Subject");
                // Trace: rows [a] and [b, c] give [" Select Subject", a, b, c], since every child
                // of every row is appended in order.
                for (Integer i=0; i<cnt; i++) {
                    SoapObject so = (SoapObject) response1.getProperty(i);
                    int cnt2 = so.getPropertyCount();
                    for (Integer j = 0; j < cnt2; j++) {
                        arylist.add(so.getProperty(j).toString());
                    }
                }
            }catch (Exception e) {
                // On failure msg is set, and onPostExecute shows it.
                msg="No Internet";
                errored=true;
            }
            return(null);
        }

        /**
         * Runs on the UI thread, so it can touch views: it hides the bar, binds arylist, dismisses
         * the loading dialog and shows msg only when the worker flagged a failure.
         */
        protected void onPostExecute(Void unused) {
            progressBar1=(ProgressBar) findViewById(R.id.progressBar1);
            progressBar1.setVisibility(View.INVISIBLE);
            try{
                ArrayAdapter<String> adapter = new ArrayAdapter<String> (editdataclass.this,
                        android.R.layout.simple_list_item_1, arylist);
                Spinner spitem = (Spinner) findViewById(R.id.spitem);
                spitem.setAdapter(adapter);
                dialog.dismiss();
            }
            catch(Exception e){
                msg =msg+e.getMessage().toString();
            }
            if(errored) {
                Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_LONG).show();
            }
            // Cleared so the next fill starts without a failure flag.
            errored=false;
        }

        /**
         * Shows the shared progress bar; when tasks overlap, whichever finishes first hides it
         * again.
         */
        protected void onPreExecute() {
            progressBar1= (ProgressBar) findViewById(R.id.progressBar1);
            progressBar1.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

    }
    /**
     * Sends subjectx to deletefileassubject and writes the string reply, or the error text, into
     * txt.
     */
    public class deletetextdata extends AsyncTask<String, Void, Void> {

        private static final String SOAP_ACTION = "https://www.webservice.example/";
        String webmethod="deletefileassubject";
        // Each task keeps its own reply.
        String replystring;
        private static final String NAMESPACE = "https://www.webservice.example/";
        private static final String URL = "https://www.webservice.example/service.asmx";

        protected Void doInBackground(String... arg0) {

            SoapObject request = new SoapObject(NAMESPACE,webmethod);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;

            PropertyInfo fSn = new PropertyInfo();
            fSn.setName("subjectx");
            fSn.setValue(subjectx);
            fSn.setType(String.class);
            request.addProperty(fSn);

            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

            // Reset before each call. Each of the three text tasks has its own field.
            replystring="-";
            try {
                androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);

                // The reply must be a single primitive; a structured reply fails the cast and its
                // exception text becomes replystring.
                SoapPrimitive response =(SoapPrimitive)envelope.getResponse();
                replystring=response.toString();
            }
            catch (Exception e) {
                // getMessage can be null, so toString gives at least the exception class name.
                replystring=e.getMessage()!=null ? e.getMessage() : e.toString();
            }
            return(null);
        }

        protected void onPostExecute(Void unused) {
            progressBar1=(ProgressBar) findViewById(R.id.progressBar1);
            progressBar1.setVisibility(View.INVISIBLE);
            try{
                EditText txt=(EditText)findViewById(R.id.txt);
                txt.setText(replystring);
            }
            catch(Exception e){
                // If setting the text throws, the exception message is appended and a second
                // setText is tried on the same view.
                replystring =replystring+e.getMessage().toString();
                TextView txt=(TextView)findViewById(R.id.txt);
                txt.setText(replystring);
            }
            if(errored) {
            }
            // Refers to the activity's errored field, since this class declares none.
            errored=false;
        }

        protected void onPreExecute() {
            progressBar1= (ProgressBar) findViewById(R.id.progressBar1);
            progressBar1.setVisibility(View.VISIBLE);
        }
        @Override
        protected void onProgressUpdate(Void... values) {

        }

    }

    /**
     * Sends subjectx and filedata to updatefileassubject; unlike the other two text tasks it marks
     * failures and shows them as a toast instead of in txt.
     */
    public class updatetextdata extends AsyncTask<String, Void, Void> {

        private static final String SOAP_ACTION = "https://www.webservice.example/";
        String webmethod="updatefileassubject";
        // Each task keeps its own reply and whether the call failed.
        String replystring;
        /**
         * Hides the activity's errored field inside this class, so fill failures and update
         * failures never share a flag.
         */
        Boolean errored=false;
        private static final String NAMESPACE = "https://www.webservice.example/";
        private static final String URL = "https://www.webservice.example/service.asmx";

        protected Void doInBackground(String... arg0) {

            SoapObject request = new SoapObject(NAMESPACE,webmethod);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;

            PropertyInfo fSn = new PropertyInfo();
            fSn.setName("subjectx");
            fSn.setValue(subjectx);
            fSn.setType(String.class);
            request.addProperty(fSn);

            // The names set here must match the web method's parameter names, because ksoap2 sends
            // them as element names.
            PropertyInfo fSn0 = new PropertyInfo();
            fSn0.setName("filedata");
            fSn0.setValue(filedata);
            fSn0.setType(String.class);
            request.addProperty(fSn0);

            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

            replystring="-";
            try {
                androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);
                SoapPrimitive response =(SoapPrimitive)envelope.getResponse();
                replystring=response.toString();
            }
            catch (Exception e) {
                replystring=e.getMessage()!=null ? e.getMessage() : e.toString();
                errored=true;
            }
            return(null);
        }

        protected void onPostExecute(Void unused) {
            progressBar1=(ProgressBar) findViewById(R.id.progressBar1);
            progressBar1.setVisibility(View.INVISIBLE);
            try{
                EditText txt=(EditText)findViewById(R.id.txt);
                // A failed call is shown apart, so the edited text is kept.
                if(!errored)
                txt.setText(replystring);
            }
            catch(Exception e){
                replystring =replystring+e.getMessage().toString();
                TextView txt=(TextView)findViewById(R.id.txt);
                txt.setText(replystring);
            }
            if(errored) {
                Toast.makeText(getApplicationContext(),replystring,Toast.LENGTH_LONG).show();
            }
            errored=false;
        }

        protected void onPreExecute() {
            progressBar1= (ProgressBar) findViewById(R.id.progressBar1);
            progressBar1.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

    }
    /**
     * Sends subjectx to getfileassubject and shows the returned text in txt for editing, so an
     * update can then send it back.
     */
    public class gettextdatafromweb extends AsyncTask<String, Void, Void> {

        private static final String SOAP_ACTION = "https://www.webservice.example/";
        String webmethod="getfileassubject";
        // Each task keeps its own reply.
        String replystring;
        private static final String NAMESPACE = "https://www.webservice.example/";
        private static final String URL = "https://www.webservice.example/service.asmx";

        protected Void doInBackground(String... arg0) {

            SoapObject request = new SoapObject(NAMESPACE,webmethod);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;

            PropertyInfo fSn = new PropertyInfo();
            fSn.setName("subjectx");
            fSn.setValue(subjectx);
            fSn.setType(String.class);
            request.addProperty(fSn);

            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

            replystring="-";
            try {
                androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);

                SoapPrimitive response =(SoapPrimitive)envelope.getResponse();
                replystring=response.toString();
            }
            catch (Exception e) {
                replystring=e.getMessage()!=null ? e.getMessage() : e.toString();
            }
            return(null);
        }

        protected void onPostExecute(Void unused) {
            progressBar1=(ProgressBar) findViewById(R.id.progressBar1);
            progressBar1.setVisibility(View.INVISIBLE);
            try{

                EditText txt=(EditText)findViewById(R.id.txt);
                // Lets the field scroll its content by touch when the fetched text is longer than
                // the view.
                txt.setMovementMethod(new ScrollingMovementMethod());
                txt.setText(replystring);


            }
            catch(Exception e){
                replystring =replystring+e.getMessage().toString();
                TextView txt=(TextView)findViewById(R.id.txt);
                txt.setText(replystring);
            }
            if(errored) {
            }
            // Like the delete task, this clears the activity-wide flag.
            errored=false;
        }

        protected void onPreExecute() {
            progressBar1= (ProgressBar) findViewById(R.id.progressBar1);
            progressBar1.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

    }

}
