/*
 * Text view whose initial text, usually from the layout attributes, is parsed as HTML once at
 * construction and shown as styled text.
 */
package ru.alsano.app.component.text;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlText extends AppCompatTextView {

	public HtmlText(Context context) {
		super(context);
		init();
	}

	public HtmlText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HtmlText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init(){
		// Text passed to setText later is shown as given, without HTML parsing.
		setText(Html.fromHtml(getText().toString()));
	}

}
