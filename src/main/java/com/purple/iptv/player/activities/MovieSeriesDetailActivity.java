/*
 * Shows one catalogue item's name as the title and a favourite checkbox as the whole screen;
 * toggling it saves the flag in the catalogue, updates the item and posts a FavoriteEvent for
 * other screens to follow.
 */
package com.purple.iptv.player.activities;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.playermove.iptv.player.R;
import com.purple.iptv.player.MyApplication;
import com.purple.iptv.player.models.BaseModel;

import org.greenrobot.eventbus.EventBus;

import tv.player.app.main.events.FavoriteEvent;

/** A movie's, series' or episode's detail screen: its name and its favourite toggle. */
public class MovieSeriesDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseModel item = getIntent().getParcelableExtra("media_model");
        // Without an adapterpos extra the event carries -1; AppUtils.openSeriesDetail puts none.
        int adapterpos = getIntent().getIntExtra("adapterpos", -1);
        setTitle(item.getName());
        CheckBox favourite = new CheckBox(this);
        favourite.setText(R.string.favourite);
        favourite.setChecked(item.isFavourite());
        favourite.setOnCheckedChangeListener((button, checked) -> {
            // The row is found by the item's rowid, as BaseModel read it from the catalogue.
            MyApplication.getInstance().getDatabase().setFavourite(item.getId(), checked);
            item.setFavourite(checked);
            EventBus.getDefault().post(new FavoriteEvent(adapterpos, item, checked));
        });
        setContentView(favourite);
    }
}
