/*
 * A "QZ" price selector that fills the adapter of MaterialPriceBaseSelectorView. createPrices
 * supplies three enabled placeholder entries priced "0". setNewData builds a free "0" entry plus
 * one entry per rule, shows at most six of them, and then adjusts the price of the last shown
 * entry.
 */
package com.valnetra.sports.dsty2.view.widget

import android.content.Context
import android.util.AttributeSet
import com.valnetra.sports.dsty2.model.entity.MaterialPublishPrice
import com.valnetra.sports.dsty2.model.entity.MaterialPublishRule

class MaterialPriceQzSelectorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : MaterialPriceBaseSelectorView(context, attrs, defStyleAttr) {

    override fun createPrices(): List<MaterialPublishPrice> {
        val prices: MutableList<MaterialPublishPrice> = ArrayList()
        val source = MaterialPublishPrice()
        source.price = "0"
        source.isEnable = true
        source.type = "QZ"
        val source1 = MaterialPublishPrice()
        source1.price = "0"
        source1.isEnable = true
        source1.type = "QZ"
        val source2 = MaterialPublishPrice()
        source2.price = "0"
        source2.isEnable = true
        source2.type = "QZ"
        prices.add(source)
        prices.add(source1)
        prices.add(source2)
        return prices
    }

    /**
     * When appProphecyRuleDTOList is null, the adapter is not touched and keeps its earlier data.
     */
    fun setNewData(materialPublishRule: MaterialPublishRule) {
        val list: MutableList<MaterialPublishPrice> = ArrayList()
        val source = MaterialPublishPrice()
        source.price = "0"
        source.isEnable = true
        source.type = "QZ"


        val rules = materialPublishRule.appProphecyRuleDTOList
        // Keyed by the rule's platformLabel as a string. When two rules share a label, the later
        // one replaces the earlier one.
        val rulesMap = LinkedHashMap<String, MaterialPublishRule.QzEntity>()

        rules?.forEach {
            rulesMap[it.platformLabel.toString()] = it
        }

        var platMax = 0

        list.add(source)
        if (materialPublishRule.appProphecyRuleDTOList != null) {
            for (i in 0 until materialPublishRule.appProphecyRuleDTOList!!.size) {
                val p = materialPublishRule.appProphecyRuleDTOList!![i]
                val qz = MaterialPublishPrice()
                qz.price = "" + p.qzLimit
                qz.type = "QZ"
                qz.entity = p
                qz.isEnable = p.platformLabel <= materialPublishRule.platformLabel!!.toInt()

                // When the rule's own platformLabel is 0, only entries with platformLabel 0 and a
                // levelLabel at or below the rule's levelLabel are enabled. For example, with
                // levelLabel "2", levels 0 to 2 are on and any platform-1 entry is off. Any other
                // platformLabel enables every entry.
                if (materialPublishRule.platformLabel!!.toInt() == 0) {
                    qz.isEnable = if (p.platformLabel != 0) false
                    else p.levelLabel <= materialPublishRule.levelLabel!!.toInt()
                } else {
                    qz.isEnable = true
                }

                // Keeps the qzLimit of the last platform-3 rule. It stays 0 if there is none.
                if (p.platformLabel == 3) {
                    platMax = p.qzLimit
                }

                list.add(qz)

            }

            // The free entry plus at most five rules, so 7 rules make 8 entries and only the first
            // 6 are shown.
            if (list.size >= 6) {
                adapter.setNewData(list.subList(0, 6))
            } else {
                adapter.setNewData(list)
            }

            // The last shown price falls back to the platform-3 limit when disabled,
            // otherwise it takes the limit of the rule's own platform
            val item = adapter.data[adapter.data.size - 1] as MaterialPublishPrice
            if (!item.isEnable) {
                item.price = platMax.toString()
            } else {

                // item !== source skips the case with no rules, where the only entry is the free
                // one and it has no entity.
                if (item !== source && item.entity.platformLabel != 0) {
                    val rule = rulesMap[materialPublishRule.platformLabel]
                    if (rule != null) item.price = rule.qzLimit.toString()
                }
            }
            // Needed because price and isEnable were changed on objects the adapter already holds.
            adapter.notifyDataSetChanged()
        }
    }
}
