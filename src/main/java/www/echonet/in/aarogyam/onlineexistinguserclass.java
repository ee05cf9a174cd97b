/*
 * Login screen that checks both fields are filled, then asks the web service for the user's role
 * in the background and routes by the answer. The credentials are copied to uidstring and
 * pwdstring on the UI thread before the task runs, and the role comes back through rolex. A member
 * opens the user menu with the credentials. An admin opens the data entry screen. A '-' role shows
 * a not-authorised message, and any other answer is shown as it is.
 */
package www.echonet.in.aarogyam;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

public class onlineexistinguserclass extends Activity 
{
String webmethod ;
String uidstring,	pwdstring	;
EditText txtuid,txtpwd,txtmethod;
ProgressBar progressBar1;
TextView txtinfo;
String rolex ;
Boolean errored ,loginStatus;

String tableName = "custable" ,COL_uid = "uid" ,COL_pwd = "pwd" ,COL_email = "email" ,COL_mobile = "mobile" ,COL_addressx = "addressx",
COL_remark = "remark",ipx = "ipx",datex = "datex";

String msg = null,resultfromweb=null;

ArrayList<String> arylist = new ArrayList<String>();

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	setContentView(R.layout.onlineexistinguserpage);
	
	txtinfo = (TextView)findViewById(R.id.txtinfox); 
	
	// '-' is the role value treated as not authorised after the check.
	rolex = "-";
	
	errored = false;
	   
	txtuid = (EditText)findViewById(R.id.txtoldpwd);
	txtpwd = (EditText)findViewById(R.id.txtpwd);
	
	Button btnlogin = (Button)findViewById(R.id.btnlogin);
	
	progressBar1    = (ProgressBar)findViewById(R.id.progressBar1);
	
    btnlogin.setOnClickListener(new View.OnClickListener() {
    	
    public void onClick(View v) {
    	
    	// Validation stops at the first empty field and names it in txtinfo; the task starts only
    	// when both fields are filled.
    	if (txtuid.getText().length() == 0 || txtuid.getText().toString() == "" ) 
        {
    		txtinfo.setText("Please enter Username");
        	
        } 
        else
        {
        	if (txtpwd.getText().length() == 0 || txtpwd.getText().toString() == "" ) 
            {
        		
            	txtinfo.setText("Please enter Password");
            } 
            else
            {
            		// Copied here so the background task reads plain strings, not views.
            		uidstring = txtuid.getText().toString();
                	pwdstring = txtpwd.getText().toString();
                	
                	txtinfo.setText("");
                	
                	AsyncCallWScheckuser task = new AsyncCallWScheckuser();
                    //Call execute 
            	    task.execute();
            }
        }
        }
    });
    
	
    
}

private class AsyncCallWScheckuser extends AsyncTask<String, Void, Void>

{

	
	@Override
    protected Void doInBackground(String... params) {
        
		// Runs off the UI thread; rolex is read only in onPostExecute, after this returns.
		rolex = webservice.checkusertype(uidstring, pwdstring,"knowuser");

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      
        progressBar1.setVisibility(View.INVISIBLE);

	    if (!errored)
	    {
	    	// The role match ignores case, so 'Member' or 'MEMBER' also open the menu.
	    	if (rolex.equalsIgnoreCase("member"))
	    	{ 
	    		//Re-Directing to Menu Page 
	    		
	    		Intent intObj = new Intent(onlineexistinguserclass.this, usermenuclass.class);
                
	    		Bundle b = new Bundle();
	    		
	    		b.putString("uid", uidstring);
	    		b.putString("pwd", pwdstring);
	    		
	    		// ipx and datex carry their initial values, as nothing in this class assigns them.
	    		b.putString("ipx", ipx);
	    		b.putString("datex", datex);
	    		
    	        txtinfo.setText("");
	    		intObj.putExtras(b);
	    		startActivity(intObj);
	    		
	    	}
	    	else if (rolex.equalsIgnoreCase("admin"))
	    	{ 
	    		// The admin screen is started with no extras.
	    		Intent intObj = new Intent(onlineexistinguserclass.this, dataentryclass.class);
             
	    		startActivity(intObj);
	    	}
	    	
	    	else if (rolex.equalsIgnoreCase("subadmin"))
	    	{ 
	    	}
	    	else if (rolex.equalsIgnoreCase("-"))
	    	{ 
				txtinfo.setText("Not Authorised. Please Register First");
	    	}
	    	else
	    		txtinfo.setText(rolex);
	   		    	
	    	errored = false;
	    }
	
    }

    @Override
    protected void onPreExecute() {
       progressBar1.setVisibility(View.VISIBLE);
       
    }

    @Override
    protected void onProgressUpdate(Void... values) {}
    
	}
	
}
