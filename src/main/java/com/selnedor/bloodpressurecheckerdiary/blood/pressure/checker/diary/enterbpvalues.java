/*
 * Collects four values from text fields. When Save is tapped, it either shows a short toast and
 * stays open if any field is empty, or writes the four strings as one note through DatabaseHelper
 * and finishes.
 */
package com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Database.DatabaseHelper;

/**
 * Takes one reading of systolic, diastolic, pulse and weight, stores it and closes.
 */
public class enterbpvalues extends Activity {
    /**
     * Looked up once in onCreate; the click handler reads them at tap time, so it gets what the
     * user typed last.
     */
    EditText systolic, diastolic, pulse, weight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterbpvalues);
        systolic = findViewById(R.id.systolic);
        diastolic = findViewById(R.id.diastolic);
        pulse = findViewById(R.id.pulse);
        weight = findViewById(R.id.weight);
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = systolic.getText().toString();
                String d = diastolic.getText().toString();
                String p = pulse.getText().toString();
                String w = weight.getText().toString();
                // Bpgraphs parses every value, so a note with an empty one is never stored.
                if (s.isEmpty() || d.isEmpty() || p.isEmpty() || w.isEmpty()) {
                    Toast.makeText(enterbpvalues.this, R.string.fill_all, Toast.LENGTH_SHORT).show();
                    // The screen stays open with the typed values kept, so the user can fill the
                    // gap and tap Save again.
                    return;
                }
                // Values are stored untrimmed. A field holding only spaces is not empty, so it
                // passes the check.
                new DatabaseHelper(enterbpvalues.this).insertNote(s, d, p, w);
                finish();
            }
        });
    }
}
