/*
 * Builds an overlay that shows a centered CubeGrid animation inside a ProgressBar over a tinted
 * background. Every constructor runs configure, which subclasses may extend. The view registers
 * itself as its own click listener, with an empty handler.
 */
package ru.alsano.app.component.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.CubeGrid;

import ru.alsano.app.R;

public class ProgressSpinner extends FrameLayout implements View.OnClickListener {
	private ProgressBar spinner;

	public ProgressSpinner(Context context) {
		super(context);
		configure();
	}

	protected void configure() {
		setBackgroundColor(getContext().getResources().getColor(R.color.progress_overlay_background));
		// Being clickable, together with the empty onClick below, makes the overlay consume
		// touches, so content underneath cannot be tapped while progress is shown.
		setClickable(true);
		setOnClickListener(this);
		spinner = new ProgressBar(getContext());
		addView(spinner);

		// addView has just given the spinner FrameLayout.LayoutParams, so this cast holds. The
		// params are edited and then reapplied, which centers the spinner as a square of the
		// progress_indicator_size dimension.
		LayoutParams layoutParams = (LayoutParams) spinner.getLayoutParams();
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.width = (int) getContext().getResources().getDimension(R.dimen.progress_indicator_size);
		layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.progress_indicator_size);

		// The SpinKit CubeGrid sprite replaces the ProgressBar's default indeterminate animation
		// and is tinted with the app's green.
		Sprite indeterminateDrawable = new CubeGrid();
		indeterminateDrawable.setColor(getContext().getResources().getColor(R.color.dark_spring_green));

		spinner.setLayoutParams(layoutParams);
		spinner.setIndeterminateDrawable(indeterminateDrawable);
	}

	public ProgressSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		configure();
	}

	public ProgressSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		configure();
	}

	public ProgressSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		configure();
	}

	@Override
	public void onClick(View v) {
	}
}
