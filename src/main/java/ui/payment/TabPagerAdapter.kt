/*
 * A pager adapter serves fixed fragments with titles at matching positions; behavior flag 1,
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, resumes only the visible page.
 */
package ui.payment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>
) : FragmentPagerAdapter(fm, 1) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? = titles[position]
}
