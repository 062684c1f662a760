package app.carousel.anim

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager
import kotlin.math.roundToInt

class OffsetAnimationListener(val layoutManager: CarouselLayoutManager, private val variant: Int) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * Every update sets the layout manager's offset, then lays the items out again at it in the
     * direction given as variant.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue must be a Float or the cast throws; roundToInt rounds ties upward, so 2.5
        // becomes 3.
        // The offset field is private to the library, so it is set through reflection.
        CarouselLayoutManager::class.java.getDeclaredField("mOffsetAll").apply { isAccessible = true }
            .setInt(layoutManager, (animation.animatedValue as Float).roundToInt())
        // The layout uses the recycler and state of the manager's last layout pass, also private.
        fun last(name: String) = CarouselLayoutManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(layoutManager)
        CarouselLayoutManager::class.java.getDeclaredMethod("layoutItems", RecyclerView.Recycler::class.java, RecyclerView.State::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(layoutManager, last("recycler"), last("state"), variant)
    }
}
