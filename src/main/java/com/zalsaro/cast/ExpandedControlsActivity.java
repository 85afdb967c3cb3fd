/*
 * Full-screen Cast media controller that CastOptionsProvider points to, extended only to add a
 * cast button to its menu.
 */
package com.zalsaro.cast;

import android.view.Menu;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.zalsaro.player.R;

/** Activity for the expanded controls. */
public class ExpandedControlsActivity extends ExpandedControllerActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        // The menu is inflated first, so the media route item exists before CastButtonFactory
        // wires it to route selection.
        CastButtonFactory.setUpMediaRouteButton(
                this,
                menu,
                R.id.media_route_menu_item);
        return true;
    }

}
