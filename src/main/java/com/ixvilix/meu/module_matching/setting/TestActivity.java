/*
 * Shows the activity_test layout and does nothing else.
 */
package com.ixvilix.meu.module_matching.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvilix.meu.module_matching.R;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the content view; nothing in the layout is bound or listened to here.
        setContentView(R.layout.activity_test);
    }
}
