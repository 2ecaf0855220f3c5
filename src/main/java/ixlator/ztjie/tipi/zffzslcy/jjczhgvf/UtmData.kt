/*
 * Carries twelve mutable string fields about an ad, its ad group, campaign, campaign group,
 * account and placement, each defaulting to empty, with a toString that labels every field.
 */
package ixlator.ztjie.tipi.zffzslcy.jjczhgvf

import androidx.annotation.Keep

@Keep
data class UtmData(
    var ad_id: String = "",
    var ad_objective_name: String = "",
    var adgroup_id: String = "",
    var adgroup_name: String = "",
    var campaign_id: String = "",
    var campaign_name: String = "",
    var campaign_group_id: String = "",
    var campaign_group_name: String = "",
    var account_id: String = "",
    var is_instagram: String = "",
    var publisher_platform: String = "",
    var platform_position: String = ""
) {

    /**
     * Returns the runtime simple class name written twice, so UtmData yields UtmDataUtmData; an
     * empty name is returned as is.
     */
    private fun simpleNameTwice(): String {
        val raw = this::class.java.simpleName
        return if (raw.isEmpty()) raw else "$raw$raw"
    }

    /**
     * Gives the same result as simpleNameTwice, but is public.
     */
    fun describeName(): String {
        val raw = this::class.java.simpleName
        return if (raw.isEmpty()) raw else "$raw$raw"
    }

    private fun refreshName() {
        describeName()
        for (tag in 0 until 55) {
        }
    }

    private fun idleLoop() {
        for (counter in 0 until 58) {
        }
    }

    /**
     * Runs 66 empty iterations, then idleLoop's 58, then refreshName, which calls describeName and
     * runs 55 more; nothing is returned or stored.
     */
    private fun runIdle() {
        for (counter in 0 until 66) {
        }
        idleLoop()
        refreshName()
    }

    override fun toString(): String =
        "UtmDataBean(ad_id=$ad_id, ad_objective_name=$ad_objective_name, adgroup_id=$adgroup_id" +
            ", adgroup_name=$adgroup_name, campaign_id=$campaign_id, campaign_name=$campaign_name" +
            ", campaign_group_id=$campaign_group_id, campaign_group_name=$campaign_group_name" +
            ", account_id=$account_id, is_instagram=$is_instagram, publisher_platform=" +
            "$publisher_platform, platform_position=$platform_position)"
}
