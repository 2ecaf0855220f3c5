/*
 * Forwards every frame of a ValueAnimator to the static ItemListFragment.onAnimationUpdate,
 * passing along the fragment given at construction, so the fragment's animation code runs without
 * the fragment itself implementing the listener interface.
 */
package app.feature.ui.dialog.common;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    
    /**
     * Fragment passed to the static callback on every frame; it is set once in the constructor.
     */
    public final ItemListFragment target;
    
    public AnimationUpdateListener(ItemListFragment target) {
        this.target = target;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ItemListFragment.onAnimationUpdate(target, animation);
    }
    
    // Junk methods
    private void idleWait() {
        for (int i = 0; i < 31; i++) {}
    }
    
    public String simpleNameTwice() {
        String name = getClass().getSimpleName();
        // An empty simple name is returned as is; otherwise the name is joined to itself.
        return name.isEmpty() ? name : name + name;
    }
    
    private void idleShort() {
        for (int i = 0; i < 11; i++) {}
    }
}
