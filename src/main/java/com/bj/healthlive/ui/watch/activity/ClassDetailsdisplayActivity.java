/*
 * Inflates the activity_class_detailsdisplay layout as the screen's content in onCreate and holds
 * no further state or behaviour.
 */
package com.bj.healthlive.ui.watch.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bj.healthlive.R;

public class ClassDetailsdisplayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detailsdisplay);
    }
}
