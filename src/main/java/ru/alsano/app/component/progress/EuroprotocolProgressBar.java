/*
 * Shows progress by clipping the second layer of the text view's layered background, scaling a
 * value against a maximum that defaults to 100.
 */
package ru.alsano.app.component.progress;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EuroprotocolProgressBar extends AppCompatTextView {
	private int mMaxValue = 100;

	public EuroprotocolProgressBar(Context context) {
		super(context);
	}

	public EuroprotocolProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EuroprotocolProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void setMaxValue(int max) {
		mMaxValue = max;
	}

	public synchronized void setValue(int currentValue) {
		LayerDrawable d = (LayerDrawable) getBackground();
		ClipDrawable image = (ClipDrawable) d.getDrawable(1);
		// ClipDrawable levels run from 0 to 10000, so with the default maximum of 100 a value of
		// 40 gives level 4000 and shows 40% of the layer. The background must be a LayerDrawable
		// whose index-1 layer is a ClipDrawable, or these casts throw.
		image.setLevel((10000 * currentValue) / mMaxValue);

		drawableStateChanged();
	}
}
