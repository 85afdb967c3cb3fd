/*
 * Builds a horizontal row of menu items from a HomeMenuData.Menu list and tracks which item is
 * drawn as selected. Each item is a vertical LinearLayout holding an icon ImageView and, unless
 * hidden, a single-line title TextView. setData clears and rebuilds every child and seeds lastPos
 * from bigPos. Item touches, and page selections when a ViewPager is passed, both lead to
 * changeItemSelectedState, but only when the index differs from lastPos. That method finds views
 * through the fixed titleId and iconId and indexes the menu list by child position, so the list
 * and the built children must stay aligned. Icons are set from UrlToDrawable callbacks, and a
 * failed load leaves the icon unchanged.
 */
package com.zalsaro.common.views

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Scroller
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zalsaro.common.R
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.common.util.UrlToDrawable
import com.zalsaro.common.util.getDpInt

class NavigationBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var menus: List<HomeMenuData.Menu>? = null
    /**
     * Fixed ids given to every item's TextView and ImageView, so findViewById inside one item
     * finds its title and icon; they only need to differ from each other within an item.
     */
    private val titleId = 9001
    private val iconId = 902
    /**
     * Set by setIsBottomNavigationBar; setData also accepts an isBottomBar argument, and either
     * one enables the five-item rule.
     */
    private var isBottomNavigationBar: Boolean = false
    private var selectTextColor = 0
    private var unSelectTextColor = 0
    /**
     * Index of the item currently painted as selected; changeItemSelectedState reads it to know
     * which item to reset, so it must be updated after every repaint.
     */
    private var lastPos = 0

    private var scroller: Scroller? = null

    private var sumX = 0

    private var firstX = 0f

    /**
     * Changed only by the setData overload that takes bigPos, so it stays 0 otherwise.
     */
    private var bigPos = 0 // 初始显示为选中状态的索引

    /**
     * Kept so the next setData call can remove it from the passed ViewPager before attaching a new
     * one, which keeps the same pager from getting two listeners.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        if (attrs != null) {
            // Without attrs both colours stay 0, which is a fully transparent colour int; with
            // attrs, missing values default to white and black.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.NavigationBarView, defStyleAttr, 0)
            selectTextColor = ta.getColor(R.styleable.NavigationBarView_select_text_color, resources.getColor(android.R.color.white))
            unSelectTextColor = ta.getColor(R.styleable.NavigationBarView_un_select_text_color, resources.getColor(android.R.color.black))
            ta.recycle()
        }
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        scroller = Scroller(context)
    }

    interface OnNavigationItemClickListener {
        fun onNavigationItemClick(menu: HomeMenuData.Menu, position: Int, isReclikc: Boolean)
    }

    private var navigationItemClickListener: OnNavigationItemClickListener? = null

    fun setIsBottomNavigationBar(isBottomNavigationBar: Boolean) {
        this.isBottomNavigationBar = isBottomNavigationBar
    }

    fun setOnNavigationItemClickListener(navigationItemClickListener: OnNavigationItemClickListener?) {
        this.navigationItemClickListener = navigationItemClickListener
    }

    /**
     * Resets the item at lastPos to its unselected colour and icon, then paints the item at
     * position as selected; lastPos is not changed here, so callers set it afterwards. For
     * example, with lastPos 1 and position 3, child 1 gets menu[1].icon and child 3 gets
     * menu[3].focusIcon. menuList must be non-null.
     */
    fun changeItemSelectedState(menuList: List<HomeMenuData.Menu>?, position: Int) {
        //更新选中状态
        val childCount = childCount
        // The loop only locates lastPos among the children; if lastPos is not below childCount, no
        // item is reset.
        for (i in 0 until childCount) {
            if (i == lastPos)
            {
                val menu = menuList!![i]
                val vg = getChildAt(i) as LinearLayout
                val textView = vg.findViewById<TextView>(titleId)
                val iconView = vg.findViewById<ImageView>(iconId)

                // textView is null when setData ran with hideTitle, because the title was never
                // added to the item.
                if (textView != null) textView.setTextColor(unSelectTextColor)

                // A user-type menu with an empty icon URL uses the bundled unselected drawable;
                // every other menu goes through UrlToDrawable.
                if (menu.icon.isEmpty() && menu.type == MENU_TYPE_USER) iconView.setImageResource(R.drawable.icon_me_unselect) else {
                    UrlToDrawable().transformDrawable(menu.icon, context, object : UrlToDrawable.onBitmapLoadedListener {
                        override fun onBitmapLoaded(drawable: BitmapDrawable) {
                            iconView.setImageDrawable(drawable)
                        }

                        override fun onBitmapFail() {
                        }

                    })
                }
                break
            }
        }
        val vg = getChildAt(position) as LinearLayout
        val textView = vg.findViewById<TextView>(titleId)
        val iconView = vg.findViewById<ImageView>(iconId)
        val menu = menuList!![position]

        if (textView != null) textView.setTextColor(selectTextColor)

        if (menu.focusIcon.isEmpty() && menu.type == MENU_TYPE_USER) iconView.setImageResource(R.drawable.icon_me_select) else {
            UrlToDrawable().transformDrawable(menu.focusIcon, context, object : UrlToDrawable.onBitmapLoadedListener {
                override fun onBitmapLoaded(drawable: BitmapDrawable) {
                    iconView.setImageDrawable(drawable)
                }

                override fun onBitmapFail() {

                }

            })
        }
    }


    /**
     * Multiplies dp by the display density and truncates toward zero; e.g. 10 dp at density 2.75
     * gives 27.5, returned as 27.
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics).toInt()
    }

    /**
     * Forwards with no ViewPager and no bottom-bar flag, so only the isBottomNavigationBar field
     * can enable the five-item rule.
     */
    fun setData(menus: List<HomeMenuData.Menu>, hideTitle: Boolean = false) {
        setData(menus, hideTitle, null, false)
    }

    fun setData(menus: List<HomeMenuData.Menu>, hideTitle: Boolean = false, isBottomNavigationBar: Boolean = false) {
        setData(menus, hideTitle, null, isBottomNavigationBar)
    }

    /**
     * Rebuilds every child from menus, paints bigPos as selected and the rest as unselected, and
     * optionally ties selection to a ViewPager's page changes.
     */
    fun setData(menus: List<HomeMenuData.Menu>, hideTitle: Boolean = false, viewPager: ViewPager?, isBottomBar: Boolean? = false) {
        removeAllViews()
        this.menus = menus
        lastPos = bigPos
        // This tests the field set by setIsBottomNavigationBar as well as the isBottomBar argument.
        if (isBottomNavigationBar || isBottomBar == true) {
            // With five or more menus, the fifth entry is renamed to the home_me string and
            // retyped as user, which changes the caller's list objects; with four or fewer,
            // nothing is changed.
            val position = if (menus.size > 5) 5 else menus.size
            if (position == 5) {
                menus[position - 1].menuName = context.resources.getString(R.string.home_me)
                menus[position - 1].type = MENU_TYPE_USER
            }
        }
        for ((index, menu) in menus.withIndex()) {
            val itemView = LinearLayout(context)
            itemView.setPadding(getDpInt(10f), 0, getDpInt(10f), 0)
            // Weight 1 on every item splits the row's width evenly among the items.
            itemView.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                1f
            )
            itemView.orientation = VERTICAL
            itemView.gravity = Gravity.CENTER

            // Special-topic items get a 60 x 90 dp icon sitting at the bottom with a 10 dp margin;
            // every other item gets a 22 x 22 dp icon.
            val imageLayoutParams: LinearLayout.LayoutParams = if (menu.type == MENU_TYPE_SPECIAL_TOPIC) {
                LinearLayout.LayoutParams(getDpInt(60f), getDpInt(90f)).apply {
                    bottomMargin = getDpInt(10f)
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                }
            } else {
                LinearLayout.LayoutParams(getDpInt(22f), getDpInt(22f))
            }

            val imageView = ImageView(context)
            imageView.id = iconId
            imageView.layoutParams = imageLayoutParams
            val layoutParams: LinearLayout.LayoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            val textView = TextView(context).apply {
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                id = titleId
                gravity = Gravity.CENTER
                textSize = 12f
                this.layoutParams = layoutParams
                text = menu.menuName
            }

            // The initially selected item loads focusIcon and the selected colour; unlike the
            // other branch, it has no user-type fallback drawable.
            if (index == bigPos) {
                UrlToDrawable().transformDrawable(menu.focusIcon, context, object : UrlToDrawable.onBitmapLoadedListener {
                    override fun onBitmapLoaded(drawable: BitmapDrawable) {
                        // The focus icon is applied only if lastPos is still this index when the
                        // load finishes, so a later selection change is not overwritten by this
                        // callback.
                        if (lastPos == index) {
                            imageView.setImageDrawable(drawable)
                        }
                    }

                    override fun onBitmapFail() {

                    }

                })
                textView.setTextColor(selectTextColor)

            } else {
                textView.setTextColor(unSelectTextColor)
                if (menu.icon.isEmpty() && menu.type == MENU_TYPE_USER) imageView.setImageResource(R.drawable.icon_me_unselect) else {
                    UrlToDrawable().transformDrawable(menu.icon, context, object : UrlToDrawable.onBitmapLoadedListener {
                        override fun onBitmapLoaded(drawable: BitmapDrawable) {
                            imageView.setImageDrawable(drawable)
                        }

                        override fun onBitmapFail() {

                        }

                    })
                }
            }

            itemView.addView(imageView)
            // With hideTitle the TextView is never attached, so later findViewById(titleId) calls
            // on this item return null.
            if (!hideTitle) itemView.addView(textView)
            // Selection is refreshed only when a click listener is set; without one, touches leave
            // the selected state as it is.
            itemView.setOnTouchListener(MyClickListener()
            { isReclikc ->
                if (navigationItemClickListener != null) {
                    navigationItemClickListener!!.onNavigationItemClick(
                        menu,
                        index,
                        isReclikc
                    )
                    refreshCurrentPosition(index)
                }
            })
            addView(itemView)
        }
        // Removes the old listener before the new one is added to the same pager.
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        if (viewPager != null) pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Repeats refreshCurrentPosition, so a page swipe repaints the bar the same way a tap
            // does.
            override fun onPageSelected(position: Int) {
                val vg = getChildAt(0) as LinearLayout
                val v = vg.getChildAt(position)
                if (lastPos != position) {
                    changeItemSelectedState(menus, position)
                }
                lastPos = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        }
        pageChangeListener?.let { viewPager?.addOnPageChangeListener(it) }
        postInvalidate()
    }

    /**
     * bigPos is stored before delegating because setData copies it into lastPos and uses it to
     * choose the initially selected item.
     */
    fun setData(menus: List<HomeMenuData.Menu>, hideTitle: Boolean = false, isBottomNavigationBar: Boolean = false, bigPos:Int) {
        this.bigPos = bigPos
        setData(menus, hideTitle, null, isBottomNavigationBar)
    }

    /**
     * 选择图标
     * @param position Int
     */
    fun selectIcon(position: Int) {
        // Reports a selection to the listener without repainting; position must be a valid index
        // into menus.
        if (childCount != 0 && menus != null) {
            navigationItemClickListener!!.onNavigationItemClick(menus!![position], position, false)
        }
    }

    /**
     * Repaints only when the index changes; e.g. with lastPos 2, tapping item 2 leaves the views
     * as they are, while tapping item 4 resets 2, selects 4, and sets lastPos to 4.
     */
    fun refreshCurrentPosition(position: Int) {
        val vg = getChildAt(0) as LinearLayout
        val v = vg.getChildAt(position)
        if (lastPos != position) {
            changeItemSelectedState(menus, position)
        }
        lastPos = position
    }

    fun getData(): List<HomeMenuData.Menu>? {
        return menus
    }

    companion object {
        /**
         * Compared against menu.type to choose the larger icon size and the bundled user icons.
         */
        private const val MENU_TYPE_SPECIAL_TOPIC = "special"
        private const val MENU_TYPE_USER = "user"
    }
}
