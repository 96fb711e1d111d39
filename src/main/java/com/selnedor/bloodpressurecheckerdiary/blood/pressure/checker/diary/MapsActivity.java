package com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Shows hospitals near the user: the device's maps app runs the search and draws the map.
 */
public class MapsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=hospitals")));
        finish();
    }
}
