/*
 * A data-entry screen that lists items fetched from a SOAP web service, shows the stored text of
 * the chosen item, and lets the user update, delete or save text for it. onCreate shows a loading
 * dialog and starts getdatafromweb, whose onPostExecute fills the spinner and attaches a selection
 * listener that starts gettextdatafromweb for any real item. The update and delete buttons ask for
 * confirmation, copy the name (and, for update, the text) into subjectx and filedata, and then
 * start their tasks. The fields dialog, progressBar1, subjectx, filedata, replystring and errored
 * carry state between the click handlers and the tasks.
 */
package www.echonet.in.aarogyam;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class dataentryclassitem extends Activity {
    /**
     * Builds month/day/year text from the picker, adding 1 because the picker's month is
     * zero-based (index 0 becomes "1"), writes it to txtdob, reads it back and reformats it
     * through Date.parse as day, short month name and four-digit year.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            EditText txtdob=(EditText)findViewById(R.id.txtdob);
            txtdob.setText(month1+"/"+day1+"/"+year1);
            String datex=txtdob.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
            String d = f.format(Date.parse(datex));
            txtdob.setText(d);
        }
    };
    /**
     * Does the same as datePickerListener, but for the txtedu field: the picked date is written as
     * month/day/year, then rewritten in dd-MMM-yyyy form.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            EditText txtedu=(EditText)findViewById(R.id.txtedu);
            txtedu.setText(month1+"/"+day1+"/"+year1);
            String datex=txtedu.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
            String d = f.format(Date.parse(datex));
            txtedu.setText(d);
        }
    };
    /**
     * Writes hour:minute into txttime without zero padding, so hour 9 and minute 5 show as "9:5".
     */
    private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourx, int minutex) {
            String hhh = String.valueOf(hourx);
            String mmm = String.valueOf(minutex);
            EditText txttime=(EditText)findViewById(R.id.txttime);
            txttime.setText(hhh+":"+mmm);
        }
    };
    Button btnsave;
    Button btngetfile,btngettextfile;
    /**
     * The COL_ fields start as "-", and the save handler overwrites them. The insert task then
     * sets COL_workstate and COL_state again, from txtname and txtdata, and passes only those two
     * to the web service call.
     */
    String COL_rolx="-";
    String COL_namx="-";
    String COL_dobx="-";
    String COL_tobx="-";
    String COL_worx="-";
    String COL_wcas="-";
    String COL_minc="-";
    String COL_edux="-";
    String COL_fnam="-";
    String COL_focc="-";
    String COL_gotr="-";
    String COL_lnow="-";
    String COL_padd="-";
    String COL_abou="-";
    String COL_mang="-";
    String COL_msta="-";
    String COL_gend="-";
    String COL_heig="-";
    String COL_weig="-";
    String COL_comp="-";
    String COL_btyp="-";
    String COL_bgro="-";
    String COL_diet="-";
    String COL_drin="-";
    String COL_smok="-";
    String COL_phot="-";
    String COL_texx="-";
    String COL_photodata="-";
    String COL_filedata="-";
    String COL_workstate="-";
    String COL_state="-";
    TextView txtinfo;
    EditText txtdata;
    EditText txtname,txtdob,txtincome,txtwork,txtworkcity,txttime,txtedu,txtfatheroccu;
    ImageView imageView1;
    Spinner spitem;
    Spinner spgender,spms,spdiet,spdrink,spsmoking,spcomp;
    /**
     * The spinner's backing list, filled in the background by getdatafromweb and handed to an
     * ArrayAdapter in its onPostExecute.
     */
    ArrayList<String> arylist = new ArrayList<String>();
    /**
     * Holds a property count from the fill response. It first takes the top-level count, then the
     * first table's count, which becomes the row loop bound.
     */
    int cnt;
    /**
     * The failure text that getdatafromweb shows as a toast when errored is set.
     */
    String msg=null;
    boolean login=false;
    /**
     * Set by getdatafromweb on failure and cleared after the toast. updatetextdata declares its
     * own errored, which hides this one inside that task.
     */
    boolean errored=false;
    /**
     * Shared progress dialog: each action assigns a new Dialog here, and the task started by that
     * action dismisses whichever dialog the field holds when its onPostExecute runs.
     */
    Dialog dialog;	
    Dialog dialogyesno;	
    /**
     * The item name sent as the "subjectx" SOAP parameter by the get, update and delete tasks. It
     * is set from the spinner selection or from txtname.
     */
    String subjectx=null;
    /**
     * The save task's result text, set by its background work and read by its onPostExecute. The
     * other tasks each keep their own.
     */
    String replystring = "-";
    InputStream is = null;
    /**
     * Base64 text of the picked image, scaled and compressed in onActivityResult for request code
     * 1.
     */
    String imageEncoded= "-";
    /**
     * The request code for the image picker result, matched in onActivityResult as the string "1".
     */
    final  int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE= 1;
    ByteArrayOutputStream bytearrayoutputstream;
    TextView txt;    
    /**
     * The request code for the text-file picker, matched in onActivityResult as the string "0".
     */
    protected static final int TEXT_FILE_REQUEST_CODE = 0;
    /**
     * The editor text copied when an update is confirmed and sent as the "filedata" SOAP
     * parameter.
     */
    String filedata="mydataforfile";
    Spinner spbg,spbody,spmangal;
    String COL_subject="Subject";
    ProgressBar progressBar1;
    /**
     * What dataentryclass, the same screen for disorders, sets otherwise: the layout, the list's
     * placeholder and the web methods.
     */
    int layoutx=R.layout.dataentryitem;
    /**
     * Always the first spinner entry. Selecting it only shows a toast and fetches nothing.
     */
    String placeholder="Select Item";
    /**
     * Each task copies one of these into its webmethod field when it is constructed, and uses it
     * both as the SOAP method name and as the suffix of its SOAP action.
     */
    String fillmethod="fillsubjectitem",getmethod="getfileassubjectitem",updatemethod="updatefileassubjectitem",
            deletemethod="deletefileassubjectitem",insertmethod="insertdataxitem";

    /**
     * Inflates the layout, starts the list fetch at once, and wires the update, delete, text-file,
     * clear and save buttons. The loading dialog shown here is dismissed by getdatafromweb's
     * onPostExecute.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutx);
        txtinfo=(TextView)findViewById(R.id.txtinfo);
        txtdata=(EditText)findViewById(R.id.txtdata);
        spitem=(Spinner)findViewById(R.id.spitem);
        txtname=(EditText)findViewById(R.id.txtname);
        dialog = new Dialog(dataentryclassitem.this);
        dialog.setContentView(R.layout.dialog);
        dialog.setTitle("Loading ......");
        dialog.show();			
        getdatafromweb task= new getdatafromweb();
        task.execute();	
        Button btnUpdate = (Button)findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a fresh confirmation dialog and binds its yes and no buttons.
                // The update runs only from the yes button.
                dialogyesno = new Dialog(dataentryclassitem.this);
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Update....");
                dialogyesno.show();					
                Button btnyes = (Button)dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // A new progress dialog replaces the field's value, so updatetextdata's
                        // onPostExecute dismisses this one.
                        dialog = new Dialog(dataentryclassitem.this);
                        dialog.setContentView(R.layout.dialog);
                        dialog.setTitle("Updating");
                        dialog.show();	
                        Spinner spinner=(Spinner)findViewById(R.id.spitem);
                        EditText txtname=(EditText)findViewById(R.id.txtname);
                        // The name and text are read on the UI thread before the task starts.
                        // updatetextdata still re-reads txtname in the background and overwrites
                        // subjectx.
                        subjectx=txtname.getText().toString();

                        EditText txtdata=(EditText)findViewById(R.id.txtdata);
                        filedata=txtdata.getText().toString();		

                        updatetextdata task= new updatetextdata();
                        task.execute();						
                    }
                });
                Button btnno   = (Button)dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing no only dismisses the dialog and shows a toast. Nothing is
                        // sent.
                        Toast.makeText(getApplicationContext(), "Cancelled Update by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });                
            }
        });
        Button btndel = (Button)findViewById(R.id.btndel);
        btndel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same confirm-then-run pattern as update, but only the name is needed,
                // because deletion is keyed on subjectx alone.
                dialogyesno = new Dialog(dataentryclassitem.this);
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete....");
                dialogyesno.show();					
                Button btnyes = (Button)dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        dialog = new Dialog(dataentryclassitem.this);
                        dialog.setContentView(R.layout.dialog);
                        dialog.setTitle("Deleting");
                        dialog.show();	

                        EditText txtname=(EditText)findViewById(R.id.txtname);
                        subjectx=txtname.getText().toString();
					
                        deletetextdata task= new deletetextdata();
                        task.execute();								
                    }
                });
                Button btnno   = (Button)dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(), "Cancelled Update by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                }); 				
            }
        });      
        Button btngettextfile = (Button)findViewById(R.id.btngettextfile);		
		
        btngettextfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
			
                // The size and info lines are cleared before the picker opens. The picked file
                // arrives in onActivityResult with TEXT_FILE_REQUEST_CODE.
                TextView txtsize=(TextView)findViewById(R.id.txtsize);
                txtsize.setText("");
                txtinfo.setText("");
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("file/*");					
                // setType replaces the type set on the previous line, so the intent asks for
                // text/plain content.
                intent.setType("text/plain"); 
                startActivityForResult(
                        intent,
                        TEXT_FILE_REQUEST_CODE);
            }
        });		
        Button btnclre = (Button)findViewById(R.id.btnclr);
        btnclre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties only the two text fields. The spinner keeps its current selection.
                txtname.setText("");
                txtdata.setText("");
            }
        });        
        
        // Declared final so the click listener below can change the button's label.
        final Button btnsave=(Button)findViewById(R.id.btnsave);
        {
            btnsave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtinfo.setText("");
                    // execute does not wait for the task, so the label returns to "Submit" almost
                    // at once. The insert task's success path sets it to "Submit" again.
                    btnsave.setText("Please Wait");
                    txtinfo.setText("");
                    dialog = new Dialog(dataentryclassitem.this);
                    dialog.setContentView(R.layout.dialog);
                    dialog.setTitle("Saving ......");
                    dialog.show();								
					
                    TextView txtdata=(TextView)findViewById(R.id.txtdata);
                    EditText text=(EditText)findViewById(R.id.txtheight);
                    EditText text1=(EditText)findViewById(R.id.txtweight);
					
                    // Every COL_ field except the name and filedata (from the editor) gets the
                    // literal "Member"; COL_phot and COL_texx get "-".
                    COL_rolx="Member";
                    COL_namx=txtname.getText().toString();
                    COL_dobx="Member";
                    COL_tobx="Member";

                    COL_worx="Member";
                    COL_wcas="Member";
                    COL_minc="Member";
                    COL_edux="Member";

                    COL_fnam="Member";
                    COL_focc="Member";
                    COL_gotr="Member";
                    COL_lnow="Member";

                    COL_padd="Member";
                    COL_abou="Member";
                    COL_mang="Member";
                    COL_msta="Member";

                    COL_gend="Member";
                    COL_heig="Member";
                    COL_weig="Member";
                    COL_comp="Member";

                    COL_btyp="Member";
                    COL_bgro="Member";
                    COL_diet="Member";
                    COL_drin="Member";
                    COL_smok="Member";
                    COL_phot="-";
                    COL_texx="-";
                    COL_photodata="Member";
                    COL_filedata=txtdata.getText().toString();

                    COL_workstate="Member";
                    COL_state="Member";
			
                    // The insert task reads txtname and txtdata itself, so the values gathered
                    // above are not what it sends.
                    insertdataphototextclass task = new insertdataphototextclass();
                    task.execute();
                    btnsave.setText("Submit");
                }
            });				
        }
    }
	
    /**
     * Returns the length in bytes of a regular file at the path, or 0 when the path is missing or
     * is a directory.
     */
    public long getFileSize(String xnew){
        File file = new File(xnew);
        if (file.exists() && file.isFile()) {
            return file.length();
        } else {
            return 0;
        }       
    }	
    /**
     * Decodes the image file at the path, recompresses it as JPEG at quality 100 and
     * Base64-encodes it with DEFAULT flags, which insert line breaks. On any exception it returns
     * the exception's message text instead of image data.
     */
    public String encodeTobase64(String imagepath) {
        String imageEncoded;
        Bitmap bm = null;
        try {
            bm = BitmapFactory.decodeFile(imagepath );
            ByteArrayOutputStream baos = new  ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] b = baos.toByteArray();
            imageEncoded = Base64.encodeToString(b,Base64.DEFAULT);

        } catch (Exception e) {
            return e.getMessage().toString();
        }

        return imageEncoded;
    }
	
    /**
     * Scales by the smaller of the two ratios so the result fits inside a square of maxImageSize
     * while keeping its shape. For example, 1000x500 with max 300 gives ratio min(0.3, 0.6) = 0.3,
     * so the result is 300x150. An image smaller than the limit is enlarged.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,boolean filter) {
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,height, filter);
        return newBitmap;
    }	
	
    //save file
    public void savefile(String datax,Context context){
        // Writes datax's bytes in the default charset to abcd.txt in the app's external files
        // directory, replacing any earlier content. The toast shows the directory, and any
        // exception's message is toasted instead.
        try
        {
            String filename = "abcd.txt";
            File file;

            file = context.getExternalFilesDir(null);

            File outputFile = new File(file, filename);

            FileOutputStream fos = new FileOutputStream(outputFile);
            try {
                fos.write(datax.getBytes());
            } finally {
                fos.close();
            }
            Toast.makeText(this, "Saved in file :    "+file.toString(),  Toast.LENGTH_LONG).show();
        }
        catch( Exception  e)
        {
            Toast.makeText(this, e.getMessage().toString(),  Toast.LENGTH_LONG).show();
        }
    }	
    /**
     * Reads the same abcd.txt that savefile writes. The byte array is sized from the file's length
     * and filled by one read call, then turned into a String in the default charset.
     */
    public String readfile(Context context) throws IOException{
        String filename = "abcd.txt";
        File file;
        file = context.getExternalFilesDir(null);

        File inputFile = new File(file, filename);
        //read text from file

        int length = (int) inputFile.length();

        byte[] bytes = new byte[length];

        FileInputStream in = null;
        try {
            in = new FileInputStream(inputFile);
        } catch (FileNotFoundException e) {
            // A missing file gives an empty string, not an exception.
            Toast.makeText(this, "No File Exist",  Toast.LENGTH_LONG).show();
            return "";
        }
        try {
            in.read(bytes);
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "File can not be read",  Toast.LENGTH_LONG).show();
        }
        in.close();

        String contents = new String(bytes);
        return contents;      
    }
	
    /**
     * Reads abcd.txt the same way as readfile, then treats its text as Base64 and decodes it into
     * a Bitmap. A missing file returns null.
     */
    public Bitmap readfileandshowimage(Context context) throws IOException{
        String filename = "abcd.txt";
        File file;
        file = context.getExternalFilesDir(null);

        File inputFile = new File(file, filename);
        //read text from file

        int length = (int) inputFile.length();

        byte[] bytes = new byte[length];

        FileInputStream in = null;
        try {
            in = new FileInputStream(inputFile);
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "No File Exist",  Toast.LENGTH_LONG).show();
            return null;
        }
        try {
            in.read(bytes);
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "File can not be read",  Toast.LENGTH_LONG).show();
        }
        in.close();

        String contents = new String(bytes);
	
        // the file holds a Base64 encoded image
        byte[] data =contents.getBytes();
        // Base64.decode throws IllegalArgumentException on text that is not valid Base64, and
        // decodeByteArray returns null when the bytes are not an image.
        byte[] imageAsByte = Base64.decode(data, Base64.DEFAULT);

        Bitmap bm;

        bm = BitmapFactory.decodeByteArray(imageAsByte, 0, imageAsByte.length);		
			
        return bm;      	
    }
	
    /**
     * Runs only when a result intent arrives, whatever the result code. Request "1" loads, shows,
     * scales and encodes the picked image, and request "0" loads a .txt file into the editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent intent) {
        if(intent != null) {
            String codex=String.valueOf(requestCode);
            // The request code is compared as text. "1" is the image request
            // (CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) and "0" is the text-file request
            // (TEXT_FILE_REQUEST_CODE).
            if (codex.equalsIgnoreCase("1")){

                Bitmap selectedImage;
                try 
                {
                    Uri photoUri = intent.getData();
                    try {
                        selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
		
                        ImageView imageView1=(ImageView)findViewById(R.id.imageView1);
                        imageView1.setImageBitmap(selectedImage);
                        // The Uri's path is used as a file path for the size and date shown in
                        // txtsize.
                        String pathx=photoUri.getPath().toString();

                        final File file = new File(pathx);
				
                        Date lastModDate = new Date(file.lastModified());
                        SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yyyy");
                        String formattedDate = df.format(lastModDate );
                        TextView txtsize=(TextView)findViewById(R.id.txtsize);
	
                        txtsize.setText("Size : "+String.valueOf( getFileSize(pathx)) +"\nDate : "+formattedDate);
			
                        Bitmap originalBitmap = ((BitmapDrawable) imageView1.getDrawable()).getBitmap();
                        bytearrayoutputstream = new ByteArrayOutputStream();
                        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytearrayoutputstream); 

                        // scale to a width of 300 keeping the aspect ratio
                        float aspectRatio = originalBitmap.getWidth() /
                                (float) originalBitmap.getHeight();
                        // Keeps the aspect ratio at a fixed width of 300: a 1200x800 image has
                        // aspect 1.5, so the height becomes round(300 / 1.5) = 200.
                        int width = 300;
                        int height = Math.round(width / aspectRatio);
                        Bitmap scaledBitmap =Bitmap.createScaledBitmap(
                                originalBitmap, width, height, false);
                        imageView1.setImageBitmap(scaledBitmap);
                        bytearrayoutputstream = new ByteArrayOutputStream();

                        // The scaled bitmap is compressed as JPEG at quality 40, and those bytes
                        // are what imageEncoded holds.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytearrayoutputstream); 
                        byte[] BYTE = bytearrayoutputstream.toByteArray();
                        try
                        {
                            imageEncoded = Base64.encodeToString(BYTE,Base64.DEFAULT);
                        }
                        catch( Exception  e)
                        {
                            Toast.makeText(this, e.getMessage().toString(),  Toast.LENGTH_LONG).show();
                        }
                    } 
                    catch(Exception g ){
                    }
                } catch (Exception e) 
                {
                }
            } else if (codex.equalsIgnoreCase("0")){
			
                // The Uri path must end in ".txt". Then only the part after the last "/" is shown
                // in txtsize, and the file is read line by line from that path.
                Uri uri = intent.getData();
                TextView txtsize=(TextView)findViewById(R.id.txtsize);
                txtsize.setText(uri.getPath().toString());
                String filename=uri.getPath().toString();
                String txtPattern=".txt";			
                if (filename.endsWith(txtPattern)==true){
				
                    filename=filename.substring(filename.lastIndexOf("/")+1);
                    txtsize.setText(filename);
				
                    File f1 = new File(uri.getPath().toString());	
                    StringBuilder text = new StringBuilder();
					
                    try {
                        // The stream is opened and closed at once, so a missing file raises
                        // FileNotFoundException, which is an IOException, before any reading
                        // starts.
                        InputStream is = new FileInputStream(uri.getPath().toString());
                        is.close();
                        BufferedReader br = new BufferedReader(new FileReader(f1));      
                        String line;
                        // Every line, the last one included, gets a '\n' after it: a file holding
                        // "a", a line break and "b" with no final break becomes "a\nb\n".
                        while ((line = br.readLine()) != null) {
                            text.append(line);
                            text.append('\n');
                        }
                        br.close();
                    } 
                    catch (IOException e) {
                        // the editor keeps its text when the file can't be read
                        txtinfo.setText(e.getMessage());
                        return;
                    }
				
                    TextView txtdata=(TextView)findViewById(R.id.txtdata);
                    txtdata.setText(text.toString());
				
                }
                else{
                    // Any other extension leaves the editor unchanged and shows only this prompt.
                    txtinfo.setText("Please select Text File");
                }
			
            }
			
			
        }
    }

    /**
     * Scales width and height by separate factors, so the shape can change: 400x200 to 100x100
     * uses factors 0.25 and 0.5. The input bitmap is recycled, so callers must not draw or read it
     * afterwards.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        bm.recycle();
        return resizedBitmap;
    }

    /**
     * Fetches the item list with a parameterless SOAP call to fillmethod. doInBackground walks the
     * response tables into arylist, and onPostExecute binds arylist to the spinner, dismisses the
     * loading dialog and hooks selection to gettextdatafromweb. A failure sets msg and errored,
     * which are shown as a toast.
     */
    public class getdatafromweb extends AsyncTask<String, Void, Void> {
        private static final String NAMESPACE = "https://ws.example/";
        private static final String URL = "https://ws.example/service.asmx";
        private static final String SOAP_ACTION = "https://ws.example/";
        String webmethod=fillmethod;
        @Override
        protected void onPreExecute() {
            progressBar1=(ProgressBar)findViewById(R.id.progressBar1); 
            progressBar1.setVisibility(View.VISIBLE); 
        }

        @Override
        protected Void doInBackground(String... params) {
            // The fill call sends no parameters. dotNet=true makes ksoap2 serialize the envelope
            // in the style .NET ASMX services expect.
            final SoapObject request = new SoapObject(NAMESPACE, webmethod);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
		
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
            try {
                // The SOAP action is SOAP_ACTION with the method name appended, as these services
                // require.
                androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);

                // response is a table; each row holds the item names
                SoapObject ic1 = (SoapObject)envelope.getResponse();
                cnt = ic1.getPropertyCount();

                // Only the first table is read. Each of its rows contributes all its column values
                // as strings: two rows of one column give arylist three entries, the placeholder
                // plus two names.
                SoapObject ic2 = (SoapObject)ic1.getProperty(0);
                cnt = ic2.getPropertyCount();

                SoapObject ic2x = (SoapObject)ic2.getProperty(0);
                // The list is cleared before refilling so a repeated fetch does not duplicate
                // items. Index 0 is always the placeholder.
                arylist.clear();
                arylist.add(placeholder);			
                for(Integer i=0;i<cnt;i++) {
                    SoapObject ic3 = (SoapObject)ic2.getProperty(i);
                    int countx=ic3.getPropertyCount();
                    for(Integer g=0;g<countx;g++) {
                        arylist.add(ic3.getProperty(g).toString());	
                    }
                }				

            } catch (Exception exception) {
                // On any failure msg is set and shown, and arylist keeps whatever rows were added
                // before the error.
                msg="Check Internet";
                errored=true;
            }			
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) { }

        @Override
        protected void onPostExecute(Void result) {
            // Hides the progress bar, binds arylist to the spinner and dismisses the loading
            // dialog that onCreate showed.
            progressBar1=(ProgressBar)findViewById(R.id.progressBar1); 
            progressBar1.setVisibility(View.INVISIBLE); 
            try {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(dataentryclassitem.this, android.R.layout.simple_list_item_1, arylist);
                final Spinner spitem=(Spinner)findViewById(R.id.spitem);
                spitem.setAdapter(adapter);

                dialog.dismiss();
                spitem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                        String snx=String.valueOf( spitem.getSelectedItem());
					
                        // The editor is cleared on every selection, before any new text is
                        // requested.
                        txtdata.setText("");
                        if (snx.equals(placeholder)){
                            Toast.makeText(getApplicationContext(), placeholder, Toast.LENGTH_LONG).show();
                        }
                        else{
									
                            // The chosen name goes into subjectx, the parameter the get task
                            // sends, and into txtname, which update, delete and save read.
                            subjectx=String.valueOf( spitem.getSelectedItem());
                            txtname.setText(String.valueOf( spitem.getSelectedItem()));
			
                            gettextdatafromweb task= new gettextdatafromweb();
                            task.execute();	
                        }
				
                    }				
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });	 
	
            } catch (Exception e1) {
			
                msg="Check Internet";
				
            }	
            // The toast shows the failure text from doInBackground, and the flag is cleared so a
            // later success shows nothing.
            if (errored) {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                errored=false;
            }
        }
    }	
	
	
    /**
     * Requests the stored text of subjectx from getmethod and puts the reply into txtdata. Its own
     * replystring hides the activity's field, so the save task's result is left alone.
     */
    public class gettextdatafromweb extends AsyncTask<String, Void, Void> {
        private static final String NAMESPACE = "https://ws.example/";
        private static final String URL = "https://ws.example/service.asmx";
        private static final String SOAP_ACTION = "https://ws.example/";
        String webmethod=getmethod;
        String replystring;
        @Override
        protected void onPreExecute() {
            progressBar1=(ProgressBar)findViewById(R.id.progressBar1); 
            progressBar1.setVisibility(View.VISIBLE); 
        }

        @Override
        protected Void doInBackground(String... params) {
            final SoapObject request = new SoapObject(NAMESPACE, webmethod);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
		
            PropertyInfo filesn=new PropertyInfo();
            filesn.setName("subjectx");
            filesn.setValue(subjectx);
            filesn.setType(String.class);                
            request.addProperty(filesn);		
		
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
            // This task's own replystring is reset to "-" here and overwritten with the reply or an
            // error text.
            replystring="-";
            try {
                androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);
                SoapPrimitive  response = (SoapPrimitive)envelope.getResponse();
                replystring = response.toString();
            } catch (Exception exception) {
                // Any failure, network or cast, replaces the reply with "Check Internet", which
                // then appears in the editor.
                replystring="Check Internet";
            }
			
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) { }

        @Override
        protected void onPostExecute(Void result) {
            progressBar1=(ProgressBar)findViewById(R.id.progressBar1); 
            progressBar1.setVisibility(View.INVISIBLE); 
            try {
                // Both branches put the same text into the editor, so a "File Not Exist" reply is
                // shown as it is.
                if (replystring.equalsIgnoreCase("File Not Exist")){
                    txtdata.setText("File Not Exist");
                }
                else{
                    txtdata.setText(replystring);
                }
            } catch (Exception e1) {
                replystring="Check Internet";
                TextView txtdata=(TextView)findViewById(R.id.txtdata);
                txtdata.setText(replystring);
            }	
            // This clears the activity's errored flag, which only getdatafromweb sets.
            if (errored)
                errored=false;
        }
    }	
	
	
    /**
     * Sends subjectx to deletemethod and writes the reply, or the failure text, into txtdata,
     * replacing the editor's content. The progress dialog is dismissed on both paths.
     */
    public class deletetextdata extends AsyncTask<String, Void, Void> {
        private static final String NAMESPACE = "https://ws.example/";
        private static final String URL = "https://ws.example/service.asmx";
        private static final String SOAP_ACTION = "https://ws.example/";
        String webmethod=deletemethod;
        String replystring;
        @Override
        protected void onPreExecute() {
            progressBar1=(ProgressBar)findViewById(R.id.progressBar1); 
            progressBar1.setVisibility(View.VISIBLE); 
        }

        @Override
        protected Void doInBackground(String... params) {
            final SoapObject request = new SoapObject(NAMESPACE,	webmethod);
		
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
                
            PropertyInfo filesn=new PropertyInfo();
            filesn.setName("subjectx");
            filesn.setValue(subjectx);
            filesn.setType(String.class);                
            request.addProperty(filesn);				
		
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
            replystring="-";
            try {
                androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);
                SoapPrimitive  response = (SoapPrimitive)envelope.getResponse();
                replystring = response.toString();
				
            } catch (Exception exception) {
                // Uses the exception's message, or its toString when the message is null, so the
                // editor always gets some text.
                replystring = exception.getMessage()!=null ? exception.getMessage() : exception.toString();
            }				
			
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) { }

        @Override
        protected void onPostExecute(Void result) {
            progressBar1=(ProgressBar)findViewById(R.id.progressBar1); 
            progressBar1.setVisibility(View.INVISIBLE); 
            try {
                EditText txtdata=(EditText)findViewById(R.id.txtdata);
                txtdata.setText(replystring);
				
                dialog.dismiss();
            } catch (Exception e1) {
                // If showing the reply fails, that exception's message is appended to the reply
                // and shown in the editor.
                replystring=replystring+e1.getMessage().toString();
                TextView txtdata=(TextView)findViewById(R.id.txtdata);
                txtdata.setText(replystring);
				
                dialog.dismiss();            }	
            if (errored)
                errored=false;
        }
    }	
	
	
    /**
     * Sends the name and edited text to updatemethod. Its own errored field hides the activity's,
     * so the flags set and cleared below belong to this task alone. On failure the message goes to
     * txtinfo; on success the reply replaces the editor text.
     */
    public class updatetextdata extends AsyncTask<String, Void, Void> {
        private static final String NAMESPACE = "https://ws.example/";
        private static final String URL = "https://ws.example/service.asmx";
        private static final String SOAP_ACTION = "https://ws.example/";
        String webmethod=updatemethod;
        String replystring;
        boolean errored=false;
        @Override
        protected void onPreExecute() {
            progressBar1=(ProgressBar)findViewById(R.id.progressBar1); 
            progressBar1.setVisibility(View.VISIBLE); 
        }

        @Override
        protected Void doInBackground(String... params) {
            final SoapObject request = new SoapObject(NAMESPACE,	webmethod);
		
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            // subjectx is read again from txtname here, so the name sent is whatever the field
            // holds when the task runs.
            subjectx=txtname.getText().toString();
		
            PropertyInfo filesn=new PropertyInfo();
            filesn.setName("subjectx");
            filesn.setValue(subjectx);
            filesn.setType(String.class);                
            request.addProperty(filesn);		

            PropertyInfo datax=new PropertyInfo();
            datax.setName("filedata");
            // filedata was copied from the editor in the confirm handler, so edits made after
            // confirming are not sent.
            datax.setValue(filedata);
            datax.setType(String.class);                
            request.addProperty(datax);				

		
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
            replystring="-";
            try {
                androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);
                SoapPrimitive  response = (SoapPrimitive)envelope.getResponse();
                replystring = response.toString();
				
            } catch (Exception exception) {
                // The task's errored flag records the failure, so onPostExecute shows the message
                // in txtinfo instead of the editor.
                replystring = exception.getMessage()!=null ? exception.getMessage() : exception.toString();
                errored=true;
            }				
			
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) { }

        @Override
        protected void onPostExecute(Void result) {
            progressBar1=(ProgressBar)findViewById(R.id.progressBar1); 
            progressBar1.setVisibility(View.INVISIBLE); 
            try {
                EditText txtdata=(EditText)findViewById(R.id.txtdata);
                // A failed call is shown in txtinfo, so the edited text is kept.
                if (errored)
                    txtinfo.setText(replystring);
                else
                txtdata.setText(replystring);
				
                dialog.dismiss();
            } catch (Exception e1) {
                replystring=replystring+e1.getMessage().toString();
                TextView txtdata=(TextView)findViewById(R.id.txtdata);
                txtdata.setText(replystring);
				
                dialog.dismiss();            }	
            if (errored)
                errored=false;
        }
    }
	
	
    /**
     * Saves the name and editor text through webservice.insertdataphototext with insertmethod. It
     * uses the activity's replystring field, so the result is read back there in onPostExecute.
     */
    private class insertdataphototextclass extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            ((ProgressBar)findViewById(R.id.progressBar1)).setVisibility(View.VISIBLE); 
        }

        @Override
        protected Void doInBackground(String... params) {
		
            // Reset first so onPostExecute never sees a leftover result from an earlier save.
            replystring="-";

            // Name and text are taken from the fields when the task runs, not from the values
            // gathered in the save handler.
            COL_workstate=txtname.getText().toString();
			
            COL_state=txtdata.getText().toString();
			
            // Whatever string webservice.insertdataphototext returns becomes replystring and
            // decides the branch in onPostExecute.
            replystring=webservice.insertdataphototext(COL_workstate,COL_state, insertmethod);       
			
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) { }

        @Override
        protected void onPostExecute(Void result) {
            ((ProgressBar)findViewById(R.id.progressBar1)).setVisibility(View.INVISIBLE); 
			
            // An exact "Data Saved" reply (case ignored) shows the reply, resets the button label
            // and dismisses the progress dialog.
            if (replystring.equalsIgnoreCase("Data Saved")){
                txtinfo.setText(replystring);
                Button btnsave=(Button)findViewById(R.id.btnsave);
                btnsave.setText("Submit");
					
                dialog.dismiss();
                Bundle extras=new Bundle();
                extras.putString("info","Your Data Saved");
					
                dialog.dismiss();
            }
            else {
                txtinfo.setText(replystring.toString());
                // Any other reply is shown as it is. If it starts with "The" (case ignored), for
                // example "The entry exists", the text is replaced with the one-entry-per-user
                // message and the button label is reset.
                String resultx= replystring.toString().substring(0, 3);
                dialog.dismiss();
                if (resultx.equalsIgnoreCase("The")){
                    txtinfo.setText("Not Saved. One User Can Enter once");
                    dialog.dismiss();
                    Button btnsave=(Button)findViewById(R.id.btnsave);
                    btnsave.setText("Submit");
                }
            }
        }
    }	
}
