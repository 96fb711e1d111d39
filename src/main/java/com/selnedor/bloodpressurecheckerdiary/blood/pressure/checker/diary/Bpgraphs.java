/*
 * Draws a line chart of the diary's stored readings, with systolic, diastolic, pulse and weight as
 * four coloured series. A banner ad is shown only while a network connection is active. onCreate
 * loads the notes from DatabaseHelper into notesList once. setData then turns the first dozen
 * notes into chart entries, indexed by list position, and hands them to the LineChart. An
 * IndexOutOfBoundsException in either step is caught and leaves the chart as it stood. The action
 * bar's up arrow returns to MainActivity.
 */
package com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Database.DatabaseHelper;
import com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Database.Note;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class Bpgraphs extends AppCompatActivity{
    /**
     * Created in onCreate and used only there to read the stored notes.
     */
    private DatabaseHelper db;
    /**
     * Starts empty for each activity instance and is filled once from the database; setData reads
     * it in stored order.
     */
    private List<Note> notesList = new ArrayList<>();
    private TextView noNotesView;
    /**
     * Banner ad whose visibility follows the network state checked in onCreate.
     */
    private AdView mAdView;
    private LineChart mChart;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the Mobile Ads SDK with the app id from resources before the banner request
        // below.
        MobileAds.initialize(this,getResources().getString(R.string.app_id));
        setContentView(R.layout.activity_bpgraphs);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner request is made either way; connectivity only decides whether the view is
        // VISIBLE or GONE.
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // only show the banner while online
        if (null != activeNetwork && activeNetwork.isConnected()) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }
        mChart = findViewById(R.id.graph);
        try{
        db = new DatabaseHelper(this);

        // notesList is still empty at this point, so this only checks that the database holds at
        // least one note. With none, setData is skipped and the chart keeps its empty state.
        if (notesList.isEmpty()&& !db.getAllNotes().isEmpty()) {
                notesList.addAll(db.getAllNotes());
                // count 11 lets each loop add entries for t = 0 through 11, so at most 12 notes
                // are charted.
                setData(11, 50);
            // Animates the x axis over 1000 ms, after the data has been set.
            mChart.animateX(1000);

        }}catch (IndexOutOfBoundsException ex){}
    }
    /**
     * Builds four series from notesList, each capped by count, then styles them and hands one
     * LineData to mChart. All four loops share the same cap and start point. So each series gets
     * the same number of points, and point t in every series comes from the same note.
     */
    private void setData(int count, int range) {
        try{
        ArrayList<Entry> systolicEntries = new ArrayList<Entry>();
        ArrayList<Entry> diastolicEntries = new ArrayList<Entry>();
        ArrayList<Entry> pulseEntries = new ArrayList<Entry>();
        ArrayList<Entry> weightEntries = new ArrayList<Entry>();
        int t = 0;
        for (Note n:notesList) {
            // The check runs before each add, so the loop stops once t reaches count + 1. With 3
            // notes and count 11, all 3 are added.
            if (t > count) {
                break;
            }
            // x is the note's position in the list, not a time. The stored value must be an
            // integer string such as "120", because parseInt throws NumberFormatException
            // otherwise.
            systolicEntries.add(new Entry(t,Integer.parseInt(n.getUser_systolic())));
            t++;
        }
        t = 0;
        for (Note n:notesList) {
            if (t > count) {
                break;
            }
            diastolicEntries.add(new Entry(t,Integer.parseInt(n.getUser_diastolic())));
            t++;
        }
        t = 0;
        for (Note n:notesList) {
            if (t > count) {
                break;
            }
            pulseEntries.add(new Entry(t,Integer.parseInt(n.getUser_pulse())));
            t++;
        }
        t = 0;
        for (Note n:notesList) {
            if (t > count) {
                break;
            }
            weightEntries.add(new Entry(t,Integer.parseInt(n.getUser_weight())));
            t++;
        }
        // create a dataset and give it a type
        LineDataSet systolicSet = new LineDataSet(systolicEntries, "Systolic");
        LineDataSet diastolicSet = new LineDataSet(diastolicEntries, "diastolic");
        LineDataSet pulseSet = new LineDataSet(pulseEntries, "Pulse");
        LineDataSet weightSet = new LineDataSet(weightEntries, "Weight");
        // Line, circle and hole share one colour per series so each line reads as a single colour:
        // red here, then green, blue and orange from resources.
        systolicSet.setColor(Color.RED);
        systolicSet.setCircleColorHole(Color.RED);
        systolicSet.setCircleColor(Color.RED);
        diastolicSet.setColor(getResources().getColor(R.color.green));
        diastolicSet.setCircleColor(getResources().getColor(R.color.green));
        diastolicSet.setCircleColorHole(getResources().getColor(R.color.green));
        pulseSet.setColor(getResources().getColor(R.color.blue));
        pulseSet.setCircleColor(getResources().getColor(R.color.blue));
        pulseSet.setCircleColorHole(getResources().getColor(R.color.blue));
        weightSet.setColor(getResources().getColor(R.color.orange));
        weightSet.setCircleColor(getResources().getColor(R.color.orange));
        weightSet.setCircleColorHole(getResources().getColor(R.color.orange));

        // create a data object with the datasets
        LineData data = new LineData(systolicSet, diastolicSet,pulseSet,weightSet);
        // set data to the chart
        mChart.setData(data);
        mChart.getLegend().setTextColor(Color.BLACK);
        mChart.getAxisLeft().setTextColor(Color.BLACK);
        mChart.getAxisRight().setTextColor(Color.BLACK);
        mChart.getXAxis().setTextColor(Color.BLACK);
        // Places the x-axis labels along the bottom of the chart.
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }
        catch(IndexOutOfBoundsException ex){}
    }

    /**
     * Handles only the action bar up arrow; any other item returns false so it is passed on for
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retval = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this,MainActivity.class);
                // If MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
                // screens above it, this one included, instead of stacking another home screen on
                // top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                retval = true;
                break;
            default:
                retval = false;
        }
        return retval;
    }
}
