/*
 * Grid item click handler for the theme store. It drops taps while the loader layout is visible or
 * invisible; otherwise it opens the theme dialog for the tapped position, passing a flag for
 * whether that position's string is absent from unlockedThemes and setting the Lottie view's
 * visibility to match. The adapter's themeStoreActivity field gives access to the activity's
 * state.
 */
package app.click;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorralio.ios13keyboard.activities.ThemeStoreActivity;

public final class ThemeStoreItemClickListener implements AdapterView.OnItemClickListener {
    public final ThemeStoreActivity.ThemeGridAdapter owner;
    public final LottieAnimationView animationView;
    public ThemeStoreItemClickListener(ThemeStoreActivity.ThemeGridAdapter adapter, LottieAnimationView animationView) {
        super();
        this.owner = adapter;
        this.animationView = animationView;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ThemeStoreActivity.ThemeGridAdapter adapter = this.owner;
        // LottieAnimationView is an ImageView subclass, so it can be held by that type; only its
        // visibility is changed here.
        ImageView imageView = this.animationView;
        // Any state other than GONE, INVISIBLE included, counts as still loading, and the tap is
        // ignored.
        if(adapter.themeStoreActivity.loaderLayout.getVisibility() != View.GONE) {
            return;
        }

        // Positions missing from unlockedThemes show the animation and open the dialog with true;
        // positions in the list hide it and pass false.
        if (!adapter.themeStoreActivity.unlockedThemes.contains(String.valueOf(position))) {
            imageView.setVisibility(View.VISIBLE);
            adapter.themeStoreActivity.showThemeDialog(position, true);
        } else {
            imageView.setVisibility(View.GONE);
            adapter.themeStoreActivity.showThemeDialog(position, false);
        }
    }
}
