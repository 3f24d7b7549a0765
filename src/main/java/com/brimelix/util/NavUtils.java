/*
 * Thin wrappers over a NavController, reached either directly or through any view inside a
 * navigation host. The view overloads look up the controller with Navigation.findNavController,
 * which throws when the view has none, and then delegate to the controller overloads.
 */
package com.brimelix.util;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Navigation calls of the screens: go to an action or destination, or go back.
 */
public class NavUtils {

    public static void start(NavController controller, @IdRes int resId, @Nullable Bundle args) {
        controller.navigate(resId, args);
    }

    public static void start(@IdRes int resId, @Nullable Bundle args, View view) {
        start(Navigation.findNavController(view), resId, args);
    }

    public static boolean pop(NavController controller) {
        // popBackStack returns false when no destination was popped.
        return controller.popBackStack();
    }

    public static boolean pop(View view) {
        return pop(Navigation.findNavController(view));
    }

    /**
     * Pops back to destinationId; with inclusive true that destination is removed as well. Returns
     * false when it is not on the back stack.
     */
    public static boolean pop(View view, @IdRes int destinationId, boolean inclusive) {
        return Navigation.findNavController(view).popBackStack(destinationId, inclusive);
    }
}
