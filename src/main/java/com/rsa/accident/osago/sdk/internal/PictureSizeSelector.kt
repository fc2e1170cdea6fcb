/*
 * Chooses a camera picture size or preview size from the supported list in three passes, each
 * looser than the last. Picture requests first rescale the target to about three megapixels while
 * keeping its aspect ratio, and preview requests use the target as given. Both throw
 * IllegalArgumentException only when the list is empty, since the last pass always picks some
 * size.
 */
package com.rsa.accident.osago.sdk.internal

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.sqrt

internal class PictureSizeSelector : SizeSelector {
    private val pictureAreaLimit = 3000000

    // Допустимое отклонение соотношения сторон от заданного
    private val ratioCompatabilityTolerance = 0.1

    /**
     * Расчитываем оптимальный размер для камеры
     * Приоритеты:
     * 1. высота >= iHeight
     * 2. близкое соотношение сторон
     * 3. высота как можно ближе к iHeight
     */
    private fun findOptimalSize(supportedSizes: List<Dimensions>, iWidth: Int, iHeight: Int): Dimensions? {
        var optimalSize: Dimensions? = null
        var minHeightDiff = Double.MAX_VALUE

        val targetRatio = iWidth.toDouble() / iHeight

        for (size in supportedSizes) {
            val ratio = size.width.toDouble() / size.height
            // The tolerance is an absolute difference of ratios, so a 16:9 size (1.778) fails
            // against a 4:3 target (1.333); for a 2000x1500 target, from 1920x1440, 2592x1944 and
            // 4000x3000 this pass picks 2592x1944.
            if (abs(ratio - targetRatio) <= ratioCompatabilityTolerance) {
                if (size.height >= iHeight.toDouble()) {
                    if (size.height - iHeight < minHeightDiff) {
                        optimalSize = size
                        minHeightDiff = size.height - iHeight.toDouble()
                    }
                }
            }
        }
        if (optimalSize == null) {
            minHeightDiff = Double.MAX_VALUE
            // The second pass drops the ratio check but still requires a height at or above the
            // target.
            for (size in supportedSizes) {
                if (size.height >= iHeight.toDouble()) {
                    if (size.height - iHeight < minHeightDiff) {
                        optimalSize = size
                        minHeightDiff = abs(size.height - iHeight.toDouble())
                    }
                }
            }
        }

        if (optimalSize == null) {
            minHeightDiff = Double.MAX_VALUE
            // The last pass takes the height closest to the target in either direction; on a tie
            // the earlier size stays, because the comparison is strict.
            for (size in supportedSizes) {
                if (abs(size.height.toDouble() - iHeight) < minHeightDiff) {
                    optimalSize = size
                    minHeightDiff = abs(size.height.toDouble() - iHeight)
                }
            }
        }
        return optimalSize
    }

    override fun getPictureSize(supportedSizes: List<Dimensions>, width: Int, height: Int): Dimensions {
        // Масштабируем заданный размер до площади pictureAreaLimit с сохранением пропорций
        val s = pictureAreaLimit.toDouble() / (width * height)
        // The scale uses the square root of the area ratio: a 4x3 request gives 3,000,000 / 12 =
        // 250000, whose root is 500, so the target becomes 2000x1500.
        val newWidth = ceil(sqrt(s) * width).toInt()
        val newHeight = ceil(sqrt(s) * height).toInt()
        val findOptimalSize = findOptimalSize(supportedSizes, newWidth, newHeight)
        requireNotNull(findOptimalSize) { "Optimal picture size not found" }
        return findOptimalSize
    }

    override fun getPreviewSize(supportedSizes: List<Dimensions>, width: Int, height: Int): Dimensions {
        val findOptimalSize = findOptimalSize(supportedSizes, width, height)
        requireNotNull(findOptimalSize) { "Optimal preview size not found" }
        return findOptimalSize
    }
}
