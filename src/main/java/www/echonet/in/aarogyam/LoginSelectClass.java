/*
 * Shows the start menu and, through opens, gives each of its three buttons a click that starts one
 * screen: btndisorder opens aclass, btnitem opens aaclass and btnmember opens
 * onlineexistinguserclass.
 */
package www.echonet.in.aarogyam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Lets the user choose where to go: the disorders, the items, or the member login.
 */
public class LoginSelectClass extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginselectpage);

        opens(R.id.btndisorder, aclass.class);
        opens(R.id.btnitem, aaclass.class);
        opens(R.id.btnmember, onlineexistinguserclass.class);
    }

    /**
     * The listener keeps screen, so each button starts the class it was given; buttonid must name
     * a view in loginselectpage, or findViewById gives null and setOnClickListener throws.
     */
    private void opens(int buttonid, final Class<?> screen) {
        Button button = (Button) findViewById(buttonid);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intObj = new Intent(LoginSelectClass.this, screen);
                startActivity(intObj);
            }
        });
    }
}
