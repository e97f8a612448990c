/*
 * Read-only record that bundles display text, three required toggles and optional collections and
 * nested rule objects; as a data class it derives equals, hashCode and copy from all seventeen
 * constructor properties.
 */
package app.event

import app.formula.PriceRule
import app.membership2.Role
import app.model4.Subscription
import content.Element

data class ConfigSnapshot(
    val title: String?,
    val subtitle: String?,
    val source: ItemType?,
    val enabled: Boolean,
    val visible: Boolean,
    val pinned: Boolean,
    val tags: List<String>?,
    val participants: Set<Role>?,
    val entries: List<MediaItem>?,
    val policy: Element?,
    val options: Subscription.Detail?,
    val filter: PriceRule.DetailedRule?,
    val labels: List<String>?,
    val keys: Set<String>?,
    val flags: FeatureFlags?,
    val limit: Boolean?,
    val note: String?
) {
    /**
     * Replaces the generated toString with one fixed literal, so field values never appear in its
     * output.
     */
    override fun toString(): String {
        return "██";
    }
}
