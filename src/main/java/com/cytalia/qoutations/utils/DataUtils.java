/*
 * Supplies the fixed lists of drawer categories and fonts, and turns a JSON asset into a list of
 * Quote objects. All three lists are built fresh on each call through a single shared instance
 * that is created on first use. getQuotes reads the named asset, parses it as a JSON array, and
 * maps each element to a Quote with Gson.
 */
package com.cytalia.qoutations.utils;

import com.cytalia.qoutations.App;
import com.cytalia.qoutations.R;
import com.cytalia.qoutations.model.DrawerItem;
import com.cytalia.qoutations.model.FontModel;
import com.cytalia.qoutations.model.Quote;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class DataUtils {

    private static DataUtils instance;

    /**
     * The instance is created lazily on the first call, and every later call returns that same
     * object.
     */
    public static DataUtils getInstance() {
        if (instance == null) {
            instance = new DataUtils();
        }
        return instance;
    }

    private DataUtils() {
    }

    /**
     * Each entry pairs a display title with an asset file name and a drawable icon. A new list is
     * built on every call, so a caller can change it without affecting other callers.
     */
    public ArrayList<DrawerItem> getDrawerList() {
        ArrayList<DrawerItem> drawerMenuList = new ArrayList<>();
        drawerMenuList.add(new DrawerItem("Friendship", "freindship.json", R.drawable.ic_friendship));
        drawerMenuList.add(new DrawerItem("Motivation", "motivation.json", R.drawable.ic_sun));
        drawerMenuList.add(new DrawerItem("Life", "life.json", R.drawable.ic_life));
        drawerMenuList.add(new DrawerItem("Love", "love.json", R.drawable.ic_love));
        drawerMenuList.add(new DrawerItem("Happiness", "happy.json", R.drawable.ic_happy));
        return drawerMenuList;
    }

    /**
     * Each entry pairs a display name with a font file name.
     */
    public ArrayList<FontModel> getFonts() {
        ArrayList<FontModel> list = new ArrayList<>();
        list.add(new FontModel("Roboto medium", "Roboto-Medium.ttf"));
        list.add(new FontModel("World of water", "world_of_water.ttf"));
        list.add(new FontModel("High school usa", "high_school_usa_sans.ttf"));
        list.add(new FontModel("Spartan", "Spantaran.otf"));
        return list;
    }

    public ArrayList<Quote> getQuotes(String fileName) {

        ArrayList<Quote> quotes = new ArrayList<>();
        try {
            InputStream is = App.getInstance().getAssets().open(fileName);

            // The buffer is sized from available(), and the whole stream is read into it in one
            // read call before the bytes are decoded as UTF-8.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            JSONArray jsonArray = new JSONArray(json);
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                // The string form of each array element is passed to Gson, which parses it again
                // into a Quote.
                String object = jsonArray.getString(i);
                Quote quote = new Gson().fromJson(object, Quote.class);
                quotes.add(quote);
            }
            return quotes;
        } catch (JSONException | IOException | RuntimeException e) {
            e.printStackTrace();
            return quotes;
        }
    }
}
