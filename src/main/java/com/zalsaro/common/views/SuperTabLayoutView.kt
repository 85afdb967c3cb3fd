/*
 * A TabLayout that puts an inflated common_view_tab_layout view into each tab and colours that
 * view's tv_title itself. The constructor reads the text colours and tabIndicatorFullWidth from
 * TabLayout attributes and falls back to the news_tab colour resources. bindData covers only tabs
 * that exist when it is called, so tabs must be added first. It then registers a listener that
 * swaps the title colours as the selection moves.
 */
package com.zalsaro.common.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.internal.ThemeEnforcement
import com.google.android.material.tabs.TabLayout
import com.zalsaro.common.R

class SuperTabLayoutView @SuppressLint("RestrictedApi") @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TabLayout(context, attrs, defStyleAttr) {
    /**
     * Replaced by tabTextColor or tabSelectedTextColor when the layout sets them.
     */
    private var selectedColor: Int = ContextCompat.getColor(context, R.color.news_tab_text_selected)

    private var defaultColor: Int = ContextCompat.getColor(context, R.color.news_tab_text_unselected)

    private var fullWidth = true

    init {

        // 属性获取适配
        val a = ThemeEnforcement.obtainStyledAttributes(
            context, attrs, R.styleable.TabLayout, defStyleAttr, R.style.Widget_Design_TabLayout,
            R.styleable.TabLayout_tabTextAppearance
        )

        // Defaults to true, so the per-tab width change in bindData runs only when the attribute
        // is explicitly false.
        fullWidth = a.getBoolean(R.styleable.TabLayout_tabIndicatorFullWidth, true)

        if (a.hasValue(R.styleable.TabLayout_tabTextColor)) {
            defaultColor = a.getColor(R.styleable.TabLayout_tabTextColor, 0)
        }

        if (a.hasValue(R.styleable.TabLayout_tabSelectedTextColor)) {
            selectedColor = a.getColor(R.styleable.TabLayout_tabSelectedTextColor, 0)
        }

        a.recycle()
    }

    /**
     * 绑定数据，为已有的每个tab设置自定义视图
     */
    fun bindData(activity: Activity, fillViewPort: Boolean) {
        // Each call inflates fresh custom views and adds another selection listener, so repeated
        // calls stack listeners.
        val count = tabCount
        for (i in 0 until count) {
            val tab = getTabAt(i)
            val view = activity.layoutInflater.inflate(R.layout.common_view_tab_layout, null)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val title = view.findViewById<TextView>(R.id.tv_title)
            // Tab 0 is coloured as selected regardless of which tab is actually selected when
            // bindData runs.
            if (i == 0) {
                title.setTextColor(selectedColor)
            } else {
                title.setTextColor(defaultColor)
            }
            // Copies the tab's own text into the custom title, since the custom view takes the
            // place of the tab's default text display.
            title.text = getTabAt(i)?.text.toString()
            tab?.customView = view
            // After customView is set, the view's parent is the tab's own view, whose width is
            // switched to wrap content when the indicator is not full width.
            if (!fullWidth) {
                val parent = view.parent as? ViewGroup
                val layoutParams = parent?.layoutParams
                layoutParams?.width = LayoutParams.WRAP_CONTENT
                parent?.layoutParams = layoutParams
            }
        }
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                if (tab != null) {
                    try {
                        val customView = tab.customView
                        // A tab without a custom view throws here; the catch prints the stack
                        // trace and leaves the colours unchanged.
                        val textView = customView!!.findViewById<TextView>(R.id.tv_title)
                        textView.setTextColor(selectedColor)
                        tab.setCustomView(tab.customView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onTabUnselected(tab: Tab?) {
                if (tab != null) {
                    try {
                        val customView = tab.customView
                        // Resets the title to the unselected colour; failures are only printed, as
                        // in onTabSelected.
                        val textView = customView!!.findViewById<TextView>(R.id.tv_title)
                        textView.setTextColor(defaultColor)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onTabReselected(tab: Tab?) {}
        })
    }
}
