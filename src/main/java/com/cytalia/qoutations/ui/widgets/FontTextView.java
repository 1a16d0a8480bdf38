/*
 * Text view whose typeface comes from the file in the fonts asset folder named by the layout's
 * fontName attribute. The name is remembered, so turning bold, italic or bold-italic off restores
 * it. Turning one of them on switches to the system default face in that style instead of styling
 * the asset font.
 */
package com.cytalia.qoutations.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cytalia.qoutations.R;

public class FontTextView extends AppCompatTextView {
	/**
	 * init overwrites this with the attribute value, which is null when the layout sets no
	 * fontName.
	 */
	private String fontName = "";

	public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray attributeArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewPref);
			fontName = attributeArray.getString(R.styleable.TextViewPref_fontName);
			try {
				// Without a name, the view keeps the typeface it inherited.
				if (fontName != null)
					setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName));
			} catch (Exception e) {
				e.printStackTrace();
			}
			attributeArray.recycle();
		}
	}

	public void setBold(boolean bold) {
		if (bold)
			setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		else
			setFont(fontName);
	}

	public void setItalic(boolean italic) {
		if (italic)
			setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
		else
			setFont(fontName);
	}

	public void setBoldItalic(boolean boldItalic) {
		if (boldItalic)
			setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
		else
			setFont(fontName);
	}


	/**
	 * A view with no layout font goes back to the default typeface.
	 */
	public void setFont(String fontName) {
		setTypeface(fontName == null ? Typeface.DEFAULT : Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName));
	}

}
