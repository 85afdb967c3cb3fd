/*
 * Gathers the main screen's widgets into final fields that are assigned once in the constructor.
 * They include top-bar buttons, a title and a message badge, a view pager with a bottom navigation
 * card, and a slide menu with user details, an expandable menu list and footer links. The class
 * declares no variables and binds no data; it only gives callers typed handles to these views.
 */
package app.databinding.screens;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainBaseBinding extends ViewDataBinding {

    public final androidx.cardview.widget.CardView bottomBar;
    public final android.view.View bottomLine;
    public final com.tellato.cast.CastView castButton;
    public final android.widget.ImageView controlButton;
    /**
     * In MainBinding this field is filled from slot 0 of the mapped array, which is the layout's
     * root view.
     */
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final android.widget.ImageView homeLogo;
    public final android.widget.FrameLayout homeMessage;
    public final android.widget.ImageView homeSearch;
    public final android.widget.TextView homeTitle;
    public final android.widget.LinearLayout layoutUserInfo;
    public final android.widget.ExpandableListView menuList;
    public final android.widget.TextView messageCount;
    public final com.zalsaro.common.views.NavigationBarView navigationBar;
    public final android.widget.ImageView notify;
    public final android.widget.TextView privacy;
    public final android.widget.TextView setting;
    public final android.widget.ImageView slideMenu;
    public final androidx.constraintlayout.widget.ConstraintLayout slideMenuLayout;
    public final android.widget.LinearLayout subItem;
    public final android.widget.TextView termsService;
    public final android.view.View topLine;
    public final android.widget.RelativeLayout topParent;
    public final android.widget.ImageView userAvatar;
    public final android.widget.TextView userEmail;
    public final android.widget.TextView userName;
    public final com.zalsaro.common.views.NoScrollViewPager viewPager;

    /**
     * The constructor parameters follow the same alphabetical order as the fields, so each
     * argument lands in the field of the same name. A subclass must supply the views positionally
     * in exactly this order, and MainBinding does this by casting its array entries in this
     * sequence.
     */
    public MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView bottomBar
        , android.view.View bottomLine
        , com.tellato.cast.CastView castButton
        , android.widget.ImageView controlButton
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , android.widget.ImageView homeLogo
        , android.widget.FrameLayout homeMessage
        , android.widget.ImageView homeSearch
        , android.widget.TextView homeTitle
        , android.widget.LinearLayout layoutUserInfo
        , android.widget.ExpandableListView menuList
        , android.widget.TextView messageCount
        , com.zalsaro.common.views.NavigationBarView navigationBar
        , android.widget.ImageView notify
        , android.widget.TextView privacy
        , android.widget.TextView setting
        , android.widget.ImageView slideMenu
        , androidx.constraintlayout.widget.ConstraintLayout slideMenuLayout
        , android.widget.LinearLayout subItem
        , android.widget.TextView termsService
        , android.view.View topLine
        , android.widget.RelativeLayout topParent
        , android.widget.ImageView userAvatar
        , android.widget.TextView userEmail
        , android.widget.TextView userName
        , com.zalsaro.common.views.NoScrollViewPager viewPager
    ) {
        // Passes the local field count up unchanged; MainBinding passes 0 because it observes no
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.bottomLine = bottomLine;
        this.castButton = castButton;
        this.controlButton = controlButton;
        this.drawerLayout = drawerLayout;
        this.homeLogo = homeLogo;
        this.homeMessage = homeMessage;
        this.homeSearch = homeSearch;
        this.homeTitle = homeTitle;
        this.layoutUserInfo = layoutUserInfo;
        this.menuList = menuList;
        this.messageCount = messageCount;
        this.navigationBar = navigationBar;
        this.notify = notify;
        this.privacy = privacy;
        this.setting = setting;
        this.slideMenu = slideMenu;
        this.slideMenuLayout = slideMenuLayout;
        this.subItem = subItem;
        this.termsService = termsService;
        this.topLine = topLine;
        this.topParent = topParent;
        this.userAvatar = userAvatar;
        this.userEmail = userEmail;
        this.userName = userName;
        this.viewPager = viewPager;
    }

}
