/*
 * Configures a PinPadView subclass with a fixed color, a four-character limit and three attempts,
 * and offers two static factories that prepare Configuration builders for entering an existing PIN
 * or setting up a new one. All four constructors hand off to the matching superclass constructor
 * and then call configure, so each instance gets the same settings however it is created. The
 * builders are returned unbuilt, so callers can adjust them further.
 */
package ru.alsano.app.component.pin;

import android.content.Context;
import android.util.AttributeSet;

import com.lanrovio.pinlibrary.PinPadView;
import com.lanrovio.pinlibrary.configuration.Configuration;

import ru.alsano.app.R;

public class ResoPinpad extends PinPadView {
	public ResoPinpad(Context context) {
		super(context);
		configure();
	}

	public ResoPinpad(Context context, AttributeSet attrs) {
		super(context, attrs);
		configure();
	}

	public ResoPinpad(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		configure();
	}

	public ResoPinpad(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		configure();
	}

	public static Configuration.ConfigurationBuilder createEnterModeBuilder(Context context) {
		Configuration.ConfigurationBuilder builder = new Configuration.ConfigurationBuilder(context);
		// Enter mode turns fingerprint on and shows the forgot button; setup mode below turns
		// fingerprint and forgot off, and instead adds a confirmation title and a skip button.
		builder.mode(PinPadUsageMode.ENTER);
		builder.useFingerprint(true);

		builder.withPinCodeTitle(R.string.enter_current_pin);
		builder.withForgotPinCodeTitle(R.string.forgot_pin);

		builder.showForgotButton(true);
		builder.showPinTitle(true);

		return builder;
	}

	public static Configuration.ConfigurationBuilder createSetupModeBuilder(Context context) {
		Configuration.ConfigurationBuilder builder = new Configuration.ConfigurationBuilder(context);
		builder.mode(PinPadUsageMode.SETUP);
		builder.useFingerprint(false);

		builder.withPinCodeTitle(R.string.enter_new_pin);
		builder.withConfirmPinCodeTitle(R.string.repeat_pin);
		builder.withSkipButtonTitle(R.string.title_btn_skip);

		builder.showSkipButton(true);
		builder.showForgotButton(false);

		return builder;
	}

	private void configure() {
		setColor(getContext().getResources().getColor(R.color.dark_spring_green));
		// Limits a PIN to four characters and allows three attempts, whichever mode builder is
		// used.
		setMaxLength(4);
		setMaxTryCount(3);
	}
}
