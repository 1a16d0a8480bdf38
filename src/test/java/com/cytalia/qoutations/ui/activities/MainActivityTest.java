package com.cytalia.qoutations.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytalia.qoutations.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheFirstCategorysQuotes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rvQuotes = activity.findViewById(R.id.rvQuotes);
        assertEquals("Friendship", activity.getTitle().toString());
        assertEquals(3, rvQuotes.getAdapter().getItemCount());
        TextView tvQuote = rvQuotes.getChildAt(0).findViewById(R.id.tvQuote);
        assertEquals("A friend is the one who stays after the party is over.", tvQuote.getText().toString());
    }
}
