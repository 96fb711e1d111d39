/*
 * Shows the more layout and opens Addweight when its addweight button is tapped; it keeps no state
 * and does not finish, so it stays beneath Addweight.
 */
package com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Further tools; its button opens Addweight.
 */
public class more extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more);
        findViewById(R.id.addweight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(more.this, Addweight.class));
            }
        });
    }
}
