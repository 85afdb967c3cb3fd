/*
 * Feeds a ViewPager one prebuilt fragment per page and titles each page with the string at the
 * same index in dateList.
 */
package app.search3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DatePagerAdapter(
        fm: FragmentManager?,
        private val list: List<Fragment>, // 设置ViewPager要显示的Fragment
        private val dateList: List<String>) : FragmentPagerAdapter(fm!!, 1) { // 1：仅当前Fragment进入resumed状态
    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * dateList must be at least as long as list, because getCount counts only list.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return dateList[position]
    }
}
