package www.echonet.in.aarogyam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The disorder counterpart of dataentryclassitem: the same screen over the disorder web methods,
 * with btnItem leading to the item entry.
 */
public class dataentryclass extends dataentryclassitem {
    {
        layoutx=R.layout.dataentry;
        placeholder="Select Disorder";
        fillmethod="fillsubject";
        getmethod="getfileassubject";
        updatemethod="updatefileassubject";
        deletemethod="deletefileassubject";
        insertmethod="insertdatax";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button btnItem = (Button)findViewById(R.id.btnItem);
        btnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intObj = new Intent(dataentryclass.this, dataentryclassitem.class);
                startActivity(intObj);
            }
        });
    }
}
