/*
 * Wraps one shared TextToSpeech engine for the app. speak creates the engine on first use; until
 * onInit reports success, only the latest request is kept in pendingText and pendingRate, and it
 * is spoken once the engine is ready. startSlow and startNormal differ only in speech rate, and
 * stop discards the pending text and halts speech.
 */
package com.brabevel.thought.Util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks text with the system TextToSpeech engine, made once; a text asked for before the engine
 * is ready is spoken when it is.
 */
public class TTSUtil {

    private static TextToSpeech textToSpeech;
    private static boolean ready;
    private static String pendingText;
    private static float pendingRate;

    public static void startSlow(Context context, String text) {
        speak(context, text, 0.6f);
    }

    public static void startNormal(Context context, String text) {
        speak(context, text, 1.0f);
    }

    private static void speak(Context context, String text, float rate) {
        if (ready) {
            say(text, rate);
            return;
        }
        pendingText = text;
        pendingRate = rate;
        if (textToSpeech == null) {
            // Using the application context means the static engine does not hold on to an
            // activity.
            textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // On a failed init, ready stays false and the engine is kept, so later calls
                    // only overwrite the pending text.
                    ready = status == TextToSpeech.SUCCESS;
                    if (ready && pendingText != null) {
                        textToSpeech.setLanguage(Locale.CHINA);
                        say(pendingText, pendingRate);
                    }
                }
            });
        }
    }

    private static void say(String text, float rate) {
        textToSpeech.setSpeechRate(rate);
        // QUEUE_FLUSH cuts off any speech in progress, so a new request replaces the old one.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "TTSUtil");
    }

    public static void stop() {
        pendingText = null;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }
}
