package com.pelrorio.namechild.utils

import com.pelrorio.namechild.model.AIPlainProdcutListReponse

/**
 * What an app market allows: whether products may be sold and shown, and which products must not
 * be offered at all.
 */
interface MarketPolicy {
    fun getChannelType(): Int

    fun removeExcludedProducts(beanList: MutableList<AIPlainProdcutListReponse.ResultBean.AllProductionListBean>)

    fun isFilterEnabled(): Boolean = true

    fun isBlocked(): Boolean = false

    fun isVisible(): Boolean = !isBlocked()

    fun isHidden(): Boolean = !isVisible()

    /**
     * Sellable channels show the paid products and the splash ad.
     */
    fun isSellable(): Boolean = isVisible()

    /**
     * Symbols of the products that app markets refuse: fortune telling.
     */
    object ExcludedSymbols {
        private val symbols = setOf("fortune", "suanming")

        fun getSymbols(): Set<String> = symbols
    }
}
