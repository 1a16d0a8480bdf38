/*
 * Edit text that loads its typeface from the app's fonts asset folder. It uses the layout's
 * fontName attribute, or a fixed Roboto file when none is given.
 */
package com.cytalia.qoutations.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cytalia.qoutations.R;

public class FontEditText extends AppCompatEditText {

	public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	public FontEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		// A view built without attributes keeps its inherited typeface.
		if (attrs != null) {
			TypedArray attributeArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewPref);
			String fontName = attributeArray.getString(R.styleable.TextViewPref_fontName);
			// A missing or unreadable asset is caught and logged, which leaves the earlier
			// typeface in place.
			try {
				if (fontName != null) {
					setFont(fontName);
				} else {
					setFont("Roboto-Medium.ttf");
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
