/*
 * Full-screen Cast controller built on the framework's ExpandedControllerActivity, with a route
 * button added to its menu. buildCastOptions assembles the same shape of options as
 * CastOptionsProvider, but takes the receiver id from the app_id string resource. onCreate calls
 * it after the superclass has set the screen up.
 */
package com.zalsaro.mobile.mobile.cast;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.zalsaro.mobile.R;

public class ExpandedControlsActivity extends ExpandedControllerActivity {

  /**
   * The notification and the expanded controller both point back to this activity, so both lead to
   * the same screen.
   */
  public CastOptions buildCastOptions(Context context) {
    NotificationOptions notificationOptions =
        new NotificationOptions.Builder().setTargetActivityClassName(
            ExpandedControlsActivity.class.getName()).build();
    CastMediaOptions mediaOptions =
        new CastMediaOptions.Builder().setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(
                ExpandedControlsActivity.class.getName()).build();
    return new CastOptions.Builder().setReceiverApplicationId(
        context.getString(R.string.app_id)).setCastMediaOptions(mediaOptions).build();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    buildCastOptions(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The superclass menu is built first, and then expanded_controller is inflated into the same
    // menu.
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.expanded_controller, menu);
    // Binds the media_route_menu_item entry to a Cast route button for choosing a device;
    // returning true makes the menu show.
    CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
    return true;
  }
}
