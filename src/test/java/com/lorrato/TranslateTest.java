/*
 * Checks Translate on NumbersToWords against a local TranslateServer whose address is stored as
 * translate_url, and checks the language picker that stores lang, lang_code and locale. The
 * translate helper presses the button and polls the wait dialog until the answer from the
 * background thread closes it; the output then carries the server's [hi] prefix. Further tests
 * cover an interstitial ad that closes after a translate, the toasts for empty output, an
 * unreachable server and no network, and searching the language list. stopServer stops the server
 * after each test.
 */
package com.lorrato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lorrato.converters.BaseActivity;
import com.lorrato.converters.Constants;
import com.lorrato.converters.LanguageSelectionActivity;
import com.lorrato.converters.MainActivity;
import com.lorrato.converters.NumbersToWordsActivity;
import com.lorrato.helper.GoogleAds;
import com.lorrato.sharedPreference.SharedPref;
import com.numberstowords.converter.R;

import java.lang.reflect.Field;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import translate.TranslateServer;

/** Jobs 6 and 7: Translate the output through the translation service; choose its language. */
public class TranslateTest extends AppTestBase {

    /**
     * Set only by tests that need a server; otherwise it stays null, which stopServer checks.
     */
    private TranslateServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private static SharedPref prefs() {
        return SharedPref.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Presses translate and waits (bounded) for the answer, which closes the wait dialog. */
    private static void translate(NumbersToWordsActivity screen) throws InterruptedException {
        screen.findViewById(R.id.translate_btn).performClick();
        // The latest dialog right after the press is taken to be the wait dialog. It must be
        // showing, or the translate never began.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Up to 250 rounds of 20 ms (about 5 seconds). idle runs the main-looper work posted by
        // the background thread, and that work is what closes the dialog.
        for (int i = 0; i < 250 && wait.isShowing(); i++) {
            Thread.sleep(20); // Translator runs on a real thread
            idle();
        }
        assertFalse(wait.isShowing());
    }

    @Test
    public void translateReplacesOutputAndLanguageLabel() throws Exception {
        server = TranslateServer.start(0);
        // Stores the server address and Hindi as the target language before home opens, so the
        // screen reads them at start.
        for (String[] kv : new String[][] {{"translate_url", server.url()}, {"lang", "Hindi"},
                {"lang_code", "hi"}, {"locale", "hi-IN"}}) {
            prefs().putString(kv[0], kv[1]);
        }
        MainActivity main = openHome();
        click(main, R.id.number_btn);
        NumbersToWordsActivity screen = next(main, NumbersToWordsActivity.class);
        type(screen, R.id.numer_et, "21");
        click(screen, R.id.convert_btn);
        // Translate is enabled once the output holds words.
        assertTrue(screen.findViewById(R.id.translate_btn).isEnabled());
        translate(screen);
        assertEquals("[hi] Twenty One ", text(screen, R.id.output_edit_text));
        // language_name_tv shows the stored lang name.
        assertEquals("Hindi", text(screen, R.id.language_name_tv));
    }

    @Test
    public void anAdClosingAfterADueTranslateKeepsTheTranslation() throws Exception {
        server = TranslateServer.start(0);
        prefs().putString("translate_url", server.url());
        prefs().putString("lang_code", "hi");
        NumbersToWordsActivity screen = start(NumbersToWordsActivity.class);
        type(screen, R.id.numer_et, "21");
        click(screen, R.id.convert_btn); // press 1; press 2, the translate, is due an ad
        // getDeclaredField looks only at BaseActivity itself and throws if the field is renamed or
        // moved.
        Field ads = BaseActivity.class.getDeclaredField("googleAds");
        ads.setAccessible(true);
        ((GoogleAds) ads.get(screen)).interstitialAd = new InterstitialAd() {
            // Dropping the callback means the ad never reports closing by itself; the test calls
            // onAdClosed when it chooses.
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) { // shows, until the user closes it below
            }
        };
        // The translate is due the ad, yet its answer still arrives while the ad shows.
        translate(screen);
        // Closing the ad after the translation landed must not bring back the untranslated output.
        screen.onAdClosed();
        assertEquals("[hi] Twenty One ", text(screen, R.id.output_edit_text));
    }

    @Test
    public void translateErrorsAreTold() throws Exception {
        server = TranslateServer.start(0);
        prefs().putString("translate_url", server.url());
        server.stop(); // nothing listens there any more
        Constants.launchedFrom = 1; // as home's number_btn sets
        NumbersToWordsActivity screen = start(NumbersToWordsActivity.class);
        click(screen, R.id.translate_btn); // disabled while the output is empty; guarded anyway
        assertEquals("Nothing To Translate", toast());

        type(screen, R.id.numer_et, "3");
        click(screen, R.id.convert_btn);
        translate(screen);
        // With nothing listening, the translate fails, a toast says so, and the output keeps the
        // English words.
        assertEquals("No translation found!", toast());
        assertEquals("Three ", text(screen, R.id.output_edit_text));

        // A null active network makes the screen see no connection.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // Uses click rather than translate, because no wait dialog is expected here.
        click(screen, R.id.translate_btn);
        assertEquals("Please connect internet", toast());
        // Without a network, the toast shows and the output stays as it was.
        assertEquals("Three ", text(screen, R.id.output_edit_text));
    }

    private static RecyclerView search(LanguageSelectionActivity languages, String query) {
        ((SearchView) languages.findViewById(R.id.search_view)).setQuery(query, false);
        // Runs the filtering work the query change posted before the list is read.
        idle();
        return languages.findViewById(R.id.language_recycler_view);
    }

    private static void tap(RecyclerView list, int row) {
        // The row must be laid out: findViewHolderForAdapterPosition returns null for an unbound
        // row, and the click would then throw.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    @Test
    public void chosenLanguageIsStoredAndShownOnNumbersToWords() throws Exception {
        ActivityController<NumbersToWordsActivity> controller =
                Robolectric.buildActivity(NumbersToWordsActivity.class).setup();
        click(controller.get(), R.id.lang_title_tv);
        LanguageSelectionActivity languages = next(controller.get(), LanguageSelectionActivity.class);
        // Reads the whole languages.json asset, because \A matches only at the start of input and
        // next returns everything, so the test can count its data entries.
        String json = new Scanner(languages.getAssets().open("languages.json"), "UTF-8").useDelimiter("\\A").next();
        assertEquals(new JSONObject(json).getJSONArray("data").length(),
                search(languages, "").getAdapter().getItemCount());
        // "hind" narrows the list to one language.
        RecyclerView list = search(languages, "hind");
        assertEquals(1, list.getAdapter().getItemCount());
        tap(list, 0);
        assertEquals("Hindi", prefs().getString("lang", null));
        assertEquals("hi", prefs().getString("lang_code", null));
        assertEquals("hi-IN", prefs().getString("locale", null));
        // Picking a row stores the choice and finishes the picker.
        assertTrue(languages.isFinishing());

        // After pause and resume, the title is expected to show the stored language.
        controller.pause().resume();
        assertEquals("Hindi", text(controller.get(), R.id.lang_title_tv));
    }

    @Test
    public void emptySearchRestoresListAndChineseShowsAsChinese() throws Exception {
        // Built only so that a NumbersToWords screen exists to resume after the pick.
        ActivityController<NumbersToWordsActivity> controller =
                Robolectric.buildActivity(NumbersToWordsActivity.class).setup();
        LanguageSelectionActivity languages = start(LanguageSelectionActivity.class);
        int all = search(languages, "").getAdapter().getItemCount();
        // Matching ignores case: CHIN finds two languages.
        assertEquals(2, search(languages, "CHIN").getAdapter().getItemCount());
        // Clearing the query brings back the full list.
        assertEquals(all, search(languages, "").getAdapter().getItemCount());
        tap(search(languages, "chin"), 1); // row 1 of the narrowed list
        assertEquals("Chinese (Traditional)", prefs().getString("lang", null));
        assertEquals("zh-TW", prefs().getString("lang_code", null));

        controller.pause().resume();
        // The title shows Chinese, not the stored Chinese (Traditional).
        assertEquals("Chinese", text(controller.get(), R.id.lang_title_tv));
    }
}
