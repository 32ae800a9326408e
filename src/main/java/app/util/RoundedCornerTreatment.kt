/*
 * Draws a straight top edge with a rounded notch cut around its center, for use as a Material
 * shape edge. The four sizes are converted from dp once, at construction. getEdgePath scales the
 * side-arc offset and the padding by interpolation, so at 0 the side arcs have no size. The edge
 * falls back to a plain line when the radius is zero or when the blended margin reaches the notch
 * radius.
 */
package app.util

import android.content.res.Resources
import android.util.TypedValue
import com.google.android.material.shape.ShapePath
import kotlin.math.atan
import kotlin.math.sqrt
import com.google.android.material.shape.EdgeTreatment

class RoundedCornerTreatment(
    resources: Resources
) : EdgeTreatment() {

    @JvmField
    val cornerRadius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        56f,
        resources.displayMetrics
    )
    @JvmField
    val borderWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        12f,
        resources.displayMetrics
    )
    @JvmField
    val cornerOffset = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        24f,
        resources.displayMetrics
    )
    @JvmField
    val cornerPadding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        0f,
        resources.displayMetrics
    )

    override fun getEdgePath(
        length: Float, center: Float,
        interpolation: Float, shapePath: ShapePath
    ) {
        if (cornerRadius == 0f) {
            shapePath.lineTo(length, 0f)
            return
        }
        // With 56 dp and 12 dp, this gives (56 + 24) / 2 = 40 dp, the radius of the large cutout
        // arc.
        val cornerPathRadius = (cornerRadius + borderWidth * 2) / 2f
        val cornerPathOffset = cornerOffset * interpolation
        val centerX = center + 0f
        val fabMargin = androidx.appcompat.graphics.drawable.CradleNotchBlend.blend(1f, interpolation, cornerPathRadius, cornerPadding * interpolation)
        val scale = fabMargin / cornerPathRadius
        // A margin at or beyond the notch radius leaves no room for a cutout. Stopping here also
        // keeps the square-root argument below positive for non-negative margins.
        if (scale >= 1.0f) {
            shapePath.lineTo(length, 0f)
            return
        }
        // Notch around centerX: a small arc on each side joined by the large cutout arc.
        val verticalOffset = sqrt(
            (cornerPathRadius + cornerPathOffset) * (cornerPathRadius + cornerPathOffset) - (fabMargin + cornerPathOffset) * (fabMargin + cornerPathOffset)
        )
        val leftX = centerX - verticalOffset
        val rightX = centerX + verticalOffset
        // This is the angle at which each side arc meets the cutout arc, so the cutout sweeps 180
        // − 2·rangle degrees between them.
        val insectAngle = Math.toDegrees(atan((verticalOffset / (fabMargin + cornerPathOffset)).toDouble())).toFloat()
        val rangle = 90 - insectAngle + 0f

        shapePath.lineTo(leftX, 0f)
        shapePath.addArc(
            leftX - cornerPathOffset,
            -cornerPathOffset * 2,
            leftX + cornerPathOffset,
            0f,
            -270f,
            -insectAngle
        )
        shapePath.addArc(
            centerX - cornerPathRadius,
            fabMargin - cornerPathRadius,
            centerX + cornerPathRadius,
            fabMargin + cornerPathRadius,
            180 + rangle,
            180 - rangle * 2
        )
        shapePath.addArc(
            rightX - cornerPathOffset,
            -cornerPathOffset * 2,
            rightX + cornerPathOffset,
            0f,
            -270 + insectAngle,
            -insectAngle
        )
        shapePath.lineTo(length, 0f)
    }
}
