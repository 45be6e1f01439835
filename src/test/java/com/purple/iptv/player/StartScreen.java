/*
 * Reads tab-separated rows into the media table, then opens the search screen once with extras
 * taken from system properties. It prints the tab titles and every grid row with its favourite
 * mark, then draws the window into a PNG file. The screen tests reuse load through Screens.open.
 */
package com.purple.iptv.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.playermove.iptv.player.R;
import com.purple.iptv.player.activities.UniversalSearchHistoryLiveActivity;
import com.purple.iptv.player.models.ConnectionInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;

/**
 * The start command (see the README): loads a catalogue file into the app's database, starts the
 * launcher activity with the extras given as -D properties, prints the tab titles and the shown
 * grid's rows, and saves the window as a PNG. Its name keeps it out of a plain mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    /** Adds a catalogue's rows: one a line, tab-separated, in the media table's column order. */
    public static void load(Reader catalogue) throws IOException {
        // Rows go straight into the app's database, which the activity reads when it opens.
        SQLiteDatabase database = MyApplication.getInstance().getDatabase().getWritableDatabase();
        // try-with-resources closes the reader passed in, whether a FileReader or a test's
        // StringReader.
        try (BufferedReader lines = new BufferedReader(catalogue)) {
            for (String line = lines.readLine(); line != null; line = lines.readLine()) {
                // Blank lines are skipped instead of becoming rows of empty fields.
                if (!line.isEmpty()) {
                    // The -1 limit keeps empty fields, so "Unknown\t7\tMystery\t\t0\t1" still
                    // gives six values with an empty group; every value is bound as a string.
                    database.execSQL("INSERT INTO media VALUES (?, ?, ?, ?, ?, ?)", line.split("\t", -1));
                }
            }
        }
    }

    @Test
    public void start() throws IOException {
        // Defaults to the example catalogue and favourites mode when no property is given.
        load(new FileReader(System.getProperty("catalogue", "example/catalogue.tsv")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniversalSearchHistoryLiveActivity.class)
                .putExtra("media_type", System.getProperty("media_type", "universal_favourite"))
                .putExtra("search_text", System.getProperty("search_text"))
                .putExtra("connectionInfoModel", new ConnectionInfoModel(System.getProperty("server"), System.getProperty("user"), System.getProperty("password")));
        UniversalSearchHistoryLiveActivity activity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
        // Lets the screen finish filling its tabs and grid before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = activity.tabLayout.getTabAt(i);
            // Each tab's title is the text of its custom view; the selected tab is marked shown.
            System.out.println("tab: " + ((TextView) tab.getCustomView()).getText() + (tab.isSelected() ? " (shown)" : ""));
        }
        RecyclerView grid = activity.findViewById(R.id.recycler_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) grid.getAdapter();
        // Prints no rows if the screen set no adapter.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Each row is bound into a fresh holder of view type 0 instead of being read from the
            // screen, so rows outside the laid-out area are printed too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(row, i);
            boolean favourite = ((CheckBox) row.itemView.findViewById(R.id.chk_favourite)).isChecked();
            System.out.println("row: " + ((TextView) row.itemView.findViewById(R.id.txt_name)).getText() + (favourite ? " (favourite)" : ""));
        }
        View window = activity.getWindow().getDecorView();
        // Lays the window out at exactly 1080 by 1920 so the picture has a fixed size, matched by
        // the bitmap below.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        String file = System.getProperty("png", "target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value makes no difference here.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window saved to " + file);
    }
}
