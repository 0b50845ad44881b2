/*
 * Shows the activity_cloud layout and, on each click of the show_dialog view, calls
 * InIt.showDialog with this activity and the static InIt.bmCloudBean field.
 */
package com.plugin.cloudapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alratec.hns.user.R;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud);
        View showDialogButton = findViewById(R.id.show_dialog);
        showDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static field is read at click time, so it holds whatever value it has when
                // the button is pressed.
                InIt.showDialog(MainActivity.this, InIt.bmCloudBean);
            }
        });
    }
}
