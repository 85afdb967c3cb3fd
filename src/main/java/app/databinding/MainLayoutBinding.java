/*
 * Holds typed references to the views of the main screen, including the top bar, two navigation
 * bars, a view pager, the cast button, and a drawer with account and settings entries. Screen code
 * can reach them without ID lookups. It declares no bound variables; the constructor only receives
 * the resolved views and stores them in final fields, which never change after construction.
 * MainLayoutBindingImpl supplies the views in this parameter order, so inserting or reordering a
 * parameter requires changing its super call to match.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tellato.cast.CastView;
import com.zalsaro.common.views.NavigationBarView;

public abstract class MainLayoutBinding extends ViewDataBinding {

   public final RoundedImageView avatar;

   public final View bottomLine;

   /**
    * A ConstraintLayout Group, so setting its visibility applies to every view it references at
    * once.
    */
   public final Group bottomNavGroup;

   public final ImageView bottomNavLogo;

   public final TextView bottomNavTitle;

   /**
    * Same view type as navigationBar; MainLayoutBindingImpl takes bottomNavigation from slot 16
    * and navigationBar from slot 3.
    */
   public final NavigationBarView bottomNavigation;

   public final CastView castView;

   public final TextView changePw;

   public final ConstraintLayout contactUsLayout;

   /**
    * The layout root, taken from slot 0 in MainLayoutBindingImpl.
    */
   public final DrawerLayout drawerLayout;

   public final LinearLayout eventList;

   public final ImageView eventState;

   public final TextView favItem;

   public final ImageView homeLogo;

   public final TextView infoEmail;

   public final TextView infoName;

   public final View line;

   public final TextView logout;

   public final TextView messageCount;

   public final NavigationBarView navigationBar;

   public final HorizontalScrollView navigationScrollView;

   public final ImageView notify;

   public final TextView parentalControl;

   public final ImageView person;

   public final TextView privacy;

   public final TextView purchaseHistoryItem;

   public final TextView redemptionCode;

   public final ImageView search;

   public final ImageView settings;

   public final TextView subscriptionItem;

   public final FrameLayout tabletFrameLayout;

   public final TextView termsService;

   public final TextView textViewContactUs;

   public final RelativeLayout userInfo;

   /**
    * Fields typed as plain View, such as view, line and bottomLine, offer only generic View
    * methods unless cast.
    */
   public final View view;

   public final ViewPager viewPager;

   public final ImageView watchHistory;

   /**
    * The parameters follow the alphabetical order of the field names, not the layout order;
    * _localFieldCount goes through to ViewDataBinding, and MainLayoutBindingImpl passes 0 because
    * it tracks no observable fields.
    */
   public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
       RoundedImageView avatar, View bottomLine, Group bottomNavGroup, ImageView bottomNavLogo,
       TextView bottomNavTitle, NavigationBarView bottomNavigation, CastView castView,
       TextView changePw, ConstraintLayout contactUsLayout, DrawerLayout drawerLayout,
       LinearLayout eventList, ImageView eventState, TextView favItem, ImageView homeLogo,
       TextView infoEmail, TextView infoName, View line, TextView logout, TextView messageCount,
       NavigationBarView navigationBar, HorizontalScrollView navigationScrollView, ImageView notify,
       TextView parentalControl, ImageView person, TextView privacy, TextView purchaseHistoryItem,
       TextView redemptionCode, ImageView search, ImageView settings, TextView subscriptionItem,
       FrameLayout tabletFrameLayout, TextView termsService, TextView textViewContactUs,
       RelativeLayout userInfo, View view, ViewPager viewPager, ImageView watchHistory) {
     // super must run first, as Java requires, before the final fields are assigned.
     super(_bindingComponent, _root, _localFieldCount);
     this.avatar = avatar;
     this.bottomLine = bottomLine;
     this.bottomNavGroup = bottomNavGroup;
     this.bottomNavLogo = bottomNavLogo;
     this.bottomNavTitle = bottomNavTitle;
     this.bottomNavigation = bottomNavigation;
     this.castView = castView;
     this.changePw = changePw;
     this.contactUsLayout = contactUsLayout;
     this.drawerLayout = drawerLayout;
     this.eventList = eventList;
     this.eventState = eventState;
     this.favItem = favItem;
     this.homeLogo = homeLogo;
     this.infoEmail = infoEmail;
     this.infoName = infoName;
     this.line = line;
     this.logout = logout;
     this.messageCount = messageCount;
     this.navigationBar = navigationBar;
     this.navigationScrollView = navigationScrollView;
     this.notify = notify;
     this.parentalControl = parentalControl;
     this.person = person;
     this.privacy = privacy;
     this.purchaseHistoryItem = purchaseHistoryItem;
     this.redemptionCode = redemptionCode;
     this.search = search;
     this.settings = settings;
     this.subscriptionItem = subscriptionItem;
     this.tabletFrameLayout = tabletFrameLayout;
     this.termsService = termsService;
     this.textViewContactUs = textViewContactUs;
     this.userInfo = userInfo;
     this.view = view;
     this.viewPager = viewPager;
     this.watchHistory = watchHistory;
   }
 }
