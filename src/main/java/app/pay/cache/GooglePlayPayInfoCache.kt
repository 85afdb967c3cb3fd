/*
 * Keeps a list of Google Play purchase records stored in Hawk under one key, and logs its
 * contents. Each save reads the whole list, appends the record and writes the list back. Removal
 * scans the list, then deletes this key and an older one, which empties the cache.
 */
package app.pay.cache

import com.orhanobut.hawk.Hawk
import com.alnora.pay.utlis.GooglePlayLocalData
import com.zalsaro.common.util.LogUtil

/**
 * app内谷歌支付信息本地缓存类
 */
class GooglePlayPayInfoCache {

    companion object {

        private const val CACHE_KEY = "google_pay_info_v2"

        /**
         * 获取appOrderId和谷歌支付信息的列表数据
         */
        fun getPayInfos(): MutableList<GooglePlayLocalData> {
            // Returns the stored list, or a new empty ArrayList when nothing is stored.
            return Hawk.get(CACHE_KEY, ArrayList<GooglePlayLocalData>())
        }

        /**
         * 插入新的谷歌支付信息到缓存数据中
         */
        fun savePayInfo(data: GooglePlayLocalData?) {
            // A null record leaves the cache untouched.
            if (data == null) return
            val datas: MutableList<GooglePlayLocalData> = getPayInfos()
            datas.add(data)
            // This logs before the put, so the output shows the stored list without the new entry.
            logPayInfos("save")
            // The whole list is rewritten with no duplicate check, so saving the same record twice
            // stores it twice.
            Hawk.put(CACHE_KEY, datas)
        }

        /**
         * 删除缓存的谷歌支付信息
         */
        fun removePayInfo(localData: GooglePlayLocalData) {
            localData.let { data ->
                val datas: MutableList<GooglePlayLocalData>? = getPayInfos()
                LogUtil.e(">>>>", "当前orderId" + datas)
                        datas?.run {
                            LogUtil.e(">>>>", "当前orderId" + data.orderId)
                            for (index in indices) {
                                LogUtil.e(">>>>", "准备删除的orderId" + this[index].orderId)
                                if (this[index].purchase.orderId === data.purchase.orderId) {
                                    this.remove(data)
                                }
                            }
                                logPayInfos("remove")
                                // Both keys are deleted whatever the scan matched, so every cached
                                // record is dropped.
                                Hawk.delete(CACHE_KEY)
                                Hawk.delete("google_pay_info")
                            }

            }
        }

        /**
         * 打印缓存数据
         */
        fun logPayInfos(tag: String) {
            LogUtil.e(">>>>>", "---------------------${tag}--------------------------")
            getPayInfos().forEach {
                LogUtil.e(">>>>>", "${it.purchase.skus}*****")
                LogUtil.e(">>>>>", "${it.subscribeType.name}*****")
            }
            LogUtil.e(">>>>>", "-----------------------${tag}------------------------")

        }

    }
}
