/*
 * Keeps one shared SoundPool and a map from raw resource id to the sound id that SoundPool.load
 * returned. The first request for a resource only starts an asynchronous load, and the
 * load-complete listener plays it. Later requests find the id in the map and play it at once.
 */
package in.glg.rummy.utils;

import android.media.AudioAttributes;
import android.media.SoundPool;

import in.glg.rummy.RummyApplication;

import java.util.HashMap;

/**
 * Plays the game room's short sounds (raw resources). Each sound is loaded on its first use and
 * played once loaded.
 */
public class SoundPoolManager {
    private static SoundPoolManager instance;
    private final SoundPool soundPool;
    /**
     * An entry is added as soon as the load starts, not when it finishes.
     */
    private final HashMap<Integer, Integer> sounds = new HashMap<>();

    private SoundPoolManager() {
        // At most four sounds play at the same time.
        soundPool = new SoundPool.Builder().setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
        soundPool.setOnLoadCompleteListener((pool, soundId, status) -> {
            // Status 0 means the load succeeded. Each resource is loaded only once, so this plays
            // only its first request.
            if (status == 0) pool.play(soundId, 1f, 1f, 1, 0, 1f);
        });
    }

    /**
     * Synchronized so that two first calls at the same time still create only one pool.
     */
    public static synchronized SoundPoolManager getInstance() {
        if (instance == null) instance = new SoundPoolManager();
        return instance;
    }

    public void playSound(int rawId) {
        Integer soundId = sounds.get(rawId);
        if (soundId != null) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        } else if (RummyApplication.getInstance().getContext() != null) {
            sounds.put(rawId, soundPool.load(RummyApplication.getInstance().getContext(), rawId, 1));
        }
    }
}
