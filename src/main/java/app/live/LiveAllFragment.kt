/*
 * Shows two lists fed by one HomeViewModel: a horizontal row of sub-categories and a vertical list
 * of channels. On view creation it reads the media type and category id from its arguments,
 * observes both LiveData lists for the view's lifetime, and requests the categories of that id
 * plus its channels. Tapping a category refetches the channel list for it, and the new result
 * replaces the list through the same observer.
 */
package app.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.LiveActivity
import com.zalsaro.network.bean.CategoryListData
import com.zalsaro.network.bean.ChannelListData
import com.zalsaro.network.viewModel.HomeViewModel

/**
 * Live tab of the phone home: the categories under the menu's category, and the channels of the
 * picked one (at first, of the menu's category itself). A channel opens LiveActivity.
 */
class LiveAllFragment : Fragment() {

    /**
     * Built with the fragment rather than obtained from a ViewModelProvider, so its state lasts
     * only as long as this fragment instance.
     */
    private val viewModel = HomeViewModel()
    private val categoryAdapter = CategoryAdapter()
    private val channelAdapter = ChannelAdapter()

    companion object {
        @JvmStatic
        fun newInstance(mediaType: String, categoryId: String): LiveAllFragment {
            return LiveAllFragment().apply {
                arguments = Bundle().apply {
                    putString("mediaType", mediaType)
                    putString("categoryId", categoryId)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_live_all, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to "live" and an empty category id.
        val mediaType = arguments?.getString("mediaType") ?: "live"
        val categoryId = arguments?.getString("categoryId") ?: ""

        view.findViewById<RecyclerView>(R.id.category_recycler_view).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = categoryAdapter
        }
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = channelAdapter
        }
        // position indexes the adapter's current data, so the id comes from the row as displayed.
        categoryAdapter.setOnItemClickListener { _, _, position ->
            viewModel.fetchChannelList(categoryAdapter.data[position].categoryId.toString())
        }
        channelAdapter.setOnItemClickListener { _, _, position ->
            val channel = channelAdapter.data[position]
            // channelId is passed as its string form; scheduleId is passed as is.
            LiveActivity.launch(requireContext(), channel.channelId.toString(), channel.scheduleId)
        }

        // Bound to viewLifecycleOwner so the observers stop when the view is destroyed and
        // re-register on recreation.
        viewModel.categoryList.observe(viewLifecycleOwner) { categoryAdapter.setList(it.categorys) }
        viewModel.channelList.observe(viewLifecycleOwner) { channelAdapter.setList(it.channels) }
        viewModel.fetchCategoryList(categoryId, mediaType)
        viewModel.fetchChannelList(categoryId)
    }

    class CategoryAdapter : BaseQuickAdapter<CategoryListData.Category, BaseViewHolder>(R.layout.item_live_category) {
        override fun convert(holder: BaseViewHolder, item: CategoryListData.Category) {
            holder.setText(R.id.tv_title, item.categoryName)
        }
    }

    class ChannelAdapter : BaseQuickAdapter<ChannelListData.Channel, BaseViewHolder>(R.layout.item_live_channel) {
        override fun convert(holder: BaseViewHolder, item: ChannelListData.Channel) {
            holder.setText(R.id.channel_title, item.channelName)
            // The 16:9 placeholder shows while the logo loads.
            Glide.with(context).load(item.logo).placeholder(R.drawable.placeholder_horizontal_16_9)
                .into(holder.getView<ImageView>(R.id.channel_icon))
        }
    }
}
