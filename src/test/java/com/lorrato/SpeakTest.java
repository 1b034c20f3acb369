/*
 * Checks that speak_btn reads the output through TextToSpeech: in US English after a convert, in
 * the stored locale after a translate, and stopped when the screen pauses. A press made before the
 * engine is ready is spoken once init succeeds. engineReady takes the last TextToSpeech instance
 * made and calls its init listener with SUCCESS, so it must run after the screen is created; each
 * test chooses whether to call it before or after speak_btn.
 */
package com.lorrato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.lorrato.converters.Constants;
import com.lorrato.converters.NumbersToWordsActivity;
import com.lorrato.sharedPreference.SharedPref;
import com.numberstowords.converter.R;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import translate.TranslateServer;

/** Job 5: speak_btn speaks the output (US English after convert, stored locale after translate). */
public class SpeakTest extends AppTestBase {

    /** Robolectric never reports the engine's init: report success as a device would. */
    private static ShadowTextToSpeech engineReady() {
        // Takes the last instance made, so this must follow the start of the screen that owns the
        // engine.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @Test
    public void speaksConvertedWordsInUsEnglishAndStopsWhenLeft() {
        // Built through a controller rather than start, so the test can pause this same screen
        // later.
        ActivityController<NumbersToWordsActivity> controller =
                Robolectric.buildActivity(NumbersToWordsActivity.class).setup();
        NumbersToWordsActivity screen = controller.get();
        ShadowTextToSpeech tts = engineReady();
        type(screen, R.id.numer_et, "42");
        click(screen, R.id.convert_btn);
        click(screen, R.id.speak_btn);
        // The converted words end with a space, and the spoken text keeps it.
        assertEquals("Forty Two ", tts.getLastSpokenText());
        assertEquals(Locale.US, tts.getCurrentLanguage());
        assertFalse(tts.isStopped());

        // Pausing the screen must stop speech.
        controller.pause();
        assertTrue(tts.isStopped());
    }

    @Test
    public void speakPressedBeforeTheEngineIsReadySpeaksOnceReady() {
        NumbersToWordsActivity screen = start(NumbersToWordsActivity.class);
        type(screen, R.id.numer_et, "7");
        click(screen, R.id.convert_btn);
        click(screen, R.id.speak_btn);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Nothing has been spoken yet, because the press came before init succeeded.
        assertNull(tts.getLastSpokenText());
        engineReady();
        // Init alone triggers speech for the earlier press, with no further click.
        assertEquals("Seven ", tts.getLastSpokenText());
    }

    @Test
    public void afterATranslateSpeaksInTheStoredLocale() throws Exception {
        TranslateServer server = TranslateServer.start(0);
        try {
            SharedPref prefs = SharedPref.getInstance(RuntimeEnvironment.getApplication());
            // translate_url points the screen at the local server; lang_code picks the target
            // language, and locale is the speech language the test expects.
            prefs.putString("translate_url", server.url());
            prefs.putString("lang_code", "hi");
            prefs.putString("locale", "hi-IN");
            Locale hindi = new Locale("hi", "IN");
            // Marks hi-IN as available to the engine, so the screen can switch to it.
            ShadowTextToSpeech.addLanguageAvailability(hindi);
            Constants.launchedFrom = 1; // as home's number_btn sets
            NumbersToWordsActivity screen = start(NumbersToWordsActivity.class);
            ShadowTextToSpeech tts = engineReady();
            type(screen, R.id.numer_et, "5");
            click(screen, R.id.convert_btn);
            click(screen, R.id.translate_btn);
            // Polls up to 250 times, 20 ms apart (about 5 seconds), until the output starts with
            // the server's [hi] prefix; on timeout the assertions below fail.
            for (int i = 0; i < 250 && !text(screen, R.id.output_edit_text).startsWith("[hi]"); i++) {
                Thread.sleep(20); // the translation runs on a real thread
                idle();
            }
            click(screen, R.id.speak_btn);
            assertEquals("[hi] Five ", tts.getLastSpokenText());
            assertEquals(hindi, tts.getCurrentLanguage());
        } finally {
            // Stopped even when an assertion fails, so the port is released.
            server.stop();
        }
    }
}
