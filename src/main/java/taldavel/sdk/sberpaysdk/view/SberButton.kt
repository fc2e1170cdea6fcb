/*
 * Builds a pay button as a FrameLayout holding an inflated text view, with a rounded background, a
 * pay label and a tinted logo after the text. Construction reads the SberButton style attributes,
 * keeps the TypedArray, and sets up the background and the text; taldaVelButtonType picks the
 * colored or white variant. Each onMeasure raises the height to a minimum and picks the logo and
 * text size from that height. It then overrides the measured size so the width fits the label plus
 * two logo widths. mDesignModel records the chosen size and which variant is used.
 */
package taldavel.sdk.sberpaysdk.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.math.max
import taldavel.sdk.sberpaysdk.R
import taldavel.sdk.sberpaysdk.view.model.SberButtonDesignModel

class SberButton : FrameLayout {

  private val mDesignModel: SberButtonDesignModel = SberButtonDesignModel()
  private var mTaldaVelTextView: TextView? = null
  /**
   * Held from construction on, since every onMeasure reads the button type from it again.
   */
  private lateinit var mStyleAttributes: TypedArray

  constructor(context: Context) : super(context) {
    initView(context)
  }

  constructor(
    context: Context,
    attrs: AttributeSet?
  ) : super(context, attrs) {
    initView(context, attrs)
  }

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    initView(context, attrs)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Runs after the default measure, so measuredHeight and the text view's measured width are
    // available.
    initLogoAndTextWithCorrectSize(mStyleAttributes, getCorrectHeight())
  }

  private fun initView(context: Context, attrs: AttributeSet? = null) {
    LayoutInflater.from(context).inflate(R.layout.sber_button, this)
    mTaldaVelTextView = findViewById(R.id.sber_pay_text_view)
    // Attributes not set in XML fall back to the default passed at each read; with the
    // one-argument constructor, attrs is null.
    mStyleAttributes = context.obtainStyledAttributes(
      attrs, R.styleable.SberButton, 0, 0
    )
    initBackground(mStyleAttributes)
    initText(mStyleAttributes)
  }

  private fun getCorrectHeight(): Int {
    val minHeight = resources.getDimensionPixelSize(R.dimen.min_height)
    // Example: a measured 20 px against a 40 px minimum gives 40.
    val height = max(measuredHeight, minHeight)
    mDesignModel.height = height
    return height
  }

  private fun getCorrectWidth(oneLogoSize: Int): Int {
    val realWidth = mTaldaVelTextView?.measuredWidth ?: 0

    // Example: a 100 px label and a 30 px logo need at least 160 px.
    val width = max(measuredWidth, realWidth + oneLogoSize * 2)
    mDesignModel.width = width
    return width
  }

  private fun initBackground(styleAttributes: TypedArray) {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.cornerRadius =
      styleAttributes.getDimension(R.styleable.SberButton_buttonCornerRadius, DEFAULT_RADIUS_BUTTON)

    // Only type 1 selects the white variant; any other value gives the colored one.
    if (styleAttributes.getInt(
        R.styleable.SberButton_taldaVelButtonType, ButtonBackground.DEFAULT.buttonType
      ) == ButtonBackground.WHITE_COLOR.buttonType
    ) {
      drawable.setColor(Color.WHITE)
      // The white variant gets a 3 px border, grey unless buttonStrokeColor is set.
      drawable.setStroke(
        STROKE_WIDTH, styleAttributes.getColor(
          R.styleable.SberButton_buttonStrokeColor, ContextCompat.getColor(
            context, R.color.color_sber_pay_button_grey
          )
        )
      )
      mDesignModel.isColored = false
    } else {
      drawable.setColor(ContextCompat.getColor(context, R.color.color_sber_pay_button))
      mDesignModel.isColored = true
    }
    background = drawable
  }

  private fun initText(styleAttributes: TypedArray) {
    mTaldaVelTextView?.typeface =
      Typeface.createFromAsset(context.assets, ROBOTO_TYPEFACE)
    mTaldaVelTextView?.text = resources.getString(ButtonText.PAY.resID)
    if (styleAttributes.getInt(
        R.styleable.SberButton_taldaVelButtonType, ButtonBackground.DEFAULT.buttonType
      ) == ButtonBackground.WHITE_COLOR.buttonType
    ) {
      mTaldaVelTextView?.setTextColor(Color.BLACK)
    } else {
      mTaldaVelTextView?.setTextColor(Color.WHITE)
    }
    mTaldaVelTextView?.isAllCaps = false
  }

  private fun initLogoAndTextWithCorrectSize(
    styleAttributes: TypedArray,
    height: Int
  ) {
    val logo = createLogoAndSetSize(styleAttributes, height)
    // The logo goes at the end side of the label, after the text in left-to-right layouts.
    mTaldaVelTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, logo, null)
    mTaldaVelTextView?.compoundDrawablePadding =
      resources.getDimensionPixelSize(R.dimen.sber_logo_padding)
  }

  private fun createLogoAndSetSize(styleAttributes: TypedArray, height: Int): Drawable {
    val mediumHeight = resources.getDimensionPixelSize(R.dimen.medium_height)
    val maxHeight = resources.getDimensionPixelSize(R.dimen.max_height)
    val textSize: Float
    // Heights below medium_height get the small logo, heights from max_height up get the large
    // one, and heights in between get the medium one.
    val logo = when {
      height < mediumHeight -> {
        textSize = resources.getDimension(R.dimen.text_size_small)
        AppCompatResources.getDrawable(context, R.drawable.ic_taldavel_logo_30dp)
      }
      mediumHeight > height || maxHeight <= height -> {
        textSize = resources.getDimension(R.dimen.text_size_large)
        AppCompatResources.getDrawable(context, R.drawable.ic_taldavel_logo_70dp)
      }
      else -> {
        textSize = resources.getDimension(R.dimen.text_size_medium)
        AppCompatResources.getDrawable(context, R.drawable.ic_taldavel_logo_50dp)
      }
    }!!

    if (styleAttributes.getInt(
        R.styleable.SberButton_taldaVelButtonType, ButtonBackground.DEFAULT.buttonType
      ) == ButtonBackground.WHITE_COLOR.buttonType
    ) {
      DrawableCompat.setTint(
        logo.mutate(),
        ContextCompat.getColor(context, R.color.color_sber_pay_button)
      )
    } else {
      DrawableCompat.setTint(logo.mutate(), Color.WHITE)
    }

    mTaldaVelTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    // Replaces the size that super.onMeasure set with the corrected width and height.
    setMeasuredDimension(getCorrectWidth(logo.intrinsicWidth), height)
    return logo
  }

  companion object {
    enum class ButtonBackground(val buttonType: Int) {
      DEFAULT(0),
      WHITE_COLOR(1)
    }

    enum class ButtonText(val textType: Int, val resID: Int) {
      PAY(0, R.string.pay)
    }

    const val ROBOTO_TYPEFACE = "fonts/Roboto-Regular.ttf"

    /**
     * Corner radius, in pixels, used when buttonCornerRadius is not set.
     */
    const val DEFAULT_RADIUS_BUTTON = 0.0f

    const val STROKE_WIDTH = 3
  }

}
