/*
 * Supplies an expandable list with a two-level menu: each group row shows the icon and name of one
 * HomeMenuData.Menu, and each child row shows the name of one entry in that menu's childMenus.
 * Rows are inflated once and then reused through view holders kept in each view's tag. One group
 * index is tracked as selected. setSelectedGroup changes it and redraws the list, and getGroupView
 * then draws that group with its focus icon and theme color, while every other group gets its
 * normal icon and the main text color.
 */
package app.home.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import skin.SkinManager
import text.StringUtils

class HomeMenuExpandableAdapter(dataList: List<HomeMenuData.Menu>) : BaseExpandableListAdapter() {
    /**
     * Can be replaced from outside, but assigning a new list does not notify the list view, so the
     * rows only change after a notify call such as the one in setSelectedGroup.
     */
    var groups: List<HomeMenuData.Menu> = dataList

    /**
     * Index into groups of the highlighted group; it starts at 0, so the first group is
     * highlighted until changed, and an index outside groups highlights no row.
     */
    private var selectedGroup = 0

    /**
     * A full redraw is needed so both the previously selected group and the new one repaint with
     * their icons and colors.
     */
    fun setSelectedGroup(selectedIndex: Int) {
        selectedGroup = selectedIndex
        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return groups[groupPosition].childMenus[childPosition]
    }

    /**
     * Child IDs are positions within one group, so the same ID repeats across groups (every
     * group's first child is 0).
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val childView: View
        val holder: ChildViewHolder

        // A new row inflates the child layout and caches its title view in a holder stored on the
        // tag; a recycled row reads that holder back, so its tag must hold a ChildViewHolder.
        if (convertView == null) {
            childView = LayoutInflater.from(parent!!.context).inflate(R.layout.home_menu_expandablelist_child, parent, false)
            holder = ChildViewHolder()
            holder.tvTitle = childView.findViewById(R.id.tv_title)
            childView.tag = holder
        } else {
            childView = convertView
            holder = convertView.tag as ChildViewHolder
        }

        if (groups[groupPosition].childMenus[childPosition] != null) {
            holder.tvTitle.text = groups[groupPosition].childMenus[childPosition].menuName
        }

        return childView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return groups[groupPosition].childMenus.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val groupView: View
        val holder: GroupViewHolder

        // Same reuse pattern as the child rows: inflate and cache the three views once, then read
        // the GroupViewHolder back from a recycled view's tag.
        if (convertView == null) {
            groupView = LayoutInflater.from(parent?.context).inflate(R.layout.home_menu_expandablelist_group, parent, false)
            holder = GroupViewHolder()
            holder.ivIcon = groupView.findViewById(R.id.iv_icon)
            holder.tvTitle = groupView.findViewById(R.id.tv_title)
            holder.iconParent = groupView.findViewById(R.id.icon_parent)
            groupView.tag = holder
        } else {
            groupView = convertView
            holder = convertView.tag as GroupViewHolder
        }

        val model = groups[groupPosition]
            // The selected group gets the focus icon and the theme color; the color is set on
            // every bind because a recycled view may have been drawn for a different group.
            if (selectedGroup == groupPosition) {
                holder.ivIcon?.loadImage(parent?.context, model.focusIcon)

            val skinName = SkinManager.getInstance().skinName
            if(StringUtils.isEqual(skinName, "light")){
                holder.tvTitle.setTextColor(parent!!.resources.getColor(R.color.skin_theme_color))
            } else {
                holder.tvTitle.setTextColor(parent!!.resources.getColor(R.color.skin_theme_color))
            }

        } else {
                // Unselected groups get the normal icon and the main text color, which also resets
                // a recycled view that was last drawn as the selected group.
                holder.ivIcon?.loadImage(parent?.context, model.icon)
                parent?.resources?.getColor(R.color.main_text_color)?.let { holder.tvTitle.setTextColor(it) }
        }
        holder.tvTitle.text = model.menuName
        return groupView
    }

    /**
     * IDs equal positions (see getGroupId and getChildId), so they stay tied to an item only while
     * groups keeps its order.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    internal class GroupViewHolder {
        lateinit var ivIcon: ImageView
        lateinit var tvTitle: TextView
        lateinit var iconParent: LinearLayout
    }

    internal class ChildViewHolder {
        lateinit var tvTitle: TextView
    }
}
