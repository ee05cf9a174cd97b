/*
 * Shows a fixed disclaimer and routes the user onward: the OK button opens LoginSelectClass, the
 * second button opens onlineexistinguserclass, and Back opens browserclass and closes this screen.
 * It also carries the same storage permission helpers as aclass: a pre-Android 11 read permission
 * check and request, the all-files access settings launch, and a Downloads file count reported as
 * a toast.
 */
package www.echonet.in.aarogyam;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

public class disclaimerclass extends Activity 
{
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.disclaimerpage);
		
	    TextView txt = (TextView) findViewById(R.id.txt); 
       String txtstring="The information included on this Android Application is for educational purposes only.\n\nIt is not intended nor implied to be a substitute for professional medical advice.\n\nThe reader should always consult his or her healthcare provider to determine the appropriateness of the information for their own situation or if they have any questions regarding a medical condition or treatment plan. \n\nReading the information on this website does not create a physician-patient relationship. \n\nApplication developer assumes no responsibility or liability for how readers of this Android Application choose to use the information contained within." ;
	   
       // The text is set once in onCreate; the button handlers below do not change it.
       txt.setText(txtstring);


      Button btnokx = (Button) findViewById(R.id.btnokx);
 // Starts LoginSelectClass without finishing, so Back from there returns to this screen.
 btnokx.setOnClickListener(new Button.OnClickListener() { 
     public void onClick(View v) { 
    	 Intent intObj = new Intent(disclaimerclass.this,LoginSelectClass.class); 
	     startActivity(intObj);
       } 
 }); 
      // Looked up as a Button and given a click handler; it opens onlineexistinguserclass without
      // finishing this activity.
      Button txtwelcome = (Button) findViewById(R.id.txtwelcome); 
      txtwelcome.setOnClickListener(new Button.OnClickListener() { 
     public void onClick(View v) { 
    	 Intent intObj = new Intent(disclaimerclass.this,onlineexistinguserclass.class); 
	     startActivity(intObj);
       } 
 });    

      
 }


/**
 * Overrides the default Back behaviour: it starts browserclass and then finishes, so this screen
 * is removed from the back stack.
 */
@Override
public void onBackPressed() {
   
 Intent intObj = new Intent(this,browserclass.class); 
	     startActivity(intObj);
	         finish();

	
}


/**
 * True only when READ_EXTERNAL_STORAGE is granted.
 */
private boolean checkBefore30(){
    int readExternalStoragePermission =  ContextCompat.checkSelfPermission(disclaimerclass.this, Manifest.permission.READ_EXTERNAL_STORAGE);
    return readExternalStoragePermission == PackageManager.PERMISSION_GRANTED;
}
// if android version code is less than android 11 then this method request storage permission
// before requesting for storage permission, it checks if permission was denied by user previously or not
// if permission was denied before then it shows some explanation to user why this permission is needed
private void requestBefore30(){
    // gives true if permission was denied by user previously
    boolean readStoragePermissionDeniedBefore = ActivityCompat.shouldShowRequestPermissionRationale(disclaimerclass.this,
            Manifest.permission.READ_EXTERNAL_STORAGE);

    // Both branches send the same request with code 100; only the explanatory toast differs.
    if (readStoragePermissionDeniedBefore){
        // show explanation why permission is needed
        Toast.makeText(disclaimerclass.this, "Storage permission required. Please allow this permission", Toast.LENGTH_LONG).show();

        // now request again
        ActivityCompat.requestPermissions(disclaimerclass.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                100 );
    }else{
        // request permission for the first time
        ActivityCompat.requestPermissions(disclaimerclass.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                100 );
    }

}

// Only if android 11 or higher
// MANAGE_EXTERNAL_STORAGE permission grants permission to manage all types of files.
private void check30AndAfter(){
    // Opens the per-package all-files access screen, falling back to the general list if that
    // launch throws; both use request code 200.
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
 * Picks the Downloads directory by SDK level and reports on it with a toast.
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

    if (fileCount != 0) {
        Toast.makeText(this, " file length is" + files.length, Toast.LENGTH_SHORT).show();
    }else {
        Toast.makeText(this, "No files", Toast.LENGTH_SHORT).show();
    }

}


}
