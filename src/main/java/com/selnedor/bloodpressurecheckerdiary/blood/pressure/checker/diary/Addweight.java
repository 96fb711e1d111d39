/*
 * Shows the addweight layout when the screen is created; it reads no input and keeps no state.
 */
package com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary;

import android.app.Activity;
import android.os.Bundle;

public class Addweight extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addweight);
    }
}
