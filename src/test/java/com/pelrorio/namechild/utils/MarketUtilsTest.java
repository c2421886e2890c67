/*
 * Parses four products from JSON, sorts them by their natural order and removes the excluded ones.
 * The checks then cover the order, the specialNameType values and two singleton settings.
 */
package com.pelrorio.namechild.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pelrorio.namechild.model.AIPlainProdcutListReponse;
import com.pelrorio.namechild.model.AIPlainProdcutListReponse.ResultBean.AllProductionListBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarketUtilsTest {
    @Test
    public void sortsByGroupAndDropsTheExcludedProducts() {
        AIPlainProdcutListReponse reply = new Gson().fromJson("{\"result\":{\"all_production_list\":["
                + "{\"id\":7,\"symbol\":\"fortune\",\"group_id\":1},"
                + "{\"id\":5,\"symbol\":\"poem\",\"group_id\":2},"
                + "{\"id\":3,\"symbol\":\"zhouyi\",\"group_id\":1,\"specialNameType\":0},"
                + "{\"id\":4,\"symbol\":\"suanming\",\"group_id\":2}]}}", AIPlainProdcutListReponse.class);
        List<AllProductionListBean> products = new ArrayList<>(reply.getResult().getAll_production_list());

        // Sorting comes before removal. Of the four products only zhouyi (group 1) and poem (group
        // 2) must remain, in group order; fortune and suanming are dropped.
        Collections.sort(products);
        MarketUtils.getInstance().removeExcludedProducts(products);

        assertEquals(2, products.size());
        assertEquals("zhouyi", products.get(0).getSymbol());
        assertEquals(0, products.get(0).getSpecialNameType());
        assertEquals("poem", products.get(1).getSymbol());
        // poem has no specialNameType in the JSON, so the -1 default must show through, while
        // zhouyi keeps its explicit 0.
        assertEquals(-1, products.get(1).getSpecialNameType());
        assertTrue(MarketUtils.getInstance().isSellable());
        // The MarketUtils singleton must report sellable and channel type 6 in the test
        // environment.
        assertEquals(6, MarketUtils.getInstance().getChannelType());
    }
}
