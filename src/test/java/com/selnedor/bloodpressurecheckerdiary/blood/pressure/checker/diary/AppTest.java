/*
 * Robolectric tests that drive the app from its home screen. Each test builds MainActivity, taps a
 * card, checks the recorded intent and builds the target screen from that intent. Readings go in
 * through the real enter screen and come back through DatabaseHelper, the records list and the
 * chart's data, which checks storage order, formatting and the twelve-note chart limit together.
 * An InterstitialAd subclass that reports itself loaded checks that a screen opens only after the
 * ad closes. The shadow connectivity service takes the device offline to hide the banner.
 */
package com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Database.DatabaseHelper;
import com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Database.Note;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Notes written through this context land in the same notes_db database the screens read.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity home;

    @Before
    public void openHome() {
        // setup() runs create, start, resume and visible, so the cards exist and take clicks; a
        // fresh home is built before every test.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a card on the home screen and starts the screen from the intent that it sent. */
    private <T extends Activity> T open(int card, Class<T> screen) {
        home.findViewById(card).performClick();
        // The shadow records startActivity instead of launching. getNextStartedActivity takes the
        // oldest recorded intent, so the check fails if the card started some other screen first.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent hands the screen any extras the card set, as a real
        // launch would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Fills systolic, diastolic, pulse and weight in that order from the values, then taps Save.
     * Fewer than four values throws ArrayIndexOutOfBoundsException.
     */
    private enterbpvalues enter(String... values) {
        enterbpvalues screen = open(R.id.enter, enterbpvalues.class);
        int[] fields = {R.id.systolic, R.id.diastolic, R.id.pulse, R.id.weight};
        for (int i = 0; i < fields.length; i++) {
            EditText field = screen.findViewById(fields[i]);
            // Plain TYPE_CLASS_NUMBER, with no signed or decimal flag, is what limits entry to
            // whole numbers.
            assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());
            field.setText(values[i]);
        }
        screen.findViewById(R.id.save).performClick();
        return screen;
    }

    @Test
    public void launcherOpensHomeWithSixLabelledCards() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher is read from the manifest rather than named, so this checks whichever
        // activity the manifest marks.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        for (int id : new int[] {R.id.enter, R.id.records, R.id.graphs, R.id.hospitals, R.id.share, R.id.more}) {
            CardView card = main.findViewById(id);
            assertTrue(card.isShown());
            // The first child of each card must be a TextView with text, or the cast throws.
            assertFalse(((TextView) card.getChildAt(0)).getText().toString().isEmpty());
        }
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        home.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Select", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(context.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Any text may come before the link, which must end with this app's own package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
    }

    /**
     * Always reports itself loaded, records show() instead of drawing, and keeps the listener so
     * the test can close the ad by hand.
     */
    static class LoadedAd extends InterstitialAd {
        boolean shown;
        AdListener listener;

        LoadedAd(Context context) {
            super(context);
        }

        @Override
        public boolean isLoaded() {
            return true;
        }

        @Override
        public void show() {
            shown = true;
        }

        @Override
        public void setAdListener(AdListener listener) {
            this.listener = listener;
        }
    }

    @Test
    public void loadedAdIsShownAndTheScreenOpensWhenItCloses() {
        LoadedAd ad = new LoadedAd(home);
        // Swapped in after setup, so this only works if the graphs card reads the field at click
        // time.
        home.mInterstitialAd = ad;
        home.findViewById(R.id.graphs).performClick();
        assertTrue(ad.shown);
        assertNull(shadowOf(home).getNextStartedActivity());
        // Closing the ad through the listener MainActivity registered is what finally starts
        // Bpgraphs.
        ad.listener.onAdClosed();
        assertEquals(Bpgraphs.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enteredReadingsAreStored() {
        assertTrue(enter("120", "80", "70", "75").isFinishing());
        enter("130", "85", "72", "76");
        List<Note> notes = new DatabaseHelper(context).getAllNotes();
        assertEquals(2, notes.size());
        // Index 0 is the second reading entered, because getAllNotes sorts by descending id.
        Note newest = notes.get(0);
        assertEquals("130", newest.getUser_systolic());
        assertEquals("85", newest.getUser_diastolic());
        assertEquals("72", newest.getUser_pulse());
        assertEquals("76", newest.getUser_weight());
    }

    @Test
    public void anEmptyFieldStoresNothing() {
        assertFalse(enter("120", "80", "", "75").isFinishing());
        assertEquals(context.getString(R.string.fill_all), ShadowToast.getTextOfLatestToast());
        // Empty only because every test starts with no stored notes.
        assertTrue(new DatabaseHelper(context).getAllNotes().isEmpty());
    }

    @Test
    public void recordsListEveryNoteNewestFirst() {
        enter("120", "80", "70", "75");
        enter("130", "85", "72", "76");
        ListView list = open(R.id.records, Bprecords.class).findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // The expected text assumes the English label strings.
        assertEquals("Systolic 130  Diastolic 85\nPulse 72  Weight 76", list.getAdapter().getItem(0));
        assertTrue(list.getAdapter().getItem(1).toString().startsWith("Systolic 120"));
    }

    private LineData chartData() {
        return ((LineChart) open(R.id.graphs, Bpgraphs.class).findViewById(R.id.graph)).getData();
    }

    @Test
    public void graphsDrawFourSeriesOfTheStoredNotes() {
        enter("120", "80", "70", "75");
        enter("130", "85", "72", "76");
        LineData data = chartData();
        // The labels must match exactly, including the lower-case "diastolic".
        String[] labels = {"Systolic", "diastolic", "Pulse", "Weight"};
        float[] newest = {130, 85, 72, 76};
        for (int i = 0; i < 4; i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            assertEquals(labels[i], set.getLabel());
            assertEquals(2, set.getEntryCount());
            // Entry 0 holds the newest note, so the chart keeps getAllNotes order.
            assertEquals(newest[i], set.getEntryForIndex(0).getY(), 0);
        }
        assertEquals(Color.RED, data.getDataSetByIndex(0).getColor());
        assertEquals(context.getResources().getColor(R.color.orange), data.getDataSetByIndex(3).getColor());
    }

    @Test
    public void graphsTakeAtMostTwelveNotesAndNoneWhenEmpty() {
        // With no notes the chart gets no data at all, not four empty sets.
        assertNull(chartData());
        DatabaseHelper db = new DatabaseHelper(context);
        for (int i = 0; i < 13; i++) {
            // "12" + i joins strings, giving systolic 120 to 129, then 1210, 1211 and 1212; the
            // last, "1212", is the newest note.
            db.insertNote("12" + i, "80", "70", "75");
        }
        LineDataSet systolic = chartData().getDataSetByIndex(0);
        // Thirteen notes give twelve entries, so the oldest, "120", is left out.
        assertEquals(12, systolic.getEntryCount());
        // The last of the twelve entries sits at x = 11, and entry 0 holds 1212, the newest note.
        assertEquals(11, systolic.getEntryForIndex(11).getX(), 0);
        assertEquals(1212, systolic.getEntryForIndex(0).getY(), 0);
    }

    @Test
    public void graphsUpArrowReturnsHome() {
        Bpgraphs graphs = open(R.id.graphs, Bpgraphs.class);
        assertTrue(shadowOf(graphs).clickMenuItem(android.R.id.home));
        Intent up = shadowOf(graphs).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        // CLEAR_TOP reuses the existing home and closes the screens above it, instead of stacking
        // a second home.
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void bannerShowsOnlyWhileOnline() {
        assertEquals(View.VISIBLE, open(R.id.graphs, Bpgraphs.class).findViewById(R.id.adView).getVisibility());
        // Screens opened after this see no active network; the first screen was opened while
        // online.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open(R.id.graphs, Bpgraphs.class).findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void hospitalsHandTheMapsAppASearch() {
        MapsActivity maps = open(R.id.hospitals, MapsActivity.class);
        // MapsActivity starts its intent in onCreate, so the intent is already recorded once setup
        // returns.
        Intent search = shadowOf(maps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("geo:0,0?q=hospitals", search.getDataString());
        assertTrue(maps.isFinishing());
    }

    @Test
    public void moreOpensAddWeight() {
        more screen = open(R.id.more, more.class);
        screen.findViewById(R.id.addweight).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Addweight.class.getName(), intent.getComponent().getClassName());
        Addweight addweight = Robolectric.buildActivity(Addweight.class, intent).setup().get();
        assertTrue(addweight.findViewById(R.id.title).isShown());
    }
}
