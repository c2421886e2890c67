/*
 * Supplies one shared market policy object. Most checks defer to MarketPolicy's default
 * implementations, while product filtering and the channel number are defined here.
 */
package com.pelrorio.namechild.utils

import com.pelrorio.namechild.model.AIPlainProdcutListReponse

class MarketUtils private constructor() : MarketPolicy {
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance share
         * one instance.
         */
        private val instanceLazy = lazy { MarketUtils() }

        @JvmStatic
        fun getInstance(): MarketUtils = instanceLazy.value

        private const val channelType = 6
    }

    override fun isFilterEnabled(): Boolean {
        return super.isFilterEnabled()
    }

    override fun isSellable(): Boolean {
        return super.isSellable()
    }

    override fun isHidden(): Boolean {
        return super.isHidden()
    }

    // Drops every product whose symbol is in the policy's excluded set
    override fun removeExcludedProducts(beanList: MutableList<AIPlainProdcutListReponse.ResultBean.AllProductionListBean>) {
        // Mutates the caller's list in place, and fetches the excluded symbols again for each
        // element tested.
        beanList.removeAll { MarketPolicy.ExcludedSymbols.getSymbols().contains(it.symbol) }
    }

    override fun isBlocked(): Boolean {
        return super.isBlocked()
    }

    override fun isVisible(): Boolean {
        return super.isVisible()
    }

    override fun getChannelType(): Int {
        // NameApp passes this constant to the ad SDK as its channel.
        return channelType
    }
}
