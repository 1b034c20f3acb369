/*
 * Starts the About screen, checks its toolbar title, then triggers the toolbar's navigation click
 * through HomeTest.clickNavigation and expects the activity to be finishing.
 */
package com.lorrato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.lorrato.converters.AboutActivity;
import com.numberstowords.converter.R;

import org.junit.Test;

/** Job 17: the About page, opened by intent, is titled About and closed by its back arrow. */
public class AboutTest extends AppTestBase {

    @Test
    public void titledAboutAndClosedByBackArrow() {
        AboutActivity about = start(AboutActivity.class);
        assertEquals("About", ((Toolbar) about.findViewById(R.id.toolbar)).getTitle().toString());
        // Checking first that the activity is not finishing shows it is the back arrow, not the
        // start, that finishes it.
        assertFalse(about.isFinishing());
        HomeTest.clickNavigation((Toolbar) about.findViewById(R.id.toolbar));
        assertTrue(about.isFinishing());
    }
}
