/*
 * Holds typed references to the channel detail screen's views and the channel object the screen
 * shows. A concrete subclass finds the views, hands them to the constructor, and implements
 * setChannel to store the channel and schedule a refresh of the views that display it. Callers
 * reach the player, ad view, tab layout, pager and lists through these final fields instead of
 * looking views up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.tabs.TabLayout;
import com.zalsaro.common.views.NoScrollViewPager;
import com.zalsaro.network.bean.ChannelDetailInfo;
import com.zalsaro.player.PlayerView;

public abstract class ChannelDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final AdManagerAdView adManagerAdView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final TextView channelList;

  @NonNull
  public final CheckBox favoritesCheckBox;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final View lineView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView channelNameView;

  @NonNull
  public final FrameLayout viewPagerContainer;

  /**
   * Marked bindable, so change notifications for it use its BR id. The subclass reads it when it
   * refreshes the name, description and favorites views.
   */
  @Bindable
  public ChannelDetailInfo.Channel channel;

  /**
   * Views are assigned by position. Swapping two arguments of the same type, such as the two
   * RecyclerViews, would still compile but would attach the wrong view to the field.
   */
  public ChannelDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdManagerAdView adManagerAdView, RecyclerView categoryRecyclerView, TextView channelList,
      CheckBox favoritesCheckBox, TextView descriptionView, NoScrollViewPager viewPager,
      LinearLayout infoView, View lineView, PlayerView playerView, RecyclerView recyclerView,
      TabLayout tabLayout, TextView channelNameView, FrameLayout viewPagerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adManagerAdView = adManagerAdView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.channelList = channelList;
    this.favoritesCheckBox = favoritesCheckBox;
    this.descriptionView = descriptionView;
    this.viewPager = viewPager;
    this.infoView = infoView;
    this.lineView = lineView;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.channelNameView = channelNameView;
    this.viewPagerContainer = viewPagerContainer;
  }

  /**
   * Implementations must store the value in channel and trigger a rebind. Null is accepted.
   */
  public abstract void setChannel(@Nullable ChannelDetailInfo.Channel channel);
}
