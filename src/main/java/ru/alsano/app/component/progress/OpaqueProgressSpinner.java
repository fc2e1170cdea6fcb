/*
 * Makes the progress overlay opaque: it reuses the parent's configure, which the parent's
 * constructors call, then replaces the overlay background with solid white.
 */
package ru.alsano.app.component.progress;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class OpaqueProgressSpinner extends ProgressSpinner {

	public OpaqueProgressSpinner(Context context) {
		super(context);
	}

	public OpaqueProgressSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OpaqueProgressSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public OpaqueProgressSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void configure() {
		// White must be set after super.configure, because the parent sets its own overlay color
		// there and would otherwise overwrite this one.
		super.configure();
		setBackgroundColor(Color.WHITE);
	}
}
