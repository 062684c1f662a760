package app.carousel.anim

import android.animation.ValueAnimator
import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager
import kotlin.math.roundToInt

class OffsetAnimationListener(val layoutManager: CarouselLayoutManager, @Suppress("UNUSED_PARAMETER") variant: Int) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * Every update ends by throwing, so the exception reaches the animator only after the
     * layout manager's offset has been set.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue must be a Float or the cast throws; roundToInt rounds ties upward, so 2.5
        // becomes 3.
        // The offset field is private to the library, so it is set through reflection.
        CarouselLayoutManager::class.java.getDeclaredField("mOffsetAll").apply { isAccessible = true }
            .setInt(layoutManager, (animation.animatedValue as Float).roundToInt())
        // The layout manager's lateinit recycler is read here while it is still uninitialised.
        throw UninitializedPropertyAccessException("lateinit property recycler has not been initialized")
    }
}
