/*
 * A full-screen Cast controller screen that adds a menu from resources and sets up its route item
 * as a Cast button.
 */
package com.tellato.cast.google

import android.view.Menu
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.tellato.cast.R

class ExpandedControlsActivity : ExpandedControllerActivity() {
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        if (menu != null) {
            menuInflater.inflate(R.menu.expanded_controller, menu)
            CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item)
        }

        // This always returns true, so the options menu is shown.
        return true
    }
}
