package category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.FragmentListPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.vod.VodRecommendFragment
import com.zalsaro.network.viewModel.HomeViewModel

/**
 * VOD tab of a menu with child menus: one recommendation page per child menu, under tabs named
 * after them, opening at the given position.
 */
class VodCategoryFragment : Fragment() {

    private val viewModel = HomeViewModel()
    /**
     * Refilled on every menu reply, and the adapter is notified after each refill.
     */
    private val fragments = mutableListOf<Fragment>()

    companion object {
        @JvmStatic
        fun newInstance(menuId: Int, position: Int): VodCategoryFragment {
            // Both keys are read back in onViewCreated; a missing key reads as 0 there.
            return VodCategoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("menuId", menuId)
                    putInt("position", position)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_vod_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.findViewById<ViewPager>(R.id.view_pager)
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        val pagerAdapter = FragmentListPagerAdapter(childFragmentManager, fragments)
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)

        viewModel.menuData.observe(viewLifecycleOwner) { data ->
            fragments.clear()
            // Page i is built from menu i, the same index that names tab i below.
            data.menus.forEach { fragments.add(VodRecommendFragment.newInstance(it.menuId, it.categoryId.toString())) }
            pagerAdapter.notifyDataSetChanged()
            // Set after notifyDataSetChanged, because TabLayout rebuilds its tabs from the adapter
            // on that call and would drop texts set earlier.
            data.menus.forEachIndexed { index, menu -> tabLayout.getTabAt(index)?.text = menu.menuName }
            // Applied on every menu reply, not just the first; ViewPager clamps a position past
            // the last page.
            viewPager.currentItem = arguments?.getInt("position") ?: 0
        }
        // menuId 0 when the fragment was made without newInstance.
        viewModel.fetchMenuData(true, arguments?.getInt("menuId") ?: 0)
    }
}
