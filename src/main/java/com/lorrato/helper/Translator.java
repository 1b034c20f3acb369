/*
 * An AsyncTask that builds the request URL from the configured base address, the language codes
 * and the encoded text, then reads the whole response in doInBackground. It joins the translated
 * segments and hands the string, or null on failure, to the listener in onPostExecute. setParams
 * must be called before execute, because doInBackground reads text, from and to rather than its
 * params argument.
 */
package com.lorrato.helper;

import android.content.Context;
import android.os.AsyncTask;

import com.lorrato.sharedPreference.SharedPref;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Translates one text through the translation web service in the background and hands the result
 * to the listener on the main thread. The service address is the "translate_url" setting.
 */
public class Translator extends AsyncTask<String, Void, String> {

    /**
     * Used when the "translate_url" setting is absent.
     */
    public static final String DEFAULT_URL = "https://translate.googleapis.com/translate_a/single";
    private static final int TIMEOUT_MS = 10000;

    private final Context context;
    private final TranslateListener listener;
    private String text;
    private String from;
    private String to;

    public interface TranslateListener {
        /**
         * Gets null when the request or the answer failed.
         */
        void onTranslated(String translatedText);
    }

    public Translator(Context context, TranslateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * from and to are the service's language codes, for example "en" and "hi".
     */
    public void setParams(String text, String from, String to) {
        this.text = text;
        this.from = from;
        this.to = to;
    }

    /**
     * The answer is a JSON array whose first element lists the segments; element 0 of each
     * segment is its translated text.
     */
    @Override
    protected String doInBackground(String... params) {
        try {
            String baseUrl = SharedPref.getInstance(context).getString("translate_url", DEFAULT_URL);
            // Only text is URL-encoded, as UTF-8; from and to are inserted as given, so they must
            // be plain codes.
            URL url = new URL(baseUrl + "?client=gtx&sl=" + from + "&tl=" + to + "&dt=t&q="
                    + URLEncoder.encode(text, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            StringBuilder body = new StringBuilder();
            // The inner finally disconnects even when reading fails, and the IOException still
            // reaches the outer catch.
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
                reader.close();
            } finally {
                connection.disconnect();
            }
            // For example, a body starting [[["hola","hello"]]] gives segments with one entry,
            // whose element 0 "hola" is the result.
            JSONArray segments = new JSONArray(body.toString()).getJSONArray(0);
            StringBuilder translated = new StringBuilder();
            for (int i = 0; i < segments.length(); i++) {
                // Segments are joined with no separator, so text the service splits comes back as
                // one string.
                translated.append(segments.getJSONArray(i).getString(0));
            }
            return translated.toString();
        } catch (IOException | JSONException e) {
            // Any network or JSON failure becomes null, which onPostExecute passes on unchanged.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String translatedText) {
        // Runs on the main thread after doInBackground. A task cancelled before finishing does not
        // reach here.
        listener.onTranslated(translatedText);
    }
}
