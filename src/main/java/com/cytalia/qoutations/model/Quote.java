/*
 * Parcelable quote text, author and background drawable, passed between activities as an intent
 * extra; only the background can change after creation.
 */
package com.cytalia.qoutations.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Quote implements Parcelable {
    private String quote;
    private String author;
    private int drawableRes;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later value.
     */
    protected Quote(Parcel in) {
        quote = in.readString();
        author = in.readString();
        drawableRes = in.readInt();
    }

    public static final Creator<Quote> CREATOR = new Creator<Quote>() {
        @Override
        public Quote createFromParcel(Parcel in) {
            return new Quote(in);
        }

        @Override
        public Quote[] newArray(int size) {
            return new Quote[size];
        }
    };

    public String getQuote() {
        return quote;
    }

    public String getAuthor() {
        return author;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    @Override
    public int describeContents() {
        // Nothing here holds a file descriptor, so no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(quote);
        dest.writeString(author);
        dest.writeInt(drawableRes);
    }
}
