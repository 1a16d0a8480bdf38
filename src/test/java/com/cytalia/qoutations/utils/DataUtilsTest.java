/*
 * Checks that DataUtils.getQuotes returns whatever it read before a fault. A missing file gives an
 * empty list, and broken.json gives the one quote that comes before its break.
 */
package com.cytalia.qoutations.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytalia.qoutations.model.Quote;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataUtilsTest {

    @Test
    public void missingOrBrokenFilesGiveWhatWasReadBeforeTheFault() {
        assertTrue(DataUtils.getInstance().getQuotes("missing.json").isEmpty());
        ArrayList<Quote> quotes = DataUtils.getInstance().getQuotes("broken.json");
        assertEquals(1, quotes.size());
        assertEquals("Read before the break", quotes.get(0).getQuote());
    }
}
