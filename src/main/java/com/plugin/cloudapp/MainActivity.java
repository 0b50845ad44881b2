package com.plugin.cloudapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.R;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.bool.abc_action_bar_embed_tabs);
        View viewById = findViewById(androidx.appcompat.R.attr.actionBarDivider);
        // Each tap reads InIt.bmCloudBean when the click happens, not when the listener is set.
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InIt.showDialog(MainActivity.this, InIt.bmCloudBean);
            }
        });
    }
}
