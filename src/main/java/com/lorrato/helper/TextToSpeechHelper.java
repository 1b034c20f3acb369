/*
 * Holds a lazily created singleton around one TextToSpeech engine and its state. init creates the
 * engine on the application context. The engine's asynchronous onInit sets initialized and tells
 * whichever listener the latest init stored. setLanguage, speak and stop then act on that engine;
 * setLanguage and speak use tts without a null check, so they belong after a successful init.
 * Speech progress from the engine is forwarded to the listener given to setListener, posted to
 * that activity's UI thread.
 */
package com.lorrato.helper;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * App-wide holder of one TextToSpeech engine. The engine is created by the first init and is
 * usable once it reports success.
 */
public class TextToSpeechHelper {

    private static TextToSpeechHelper instance;
    private TextToSpeech tts;
    private boolean initialized = false;
    /**
     * Told the outcome of the pending init; a later init call replaces it.
     */
    private iTtsListener initListener;
    private Activity activity;
    private iTextToSpeechHelper speechListener;

    public interface iTtsListener {
        void onInitSuccess();

        void onInitFailure();
    }

    public interface iTextToSpeechHelper {
        void onSpeechStart(String text);

        void onSpeechDone(String text);

        void onSpeechError(String text);
    }

    private TextToSpeechHelper() {
    }

    /**
     * Creates the instance on first call; later calls return the same object.
     */
    public static TextToSpeechHelper getInstance() {
        if (instance == null) {
            instance = new TextToSpeechHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // Passing null also clears any listener stored by an earlier init.
        init(context, null);
    }

    /**
     * Reports success at once when the engine is ready. Otherwise creates the engine, unless one
     * is still connecting, and reports its init status. A failed engine is dropped so the next
     * init tries again.
     */
    public void init(Context context, iTtsListener listener) {
        // Stored before the checks, so a call made while the engine is connecting sends the
        // outcome to the newest listener.
        initListener = listener;
        if (initialized) {
            if (listener != null) {
                listener.onInitSuccess();
            }
            return;
        }
        if (tts != null) {
            // An engine is still connecting, and its onInit will report to the listener just
            // stored.
            return;
        }
        // The application context keeps the engine from holding on to an activity.
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                initialized = status == TextToSpeech.SUCCESS;
                if (!initialized) {
                    tts.shutdown();
                    tts = null;
                }
                if (initListener != null) {
                    if (initialized) {
                        initListener.onInitSuccess();
                    } else {
                        initListener.onInitFailure();
                    }
                }
            }
        });
        // The progress listener is attached once per engine, right after it is created.
        tts.setOnUtteranceProgressListener(progressListener);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * fallbackToUs: use US English when the engine lacks the locale; languageOnly: ignore the
     * locale's country.
     */
    public void setLanguage(Locale locale, boolean fallbackToUs, boolean languageOnly) {
        if (languageOnly) {
            // For example, en_IN becomes en.
            locale = new Locale(locale.getLanguage());
        }
        // setLanguage returns LANG_AVAILABLE or a higher country-level code when the language is
        // supported. Lower codes such as LANG_MISSING_DATA and LANG_NOT_SUPPORTED count as
        // unavailable.
        if (tts.setLanguage(locale) < TextToSpeech.LANG_AVAILABLE && fallbackToUs) {
            tts.setLanguage(Locale.US);
        }
    }

    /**
     * Replaces any speech in progress. The text doubles as the utterance id, so the progress
     * callbacks receive it.
     */
    public void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }

    public void stop() {
        if (tts != null) {
            tts.stop();
        }
    }

    /**
     * Later speech progress goes to listener, on activity's UI thread.
     */
    public void setListener(Activity activity, iTextToSpeechHelper listener) {
        this.activity = activity;
        this.speechListener = listener;
    }

    /**
     * The engine calls these on its own thread, not the UI thread. Each callback is skipped while
     * no activity has been set.
     */
    private final UtteranceProgressListener progressListener = new UtteranceProgressListener() {
        @Override
        public void onStart(final String utteranceId) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        speechListener.onSpeechStart(utteranceId);
                    }
                });
            }
        }

        @Override
        public void onDone(final String utteranceId) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        speechListener.onSpeechDone(utteranceId);
                    }
                });
            }
        }

        @Override
        public void onError(final String utteranceId) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        speechListener.onSpeechError(utteranceId);
                    }
                });
            }
        }
    };
}
