package com.purple.iptv.player.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.purple.iptv.player.models.LiveChannelWithEpgModel;

/**
 * Stand-in for the app's fullscreen player: a plain screen titled with the channel's name. Playing
 * the stream is the rest of the program's part.
 */
public class LiveTVActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveChannelWithEpgModel channel = getIntent().getParcelableExtra("currentPlayingChannel");
        setTitle(channel.getLiveTVModel().getName());
    }
}
