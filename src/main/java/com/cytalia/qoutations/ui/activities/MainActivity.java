/*
 * Builds the drawer and quote strip on start. The drawer toggle hooks to the toolbar that
 * BaseActivity binds, the horizontal SnappyRecyclerView shows QuotesAdapter, and each DrawerItem
 * becomes a menu entry whose tap reloads the strip through showCategory. showCategory is the only
 * path that fills the adapter, and it runs once at start for the first drawer item.
 */
package com.cytalia.qoutations.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytalia.qoutations.R;
import com.cytalia.qoutations.model.DrawerItem;
import com.cytalia.qoutations.model.Quote;
import com.cytalia.qoutations.ui.StackManager;
import com.cytalia.qoutations.ui.adapters.QuotesAdapter;
import com.cytalia.qoutations.ui.base.BaseActivity;
import com.cytalia.qoutations.ui.widgets.Dialogs;
import com.cytalia.qoutations.ui.widgets.SnappyRecyclerView;
import com.cytalia.qoutations.utils.DataUtils;
import com.cytalia.qoutations.utils.Utils;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

/**
 * Launcher: a drawer of quote categories and a horizontal strip of the chosen category's quotes.
 */
public class MainActivity extends BaseActivity {
    /**
     * Backgrounds a quote card may get; showCategory picks one per quote at random.
     */
    private static final int[] BACKGROUNDS = {R.drawable.bg_1, R.drawable.bg_4, R.drawable.blur_1,
            R.drawable.blur_3, R.drawable.blur_4, R.drawable.blur_6, R.drawable.blur_7,
            R.drawable.blur_8, R.drawable.blur_9};

    /**
     * One adapter for the activity's life; each category swaps its data rather than the adapter.
     */
    private final QuotesAdapter quotesAdapter = new QuotesAdapter();
    private DrawerLayout drawerLayout;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void onGetReady(Bundle savedInstanceState) {
        drawerLayout = findViewById(R.id.drawerLayout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(toggle);
        // syncState runs after the listener is added, so the toolbar icon matches the drawer's
        // current open or closed state.
        toggle.syncState();

        SnappyRecyclerView rvQuotes = findViewById(R.id.rvQuotes);
        rvQuotes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvQuotes.setAdapter(quotesAdapter);
        quotesAdapter.setClickListener(quote -> StackManager.startFullQuoteActivity(this, quote));
        quotesAdapter.setShareListener(uri -> StackManager.startShareImageActivity(this, uri));

        Menu menu = ((NavigationView) findViewById(R.id.navView)).getMenu();
        ArrayList<DrawerItem> drawerList = DataUtils.getInstance().getDrawerList();
        for (int i = 0; i < drawerList.size(); i++) {
            DrawerItem item = drawerList.get(i);
            // The menu item id and order are the list index, so item i maps back to
            // drawerList.get(i); the lambda captures item itself, not the index.
            menu.add(Menu.NONE, i, i, item.getName()).setIcon(item.getIcon())
                    .setOnMenuItemClickListener(menuItem -> {
                        showCategory(item);
                        return true;
                    });
        }
        // Shows the first category at start; an empty drawer list would make get(0) throw
        // IndexOutOfBoundsException.
        showCategory(drawerList.get(0));
    }

    private void showCategory(DrawerItem item) {
        ArrayList<Object> quotes = new ArrayList<>();
        for (Quote quote : DataUtils.getInstance().getQuotes(item.getFileName())) {
            // Stores the background on the Quote, so a card and the FullQuoteActivity opened from
            // it show the same picture; reopening a category draws new ones.
            quote.setDrawableRes(BACKGROUNDS[Utils.getRandomNumber(0, BACKGROUNDS.length - 1)]);
            quotes.add(quote);
        }
        quotesAdapter.updateData(quotes);
        setTitle(item.getName());
        // Closes the drawer after a menu tap; at start it is already closed.
        drawerLayout.closeDrawers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Added by title only, so the item id is 0.
        menu.add(R.string.more).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(menuItem -> {
                    Dialogs.INSTANCE.showMoreDialog(this);
                    return true;
                });
        return true;
    }
}
