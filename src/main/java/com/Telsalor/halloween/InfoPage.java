/*
 * Inflates activity_info_page as its whole screen; nothing here sets the text it shows, which
 * comes from the layout itself.
 */
package com.Telsalor.halloween;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the app's privacy policy. */
public class InfoPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);
    }
}
