/*
 * Text view that takes its typeface from the fonts asset folder. It uses the layout's fontName
 * attribute when present and otherwise the font name stored in AppPreferences.
 */
package com.cytalia.qoutations.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cytalia.qoutations.R;
import com.cytalia.qoutations.sharedPref.AppPreferences;

public class TextViewPref extends AppCompatTextView {

	public TextViewPref(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	public TextViewPref(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public TextViewPref(Context context) {
		super(context);
		// Views created in code skip init, so they keep the default typeface until setFont is
		// called.
		init(null);
	}

	private void init(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray attributeArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewPref);
			String fontName = attributeArray.getString(R.styleable.TextViewPref_fontName);
			try {
				if (fontName != null)
					setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName));
				else {
					// Falls back to the saved preference. A missing or unreadable asset is caught
					// below and logged.
					setFont(AppPreferences.getFontName());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			attributeArray.recycle();
		}
	}


	public void setFont(String fontName) {
		setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName));
	}
}
