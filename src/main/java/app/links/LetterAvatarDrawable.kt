/*
 * Draws a filled shape in a set color, with short white text such as one letter centered on top.
 * Config gathers the shape, color and text before construction. The drawable copies these values
 * and colors the shape paint. On each draw it sizes the font from the current bounds.
 */
package app.links

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

class LetterAvatarDrawable(
  config: Config
) : ShapeDrawable(config.shape) {

  class Config constructor() {
    val typeface: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
    /**
     * A negative text size makes draw derive the font size from the bounds.
     */
    val textSize: Int = -1
    var text: String = ""
    var color: Int = Color.GRAY
    var shape: RectShape = RectShape()
  }

  private val paint = Paint()
  /**
   * Negative intrinsic sizes tell layouts the drawable has no size of its own, and make draw use
   * the bounds instead.
   */
  private val intrinsicWidth = -1
  private val intrinsicHeight = -1
  private val text: String
  private val textSize: Int
  private val color = config.color

  init {
    this.text = config.text
    this.textSize = config.textSize
    configPaint(config.typeface)
    // A border paint is prepared here but never used for drawing
    val borderPaint = Paint()
    borderPaint.color = color.darken()
    borderPaint.style = Paint.Style.STROKE
    borderPaint.strokeWidth = 0f
    // getPaint is the ShapeDrawable fill paint, separate from paint, which draws only the text.
    getPaint().color = color
  }

  private fun configPaint(textTypeface: Typeface) = paint.apply {
    color = Color.WHITE
    isAntiAlias = true
    isFakeBoldText = false
    style = Paint.Style.FILL
    typeface = textTypeface
    textAlign = Paint.Align.CENTER
    strokeWidth = 0f
  }

  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    val bounds = bounds
    val count = canvas.save()
    canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
    val width = if (intrinsicWidth < 0) bounds.width() else intrinsicWidth
    val height = if (intrinsicHeight < 0) bounds.height() else intrinsicHeight
    // Example: 100 by 60 bounds give a font size of 30.
    val fontSize = if (textSize < 0) Math.min(width, height) / 2 else textSize
    paint.textSize = fontSize.toFloat()
    // Subtracting half of descent plus ascent shifts the baseline so the glyphs sit vertically
    // centered at height / 2.
    canvas.drawText(
      text, width / 2f, (height / 2).toFloat() - (paint.descent() + paint.ascent()) / 2, paint
    )
    canvas.restoreToCount(count)
  }

  override fun getIntrinsicWidth(): Int = intrinsicWidth

  override fun getIntrinsicHeight(): Int = intrinsicHeight

  /**
   * Alpha and the color filter reach only the text paint, not the shape fill.
   */
  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
  }

  fun Int.darken(): Int {
    // Scales each channel to 90 percent and returns an opaque color.
    return Color.rgb(
      (Color.red(this) * 0.9f).toInt(),
      (Color.green(this) * 0.9f).toInt(),
      (Color.blue(this) * 0.9f).toInt()
    )
  }

  companion object {
    const val DEFAULT_SIZE = 0
  }

}
