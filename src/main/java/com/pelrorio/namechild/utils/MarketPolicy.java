package com.pelrorio.namechild.utils;

import com.pelrorio.namechild.model.AIPlainProdcutListReponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What an app market allows: whether products may be sold and shown, and which products must not
 * be offered at all.
 */
public interface MarketPolicy {
    int getChannelType();

    void removeExcludedProducts(List<AIPlainProdcutListReponse.ResultBean.AllProductionListBean> beanList);

    default boolean isFilterEnabled() {
        return true;
    }

    default boolean isBlocked() {
        return false;
    }

    default boolean isVisible() {
        return !isBlocked();
    }

    default boolean isHidden() {
        return !isVisible();
    }

    /**
     * Sellable channels show the paid products and the splash ad.
     */
    default boolean isSellable() {
        return isVisible();
    }

    /**
     * Symbols of the products that app markets refuse: fortune telling.
     */
    final class ExcludedSymbols {
        private static final Set<String> SYMBOLS =
                Collections.unmodifiableSet(new HashSet<>(Arrays.asList("fortune", "suanming")));

        private ExcludedSymbols() {
        }

        public static Set<String> getSymbols() {
            return SYMBOLS;
        }
    }
}
