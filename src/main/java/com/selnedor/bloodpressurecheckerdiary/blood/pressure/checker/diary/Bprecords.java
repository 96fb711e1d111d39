/*
 * Reads every note through DatabaseHelper, newest first, turns each into a two-line text row and
 * shows the rows in the screen's list through a stock single-text adapter. With no notes, the list
 * is empty.
 */
package com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Database.DatabaseHelper;
import com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Database.Note;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every stored reading, the newest first.
 */
public class Bprecords extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bprecords);
        List<String> rows = new ArrayList<>();
        // getAllNotes opens and closes its own database, so the helper made here needs no further
        // handling.
        for (Note n : new DatabaseHelper(this).getAllNotes()) {
            // For the note 130/85/72/76 the row reads "Systolic 130  Diastolic 85", then "Pulse 72
            // Weight 76" on a second line, with two spaces between pairs.
            rows.add(getString(R.string.systolic) + " " + n.getUser_systolic()
                    + "  " + getString(R.string.diastolic) + " " + n.getUser_diastolic()
                    + "\n" + getString(R.string.pulse) + " " + n.getUser_pulse()
                    + "  " + getString(R.string.weight) + " " + n.getUser_weight());
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
